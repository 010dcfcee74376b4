package unnamed;

import javax.microedition.lcdui.Graphics;

/** Scripted story scenes: dialog setup and per-frame updates. */
public final class StoryScene extends SceneBase {

    private void setupStageOne() {
        loadHeads(
                new String[]{"1", "3", "2"},
                new int[][]{
                        {76, 120, -47, 49, 29, 49, 47, 46, 2},
                        {64, 112, -46, 37, 18, 37, 45, 46, 2},
                        {87, 120, -57, 48, 30, 48, 47, 46, 2},
                });

        String[][] pages = new String[15][];
        pages[0] = new String[]{"徐翎几人走出宫殿。", null, "-1", null, null, null};
        pages[1] = new String[]{"呃……怎么功劳都没我的份。", "徐 翎", "0", "2", "-1", "3"};
        pages[2] = new String[]{"就是，我们没有功劳也有苦劳啊……", "夏侯晶", "2", "2", "-3", "5"};
        pages[3] = new String[]{"我看这股黄巾贼众的势力蛮大的，何愁日后没有军功捞？耐心点。", "曹 操", "1", "-1", "-2", "6"};
        pages[4] = new String[]{"不过刚才何进和袁绍那俩肥猪，居然想杀尽宫内宦官，硕叔可能有危险了。", "徐 翎", "0", "7", "-1", "3"};
        pages[5] = new String[]{"你都是泥菩萨过河，自身难保了，还有空担心你叔叔。", "曹 操", "1", "-1", "-2", "6"};
        pages[6] = new String[]{"哦？这怎么讲？", "徐 翎", "0", "-1", "-1", "4"};
        pages[7] = new String[]{"刚才殿里你没看到袁绍那张臭脸，就像谁给他戴了顶绿帽子似的。", "曹 操", "1", "-1", "-2", "6"};
        pages[8] = new String[]{"如今兵荒马乱的，他不会对咱们下黑手吧？", "夏侯晶", "2", "0", "-3", "2"};
        pages[9] = new String[]{"怕什么？有我这个黑手之王在此，还怕袁绍那小儿？", "曹 操", "1", "4", "-2", "0"};
        pages[10] = new String[]{"嘘，他还没出来，小心被他听到。", "夏侯晶", "2", "2", "-3", "5"};
        pages[11] = new String[]{"都说了不用怕他了，走！和我一起捞战功去！", "曹 操", "1", "-1", "-2", "6"};
        pages[12] = new String[]{"去哪捞啊？", "徐 翎", "0", "7", "-1", "4"};
        pages[13] = new String[]{"汜水关，就在东北边不远。", "曹 操", "1", "-1", "-2", "6"};
        pages[14] = new String[]{"提示：去汜水关追讨叛贼封谞。", null, "-1", null, null, null};
        setDialog(pages);

        setCameraPosition(-348, -36);
        placeWithFrame(1, 486, 159, 7);
        placeWithFrame(2, 522, 159, 6);
        placeWithFrame(3, 504, 180, 5);
        game.screenCovered = true;
    }

    private void updateStageOne(Graphics g) {
        switch (stateIndex) {
            case 0:
                Animator.fadeLevel = 31;
                if (pageIndex == 1) {
                    stateIndex = 1;
                    game.screenCovered = false;
                    return;
                }
                drawDialog(g);
                return;
            case 1:
                if (Animator.fadeIn(g)) {
                    stateIndex = 2;
                }
                return;
            case 2:
                drawDialog(g);
                if (pageIndex == 14) {
                    stateIndex = 3;
                }
                return;
            case 3:
                if (Animator.fadeOut(g) && drawDialog(g)) {
                    game.sceneFinished = true;
                }
                return;
        }
    }

    private void setupStageTwo() {
        loadHeads(
                new String[]{"1", "3"},
                new int[][]{
                        {76, 120, -47, 49, 29, 49, 47, 46, 2},
                        {64, 112, -46, 37, 18, 37, 45, 46, 2},
                });

        String[][] pages = new String[7][];
        pages[0] = new String[]{"饶、饶命啊！钱和宝物我都给你！只要饶我一命！", "徐 奉", null, null, "0", "6"};
        pages[1] = new String[]{"哼，对这种祸害苍生的家伙不必留情。", "徐 翎", "0", "1", "-1", "1"};
        pages[2] = new String[]{"不是说可以原地复活么，做我刀下鬼试试吧！", "曹 操", "1", "4", "-2", "0"};
        pages[3] = new String[]{"这……这唬人的……不可以信……啊！", "徐 奉", null, null, "0", "5"};
        pages[4] = new String[]{"曹操手起剑落，斩掉徐奉。", null, "-1", null, null, null};
        pages[5] = new String[]{"黄巾军首领定在关内，我们杀进去。", "曹 操", "1", "-1", "-2", "6"};
        pages[6] = new String[]{"提示：深入汜水关内，寻找黄巾军首领。", null, "-1", null, null, null};
        setDialog(pages);

        setCameraPosition(-33, -21);
        placeWithFrame(1, 216, 168, 5);
        placeWithFrame(2, 193, 158, 5);
        placeWithFrame(3, 170, 168, 5);
    }

    private void updateStageTwo(Graphics g) {
        switch (stateIndex) {
            case 0:
                drawDialog(g);
                if (pageIndex == 4) {
                    stateIndex = 1;
                }
                return;
            case 1:
                if (Animator.fadeOut(g)) {
                    if (pageIndex == 5) {
                        setSpriteVisible(0, false);
                        stateIndex = 2;
                        return;
                    }
                    drawDialog(g);
                }
                return;
            case 2:
                if (Animator.fadeIn(g)) {
                    stateIndex = 3;
                }
                return;
            case 3:
                drawDialog(g);
                if (pageIndex == 6) {
                    stateIndex = 4;
                }
                return;
            case 4:
                if (Animator.fadeOut(g) && drawDialog(g)) {
                    game.sceneFinished = true;
                }
                return;
        }
    }

    private void setupStageThree() {
        loadHeads(
                new String[]{"1", "3", "2"},
                new int[][]{
                        {76, 120, -47, 49, 29, 49, 47, 46, 2},
                        {64, 112, -46, 37, 18, 37, 45, 46, 2},
                        {87, 120, -57, 48, 30, 48, 47, 46, 2},
                });

        String[][] pages = new String[7][];
        pages[0] = new String[]{"快拦住他们！这次起义若失败我们都保不住性命！", "徐 奉", null, null, "0", "2"};
        pages[1] = new String[]{"信黄天得永生！大伙们不必害怕！", "黄巾军", null, null, "3", "0"};
        pages[2] = new String[]{"死后还能原地复活呢！", "徐 奉", null, null, "0", "2"};
        pages[3] = new String[]{"嗷！", "黄巾军", null, null, "3", "2"};
        pages[4] = new String[]{"他们吃错药了？", "夏侯晶", "2", "2", "-3", "4"};
        pages[5] = new String[]{"不过士气这么旺盛，倒也难对付。", "曹 操", "1", "-1", "-2", "6"};
        pages[6] = new String[]{"哼，先用家伙让他们清醒过来吧！", "徐 翎", "0", "1", "-1", "1"};
        setDialog(pages);

        setCameraPosition(-33, -39);
        placeWithFrame(1, 191, 200, 5);
        placeWithFrame(2, 214, 210, 5);
        placeWithFrame(3, 168, 210, 5);
        for (int i = 0; i < 6; i++) {
            setSpriteVisible(i, true);
        }
    }

    private void updateStageThree(Graphics g) {
        switch (stateIndex) {
            case 0:
                if (drawDialog(g)) {
                    game.sceneFinished = true;
                    game.battleStarts = true;
                }
        }
    }

    private void setupStageFour() {
        loadHeads(
                new String[]{"1", "3"},
                new int[][]{
                        {76, 120, -47, 49, 29, 49, 47, 46, 2},
                        {64, 112, -46, 37, 18, 37, 45, 46, 2},
                });

        String[][] pages = new String[7][];
        pages[0] = new String[]{"黄巾军眼见主帅被擒，皆失去战意一一投降。", null, "-1", null, null, null};
        pages[1] = new String[]{"看你这下还有什么话可说！", "徐 翎", "0", "-1", "-1", "6"};
        pages[2] = new String[]{"壮志未酬身先死，我马元义十八年后还是好汉一条！", "马元义", null, null, "1", "6"};
        pages[3] = new String[]{"少在这豪言壮语了，连我一起陪你送命，早知道当初就该叫人杀了你！", "封 谞", null, null, "0", "6"};
        pages[4] = new String[]{"哼！是你自己被利益所趋，怪得了谁来？", "马元义", null, null, "1", "2"};
        pages[5] = new String[]{"得了，咱还是赶快把他们带回去交给朝廷吧。", "徐 翎", "0", "-1", "-1", "6"};
        pages[6] = new String[]{"来人啊，将这两个叛贼带走！", "曹 操", "1", "-1", "-2", "6"};
        setDialog(pages);

        setCameraPosition(-477, -48);
        placeWithFrame(1, 662, 195, 5);
        placeWithFrame(2, 634, 195, 5);
        placeWithFrame(3, 606, 195, 5);
        game.screenCovered = true;
    }

    private void updateStageFour(Graphics g) {
        switch (stateIndex) {
            case 0:
                Animator.fadeLevel = 31;
                if (pageIndex == 1) {
                    stateIndex = 1;
                    game.screenCovered = false;
                    return;
                }
                drawDialog(g);
                return;
            case 1:
                if (Animator.fadeIn(g)) {
                    stateIndex = 2;
                }
                return;
            case 2:
                drawDialog(g);
                if (pageIndex == 6) {
                    stateIndex = 3;
                }
                return;
            case 3:
                if (Animator.fadeOut(g)) {
                    game.changeState(41, 1);
                }
        }
    }

}
