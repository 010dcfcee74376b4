package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * StoryScene — scripted story scenes: each scene sets up portraits, dialogue
 * and character positions, then steps through dialogue, fades and movement.
 */
public final class StoryScene extends SceneBase {

    private void initStageOne2() {
        loadHeads(new String[]{"1", "2", "3"},
                new int[][]{{76, 120, -47, 49, 29, 49, 47, 46, 2}, {87, 120, -57, 48, 30, 48, 47, 46, 2},
                        {64, 112, -46, 37, 18, 37, 45, 46, 2}});
        String[][] dialog = {
                {"随着一声惨叫，波才这一代黄巾将领，殒命于曹操手中。", null, "-1", null, null, null},
                {"我靠，孟德你怎么到现在才来！", "徐 翎", "0", "0", "-1", "2"},
                {"我见你们往相反方向逃了，叫你们声音传不到，后面追兵又跟的很紧，只好先逃走一段距离重整军队再杀回来。", "曹 操", "2", "2", "-2", "5"},
                {"算你够义气……", "徐 翎", "0", "4", "-1", "0"},
                {"这次能反败为胜一举袭破黄巾军大营，你的功劳不小啊。", "曹 操", "2", "4", "-2", "0"},
                {"嘿嘿，区区一个黄巾军营还不是手到擒来。", "徐 翎", "0", "4", "-1", "0"},
                {"瞎猫碰上死耗子有啥得意的，奉承一下你就不知道自己多高了……", "夏侯晶", "1", "2", "-3", "5"},
                {"晶妹你受惊了吧？", "曹 操", "2", "7", "-2", "4"},
                {"没什么……大场面我见惯了。", "夏侯晶", "1", "5", "-3", "3"},
                {"呸，打肿脸充胖子，刚才谁被吓得脸色煞白来着？你那表情我一辈子都忘不了。", "徐 翎", "0", "1", "-1", "1"},
                {"你……你找打啊！", "夏侯晶", "1", "1", "-3", "1"},
                {"哈哈！能打到就来啊。", "徐 翎", "0", "4", "-1", "0"},
                {"别闹了，赶快清理一下并向皇甫嵩大人报告才是。", "曹 操", "2", "-1", "-2", "6"},
                {"嗯，孟德你说的是。", "徐 翎", "0", "-1", "-1", "6"},
                {"提示：回颍川军营，向黄埔嵩将军复命。", null, "-1", null, null, null}
        };

        setDialog(dialog);

        resetView(-519, -66);
        placeWithFrame(1, 657, 166, 4);
        placeWithFrame(3, 710, 166, 4);
        placeWithFrame(2, 684, 198, 5);
        game.inCutscene = true;
    }

    private void runStageOne2(Graphics g) {
        switch (step) {
            case -1:
                if (Animator.fadeIn(g))
                    step = 1;
                break;
            case 0:
                drawDialog(g);
                if (dialogLine == 1) {
                    step = -1;
                    Animator.fadeFrames = 31;
                    game.inCutscene = false;
                }
                break;
            case 1:
                drawDialog(g);
                if (dialogLine == 9) {
                    setPartFrame(1, 7);
                    step = 3;
                }
                break;
            case 3:
                drawDialog(g);
                if (dialogLine == 10) {
                    setPartFrame(3, 6);
                    step = 4;
                }
                break;
            case 4:
                drawDialog(g);
                if (dialogLine == 13) {
                    setPartFrame(1, 4);
                    setPartFrame(3, 4);
                    step = 5;
                }
                break;
            case 5:
                drawDialog(g);
                if (dialogLine == 14) {
                    step = 6;
                }
                break;
            case 6:
                if (Animator.fadeOut(g)) {
                    if (drawDialog(g)) {
                        game.inputReady = true;
                    }
                }
                break;
        }
    }

    private void initStageTwo2() {
        game.instance.audio.setSlot(1, 0);
        game.instance.audio.setSlot(2, 1);
        game.instance.audio.setSlot(3, 2);
        loadHeads(new String[]{"1", "2", "3"},
                new int[][]{{76, 120, -47, 49, 29, 49, 47, 46, 2}, {87, 120, -57, 48, 30, 48, 47, 46, 2},
                        {64, 112, -46, 37, 18, 37, 45, 46, 2}});
        String[][] dialog = {
                {"怎、怎么回事？", "波 才", null, null, "0", "4"},
                {"波将军不好了！汉军大批人马将伏击的张燕将军击退，又杀回来了！", "黄巾军", null, null, "1", "2"},
                {"什么！人呢？快去抵挡敌人！", "波 才", null, null, "0", "2"},
                {"大批人手都死得死，逃得逃，已经让汉军势破如竹的攻进来了！", "黄巾军", null, null, "1", "3"},
                {"怎么可能！我居然会败在这里？", "波 才", null, null, "0", "1"},
                {"哈哈！看来完蛋的是你才对。", "徐 翎", "0", "4", "-1", "0"},
                {"恶人自有恶报！", "夏侯晶", "1", "1", "-3", "1"},
                {"死也要先拉你们垫底！大伙上！", "波 才", null, null, "0", "6"},
                {"小翎，我带人来帮你们了。", "曹 操", "2", "-1", null, null},
                {"黄巾军士兵们看势头不对，轰然而散……", null, "-1", null, null, null},
                {"别逃啊，快回来杀敌！喂……你们这帮孙子太不够义气了！", "波 才", null, null, "0", "1"},
                {"曹孟德在此！贼将受死！", "曹 操", "2", "1", "-2", "1"}
        };

        setDialog(dialog);

        resetView(-519, -66);
        placeWithFrame(1, 657, 163, 5);
        placeWithFrame(3, 710, 163, 5);
        placeWithFrame(2, 684, 354, 5);
        setPartVisible(2, false);

        for (int i = 0; i < 18; i++) {
            setSpriteVisible(i, true);
        }
    }

    private void runStageTwo2(Graphics g) {
        switch (step) {
            case 0:
                if (moveLeft(1, 711)) {
                    placeSprite(1, 711, 201, 5);
                    step = 11;
                }
                break;
            case 1:
                drawDialog(g);
                if (dialogLine == 9) {
                    step = 2;
                }
                break;
            case 2:
                if (Animator.fadeOut(g)) {
                    resetView(-519, -75);
                    for (int i = 1; i < 15; i++) {
                        setSpriteVisible(i, false);
                    }
                    step = 3;
                }
                break;
            case 3:
                g.setColor(0);
                g.fillRect(0, 0, ScreenConfig.width, ScreenConfig.height);
                drawDialog(g);
                if (dialogLine == 10) {
                    step = -4;
                }
                break;
            case -4:
                if (Animator.fadeIn(g)) {
                    setPartVisible(2, true);
                    for (int i = 15; i < 23; i++) {
                        setSpriteVisible(i, true);
                    }
                    step = 5;
                }
                break;
            case 5:
                moveUp(16, 258); moveUp(17, 234); moveUp(18, 258); moveUp(19, 276);
                moveUpPart(2, 222); moveUp(20, 234); moveUp(21, 258);
                if (moveUp(22, 276)) {
                    step = 6;
                }
                break;
            case 6:
                if (drawDialog(g)) {
                    game.inputReady = true;
                    game.cutsceneDone = true;
                }
                break;
            case 11:
                drawDialog(g);
                if (dialogLine == 6) {
                    step = 1;
                }
                break;
        }
    }

    private void initStageThree2() {
        loadHeads(new String[]{"3"}, new int[][]{{64, 112, -46, 37, 18, 37, 45, 46, 2}});
        String[][] dialog = {
                {"局面不利，大伙快撤回后营！", "张 燕", null, null, "0", "3"},
                {"张燕带领所剩不多的几名残兵败将迅速逃走。", null, "-1", null, null, null},
                {"不要费功夫追他们，快去救徐翎他们。", "曹 操", "0", "-1", "-1", "6"},
                {"是！", "汉军将领", null, null, "8", "6"},
                {"提示：速杀回黄巾军大营，救出徐翎等人。", null, "-1", null, null, null}
        };
        setDialog(dialog);
        resetView(-630, -720);
        placeWithFrame(1, 758, 881, 7);

        for (int i = 0; i < 9; i++) {
            setSpriteVisible(i, true);
        }
    }

    private void runStageThree2(Graphics g) {
        switch (step) {
            case 0:
                drawDialog(g);
                if (dialogLine == 1)
                    step = 1;
                break;
            case 1:
                if (Animator.fadeOut(g)) {
                    resetView(-630, -720);
                    placeWithFrame(1, 776, 881, 7);
                    if (dialogLine == 2) {
                        for (int i = 0; i < 4; i++)
                            game.spriteLayer.setVisible(i, false);
                        step = 2;
                    } else {
                        drawDialog(g);
                    }
                }
                break;
            case 2:
                if (Animator.fadeIn(g)) {
                    step = 3;
                }
                break;
            case 3:
                drawDialog(g);
                if (dialogLine == 4) {
                    step = 4;
                }
                break;
            case 4:
                if (Animator.fadeOut(g)) {
                    if (drawDialog(g)) {
                        game.inputReady = true;
                    }
                }
                break;
        }
    }

    private void initStageFour2() {
        loadHeads(new String[]{"3"}, new int[][]{{64, 112, -46, 37, 18, 37, 45, 46, 2}});
        String[][] dialog = {
                {"是什么人？", "张 燕", null, null, "0", "4"},
                {"我说声音听起来耳熟，原来是你在这里！", "曹 操", "0", "4", "-1", "0"},
                {"曹操？这次可不会再败在你手里了，兄弟们杀啊！", "张 燕", null, null, "0", "1"},
                {"哼，逆贼受死！", "曹 操", "0", "1", "-1", "2"}
        };

        setDialog(dialog);
        resetView(-630, -720);
        placeWithFrame(1, 758, 881, 7);
        for (int i = 0; i < 11; i++) {
            setSpriteVisible(i, true);
        }
    }

    private void runStageFour2(Graphics g) {
        switch (step) {
            case 0:
                if (drawDialog(g)) {
                    game.inputReady = true;
                    game.cutsceneDone = true;
                }
                break;
        }
    }

    private void initStageFive() {
        loadHeads(new String[]{"3"}, new int[][]{{64, 112, -46, 37, 18, 37, 45, 46, 2}});
        String[][] dialog = {
                {"哈哈，天无绝人之路，没想到竟能与部队重新会合。", "曹 操", "0", "4", "-1", "0"},
                {"谁在那里？！", "汉军将领", null, null, "0", "4"},
                {"我是曹操，快放我过去。", "曹 操", "0", "-1", "-1", "6"},
                {"什么？这个……", "汉军将领", null, null, "0", "2"},
                {"为何支支吾吾的？", "曹 操", "0", "7", "-1", "4"},
                {"小的不敢，将军请进来吧……", "汉军将领", null, null, "0", "3"}
        };
        setDialog(dialog);
        resetView(-246, -243);
        placeWithFrame(1, 396, 558, 5);
        for (int i = 0; i < 3; i++) {
            setSpriteVisible(i, true);
        }
    }

    private void runStageFive(Graphics g) {
        switch (step) {
            case 0:
                if (moveUpPart(1, 396))
                    step = 1;
                break;
            case 1:
                if (drawDialog(g)) {
                    game.switchScene(6, 1);
                }
                break;
        }
    }

}
