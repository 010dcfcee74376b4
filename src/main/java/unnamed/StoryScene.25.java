package unnamed;

import javax.microedition.lcdui.Graphics;

public final class StoryScene extends SceneView {
    private int frameCounter;

    // ─── Stage One ─────────────────────────────────────

    private void initStageOne() {
        loadHeads(new String[]{"1", "3", "2"}, new int[][]{
            {76, 120, -47, 49, 29, 49, 47, 46, 2},
            {64, 112, -46, 37, 18, 37, 45, 46, 2},
            {87, 120, -57, 48, 30, 48, 47, 46, 2}
        });
        setDialog(new String[][]{
            new String[]{
                "\u54c8\u54c8\uff0c\u5c01\u516c\u516c\uff0c\u770b\u4f60\u5f80\u54ea\u91cc\u8dd1\u3002",
                "\u590f\u4faf\u6676", "2", "4", "-3", "0"
            },
            new String[]{
                "\u53ef\u6076\uff0c\u5c45\u7136\u8ffd\u7684\u8fd9\u4e48\u5feb\uff01",
                "\u5c01 \u8c1e",
                null, null, "0", "1"
            },
            new String[]{
                "\u6ca1\u60f3\u5230\u8d77\u4e49\u5c45\u7136\u8fd9\u4e48\u5feb\u5c31\u66b4\u9732\uff0c\u96be\u9053\u519b\u4e2d\u51fa\u4e86\u53db\u5f92\uff1f",
                "\u9a6c\u5143\u4e49",
                null, null, "1", "3"
            },
            new String[]{
                "\u6ca1\u9519\uff0c\u5510\u5468\u5df2\u7ecf\u5c06\u4f60\u4eec\u7684\u8ba1\u5212\u5168\u76d8\u4f9b\u51fa\u3002",
                "\u66f9 \u64cd", "1", "4", "-2", "0"
            },
            new String[]{
                "\u4ec0\u4e48\uff01\u5510\u5468\u90a3\u5c0f\u4eba\uff01",
                "\u9a6c\u5143\u4e49",
                null, null, "1", "2"
            },
            new String[]{
                "\u9760\uff01\u6211\u65e9\u8bf4\u90a3\u4eba\u4e0d\u53ef\u4fe1\u5427\uff0c\u4e0a\u6b21\u53bb\u4ed6\u90a3\u4e70\u4e2a\u5305\u5b50\uff0c\u5c45\u7136\u8fde\u9985\u90fd\u6ca1\u6709\uff0c\u65e9\u665a\u4f1a\u51fa\u4e8b\u3002",
                "\u5c01 \u8c1e",
                null, null, "0", "1"
            },
            new String[]{
                "\u4ed6\u662f\u5927\u8d24\u826f\u5e08\u5f20\u89d2\u7684\u4eb2\u5916\u7525\u548c\u9996\u5e2d\u5f1f\u5b50\u554a\uff0c\u6211\u600e\u4e48\u80fd\u60f3\u5230\u4ed6\u4f1a\u53cd\u53db\uff1f",
                "\u9a6c\u5143\u4e49",
                null, null, "1", "5"
            },
            new String[]{
                "\u5478\uff01\u6211\u8fd8\u4f8d\u4e2d\u5927\u4eba\u5462\uff0c\u7ed3\u679c\u8fd8\u4e0d\u662f\u542c\u4fe1\u4f60\u53cd\u4e86\uff01\u8fd9\u4e9b\u9760\u88d9\u5e26\u5173\u7cfb\u7684\u516c\u5b50\u54e5\u4eec\u6839\u672c\u5c31\u6ca1\u5565\u7528\u3002",
                "\u5c01 \u8c1e",
                null, null, "0", "6"
            },
            new String[]{
                "\u600e\u4e48\u9a82\u8d77\u81ea\u5df1\u6765\u4e86\uff0c\u7b97\u4f60\u8fd8\u6709\u81ea\u77e5\u4e4b\u660e\u3002",
                "\u5f90 \u7fce", "0", "4", "-1", "0"
            },
            new String[]{
                "\u5feb\u5feb\u547d\u4ee4\u4f60\u4eec\u7684\u4eba\u653e\u4e0b\u6b66\u5668\uff0c\u675f\u624b\u5c31\u964d\uff01",
                "\u66f9 \u64cd", "1", "-1", "-2", "6"
            },
            new String[]{
                "\u6211\u2026\u2026\u6211\u662f\u88ab\u903c\u7684\u554a\uff01\u5176\u5b9e\u6211\u662f\u4e00\u4e2a\u53cc\u9762\u95f4\u8c0d\u3002",
                "\u5c01 \u8c1e",
                null, null, "0", "3"
            },
            new String[]{
                "\u54fc\uff01\u4f60\u5c45\u7136\u65e0\u803b\u5230\u5982\u6b64\u5730\u6b65\uff0c\u9a6c\u67d0\u771f\u7f9e\u5f97\u4e0e\u4f60\u4e3a\u4f0d\u3002",
                "\u9a6c\u5143\u4e49",
                null, null, "1", "2"
            },
            new String[]{
                "\u5e9f\u8bdd\u5c11\u8bf4\u4e86\uff0c\u8981\u964d\u8fd8\u662f\u8981\u52a8\u624b\uff0c\u5feb\u51b3\u5b9a\u5427\uff01",
                "\u66f9 \u64cd", "1", "-1", "-2", "6"
            },
            new String[]{
                "\u5b81\u4e3a\u7389\u788e\uff0c\u4e0d\u4e3a\u74e6\u5168\u3002\u5c31\u8ba9\u6211\u770b\u770b\u4f60\u4eec\u6709\u4ec0\u4e48\u5b9e\u529b\u80fd\u6253\u8d25\u6211\u519b\uff01",
                "\u9a6c\u5143\u4e49",
                null, null, "1", "6"
            },
            new String[]{
                "\u597d\u597d\u7684\u9020\u4ec0\u4e48\u53cd\uff1f\u8fd8\u975e\u8981\u62c9\u8fd9\u4e48\u591a\u4eba\u4e00\u8d77\u8ddf\u4f60\u4e0b\u6c34\u3002",
                "\u5f90 \u7fce", "0", "2", "-1", "6"
            },
            new String[]{
                "\u671d\u5ef7\u65e0\u9053\uff0c\u5ba6\u5b98\u5f53\u6743\uff0c\u5929\u4e0b\u767e\u59d3\u60b2\u60e8\u4e0d\u582a\u3002\u6211\u9ec4\u5dfe\u519b\u987a\u5e94\u5929\u547d\uff0c\u5fc5\u706d\u4e1c\u6c49\uff01",
                "\u9a6c\u5143\u4e49",
                null, null, "1", "2"
            },
            new String[]{
                "\u597d\u4e86\u597d\u4e86\uff0c\u4f60\u6709\u7406\uff0c\u4f60\u771f\u6709\u7406\uff0c\u4f60\u662f\u603b\u7406\u3002\u54b1\u4eec\u5200\u67aa\u4e0a\u89c1\u771f\u7ae0\uff01",
                "\u5f90 \u7fce", "0", "1", "-1", "1"
            }
        });

        resetView(-477, -48);
        placeWithFrame(1, 662, 195, 5);
        placeWithFrame(2, 634, 195, 5);
        placeWithFrame(3, 606, 195, 5);

        for (int i = 0; i < 14; i++) {
            setActorVisible(i, true);
        }
    }

    private void updateStageOne2(Graphics g) {
        boolean last = drawDialog(g);
        if (last) {
            game.sceneFinished = true;
            game.sceneChained = true;
        }
    }

    // ─── Stage Two ─────────────────────────────────────

    private void initStageTwo() {
        loadHeads(new String[]{"1", "3", "2"}, new int[][]{
            {76, 120, -47, 49, 29, 49, 47, 46, 2},
            {64, 112, -46, 37, 18, 37, 45, 46, 2},
            {87, 120, -57, 48, 30, 48, 47, 46, 2}
        });
        setDialog(new String[][]{
            new String[]{
                "\u600e\u4e48\u5b98\u5175\u7a81\u7136\u6740\u5230\u4e86\uff1f\u662f\u5c01\u8c1e\u7684\u4eba\u5417\uff1f",
                "\u9ec4\u5dfe\u519b",
                null, null, "10", "4"
            },
            new String[]{
                "\u9ec4\u5dfe\u53db\u9006\uff01\u4f60\u4eec\u7684\u9634\u8c0b\u5df2\u7ecf\u66b4\u9732\uff0c\u7acb\u523b\u4fef\u9996\u6295\u964d\uff01",
                "\u66f9 \u64cd", "1", "1", "-2", "2"
            },
            new String[]{
                "\u600e\u4e48\u4f1a\u8fd9\u6837\uff1f\u5927\u4f19\u4e00\u8d77\u62fc\u554a\uff01",
                "\u9ec4\u5dfe\u519b",
                null, null, "10", "3"
            },
            new String[]{
                "\u5168\u519b\u542c\u4ee4\uff01\u6740\u65e0\u8d66\uff01",
                "\u66f9 \u64cd", "1", "1", "-2", "2"
            },
            new String[]{
                "\u6740\uff01 \u6740\uff01 \u6740\uff01",
                "\u7981\u536b\u519b",
                null, null, "4", "1"
            },
            new String[]{
                "\u82cd\u5929\u5df2\u6b7b\uff0c\u9ec4\u5929\u5f53\u7acb\uff01\u4e3a\u5927\u826f\u8d24\u5e08\u62fc\u547d\u554a\uff01",
                "\u9ec4\u5dfe\u519b",
                null, null, "10", "2"
            },
            new String[]{
                "\u66f9\u64cd\u6240\u5e26\u6c49\u519b\u4e0e\u9ec4\u5dfe\u519b\u53ae\u6740\u5728\u4e00\u8d77\u3002",
                null, "-1", null, null, null
            },
            new String[]{
                "\u8d81\u6b64\u6df7\u4e71\uff0c\u6211\u4eec\u53bb\u6293\u4f4f\u654c\u4eba\u9996\u9886\u3002",
                "\u66f9 \u64cd", "1", "-1", "-2", "2"
            },
            new String[]{
                "\u8fd9\u7fa4\u4eba\u8111\u888b\u8fdb\u6c34\u4e86\uff1f\u88ab\u5305\u56f4\u4e5f\u4e0d\u6295\u964d\uff1f",
                "\u5f90 \u7fce", "0", "2", "-1", "5"
            },
            new String[]{
                "\u64d2\u8d3c\u5148\u64d2\u738b\uff0c\u53ea\u8981\u6293\u4f4f\u4ed6\u4eec\u9996\u9886\u5c31\u53ef\u4ee5\u7ed3\u675f\u8fd9\u573a\u53ae\u6740\u4e86\u3002",
                "\u590f\u4faf\u6676", "2", "4", "-3", "0"
            },
            new String[]{
                "\u63d0\u793a\uff1a\u5728\u6c5c\u6c34\u5173\u5185\u5bfb\u627e\u654c\u4eba\u9996\u9886\u3002", null, "-1", null, null, null
            }
        });

        resetView(-321, -687);
        placeWithFrame(1, 500, 853, 5);
        placeWithFrame(2, 477, 843, 5);
        placeWithFrame(3, 454, 853, 5);
    }

    private void updateStageTwo2(Graphics g) {
        switch (stateIndex) {
            case 0:
                drawDialog(g);
                if (pageIndex == 6) {
                    stateIndex = 1;
                }
                break;
            case 1:
                if (Animator.fadeOut(g)) {
                    if (pageIndex == 7) {
                        for (int i = 0; i < 11; i++) {
                            setActorVisible(i, false);
                        }
                        setPartFrame(2, 4);
                        setPartFrame(1, 5);
                        setPartFrame(3, 5);
                        placePart(1, 504, 856);
                        placePart(2, 488, 833);
                        placePart(3, 472, 856);
                        stateIndex = 2;
                    } else {
                        drawDialog(g);
                    }
                }
                break;
            case 2:
                if (Animator.fadeIn(g)) {
                    stateIndex = 3;
                }
                break;
            case 3:
                drawDialog(g);
                if (pageIndex == 10) {
                    stateIndex = 4;
                }
                break;
            case 4:
                if (Animator.fadeOut(g) && drawDialog(g)) {
                    game.sceneFinished = true;
                }
                break;
        }
    }

    // ─── Stage Three ───────────────────────────────────

    private void initStageThree() {
        loadHeads(new String[]{"1", "3"}, new int[][]{
            {76, 120, -47, 49, 29, 49, 47, 46, 2},
            {64, 112, -46, 37, 18, 37, 45, 46, 2}
        });
        setDialog(new String[][]{
            new String[]{
                "\u8fd9\u53eb\u9ad8\u624b\uff1f",
                "\u5f90 \u7fce", "0", "2", "-1", "5"
            },
            new String[]{
                "\u5c0f\u7fce\uff0c\u7ed9\u4ed6\u7559\u70b9\u989c\u9762\u3002",
                "\u66f9 \u64cd", "1", "4", "-2", "6"
            },
            new String[]{
                "\u53ef\u6076\uff01\u6211\u4eec\u64a4\uff01",
                "\u8881 \u7ecd",
                null, null, "0", "1"
            },
            new String[]{
                "\u6253\u8f93\u5c31\u60f3\u8dd1\uff1f",
                "\u5f90 \u7fce", "0", "1", "-1", "1"
            },
            new String[]{
                "\u90a3\u4f60\u8fd8\u60f3\u600e\u4e48\u6837\uff1f",
                "\u8881 \u7ecd",
                null, null, "0", "1"
            },
            new String[]{
                "\u8001\u89c4\u77e9\uff01\u8ba4\u8f93\u5c31\u5f97\u7ed9\u70b9\u8865\u507f\uff0c\u8fd8\u5f97\u8ba9\u6211\u4eec\u6ee1\u610f\u624d\u884c\uff01",
                "\u66f9 \u64cd", "1", "4", "-2", "0"
            },
            new String[]{
                "\u54fc\uff01\u8fd9\u4e09\u672c\u7834\u4e66\u5c31\u7ed9\u4f60\u4eec\u597d\u4e86\uff01",
                "\u8881 \u7ecd",
                null, null, "0", "2"
            },
            new String[]{
                "\u8bf4\u5b8c\uff0c\u8881\u7ecd\u6254\u4e0b\u4e09\u672c\u4e66\u7c4d\u8f6c\u8eab\u79bb\u53bb\u3002", null, "-1", null, null, null
            },
            new String[]{
                "\u63d0\u793a\uff1a\u83b7\u5f97\u300a\u8ffd\u9b42\u67aa\u6cd5\u300b\u3001\u300a\u4e24\u4eea\u5251\u8c31\u300b\u3001\u300a\u8f69\u8f95\u5251\u8c31\u300b\u3002", null, "-1", null, null, null
            },
            new String[]{
                "\u63d0\u793a\uff1a\u7ee7\u7eed\u524d\u5f80\u6c5c\u6c34\u5173\u3002", null, "-1", null, null, null
            }
        });

        resetView(-6, -260);
        placeWithFrame(1, 102, 446, 5);
        placeWithFrame(2, 121, 428, 5);
        placeWithFrame(3, 138, 446, 5);

        game.world.npcs[15].unit.active = false;

        BgMusic.setSlot(0, 1);
        BgMusic.setSlot(1, 15);
        BgMusic.setSlot(2, 8);
    }

    private void updateStageThree2(Graphics g) {
        switch (stateIndex) {
            case 0:
                if (pageIndex == 7) {
                    stateIndex = 1;
                } else {
                    drawDialog(g);
                }
                break;
            case 1:
                moveUp(0, 210);
                if (moveUp(1, 210)) {
                    setActorVisible(0, false);
                    setActorVisible(1, false);
                    stateIndex = 2;
                }
                break;
            case 2:
                if (pageIndex == 9) {
                    stateIndex = 3;
                } else {
                    drawDialog(g);
                }
                break;
            case 3:
                if (Animator.fadeOut(g) && drawDialog(g)) {
                    game.sceneFinished = true;
                }
                break;
        }
    }

    // ─── Stage Four ────────────────────────────────────

    private void initStageFour() {
        loadHeads(new String[]{"1", "3"}, new int[][]{
            {76, 120, -47, 49, 29, 49, 47, 46, 2},
            {64, 112, -46, 37, 18, 37, 45, 46, 2}
        });
        setDialog(new String[][]{
            new String[]{
                "\u7ad9\u4f4f\uff01",
                "\u8881 \u7ecd",
                null, null, "0", "2"
            },
            new String[]{
                "\u7531\u8eab\u540e\u4f20\u6765\u4e00\u58f0\u5927\u559d\uff0c\u5f90\u7fce\u4e09\u4eba\u8be7\u5f02\u5730\u8f6c\u8eab\u770b\u5411\u6765\u8def\u3002",
                null, "-1", null, null, null
            },
            new String[]{
                "\u8881\u672c\u521d\u53eb\u4f4f\u6211\u4eec\u53c8\u6709\u4f55\u4e8b\uff1f",
                "\u66f9 \u64cd", "1", "-1", "-2", "4"
            },
            new String[]{
                "\u8fd9\u6b21\u53bb\u88ad\u51fb\u9ec4\u5dfe\u519b\uff0c\u53ea\u6015\u4f60\u4eec\u5b9e\u529b\u592a\u5dee\uff0c\u4f1a\u8bef\u4e86\u5927\u4e8b\u5462\u3002",
                "\u8881 \u7ecd",
                null, null, "0", "0"
            },
            new String[]{
                "\u65e2\u7136\u8fd9\u4e48\u62c5\u5fc3\uff0c\u4e0d\u5982\u968f\u6211\u4eec\u4e00\u8d77\u53bb\u5982\u4f55\uff1f",
                "\u66f9 \u64cd", "1", "4", "-2", "6"
            },
            new String[]{
                "\u54fc\uff0c\u6211\u5bb6\u7684\u519b\u961f\uff0c\u5c82\u80fd\u501f\u7ed9\u4f60\u4eec\u3002",
                "\u8881 \u7ecd",
                null, null, "0", "6"
            },
            new String[]{
                "\u90a3\u4f60\u5230\u5e95\u6253\u4ec0\u4e48\u4e3b\u610f\uff1f\u6709\u5c41\u5feb\u653e\uff01",
                "\u5f90 \u7fce", "0", "1", "-1", "1"
            },
            new String[]{
                "\u54fc\uff01\u4eca\u65e5\u5c31\u8ba9\u6211\u624b\u4e0b\u548c\u4f60\u4eec\u8fc7\u4e0a\u4e24\u62db\uff0c\u82e5\u662f\u4f60\u4eec\u8f93\u4e86\uff0c\u5c31\u4e56\u4e56\u628a\u519b\u961f\u4ea4\u7ed9\u6211\uff0c\u7531\u6211\u53bb\u5f81\u8ba8\u9ec4\u5dfe\u519b\u3002\u5982\u82e5\u4f60\u4eec\u8d62\u4e86\uff0c\u54fc\u54fc\uff0c\u968f\u4f60\u4eec\u53bb\u4fbf\u662f\u3002",
                "\u8881 \u7ecd",
                null, null, "0", "1"
            },
            new String[]{
                "\u81ea\u5df1\u4e0d\u6562\u6253\uff0c\u53c8\u4ece\u54ea\u641c\u7f57\u6765\u4ec0\u4e48\u7edd\u4e16\u9ad8\u624b\u627e\u832c\u4e48\uff1f",
                "\u5f90 \u7fce", "0", "2", "-1", "6"
            },
            new String[]{
                "\u5634\u786c\u4e5f\u53ea\u6709\u73b0\u5728\u4e86\uff0c\u4e0a\uff01",
                "\u8881 \u7ecd",
                null, null, "0", "6"
            },
            new String[]{
                "\u662f\uff01", "\u9ad8 \u624b", null, null, "1", "2"
            }
        });

        resetView(-6, -285);
        placeWithFrame(1, 102, 446, 4);
        placeWithFrame(2, 121, 428, 4);
        placeWithFrame(3, 138, 446, 4);
        setActorVisible(0, false);
        setActorVisible(1, false);

        game.world.npcs[15].unit.active = false;
    }

    private void updateStageFour2(Graphics g) {
        switch (stateIndex) {
            case 0:
                drawDialog(g);
                if (pageIndex == 1) {
                    setActorVisible(0, true);
                    setActorVisible(1, true);
                    setPartFrame(1, 5);
                    setPartFrame(2, 5);
                    setPartFrame(3, 5);
                    stateIndex = 1;
                }
                break;
            case 1:
                frameCounter++;
                if (frameCounter >= 20) {
                    drawDialog(g);
                    if (pageIndex == 2) {
                        stateIndex = 2;
                        frameCounter = 0;
                    }
                }
                break;
            case 2:
                moveDown(1, 381);
                if (moveDown(0, 381)) {
                    stateIndex = 3;
                }
                break;
            case 3:
                if (drawDialog(g)) {
                    game.sceneFinished = true;
                    game.sceneChained = true;
                }
                break;
        }
    }
}
