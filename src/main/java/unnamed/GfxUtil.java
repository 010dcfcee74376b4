/*
 * Static helpers for drawing and input: solid blocks, numbers cut from a digit strip image,
 * outlined text, rectangle and button hit tests, PNG loading and a column-wipe fade. Several
 * helpers narrow the Graphics clip and then reset it to the full GameConfig screen size, so a
 * caller's own clip does not survive the call. fadeIn and fadeOut share fadeLevel, which moves by
 * 2 per call and is held between 0 and 35.
 */
package unnamed;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GfxUtil {
    public static final Random random = new Random();
    public static int fadeLevel = 0;

    public static void fillBlock(Graphics graphics, int x, int y, int width, int height, int color) {
        // drawRGB is called with processAlpha true, so the top byte of color is read as alpha and
        // must be set for the block to show.
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = color;
        }
        graphics.drawRGB(pixels, 0, width, x, y, width, height, true);
    }

    public static String intToString(int value) {
        return new StringBuffer(String.valueOf(value)).toString();
    }

    public static int randomInRange(int min, int range) {
        // Gives min to min + range - 1. For example, min 5 and range 80 gives 5 to 84. abs keeps a
        // negative remainder from nextInt in range, and range must not be 0.
        return Math.abs(random.nextInt() % range) + min;
    }

    // Digits are taken from a horizontal strip image and drawn from the last digit backwards.
    public static void drawNumberClipped(Image image, Graphics graphics, int number, int x, int y, int digitWidth,
            int digitHeight, boolean rightAlign, boolean hasClip, int offset) {
        int remaining = number;
        int length = String.valueOf(number).length();
        int shift = 0;
        if (hasClip) {
            // Shows strip cell 10, the cell after the ten digit cells, in a slot starting at x +
            // length * (digitWidth - 1), just right of the number.
            graphics.setClip(x + length * digitWidth - 1 * length, y, digitWidth, digitHeight);
            graphics.drawImage(image, x + length * digitWidth - 10 * digitWidth - 1 * length, y, 20);
        }
        if (number != 0) {
            if (rightAlign) {
                // Each digit sits digitWidth - 1 pixels left of the one before it, so neighbouring
                // cells overlap by 1 pixel. With this shift the leading digit lands at x. Without
                // it the units digit sits at x and higher digits extend left. For digitWidth 8 and
                // 3 digits the shift is 14, giving units at x+14, tens at x+7 and hundreds at x.
                shift = digitWidth * (length - 1) - (length - 1);
            }
            for (int digit = 0; digit < length; digit++) {
                drawDigit(graphics, image, remaining % 10 * digitWidth, 0, x - digit * digitWidth + digit + shift, y, digitWidth, digitHeight, offset);
                remaining /= 10;
            }
        } else {
            // Zero has no digits to loop over, so cell 0 is drawn directly at x.
            graphics.setClip(x, y, digitWidth, digitHeight);
            graphics.drawImage(image, x, y, 20);
        }
        graphics.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    public static void drawNumberCentered(Image image, Graphics graphics, int number, int x, int y, int digitWidth,
            int digitHeight, int offset) {
        int remaining = number;
        int length = String.valueOf(number).length();
        int shift = 0;
        // Shows strip cell 10 in the slot just left of x, ahead of the number. The digits below
        // always use the shift that puts the leading digit at x.
        graphics.setClip(x - 1 * digitWidth, y, digitWidth, digitHeight);
        graphics.drawImage(image, x - 10 * digitWidth - 1 * digitWidth, y - offset, 20);
        if (number != 0) {
            int alignShift = digitWidth * (length - 1) - (length - 1);
            for (int digit = 0; digit < length; digit++) {
                drawDigit(graphics, image, remaining % 10 * digitWidth, 0, x - digit * digitWidth + digit + alignShift, y, digitWidth, digitHeight, offset);
                remaining /= 10;
            }
        } else {
            graphics.setClip(x, y, digitWidth, digitHeight);
            graphics.drawImage(image, x, y - offset, 20);
        }
        graphics.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    // Shows the cell at (srcX, srcY) of the image through a clip at (x, y).
    private static void drawDigit(Graphics graphics, Image image, int srcX, int srcY, int x, int y, int width, int height, int offset) {
        graphics.setClip(x, y, width, height);
        // Moving the image left by srcX and up by srcY puts the wanted cell under the clip. offset
        // moves the source up by that many more pixels.
        graphics.drawImage(image, x - srcX, y - srcY - offset, 20);
        graphics.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    public static void drawOutlinedString(Graphics graphics, String text, int x, int y, int anchor, int fillColor,
            int outlineColor) {
        // Anchor 24 is TOP|RIGHT, so right-anchored text moves 1 pixel right and all other text 1
        // pixel left. The text is also raised 1 pixel to leave room for the outline.
        if (anchor == 24) {
            x++;
        } else {
            x--;
        }
        y--;
        graphics.setColor(outlineColor);
        // Four copies offset by one pixel in each direction form the outline, and the fill color
        // is drawn last on top of them.
        graphics.drawString(text, x - 1, y, anchor);
        graphics.drawString(text, x + 1, y, anchor);
        graphics.drawString(text, x, y - 1, anchor);
        graphics.drawString(text, x, y + 1, anchor);
        graphics.setColor(fillColor);
        graphics.drawString(text, x, y, anchor);
    }

    public static boolean overlaps(int ax, int ay, int aw, int ah, int bx, int by, int bw, int bh) {
        // b's far edges are tested inclusively and a's exclusively, so b touching a's left or top
        // edge counts as overlap, while touching a's right or bottom edge does not.
        if (by + bh >= ay && by < ay + ah && bx + bw >= ax && bx < ax + aw) {
            return true;
        }
        return false;
    }

    public static boolean hitButton(int x, int y, int index, boolean select) {
        boolean hit = false;
        // buttonRects[index] holds x, y, width, height. Both edges are inclusive, so the hit area
        // is width+1 by height+1 pixels. selectedIndex changes only on a hit with select set.
        if (x >= GameConfig.buttonRects[index][0] && x <= GameConfig.buttonRects[index][0] + GameConfig.buttonRects[index][2] &&
                y >= GameConfig.buttonRects[index][1] && y <= GameConfig.buttonRects[index][1] + GameConfig.buttonRects[index][3]) {
            if (select) {
                GameConfig.selectedIndex = index;
            }
            hit = true;
        }
        return hit;
    }

    public static Image loadImage(String name) {
        Image image = null;
        try {
            // ".png" is appended to the given name. If loading fails, the trace is printed and
            // null is returned.
            image = Image.createImage(new StringBuffer(String.valueOf(name)).append(".png").toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    public static boolean isOnScreen(int x, int y, int width, int height) {
        boolean result = true;
        // Returns true when any pixel overlaps the screen, with edges counted inclusively.
        if (x > GameConfig.screenWidth || y > GameConfig.screenHeight || x + width < 0 || y + height < 0) {
            result = false;
        }
        return result;
    }

    public static boolean fadeIn(Graphics graphics) {
        boolean done = false;
        graphics.setColor(0);
        fadeLevel += 2;
        // Returns true on the call that reaches 35. Later calls keep returning true and redraw the
        // full cover.
        if (fadeLevel >= 35) {
            fadeLevel = 35;
            done = true;
        }
        for (int i = 0; i < GameConfig.screenWidth / 20 + 1; i++) {
            // Column i starts at 20*i and is fadeLevel - i wide. A column covers its 20-pixel gap
            // once fadeLevel - i >= 20. At the cap of 35 this holds for columns 0 to 15, which is
            // 320 pixels. Columns with a negative width draw nothing.
            graphics.fillRect(20 * i, 0, fadeLevel - i, GameConfig.screenHeight);
        }
        return done;
    }

    public static boolean fadeOut(Graphics graphics) {
        boolean done = false;
        graphics.setColor(0);
        fadeLevel -= 2;
        // Mirrors fadeIn: the columns shrink by 2 per call and true is returned once fadeLevel
        // reaches 0.
        if (fadeLevel <= 0) {
            fadeLevel = 0;
            done = true;
        }
        for (int i = 0; i < GameConfig.screenWidth / 20 + 1; i++) {
            graphics.fillRect(20 * i, 0, fadeLevel - i, GameConfig.screenHeight);
        }
        return done;
    }
}
