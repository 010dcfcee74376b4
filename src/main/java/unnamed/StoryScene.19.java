package unnamed;

import javax.microedition.lcdui.Graphics;

public final class StoryScene extends SceneBase {
    private void setupScene1() {
        loadHeads(new String[] { "1" }, new int[][] { { 76, 120, -47, 49, 29, 49, 47, 46, 2 } });
        String[][] dialog = new String[5][];
        String[] line0 = new String[6];
        line0[0] = "\u547c\u54e7\u2026\u2026\u547c\u54e7\u2026\u2026\u770b\u6765\u6211\u6709\u70b9\u5c0f\u770b\u4f60\u4e86\u3002";
        line0[1] = "\u6ce2 \u624d";
        line0[4] = "0";
        line0[5] = "5";
        dialog[0] = line0;
        String[] line1 = new String[6];
        line1[0] = "\u8c01\u6015\u8c01\uff01\u6709\u79cd\u518d\u8ddf\u6211\u5355\u6311\uff01";
        line1[1] = "\u5f90 \u7fce";
        line1[2] = "0";
        line1[3] = "1";
        line1[4] = "-1";
        line1[5] = "1";
        dialog[1] = line1;
        String[] line2 = new String[6];
        line2[0] = "\u6e38\u620f\u5230\u6b64\u4e3a\u6b62\u4e86\uff0c\u5144\u5f1f\u4eec\u4e00\u8d77\u4e0a\uff01";
        line2[1] = "\u6ce2 \u624d";
        line2[4] = "0";
        line2[5] = "0";
        dialog[2] = line2;
        String[] line3 = new String[6];
        line3[0] = "\u662f\uff01";
        line3[1] = "\u9ec4\u5dfe\u519b";
        line3[4] = "13";
        line3[5] = "6";
        dialog[3] = line3;
        String[] line4 = new String[6];
        line4[0] = "\u8fd9\u4e0b\u5b8c\u4e86\u2026\u2026";
        line4[1] = "\u5f90 \u7fce";
        line4[2] = "0";
        line4[3] = "3";
        line4[4] = "-1";
        line4[5] = "3";
        dialog[4] = line4;
        setDialog(dialog);
        resetView(-513, -60);
        placeWithFrame(1, 657, 166, 5);
        placeWithFrame(2, 710, 166, 5);
    }

    private void paintScene1(Graphics graphics) {
        switch (stateIndex) {
            case 0: {
                if (!drawDialog(graphics)) return;
                game.changeState(6, 1);
                return;
            }
        }
    }

    private void setupScene2() {
        loadHeads(new String[] { "1", "2" }, new int[][]{{76, 120, -47, 49, 29, 49, 47, 46, 2},
        { 87, 120, -57, 48, 30, 48, 47, 46, 2 }});
        String[][] dialog = new String[15][];
        String[] line0 = new String[6];
        line0[0] = "\u4f60\u4eec\u7adf\u7136\u9003\u8fc7\u4e86\u6211\u4eec\u5730\u6bef\u5f0f\u7684\u641c\u7d22\uff0c\u672c\u4e8b\u8fd8\u4e0d\u9519\uff0c\u6211\u6ce2\u624d\u4e0d\u6740\u65e0\u540d\u4e4b\u654c\uff0c\u901f\u901f\u62a5\u4e0a\u540d\u6765\uff01";
        line0[1] = "\u6ce2 \u624d";
        line0[4] = "0";
        line0[5] = "2";
        dialog[0] = line0;
        String[] line1 = new String[6];
        line1[0] = "\u773c\u770b\u5c31\u8981\u51b2\u51fa\u53bb\u4e86\u5374\u6740\u51fa\u4e2a\u7a0b\u54ac\u91d1\uff01";
        line1[1] = "\u5f90 \u7fce";
        line1[2] = "0";
        line1[3] = "1";
        line1[4] = "-1";
        line1[5] = "1";
        dialog[1] = line1;
        String[] line2 = new String[6];
        line2[0] = "\u7a0b\u54ac\u91d1\uff1f";
        line2[1] = "\u590f\u4faf\u6676";
        line2[2] = "1";
        line2[3] = "7";
        line2[4] = "-2";
        line2[5] = "4";
        dialog[2] = line2;
        String[] line3 = new String[6];
        line3[0] = "\u5c06\u519b\uff0c\u90a3\u662f\u5510\u671d\u7684\u4eba\u554a\uff0c\u6bd4\u73b0\u5728\u665a\u4e94\u767e\u5e74\u5462\u3002";
        line3[1] = "\u7fbd\u6797\u519b";
        line3[4] = "1";
        line3[5] = "5";
        dialog[3] = line3;
        String[] line4 = new String[6];
        line4[0] = "\u4f60\u61c2\uff0c\u4f60\u6bd4\u6211\u61c2\u884c\u5427\uff1f\u56de\u53bb\u5c31\u628a\u4f60\u820c\u5934\u5272\u4e86\uff01";
        line4[1] = "\u5f90 \u7fce";
        line4[2] = "0";
        line4[3] = "1";
        line4[4] = "-1";
        line4[5] = "1";
        dialog[4] = line4;
        String[] line5 = new String[6];
        line5[0] = "\u2026\u2026";
        line5[1] = "\u7fbd\u6797\u519b";
        line5[4] = "1";
        line5[5] = "6";
        dialog[5] = line5;
        String[] line6 = new String[6];
        line6[0] = "\u4f60\u4eec\u5df2\u7ecf\u8d70\u6295\u65e0\u8def\u5c45\u7136\u8fd8\u6562\u4e0d\u628a\u6211\u653e\u5728\u773c\u91cc\uff0c\u6765\u4eba\u7ed9\u6211\u628a\u4ed6\u4eec\u62ff\u4e0b\uff01";
        line6[1] = "\u6ce2 \u624d";
        line6[4] = "0";
        line6[5] = "1";
        dialog[6] = line6;
        String[] line7 = new String[6];
        line7[0] = "\u65e2\u7136\u5982\u6b64\uff0c\u53ea\u597d\u505a\u6700\u540e\u6253\u7b97\u4e86\u3002";
        line7[1] = "\u5f90 \u7fce";
        line7[2] = "0";
        line7[3] = "-1";
        line7[4] = "-1";
        line7[5] = "6";
        dialog[7] = line7;
        String[] line8 = new String[6];
        line8[0] = "\u83ab\u975e\u4f60\u8fd8\u6709\u8ba1\u7b56\uff1f";
        line8[1] = "\u590f\u4faf\u6676";
        line8[2] = "1";
        line8[3] = "7";
        line8[4] = "-2";
        line8[5] = "4";
        dialog[8] = line8;
        String[] line9 = new String[6];
        line9[0] = "\u6211\u6295\u964d\u884c\u4e0d\uff1f";
        line9[1] = "\u5f90 \u7fce";
        line9[2] = "0";
        line9[3] = "3";
        line9[4] = "-1";
        line9[5] = "3";
        dialog[9] = line9;
        String[] line10 = new String[6];
        line10[0] = "\u5012\uff01";
        line10[1] = "\u590f\u4faf\u6676";
        line10[2] = "1";
        line10[3] = "2";
        line10[4] = "-2";
        line10[5] = "5";
        dialog[10] = line10;
        String[] line11 = new String[6];
        line11[0] = "\u563f\u563f\uff0c\u6295\u964d\u53ef\u4ee5\uff0c\u4e0d\u8fc7\u4f60\u65c1\u8fb9\u90a3\u4e2a\u5982\u82b1\u4f3c\u7389\u7684\u5c0f\u599e\u53ef\u5f97\u8ba9\u6211\u4eec\u4e00\u8d77\u4eab\u7528\u554a\u3002";
        line11[1] = "\u6ce2 \u624d";
        line11[4] = "0";
        line11[5] = "0";
        dialog[11] = line11;
        String[] line12 = new String[6];
        line12[0] = "\u590f\u4faf\u6676\u88ab\u5413\u7684\u4fcf\u8138\u715e\u767d\u3002";
        line12[2] = "-1";
        dialog[12] = line12;
        String[] line13 = new String[6];
        line13[0] = "\u4f60\u2026\u2026\u6211\u5b81\u6b7b\u4e5f\u4e0d\u4f1a\u53d7\u8fb1\uff01";
        line13[1] = "\u590f\u4faf\u6676";
        line13[2] = "1";
        line13[3] = "0";
        line13[4] = "-2";
        line13[5] = "2";
        dialog[13] = line13;
        String[] line14 = new String[6];
        line14[0] = "\u5976\u5976\u7684\uff0c\u7adf\u7136\u6562\u6253\u6676\u59b9\u7684\u4e3b\u610f\uff0c\u53ea\u597d\u548c\u4f60\u62fc\u4e86\uff01\u770b\u62db\uff01";
        line14[1] = "\u5f90 \u7fce";
        line14[2] = "0";
        line14[3] = "1";
        line14[4] = "-1";
        line14[5] = "1";
        dialog[14] = line14;
        setDialog(dialog);
        resetView(-513, -60);
        placeWithFrame(1, 657, 166, 5);
        placeWithFrame(2, 710, 166, 5);
        for (int i = 0; i < 15; ++i) {
            this.game.world.setSpriteVisible(i, true);
        }
    }

    private void paintScene2(Graphics graphics) {
        switch (this.stateIndex) {
            case 0: {
                if (!this.drawDialog(graphics)) return;
                this.game.sceneDone = true;
                this.game.battleNext = true;
                return;
            }
        }
    }

    private void setupScene3() {
        this.loadHeads(new String[]{"1"}, new int[][]{{76, 120, -47, 49, 29, 49, 47, 46, 2}});
        String[][] dialog = new String[3][];
        String[] line0 = new String[6];
        line0[0] = "\u6253\u8d25\u9ec4\u5dfe\u519b\u540e\u2026\u2026";
        line0[2] = "-1";
        dialog[0] = line0;
        String[] line1 = new String[6];
        line1[0] = "\u5feb\u70b9\u79bb\u5f00\u8fd9\u91cc\u51b2\u51fa\u53bb\u5427\uff0c\u4e00\u4f1a\u518d\u6709\u654c\u4eba\u6765\u5c31\u9ebb\u70e6\u4e86\u3002";
        line1[1] = "\u5f90 \u7fce";
        line1[2] = "0";
        line1[3] = "-1";
        line1[4] = "-1";
        line1[5] = "6";
        dialog[1] = line1;
        String[] line2 = new String[6];
        line2[0] = "\u63d0\u793a\uff1a\u51b2\u56de\u9ec4\u5dfe\u519b\u8425\u3002";
        line2[2] = "-1";
        dialog[2] = line2;
        this.setDialog(dialog);
        this.resetView(-651, -636);
        this.placeWithFrame(1, 774, 743, 7);
        this.placeWithFrame(2, 808, 743, 6);
    }

    private void paintScene3(Graphics graphics) {
        switch (this.stateIndex) {
            case 0: {
                this.drawDialog(graphics);
                if (this.pageIndex != 2) {
                    return;
                }
                this.stateIndex = 1;
                return;
            }
            case 1: {
                if (!Animator.drawTransition(graphics)) return;
                if (!this.drawDialog(graphics)) return;
                this.game.sceneDone = true;
                return;
            }
        }
    }

    private void setupScene4() {
        this.loadHeads(new String[]{"1", "2"}, new int[][]{{76, 120, -47, 49, 29, 49, 47, 46, 2}, {87, 120, -57, 48, 30, 48, 47, 46, 2}});
        String[][] dialog = new String[14][];
        String[] line0 = new String[6];
        line0[0] = "\u521a\u8fdb\u5165\u8425\u5be8\uff0c\u5f90\u7fce\u548c\u590f\u4faf\u6676\u4e24\u4eba\u4fbf\u9047\u5230\u4e86\u4e00\u652f\u9ec4\u5dfe\u519b\u961f\u4f0d\u3002";
        line0[2] = "-1";
        dialog[0] = line0;
        String[] line1 = new String[6];
        line1[0] = "\u4f60\u4eec\u662f\u4ec0\u4e48\u4eba\uff01\u5728\u8fd9\u91cc\u9b3c\u9b3c\u795f\u795f\u7684\u778e\u8f6c\u60a0\uff01 ";
        line1[1] = "\u9ec4\u5dfe\u519b";
        line1[4] = "2";
        line1[5] = "4";
        dialog[1] = line1;
        String[] line2 = new String[6];
        line2[0] = "\u6211\u4eec\u2026\u2026\u6211\u4eec\u662f\u6ce2\u624d\u5c06\u519b\u4e34\u65f6\u4efb\u547d\u7684\u4fbf\u8863\u641c\u67e5\u961f\uff0c\u6211\u662f\u961f\u957f\uff0c\u5979\u662f\u526f\u961f\u957f\u3002";
        line2[1] = "\u5f90 \u7fce";
        line2[2] = "0";
        line2[3] = "-1";
        line2[4] = "-1";
        line2[5] = "6";
        dialog[2] = line2;
        String[] line3 = new String[6];
        line3[0] = "\u590f\u4faf\u6676\u51d1\u5230\u5f90\u7fce\u8033\u65c1\uff0c\u8bf4\u5230\u2026\u2026";
        line3[2] = "-1";
        dialog[3] = line3;
        String text4 = "\uff08\u4f60\u50bb\u554a\uff1f\u8fd9\u79cd\u8bdd\u8c01\u4f1a\u76f8\u4fe1\uff1f\uff09";
        dialog[4] = new String[]{text4, "\u590f\u4faf\u6676", "1", "2", "-2", "5"};
        String[] line5 = new String[6];
        line5[0] = "\u4f60\u5600\u5495\u4ec0\u4e48\u5462\uff1f\u6211\u600e\u4e48\u4ece\u6765\u6ca1\u89c1\u8fc7\u4f60\uff1f";
        line5[1] = "\u9ec4\u5dfe\u519b";
        line5[4] = "2";
        line5[5] = "4";
        dialog[5] = line5;
        String text6 = "\u6211\u53ef\u662f\u6ce2\u624d\u5c06\u519b\u4ed6\u5927\u59e8\u7684\u4e09\u54e5\u7684\u4e8c\u8868\u5f1f\u7684\u5927\u59e8\u5988\u7684\u4e09\u4f84\u5973\u7684\u4e08\u592b\u7684\u79c1\u751f\u5b50\uff0c\u65c1\u8fb9\u8fd9\u4e2a\u662f\u6211\u8868\u59b9\uff0c\u8fd9\u4e0b\u4f60\u6e05\u695a\u4e86\u5427\uff1f";
        dialog[6] = new String[]{text6, "\u5f90 \u7fce", "0", "4", "-1", "0"};
        String[] line7 = new String[6];
        line7[0] = "\u2026\u2026\u6709\u70b9\u6655\u3002";
        line7[1] = "\u9ec4\u5dfe\u519b";
        line7[4] = "2";
        line7[5] = "3";
        dialog[7] = line7;
        dialog[8] = new String[]{"\u6211\u4e5f\u662f\u2026\u2026", "\u590f\u4faf\u6676", "1", "2", "-2", "5"};
        dialog[9] = new String[]{"\u597d\u4e86\uff0c\u65e2\u7136\u90fd\u662f\u81ea\u5df1\u4eba\uff0c\u8fd9\u91cc\u7684\u641c\u7d22\u4efb\u52a1\u5c31\u4ea4\u7ed9\u6211\u4eec\u5144\u59b9\u4e8c\u4eba\u597d\u4e86\uff0c\u5f1f\u5144\u4eec\u8fd8\u662f\u56de\u53bb\u4f11\u606f\u4e00\u4e0b\u5427\uff01", "\u5f90 \u7fce", "0", "4", "-1", "0"};
        String[] line10 = new String[6];
        line10[0] = "\u5c06\u519b\uff0c\u5916\u9762\u7684\u654c\u4eba\u597d\u50cf\u90fd\u64a4\u8d70\u4e86\uff0c\u5feb\u9003\u5427\uff01";
        line10[1] = "\u7fbd\u6797\u519b";
        line10[4] = "5";
        line10[5] = "2";
        dialog[10] = line10;
        String[] line11 = new String[6];
        line11[0] = "\u6c49\u5175\uff01\u6765\u4eba\u554a\uff01";
        line11[1] = "\u9ec4\u5dfe\u519b";
        line11[4] = "2";
        line11[5] = "2";
        dialog[11] = line11;
        String text12 = "\u4f60\u5927\u7237\uff01\u8fd9\u65f6\u5019\u8fc7\u6765\u574f\u6211\u7684\u4e8b\u3002";
        dialog[12] = new String[]{text12, "\u5f90 \u7fce", "0", "1", "-1", "1"};
        String[] line13 = new String[6];
        line13[0] = "\u5c06\u519b\uff0c\u6211\u65e0\u8f9c\u7684\u2026\u2026";
        line13[1] = "\u7fbd\u6797\u519b";
        line13[4] = "5";
        line13[5] = "5";
        dialog[13] = line13;
        this.setDialog(dialog);
        this.resetView(-627, -636);
        this.placeWithFrame(1, 774, 743, 4);
        this.placeWithFrame(2, 808, 743, 4);
        for (int i = 0; i < 6; ++i) {
            this.setSpriteVisible(i, true);
        }
    }

    private void paintScene4(Graphics graphics) {
        switch (this.stateIndex) {
            case 0: {
                if (this.pageIndex == 1) {
                    this.stateIndex = 1;
                    return;
                }
                this.drawDialog(graphics);
                return;
            }
            case 1: {
                this.drawDialog(graphics);
                if (this.pageIndex != 10) {
                    return;
                }
                this.stateIndex = 3;
                return;
            }
            case 3: {
                if (!this.moveRight(5, 741)) return;
                this.setPartFrame(1, 6);
                this.stateIndex = 4;
                return;
            }
            case 4: {
                if (!this.drawDialog(graphics)) return;
                this.game.sceneDone = true;
                this.game.battleNext = true;
                return;
            }
        }
    }
}
