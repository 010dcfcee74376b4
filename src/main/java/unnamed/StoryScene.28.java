package unnamed;

import javax.microedition.lcdui.Graphics;

// Scripted story scene: per-scene state machines that step through
// dialogue pages, sprite movement and fades.
public final class StoryScene extends SceneView {
    private void advanceStory(Graphics g) {
        switch (stateIndex) {
            case 0:
                drawDialog(g);
                if (pageIndex == 3)
                    stateIndex = 1;
                break;
            case 1:
                moveDown(2, 786);
                if (moveDown(1, 786))
                    stateIndex = 2;
                break;
            case 2:
                if (GfxUtil.fadeIn(g)) {
                    if (pageIndex == 4) {
                        stateIndex = 3;
                        overlayEnable(1, 450, 803, 5);
                        overlayEnable(2, 478, 803, 5);
                        setSpriteVisible(0, false);
                    } else
                        drawDialog(g);
                }
                break;
            case 3:
                if (GfxUtil.fadeOut(g))
                    stateIndex = 4;
                break;
            case 4:
                drawDialog(g);
                if (pageIndex == 14)
                    stateIndex = 5;
                break;
            case 5:
                if (GfxUtil.fadeIn(g)) {
                    drawDialog(g);
                    if (pageIndex == 15) {
                        stateIndex = 6;
                        setSpriteVisible(1, false);
                        setSpriteVisible(2, false);
                        placePart(1, 497, 765);
                        placePart(2, 525, 765);
                    }
                }
                break;
            case 6:
                if (GfxUtil.fadeOut(g))
                    stateIndex = 7;
                break;
            case 7:
                drawDialog(g);
                if (pageIndex == 23) {
                    stateIndex = 8;
                    setOwnSpriteFrame(0, 10);
                    setPartVisible(2, false);
                }
                break;
            case 8: // walk left until x reaches 90
                if (sprites[0].x > 90)
                    moveOwnSprite(0, -6, 0);
                else {
                    setOwnSpriteFrame(0, 13);
                    stateIndex = 9;
                    setPartFrame(1, 6);
                }
                break;
            case 9: // walk up until y reaches 70
                if (sprites[0].y > 70)
                    moveOwnSprite(0, 0, -6);
                else {
                    setOwnSpriteFrame(0, 11);
                    stateIndex = 10;
                    setPartFrame(1, 5);
                }
                break;
            case 10: // walk right until x reaches 210
                if (sprites[0].x < 210)
                    moveOwnSprite(0, 6, 0);
                else {
                    stateIndex = 11;
                    setOwnSpriteFrame(0, 12);
                    setPartFrame(1, 7);
                }
                break;
            case 11: // walk down until y reaches 160
                if (sprites[0].y < 160)
                    moveOwnSprite(0, 0, 6);
                else {
                    setOwnSpriteFrame(0, 24);
                    setPartVisible(2, true);
                    stateIndex = 12;
                    setPartFrame(2, 6);
                }
                break;
            case 12:
                drawDialog(g);
                if (pageIndex == 28) {
                    stateIndex = 13;
                    game.session.fadeTick = true;
                }
                break;
            case 13:
                drawDialog(g);
                if (pageIndex == 30)
                    stateIndex = 14;
                break;
            case 14:
                if (moveLeft(3, 507)) {
                    stateIndex = 15;
                    setSpriteFrame(3, 4);
                    setPartFrame(1, 5);
                    setPartFrame(2, 5);
                }
                break;
            case 15:
                drawDialog(g);
                if (pageIndex == 48)
                    stateIndex = 16;
                break;
            case 16:
                if (pointCursorAt(3))
                    stateIndex = 17;
                break;
            case 17:
                drawDialog(g);
                if (pageIndex == 51)
                    stateIndex = 18;
                break;
            case 18:
                if (GfxUtil.fadeIn(g)) {
                    if (drawDialog(g)) {
                        // dialogue finished
                        game.inputPending = true;
                        game.session.spawnX = true;
                    }
                }
                break;
        }
    }

    private void initDialogue2() {
        int[][] caooCao = new int[][] { { 64, 112, -46, 37, 18, 37, 45, 46, 2 } };
        loadHeads(new String[] { "3" }, caooCao);

        String[][] lines = new String[17][];
        lines[0] = new String[] { "敢惹到老子头上，今日非让曹操那小子知道我的厉害！", "蹇 图",
            null, null, "0", "1" };
        lines[1] = new String[] { "在下就是曹操，不知有何见教？", "曹 操", "0",
            "-1", "-2", "2" };
        lines[2] = new String[] { "你？给我跪下认错！", "蹇 图", null, null, "0", "1" };
        lines[3] = new String[] { "这就可笑了，你算什么东西，却敢让我下跪？若是说出我犯了什么罪，那么跪又何妨？", "曹 操",
            "0", "4", "-2", "6" };
        lines[4] = new String[] { "胆敢命令手下阻拦我乘车入城，难道不知道我是谁吗？", "蹇 图", null, null, "0", "2" };
        lines[5] = new String[] { "我曾告知百姓，不得任何人骑马乘车入城，这点可让他知道？", "曹 操",
            "0", "-1", "-2", "4" };
        lines[6] = new String[] { "是……我们都说明了。", "士 兵", null, null, "3", "6" };
        lines[7] = new String[] { "说了又怎么样？难道我开辆车都犯法？", "蹇 图", null, null, "0", "1" };
        lines[8] = new String[] { "哼，最近欧美油价涨势凶猛，朝廷为节约开支限制民众用油，你竟敢违命不遵！", "曹 操",
            "0", "1", "-2", "1" };
        lines[9] = new String[] { "限制用油？哼，老子有的是钱，自己从阿富汗直接进口原油，你管得着吗？", "蹇 图",
            null, null, "0", "1" };
        lines[10] = new String[] { "好哇！明知故犯，还殴打守门士卒，该当何罪？", "曹 操", "0", "1", "-2",
            "1" };
        lines[11] = new String[] { "按律……五色棒杖责一百……", "士 兵", null, null, "3", "6" };
        lines[12] = new String[] { "既然如此，为何还不动手！", "曹 操", "0", "1", "-2", "1" };
        lines[13] = new String[] { "是！", "士 兵", null, null, "3", "2" };
        lines[14] = new String[] { "大胆！", "蹇 图", null, null, "0", "1" };
        lines[15] = new String[] { "找死！敢对我家主人出手！", "青衣汉", null, null, "1", "2" };
        lines[16] = new String[] { "哼，共犯者同罪论处！", "曹 操", "0", "1", "-2",
            "1" };
        setDialog(lines);

        resetView(-330, -651);
        placeWithFrame(1, 450, 754, 4);
        placeWithFrame(2, 478, 754, 4);
        for (int i = 0; i < 5; i++)
            setSpriteVisible(i, true);

        game.actorLayer.actors[13].sprite.visible = false;
        game.actorLayer.actors[14].sprite.visible = false;

        loadSprites(new String[] { "che" },
            new int[][] { { 540, 800 } },
            new boolean[] { true });
        setOwnSpriteFrame(0, 24);
    }

    private void advanceEnding(Graphics g) {
        switch (stateIndex) {
            case 0:
                if (pageIndex == 15) {
                    moveUp(2, 781);
                    if (moveUp(1, 781))
                        stateIndex = 1;
                } else
                    drawDialog(g);
                break;
            case 1:
                if (drawDialog(g)) {
                    game.inputPending = true;
                    game.reloadRequested = true;
                }
                break;
        }
    }
}
