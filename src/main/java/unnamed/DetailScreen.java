/*
 * Draws and navigates a detail view of party entries, reading every value from Wallet's static
 * arrays and methods through a type number taken from the controller's follower group. paint picks
 * between the stacked listing and the single-entry panel by the controller's active flag.
 * drawPanel and the listing both hand each entry to drawEntry, which fills its gauge bars through
 * drawStripes. Key and pointer handlers only move tabIndex, the one piece of state owned here, or
 * clear active, and the next paint shows the result.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Detail view for up to three entries. In the inactive mode all present
 * entries are listed one below the other; in the active mode only the
 * selected tab's entry is shown, together with a panel of its values.
 */
public final class DetailScreen {

    /**
     * Supplies the digit images, the three list sprites, renderTab, the active flag and, through
     * its own game field, the follower group.
     */
    private MenuController game;
    /**
     * Selects the entry in active mode: 0 leader, 1 second, 2 third; other values draw no card and
     * leave the panel showing index 0 values.
     */
    private int tabIndex;

    public DetailScreen(MenuController g) {
        game = g;
    }

    /**
     * attrIndex indexes GameConfig.generalNames and every Wallet array, so it must lie within
     * their range; all positions are offsets from the card's top-left corner.
     */
    private void drawEntry(Graphics g, int baseX, int baseY, int attrIndex, Sprite avatar) {
        avatar.reset();
        avatar.setPosition(baseX + 30, baseY + 40);
        avatar.draw(g);
        GfxUtil.drawOutlinedString(g, GameConfig.generalNames[attrIndex], baseX + 30, baseY + 42, 17, 0xFFFFFF, 0x000000);

        // Four label rows 14 pixels apart, tab ids 7 to 10, each followed 24 pixels to the right
        // by tab 24.
        for (int i = 0; i < 4; i++) {
            game.renderTab(g, baseX + 58, baseY + 4 + i * 14, 7 + i);
            game.renderTab(g, (baseX + 58) + 24, baseY + 4 + i * 14, 24);
        }

        g.setColor(0x000000);
        // Each of the three gauge rows gets arrows, a black 49 by 5 track and tab 25 between the
        // current and maximum numbers.
        for (int row = 0; row < 3; row++) {
            Frames.drawArrows(g, baseX + 92, (baseY + 22) + row * 14, 61, false);
            g.fillRect(baseX + 98, baseY + 23 + row * 14, 49, 5);
            game.renderTab(g, baseX + 118, (baseY + 18) + row * 14, 25);
        }

        // Each bar is clipped to its 49 by 3 strip, so a computed length above 49, as when a value
        // exceeds its maximum, cannot spill past the track.
        g.setClip(baseX + 98, baseY + 24, 49, 3);
        // Length is exp divided by the integer expNext/49: exp 300 and expNext 980 give a divisor
        // of 20 and a bar of 15 pixels.
        drawStripes(baseX + 98, baseY + 24, Wallet.exp[attrIndex] / (Wallet.expNext[attrIndex] / 49), 1, g);
        g.setClip(baseX + 98, baseY + 38, 49, 3);
        // Multiplying before dividing keeps precision: hp 30 of 120 gives 1470/120 = 12 pixels; mp
        // on the next bar works the same way.
        drawStripes(baseX + 98, baseY + 38, Wallet.hp[attrIndex] * 49 / Wallet.maxHp(attrIndex), 2, g);
        g.setClip(baseX + 98, baseY + 52, 49, 3);
        drawStripes(baseX + 98, baseY + 52, Wallet.mp[attrIndex] * 49 / Wallet.maxMp(attrIndex), 3, g);

        // Current values sit at x+113 and maxima at x+123 on each 14-pixel row; the level below
        // uses the larger 7 by 10 digits of num2Image.
        GfxUtil.drawNumberClipped(game.numImage, g, Wallet.exp[attrIndex], baseX + 113, baseY + 18, 5, 7, false, false, 0);
        GfxUtil.drawNumberClipped(game.numImage, g, Wallet.expNext[attrIndex], baseX + 123, baseY + 18, 5, 7, true, false, 0);
        GfxUtil.drawNumberClipped(game.numImage, g, Wallet.hp[attrIndex], baseX + 113, (baseY + 18) + 14, 5, 7, false, false, 0);
        GfxUtil.drawNumberClipped(game.numImage, g, Wallet.maxHp(attrIndex), baseX + 123, (baseY + 18) + 14, 5, 7, true, false, 0);
        GfxUtil.drawNumberClipped(game.numImage, g, Wallet.mp[attrIndex], baseX + 113, (baseY + 18) + 28, 5, 7, false, false, 0);
        GfxUtil.drawNumberClipped(game.numImage, g, Wallet.maxMp(attrIndex), baseX + 123, (baseY + 18) + 28, 5, 7, true, false, 0);
        GfxUtil.drawNumberClipped(game.num2Image, g, Wallet.levels[attrIndex], baseX + 92, baseY + 5, 7, 10, true, false, 0);
    }

    /**
     * Paints a 3-pixel bar as light, mid and dark 1-pixel rows: style 1 green, 2 red, 3 blue; any
     * other style draws nothing, and a length of zero or less fills nothing.
     */
    private static void drawStripes(int x, int y, int len, int colorStyle, Graphics g) {
        if (colorStyle == 1) {
            g.setColor(0xA7FFC1);
            g.fillRect(x, y, len, 1);
            g.setColor(0x00FF4D);
            g.fillRect(x, y + 1, len, 1);
            g.setColor(0x006D21);
            g.fillRect(x, y + 2, len, 1);
        } else if (colorStyle == 2) {
            g.setColor(0xFFA7A7);
            g.fillRect(x, y, len, 1);
            g.setColor(0xFF0000);
            g.fillRect(x, y + 1, len, 1);
            g.setColor(0x6D0000);
            g.fillRect(x, y + 2, len, 1);
        } else if (colorStyle == 3) {
            g.setColor(0xA7D3FF);
            g.fillRect(x, y, len, 1);
            g.setColor(0x007FFF);
            g.fillRect(x, y + 1, len, 1);
            g.setColor(0x00366D);
            g.fillRect(x, y + 2, len, 1);
        }
    }

    /**
     * The upper frame holds the selected card at the same spot as the first listed card; the lower
     * frame holds thirteen values in two columns.
     */
    private void drawPanel(Graphics g, int baseX, int baseY) {
        Frames.drawFrame(g, baseX + 4, baseY + 19, 168, 63, true);
        Frames.drawFrame(g, baseX + 4, baseY + 83, 168, 110, true);

        // Stays 0 when tabIndex matches no branch, so the value columns then show entry type 0.
        int attrIndex = 0;
        if (tabIndex == 0) {
            attrIndex = game.game.followerGroup.leaderType;
            drawEntry(g, baseX + 4, baseY + 19, attrIndex, game.listOne);
        } else if (tabIndex == 1) {
            attrIndex = game.game.followerGroup.secondType;
            drawEntry(g, baseX + 4, baseY + 19, attrIndex, game.listTwo);
        } else if (tabIndex == 2) {
            attrIndex = game.game.followerGroup.thirdType;
            drawEntry(g, baseX + 4, baseY + 19, attrIndex, game.listThree);
        }

        // Left column of seven values at 15-pixel pitch from baseY+88; the right column has six,
        // and its last five pass true as the second flag.
        GfxUtil.drawNumberClipped(game.num2Image, g, Wallet.attack(attrIndex), baseX + 53, baseY + 88, 7, 10, true, false, 0);
        GfxUtil.drawNumberClipped(game.num2Image, g, Wallet.strength[attrIndex], baseX + 53, (baseY + 88) + 15, 7, 10, true, false, 0);
        GfxUtil.drawNumberClipped(game.num2Image, g, Wallet.vitality[attrIndex], baseX + 53, (baseY + 88) + 30, 7, 10, true, false, 0);
        GfxUtil.drawNumberClipped(game.num2Image, g, Wallet.spirit[attrIndex], baseX + 53, (baseY + 88) + 45, 7, 10, true, false, 0);
        GfxUtil.drawNumberClipped(game.num2Image, g, Wallet.agility[attrIndex], baseX + 53, (baseY + 88) + 60, 7, 10, true, false, 0);
        GfxUtil.drawNumberClipped(game.num2Image, g, Wallet.wisdom[attrIndex], baseX + 53, (baseY + 88) + 75, 7, 10, true, false, 0);
        GfxUtil.drawNumberClipped(game.num2Image, g, Wallet.potential[attrIndex], baseX + 53, (baseY + 88) + 90, 7, 10, true, false, 0);
        GfxUtil.drawNumberClipped(game.num2Image, g, Wallet.defense(attrIndex), baseX + 129, baseY + 88, 7, 10, true, false, 0);
        GfxUtil.drawNumberClipped(game.num2Image, g, Wallet.hit(attrIndex), baseX + 129, (baseY + 88) + 15, 7, 10, true, true, 0);
        GfxUtil.drawNumberClipped(game.num2Image, g, Wallet.dodge(attrIndex), baseX + 129, (baseY + 88) + 30, 7, 10, true, true, 0);
        GfxUtil.drawNumberClipped(game.num2Image, g, Wallet.crit(attrIndex), baseX + 129, (baseY + 88) + 45, 7, 10, true, true, 0);
        GfxUtil.drawNumberClipped(game.num2Image, g, Wallet.counter(attrIndex), baseX + 129, (baseY + 88) + 60, 7, 10, true, true, 0);
        GfxUtil.drawNumberClipped(game.num2Image, g, Wallet.combo(attrIndex), baseX + 129, (baseY + 88) + 75, 7, 10, true, true, 0);

        // Labels sit one pixel above their numbers: tab ids 11 to 17 on the left, 18 to 23 on the
        // right, each with tab 24 beside it.
        for (int i = 0; i < 7; i++) {
            game.renderTab(g, baseX + 16, (baseY + 87) + i * 15, 11 + i);
            game.renderTab(g, baseX + 40, (baseY + 87) + i * 15, 24);
        }
        for (int i = 0; i < 6; i++) {
            game.renderTab(g, baseX + 92, (baseY + 87) + i * 15, 18 + i);
            game.renderTab(g, baseX + 116, (baseY + 87) + i * 15, 24);
        }
    }

    /**
     * game.render draws the base first, so both modes paint over it.
     */
    public final void paint(Graphics g, int baseX, int baseY) {
        game.render(g, baseX, baseY);
        if (game.active) {
            drawPanel(g, baseX, baseY);
            // The selected entry's list gets selection 3 and the other two 7; the listing mode
            // below sets all three to 7.
            if (tabIndex == 0) {
                MenuController.setListSelection(game.listOne, 3);
                MenuController.setListSelection(game.listTwo, 7);
                MenuController.setListSelection(game.listThree, 7);
            } else if (tabIndex == 1) {
                MenuController.setListSelection(game.listTwo, 3);
                MenuController.setListSelection(game.listThree, 7);
                MenuController.setListSelection(game.listOne, 7);
            } else if (tabIndex == 2) {
                MenuController.setListSelection(game.listThree, 3);
                MenuController.setListSelection(game.listTwo, 7);
                MenuController.setListSelection(game.listOne, 7);
            }
            Frames.drawArrows(g, baseX + 11, baseY + 42, 46, true);
            Frames.drawRightLabel(g, "\u8fd4\u56de"); // 返回
            // Returning here keeps the stacked cards from being drawn over the panel.
            return;
        }

        MenuController.setListSelection(game.listOne, 7);
        MenuController.setListSelection(game.listTwo, 7);
        MenuController.setListSelection(game.listThree, 7);

        // Missing lists are skipped; cards stack 60 pixels apart, at baseY+19, +79 and +139.
        if (game.listOne != null) {
            drawEntry(g, baseX + 4, baseY + 19, game.game.followerGroup.leaderType, game.listOne);
        }
        if (game.listTwo != null) {
            drawEntry(g, baseX + 4, baseY + 19 + 60, game.game.followerGroup.secondType, game.listTwo);
        }
        if (game.listThree != null) {
            drawEntry(g, baseX + 4, baseY + 19 + 120, game.game.followerGroup.thirdType, game.listThree);
        }
        Frames.drawRightLabel(g, "\u8fd4\u56de"); // 返回
    }

    /**
     * -7 leaves active mode and resets the tab; the first group steps back a tab and the second
     * steps forward; any other code is ignored.
     */
    public final void onKeyPressed(int keyCode) {
        switch (keyCode) {
            case -7:
                tabIndex = 0;
                game.active = false;
                break;
            case -3:
            case -1:
            case 102:
            case 116:
                // wraps to the last tab when stepping back from the first one
                if (tabIndex-- == 0) {
                    // The post-decrement already made tabIndex -1, so it is overwritten: with
                    // three members, stepping back from 0 gives 2.
                    tabIndex = game.game.followerGroup.countMembers() - 1;
                    return;
                }
                break;
            case -4:
            case -2:
            case 98:
            case 104:
                // wraps to the first tab when stepping past the last one
                if (tabIndex++ == game.game.followerGroup.countMembers() - 1) {
                    // With three members, stepping forward from 2 briefly gives 3, then wraps to
                    // 0.
                    tabIndex = 0;
                    return;
                }
                break;
        }
    }

    /**
     * Buttons 1 or 3 step forward, 0 or 2 step back and 7 closes, using the same wrap rules as the
     * keys; forward is tested first, so a point that hits both groups steps forward.
     */
    public final void onPointerPressed(int px, int py) {
        if (GfxUtil.hitButton(px, py, 1, true) || GfxUtil.hitButton(px, py, 3, true)) {
            if (tabIndex++ == game.game.followerGroup.countMembers() - 1) {
                tabIndex = 0;
                return;
            }
            return;
        }
        if (GfxUtil.hitButton(px, py, 0, true) || GfxUtil.hitButton(px, py, 2, true)) {
            if (tabIndex-- == 0) {
                tabIndex = game.game.followerGroup.countMembers() - 1;
                return;
            }
            return;
        }
        if (GfxUtil.hitButton(px, py, 7, true)) {
            tabIndex = 0;
            game.active = false;
        }
    }
}
