/*
 * Shows a list of dialog entries as a typewriter text box, with an optional speaker portrait, an
 * animated overlay on that portrait and a pointer sprite above a character. The caller fills the
 * box with loadDialog and loadHeads, then calls draw once per frame. Each call reveals one more
 * character through drawText. A skip request comes from onKey or onPointer; when it arrives after
 * the text is complete, advance is set and the next draw call moves to the next entry. Text that
 * overflows two lines waits at a page break until a skip scrolls it, and draw returns true after
 * the last entry.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class DialogBox2 {
    // ----------- dialog state -----------
    public String[][] dialogEntries; // text/speaker/head/frame/pointer anchor/pointer row
    /**
     * Each row holds nine ints for one head; [8] is the number of frames per column of the
     * animation grid, used as the divisor when a frame index is split.
     */
    public int[][] headLayout;       // geometry/anim rects
    public Image[] headImages;
    /**
     * charIndex counts the characters revealed so far in the current entry; startIndex is where
     * the current page begins.
     */
    private int charIndex;
    private int startIndex;
    private int cursorX;
    private int lineOffsetY;   // y offset of the current wrapped line
    public boolean advance;
    public boolean needsRedraw;
    public int entryIndex;
    public BaseScene screen;
    /**
     * pageBreak stops typing while the text is full; pendingScroll records a skip so the next wrap
     * can scroll to a new page.
     */
    private boolean pageBreak;
    private boolean pendingScroll;
    public boolean skipRequested;
    public int frameIndex;
    public int animTick;

    public DialogBox2(BaseScene screen) {
        cursorX = 0;
        lineOffsetY = 0;
        this.screen = screen;
    }

    public abstract void update(int p0, int p1);

    /**
     * Besides storing the state on the scene, it sets needsRedraw.
     */
    public final void setNextState(int state) {
        needsRedraw = true;
        screen.dialogState = state;
    }

    /**
     * Each image is loaded from the /head/ folder; draw indexes headImages and headLayout with the
     * same head number, so both arrays must cover it.
     */
    public final void loadHeads(String[] filename, int[][] layout) {
        if (headImages != null) {
            for (int i = 0; i < headImages.length; i++) headImages[i] = null;
            headImages = null;
        }
        if (headLayout != null) headLayout = null;

        headImages = new Image[filename.length];
        for (int i = 0; i < headImages.length; i++) {
            headImages[i] = GfxUtil.loadImage("/head/" + filename[i]);
        }

        // Every layout row must have at least nine entries, or the copy throws
        // ArrayIndexOutOfBoundsException.
        headLayout = new int[layout.length][9];
        for (int i = 0; i < headLayout.length; i++) {
            headLayout[i][0] = layout[i][0];
            headLayout[i][1] = layout[i][1];
            headLayout[i][2] = layout[i][2];
            headLayout[i][3] = layout[i][3];
            headLayout[i][4] = layout[i][4];
            headLayout[i][5] = layout[i][5];
            headLayout[i][6] = layout[i][6];
            headLayout[i][7] = layout[i][7];
            headLayout[i][8] = layout[i][8];
        }
    }

    /**
     * Each row must have at least six columns; entryIndex is not reset here, only in reset.
     */
    public final void loadDialog(String[][] dialog) {
        if (dialogEntries != null) dialogEntries = null;
        dialogEntries = new String[dialog.length][6];
        for (int i = 0; i < dialogEntries.length; i++) {
            dialogEntries[i][0] = dialog[i][0];
            dialogEntries[i][1] = dialog[i][1];
            dialogEntries[i][2] = dialog[i][2];
            dialogEntries[i][3] = dialog[i][3];
            dialogEntries[i][4] = dialog[i][4];
            dialogEntries[i][5] = dialog[i][5];
        }
    }

    // draws the current entry; returns true once all entries are done
    public final boolean draw(Graphics g) {
        // Moving to the next entry uses up one call, which draws nothing and restarts typing from
        // the first character.
        if (advance) {
            entryIndex++;
            startIndex = 0;
            charIndex = 0;
            advance = false;
            return false;
        }

        // Checked before any indexing, because entryIndex equals the length once the last entry
        // has advanced.
        if (entryIndex == dialogEntries.length) return true;

        if (dialogEntries[entryIndex][2] == null) {
            Frames.drawTextBubble(g, dialogEntries[entryIndex][1], true);
        } else if (Integer.parseInt(dialogEntries[entryIndex][2]) != -1) {
            Frames.drawTextBubble(g, dialogEntries[entryIndex][1], false);
        }
        if (dialogEntries[entryIndex][4] != null) {
            drawPointer(g, Integer.parseInt(dialogEntries[entryIndex][4]),
                    Integer.parseInt(dialogEntries[entryIndex][5]));
        }

        // With head -1 the two-line block is centred: a font height of 12 gives a block of
        // 12*2+2+6 = 32, so y = height/2 - 16 + 3; otherwise y = height - 24 - 5.
        if (dialogEntries[entryIndex][2] != null) {
            Frames.drawBottomPanel(g, Integer.parseInt(dialogEntries[entryIndex][2]));
            if (Integer.parseInt(dialogEntries[entryIndex][2]) == -1) {
                drawText(new StringBuffer(dialogEntries[entryIndex][0]), 0 + 12,
                        (GameConfig.screenHeight >> 1) - (((GameConfig.font.getHeight() << 1) + 2 + 6) >> 1) + 3, g);
            } else {
                drawText(new StringBuffer(dialogEntries[entryIndex][0]), 0 + 12,
                        GameConfig.screenHeight - (GameConfig.font.getHeight() << 1) - 2 - 3, g);
            }
        } else {
            Frames.drawBottomPanel(g, 0);
            g.setColor(0xfff2c5);
            drawText(new StringBuffer(dialogEntries[entryIndex][0]), 0 + 12,
                    GameConfig.screenHeight - (GameConfig.font.getHeight() << 1) - 2 - 3, g);
        }
        if (entryIndex == dialogEntries.length) return false;

        // speaker portrait, head index in column 2
        if (dialogEntries[entryIndex][2] != null) {
            // A head of -1 shows no portrait at all.
            if (Integer.parseInt(dialogEntries[entryIndex][2]) == -1) return false;
            // The portrait sits right above the panel, whose height is two font lines plus 8; the
            // clip of width [0] and height [1] shows only the still part of the image.
            g.setClip(0, GameConfig.screenHeight - ((GameConfig.font.getHeight() << 1) + 2 + 6) - headImages[Integer.parseInt(dialogEntries[entryIndex][2])].getHeight(),
                        headLayout[Integer.parseInt(dialogEntries[entryIndex][2])][0], headLayout[Integer.parseInt(dialogEntries[entryIndex][2])][1]);
            g.drawImage(headImages[Integer.parseInt(dialogEntries[entryIndex][2])], 0,
                    GameConfig.screenHeight - ((GameConfig.font.getHeight() << 1) + 2 + 6) - headImages[Integer.parseInt(dialogEntries[entryIndex][2])].getHeight(),
                    Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
            // animated part of the portrait, frame given by column 3
            if (Integer.parseInt(dialogEntries[entryIndex][3]) == -1) return false;
            g.setClip(
                    0 + headLayout[Integer.parseInt(dialogEntries[entryIndex][2])][4],
                    GameConfig.screenHeight - ((GameConfig.font.getHeight() << 1) + 2 + 6) - headImages[Integer.parseInt(dialogEntries[entryIndex][2])].getHeight()
                            + headLayout[Integer.parseInt(dialogEntries[entryIndex][2])][5],
                    headLayout[Integer.parseInt(dialogEntries[entryIndex][2])][6],
                    headLayout[Integer.parseInt(dialogEntries[entryIndex][2])][7]);
            // Frame f picks column f / [8] and row f % [8] of the grid; with [8] = 3 and f = 4 the
            // image moves left by one [6] and up by one [7], so cell (1,1) falls inside the clip.
            g.drawImage(headImages[Integer.parseInt(dialogEntries[entryIndex][2])],
                    0 + headLayout[Integer.parseInt(dialogEntries[entryIndex][2])][2]
                            - (Integer.parseInt(dialogEntries[entryIndex][3])
                            / headLayout[Integer.parseInt(dialogEntries[entryIndex][2])][8])
                            * headLayout[Integer.parseInt(dialogEntries[entryIndex][2])][6],
                    GameConfig.screenHeight - ((GameConfig.font.getHeight() << 1) + 2 + 6) - headImages[Integer.parseInt(dialogEntries[entryIndex][2])].getHeight()
                            + headLayout[Integer.parseInt(dialogEntries[entryIndex][2])][3]
                            - (Integer.parseInt(dialogEntries[entryIndex][3])
                            % headLayout[Integer.parseInt(dialogEntries[entryIndex][2])][8])
                            * headLayout[Integer.parseInt(dialogEntries[entryIndex][2])][7],
                    Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        }
        return false;
    }

    /**
     * Shifts the sprite's x left by half the pointer width.
     */
    private static int getCenterX(Sprite s) {
        return s.x - (GameConfig.spriteBoxP[0] >> 1);
    }

    /**
     * Places the pointer's top one pointer height above the sprite's top edge.
     */
    private static int getBottomY(Sprite s) {
        return s.y - s.getHeight() - GameConfig.spriteBoxP[1];
    }

    // one frame of an animation strip, advancing every second call
    public final void drawTiled(Image tile, int startX, int startY,
                         int tileWidth, int tileHeight, Graphics g,
                         int cols, int row) {
        // The clip shows one tile; the strip moves left by frameIndex tiles and up by row times
        // spriteBoxP[1], not by tileHeight.
        g.setClip(startX, startY, tileWidth, tileHeight);
        g.drawImage(tile,
                startX - tileWidth * frameIndex,
                startY - row * GameConfig.spriteBoxP[1],
                Graphics.TOP | Graphics.LEFT);

        // frameIndex is shared between calls and steps every second call, so with cols = 4 the
        // frames go 0,0,1,1,2,2,3,3 and then wrap to 0.
        if (++animTick % 2 == 0) {
            frameIndex++;
        }
        if (frameIndex == cols) {
            frameIndex = 0;
            animTick = 0;
        }
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    /**
     * Anchor -1, -2 and -3 are the three party members, -4 draws nothing, 100 and up index
     * actorLayer.npcs at id - 100, and anything else indexes dialogLayer.npcs.
     */
    public final void drawPointer(Graphics g, int anchorId, int row) {
        int ptrX = 0;
        int ptrY = 0;
        if (anchorId == -1) {
            ptrX = getCenterX(screen.game.followerGroup.leader);
            ptrY = getBottomY(screen.game.followerGroup.leader);
        } else if (anchorId == -2) {
            ptrX = getCenterX(screen.game.followerGroup.second);
            ptrY = getBottomY(screen.game.followerGroup.second);
        } else if (anchorId == -3) {
            ptrX = getCenterX(screen.game.followerGroup.third);
            ptrY = getBottomY(screen.game.followerGroup.third);
        } else if (anchorId == -4) {
            return;
        } else if (anchorId >= 100) {
            ptrX = getCenterX(screen.actorLayer.npcs[anchorId - 100].sprite);
            ptrY = getBottomY(screen.actorLayer.npcs[anchorId - 100].sprite);
        } else {
            // If dialogLayer.npcs is null the coordinates stay 0 and the pointer is still drawn.
            if (screen.dialogLayer.npcs != null) {
                ptrX = getCenterX(screen.dialogLayer.npcs[anchorId]);
                ptrY = getBottomY(screen.dialogLayer.npcs[anchorId]);
            }
        }
        drawTiled(
                screen.tileImage,
                ptrX, ptrY,
                GameConfig.spriteBoxP[0], GameConfig.spriteBoxP[1],
                g,
                GameConfig.spriteBoxP[2],
                row
        );
    }

    // typewriter text with wrapping and paging
    private void drawText(StringBuffer sb, int x, int y, Graphics g) {
        // The visible page is laid out again from startIndex on each call, so the cursor and the
        // line offset start from zero.
        this.lineOffsetY = 0;
        this.cursorX = 0;

        // type it
        if (this.charIndex < sb.length() && !this.pageBreak) {
            this.charIndex++;
        } else {
            screen.sprite.setPosition(GameConfig.screenWidth - 12, GameConfig.screenHeight - 3);
            screen.sprite.draw(g);
            screen.sprite.update();
        }
        // a pending skip request moves on to the next page or entry
        if (this.pageBreak) {
            // A skip during a page break only marks a scroll, which the wrap logic uses below; a
            // skip at the end of the text sets advance, which draw handles on its next call.
            if (this.skipRequested) this.pendingScroll = true;
        } else if (this.charIndex == sb.length()) {
            if (this.skipRequested) {
                advance = true;
            }
        }

        for (int index = this.startIndex; index < this.charIndex; index++) {
            // auto wrap
            if (this.cursorX >= GameConfig.screenWidth - 60) {
                if (this.lineOffsetY != 0) {
                    this.pageBreak = true;
                    if (this.pendingScroll) {
                        this.startIndex = this.charIndex - 1;
                        this.pageBreak = false;
                        this.pendingScroll = false;
                    }
                    break;
                }
                this.cursorX = 0;
                this.lineOffsetY += GameConfig.font.getHeight() + 2;
            }
            g.drawChar(sb.charAt(index),
                    x + cursorX,
                    y + lineOffsetY,
                    Graphics.TOP | Graphics.LEFT);
            this.cursorX += GameConfig.font.charWidth(sb.charAt(index));
        }
        // skipRequested is cleared at the end of each call, whether or not it was used, so a press
        // while the text is still typing is dropped.
        if (!this.skipRequested) {
            return;
        }
        this.skipRequested = false;
    }

    public final void onKey(int keyCode) {
        // Only these two key codes count; the flag stays set until drawText clears it.
        if ((keyCode == -5 || keyCode == 103) && !skipRequested) {
            skipRequested = true;
        }
    }

    public final void onPointer(int x, int y) {
        // A touch counts only when hitButton accepts it for these arguments.
        if (GfxUtil.hitButton(x, y, 4, true)) {
            if (!skipRequested) {
                skipRequested = true;
            }
        }
    }

    /**
     * Clears the progress and drops every loaded array, so loadDialog must run again before draw,
     * which reads dialogEntries at once; frameIndex and animTick keep their values.
     */
    public final void reset() {
        entryIndex = 0;
        cursorX = 0;
        lineOffsetY = 0;
        startIndex = 0;
        charIndex = 0;
        pendingScroll = false;
        pageBreak = false;
        advance = false;
        skipRequested = false;

        // cleanup
        if (headImages != null) {
            for (int i = 0; i < headImages.length; i++) headImages[i] = null;
            headImages = null;
        }
        if (headLayout != null) {
            for (int i = 0; i < headLayout.length; i++) headLayout[i] = null;
            headLayout = null;
        }
        if (dialogEntries != null) {
            for (int i = 0; i < dialogEntries.length; i++) {
                for (int j = 0; j < dialogEntries[i].length; j++) dialogEntries[i][j] = null;
                dialogEntries[i] = null;
            }
            dialogEntries = null;
        }
    }
}
