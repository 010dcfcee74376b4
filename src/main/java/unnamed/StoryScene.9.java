package unnamed;

import javax.microedition.lcdui.Graphics;

public final class StoryScene extends SceneBase {
    private static final String PART_XU_MEI = "1";
    private static final String PART_ZHANG_BAO = "2";

    private static final int ROLE_XU_MEI = 1;
    private static final int ROLE_ZHANG_BAO = 2;
    private static final int ROLE_ZHANG_MEI = 3;

    private int laughTimer;

    private void initIntroDialog() {
        loadHeads(new String[] {PART_XU_MEI, PART_ZHANG_BAO}, new int[][] {
            {76, 120, -47, 49, 29, 49, 47, 46, 2},
            {87, 120, -57, 48, 30, 48, 47, 46, 2}
        });
        String[][] pages = new String[7][];
        String[] page = new String[6];
        page[0] = "\u54fc\u54fc\uff0c\u9ec4\u5dfe\u5996\u672f\u4e5f\u4e0d\u8fc7\u5982\u6b64\u3002";
        page[1] = "\u5f90 \u7fce";
        page[2] = "0";
        page[3] = "4";
        page[4] = "-1";
        page[5] = "0";
        pages[0] = page;
        String[] page2 = new String[6];
        page2[0] = "\u563f\u563f\uff0c\u6211\u8fd8\u6709\u8fd9\u4e48\u591a\u624b\u4e0b\uff0c\u53ea\u662f\u8f66\u8f6e\u6218\u5c31\u80fd\u7d2f\u6b7b\u4f60\uff01";
        page2[1] = "\u5f20 \u5b9d";
        page2[4] = "5";
        page2[5] = "0";
        pages[1] = page2;
        pages[2] = new String[]{"\u592a\u6bd2\u4e86\u5427\u4f60\uff1f", "\u590f\u4faf\u6676", "1", "0", "-3", "2"};
        pages[3] = new String[]{"\u4e2b\u4e2b\u4e2a\u5478\u7684\uff01\u8fd9\u4e48\u9634\u635f\u7684\u62db\u4f60\u90fd\u60f3\u7684\u51fa\u6765\uff1f", "\u5f90 \u7fce", "0", "1", "-1", "1"};
        String[] page5 = new String[6];
        page5[0] = "\u5f1f\u5144\u4eec\u4e0a\u554a\uff01\u8ba9\u8fd9\u4e9b\u72d7\u5b98\u770b\u770b\u6211\u4eec\u7684\u5389\u5bb3\u3002";
        page5[1] = "\u5f20 \u5b9d";
        page5[4] = "5";
        page5[5] = "6";
        pages[4] = page5;
        String[] page6 = new String[6];
        page6[0] = "\u9ec4\u5dfe\u5996\u672f\u5e08\u7ee7\u7eed\u65bd\u5c55\u6cd5\u672f\u3002";
        page6[2] = "-1";
        pages[5] = page6;
        pages[6] = new String[]{"NND\u2026\u2026", "\u5f90 \u7fce", "0", "1", "-1", "1"};
        setDialog(pages);
        resetView(-174, -468);
        placeWithFrame(ROLE_XU_MEI, 336, 654, 5);
        placeWithFrame(ROLE_ZHANG_BAO, 360, 666, 5);
        placeWithFrame(ROLE_ZHANG_MEI, 312, 666, 5);
        createCursor();
    }

    // Steps the scripted sequence; negative states are the moves between dialog pages.
    private void updateIntroDialog(Graphics g) {
        switch (stateIndex) {
            case -9:
                if (laughTimer++ > 20) {
                    stateIndex = 3;
                }
                return;
            case -8:
                if (updateCursor(8)) {
                    stateIndex = -9;
                }
                return;
            case -7:
                if (updateCursor(7)) {
                    stateIndex = -8;
                }
                return;
            case -6:
                if (updateCursor(6)) {
                    stateIndex = -7;
                }
                return;
            case -5:
                drawDialog(g);
                if (pageIndex == 6) {
                    stateIndex = -6;
                }
                return;
            case -4:
                if (laughTimer++ > 10) {
                    stateIndex = -5;
                }
                return;
            case -3:
                if (updateCursor(4)) {
                    stateIndex = -4;
                }
                return;
            case -2:
                if (updateCursor(3)) {
                    stateIndex = -3;
                }
                return;
            case -1:
                if (pointCursorAt(4)) {
                    stateIndex = -2;
                    placeSprite(4, 373, 587, 4);
                }
                return;
            case 0:
                drawDialog(g);
                if (pageIndex == 5) {
                    stateIndex = 1;
                }
                return;
            case 1:
                if (pointCursorAt(3)) {
                    stateIndex = -1;
                    placeSprite(3, 301, 587, 4);
                }
                return;
            case 3:
                if (drawDialog(g)) {
                    game.sceneEnded = true;
                    game.sceneExitPending = true;
                    laughTimer = 0;
                }
                return;
            default:
                return;
        }
    }

    private void initBattleDialog() {
        loadHeads(new String[] {PART_XU_MEI, PART_ZHANG_BAO}, new int[][] {
            {76, 120, -47, 49, 29, 49, 47, 46, 2},
            {87, 120, -57, 48, 30, 48, 47, 46, 2}
        });
        String[][] pages = new String[14][];
        String[] page1 = new String[6];
        page1[0] = "\u4ec0\u4e48\u4eba\uff1f\u4e0d\u8bb8\u9760\u8fd1\uff01";
        page1[1] = "\u5996\u672f\u5e08";
        page1[4] = "5";
        page1[5] = "4";
        pages[0] = page1;
        pages[1] = new String[]{"\u54fc\uff01\u8fd8\u8bb0\u5f97\u4f60\u7237\u7237\u6211\u5417\uff1f\uff01", "\u5f90 \u7fce", "0", "1", "-1", "1"};
        String[] page3 = new String[6];
        page3[0] = "\u4f60\u2026\u2026\u597d\u4f60\u4e2a\u5c0f\u5b50\uff0c\u653e\u4f60\u4e00\u9a6c\u5c45\u7136\u8fd8\u6562\u56de\u6765\u574f\u6211\u5927\u4e8b\uff01";
        page3[1] = "\u5f20 \u5b9d";
        page3[4] = "7";
        page3[5] = "1";
        pages[2] = page3;
        pages[3] = new String[]{"\u4ec0\u4e48\u5927\u4e8b\uff1f\u8bf4\u6765\u542c\u542c\uff1f", "\u5f90 \u7fce", "0", "4", "-1", "0"};
        String[] page5 = new String[6];
        page5[0] = "\u5468\u56f4\u4eba\u542c\u7740\uff0c\u65e0\u8bba\u5982\u4f55\u5b88\u4f4f\u9635\u5f62\uff0c\u522b\u8ba9\u654c\u4eba\u51b2\u8fdb\u6765\u7834\u574f\u6211\u7684\u4eea\u5f0f\uff01";
        page5[1] = "\u5f20 \u5b9d";
        page5[4] = "7";
        page5[5] = "6";
        pages[4] = page5;
        String[] page6 = new String[6];
        page6[0] = "\u662f\uff01";
        page6[1] = "\u5996\u672f\u5e08";
        page6[4] = "5";
        page6[5] = "6";
        pages[5] = page6;
        pages[6] = new String[]{"\u9760\uff0c\u5c45\u7136\u4e0d\u56de\u7b54\u6211\u7684\u95ee\u9898\u3002", "\u5f90 \u7fce", "0", "1", "-1", "1"};
        String[] page8 = new String[6];
        page8[0] = "\u2026\u2026";
        page8[1] = "\u5f20 \u5b9d";
        page8[4] = "7";
        page8[5] = "5";
        pages[7] = page8;
        pages[8] = new String[]{"\u95ee\u4ed6\u90a3\u4e48\u591a\u5e72\u561b\uff0c\u5168\u5288\u4e86\u4e0d\u5c31\u5b8c\u4e8b\uff01", "\u590f\u4faf\u6676", "1", "1", "-3", "1"};
        String[] page10 = new String[6];
        page10[0] = "\u5f1f\u5144\u4eec\uff0c\u8ba9\u4ed6\u4eec\u89c1\u8bc6\u89c1\u8bc6\u6211\u4eec\u7684\u6cd5\u672f\uff01";
        page10[1] = "\u5f20 \u5b9d";
        page10[4] = "7";
        page10[5] = "0";
        pages[9] = page10;
        String[] page11 = new String[6];
        page11[0] = "\u662f\uff01";
        page11[1] = "\u5996\u672f\u5e08";
        page11[4] = "6";
        page11[5] = "6";
        pages[10] = page11;
        String[] page12 = new String[6];
        page12[0] = "\u5ffd\u7136\u4e4b\u95f4\u5996\u98ce\u9635\u9635\u2026\u2026";
        page12[2] = "-1";
        pages[11] = page12;
        pages[12] = new String[]{"\u5509\u5440\u5988\u5440\uff0c\u8fd9\u662f\u5565\u9b3c\u73a9\u610f\uff01", "\u590f\u4faf\u6676", "1", "0", "-3", "2"};
        pages[13] = new String[]{"\u53c8\u662f\u5996\u672f\uff01\u5c0f\u5fc3\u4e86\uff01", "\u5f90 \u7fce", "0", "1", "-1", "1"};
        setDialog(pages);
        resetView(-174, -468);
        placeWithFrame(ROLE_XU_MEI, 336, 654, 5);
        placeWithFrame(ROLE_ZHANG_BAO, 360, 666, 5);
        placeWithFrame(ROLE_ZHANG_MEI, 312, 666, 5);
        for (int i = 0; i < 8; i++) {
            setSpriteVisible(i, true);
        }
        createCursor();
    }

    private void updateBattleDialog(Graphics g) {
        switch (stateIndex) {
            case -6:
                if (laughTimer++ > 15) {
                    stateIndex = 5;
                }
                return;
            case -5:
                if (updateCursor(10)) {
                    stateIndex = -6;
                }
                return;
            case -4:
                if (updateCursor(9)) {
                    stateIndex = -5;
                }
                return;
            case 0:
                drawDialog(g);
                if (pageIndex == 2) {
                    stateIndex = 2;
                    laughTimer = 0;
                }
                return;
            case 2:
                drawDialog(g);
                if (pageIndex == 11) {
                    stateIndex = 3;
                }
                return;
            case 3:
                if (pageIndex == 12) {
                    stateIndex = 4;
                    return;
                }
                drawDialog(g);
                return;
            case 4:
                if (updateCursor(8)) {
                    stateIndex = -4;
                }
                return;
            case 5:
                if (drawDialog(g)) {
                    game.sceneEnded = true;
                    game.sceneExitPending = true;
                }
                return;
            default:
                return;
        }
    }
}
