package unnamed;

import javax.microedition.lcdui.Graphics;

public final class StoryScene
        extends SceneView {
    private int frameCounter;

    
    private void loadOpeningScene() {
        loadHeads(new String[]{"4", "5", "6"}, new int[][]{new int[]{79, 115, -51, 37, 28, 37, 46, 49, 2},
                new int[]{92, 120, -57, 40, 35, 40, 49, 60, 2}, new int[]{80, 112, -46, 40, 34, 40, 45, 48, 2}});
        String[][] lines = new String[24][];
        lines[0] = new String[]{"\u54fc\uff0c\u8fd9\u4e9b\u5bb6\u4f19\u7559\u7740\u4e5f\u6ca1\u7528\uff0c\u6740\u4e86\uff01", "\u5218 \u5907", "0", "1", "-1", "1"};
        lines[1] = new String[]{"\u54c8\u54c8\uff0c\u6b63\u60f3\u5982\u6b64\u3002", "\u5f20 \u98de", "2", "4", "-3", "0"};
        lines[2] = new String[6];
        lines[2][0] = "\u505c\u3001\u5feb\u505c\u4e0b\uff0c\u6211\u662f\u5bab\u4e2d\u7684\u9ec4\u95e8\u4ee4\u8e47\u7855\uff01\u6740\u4e86\u6211\uff0c\u7687\u5e1d\u4e0d\u4f1a\u653e\u8fc7\u4f60\u4eec\u7684\uff01";
        lines[2][1] = "\u8e47  \u7855";
        lines[2][4] = "1";
        lines[2][5] = "3";
        lines[3] = new String[]{"\u4ec0\u4e48\uff1f", "\u5218 \u5907", "0", "0", "-1", "2"};
        lines[4] = new String[]{"\u80e1\u8bf4\uff0c\u82e5\u662f\u9ec4\u95e8\u4ee4\uff0c\u4e3a\u4f55\u5728\u6b64\u4e3a\u8d3c\uff1f\uff01", "\u5173 \u7fbd", "1", "1", "-2", "1"};
        lines[5] = new String[6];
        lines[5][0] = "\u8fd9\u3001\u8fd9\u53ea\u662f\u6211\u7684\u5174\u8da3\u7f62\u4e86\uff0c\u7687\u5e1d\u965b\u4e0b\u4e5f\u8ba4\u53ef\u6b64\u4e8b\u3002\u8fd9\u6b21\u8d27\u7269\u5168\u90e8\u8fd8\u4f60\u4eec\uff0c\u5feb\u653e\u4e86\u6211\uff01";
        lines[5][1] = "\u8e47  \u7855";
        lines[5][4] = "1";
        lines[5][5] = "5";
        lines[6] = new String[]{"\u5982\u4f55\u8bc1\u660e\u4f60\u771f\u7684\u662f\u8e47\u7855\uff1f", "\u5218 \u5907", "0", "7", "-1", "4"};
        lines[7] = new String[6];
        lines[7][0] = "\u6211\u7684\u4ee4\u724c\u5728\u8fd9\u91cc\uff0c\u53e6\u5916\u624b\u4e0b\u8fd9\u4e9b\u4eba\u4e5f\u90fd\u662f\u5bab\u4e2d\u7981\u519b\uff0c\u90fd\u6709\u4ee4\u724c\u53ef\u4ee5\u8bc1\u660e\u3002";
        lines[7][1] = "\u8e47  \u7855";
        lines[7][4] = "1";
        lines[7][5] = "2";
        lines[8] = new String[]{"\u5927\u54e5\uff0c\u597d\u50cf\u662f\u771f\u7684\uff0c\u600e\u4e48\u529e\u2026\u2026", "\u5173 \u7fbd", "1", "2", "-2", "5"};
        lines[9] = new String[]{"\u8fd9\u4e2a\u2026\u2026", "\u5218 \u5907", "0", "2", "-1", "5"};
        lines[10] = new String[6];
        lines[10][0] = "\u6211\u53ea\u8981\u62ff\u56de\u8d27\u7269\u5c31\u597d\u4e86\u2026\u2026\u53ef\u522b\u60f9\u51fa\u5176\u4ed6\u4e8b\u3002";
        lines[10][1] = "\u82cf \u53cc";
        lines[10][4] = "0";
        lines[10][5] = "6";
        lines[11] = new String[]{"\u55ef\u2026\u2026\u4e0d\u77e5\u5927\u4eba\u8eab\u4efd\uff0c\u5728\u4e0b\u5931\u793c\u4e86\u3002", "\u5218 \u5907", "0", "4", "-1", "0"};
        lines[12] = new String[6];
        lines[12][0] = "\u77e5\u3001\u77e5\u9053\u5c31\u597d\u3002";
        lines[12][1] = "\u8e47  \u7855";
        lines[12][4] = "1";
        lines[12][5] = "3";
        lines[13] = new String[]{"\u90a3\u4e48\u8d27\u7269\u7559\u4e0b\uff0c\u4eba\u53ef\u4ee5\u8d70\u4e86\u3002", "\u5218 \u5907", "0", "-1", "-1", "6"};
        lines[14] = new String[6];
        lines[14][0] = "\u5feb\u3001\u5feb\u8d70\uff01";
        lines[14][1] = "\u8e47  \u7855";
        lines[14][4] = "1";
        lines[14][5] = "5";
        lines[15] = new String[6];
        lines[15][0] = "\u8e47\u7855\u5e26\u9886\u4f17\u76d7\u8d3c\u8fc5\u901f\u79bb\u5f00\u4e86\u6b64\u5730\u3002";
        lines[15][2] = "-1";
        lines[16] = new String[6];
        lines[16][0] = "\u8fd9\u6837\u4e00\u6765\u7ec8\u4e8e\u53ef\u4ee5\u7ee7\u7eed\u4e0a\u8def\u4e86\uff0c\u591a\u8c22\u4e09\u4f4d\u9f0e\u529b\u76f8\u52a9\u3002";
        lines[16][1] = "\u82cf \u53cc";
        lines[16][4] = "0";
        lines[16][5] = "0";
        lines[17] = new String[]{"\u54ea\u91cc\uff0c\u82cf\u5148\u751f\u4e0d\u5fc5\u5728\u610f\u3002", "\u5218 \u5907", "0", "-1", "-1", "6"};
        lines[18] = new String[]{"\u8fd8\u662f\u5feb\u70b9\u79bb\u5f00\u4e3a\u597d\uff0c\u4e0d\u7136\u4ed6\u4eec\u53ef\u80fd\u5fc3\u6000\u62a5\u590d\uff0c\u518d\u6b21\u8ffd\u4e0a\u5148\u751f\u3002", "\u5173 \u7fbd", "1", "-1", "-2", "6"};
        lines[19] = new String[6];
        lines[19][0] = "\u554a\uff01\u662f\uff0c\u90a3\u6211\u4e0d\u4e45\u7559\u4e86\uff0c\u5404\u4f4d\u544a\u8f9e\u3002";
        lines[19][1] = "\u82cf \u53cc";
        lines[19][4] = "0";
        lines[19][5] = "6";
        lines[20] = new String[]{"\u82cf\u5148\u751f\u8d70\u597d\u3002", "\u5218 \u5907", "0", "-1", "-1", "6"};
        lines[21] = new String[6];
        lines[21][0] = "\u82cf\u53cc\u4e0e\u4f17\u4eba\u544a\u522b\u5411\u5be8\u5916\u8d70\u53bb\u3002";
        lines[21][2] = "-1";
        lines[22] = new String[]{"\u63a5\u4e0b\u6765\u6211\u4eec\u7ee7\u7eed\u627e\u90a3\u5c71\u6d1e\u5427\u3002", "\u5218 \u5907", "0", "-1", "-1", "6"};
        lines[23] = new String[6];
        lines[23][0] = "\u63d0\u793a\uff1a\u5728\u9ed1\u98ce\u5be8\u5185\u5bfb\u627e\u5c71\u6d1e\u3002";
        lines[23][2] = "-1";
        setDialog(lines);
        this.resetView(-261, -69);
        this.placeWithFrame(1, 419, 213, 5);
        this.placeWithFrame(2, 436, 235, 5);
        this.placeWithFrame(3, 402, 235, 5);
    }

    private void runOpeningScene2(Graphics graphics) {
        int i;
        switch (this.stateIndex) {
            case 0: {
                this.drawDialog(graphics);
                if (this.pageIndex != 15) break;
                this.stateIndex = 1;
                break;
            }
            case 1: {
                if (this.animator.fadeOut(graphics)) {
                    if (this.pageIndex != 16) {
                        this.drawDialog(graphics);
                        break;
                    }
                    for (i = 1; i < 6; ++i) {
                        this.setSpriteVisible(i, false);
                    }
                    this.placeSprite(0, 419, 183, 4);
                    this.stateIndex = 2;
                    break;
                }
                break;
            }
            case 2: {
                if (!this.animator.fadeIn(graphics)) break;
                this.stateIndex = 3;
                break;
            }
            case 3: {
                this.drawDialog(graphics);
                if (this.pageIndex != 21) break;
                this.stateIndex = 4;
                break;
            }
            case 4: {
                if (this.animator.fadeOut(graphics)) {
                    if (this.pageIndex != 22) {
                        this.drawDialog(graphics);
                        break;
                    }
                    this.setSpriteVisible(0, false);
                    this.placeWithFrame(2, 436, 205, 5);
                    this.placeWithFrame(3, 402, 205, 5);
                    this.placeWithFrame(1, 419, 183, 5);
                    this.setPartFrame(1, 4);
                    this.stateIndex = 5;
                    break;
                }
                break;
            }
            case 5: {
                if (!this.animator.fadeIn(graphics)) break;
                this.stateIndex = 6;
                break;
            }
            case 6: {
                this.drawDialog(graphics);
                if (this.pageIndex != 23) break;
                this.stateIndex = 7;
                break;
            }
            case 7: {
                if (!this.animator.fadeOut(graphics) || !this.drawDialog(graphics)) break;
                this.game.sceneEnded = true;
            }
        }
    }

    
    private void loadBanditScene() {
        loadHeads(new String[]{"4", "5", "6"}, new int[][]{new int[]{79, 115, -51, 37, 28, 37, 46, 49, 2},
                new int[]{92, 120, -57, 40, 35, 40, 49, 60, 2}, new int[]{80, 112, -46, 40, 34, 40, 45, 48, 2}});
        String[][] lines = new String[15][];
        lines[0] = new String[6];
        lines[0][0] = "\u5478\uff01\u8fd8\u4ee5\u4e3a\u62a2\u5230\u4ec0\u4e48\u597d\u4e1c\u897f\uff0c\u539f\u6765\u53ea\u662f\u4e00\u4e9b\u70c2\u8349\u70c2\u53f6\u3002";
        lines[0][1] = "\u8e47  \u7855";
        lines[0][4] = "1";
        lines[0][5] = "1";
        lines[1] = new String[6];
        lines[1][0] = "\u5927\u4eba\u2026\u2026";
        lines[1][1] = "\u5c71 \u8d3c";
        lines[1][4] = "3";
        lines[1][5] = "6";
        lines[2] = new String[6];
        lines[2][0] = "\u4eba\u6293\u5230\u4e86\u5417\uff1f";
        lines[2][1] = "\u8e47  \u7855";
        lines[2][4] = "1";
        lines[2][5] = "2";
        lines[3] = new String[6];
        lines[3][0] = "\u5c0f\u7684\u5931\u8bef\uff0c\u8ba9\u4ed6\u8dd1\u4e86\u2026\u2026";
        lines[3][1] = "\u5c71 \u8d3c";
        lines[3][4] = "3";
        lines[3][5] = "5";
        lines[4] = new String[6];
        lines[4][0] = "\u5e9f\u7269\uff01\u6ca1\u7528\u7684\u4e1c\u897f\uff0c\u7ed9\u6211\u518d\u53bb\u8ffd\uff01";
        lines[4][1] = "\u8e47  \u7855";
        lines[4][4] = "1";
        lines[4][5] = "1";
        lines[5] = new String[6];
        lines[5][0] = "\u8fd9\u2026\u2026";
        lines[5][1] = "\u5c71 \u8d3c";
        lines[5][4] = "3";
        lines[5][5] = "5";
        lines[6] = new String[6];
        lines[6][0] = "\u5218\u5907\u3001\u5173\u7fbd\u3001\u5f20\u98de\u4e0e\u82cf\u53cc\u8d70\u81f3\u8fd9\u4f19\u4eba\u9762\u524d\u3002";
        lines[6][2] = "-1";
        lines[7] = new String[]{"\u4e0d\u7528\u8ffd\u4e86\uff01", "\u5218 \u5907", "0", "-1", "-1", "6"};
        lines[8] = new String[]{"\u5feb\u5c06\u6240\u52ab\u8d27\u7269\u7edf\u7edf\u8fd8\u6765\uff01", "\u5173 \u7fbd", "1", "1", "-2", "1"};
        lines[9] = new String[]{"\u82e5\u4e0d\u8fd8\u6765\uff0c\u5c31\u2026\u2026", "\u5f20 \u98de", "2", "-1", "-3", "6"};
        lines[10] = new String[6];
        lines[10][0] = "\u6df7\u5e10\uff01\u7ed9\u6211\u7edf\u7edf\u62ff\u4e0b\uff01";
        lines[10][1] = "\u8e47  \u7855";
        lines[10][4] = "1";
        lines[10][5] = "1";
        lines[11] = new String[6];
        lines[11][0] = "\u662f\uff01";
        lines[11][1] = "\u5c71 \u8d3c";
        lines[11][4] = "3";
        lines[11][5] = "6";
        lines[12] = new String[]{"\u9760\uff01\u5c45\u7136\u6253\u65ad\u4ffa\u8bf4\u8bdd\uff01", "\u5f20 \u98de", "2", "1", "-3", "1"};
        lines[13] = new String[]{"\u4e09\u5f1f\uff0c\u522b\u4e22\u4eba\u4e86\uff0c\u5feb\u5e72\u6389\u4ed6\u4eec\u3002", "\u5218 \u5907", "0", "2", "-1", "5"};
        lines[14] = new String[]{"\u662f\uff0c\u5927\u54e5\uff01", "\u5f20 \u98de", "2", "-1", "-3", "6"};
        this.setDialog(lines);
        this.resetView(-261, -69);
        this.placeWithFrame(1, 419, 213, 5);
        this.placeWithFrame(2, 436, 235, 5);
        this.placeWithFrame(3, 402, 235, 5);
        for (int i = 1; i < 4; ++i) {
            this.setPartVisible(i, false);
        }
        for (int i = 1; i < 6; ++i) {
            this.setSpriteVisible(i, true);
        }
    }

    private void runBanditScene(Graphics graphics) {
        int i;
        switch (this.stateIndex) {
            case 0: {
                this.drawDialog(graphics);
                if (this.pageIndex != 6) break;
                this.stateIndex = 1;
                break;
            }
            case 1: {
                if (this.animator.fadeOut(graphics)) {
                    if (this.pageIndex != 7) {
                        this.drawDialog(graphics);
                        break;
                    }
                    for (i = 1; i < 4; ++i) {
                        this.setPartVisible(i, true);
                    }
                    this.placeSprite(2, 387, 156, 4);
                    this.placeSprite(3, 402, 183, 4);
                    this.placeSprite(4, 436, 183, 4);
                    this.placeSprite(5, 451, 156, 4);
                    this.setSpriteVisible(0, true);
                    this.stateIndex = 2;
                    break;
                }
                break;
            }
            case 2: {
                if (!this.animator.fadeIn(graphics)) break;
                this.stateIndex = 3;
                break;
            }
            case 3: {
                if (!this.drawDialog(graphics)) break;
                this.game.sceneEnded = true;
                this.game.battleNext = true;
            }
        }
    }

    
    private void loadSnakeScene() {
        loadHeads(new String[]{"4", "5", "6"}, new int[][]{new int[]{79, 115, -51, 37, 28, 37, 46, 49, 2},
                new int[]{92, 120, -57, 40, 35, 40, 49, 60, 2}, new int[]{80, 112, -46, 40, 34, 40, 45, 48, 2}});
        String[][] lines = new String[9][];
        lines[0] = new String[]{"\u54a6\uff1f\u5927\u54e5\uff01\u5730\u4e0a\u6709\u4e1c\u897f\uff01", "\u5f20 \u98de", "2", "0", "-3", "2"};
        lines[1] = new String[]{"\u5440\uff01\u662f\u51e0\u672c\u53e4\u7c4d\uff01", "\u5173 \u7fbd", "1", "4", "-2", "0"};
        lines[2] = new String[6];
        lines[2][0] = "\u63d0\u793a\uff1a\u83b7\u5f97\u300a\u6311\u5506\u79d8\u7c4d\u300b\u3001\u300a\u6c89\u75b4\u79d8\u7c4d\u300b\u3001\u300a\u6218\u795e\u67aa\u6cd5\u300b\u3002";
        lines[2][2] = "-1";
        lines[3] = new String[]{"\u54c8\u54c8\uff0c\u597d\u4e1c\u897f\uff0c\u4e0d\u6789\u8d39\u6d6a\u8d39\u4e86\u54b1\u4eec\u8fd9\u4e48\u591a\u529b\u6c14\u2026\u2026", "\u5218 \u5907", "0", "-1", "-1", "6"};
        lines[4] = new String[]{"\u4e0d\u8fc7\uff0c\u603b\u7b97\u6740\u6389\u8fd9\u6761\u5927\u86c7\uff0c\u5927\u54e5\u4f60\u4e5f\u7ec8\u4e8e\u53ef\u4ee5\u626c\u540d\u4e86\u3002", "\u5173 \u7fbd", "1", "4", "-2", "0"};
        lines[5] = new String[]{"\u5443\u3001\u4e5f\u5bf9\uff0c\u5475\u5475\u2026\u2026", "\u5218 \u5907", "0", "5", "-1", "0"};
        lines[6] = new String[]{"\u90a3\u8fd8\u7b49\u4ec0\u4e48\uff0c\u5feb\u53bb\u53eb\u4eba\u6765\u770b\u554a\u3002", "\u5f20 \u98de", "2", "-1", "-3", "6"};
        lines[7] = new String[]{"\u55ef\uff0c\u5feb\u53bb\uff01", "\u5218 \u5907", "0", "-1", "-1", "6"};
        lines[8] = new String[6];
        lines[8][0] = "\u63d0\u793a\uff1a\u8d70\u51fa\u5c71\u6d1e\u3002";
        lines[8][2] = "-1";
        this.setDialog(lines);
        this.resetView(-636, -549);
        this.placeWithFrame(1, 879, 672, 4);
        this.placeWithFrame(2, 909, 708, 5);
        this.placeWithFrame(3, 849, 708, 5);
        Inventory.setItem(3, 26);
        Inventory.setItem(4, 33);
        Inventory.setItem(5, 40);
    }

    private void runSnakeScene(Graphics graphics) {
        switch (this.stateIndex) {
            case 0: {
                this.drawDialog(graphics);
                if (this.pageIndex != 8) break;
                this.stateIndex = 1;
                break;
            }
            case 1: {
                if (!this.animator.fadeOut(graphics) || !this.drawDialog(graphics)) break;
                this.game.sceneEnded = true;
            }
        }
    }

    
    private void loadAmbushScene() {
        loadHeads(new String[]{"4", "5", "6"}, new int[][]{new int[]{79, 115, -51, 37, 28, 37, 46, 49, 2},
                new int[]{92, 120, -57, 40, 35, 40, 49, 60, 2}, new int[]{80, 112, -46, 40, 34, 40, 45, 48, 2}});
        this.setDialog(new String[][]{{"\u4e8c\u2026\u2026\u4e8c\u54e5\u2026\u2026\u4f60\u8bf4\u7684\u5927\u86c7\u5c31\u662f\u8fd9\u4e2a\uff1f", "\u5f20 \u98de", "2", "2", "-3", "5"}, {"\u662f\u2026\u2026\u6211\u4e5f\u6ca1\u60f3\u5230\u4f1a\u8fd9\u6837\u5927\u3002", "\u5173 \u7fbd", "1", "2", "-2", "5"}, {"\u6211\u770b\u8fd8\u662f\u95ea\u5427\u2026\u2026", "\u5218 \u5907", "0", "2", "-1", "5"}, {"\u4ec0\u4e48\uff1f\u90fd\u5230\u8fd9\u91cc\u4e86\u8fd8\u8981\u653e\u5f03\uff1f", "\u5f20 \u98de", "2", "0", "-3", "2"}, {"\u5f53\u7136\u662f\u4fdd\u547d\u8981\u7d27\uff0c\u8981\u6253\u4f60\u81ea\u5df1\u6253\u53bb\uff01", "\u5218 \u5907", "0", "2", "-1", "5"}, {"\u55ef\u3002", "\u5f20 \u98de", "2", "-1", "-3", "6"}, {"\u54fc\uff0c\u5403\u4ffa\u4e00\u67aa\uff01", "\u5f20 \u98de", "2", "1", "-3", "1"}, {"\u7b28\u3001\u7b28\u86cb\uff01", "\u5218 \u5907", "0", "3", "-1", "3"}});
        this.resetView(-636, -549);
        this.placeWithFrame(1, 879, 708, 5);
        this.placeWithFrame(2, 909, 708, 5);
        this.placeWithFrame(3, 849, 708, 5);
        this.setSpriteVisible(0, true);
    }

    private void runAmbushScene(Graphics graphics) {
        switch (this.stateIndex) {
            case 0: {
                this.drawDialog(graphics);
                if (this.pageIndex != 6) break;
                this.stateIndex = 1;
                break;
            }
            case 1: {
                if (!this.moveUpPart(3, 636)) break;
                this.stateIndex = 2;
                break;
            }
            case 2: {
                if (++this.frameCounter <= 10) break;
                this.setPartFrame(3, 7);
                this.stateIndex = 3;
                this.frameCounter = 0;
                break;
            }
            case 3: {
                if (!this.drawDialog(graphics)) break;
                this.game.sceneEnded = true;
                this.game.battleNext = true;
            }
        }
    }
}
