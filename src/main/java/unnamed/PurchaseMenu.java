/*
 * Manages map cells drawn from one background image that the party leader can bump into, along
 * with the dialog that follows. hitTest marks the cells the leader's box overlaps, and
 * drawSelection draws a marker and banner over them. updateStage runs each frame, while
 * onKeyPressed and onPointerPressed feed input that is acted on by a later updateStage call.
 * Choosing the first menu option quotes a price from the party's average value, then charges it
 * and refills HP and MP. Choosing the second option saves through FrameTimer. Every path ends by
 * setting game.trapDone. init must precede the other methods, and reset restarts the dialog at
 * stage 0.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PurchaseMenu {
    public BaseScene game;

    /**
     * This array and cellFlags are only allocated here, one zeroed slot per cell. Both are passed
     * to drawAnimatedSprite.
     */
    private int[] cellOffsets;
    private int[] cellFlags;
    /**
     * Each row is a cell's [x, y] in map space; the tile map offset is added whenever the row is
     * used.
     */
    public int[][] cellRects;
    /**
     * hitTest sets these flags and only clearSelection clears them.
     */
    public boolean[] cellSelected;
    public Image background;
    public ScrollableList dialog;
    public Popup prompt;
    /**
     * The stages are: -1 low-value notice, 0 first menu, 1 price quote, 2 pay menu, 3 refill, 4
     * short of money, 5 after saving.
     */
    public int stage;
    /**
     * The input handlers set this flag and the menu stages consume it after drawing. The selection
     * is therefore read in the frame after the key arrives.
     */
    public boolean pendingKey;

    public PurchaseMenu(BaseScene g) { game = g; }

    public final void init(int[][] cells, String imagePath) {
        background = GfxUtil.loadImage(imagePath);
        cellOffsets = new int[cells.length];
        cellFlags = new int[cells.length];
        cellRects = new int[cells.length][2];
        cellSelected = new boolean[cells.length];
        for (int i = 0; i < cells.length; i++) {
            cellRects[i][0] = cells[i][0];
            cellRects[i][1] = cells[i][1];
        }
        dialog = new ScrollableList(Frames._DefineConst);
        prompt = new Popup();
    }

    public final void release() {
        if (cellOffsets != null) cellOffsets = null;
        if (cellFlags != null) cellFlags = null;
        if (cellRects != null) {
            for (int i = 0; i < cellRects.length; i++) cellRects[i] = null;
            cellRects = null;
        }
        if (cellSelected != null) cellSelected = null;
        if (background != null) background = null;
        if (dialog != null) dialog = null;
        if (prompt != null) prompt = null;
        if (game != null) game = null;
    }

    /**
     * Returns the highest selected index, or -1 when no cell is selected. The banner is drawn once
     * for each selected cell.
     */
    public final int drawSelection(Graphics g, Image img) {
        int hit = -1;
        for (int i = 0; i < cellSelected.length; i++) {
            if (!cellSelected[i]) continue;
            hit = i;
            game.drawAnimatedTile(img,
                    cellRects[i][0] + GameConfig.spriteBoxI[0] + game.tileMap.offsetX + 5,
                    cellRects[i][1] + GameConfig.spriteBoxI[1] + game.tileMap.offsetY + 3,
                    GameConfig.spriteBoxP[0], GameConfig.spriteBoxP[1], g,
                    GameConfig.spriteBoxP[2], 6);
            Popup.drawBanner(GameConfig.chatPhrases[0], g);
        }
        return hit;
    }

    public final void collectLabels(Vector out) {
        for (int i = 0; i < cellRects.length; i++) {
            // The label is the cell's bottom y on screen, which is the same value drawLabels
            // compares against.
            out.addElement("" + (cellRects[i][1] + GameConfig.spriteBoxH[1] + game.tileMap.offsetY));
        }
    }

    public final void drawLabels(Graphics g, int[] labels, int idx) {
        for (int i = 0; i < cellRects.length; i++) {
            if (labels[idx] != cellRects[i][1] + GameConfig.spriteBoxH[1] + game.tileMap.offsetY) continue;
            game.drawAnimatedSprite(background, i, cellRects[i][0], cellRects[i][1],
                    GameConfig.spriteBoxH[0], GameConfig.spriteBoxH[1], g,
                    GameConfig.spriteBoxH[2], cellFlags, cellOffsets);
        }
    }

    public final void clearSelection() {
        for (int i = 0; i < cellSelected.length; i++) cellSelected[i] = false;
    }

    /**
     * The leader's box is leader.x+handle[0], leader.y+handle[1], with width handle[2] and height
     * handle[3]. Each cell's box is built from spriteBoxH[3..6] plus the map offset. The method
     * returns false without marking anything when there is no leader. It never clears blocked,
     * hitTarget or earlier selections.
     */
    public final boolean hitTest(int[] handle) {
        if (game.game.followerGroup.leader == null) return false;
        boolean any = false;
        for (int i = 0; i < cellRects.length; i++) {
            if (!GfxUtil.overlaps(
                    game.game.followerGroup.leader.x + handle[0], game.game.followerGroup.leader.y + handle[1],
                    handle[2], handle[3],
                    cellRects[i][0] + GameConfig.spriteBoxH[3] + game.tileMap.offsetX,
                    cellRects[i][1] + GameConfig.spriteBoxH[4] + game.tileMap.offsetY,
                    GameConfig.spriteBoxH[5], GameConfig.spriteBoxH[6])) continue;
            game.game.followerGroup.blocked = true;
            game.game.followerGroup.hitTarget = true;
            cellSelected[i] = true;
            any = true;
        }
        return any;
    }

    public final void updateStage(Graphics g) {
        switch (stage) {
            case -1:
                // The notice leads straight to the refill stage. No charge is made, since the
                // quoted price is 0 below an average of 10.
                if (prompt.drawWrappedText(GameConfig.chatPhrases[5], g)) {
                    stage = 3; prompt.reset();
                }
                break;
            case 0: {
                String[] opts = {
                        GameConfig.chatPhrases[1],
                        GameConfig.chatPhrases[2],
                };
                dialog.drawMenu(g, opts);
                // This restores the full-screen clip before anything else is drawn this frame.
                g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
                if (pendingKey) {
                    pendingKey = false;
                    switch (dialog.getSelectedIndex()) {
                        case 0:
                            // The integer-division pricing gives 0 for any average below 10, for
                            // example 9/10*500 = 0.
                            if (game.game.followerGroup.averageValue() < 10) stage = -1;
                            else stage = 1;
                            break;
                        case 1:
                            FrameTimer ft = new FrameTimer(game.game);
                            ft.save();
                            stage = 5;
                            break;
                    }
                }
                break;
            }
            case 1:
                // For example, an average of 37 gives 37/10 = 3, and 3 * 500 = 1500.
                if (prompt.drawWrappedText(GameConfig.chatPhrases[6] + (game.game.followerGroup.averageValue() / 10 * 500) + GameConfig.chatPhrases[10], g)) {
                    stage = 2; prompt.reset();
                }
                break;
            case 2: {
                String[] opts = {
                        GameConfig.chatPhrases[3],
                        GameConfig.chatPhrases[4],
                };
                dialog.drawMenu(g, opts);
                g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
                if (pendingKey) {
                    pendingKey = false;
                    switch (dialog.getSelectedIndex()) {
                        case 0:
                            // The price is recomputed from the current average at payment time
                            // rather than reusing the quoted figure.
                            if (Wallet.money >= (game.game.followerGroup.averageValue() / 10 * 500)) {
                                stage = 3;
                                Wallet.money -= (game.game.followerGroup.averageValue() / 10 * 500);
                            } else stage = 4;
                            break;
                        case 1:
                            // Declining ends the interaction with no closing message.
                            game.trapDone = true;
                            break;
                    }
                }
                break;
            }
            case 3:
                if (prompt.drawWrappedText(GameConfig.chatPhrases[7], g)) {
                    // Each member's type index has HP and MP set to its maximum. A count other
                    // than 2 or 3, including 0, refills only the leader.
                    if (game.game.followerGroup.countMembers() == 3) {
                        Wallet.hp[game.game.followerGroup.leaderType] = Wallet.maxHp(game.game.followerGroup.leaderType);
                        Wallet.hp[game.game.followerGroup.secondType] = Wallet.maxHp(game.game.followerGroup.secondType);
                        Wallet.hp[game.game.followerGroup.thirdType] = Wallet.maxHp(game.game.followerGroup.thirdType);
                        Wallet.mp[game.game.followerGroup.leaderType] = Wallet.maxMp(game.game.followerGroup.leaderType);
                        Wallet.mp[game.game.followerGroup.secondType] = Wallet.maxMp(game.game.followerGroup.secondType);
                        Wallet.mp[game.game.followerGroup.thirdType] = Wallet.maxMp(game.game.followerGroup.thirdType);
                    } else if (game.game.followerGroup.countMembers() == 2) {
                        Wallet.hp[game.game.followerGroup.leaderType] = Wallet.maxHp(game.game.followerGroup.leaderType);
                        Wallet.hp[game.game.followerGroup.secondType] = Wallet.maxHp(game.game.followerGroup.secondType);
                        Wallet.mp[game.game.followerGroup.leaderType] = Wallet.maxMp(game.game.followerGroup.leaderType);
                        Wallet.mp[game.game.followerGroup.secondType] = Wallet.maxMp(game.game.followerGroup.secondType);
                    } else {
                        Wallet.hp[game.game.followerGroup.leaderType] = Wallet.maxHp(game.game.followerGroup.leaderType);
                        Wallet.mp[game.game.followerGroup.leaderType] = Wallet.maxMp(game.game.followerGroup.leaderType);
                    }
                    game.trapDone = true;
                }
                break;
            case 4:
                if (prompt.drawWrappedText(GameConfig.chatPhrases[8], g)) {
                    game.game.openScreen(2, 0, 0, false);
                    game.trapDone = true;
                }
                break;
            case 5:
                if (prompt.drawWrappedText(GameConfig.chatPhrases[9], g)) {
                    game.trapDone = true;
                }
                break;
        }
    }

    /**
     * Must be called before the dialog is shown again, because the stage otherwise stays at its
     * final value.
     */
    public final void reset() {
        dialog.reset(); prompt.reset(); stage = 0;
    }

    /**
     * Prompt stages pass keys to the prompt. Menu stages move the cursor first and then check for
     * confirm keys (-5, -6 or 103). Only stage 0 also closes the dialog on -7.
     */
    public final void onKeyPressed(int k) {
        switch (stage) {
            case -1:
            case 1:
            case 3:
            case 4:
            case 5:
                prompt.onKey(k);
                break;
            case 0:
                dialog.handleKey(k);
                if (k == -7) {
                    game.trapDone = true;
                } else if (k == -5 || k == -6 || k == 103) {
                    pendingKey = true;
                }
                break;
            case 2:
                dialog.handleKey(k);
                if (k == -5 || k == -6 || k == 103) {
                    pendingKey = true;
                }
                break;
        }
    }

    /**
     * The pointer handler mirrors onKeyPressed. In stage 0, button 7 closes the dialog and buttons
     * 6 or 4 confirm. Stage 2 accepts only button 4.
     */
    public final void onPointerPressed(int x, int y) {
        switch (stage) {
            case -1:
            case 1:
            case 3:
            case 4:
            case 5:
                prompt.onPointer(x, y);
                break;
            case 0:
                dialog.handleKeyAction(x, y);
                if (GfxUtil.hitButton(x, y, 7, true)) {
                    game.trapDone = true;
                } else if (GfxUtil.hitButton(x, y, 6, true) || GfxUtil.hitButton(x, y, 4, true)) {
                    pendingKey = true;
                }
                break;
            case 2:
                dialog.handleKeyAction(x, y);
                if (GfxUtil.hitButton(x, y, 4, true)) {
                    pendingKey = true;
                }
                break;
        }
    }
}
