package unnamed;

import javax.microedition.lcdui.Graphics;

public final class StoryScene extends SceneBase {

    private void setupFirstDialogue() {
        // actor ids and their sprite layout rows
        this.loadActors(new String[]{"1", "2"}, new int[][]{{76, 120, -47, 49, 29, 49, 47, 46, 2}, {87, 120, -57, 48, 30, 48, 47, 46, 2}});
        // each line: text, speaker, side, expression, position, pose; null entries are left unset
        this.setDialog(new String[][]{
                {"\u7855\u53d4\uff0c\u6211\u8fd9\u5c31\u51fa\u5f81\u53bb\u988d\u5ddd\u62a5\u9053\u4e86\u3002", "\u5f90 \u7fce", "0", "-1", "-1", "6"},
                {"\u54fc\uff01\u6ca1\u60f3\u5230\u4f60\u5c45\u7136\u5b81\u80af\u5f53\u5175\u4e5f\u4e0d\u613f\u8ddf\u6211\u8fc7\u592a\u5e73\u65e5\u5b50\u3002", "\u5f90 \u7855", null, null, "0", "6"},
                {"\u6700\u8fd1\u5927\u5c06\u519b\u4f55\u8fdb\u8fd8\u6709\u8881\u7ecd\u7b49\u4eba\u4e00\u76f4\u5728\u8bbe\u6cd5\u5bf9\u4ed8\u4f60\u4eec\uff0c\u5c0f\u5fc3\u70b9\u5427\u3002", "\u5f90 \u7fce", "0", "7", "-1", "6"},
                {"\u4ed6\u4eec\u6562\uff1f\u6709\u7687\u5e1d\u548c\u592a\u540e\u5728\uff0c\u6015\u4ed6\u4eec\u4ec0\u4e48\uff01", "\u5f90 \u7855", null, null, "0", "1"},
                {"\u82e5\u662f\u98ce\u5934\u4e0d\u5bf9\uff0c\u4f60\u6700\u597d\u8fd8\u662f\u9003\u5427\u3002", "\u5f90 \u7fce", "0", "7", "-1", "6"},
                {"\u7b97\u4e86\uff0c\u8fd9\u6218\u94e0\u662f\u54b1\u5f90\u5bb6\u7684\u4f20\u5bb6\u5b9d\u7269\uff0c\u4f60\u62ff\u53bb\u4e5f\u597d\u9632\u8eab\u3002", "\u5f90 \u7855", null, null, "0", "6"},
                {"\u9760\uff01\u8fd9\u4e48\u597d\u7684\u4e1c\u897f\u4f60\u5c45\u7136\u4e00\u76f4\u85cf\u7740\u4e0d\u7ed9\u6211\u3002", "\u5f90 \u7fce", "0", "1", "-1", "2"},
                {"\u63d0\u793a\uff1a\u5f97\u5230<\u6b66\u795e\u6218\u94e0>\u3002", null, "-1", null, null, null},
                {"\u82e5\u65e9\u7ed9\u4f60\uff0c\u51e0\u5e74\u524d\u5c31\u88ab\u4f60\u548c\u6df7\u6df7\u6253\u67b6\u641e\u574f\u4e86\uff0c\u8fd8\u80fd\u7559\u5230\u73b0\u5728\uff1f\u5feb\u6eda\u5427\uff01", "\u5f90 \u7855", null, null, "0", "1"},
                {"\u90a3\u6211\u771f\u7684\u8d70\u5566\uff1f", "\u5f90 \u7fce", "0", "7", "-1", "4"},
                {"\u95e8\u7a81\u7136\u201c\u54d0\u5f53\u201d\u88ab\u4e00\u811a\u8e22\u5f00\u3002", null, "-1", null, null, null},
                {"\u60f3\u8d70\u53ef\u6ca1\u90a3\u4e48\u5bb9\u6613\uff01", "\u590f\u4faf\u6676", "1", "1", "1", "2"},
                {"\u95e8\u5916\u4f20\u6765\u590f\u4faf\u6676\u7684\u558a\u58f0\u3002", null, "-1", null, null, null},
                {"\u6676\u59b9\uff1f\u4f60\u6765\u5e72\u561b\uff1f\u6211\u9a6c\u4e0a\u8981\u51fa\u5f81\u4e86\uff01", "\u5f90 \u7fce", "0", "0", "-1", "2"},
                {"\u5f53\u7136\u8981\u548c\u4f60\u4eec\u4e00\u8d77\u51fa\u5f81\u554a\uff01", "\u590f\u4faf\u6676", "1", "4", "1", "0"},
                {"\u5f00\u4ec0\u4e48\u73a9\u7b11\uff01\u5973\u5b50\u600e\u80fd\u51fa\u5f81\u6253\u4ed7\uff1f", "\u5f90 \u7fce", "0", "2", "-1", "5"},
                {"\u5973\u5b50\u4e0a\u9635\u53c8\u600e\u4e48\u4e86\uff1f\u8bba\u8eab\u624b\u4f60\u8fd8\u4e0d\u662f\u6211\u7684\u5bf9\u624b\u5462\u3002", "\u590f\u4faf\u6676", "1", "-1", "1", "4"},
                {"\u7edd\u5bf9\u4e0d\u884c\uff01\u8981\u662f\u8eab\u4e0a\u7559\u4e0b\u4ec0\u4e48\u75a4\u75d5\uff0c\u4ee5\u540e\u600e\u4e48\u5f53\u4eba\u8001\u5a46\u3002", "\u5f90 \u7fce", "0", "7", "-1", "3"},
                {"\u590f\u4faf\u6676\u542c\u5230\u6b64\u8a00\uff0c\u7acb\u523b\u7ea2\u971e\u6251\u9762\u3002", null, "-1", null, null, null},
                {"\u54fc\uff01\u6211\u2026\u2026\u5ac1\u4e0d\u5ac1\u5173\u4f60\u5c41\u4e8b\uff01\u5b5f\u5fb7\u54e5\u54e5\u90fd\u5df2\u7ecf\u7b54\u5e94\u6211\u4e86\uff0c\u4f60\u7ba1\u90a3\u4e48\u591a\u5e72\u4ec0\u4e48\u3002", "\u590f\u4faf\u6676", "1", "5", "1", "2"},
                {"\u4ec0\u4e48\uff1f\u5509\u2026\u2026\u4f60\u522b\u5f53\u62d6\u6cb9\u74f6\u5c31\u597d\u4e86\u3002", "\u5f90 \u7fce", "0", "2", "-1", "5"},
                {"\u627e\u6253\u662f\u4e48\uff01\u4f60\u662f\u6015\u5728\u672c\u59d1\u5a18\u9762\u524d\u9003\u8dd1\u9762\u5b50\u6302\u4e0d\u4f4f\u5427\u3002", "\u590f\u4faf\u6676", "1", "1", "1", "1"},
                {"\u88ab\u8bf4\u4e2d\u8981\u5bb3\uff0c\u5f90\u7fce\u987f\u65f6\u54d1\u53e3\u3002", null, "-1", null, null, null},
                {"\u7f62\u4e86\uff0c\u6211\u4eec\u5feb\u53bb\u548c\u5b5f\u5fb7\u4f1a\u5408\u524d\u5f80\u988d\u5ddd\u5427\u3002", "\u5f90 \u7fce", "0", "2", "-1", "5"},
                {"\u563f\u563f\uff0c\u7b97\u4f60\u8bc6\u76f8\u3002", "\u590f\u4faf\u6676", "1", "4", "1", "0"},
                {"\u5509\uff0c\u4e00\u8def\u8d70\u597d\uff0c\u522b\u9001\u4e86\u4f60\u90a3\u6761\u5c0f\u547d\u3002", "\u5f90 \u7855", null, null, "0", "6"},
                {"\u522b\u8001\u4e4c\u9e26\u5634\u4e86\u2026\u2026", "\u5f90 \u7fce", "0", "1", "-1", "1"}});
        this.setView(-6, 0);
        this.placeActor(1, 184, 105, 6);
        this.setPartVisible(2, false);
        this.setSpriteVisible(1, false);
        AssetLoader.preload("132");
    }

    private void runFirstDialogue(Graphics graphics) {
        switch(this.step) {
            case 0:
                this.drawDialog(graphics);
                if (this.lineIndex == 10) {
                    this.setPartFrame(1, 4);
                    this.walkActor(0, 150, 105, 4);
                    this.step = 4;
                }
                break;
            case 4:
                this.drawDialog(graphics);
                if (this.lineIndex == 13) {
                    this.setSpriteVisible(1, true);
                    this.step = 7;
                }
                break;
            case 7:
                if (this.moveUp(1, 145)) {
                    this.step = 8;
                }
                break;
            case 8:
                if (this.drawDialog(graphics)) {
                    this.game.changeScene(1, 3);
                }
        }

    }

    private void setupSecondDialogue() {
        this.game.owner.audio.play(3, 2);
        this.loadActors(new String[]{"1", "3", "2"}, new int[][]{{76, 120, -47, 49, 29, 49, 47, 46, 2}, {64, 112, -46, 37, 18, 37, 45, 46, 2}, {87, 120, -57, 48, 30, 48, 47, 46, 2}});
        this.setDialog(new String[][]{
                {"\u600e\u4e48\u803d\u6401\u4e86\u8fd9\u4e48\u4e45\uff1f", "\u66f9 \u64cd", "1", "7", "-2", "4"},
                {"\u6211\u7855\u53d4\u7ed9\u6211\u4e86\u4ef6\u5b9d\u8d1d\uff0c\u803d\u6401\u4e86\u4e00\u4f1a\u3002", "\u5f90 \u7fce", "0", "4", "-1", "0"},
                {"\u5443\u2026\u2026\u6676\u59b9\u8fd9\u4e2a\u62d6\u6cb9\u74f6\u600e\u4e48\u53c8\u8ddf\u6765\u4e86\uff1f", "\u66f9 \u64cd", "1", "2", "-2", "5"},
                {"\u5979\u8981\u6765\uff0c\u6211\u4e5f\u2026\u2026", "\u5f90 \u7fce", "0", "3", "-1", "3"},
                {"\u2026\u2026", "\u590f\u4faf\u6676", "2", "1", "-3", "1"},
                {"\u53ea\u89c1\u590f\u4faf\u6676\u6b64\u65f6\u6012\u6c14\u76d6\u9876\u3002", null, "-1", null, null, null},
                {"\u55ef\uff0c\u5176\u5b9e\u6676\u59b9\u8fd8\u662f\u5f88\u5389\u5bb3\u7684\u3002", "\u66f9 \u64cd", "1", "2", "-2", "5"},
                {"\u662f\u5440\u662f\u5440\uff0c\u6b66\u827a\u90a3\u53eb\u4e00\u4e2a\u9ad8\u5f3a\u3002", "\u5f90 \u7fce", "0", "2", "-1", "5"},
                {"\u6211\u770b\u65f6\u5019\u4e0d\u65e9\u4e86\uff0c\u54b1\u4eec\u8d76\u5feb\u51fa\u53d1\u5427\uff01", "\u66f9 \u64cd", "1", "4", "-2", "0"},
                {"\u55ef\uff0c\u5feb\u8d70\u5427\uff01", "\u5f90 \u7fce", "0", "4", "-1", "0"},
                {"\u63d0\u793a\uff1a\u53bb\u988d\u5ddd\u519b\u8425\u627e\u9ec4\u57d4\u5d69\u5c06\u519b\u62a5\u9053\u3002", null, "-1", null, null, null}});
        this.setView(-15, -282);
        this.placeActor(2, 156, 455, 5);
        this.placeActor(1, 142, 425, 4);
        this.placeActor(3, 172, 425, 4);
        this.setPartVisible(2, true);
    }

    private void runSecondDialogue(Graphics graphics) {
        switch(this.step) {
            case 0:
                this.drawDialog(graphics);
                if (this.lineIndex == 10) {
                    this.step = 1;
                }
                break;
            case 1:
                if (this.transition.fadeIn(graphics) && this.drawDialog(graphics)) {
                    this.game.sceneFinished = true;
                }
        }

    }

    private void setupThirdDialogue() {
        this.loadActors(new String[]{"1", "3"}, new int[][]{{76, 120, -47, 49, 29, 49, 47, 46, 2}, {64, 112, -46, 37, 18, 37, 45, 46, 2}});
        this.setDialog(new String[][]{
                {"\u5f90\u7fce\u4e0e\u66f9\u64cd\u5306\u5306\u8d70\u51fa\u5bab\u6bbf\u3002", null, "-1", null, null, null},
                {"\u600e\u4e48\u624d\u4e00\u4e2a\u6708\u4e0d\u89c1\uff0c\u4f60\u5c0f\u5b50\u53c8\u7ba1\u4e0d\u4f4f\u81ea\u5df1\u7684\u5634\u4e86\uff1f", "\u66f9 \u64cd", "1", "1", "-2", "1"},
                {"\u6211\u4e5f\u53ea\u662f\u53d1\u53d1\u7262\u9a9a\u800c\u5df2\u2026\u2026", "\u5f90 \u7fce", "0", "2", "-1", "5"},
                {"\u53d1\u7262\u9a9a\uff1f\u5bf9\u91cc\u9762\u90a3\u4e9b\u5bb6\u4f19\u53d1\u7262\u9a9a\uff0c\u4f60\u5acc\u547d\u957f\u554a\uff1f", "\u66f9 \u64cd", "1", "0", "-2", "2"},
                {"\u597d\u4e86\u597d\u4e86\uff0c\u5927\u4e0d\u4e86\u4e0b\u6b21\u6211\u7559\u7740\u7262\u9a9a\u51fa\u6765\u548c\u4f60\u53d1\u3002", "\u5f90 \u7fce", "0", "4", "-1", "0"},
                {"\u5509\uff0c\u88ab\u4f60\u5c0f\u5b50\u6253\u8d25\u4e86\u2026\u2026", "\u66f9 \u64cd", "1", "2", "-2", "3"},
                {"\u90a3\u4e2a\uff0c\u54b1\u4eec\u662f\u4e0d\u662f\u53ef\u4ee5\u51fa\u53d1\u53bb\u988d\u5ddd\u4e86\uff1f", "\u5f90 \u7fce", "0", "4", "-1", "0"},
                {"\u6b64\u53bb\u65f6\u65e5\u4e0d\u77ed\uff0c\u6211\u8981\u53bb\u51c6\u5907\u51c6\u5907\uff0c\u4f60\u4e5f\u56de\u53bb\u7ed9\u4f60\u53d4\u8bf4\u4e00\u58f0\u3002\u5b8c\u4e86\u5728\u4f60\u5bb6\u95e8\u53e3\u78b0\u9762\u3002", "\u66f9 \u64cd", "1", "-1", "-2", "6"},
                {"\u6536\u5230\uff01", "\u5f90 \u7fce", "0", "-1", "-1", "6"}});
        this.setView(-348, -36);
        this.placeActor(2, 522, 174, 6);
        this.placeActor(1, 486, 174, 7);
        this.game.cinematic = true;
    }

    private void runThirdDialogue(Graphics graphics) {
        switch(this.step) {
            case 0:
                if (this.lineIndex == 1) {
                    this.transition.frames = 31;
                    this.game.cinematic = false;
                    this.step = 1;
                } else {
                    this.drawDialog(graphics);
                }
                break;
            case 1:
                if (this.transition.fadeOut(graphics)) {
                    this.step = 2;
                }
                break;
            case 2:
                if (this.drawDialog(graphics)) {
                    this.game.changeScene(40, 1);
                }
        }

    }

    private void setupFourthDialogue() {
        this.loadActors(new String[]{"1", "3"}, new int[][]{{76, 120, -47, 49, 29, 49, 47, 46, 2}, {64, 112, -46, 37, 18, 37, 45, 46, 2}});
        this.setDialog(new String[][]{
                {"\u5218\u5907\u4e09\u4eba\u52a8\u8eab\u8d76\u5f80\u5de8\u9e7f\uff0c\u4e0e\u6b64\u540c\u65f6\u6d1b\u9633\u57ce\u5185\u2026\u2026", null, "-1", null, null, null},
                {"\u5b5f\u5fb7\u5144\u4f60\u53c8\u6765\u4e86\uff0c\u653e\u8fc7\u6211\u5427\uff0c\u6628\u5929\u548c\u8881\u7ecd\u90a3\u5e2e\u4eba\u6253\u67b6\u843d\u4e0b\u7684\u4f24\u8fd8\u6ca1\u597d\u5462\u3002", "\u5f90 \u7fce", "0", "2", "-1", "3"},
                {"\u5feb\u8ddf\u6211\u8fdb\u5bab\uff0c\u9ec4\u5dfe\u519b\u5230\u5904\u9020\u53cd\u4e86\uff01", "\u66f9 \u64cd", "1", "-1", "-2", "2"},
                {"\u5565\uff01\u771f\u53cd\u4e86\uff1f", "\u5f90 \u7fce", "0", "0", "-1", "4"},
                {"\u671d\u5ef7\u6b63\u53ec\u5f00\u4f1a\u8bae\u5546\u91cf\u5f81\u8ba8\u8ba1\u5212\uff0c\u4f60\u6211\u7686\u88ab\u4efb\u547d\u53c2\u52a0\u5f81\u8ba8\u519b\u3002", "\u66f9 \u64cd", "1", "-1", "-2", "6"},
                {"\u6211\u7684\u5988\u554a\uff0c\u4e0d\u53bb\u884c\u4e0d\u884c\uff1f\u8fd9\u5e74\u5934\u8c01\u559c\u6b22\u6253\u4ed7\u3002", "\u5f90 \u7fce", "0", "2", "-1", "5"},
                {"\u90a3\u5c31\u7b49\u7740\u519b\u6cd5\u5904\u7f6e\u5427\uff0c\u4e34\u9635\u8131\u9003\uff0c\u8bba\u7f6a\u5f53\u65a9\u3002", "\u66f9 \u64cd", "1", "4", "-2", "0"},
                {"\u9760\uff01\u771f\u662f\u8e0f\u4e0a\u8d3c\u8239\u4e86\u3002", "\u5f90 \u7fce", "0", "1", "-1", "1"},
                {"\u5feb\u8d70\u5427\uff0c\u53bb\u665a\u4e86\u8fde\u6211\u4e5f\u8ddf\u4f60\u4e00\u8d77\u53d7\u7f5a\u3002", "\u66f9 \u64cd", "1", "-1", "-2", "6"}});
        this.setView(-6, 0);
        this.placeActor(1, 138, 105, 4);
        this.placeActor(2, 171, 304, 5);
        this.game.cinematic = true;
    }

    private void runFourthDialogue(Graphics graphics) {
        switch(this.step) {
            case -1:
                if (this.transition.fadeOut(graphics)) {
                    this.step = 2;
                }
                break;
            case 0:
                this.drawDialog(graphics);
                if (this.lineIndex == 1) {
                    this.transition.frames = 31;
                    this.game.cinematic = false;
                    this.step = -1;
                }
                break;
            case 2:
                if (this.moveUpPart(2, 106)) {
                    this.setPartFrame(2, 6);
                    this.setPartFrame(1, 7);
                    this.step = 3;
                }
                break;
            case 3:
                if (this.drawDialog(graphics)) {
                    this.game.changeScene(41, 1);
                }
        }

    }

}
