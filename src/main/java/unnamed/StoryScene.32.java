package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * 剧情场景：初入洛阳序幕、剿匪剧情。
 */
public final class StoryScene extends SceneBase {

    private void loadLuoyangIntro() {
        loadHeads(new String[]{"1", "3"},
                new int[][]{{76, 120, -47, 49, 29, 49, 47, 46, 2}, {64, 112, -46, 37, 18, 37, 45, 46, 2}});

        String[][] phrases = new String[38][];
        phrases[0] = new String[]{"\u67d0\u65e5\uff0c\u6d1b\u9633\u57ce\u4e00\u95f4\u623f\u5b50\u5185\u2026\u2026", null, "-1", null, null, null};
        phrases[1] = new String[]{"\u9760\uff01\u8001\u5bb6\u4f19\u4f60\u592a\u5938\u5f20\u4e86\u5427\uff1f\u7adf\u7136\u60f3\u8ba9\u6211\u8ddf\u4f60\u4e00\u8d77\u5e72\uff01", "\u5f90 \u7fce", "0", "0", "-1", "2"};
        phrases[2] = new String[]{"\u54fc\uff01\u5e74\u7eaa\u8f7b\u8f7b\u7684\u6210\u5929\u548c\u90a3\u7fa4\u516c\u5b50\u54e5\u4eec\u9b3c\u6df7\uff0c\u8fde\u4e2a\u6b63\u7ecf\u5dee\u4e8b\u90fd\u6ca1\u6709\uff0c\u6211\u5e2e\u4f60\u627e\u4e2a\u51fa\u8def\u8fd8\u4e0d\u6210\u5417\uff1f", "\u5f90 \u7855", null, null, "0", "1"};
        phrases[3] = new String[]{"\u522b\u5f00\u73a9\u7b11\u4e86\uff01\u8001\u5b50\u5c31\u7b97\u505a\u725b\u505a\u9a6c\u4e5f\u4e0d\u4f1a\u8ddf\u4f60\u4e00\u8d77\u6df7\uff01", "\u5f90 \u7fce", "0", "2", "-1", "5"};
        phrases[4] = new String[]{"\u8ddf\u6211\u6df7\u53c8\u600e\u4e48\u4e86\uff1f\u5728\u5bab\u91cc\u597d\u5403\u597d\u559d\uff0c\u8fd8\u53ef\u4ee5\u4e00\u6b65\u767b\u5929\u5462\uff01", "\u5f90 \u7855", null, null, "0", "1"};
        phrases[5] = new String[]{"\u6211\u8bf4\u2026\u2026\u7855\u53d4\uff0c\u8981\u4e0d\u8981\u542c\u6211\u8bf4\u4e2a\u7b11\u8bdd\u554a\uff1f", "\u5f90 \u7fce", "0", "4", "-1", "0"};
        phrases[6] = new String[]{"\u554a\uff1f\u8bf4\u6765\u542c\u542c\uff1f", "\u5f90 \u7855", null, null, "0", "4"};
        phrases[7] = new String[]{"\u4ece\u524d\u6709\u4e2a\u592a\u76d1\u2026\u2026", "\u5f90 \u7fce", "0", "-1", "-1", "6"};
        phrases[8] = new String[]{"\u5514\u2026\u2026", "\u5f90 \u7855", null, null, "0", "6"};
        phrases[9] = new String[]{"\u2026\u2026", "\u5f90 \u7fce", "0", "-1", "-1", "6"};
        phrases[10] = new String[]{"\u2026\u2026", "\u5f90 \u7855", null, null, "0", "6"};
        phrases[11] = new String[]{"\u2026\u2026", "\u5f90 \u7fce", "0", "-1", "-1", "6"};
        phrases[12] = new String[]{"\u2026\u2026\u4e0b\u9762\u5462\uff1f", "\u5f90 \u7855", null, null, "0", "4"};
        phrases[13] = new String[]{"\u4e0b\u9762\u5272\u6389\u4e86\u3002", "\u5f90 \u7fce", "0", "2", "-1", "5"};
        phrases[14] = new String[]{"\u4f60\u4e2b\u7684\uff01\u770b\u5728\u4ea1\u5144\u4efd\u4e0a\u8001\u5b50\u517b\u4f60\u6210\u4eba\uff0c\u4f60\u5c45\u7136\u6562\u6765\u8c03\u620f\u8001\u5b50\uff01", "\u5f90 \u7855", null, null, "0", "1"};
        phrases[15] = new String[]{"\u9760\uff01\u8981\u8ddf\u4f60\u6df7\u54b1\u5f90\u5bb6\u5c31\u5f7b\u5e95\u7edd\u540e\u4e86\uff0c\u4f60\u8fd8\u6562\u63d0\u8d77\u6211\u7239\u3002", "\u5f90 \u7fce", "0", "1", "-1", "1"};
        phrases[16] = new String[]{"\u54b1\u5f90\u5bb6\u53c8\u4e0d\u5149\u4f60\u4e00\u4e2a\u5b69\u5b50\uff0c\u6015\u5f97\u4ec0\u4e48\uff01", "\u5f90 \u7855", null, null, "0", "0"};
        phrases[17] = new String[]{"\u603b\u4e4b\u4f60\u752d\u75f4\u5fc3\u5984\u60f3\uff01\u5927\u4e0d\u4e86\u6211\u81ea\u53bb\u627e\u5b5f\u5fb7\u5144\u8c0b\u4e2a\u5dee\u4e8b\u7b97\u4e86\u3002", "\u5f90 \u7fce", "0", "2", "-1", "5"};
        phrases[18] = new String[]{"\u54fc\uff01\u8ddf\u4ed6\u6df7\u7b97\u4e2a\u4ec0\u4e48\uff0c\u9876\u591a\u5f53\u4e2a\u5dee\u5f79\u7f62\u4e86\uff0c\u5982\u679c\u6709\u671d\u4e00\u65e5\u80fd\u50cf\u5f20\u8ba9\u3001\u5c01\u8c1e\u5927\u4eba\u4ed6\u4eec\u90a3\u6837\u6210\u4e3a\u4e2d\u5e38\u4f8d\uff0c\u54b1\u5f90\u5bb6\u5c31\u53ef\u4ee5\u5982\u65e5\u4e2d\u5929\u4e86\u3002", "\u5f90 \u7855", null, null, "0", "1"};
        phrases[19] = new String[]{"\u6211\u5df2\u7ecf\u7ea6\u4e86\u5b5f\u5fb7\u5144\u4eca\u5929\u8fc7\u6765\uff0c\u4e0d\u8ddf\u4f60\u5435\u4e86\u3002", "\u5f90 \u7fce", "0", "-1", "-1", "6"};
        phrases[20] = new String[]{"\u7f62\u4e86\uff0c\u6211\u8fd8\u5f97\u53bb\u5bab\u4e2d\u8f6e\u503c\uff0c\u4e0b\u6b21\u518d\u548c\u4f60\u8c08\u3002", "\u5f90 \u7855", null, null, "0", "6"};
        phrases[21] = new String[]{"\u8001\u5bb6\u4f19\u60f3\u5f53\u6743\u60f3\u75af\u4e86\u2026\u2026\u5c45\u7136\u8fde\u6211\u4e5f\u8981\u62d6\u4e0b\u6c34\u3002\u5b5f\u5fb7\u5144\u600e\u4e48\u8fd8\u4e0d\u8fc7\u6765\uff1f", "\u5f90 \u7fce", "0", "2", "-1", "5"};
        phrases[22] = new String[]{"\u4e00\u76cf\u8336\u65f6\u95f4\u540e\u3002", null, "-1", null, null, null};
        phrases[23] = new String[]{"\u5c0f\u7fce\uff0c\u5565\u4e8b\u627e\u6211\u8fc7\u6765\uff1f", "\u66f9 \u64cd", "1", "-1", "-2", "4"};
        phrases[24] = new String[]{"\u5b5f\u5fb7\u6551\u547d\uff01\u6211\u7855\u53d4\u8981\u9001\u6211\u8fdb\u5bab\u5f53\u592a\u76d1\uff01", "\u5f90 \u7fce", "0", "3", "-1", "3"};
        phrases[25] = new String[]{"\u5565\uff1f\uff01\u54c8\uff01\u54c8\u54c8\u54c8\uff01", "\u66f9 \u64cd", "1", "4", "-2", "0"};
        phrases[26] = new String[]{"\u7b11\u5c41\uff01\u8bf4\u4e0d\u51c6\u90a3\u8001\u4e1c\u897f\u771f\u4f1a\u8d81\u6211\u7761\u89c9\u65f6\u5e72\u51fa\u90a3\u4e8b\uff01", "\u5f90 \u7fce", "0", "1", "-1", "1"};
        phrases[27] = new String[]{"\u5443\u2026\u2026\u54b3\u54b3\uff0c\u8fd9\u4e8b\u53ef\u96be\u529e\u4e86\uff0c\u4e0d\u8fc7\u8fdb\u5bab\u4e5f\u597d\u5904\u591a\u591a\uff0c\u8d77\u7801\u5730\u4f4d\u7acb\u523b\u5c31\u6bd4\u6211\u8fd8\u9ad8\u3002", "\u66f9 \u64cd", "1", "2", "-2", "5"};
        phrases[28] = new String[]{"\u5c11\u653e\u98ce\u51c9\u5c41\uff01\u5feb\u5e2e\u6211\u627e\u4e2a\u5dee\u4e8b\u5e94\u4ed8\u4e00\u4e0b\uff0c\u8fd9\u4e2a\u5bb6\u5446\u4e0d\u4e0b\u53bb\u4e86\u3002", "\u5f90 \u7fce", "0", "1", "-1", "1"};
        phrases[29] = new String[]{"\u90a3\u548b\u529e\uff1f\u4f60\u8ddf\u6211\u6df7\uff1f", "\u66f9 \u64cd", "1", "0", "-2", "4"};
        phrases[30] = new String[]{"\u8bf4\u8bf4\u5f85\u9047\u5427\u3002", "\u5f90 \u7fce", "0", "-1", "-1", "6"};
        phrases[31] = new String[]{"\u4f60\u60f3\u8981\u5565\u5f85\u9047\uff1f", "\u66f9 \u64cd", "1", "-1", "-2", "4"};
        phrases[32] = new String[]{"\u6708\u5949\u4e09\u5343\u5757\uff0c\u4e00\u5929\u53ea\u5de5\u4f5c\u534a\u65e5\uff0c\u5e74\u4f11\u5047\u4e0d\u5c11\u4e8e\u4e09\u4e2a\u6708\u3002", "\u5f90 \u7fce", "0", "4", "-1", "0"};
        phrases[33] = new String[]{"\u4f60\u8fd8\u662f\u6eda\u53bb\u5f53\u592a\u76d1\u5427\u2026\u2026\u7687\u5e1d\u90fd\u6ca1\u4f60\u8fd9\u4e48\u95f2\u3002", "\u66f9 \u64cd", "1", "1", "-2", "1"};
        phrases[34] = new String[]{"\u73a9\u7b11\u73a9\u7b11\u2026\u2026\u53ea\u8981\u548c\u4f60\u4e00\u8d77\u5f53\u4e2a\u90fd\u5c09\u4e00\u6837\u7684\u5dee\u4e8b\u5c31\u53ef\u4ee5\u4e86\u3002", "\u5f90 \u7fce", "0", "4", "-1", "0"};
        phrases[35] = new String[]{"\u8fd9\u4e8b\u597d\u529e\uff0c\u671d\u5ef7\u6b63\u5f53\u7528\u4eba\u4e4b\u9645\uff0c\u4f60\u968f\u6211\u53bb\u89c1\u5927\u5c06\u519b\uff0c\u7531\u6211\u5f15\u8350\u4f60\u5f53\u526f\u624b\u597d\u4e86\u3002", "\u66f9 \u64cd", "1", "4", "-2", "6"};
        phrases[36] = new String[]{"\u63d0\u793a\uff1a\u53bb\u6d1b\u9633\u57ce\u4e2d\u5fc3\u7684\u5bab\u6bbf\u89c1\u5927\u5c06\u519b\u4f55\u8fdb\u3002", null, "-1", null, null, null};
        phrases[37] = new String[]{"\u63d0\u793a\uff1a\u6570\u5b572\uff0c8\uff0c4\uff0c6\u952e\u6216\u65b9\u5411\u952e\u63a7\u5236\u4e3b\u89d2\u7684\u79fb\u52a8\uff0c\u5de6\u8f6f\u952e\u6253\u5f00\u5c5e\u6027\u9009\u5355\uff0c\u53f3\u8f6f\u952e\u6253\u5f00\u670d\u52a1\u9009\u5355\uff0c5\u952e\u6216\u4e2d\u5fc3\u952e\u4e3a\u786e\u8ba4\u3002", null, "-1", null, null, null};
        this.setDialog(phrases);

        this.resetView(-6, 0);
        this.placeWithFrame(1, 156, 135, 7);
        this.placeWithFrame(2, 192, 300, 5);
        this.setPartVisible(2, false);

        Game.narrating = true;
    }

    // 按当前步骤推进剧情：对话、淡入淡出与人物移动
    private void updateLuoyangIntro(final Graphics g) {
        switch (this.step) {
            case 0: {
                if (this.dialogIndex == 1) {
                    Fader.level = 31;
                    this.step = 1;
                    Game.narrating = false;
                } else {
                    this.drawDialog(g);
                }
                break;
            }
            case 1: {
                if (Fader.fadeFromBlack(g)) {
                    this.step = 2;
                    break;
                }
                break;
            }
            case 2: {
                this.drawDialog(g);
                if (this.dialogIndex == 21) {
                    this.setPartFrame(1, 4);
                    this.step = 3;
                    break;
                }
                break;
            }
            case 3: {
                if (this.moveDown(0, 285)) {
                    this.step = 6;
                    break;
                }
                break;
            }
            case 6: {
                this.drawDialog(g);
                if (this.dialogIndex == 22) {
                    this.step = 7;
                    break;
                }
                break;
            }
            case 7: {
                if (Fader.fadeToBlack(g)) {
                    this.drawDialog(g);
                    if (this.dialogIndex == 23) {
                        this.setPartVisible(2, true);
                        this.step = 8;
                        break;
                    }
                    break;
                }
                break;
            }
            case 8: {
                if (Fader.fadeFromBlack(g)) {
                    this.step = 11;
                    break;
                }
                break;
            }
            case 11: {
                if (this.moveUpPart(2, 136)) {
                    this.setPartFrame(1, 7);
                    this.setPartFrame(2, 6);
                    this.step = 12;
                    break;
                }
                break;
            }
            case 12: {
                this.drawDialog(g);
                if (this.dialogIndex == 36) {
                    this.step = 13;
                    break;
                }
                break;
            }
            case 13: {
                if (Fader.fadeToBlack(g) && this.drawDialog(g)) {
                    Game.sceneFinished = true;
                }
                break;
            }
        }
    }

    private void loadBanditBattle() {
        loadHeads(new String[]{"1", "3"},
                new int[][]{{76, 120, -47, 49, 29, 49, 47, 46, 2}, {64, 112, -46, 37, 18, 37, 45, 46, 2}});

        String[][] dialogSequence2 = new String[9][];
        dialogSequence2[0] = new String[]{"\u66f9\u64cd\u8bad\u7ec3\u7684\u7cbe\u9510\u519b\u961f\u8fc5\u901f\u51fb\u8d25\u4e86\u62b5\u6297\u7684\u5c71\u8d3c\u3002", null, "-1", null, null, null};
        dialogSequence2[1] = new String[]{"\u5b98\u5175\u592a\u591a\u4e86\uff01\u5988\u7684\u771f\u4e0d\u516c\u5e73\uff0c\u5927\u5bb6\u5feb\u9003\u554a\uff01", "\u5c71 \u8d3c", null, null, "2", "3"};
        dialogSequence2[2] = new String[]{"\u90fd\u5c09\u5927\u4eba\uff0c\u6211\u4eec\u5c06\u56db\u5904\u641c\u6355\u9003\u6563\u7684\u5c71\u8d3c\u3002", "\u6b66 \u5c06", null, null, "3", "2"};
        dialogSequence2[3] = new String[]{"\u55ef\uff0c\u53bb\u5427\u3002", "\u66f9 \u64cd", "1", "-1", "-2", "6"};
        dialogSequence2[4] = new String[]{"\u5f97\u4ee4\uff01", "\u6b66 \u5c06", null, null, "3", "2"};
        dialogSequence2[5] = new String[]{"\u8fd9\u5e2e\u5c71\u8d3c\u8f6f\u584c\u584c\u7684\u4e00\u78b0\u5c31\u6563\uff0c\u6839\u672c\u6ca1\u5565\u8868\u73b0\u673a\u4f1a\u554a\u3002", "\u5f90 \u7fce", "0", "2", "-1", "5"};
        dialogSequence2[6] = new String[]{"\u5927\u610f\u4e0d\u5f97\uff0c\u5c71\u8d3c\u7684\u9996\u9886\u8fd8\u6ca1\u51fa\u73b0\u5462\uff0c\u4f60\u73b0\u5728\u548c\u6211\u4e00\u8d77\u8fdb\u5be8\u627e\u56de\u6676\u59b9\u3002", "\u66f9 \u64cd", "1", "-1", "-2", "6"};
        dialogSequence2[7] = new String[]{"\u55ef\uff0c\u5f97\u5feb\u4e9b\u884c\u52a8\uff0c\u514d\u5f97\u6676\u59b9\u51fa\u4ec0\u4e48\u4e8b\u3002", "\u5f90 \u7fce", "0", "-1", "-1", "6"};
        dialogSequence2[8] = new String[]{"\u63d0\u793a\uff1a\u5728\u9ed1\u98ce\u5be8\u4e2d\u5bfb\u627e\u590f\u4faf\u6676\u3002", null, "-1", null, null, null};
        this.setDialog(dialogSequence2);

        this.resetView(-270, -651);
        this.placeWithFrame(1, 405, 843, 5);
        this.placeWithFrame(2, 439, 843, 5);

        Game.narrating = true;
    }

    private void updateBanditBattle(final Graphics g) {
        switch (this.step) {
            case 0: {
                if (this.dialogIndex == 1) {
                    Fader.level = 31;
                    Game.narrating = false;
                    this.step = 1;
                } else {
                    this.drawDialog(g);
                }
                break;
            }
            case 1: {
                if (Fader.fadeFromBlack(g)) {
                    this.step = 2;
                    break;
                }
                break;
            }
            case 2: {
                this.drawDialog(g);
                if (this.dialogIndex == 2) {
                    this.step = 3;
                    break;
                }
                break;
            }
            case 3: {
                this.moveUp(0, 625);
                this.moveUp(1, 625);
                if (this.moveUp(2, 625)) {
                    this.step = 4;
                    break;
                }
                break;
            }
            case 4: {
                if (this.moveDown(3, 811)) {
                    this.step = 5;
                    break;
                }
                break;
            }
            case 5: {
                this.drawDialog(g);
                if (this.dialogIndex == 5) {
                    this.step = 6;
                    break;
                }
                break;
            }
            case 6: {
                if (this.moveUp(3, 769)) {
                    this.step = 7;
                    break;
                }
                break;
            }
            case 7: {
                for (int i = 3; i < 7; ++i) {
                    this.moveUp(i, 625);
                }
                this.moveUp(8, 625);
                this.moveUp(9, 625);
                if (this.moveUp(7, 625)) {
                    this.step = 8;
                    break;
                }
                break;
            }
            case 8: {
                for (int i = 0; i < 10; ++i) {
                    this.setSpriteVisible(i, false);
                }
                this.step = 9;
                break;
            }
            case 9: {
                this.drawDialog(g);
                if (this.dialogIndex == 8) {
                    this.step = 10;
                    break;
                }
                break;
            }
            case 10: {
                if (Fader.fadeToBlack(g) && this.drawDialog(g)) {
                    Game.sceneFinished = true;
                    break;
                }
                break;
            }
        }
    }
}
