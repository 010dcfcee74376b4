/*
 * World-map screen on which the player moves a cursor over eight regions and confirms one to
 * travel there. The key and pointer handlers only move cursorIndex or set hasClicked. render draws
 * the map, shades every unselected region with slices of a second image, and animates the flags
 * and the cursor. On the draw after a confirmation, render either raises a "cannot enter" popup or
 * has the level screen load that region's map and switch back to the game state. While the popup
 * is up, all input goes to it until it reports that it has finished.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// 大地图选择界面
public final class BigMapScreen extends GameLayer {

    // 图片资源
    public Image imgHighlight;
    public Image imgBackground;
    public Image imgArrow;
    public Image imgVipFlag;

    // 各区域光标坐标
    public int[][] arrowCoords = new int[][]{
            {229, 11},
            {143, 41},
            {42, 19},
            {50, 86},
            {209, 75},
            {267, 100},
            {183, 145},
            {73, 141}
    };

    // 各区域提示标记坐标
    public int[][] vipCoords = new int[][]{
            {226, 18},
            {139, 63},
            {40, 46},
            {48, 107},
            {206, 98},
            {263, 122},
            {178, 167},
            {68, 167}
    };

    // 区域标签数组
    public String[] labels = new String[]{
            "<巨鹿战场>",
            "<汜水关>",
            "<黑风寨>",
            "<洛阳城>",
            "<颍川军营>",
            "<黄巾军营>",
            "<汉水军营>",
            "<嵩山秘洞>"
    };

    // 当前选中区域
    public int cursorIndex;

    // 提示弹窗
    public Popup popup;

    // 动画当前帧（0：光标，1：提示标记）
    public int[] animStep = new int[2];

    // 当前帧已持续的刷新次数
    public int[] frameCount = new int[2];

    /**
     * Set by a refused confirmation and cleared once the popup finishes drawing.
     */
    public boolean showRestricted; // 显示“目前不能进入”提示
    /**
     * Set by the input handlers and consumed by render, which blocks further input until then.
     */
    public boolean hasClicked; // 已确认选择，下次绘制时处理


    /**
     * Starts the cursor on the level screen's nextSceneId, which must lie in 0–7 because render
     * indexes arrowCoords and labels with it.
     */
    public BigMapScreen(LevelScreen screen) {
        super(screen);
        cursorIndex = screen.nextSceneId; // 刚离开的区域
        loadImages();
        popup = new Popup();
    }

    // 加载大地图资源并播放背景音乐
    private void loadImages() {
        imgBackground = GfxUtil.loadImage("/bigmap/bigmap"); // 大地图
        imgArrow = GfxUtil.loadImage("/bigmap/ch"); // 光标
        imgVipFlag = GfxUtil.loadImage("/bigmap/bigalert"); // 提示标记
        imgHighlight = GfxUtil.loadImage("/bigmap/big2");
        // Looping track; it replaces whatever player the midlet held before.
        screen.midlet.playMusic("bei", true);
    }

    // 按进度在各区域绘制提示标记
    private void drawVipFlags(Graphics g) {
        // 黑风寨
        if (KeyState.isAnyCurrent(new int[]{18, 74})) {
            // Each flag is a 3-frame strip of 39x35 cells on the shared slot 1, so the slot's
            // counter rises once per visible flag per draw. With two flags shown, the strip
            // advances about every 2–3 draws instead of every 5.
            drawFrames(imgVipFlag, vipCoords[2][0], vipCoords[2][1], 39, 35, g, 3, 1);
        }
        // 洛阳城
        if (KeyState.isAnyCurrent(new int[]{32})) {
            drawFrames(imgVipFlag, vipCoords[3][0], vipCoords[3][1], 39, 35, g, 3, 1);
        }
        // 汜水关
        if (KeyState.isAnyCurrent(new int[]{44, 60})) {
            drawFrames(imgVipFlag, vipCoords[1][0], vipCoords[1][1], 39, 35, g, 3, 1);
        }
        // 颍川军营
        if (KeyState.isAnyCurrent(new int[]{102, 138})) {
            drawFrames(imgVipFlag, vipCoords[4][0], vipCoords[4][1], 39, 35, g, 3, 1);
        }
        // 黄巾军营
        if (KeyState.isAnyCurrent(new int[]{104})) {
            drawFrames(imgVipFlag, vipCoords[5][0], vipCoords[5][1], 39, 35, g, 3, 1);
        }
        // 汉水军营
        if (KeyState.isAnyCurrent(new int[]{182})) {
            drawFrames(imgVipFlag, vipCoords[6][0], vipCoords[6][1], 39, 35, g, 3, 1);
        }
        // 嵩山秘洞
        if (KeyState.isAnyCurrent(new int[]{166})) {
            drawFrames(imgVipFlag, vipCoords[7][0], vipCoords[7][1], 39, 35, g, 3, 1);
        }
        // 巨鹿战场
        if (KeyState.isAnyCurrent(new int[]{184})) {
            drawFrames(imgVipFlag, vipCoords[0][0], vipCoords[0][1], 39, 35, g, 3, 1);
        }
    }

    // 绘制界面
    public final void render(Graphics g) {
        // Anchor 20 is TOP|LEFT; the full background overwrites the previous frame.
        g.drawImage(imgBackground, 0, 0, 20);
        // 除当前选中区域外，其余区域覆盖 big2 中对应的图块
        if (cursorIndex != 3) {
            // Each block clips to one region and offsets big2 so that region's slice lands in the
            // clip. The selected region is skipped, so it keeps the plain background look.
            g.setClip(34, 96, 60, 61);
            g.drawImage(imgHighlight, 34, 96, 20);
        }
        if (cursorIndex != 2) {
            g.setClip(44, 51, 24, 24);
            // The negative offset shifts big2 so its area at (84, 104) falls on the clip at (44,
            // 51).
            g.drawImage(imgHighlight, -40, -53, 20);
        }

        if (cursorIndex != 1) {
            g.setClip(115, 66, 72, 38);
            g.drawImage(imgHighlight, 115, 5, 20);
        }
        if (cursorIndex != 0) {
            g.setClip(212, 11, 63, 59);
            g.drawImage(imgHighlight, 152, 11, 20);
        }
        if (cursorIndex != 4) {
            g.setClip(207, 97, 39, 39);
            g.drawImage(imgHighlight, 162, -37, 20);
        }
        if (cursorIndex != 5) {
            g.setClip(265, 120, 37, 40);
            g.drawImage(imgHighlight, 265, -13, 20);
        }
        if (cursorIndex != 6) {
            g.setClip(171, 171, 56, 39);
            g.drawImage(imgHighlight, 99, 112, 20);
        }
        if (cursorIndex != 7) {
            g.setClip(42, 168, 73, 34);
            g.drawImage(imgHighlight, 42, 69, 20);
        }

        // Restore the full clip first, otherwise the flags, cursor and label would be cut to the
        // last region's rectangle.
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        drawVipFlags(g); // 绘制提示标记

        // The cursor is a 2-frame strip of 28x43 cells on animation slot 0.
        drawFrames(imgArrow, arrowCoords[cursorIndex][0], arrowCoords[cursorIndex][1], 28, 43, g, 2, 0); // 绘制光标
        g.setColor(0xFFFFFF);
        // Anchor 17 is TOP|HCENTER, which centres the label 20 px above the bottom edge.
        g.drawString(labels[cursorIndex], GameConfig.screenWidth / 2, GameConfig.screenHeight - 20, 17);

        // 绘制禁止进入提示弹窗
        if (showRestricted) {
            // drawWrappedText returns true once the popup is done. The flag and popup are then
            // reset, so the next refusal shows it fresh.
            if (popup.drawWrappedText("目前不能进入！", g)) {
                showRestricted = false;
                popup.reset();
            }
        }

        // A confirmation is acted on here, on the draw after the input handler set hasClicked, and
        // not inside the handler.
        if (hasClicked) {
            switch (cursorIndex) {
                case 0: // 巨鹿战场
                    // Entry is refused while KeyState reports any of the listed ids as current;
                    // otherwise the region's map is loaded.
                    if (KeyState.isAnyCurrent(new int[]{18, 20, 23, 24, 28, 32, 44, 46, 50, 60, 62, 66, 74, 78, 82, 102, 104, 138, 166, 170, 182})) {
                        showRestricted = true;
                    } else {
                        screen.loadMap(8, 2);
                    }
                    break;
                case 1: // 汜水关
                    if (KeyState.isAnyCurrent(new int[]{18, 20, 23, 24, 28, 32})) {
                        showRestricted = true;
                    } else {
                        screen.loadMap(3, 2);
                    }
                    break;
                case 2: // 黑风寨
                    if (KeyState.isAnyCurrent(new int[]{60, 62, 66})) {
                        showRestricted = true;
                    } else {
                        screen.loadMap(2, 2);
                    }
                    break;
                case 3: // 洛阳城
                    // This region has no restriction and always loads.
                    screen.loadMap(9, 3);
                    break;
                case 4: // 颍川军营
                    if (KeyState.isAnyCurrent(new int[]{18, 20, 23, 24, 28, 32, 44, 46, 50, 60, 62, 66, 74, 78, 82})) {
                        showRestricted = true;
                    } else {
                        screen.loadMap(4, 1);
                    }
                    break;
                case 5: // 黄巾军营
                    if (KeyState.isAnyCurrent(new int[]{18, 20, 23, 24, 28, 32, 44, 46, 50, 60, 62, 66, 74, 78, 82, 102})) {
                        showRestricted = true;
                    } else {
                        screen.loadMap(6, 1);
                    }
                    break;
                case 6: // 汉水军营
                    if (KeyState.isAnyCurrent(new int[]{18, 20, 23, 24, 28, 32, 44, 46, 50, 60, 62, 66, 74, 78, 82, 102, 104, 138})) {
                        showRestricted = true;
                    } else {
                        screen.loadMap(5, 1);
                    }
                    break;
                case 7: // 嵩山秘洞
                    if (KeyState.isAnyCurrent(new int[]{18, 20, 23, 24, 28, 32, 44, 46, 50, 60, 62, 66, 74, 78, 82, 102, 104, 138})) {
                        showRestricted = true;
                    } else {
                        screen.loadMap(7, 1);
                    }
                    break;
            }
            // Cleared in every case, so a refused region can be chosen again after the popup
            // closes.
            hasClicked = false; // 重置标志
            if (!showRestricted) {
                // Only a successful load hands control back to the game state; a refusal stays on
                // the map with the popup showing.
                screen.switchPending = true;
                screen.activeScreen = screen.gameState;
            }
        }
    }

    // 绘制动画帧，每5次刷新换一帧
    private void drawFrames(Image anim, int anchorX, int anchorY, int cellWidth, int cellHeight, Graphics g, int frameTotal, int slot) {
        // Clip to one cell and shift the strip left by cellWidth per frame, so only frame
        // animStep[slot] shows. For example, cursor frame 1 draws the image at anchorX - 28.
        g.setClip(anchorX, anchorY, cellWidth, cellHeight);
        g.drawImage(anim, anchorX - cellWidth * animStep[slot], anchorY, 20);
        // Every fifth call on a slot advances its frame, and after frameTotal frames it wraps back
        // to 0.
        frameCount[slot]++;
        if (frameCount[slot] == 5) {
            animStep[slot]++;
            frameCount[slot] = 0;
        }
        if (animStep[slot] == frameTotal) {
            animStep[slot] = 0;
            animStep[slot] = 0;
        }
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    // 按键处理
    public final void handleKey(int keyCode) {
        // While the popup is showing, keys go only to the popup.
        if (showRestricted) {
            // 弹窗显示时由弹窗处理按键
            popup.onKey(keyCode);
            return;
        }
        // Ignore input until render has handled the pending confirmation.
        if (hasClicked) return;
        switch (keyCode) {
            case -1:
            case -4:
            case 104:
            case 116:
                // Post-decrement: from 0 the index becomes -1, the test sees 0 < 1, and the index
                // is clamped back to 0. From 3 it simply becomes 2.
                if (cursorIndex-- < 1) {
                    cursorIndex = 0;
                    return;
                }
                break;
            case -2:
            case -3:
            case 98:
            case 102:
                // From 7 the index becomes 8, the test sees 7 > 6, and the index is clamped to 7.
                if (cursorIndex++ > 6) {
                    cursorIndex = 7;
                    return;
                }
                break;
            case -5:
            case 'g':
                hasClicked = true;
                break;
            case -6:
                // previousScreen records this map so the skill scene can return to it.
                screen.previousScreen = screen.activeScreen;
                screen.activeScreen = screen.skillScene;
                break;
            case -7:
                // The inventory opens only when GameConfig.hardMode is set, which
                // KMidlet.initConfig turns on.
                if (GameConfig.hardMode) {
                    screen.previousScreen = screen.activeScreen;
                    screen.activeScreen = screen.inventoryScene;
                }
                break;
        }
    }

    /**
     * Drops every reference so the images and arrays can be collected. The layer must not be drawn
     * or given input afterwards, because render indexes the nulled arrays.
     */
    public final void release() {
        if (imgHighlight != null) imgHighlight = null;
        if (imgBackground != null) imgBackground = null;
        if (imgArrow != null) imgArrow = null;
        if (imgVipFlag != null) imgVipFlag = null;

        if (popup != null) popup = null;

        if (arrowCoords != null) {
            for (int i = 0; i < arrowCoords.length; i++) arrowCoords[i] = null;
            arrowCoords = null;
        }
        if (vipCoords != null) {
            for (int i = 0; i < vipCoords.length; i++) vipCoords[i] = null;
            vipCoords = null;
        }
        if (labels != null) {
            for (int i = 0; i < labels.length; i++) labels[i] = null;
            labels = null;
        }
        if (animStep != null) animStep = null;
        if (frameCount != null) frameCount = null;
    }

    public final void handlePointer(int x, int y) {
        if (showRestricted) {
            // 弹窗显示时由弹窗处理触点
            popup.onPointer(x, y);
            return;
        }
        if (hasClicked) return;

        // Touch buttons mirror the keys: buttons 1 and 2 move forward, 0 and 3 move back, 4
        // confirms, 6 opens skills, and 7 opens the inventory in hard mode. Clamping works as in
        // handleKey.
        if (GfxUtil.hitButton(x, y, 1, true) || GfxUtil.hitButton(x, y, 2, true)) {
            if (cursorIndex++ > 6) {
                cursorIndex = 7;
                return;
            }
        }
        else if (GfxUtil.hitButton(x, y, 0, true) || GfxUtil.hitButton(x, y, 3, true)) {
            if (cursorIndex-- < 1) {
                cursorIndex = 0;
                return;
            }
        }
        else if (GfxUtil.hitButton(x, y, 4, true)) {
            hasClicked = true;
        }
        else if (GfxUtil.hitButton(x, y, 6, true)) {
            screen.previousScreen = screen.activeScreen;
            screen.activeScreen = screen.skillScene;
        }
        else if (GfxUtil.hitButton(x, y, 7, true) && GameConfig.hardMode) {
            screen.previousScreen = screen.activeScreen;
            screen.activeScreen = screen.inventoryScene;
        }
    }
}
