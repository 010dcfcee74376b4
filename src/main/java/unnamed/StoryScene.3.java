package unnamed;

import javax.microedition.lcdui.Graphics;

public final class StoryScene extends SceneBase {

    private void updateFirstScene(Graphics g) {
        switch (stateIndex) {
            case 0:
                drawDialog(g);
                if (pageIndex == 2) {
                    stateIndex = -1;
                }
                break;

            case -1:
                if (moveDownPart(2, 666)) {
                    stateIndex = 1;
                }
                break;

            case 1:
                if (animator.fadeOut(g)) {
                    if (pageIndex == 3) {
                        setSpriteVisible(0, false);
                        stateIndex = 2;
                    } else
                        drawDialog(g);
                } 
                
                break;

            case 2:
                if (animator.fadeIn(g))
                    stateIndex = 3;
                break;
            case 3:
                drawDialog(g);
                if (pageIndex == 4)
                    stateIndex = -3;
                break;
            case -3:
                if (moveDownPart(3, 666))
                    stateIndex = -4;
                break;
            case -4:
                drawDialog(g);
                if (pageIndex == 5)
                    stateIndex = 4;
                break;
            case 4:
                if (animator.fadeOut(g)) {
                    setSpriteVisible(1, false);
                    setSpriteVisible(2, false);
                    setSpriteVisible(3, false);
                    stateIndex = -5;
                } 
                break;
            case -5:
                g.setColor(0);
                g.fillRect(0, 0, screenConfig.width, screenConfig.height);
                drawDialog(g);
                if (pageIndex == 6)
                    stateIndex = 5;
                break;
                
            case 5:
                if (animator.fadeIn(g))
                    stateIndex = 6;
                break;
            case 6:
                drawDialog(g);
                if (pageIndex == 8) {
                    stateIndex = -7;
                    setPartFrame(2, 5);
                    setPartFrame(3, 5);
                }
                break;
                
            case -7:
                drawDialog(g);
                if (pageIndex == 13) {
                    stateIndex = 7;
                }
                break;

            case 7:
                if (animator.fadeOut(g) && drawDialog(g))
                    game.storyEnded = true;
                break;
                
        }
    }

    private void loadIntroDialog() {
        loadHeads(new String[]{"4"},
            new int[][]{{0x4f, 0x73, 0xffffffcd, 0x25, 0x1c, 0x25, 0x2e, 0x31, 2}});
        
        String[][] dialog = new String[6][];
        dialog[dialog.length-6] = new String[]{
            "哼，我们的军队究竟干什么吃的！", "张 梁", null, null, "0", "1"
        };
        dialog[dialog.length-5] = new String[]{
            "将、将军……", "黄巾军", null, null, "2", "5"
        };
        dialog[dialog.length-4] = new String[]{
            "别看那三人活跃无比，但我们也不是好欺负的！", "张 梁", null, null, "0", "6"
        };
        dialog[dialog.length-3] = new String[]{
            "是！", "黄巾军众", null, null, null, null
        };
        dialog[dialog.length-2] = new String[]{
            "由我人公将军张梁所率领的黄巾精锐，是时候发威给他们看了！", "张 梁", null, null, "0", "2"
        };
        dialog[dialog.length-1] = new String[]{
            "杀啊！！！", "黄巾军众", null, null, null, null
        };
        setDialog(dialog);
        
        resetView(-333, -540);
        placeWithFrame(1, 492, 648, 4);
        placeWithFrame(2, 514, 633, 4);
        placeWithFrame(3, 472, 633, 4);
    }
    
    private void finishIfReady(Graphics g) {
        if (drawDialog(g)) {
            game.storyEnded = true;
            game.startBattle = true;
        }
    }    

    private void loadBattleDialog() {
        loadHeads(new String[]{"4", "5", "6"},
            new int[][]{{0x4f, 0x73, 0xffffffcd, 0x25, 0x1c, 0x25, 0x2e, 0x31, 2},
                        {0x5c, 0x78, 0xffffffc7, 0x28, 0x23, 0x28, 0x31, 0x3c, 2},
                        {0x50, 0x70, 0xffffffd2, 0x28, 0x22, 0x28, 0x2d, 0x30, 2}});
        
        String[][] dialog = new String[8 + 4][];
        dialog[0] = new String[]{
            "苍天已死，黄天当立，今日诸位与汉军一战，务必舍生忘死，奋勇前进！", "张 梁", null, null, "0", "2"
        };
        dialog[1] = new String[]{
            "嗷！！！", "黄巾军众", null, null, null, null
        };
        dialog[2] = new String[]{
            "糟糕……怎么遇上这么多！", "刘 备", "0", "2", "-1", "5"
        };
        dialog[3] = new String[]{
            "哼，先拿这几个不知死活的义勇军祭旗！", "张 梁", null, null, "0", "1"
        };
        dialog[4] = new String[]{     
            "交给属下去办吧！", "刘 辟", null, null, "1", "0"
        };
        dialog[5] = new String[]{
            "嗯，去吧！", "张 梁", null, null, "0", "6"
        };
        dialog[6] = new String[]{
            "二弟、三弟，出其不意直捣龙头！", "刘 备", "0", "1", "-1", "1"
        };
        dialog[7] = new String[]{
            "明白！", "关 羽", "1", "-1", "-2", "6"
        };
        dialog[8] = new String[]{
            "杀啊！", "张 飞", "2", "1", "-3", "1"
        };
        dialog[9] = new String[]{
            "什么！", "张 梁", null, null, "0", "2"
        };
        dialog[10] = new String[]{
            "刘辟挡住了刘备三人对张梁的进攻。", null, "-1", null, null, null
        };
        dialog[11] = new String[]{
            "哼，有我在你们休想伤害将军一根汗毛！", "刘 辟", null, null, "1", "1"
        };
        setDialog(dialog);

        resetView(-330, -540);
        placeWithFrame(1, 492, 636, 4);
        placeWithFrame(2, 514, 623, 4);
        placeWithFrame(3, 472, 623, 4);
        
        for (int i= 0; i < 0 + 8; i++)
            setSpriteVisible(i, true);
    }

    private void updateSecondScene2(Graphics g) {
        switch (stateIndex) {
            case 0:
                drawDialog(g);
                if (pageIndex == 9) {
                    stateIndex = 1;
                }
                break;
            case 1:
                moveDownPart(2, 633);
                moveDownPart(3, 633);
                if (moveDownPart(1, 648))
                    stateIndex = 2;
                break;
            case 2:
                drawDialog(g);
                if (pageIndex == 10) {
                    stateIndex = 3;
                }
                break;
            case 3:
                if (moveRight(1, 465))
                    stateIndex = 4;
                break;
            case 4:
                if (drawDialog(g)) {
                    game.storyEnded = true;
                    game.startBattle = true;
                }
                break;
        }
    }
    
    private void loadEndDialog() {
        loadHeads(new String[]{"4", "6"},
            new int[][]{{0x4f, 0x73, 0xffffffcd, 0x25, 0x1c, 0x25, 0x2e, 0x31, 2},
                        {0x50, 0x70, 0xffffffd2, 0x28, 0x22, 0x28, 0x2d, 0x30, 2}});
        
        String[][] dialog = new String[8 + 3][];
        dialog[0] = new String[]{
            "还有谁敢上来！还有谁敢上来！还有谁敢上来！", "张 飞", "1", "1", "-3", "1"
        };
        dialog[1] = new String[]{
            "三弟，敌人都跑了，你吼也没用……", "刘 备", "0", "2", "-1", "5"
        };
        dialog[2] = new String[]{
            "俺吼的是寂寞……", "张 飞", "1", "2", "-3", "5"
        };
        dialog[3] = new String[]{
            "你这家伙！", "刘 备", "0", "1", "-1", "1"
        };
        dialog[4] = new String[]{
            "厉害，居然一下就将他们击败了。", "公孙瓒", null, null, "0", "2"
        };
        dialog[5] = new String[]{
            "哪里，再多敌人也不是我两位弟弟的对手。", "刘 备", "0", "4", "-1", "0"
        };
        dialog[6] = new String[]{
            "多亏你帮忙，这笔恩情我公孙瓒不会忘记的。", "公孙瓒", null, null, "0", "6"
        };
        dialog[7] = new String[]{
            "呵呵，那么以后就拜托公孙将军照顾了。", "刘 备", "0", "4", "-1", "0"
        };
        dialog[8] = new String[]{
            "当然，我还要追击那些黄巾军，就先告辞了。你们可以再去西边转转，搞不好还能多捞些军功！", "公孙瓒", null, null, "0", "6"
        };
        dialog[9] = new String[]{
            "多谢公孙将军，祝将军屡战屡胜，多获战功！", "刘 备", "0", "-1", "-1", "6"
        };
        dialog[10] = new String[] {
            "提示：去西边的战场看看。", null, "-1", null, null, null
        };
        setDialog(dialog);

        resetView(-516, -282);
        placeWithFrame(1, 683, 444, 5);
        placeWithFrame(2, 705, 463, 5);
        placeWithFrame(3, 661, 463, 5);        
    }
    
    private void updateThirdScene(Graphics g) {
        switch (stateIndex) {
            case 0:
                drawDialog(g);
                if (pageIndex == 1) {
                    setPartFrame(1, 4);
                    stateIndex = 1;
                }
                break;
            case 1:
                drawDialog(g);
                if (pageIndex == 5) {
                    setPartFrame(1, 5);
                    stateIndex = 2;
                }
                break;
            case 2:
                drawDialog(g);
                if (pageIndex == 10) {
                    stateIndex = 3;
                }
                break;
            case 3:
                if (animator.fadeOut(g) && drawDialog(g))
                    game.storyEnded = true;
                break;
        }
    }

    private void loadFinalDialog() {
        loadHeads(new String[]{"4"},
            new int[][]{{0x4f, 0x73, 0xffffffcd, 0x25, 0x1c, 0x25, 0x2e, 0x31, 2}});
        
        String[][] dialog = new String[9 + 4][];
        dialog[0] = new String[]{
            "哼！还不投降！", "何 曼", null, null, "1", "2"
        };
        dialog[1] = new String[]{
            "呜……呼呼……", "公孙瓒", null, null, "0", "5"
        };
        dialog[2] = new String[]{
            "快砍死这个家伙！", "何 仪", null, null, "2", "0"
        };
        dialog[3] = new String[]{
            "想杀我？别做梦了！", "公孙瓒", null, null, "0", "1"
        };
        dialog[4] = new String[]{
            "看你能嘴上逞强到什么时候！看刀！", "何 曼", null, null, "1", "1"
        };
        dialog[5] = new String[]{
            "不好……撤退！", "公孙瓒", null, null, "0", "3"
        };
        dialog[6] = new String[]{
            "敌人要逃，准备追！", "何 仪", null, null, "2", "2"
        };
        dialog[7] = new String[]{
            "是！", "黄巾军", null, null, "6", "6"
        };
        dialog[8] = new String[]{
            "公孙瓒等人正准备逃跑，刘备三人趁机来到敌人侧方。", null, "-1", null, null, null
        };
        dialog[9] = new String[]{
            "公孙将军，我们来帮你了！", "刘 备", "0", "4", "-1", "2"
        };
        dialog[10] = new String[]{
            "刘备？", "公孙瓒", null, null, "0", "0"
        };
        dialog[11] = new String[]{
            "援军吗？何曼，我们一起上！", "何 仪", null, null, "2", "1"
        };
        dialog[12] = new String[]{
            "二弟、三弟，准备迎敌！", "刘 备", "0", "-1", "-1", "6"
        };
        setDialog(dialog);
        
        resetView(-519, -282);
        placeWithFrame(1, 629, 423, 7);
        placeWithFrame(2, 608, 444, 7);
        placeWithFrame(3, 608, 404, 7);
        
        for (int i= 0; i < 11; i++)
            setSpriteVisible(i, true);
        for (int i= 1; i < 1 + 3; i++)
            setPartVisible(i, false);
    }
    
    private void updateFourthScene(Graphics g) {
        switch (stateIndex) {
            case 0:
                drawDialog(g);
                if (pageIndex == 8) {
                    stateIndex = 1;
                }
                break;
            case 1:
                if (animator.fadeOut(g)) {
                    resetView(-516, -282);
                    if (pageIndex == 9) {
                        for (int i = 1; i < 1 + 3; i++)
                            setPartVisible(i, true);
                        stateIndex = 2;
                    } else
                        drawDialog(g);
                }
                break;
            case 2:
                if (animator.fadeIn(g))
                    stateIndex = 3;
                break;
            case 3:
                if (drawDialog(g)) {
                    game.storyEnded = true;
                    game.startBattle = true;
                }
                break;
        }
    }
}
