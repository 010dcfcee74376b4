/*
 * Static drawing helpers for dialog and menu chrome: framed panels, name bubbles, bordered boxes,
 * swinging arrow pairs and sliding corner labels. Shapes are built from fillRect strokes plus
 * clipped windows of corner or arrow images, which are loaded when the class is initialised.
 * Helpers that set a clip reset it to the full screen before returning. drawBottomPanel and
 * drawTextBubble derive their positions from the font height so the bubble sits on the panel, and
 * DialogBox2 repeats that arithmetic to place text and portraits. The arrow animation keeps its
 * phase in two static fields shared by every caller.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Frames {
    // ----------- images -----------
    public static Image cornerTileA = GfxUtil.loadImage("/ui/bei1");   // bei1
    public static Image cornerTileB = GfxUtil.loadImage("/ui/bei2");   // bei2
    public static Image arrowImage = GfxUtil.loadImage("/ui/ch");      // ch

    // arrow anim
    public static int arrowOffset;
    /**
     * arrowOffset swings between -2 and 2 by one step per animated call; arrowReverse records the
     * direction of travel.
     */
    public static boolean arrowReverse;

    // frame palette:
    // 0 = width of a corner piece (x)
    // 1 = height of a corner piece (y)
    // 2 = outer stroke color
    // 3 = middle stroke color
    // 4 = inner stroke color
    // 5 = fill color
    public static int[] _DefineConst = {
            15, 15, 0xffffff, 0xf1c86c, 0x3a3c3a, 0xadac98
    };

    /**
     * Starts at x 5 and slides right by GameConfig.tickCount; y is 3 px above the screen bottom,
     * shifted up by GameConfig.baseY.
     */
    public static void drawLeftLabel(Graphics g, String text) {
        GfxUtil.drawOutlinedString(g, text,
                5 + GameConfig.tickCount,
                -GameConfig.baseY + GameConfig.screenHeight - 3,
                36,
                0xffffff, 0);
    }

    /**
     * Mirrors drawLeftLabel: anchored 3 px from the right edge and sliding left by tickCount.
     */
    public static void drawRightLabel(Graphics g, String text) {
        GfxUtil.drawOutlinedString(g, text,
                -GameConfig.tickCount + GameConfig.screenWidth - 3,
                -GameConfig.baseY + GameConfig.screenHeight - 3,
                40,
                0xffffff, 0);
    }

    // pair of arrow images, optionally swinging back and forth
    public static void drawArrows(Graphics g, int x, int y, int width, boolean animate) {
        // Starting from 0, the offset runs -1, -2, -1, 0, 1, 2, 1, 0, so the cycle repeats every
        // eight animated calls.
        if (animate) {
            if (arrowReverse) {
                arrowOffset++;
                if (arrowOffset == 2) {
                    arrowReverse = false;
                }
            } else {
                arrowOffset--;
                if (arrowOffset == -2) {
                    arrowReverse = true;
                }
            }
            // Each arrow is a 7x7 window. The right one shows the image's columns 7 to 13 and
            // moves opposite to the left one.
            g.setClip(x + arrowOffset, y, 7, 7);
            g.drawImage(arrowImage, x + arrowOffset, y, Graphics.TOP | Graphics.LEFT);
            g.setClip(-arrowOffset + (x + width - 7), y, 7, 7);
            g.drawImage(arrowImage, x - 14 - arrowOffset + width, y, Graphics.TOP | Graphics.LEFT);
        } else {
            g.setClip(x, y, 7, 7);
            g.drawImage(arrowImage, x, y, Graphics.TOP | Graphics.LEFT);
            g.setClip(x + width - 7, y, 7, 7);
            g.drawImage(arrowImage, x - 14 + width, y, Graphics.TOP | Graphics.LEFT);
        }
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    public static int getArrowHeight() {
        // Gives 0 when arrowImage is null.
        return (arrowImage != null) ? arrowImage.getHeight() : 0;
    }

    // dialog panel: centred for -1, otherwise at the bottom
    public static void drawBottomPanel(Graphics g, int canvasHeight) {
        // Height 2*fontHeight+8 fits two lines. -1 centres the panel vertically; any other value
        // puts its bottom on the screen bottom. With a 12 px font on a 320 px screen the panel is
        // 32 px tall, with its top at 144 or 288.
        if (canvasHeight == -1) {
            drawFrame(
                    g,
                    0,
                    (GameConfig.screenHeight >> 1)
                            - (((GameConfig.font.getHeight() << 1) + 2 + 6) >> 1),
                    GameConfig.screenWidth,
                    (GameConfig.font.getHeight() << 1) + 2 + 6,
                    true
            );
        } else {
            drawFrame(
                    g,
                    0,
                    GameConfig.screenHeight - (GameConfig.font.getHeight() << 1) - 2 - 6,
                    GameConfig.screenWidth,
                    (GameConfig.font.getHeight() << 1) + 2 + 6,
                    true
            );
        }
    }

    public static void drawTextBubble(Graphics g, String text, boolean leftAlign) {
        int textWidth = 0;
        // Bubble width is the summed character widths plus 18.
        for (int i = 0; i < text.length(); i++) {
            textWidth += GameConfig.font.charWidth(text.charAt(i));
        }

        // With a 12 px font on a 320 px screen, the bubble top is 320-32-22-1 = 265 and its 24 px
        // height reaches row 288, the panel's top row.
        if (leftAlign) {
            drawFrame(
                    g,
                    0,
                    GameConfig.screenHeight
                            - (GameConfig.font.getHeight() << 1)
                            - 2 - 6
                            - (GameConfig.font.getHeight() + 10)
                            - 1,
                    textWidth + 16 + 2,
                    GameConfig.font.getHeight() + 10 + 2,
                    true
            );
            // Text starts 10 px in and 7 px below the bubble top.
            GfxUtil.drawOutlinedString(g, text,
                    10,
                    GameConfig.screenHeight
                            - (GameConfig.font.getHeight() << 1)
                            - 2 - 6
                            - (GameConfig.font.getHeight() + 10)
                            + 5
                            + 1,
                    20, 0xfff2c5, 0);
        } else {
            // Right-aligned: the bubble's right edge meets the screen edge, and the text again
            // starts 10 px inside its left edge.
            drawFrame(
                    g,
                    GameConfig.screenWidth - (textWidth + 16) - 2,
                    GameConfig.screenHeight
                            - (GameConfig.font.getHeight() << 1)
                            - 2 - 6
                            - (GameConfig.font.getHeight() + 10)
                            - 1,
                    textWidth + 16 + 2,
                    GameConfig.font.getHeight() + 10 + 2,
                    true
            );
            GfxUtil.drawOutlinedString(g, text,
                    GameConfig.screenWidth - (textWidth + 16) + 8,
                    GameConfig.screenHeight
                            - (GameConfig.font.getHeight() << 1)
                            - 2 - 6
                            - (GameConfig.font.getHeight() + 10)
                            + 5
                            + 1,
                    20, 0xfff2c5, 0);
        }
    }

    // rounded-corner frame used for dialog panels and bubbles
    public static void drawFrame(Graphics g, int x, int y, int width, int height, boolean fill) {
        // GameConfig.soundEnabled selects GfxUtil.fillBlock or a solid fillRect. Either fill is
        // inset 3 px on every side.
        if (fill) {
            if (GameConfig.soundEnabled) {
                GfxUtil.fillBlock(g, x + 3, y + 3, width - 6, height - 6, 0xc85c4b3a);
            } else {
                g.setColor(0x6d6752);
                g.fillRect(x + 3, y + 3, width - 6, height - 6);
            }
        }
        // top border
        g.setColor(0x3b0003);
        // Each edge is a 3 px dark band with a light line over its middle. Top and bottom stop 12
        // px short of each side, and the sides stop 8 px short of each end, which leaves room for
        // the 12x8 corners.
        g.fillRect(x + 12, y, width - 24, 3);
        g.setColor(0xfff7c9);
        g.fillRect(x + 12, y + 1, width - 24, 1);

        // bottom border
        g.setColor(0x3b0003);
        g.fillRect(x + 12, y + height - 3, width - 24, 3);
        g.setColor(0xfff7c9);
        g.fillRect(x + 12, y + height - 3 + 1, width - 24, 1);

        // left
        g.setColor(0x3b0003);
        g.fillRect(x, y + 8, 3, height - 16);
        g.setColor(0xfff7c9);
        g.fillRect(x + 1, y + 8, 1, height - 16);

        // right
        g.setColor(0x3b0003);
        g.fillRect(x + width - 3, y + 8, 3, height - 16);
        g.setColor(0xfff7c9);
        g.fillRect(x + width - 3 + 1 , y + 8, 1, height - 16);


        // Each clip shows one 12x8 quadrant of cornerTileB. The image is offset so the top-right
        // corner uses the quadrant at 12,0 and the bottom-right the one at 12,8.
        g.setClip(x, y, 12, 8);
        g.drawImage(cornerTileB, x, y, Graphics.TOP | Graphics.LEFT);

        g.setClip(x + width - 12, y, 12, 8);
        g.drawImage(cornerTileB, x - 24 + width, y, Graphics.TOP | Graphics.LEFT);

        g.setClip(x, y + height - 8, 12, 8);
        g.drawImage(cornerTileB, x, y - 16 + height, Graphics.TOP | Graphics.LEFT);

        g.setClip(x + width - 12, y + height - 8, 12, 8);
        g.drawImage(cornerTileB, x - 24 + width, y - 16 + height, Graphics.TOP | Graphics.LEFT);

        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    // filled rectangle with three layered strokes and rounded corner images
    public static void drawBorder(Graphics g, int x, int y, int width, int height, boolean fill) {
        // Fill comes first, then outer, middle and inner strokes, each starting 15 px from the
        // ends so the corner images cover the gaps.
        if (fill) {
            g.setColor(_DefineConst[5]);
            g.fillRect(x, y, width, height);
        }

        // outer stroke: top, bottom
        g.setColor(_DefineConst[2]);
        g.fillRect(x + _DefineConst[0], y, width - (_DefineConst[0] << 1), 1);
        g.fillRect(x + _DefineConst[0], y + height - 2, width - (_DefineConst[0] << 1), 1);
        // left, right
        g.fillRect(x, y + _DefineConst[1], 1, height - (_DefineConst[1] << 1));
        g.fillRect(x + width - 1, y + _DefineConst[1], 1, height - (_DefineConst[1] << 1));

        // yellowish middle stroke: top, bottom
        g.setColor(_DefineConst[3]);
        g.fillRect(x + _DefineConst[0], y + 1, width - (_DefineConst[0] << 1), 1);
        g.fillRect(x + _DefineConst[0], y + height - 1, width - (_DefineConst[0] << 1), 1);
        // left, right
        g.fillRect(x + 1, y + _DefineConst[1], 1, height - (_DefineConst[1] << 1));
        g.fillRect(x + width - 2, y + _DefineConst[1], 1, height - (_DefineConst[1] << 1));

        // dark gray inner stroke: top, bottom
        g.setColor(_DefineConst[4]);
        g.fillRect(x + _DefineConst[0], y + 2, width - (_DefineConst[0] << 1), 1);
        g.fillRect(x + _DefineConst[0], y + height - 3, width - (_DefineConst[0] << 1), 1);
        // left, right
        g.fillRect(x + 2, y + _DefineConst[1], 1, height - (_DefineConst[1] << 1));
        g.fillRect(x + width - 3, y + _DefineConst[1], 1, height - (_DefineConst[1] << 1));

        // Corners are 15x15 quadrants of cornerTileA, selected by shifting the image 30 px, as
        // drawFrame does with cornerTileB.
        g.setClip(x, y, _DefineConst[0], _DefineConst[1]);
        g.drawImage(cornerTileA, x, y, Graphics.TOP | Graphics.LEFT);

        g.setClip(x + width - _DefineConst[0], y, _DefineConst[0], _DefineConst[1]);
        g.drawImage(cornerTileA, x - (_DefineConst[0] << 1) + width, y, Graphics.TOP | Graphics.LEFT);

        g.setClip(x, y + height - _DefineConst[1], _DefineConst[0], _DefineConst[1]);
        g.drawImage(cornerTileA, x, y - (_DefineConst[1] << 1) + height, Graphics.TOP | Graphics.LEFT);

        g.setClip(x + width - _DefineConst[0], y + height - _DefineConst[1], _DefineConst[0], _DefineConst[1]);
        g.drawImage(cornerTileA, x - (_DefineConst[0] << 1) + width, y - (_DefineConst[1] << 1) + height, Graphics.TOP | Graphics.LEFT);

        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }
}
