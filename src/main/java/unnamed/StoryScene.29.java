package unnamed;

import javax.microedition.lcdui.Graphics;

public final class StoryScene extends SceneView {

    private void initIntro() {
        loadHeads(new String[]{"1", "3"}, new int[][]{
            {76, 120, -47, 49, 29, 49, 47, 46, 2}, {64, 112, -46, 37, 18, 37, 45, 46, 2}
        });
        String[][] act = new String[38][];
        act[0] = new String[]{
            "\u7384\u53d4\uff01\u60a8\u600e\u4e48\u5728\u8fd9\uff1f", "\u66f9 \u64cd", "1", "0", "-2",
            "2"
        };
        act[1] = new String[]{
            "\u963f\u7792\u54c7\uff01\u5927\u4e8b\u4e0d\u597d\u4e86\u554a\uff01", "\u590f\u4faf\u7384", null, null,
            "3", "2"
        };
        act[2] = new String[]{
            "\u60a8\u4e3a\u4f55\u5982\u6b64\u6fc0\u52a8\uff1f", "\u66f9 \u64cd", "1", "7", "-2", "4"
        };
        act[3] = new String[]{
            "\u5c0f\u5973\u6676\u513f\u521a\u624d\u548c\u6211\u53bb\u4e70\u9992\u5934\u65f6\uff0c\u65e0\u610f\u4e2d\u53d1\u73b0\u4e00\u4e2a\u884c\u8e2a\u8be1\u79d8\u7684\u4eba\u3002\u6211\u529d\u8fc7\u5979\uff0c\u4f46\u5979\u6267\u610f\u8ddf\u8e2a\u90a3\u4eba\u53bb\u5077\u542c\u4ed6\u548c\u4e00\u4f19\u6076\u8d3c\u7684\u5bf9\u8bdd\uff0c\u7ed3\u679c\u88ab\u53d1\u73b0\u6293\u8d70\u4e86\u3002",
            "\u590f\u4faf\u7384", null, null, "3", "3"
        };
        act[4] = new String[]{
            "\u5565\uff01\u6676\u59b9\u88ab\u6076\u8d3c\u6293\u8d70\u4e86\uff1f\u4f60\u770b\u89c1\u4e86\u4e3a\u4ec0\u4e48\u4e0d\u53bb\u6551\u5979\uff1f\u4f60\u91cd\u7537\u8f7b\u5973\u662f\u5427\uff1f",
            "\u5f90 \u7fce", "0", "0", "-1", "2"
        };
        act[5] = new String[]{
            "\u6211\u60f3\u6551\u4e5f\u6551\u4e0d\u4e86\u554a\uff0c\u8001\u673d\u4e00\u4ecb\u5355\u8584\u4e4b\u8eaf\uff0c\u8ddf\u4ed6\u4eec\u6253\u4e5f\u662f\u6709\u53bb\u65e0\u56de\u554a\u3002",
            "\u590f\u4faf\u7384", null, null, "3", "6"
        };
        act[6] = new String[]{
            "\u4f60\u4e0d\u4f1a\u53eb\u554a\uff01", "\u5f90 \u7fce", "0", "2", "-1", "6"
        };
        act[7] = new String[]{
            "\u53eb\u4ec0\u4e48\u53eb\uff0c\u5468\u56f4\u5168\u4e00\u5e2e\u770b\u70ed\u95f9\u7684\u4eba\uff0c\u53eb\u7834\u55d3\u5b50\u4e5f\u6ca1\u4eba\u4f1a\u6765\u5e2e\u6211\u3002",
            "\u590f\u4faf\u7384", null, null, "3", "1"
        };
        act[8] = new String[]{
            "\u6211\u9760\uff01\u4e16\u98ce\u65e5\u4e0b\u6210\u8fd9\u6837\u4e86\u3002\u8fde\u4e2a\u82f1\u96c4\u6551\u7f8e\u7684\u6c49\u5b50\u90fd\u6ca1\u6709\uff1f",
            "\u5f90 \u7fce", "0", "1", "-1", "1"
        };
        act[9] = new String[]{
            "\u7384\u53d4\u5feb\u544a\u8bc9\u6211\uff0c\u90a3\u7fa4\u4eba\u662f\u4ec0\u4e48\u6837\u5b50\uff1f", "\u66f9 \u64cd", "1",
            "-1", "-2", "2"
        };
        act[10] = new String[]{
            "\u6676\u513f\u8ddf\u8e2a\u7684\u90a3\u4e2a\u7a7f\u9ec4\u8863\uff0c\u5269\u4e0b\u7684\u4eba\u9664\u4e86\u4e00\u4e2a\u7a7f\u9ec4\u8863\u5e26\u9ec4\u5dfe\u5916\u5176\u4ed6\u7684\u5168\u7a7f\u9752\u8863\u3002",
            "\u590f\u4faf\u7384", null, null, "3", "6"
        };
        act[11] = new String[]{
            "\u8fd9\u7b97\u5565\uff1f\u6ee1\u57ce\u90fd\u53ef\u4ee5\u627e\u5230\u7a7f\u9ec4\u8863\u548c\u9752\u8863\u7684\uff01",
            "\u5f90 \u7fce", "0", "2", "-1", "3"
        };
        act[12] = new String[]{
            "\u9664\u6b64\u4e4b\u5916\u518d\u60f3\u4e0d\u51fa\u6765\u5565\u4e86\u554a\u3002", "\u590f\u4faf\u7384", null,
            null, "3", "6"
        };
        act[13] = new String[]{
            "\u7b49\u7b49\uff0c\u82e5\u662f\u7a7f\u9752\u8863\uff0c\u90a3\u80af\u5b9a\u662f\u6700\u8fd1\u6d1b\u9633\u57ce\u5916\u9ed1\u98ce\u5be8\u51fa\u73b0\u7684\u90a3\u7fa4\u5c71\u8d3c\u3002",
            "\u66f9 \u64cd", "1", "7", "-2", "2"
        };
        act[14] = new String[]{
            "\u6676\u513f\u5c31\u662f\u88ab\u90a3\u7fa4\u4eba\u6293\u8d70\u7684\uff0c\u963f\u7792\u4f60\u5feb\u5e2e\u6211\u6551\u56de\u5979\u5427\u3002",
            "\u590f\u4faf\u7384", null, null, "3", "6"
        };
        act[15] = new String[]{
            "\u653e\u5fc3\uff0c\u6211\u4eec\u6b63\u51c6\u5907\u53bb\u6b7c\u706d\u8fd9\u7fa4\u5c71\u8d3c\u3002", "\u66f9 \u64cd",
            "1", "4", "-2", "0"
        };
        act[16] = new String[]{
            "\u5feb\u8d70\u5427\uff0c\u5b5f\u5fb7\uff0c\u591a\u5446\u4e00\u523b\u6676\u59b9\u5c31\u591a\u4e00\u5206\u51f6\u9669\u3002",
            "\u5f90 \u7fce", "0", "-1", "-1", "6"
        };
        act[17] = new String[]{
            "\u6162\u7740\uff0c\u4f60\u4eec\u4e24\u4eba\u4ec0\u4e48\u90fd\u4e0d\u51c6\u5907\u5c31\u53bb\uff0c\u591a\u5371\u9669\u554a\uff01",
            "\u590f\u4faf\u7384", null, null, "3", "2"
        };
        act[18] = new String[]{
            "\u54e6\uff1f\u7384\u53d4\u6709\u4f55\u6307\u6559\uff1f", "\u66f9 \u64cd", "1", "7", "-2", "4"
        };
        act[19] = new String[]{
            "\u6211\u770b\u4f60\u4eec\u4e8c\u4eba\u9aa8\u9abc\u6e05\u5947\uff0c\u4e00\u8868\u4eba\u624d\uff0c\u6709\u9f3b\u5b50\u6709\u773c\u2026\u2026",
            "\u590f\u4faf\u7384", null, null, "3", "6"
        };
        act[20] = new String[]{
            "\u5443\u2026\u2026\u6ca1\u9f3b\u5b50\u6ca1\u773c\u775b\u7684\u662f\u897f\u74dc\uff01", "\u5f90 \u7fce",
            "0", "2", "-1", "5"
        };
        act[21] = new String[]{
            "\u2026\u2026\u6211\u662f\u8bf4\uff0c\u5728\u8001\u592b\u7ec6\u5fc3\u89c2\u5bdf\u4e4b\u4e0b\uff0c\u53d1\u73b0\u4f60\u4eec\u4e8c\u4eba\u662f\u96be\u5f97\u4e00\u9047\u7684\u3001\u4e07\u4e2d\u65e0\u4e00\u7684\u7ec3\u6b66\u5947\u624d\u3002",
            "\u590f\u4faf\u7384", null, null, "3", "6"
        };
        act[22] = new String[]{
            "\u54e6\uff1f\u7384\u53d4\u4f60\u770b\u51fa\u6765\u5566\uff01", "\u5f90 \u7fce", "0", "4",
            "-1", "0"
        };
        act[23] = new String[]{
            "\u5f90\u7fce\uff0c\u522b\u5f97\u610f\u5fd8\u5f62\uff0c\u8981\u8c26\u865a\uff0c\u8981\u4f4e\u8c03\uff01\u7384\u53d4\uff0c\u6211\u4eec\u9876\u591a\u5c31\u662f\u767e\u4e2d\u65e0\u4e00\u800c\u5df2\uff0c\u6ca1\u6709\u4f60\u8bf4\u7684\u90a3\u4e48\u5389\u5bb3\u7684\uff01",
            "\u66f9 \u64cd", "1", "-1", "-2", "2"
        };
        act[24] = new String[]{
            "\u54b3\u54b3\u2026\u2026\u55ef\uff0c\u521a\u597d\u6211\u8fd9\u91cc\u6709\u4e24\u672c\u6b66\u529f\u79d8\u7c4d\uff0c\u60f3\u6765\u5e94\u8be5\u975e\u5e38\u9002\u5408\u4f60\u4eec\uff0c\u5c31\u534a\u5356\u534a\u9001\u4e00\u5343\u4e24\u5356\u7ed9\u4f60\u4eec\u597d\u4e86\uff01",
            "\u590f\u4faf\u7384", null, null, "3", "0"
        };
        act[25] = new String[]{
            "\u2026\u2026\u4f60\u600e\u4e48\u4e0d\u53bb\u62a2\uff1f", "\u5f90 \u7fce", "0", "0", "-1", "2"
        };
        act[26] = new String[]{
            "\u5f90\u7fce\uff0c\u522b\u6ca1\u5927\u6ca1\u5c0f\u7684\uff01\u8d70\uff0c\u6211\u5148\u5e26\u4f60\u53bb\u5b66\u5b66\u5982\u4f55\u5c0a\u8001\u7231\u5e7c\uff01\u60f3\u6765\u6676\u59b9\u5979\u5982\u82b1\u4f3c\u7389\uff0c\u4e00\u65f6\u534a\u4f1a\u90a3\u4e9b\u52ab\u532a\u4eec\u5e94\u8be5\u820d\u4e0d\u5f97\u52a8\u624b\u7684\uff01",
            "\u66f9 \u64cd", "1", "4", "-2", "0"
        };
        act[27] = new String[]{
            "\u6162\uff01\u8fd9\u4e66\u53ea\u8981\u4e94\u767e\u4e24\u5c31\u884c\u4e86\u3002", "\u590f\u4faf\u7384", null, null,
            "3", "2"
        };
        act[28] = new String[]{
            "\u963f\u7792\uff0c\u4f60\u8bf4\u7684\u5bf9\uff0c\u54b1\u4eec\u8fd8\u662f\u5148\u53bb\u591a\u51c6\u5907\u51c6\u5907\u5427\uff0c\u60f3\u60f3\u6676\u59b9\u7684\u8eab\u6750\u90a3\u4e48\u597d\uff0c\u4e00\u5b9a\u4e0d\u4f1a\u5403\u4e8f\u7684\u3002",
            "\u5f90 \u7fce", "0", "-1", "-1", "6"
        };
        act[29] = new String[]{
            "\u597d\u4e86\u597d\u4e86\uff0c\u8fd9\u4e66\u9001\u7ed9\u4f60\u4eec\uff0c\u5c31\u5f53\u505a\u4f60\u4eec\u7684\u51fa\u573a\u8d39\u597d\u4e86\uff01\u4e0d\u8fc7\u8981\u5207\u8bb0\uff0c\u4e0d\u540c\u7684\u4e66\u7c4d\u5bf9\u5e94\u4e0d\u540c\u7684\u4eba\u7269\u3002\u4f8b\u5982\u8fd9\u672c\u300a\u9738\u738b\u67aa\u6cd5\u300b\u5c31\u53ea\u6709\u5f90\u7fce\u80fd\u591f\u5b66\u4e60\uff0c\u800c\u300a\u4e7e\u5143\u5251\u8c31\u300b\u5219\u53ea\u9002\u5408\u963f\u7792\u5b66\u4e60\u3002",
            "\u590f\u4faf\u7384", null, null, "3", "5"
        };
        act[30] = new String[]{
            "\u63d0\u793a\uff1a\u83b7\u5f97\u300a\u9738\u738b\u67aa\u6cd5\u300b\u3001\u300a\u4e7e\u5143\u5251\u8c31\u300b\u3002",
            null, "-1", null, null, null
        };
        act[31] = new String[]{
            "\u5f90\u7fce\uff0c\u8fd8\u662f\u6676\u59b9\u7684\u540d\u8282\u8981\u7d27\uff0c\u522b\u51c6\u5907\u4e86\uff0c\u54b1\u4eec\u5feb\u52a8\u8eab\u5427\uff01",
            "\u66f9 \u64cd", "1", "4", "-2", "0"
        };
        act[32] = new String[]{
            "\u55ef\uff01", "\u5f90 \u7fce", "0", "-1", "-1", "6"
        };
        act[33] = new String[]{
            "\u63d0\u793a\uff1a\u606d\u559c\u60a8\u5f00\u542f\u4e66\u7c4d\u7cfb\u7edf\uff0c\u5728\u6e38\u620f\u4e2d\u60a8\u53ef\u4ee5\u83b7\u5f97\u5404\u79cd\u73cd\u8d35\u7684\u4e66\u7c4d\uff0c\u5b66\u4e60\u4e66\u7c4d\u80fd\u591f\u4e60\u5f97\u5f88\u591a\u975e\u5e38\u725b\u63b0\u7684\u5f3a\u529b\u6280\u80fd\u54e6\uff01",
            null, "-1", null, null, null
        };
        act[34] = new String[]{
            "\u6765\u4eba\u554a\uff01", "\u66f9 \u64cd", "1", "-1", "-2", "2"
        };
        act[35] = new String[]{
            "\u7acb\u523b\u4f20\u4ee4\u5168\u519b\uff0c\u53bb\u6b7c\u706d\u9ed1\u98ce\u5be8\uff01", "\u66f9 \u64cd", "1",
            "-1", "-2", "6"
        };
        act[36] = new String[]{
            "\u662f\uff01", "\u6b66 \u5c06", null, null, "0", "6"
        };
        act[37] = new String[]{
            "\u63d0\u793a\uff1a\u53bb\u9ed1\u98ce\u5be8\u6551\u590f\u4faf\u6676\u3002", null, "-1", null, null, null
        };
        setDialog(act);
        resetView(-6, 0);
        placeWithFrame(1, 153, 183, 5);
        placeWithFrame(2, 189, 183, 5);
        setSpriteVisible(0, false);
        setSpriteVisible(1, false);
        setSpriteVisible(2, false);
        BgMusic.playTrack(0, 0);
        BgMusic.playTrack(1, 14);
    }

    private void runIntro(Graphics g) {
        switch (stateIndex) {
            case 0:
                moveUpPart(1, 118);
                if (moveUpPart(2, 118)) {
                    stateIndex = 1;
                    return;
                }
                break;
            case 1:
                drawDialog(g);
                if (pageIndex == 34) {
                    stateIndex = 2;
                    return;
                }
                break;
            case 2:
                setPartFrame(1, 4);
                setPartFrame(2, 4);
                stateIndex = 3;
                return;
            case 3:
                drawDialog(g);
                if (pageIndex == 35) {
                    for (int i = 0; i < 3; i++) {
                        setSpriteVisible(i, true);
                    }
                    stateIndex = 4;
                    return;
                }
                break;
            case 4:
                moveUp(0, 160);
                moveUp(1, 187);
                if (moveUp(2, 187)) {
                    stateIndex = 5;
                    return;
                }
                break;
            case 5:
                drawDialog(g);
                if (pageIndex == 37) {
                    stateIndex = 6;
                    return;
                }
                break;
            case 6:
                moveDown(1, 273);
                if (moveDown(2, 273)) {
                    setSpriteVisible(1, false);
                    setSpriteVisible(2, false);
                }
                if (moveDown(0, 276)) {
                    setSpriteVisible(0, false);
                    stateIndex = 7;
                    return;
                }
                break;
            case 7:
                if (pageIndex == 37) {
                    stateIndex = 8;
                    GameMain.game.label = true;
                    return;
                }
                drawDialog(g);
                return;
            case 8:
                if (Animator.advance(g) && drawDialog(g)) {
                    GameMain.sceneGroup.slots[0].actor.needsRedraw = true;
                    GameMain.inputPending = true;
                }
                break;
        }
    }

    private void initGate() {
        loadHeads(new String[]{"1", "3"}, new int[][]{
            {76, 120, -47, 49, 29, 49, 47, 46, 2}, {64, 112, -46, 37, 18, 37, 45, 46, 2}
        });
        String[][] act = new String[7][];
        act[0] = new String[]{
            "\u90fd\u3001\u90fd\u5c09\u5927\u4eba\uff0c\u4e0d\u597d\u4e86\uff01", "\u58eb \u5175", null, null,
            "0", "2"
        };
        act[1] = new String[]{
            "\u4ec0\u4e48\u4e8b\u5982\u6b64\u614c\u5f20\uff1f", "\u66f9 \u64cd", "1", "-1", "-2", "4"
        };
        act[2] = new String[]{
            "\u60a8\u66fe\u4e25\u4ee4\u6211\u4eec\u7981\u6b62\u4efb\u4f55\u4eba\u9a91\u9a6c\u5f00\u8f66\u5165\u57ce\uff0c\u4f46\u662f\u5bab\u4e2d\u8e47\u7855\u516c\u516c\u7684\u53d4\u53d4\u4e0d\u542c\u547d\u4ee4\u786c\u95ef\u57ce\u95e8\u88ab\u6211\u4eec\u62e6\u4e0b\uff0c\u5374\u88ab\u4ed6\u7684\u624b\u4e0b\u6bb4\u6253\u4e86\u4e00\u987f\uff0c\u5e76\u8981\u90fd\u5c09\u5927\u4eba\u60a8\u4eb2\u81ea\u53bb\u57ce\u95e8\u8c22\u7f6a\u3002",
            "\u58eb \u5175", null, null, "0", "6"
        };
        act[3] = new String[]{
            "\u7adf\u6709\u6b64\u4e8b\uff01", "\u66f9 \u64cd", "1", "1", "-2", "2"
        };
        act[4] = new String[]{
            "\u54c7\u2026\u2026\u90a3\u5bb6\u4f19\u60e8\u4e86\u2026\u2026", "\u5f90 \u7fce", "0", "4", "-1", "0"
        };
        act[5] = new String[]{
            "\u8d70\uff0c\u548c\u6211\u53bb\u89c1\u8bc6\u90a3\u4e0d\u8981\u547d\u7684\u5bb6\u4f19\uff01", "\u66f9 \u64cd",
            "1", "1", "-2", "1"
        };
        act[6] = new String[]{
            "\u63d0\u793a\uff1a\u53bb\u6d1b\u9633\u57ce\u95e8\u3002", null, "-1", null, null, null
        };
        setDialog(act);
        resetView(0, -105);
        placeWithFrame(1, 102, 216, 4);
        placeWithFrame(2, 132, 216, 4);
        setSpriteVisible(0, true);
    }

    private void runGate(Graphics g) {
        switch (stateIndex) {
            case 0:
                if (moveUp(0, 252)) {
                    stateIndex = 1;
                    return;
                }
                break;
            case 1:
                drawDialog(g);
                if (pageIndex == 6) {
                    stateIndex = 2;
                    return;
                }
                break;
            case 2:
                if (Animator.advance(g) && drawDialog(g)) {
                    GameMain.inputPending = true;
                }
                break;
        }
    }

}
