package unnamed;

import javax.microedition.lcdui.Graphics;

public final class StoryScene extends SceneBase {

    // Sets up the first scene of this chapter: portraits, dialogue lines, view, actor positions and music tracks.
    private void initStage1() {
        loadHeads(new String[] { "1", "2", "3" }, new int[][] {{0x4c, 0x78, 0xffffffd1, 0x31, 0x1d, 0x31, 0x2f, 0x2e, 2}, {0x57, 0x78, 0xffffffc7, 0x30, 0x1e, 0x30, 0x2f, 0x2e, 2}, {0x40, 0x70, 0xffffffd2, 0x25, 0x12, 0x25, 0x2d, 0x2e, 2}});
        String s = "\u4e0e\u6b64\u540c\u65f6\uff0c\u5f90\u7fce\u7b49\u4eba\u8d76\u5230\u4e86\u6c49\u6c34\u519b\u8425\u3002";
        String as[][] = new String[20][];
        as[0] = new String[] {
            s, null, "-1", null, null, null
        };
        as[1] = new String[] {
            "\u5b9b\u57ce\u4e2d\u654c\u4eba\u6570\u91cf\u4f17\u591a\uff0c\u800c\u4e14\u6709\u5c71\u6c34\u7684\u5730\u5229\uff0c\u5f88\u96be\u653b\u9677\u3002\u5b5f\u5fb7\u4f60\u6709\u4f55\u826f\u7b56\uff1f", "\u6731 \u5101", null, null, "100", "4"
        };
        as[2] = new String[] {
            "\u654c\u4eba\u4e3b\u529b\u90fd\u9760\u8fd1\u6def\u6c34\u8fd9\u8fb9\uff0c\u5982\u679c\u80fd\u7ffb\u8fc7\u5c71\u4ece\u80cc\u540e\u653b\u51fb\uff0c\u7b49\u4e3b\u529b\u56de\u63f4\u6df7\u4e71\u4e4b\u65f6\u518d\u8fc7\u6cb3\u5939\u51fb\uff0c\u4e00\u5b9a\u80fd\u4e00\u4e3e\u51fb\u7834\u654c\u4eba\u3002", "\u66f9 \u64cd", "2", "4", "-2", "0"
        };
        as[3] = new String[] {
            "\u4f46\u662f\u4f60\u8981\u5982\u4f55\u624d\u80fd\u8d8a\u8fc7\u9ad8\u5c71\u5462\uff1f", "\u6731 \u5101", null, null, "100", "4"
        };
        as[4] = new String[] {
            "\u5728\u4e0b\u5e74\u5c11\u65f6\u66fe\u548c\u670b\u53cb\u6e38\u5386\u8fc7\u5b9b\u57ce\u5468\u5c71\uff0c\u77e5\u9053\u6709\u4e00\u4e2a\u6d1e\u7a74\u79d8\u9053\u53ef\u76f4\u901a\u5b9b\u57ce\u5916\u3002", "\u66f9 \u64cd", "2", "-1", "-2", "6"
        };
        as[5] = new String[] {
            "\u771f\u7684\uff1f\u90a3\u4f60\u7acb\u523b\u5e26\u4eba\u4ece\u79d8\u9053\u8fdb\u653b\u654c\u4eba\uff0c\u653e\u706b\u4e3a\u53f7\uff0c\u6211\u4e00\u89c1\u654c\u4eba\u5175\u52a8\u5c31\u7acb\u523b\u6e21\u6cb3\u653b\u51fb\u3002\u6211\u8fd9\u91cc\u6709\u51e0\u672c\u4e66\u7c4d\uff0c\u5e0c\u671b\u80fd\u7ed9\u4f60\u4eec\u4e00\u4e9b\u52a9\u529b\uff01", "\u6731 \u5101", null, null, "100", "0"
        };
        as[6] = new String[] {
            "\u63d0\u793a\uff1a\u83b7\u5f97\u300a\u5de8\u6bd2\u5b9d\u5178\u300b\u3001\u300a\u706d\u4e16\u79d8\u7c4d\u300b\u3001\u300a\u795e\u533b\u5b9d\u5178\u300b\u3002", null, "-1", null, null, null
        };
        as[7] = new String[] {
            "\u9075\u547d\u3002", "\u66f9 \u64cd", "2", "-1", "-2", "6"
        };
        as[8] = new String[] {
            "\u8fd9\u2026\u2026\u96be\u9053\u53c8\u8981\u6df1\u5165\u654c\u540e\uff1f", "\u5f90 \u7fce", "0", "7", "-1", "4"
        };
        as[9] = new String[] {
            "\u53ef\u2026\u2026\u53ef\u6076\uff01\u96be\u9053\u4f60\u6015\u4e86\uff1f", "\u590f\u4faf\u6676", "1", "0", "-3", "2"
        };
        as[10] = new String[] {
            "\u8c01\u6015\u4e86\uff0c\u770b\u628a\u4f60\u5413\u7684\u3002", "\u5f90 \u7fce", "0", "4", "-1", "0"
        };
        as[11] = new String[] {
            "\u653e\u5fc3\u5427\uff0c\u8fd9\u6b21\u5947\u88ad\u4e0d\u6bd4\u4e4b\u524d\uff0c\u6211\u4eec\u8fdb\u53ef\u653b\u57ce\u9000\u53ef\u5b88\u6d1e\uff0c\u518d\u591a\u4eba\u4e5f\u4e0d\u6015\u3002", "\u66f9 \u64cd", "2", "-1", "-2", "6"
        };
        as[12] = new String[] {
            "\u662f\u5417\uff1f\u6211\u770b\u4f60\u80f8\u6709\u6210\u7af9\u7684\u6837\u5b50\u5c31\u4e0d\u653e\u5fc3\u3002", "\u5f90 \u7fce", "0", "2", "-1", "5"
        };
        as[13] = new String[] {
            "\u6211\u6709\u8fd9\u4e48\u4e0d\u53ef\u9760\uff1f", "\u66f9 \u64cd", "2", "1", "-2", "1"
        };
        as[14] = new String[] {
            "\u96be\u9053\u4e0d\u662f\uff1f\u6bcf\u6b21\u5e26\u4eba\u53bb\u548c\u8881\u7ecd\u4ed6\u4eec\u6253\u67b6\u4f60\u90fd\u4fe1\u5fc3\u6ee1\u6ee1\u7684\uff0c\u8f93\u4e86\u9003\u5f97\u6bd4\u8c01\u90fd\u5feb\u3002", "\u5f90 \u7fce", "0", "2", "-1", "5"
        };
        as[15] = new String[] {
            "\u90a3\u662f\u513f\u620f\uff0c\u5c82\u80fd\u548c\u8fd9\u4e24\u519b\u5f81\u6218\u6df7\u4e3a\u4e00\u8c08\u2026\u2026", "\u66f9 \u64cd", "2", "-1", "-2", "6"
        };
        as[16] = new String[] {
            "\u7f62\u4e86\uff0c\u519b\u4ee4\u4e00\u4e0b\u518d\u4e5f\u752d\u60f3\u53cd\u6094\uff0c\u4f60\u5148\u5e26\u8def\u5427\u3002", "\u5f90 \u7fce", "0", "-1", "-1", "6"
        };
        as[17] = new String[] {
            "\u4ece\u8fd9\u91cc\u5411\u4e0a\u540e\u5f80\u5de6\u7684\u5c71\u540e\u65b9\uff0c\u6811\u6797\u4e2d\u95f4\u6709\u4e00\u7247\u7a7a\u5730\u7684\u5730\u65b9\u5c31\u662f\u5c71\u6d1e\u5165\u53e3\u3002", "\u66f9 \u64cd", "2", "-1", "-2", "6"
        };
        as[18] = new String[] {
            "\u90a3\u4e48\u6211\u4eec\u5feb\u53bb\u627e\u5427\u3002", "\u5f90 \u7fce", "0", "-1", "-1", "6"
        };
        as[19] = new String[] {
            "\u63d0\u793a\uff1a\u901a\u8fc7\u5d69\u5c71\u79d8\u6d1e\uff0c\u53bb\u5b9b\u57ce\u3002", null, "-1", null, null, null
        };
        setDialog(as);
        resetView(-525, -700);
        placeWithFrame(1, 655, 866, 5);
        placeWithFrame(3, 713, 867, 5);
        placeWithFrame(2, 684, 853, 5);
        for (int i = 0; i < 4; i++) {
            setSpriteVisible(i, true);
        }

        bgMusic.setTrack(0, 6);
        bgMusic.setTrack(1, 20);
        bgMusic.setTrack(2, 13);
        game.dialogOpen = true;
    }

    private void initStage1(Graphics graphics) {
        switch (stateIndex) {
            case 0:
                drawDialog(graphics);
                if (pageIndex == 1) {
                    game.dialogOpen = false;
                    stateIndex = -1;
                    animator.delay = 31;
                }
                break;
            case -1:
                if (animator.isDone(graphics)) {
                    stateIndex = -2;
                }
                break;
            case -2:
                drawDialog(graphics);
                if (pageIndex == 11) {
                    stateIndex = 1;
                }
                break;
            case 1:
                drawDialog(graphics);
                if (pageIndex == 19) {
                    stateIndex = 2;
                }
                break;
            case 2:
                if (animator.tick(graphics) && drawDialog(graphics)) {
                    game.sceneDone = true;
                }
                break;
        }
    }

    // Sets up the second scene: portraits, dialogue lines, view and actor positions.
    private void initStage2() {
        loadHeads(new String[] { "1", "3" }, new int[][]{{0x4c, 0x78, 0xffffffd1, 0x31, 0x1d, 0x31, 0x2f, 0x2e, 2}, {0x40, 0x70, 0xffffffd2, 0x25, 0x12, 0x25, 0x2d, 0x2e, 2}});
        String as[][] = new String[3][];
        as[0] = new String[] {
            "\u547c\u2026\u2026\u8fd9\u6b21\u53ef\u771f\u6298\u817e\u4eba\u2026\u2026", "\u5f90 \u7fce", "0", "2", "-1", "5"
        };
        as[1] = new String[] {
            "\u540e\u8def\u5e94\u8be5\u5df2\u7ecf\u5b89\u5168\u4e86\uff0c\u6211\u4eec\u7ee7\u7eed\u53bb\u9a9a\u6270\u5b9b\u57ce\u3002", "\u66f9 \u64cd", "1", "4", "-2", "0"
        };
        as[2] = new String[] {
            "\u63d0\u793a\uff1a\u51fa\u5d69\u5c71\u79d8\u6d1e\u8d76\u53bb\u5b9b\u57ce\u7ee7\u7eed\u9a9a\u6270\u3002", null, "-1", null, null, null
        };
        setDialog(as);
        resetView(-447, -273);
        placeWithFrame(1, 607, 408, 5);
        placeWithFrame(2, 634, 428, 5);
        placeWithFrame(3, 579, 428, 5);
    }

    private void initStage2(Graphics graphics) {
        switch (stateIndex) {
            case 0:
                drawDialog(graphics);
                if (pageIndex == 2) {
                    stateIndex = 1;
                }
                break;
            case 1:
                if (animator.tick(graphics) && drawDialog(graphics)) {
                    game.sceneDone = true;
                }
                break;
        }
    }

    // Sets up the third scene: portraits, dialogue lines, view, actor positions and the cursor.
    private void initStage3() {
        loadHeads(new String[] { "1", "3", "2"}, new int[][]{{0x4c, 0x78, 0xffffffd1, 0x31, 0x1d, 0x31, 0x2f, 0x2e, 2}, {0x40, 0x70, 0xffffffd2, 0x25, 0x12, 0x25, 0x2d, 0x2e, 2}, {0x57, 0x78, 0xffffffc7, 0x30, 0x1e, 0x30, 0x2f, 0x2e, 2}});
        String as[][] = new String[10][];
        as[0] = new String[] {
            "\u770b\u6837\u5b50\u662f\u654c\u4eba\u9996\u9886\u4e86\uff0c\u600e\u4e48\u5c31\u4e00\u4e2a\uff1f", "\u5f90 \u7fce", "0", "4", "-1", "0"
        };
        as[1] = new String[] {
            "\u6211\u4e43\u9ec4\u5dfe\u519b\u526f\u5e05\u5f6d\u8131\uff01\u60f3\u4e0d\u5230\u7adf\u88ab\u4f60\u4eec\u53d1\u73b0\u8fd9\u6761\u8def\u5f84\u5077\u88ad\u5b9b\u57ce\uff0c\u4e0d\u8fc7\u4f60\u4eec\u4eca\u65e5\u5fc5\u5c06\u6b7b\u5728\u6211\u7684\u624b\u91cc\uff01", "\u5f6d \u8131", null, null, "0", "1"
        };
        as[2] = new String[] {
            "\u53e3\u6c14\u597d\u5927\uff0c\u901a\u5e38\u8fd9\u6837\u7684\u4eba\u4e0b\u4e00\u79d2\u5c31\u88ab\u83dc\u6241\u3002", "\u5f90 \u7fce", "0", "4", "-1", "0"
        };
        as[3] = new String[] {
            "\u8c8c\u4f3c\u53e3\u6c14\u6700\u5927\u7684\u5c31\u662f\u4f60\u5427\u2026\u2026", "\u590f\u4faf\u6676", "2", "2", "-3", "5"
        };
        as[4] = new String[] {
            "\u5f53\u7136\uff0c\u6211\u4f8b\u5916\u2026\u2026", "\u5f90 \u7fce", "0", "2", "-1", "5"
        };
        as[5] = new String[] {
            "\u54fc\uff0c\u5c0f\u513f\u901e\u53e3\u820c\u4e4b\u5229\u4e5f\u53ea\u80fd\u5230\u6b64\u4e3a\u6b62\u4e86\uff01\u4e0a\u5427\uff01", "\u5f6d \u8131", null, null, "0", "6"
        };
        as[6] = new String[] {
            "\u55f7\uff01", "\u5de8 \u718a", null, null, "1", "2"
        };
        as[7] = new String[] {
            "\u600e\u4e48\u4f1a\u8fd9\u6837\uff1f\uff01", "\u590f\u4faf\u6676", "2", "0", "-3", "2"
        };
        as[8] = new String[] {
            "\u8fd9\u3001\u8fd9\u4e0b\u7cdf\u4e86\u2026\u2026", "\u5f90 \u7fce", "0", "2", "-1", "5"
        };
        as[9] = new String[] {
            "\u5df2\u7ecf\u65e0\u8def\u53ef\u9000\uff0c\u62fc\u4e86\uff01", "\u66f9 \u64cd", "1", "1", "-2", "1"
        };
        setDialog(as);
        resetView(-450, -270);
        placeWithFrame(1, 607, 408, 5);
        placeWithFrame(2, 634, 428, 5);
        placeWithFrame(3, 579, 428, 5);
        setSpriteVisible(0, true);
        setSpriteVisible(0, true);
        createCursor();
    }

    private void initStage3(Graphics graphics) {
        switch (stateIndex) {
            case 0:
                drawDialog(graphics);
                if (pageIndex == 6) {
                    stateIndex = -1;
                }
                break;
            case -1:
                if (updateCursor(2)) {
                    stateIndex = -2;
                }
                break;
            case -2:
                if (updateCursor(1)) {
                    stateIndex = 1;
                }
                break;
            case 1:
                if (drawDialog(graphics)) {
                    game.sceneDone = true;
                    game.advanceRequested = true;
                }
                break;
        }
    }

    // Sets up the fourth scene: portraits, dialogue lines, view and actor positions.
    private void initStage4() {
        loadHeads(new String[] { "1", "3" }, new int[][]{{0x4c, 0x78, 0xffffffd1, 0x31, 0x1d, 0x31, 0x2f, 0x2e, 2}, {0x40, 0x70, 0xffffffd2, 0x25, 0x12, 0x25, 0x2d, 0x2e, 2}});
        String as[][] = new String[7][];
        String s = "\u5f90\u7fce\u4e09\u4eba\u8fc5\u731b\u7684\u653b\u51fb\uff0c\u53e6\u5b9b\u57ce\u5b88\u519b\u7684\u9632\u5fa1\u77ac\u95f4\u74e6\u89e3\u3002";
        as[0] = new String[] {
            s, null, "-1", null, null, null
        };
        as[1] = new String[] {
            "\u62a5\u544a\uff0c\u4e0d\u597d\u4e86\uff01\u540e\u65b9\u5c71\u6d1e\u51fa\u73b0\u654c\u4eba\u548c\u4e00\u7fa4\u731b\u517d\uff0c\u597d\u591a\u5144\u5f1f\u90fd\u53d7\u4f24\u4e86\uff01", "\u58eb \u5175", null, null, "0", "2"
        };
        as[2] = new String[] {
            "\u4ec0\u4e48\uff1f\uff01", "\u5f90 \u7fce", "0", "0", "-1", "2"
        };
        as[3] = new String[] {
            "\u96be\u9053\u654c\u4eba\u77e5\u9053\u8fd9\u6761\u9053\u8def\u2026\u2026\u7cdf\u4e86\uff0c\u82e5\u540e\u8def\u88ab\u622a\u65ad\uff0c\u5bf9\u6211\u4eec\u519b\u5fc3\u5f71\u54cd\u5f88\u5927\u3002", "\u66f9 \u64cd", "1", "7", "-2", "4"
        };
        as[4] = new String[] {
            "\u5f53\u52a1\u4e4b\u6025\uff0c\u5fc5\u987b\u6740\u56de\u6d1e\u7a74\u6253\u901a\u540e\u8def\u624d\u884c\u3002", "\u5f90 \u7fce", "0", "-1", "-1", "6"
        };
        as[5] = new String[] {
            "\u55ef\uff0c\u6211\u4eec\u53bb\u4e00\u8d9f\u3002", "\u66f9 \u64cd", "1", "-1", "-2", "6"
        };
        as[6] = new String[] {
            "\u63d0\u793a\uff1a\u8fd4\u56de\u5d69\u5c71\u79d8\u6d1e\uff0c\u9632\u6b62\u654c\u4eba\u5207\u65ad\u6211\u519b\u540e\u8def\u3002", null, "-1", null, null, null
        };
        setDialog(as);
        resetView(-36, -39);
        placeWithFrame(1, 191, 199, 5);
        placeWithFrame(2, 168, 213, 5);
        placeWithFrame(3, 214, 213, 5);
        setSpriteVisible(0, true);
        game.dialogOpen = true;
    }

    private void initStage4(Graphics graphics) {
        switch (stateIndex) {
            case 0:
                drawDialog(graphics);
                if (pageIndex == 1) {
                    stateIndex = -1;
                    game.dialogOpen = false;
                    animator.delay = 31;
                }
                break;
            case -1:
                if (animator.isDone(graphics)) {
                    stateIndex = 1;
                }
                break;
            case 1:
                if (moveLeft(0, 192)) {
                    placeSprite(0, 192, 156, 4);
                    stateIndex = 2;
                }
                break;
            case 2:
                drawDialog(graphics);
                if (pageIndex == 6) {
                    stateIndex = 3;
                }
                break;
            case 3:
                if (animator.tick(graphics) && drawDialog(graphics)) {
                    game.sceneDone = true;
                }
                break;
        }
    }

    // Sets up the fifth scene: portraits, dialogue lines, view, actor positions and six visible sprites.
    private void initStage5() {
        loadHeads(new String[] { "1", "3" }, new int[][]{{0x4c, 0x78, 0xffffffd1, 0x31, 0x1d, 0x31, 0x2f, 0x2e, 2}, {0x40, 0x70, 0xffffffd2, 0x25, 0x12, 0x25, 0x2d, 0x2e, 2}});
        String as[][] = new String[4][];
        as[0] = new String[] {
            "\u6c49\u519b\uff01\u654c\u4eba\u600e\u4e48\u4f1a\u5728\u8fd9\u91cc\u51fa\u73b0\uff1f", "\u9ec4\u5dfe\u519b", null, null, "0", "2"
        };
        as[1] = new String[] {
            "\u73b0\u5728\u6211\u4eec\u53ea\u9700\u8981\u5728\u8fd9\u91cc\u6270\u4e71\u654c\u4eba\u540e\u65b9\u7b49\u5f85\u6731\u5101\u5c06\u519b\u6e21\u8fc7\u6def\u6c34\u5c31\u53ef\u4ee5\u3002", "\u66f9 \u64cd", "1", "-1", "-2", "6"
        };
        as[2] = new String[] {
            "\u5feb\u6765\u4eba\u9632\u5fa1\u554a\uff01\u6211\u53bb\u5411\u5f20\u66fc\u6210\u5c06\u519b\u901a\u62a5\uff01", "\u9ec4\u5dfe\u519b", null, null, "0", "5"
        };
        as[3] = new String[] {
            "\u8fd8\u901a\u62a5\uff1f\u770b\u8001\u5b50\u600e\u4e48\u6536\u62fe\u4f60\uff01", "\u5f90 \u7fce", "0", "1", "-1", "1"
        };
        setDialog(as);
        resetView(-36, -39);
        placeWithFrame(1, 191, 199, 5);
        placeWithFrame(2, 168, 213, 5);
        placeWithFrame(3, 214, 213, 5);
        for (int i = 0; i < 6; i++) {
            setSpriteVisible(i, true);
        }
    }

    private void initStage5(Graphics graphics) {
        switch (stateIndex) {
            case 0:
                if (drawDialog(graphics)) {
                    game.sceneDone = true;
                    game.advanceRequested = true;
                }
                break;
        }
    }

}
