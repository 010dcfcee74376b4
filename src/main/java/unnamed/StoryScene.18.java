package unnamed;

import javax.microedition.lcdui.Graphics;

// Scripted story scenes: each loader sets up a scene's actors, dialogue and camera, and the matching
// update method steps through the scene's states once per frame.
public final class StoryScene extends SceneView {
    private int frameCounter;

    private void loadOpeningScript2() {
        loadActors(new String[] { "3" }, new int[][] { new int[] { 64, 112, -46, 37, 18, 37, 45, 46, 2 } });
        final String[][] dialogArgs = new String[][] { { "\u603b\u7b97\u51fb\u8d25\u8fd9\u6279\u654c\u4eba\u4e86\u3002", "\u66f9 \u64cd", "0", "4", "-1", "0" },
                new String[] { "\u7980\u62a5\u5c06\u519b\uff0c\u654c\u4eba\u5927\u8425\u4f20\u6765\u4e86\u9635\u9635\u53ae\u6740\u4e4b\u58f0\uff01", "\u58eb \u5175", null, null,
                        "8", "6" },
                new String[] { "\u4ec0\u4e48\uff1f", "\u66f9 \u64cd", "0", "0", "-1", "2" },
                new String[] { "\u66f9\u64cd\u8f6c\u8eab\u9762\u5bf9\u58eb\u5175\uff0c\u6c89\u601d\u4e00\u9635\u540e\u3002",
                        null, "-1", null, null, null },
                new String[] { "\u96be\u9053\u662f\u5c0f\u7fce\u4ed6\u4eec\u2026\u2026", "\u66f9 \u64cd", "0", "7", "-1", "4" },
                new String[] { "\u66f9\u90fd\u5c09\uff0c\u6211\u4eec\u8be5\u600e\u4e48\u529e\uff1f", "\u6c49\u519b\u5c06\u9886", null, null, "0",
                        "4" },
                new String[] { "\u654c\u4eba\u8fd9\u4f1a\u4e00\u5b9a\u6b63\u5728\u6df7\u4e71\u4e4b\u4e2d\uff0c\u4f60\u4eec\u7acb\u523b\u968f\u6211\u6740\u56de\u53bb\uff0c\u6551\u56de\u5931\u9677\u7684\u5f1f\u5144\u3002",
                        "\u66f9 \u64cd", "0", "-1", "-1", "6" },
                new String[] { "\u662f\uff0c\u5230\u8fd9\u4e2a\u65f6\u5019\u5927\u4f19\u513f\u518d\u4e0d\u5356\u547d\u53ef\u5bf9\u4e0d\u8d77\u81ea\u5df1\u4e86\u3002", "\u6c49\u519b\u5c06\u9886",
                        null, null, "0", "6" },
                new String[] { "\u63d0\u793a\uff1a\u6740\u56de\u9ec4\u5dfe\u519b\u5927\u8425\uff0c\u6551\u56de\u5f90\u7fce\u7b49\u4eba\u3002",
                        null, "-1", null, null, null } };
        setDialogue(dialogArgs);
        setCamera(-141, -93);
        spawnActor(1, 324, 240, 5);
    }

    private void updateOpening(final Graphics g) {
        switch (stateIndex) {
        case 0: {
            runDialogue(g);
            if (pageIndex == 3) {
                setActorPose(1, 4);
                this.stateIndex = 1;
                return;
            }
            break;
        }
        case 1: {
            runDialogue(g);
            if (pageIndex == 6) {
                setActorPose(1, 5);
                this.stateIndex = 2;
                return;
            }
            break;
        }
        case 2: {
            runDialogue(g);
            if (pageIndex == 8) {
                this.stateIndex = 3;
                return;
            }
            break;
        }
        case 3: {
            if (transition.fadeOut(g) && runDialogue(g)) {
                game.sceneDone = true;
            }
            break;
        }
        }
    }

    private void loadBattleScript2() {
        loadActors(new String[] { "3" }, new int[][] { new int[] { 64, 112, -46, 37, 18, 37, 45, 46, 2 } });
        final String[][] dialogArgs = new String[][] {
                { "\u8fd9\u2026\u2026\u8fd9\u662f\u600e\u4e48\u56de\u4e8b\uff1f\u4f60\u4eec\u600e\u4e48\u4e00\u70b9\u635f\u4f24\u90fd\u6ca1\u6709\uff1f", "\u66f9 \u64cd", "0", "0", "-1", "2" },
                new String[] { "\u8fd9\u2026\u2026\u8fd9\u4e2a\u2026\u2026\u6211\u4eec\u56e0\u7a81\u53d1\u75be\u75c5\uff0c\u4e0d\u80fd\u4e0a\u9635\u6240\u4ee5\u7559\u5728\u8fd9\u91cc\u9a7b\u624e\u2026\u2026", "\u6c49\u519b\u5c06\u9886", null, null, "0", "5" },
                new String[] { "\u75be\u75c5\uff1f\u54fc\uff0c\u7adf\u53d1\u7684\u8fd9\u4e48\u51d1\u5de7\uff1f", "\u66f9 \u64cd", "0", "7", "-1", "4" },
                new String[] { "\u662f\u3001\u662f\u2026\u2026\u5927\u4f19\u4eec\u4e00\u5fc3\u60f3\u4e3a\u671d\u5ef7\u4e0a\u9635\u6740\u654c\uff0c\u53ef\u60dc\u75be\u75c5\u6765\u7684\u51d1\u5de7\uff0c\u90fd\u4e3a\u5931\u53bb\u8fd9\u6b21\u7acb\u529f\u7684\u673a\u4f1a\u60cb\u60dc\u4e0d\u5df2\u3002", "\u6c49\u519b\u5c06\u9886", null, null, "0", "5" },
                new String[] { "\u662f\u5417\uff1f\u53ea\u6015\u4f60\u4eec\u754f\u654c\u602f\u9635\uff0c\u6545\u610f\u627e\u501f\u53e3\u6765\u7559\u5728\u540e\u65b9\u5427\uff1f", "\u66f9 \u64cd", "0", "7", "-1", "4" },
                new String[] { "\u5c0f\u7684\u4e0d\u6562\uff01\u5c0f\u7684\u5bf9\u5c06\u519b\u5fe0\u5fc3\u803f\u803f\uff0c\u5c82\u6562\u8fd9\u822c\u6b3a\u9a97\u5c06\u519b\u3002", "\u6c49\u519b\u5c06\u9886", null, null, "0", "5" },
                new String[] { "\u771f\u7684\u5417\uff1f", "\u66f9 \u64cd", "0", "7", "-1", "4" },
                new String[] { "\u662f\uff0c\u6211\u4eec\u4e00\u5411\u4ee5\u66f9\u90fd\u5c09\u9a6c\u9996\u662f\u77bb\uff0c\u7edd\u4e0d\u6562\u6709\u4efb\u4f55\u8fdd\u9006\uff01\u53e6\u5916\uff0c\u8fd9\u91cc\u6709\u4e24\u672c\u6211\u4eec\u521a\u624d\u5728\u8425\u4e2d\u641c\u5230\u7684\u6b66\u529f\u79d8\u7c4d\uff0c\u7279\u6b64\u732e\u7ed9\u5c06\u519b\uff01", "\u58eb \u5175", null, null, "3", "6" },
                new String[] { "\u63d0\u793a\uff1a\u83b7\u5f97\u300a\u731b\u6bd2\u6218\u7b56\u300b\uff0c\u300a\u7325\u7410\u79d8\u7c4d\u300b\u3002", null, "-1", null, null, null },
                new String[] { "\u90a3\u4e48\uff0c\u9ec4\u5dfe\u519b\u8ffd\u5175\u5c31\u5728\u540e\u9762\uff0c\u4f60\u4eec\u8ddf\u6211\u53bb\u628a\u4ed6\u4eec\u6253\u9000\u4e86\uff01", "\u66f9 \u64cd", "0", "4", "-1", "0" },
                new String[] { "\u4ec0\u4e48\uff1f\uff01", "\u6c49\u519b\u5c06\u9886", null, null, "0", "2" },
                new String[] { "\u62a5\uff0c\u8bf4\u66f9\u64cd\u66f9\u64cd\u5230\u4e86\uff0c\u90a3\u4e9b\u9ec4\u5dfe\u519b\u5df2\u7ecf\u903c\u8fd1\u8fd9\u91cc\u3002", "\u58eb \u5175", null, null, "8", "6" },
                new String[] { "\u5feb\u3001\u5feb\u88c5\u6b7b\uff0c\u8fd9\u4f1a\u9003\u4e5f\u4e0d\u6d4e\u4e8e\u4e8b\u4e86\uff01", "\u6c49\u519b\u5c06\u9886", null, null, "0", "2" },
                new String[] { "\u662f\uff01", "\u58eb \u5175", null, null, "8", "6" },
                new String[] { "\u5582\uff01\u4f60\u4eec\u521a\u624d\u8fd8\u2026\u2026", "\u66f9 \u64cd", "0", "0", "-1", "2" },
                new String[] { "\u9664\u66f9\u64cd\u5916\u6240\u6709\u4eba\u90fd\u5012\u4e0b\u88c5\u6b7b\u3002", null, "-1", null, null, null },
                new String[] { "\u8fd8\u6709\u4e00\u4e2a\u6d3b\u53e3\uff0c\u522b\u653e\u8fc7\u4ed6\uff01", "\u9ec4\u5dfe\u961f\u957f", null, null, "19", "6" },
                new String[] { "\u53ef\u6076\uff0c\u6765\u4e0d\u53ca\u88c5\u6b7b\u4e86\u2026\u2026", "\u66f9 \u64cd", "0", "1", "-1", "1" },
                new String[] { "\u4f60\u5df2\u7ecf\u65e0\u8def\u53ef\u8d70\uff0c\u7acb\u523b\u6295\u964d\uff0c\u7701\u5f97\u6211\u4eec\u8d39\u529b\u6c14\u6293\u4f60\u3002", "\u9ec4\u5dfe\u961f\u957f", null, null, "19", "0" },
                new String[] { "\u54fc\uff0c\u65e0\u8def\u53ef\u9003\u7684\u662f\u4f60\u4eec\uff01\u73b0\u5728\u91cc\u91cc\u5916\u5916\u90fd\u662f\u6211\u4eec\u8bbe\u4e0b\u7684\u57cb\u4f0f\uff0c\u8fd9\u4e9b\u5c38\u4f53\u90fd\u662f\u88c5\u6b7b\u7684\u58eb\u5175\uff01", "\u66f9 \u64cd", "0", "4", "-1", "0" },
                new String[] { "\u4ec0\u4e48\uff1f\uff01\u5feb\u6740\u6389\u8fd9\u4e9b\u5c38\u4f53\uff01", "\u9ec4\u5dfe\u961f\u957f", null, null, "19", "2" },
                new String[] { "\u90fd\u5c09\u5927\u4eba\uff01\u4f60\u600e\u4e48\u8fd9\u6837\u51fa\u5356\u6211\u4eec\uff01", "\u6c49\u519b\u5c06\u9886", null, null, "9", "5" },
                new String[] { "\u54fc\uff0c\u8981\u6b7b\u6b7b\u4e00\u8d77\uff0c\u60f3\u6d3b\u5c31\u7ed9\u6211\u62fc\u547d\uff01", "\u66f9 \u64cd", "0", "1", "-1", "1" },
                new String[] { "\u53ef\u6076\uff0c\u5927\u4f19\u90fd\u8d77\u6765\u6740\u554a\uff01", "\u6c49\u519b\u5c06\u9886", null, null, "9", "1" },
                new String[] { "\u7cdf\u3001\u7cdf\u4e86\uff0c\u5feb\u64a4\u9000\uff01", "\u9ec4\u5dfe\u961f\u957f", null, null, "19", "2" } };
        setDialogue(dialogArgs);
        setCamera(-141, -93);
        spawnActor(1, 396, 387, 5);
        Inventory.addItem(1, 18);
        Inventory.addItem(1, 19);
    }

    private void updateBattle2(final Graphics g) {
        switch (stateIndex) {
        case 0: {
            if (walkUpTo(1, 288)) {
                this.stateIndex = 1;
                return;
            }
            break;
        }
        case 1: {
            if (walkLeftTo(1, 324)) {
                this.stateIndex = 2;
                return;
            }
            break;
        }
        case 2: {
            if (walkUpTo(1, 240)) {
                this.stateIndex = 3;
                return;
            }
            break;
        }
        case 3: {
            runDialogue(g);
            if (pageIndex == 11) {
                setActorVisible(8, true);
                this.stateIndex = 4;
                return;
            }
            break;
        }
        case 4: {
            if (walkDownTo(8, 285)) {
                this.stateIndex = 5;
                return;
            }
            break;
        }
        case 5: {
            if (walkRightTo(8, 324)) {
                setActorPose(1, 4);
                setActorPosition(8, 324, 285, 5);
                this.stateIndex = 6;
                return;
            }
            break;
        }
        case 6: {
            runDialogue(g);
            if (pageIndex == 14) {
                setActorPose(1, 5);
                this.stateIndex = 7;
                return;
            }
            break;
        }
        case 7: {
            runDialogue(g);
            if (pageIndex == 15) {
                this.stateIndex = 8;
                return;
            }
            break;
        }
        case 8: {
            if (transition.fadeOut(g)) {
                int i = 0;
                while (i < 9) {
                    setActorVisible(i, false);
                    ++i;
                }
                i = 9;
                while (i < 18) {
                    setActorVisible(i, true);
                    ++i;
                }
                this.stateIndex = 9;
                return;
            }
            break;
        }
        case 9: {
            if (transition.fadeIn(g)) {
                for (int i = 18; i < 21; ++i) {
                    setActorVisible(i, true);
                }
                this.stateIndex = 15;
                return;
            }
            break;
        }
        case 10: {
            walkRightTo(18, 393);
            walkRightTo(20, 393);
            if (walkRightTo(19, 372)) {
                setActorPose(1, 7);
                this.stateIndex = 11;
                return;
            }
            break;
        }
        case 11: {
            runDialogue(g);
            if (pageIndex == 24) {
                this.stateIndex = 12;
                return;
            }
            break;
        }
        case 12: {
            if (transition.fadeOut(g)) {
                int i = 0;
                while (i < 9) {
                    setActorVisible(i, true);
                    ++i;
                }
                i = 9;
                while (i < 18) {
                    setActorVisible(i, false);
                    ++i;
                }
                this.stateIndex = 13;
                return;
            }
            break;
        }
        case 13: {
            if (transition.fadeIn(g)) {
                this.stateIndex = 14;
                return;
            }
            break;
        }
        case 14: {
            if (runDialogue(g)) {
                game.sceneDone = true;
                game.chapterDone = true;
                return;
            }
            break;
        }
        case 15: {
            runDialogue(g);
            if (pageIndex == 17) {
                this.stateIndex = 10;
                return;
            }
            break;
        }
        }
    }

    private void loadEscapeScript2() {
        loadActors(new String[] { "3" }, new int[][] { new int[] { 64, 112, -46, 37, 18, 37, 45, 46, 2 } });
        final String[][] dialogArgs = new String[][] { { "\u518d\u4e0d\u5feb\u9003\u5c31\u60e8\u4e86\uff0c\u5c0f\u7fce\u4f60\u4eec\u81ea\u6c42\u591a\u798f\u5427\u2026\u2026", "\u66f9 \u64cd", "0", "2", "-1", "5" },
                new String[] { "\u63d0\u793a\uff1a\u9003\u79bb\u8fd9\u5371\u9669\u4e4b\u5730\u3002", null, "-1", null, null, null } };
        setDialogue(dialogArgs);
        setCamera(-504, -627);
        spawnActor(1, 654, 747, 4);
    }

    private void updateEscape(final Graphics g) {
        switch (stateIndex) {
        case 0: {
            runDialogue(g);
            if (pageIndex == 1) {
                this.stateIndex = 1;
                return;
            }
            break;
        }
        case 1: {
            if (transition.fadeOut(g) && runDialogue(g)) {
                game.sceneDone = true;
                return;
            }
            break;
        }
        }
    }

    private void loadAmbushScript() {
        loadActors(new String[] { "3" }, new int[][] { new int[] { 64, 112, -46, 37, 18, 37, 45, 46, 2 } });
        final String[][] dialogArgs = new String[][] {
                { "\u88ab\u654c\u4eba\u51b2\u6563\u540e\uff0c\u66f9\u64cd\u4e00\u4eba\u9003\u81f3\u9ec4\u5dfe\u519b\u524d\u54e8\u3002", null, "-1", null, null, null },
                new String[] { "\u547c\u547c\u2026\u2026\u9003\u5230\u8fd9\u91cc\uff0c\u654c\u4eba\u5e94\u8be5\u4e00\u65f6\u4e0d\u4f1a\u8ffd\u4e0a\u6765\u5427\uff1f", "\u66f9 \u64cd", "0", "7", "-1", "6" },
                new String[] { "\u522b\u653e\u8fc7\u4e00\u4e2a\u6c49\u519b\u5b98\u5175\uff01\u5927\u4f19\u513f\u57cb\u4f0f\u5728\u8fd9\u91cc\uff0c\u53ef\u4e0d\u80fd\u8ba9\u529f\u52b3\u767d\u767d\u6e9c\u8d70\uff01", "\u5f20 \u71d5", null, null, "0", "6" },
                new String[] { "\u5c06\u519b\uff0c\u524d\u65b9\u597d\u50cf\u6709\u4eba\uff1f", "\u9ec4\u5dfe\u519b", null, null, "1", "2" },
                new String[] { "\u4ec0\u4e48\uff1f\u662f\u54ea\u4e2a\u7adf\u9003\u7684\u8fd9\u4e48\u5feb\uff1f\u53eb\u51e0\u4e2a\u4eba\u53bb\u8ffd\uff01", "\u5f20 \u71d5", null, null, "0", "4" },
                new String[] { "\u662f\uff01", "\u9ec4\u5dfe\u519b", null, null, "4", "2" },
                new String[] { "\u9876\u4f60\u4e2b\u4e2a\u80ba\uff01\u90fd\u4e0d\u8ba9\u8001\u5b50\u4f11\u606f\u4e00\u4e0b\uff01", "\u66f9 \u64cd", "0", "1", "-1", "1" },
                new String[] { "NND\u2026\u2026", "\u66f9 \u64cd", "0", "1", "-1", "1" } };
        setDialogue(dialogArgs);
        setCamera(-474, -639);
        spawnActor(1, 753, 855, 6);
        int i = 0;
        while (i < 6) {
            setActorVisible(i, true);
            ++i;
        }
    }

    private void updateAmbush(final Graphics g) {
        switch (this.stateIndex) {
        case 0: {
            if (walkLeftTo(1, 654)) {
                this.stateIndex = 1;
                return;
            }
            break;
        }
        case 1: {
            if (walkUpTo(1, 747)) {
                this.stateIndex = 2;
                return;
            }
            break;
        }
        case 2: {
            if (++frameCounter > 9) {
                frameCounter = 0;
                setActorPose(1, 6);
                this.stateIndex = 3;
                return;
            }
            break;
        }
        case 3: {
            if (++frameCounter > 9) {
                frameCounter = 0;
                setActorPose(1, 4);
                this.stateIndex = 4;
                return;
            }
            break;
        }
        case 4: {
            runDialogue(g);
            if (pageIndex == 2) {
                this.stateIndex = 5;
                return;
            }
            break;
        }
        case 5: {
            if (panCameraY(-720)) {
                this.stateIndex = 6;
                return;
            }
            break;
        }
        case 6: {
            if (panCameraX(-720)) {
                this.stateIndex = 7;
                return;
            }
            break;
        }
        case 7: {
            runDialogue(g);
            if (pageIndex == 6) {
                this.stateIndex = 8;
                return;
            }
            break;
        }
        case 8: {
            if (panCameraTo(-498, -708)) {
                this.stateIndex = 9;
                int i = 0;
                while (i < 6) {
                    setActorVisible(i, false);
                    ++i;
                }
                return;
            }
            break;
        }
        case 9: {
            if (panCameraTo(-498, -642)) {
                this.stateIndex = 10;
                return;
            }
            break;
        }
        case 10: {
            runDialogue(g);
            if (pageIndex == 7) {
                int i = 6;
                while (i < 9) {
                    setActorVisible(i, true);
                    ++i;
                }
                this.stateIndex = 11;
                return;
            }
            break;
        }
        case 11: {
            walkRightTo(6, 675);
            walkRightTo(7, 654);
            if (walkRightTo(8, 633)) {
                this.stateIndex = 12;
                return;
            }
            break;
        }
        case 12: {
            walkDownTo(6, 792);
            walkDownTo(8, 792);
            if (walkDownTo(7, 780)) {
                this.stateIndex = 13;
                return;
            }
            break;
        }
        case 13: {
            if (runDialogue(g)) {
                game.sceneDone = true;
                game.chapterDone = true;
            }
            break;
        }
        }
    }
}
