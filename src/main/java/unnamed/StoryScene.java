package unnamed;

import javax.microedition.lcdui.Graphics;

public final class StoryScene extends SceneView {

   private int frameCounter;

public StoryScene(BaseScene scene) {
      super(scene);
   }

   public final void update() {
      switch(KeyState.currentKey) {
      case 1:
         this.loadLuoyangIntro();
         return;
      case 3:
         this.loadTown();
         return;
      case 5:
         this.initGateDialog();
         return;
      case 7:
         this.initPalaceDialog();
         return;
      case 9:
         this.loadPalaceDialogScene();
         return;
      case 11:
         this.initGate();
         return;
      case 13:
         this.initDialogue2();
         return;
      case 15:
         this.loadDialogueScripts();
         return;
      case 17:
         this.initIntro();
         return;
      case 19:
         this.loadBanditBattle();
         return;
      case 21:
         this.loadTreasureChestScene();
         return;
      case 23:
         this.loadWindSearchScene();
         return;
      case 25:
         this.loadRescueDialogue();
         return;
      case 27:
         this.loadIntro();
         return;
      case 29:
         this.loadOpeningDialogue3();
         return;
      case 31:
         this.loadFireDialogue();
         return;
      case 33:
         this.initBunScene();
         return;
      case 35:
         this.initOpeningScene();
         return;
      case 37:
         this.initSecondScene();
         return;
      case 39:
         this.setupStageOne();
         return;
      case 41:
         this.initStageFour();
         return;
      case 43:
         this.initStageThree();
         return;
      case 45:
         this.initStageTwo();
         return;
      case 47:
         this.setupStageThree();
         return;
      case 49:
         this.setupStageTwo();
         return;
      case 51:
         this.initStageOne();
         return;
      case 53:
         this.setupStageFour();
         return;
      case 55:
         this.initScriptTwo();
         return;
      case 57:
         this.buildOpeningScript();
         return;
      case 59:
         this.loadFinalDialogue();
         return;
      case 61:
         this.loadPoliceDialogue();
         return;
      case 63:
         this.loadBattleDialogue();
         return;
      case 65:
         this.loadOpeningDialogue();
         return;
      case 67:
         this.loadEscapeScript();
         return;
      case 69:
         this.loadBrotherScript();
         return;
      case 71:
         this.loadGrassScript();
         return;
      case 73:
         this.loadSnakeScript();
         return;
      case 75:
         this.loadBanditScript();
         return;
      case 77:
         this.loadAmbushScript2();
         return;
      case 79:
         this.loadBanditScene();
         return;
      case 81:
         this.loadOpeningScene();
         return;
      case 83:
         this.loadAmbushScene();
         return;
      case 85:
         this.loadSnakeScene();
         return;
      case 87:
         this.initAmbush();
         return;
      case 89:
         this.initBreakout();
         return;
      case 91:
         this.initRetreat();
         return;
      case 93:
         this.setupFourthDialogue();
         return;
      case 95:
         this.initScriptOne();
         return;
      case 97:
         this.setupThirdDialogue();
         return;
      case 99:
         this.setupFirstDialogue();
         return;
      case 101:
         this.setupSecondDialogue();
         return;
      case 103:
         this.loadOpeningDialogue2();
         return;
      case 105:
         this.loadBattleDialogue2();
         return;
      case 107:
         this.loadEscapeDialog();
         return;
      case 109:
         this.loadOpeningDialog();
         return;
      case 111:
         this.loadForestDialog();
         return;
      case 113:
         this.setupScene4();
         return;
      case 115:
         this.setupScene3();
         return;
      case 117:
         this.setupScene2();
         return;
      case 119:
         this.setupScene1();
         return;
      case 121:
         this.loadAmbushScript();
         return;
      case 123:
         this.loadEscapeScript2();
         return;
      case 125:
         this.initStageFive();
         return;
      case 127:
         this.loadBattleScript2();
         return;
      case 129:
         this.loadOpeningScript2();
         return;
      case 131:
         this.initStageFour2();
         return;
      case 133:
         this.initStageThree2();
         return;
      case 135:
         this.initStageTwo2();
         return;
      case 137:
         this.initStageOne2();
         return;
      case 139:
         this.initStory();
         return;
      case 141:
         this.initOpening();
         return;
      case 143:
         this.loadFinalDialog();
         return;
      case 145:
         this.loadEndDialog();
         return;
      case 147:
         this.loadBattleDialog();
         return;
      case 149:
         this.loadIntroDialog();
         return;
      case 151:
         this.loadZhangLiangDialogue();
         return;
      case 153:
         this.loadHuangJinDialogue();
         return;
      case 155:
         this.loadOpeningDialogue5();
         return;
      case 157:
         this.loadThirdDialogue();
         return;
      case 159:
         this.loadSecondDialogue();
         return;
      case 161:
         this.loadOpeningDialogue4();
      case 0:
      case 2:
      case 4:
      case 6:
      case 8:
      case 10:
      case 12:
      case 14:
      case 16:
      case 18:
      case 20:
      case 22:
      case 24:
      case 26:
      case 28:
      case 30:
      case 32:
      case 34:
      case 36:
      case 38:
      case 40:
      case 42:
      case 44:
      case 46:
      case 48:
      case 50:
      case 52:
      case 54:
      case 56:
      case 58:
      case 60:
      case 62:
      case 64:
      case 66:
      case 68:
      case 70:
      case 72:
      case 74:
      case 76:
      case 78:
      case 80:
      case 82:
      case 84:
      case 86:
      case 88:
      case 90:
      case 92:
      case 94:
      case 96:
      case 98:
      case 100:
      case 102:
      case 104:
      case 106:
      case 108:
      case 110:
      case 112:
      case 114:
      case 116:
      case 118:
      case 120:
      case 122:
      case 124:
      case 126:
      case 128:
      case 130:
      case 132:
      case 134:
      case 136:
      case 138:
      case 140:
      case 142:
      case 144:
      case 146:
      case 148:
      case 150:
      case 152:
      case 154:
      case 156:
      case 158:
      case 160:
      default:
         return;
      case 163:
         this.loadLuZhiDialogue();
         return;
      case 165:
         this.initStage1();
         return;
      case 167:
         this.loadStageFour();
         return;
      case 169:
         this.loadStageThree();
         return;
      case 171:
         this.initStage5();
         return;
      case 173:
         this.initStage4();
         return;
      case 175:
         this.initStage3();
         return;
      case 177:
         this.initStage2();
         return;
      case 179:
         this.loadStageTwo();
         return;
      case 181:
         this.loadStageOne();
         return;
      case 183:
         this.initDialogue();
         return;
      case 185:
         this.loadBattlefieldScript();
         return;
      case 187:
         this.loadSurroundedScript();
         return;
      case 189:
         this.loadZhangBaoScript();
         return;
      case 191:
         this.loadCaoAmbushScript();
         return;
      case 193:
         this.loadEnvoyScript();
         return;
      case 195:
         this.loadYanZhengScript();
         return;
      case 197:
         this.loadCaoCaoScript();
         return;
      case 199:
         this.loadOpeningScript();
         return;
      case 201:
         this.initChapter3();
         return;
      case 203:
         this.initChapter2();
         return;
      case 205:
         this.initChapter1();
         return;
      case 207:
         this.loadBattleScript();
         return;
      case 209:
         this.loadIntroScript();
         return;
      case 211:
         this.initBattleDialogue();
         return;
      case 213:
         this.initIntroDialogue();
         return;
      case 215:
         this.buildFinalScript();
         return;
      case 217:
         this.buildVictoryScript();
         return;
      case 219:
         this.buildUfoEncounterScript();
         return;
      case 221:
         this.buildAftermathScript();
         return;
      }
   }

   public final void render(Graphics g) {
      switch(KeyState.currentKey) {
      case 1:
         this.updateLuoyangIntro(g);
         return;
      case 3:
         this.runScriptStep(g);
         return;
      case 5:
         this.drawGateStep(g);
         return;
      case 7:
         this.drawPalaceStep(g);
         return;
      case 9:
         this.drawPalaceDialogScene(g);
         return;
      case 11:
         this.runGate(g);
         return;
      case 13:
         this.advanceEnding(g);
         return;
      case 15:
         this.advanceStory(g);
         return;
      case 17:
         this.runIntro(g);
         return;
      case 19:
         this.updateBanditBattle(g);
         return;
      case 21:
         this.drawTreasureChestScene(g);
         return;
      case 23:
         this.drawWindSearchScene(g);
         return;
      case 25:
         this.updateRescueScene(g);
         return;
      case 27:
         this.paintStage(g);
         return;
      case 29:
         this.updateOpeningScene3(g);
         return;
      case 31:
         this.updateFireScene(g);
         return;
      case 33:
         this.runScriptedScene(g);
         return;
      case 35:
         this.updateOpeningScene2(g);
         return;
      case 37:
         this.updateSecondScene(g);
         return;
      case 39:
         this.updateStageOne(g);
         return;
      case 41:
         this.updateStageFour2(g);
         return;
      case 43:
         this.updateStageThree2(g);
         return;
      case 45:
         this.updateStageTwo2(g);
         return;
      case 47:
         this.updateStageThree(g);
         return;
      case 49:
         this.updateStageTwo(g);
         return;
      case 51:
         this.updateStageOne2(g);
         return;
      case 53:
         this.updateStageFour(g);
         return;
      case 55:
         this.updateScriptTwo(g);
         return;
      case 57:
         this.updateOpeningScript(g);
         return;
      case 59:
         this.updateFinalScene(g);
         return;
      case 61:
         this.updateRecruitScene(g);
         return;
      case 63:
         this.updateBattleScene(g);
         return;
      case 65:
         this.updateEscapeScene(g);
         return;
      case 67:
         this.updateOpeningScene(g);
         return;
      case 69:
         this.endBrotherScene(g);
         return;
      case 71:
         this.endGrassScene(g);
         return;
      case 73:
         this.runSnakeScene2(g);
         return;
      case 75:
         this.runBanditScene2(g);
         return;
      case 77:
         this.runAmbushScene2(g);
         return;
      case 79:
         this.runBanditScene(g);
         return;
      case 81:
         this.runOpeningScene2(g);
         return;
      case 83:
         this.runAmbushScene(g);
         return;
      case 85:
         this.runSnakeScene(g);
         return;
      case 87:
         this.updateAmbush2(g);
         return;
      case 89:
         this.updateBreakout(g);
         return;
      case 91:
         this.updateRetreat(g);
         return;
      case 93:
         this.runFourthDialogue(g);
         return;
      case 95:
         this.updateScriptOne(g);
         return;
      case 97:
         this.runThirdDialogue(g);
         return;
      case 99:
         this.runFirstDialogue(g);
         return;
      case 101:
         this.runSecondDialogue(g);
         return;
      case 103:
         this.drawOpeningStep(g);
         return;
      case 105:
         this.drawBattleStep(g);
         return;
      case 107:
         this.runEscapeScene(g);
         return;
      case 109:
         this.runOpeningScene(g);
         return;
      case 111:
         this.runForestScene(g);
         return;
      case 113:
         this.paintScene4(g);
         return;
      case 115:
         this.paintScene3(g);
         return;
      case 117:
         this.paintScene2(g);
         return;
      case 119:
         this.paintScene1(g);
         return;
      case 121:
         this.updateAmbush(g);
         return;
      case 123:
         this.updateEscape(g);
         return;
      case 125:
         this.runStageFive(g);
         return;
      case 127:
         this.updateBattle2(g);
         return;
      case 129:
         this.updateOpening(g);
         return;
      case 131:
         this.runStageFour2(g);
         return;
      case 133:
         this.runStageThree2(g);
         return;
      case 135:
         this.runStageTwo2(g);
         return;
      case 137:
         this.runStageOne2(g);
         return;
      case 139:
         this.updateStory(g);
         return;
      case 141:
         this.updateOpening2(g);
         return;
      case 143:
         this.updateFourthScene(g);
         return;
      case 145:
         this.updateThirdScene(g);
         return;
      case 147:
         this.updateSecondScene2(g);
         return;
      case 149:
         this.finishIfReady(g);
         return;
      case 151:
         this.updateFirstScene(g);
         return;
      case 153:
         this.updateHuangJinStage(g);
         return;
      case 155:
         this.updateOpeningStage(g);
         return;
      case 157:
         this.paintThirdDialogue(g);
         return;
      case 159:
         this.paintSecondDialogue(g);
         return;
      case 161:
         this.paintOpeningDialogue(g);
      case 0:
      case 2:
      case 4:
      case 6:
      case 8:
      case 10:
      case 12:
      case 14:
      case 16:
      case 18:
      case 20:
      case 22:
      case 24:
      case 26:
      case 28:
      case 30:
      case 32:
      case 34:
      case 36:
      case 38:
      case 40:
      case 42:
      case 44:
      case 46:
      case 48:
      case 50:
      case 52:
      case 54:
      case 56:
      case 58:
      case 60:
      case 62:
      case 64:
      case 66:
      case 68:
      case 70:
      case 72:
      case 74:
      case 76:
      case 78:
      case 80:
      case 82:
      case 84:
      case 86:
      case 88:
      case 90:
      case 92:
      case 94:
      case 96:
      case 98:
      case 100:
      case 102:
      case 104:
      case 106:
      case 108:
      case 110:
      case 112:
      case 114:
      case 116:
      case 118:
      case 120:
      case 122:
      case 124:
      case 126:
      case 128:
      case 130:
      case 132:
      case 134:
      case 136:
      case 138:
      case 140:
      case 142:
      case 144:
      case 146:
      case 148:
      case 150:
      case 152:
      case 154:
      case 156:
      case 158:
      case 160:
      default:
         return;
      case 163:
         this.updateLuZhiStage(g);
         return;
      case 165:
         this.updateStage1(g);
         return;
      case 167:
         this.runStageFour(g);
         return;
      case 169:
         this.runStageThree(g);
         return;
      case 171:
         this.updateStage5(g);
         return;
      case 173:
         this.updateStage4(g);
         return;
      case 175:
         this.updateStage3(g);
         return;
      case 177:
         this.updateStage2(g);
         return;
      case 179:
         this.runStageTwo(g);
         return;
      case 181:
         this.runStageOne(g);
         return;
      case 183:
         this.updateStage(g);
         return;
      case 185:
         this.updateBattlefieldScene(g);
         return;
      case 187:
         this.updateSurroundedScene(g);
         return;
      case 189:
         this.playZhangBaoScript(g);
         return;
      case 191:
         this.updateCaoAmbushScene(g);
         return;
      case 193:
         this.updateEnvoyScene(g);
         return;
      case 195:
         this.playYanZhengScript(g);
         return;
      case 197:
         this.playCaoCaoScript(g);
         return;
      case 199:
         this.playOpeningScript(g);
         return;
      case 201:
         this.updateChapter3(g);
         return;
      case 203:
         this.updateChapter2(g);
         return;
      case 205:
         this.updateChapter1(g);
         return;
      case 207:
         this.updateBattle(g);
         return;
      case 209:
         this.updateIntro(g);
         return;
      case 211:
         this.updateBattleDialogue(g);
         return;
      case 213:
         this.updateIntroDialogue(g);
         return;
      case 215:
         this.updateFinalScript(g);
         return;
      case 217:
         this.updateVictoryScript(g);
         return;
      case 219:
         this.updateUfoEncounterScript(g);
         return;
      case 221:
         this.updateAftermathScript(g);
         return;
      }
   }

   private void loadOpeningDialogue4() {
      loadHeads(new String[]{"4", "6"}, new int[][]{{79, 115, -51, 37, 28, 37, 46, 49, 2}, {80, 112, -46, 40, 34, 40, 45, 48, 2}});
      String[][] lines = new String[11][];
      String[] line0 = new String[6];
      line0[0] = "哼……局面不利！";
      line0[1] = "张 宝";
      line0[4] = "0";
      line0[5] = "1";
      lines[0] = line0;
      String[] line1 = new String[6];
      line1[0] = "张宝迅速逃跑。";
      line1[2] = "-1";
      lines[1] = line1;
      lines[2] = new String[]{"大哥，追不上了。", "张 飞", "1", "2", "-3", "5"};
      lines[3] = new String[]{"可惜……只好问候这位了。", "刘 备", "0", "-1", "-1", "6"};
      String[] line4 = new String[6];
      line4[0] = "你……你要干什么？";
      line4[1] = "左 丰";
      line4[4] = "1";
      line4[5] = "4";
      lines[4] = line4;
      lines[5] = new String[]{"呵呵，无非是护送使者大人您去目的地罢了。", "刘 备", "0", "4", "-1", "0"};
      String[] line6 = new String[6];
      line6[0] = "是吗……刚才多有失礼……还请饶恕。";
      line6[1] = "左 丰";
      line6[4] = "1";
      line6[5] = "5";
      lines[6] = line6;
      lines[7] = new String[]{"哪里，我们才是。", "刘 备", "0", "-1", "-1", "6"};
      String[] line8 = new String[6];
      line8[0] = "那么请带我去见卢植吧。";
      line8[1] = "左 丰";
      line8[4] = "1";
      line8[5] = "6";
      lines[8] = line8;
      lines[9] = new String[]{"遵命。", "刘 备", "0", "-1", "-1", "6"};
      String[] line10 = new String[6];
      line10[0] = "提示：带使者左丰去汉军阵营找卢植。";
      line10[2] = "-1";
      lines[10] = line10;
      this.loadDialog(lines);
      this.resetView(-513, -279);
      this.placeActor(1, 695, 424, 5);
      this.placeActor(2, 715, 438, 5);
      this.placeActor(3, 676, 438, 5);
   }

   private void paintOpeningDialogue(Graphics g) {
      switch(this.step) {
      case -2:
         g.setColor(0);
         g.fillRect(0, 0, ScreenConfig.width, ScreenConfig.height);
         this.drawDialog(g);
         if(this.dialogIndex == 2) {
            this.step = 2;
            this.setActorVisible(0, false);
         }
         break;
      case -1:
         if(Animator.fadeOut(g)) {
            this.step = -2;
         }
      default:
         break;
      case 0:
         this.drawDialog(g);
         if(this.dialogIndex == 1) {
            this.step = -1;
            return;
         }
         break;
      case 1:
         if(Animator.fadeOut(g)) {
            this.setActorVisible(0, false);
            this.moveActor(1, 695, 414, 4);
            this.step = 2;
            return;
         }
         break;
      case 2:
         if(Animator.fadeIn(g)) {
            this.step = 3;
            return;
         }
         break;
      case 3:
         this.drawDialog(g);
         if(this.dialogIndex == 10) {
            this.step = 4;
            return;
         }
         break;
      case 4:
         if(Animator.fadeOut(g) && this.drawDialog(g)) {
            this.game.sceneEnded = true;
            return;
         }
      }

   }

   private void loadSecondDialogue() {
      loadHeads(new String[]{"4", "5", "6"}, new int[][]{{79, 115, -51, 37, 28, 37, 46, 49, 2}, {92, 120, -57, 40, 35, 40, 49, 60, 2}, {80, 112, -46, 40, 34, 40, 45, 48, 2}});
      String[][] lines = new String[16][];
      String[] line0 = new String[6];
      line0[0] = "别过来，不然我杀了他！";
      line0[1] = "张 宝";
      line0[4] = "0";
      line0[5] = "1";
      lines[0] = line0;
      String[] line1 = new String[6];
      line1[0] = "饶、饶命！大人，只要放我一命，要钱要财宝我全交给你！";
      line1[1] = "左 丰";
      line1[4] = "1";
      line1[5] = "5";
      lines[1] = line1;
      String[] line2 = new String[6];
      line2[0] = "哼！还不是搜刮来的民脂民膏，要来何用？";
      line2[1] = "张 宝";
      line2[4] = "0";
      line2[5] = "1";
      lines[2] = line2;
      lines[3] = new String[]{"呵呵，反正我们正准备杀他，你肯代劳再好不过了。", "刘 备", "0", "4", "-1", "0"};
      String[] line4 = new String[6];
      line4[0] = "什么？";
      line4[1] = "张 宝";
      line4[4] = "0";
      line4[5] = "4";
      lines[4] = line4;
      String[] line5 = new String[6];
      line5[0] = "这……你们快救我，刚发生的事我既往不咎，还会向朝廷禀告你们的功劳！";
      line5[1] = "左 丰";
      line5[4] = "1";
      line5[5] = "3";
      lines[5] = line5;
      lines[6] = new String[]{"此话当真？！", "刘 备", "0", "7", "-1", "4"};
      lines[7] = new String[]{"大哥，别听他放屁，还不如一刀砍了他。", "关 羽", "1", "1", "-2", "1"};
      lines[8] = new String[]{"且慢，口说无凭，你又如何证明你说话算话。", "刘 备", "0", "-1", "-1", "6"};
      String[] line9 = new String[6];
      line9[0] = "当真、当真，我发一百个毒誓！";
      line9[1] = "左 丰";
      line9[4] = "1";
      line9[5] = "6";
      lines[9] = line9;
      lines[10] = new String[]{"我改变主意了，快放了他！", "刘 备", "0", "4", "-1", "0"};
      String[] line11 = new String[6];
      line11[0] = "哼，这时候岂有再放之理！";
      line11[1] = "张 宝";
      line11[4] = "0";
      line11[5] = "1";
      lines[11] = line11;
      lines[12] = new String[]{"无所谓，你杀了他我再拿你人头去邀功就是。", "刘 备", "0", "4", "-1", "0"};
      String[] line13 = new String[6];
      line13[0] = "别这样……救我一命啊！";
      line13[1] = "左 丰";
      line13[4] = "1";
      line13[5] = "5";
      lines[13] = line13;
      lines[14] = new String[]{"二弟、三弟，上，趁他抓着人质行动不便！", "刘 备", "0", "4", "-1", "0"};
      String[] line15 = new String[6];
      line15[0] = "可恶！";
      line15[1] = "张 宝";
      line15[4] = "0";
      line15[5] = "1";
      lines[15] = line15;
      this.loadDialog(lines);
      this.resetView(-513, -279);
      this.placeActor(1, 695, 424, 5);
      this.placeActor(2, 715, 438, 5);
      this.placeActor(3, 676, 438, 5);
   }

   private void paintSecondDialogue(Graphics g) {
      switch(this.step) {
      case 0:
         if(this.drawDialog(g)) {
            game.sceneEnded = true;
            game.battlePending = true;
         }
      default:
      }
   }

   private void loadThirdDialogue() {
      loadHeads(new String[]{"4", "5", "6"}, new int[][]{{79, 115, -51, 37, 28, 37, 46, 49, 2}, {92, 120, -57, 40, 35, 40, 49, 60, 2}, {80, 112, -46, 40, 34, 40, 45, 48, 2}});
      String[][] lines = new String[6][];
      String[] line0 = new String[6];
      line0[0] = "救……救命！";
      line0[1] = "左 丰";
      line0[4] = "1";
      line0[5] = "2";
      lines[0] = line0;
      lines[1] = new String[]{"怎么又被抓住了？", "刘 备", "0", "7", "-1", "4"};
      lines[2] = new String[]{"这家伙跟黄巾军还真有缘分，我们一个月没见过几个，他却一天内被抓两次。", "张 飞", "2", "4", "-3", "0"};
      lines[3] = new String[]{"这回敌人好像不一般，小心点。", "关 羽", "1", "-1", "-2", "6"};
      String[] line4 = new String[6];
      line4[0] = "哼，还有送上门来找死的吗？干掉他们！";
      line4[1] = "张 宝";
      line4[4] = "0";
      line4[5] = "1";
      lines[4] = line4;
      String[] line5 = new String[6];
      line5[0] = "是！";
      line5[1] = "黄巾军";
      line5[4] = "5";
      line5[5] = "1";
      lines[5] = line5;
      this.loadDialog(lines);
      this.resetView(-513, -303);
      this.placeActor(1, 695, 454, 5);
      this.placeActor(2, 715, 468, 5);
      this.placeActor(3, 676, 468, 5);

      for(int i = 0; i < 7; ++i) {
         this.setActorVisible(i, true);
      }

   }

   private void paintThirdDialogue(Graphics g) {
      switch(this.step) {
      case 0:
         if(this.drawDialog(g)) {
            game.sceneEnded = true;
            game.battlePending = true;
         }
      default:
      }
   }

}
