/*
 * Shows a box sprite on the map and the message window tied to one slot of game.chestOpened.
 * renderIcon draws the closed or the open frame depending on that flag. renderDialog types either
 * the first treasure message or a reward line built from a count and an item name, and it sets the
 * flag once that line is shown. drawText keeps its typing position in fields across frames, so it
 * is called once per frame with the same text, and reset() must run before a new message.
 * handleKey and handlePointer only raise skipRequested, which drawText consumes on its next call.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class DialogBox {

    private int wrapOffset;
    public boolean done;
    public boolean skipRequested;
    /**
     * Index of the first character of the current two-line page.
     */
    private int startChar;
    /**
     * Number of characters typed so far, counted from the start of the whole text and including
     * the '*' and '&' markers.
     */
    private int charCount;
    /**
     * Slot 0 is the count printed in the reward line and slot 1 the row of ItemTable.items whose
     * column 1 is printed as the name.
     */
    public int[] dialogIndex = new int[2];
    /**
     * Set by a skip press while a page is full, so that the loop in drawText turns to the next
     * page.
     */
    private boolean pauseAtEnd;
    private GameScreen game;
    /**
     * Pen offsets inside the box, rebuilt from zero on every drawText call; lineY is 0 on the
     * first line and font height plus 2 on the second.
     */
    private int lineX = 0;
    private int lineY = 0;
    private int flagIndex;
    private int mode;
    /**
     * True while a full page is shown and typing is halted.
     */
    private boolean waiting;
    private int wrapTick;

    public DialogBox(GameScreen g, int sel, int[] index, int flag) {
        mode = sel;
        game = g;
        dialogIndex[0] = index[0];
        dialogIndex[1] = index[1];
        flagIndex = flag;
        // done is read only here, so renderDialog's own write to chestOpened does not switch this
        // instance to the first message.
        done = g.chestOpened[flagIndex];
    }

    /**
     * img1 holds two frames side by side, each one box wide; the clip shows the left frame while
     * the flag is clear and the right frame, drawn one box width further left, once it is set.
     * Mode 1 uses box J with nothing on top; any other mode uses box L and overlays the animated
     * img2 at the spriteBoxN offsets while the flag is clear.
     */
    public final void renderIcon(Image img1, Image img2, Graphics g, int x, int y) {
        if (mode == 1) {
            if (!GfxUtil.isOnScreen(x, y, GameConfig.spriteBoxJ[0], GameConfig.spriteBoxJ[1]))
                return;
            if (!game.chestOpened[flagIndex]) {
                g.setClip(x, y, GameConfig.spriteBoxJ[0], GameConfig.spriteBoxJ[1]);
                g.drawImage(img1, x, y, 20);
            } else {
                g.setClip(x, y, GameConfig.spriteBoxJ[0], GameConfig.spriteBoxJ[1]);
                g.drawImage(img1, x - GameConfig.spriteBoxJ[0], y, 20);
            }
        } else {
            if (!GfxUtil.isOnScreen(x, y, GameConfig.spriteBoxL[0], GameConfig.spriteBoxL[1]))
                return;
            if (!game.chestOpened[flagIndex]) {
                g.setClip(x, y, GameConfig.spriteBoxL[0], GameConfig.spriteBoxL[1]);
                g.drawImage(img1, x, y, 20);
                drawScrollingImage(img2, GameConfig.spriteBoxN[3] + x, GameConfig.spriteBoxN[4] + y, GameConfig.spriteBoxN[0], GameConfig.spriteBoxN[1], g, GameConfig.spriteBoxN[2]);
            } else {
                g.setClip(x, y, GameConfig.spriteBoxL[0], GameConfig.spriteBoxL[1]);
                g.drawImage(img1, x - GameConfig.spriteBoxL[0], y, 20);
            }
        }
        // Restores the full-screen clip so later drawing is not cut to the box.
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    public final void renderDialog(Graphics g) {
        // The box height is two text lines, plus a 2 px gap and 6 px padding, centred vertically;
        // a 12 px font gives 32 px with its top at screenHeight/2 - 16.
        Frames.drawFrame(g, 0, (GameConfig.screenHeight >> 1) - ((GameConfig.font.getHeight() << 1) + 2 + 6 >> 1), GameConfig.screenWidth, (GameConfig.font.getHeight() << 1) + 2 + 6, true);
        if (done) {
            drawText(new StringBuffer(GameConfig.treasureMessages[0]), 12, (GameConfig.screenHeight >> 1) - ((GameConfig.font.getHeight() << 1) + 2 + 6 >> 1) + 3, g);
        } else {
            int idx = dialogIndex[0];
            // '*' and '&' wrap the count and the name so that drawText prints them in red.
            drawText(new StringBuffer(
                    new StringBuffer(String.valueOf(GameConfig.treasureMessages[1]))
                            .append("*").append(idx).append("&").append("个")
                            .append("*").append(ItemTable.items[dialogIndex[1]][1])
                            .append("&").append("。").toString()),
                    12, (GameConfig.screenHeight >> 1) - ((GameConfig.font.getHeight() << 1) + 2 + 6 >> 1) + 3, g);
            // This is written on every frame that the reward line is drawn; because done is fixed,
            // it changes only renderIcon and any DialogBox built later.
            game.chestOpened[flagIndex] = true;
        }
    }

    // Types the text one more character per call; '*' switches to red and '&' back to the normal color.
    private boolean drawText(StringBuffer text, int dx, int dy, Graphics g) {

        lineX = 0;
        lineY = 0;
        boolean isDone = false;

        // The normal colour is set here only while nothing has been typed; after that, the markers
        // in the drawn range set it.
        if (charCount == 0) g.setColor(0xFFF2C5);
        // One more character becomes visible per call; once the text is complete or a page is
        // full, the prompt sprite is drawn and animated at the lower right of the box instead.
        if (charCount < text.length() && !waiting) {
            charCount++;
        } else {

            game.mapStage.sprite.setPosition(GameConfig.screenWidth - 12, (GameConfig.screenHeight >> 1) - ((GameConfig.font.getHeight() << 1) + 2 + 6 >> 1) + ((GameConfig.font.getHeight() << 1) + 2 + 6) - 3);
            game.mapStage.sprite.draw(g);
            game.mapStage.sprite.update();
        }

        // A skip press on a full page arms pauseAtEnd, so the loop below moves to the next page
        // during this same call.
        if (waiting) {
            if (skipRequested) {
                pauseAtEnd = true;
            }
        } else {
            // When all the text is shown, a skip press asks the map stage to exit; otherwise the
            // call reports done.
            if (charCount == text.length()) {

                if (skipRequested) {
                    game.mapStage.exitRequested = true;
                } else {
                    isDone = true;
                }
            }
        }

        for (int i = startChar; i < charCount; i++) {
            // Lines wrap 60 px short of the screen width; reaching that point on the second line
            // ends the page.
            if (lineX >= GameConfig.screenWidth - 60) {
                if (lineY != 0) {
                    waiting = true;
                    if (pauseAtEnd) {
                        // The next page starts at the newest typed character, the one the full
                        // page could not hold.
                        startChar = charCount - 1;
                        waiting = false;
                        pauseAtEnd = false;
                    }
                    break;
                }
                lineX = 0;
                lineY += GameConfig.font.getHeight() + 2;
            }
            // A marker is consumed and the character after it is drawn in the same step; in
            // "*3&X", '*' turns red, '3' is drawn, then '&' restores the colour before 'X'.
            if (text.charAt(i) == '*') {
                g.setColor(0xFF0000);
                i++;
            }
            if (text.charAt(i) == '&') {
                g.setColor(0xFFF2C5);
                i++;
            }
            g.drawChar(text.charAt(i), dx + lineX, dy + lineY, 20);
            lineX += GameConfig.font.charWidth(text.charAt(i));
        }

        // Each skip press acts on one call only.
        if (skipRequested) skipRequested = false;

        return isDone;
    }

    public final void reset() {
        lineX = 0;
        lineY = 0;
        startChar = 0;
        charCount = 0;
        pauseAtEnd = false;
        waiting = false;
        skipRequested = false;
    }

    public final void handleKey(int key) {
        switch (key) {
            case -5:
            case 103:
                if (!skipRequested) skipRequested = true;
                break;
        }
    }

    public final void handlePointer(int x, int y) {

        if (GfxUtil.hitButton(x, y, 4, true))
            if (!skipRequested) skipRequested = true;

    }

    /**
     * img is a strip of frames, each w wide; the frame index advances every second call and wraps
     * at frames, so with 4 frames one cycle takes 8 calls.
     */
    private void drawScrollingImage(Image img, int x, int y, int w, int h, Graphics g, int frames) {
        g.setClip(x, y, w, h);
        g.drawImage(img, x - w * wrapOffset, y, 20);

        wrapTick++;
        if (wrapTick % 2 == 0) wrapOffset++;

        if (wrapOffset == frames) {
            wrapOffset = 0;
            wrapTick = 0;
        }

        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    public final void dispose() {

        if (dialogIndex != null) dialogIndex = null;
        if (game != null) game = null;

    }
}
