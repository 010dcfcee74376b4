/*
 * Runs a menu with seven tabs: it builds one panel per tab, draws the tab bar, and routes painting
 * and input to the selected panel. While active is false, keys and touches move selectedTab around
 * the ring 0–6, open the tab or leave the menu. While active is true, every press goes to the
 * selected panel, and releases go there too for tabs 1 to 6. The tab numbers map to panels as 0
 * topTab, 1 secondTab, 2 fourthTab, 3 thirdTab, 4 fifthTab, 5 sixthTab and 6 seventhTab.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuController {

    public Image wordImage;
    public Image numImage;
    public Image num2Image;
    public boolean active;
    public boolean blinkOn;
    public int blinkTick;
    public int selectedTab;
    public Image smsImage;
    public DetailScreen topTab;
    public LevelMenu secondTab;
    public InventoryMenu thirdTab;
    public EquipPanel fourthTab;
    public SkillBookPanel fifthTab;
    public SkillUpgradeScreen sixthTab;
    public SaveLoadMenu seventhTab;
    /**
     * Sprites for the follower group's leader, second and third members; each stays null when that
     * member is absent.
     */
    public Sprite listOne;
    public Sprite listTwo;
    public Sprite listThree;
    public GameScreen game;

    public MenuController(GameScreen g) {
        game = g;

        topTab = new DetailScreen(this);
        secondTab = new LevelMenu(this);
        thirdTab = new InventoryMenu(this);
        fourthTab = new EquipPanel(this);
        sixthTab = new AcupointDataLoader(this);
        fifthTab = new SkillBookPanel(this);
        seventhTab = new DialogueScript(this);

        wordImage = GfxUtil.loadImage("/ui/word");
        numImage = GfxUtil.loadImage("/ui/num");
        num2Image = GfxUtil.loadImage("/ui/num2");
        smsImage = GfxUtil.loadImage("/ui/sms");

        // Only members that exist get a sprite, each set to animation 7 and looped.
        if (game.followerGroup.leader != null && listOne == null) {
            listOne = new Sprite(game.followerGroup.leader);
            listOne.setAnimation(7);
            listOne.looping = true;
        }
        if (game.followerGroup.second != null && listTwo == null) {
            listTwo = new Sprite(game.followerGroup.second);
            listTwo.setAnimation(7);
            listTwo.looping = true;
        }
        if (game.followerGroup.third != null && listThree == null) {
            listThree = new Sprite(game.followerGroup.third);
            listThree.setAnimation(7);
            listThree.looping = true;
        }
    }

    public final void render(Graphics g) {
        // The global tick count and base Y are handed to every panel's paint call.
        int tc = GameConfig.tickCount;
        int rv = GameConfig.baseY;

        // The selected tab label bobs between -2 and 2 until a tab is opened.
        if (active) {
            // While a tab is open the label is held at -2, 2 px above its bobbing midpoint.
            blinkTick = -2;
            blinkOn = true;
        } else {
            // One step per frame: -2, -1, 0, 1, 2, then back down, so a full swing takes 8 frames.
            if (blinkOn) {
                blinkTick++;
                if (blinkTick == 2) blinkOn = false;
            } else {
                blinkTick--;
                if (blinkTick == -2) blinkOn = true;
            }
        }

        switch (selectedTab) {
            case 0:
                topTab.paint(g, tc, rv);
                break;
            case 1:
                secondTab.paint(g, tc, rv);
                break;
            case 2:
                fourthTab.draw(g, tc, rv);
                break;
            case 3:
                thirdTab.paint(g, tc, rv);
                break;
            case 4:
                fifthTab.render(g, tc, rv);
                break;
            case 5:
                sixthTab.paint(g, tc, rv);
                break;
            case 6:
                seventhTab.paint(g, tc, rv);
                break;
        }
    }

    public final void render(Graphics g, int x, int y) {
        if (GameConfig.screenHeight > 220) {
            // The border is 205 px tall on screens taller than 220 px; otherwise it fills the rest
            // of the screen below the 15 px bar.
            Frames.drawBorder(g, x, y + 15, 176, 205, true);
        } else {
            Frames.drawBorder(g, x, y + 15, 176, GameConfig.screenHeight - 15, true);
        }
        g.setColor(0x999999);
        g.fillRect(x, y, 176, 15);
        g.setColor(0);
        g.drawRect(x, y, 175, 16);
        // The labels sit 25 px apart across the 176 px bar; only the selected one is shifted by
        // blinkTick.
        for (int i = 0; i < 7; i++) {
            if (i == selectedTab) {
                renderTab(g, x + 1 + i * 25, y + 2 + blinkTick, i);
            } else {
                renderTab(g, x + 1 + i * 25, y + 2, i);
            }
        }
    }

    /**
     * wordImage stacks the seven labels vertically, 12 px each; shifting the image up by i*12
     * inside a 24x12 clip shows label i.
     */
    public final void renderTab(Graphics g, int x, int y, int i) {
        g.setClip(x, y, 24, 12);
        g.drawImage(wordImage, x, y - i * 12, 20);
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    /**
     * A null sprite means the member is absent; setAnimation is called only when the animation
     * actually differs.
     */
    public static void setListSelection(Sprite sp, int n) {
        if (sp == null) return;
        if (sp.animation != n) sp.setAnimation(n);
    }

    public final void handleKey(int k) {
        if (active) {
            switch (selectedTab) {
                case 0:
                    topTab.onKeyPressed(k);
                    break;
                case 1:
                    secondTab.onKey(k);
                    break;
                case 2:
                    fourthTab.onKey(k);
                    break;
                case 3:
                    thirdTab.keyPressed(k);
                    break;
                case 4:
                    fifthTab.onKey(k);
                    break;
                case 5:
                    sixthTab.handleKey(k);
                    break;
                case 6:
                    seventhTab.keyPressed(k);
                    break;
            }
        } else {
            switch (k) {
                case -5:
                case 103:
                    active = true;
                    return;
                case -4:
                case 104:
                    // With the post-increment, 6 becomes 7 and is reset to 0; in the decrement
                    // below, 0 becomes -1 and is set to 6, which keeps the ring at 0–6.
                    if (selectedTab++ > 5) selectedTab = 0;
                    return;
                case -3:
                case 102:
                    if (selectedTab-- < 1) selectedTab = 6;
                    return;
                case -6:
                    active = true;
                    break;
                case -7:
                    // Leaving goes to the main menu state when no map stage exists and to the game
                    // state otherwise; the switch happens wherever switchPending is handled.
                    if (game.mapStage == null) game.nextScreen = game.mainMenuState;
                    else game.nextScreen = game.gameState;
                    game.switchPending = true;
                    break;
            }
        }
    }

    public final void handlePointer(int x, int y) {
        if (active) {
            switch (selectedTab) {
                case 0:
                    topTab.onPointerPressed(x, y);
                    return;
                case 1:
                    secondTab.onPointer(x, y);
                    return;
                case 2:
                    fourthTab.onPointer(x, y);
                    return;
                case 3:
                    thirdTab.pointerPressed(x, y);
                    return;
                case 4:
                    fifthTab.onPointer(x, y);
                    return;
                case 5:
                    sixthTab.handlePointer(x, y);
                    return;
                case 6:
                    seventhTab.pointerPressed(x, y);
                    return;
            }
        } else {
            // Button 3 selects the next tab, 2 the previous one, 4 or 6 opens the tab and 7
            // leaves, matching the keys.
            if (GfxUtil.hitButton(x, y, 3, true)) {
                if (selectedTab++ > 5) selectedTab = 0;
                return;
            }
            if (GfxUtil.hitButton(x, y, 2, true)) {
                if (selectedTab-- < 1) selectedTab = 6;
                return;
            }
            if (GfxUtil.hitButton(x, y, 4, true) || GfxUtil.hitButton(x, y, 6, true)) {
                active = true;
                return;
            }
            if (GfxUtil.hitButton(x, y, 7, true)) {
                if (game.mapStage == null) game.nextScreen = game.mainMenuState;
                else game.nextScreen = game.gameState;
                game.switchPending = true;
            }
        }
    }

    /**
     * Tab 0 gets no release events; tabs 3 and 6 receive them through keyRepeated.
     */
    public final void handleKeyRelease(int k) {
        if (active) {
            switch (selectedTab) {
                case 1:
                    secondTab.onKeyReleased(k);
                    return;
                case 2:
                    fourthTab.onKeyRelease(k);
                    return;
                case 3:
                    thirdTab.keyRepeated(k);
                    return;
                case 4:
                    fifthTab.onKeyReleased(k);
                    return;
                case 5:
                    sixthTab.handleKeyRelease(k);
                    return;
                case 6:
                    seventhTab.keyRepeated(k);
                    return;
            }
        }
    }

    /**
     * Tabs 3 and 6 receive pointer releases through pointerDragged; tab 0 gets none.
     */
    public final void handlePointerRelease(int x, int y) {
        if (active) {
            switch (selectedTab) {
                case 1:
                    secondTab.onPointerReleased(x, y);
                    return;
                case 2:
                    fourthTab.onPointerRelease(x, y);
                    return;
                case 3:
                    thirdTab.pointerDragged(x, y);
                    return;
                case 4:
                    fifthTab.onPointerReleased(x, y);
                    return;
                case 5:
                    sixthTab.handlePointerRelease(x, y);
                    return;
                case 6:
                    seventhTab.pointerDragged(x, y);
                    return;
            }
        }
    }

    /**
     * Sprite images are cleared before the sprites are dropped; topTab is dropped without a
     * release call, and every other panel runs its own release method first.
     */
    public final void release() {
        if (wordImage != null) wordImage = null;
        if (numImage != null) numImage = null;
        if (num2Image != null) num2Image = null;
        if (smsImage != null) smsImage = null;
        if (listOne != null) {
            listOne.image = null;
            listOne = null;
        }
        if (listTwo != null) {
            listTwo.image = null;
            listTwo = null;
        }
        if (listThree != null) {
            listThree.image = null;
            listThree = null;
        }
        if (topTab != null) topTab = null;
        if (secondTab != null) {
            secondTab.release();
            secondTab = null;
        }
        if (thirdTab != null) {
            thirdTab.dispose();
            thirdTab = null;
        }
        if (fourthTab != null) {
            fourthTab.release();
            fourthTab = null;
        }
        if (fifthTab != null) {
            fifthTab.release();
            fifthTab = null;
        }
        if (sixthTab != null) {
            sixthTab.releaseResources();
            sixthTab = null;
        }
        if (seventhTab != null) {
            seventhTab.release();
            seventhTab = null;
        }
    }
}
