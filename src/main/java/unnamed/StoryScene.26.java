package unnamed;

import javax.microedition.lcdui.Graphics;

// 剧情场景：处理剧情对话和脚本化场景
public final class StoryScene extends SceneBase {

    // ========== 接近场景 ==========

    private void updateApproachScene(Graphics g) {
        switch (step) {
            case 0:
                drawDialogue(g);
                if (dialogueIndex == 14) {
                    step = 1;
                    return;
                }
                break;

            case 1:
                if (moveActorX(0, 141)) {
                    step = 2;
                    return;
                }
                break;

            case 2:
                if (moveActorY(0, 126)) {
                    setActorAction(2, 4);
                    step = 3;
                    return;
                }
                break;

            case 3:
                moveActorY(0, 156);
                if (walkActorY(2, 156)) {
                    setActorAction(1, 4);
                    setActorAction(3, 4);
                    step = 4;
                    return;
                }
                break;

            case 4:
                runActorX(0, 174);
                if (runActorY(2, 198)) {
                    step = 5;
                    return;
                }
                break;

            case 5:
                // 对话结束后切换场景
                if (drawDialogue(g)) {
                    game.changeScene(42, 1);
                }
                break;
        }
    }

    // ========== 对峙张燕场景 ==========

    private void loadConfrontationDialogue() {
        // 初始化对话头像
        initPortraits(new String[]{"1", "3", "2"}, new int[][]{
            {76, 120, -47, 49, 29, 49, 47, 46, 2},
            {64, 112, -46, 37, 18, 37, 45, 46, 2},
            {87, 120, -57, 48, 30, 48, 47, 46, 2}
        });

        String[][] options = new String[13][];
        options[0] = new String[]{"汉朝洛阳都尉曹孟德在此，贼众速速投降！", "曹 操", "1", "-1", "-2", "2"};
        options[1] = new String[]{"名头叫这么响干什么？风头全被你抢走了！", "徐 翎", "0", "2", "-1", "5"};
        options[2] = new String[]{"怎么只有这几个虾兵蟹将，其他人都跑了吗？", "夏侯晶", "2", "2", "-3", "5"};
        options[3] = new String[]{"前方，一名长相酷似头目的猥琐男，正缓缓擦拭着一把黑铁大刀。", null, "-1", null, null, null};
        options[4] = new String[]{"还是被官军发现了吗？", "张 燕", null, null, "0", "2"};
        options[5] = new String[]{"叛贼！报上名来，速速投降！", "曹 操", "1", "1", "-2", "1"};
        options[6] = new String[]{"还以为多少人，原来只有三个，本将军名为张燕，给我在地府里好好记着！", "张 燕", null, null, "0", "6"};
        options[7] = new String[]{"恶贼！绑我之仇今天一定要报！", "夏侯晶", "2", "1", "-3", "1"};
        options[8] = new String[]{"哼！本想留你一命，看来现在不得不杀你保密了。", "张 燕", null, null, "0", "2"};
        options[9] = new String[]{"我靠！这家伙居然还敢扮酷，给我打他！", "徐 翎", "0", "1", "-1", "1"};
        options[10] = new String[]{"黄毛小鬼！你来找死么！", "张 燕", null, null, "0", "1"};
        options[11] = new String[]{"来就来，怕你不成？看枪！", "徐 翎", "0", "1", "-1", "1"};
        options[12] = new String[]{"你闪开！我来扁他！", "曹 操", "1", "1", "-2", "2"};

        setDialogue(options);
        setMapOffset(-636, -507);
        placeActor(2, 897, 678, 5);
        placeActor(1, 876, 663, 5);
        placeActor(3, 855, 678, 5);

        for (int i = 0; i < 3; i++) {
            game.actors.setEnabled(i, true);
        }
    }

    private void updateConfrontationScene(Graphics g) {
        switch (step) {
            case 0:
                drawDialogue(g);
                if (dialogueIndex == 13) {
                    game.scriptFinished = true;
                    game.battleStarts = true;
                }
                break;
        }
    }

    // ========== 火折场景 ==========

    private void loadFireDialogue() {
        // 初始化对话头像
        initPortraits(new String[]{"1", "3", "2"}, new int[][]{
            {76, 120, -47, 49, 29, 49, 47, 46, 2},
            {64, 112, -46, 37, 18, 37, 45, 46, 2},
            {87, 120, -57, 48, 30, 48, 47, 46, 2}
        });

        String[][] options = new String[24][];
        options[0] = new String[]{"大丈夫尚未建功立业，岂能在这里被抓到！", "张 燕", null, null, "0", "3"};
        options[1] = new String[]{"飕！飕！飕！ ", null, "-1", null, null, null};
        options[2] = new String[]{"呜哇！谁他妈把灯关了。", "徐 翎", "0", "1", "-1", "2"};
        options[3] = new String[]{"灯？灯不是好几百年后爱迪生发明的吗？怎么现在就流行起来了？", "曹 操", "1", "0", "-2", "4"};
        options[4] = new String[]{"不对，是火折，我刚一不小心就穿越了……", "徐 翎", "0", "2", "-1", "5"};
        options[5] = new String[]{"火折，火折在哪？", "夏侯晶", "2", "7", "-3", "4"};
        options[6] = new String[]{"等等，我这就点燃火折。", "曹 操", "1", "-1", "-2", "6"};
        options[7] = new String[]{"三人点起火折，张燕早没了踪影。", null, "-1", null, null, null};
        options[8] = new String[]{"可恶，这臭贼摸黑逃命的本事还不错！", "徐 翎", "0", "1", "-1", "1"};
        options[9] = new String[]{"靠！若不是你随便搦战，咱在外面守着怎么可能让他逃走。", "曹 操", "1", "1", "-2", "2"};
        options[10] = new String[]{"就是，让我白白失去报仇的机会。", "夏侯晶", "2", "1", "-3", "1"};
        options[11] = new String[]{"关我屁事，第一个动手的还不是孟德你！", "徐 翎", "0", "2", "-1", "5"};
        options[12] = new String[]{"他太臭屁了，我忍不住……", "曹 操", "1", "2", "-2", "5"};
        options[13] = new String[]{"算啦算啦，反正他们还有同伙在洛阳，应该逃不远。", "夏侯晶", "2", "4", "-3", "0"};
        options[14] = new String[]{"对啊，此事我怎么忘记了，你是怎么被他们绑走的？", "曹 操", "1", "7", "-2", "2"};
        options[15] = new String[]{"我跟踪的那人，好像和宫里的封谞公公有什么不可告人的关系，如果去包子铺守着说不定就能逮到他。", "夏侯晶", "2", "-1", "-3", "6"};
        options[16] = new String[]{"包子铺？不是去买馒头吗？", "徐 翎", "0", "7", "-1", "4"};
        options[17] = new String[]{"你傻啊！包子铺卖的不就是馒头嘛！你啥时候吃出过馅来？", "夏侯晶", "2", "1", "-3", "1"};
        options[18] = new String[]{"闲话不多说了，那包子铺叫什么名字，在哪里？", "曹 操", "1", "-1", "-2", "6"};
        options[19] = new String[]{"食堂包子铺，就在宫殿下面的街道旁边。", "夏侯晶", "2", "-1", "-3", "6"};
        options[20] = new String[]{"什么怪名字？", "徐 翎", "0", "2", "-1", "4"};
        options[21] = new String[]{"你这没上过学的娃儿当然不知道……", "曹 操", "1", "4", "-2", "0"};
        options[22] = new String[]{"唉……", "夏侯晶", "2", "2", "-3", "5"};
        options[23] = new String[]{"提示：去洛阳城内的包子铺看看。", null, "-1", null, null, null};

        setDialogue(options);
        setMapOffset(-636, -540);
        placeActor(2, 891, 687, 5);
        placeActor(1, 864, 687, 5);
        placeActor(3, 837, 687, 5);
    }

    private void updateFireScene(Graphics g) {
        switch (step) {
            case 0:
                drawDialogue(g);
                if (dialogueIndex == 1) {
                    step = 1;
                    return;
                }
                break;

            case 1:
                // 画面变暗后继续对话，第7句时张燕消失
                if (fader.fadeOut(g)) {
                    if (dialogueIndex == 7) {
                        setActorVisible(0, false);
                        step = 2;
                        return;
                    }
                    drawDialogue(g);
                    return;
                }
                break;

            case 2:
                if (fader.fadeIn(g)) {
                    step = 3;
                    return;
                }
                break;

            case 3:
                drawDialogue(g);
                if (dialogueIndex == 23) {
                    step = 4;
                    return;
                }
                break;

            case 4:
                if (fader.fadeOut(g) && drawDialogue(g)) {
                    game.scriptFinished = true;
                }
                break;
        }
    }

    // ========== 救援夏侯晶场景 ==========

    private void loadRescueDialogue() {
        // 初始化对话头像
        initPortraits(new String[]{"1", "3", "2"}, new int[][]{
            {76, 120, -47, 49, 29, 49, 47, 46, 2},
            {64, 112, -46, 37, 18, 37, 45, 46, 2},
            {87, 120, -57, 48, 30, 48, 47, 46, 2}
        });

        String[][] options = new String[15][];
        options[0] = new String[]{"你、你们不要过来！", "夏侯晶", "2", "0", "5", "2"};
        options[1] = new String[]{"小妞儿！来，给大爷们笑一个。", "山 贼", null, null, "3", "0"};
        options[2] = new String[]{"看着你的脸，我笑不出来……", "夏侯晶", "2", "2", "5", "3"};
        options[3] = new String[]{"那要不大爷给你笑一个？", "山 贼", null, null, "3", "0"};
        options[4] = new String[]{"……还是我给您笑一个吧！", "夏侯晶", "2", "3", "5", "5"};
        options[5] = new String[]{"看你笑的如此开心，兄弟们，别客气了，上吧！", "山 贼", null, null, "3", "0"};
        options[6] = new String[]{"别过来！再过来我就要叫了啊！", "夏侯晶", "2", "0", "5", "2"};
        options[7] = new String[]{"你叫啊！叫破喉咙都没人来救你的！ ", "山 贼", null, null, "3", "0"};
        options[8] = new String[]{"这对白谁写的啊？也太老套了……", "夏侯晶", "2", "2", "5", "5"};
        options[9] = new String[]{"咱们是不是该动手了？", "徐 翎", "0", "2", "-1", "4"};
        options[10] = new String[]{"晶妹用的是小护士吧？皮肤怎么这么白？", "曹 操", "1", "6", "-2", "0"};
        options[11] = new String[]{"嗯，小护士，就是让你白！", "徐 翎", "0", "4", "-1", "0"};
        options[12] = new String[]{"你们俩在那看什么呢？还不快过来救老娘！", "夏侯晶", "2", "1", "5", "1"};
        options[13] = new String[]{"哟！还来了两个小朋友？", "山 贼", null, null, "3", "2"};
        options[14] = new String[]{"靠！居然说我是小朋友，看爷爷来给你笑一个！", "徐 翎", "0", "1", "-1", "1"};

        setDialogue(options);
        setMapOffset(-258, -66);
        placeActor(1, 406, 228, 5);
        placeActor(2, 434, 228, 5);

        for (int i = 0; i < 6; i++) {
            game.actors.setEnabled(i, true);
        }
    }

    private void updateRescueScene(Graphics g) {
        switch (step) {
            case 0:
                drawDialogue(g);
                if (dialogueIndex == 13) {
                    // 山贼出现
                    spawnActor(2, 396, 183, 4);
                    spawnActor(3, 420, 174, 4);
                    spawnActor(4, 444, 183, 4);
                    step = 1;
                    return;
                }
                break;

            case 1:
                if (drawDialogue(g)) {
                    game.scriptFinished = true;
                    game.battleStarts = true;
                }
                break;
        }
    }
}
