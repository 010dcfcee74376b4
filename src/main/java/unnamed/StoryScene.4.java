package unnamed;

import javax.microedition.lcdui.Graphics;

public final class StoryScene extends SceneView {

    private int frameCounter;

    private void initOpening() {
        loadHeads(
                new String[]{"4", "5", "6"},
                new int[][]{
                        {79, 115, -51, 37, 28, 37, 46, 49, 2},
                        {92, 120, -57, 40, 35, 40, 49, 60, 2},
                        {80, 112, -46, 40, 34, 40, 45, 48, 2}
                });
        // Narration rows have no speaker; entries left null are unused
        setDialog(new String[][]{
                {"徐翎等人动身赶往汉水军营。与此同时巨鹿战场中……", null, "-1", null, null, null},
                {"刘备三人来到巨鹿战场已经快一个月……", null, "-1", null, null, null},
                {"大哥……", "张 飞", "2", "-1", "-3", "6"},
                {"什么事？", "刘 备", "0", "7", "-1", "4"},
                {"咱们在这晃荡快一个月了，到底要干什么？", "张 飞", "2", "2", "-3", "5"},
                {"快了，快了。", "刘 备", "0", "-1", "-1", "6"},
                {"什么快了？", "关 羽", "1", "7", "-2", "4"},
                {"当然是朝廷的使者快到了，不然咱们拼命给谁看啊！", "刘 备", "0", "4", "-1", "0"},
                {"刘备。", "卢 植", null, null, null, null},
                {"卢植来到几人身前。", null, "-1", null, null, null},
                {"是！大人有何吩咐？", "刘 备", "0", "-1", "-1", "6"},
                {"马上就要与黄巾军进行大规模决战了，你们也一起参战！", "卢 植", null, null, "0", "6"},
                {"什么？我们真的有机会立功了？", "刘 备", "0", "4", "-1", "0"},
                {"嗯，你们现在出发，见到敌人就立刻攻击。另外这几本古书籍给你们，拿去用心研读。", "卢 植", null, null, "0", "6"},
                {"提示：获得《急救秘籍》、《拆迁指南》、《猛火宝典》。", null, "-1", null, null, null},
                {"是！", "刘 备", "0", "-1", "-1", "6"},
                {"对了，还有朝廷的使者应该到了，可却毫无音讯，你去外围查一下。", "卢 植", null, null, "0", "6"},
                {"使者？我明白了。", "刘 备", "0", "4", "-1", "0"},
                {"卢植布置完任务，转身走出了军营，刘备来到张飞、关羽二人面前。", null, "-1", null, null, null},
                {"大哥，我们终于有事做了？", "关 羽", "1", "4", "-2", "0"},
                {"嗯，还是让那些家伙亲眼看看我们兄弟作战的英姿为好。", "刘 备", "0", "-1", "-1", "6"},
                {"太好了，大哥，我们快去吧。", "张 飞", "2", "4", "-3", "0"},
                {"嗯，我们走。", "刘 备", "0", "4", "-1", "0"},
                {"提示：去战场参加战斗。", null, "-1", null, null, null}
        });
        setActorPosition(-501, -342);
        placeWithFrame(1, 657, 458, 4);
        placeWithFrame(2, 678, 481, 5);
        placeWithFrame(3, 636, 481, 5);
        game.hideScene = true;
        ItemRecords.addRecord(3, 27);
        ItemRecords.addRecord(4, 34);
        ItemRecords.addRecord(5, 41);
    }

    private void updateOpening2(Graphics graphics) {
        switch (stateIndex) {
            case -2:
                drawDialog(graphics);
                if (pageIndex == 9) {
                    stateIndex = 1;
                }
                break;
            case -1:
                if (GfxUtil.fadeOut(graphics)) {
                    stateIndex = -2;
                }
                break;
            case 0:
                drawDialog(graphics);
                if (pageIndex == 1) {
                    stateIndex = -1;
                    game.hideScene = false;
                    GfxUtil.fadeLevel = 31;
                }
                break;
            case 1:
                if (GfxUtil.fadeIn(graphics)) {
                    if (pageIndex == 10) {
                        setActorPosition(-501, -312);
                        setSpriteVisible(0, true);
                        placeWithFrame(1, 657, 428, 5);
                        stateIndex = 2;
                    } else {
                        drawDialog(graphics);
                    }
                }
                break;
            case 2:
                if (GfxUtil.fadeOut(graphics)) {
                    stateIndex = 3;
                }
                break;
            case 3:
                drawDialog(graphics);
                if (pageIndex == 18) {
                    stateIndex = 4;
                }
                break;
            case 4:
                if (GfxUtil.fadeIn(graphics)) {
                    if (pageIndex == 19) {
                        setActorPosition(-501, -342);
                        setSpriteVisible(0, false);
                        placeWithFrame(1, 657, 458, 4);
                        stateIndex = 5;
                    } else {
                        drawDialog(graphics);
                    }
                }
                break;
            case 5:
                if (GfxUtil.fadeOut(graphics)) {
                    stateIndex = 6;
                }
                break;
            case 6:
                drawDialog(graphics);
                if (pageIndex == 23) {
                    stateIndex = 7;
                }
                break;
            case 7:
                if (GfxUtil.fadeIn(graphics) && drawDialog(graphics)) {
                    game.sceneEnded = true;
                }
                break;
        }
    }

    private void initBreakout() {
        loadHeads(
                new String[]{"4"},
                new int[][]{
                        {79, 115, -51, 37, 28, 37, 46, 49, 2}
                });
        setDialog(new String[][]{
                {"杀出缺口了，快跑！", "刘 备", "0", "4", "-1", "0"},
                {"刘备三人打开缺口，一口气冲了出去。", null, "-1", null, null, null},
                {"别放过他们！追！", "蹇  硕", null, null, "0", "1"}
        });
        setActorPosition(-399, 0);
        placeWithFrame(1, 599, 111, 4);
        placeWithFrame(2, 621, 87, 4);
        placeWithFrame(3, 577, 87, 4);
    }

    private void updateBreakout(Graphics graphics) {
        switch (stateIndex) {
            case 0:
                drawDialog(graphics);
                if (pageIndex == 1) {
                    stateIndex = 1;
                }
                break;
            case 1:
                if (GfxUtil.fadeIn(graphics)) {
                    if (pageIndex == 2) {
                        setPartVisible(1, false);
                        setPartVisible(2, false);
                        setPartVisible(3, false);
                        stateIndex = 2;
                    } else {
                        drawDialog(graphics);
                    }
                }
                break;
            case 2:
                if (GfxUtil.fadeOut(graphics)) {
                    stateIndex = 3;
                }
                break;
            case 3:
                if (drawDialog(graphics)) {
                    game.gotoScene(2, 1);
                }
                break;
        }
    }

    private void initAmbush() {
        loadHeads(
                new String[]{"4", "5", "6"},
                new int[][]{
                        {79, 115, -51, 37, 28, 37, 46, 49, 2},
                        {92, 120, -57, 40, 35, 40, 49, 60, 2},
                        {80, 112, -46, 40, 34, 40, 45, 48, 2}
                });
        setDialog(new String[][]{
                {"什么？！", "刘 备", "0", "0", "-1", "2"},
                {"就是这些家伙，辱没本官，给我统统抓起来！", "蹇  硕", null, null, "0", "0"},
                {"你丫的！放你一命居然还敢来惹事！", "张 飞", "2", "1", "-3", "1"},
                {"三弟、人太多了！别妄动。", "关 羽", "1", "2", "-2", "5"},
                {"可恶，居然这么倒霉，快闪！", "刘 备", "0", "1", "-1", "1"}
        });
        setActorPosition(-399, 0);
        placeWithFrame(1, 599, 111, 4);
        placeWithFrame(2, 621, 87, 4);
        placeWithFrame(3, 577, 87, 4);
    }

    private void updateAmbush2(Graphics graphics) {
        switch (stateIndex) {
            case 0:
                if (drawDialog(graphics)) {
                    game.sceneEnded = true;
                    game.battlePending = true;
                }
                break;
        }
    }

    private void initRetreat() {
        loadHeads(
                new String[]{"4", "5", "6"},
                new int[][]{
                        {79, 115, -51, 37, 28, 37, 46, 49, 2},
                        {92, 120, -57, 40, 35, 40, 49, 60, 2},
                        {80, 112, -46, 40, 34, 40, 45, 48, 2}
                });
        setDialog(new String[][]{
                {"刘备三人甩掉蹇硕等追兵，逃至黑风寨前山路的入口处。", null, "-1", null, null, null},
                {"呼呼……总算逃出来了。", "刘 备", "0", "1", "-1", "1"},
                {"这样的话……大哥若抛头露面，也一定会被他们追缉。", "关 羽", "1", "7", "-2", "6"},
                {"我怎么如此倒霉啊！好不容易到洛阳却遇到这些麻烦事。", "刘 备", "0", "3", "-1", "3"},
                {"大哥，洛阳不行，换别的地方也罢。", "张 飞", "2", "-1", "-3", "6"},
                {"对了，听说巨鹿有不少诸侯和黄巾军战斗，不如放弃朝廷，投靠那些诸侯也不错。", "关 羽", "1", "4", "-2", "0"},
                {"还有这条路？那么就去巨鹿试试运气！", "刘 备", "0", "4", "-1", "0"},
                {"是，大哥！", "张 飞", "2", "-1", "-3", "6"}
        });
        setActorPosition(-264, -642);
        placeWithFrame(1, 424, 749, 4);
        placeWithFrame(2, 450, 776, 5);
        placeWithFrame(3, 396, 776, 5);
        setPartVisible(1, true);
        setPartVisible(2, true);
        setPartVisible(3, true);
    }

    private void updateRetreat(Graphics graphics) {
        if (drawDialog(graphics)) {
            game.gotoScene(40, 1);
        }
    }
}
