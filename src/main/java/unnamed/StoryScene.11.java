package unnamed;

import javax.microedition.lcdui.Graphics;

public final class StoryScene extends SceneBase {

    private int frameCounter;

    private void initChapter1() {
        loadHeads(
                new String[] {"1", "2"},
                new int[][] {
                    {76, 120, -47, 49, 29, 49, 47, 46, 2},
                    {87, 120, -57, 48, 30, 48, 47, 46, 2}
                }
        );
        String[][] dialogs = new String[13][];
        dialogs[0] = new String[]{"\u519b\u7237\uff0c\u6211\u4eec\u90fd\u662f\u9644\u8fd1\u4f4f\u7684\u519c\u6237\uff0c\u4e3a\u4f55\u5927\u4eba\u8981\u64b5\u6740\u6211\u4eec\uff1f", "\u8001 \u8005", null, null, "0", "4"};
        dialogs[1] = new String[]{"\u4f60\u4eec\u8fd9\u4e9b\u4e71\u6c11\uff0c\u5728\u8fd9\u9644\u8fd1\u9b3c\u9b3c\u795f\u795f\u7684\uff0c\u80af\u5b9a\u662f\u9ec4\u5dfe\u519b\u6d3e\u6765\u7684\u63a2\u5b50\uff01", "\u58eb \u5175", null, null, "6", "1"};
        dialogs[2] = new String[]{"\u5c06\u519b\u8001\u7237\uff0c\u6211\u4eec\u771f\u7684\u53ea\u662f\u7a77\u82e6\u767e\u59d3\u554a\u3002", "\u767e \u59d3", null, null, "3", "6"};
        dialogs[3] = new String[]{"\u662f\u554a\uff0c\u653e\u8fc7\u6211\u4eec\u5427\u2026\u2026", "\u767e \u59d3", null, null, "2", "6"};
        dialogs[4] = new String[]{"\u54fc\uff01\u6740\u4e86\uff0c\u514d\u5f97\u788d\u773c\u3002", "\u8463 \u5353", null, null, "5", "1"};
        dialogs[5] = new String[]{"\u5509\u5440\uff01", "\u8001 \u8005", null, null, "0", "6"};
        dialogs[6] = new String[]{"\u4f4f\u624b\uff01", "\u5f90 \u7fce", "0", "1", null, null};
        dialogs[7] = new String[]{"\u8c01\uff1f\uff01", "\u8463 \u5353", null, null, "5", "4"};
        dialogs[8] = new String[]{"\u770b\u5230\u5f90\u7fce\u4e8c\u4eba\uff0c\u8463\u5353\u519b\u58eb\u7a81\u7136\u9762\u8272\u5927\u53d8\u3002", null, "-1", null, null, null};
        dialogs[9] = new String[]{"\u9ec4\u3001\u9ec4\u5dfe\u519b\u6765\u5566\uff01", "\u58eb \u5175", null, null, "6", "2"};
        dialogs[10] = new String[]{"\u8eab\u4e3a\u671d\u5ef7\u5b98\u5175\uff0c\u5c45\u7136\u8fd8\u6562\u5984\u6740\u767e\u59d3\uff0c\u7edd\u9976\u4e0d\u4e86\u4f60\uff01", "\u5f90 \u7fce", "0", "1", "-1", "1"};
        dialogs[11] = new String[]{"\u592a\u53ef\u6076\u4e86\uff0c\u96be\u602a\u4f1a\u6709\u4eba\u8981\u9020\u53cd\u3002", "\u590f\u4faf\u6676", "1", "1", "-2", "1"};
        dialogs[12] = new String[]{"\u54fc\uff0c\u5c31\u4f60\u4eec\u4e24\u4e2a\u4eba\u800c\u5df2\uff0c\u4e00\u8d77\u5c06\u4ed6\u4eec\u62ff\u4e0b\u3002", "\u8463 \u5353", null, null, "5", "1"};
        setDialog(dialogs);

        resetView(-255, -72);
        placeWithFrame(1, 348, 220, 7);
        placeWithFrame(2, 348, 190, 7);
        setPartVisible(1, false);
        setPartVisible(2, false);

        for (int i = 0; i < 10; i++) {
            setSpriteVisible(i, true);
        }

        createCursor();
    }

    private void updateChapter1(Graphics graphics) {
        switch (stateIndex) {
            case 0:
                drawDialog(graphics);
                if (pageIndex == 7) {
                    stateIndex = -1;
                    placeSprite(5, 419, 224, 6);
                    placeSprite(6, 398, 203, 6);
                    placeSprite(7, 379, 224, 6);
                    placeSprite(8, 440, 203, 6);
                    placeSprite(9, 459, 224, 6);
                }
                break;
            case -1:
                drawDialog(graphics);
                if (pageIndex == 8) {
                    stateIndex = 1;
                }
                break;
            case 1:
                if (updateCursor(-2)) {
                    stateIndex = -2;
                }
                break;
            case -2:
                if (updateCursor(-1)) {
                    stateIndex = -3;
                }
                break;
            case -3:
                if (frameCounter++ > 10) {
                    stateIndex = 6;
                }
                break;
            case 6:
                if (drawDialog(graphics)) {
                    game.storyFinished = true;
                    game.battlePending = true;
                }
                break;
        }
    }

    private void initChapter2() {
        loadHeads(
                new String[] {"1", "2"},
                new int[][] {
                    {76, 120, -47, 49, 29, 49, 47, 46, 2},
                    {87, 120, -57, 48, 30, 48, 47, 46, 2}
                }
        );
        String[][] dialogs = new String[11][];
        dialogs[0] = new String[]{"\u600e\u3001\u600e\u4e48\u4f1a\u2026\u2026\u6211\u7adf\u7136\u8f93\u7ed9\u65e0\u540d\u4e4b\u8f88\uff01", "\u6f58 \u51e4", null, null, "0", "3"};
        dialogs[1] = new String[]{"\u4f60\u5927\u7237\u7684\uff01\u8001\u5b50\u884c\u4e0d\u6539\u540d\u5750\u4e0d\u6539\u59d3\u5802\u5802\u6d1b\u9633\u9a91\u90fd\u5c09\u5f90\u7fce\u5f90\u5927\u7237\uff01\u7ed9\u6211\u770b\u6e05\u695a\u4e86\uff0c\u600e\u4e48\u4f1a\u662f\u65e0\u540d\u4e4b\u8f88\uff1f\uff01", "\u5f90 \u7fce", "0", "1", "-1", "1"};
        dialogs[2] = new String[]{"\u5f90\u7fce\uff1f\u6ca1\u542c\u8fc7\u3002\u4f60\u5f53\u6211\u4e09\u5c81\u5c0f\u513f\u554a\uff0c\u9ec4\u5dfe\u519b\u600e\u4e48\u53ef\u80fd\u5f53\u4e0a\u6d1b\u9633\u9a91\u90fd\u5c09\uff01", "\u6f58 \u51e4", null, null, "0", "1"};
        dialogs[3] = new String[]{"\u8fd9\u53eb\u4f2a\u88c5\u61c2\u4e0d\u61c2\uff0c\u8c01\u77e5\u9053\u9047\u5230\u4f60\u8fd9\u4e2a\u534a\u8def\u6740\u51fa\u7684\u5bb6\u4f19\u3002", "\u5f90 \u7fce", "0", "2", "-1", "5"};
        dialogs[4] = new String[]{"\u662f\u4e48\u2026\u2026\u5c0f\u7684\u65e0\u793c\u4e86\uff0c\u5728\u4e0b\u6f58\u51e4\u5b57\u65e0\u53cc\uff0c\u8bf7\u5927\u4eba\u8bb0\u5f97\u5c0f\u7684\u59d3\u540d\uff0c\u4ee5\u540e\u65f6\u5e38\u60f3\u8d77\u4fbf\u662f\u3002", "\u6f58 \u51e4", null, null, "0", "6"};
        dialogs[5] = new String[]{"\u6076\u2026\u2026\u6076\u5fc3\uff0c\u8c01\u8981\u65f6\u5e38\u60f3\u8d77\u4f60\uff01\u770b\u4f60\u4e00\u5e45\u8138\u8f6c\u5934\u90fd\u80fd\u5413\u9000\u767e\u4e07\u96c4\u5e08\u4e86\uff01", "\u5f90 \u7fce", "0", "2", "-1", "5"};
        dialogs[6] = new String[]{"\u591a\u8c22\u5927\u4eba\u5938\u8d5e\uff0c\u5728\u4e0b\u6ca1\u592a\u591a\u4f18\u70b9\uff0c\u5374\u80fd\u88ab\u5927\u4eba\u706b\u773c\u91d1\u775b\u53d1\u73b0\u8fd9\u4e2a\u4f18\u52bf\u3002", "\u6f58 \u51e4", null, null, "0", "0"};
        dialogs[7] = new String[]{"\u6211\u65e0\u8bed\u4e86\u2026\u2026", "\u5f90 \u7fce", "0", "2", "-1", "5"};
        dialogs[8] = new String[]{"\u601d\u60f3\u6709\u591a\u8fdc\uff0c\u4f60\u5c31\u7ed9\u6211\u6eda\u591a\u8fdc\uff01", "\u590f\u4faf\u6676", "1", "1", "-2", "1"};
        dialogs[9] = new String[]{"\u662f\uff0c\u5c0f\u7684\u544a\u9000\uff01", "\u6f58 \u51e4", null, null, "0", "6"};
        dialogs[10] = new String[]{"\u63d0\u793a\uff1a\u5728\u5404\u5927\u6218\u573a\u641c\u7d22\u6211\u65b9\u5b98\u5175\u3002", null, "-1", null, null, null};
        setDialog(dialogs);

        resetView(-552, -513);
        placeWithFrame(1, 706, 672, 5);
        placeWithFrame(2, 739, 672, 5);
    }

    private void updateChapter2(Graphics graphics) {
        switch (stateIndex) {
            case 0:
                drawDialog(graphics);
                if (pageIndex == 10) {
                    stateIndex = 1;
                }
                break;
            case 1:
                if (moveRight(0, 768)) {
                    stateIndex = 2;
                }
                break;
            case 2:
                if (moveUp(0, 483)) {
                    setSpriteVisible(0, false);
                    stateIndex = 3;
                }
                break;
            case 3:
                if (pageIndex == 10) {
                    stateIndex = 4;
                    return;
                }
                drawDialog(graphics);
                break;
            case 4:
                if (overlay.draw(graphics) && drawDialog(graphics)) {
                    game.storyFinished = true;
                }
                break;
        }
    }

    private void initChapter3() {
        loadHeads(
                new String[] {"1", "2"},
                new int[][] {
                    {76, 120, -47, 49, 29, 49, 47, 46, 2},
                    {87, 120, -57, 48, 30, 48, 47, 46, 2}
                }
        );
        String[][] dialogs = new String[15][];
        dialogs[0] = new String[]{"\u54fc\uff0c\u7ad9\u4f4f\uff01\u9ec4\u5dfe\u8d3c\uff01", "\u6f58 \u51e4", null, null, null, null};
        dialogs[1] = new String[]{"\u5443\u2026\u2026\u504f\u504f\u8fd9\u65f6\u5019\u9047\u5230\u2026\u2026", "\u5f90 \u7fce", "0", "2", "-1", "5"};
        dialogs[2] = new String[]{"\u679c\u7136\u542c\u4f60\u7684\u5c31\u6ca1\u597d\u4e8b\uff01", "\u590f\u4faf\u6676", "1", "2", "-2", "5"};
        dialogs[3] = new String[]{"\u53ea\u89c1\u4ece\u8fdc\u5904\u8d70\u6765\u4e00\u540d\u6c49\u519b\u5c0f\u5c06\u3002", null, "-1", null, null, null};
        dialogs[4] = new String[]{"\u7b97\u4f60\u4eec\u4e0d\u5e78\uff0c\u4eca\u65e5\u9047\u5230\u6211\uff0c\u5c31\u662f\u4f60\u4eec\u7684\u6b7b\u671f\u3002", "\u6f58 \u51e4", null, null, "0", "6"};
        dialogs[5] = new String[]{"\u597d\u56a3\u5f20\u2026\u2026", "\u5f90 \u7fce", "0", "2", "-1", "5"};
        dialogs[6] = new String[]{"\u54fc\u54fc\uff0c\u4f60\u53ef\u77e5\u4ece\u524d\u6709\u4e00\u4e2a\u51b7\u8840\u5251\u5ba2\u2026\u2026", "\u6f58 \u51e4", null, null, "0", "0"};
        dialogs[7] = new String[]{"\u600e\u4e48\u8bf4\u8d77\u6545\u4e8b\u6765\u4e86\uff1f", "\u590f\u4faf\u6676", "1", "7", "-2", "5"};
        dialogs[8] = new String[]{"\u4ed6\u7684\u5200\u662f\u51b0\u7684\uff0c\u5251\u662f\u5bd2\u7684\uff0c\u5fc3\u662f\u51c9\u7684\uff0c\u8840\u662f\u51b7\u7684\u3002", "\u6f58 \u51e4", null, null, "0", "6"};
        dialogs[9] = new String[]{"\u9760\uff0c\u90a3\u4e0d\u662f\u6b7b\u4eba\u4e48\uff1f", "\u5f90 \u7fce", "0", "0", "-1", "2"};
        dialogs[10] = new String[]{"\u4f4f\u53e3\uff01\u4f60\u4eec\u9047\u5230\u7684\u5c31\u662f\u66fe\u7ecf\u8eab\u4e3a\u51b7\u8840\u5251\u5ba2\u7684\u6211\uff0c\u60f3\u6d3b\u547d\uff0c\u5c31\u4e56\u4e56\u653e\u4e0b\u6b66\u5668\uff01", "\u6f58 \u51e4", null, null, "0", "1"};
        dialogs[11] = new String[]{"\u6211\u8bf4\u6211\u4e0d\u662f\u9ec4\u5dfe\u519b\u2026\u2026\u4f60\u8fd9\u4e2a\u6b7b\u4eba\u4e5f\u4e0d\u4fe1\u5427\uff1f", "\u5f90 \u7fce", "0", "2", "-1", "5"};
        dialogs[12] = new String[]{"\u54fc\uff01\u7ba1\u4f60\u662f\u8c01\uff0c\u73b0\u5728\u4f60\u60f9\u6012\u6211\u4e86\uff0c\u53ea\u6709\u6b7b\u8def\u4e00\u6761\uff01", "\u6f58 \u51e4", null, null, "0", "1"};
        dialogs[13] = new String[]{"\u5f88\u597d\uff0c\u6211\u4e5f\u770b\u4f60\u4e0d\u723d\u4e86\u3002", "\u5f90 \u7fce", "0", "1", "-1", "1"};
        dialogs[14] = new String[]{"\u5509\uff0c\u771f\u662f\u597d\u6597\u2026\u2026", "\u590f\u4faf\u6676", "1", "2", "-2", "5"};
        setDialog(dialogs);

        resetView(-552, -513);
        placeWithFrame(1, 706, 672, 5);
        placeWithFrame(2, 739, 672, 5);
    }

    private void updateChapter3(Graphics graphics) {
        switch (stateIndex) {
            case 0:
                drawDialog(graphics);
                if (pageIndex == 4) {
                    setSpriteVisible(0, true);
                    stateIndex = 1;
                }
                break;
            case 1:
                if (moveDown(0, 615)) {
                    stateIndex = 2;
                }
                break;
            case 2:
                if (moveLeft(0, 723)) {
                    stateIndex = 3;
                }
                break;
            case 3:
                if (++frameCounter > 4) {
                    placeSprite(0, 723, 615, 4);
                    frameCounter = 0;
                    stateIndex = 4;
                }
                break;
            case 4:
                if (drawDialog(graphics)) {
                    game.storyFinished = true;
                    game.battlePending = true;
                }
                break;
        }
    }

}
