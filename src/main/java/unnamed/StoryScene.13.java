package unnamed;

import javax.microedition.lcdui.Graphics;

public final class StoryScene extends SceneView {
    private int frameCounter;

    private void loadSurroundedScript() {
        loadHeads(new String[]{"1", "3"}, new int[][]{
            {76, 120, -47, 49, 29, 49, 47, 46, 2},
            {64, 112, -46, 37, 18, 37, 45, 46, 2}
        });
        // Rows with only some fields set leave the others null.
        String[][] script = new String[18][];
        script[0] = new String[]{"\u6211\u9760\uff01", "\u5f90 \u7fce", "0", "0", "-1", "2"};
        script[1] = new String[]{"\u654c\u4eba\u52bf\u5927\uff0c\u8d76\u7d27\u79bb\u5f00\u3002", "\u66f9 \u64cd", "1", "2", "-2", "5"};
        script[2] = new String[6];
        script[2][0] = "\u201c\u7ad9\u4f4f\uff01\u201d\u8fdc\u5904\u4f20\u6765\u4e00\u58f0\u66b4\u559d\u3002";
        script[2][2] = "-1";
        script[3] = new String[6];
        script[3][0] = "\u964d\u8005\u53ef\u9976\u4f60\u4e00\u6761\u751f\u8def\uff01";
        script[3][1] = "\u5f20 \u5b9d";
        script[3][4] = "17";
        script[3][5] = "6";
        script[4] = new String[]{"\u64cd\uff01\u53c8\u88ab\u5305\u56f4\u4e86\uff01", "\u5f90 \u7fce", "0", "1", "-1", "1"};
        script[5] = new String[]{"\u6211\u77e5\u9053\uff0c\u62fc\u547d\u6740\u51fa\u53bb\u5c31\u662f\u4e86\uff01", "\u66f9 \u64cd", "1", "4", "-2", "0"};
        script[6] = new String[]{"\u8c01\u8ddf\u4f60\u8bf4\u4e86\uff1f\u6211\u5728\u9a82\u4eba\u3002", "\u5f90 \u7fce", "0", "2", "-1", "5"};
        script[7] = new String[]{"\u5feb\u95ea\u2026\u2026", "\u66f9 \u64cd", "1", "2", "-2", "5"};
        script[8] = new String[6];
        script[8][0] = "\u66f9\u64cd\u773c\u89c1\u9ec4\u5dfe\u519b\u52bf\u5927\uff0c\u5077\u5077\u6458\u6389\u519b\u8854\u6807\u8bb0\u5411\u5916\u51b2\u51fa\u3002\u8def\u8fc7\u5f20\u5b9d\u8eab\u8fb9\u65f6\uff0c\u5f20\u5b9d\u4e5f\u4e0d\u52a0\u963b\u62e6\uff0c\u53ea\u662f\u5927\u58f0\u95ee\u5230\u2026\u2026";
        script[8][2] = "-1";
        script[9] = new String[6];
        script[9][0] = "\u5582\uff01\u4f60\u4eec\u8c01\u662f\u5c06\u9886\uff1f";
        script[9][1] = "\u5f20 \u5b9d";
        script[9][4] = "17";
        script[9][5] = "2";
        script[10] = new String[]{"\u540e\u9762\u90a3\u4e2a\u62ff\u4e4c\u6728\u67aa\u7684\u5c31\u662f\u3002", "\u66f9 \u64cd", "1", "-1", "-2", "6"};
        script[11] = new String[]{"\u6211\u64cd\uff01\u4f60\u4e2b\u8dd1\u4e86\u8fd8\u62ff\u6211\u5f53\u6321\u7bad\u724c\u3002", "\u5f90 \u7fce", "0", "1", "-1", "1"};
        script[12] = new String[6];
        script[12][0] = "\u66f9\u64cd\u77ac\u95f4\u4ece\u5305\u56f4\u5708\u4e2d\u9003\u8131\uff0c\u6b64\u65f6\u53ea\u5269\u4e0b\u5f90\u7fce\u548c\u590f\u4faf\u6676\u3002";
        script[12][2] = "-1";
        script[13] = new String[6];
        script[13][0] = "\u5f20\u5b9d\u5e26\u5175\u6765\u5230\u5f90\u7fce\u8eab\u524d\u3002";
        script[13][2] = "-1";
        script[14] = new String[6];
        script[14][0] = "\u6c49\u5ba4\u8870\u5fae\uff0c\u9ec4\u5929\u5c06\u7acb\uff0c\u82e5\u7acb\u523b\u6295\u964d\u987a\u6211\u9ec4\u5dfe\u519b\u4fbf\u53ef\u9976\u4f60\u4e00\u547d\u3002";
        script[14][1] = "\u5f20 \u5b9d";
        script[14][4] = "17";
        script[14][5] = "6";
        script[15] = new String[]{"\u653e\u5c41\uff01\u770b\u7237\u7237\u7684\u67aa\u6cd5\uff01", "\u5f90 \u7fce", "0", "1", "-1", "1"};
        script[16] = new String[6];
        script[16][0] = "\u4e0a\uff01\u780d\u4e86\u4ed6\u4eec\uff01";
        script[16][1] = "\u5f20 \u5b9d";
        script[16][4] = "17";
        script[16][5] = "6";
        script[17] = new String[6];
        script[17][0] = "\u662f\uff01";
        script[17][1] = "\u9ec4\u5dfe\u519b";
        script[17][4] = "14";
        script[17][5] = "6";
        setDialog(script);
        resetView(-528, -321);
        placeWithFrame(1, 703, 447, 5);
        placeWithFrame(3, 686, 429, 5);
        placeWithFrame(2, 720, 429, 5);
        for (int i = 0; i < 17; i++) {
            setSpriteVisible(i, true);
        }
    }

    private void updateSurroundedScene(Graphics g) {
        switch (stateIndex) {
            case 0:
                drawDialog(g);
                if (pageIndex == 2) {
                    setSpriteVisible(17, true);
                    setSpriteVisible(18, true);
                    setSpriteVisible(19, true);
                    stateIndex = 1;
                    return;
                }
                return;
            case 1:
                frameCounter++;
                if (frameCounter >= 15) {
                    drawDialog(g);
                    if (pageIndex == 3) {
                        stateIndex = 2;
                        frameCounter = 0;
                        return;
                    }
                    return;
                }
                return;
            case 2:
                moveLeft(18, 795);
                moveLeft(19, 795);
                if (moveLeft(17, 774)) {
                    setPartFrame(1, 7);
                    setPartFrame(2, 7);
                    setPartFrame(3, 7);
                    frameCounter++;
                    if (frameCounter == 15) {
                        stateIndex = 3;
                        frameCounter = 0;
                        return;
                    }
                    return;
                }
                return;
            case 3:
                drawDialog(g);
                if (pageIndex == 8) {
                    stateIndex = 4;
                    return;
                }
                return;
            case 4:
                if (moveRightPart(2, 748)) {
                    stateIndex = 5;
                    return;
                }
                return;
            case 5:
                drawDialog(g);
                if (pageIndex == 12) {
                    stateIndex = 6;
                    return;
                }
                return;
            case 6:
                if (GfxUtil.fadeIn(g)) {
                    if (pageIndex == 13) {
                        setPartVisible(2, false);
                        placeSprite(17, 744, 442, 6);
                        placeSprite(18, 765, 412, 6);
                        placeSprite(19, 765, 469, 6);
                        game.session.audio.playSound(2);
                        game.session.audio.playSound(3);
                        game.session.audio.playSound(2, 2);
                        placeWithFrame(1, 703, 456, 7);
                        placeWithFrame(2, 686, 438, 7);
                        stateIndex = 7;
                        return;
                    }
                    drawDialog(g);
                    return;
                }
                return;
            case 7:
                if (GfxUtil.fadeOut(g)) {
                    stateIndex = 8;
                    return;
                }
                return;
            case 8:
                if (drawDialog(g)) {
                    game.storyFinished = true;
                    game.reloadRequested = true;
                    return;
                }
                return;
            default:
                return;
        }
    }

    private void loadEnvoyScript() {
        loadHeads(new String[]{"3"}, new int[][]{
            {64, 112, -46, 37, 18, 37, 45, 46, 2}
        });
        String[][] script = new String[15][];
        script[0] = new String[]{"\u4f7f\u8005\u5927\u4eba\u600e\u4e48\u4f1a\u5728\u8fd9\u91cc\uff1f", "\u66f9 \u64cd", "0", "7", "-1", "4"};
        script[1] = new String[6];
        script[1][0] = "\u6211\u4eec\u88ab\u5927\u80a1\u9ec4\u5dfe\u519b\u4f59\u5b7d\u51b2\u6563\uff0c\u6b63\u5728\u5371\u673a\u65f6\u9047\u5230\u66f9\u90fd\u5c09\u3002";
        script[1][1] = "\u4f7f \u8005";
        script[1][4] = "0";
        script[1][5] = "6";
        script[2] = new String[]{"\u9ec4\u5dfe\u4f59\u5b7d\uff1f\u96be\u9053\u671d\u5ef7\u5df2\u7ecf\u80dc\u5229\u4e86\uff1f", "\u66f9 \u64cd", "0", "7", "-1", "4"};
        script[3] = new String[6];
        script[3][0] = "\u662f\uff0c\u636e\u62a5\u9ec4\u5dfe\u519b\u9996\u9886\u5f20\u89d2\u5df2\u7ecf\u75c5\u6b7b\uff0c\u5f20\u6881\u4e5f\u5df2\u88ab\u9635\u524d\u65a9\u6740\uff0c\u5269\u4e0b\u5f20\u5b9d\u7b49\u9ec4\u5dfe\u4f59\u5b7d\u6b63\u7531\u5404\u8def\u8bf8\u4faf\u5927\u529b\u8ffd\u6355\u3002";
        script[3][1] = "\u4f7f \u8005";
        script[3][4] = "0";
        script[3][5] = "6";
        script[4] = new String[]{"\u7adf\u6709\u6b64\u4e8b\uff1f\uff01", "\u66f9 \u64cd", "0", "0", "-1", "2"};
        script[5] = new String[6];
        script[5][0] = "\u55ef\uff0c\u53ea\u8981\u62ff\u4e0b\u5f20\u5b9d\u5c31\u53ef\u4ee5\u83b7\u5f97\u8d4f\u91d1\u4e07\u4e24\uff0c\u66f9\u90fd\u5c09\u53ef\u522b\u653e\u8fc7\u8fd9\u6b21\u673a\u4f1a\u3002";
        script[5][1] = "\u4f7f \u8005";
        script[5][4] = "0";
        script[5][5] = "6";
        script[6] = new String[]{"\u4e07\u2026\u2026\u4e07\u4e24\uff1f\uff01\u662f\u771f\u91d1\u5417\uff1f", "\u66f9 \u64cd", "0", "6", "-1", "0"};
        script[7] = new String[6];
        script[7][0] = "\u5475\u5475\uff0c\u5341\u8db3\u771f\u91d1\u3002";
        script[7][1] = "\u4f7f \u8005";
        script[7][4] = "0";
        script[7][5] = "0";
        script[8] = new String[]{"\u54fc\uff0c\u8fd9\u5c31\u6740\u56de\u53bb\uff0c\u4f7f\u8005\u5927\u4eba\u60a8\u4e3a\u4e86\u5b89\u5168\u8d77\u89c1\u8fd8\u662f\u5feb\u56de\u5427\uff0c\u8fd9\u5bc6\u4ee4\u7531\u6211\u4f20\u8fbe\u8bf8\u4faf\u5c31\u662f\u3002", "\u66f9 \u64cd", "0", "-1", "-1", "6"};
        script[9] = new String[6];
        script[9][0] = "\u65e2\u7136\u5982\u6b64\uff0c\u8bf7\u66f9\u90fd\u5c09\u4ee3\u52b3\u4e86\uff0c\u544a\u8f9e\u3002";
        script[9][1] = "\u4f7f \u8005";
        script[9][4] = "0";
        script[9][5] = "6";
        script[10] = new String[6];
        script[10][0] = "\u4f7f\u8005\u8bf4\u5b8c\u5c31\u9a6c\u4e0a\u79bb\u5f00\u4e86\u8fd9\u4e2a\u5f81\u6218\u4e4b\u5730\u3002";
        script[10][2] = "-1";
        script[11] = new String[]{"\u54fc\u54fc\uff0c\u5c82\u80fd\u8ba9\u5176\u4ed6\u4eba\u77e5\u9053\u6b64\u4e8b\uff0c\u8fd9\u6b21\u4e00\u5b9a\u8981\u7531\u6211\u4eb2\u624b\u62ff\u4e0b\u5f20\u5b9d\u3002", "\u66f9 \u64cd", "0", "4", "-1", "0"};
        script[12] = new String[6];
        script[12][0] = "\u8fdc\u5904\u9690\u9690\u4f20\u6765\u5175\u5203\u4ea4\u63a5\u4e4b\u58f0\uff0c\u770b\u6765\u7fbd\u6797\u519b\u4ecd\u548c\u9ec4\u5dfe\u519b\u594b\u6218\u4e0d\u4f11\u3002";
        script[12][2] = "-1";
        script[13] = new String[]{"\u5f97\u5148\u6551\u4e0b\u6218\u573a\u4e0a\u90a3\u4e9b\u58eb\u5175\u624d\u884c\uff0c\u884c\u52a8\u5f97\u5feb\u70b9\u4e86\u3002", "\u66f9 \u64cd", "0", "2", "-1", "5"};
        script[14] = new String[6];
        script[14][0] = "\u63d0\u793a\uff1a\u56de\u6218\u573a\u6551\u4e0b\u4e0e\u9ec4\u5dfe\u519b\u82e6\u6218\u7684\u58eb\u5175\u4eec\u3002";
        script[14][2] = "-1";
        setDialog(script);
        resetView(-474, -21);
        placeWithFrame(1, 627, 144, 4);
        for (int i = 0; i < 5; i++) {
            setSpriteVisible(i, true);
        }
    }

    private void updateEnvoyScene(Graphics g) {
        switch (stateIndex) {
            case 0:
                drawDialog(g);
                if (pageIndex == 10) {
                    stateIndex = 1;
                    return;
                }
                return;
            case 1:
                if (GfxUtil.fadeIn(g)) {
                    if (pageIndex == 11) {
                        setSpriteVisible(0, false);
                        setPartFrame(1, 5);
                        stateIndex = 2;
                        return;
                    }
                    drawDialog(g);
                    return;
                }
                return;
            case 2:
                if (GfxUtil.fadeOut(g)) {
                    stateIndex = 3;
                    return;
                }
                return;
            case 3:
                drawDialog(g);
                if (pageIndex == 14) {
                    stateIndex = 4;
                    return;
                }
                return;
            case 4:
                if (GfxUtil.fadeIn(g)) {
                    if (drawDialog(g)) {
                        game.storyFinished = true;
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    private void loadCaoAmbushScript() {
        game.session.audio.playSound(2);
        game.session.audio.playSound(1, 1);
        loadHeads(new String[]{"3"}, new int[][]{
            {64, 112, -46, 37, 18, 37, 45, 46, 2}
        });
        String[][] script = new String[9][];
        script[0] = new String[]{"\u671d\u5ef7\u7684\u4f7f\u8005\u600e\u4e48\u4f1a\u5728\u8fd9\u91cc\uff1f", "\u66f9 \u64cd", "0", "7", "-1", "4"};
        script[1] = new String[6];
        script[1][0] = "\u66f9\u90fd\u5c09\u5feb\u6765\u6551\u6211\uff01\u6211\u6709\u5bc6\u4ee4\u4f20\u8fbe\u8bf8\u4f4d\u5c06\u519b\u3002";
        script[1][1] = "\u4f7f \u8005";
        script[1][4] = "0";
        script[1][5] = "2";
        script[2] = new String[]{"\u5927\u80c6\u9006\u8d3c\uff0c\u8fd8\u4e0d\u5feb\u5feb\u9000\u4e0b\uff01", "\u66f9 \u64cd", "0", "1", "-1", "1"};
        script[3] = new String[6];
        script[3][0] = "\u53ea\u6709\u4e00\u4e2a\u4eba\u4e5f\u6562\u5728\u6211\u4eec\u9762\u524d\u56a3\u5f20\uff1f";
        script[3][1] = "\u9ec4\u5dfe\u519b";
        script[3][4] = "2";
        script[3][5] = "1";
        script[4] = new String[6];
        script[4][0] = "\u5e72\u6389\u4ed6\uff01";
        script[4][1] = "\u9ec4\u5dfe\u519b";
        script[4][4] = "1";
        script[4][5] = "6";
        script[5] = new String[]{"\u5475\u5475\uff0c\u8c01\u8bf4\u53ea\u6709\u6211\u4e00\u4e2a\u4e86\uff0c\u5927\u4f19\u4eec\u51fa\u6765\uff01", "\u66f9 \u64cd", "0", "4", "-1", "0"};
        script[6] = new String[6];
        script[6][0] = "\u53ea\u89c1\u51e0\u540d\u6c49\u519b\u58eb\u5175\u77ac\u95f4\u4ece\u66f9\u64cd\u80cc\u540e\u95ea\u51fa\u3002";
        script[6][2] = "-1";
        script[7] = new String[6];
        script[7][0] = "\u4ec0\u4e48\uff01";
        script[7][1] = "\u9ec4\u5dfe\u519b";
        script[7][4] = "1";
        script[7][5] = "2";
        script[8] = new String[]{"\u770b\u5251\uff01", "\u66f9 \u64cd", "0", "1", "-1", "1"};
        setDialog(script);
        resetView(-474, -42);
        placeWithFrame(1, 627, 102, 4);
        for (int i = 0; i < 5; i++) {
            setSpriteVisible(i, true);
        }
        createCursor();
    }

    private void updateCaoAmbushScene(Graphics g) {
        int i = stateIndex;
        if (i == 10) {
            if (drawDialog(g)) {
                game.storyFinished = true;
                game.reloadRequested = true;
                return;
            }
            return;
        }
        switch (i) {
            case -6:
                if (updateCursor(8)) {
                    stateIndex = 10;
                    return;
                }
                return;
            case -5:
                if (updateCursor(7)) {
                    stateIndex = -6;
                    return;
                }
                return;
            case -4:
                if (updateCursor(6)) {
                    stateIndex = -5;
                    return;
                }
                return;
            case 0:
                drawDialog(g);
                if (pageIndex == 3) {
                    placeSprite(1, 627, 186, 5);
                    placeSprite(2, 600, 218, 5);
                    placeSprite(4, 654, 218, 5);
                    stateIndex = 1;
                    return;
                }
                return;
            case 1:
                drawDialog(g);
                if (pageIndex == 5) {
                    stateIndex = 2;
                    return;
                }
                return;
            case 2:
                if (moveDownPart(1, 144)) {
                    stateIndex = 3;
                    return;
                }
                return;
            case 3:
                drawDialog(g);
                if (pageIndex == 6) {
                    stateIndex = 4;
                    return;
                }
                return;
            case 4:
                if (updateCursor(5)) {
                    stateIndex = -4;
                    return;
                }
                return;
            default:
                return;
        }
    }

    private void loadBattlefieldScript() {
        loadHeads(new String[]{"1", "3"}, new int[][]{
            {76, 120, -47, 49, 29, 49, 47, 46, 2},
            {64, 112, -46, 37, 18, 37, 45, 46, 2}
        });
        String[][] script = new String[5][];
        script[0] = new String[]{"\u6c49\u519b\u548c\u9ec4\u5dfe\u519b\u5df2\u7ecf\u8fdb\u5165\u6df7\u6218\u72b6\u6001\u4e86\uff0c\u6211\u4eec\u5f97\u8d76\u7d27\u52a0\u5165\u6218\u6597\u3002", "\u66f9 \u64cd", "1", "-1", "-2", "6"};
        script[1] = new String[]{"\u6655\u4e86\uff0c\u8fd9\u7247\u6218\u573a\u8fd9\u4e48\u5927\uff0c\u5230\u54ea\u53bb\u627e\u81ea\u5df1\u4eba\u3002", "\u5f90 \u7fce", "0", "3", "-1", "3"};
        script[2] = new String[]{"\u8d8a\u5f80\u6df1\u5165\u9047\u5230\u4eba\u7684\u673a\u4f1a\u8d8a\u5927\uff0c\u53bb\u627e\u5c31\u662f\u4e86\uff0c\u4f46\u9047\u5230\u654c\u4eba\u7684\u673a\u4f1a\u6050\u6015\u4e5f\u662f\u4e00\u6837\u3002", "\u66f9 \u64cd", "1", "2", "-2", "5"};
        script[3] = new String[]{"\u6ca1\u529e\u6cd5\uff0c\u53ea\u597d\u4e71\u649e\u4e86\uff0c\u4f46\u613f\u522b\u78b0\u4e0a\u654c\u4eba\u5927\u519b\u3002", "\u5f90 \u7fce", "0", "7", "-1", "3"};
        script[4] = new String[6];
        script[4][0] = "\u63d0\u793a\uff1a\u8fdb\u5165\u5de8\u9e7f\u6218\u573a\u3002";
        script[4][2] = "-1";
        setDialog(script);
        resetView(-258, -399);
        placeWithFrame(1, 411, 489, 4);
        placeWithFrame(3, 390, 522, 5);
        placeWithFrame(2, 434, 522, 5);
        for (int i = 0; i < 5; i++) {
            setSpriteVisible(i, true);
        }
    }

    private void updateBattlefieldScene(Graphics g) {
        switch (stateIndex) {
            case 0:
                drawDialog(g);
                if (pageIndex == 4) {
                    stateIndex = 1;
                    return;
                }
                return;
            case 1:
                if (GfxUtil.fadeIn(g) && drawDialog(g)) {
                    game.storyFinished = true;
                    return;
                }
                return;
            default:
                return;
        }
    }
}
