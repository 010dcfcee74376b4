/*
 * Draws boxed text: a static centred banner, and a timed message box that wraps text at 140 pixels
 * inside a 170-pixel frame. drawWrappedText is called once per frame. It reports done after its
 * 52nd call, or on the first frame after onKey or onPointer has set finished. active lets input
 * count only while the box is being drawn, and reset must run before the box is reused.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Popup {
    public int frameCounter;
    public boolean active;
    public boolean finished;

    public static void drawBanner(String text, Graphics graphics) {
        // Width is the text length plus two, times the width of one fixed reference glyph, so wide
        // glyphs fit. Anchor 17 is TOP|HCENTER.
        int width = (text.length() + 2) * GameConfig.font.charWidth('\u56fd');
        Frames.drawFrame(graphics, GameConfig.screenWidth - width >> 1, 20, width,
                GameConfig.font.getHeight() + 8, true);
        GfxUtil.drawOutlinedString(graphics, text, GameConfig.screenWidth >> 1, 24, 17,
                16773829, 0);
    }

    public final boolean drawWrappedText(String text, Graphics graphics) {
        // The compare uses the value before the increment, so finished is first set on the 52nd
        // call.
        if (frameCounter++ > 50) {
            finished = true;
        }
        boolean done = finished;
        if (finished) {
            active = false;
        } else {
            active = true;
        }
        StringBuffer buffer = new StringBuffer(text);
        int lineWidth = 0;
        int lineOffset = 0;
        int lines = 1;
        for (int index = 0; index < buffer.length(); index++) {
            // Counts rows with the same 140-pixel rule used for drawing below, so the frame height
            // matches the rows drawn. A break on the last character does not add an empty row.
            if ((lineWidth += GameConfig.font.charWidth(buffer.charAt(index))) >= 140 &&
                    index != buffer.length() - 1 || index == buffer.length() - 1 &&
                    lineWidth == 0) {
                lines++;
                GameConfig.font.getHeight();
                lineWidth = 0;
            }
        }
        int x = (GameConfig.screenWidth >> 1) - 85;
        // Centres the frame vertically. For a 12-pixel font and 2 rows the height is 15*2+6 = 36,
        // so y is half the screen height minus 18.
        int y = (GameConfig.screenHeight >> 1) - ((GameConfig.font.getHeight() + 3) * lines + 6 >> 1);
        Frames.drawFrame(graphics, x, y, 170, (GameConfig.font.getHeight() + 3) * lines + 6, true);
        int offsetX = 0;
        int offsetY = 0;
        // A single row is drawn centred on the screen. Longer text is drawn one character at a
        // time from 12 pixels inside the frame.
        if (lines != 1) {
            for (int index = 0; index < buffer.length(); index++) {
                graphics.drawChar(buffer.charAt(index), x + 12 + offsetX, y + 4 + offsetY, 20);
                if ((offsetX += GameConfig.font.charWidth(buffer.charAt(index))) >= 140) {
                    offsetY += GameConfig.font.getHeight() + 3;
                    offsetX = 0;
                }
            }
        } else {
            graphics.drawString(buffer.toString(), GameConfig.screenWidth >> 1, y + 4, 17);
        }
        return done;
    }

    public final void reset() {
        frameCounter = 0;
        finished = false;
        active = false;
    }

    public final void onKey(int key) {
        if (!active) {
            return;
        }
        // Keys -5, -6, -7 and 103 all close the box early.
        if (key == -5 || key == -6 || key == -7 || key == 103) {
            finished = true;
        }
    }

    public final void onPointer(int x, int y) {
        if (!active) {
            return;
        }
        if (GfxUtil.hitButton(x, y, 4, true)) {
            finished = true;
        }
    }
}
