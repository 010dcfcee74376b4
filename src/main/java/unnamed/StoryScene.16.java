package unnamed;

import javax.microedition.lcdui.Graphics;

public final class StoryScene extends SceneBase {

    private void initStory() {
        int i;
        loadHeads(new String[] { "1", "2", "3" }, new int[][] {
        {
            76, 120, -47, 49, 29, 49, 47, 46, 2
        },
        {
            87, 120, -57, 48, 30, 48, 47, 46, 2
        },
        {
            64, 112, -46, 37, 18, 37, 45, 46, 2
        } });
        // Each line: text, speaker, then display parameters; unset slots stay null
        setDialog(new String[][] {
        {
            "\u6676\u59b9\uff0c\u4f60\u4e0e\u5175\u5c06\u5728\u6b64\u7a0d\u5f85\u7247\u523b\uff0c\u6211\u4e0e\u5f90\u7fce\u53bb\u5411\u9ec4\u5c06\u519b\u6c47\u62a5\u4e00\u4e0b\u6218\u51b5\u5c31\u51fa\u6765\u3002", "\u66f9 \u64cd", "2", "-1", "-2", "6"
        },
        {
            "\u4e56\u4e56\u5730\u522b\u4e71\u8dd1\uff0c\u5c0f\u5fc3\u88ab\u5f53\u6210\u7ec6\u4f5c\u7ed9\u902e\u8d77\u6765\u3002", "\u5f90 \u7fce", "0", "4", "-1", "0"
        },
        {
            "\u9760\uff01\u4f60\u4ee5\u4e3a\u8c01\u90fd\u548c\u4f60\u4e00\u6837\u4eba\u5934\u732a\u8111\u554a\u2026\u2026\u66f9\u5927\u54e5\uff0c\u4f60\u4eec\u53bb\u5427\uff0c\u6211\u4f1a\u4e56\u4e56\u7b49\u5728\u8fd9\u7684\u3002", "\u590f\u4faf\u6676", "1", "1", "-3", "1"
        },
        {
            "\u5728\u4e0b\u5e26\u9886\u7fbd\u6797\u519b\u7a81\u88ad\u6210\u529f\uff0c\u5df2\u7ecf\u5c06\u9ec4\u5dfe\u519b\u4e00\u7f51\u6253\u5c3d\u3002", "\u66f9 \u64cd", "2", "-1", "-2", "6"
        },
        {
            "\u54c8\u54c8\uff0c\u6ca1\u60f3\u5230\u8fd9\u6b21\u5947\u88ad\u5c45\u7136\u6709\u5982\u6b64\u6548\u679c\uff0c\u6211\u5230\u73b0\u5728\u8fd8\u4e0d\u6562\u76f8\u4fe1\u3002", "\u7687\u752b\u5d69", null, null, "102", "0"
        },
        {
            "\u8fd9\u6b21\u88ad\u8425\u80fd\u4e00\u4e3e\u6210\u529f\uff0c\u5168\u9760\u5f1f\u5144\u4eec\u7684\u52aa\u529b\u3002", "\u66f9 \u64cd", "2", "-1", "-2", "6"
        },
        {
            "\u55ef\uff0c\u5e74\u8f7b\u4eba\u5c45\u529f\u4e0d\u50b2\u5341\u5206\u96be\u5f97\uff0c\u6211\u4e00\u5b9a\u4f1a\u5411\u671d\u5ef7\u4e0a\u62a5\u4f60\u4eec\u7684\u529f\u7ee9\u3002", "\u7687\u752b\u5d69", null, null, "102", "6"
        },
        {
            "\u5927\u4eba\u8fc7\u5956\u4e86\uff0c\u4e00\u5207\u90fd\u662f\u4e3a\u4e86\u56fd\u5bb6\u561b\u3002", "\u66f9 \u64cd", "2", "-1", "-2", "6"
        },
        {
            "\u9760\u2026\u2026\u5b5f\u5fb7\u8fd9\u4e48\u8c26\u865a\u5e72\u561b\uff01\u8bba\u529f\u52b3\u4e5f\u4e0d\u63d0\u6211\u7684\u4efd\uff01", "\u5f90 \u7fce", "0", "2", "-1", "5"
        },
        {
            "\u54fc\uff01\u4e00\u70b9\u90fd\u4e0d\u61c2\u89c4\u77e9\uff01", "\u7687\u752b\u5d69", null, null, "102", "1"
        },
        {
            "\u8981\u4e0d\u662f\u6211\u6270\u4e71\u4e86\u654c\u4eba\u540e\u8425\uff0c\u54b1\u4eec\u65e9\u88ab\u6253\u8d25\u4e86\uff0c\u54ea\u4f1a\u8ba9\u4f60\u5728\u8fd9\u91cc\u5b89\u5fc3\u5750\u7740\uff01", "\u5f90 \u7fce", "0", "2", "-1", "5"
        },
        {
            "\u5c0f\u5b50\uff0c\u4f60\u60f3\u8bf4\u4f60\u7acb\u4e86\u5934\u529f\u662f\u5417\uff1f", "\u7687\u752b\u5d69", null, null, "102", "1"
        },
        {
            "\u5927\u4eba\u2026\u2026\u8fd9\u6b21\u5947\u88ad\u80fd\u53cd\u8d25\u4e3a\u80dc\uff0c\u5f90\u7fce\u5728\u654c\u4eba\u540e\u65b9\u6270\u4e71\u5c45\u529f\u751a\u4f1f\u3002", "\u66f9 \u64cd", "2", "-1", "-2", "6"
        },
        {
            "\u65e2\u7136\u5b5f\u5fb7\u90fd\u8fd9\u4e48\u8bf4\uff0c\u4f60\u53ef\u6562\u518d\u7acb\u4e00\u6b21\u5927\u529f\uff1f", "\u7687\u752b\u5d69", null, null, "102", "4"
        },
        {
            "\u4e0d\u8bba\u4ec0\u4e48\u5927\u529f\uff0c\u5305\u5728\u6211\u8eab\u4e0a\uff01\u5230\u65f6\u5019\u770b\u4f60\u8fd8\u6709\u4ec0\u4e48\u597d\u8bf4\u3002", "\u5f90 \u7fce", "0", "4", "-1", "0"
        },
        {
            "\u597d\uff0c\u73b0\u5728\u988d\u5ddd\u7684\u9ec4\u5dfe\u519b\u5df2\u7ecf\u5168\u706d\uff0c\u4f46\u662f\u5b9b\u57ce\u7684\u9ec4\u5dfe\u519b\u4ecd\u5728\u987d\u6297\u4e2d\uff0c\u4f60\u82e5\u80fd\u5e2e\u6731\u5101\u5c06\u519b\u6536\u590d\u5b9b\u57ce\uff0c\u6211\u5c31\u8ba4\u53ef\u4f60\u8fd9\u6b21\u7acb\u7684\u5927\u529f\u3002", "\u7687\u752b\u5d69", null, null, "102", "0"
        },
        {
            "\u597d\uff0c\u8bf4\u5b9a\u4e86\uff01\u7ed9\u6211\u591a\u5c11\u4eba\uff1f", "\u5f90 \u7fce", "0", "-1", "-1", "6"
        },
        {
            "\u7b97\u6211\u5e2e\u4f60\uff0c\u4e94\u5343\u7fbd\u6797\u519b\u4f60\u5168\u5e26\u8d70\u597d\u4e86\u3002", "\u7687\u752b\u5d69", null, null, "102", "6"
        },
        {
            "\u2026\u2026\u90a3\u5b9b\u57ce\u6709\u591a\u5c11\u654c\u4eba\uff1f", "\u5f90 \u7fce", "0", "7", "-1", "4"
        },
        {
            "\u4e5f\u5c31\u5341\u51e0\u4e07\u5427\u3002", "\u7687\u752b\u5d69", null, null, "102", "0"
        },
        {
            "\u6211\u9876\u4f60\u4e2a\u80ba\uff01\u60f3\u8981\u8001\u5b50\u9001\u6b7b\u53bb\u554a\uff01", "\u5f90 \u7fce", "0", "1", "-1", "1"
        },
        {
            "\u522b\u62c5\u5fc3\uff0c\u5b9b\u57ce\u5468\u56f4\u8fd8\u6709\u6731\u5101\u5c06\u519b\u7387\u9886\u7684\u51e0\u4e07\u519b\u961f\u5e2e\u4f60\u3002", "\u7687\u752b\u5d69", null, null, "102", "6"
        },
        {
            "\u662f\u5417\uff1f\u90a3\u8fd8\u597d\u3002", "\u5f90 \u7fce", "0", "2", "-1", "5"
        },
        {
            "\u5927\u4eba\uff0c\u5b5f\u5fb7\u613f\u4e0e\u5f90\u7fce\u4e00\u8d77\u53bb\u5e2e\u6731\u5101\u5c06\u519b\u6536\u590d\u5b9b\u57ce\u3002", "\u66f9 \u64cd", "2", "-1", "-2", "6"
        },
        {
            "\u4f60\u65e2\u7136\u8fd9\u822c\u4e49\u6c14\uff0c\u90a3\u5c31\u53bb\u5427\u3002\u671d\u5ef7\u65b9\u9762\u6211\u81ea\u4f1a\u4ee3\u4e3a\u7980\u62a5\u3002", "\u7687\u752b\u5d69", null, null, "102", "6"
        },
        {
            "\u8c22\u5927\u4eba\u3002", "\u66f9 \u64cd", "2", "4", "-2", "0"
        },
        {
            "\uff08\u54fc\uff01\u8001\u72d0\u72f8\u3002\uff09", "\u5f90 \u7fce", "0", "2", "-1", "5"
        },
        {
            "\u90a3\u4e48\u6211\u4eec\u7acb\u523b\u52a8\u8eab\u542f\u7a0b\u5427\u3002", "\u66f9 \u64cd", "2", "-1", "-2", "6"
        },
        {
            "\u597d\uff0c\u8d70\u5427\u3002", "\u5f90 \u7fce", "0", "-1", "-1", "6"
        },
        {
            "\u90a3\u4e2a\u8001\u4e1c\u897f\u51ed\u4ec0\u4e48\u4e0d\u8ba4\u6211\u7684\u529f\u52b3\uff01", "\u5f90 \u7fce", "0", "1", "-1", "1"
        },
        {
            "\u4f60\u5c61\u6b21\u5931\u793c\u8f7b\u6162\u4e8e\u4ed6\uff0c\u4e0d\u5f53\u573a\u53eb\u4eba\u628a\u4f60\u62ff\u4e0b\u5c31\u4e0d\u9519\u4e86\u3002", "\u66f9 \u64cd", "2", "-1", "-2", "6"
        },
        {
            "\u54fc\uff01\u8fd9\u6b21\u5c31\u76f4\u63a5\u628a\u5b9b\u57ce\u62ff\u4e0b\uff0c\u770b\u4ed6\u8fd8\u6709\u4ec0\u4e48\u8bdd\u53ef\u8bf4\u3002", "\u5f90 \u7fce", "0", "1", "-1", "1"
        },
        {
            "\u600e\u4e48\u4e86\uff1f\u770b\u8d77\u6765\u6012\u6c14\u51b2\u51b2\u7684\u6837\u5b50\u3002", "\u590f\u4faf\u6676", "1", "7", "-3", "4"
        },
        {
            "\u6ca1\u4e8b\u6ca1\u4e8b\uff0c\u53ea\u4e0d\u8fc7\u53c8\u6709\u519b\u52a1\u8981\u53bb\u5b8c\u6210\u3002", "\u66f9 \u64cd", "2", "-1", "-2", "6"
        },
        {
            "\u5bf9\u4e86\uff0c\u5b9b\u57ce\u600e\u4e48\u53bb\uff1f\u76f4\u63a5\u5357\u4e0b\u5c31\u53ef\u4ee5\u5417\uff1f", "\u5f90 \u7fce", "0", "7", "-1", "4"
        },
        {
            "\u53bb\u5b9b\u57ce\u8def\u4e0a\u5c3d\u662f\u5d07\u5c71\u5cfb\u5cad\uff0c\u5fc5\u987b\u8981\u7ed5\u9053\u5357\u4e0b\u6e21\u8fc7\u6def\u6c34\u624d\u884c\u3002", "\u66f9 \u64cd", "2", "-1", "-2", "6"
        },
        {
            "\u6e38\u5c71\u73a9\u6c34\u8036\uff0c\u770b\u6765\u4e00\u8def\u4e0a\u53ef\u4ee5\u6162\u6162\u4eab\u53d7\u4e86\u3002", "\u5f90 \u7fce", "0", "4", "-1", "0"
        },
        {
            "\u771f\u7684\uff1f\u6709\u8fd9\u4e48\u8212\u670d\uff1f", "\u590f\u4faf\u6676", "1", "7", "-3", "4"
        },
        {
            "\u505a\u68a6\u53bb\u5427\uff0c\u5fc5\u987b\u5728\u4e94\u65e5\u4ee5\u5185\u8d76\u5230\uff0c\u4e0d\u7136\u5168\u90e8\u8981\u53d7\u519b\u6cd5\u5904\u7f6e\u3002", "\u66f9 \u64cd", "2", "1", "-2", "1"
        },
        {
            "\u5567\uff0c\u5f00\u73a9\u7b11\u4e5f\u4e0d\u884c\u2026\u2026", "\u5f90 \u7fce", "0", "2", "-1", "5"
        },
        {
            "\u7acb\u523b\u901a\u77e5\u5f1f\u5144\u4eec\u96c6\u5408\uff0c\u6211\u4eec\u5148\u53bb\u6def\u6c34\u9644\u8fd1\u7684\u6c49\u6c34\u519b\u8425\u53bb\u53c2\u89c1\u6731\u5101\u5c06\u519b\uff0c\u6253\u542c\u4e00\u4e0b\u5b9b\u57ce\u8d3c\u5bc7\u7684\u52a8\u5411\u3002", "\u66f9 \u64cd", "2", "-1", "-2", "6"
        },
        {
            "\u662f\uff01", "\u6c49\u519b\u5c06\u9886", null, null, "0", "6"
        },
        {
            "\u7fbd\u6797\u519b\u4eec\u8fc5\u901f\u79bb\u5f00\uff0c\u51c6\u5907\u65b0\u7684\u6218\u6597\u3002", null, "-1", null, null, null
        },
        {
            "\u8fd9\u4e48\u5feb\u5c31\u8981\u8d70\uff1f\u4eca\u665a\u8fd8\u6709\u5e86\u529f\u5bb4\u5462\u3002", "\u590f\u4faf\u6676", "1", "7", "-3", "4"
        },
        {
            "\u4ec0\u4e48\u5e86\u529f\u5bb4\uff0c\u90a3\u4e2a\u8001\u72d0\u72f8\u80af\u5b9a\u6545\u610f\u5c06\u6211\u4eec\u8d76\u8d70\uff0c\u597d\u72ec\u9886\u529f\u52b3\u3002", "\u5f90 \u7fce", "0", "1", "-1", "1"
        },
        {
            "\u533a\u533a\u5c0f\u529f\uff0c\u7b97\u5f97\u4e86\u4ec0\u4e48\uff0c\u4ee5\u540e\u8fd8\u6709\u66f4\u5927\u7684\u529f\u4e1a\u7b49\u4f60\u6765\u7acb\u5462\u3002", "\u66f9 \u64cd", "2", "4", "-2", "0"
        },
        {
            "\u4f60\u5012\u770b\u7684\u5f00\u3002", "\u5f90 \u7fce", "0", "2", "-1", "5"
        },
        {
            "\u5927\u5bb6\u5e94\u8be5\u96c6\u5408\u5b8c\u6bd5\u4e86\uff0c\u73b0\u5728\u4e8b\u4e0d\u5b9c\u8fdf\uff0c\u6211\u4eec\u7acb\u523b\u52a8\u8eab\u5427\u3002", "\u66f9 \u64cd", "2", "-1", "-2", "6"
        },
        {
            "\u55ef\u3002", "\u5f90 \u7fce", "0", "-1", "-1", "6"
        } });
        resetView(-528, -522);
        placeWithFrame(1, 681, 605, 4);
        placeWithFrame(3, 695, 635, 5);
        placeWithFrame(2, 709, 605, 4);
        for (i = 0; i < 7; ) {
            setSpriteVisible(i, true);
            i++;
        }
        game.world.actors[3].sprite.visible = false;
        game.world.actors[4].sprite.visible = false;
    }

    private void updateStory(Graphics g) {
        int i;
        switch (stateIndex) {
            case 0:
                drawDialog(g);
                if (pageIndex == 3) {
                    stateIndex = 1;
                    return;
                }
                break;

            case 1:
                if (Animator.fadeOut(g)) {
                    setPartVisible(3, false);
                    for (i = 0; i < 7; )
                        setSpriteVisible(i++, false);

                    for (i = 7; i < 13; )
                        setSpriteVisible(i++, true);

                    resetView(-528, -282);
                    placePart(1, 664, 454);
                    setPartFrame(1, 5);
                    placePart(2, 700, 454);
                    setPartFrame(2, 5);
                    stateIndex = 2;
                    return;
                }
                break;

            case 2:
                if (Animator.fadeIn(g)) {
                    stateIndex = 3;
                    return;
                }
                break;

            case 3:
                drawDialog(g);
                if (pageIndex == 29) {
                    stateIndex = 4;
                    return;
                }
                break;

            case 4:
                if (Animator.fadeOut(g)) {
                    setPartVisible(3, true);
                    for (i = 0; i < 7; )
                        setSpriteVisible(i++, true);

                    for (i = 7; i < 13; )
                        setSpriteVisible(i++, false);

                    resetView(-525, -522);
                    placePart(1, 681, 605);
                    setPartFrame(1, 4);
                    placePart(2, 709, 605);
                    setPartFrame(2, 4);
                    stateIndex = 5;
                    return;
                }
                break;

            case 5:
                if (Animator.fadeIn(g)) {
                    drawDialog(g);
                    if (pageIndex == 42) {
                        stateIndex = 6;
                        return;
                    }
                }
                break;

            case 6:
                if (Animator.fadeOut(g)) {
                    resetView(-525, -540);
                    for (i = 0; i < 7; )
                        setSpriteVisible(i++, false);

                    stateIndex = 7;
                    return;
                }
                break;

            case 7:
                if (Animator.fadeIn(g)) {
                    stateIndex = 8;
                    return;
                }
                break;

            case 8:
                if (drawDialog(g))
                    game.changeScene(28, 1);
                break;

            default:
                break;
        }
    }

}
