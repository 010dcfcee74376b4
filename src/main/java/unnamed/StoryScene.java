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
         this.initPalaceGate();
         return;
      case 7:
         this.initPalaceAudience();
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
         this.loadConfrontationDialogue();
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
         this.loadDisguiseScript();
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
         this.initBattleDialog();
         return;
      case 213:
         this.initIntroDialog();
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
         this.updatePalaceGate(g);
         return;
      case 7:
         this.updatePalaceAudience(g);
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
         this.updateConfrontationScene(g);
         return;
      case 31:
         this.updateFireScene(g);
         return;
      case 33:
         this.updateApproachScene(g);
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
         this.playDisguiseScript(g);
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
         this.updateBattleDialog(g);
         return;
      case 213:
         this.updateIntroDialog(g);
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
      this.setDialog(lines);
      this.resetView(-513, -279);
      this.placeWithFrame(1, 695, 424, 5);
      this.placeWithFrame(2, 715, 438, 5);
      this.placeWithFrame(3, 676, 438, 5);
   }

   private void paintOpeningDialogue(Graphics g) {
      switch(this.stateIndex) {
      case -2:
         g.setColor(0);
         g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
         this.drawDialog(g);
         if(this.pageIndex == 2) {
            this.stateIndex = 2;
            this.setSpriteVisible(0, false);
         }
         break;
      case -1:
         if(GfxUtil.fadeIn(g)) {
            this.stateIndex = -2;
         }
      default:
         break;
      case 0:
         this.drawDialog(g);
         if(this.pageIndex == 1) {
            this.stateIndex = -1;
            return;
         }
         break;
      case 1:
         if(GfxUtil.fadeIn(g)) {
            this.setSpriteVisible(0, false);
            this.placeSprite(1, 695, 414, 4);
            this.stateIndex = 2;
            return;
         }
         break;
      case 2:
         if(GfxUtil.fadeOut(g)) {
            this.stateIndex = 3;
            return;
         }
         break;
      case 3:
         this.drawDialog(g);
         if(this.pageIndex == 10) {
            this.stateIndex = 4;
            return;
         }
         break;
      case 4:
         if(GfxUtil.fadeIn(g) && this.drawDialog(g)) {
            game.inputPending = true;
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
      this.setDialog(lines);
      this.resetView(-513, -279);
      this.placeWithFrame(1, 695, 424, 5);
      this.placeWithFrame(2, 715, 438, 5);
      this.placeWithFrame(3, 676, 438, 5);
   }

   private void paintSecondDialogue(Graphics g) {
      switch(this.stateIndex) {
      case 0:
         if(this.drawDialog(g)) {
            game.inputPending = true;
            game.reloadRequested = true;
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
      this.setDialog(lines);
      this.resetView(-513, -303);
      this.placeWithFrame(1, 695, 454, 5);
      this.placeWithFrame(2, 715, 468, 5);
      this.placeWithFrame(3, 676, 468, 5);

      for(int i = 0; i < 7; ++i) {
         this.setSpriteVisible(i, true);
      }

   }

   private void paintThirdDialogue(Graphics g) {
      switch(this.stateIndex) {
      case 0:
         if(this.drawDialog(g)) {
            game.inputPending = true;
            game.reloadRequested = true;
         }
      default:
      }
   }

   private void loadOpeningDialogue5() {
      String[] headIds = new String[]{"4", "5", "6"};
      int[][] headFrames = new int[][]{
         {79, 115, -51, 37, 28, 37, 46, 49, 2},
         {92, 120, -57, 40, 35, 40, 49, 60, 2},
         {80, 112, -46, 40, 34, 40, 45, 48, 2}
      };
      this.loadHeads(headIds, headFrames);
      // Each line: text, speaker, then display parameters; narration lines have no speaker.
      String[][] lines = new String[][]{
         {"\u547c\u2026\u2026\u5e78\u597d\u3002", "\u5de6 \u4e30", null, null, "0", "0"}
         , {"\u6dbf\u53bf\u5218\u5907\uff0c\u5728\u6b64\u606d\u8fce\u4f7f\u8005\u5927\u4eba\uff01", "\u5218 \u5907", "0", "-1", "-1", "6"}
         , {"\u55ef\uff0c\u4f60\u662f\u4f55\u5b98\u804c\uff1f", "\u5de6 \u4e30", null, null, "0", "4"}
         , {
            "\u5728\u4e0b\u53ec\u96c6\u4e49\u52c7\u519b\u5728\u6b64\u534f\u52a9\u671d\u5ef7\u653b\u4f10\u9ec4\u5dfe\u4e71\u515a\uff0c\u542c\u8bf4\u4f7f\u8005\u8981\u6765\uff0c\u7279\u5730\u5728\u6b64\u4fdd\u62a4\u5927\u4eba\u3002",
            "\u5218 \u5907",
            "0",
            "-1",
            "-1",
            "6"
         }
         , {"\u4e00\u542c\u4e09\u4eba\u51fa\u8eab\u5e76\u975e\u519b\u5b98\uff0c\u5de6\u4e30\u7acb\u523b\u9732\u51fa\u9119\u5937\u795e\u8272\u3002", null, "-1", null, null, null}
         , {"\u54fc\uff0c\u539f\u6765\u662f\u4e2a\u810f\u81ed\u7684\u5e73\u6c11\u767e\u59d3\uff0c\u8d70\u5f00\uff01\u83ab\u6c61\u4e86\u6211\u7684\u8863\u886b\u3002", "\u5de6 \u4e30", null, null, "0", "1"}
         , {"\u4ec0\u4e48\uff1f\uff01", "\u5218 \u5907", "0", "1", "-1", "1"}
         , {"\u5927\u54e5\uff01\u8fd9\u53ae\u538b\u6839\u770b\u4e0d\u8d77\u6211\u4eec\uff01", "\u5f20 \u98de", "2", "2", "-3", "5"}
         , {"\u5c82\u80fd\u53d7\u5982\u6b64\u5927\u8fb1\uff0c\u5e72\u8106\u4e00\u5200\u780d\u4e86\u4e2b\u7684\uff01", "\u5173 \u7fbd", "1", "1", "-2", "1"}
         , {"\u5509\uff0c\u672c\u6765\u8fd8\u4ee5\u4e3a\u662f\u4e00\u6761\u5347\u5b98\u6377\u5f84\uff0c\u8c01\u6599\u4f7f\u8005\u7adf\u662f\u4e00\u4e2a\u8be5\u6b7b\u7684\u9609\u8d3c\uff01", "\u5218 \u5907", "0", "7", "-1", "3"}
         , {"\u4ec0\uff0c\u4ec0\u2026\u2026\u4e48\uff01\u7adf\u6562\u5927\u9006\u4e0d\u9053\uff01\u8fde\u6211\u90fd\u6562\u9a82\uff01", "\u5de6 \u4e30", null, null, "0", "1"}
         , {"\u4e8c\u5f1f\u3001\u4e09\u5f1f\uff0c\u51c6\u5907\u6740\u4eba\u706d\u53e3\uff01", "\u5218 \u5907", "0", "-1", "-1", "6"}
         , {"\u54c8\u54c8\uff0c\u7ec8\u4e8e\u80fd\u5c1d\u8165\u4e86\uff01", "\u5f20 \u98de", "2", "4", "-3", "0"}
         , {"\u53ef\u6076\u2026\u2026\u522b\u3001\u522b\u8fc7\u6765\uff01", "\u5de6 \u4e30", null, null, "0", "3"}
         , {"\u4e8b\u5df2\u81f3\u6b64\uff0c\u7559\u4f60\u4e0d\u5f97\uff01", "\u5218 \u5907", "0", "1", "-1", "1"}
         , {"\u545c\u554a\uff01", "\u5de6 \u4e30", null, null, "0", "2"}
         , {"\u53ef\u6076\uff0c\u8dd1\u90a3\u4e48\u5feb\u3002", "\u5218 \u5907", "0", "1", "-1", "1"}
         , {"\u8fd9\u53ef\u600e\u4e48\u529e\uff0c\u82e5\u8ba9\u4ed6\u53bb\u5362\u690d\u90a3\u91cc\u544a\u6211\u4eec\u4e00\u72b6\uff0c\u5c31\u9ebb\u70e6\u4e86\u3002", "\u5173 \u7fbd", "1", "7", "-2", "4"}
         , {"\u54fc\uff0c\u65e0\u8bba\u5982\u4f55\u4e5f\u8981\u5728\u90a3\u4e4b\u524d\u627e\u51fa\u4ed6\u6765\uff0c\u5c31\u7b97\u524d\u65b9\u5371\u9669\u4e5f\u4e0d\u5f97\u4e0d\u53bb\u4e86\u3002", "\u5218 \u5907", "0", "1", "-1", "1"}
         , {"\u7ba1\u4ed6\u524d\u65b9\u591a\u5c11\u654c\u4eba\uff0c\u4ea4\u7ed9\u6211\u5bf9\u4ed8\u5c31\u662f\uff01", "\u5f20 \u98de", "2", "4", "-3", "0"}
         , {"\u63d0\u793a\uff1a\u8ffd\u4e0a\u671d\u5ef7\u4f7f\u8005\u5de6\u4e30\u3002", null, "-1", null, null, null}
      };
      this.setDialog(lines);
      this.resetView(-246, -366);
      this.placeWithFrame(1, 417, 479, 4);
      this.placeWithFrame(2, 438, 461, 4);
      this.placeWithFrame(3, 396, 461, 4);
   }

   private void updateOpeningStage(Graphics graphics) {
      switch (this.stateIndex) {
         case 0:
            this.drawDialog(graphics);
            if (this.pageIndex == 16) {
               ++this.stateIndex;
            }
            break;
         case 1:
            if (this.moveLeft(0, 357)) {
               ++this.stateIndex;
            }
            break;
         case 2:
            if (this.moveUp(0, 336)) {
               this.setSpriteVisible(0, false);
               this.setPartFrame(1, 5);
               ++this.stateIndex;
            }
            break;
         case 3:
            this.drawDialog(graphics);
            if (this.pageIndex == 20) {
               ++this.stateIndex;
            }
            break;
         case 4:
            if (GfxUtil.fadeIn(graphics)) {
               if (this.drawDialog(graphics)) {
                  game.inputPending = true;
               }
            }
      }
   }

   private void loadHuangJinDialogue() {
      String[] headIds = new String[]{"4"};
      int[][] headFrames = new int[][]{{79, 115, -51, 37, 28, 37, 46, 49, 2}};
      this.loadHeads(headIds, headFrames);
      String[][] lines = new String[][]{
         {"\u5feb\u8d70\uff01\u522b\u803d\u8bef\u6211\u4eec\u529f\u592b\uff01", "\u9ec4\u5dfe\u519b", null, null, "1", "1"}
         , {"\u5927\u7237\u2026\u2026\u9976\u3001\u9976\u8fc7\u5c0f\u7684\u4e00\u547d\u5427\u3002", "\u5de6 \u4e30", null, null, "0", "5"}
         , {"\u54c8\u54c8\uff0c\u597d\u4e0d\u5bb9\u6613\u6349\u5230\u4f60\u8fd9\u4e2a\u671d\u5ef7\u4f7f\u8005\uff0c\u5c82\u80fd\u8f7b\u6613\u653e\u8fc7\uff1f", "\u9ec4\u5dfe\u519b", null, null, "1", "0"}
         , {"\u545c\u2026\u2026", "\u5de6 \u4e30", null, null, "0", "3"}
         , {"\u6162\u7740\uff0c\u628a\u4eba\u7559\u4e0b\uff01", "\u5218 \u5907", "0", "0", "-1", "0"}
         , {"\u4ec0\u4e48\u4eba\uff1f\uff01", "\u9ec4\u5dfe\u519b", null, null, "1", "2"}
      };
      this.setDialog(lines);
      this.resetView(-246, -390);
      this.placeWithFrame(1, 417, 479, 4);
      this.placeWithFrame(2, 438, 461, 4);
      this.placeWithFrame(3, 396, 461, 4);

      for (int i = 0; i < 5; ++i) {
         this.setSpriteVisible(i, true);
      }
   }

   private void updateHuangJinStage(Graphics graphics) {
      switch (this.stateIndex) {
         case 0:
            this.moveUp(0, 561);
            this.moveUp(1, 531);
            this.moveUp(2, 561);
            this.moveUp(3, 591);
            if (this.moveUp(4, 561)) {
               this.placeSprite(1, 417, 531, 4);
               ++this.stateIndex;
            }
            break;
         case 1:
            this.drawDialog(graphics);
            if (this.pageIndex == 5) {
               this.placeSprite(1, 417, 531, 5);
               ++this.stateIndex;
            }
            break;
         case 2:
            if (this.drawDialog(graphics)) {
               game.inputPending = true;
               game.reloadRequested = true;
            }
      }
   }

   private void loadLuZhiDialogue() {
      String[] headIds = new String[]{"4", "5", "6"};
      int[][] headFrames = new int[][]{
         {79, 115, -51, 37, 28, 37, 46, 49, 2},
         {92, 120, -57, 40, 35, 40, 49, 60, 2},
         {80, 112, -46, 40, 34, 40, 45, 48, 2}
      };
      this.loadHeads(headIds, headFrames);
      String[][] lines = new String[][]{
         {"\u4f7f\u8005\u5149\u4e34\u6b64\u5904\uff0c\u4e0d\u77e5\u6709\u4f55\u8981\u4e8b\uff1f", "\u5362 \u690d", null, null, "0", "4"}
         , {"\u5362\u690d\uff01\u4f60\u4f5c\u6218\u4e0d\u529b\uff0c\u5df2\u7ecf\u88ab\u671d\u5ef7\u4e0b\u4ee4\u64a4\u804c\uff0c\u7acb\u523b\u62bc\u9001\u56de\u671d\u5ef7\u95ee\u7f6a\uff01", "\u5de6 \u4e30", null, null, "1", "2"}
         , {"\u4ec0\u4e48\uff1f\uff01", "\u5362 \u690d", null, null, "0", "2"}
         , {"\u600e\u4e48\u4f1a\uff01\u7adf\u662f\u8fd9\u4e2a\u547d\u4ee4\uff1f", "\u5218 \u5907", "0", "0", "-1", "2"}
         , {"\u5723\u65e8\u5728\u6b64\uff0c\u8c01\u6562\u8fdd\u6297\uff1f", "\u5de6 \u4e30", null, null, "1", "4"}
         , {"\u81e3\u9075\u547d\uff0c\u4e07\u5c81\u4e07\u5c81\u4e07\u4e07\u5c81\u3002", "\u5362 \u690d", null, null, "0", "5"}
         , {"\u8fd9\u2026\u2026\u8fd9\u2026\u2026", "\u5218 \u5907", "0", "2", "-1", "5"}
         , {"\u4f60\u7559\u5728\u5de8\u9e7f\uff0c\u7b49\u671d\u5ef7\u65b0\u6d3e\u7684\u5c06\u519b\u8463\u5353\u8fc7\u6765\uff0c\u81ea\u4f1a\u59d4\u4f60\u91cd\u4efb\u3002", "\u5de6 \u4e30", null, null, "1", "6"}
         , {"\u8fd9\u2026\u2026\u90a3\u5c31\u591a\u8c22\u4e86\u3002", "\u5218 \u5907", "0", "2", "-1", "5"}
         , {"\u8d70\u5427\uff01", "\u5de6 \u4e30", null, null, "1", "6"}
         , {"\u58eb\u5175\u4fdd\u62a4\u7740\u5362\u690d\u4e0e\u5de6\u4e30\u4e00\u8d77\u5411\u519b\u8425\u5916\u8d70\u53bb\u3002", null, "-1", null, null, null}
         , {"\u2026\u2026", "\u5218 \u5907", "0", "2", "-1", "5"}
         , {"\u2026\u2026", "\u5173 \u7fbd", "1", "2", "-2", "5"}
         , {"\u5927\u54e5\uff0c\u90a3\u5f20\u6881\u7684\u9996\u7ea7\u5462\uff0c\u529f\u52b3\u600e\u4e48\u529e\uff1f", "\u5f20 \u98de", "2", "7", "-3", "4"}
         , {"\u4e1f\u3001\u4e22\u4e86\u2026\u2026", "\u5218 \u5907", "0", "3", "-1", "3"}
         , {"\u4ec0\u4e48\uff01\uffe5\uff20\uff03\uff05\uff06\u2026\u2026", "\u5f20 \u98de", "2", "0", "-3", "2"}
         , {"\u600e\u4e48\u4f1a\u8fd9\u6837\uff0c\u53c8\u767d\u5fd9\u4e00\u573a\uff01", "\u5173 \u7fbd", "1", "2", "-2", "5"}
         , {"\u518d\u2026\u2026\u518d\u7b49\u7b49\u5427\uff0c\u53cd\u6b63\u4ee5\u540e\u8fd8\u6709\u7684\u662f\u673a\u4f1a\u2026\u2026", "\u5218 \u5907", "0", "2", "-1", "5"}
         , {"\u6211\u6655\uff01", "\u5173 \u7fbd", "1", "3", "-2", "3"}
         , {"\u53c8\u8981\u5728\u8fd9\u91cc\u6df7\u65e5\u5b50\u4e86\u2026\u2026", "\u5f20 \u98de", "2", "3", "-3", "3"}
         , {"\u54c7\u554a\u554a\u2026\u2026", "\u5218 \u5907", "0", "1", "-1", "1"}
      };
      this.setDialog(lines);
      this.resetView(-264, -42);
      this.placeWithFrame(1, 409, 190, 5);
      this.placeWithFrame(2, 458, 214, 5);
      this.placeWithFrame(3, 388, 214, 5);

      for (int i = 0; i < 6; ++i) {
         this.setSpriteVisible(i, true);
      }
   }

   private void updateLuZhiStage(Graphics graphics) {
      switch (this.stateIndex) {
         case 0:
            this.drawDialog(graphics);
            if (this.pageIndex == 10) {
               ++this.stateIndex;
            }
            break;
         case 1:
            if (GfxUtil.fadeIn(graphics)) {
               if (this.pageIndex == 11) {
                  for (int i = 0; i < 6; ++i) {
                     this.setSpriteVisible(i, false);
                  }

                  this.setPartFrame(1, 4);
                  this.placePart(1, 422, 168);
                  this.placePart(2, 443, 197);
                  this.placePart(3, 400, 197);
                  ++this.stateIndex;
               } else {
                  this.drawDialog(graphics);
               }
            }
            break;
         case 2:
            if (GfxUtil.fadeOut(graphics)) {
               ++this.stateIndex;
            }
            break;
         case 3:
            if (this.drawDialog(graphics)) {
               game.queuePointerEvent(18, 1);
            }
      }
   }

   private void loadZhangLiangDialogue() {
      String[] headIds = new String[]{"4", "5", "6"};
      int[][] headFrames = new int[][]{
         {79, 115, -51, 37, 28, 37, 46, 49, 2},
         {92, 120, -57, 40, 35, 40, 49, 60, 2},
         {80, 112, -46, 40, 34, 40, 45, 48, 2}
      };
      this.loadHeads(headIds, headFrames);
      String[][] lines = new String[][]{
         {"\u547c\u547c\u2026\u2026\u6211\u600e\u4e48\u80fd\u5728\u8fd9\u91cc\u2026\u2026", "\u5f20 \u6881", null, null, "0", "3"}
         , {"\u53d7\u6b7b\uff01", "\u5173 \u7fbd", "1", "1", "-2", "1"}
         , {"\u5173\u7fbd\u6325\u5200\u6740\u6389\u5f20\u6881\u3002", null, "-1", null, null, null}
         , {"\u5c06\u519b\uff01\uff01\uff01", "\u9ec4\u5dfe\u519b", null, null, "2", "2"}
         , {"\u8fd8\u6709\u8c01\u6562\u4e0a\u6765\u53d7\u6b7b\uff01", "\u5f20 \u98de", "2", "1", "-3", "1"}
         , {"\u9ec4\u5dfe\u519b\u773c\u770b\u4e3b\u5c06\u88ab\u6740\uff0c\u5168\u90e8\u9003\u8dd1\u3002", null, "-1", null, null, null}
         , {"\u54fc\uff01\u65e0\u4e49\u4e4b\u5f92\u3002", "\u5173 \u7fbd", "1", "1", "-2", "1"}
         , {"\u5475\u5475\uff0c\u82e5\u6709\u4e49\u6211\u4eec\u5c31\u9ebb\u70e6\u4e86\u3002", "\u5218 \u5907", "0", "4", "-1", "0"}
         , {"\u5927\u54e5\uff0c\u6709\u8fd9\u4eba\u7684\u9996\u7ea7\u5e94\u8be5\u53ef\u4ee5\u83b7\u5f97\u5927\u529f\u4e86\u5427\u3002", "\u5f20 \u98de", "2", "4", "-3", "0"}
         , {"\u5f53\u7136\uff0c\u4ed6\u53ef\u662f\u9ec4\u5dfe\u5927\u5c06\u3002", "\u5218 \u5907", "0", "4", "-1", "0"}
         , {"\u8981\u5148\u5c06\u4ed6\u7684\u9996\u7ea7\u4ea4\u7ed9\u5362\u690d\u5927\u4eba\u5417\uff1f", "\u5173 \u7fbd", "1", "7", "-2", "4"}
         , {
            "\u4e0d\uff0c\u82e5\u8fd9\u6837\u8bba\u529f\u4e5f\u8f6e\u4e0d\u5230\u6211\u4eec\uff0c\u5148\u53bb\u63a5\u5e94\u671d\u5ef7\u7684\u4f7f\u8005\uff0c\u8ba9\u4ed6\u5e2e\u6211\u4eec\u5144\u5f1f\u4e09\u4eba\u8bb0\u4e0b\u4e00\u7b14\u529f\u52b3\u518d\u8bf4\u3002",
            "\u5218 \u5907",
            "0",
            "-1",
            "-1",
            "6"
         }
         , {"\u5927\u54e5\u9ad8\u89c1\uff0c\u90a3\u4e48\u6211\u4eec\u5feb\u53bb\u5916\u56f4\u9644\u8fd1\u7b49\u7b49\u5427\u3002", "\u5173 \u7fbd", "1", "-1", "-2", "6"}
         , {"\u63d0\u793a\uff1a\u53bb\u6218\u573a\u5916\u56f4\u7b49\u5f85\u671d\u5ef7\u4f7f\u8005\u3002", null, "-1", null, null, null}
      };
      this.setDialog(lines);
      this.resetView(-330, -546);
      this.placeWithFrame(1, 492, 636, 4);
      this.placeWithFrame(2, 514, 623, 4);
      this.placeWithFrame(3, 472, 623, 4);
   }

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
                if (GfxUtil.fadeIn(g)) {
                    if (pageIndex == 3) {
                        setSpriteVisible(0, false);
                        stateIndex = 2;
                    } else
                        drawDialog(g);
                } 
                
                break;

            case 2:
                if (GfxUtil.fadeOut(g))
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
                if (GfxUtil.fadeIn(g)) {
                    setSpriteVisible(1, false);
                    setSpriteVisible(2, false);
                    setSpriteVisible(3, false);
                    stateIndex = -5;
                } 
                break;
            case -5:
                g.setColor(0);
                g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
                drawDialog(g);
                if (pageIndex == 6)
                    stateIndex = 5;
                break;
                
            case 5:
                if (GfxUtil.fadeOut(g))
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
                if (GfxUtil.fadeIn(g) && drawDialog(g))
                    game.inputPending = true;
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
            game.inputPending = true;
            game.reloadRequested = true;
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
                    game.inputPending = true;
                    game.reloadRequested = true;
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
                if (GfxUtil.fadeIn(g) && drawDialog(g))
                    game.inputPending = true;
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
                if (GfxUtil.fadeIn(g)) {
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
                if (GfxUtil.fadeOut(g))
                    stateIndex = 3;
                break;
            case 3:
                if (drawDialog(g)) {
                    game.inputPending = true;
                    game.reloadRequested = true;
                }
                break;
        }
    }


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
        resetView(-501, -342);
        placeWithFrame(1, 657, 458, 4);
        placeWithFrame(2, 678, 481, 5);
        placeWithFrame(3, 636, 481, 5);
        game.clearBackground = true;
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
                    game.clearBackground = false;
                    GfxUtil.fadeLevel = 31;
                }
                break;
            case 1:
                if (GfxUtil.fadeIn(graphics)) {
                    if (pageIndex == 10) {
                        resetView(-501, -312);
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
                        resetView(-501, -342);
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
                    game.inputPending = true;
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
        resetView(-399, 0);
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
                    game.queuePointerEvent(2, 1);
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
        resetView(-399, 0);
        placeWithFrame(1, 599, 111, 4);
        placeWithFrame(2, 621, 87, 4);
        placeWithFrame(3, 577, 87, 4);
    }

    private void updateAmbush2(Graphics graphics) {
        switch (stateIndex) {
            case 0:
                if (drawDialog(graphics)) {
                    game.inputPending = true;
                    game.reloadRequested = true;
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
        resetView(-264, -642);
        placeWithFrame(1, 424, 749, 4);
        placeWithFrame(2, 450, 776, 5);
        placeWithFrame(3, 396, 776, 5);
        setPartVisible(1, true);
        setPartVisible(2, true);
        setPartVisible(3, true);
    }

    private void updateRetreat(Graphics graphics) {
        if (drawDialog(graphics)) {
            game.queuePointerEvent(40, 1);
        }
    }

    
    private void loadOpeningScene() {
        loadHeads(new String[]{"4", "5", "6"}, new int[][]{new int[]{79, 115, -51, 37, 28, 37, 46, 49, 2},
                new int[]{92, 120, -57, 40, 35, 40, 49, 60, 2}, new int[]{80, 112, -46, 40, 34, 40, 45, 48, 2}});
        String[][] lines = new String[24][];
        lines[0] = new String[]{"\u54fc\uff0c\u8fd9\u4e9b\u5bb6\u4f19\u7559\u7740\u4e5f\u6ca1\u7528\uff0c\u6740\u4e86\uff01", "\u5218 \u5907", "0", "1", "-1", "1"};
        lines[1] = new String[]{"\u54c8\u54c8\uff0c\u6b63\u60f3\u5982\u6b64\u3002", "\u5f20 \u98de", "2", "4", "-3", "0"};
        lines[2] = new String[6];
        lines[2][0] = "\u505c\u3001\u5feb\u505c\u4e0b\uff0c\u6211\u662f\u5bab\u4e2d\u7684\u9ec4\u95e8\u4ee4\u8e47\u7855\uff01\u6740\u4e86\u6211\uff0c\u7687\u5e1d\u4e0d\u4f1a\u653e\u8fc7\u4f60\u4eec\u7684\uff01";
        lines[2][1] = "\u8e47  \u7855";
        lines[2][4] = "1";
        lines[2][5] = "3";
        lines[3] = new String[]{"\u4ec0\u4e48\uff1f", "\u5218 \u5907", "0", "0", "-1", "2"};
        lines[4] = new String[]{"\u80e1\u8bf4\uff0c\u82e5\u662f\u9ec4\u95e8\u4ee4\uff0c\u4e3a\u4f55\u5728\u6b64\u4e3a\u8d3c\uff1f\uff01", "\u5173 \u7fbd", "1", "1", "-2", "1"};
        lines[5] = new String[6];
        lines[5][0] = "\u8fd9\u3001\u8fd9\u53ea\u662f\u6211\u7684\u5174\u8da3\u7f62\u4e86\uff0c\u7687\u5e1d\u965b\u4e0b\u4e5f\u8ba4\u53ef\u6b64\u4e8b\u3002\u8fd9\u6b21\u8d27\u7269\u5168\u90e8\u8fd8\u4f60\u4eec\uff0c\u5feb\u653e\u4e86\u6211\uff01";
        lines[5][1] = "\u8e47  \u7855";
        lines[5][4] = "1";
        lines[5][5] = "5";
        lines[6] = new String[]{"\u5982\u4f55\u8bc1\u660e\u4f60\u771f\u7684\u662f\u8e47\u7855\uff1f", "\u5218 \u5907", "0", "7", "-1", "4"};
        lines[7] = new String[6];
        lines[7][0] = "\u6211\u7684\u4ee4\u724c\u5728\u8fd9\u91cc\uff0c\u53e6\u5916\u624b\u4e0b\u8fd9\u4e9b\u4eba\u4e5f\u90fd\u662f\u5bab\u4e2d\u7981\u519b\uff0c\u90fd\u6709\u4ee4\u724c\u53ef\u4ee5\u8bc1\u660e\u3002";
        lines[7][1] = "\u8e47  \u7855";
        lines[7][4] = "1";
        lines[7][5] = "2";
        lines[8] = new String[]{"\u5927\u54e5\uff0c\u597d\u50cf\u662f\u771f\u7684\uff0c\u600e\u4e48\u529e\u2026\u2026", "\u5173 \u7fbd", "1", "2", "-2", "5"};
        lines[9] = new String[]{"\u8fd9\u4e2a\u2026\u2026", "\u5218 \u5907", "0", "2", "-1", "5"};
        lines[10] = new String[6];
        lines[10][0] = "\u6211\u53ea\u8981\u62ff\u56de\u8d27\u7269\u5c31\u597d\u4e86\u2026\u2026\u53ef\u522b\u60f9\u51fa\u5176\u4ed6\u4e8b\u3002";
        lines[10][1] = "\u82cf \u53cc";
        lines[10][4] = "0";
        lines[10][5] = "6";
        lines[11] = new String[]{"\u55ef\u2026\u2026\u4e0d\u77e5\u5927\u4eba\u8eab\u4efd\uff0c\u5728\u4e0b\u5931\u793c\u4e86\u3002", "\u5218 \u5907", "0", "4", "-1", "0"};
        lines[12] = new String[6];
        lines[12][0] = "\u77e5\u3001\u77e5\u9053\u5c31\u597d\u3002";
        lines[12][1] = "\u8e47  \u7855";
        lines[12][4] = "1";
        lines[12][5] = "3";
        lines[13] = new String[]{"\u90a3\u4e48\u8d27\u7269\u7559\u4e0b\uff0c\u4eba\u53ef\u4ee5\u8d70\u4e86\u3002", "\u5218 \u5907", "0", "-1", "-1", "6"};
        lines[14] = new String[6];
        lines[14][0] = "\u5feb\u3001\u5feb\u8d70\uff01";
        lines[14][1] = "\u8e47  \u7855";
        lines[14][4] = "1";
        lines[14][5] = "5";
        lines[15] = new String[6];
        lines[15][0] = "\u8e47\u7855\u5e26\u9886\u4f17\u76d7\u8d3c\u8fc5\u901f\u79bb\u5f00\u4e86\u6b64\u5730\u3002";
        lines[15][2] = "-1";
        lines[16] = new String[6];
        lines[16][0] = "\u8fd9\u6837\u4e00\u6765\u7ec8\u4e8e\u53ef\u4ee5\u7ee7\u7eed\u4e0a\u8def\u4e86\uff0c\u591a\u8c22\u4e09\u4f4d\u9f0e\u529b\u76f8\u52a9\u3002";
        lines[16][1] = "\u82cf \u53cc";
        lines[16][4] = "0";
        lines[16][5] = "0";
        lines[17] = new String[]{"\u54ea\u91cc\uff0c\u82cf\u5148\u751f\u4e0d\u5fc5\u5728\u610f\u3002", "\u5218 \u5907", "0", "-1", "-1", "6"};
        lines[18] = new String[]{"\u8fd8\u662f\u5feb\u70b9\u79bb\u5f00\u4e3a\u597d\uff0c\u4e0d\u7136\u4ed6\u4eec\u53ef\u80fd\u5fc3\u6000\u62a5\u590d\uff0c\u518d\u6b21\u8ffd\u4e0a\u5148\u751f\u3002", "\u5173 \u7fbd", "1", "-1", "-2", "6"};
        lines[19] = new String[6];
        lines[19][0] = "\u554a\uff01\u662f\uff0c\u90a3\u6211\u4e0d\u4e45\u7559\u4e86\uff0c\u5404\u4f4d\u544a\u8f9e\u3002";
        lines[19][1] = "\u82cf \u53cc";
        lines[19][4] = "0";
        lines[19][5] = "6";
        lines[20] = new String[]{"\u82cf\u5148\u751f\u8d70\u597d\u3002", "\u5218 \u5907", "0", "-1", "-1", "6"};
        lines[21] = new String[6];
        lines[21][0] = "\u82cf\u53cc\u4e0e\u4f17\u4eba\u544a\u522b\u5411\u5be8\u5916\u8d70\u53bb\u3002";
        lines[21][2] = "-1";
        lines[22] = new String[]{"\u63a5\u4e0b\u6765\u6211\u4eec\u7ee7\u7eed\u627e\u90a3\u5c71\u6d1e\u5427\u3002", "\u5218 \u5907", "0", "-1", "-1", "6"};
        lines[23] = new String[6];
        lines[23][0] = "\u63d0\u793a\uff1a\u5728\u9ed1\u98ce\u5be8\u5185\u5bfb\u627e\u5c71\u6d1e\u3002";
        lines[23][2] = "-1";
        setDialog(lines);
        this.resetView(-261, -69);
        this.placeWithFrame(1, 419, 213, 5);
        this.placeWithFrame(2, 436, 235, 5);
        this.placeWithFrame(3, 402, 235, 5);
    }

    private void runOpeningScene2(Graphics graphics) {
        int i;
        switch (this.stateIndex) {
            case 0: {
                this.drawDialog(graphics);
                if (this.pageIndex != 15) break;
                this.stateIndex = 1;
                break;
            }
            case 1: {
                if (GfxUtil.fadeIn(graphics)) {
                    if (this.pageIndex != 16) {
                        this.drawDialog(graphics);
                        break;
                    }
                    for (i = 1; i < 6; ++i) {
                        this.setSpriteVisible(i, false);
                    }
                    this.placeSprite(0, 419, 183, 4);
                    this.stateIndex = 2;
                    break;
                }
                break;
            }
            case 2: {
                if (!GfxUtil.fadeOut(graphics)) break;
                this.stateIndex = 3;
                break;
            }
            case 3: {
                this.drawDialog(graphics);
                if (this.pageIndex != 21) break;
                this.stateIndex = 4;
                break;
            }
            case 4: {
                if (GfxUtil.fadeIn(graphics)) {
                    if (this.pageIndex != 22) {
                        this.drawDialog(graphics);
                        break;
                    }
                    this.setSpriteVisible(0, false);
                    this.placeWithFrame(2, 436, 205, 5);
                    this.placeWithFrame(3, 402, 205, 5);
                    this.placeWithFrame(1, 419, 183, 5);
                    this.setPartFrame(1, 4);
                    this.stateIndex = 5;
                    break;
                }
                break;
            }
            case 5: {
                if (!GfxUtil.fadeOut(graphics)) break;
                this.stateIndex = 6;
                break;
            }
            case 6: {
                this.drawDialog(graphics);
                if (this.pageIndex != 23) break;
                this.stateIndex = 7;
                break;
            }
            case 7: {
                if (!GfxUtil.fadeIn(graphics) || !this.drawDialog(graphics)) break;
                game.inputPending = true;
            }
        }
    }

    
    private void loadBanditScene() {
        loadHeads(new String[]{"4", "5", "6"}, new int[][]{new int[]{79, 115, -51, 37, 28, 37, 46, 49, 2},
                new int[]{92, 120, -57, 40, 35, 40, 49, 60, 2}, new int[]{80, 112, -46, 40, 34, 40, 45, 48, 2}});
        String[][] lines = new String[15][];
        lines[0] = new String[6];
        lines[0][0] = "\u5478\uff01\u8fd8\u4ee5\u4e3a\u62a2\u5230\u4ec0\u4e48\u597d\u4e1c\u897f\uff0c\u539f\u6765\u53ea\u662f\u4e00\u4e9b\u70c2\u8349\u70c2\u53f6\u3002";
        lines[0][1] = "\u8e47  \u7855";
        lines[0][4] = "1";
        lines[0][5] = "1";
        lines[1] = new String[6];
        lines[1][0] = "\u5927\u4eba\u2026\u2026";
        lines[1][1] = "\u5c71 \u8d3c";
        lines[1][4] = "3";
        lines[1][5] = "6";
        lines[2] = new String[6];
        lines[2][0] = "\u4eba\u6293\u5230\u4e86\u5417\uff1f";
        lines[2][1] = "\u8e47  \u7855";
        lines[2][4] = "1";
        lines[2][5] = "2";
        lines[3] = new String[6];
        lines[3][0] = "\u5c0f\u7684\u5931\u8bef\uff0c\u8ba9\u4ed6\u8dd1\u4e86\u2026\u2026";
        lines[3][1] = "\u5c71 \u8d3c";
        lines[3][4] = "3";
        lines[3][5] = "5";
        lines[4] = new String[6];
        lines[4][0] = "\u5e9f\u7269\uff01\u6ca1\u7528\u7684\u4e1c\u897f\uff0c\u7ed9\u6211\u518d\u53bb\u8ffd\uff01";
        lines[4][1] = "\u8e47  \u7855";
        lines[4][4] = "1";
        lines[4][5] = "1";
        lines[5] = new String[6];
        lines[5][0] = "\u8fd9\u2026\u2026";
        lines[5][1] = "\u5c71 \u8d3c";
        lines[5][4] = "3";
        lines[5][5] = "5";
        lines[6] = new String[6];
        lines[6][0] = "\u5218\u5907\u3001\u5173\u7fbd\u3001\u5f20\u98de\u4e0e\u82cf\u53cc\u8d70\u81f3\u8fd9\u4f19\u4eba\u9762\u524d\u3002";
        lines[6][2] = "-1";
        lines[7] = new String[]{"\u4e0d\u7528\u8ffd\u4e86\uff01", "\u5218 \u5907", "0", "-1", "-1", "6"};
        lines[8] = new String[]{"\u5feb\u5c06\u6240\u52ab\u8d27\u7269\u7edf\u7edf\u8fd8\u6765\uff01", "\u5173 \u7fbd", "1", "1", "-2", "1"};
        lines[9] = new String[]{"\u82e5\u4e0d\u8fd8\u6765\uff0c\u5c31\u2026\u2026", "\u5f20 \u98de", "2", "-1", "-3", "6"};
        lines[10] = new String[6];
        lines[10][0] = "\u6df7\u5e10\uff01\u7ed9\u6211\u7edf\u7edf\u62ff\u4e0b\uff01";
        lines[10][1] = "\u8e47  \u7855";
        lines[10][4] = "1";
        lines[10][5] = "1";
        lines[11] = new String[6];
        lines[11][0] = "\u662f\uff01";
        lines[11][1] = "\u5c71 \u8d3c";
        lines[11][4] = "3";
        lines[11][5] = "6";
        lines[12] = new String[]{"\u9760\uff01\u5c45\u7136\u6253\u65ad\u4ffa\u8bf4\u8bdd\uff01", "\u5f20 \u98de", "2", "1", "-3", "1"};
        lines[13] = new String[]{"\u4e09\u5f1f\uff0c\u522b\u4e22\u4eba\u4e86\uff0c\u5feb\u5e72\u6389\u4ed6\u4eec\u3002", "\u5218 \u5907", "0", "2", "-1", "5"};
        lines[14] = new String[]{"\u662f\uff0c\u5927\u54e5\uff01", "\u5f20 \u98de", "2", "-1", "-3", "6"};
        this.setDialog(lines);
        this.resetView(-261, -69);
        this.placeWithFrame(1, 419, 213, 5);
        this.placeWithFrame(2, 436, 235, 5);
        this.placeWithFrame(3, 402, 235, 5);
        for (int i = 1; i < 4; ++i) {
            this.setPartVisible(i, false);
        }
        for (int i = 1; i < 6; ++i) {
            this.setSpriteVisible(i, true);
        }
    }

    private void runBanditScene(Graphics graphics) {
        int i;
        switch (this.stateIndex) {
            case 0: {
                this.drawDialog(graphics);
                if (this.pageIndex != 6) break;
                this.stateIndex = 1;
                break;
            }
            case 1: {
                if (GfxUtil.fadeIn(graphics)) {
                    if (this.pageIndex != 7) {
                        this.drawDialog(graphics);
                        break;
                    }
                    for (i = 1; i < 4; ++i) {
                        this.setPartVisible(i, true);
                    }
                    this.placeSprite(2, 387, 156, 4);
                    this.placeSprite(3, 402, 183, 4);
                    this.placeSprite(4, 436, 183, 4);
                    this.placeSprite(5, 451, 156, 4);
                    this.setSpriteVisible(0, true);
                    this.stateIndex = 2;
                    break;
                }
                break;
            }
            case 2: {
                if (!GfxUtil.fadeOut(graphics)) break;
                this.stateIndex = 3;
                break;
            }
            case 3: {
                if (!this.drawDialog(graphics)) break;
                game.inputPending = true;
                game.reloadRequested = true;
            }
        }
    }

    
    private void loadSnakeScene() {
        loadHeads(new String[]{"4", "5", "6"}, new int[][]{new int[]{79, 115, -51, 37, 28, 37, 46, 49, 2},
                new int[]{92, 120, -57, 40, 35, 40, 49, 60, 2}, new int[]{80, 112, -46, 40, 34, 40, 45, 48, 2}});
        String[][] lines = new String[9][];
        lines[0] = new String[]{"\u54a6\uff1f\u5927\u54e5\uff01\u5730\u4e0a\u6709\u4e1c\u897f\uff01", "\u5f20 \u98de", "2", "0", "-3", "2"};
        lines[1] = new String[]{"\u5440\uff01\u662f\u51e0\u672c\u53e4\u7c4d\uff01", "\u5173 \u7fbd", "1", "4", "-2", "0"};
        lines[2] = new String[6];
        lines[2][0] = "\u63d0\u793a\uff1a\u83b7\u5f97\u300a\u6311\u5506\u79d8\u7c4d\u300b\u3001\u300a\u6c89\u75b4\u79d8\u7c4d\u300b\u3001\u300a\u6218\u795e\u67aa\u6cd5\u300b\u3002";
        lines[2][2] = "-1";
        lines[3] = new String[]{"\u54c8\u54c8\uff0c\u597d\u4e1c\u897f\uff0c\u4e0d\u6789\u8d39\u6d6a\u8d39\u4e86\u54b1\u4eec\u8fd9\u4e48\u591a\u529b\u6c14\u2026\u2026", "\u5218 \u5907", "0", "-1", "-1", "6"};
        lines[4] = new String[]{"\u4e0d\u8fc7\uff0c\u603b\u7b97\u6740\u6389\u8fd9\u6761\u5927\u86c7\uff0c\u5927\u54e5\u4f60\u4e5f\u7ec8\u4e8e\u53ef\u4ee5\u626c\u540d\u4e86\u3002", "\u5173 \u7fbd", "1", "4", "-2", "0"};
        lines[5] = new String[]{"\u5443\u3001\u4e5f\u5bf9\uff0c\u5475\u5475\u2026\u2026", "\u5218 \u5907", "0", "5", "-1", "0"};
        lines[6] = new String[]{"\u90a3\u8fd8\u7b49\u4ec0\u4e48\uff0c\u5feb\u53bb\u53eb\u4eba\u6765\u770b\u554a\u3002", "\u5f20 \u98de", "2", "-1", "-3", "6"};
        lines[7] = new String[]{"\u55ef\uff0c\u5feb\u53bb\uff01", "\u5218 \u5907", "0", "-1", "-1", "6"};
        lines[8] = new String[6];
        lines[8][0] = "\u63d0\u793a\uff1a\u8d70\u51fa\u5c71\u6d1e\u3002";
        lines[8][2] = "-1";
        this.setDialog(lines);
        this.resetView(-636, -549);
        this.placeWithFrame(1, 879, 672, 4);
        this.placeWithFrame(2, 909, 708, 5);
        this.placeWithFrame(3, 849, 708, 5);
        ItemRecords.addRecord(3, 26);
        ItemRecords.addRecord(4, 33);
        ItemRecords.addRecord(5, 40);
    }

    private void runSnakeScene(Graphics graphics) {
        switch (this.stateIndex) {
            case 0: {
                this.drawDialog(graphics);
                if (this.pageIndex != 8) break;
                this.stateIndex = 1;
                break;
            }
            case 1: {
                if (!GfxUtil.fadeIn(graphics) || !this.drawDialog(graphics)) break;
                game.inputPending = true;
            }
        }
    }

    
    private void loadAmbushScene() {
        loadHeads(new String[]{"4", "5", "6"}, new int[][]{new int[]{79, 115, -51, 37, 28, 37, 46, 49, 2},
                new int[]{92, 120, -57, 40, 35, 40, 49, 60, 2}, new int[]{80, 112, -46, 40, 34, 40, 45, 48, 2}});
        this.setDialog(new String[][]{{"\u4e8c\u2026\u2026\u4e8c\u54e5\u2026\u2026\u4f60\u8bf4\u7684\u5927\u86c7\u5c31\u662f\u8fd9\u4e2a\uff1f", "\u5f20 \u98de", "2", "2", "-3", "5"}, {"\u662f\u2026\u2026\u6211\u4e5f\u6ca1\u60f3\u5230\u4f1a\u8fd9\u6837\u5927\u3002", "\u5173 \u7fbd", "1", "2", "-2", "5"}, {"\u6211\u770b\u8fd8\u662f\u95ea\u5427\u2026\u2026", "\u5218 \u5907", "0", "2", "-1", "5"}, {"\u4ec0\u4e48\uff1f\u90fd\u5230\u8fd9\u91cc\u4e86\u8fd8\u8981\u653e\u5f03\uff1f", "\u5f20 \u98de", "2", "0", "-3", "2"}, {"\u5f53\u7136\u662f\u4fdd\u547d\u8981\u7d27\uff0c\u8981\u6253\u4f60\u81ea\u5df1\u6253\u53bb\uff01", "\u5218 \u5907", "0", "2", "-1", "5"}, {"\u55ef\u3002", "\u5f20 \u98de", "2", "-1", "-3", "6"}, {"\u54fc\uff0c\u5403\u4ffa\u4e00\u67aa\uff01", "\u5f20 \u98de", "2", "1", "-3", "1"}, {"\u7b28\u3001\u7b28\u86cb\uff01", "\u5218 \u5907", "0", "3", "-1", "3"}});
        this.resetView(-636, -549);
        this.placeWithFrame(1, 879, 708, 5);
        this.placeWithFrame(2, 909, 708, 5);
        this.placeWithFrame(3, 849, 708, 5);
        this.setSpriteVisible(0, true);
    }

    private void runAmbushScene(Graphics graphics) {
        switch (this.stateIndex) {
            case 0: {
                this.drawDialog(graphics);
                if (this.pageIndex != 6) break;
                this.stateIndex = 1;
                break;
            }
            case 1: {
                if (!this.moveUpPart(3, 636)) break;
                this.stateIndex = 2;
                break;
            }
            case 2: {
                if (++this.frameCounter <= 10) break;
                this.setPartFrame(3, 7);
                this.stateIndex = 3;
                this.frameCounter = 0;
                break;
            }
            case 3: {
                if (!this.drawDialog(graphics)) break;
                game.inputPending = true;
                game.reloadRequested = true;
            }
        }
    }
/* Dialog: the merchant's stolen goods */
	private void loadAmbushScript2() {
		loadHeads( new String[] { "4", "5", "6" }, new int[][] {
				new int[] { 79, 115, -51, 37, 28, 37, 46, 49, 2 },
				new int[] { 92, 120, -57, 40, 35, 40, 49, 60, 2 },
				new int[] { 80, 112, -46, 40, 34, 40, 45, 48, 2 } } );
		String[][] ss = new String[12][];
		String[] s;
		ss[0] = new String[] { "苏先生别来无恙，怎么会在这里？", "刘 备", "0", "7", "-1","4" };
		s = new String[6]; s[0] = "我运一批药材借近道走山路，本以为安全的，谁料又出现一批山贼，把我货物全劫去了……"; s[1] = "苏 双"; s[4]="0"; s[5]="3";
		ss[1] = s;
		ss[2] = new String[] { "奇怪，按理说山贼应该没这么快就恢复气候的。", "刘 备", "0", "7", "-1","4" };
		s = new String[6]; s[0] = "嗯，这次来的有些蹊跷，那些山贼行动有素，倒像军人一般，而且还看到像宦官一样的人在发号施令。"; s[1] = "苏 双"; s[4]="0"; s[5]="6";
		ss[3] = s;
		ss[4] = new String[] { "莫非是宦官命令军队扮成山贼打劫吗？", "关 羽", "1", "7", "-2","4" };
		s = new String[6]; s[0] = "若真如此……就算报官也讨不回来……我全部财产都赔在这批药材上了。"; s[1] = "苏 双"; s[4]="0"; s[5]="5";
		ss[5] = s;
		ss[6] = new String[] { "苏先生放心，当初若非你倾囊相助，我们什么也做不成，这次一定设法帮你讨回货物。", "刘 备", "0", "-1", "-1","6" };
		ss[7] = new String[] { "没错，就让他们尝尝俺蛇矛的厉害！", "张 飞", "2", "1", "-3","1" };
		s = new String[6]; s[0] = "这……真的太感激了！"; s[1] = "苏 双"; s[4]="0"; s[5]="0";
		ss[8] = s;
		ss[9] = new String[] { "那我们就一起去找吧。", "刘 备", "0", "-1", "-1","6" };
		s = new String[6]; s[0] = "嗯，全靠你们了。"; s[1] = "苏 双"; s[4]="0"; s[5]="6";
		ss[10] = s;
		s = new String[6]; s[0] = "提示：搜索黑风寨，帮苏双讨回被劫的货物。"; s[2]="-1"; /* 帮苏双讨回被劫的货物 */
		ss[11] = s;
		setDialog( ss );
		resetView( -234, -525 );
		placeWithFrame( 1, 396, 655, 5 );
		placeWithFrame( 2, 414, 677, 5 );
		placeWithFrame( 3, 379, 677, 5 );
	}
	
	private void runAmbushScene2( Graphics g ) {
		switch ( this.stateIndex ) {
		case 0:
			drawDialog( g );
			if ( this.pageIndex == 11 ) {
				this.stateIndex = 1;
				return;
			}
			break;
		case 1:
			if ( GfxUtil.fadeIn( g ) ) {
				if ( drawDialog( g ) ) {
					game.inputPending = true;
				}
			}
			break;
		}
	}
	
/* Dialog: the old man chased by bandits, then the books are handed over */
	private void loadBanditScript() {
		loadHeads( new String[] { "4", "5", "6" }, new int[][] {
				new int[] { 79, 115, -51, 37, 28, 37, 46, 49, 2 },
				new int[] { 92, 120, -57, 40, 35, 40, 49, 60, 2 },
				new int[] { 80, 112, -46, 40, 34, 40, 45, 48, 2 } } );
		String[][] ss = new String[8][];
		String[] s;
		s = new String[6]; s[0] = "远处一个老迈的身影向刘备三人奔逃而来。"; s[2]="-1";
		ss[0] = s;
		ss[1] = new String[] { "怎么回事？", "刘 备", "0", "7", "-1","4" };
		ss[2] = new String[] { "大概只是一些流寇吧。", "关 羽", "1", "-6", "-2","6" };
		s = new String[6]; s[0] = "老者刚走到刘备三人面前，三个盗匪摸样的壮汉便来到老者身后。"; s[2]="-1";
		ss[3] = s;
		s = new String[6]; s[0] = "刘备！帮我赶走这些盗贼！这些古籍就给你了。"; s[1] = "苏 双"; s[4]="0"; s[5]="2";
		ss[4] = s;
		s = new String[6]; s[0] = "提示：获得《七星剑谱》、《擂石战策》、《眼神宝典》。"; s[2]="-1";
		ss[5] = s;
		ss[6] = new String[] { "咦？这不是当初资助我们的苏先生吗！快快帮忙！", "刘 备", "0", "0", "-1","2" };
		ss[7] = new String[] { "是，大哥！", "张 飞", "2", "-1", "-3","6" };
		setDialog( ss );
		resetView( -234, -495 );
		placeWithFrame( 1, 396, 655, 5 );
		placeWithFrame( 2, 414, 677, 5 );
		placeWithFrame( 3, 379, 677, 5 );
		setSpriteVisible( 0, true );
		ItemRecords.addRecord( 3, 25 );
		ItemRecords.addRecord( 4, 32 );
		ItemRecords.addRecord( 5, 39 );
	}
	
	private void runBanditScene2( Graphics g ) {
		switch ( this.stateIndex ) {
		case 0:
			drawDialog( g );
			if ( this.pageIndex == 1 ) {
				this.stateIndex = 1;
				return;
			}
			break;
		case 1:
			drawDialog( g );
			if ( this.pageIndex == 3 ) {
				this.stateIndex = 2;
				return;
			}
			break;
		case 2:
			if ( moveDown(0, 555) ) {
				this.stateIndex = 3;
				return;
			}
			break;
		case 3:
			if ( moveLeft( 0, 396 ) ) {
				this.stateIndex = 4;
				return;
			}
			break;
		case 4:
			if ( moveDown(0, 615) ) {
				this.stateIndex = 5;
				return;
			}
			break;
		case 5:
			if ( GfxUtil.fadeIn( g ) ) {
				if ( this.pageIndex == 4 ) {
					for ( int i = 1; i < 4; ++i ) {
						setSpriteVisible( i, true );
					}
					this.stateIndex = 6;
					return;
				}
				drawDialog( g );
			}
			break;
		case 6:
			if ( GfxUtil.fadeOut( g ) ) {
				this.stateIndex = 7;
				return;
			}
			break;
		case 7:
			if ( drawDialog( g ) ) {
				game.inputPending = true;
				game.reloadRequested = true;
			}
			break;
		}
	}
	
/* Dialog: the bandits withdraw, then the giant snake is mentioned */
	private void loadSnakeScript() {
		loadHeads( new String[] { "4", "5", "6" }, new int[][] {
				new int[] { 79, 115, -51, 37, 28, 37, 46, 49, 2 },
				new int[] { 92, 120, -57, 40, 35, 40, 49, 60, 2 },
				new int[] { 80, 112, -46, 40, 34, 40, 45, 48, 2 } } );
		String[][] ss = new String[13][];
		String[] s;
		s = new String[6]; s[0] = "呸！老子撤了！别拦我，要不我就和你们拼命！"; s[1] = "张 燕"; s[4]="0"; s[5]="1";
		ss[0] = s;
		ss[1] = new String[] { "那……你们走吧……", "刘 备", "0", "2", "-1","5" };
		s = new String[6]; s[0] = "算你识相，我们撤！"; s[1] = "张 燕"; s[4]="0"; s[5]="0";
		ss[2] = s;
		s = new String[6]; s[0] = "张燕带残余士兵离开。"; s[2]="-1";
		ss[3] = s;
		ss[4] = new String[] { "大哥，就这么放了他们？", "张 飞", "2", "0", "-3","2" };
		ss[5] = new String[] { "穷寇莫围，而且那么多人真拼起来也讨不到好处。", "刘 备", "0", "-1", "-1","6" };
		ss[6] = new String[] { "可恶，下次一定捅他一个窟窿。", "张 飞", "2", "1", "-3","1" };
		ss[7] = new String[] { "这样一来，敌人也会闻风而散，恐怕我们再搜不到什么人了。", "关 羽", "1", "-1", "-2","6" };
		ss[8] = new String[] { "唉……白跑一趟，难道就没什么办法立刻成名吗？", "刘 备", "0", "7", "-1","4" };
		ss[9] = new String[] { "对了大哥，听说黑风寨被朝廷派兵镇压后，附近就出现一条巨蟒肆虐横行，若大哥效仿高祖斩白蛇的举动，一定可以扬名天下。", "关 羽", "1", "4", "-2","0" };
		ss[10] = new String[] { "怎么不早说！我们快去捉住那条大蛇。", "刘 备", "0", "4", "-1","0" };
		ss[11] = new String[] { "嗯，咱们去黑风寨。", "关 羽", "1", "-1", "-2","6" };
		s = new String[6]; s[0] = "提示：去黑风寨斩巨蟒。"; s[2]="-1";
		ss[12] = s;
		setDialog( ss );
		resetView( -30, 0 );
		placeWithFrame( 1, 192, 145, 5 );
		placeWithFrame( 2, 217, 167, 5 );
		placeWithFrame( 3, 167, 167, 5 );
	}
	
	private void runSnakeScene2( Graphics g ) {
		switch ( this.stateIndex ) {
		case 0:
			drawDialog( g );
			if ( this.pageIndex == 3 ) {
				this.stateIndex = 1;
				return;
			}
			break;
		case 1:
			if ( GfxUtil.fadeIn( g ) ) {
				if ( this.pageIndex == 4 ) {
					setSpriteVisible( 0, false );
					setSpriteVisible( 1, false );
					setPartFrame( 1, 4 );
					this.stateIndex = 2;
					return;
				}
				drawDialog( g );
			}
			break;
		case 2:
			if ( GfxUtil.fadeOut( g ) ) {
				this.stateIndex = 3;
				return;
			}
			break;
		case 3:
			drawDialog( g );
			if ( this.pageIndex == 12 ) {
				this.stateIndex = 4;
				return;
			}
			break;
		case 4:
			if ( GfxUtil.fadeIn( g ) ) {
				if ( drawDialog( g ) ) {
					game.inputPending = true;
				}
			}
			break;
		}
	}
	
/* Short dialog before a fight */
	private void loadGrassScript() {
		loadHeads( new String[] { "4" }, new int[][] {
				new int[] { 79, 115, -51, 37, 28, 37, 46, 49, 2 } } );
		String[][] ss = new String[2][];
		String[] s;
		ss[0] = new String[] { "呼……累死老子了！", "刘 备", "0", "2", "-1","5" };
		s = new String[6]; s[0] = "哼！一群草包，看来还得我亲自动手！"; s[1] = "张 燕"; s[4]="0"; s[5]="1";
		ss[1] = s;
		setDialog( ss );
		resetView( -30, 0 );
		placeWithFrame( 1, 192, 145, 5 );
		placeWithFrame( 2, 217, 167, 5 );
		placeWithFrame( 3, 167, 167, 5 );
	}
	
	private void endGrassScene( Graphics g ) {
		if ( drawDialog( g ) ) {
			game.inputPending = true;
			game.reloadRequested = true;
		}
	}

/* Short dialog before the next fight */
	private void loadBrotherScript() {
		loadHeads( new String[] { "4" }, new int[][] {
				new int[] { 79, 115, -51, 37, 28, 37, 46, 49, 2 } } );
		String[][] ss = new String[2][];
		String[] s;
		s = new String[6]; s[0] = "嗯？看来你们还有两下子嘛！接着来！"; s[1] = "张 燕"; s[4]="0"; s[5]="2";
		ss[0] = s;
		ss[1] = new String[] { "NND……", "刘 备", "0", "1", "-1","1" };
		setDialog( ss );
		resetView( -66, 0 );
		placeWithFrame( 1, 192, 145, 5 );
		placeWithFrame( 2, 217, 167, 5 );
		placeWithFrame( 3, 167, 167, 5 );
	}

	private void endBrotherScene( Graphics g ) {
		if ( drawDialog( g ) ) {
			game.inputPending = true;
			game.reloadRequested = true;
		}
	}

/* Dialog: the trap in the dead end */
	private void loadEscapeScript() {
		loadHeads( new String[] { "4", "5", "6" }, new int[][] {
				new int[] { 79, 115, -51, 37, 28, 37, 46, 49, 2 },
				new int[] { 92, 120, -57, 40, 35, 40, 49, 60, 2 },
				new int[] { 80, 112, -46, 40, 34, 40, 45, 48, 2 } } );
		String[][] ss = new String[13][];
		String[] s;
		ss[0] = new String[] { "那个人逃进死路了，我们要进去吗？", "关 羽", "1", "7", "-2","4" };
		ss[1] = new String[] { "感觉好像有诈……", "张 飞", "2", "7", "-3","3" };
		ss[2] = new String[] { "这个……嗯……嗯……还是追吧，到口肥肉可不能丢。", "刘 备", "0", "2", "-1","5" };
		s = new String[6]; s[0] = "哼！就引来这几个义勇军吗？"; s[1] = "张 燕"; s[4]="0"; s[5]="1";
		ss[3] = s;
		s = new String[6]; s[0] = "小人被他们死死盯着，没办法。"; s[1] = "黄巾军"; s[4]="1"; s[5]="5";
		ss[4] = s;
		s = new String[6]; s[0] = "既然他们自己找死，杀掉算了！"; s[1] = "张 燕"; s[4]="0"; s[5]="6";
		ss[5] = s;
		s = new String[6]; s[0] = "是！"; s[1] = "黄巾军"; s[4]="1"; s[5]="6";
		ss[6] = s;
		ss[7] = new String[] { "慢、慢着，我们是来投诚的！", "刘 备", "0", "2", "-1","5" };
		ss[8] = new String[] { "大哥！", "关 羽", "1", "0", "-2","2" };
		ss[9] = new String[] { "明白了，大哥是想骗他们失去警惕后一举消灭吧？", "张 飞", "2", "4", "-3","0" };
		ss[10] = new String[] { "明白个屁！就算明白也有你这么大声说出来的吗！", "刘 备", "0", "1", "-1","1" };
		s = new String[6]; s[0] = "当我是空气么……给我抓起来！"; s[1] = "张 燕"; s[4]="0"; s[5]="1";
		ss[11] = s;
		ss[12] = new String[] { "完了……二弟三弟靠你们撑着了！", "刘 备", "0", "3", "-1","3" };
		setDialog( ss );
		resetView( -66, -66 );
		placeWithFrame( 1, 214, 232, 5 );
		placeWithFrame( 2, 239, 254, 5 );
		placeWithFrame( 3, 189, 254, 5 );
		setSpriteVisible( 1, true );
	}
	
	// Frames waited after the walk back in updateFinalScene

	private void updateOpeningScene(final Graphics g)
	{
		switch (this.stateIndex)
		{
		case 0:
			this.drawDialog(g);
			if (this.pageIndex == 3)
			{
				this.stateIndex = 1;
			}
			break;
		case 1:
			if (GfxUtil.fadeIn(g))
			{
				this.setSpriteVisible(0, true);
				for (int i = 2; i < 8; ++i)
					this.setSpriteVisible(i, true);
				this.resetView(-27, 0);
				this.setPartFrame(1, 5);
				this.setPartFrame(2, 5);
				this.setPartFrame(3, 5);
				this.placePart(1, 192, 145);
				this.placePart(2, 217, 167);
				this.placePart(3, 167, 167);
				this.stateIndex = 2;
			}
			break;
		case 2:
			if (GfxUtil.fadeOut(g))
			{
				this.stateIndex = 3;
			}
			break;
		case 3:
			if (this.drawDialog(g))
			{
				game.inputPending = true;
				game.reloadRequested = true;
			}
			break;
		}
	}

	private void loadOpeningDialogue()
	{
		this.loadHeads(
				new String[] { "4" },
				new int[][] { { 79, 115, -51, 37, 28, 37, 46, 49, 2 } });
		this.setDialog(new String[][] {
				new String[] { "打不过你们，我跑！", "黄巾军", null, null, "0", "2" },
				new String[] { "这可是咱们的第一次战功，绝对不能让他逃掉，追！", "刘 备", "0", "1", "-1", "1" },
				new String[] { "提示：追击黄巾逃兵。", null, "-1", null, null, null }
		});
		this.resetView(-639, -585);
		this.placeWithFrame(1, 870, 729, 5);
		this.placeWithFrame(2, 891, 756, 5);
		this.placeWithFrame(3, 849, 756, 5);
		this.setSpriteVisible(0, true);
	}

	private void updateEscapeScene(final Graphics g)
	{
		switch (this.stateIndex)
		{
		case 0:
			this.drawDialog(g);
			if (this.pageIndex == 1)
			{
				this.stateIndex = 1;
			}
			break;
		case 1:
			if (this.moveLeft(0, 600))
			{
				this.setSpriteVisible(0, false);
				this.stateIndex = 5;
			}
			break;
		case 5:
			this.drawDialog(g);
			if (this.pageIndex == 2)
			{
				this.stateIndex = 6;
			}
			break;
		case 6:
			if (GfxUtil.fadeIn(g) && this.drawDialog(g))
			{
				game.inputPending = true;
			}
			break;
		}
	}

	private void loadBattleDialogue()
	{
		this.loadHeads(
				new String[] { "4", "5", "6" },
				new int[][] {
						{ 79, 115, -51, 37, 28, 37, 46, 49, 2 },
						{ 92, 120, -57, 40, 35, 40, 49, 60, 2 },
						{ 80, 112, -46, 40, 34, 40, 45, 48, 2 } });
		this.setDialog(new String[][] {
				new String[] { "真好运，碰上一个落单的，快追！", "刘 备", "0", "4", null, null },
				new String[] { "嘿嘿，看你往哪逃！", "刘 备", "0", "4", "-1", "0" },
				new String[] { "呜……你们三个欺负我一个，赖皮！", "黄巾军", null, null, "0", "3" },
				new String[] { "这……", "关 羽", "1", "2", "-2", "5" },
				new String[] { "赖皮？哼，揍的就是你！", "张 飞", "2", "1", "-3", "1" }
		});
		this.resetView(-639, -585);
		this.placeWithFrame(1, 870, 774, 5);
		this.placeWithFrame(2, 891, 801, 5);
		this.placeWithFrame(3, 849, 801, 5);
		this.setSpriteVisible(0, true);
		this.setPartVisible(1, false);
		this.setPartVisible(2, false);
		this.setPartVisible(3, false);
	}

	private void updateBattleScene(final Graphics g)
	{
		switch (this.stateIndex)
		{
		case 0:
			if (this.moveUp(0, 648))
			{
				this.stateIndex = 1;
			}
			break;
		case 1:
			this.drawDialog(g);
			if (this.pageIndex == 1)
			{
				this.stateIndex = 2;
			}
			break;
		case 2:
			if (GfxUtil.fadeIn(g))
			{
				this.setPartVisible(1, true);
				this.setPartVisible(2, true);
				this.setPartVisible(3, true);
				this.placeSprite(0, 870, 648, 4);
				this.stateIndex = 3;
			}
			break;
		case 3:
			if (GfxUtil.fadeOut(g))
			{
				this.stateIndex = 4;
			}
			break;
		case 4:
			this.moveUpPart(1, 729);
			this.moveUpPart(2, 756);
			if (this.moveUpPart(3, 756))
			{
				this.stateIndex = 5;
			}
			break;
		case 5:
			if (this.drawDialog(g))
			{
				game.inputPending = true;
				game.reloadRequested = true;
			}
			break;
		}
	}

	private void loadPoliceDialogue()
	{
		this.loadHeads(
				new String[] { "4", "5", "6" },
				new int[][] {
						{ 79, 115, -51, 37, 28, 37, 46, 49, 2 },
						{ 92, 120, -57, 40, 35, 40, 49, 60, 2 },
						{ 80, 112, -46, 40, 34, 40, 45, 48, 2 } });
		this.setDialog(new String[][] {
				new String[] { "什么人？这里正在清剿黄巾贼余孽，一般人不许靠近！", "士 兵", null, null, "1", "4" },
				new String[] { "我们是义勇军，受朝廷官员命令，来帮助你们。", "刘 备", "0", "-1", "-1", "6" },
				new String[] { "是么……那么就进去吧，黄巾军虽然数量少而分散，但都埋伏在暗处伺机偷袭，不可大意。", "士 兵", null, null, "1", "6" },
				new String[] { "多谢提示。", "刘 备", "0", "-1", "-1", "6" },
				new String[] { "那么我们还有任务，就先走了。", "士 兵", null, null, "1", "6" },
				new String[] { "三名士兵匆匆离去。", null, "-1", null, null, null },
				new String[] { "大哥，怎么办？", "张 飞", "2", "7", "-3", "4" },
				new String[] { "哼哼，当然是见软就欺，见硬则跑！", "刘 备", "0", "4", "-1", "0" },
				new String[] { "未免……胜之不武吧？", "关 羽", "1", "2", "-2", "5" },
				new String[] { "大丈夫岂能拘泥于如此小节，我们走！", "刘 备", "0", "-1", "-1", "6" },
				new String[] { "提示：扫清汜水关余孽。", null, "-1", null, null, null }
		});
		this.resetView(-321, -696);
		this.placeWithFrame(1, 481, 842, 5);
		this.placeWithFrame(2, 503, 858, 5);
		this.placeWithFrame(3, 459, 858, 5);
	}

	private void updateRecruitScene(final Graphics g)
	{
		switch (this.stateIndex)
		{
		case 0:
			this.drawDialog(g);
			if (this.pageIndex == 5)
			{
				this.stateIndex = 1;
			}
			break;
		case 1:
			if (GfxUtil.fadeIn(g))
			{
				if (this.pageIndex == 6)
				{
					this.resetView(-321, -696);
					for (int i = 0; i < 3; i++)
					{
						this.setSpriteVisible(i, false);
					}
					this.setPartFrame(1, 4);
					this.stateIndex = 2;
				}
				else
				{
					this.drawDialog(g);
				}
			}
			break;
		case 2:
			if (GfxUtil.fadeOut(g))
			{
				this.stateIndex = 3;
			}
			break;
		case 3:
			this.drawDialog(g);
			if (this.pageIndex == 10)
			{
				this.stateIndex = 4;
			}
			break;
		case 4:
			if (GfxUtil.fadeIn(g) && this.drawDialog(g))
			{
				game.inputPending = true;
			}
			break;
		}
	}

	private void loadFinalDialogue()
	{
		this.loadHeads(
				new String[] { "4", "5", "6" },
				new int[][] {
						{ 79, 115, -51, 37, 28, 37, 46, 49, 2 },
						{ 92, 120, -57, 40, 35, 40, 49, 60, 2 },
						{ 80, 112, -46, 40, 34, 40, 45, 48, 2 } });
		this.setDialog(new String[][] {
				new String[] { "学生刘备拜见老师。", "刘 备", "0", "-1", "-1", "6" },
				new String[] { "什么？刘备？不记得。", "卢 植", null, null, "100", "4" },
				new String[] { "就是那个大耳自称皇室后裔的，老师怎么可能不记得？", "刘 备", "0", "4", "-1", "0" },
				new String[] { "哦，就是那个穷的卖草鞋还不肯认真学的小无赖啊，要不是看你爹原本是县令的面上，才不会收你当学生呢。", "卢 植", null, null, "100", "6" },
				new String[] { "这……以前的羞愧事情，老师就别再提了，不然在小弟们面前面子不太好过。", "刘 备", "0", "2", "-1", "5" },
				new String[] { "是吗？可惜难得想起一大堆往事不能提了。", "卢 植", null, null, "100", "6" },
				new String[] { "呵……呵呵……", "刘 备", "0", "2", "-1", "5" },
				new String[] { "刘备干笑几声后，重整了衣冠，再次向卢植一拜。", null, "-1", null, null, null },
				new String[] { "那么，你一再拜我，又有什么事情？", "卢 植", null, null, "100", "4" },
				new String[] { "学生在黄巾起义后便召集乡勇组成一支义勇军，一心想报效朝廷，可惜无人引荐。因此希望老师能介绍点一官半职的……", "刘 备", "0", "-1", "-1", "6" },
				new String[] { "这样啊……曹操刚击败汜水盘踞的黄巾军不久，现在还有很多余寇在汜水盘踞，需要进一步消灭才行，你们没一点功劳岂能受朝廷恩禄，先去汜水帮朝廷消灭一些黄巾军余寇吧。", "卢 植", null, null, "100", "6" },
				new String[] { "是，多谢老师！", "刘 备", "0", "4", "-1", "0" },
				new String[] { "快去吧，若有功劳我自会向朝廷推荐你们。", "卢 植", null, null, "100", "6" },
				new String[] { "学生告辞。", "刘 备", "0", "-1", "-1", "6" },
				new String[] { "大哥，讨到一官半职了没？", "张 飞", "2", "4", "-3", "0" },
				new String[] { "哪有这么简单，先跟我送死卖命去。", "刘 备", "0", "2", "-1", "5" },
				new String[] { "莫非朝廷要事后论赏吗？", "关 羽", "1", "7", "-2", "4" },
				new String[] { "嗯……不过也不是什么坏事，这次让我们去汜水清除黄巾军败军之寇，应该不难。", "刘 备", "0", "-1", "-1", "6" },
				new String[] { "那还等什么！我们快动身吧。", "张 飞", "2", "4", "-3", "0" },
				new String[] { "提示：去汜水关剿匪。", null, "-1", null, null, null }
		});
		this.resetView(-621, -144);
		this.placeWithFrame(1, 765, 405, 5);
		this.placeWithFrame(2, 786, 423, 5);
		this.placeWithFrame(3, 744, 423, 5);
		game.actorLayer.npcs[6].sprite.visible = false;
	}

	private void updateFinalScene(final Graphics g)
	{
		switch (this.stateIndex)
		{
		case 0:
			this.moveUpPart(2, 324);
			this.moveUpPart(3, 324);
			if (this.moveUpPart(1, 303))
			{
				this.stateIndex = 1;
			}
			break;
		case 1:
			if (this.moveRightPart(1, 795))
			{
				this.stateIndex = 2;
			}
			break;
		case 2:
			if (this.moveUpPart(1, 249))
			{
				this.stateIndex = 3;
			}
			break;
		case 3:
			this.drawDialog(g);
			if (this.pageIndex == 14)
			{
				this.stateIndex = 4;
			}
			break;
		case 4:
			if (this.moveDownPart(1, 303))
			{
				this.setPartFrame(1, 4);
				this.stateIndex = 5;
			}
			break;
		case 5:
			if (this.moveLeftPart(1, 765))
			{
				if (++this.frameCounter > 5)
				{
					this.setPartFrame(1, 4);
					this.stateIndex = 6;
					this.frameCounter = 0;
				}
			}
			break;
		case 6:
			this.drawDialog(g);
			if (this.pageIndex == 19)
			{
				this.stateIndex = 7;
			}
			break;
		case 7:
			if (GfxUtil.fadeIn(g) && this.drawDialog(g))
			{
				game.actorLayer.npcs[6].sprite.visible = true;
				game.inputPending = true;
			}
			break;
		}
	}

   private void buildOpeningScript() {
      this.loadHeads(new String[]{"4", "5", "6"}, new int[][]{{79, 115, -51, 37, 28, 37, 46, 49, 2}, {92, 120, -57, 40, 35, 40, 49, 60, 2}, {80, 112, -46, 40, 34, 40, 45, 48, 2}});
      String[][] dialog = new String[][]{
         {"\u4e24\u5468\u540e\uff0c\u6d1b\u9633\u57ce\u95e8\u2026\u2026", null, "-1", null, null, null},
         {"\u5927\u54e5\uff0c\u54b1\u4eec\u7ec8\u4e8e\u5230\u4e86\uff01", "\u5f20 \u98de", "2", "4", "-3", "0"},
         {"\u662f\u554a\u2026\u2026\u611f\u8c22\u5927\u6148\u5927\u60b2\u7684\u5982\u6765\u4f5b\u7956\u3001\u89c2\u97f3\u59d0\u59d0\uff0c\u4e00\u8def\u4e0a\u65a9\u5996\u9664\u9b54\u5386\u5c3d\u5343\u8f9b\u4e07\u82e6\u897f\u884c\u7ec8\u4e8e\u5230\u6d1b\u9633\u4e86\u2026\u2026", "\u5218 \u5907", "0", "4", "-1", "4"},
         {"\u5927\u54e5\uff0c\u6211\u600e\u4e48\u89c9\u5f97\u4e0d\u5bf9\u2026\u2026", "\u5f20 \u98de", "2", "2", "-3", "5"},
         {"\u4ec0\u4e48\u5927\u54e5\uff0c\u53eb\u5e08\u7236\uff01\u4f60\u8fd9\u5446\u5b50\u3002", "\u5218 \u5907", "0", "1", "-1", "1"},
         {"\u5927\u54e5\u4f60\u660f\u5934\u4e86\uff0c\u8fd9\u662f\u4e09\u56fd\uff0c\u4e0d\u662f\u897f\u6e38\uff0c\u800c\u4e14\u53ea\u6709\u4e09\u4e2a\u4eba\u4e5f\u6f14\u4e0d\u4e86\u897f\u6e38\uff01", "\u5173 \u7fbd", "1", "2", "-2", "5"},
         {"\u5454\uff01\u4f60\u8fd9\u7ea2\u8138\u7322\u72f2\uff0c\u7adf\u6562\u5bf9\u5e08\u7236\u65e0\u793c\uff01", "\u5218 \u5907", "0", "1", "-1", "1"},
         {"\u4e8c\u54e5\uff0c\u8981\u4e0d\u54b1\u6572\u4e00\u4e0b\u5927\u54e5\u8111\u888b\u770b\u4ed6\u80fd\u4e0d\u80fd\u6062\u590d\u8fc7\u6765\uff1f", "\u5f20 \u98de", "2", "2", "-3", "5"},
         {"\u55ef\uff0c\u4e09\u5f1f\u4f60\u6293\u4f4f\u4ed6\uff0c\u6211\u7528\u5200\u80cc\u6572\u4e00\u4e0b\u770b\u770b\u3002", "\u5173 \u7fbd", "1", "2", "-2", "5"},
         {"\u6162\u3001\u6162\u7740\uff01\u4f60\u90a3\u5927\u5200\u64e6\u4e00\u4e0b\u5c31\u4f1a\u8111\u9707\u8361\u4e86\uff0c\u8fd8\u6572\uff01", "\u5218 \u5907", "0", "0", "-1", "2"},
         {"\u6062\u590d\u6b63\u5e38\u4e86\uff1f", "\u5f20 \u98de", "2", "7", "-3", "4"},
         {"\u54fc\uff0c\u8fde\u66f2\u53cc\u7c27\u620f\u4e5f\u4e0d\u77e5\u9053\u914d\u5408\uff0c\u7b97\u4e86\u5feb\u8fdb\u57ce\u62dc\u8bbf\u5362\u690d\u8001\u5e08\uff0c\u770b\u671d\u5ef7\u6709\u4ec0\u4e48\u95f2\u5dee\u80fd\u5b89\u6392\u54b1\u4eec\u505a\u3002", "\u5218 \u5907", "0", "1", "-1", "1"},
         {"\u63d0\u793a\uff1a\u5728\u6d1b\u9633\u57ce\u5185\u5bfb\u627e\u5362\u690d\u3002", null, "-1", null, null, null}};
      this.setDialog(dialog);
      this.resetView(-318, -612);
      this.placeWithFrame(1, 477, 738, 5);
      this.placeWithFrame(2, 501, 765, 5);
      this.placeWithFrame(3, 456, 765, 5);
      game.clearBackground = true;
      ItemRecords.addRecord(3, 21);
      ItemRecords.addRecord(3, 22);
      ItemRecords.addRecord(3, 23);
      ItemRecords.addRecord(3, 24);
      ItemRecords.addRecord(4, 28);
      ItemRecords.addRecord(4, 29);
      ItemRecords.addRecord(4, 30);
      ItemRecords.addRecord(4, 31);
      ItemRecords.addRecord(5, 35);
      ItemRecords.addRecord(5, 36);
      ItemRecords.addRecord(5, 37);
      ItemRecords.addRecord(5, 38);
   }

   private void updateOpeningScript(Graphics graphics) {
      switch(this.stateIndex) {
      case 0:
         GfxUtil.fadeLevel = 31;
         if (this.pageIndex == 1) {
            this.stateIndex = 1;
            game.clearBackground = false;
            return;
         }

         this.drawDialog(graphics);
         break;
      case 1:
         if (GfxUtil.fadeOut(graphics)) {
            this.stateIndex = 2;
            return;
         }
         break;
      case 2:
         this.drawDialog(graphics);
         if (this.pageIndex == 4) {
            this.setPartFrame(1, 4);
            this.stateIndex = 3;
            return;
         }
         break;
      case 3:
         this.drawDialog(graphics);
         if (this.pageIndex == 12) {
            this.stateIndex = 4;
            return;
         }
         break;
      case 4:
         if (GfxUtil.fadeIn(graphics) && this.drawDialog(graphics)) {
            game.inputPending = true;
         }
      }

   }

   private void buildAftermathScript() {
      this.loadHeads(new String[]{"1", "2", "4"}, new int[][]{{76, 120, -47, 49, 29, 49, 47, 46, 2}, {87, 120, -57, 48, 30, 48, 47, 46, 2}, {79, 115, -51, 37, 28, 37, 46, 49, 2}});
      String[][] dialog = new String[][]{
         {"\u706b\u661f\u4eba\u88ab\u5f90\u7fce\u51e0\u4eba\u6253\u8d25\u4e4b\u540e\uff0c\u77ac\u95f4\u6d88\u5931\u7684\u65e0\u5f71\u65e0\u8e2a\u3002\u6b64\u65f6\u5218\u5907\u3001\u5173\u7fbd\u3001\u5f20\u98de\u4e0e\u9ec4\u57d4\u5d69\u5306\u5306\u8d76\u6765\u3002", null, "-1", null, null, null},
         {"\u5f90\u90fd\u5c09\u3001\u66f9\u90fd\u5c09\uff0c\u4f60\u4eec\u5e73\u5b89\u65e0\u4e8b\u5427\uff1f", "\u5218 \u5907", "2", "7", "1", "4"},
         {"\u54a6\uff0c\u4f60\u600e\u4e48\u53c8\u56de\u6765\u4e86\uff1f", "\u5f90 \u7fce", "0", "7", "-1", "4"},
         {"\u521a\u521a\u9047\u5230\u7687\u752b\u5d69\u5c06\u519b\u73ed\u5e08\u56de\u671d\uff0c\u9ec4\u5dfe\u519b\u5df2\u7ecf\u88ab\u51fb\u8d25\uff0c\u5f20\u89d2\u4e5f\u75c5\u6b7b\u4e86\u3002", "\u5218 \u5907", "2", "4", "1", "0"},
         {"\u554a\uff1f\u8fd9\u4e48\u5feb\u5c31\u7ed3\u675f\u4e86\uff1f", "\u5f90 \u7fce", "0", "0", "-1", "2"},
         {"\u4f60\u4eec\u65a9\u4e86\u5f20\u5b9d\uff0c\u4e5f\u7b97\u7acb\u4e86\u5927\u529f\uff0c\u73b0\u5728\u9ec4\u5dfe\u519b\u4e3b\u529b\u5df2\u5168\u90e8\u6b7c\u706d\uff0c\u5269\u4f59\u6b8b\u532a\u4e5f\u5f62\u4e0d\u6210\u6c14\u5019\u3002", "\u7687\u752b\u5d69", null, null, "0", "6"},
         {"\u7687\u752b\u5d69\u5927\u4eba\u5df2\u7ecf\u4e0a\u8868\u671d\u5ef7\uff0c\u8868\u5f70\u4f60\u4eec\u7684\u529f\u52b3\uff0c\u4e0d\u4e45\u671d\u5ef7\u5c31\u4f1a\u6709\u5c01\u8d4f\u4e0b\u6765\u3002", "\u5218 \u5907", "2", "-1", "1", "6"},
         {"\u771f\u7684\uff1f", "\u5f90 \u7fce", "0", "7", "-1", "4"},
         {"\u53e6\u5916\u5218\u5907\u4e09\u4eba\u82f1\u52c7\u4f5c\u6218\uff0c\u5df2\u5f97\u5362\u690d\u5927\u4eba\u7684\u63a8\u8350\uff0c\u8fdf\u65e9\u4f1a\u53d7\u671d\u5ef7\u5c01\u5b98\u7684\u3002", "\u7687\u752b\u5d69", null, null, "0", "6"},
         {"\u5728\u4e0b\u611f\u6fc0\u4e0d\u5c3d\uff01", "\u5218 \u5907", "2", "4", "1", "0"},
         {"\u6b64\u4ef6\u4e8b\u5df2\u4e86\uff0c\u4f60\u4eec\u968f\u6211\u4e00\u8d77\u56de\u6d1b\u9633\u5427\u3002", "\u7687\u752b\u5d69", null, null, "0", "6"},
         {"\u7ec8\u4e8e\u80fd\u56de\u5bb6\u4e86\u3002", "\u590f\u4faf\u6676", "1", "4", "-3", "0"},
         {"\u4e5f\u4e0d\u77e5\u7855\u53d4\u73b0\u5728\u5728\u5bab\u91cc\u6df7\u7684\u5982\u4f55\uff0c\u6211\u8fd9\u6b21\u51ef\u65cb\u800c\u5f52\u80af\u5b9a\u4f1a\u8ba9\u4ed6\u65e0\u8bdd\u53ef\u8bf4\u3002", "\u5f90 \u7fce", "0", "4", "-1", "0"}};
      this.setDialog(dialog);
      this.resetView(-174, -468);
      this.placeWithFrame(1, 336, 553, 4);
      this.placeWithFrame(2, 360, 544, 4);
      this.placeWithFrame(3, 312, 544, 4);

      for(int index = 0; index < 4; ++index) {
         this.setSpriteVisible(index, true);
      }

      game.clearBackground = true;
   }

   private void updateAftermathScript(Graphics graphics) {
      switch(this.stateIndex) {
      case 0:
         this.drawDialog(graphics);
         if (this.pageIndex == 1) {
            this.stateIndex = 1;
            game.clearBackground = false;
            GfxUtil.fadeLevel = 31;
            return;
         }
         break;
      case 1:
         if (GfxUtil.fadeOut(graphics)) {
            this.stateIndex = 2;
            return;
         }
         break;
      case 2:
         if (this.drawDialog(graphics)) {
            game.game.switchPending = true;
            game.game.nextScreen = GameScreen.endingState;
         }
      }

   }

   private void buildUfoEncounterScript() {
      this.loadHeads(new String[]{"1", "2"}, new int[][]{{76, 120, -47, 49, 29, 49, 47, 46, 2}, {87, 120, -57, 48, 30, 48, 47, 46, 2}});
      this.setDialog(new String[][]{
         {"\u554a\u54e6\uff0c\u55dd\u5c41\u4e86\uff0c\u6d3b\u6349\u7684\u8bdd\u8bf4\u4e0d\u5b9a\u8fd8\u80fd\u9886\u66f4\u591a\u8d4f\u5462\u3002", "\u5f90 \u7fce", "0", "4", "-1", "0"},
         {"\u600e\u4e48\u603b\u89c9\u5f97\u6c14\u6c1b\u6709\u4e9b\u53e4\u602a\u3002", "\u590f\u4faf\u6676", "1", "7", "-3", "4"},
         {"\u5973\u4eba\u7684\u7b2c\u516d\u611f\u5c31\u662f\u8fd9\u4e48\u9ebb\u70e6\u3002", "\u5f90 \u7fce", "0", "2", "-1", "5"},
         {"\u5478\uff01\u54ea\u6b21\u5371\u9669\u6211\u6ca1\u611f\u89c9\u5230\uff01", "\u590f\u4faf\u6676", "1", "1", "-3", "6"},
         {"\u6211\u77e5\u9053\uff0c\u6240\u4ee5\u624d\u8bf4\u9ebb\u70e6\u4e48\u3002", "\u5f90 \u7fce", "0", "2", "-1", "5"},
         {"\u5f90\u7fce\u8bdd\u97f3\u521a\u843d\uff0c\u53ea\u89c1\u4e00\u4e2a\u5947\u602a\u7684\u7269\u4f53\u8fc5\u901f\u98de\u6765\uff0c\u4e00\u9053\u95ea\u5149\u51fa\u73b0\u5728\u796d\u575b\u4e0a\uff0c\u968f\u4e4b\u51fa\u73b0\u4e86\u4e00\u53ea\u5947\u602a\u7684\u751f\u7269\u3002", null, "-1", null, null, null},
         {"\u6bdb\u53e4\u65af\u9c81\u5c14\u5854\uff0c\u5361\u4e48\u5361\u4e48\u591a\u5947\uff0c\u5c71\u79d1\u5566\u8fbe\uff01", "\u706b\u661f\u4eba", null, null, "0", "1"},
         {"\u5728\u8bf4\u4ec0\u4e48\u9b3c\u8bdd\uff01", "\u5f90 \u7fce", "0", "7", "-1", "4"},
         {"\u597d\u50cf\u5728\u8bf4\uff0c\u6211\u4eec\u7834\u574f\u4e86\u4ed6\u4eec\u7684\u8ba1\u5212\uff0c\u8981\u5c06\u6211\u4eec\u6293\u53bb\u505a\u5b9e\u9a8c\uff01", "\u590f\u4faf\u6676", "1", "-1", "-3", "6"},
         {"\u4f60\u542c\u7684\u61c2\uff1f", "\u5f90 \u7fce", "0", "7", "-1", "4"},
         {"\u4e00\u822c\u6765\u8bf4\u90fd\u8fd9\u6837\u5427\uff0c\u6211\u731c\u7684\u3002", "\u590f\u4faf\u6676", "1", "4", "-3", "0"},
         {"\u5566\u8fbe\uff01", "\u706b\u661f\u4eba", null, null, "0", "1"},
         {"\u770b\u67aa\uff01\uff01\uff01", "\u5f90 \u7fce", "0", "1", "-1", "2"}});
      this.resetView(-174, -468);
      this.placeWithFrame(1, 336, 654, 5);
      this.placeWithFrame(2, 360, 666, 5);
      this.placeWithFrame(3, 312, 666, 5);
      this.loadSprites(new String[]{"ufo"}, new int[][]{{336, 930}}, new boolean[]{true});
      this.createCursor();
   }

   private void updateUfoEncounterScript(Graphics graphics) {
      switch(this.stateIndex) {
      case -4:
         if (this.frameCounter++ > 15) {
            this.stateIndex = 3;
            return;
         }
         break;
      case -3:
         if (this.updateCursor(0)) {
            this.stateIndex = -4;
            return;
         }
         break;
      case -2:
         if (this.sprites[0].frame == this.sprites[0].getFrameCount() - 2) {
            this.stateIndex = -3;
            this.setOwnSpriteFrame(0, 2);
            return;
         }
         break;
      case 0:
         this.drawDialog(graphics);
         if (this.pageIndex == 5) {
            this.stateIndex = 1;
         }
         break;
      case 1:
         // the ufo moves up until it reaches its landing height
         if (this.sprites[0].y > 96) {
            this.moveOwnSprite(0, 0, -3);
            return;
         }

         this.stateIndex = -2;
         this.setOwnSpriteFrame(0, 1);
         return;
      case 3:
         if (this.drawDialog(graphics)) {
            game.inputPending = true;
            game.reloadRequested = true;
         }
      }

   }

   private void buildVictoryScript() {
      this.loadHeads(new String[]{"1"}, new int[][]{{76, 120, -47, 49, 29, 49, 47, 46, 2}});
      this.setDialog(new String[][]{
         {"\u54c8\u54c8\uff0c\u4e5f\u4e0d\u8fc7\u5982\u6b64\u561b\uff01", "\u5f90 \u7fce", "0", "4", "-1", "0"},
         {"\u54fc\u54fc\uff0c\u4eea\u5f0f\u5df2\u7ecf\u5b8c\u6210\uff0c\u660e\u5e74\u4eca\u65e5\u4fbf\u662f\u4f60\u4eec\u7684\u5fcc\u65e5\uff01", "\u5f20 \u5b9d", null, null, "0", "0"}});
      this.resetView(-174, -468);
      this.placeWithFrame(1, 336, 654, 5);
      this.placeWithFrame(2, 360, 666, 5);
      this.placeWithFrame(3, 312, 666, 5);
   }

   private void updateVictoryScript(Graphics graphics) {
      if (this.drawDialog(graphics)) {
         game.inputPending = true;
         game.reloadRequested = true;
      }

   }

   private void buildFinalScript() {
      this.loadHeads(new String[]{"1"}, new int[][]{{76, 120, -47, 49, 29, 49, 47, 46, 2}});
      this.setDialog(new String[][]{
         {"\u54fc\uff0c\u60f3\u4e0d\u5230\u4f60\u4eec\u8fd8\u86ee\u5389\u5bb3\u7684\u3002", "\u5f20 \u5b9d", null, null, "3", "3"},
         {"\u90a3\u8fd8\u7528\u8bf4\uff0c\u6211\u4eec\u53ef\u662f\u88ab\u79f0\u4e3a\u2026\u2026", "\u5f90 \u7fce", "0", "4", "-1", "0"},
         {"\u5269\u4e0b\u7684\u5144\u5f1f\u4e00\u8d77\u4e0a\u5427\uff0c\u4eea\u5f0f\u5c31\u8981\u5b8c\u6210\u4e86\uff0c\u4e3a\u4e86\u9ec4\u5dfe\u5927\u4e1a\uff0c\u5144\u5f1f\u4eec\u4e00\u5b9a\u8981\u633a\u4f4f\u554a\uff01", "\u5f20 \u5b9d", null, null, "3", "6"},
         {"\u662f\uff01", "\u5996\u672f\u5e08", null, null, "1", "6"},
         {"\u7adf\u6562\u65e0\u89c6\u6211\u7684\u5b58\u5728\u2026\u2026", "\u5f90 \u7fce", "0", "1", "-1", "1"},
         {"\u9ec4\u5dfe\u5996\u672f\u5e08\u7ee7\u7eed\u65bd\u5c55\u6cd5\u672f\u3002", null, "-1", null, null, null},
         {"\u4f60\u5927\u7237\u7684\uff01\u4f60\u4eec\u5c31\u4f1a\u8fd9\u4e00\u62db\u4e48\uff01", "\u5f90 \u7fce", "0", "1", "-1", "1"}});
      this.resetView(-174, -468);
      this.placeWithFrame(1, 336, 654, 5);
      this.placeWithFrame(2, 360, 666, 5);
      this.placeWithFrame(3, 312, 666, 5);
      this.createCursor();
   }

   private void updateFinalScript(Graphics graphics) {
      switch(this.stateIndex) {
      case -60:
         if (this.frameCounter++ > 10) {
            this.stateIndex = -6;
            return;
         }
         break;
      case -10:
         if (this.frameCounter++ > 22) {
            this.stateIndex = 3;
            return;
         }
         break;
      case -9:
         if (this.updateCursor(6)) {
            this.stateIndex = -10;
            return;
         }
         break;
      case -8:
         if (this.updateCursor(5)) {
            this.stateIndex = -9;
            return;
         }
         break;
      case -7:
         if (this.updateCursor(4)) {
            this.stateIndex = -8;
            return;
         }
         break;
      case -6:
         this.drawDialog(graphics);
         if (this.pageIndex == 6) {
            this.stateIndex = -7;
            return;
         }
         break;
      case -5:
         if (this.updateCursor(2)) {
            this.stateIndex = -60;
            return;
         }
         break;
      case -4:
         if (this.updateCursor(0)) {
            this.stateIndex = -5;
            return;
         }
         break;
      case -3:
         if (this.updateCursor(1)) {
            this.stateIndex = -4;
            return;
         }
         break;
      case -2:
         if (this.pointCursorAt(2)) {
            this.stateIndex = -3;
            this.placeSprite(2, 368, 576, 4);
            return;
         }
         break;
      case -1:
         if (this.pointCursorAt(0)) {
            this.stateIndex = -2;
            this.placeSprite(0, 302, 576, 4);
            return;
         }
         break;
      case 0:
         this.drawDialog(graphics);
         if (this.pageIndex == 5) {
            this.stateIndex = 1;
            return;
         }
         break;
      case 1:
         if (this.pointCursorAt(1)) {
            this.stateIndex = -1;
            this.placeSprite(1, 336, 590, 4);
            return;
         }
         break;
      case 3:
         if (this.drawDialog(graphics)) {
            game.inputPending = true;
            game.reloadRequested = true;
         }
      }

   }
    private static final String PART_XU_MEI = "1";
    private static final String PART_ZHANG_BAO = "2";

    private static final int ROLE_XU_MEI = 1;
    private static final int ROLE_ZHANG_BAO = 2;
    private static final int ROLE_ZHANG_MEI = 3;

    private int laughTimer;

    private void initIntroDialog() {
        loadHeads(new String[] {PART_XU_MEI, PART_ZHANG_BAO}, new int[][] {
            {76, 120, -47, 49, 29, 49, 47, 46, 2},
            {87, 120, -57, 48, 30, 48, 47, 46, 2}
        });
        String[][] pages = new String[7][];
        String[] page = new String[6];
        page[0] = "\u54fc\u54fc\uff0c\u9ec4\u5dfe\u5996\u672f\u4e5f\u4e0d\u8fc7\u5982\u6b64\u3002";
        page[1] = "\u5f90 \u7fce";
        page[2] = "0";
        page[3] = "4";
        page[4] = "-1";
        page[5] = "0";
        pages[0] = page;
        String[] page2 = new String[6];
        page2[0] = "\u563f\u563f\uff0c\u6211\u8fd8\u6709\u8fd9\u4e48\u591a\u624b\u4e0b\uff0c\u53ea\u662f\u8f66\u8f6e\u6218\u5c31\u80fd\u7d2f\u6b7b\u4f60\uff01";
        page2[1] = "\u5f20 \u5b9d";
        page2[4] = "5";
        page2[5] = "0";
        pages[1] = page2;
        pages[2] = new String[]{"\u592a\u6bd2\u4e86\u5427\u4f60\uff1f", "\u590f\u4faf\u6676", "1", "0", "-3", "2"};
        pages[3] = new String[]{"\u4e2b\u4e2b\u4e2a\u5478\u7684\uff01\u8fd9\u4e48\u9634\u635f\u7684\u62db\u4f60\u90fd\u60f3\u7684\u51fa\u6765\uff1f", "\u5f90 \u7fce", "0", "1", "-1", "1"};
        String[] page5 = new String[6];
        page5[0] = "\u5f1f\u5144\u4eec\u4e0a\u554a\uff01\u8ba9\u8fd9\u4e9b\u72d7\u5b98\u770b\u770b\u6211\u4eec\u7684\u5389\u5bb3\u3002";
        page5[1] = "\u5f20 \u5b9d";
        page5[4] = "5";
        page5[5] = "6";
        pages[4] = page5;
        String[] page6 = new String[6];
        page6[0] = "\u9ec4\u5dfe\u5996\u672f\u5e08\u7ee7\u7eed\u65bd\u5c55\u6cd5\u672f\u3002";
        page6[2] = "-1";
        pages[5] = page6;
        pages[6] = new String[]{"NND\u2026\u2026", "\u5f90 \u7fce", "0", "1", "-1", "1"};
        setDialog(pages);
        resetView(-174, -468);
        placeWithFrame(ROLE_XU_MEI, 336, 654, 5);
        placeWithFrame(ROLE_ZHANG_BAO, 360, 666, 5);
        placeWithFrame(ROLE_ZHANG_MEI, 312, 666, 5);
        createCursor();
    }

    // Steps the scripted sequence; negative states are the moves between dialog pages.
    private void updateIntroDialog(Graphics g) {
        switch (stateIndex) {
            case -9:
                if (laughTimer++ > 20) {
                    stateIndex = 3;
                }
                return;
            case -8:
                if (updateCursor(8)) {
                    stateIndex = -9;
                }
                return;
            case -7:
                if (updateCursor(7)) {
                    stateIndex = -8;
                }
                return;
            case -6:
                if (updateCursor(6)) {
                    stateIndex = -7;
                }
                return;
            case -5:
                drawDialog(g);
                if (pageIndex == 6) {
                    stateIndex = -6;
                }
                return;
            case -4:
                if (laughTimer++ > 10) {
                    stateIndex = -5;
                }
                return;
            case -3:
                if (updateCursor(4)) {
                    stateIndex = -4;
                }
                return;
            case -2:
                if (updateCursor(3)) {
                    stateIndex = -3;
                }
                return;
            case -1:
                if (pointCursorAt(4)) {
                    stateIndex = -2;
                    placeSprite(4, 373, 587, 4);
                }
                return;
            case 0:
                drawDialog(g);
                if (pageIndex == 5) {
                    stateIndex = 1;
                }
                return;
            case 1:
                if (pointCursorAt(3)) {
                    stateIndex = -1;
                    placeSprite(3, 301, 587, 4);
                }
                return;
            case 3:
                if (drawDialog(g)) {
                    game.inputPending = true;
                    game.reloadRequested = true;
                    laughTimer = 0;
                }
                return;
            default:
                return;
        }
    }

    private void initBattleDialog() {
        loadHeads(new String[] {PART_XU_MEI, PART_ZHANG_BAO}, new int[][] {
            {76, 120, -47, 49, 29, 49, 47, 46, 2},
            {87, 120, -57, 48, 30, 48, 47, 46, 2}
        });
        String[][] pages = new String[14][];
        String[] page1 = new String[6];
        page1[0] = "\u4ec0\u4e48\u4eba\uff1f\u4e0d\u8bb8\u9760\u8fd1\uff01";
        page1[1] = "\u5996\u672f\u5e08";
        page1[4] = "5";
        page1[5] = "4";
        pages[0] = page1;
        pages[1] = new String[]{"\u54fc\uff01\u8fd8\u8bb0\u5f97\u4f60\u7237\u7237\u6211\u5417\uff1f\uff01", "\u5f90 \u7fce", "0", "1", "-1", "1"};
        String[] page3 = new String[6];
        page3[0] = "\u4f60\u2026\u2026\u597d\u4f60\u4e2a\u5c0f\u5b50\uff0c\u653e\u4f60\u4e00\u9a6c\u5c45\u7136\u8fd8\u6562\u56de\u6765\u574f\u6211\u5927\u4e8b\uff01";
        page3[1] = "\u5f20 \u5b9d";
        page3[4] = "7";
        page3[5] = "1";
        pages[2] = page3;
        pages[3] = new String[]{"\u4ec0\u4e48\u5927\u4e8b\uff1f\u8bf4\u6765\u542c\u542c\uff1f", "\u5f90 \u7fce", "0", "4", "-1", "0"};
        String[] page5 = new String[6];
        page5[0] = "\u5468\u56f4\u4eba\u542c\u7740\uff0c\u65e0\u8bba\u5982\u4f55\u5b88\u4f4f\u9635\u5f62\uff0c\u522b\u8ba9\u654c\u4eba\u51b2\u8fdb\u6765\u7834\u574f\u6211\u7684\u4eea\u5f0f\uff01";
        page5[1] = "\u5f20 \u5b9d";
        page5[4] = "7";
        page5[5] = "6";
        pages[4] = page5;
        String[] page6 = new String[6];
        page6[0] = "\u662f\uff01";
        page6[1] = "\u5996\u672f\u5e08";
        page6[4] = "5";
        page6[5] = "6";
        pages[5] = page6;
        pages[6] = new String[]{"\u9760\uff0c\u5c45\u7136\u4e0d\u56de\u7b54\u6211\u7684\u95ee\u9898\u3002", "\u5f90 \u7fce", "0", "1", "-1", "1"};
        String[] page8 = new String[6];
        page8[0] = "\u2026\u2026";
        page8[1] = "\u5f20 \u5b9d";
        page8[4] = "7";
        page8[5] = "5";
        pages[7] = page8;
        pages[8] = new String[]{"\u95ee\u4ed6\u90a3\u4e48\u591a\u5e72\u561b\uff0c\u5168\u5288\u4e86\u4e0d\u5c31\u5b8c\u4e8b\uff01", "\u590f\u4faf\u6676", "1", "1", "-3", "1"};
        String[] page10 = new String[6];
        page10[0] = "\u5f1f\u5144\u4eec\uff0c\u8ba9\u4ed6\u4eec\u89c1\u8bc6\u89c1\u8bc6\u6211\u4eec\u7684\u6cd5\u672f\uff01";
        page10[1] = "\u5f20 \u5b9d";
        page10[4] = "7";
        page10[5] = "0";
        pages[9] = page10;
        String[] page11 = new String[6];
        page11[0] = "\u662f\uff01";
        page11[1] = "\u5996\u672f\u5e08";
        page11[4] = "6";
        page11[5] = "6";
        pages[10] = page11;
        String[] page12 = new String[6];
        page12[0] = "\u5ffd\u7136\u4e4b\u95f4\u5996\u98ce\u9635\u9635\u2026\u2026";
        page12[2] = "-1";
        pages[11] = page12;
        pages[12] = new String[]{"\u5509\u5440\u5988\u5440\uff0c\u8fd9\u662f\u5565\u9b3c\u73a9\u610f\uff01", "\u590f\u4faf\u6676", "1", "0", "-3", "2"};
        pages[13] = new String[]{"\u53c8\u662f\u5996\u672f\uff01\u5c0f\u5fc3\u4e86\uff01", "\u5f90 \u7fce", "0", "1", "-1", "1"};
        setDialog(pages);
        resetView(-174, -468);
        placeWithFrame(ROLE_XU_MEI, 336, 654, 5);
        placeWithFrame(ROLE_ZHANG_BAO, 360, 666, 5);
        placeWithFrame(ROLE_ZHANG_MEI, 312, 666, 5);
        for (int i = 0; i < 8; i++) {
            setSpriteVisible(i, true);
        }
        createCursor();
    }

    private void updateBattleDialog(Graphics g) {
        switch (stateIndex) {
            case -6:
                if (laughTimer++ > 15) {
                    stateIndex = 5;
                }
                return;
            case -5:
                if (updateCursor(10)) {
                    stateIndex = -6;
                }
                return;
            case -4:
                if (updateCursor(9)) {
                    stateIndex = -5;
                }
                return;
            case 0:
                drawDialog(g);
                if (pageIndex == 2) {
                    stateIndex = 2;
                    laughTimer = 0;
                }
                return;
            case 2:
                drawDialog(g);
                if (pageIndex == 11) {
                    stateIndex = 3;
                }
                return;
            case 3:
                if (pageIndex == 12) {
                    stateIndex = 4;
                    return;
                }
                drawDialog(g);
                return;
            case 4:
                if (updateCursor(8)) {
                    stateIndex = -4;
                }
                return;
            case 5:
                if (drawDialog(g)) {
                    game.inputPending = true;
                    game.reloadRequested = true;
                }
                return;
            default:
                return;
        }
    }

	// Frames waited after the cursor sequence before the dialog resumes
	private      int          waitTicks;
	private void loadIntroScript() {
		loadHeads(new String[] { "1", "3", "2", "4", "5", "6" }, new int[][] { { 76, 120, -47, 49, 29, 49, 47, 46, 2 }, { 64, 112, -46, 37, 18, 37, 45, 46, 2 }, { 87, 120, -57, 48, 30, 48, 47, 46, 2},  {79, 115, -51, 37, 28, 37, 46, 49, 2},  { 92, 120, -57, 40, 35, 40, 49, 60, 2}, {80, 112, -46, 40, 34, 40, 45, 48, 2} });
		
		final String[][] o = new String[40][];
		
		o[0] = (new String[] {"妈呀！我头还在不？", "徐 翎", "0", "0", "-1", "2"});
		o[1] = (new String[] {"还在。", "夏侯晶", "2", "4", "-3", "0"});
		o[2] = (new String[] {"靠，你别搭话占我便宜！", "徐 翎", "0", "1", "-1", "1"});
		o[3] = (new String[] {"关羽等人皆露出惊讶神色。",null,"-1",null,null,null});
		o[4] = (new String[] {"丫居然冷不防的突然轮刀，吓了老子一跳。", "徐 翎", "0", "1", "-1", "1"});
		o[5] = (new String[] {"看你年纪轻轻，居然能闪过云长的全力一刀，为何不为朝廷效力而去当黄巾贼呢？", "刘 备", "3", "-1", "0", "6"});
		o[6] = (new String[] {"靠！你个大耳贼连身官服都没有扯个屁，我可是堂堂洛阳骑都尉徐翎徐大爷！哪轮的到你来说话！", "徐 翎", "0", "1", "-1", "1"});
		o[7] = (new String[] {"你爷爷的，敢对我大哥如此说话。", "张 飞", "5", "1", "2", "1"});
		o[8] = (new String[] {"你孙子的，环眼贼别跟我罗嗦！", "徐 翎", "0", "1", "-1", "1"});
		o[9] = (new String[] {"胆敢辱骂我！来来来！有种来和我大战三百回合！", "张 飞", "5", "1", "2", "1"});
		o[10] = (new String[] {"三百？你能撑三回合就不错了。", "徐 翎", "0", "2", "-1", "5"});
		o[11] = (new String[] {"哇啊啊！气死我了！看我不把你打个满地找牙！", "张 飞", "5", "1", "2", "1"});
		o[12] = (new String[] {"三弟，切莫无理！", "刘 备", "3", "-1", "0", "6"});
		o[13] = (new String[] {"大哥！", "张 飞", "5", "0", "2", "2"});
		o[14] = (new String[] {"既然你是洛阳骑都尉，为何穿的如此模样？", "刘 备", "3", "7", "0", "4"});
		o[15] = (new String[] {"我去探清敌人虚实不行吗？话说回来，你们几个不穿军服，难道是义军？", "徐 翎", "0", "7", "-1", "4"});
		o[16] = (new String[] {"在下涿县刘备，应官榜参加义军前来参加与黄巾军的作战。", "刘 备", "3", "-1", "0", "6"});
		o[17] = (new String[] {"嗯，那你们去追上那个董卓，就说已经将我们打退好了，别泄露我的身份。", "徐 翎", "0", "-1", "-1", "6"});
		String[] strings = new String[6];
		strings[0] = "徐翎与夏侯晶二人脱掉黄巾军的服装。";
		strings[2] = "-1";
		o[18] = (strings);
		String[] strings2 = new String[6];
		strings2[0] = "徐翎脱去伪装。此时，刘备对徐翎的身份已信了七八成。";
		strings2[2] = "-1";
		o[19] = (strings2);
		o[20] = (new String[] {"既然将军有此吩咐，刘备自当遵从。", "刘 备", "3", "-1", "0", "6"});
		o[21] = (new String[] {"俺哥哥既然相信你们，那便罢了。不过你又探到什么虚实了？", "张 飞", "5", "-1", "2", "6"});
		o[22] = (new String[] {"若说虚实，对了。刚才逃走时那个黄巾军官好像说有什么重大使命？", "徐 翎", "0", "7", "-1", "4"});
		o[23] = (new String[] {"嗯，我听的很清楚，所以才没派人继续来追我们。", "夏侯晶", "2", "-1", "-3", "6"});
		o[24] = (new String[] {"哼，不如再杀回去看看他们究竟想干什么。", "徐 翎", "0", "4", "-1", "0"});
		o[25] = (new String[] {"别那样，敌人人数那么多，肯定又会吃亏。", "夏侯晶", "2", "2", "-3", "5"});
		o[26] = (new String[] {"可恶，要不是孟德逃的那么快，怎会这么麻烦。", "徐 翎", "0", "1", "-1", "1"});
		o[27] = (new String[] {"孟德哥哥遇上危险哪次不是逃得最快，他的性格你我还不清楚？", "夏侯晶", "2", "2", "-3", "5"});
		o[28] = (new String[] {"算了，大家那么熟，恨不起来……", "徐 翎", "0", "2", "-1", "5"});
		strings = new String[6];
		strings[0] = "小翎子，你又在我背后说我什么坏话呢？";
		strings[1] = "曹 操";
		strings[2] = "1";
		strings[3] = "1";
		o[29] = (strings);
		o[30] = (new String[] {"这位白面书生是？", "刘 备", "3", "7", "0", "4"});
		o[31] = (new String[] {"你是哪个？", "曹 操", "1", "7", "-2", "4"});
		o[32] = (new String[] {"孟德，这三位是应官府号召，前来协助讨逆的刘备、关羽、张飞三兄弟。", "徐 翎", "0", "-1", "-1", "6"});
		o[33] = (new String[] {"协助朝廷是我辈应尽的义务。", "刘 备", "3", "-1", "0", "6"});
		o[34] = (new String[] {"三位义士，旁边这位就是我的顶头上司，也是我的死党。曹操，曹骑都尉。", "徐 翎", "0", "-1", "-1", "6"});
		o[35] = (new String[] {"哦，久仰久仰！", "刘 备", "3", "4", "0", "0"});
		o[36] = (new String[] {"别废话了，我刚听一个黄巾军官所说，在这巨鹿战场附近有个祭坛，似乎黄巾军还有什么阴谋。", "曹 操", "1", "2", "-2", "5"});
		o[37] = (new String[] {"那咱们赶紧去找找看吧。", "徐 翎", "0", "-1", "-1", "6"});
		o[38] = (new String[] {"那在下兄弟三人就负责清剿黄巾残余了。", "刘 备", "3", "-1", "0", "6"});
		String[] strings3 = new String[6];
		strings3[0] = "提示：在战场附近找到黄巾军祭坛。";
		strings3[2] = "-1";
		o[39] = (strings3);
		setDialog(o);
		
		resetView(-255, -63);
		placeWithFrame(1, 436, 175, 4);
		placeWithFrame(2, 576, 174, 6);
		placeWithFrame(3, 406, 175, 4);
		
		setPartVisible(2, false);
	}
	
	private void updateIntro(Graphics g) {
		switch (stateIndex) {
		case 0: {
			if (pageIndex == 18) stateIndex = 1;
			else drawDialog(g);
			break;
		}
		case 1:
			if (GfxUtil.fadeIn(g)) {
				if (pageIndex == 19) {
					game.game.followerGroup.setMember(1, 0);
					game.game.followerGroup.setMember(3, 2);
					placeWithFrame(1, 436, 175, 4);
					placeWithFrame(3, 406, 175, 4);
					stateIndex = 2;
				} else drawDialog(g);
			}
			break;
		case 2:
			if (GfxUtil.fadeOut(g)) stateIndex = 3;
			break;
		case 3: {
			if (pageIndex == 30) {
				setPartVisible(2, true);
				stateIndex = 4;
			} else drawDialog(g);
			break;
		}
		case 4:
			if (moveLeftPart(2, 474)) stateIndex = 5;
			break;
		case 5: {
			if (pageIndex == 31) {
				setPartFrame(2, 4);
				stateIndex = 6;
			} else drawDialog(g);
			break;
		}
		case 6: {
			if (pageIndex == 39) stateIndex = 7;
			else drawDialog(g);
			break;
		}
		case 7:
			if (GfxUtil.fadeIn(g)) {
				if (drawDialog(g)) {
					game.inputPending = true;
				}
			}
			break;
		}
	}

	private void loadBattleScript() {
		loadHeads(new String[] { "1", "2", "4", "5", "6" }, new int[][] { { 76, 120, -47, 49, 29, 49, 47, 46, 2}, { 87, 120, -57, 48, 30, 48, 47, 46, 2}, {79, 115, -51, 37, 28, 37, 46, 49, 2}, { 92, 120, -57, 40, 35, 40, 49, 60, 2}, {80, 112, -46, 40, 34, 40, 45, 48, 2}  });
		
		final String[][] o = new String[15][];
		
		String[] strings = new String[6];
		strings[0] = "百姓们看董卓被打败，纷纷四散奔逃。";
		strings[2] = "-1";
		o[0] = (strings);
		String[] strings2 = new String[6];
		strings2[0] = "慢、慢着，我乃汉将军董卓。饶我一命，一定会给你们许多珍宝。";
		strings2[1] = "董 卓";
		strings2[4] = "0";
		strings2[5] = "5";
		o[1] = (strings2);
		o[2] = (new String[] {"无耻之极！汉朝的脸全被你丢尽了！看枪！", "徐 翎", "0", "1", "-1", "1"});
		String[] strings3 = new String[6];
		strings3[0] = "徐翎虚刺数枪，但故意刺偏。只见董卓肥胖的身躯尽力挪腾躲闪，心中一片快意。";
		strings3[2] = "-1";
		o[3] = (strings3);
		String[] strings4 = new String[6];
		strings4[0] = "呼……呼……壮士饶……饶命！";
		strings4[1] = "董 卓";
		strings4[4] = "0";
		strings4[5] = "5";
		o[4] = (strings4);
		o[5] = (new String[] {"黄巾贼！看剑！", "刘 备", "2", "1", "1", "1"});
		String[] strings5 = new String[6];
		strings5[0] = "趁着刘备三人出现之时，董卓悄悄地逃掉了。";
		strings5[2] = "-1";
		o[6] = (strings5);
		o[7] = (new String[] {"糟了，怎么这时候碰上别的汉军……", "徐 翎", "0", "2", "-1", "5"});
		o[8] = (new String[] {"黄巾贼，认得燕人张翼德么！", "张 飞", "4", "4", "3", "0"});
		o[9] = (new String[] {"阉人？抱歉，我不认识什么阉人，和宦官也没有关系……", "徐 翎", "0", "2", "-1", "5"});
		o[10] = (new String[] {"你扯哪去了？我说的和宦官有啥关系？", "张 飞", "4", "7", "3", "4"});
		o[11] = (new String[] {"咳咳，三弟别说了，动手为上。", "刘 备", "2", "2", "1", "5"});
		o[12] = (new String[] {"大哥，交给我来吧。", "关 羽", "3", "4", "2", "0"});
		o[13] = (new String[] {"嗯，拜托了。", "刘 备", "2", "-1", "1", "6"});
		o[14] = (new String[] {"关云长在此！受我一刀！", "关 羽", "3", "1", "2", "1"});
		
		setDialog(o);
		
		resetView(-255, -45);
		placeWithFrame(1, 436, 175, 5);
		placeWithFrame(2, 406, 175, 5);
		
		game.clearBackground = true;
		createCursor();
	}

	private void updateBattle(Graphics g) {
		switch (stateIndex) {
		case 0: {
			drawDialog(g);
			if (pageIndex == 1) {
				stateIndex = -1;
				GfxUtil.fadeLevel = 31;
				game.clearBackground = false;
			}
			break;
		}
		case -1:
			if (GfxUtil.fadeOut(g)) stateIndex = -2;
			break;
		case -2: {
			drawDialog(g);
			if (pageIndex == 5) stateIndex = 1;
			break;
		}
		case 1:
			if (updateCursor(1)) stateIndex = -3;
			break;
		case -3:
			if (updateCursor(2)) stateIndex = -4;
			break;
		case -4:
			if (updateCursor(3)) stateIndex = -5;
			break;
		case -5:
			if (waitTicks++ > 10) stateIndex = 3;
			break;
		case 3: {
			drawDialog(g);
			if (pageIndex == 6) stateIndex = 4;
			break;
		}
		case 4: {
			if (GfxUtil.fadeIn(g)) {
				if (pageIndex == 7) {
					setSpriteVisible(0, false);
					setPartFrame(1, 4);
					setPartFrame(2, 4);
					stateIndex = 5;
				} else drawDialog(g);
			}
			break;
		}
		case 5:
			if (GfxUtil.fadeOut(g)) stateIndex = 6;
			break;
		case 6:
			if (drawDialog(g)) {
				game.inputPending = true;
				game.reloadRequested = true;
			}
			break;
		}
	}



    private void initChapter1() {
        loadHeads(
                new String[] {"1", "2"},
                new int[][] {
                    {76, 120, -47, 49, 29, 49, 47, 46, 2},
                    {87, 120, -57, 48, 30, 48, 47, 46, 2}
                }
        );
        String[][] dialogs = new String[13][];
        dialogs[0] = new String[]{"\u519b\u7237\uff0c\u6211\u4eec\u90fd\u662f\u9644\u8fd1\u4f4f\u7684\u519c\u6237\uff0c\u4e3a\u4f55\u5927\u4eba\u8981\u64b5\u6740\u6211\u4eec\uff1f", "\u8001 \u8005", null, null, "0", "4"};
        dialogs[1] = new String[]{"\u4f60\u4eec\u8fd9\u4e9b\u4e71\u6c11\uff0c\u5728\u8fd9\u9644\u8fd1\u9b3c\u9b3c\u795f\u795f\u7684\uff0c\u80af\u5b9a\u662f\u9ec4\u5dfe\u519b\u6d3e\u6765\u7684\u63a2\u5b50\uff01", "\u58eb \u5175", null, null, "6", "1"};
        dialogs[2] = new String[]{"\u5c06\u519b\u8001\u7237\uff0c\u6211\u4eec\u771f\u7684\u53ea\u662f\u7a77\u82e6\u767e\u59d3\u554a\u3002", "\u767e \u59d3", null, null, "3", "6"};
        dialogs[3] = new String[]{"\u662f\u554a\uff0c\u653e\u8fc7\u6211\u4eec\u5427\u2026\u2026", "\u767e \u59d3", null, null, "2", "6"};
        dialogs[4] = new String[]{"\u54fc\uff01\u6740\u4e86\uff0c\u514d\u5f97\u788d\u773c\u3002", "\u8463 \u5353", null, null, "5", "1"};
        dialogs[5] = new String[]{"\u5509\u5440\uff01", "\u8001 \u8005", null, null, "0", "6"};
        dialogs[6] = new String[]{"\u4f4f\u624b\uff01", "\u5f90 \u7fce", "0", "1", null, null};
        dialogs[7] = new String[]{"\u8c01\uff1f\uff01", "\u8463 \u5353", null, null, "5", "4"};
        dialogs[8] = new String[]{"\u770b\u5230\u5f90\u7fce\u4e8c\u4eba\uff0c\u8463\u5353\u519b\u58eb\u7a81\u7136\u9762\u8272\u5927\u53d8\u3002", null, "-1", null, null, null};
        dialogs[9] = new String[]{"\u9ec4\u3001\u9ec4\u5dfe\u519b\u6765\u5566\uff01", "\u58eb \u5175", null, null, "6", "2"};
        dialogs[10] = new String[]{"\u8eab\u4e3a\u671d\u5ef7\u5b98\u5175\uff0c\u5c45\u7136\u8fd8\u6562\u5984\u6740\u767e\u59d3\uff0c\u7edd\u9976\u4e0d\u4e86\u4f60\uff01", "\u5f90 \u7fce", "0", "1", "-1", "1"};
        dialogs[11] = new String[]{"\u592a\u53ef\u6076\u4e86\uff0c\u96be\u602a\u4f1a\u6709\u4eba\u8981\u9020\u53cd\u3002", "\u590f\u4faf\u6676", "1", "1", "-2", "1"};
        dialogs[12] = new String[]{"\u54fc\uff0c\u5c31\u4f60\u4eec\u4e24\u4e2a\u4eba\u800c\u5df2\uff0c\u4e00\u8d77\u5c06\u4ed6\u4eec\u62ff\u4e0b\u3002", "\u8463 \u5353", null, null, "5", "1"};
        setDialog(dialogs);

        resetView(-255, -72);
        placeWithFrame(1, 348, 220, 7);
        placeWithFrame(2, 348, 190, 7);
        setPartVisible(1, false);
        setPartVisible(2, false);

        for (int i = 0; i < 10; i++) {
            setSpriteVisible(i, true);
        }

        createCursor();
    }

    private void updateChapter1(Graphics graphics) {
        switch (stateIndex) {
            case 0:
                drawDialog(graphics);
                if (pageIndex == 7) {
                    stateIndex = -1;
                    placeSprite(5, 419, 224, 6);
                    placeSprite(6, 398, 203, 6);
                    placeSprite(7, 379, 224, 6);
                    placeSprite(8, 440, 203, 6);
                    placeSprite(9, 459, 224, 6);
                }
                break;
            case -1:
                drawDialog(graphics);
                if (pageIndex == 8) {
                    stateIndex = 1;
                }
                break;
            case 1:
                if (updateCursor(-2)) {
                    stateIndex = -2;
                }
                break;
            case -2:
                if (updateCursor(-1)) {
                    stateIndex = -3;
                }
                break;
            case -3:
                if (frameCounter++ > 10) {
                    stateIndex = 6;
                }
                break;
            case 6:
                if (drawDialog(graphics)) {
                    game.inputPending = true;
                    game.reloadRequested = true;
                }
                break;
        }
    }

    private void initChapter2() {
        loadHeads(
                new String[] {"1", "2"},
                new int[][] {
                    {76, 120, -47, 49, 29, 49, 47, 46, 2},
                    {87, 120, -57, 48, 30, 48, 47, 46, 2}
                }
        );
        String[][] dialogs = new String[11][];
        dialogs[0] = new String[]{"\u600e\u3001\u600e\u4e48\u4f1a\u2026\u2026\u6211\u7adf\u7136\u8f93\u7ed9\u65e0\u540d\u4e4b\u8f88\uff01", "\u6f58 \u51e4", null, null, "0", "3"};
        dialogs[1] = new String[]{"\u4f60\u5927\u7237\u7684\uff01\u8001\u5b50\u884c\u4e0d\u6539\u540d\u5750\u4e0d\u6539\u59d3\u5802\u5802\u6d1b\u9633\u9a91\u90fd\u5c09\u5f90\u7fce\u5f90\u5927\u7237\uff01\u7ed9\u6211\u770b\u6e05\u695a\u4e86\uff0c\u600e\u4e48\u4f1a\u662f\u65e0\u540d\u4e4b\u8f88\uff1f\uff01", "\u5f90 \u7fce", "0", "1", "-1", "1"};
        dialogs[2] = new String[]{"\u5f90\u7fce\uff1f\u6ca1\u542c\u8fc7\u3002\u4f60\u5f53\u6211\u4e09\u5c81\u5c0f\u513f\u554a\uff0c\u9ec4\u5dfe\u519b\u600e\u4e48\u53ef\u80fd\u5f53\u4e0a\u6d1b\u9633\u9a91\u90fd\u5c09\uff01", "\u6f58 \u51e4", null, null, "0", "1"};
        dialogs[3] = new String[]{"\u8fd9\u53eb\u4f2a\u88c5\u61c2\u4e0d\u61c2\uff0c\u8c01\u77e5\u9053\u9047\u5230\u4f60\u8fd9\u4e2a\u534a\u8def\u6740\u51fa\u7684\u5bb6\u4f19\u3002", "\u5f90 \u7fce", "0", "2", "-1", "5"};
        dialogs[4] = new String[]{"\u662f\u4e48\u2026\u2026\u5c0f\u7684\u65e0\u793c\u4e86\uff0c\u5728\u4e0b\u6f58\u51e4\u5b57\u65e0\u53cc\uff0c\u8bf7\u5927\u4eba\u8bb0\u5f97\u5c0f\u7684\u59d3\u540d\uff0c\u4ee5\u540e\u65f6\u5e38\u60f3\u8d77\u4fbf\u662f\u3002", "\u6f58 \u51e4", null, null, "0", "6"};
        dialogs[5] = new String[]{"\u6076\u2026\u2026\u6076\u5fc3\uff0c\u8c01\u8981\u65f6\u5e38\u60f3\u8d77\u4f60\uff01\u770b\u4f60\u4e00\u5e45\u8138\u8f6c\u5934\u90fd\u80fd\u5413\u9000\u767e\u4e07\u96c4\u5e08\u4e86\uff01", "\u5f90 \u7fce", "0", "2", "-1", "5"};
        dialogs[6] = new String[]{"\u591a\u8c22\u5927\u4eba\u5938\u8d5e\uff0c\u5728\u4e0b\u6ca1\u592a\u591a\u4f18\u70b9\uff0c\u5374\u80fd\u88ab\u5927\u4eba\u706b\u773c\u91d1\u775b\u53d1\u73b0\u8fd9\u4e2a\u4f18\u52bf\u3002", "\u6f58 \u51e4", null, null, "0", "0"};
        dialogs[7] = new String[]{"\u6211\u65e0\u8bed\u4e86\u2026\u2026", "\u5f90 \u7fce", "0", "2", "-1", "5"};
        dialogs[8] = new String[]{"\u601d\u60f3\u6709\u591a\u8fdc\uff0c\u4f60\u5c31\u7ed9\u6211\u6eda\u591a\u8fdc\uff01", "\u590f\u4faf\u6676", "1", "1", "-2", "1"};
        dialogs[9] = new String[]{"\u662f\uff0c\u5c0f\u7684\u544a\u9000\uff01", "\u6f58 \u51e4", null, null, "0", "6"};
        dialogs[10] = new String[]{"\u63d0\u793a\uff1a\u5728\u5404\u5927\u6218\u573a\u641c\u7d22\u6211\u65b9\u5b98\u5175\u3002", null, "-1", null, null, null};
        setDialog(dialogs);

        resetView(-552, -513);
        placeWithFrame(1, 706, 672, 5);
        placeWithFrame(2, 739, 672, 5);
    }

    private void updateChapter2(Graphics graphics) {
        switch (stateIndex) {
            case 0:
                drawDialog(graphics);
                if (pageIndex == 10) {
                    stateIndex = 1;
                }
                break;
            case 1:
                if (moveRight(0, 768)) {
                    stateIndex = 2;
                }
                break;
            case 2:
                if (moveUp(0, 483)) {
                    setSpriteVisible(0, false);
                    stateIndex = 3;
                }
                break;
            case 3:
                if (pageIndex == 10) {
                    stateIndex = 4;
                    return;
                }
                drawDialog(graphics);
                break;
            case 4:
                if (GfxUtil.fadeIn(graphics) && drawDialog(graphics)) {
                    game.inputPending = true;
                }
                break;
        }
    }

    private void initChapter3() {
        loadHeads(
                new String[] {"1", "2"},
                new int[][] {
                    {76, 120, -47, 49, 29, 49, 47, 46, 2},
                    {87, 120, -57, 48, 30, 48, 47, 46, 2}
                }
        );
        String[][] dialogs = new String[15][];
        dialogs[0] = new String[]{"\u54fc\uff0c\u7ad9\u4f4f\uff01\u9ec4\u5dfe\u8d3c\uff01", "\u6f58 \u51e4", null, null, null, null};
        dialogs[1] = new String[]{"\u5443\u2026\u2026\u504f\u504f\u8fd9\u65f6\u5019\u9047\u5230\u2026\u2026", "\u5f90 \u7fce", "0", "2", "-1", "5"};
        dialogs[2] = new String[]{"\u679c\u7136\u542c\u4f60\u7684\u5c31\u6ca1\u597d\u4e8b\uff01", "\u590f\u4faf\u6676", "1", "2", "-2", "5"};
        dialogs[3] = new String[]{"\u53ea\u89c1\u4ece\u8fdc\u5904\u8d70\u6765\u4e00\u540d\u6c49\u519b\u5c0f\u5c06\u3002", null, "-1", null, null, null};
        dialogs[4] = new String[]{"\u7b97\u4f60\u4eec\u4e0d\u5e78\uff0c\u4eca\u65e5\u9047\u5230\u6211\uff0c\u5c31\u662f\u4f60\u4eec\u7684\u6b7b\u671f\u3002", "\u6f58 \u51e4", null, null, "0", "6"};
        dialogs[5] = new String[]{"\u597d\u56a3\u5f20\u2026\u2026", "\u5f90 \u7fce", "0", "2", "-1", "5"};
        dialogs[6] = new String[]{"\u54fc\u54fc\uff0c\u4f60\u53ef\u77e5\u4ece\u524d\u6709\u4e00\u4e2a\u51b7\u8840\u5251\u5ba2\u2026\u2026", "\u6f58 \u51e4", null, null, "0", "0"};
        dialogs[7] = new String[]{"\u600e\u4e48\u8bf4\u8d77\u6545\u4e8b\u6765\u4e86\uff1f", "\u590f\u4faf\u6676", "1", "7", "-2", "5"};
        dialogs[8] = new String[]{"\u4ed6\u7684\u5200\u662f\u51b0\u7684\uff0c\u5251\u662f\u5bd2\u7684\uff0c\u5fc3\u662f\u51c9\u7684\uff0c\u8840\u662f\u51b7\u7684\u3002", "\u6f58 \u51e4", null, null, "0", "6"};
        dialogs[9] = new String[]{"\u9760\uff0c\u90a3\u4e0d\u662f\u6b7b\u4eba\u4e48\uff1f", "\u5f90 \u7fce", "0", "0", "-1", "2"};
        dialogs[10] = new String[]{"\u4f4f\u53e3\uff01\u4f60\u4eec\u9047\u5230\u7684\u5c31\u662f\u66fe\u7ecf\u8eab\u4e3a\u51b7\u8840\u5251\u5ba2\u7684\u6211\uff0c\u60f3\u6d3b\u547d\uff0c\u5c31\u4e56\u4e56\u653e\u4e0b\u6b66\u5668\uff01", "\u6f58 \u51e4", null, null, "0", "1"};
        dialogs[11] = new String[]{"\u6211\u8bf4\u6211\u4e0d\u662f\u9ec4\u5dfe\u519b\u2026\u2026\u4f60\u8fd9\u4e2a\u6b7b\u4eba\u4e5f\u4e0d\u4fe1\u5427\uff1f", "\u5f90 \u7fce", "0", "2", "-1", "5"};
        dialogs[12] = new String[]{"\u54fc\uff01\u7ba1\u4f60\u662f\u8c01\uff0c\u73b0\u5728\u4f60\u60f9\u6012\u6211\u4e86\uff0c\u53ea\u6709\u6b7b\u8def\u4e00\u6761\uff01", "\u6f58 \u51e4", null, null, "0", "1"};
        dialogs[13] = new String[]{"\u5f88\u597d\uff0c\u6211\u4e5f\u770b\u4f60\u4e0d\u723d\u4e86\u3002", "\u5f90 \u7fce", "0", "1", "-1", "1"};
        dialogs[14] = new String[]{"\u5509\uff0c\u771f\u662f\u597d\u6597\u2026\u2026", "\u590f\u4faf\u6676", "1", "2", "-2", "5"};
        setDialog(dialogs);

        resetView(-552, -513);
        placeWithFrame(1, 706, 672, 5);
        placeWithFrame(2, 739, 672, 5);
    }

    private void updateChapter3(Graphics graphics) {
        switch (stateIndex) {
            case 0:
                drawDialog(graphics);
                if (pageIndex == 4) {
                    setSpriteVisible(0, true);
                    stateIndex = 1;
                }
                break;
            case 1:
                if (moveDown(0, 615)) {
                    stateIndex = 2;
                }
                break;
            case 2:
                if (moveLeft(0, 723)) {
                    stateIndex = 3;
                }
                break;
            case 3:
                if (++frameCounter > 4) {
                    placeSprite(0, 723, 615, 4);
                    frameCounter = 0;
                    stateIndex = 4;
                }
                break;
            case 4:
                if (drawDialog(graphics)) {
                    game.inputPending = true;
                    game.reloadRequested = true;
                }
                break;
        }
    }

// Story cutscenes: each scene has a loader that sets up portraits, dialog lines and actors,
// and a per-frame state machine that plays it.

	// build the scene where the two heroes are caught by rebels and take their uniforms
	private void loadDisguiseScript() {
		loadHeads(new String[]{"1", "2"},
			new int[][]{
				{76, 120, -47, 49, 29, 49, 47, 46, 2},
				{87, 120, -57, 48, 30, 48, 47, 46, 2}
			});
		String[][] lines = new String[24][];
		String[] line0 = new String[6];
		line0[0] = "\u547c\u2026\u2026\u547c\u2026\u2026\u770b\u4f60\u4eec\u5f80\u54ea\u91cc\u8dd1\uff01";
		line0[1] = "\u9ec4\u5dfe\u519b";
		line0[4] = "0";
		line0[5] = "5";
		lines[0] = line0;
		lines[1] = new String[]{"\u8fd8\u8ffd\u5462\uff1f\u770b\u770b\u4f60\u4eec\u540e\u9762\u3002", "\u5f90 \u7fce", "0",
			"4", "-1", "0"};
		String[] line2 = new String[6];
		line2[0] = "\u55ef\uff1f\u54a6\uff1f\u4eba\u90fd\u54ea\u53bb\u4e86\uff1f";
		line2[1] = "\u9ec4\u5dfe\u519b";
		line2[4] = "1";
		line2[5] = "4";
		lines[2] = line2;
		lines[3] = new String[]{"\u5c31\u4f60\u4eec\u4e24\u4e2a\u4e5f\u60f3\u5bf9\u4ed8\u6211\u4eec\uff1f",
			"\u5f90 \u7fce", "0", "4", "-1", "0"};
		String[] line4 = new String[6];
		line4[0] = "\u7cdf\u4e86\uff01";
		line4[1] = "\u9ec4\u5dfe\u519b";
		line4[4] = "0";
		line4[5] = "2";
		lines[4] = line4;
		String[] line5 = new String[6];
		line5[0] = "\u4e24\u4eba\u8f6c\u8eab\u60f3\u8dd1\uff0c\u5374\u88ab\u590f\u4faf\u6676\u62a2\u5148\u4e00\u6b65\u6321\u4f4f\u53bb\u8def\u3002";
		line5[2] = "-1";
		lines[5] = line5;
		lines[6] = new String[]{"\u54fc\uff01\u522b\u60f3\u6e9c\u8d70\uff01", "\u590f\u4faf\u6676", "1", "1", "-2", "1"};
		String[] line7 = new String[6];
		line7[0] = "\u5927\u7237\u653e\u8fc7\u6211\u4eec\u5427\uff01\u5c0f\u4eba\u4e0a\u6709\u8001\u4e0b\u6709\u5c0f\uff0c\u5b9e\u5728\u662f\u88ab\u903c\u624d\u53cd\u7684\u2026\u2026";
		line7[1] = "\u9ec4\u5dfe\u519b";
		line7[4] = "0";
		line7[5] = "6";
		lines[7] = line7;
		lines[8] = new String[]{"\u55ef\u2026\u2026\u90a3\u5c31\u628a\u4f60\u4eec\u653e\u4e86\u5427\u3002",
			"\u5f90 \u7fce", "0", "7", "-1", "4"};
		String[] line9 = new String[6];
		line9[0] = "\u54ea\u6709\u8fd9\u4e48\u597d\u7684\u4e8b\uff1f";
		line9[1] = "\u9ec4\u5dfe\u519b";
		line9[4] = "1";
		line9[5] = "1";
		lines[9] = line9;
		lines[10] = new String[]{"\u628a\u519b\u670d\u8131\u4e86\uff0c\u5c31\u653e\u4e86\u4f60\u4eec\u3002",
			"\u5f90 \u7fce", "0", "4", "-1", "0"};
		lines[11] = new String[]{"\u554a\uff01\u4f60\u60f3\u5e72\u561b\uff1f", "\u590f\u4faf\u6676", "1", "0", "-2", "2"};
		String[] line12 = new String[6];
		line12[0] = "\u5443\u2026\u2026\u90a3\u4e2a\uff0c\u5c06\u519b\u5927\u7237\uff0c\u6211\u4eec\u4fe9\u5bf9GAY\u4e0d\u611f\u5174\u8da3\u2026\u2026";
		line12[1] = "\u9ec4\u5dfe\u519b";
		line12[4] = "0";
		line12[5] = "5";
		lines[12] = line12;
		lines[13] = new String[]{"\u53bb\u4f60\u4e2b\u7684\uff01\u60f3\u54ea\u53bb\u4e86\uff0c\u5feb\u8d76\u7d27\u8131\u6389\u79bb\u5f00\uff01",
			"\u5f90 \u7fce", "0", "1", "-1", "1"};
		String[] line14 = new String[6];
		line14[0] = "\u662f\u3001\u662f\uff01";
		line14[1] = "\u9ec4\u5dfe\u519b";
		line14[4] = "1";
		line14[5] = "6";
		lines[14] = line14;
		String[] line15 = new String[6];
		line15[0] = "\u53ea\u89c1\u4e24\u4e2a\u9ec4\u5dfe\u519b\u77ac\u95f4\u6252\u5149\u81ea\u5df1\u7684\u8863\u886b\uff0c\u8f6c\u8eab\u5c31\u9003\u4e86\u51fa\u53bb\u3002\u5f90\u7fce\u4e8c\u4eba\u6362\u4e0a\u4e86\u9ec4\u5dfe\u519b\u7684\u8863\u670d\u3002";
		line15[2] = "-1";
		lines[15] = line15;
		lines[16] = new String[]{"\u5478\uff01\u81ed\u6b7b\u4e86\uff0c\u8fd9\u8863\u670d\u8c01\u613f\u610f\u7a7f\u3002",
			"\u590f\u4faf\u6676", "1", "2", "-2", "5"};
		lines[17] = new String[]{"\u5fcd\u5fcd\u5c31\u8fc7\u53bb\u4e86\u561b\uff0c\u7b49\u79bb\u5f00\u8fd9\u91cc\u7acb\u523b\u627e\u5730\u65b9\u8ba9\u4f60\u6d17\u6fa1\u5c31\u662f\u3002",
			"\u5f90 \u7fce", "0", "-1", "-1", "6"};
		lines[18] = new String[]{"\u5509\uff0c\u9047\u4eba\u4e0d\u6dd1\uff0c\u8ddf\u5728\u4f60\u4e00\u8d77\u8001\u5012\u9709\uff0c\u53ea\u80fd\u5148\u8fd9\u6837\u4e86\u3002",
			"\u590f\u4faf\u6676", "1", "2", "-2", "5"};
		lines[19] = new String[]{"\u563f\u563f\uff0c\u4f60\u4e0d\u7ba1\u7a7f\u6210\u4ec0\u4e48\u6837\u90fd\u662f\u7f8e\u4eba\u4e00\u4e2a\u3002",
			"\u5f90 \u7fce", "0", "4", "-1", "0"};
		lines[20] = new String[]{"\u4f60\u627e\u6253\u4e48\uff01", "\u590f\u4faf\u6676", "1", "5", "-2", "1"};
		lines[21] = new String[]{"\u5feb\u8d70\u5427\u3002", "\u5f90 \u7fce", "0", "-1", "-1", "6"};
		lines[22] = new String[]{"\u55ef\u3002", "\u590f\u4faf\u6676", "1", "-1", "-2", "6"};
		String[] line23 = new String[6];
		line23[0] = "\u63d0\u793a\uff1a\u79bb\u5f00\u8fd9\u5371\u9669\u4e4b\u5730\u3002";
		line23[2] = "-1";
		lines[23] = line23;
		setDialog(lines);
		resetView(0, -561);
		placeWithFrame(1, 138, 561, 4);
		placeWithFrame(2, 165, 561, 4);
	}

	// Per-frame state machine for the disguise scene.
	private void playDisguiseScript(Graphics g) {
		switch (this.stateIndex) {
		case 0:
			{
				moveDownPart(1, 750);
				if (moveDownPart(2, 750)) {
					this.stateIndex = 1;
					return;
				}
				break;
			}
		case 1:
			setSpriteVisible(0, true);
			setSpriteVisible(1, true);
			this.stateIndex = 2;
			return;
		case 2:
			{
				moveDown(0, 696);
				if (moveDown(1, 696)) {
					setPartFrame(1, 5);
					setPartFrame(2, 5);
					this.stateIndex = 3;
					return;
				}
				break;
			}
		case 3:
			{
				drawDialog(g);
				if (pageIndex == 2) {
					placeSprite(0, 138, 696, 5);
					placeSprite(1, 165, 696, 5);
					this.stateIndex = 4;
					return;
				}
				break;
			}
		case 4:
			{
				drawDialog(g);
				if (pageIndex == 4) {
					placeSprite(0, 138, 696, 4);
					placeSprite(1, 165, 696, 4);
					this.stateIndex = 5;
					return;
				}
				break;
			}
		case 5:
			{
				drawDialog(g);
				if (pageIndex == 5) {
					this.stateIndex = 6;
					return;
				}
				break;
			}
		case 6:
			{
				moveUp(0, 666);
				if (moveUp(1, 666)) {
					this.stateIndex = 7;
					return;
				}
				break;
			}
		case 7:
			if (GfxUtil.fadeIn(g)) {
				if (pageIndex == 6) {
					// the heroes are cut off while the screen is dark
					setPartFrame(1, 5);
					setPartFrame(2, 4);
					placePart(1, 152, 698);
					placePart(2, 152, 633);
					this.stateIndex = 8;
					return;
				}
				drawDialog(g);
				return;
			}
			break;
		case 8:
			if (GfxUtil.fadeOut(g)) {
				drawDialog(g);
				if (pageIndex == 7) {
					placeSprite(0, 138, 666, 4);
					placeSprite(1, 165, 666, 4);
					this.stateIndex = 9;
					return;
				}
			}
			break;
		case 9:
			{
				drawDialog(g);
				if (pageIndex == 15) {
					this.stateIndex = 10;
					return;
				}
				break;
			}
		case 10:
			if (GfxUtil.fadeIn(g)) {
				if (pageIndex == 16) {
					// the heroes put on the rebel uniforms and the rebels run off
					game.game.followerGroup.setMember(1, 6);
					game.game.followerGroup.setMember(2, 7);
					game.game.followerGroup.leaderType = 0;
					game.game.followerGroup.secondType = 2;
					setPartFrame(1, 7);
					setPartFrame(2, 6);
					placePart(1, 126, 699);
					placePart(2, 153, 699);
					setSpriteVisible(0, false);
					setSpriteVisible(1, false);
					this.stateIndex = 11;
					return;
				}
				drawDialog(g);
				return;
			}
			break;
		case 11:
			if (GfxUtil.fadeOut(g)) {
				this.stateIndex = 12;
				return;
			}
			break;
		case 12:
			{
				drawDialog(g);
				if (pageIndex == 23) {
					this.stateIndex = 13;
					return;
				}
				break;
			}
		case 13:
			if (GfxUtil.fadeIn(g) && drawDialog(g)) {
				game.inputPending = true;
			}
			break;
		default:
			break;
		}
	}

	// build the Cao Cao prologue dialog
	private void loadCaoCaoScript() {
		loadHeads(new String[]{"3"},
			new int[][]{
				{64, 112, -46, 37, 18, 37, 45, 46, 2}
			});
		String[][] a = new String[2][];
		a[0] = new String[]{"\u8bf8\u4f4d\uff0c\u9ec4\u5dfe\u519b\u5df2\u662f\u5f3a\u5f29\u4e4b\u672b\uff0c\u5feb\u8ddf\u6211\u53bb\u6740\u654c\u62a2\u529f\uff0c\u522b\u8bef\u4e86\u673a\u4f1a\uff01",
			"\u66f9 \u64cd", "0", "4", "-1", "0"};
		String[] line1 = new String[6];
		line1[0] = "\u662f\uff01";
		line1[1] = "\u6c49\u519b\u5c06\u9886";
		line1[4] = "0";
		line1[5] = "0";
		a[1] = line1;
		setDialog(a);

		resetView(-528, -285);
		placeWithFrame(1, 703, 434, 5);
		for (int i = 0; i < 5; i++) {
			setSpriteVisible(i, true);
		}
	}

	// Per-frame state machine for the Cao Cao prologue scene.
	private void playCaoCaoScript(Graphics g) {
		switch (stateIndex) {
		case 0:
			if (drawDialog(g)) {
				game.queuePointerEvent(28, 1);
			}
			break;
		default:
			break;
		}
	}

	// build the Yan Zheng prologue scene
	private void loadYanZhengScript() {
		loadHeads(new String[]{"3"},
			new int[][]{
				{64, 112, -46, 37, 18, 37, 45, 46, 2}
			});
		String[][] a = new String[7][];
		String[] line0 = new String[6];
		line0[0] = "\u54fc\u54fc\uff0c\u4f60\u4eec\u5c31\u4e0d\u8981\u786c\u6491\u4e86\u3002\u5feb\u5feb\u675f\u624b\u6295\u964d\uff0c\u672c\u5c06\u519b\u53ef\u9976\u4f60\u4eec\u4e0d\u6b7b\u3002";
		line0[1] = "\u4e25 \u653f";
		line0[4] = "7";
		line0[5] = "0";
		a[0] = line0;
		String[] line1 = new String[6];
		line1[0] = "\u9ec4\u5dfe\u8d3c\uff0c\u4f60\u4eec\u522b\u5984\u60f3\u4e86\uff0c\u6211\u4eec\u5b81\u6b7b\u4e0d\u964d\u3002";
		line1[1] = "\u6c49\u519b\u5c06\u9886";
		line1[4] = "0";
		line1[5] = "1";
		a[1] = line1;
		a[2] = new String[]{"\u597d\uff0c\u4e0d\u6127\u662f\u6211\u5927\u6c49\u7684\u597d\u7537\u513f\uff01",
			"\u66f9 \u64cd", "0", "4", "-1", "0"};
		String[] line3 = new String[6];
		line3[0] = "\u8c01\uff1f\u51fa\u6765\uff01";
		line3[1] = "\u4e25 \u653f";
		line3[4] = "7";
		line3[5] = "4";
		a[3] = line3;
		String[] line4 = new String[6];
		line4[0] = "\u554a\uff01\u662f\u66f9\u90fd\u5c09\u7684\u58f0\u97f3\uff0c\u6211\u4eec\u6709\u6551\u4e86\u3002";
		line4[1] = "\u6c49\u519b\u5c06\u9886";
		line4[4] = "0";
		line4[5] = "2";
		a[4] = line4;
		a[5] = new String[]{"\u4f60\u662f\u4f55\u4eba\uff1f\u7adf\u6562\u56f4\u653b\u6211\u624b\u4e0b\u5c06\u58eb\uff1f",
			"\u66f9 \u64cd", "0", "7", "-1", "4"};
		String[] line6 = new String[6];
		line6[0] = "\u54fc\uff0c\u6211\u4e43\u5f20\u5b9d\u5c06\u519b\u7684\u526f\u5c06\u4e25\u653f\uff0c\u4eca\u65e5\u4f60\u4eec\u5c31\u6b7b\u5728\u6211\u7684\u5996\u672f\u4e4b\u4e0b\u5427\uff01";
		line6[1] = "\u4e25 \u653f";
		line6[4] = "7";
		line6[5] = "1";
		a[6] = line6;
		setDialog(a);

		resetView(-528, -285);
		placeWithFrame(1, 861, 388, 6);
		for (int i = 0; i < 8; i++) {
			setSpriteVisible(i, true);
		}
	}

	// Per-frame state machine for the Yan Zheng prologue scene.
	private void playYanZhengScript(Graphics g) {
		switch (stateIndex) {
		case 0:
			{
				drawDialog(g);
				if (pageIndex == 5) {
					setSpriteVisible(8, true);
					setSpriteVisible(9, true);
					stateIndex = 1;
					return;
				}
				break;
			}
		case 1:
			{
				// the two newcomers slide into place
				moveLeft(8, 768);
				moveLeft(9, 768);
				if (moveLeftPart(1, 747)) {
					setPartFrame(1, 4);
					placeSprite(8, 768, 369, 4);
					placeSprite(9, 768, 408, 4);
					stateIndex = 2;
					return;
				}
				break;
			}
		case 2:
			if (drawDialog(g)) {
				game.inputPending = true;
				game.reloadRequested = true;
			}
			break;
		default:
			break;
		}
	}

	// build the Zhang Bao prologue dialog
	private void loadZhangBaoScript() {
		loadHeads(new String[]{"1", "2"},
			new int[][]{
				{76, 120, -47, 49, 29, 49, 47, 46, 2},
				{87, 120, -57, 48, 30, 48, 47, 46, 2}
			});
		String[][] dialogs = new String[6][];
		dialogs[0] = new String[]{"\u8fd9\u7fa4\u5175\u771f\u4e0d\u597d\u5bf9\u4ed8\uff01\u8001\u5b50\u4e0d\u5949\u966a\u4e86\uff0c\u6676\u59b9\u4f60\u8ddf\u7d27\u6211\u3002",
			"\u5f90 \u7fce", "0", "-1", "-1", "6"};
		dialogs[1] = new String[]{"\u597d\uff01", "\u590f\u4faf\u6676", "1", "-1", "-2", "6"};
		String[] line2 = new String[6];
		line2[0] = "\u773c\u89c1\u52bf\u5934\u5371\u673a\uff0c\u5f90\u7fce\u5bf9\u5f20\u5b9d\u865a\u6643\u4e00\u67aa\uff0c\u8d81\u5f20\u5b9d\u8eb2\u95ea\u4e4b\u9645\u8fc5\u901f\u8d8a\u8fc7\uff0c\u5e76\u6740\u51fa\u4e00\u6761\u8840\u8def\uff0c\u590f\u4faf\u6676\u4e5f\u968f\u5373\u8ddf\u4e0a\u2026\u2026";
		line2[2] = "-1";
		dialogs[2] = line2;
		String[] line3 = new String[6];
		line3[0] = "\u5feb\u8ffd\uff01";
		line3[1] = "\u9ec4\u5dfe\u519b";
		line3[4] = "14";
		line3[5] = "2";
		dialogs[3] = line3;
		String[] line4 = new String[6];
		line4[0] = "\u7b97\u4e86\uff0c\u54b1\u4eec\u4f7f\u547d\u4e8b\u5173\u91cd\u5927\uff0c\u4e0d\u8981\u548c\u8fd9\u4e9b\u6563\u5175\u5468\u65cb\uff0c\u7acb\u523b\u524d\u5f80\u76ee\u7684\u5730\u3002";
		line4[1] = "\u5f20 \u5b9d";
		line4[4] = "17";
		line4[5] = "6";
		dialogs[4] = line4;
		String[] line5 = new String[6];
		line5[0] = "\u63d0\u793a\uff1a\u6b64\u65f6\u9003\u8d70\u7684\u66f9\u64cd\u2026\u2026";
		line5[2] = "-1";
		dialogs[5] = line5;
		setDialog(dialogs);

		resetView(-528, -321);
		placeWithFrame(1, 703, 441, 7);
		placeWithFrame(2, 686, 423, 7);
		loadBackground("cg3", "\u70c8\u706b\u711a\u8425\u70df\u6ee1\u7a7a/\u643a\u624b\u6297\u654c/\u4ece\u5bb9\u864e\u5e10\u524d/\u5200\u660e\u4f3c\u96ea/\u7eb5\u6a2a\u8131\u9798/\u957f\u67aa\u6a2a\u7a7a/\u6325\u65a5\u98ce\u96f7/\u5fc3\u6155\u82f1\u96c4\u5c11\u5e74\u5fd7/\u4e0d\u5c06\u529f\u6210\u7ec8\u4e0d\u8fd8");
	}

	// Per-frame state machine for the Zhang Bao prologue scene.
	private void playZhangBaoScript(Graphics g) {
		switch (this.stateIndex) {
		case -22:
			// the illustrated verse plays, then the screen fades out
			if (drawTextPage(g) && GfxUtil.fadeIn(g)) {
				this.stateIndex = -4;
				return;
			}
			break;
		case -4:
			if (GfxUtil.fadeOut(g)) {
				this.stateIndex = 3;
				return;
			}
			break;
		case -3:
			g.setColor(0);
			g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
			if (GfxUtil.fadeIn(g)) {
				this.stateIndex = -4;
				return;
			}
			break;
		case 0:
			{
				drawDialog(g);
				if (pageIndex == 2) {
					this.stateIndex = 1;
					return;
				}
				break;
			}
		case 1:
			if (GfxUtil.fadeIn(g)) {
				if (pageIndex == 3) {
					setPartVisible(1, false);
					setPartVisible(2, false);
					this.stateIndex = 2;
					return;
				}
				drawDialog(g);
				return;
			}
			break;
		case 2:
			{
				drawTextPage(g);
				if (GfxUtil.fadeOut(g)) {
					this.stateIndex = -22;
					return;
				}
				break;
			}
		case 3:
			{
				drawDialog(g);
				if (pageIndex == 5) {
					this.stateIndex = 4;
					return;
				}
				break;
			}
		case 4:
			if (GfxUtil.fadeIn(g) && drawDialog(g)) {
				game.queuePointerEvent(8, 1);
			}
			break;
		default:
			break;
		}
	}

    private void loadSurroundedScript() {
        loadHeads(new String[]{"1", "3"}, new int[][]{
            {76, 120, -47, 49, 29, 49, 47, 46, 2},
            {64, 112, -46, 37, 18, 37, 45, 46, 2}
        });
        // Rows with only some fields set leave the others null.
        String[][] script = new String[18][];
        script[0] = new String[]{"\u6211\u9760\uff01", "\u5f90 \u7fce", "0", "0", "-1", "2"};
        script[1] = new String[]{"\u654c\u4eba\u52bf\u5927\uff0c\u8d76\u7d27\u79bb\u5f00\u3002", "\u66f9 \u64cd", "1", "2", "-2", "5"};
        script[2] = new String[6];
        script[2][0] = "\u201c\u7ad9\u4f4f\uff01\u201d\u8fdc\u5904\u4f20\u6765\u4e00\u58f0\u66b4\u559d\u3002";
        script[2][2] = "-1";
        script[3] = new String[6];
        script[3][0] = "\u964d\u8005\u53ef\u9976\u4f60\u4e00\u6761\u751f\u8def\uff01";
        script[3][1] = "\u5f20 \u5b9d";
        script[3][4] = "17";
        script[3][5] = "6";
        script[4] = new String[]{"\u64cd\uff01\u53c8\u88ab\u5305\u56f4\u4e86\uff01", "\u5f90 \u7fce", "0", "1", "-1", "1"};
        script[5] = new String[]{"\u6211\u77e5\u9053\uff0c\u62fc\u547d\u6740\u51fa\u53bb\u5c31\u662f\u4e86\uff01", "\u66f9 \u64cd", "1", "4", "-2", "0"};
        script[6] = new String[]{"\u8c01\u8ddf\u4f60\u8bf4\u4e86\uff1f\u6211\u5728\u9a82\u4eba\u3002", "\u5f90 \u7fce", "0", "2", "-1", "5"};
        script[7] = new String[]{"\u5feb\u95ea\u2026\u2026", "\u66f9 \u64cd", "1", "2", "-2", "5"};
        script[8] = new String[6];
        script[8][0] = "\u66f9\u64cd\u773c\u89c1\u9ec4\u5dfe\u519b\u52bf\u5927\uff0c\u5077\u5077\u6458\u6389\u519b\u8854\u6807\u8bb0\u5411\u5916\u51b2\u51fa\u3002\u8def\u8fc7\u5f20\u5b9d\u8eab\u8fb9\u65f6\uff0c\u5f20\u5b9d\u4e5f\u4e0d\u52a0\u963b\u62e6\uff0c\u53ea\u662f\u5927\u58f0\u95ee\u5230\u2026\u2026";
        script[8][2] = "-1";
        script[9] = new String[6];
        script[9][0] = "\u5582\uff01\u4f60\u4eec\u8c01\u662f\u5c06\u9886\uff1f";
        script[9][1] = "\u5f20 \u5b9d";
        script[9][4] = "17";
        script[9][5] = "2";
        script[10] = new String[]{"\u540e\u9762\u90a3\u4e2a\u62ff\u4e4c\u6728\u67aa\u7684\u5c31\u662f\u3002", "\u66f9 \u64cd", "1", "-1", "-2", "6"};
        script[11] = new String[]{"\u6211\u64cd\uff01\u4f60\u4e2b\u8dd1\u4e86\u8fd8\u62ff\u6211\u5f53\u6321\u7bad\u724c\u3002", "\u5f90 \u7fce", "0", "1", "-1", "1"};
        script[12] = new String[6];
        script[12][0] = "\u66f9\u64cd\u77ac\u95f4\u4ece\u5305\u56f4\u5708\u4e2d\u9003\u8131\uff0c\u6b64\u65f6\u53ea\u5269\u4e0b\u5f90\u7fce\u548c\u590f\u4faf\u6676\u3002";
        script[12][2] = "-1";
        script[13] = new String[6];
        script[13][0] = "\u5f20\u5b9d\u5e26\u5175\u6765\u5230\u5f90\u7fce\u8eab\u524d\u3002";
        script[13][2] = "-1";
        script[14] = new String[6];
        script[14][0] = "\u6c49\u5ba4\u8870\u5fae\uff0c\u9ec4\u5929\u5c06\u7acb\uff0c\u82e5\u7acb\u523b\u6295\u964d\u987a\u6211\u9ec4\u5dfe\u519b\u4fbf\u53ef\u9976\u4f60\u4e00\u547d\u3002";
        script[14][1] = "\u5f20 \u5b9d";
        script[14][4] = "17";
        script[14][5] = "6";
        script[15] = new String[]{"\u653e\u5c41\uff01\u770b\u7237\u7237\u7684\u67aa\u6cd5\uff01", "\u5f90 \u7fce", "0", "1", "-1", "1"};
        script[16] = new String[6];
        script[16][0] = "\u4e0a\uff01\u780d\u4e86\u4ed6\u4eec\uff01";
        script[16][1] = "\u5f20 \u5b9d";
        script[16][4] = "17";
        script[16][5] = "6";
        script[17] = new String[6];
        script[17][0] = "\u662f\uff01";
        script[17][1] = "\u9ec4\u5dfe\u519b";
        script[17][4] = "14";
        script[17][5] = "6";
        setDialog(script);
        resetView(-528, -321);
        placeWithFrame(1, 703, 447, 5);
        placeWithFrame(3, 686, 429, 5);
        placeWithFrame(2, 720, 429, 5);
        for (int i = 0; i < 17; i++) {
            setSpriteVisible(i, true);
        }
    }

    private void updateSurroundedScene(Graphics g) {
        switch (stateIndex) {
            case 0:
                drawDialog(g);
                if (pageIndex == 2) {
                    setSpriteVisible(17, true);
                    setSpriteVisible(18, true);
                    setSpriteVisible(19, true);
                    stateIndex = 1;
                    return;
                }
                return;
            case 1:
                frameCounter++;
                if (frameCounter >= 15) {
                    drawDialog(g);
                    if (pageIndex == 3) {
                        stateIndex = 2;
                        frameCounter = 0;
                        return;
                    }
                    return;
                }
                return;
            case 2:
                moveLeft(18, 795);
                moveLeft(19, 795);
                if (moveLeft(17, 774)) {
                    setPartFrame(1, 7);
                    setPartFrame(2, 7);
                    setPartFrame(3, 7);
                    frameCounter++;
                    if (frameCounter == 15) {
                        stateIndex = 3;
                        frameCounter = 0;
                        return;
                    }
                    return;
                }
                return;
            case 3:
                drawDialog(g);
                if (pageIndex == 8) {
                    stateIndex = 4;
                    return;
                }
                return;
            case 4:
                if (moveRightPart(2, 748)) {
                    stateIndex = 5;
                    return;
                }
                return;
            case 5:
                drawDialog(g);
                if (pageIndex == 12) {
                    stateIndex = 6;
                    return;
                }
                return;
            case 6:
                if (GfxUtil.fadeIn(g)) {
                    if (pageIndex == 13) {
                        setPartVisible(2, false);
                        placeSprite(17, 744, 442, 6);
                        placeSprite(18, 765, 412, 6);
                        placeSprite(19, 765, 469, 6);
                        game.game.followerGroup.clearMember(2);
                        game.game.followerGroup.clearMember(3);
                        game.game.followerGroup.setMember(2, 2);
                        placeWithFrame(1, 703, 456, 7);
                        placeWithFrame(2, 686, 438, 7);
                        stateIndex = 7;
                        return;
                    }
                    drawDialog(g);
                    return;
                }
                return;
            case 7:
                if (GfxUtil.fadeOut(g)) {
                    stateIndex = 8;
                    return;
                }
                return;
            case 8:
                if (drawDialog(g)) {
                    game.inputPending = true;
                    game.reloadRequested = true;
                    return;
                }
                return;
            default:
                return;
        }
    }

    private void loadEnvoyScript() {
        loadHeads(new String[]{"3"}, new int[][]{
            {64, 112, -46, 37, 18, 37, 45, 46, 2}
        });
        String[][] script = new String[15][];
        script[0] = new String[]{"\u4f7f\u8005\u5927\u4eba\u600e\u4e48\u4f1a\u5728\u8fd9\u91cc\uff1f", "\u66f9 \u64cd", "0", "7", "-1", "4"};
        script[1] = new String[6];
        script[1][0] = "\u6211\u4eec\u88ab\u5927\u80a1\u9ec4\u5dfe\u519b\u4f59\u5b7d\u51b2\u6563\uff0c\u6b63\u5728\u5371\u673a\u65f6\u9047\u5230\u66f9\u90fd\u5c09\u3002";
        script[1][1] = "\u4f7f \u8005";
        script[1][4] = "0";
        script[1][5] = "6";
        script[2] = new String[]{"\u9ec4\u5dfe\u4f59\u5b7d\uff1f\u96be\u9053\u671d\u5ef7\u5df2\u7ecf\u80dc\u5229\u4e86\uff1f", "\u66f9 \u64cd", "0", "7", "-1", "4"};
        script[3] = new String[6];
        script[3][0] = "\u662f\uff0c\u636e\u62a5\u9ec4\u5dfe\u519b\u9996\u9886\u5f20\u89d2\u5df2\u7ecf\u75c5\u6b7b\uff0c\u5f20\u6881\u4e5f\u5df2\u88ab\u9635\u524d\u65a9\u6740\uff0c\u5269\u4e0b\u5f20\u5b9d\u7b49\u9ec4\u5dfe\u4f59\u5b7d\u6b63\u7531\u5404\u8def\u8bf8\u4faf\u5927\u529b\u8ffd\u6355\u3002";
        script[3][1] = "\u4f7f \u8005";
        script[3][4] = "0";
        script[3][5] = "6";
        script[4] = new String[]{"\u7adf\u6709\u6b64\u4e8b\uff1f\uff01", "\u66f9 \u64cd", "0", "0", "-1", "2"};
        script[5] = new String[6];
        script[5][0] = "\u55ef\uff0c\u53ea\u8981\u62ff\u4e0b\u5f20\u5b9d\u5c31\u53ef\u4ee5\u83b7\u5f97\u8d4f\u91d1\u4e07\u4e24\uff0c\u66f9\u90fd\u5c09\u53ef\u522b\u653e\u8fc7\u8fd9\u6b21\u673a\u4f1a\u3002";
        script[5][1] = "\u4f7f \u8005";
        script[5][4] = "0";
        script[5][5] = "6";
        script[6] = new String[]{"\u4e07\u2026\u2026\u4e07\u4e24\uff1f\uff01\u662f\u771f\u91d1\u5417\uff1f", "\u66f9 \u64cd", "0", "6", "-1", "0"};
        script[7] = new String[6];
        script[7][0] = "\u5475\u5475\uff0c\u5341\u8db3\u771f\u91d1\u3002";
        script[7][1] = "\u4f7f \u8005";
        script[7][4] = "0";
        script[7][5] = "0";
        script[8] = new String[]{"\u54fc\uff0c\u8fd9\u5c31\u6740\u56de\u53bb\uff0c\u4f7f\u8005\u5927\u4eba\u60a8\u4e3a\u4e86\u5b89\u5168\u8d77\u89c1\u8fd8\u662f\u5feb\u56de\u5427\uff0c\u8fd9\u5bc6\u4ee4\u7531\u6211\u4f20\u8fbe\u8bf8\u4faf\u5c31\u662f\u3002", "\u66f9 \u64cd", "0", "-1", "-1", "6"};
        script[9] = new String[6];
        script[9][0] = "\u65e2\u7136\u5982\u6b64\uff0c\u8bf7\u66f9\u90fd\u5c09\u4ee3\u52b3\u4e86\uff0c\u544a\u8f9e\u3002";
        script[9][1] = "\u4f7f \u8005";
        script[9][4] = "0";
        script[9][5] = "6";
        script[10] = new String[6];
        script[10][0] = "\u4f7f\u8005\u8bf4\u5b8c\u5c31\u9a6c\u4e0a\u79bb\u5f00\u4e86\u8fd9\u4e2a\u5f81\u6218\u4e4b\u5730\u3002";
        script[10][2] = "-1";
        script[11] = new String[]{"\u54fc\u54fc\uff0c\u5c82\u80fd\u8ba9\u5176\u4ed6\u4eba\u77e5\u9053\u6b64\u4e8b\uff0c\u8fd9\u6b21\u4e00\u5b9a\u8981\u7531\u6211\u4eb2\u624b\u62ff\u4e0b\u5f20\u5b9d\u3002", "\u66f9 \u64cd", "0", "4", "-1", "0"};
        script[12] = new String[6];
        script[12][0] = "\u8fdc\u5904\u9690\u9690\u4f20\u6765\u5175\u5203\u4ea4\u63a5\u4e4b\u58f0\uff0c\u770b\u6765\u7fbd\u6797\u519b\u4ecd\u548c\u9ec4\u5dfe\u519b\u594b\u6218\u4e0d\u4f11\u3002";
        script[12][2] = "-1";
        script[13] = new String[]{"\u5f97\u5148\u6551\u4e0b\u6218\u573a\u4e0a\u90a3\u4e9b\u58eb\u5175\u624d\u884c\uff0c\u884c\u52a8\u5f97\u5feb\u70b9\u4e86\u3002", "\u66f9 \u64cd", "0", "2", "-1", "5"};
        script[14] = new String[6];
        script[14][0] = "\u63d0\u793a\uff1a\u56de\u6218\u573a\u6551\u4e0b\u4e0e\u9ec4\u5dfe\u519b\u82e6\u6218\u7684\u58eb\u5175\u4eec\u3002";
        script[14][2] = "-1";
        setDialog(script);
        resetView(-474, -21);
        placeWithFrame(1, 627, 144, 4);
        for (int i = 0; i < 5; i++) {
            setSpriteVisible(i, true);
        }
    }

    private void updateEnvoyScene(Graphics g) {
        switch (stateIndex) {
            case 0:
                drawDialog(g);
                if (pageIndex == 10) {
                    stateIndex = 1;
                    return;
                }
                return;
            case 1:
                if (GfxUtil.fadeIn(g)) {
                    if (pageIndex == 11) {
                        setSpriteVisible(0, false);
                        setPartFrame(1, 5);
                        stateIndex = 2;
                        return;
                    }
                    drawDialog(g);
                    return;
                }
                return;
            case 2:
                if (GfxUtil.fadeOut(g)) {
                    stateIndex = 3;
                    return;
                }
                return;
            case 3:
                drawDialog(g);
                if (pageIndex == 14) {
                    stateIndex = 4;
                    return;
                }
                return;
            case 4:
                if (GfxUtil.fadeIn(g)) {
                    if (drawDialog(g)) {
                        game.inputPending = true;
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    private void loadCaoAmbushScript() {
        game.game.followerGroup.clearMember(2);
        game.game.followerGroup.setMember(1, 1);
        loadHeads(new String[]{"3"}, new int[][]{
            {64, 112, -46, 37, 18, 37, 45, 46, 2}
        });
        String[][] script = new String[9][];
        script[0] = new String[]{"\u671d\u5ef7\u7684\u4f7f\u8005\u600e\u4e48\u4f1a\u5728\u8fd9\u91cc\uff1f", "\u66f9 \u64cd", "0", "7", "-1", "4"};
        script[1] = new String[6];
        script[1][0] = "\u66f9\u90fd\u5c09\u5feb\u6765\u6551\u6211\uff01\u6211\u6709\u5bc6\u4ee4\u4f20\u8fbe\u8bf8\u4f4d\u5c06\u519b\u3002";
        script[1][1] = "\u4f7f \u8005";
        script[1][4] = "0";
        script[1][5] = "2";
        script[2] = new String[]{"\u5927\u80c6\u9006\u8d3c\uff0c\u8fd8\u4e0d\u5feb\u5feb\u9000\u4e0b\uff01", "\u66f9 \u64cd", "0", "1", "-1", "1"};
        script[3] = new String[6];
        script[3][0] = "\u53ea\u6709\u4e00\u4e2a\u4eba\u4e5f\u6562\u5728\u6211\u4eec\u9762\u524d\u56a3\u5f20\uff1f";
        script[3][1] = "\u9ec4\u5dfe\u519b";
        script[3][4] = "2";
        script[3][5] = "1";
        script[4] = new String[6];
        script[4][0] = "\u5e72\u6389\u4ed6\uff01";
        script[4][1] = "\u9ec4\u5dfe\u519b";
        script[4][4] = "1";
        script[4][5] = "6";
        script[5] = new String[]{"\u5475\u5475\uff0c\u8c01\u8bf4\u53ea\u6709\u6211\u4e00\u4e2a\u4e86\uff0c\u5927\u4f19\u4eec\u51fa\u6765\uff01", "\u66f9 \u64cd", "0", "4", "-1", "0"};
        script[6] = new String[6];
        script[6][0] = "\u53ea\u89c1\u51e0\u540d\u6c49\u519b\u58eb\u5175\u77ac\u95f4\u4ece\u66f9\u64cd\u80cc\u540e\u95ea\u51fa\u3002";
        script[6][2] = "-1";
        script[7] = new String[6];
        script[7][0] = "\u4ec0\u4e48\uff01";
        script[7][1] = "\u9ec4\u5dfe\u519b";
        script[7][4] = "1";
        script[7][5] = "2";
        script[8] = new String[]{"\u770b\u5251\uff01", "\u66f9 \u64cd", "0", "1", "-1", "1"};
        setDialog(script);
        resetView(-474, -42);
        placeWithFrame(1, 627, 102, 4);
        for (int i = 0; i < 5; i++) {
            setSpriteVisible(i, true);
        }
        createCursor();
    }

    private void updateCaoAmbushScene(Graphics g) {
        int i = stateIndex;
        if (i == 10) {
            if (drawDialog(g)) {
                game.inputPending = true;
                game.reloadRequested = true;
                return;
            }
            return;
        }
        switch (i) {
            case -6:
                if (updateCursor(8)) {
                    stateIndex = 10;
                    return;
                }
                return;
            case -5:
                if (updateCursor(7)) {
                    stateIndex = -6;
                    return;
                }
                return;
            case -4:
                if (updateCursor(6)) {
                    stateIndex = -5;
                    return;
                }
                return;
            case 0:
                drawDialog(g);
                if (pageIndex == 3) {
                    placeSprite(1, 627, 186, 5);
                    placeSprite(2, 600, 218, 5);
                    placeSprite(4, 654, 218, 5);
                    stateIndex = 1;
                    return;
                }
                return;
            case 1:
                drawDialog(g);
                if (pageIndex == 5) {
                    stateIndex = 2;
                    return;
                }
                return;
            case 2:
                if (moveDownPart(1, 144)) {
                    stateIndex = 3;
                    return;
                }
                return;
            case 3:
                drawDialog(g);
                if (pageIndex == 6) {
                    stateIndex = 4;
                    return;
                }
                return;
            case 4:
                if (updateCursor(5)) {
                    stateIndex = -4;
                    return;
                }
                return;
            default:
                return;
        }
    }

    private void loadBattlefieldScript() {
        loadHeads(new String[]{"1", "3"}, new int[][]{
            {76, 120, -47, 49, 29, 49, 47, 46, 2},
            {64, 112, -46, 37, 18, 37, 45, 46, 2}
        });
        String[][] script = new String[5][];
        script[0] = new String[]{"\u6c49\u519b\u548c\u9ec4\u5dfe\u519b\u5df2\u7ecf\u8fdb\u5165\u6df7\u6218\u72b6\u6001\u4e86\uff0c\u6211\u4eec\u5f97\u8d76\u7d27\u52a0\u5165\u6218\u6597\u3002", "\u66f9 \u64cd", "1", "-1", "-2", "6"};
        script[1] = new String[]{"\u6655\u4e86\uff0c\u8fd9\u7247\u6218\u573a\u8fd9\u4e48\u5927\uff0c\u5230\u54ea\u53bb\u627e\u81ea\u5df1\u4eba\u3002", "\u5f90 \u7fce", "0", "3", "-1", "3"};
        script[2] = new String[]{"\u8d8a\u5f80\u6df1\u5165\u9047\u5230\u4eba\u7684\u673a\u4f1a\u8d8a\u5927\uff0c\u53bb\u627e\u5c31\u662f\u4e86\uff0c\u4f46\u9047\u5230\u654c\u4eba\u7684\u673a\u4f1a\u6050\u6015\u4e5f\u662f\u4e00\u6837\u3002", "\u66f9 \u64cd", "1", "2", "-2", "5"};
        script[3] = new String[]{"\u6ca1\u529e\u6cd5\uff0c\u53ea\u597d\u4e71\u649e\u4e86\uff0c\u4f46\u613f\u522b\u78b0\u4e0a\u654c\u4eba\u5927\u519b\u3002", "\u5f90 \u7fce", "0", "7", "-1", "3"};
        script[4] = new String[6];
        script[4][0] = "\u63d0\u793a\uff1a\u8fdb\u5165\u5de8\u9e7f\u6218\u573a\u3002";
        script[4][2] = "-1";
        setDialog(script);
        resetView(-258, -399);
        placeWithFrame(1, 411, 489, 4);
        placeWithFrame(3, 390, 522, 5);
        placeWithFrame(2, 434, 522, 5);
        for (int i = 0; i < 5; i++) {
            setSpriteVisible(i, true);
        }
    }

    private void updateBattlefieldScene(Graphics g) {
        switch (stateIndex) {
            case 0:
                drawDialog(g);
                if (pageIndex == 4) {
                    stateIndex = 1;
                    return;
                }
                return;
            case 1:
                if (GfxUtil.fadeIn(g) && drawDialog(g)) {
                    game.inputPending = true;
                    return;
                }
                return;
            default:
                return;
        }
    }
/**
 * 故事场景：剧情对话
 */

	/*-------------------------------------------------------------------------------------------*/

	/*********************************************
	 * 对话内容
	 * 
	 * 0 文字
	 * 1 说话人
	 * 2~5 头像与音效参数，旁白只设第2项为"-1"
	 *********************************************/

	/**
	 * 剧情：曹操、夏侯晶先行撤走，徐翎随后跟上，提示回营汇报战果
	 */
	private void loadStageOne() {
		this.loadHeads(
				// 头像资源名称
				new String[] { "1", "3", "2" },
				new int[][] {
				/* 徐翎 */new int[] { 76, 120, -47, 49, 29, 49, 47, 46, 2 },
				/* 曹操 */new int[] { 64, 112, -46, 37, 18, 37, 45, 46, 2 },
				/* 夏侯晶 */new int[] { 87, 120, -57, 48, 30, 48, 47, 46, 2 } });

		this.setDialog(
				new String[][] {
						/*对话（一）*/
						{ "你狂啊？看你咋狂！", "徐 翎", "0", "1", "-1", "1" },
						{ "他已经挂了你还罗嗦什么？咱们赶紧从秘道撤退。", "曹 操", "1", "2", "-2",
								"5" }, { "士兵们都走光了，再不走你就一个人对付剩下的黄巾军吧。", "夏侯晶", "2", "-1",
								"-3", "6" },
						/*旁白*/
						{ "徐翎一愣神的功夫，曹操和夏侯晶已经转身走掉。", null, "-1", null, null, null },
						/*对话（二）*/
						{ "别这么狠吧……等等，我马上来。", "徐 翎", "0", "0", "-1", "2" },
						/*提示*/
						{ "提示：回汉水军营向朱儁将军汇报战果。", null, "-1", null, null, null }, });

		/* 定位场景的位移 */
		this.resetView(-33, 0);
		/* 徐翎 */
		this.placeWithFrame(1, 189, 156, 5);
		/* 曹操，夏侯晶 */
		this.placeWithFrame(3, 213, 171, 5);
		this.placeWithFrame(2, 165, 171, 5);
	}

	private void runStageOne(final Graphics graphics) {
		switch (this.stateIndex) {
		case 0:
			this.drawDialog(graphics);
			if (this.pageIndex == 3) {
				this.stateIndex = 1;
			}
			break;
		case 1:
			if (GfxUtil.fadeIn(graphics)) {
				/* 曹操、夏侯晶离开画面 */
				if (this.pageIndex == 4) {
					this.setPartFrame(1, 4);
					this.setPartVisible(2, false);
					this.setPartVisible(3, false);

					this.stateIndex = 2;
				} else {
					this.drawDialog(graphics);
				}
			}
			break;
		case 2:
			if (GfxUtil.fadeOut(graphics)) {
				this.stateIndex = 3;
			}
			break;
		case 3:
			this.drawDialog(graphics);
			if (this.pageIndex == 5) {
				this.stateIndex = 4;
			}
			break;
		case 4:
			if (GfxUtil.fadeIn(graphics)) {
				if (this.drawDialog(graphics)) {
					this.setPartVisible(2, true);
					this.setPartVisible(3, true);

					game.inputPending = true;
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 剧情：张曼成叫阵，施法封住去路，众人只得应战
	 */
	private void loadStageTwo() {
		this.loadHeads(
				// 头像资源名称
				new String[] { "1", "3", "2" },
				new int[][] {
						/* 徐翎 */new int[] { 76, 120, -47, 49, 29, 49, 47, 46, 2 },
						/* 曹操 */new int[] { 64, 112, -46, 37, 18, 37, 45, 46, 2 },
						/* 夏侯晶 */new int[] { 87, 120, -57, 48, 30, 48, 47, 46, 2 } });

		this.setDialog(
				new String[][] {
						{ "呦……大将终于来了。", "徐 翎", "0", "-1", "-1", "6" },
						{ "南阳张曼成在此，敌将报上名来！", "张曼成", null, null, "0", "6" },
						{ "无人应声。", null, "-1", null, null, null },
						{ "南阳张曼成在此，敌将报上名来！", "张曼成", null, null, "0", "6" },
						{ "还是无人应声。", null, "-1", null, null, null },
						{ "可恶，居然敢藐视我的存在！", "张曼成", null, null, "0", "1" },
						{ "我们刚打完架，正歇气呢，哪有功夫跟你搭话。", "徐 翎", "0", "2", "-1", "5" },
						{ "汉军已经渡过淯水，宛城城破是早晚的事，但在这之前也要先拿你们这群阻我黄巾义军的汉兵血祭！", "张曼成", null, null, "0", "1" },
						{ "听到了吗？孟德？", "徐 翎", "0", "2", "-1", "5" },
						{ "嗯，看来是时机撤退了。", "曹 操", "1", "-1", "-2", "6" },
						{ "手都累软了，快离开吧。", "夏侯晶", "2", "2", "-3", "5" },
						{ "哼！想跑？看我法术！", "张曼成", null, null, "0", "1" },
						/*旁白*/
						{ "霎那间，飞沙走石，乌云遮天蔽日，所有人都迷失了方向。", null, "-1", null, null, null },
						{ "居然用妖术封住去路，可恶。", "曹 操", "1", "1", "-2", "1" },
						{ "看来不干掉他就没法离开。", "徐 翎", "0", "7", "-1", "3" },
						{ "哼！凭你们几个也想干掉我？", "张曼成", null, null, "0", "1" },
						{ "你狂吧！看你能狂到几时，居然还敢在爷爷面前大放阙词。", "徐 翎", "0", "1", "-1", "1" }, });

		/* 定位场景的位移 */
		this.resetView(-33, -42);
		/* 徐翎 */
		this.placeWithFrame(1, 191, 199, 5);
		/* 曹操，夏侯晶 */
		this.placeWithFrame(3, 214, 213, 5);
		this.placeWithFrame(2, 168, 213, 5);

		for (int i = 0; i < 5; i++) {
			this.setSpriteVisible(i, true);
		}
	}

	private void runStageTwo(final Graphics graphics) {
		switch (this.stateIndex) {
		case 0:
			this.drawDialog(graphics);
			if (this.pageIndex == 12) {
				this.stateIndex = 1;
			}
			break;
		case 1:
			if (GfxUtil.fadeIn(graphics)) {
				if (this.pageIndex == 13) {
					this.stateIndex = 3;

					game.clearBackground = true;
				} else {
					this.drawDialog(graphics);
				}
			}
			break;
		case 2:
			if (GfxUtil.fadeOut(graphics)) {
				this.stateIndex = 3;
			}
			break;
		case 3:
			if (this.drawDialog(graphics)) {
				game.inputPending = true;
				game.reloadRequested = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 剧情：众人关心徐翎，随后提示出秘洞赶去宛城
	 */
	private void loadStageThree() {
		this.loadHeads(
				// 头像资源名称
				new String[] { "1", "2", "3" },
				new int[][] {
						/* 徐翎 */new int[] { 76, 120, -47, 49, 29, 49, 47, 46, 2 },
						/* 夏侯晶 */new int[] { 87, 120, -57, 48, 30, 48, 47, 46, 2 },
						/* 曹操 */new int[] { 64, 112, -46, 37, 18, 37, 45, 46, 2 }, });

		this.setDialog(
				new String[][] {
						/*对话（一）*/
						{ "你没事吧？", "夏侯晶", "1", "7", "-3", "4" }, { "没伤着哪吧？", "曹 操", "2", "7", "-2", "4" },
						{ "我堂堂副骑都尉，还能惧怕这么菜的野兽？", "徐 翎", "0", "4", "-1", "0" }, { "哼，就你行！", "夏侯晶", "1", "1", "-3", "1" },
						/*旁白*/
						{ "夏侯晶说着就轻轻拍了一下徐翎的肩膀。", null, "-1", null, null, null },
						/*对话（二）*/
						{ "NO……疼……", "徐 翎", "0", "3", "-1", "3" },
						{ "好了，抹点伤药就赶快上路吧，这儿离宛城还有一段路要走呢。", "曹 操", "2", "-1", "-2", "6" },
						/*提示*/
						{ "提示：出秘洞赶去宛城。", null, "-1", null, null, null }, });

		/* 定位场景的位移 */
		this.resetView(24, -699);
		/* 徐翎 */
		this.placeWithFrame(1, 99, 837, 5);
		/* 曹操，夏侯晶 */
		this.placeWithFrame(3, 120, 798, 4);
		this.placeWithFrame(2, 80, 798, 4);
	}

	private void runStageThree(final Graphics graphics) {
		switch (this.stateIndex) {
		case 0:
			this.drawDialog(graphics);
			if (this.pageIndex == 7) {
				this.stateIndex = 2;
			}
			break;
		case 2:
			if (GfxUtil.fadeIn(graphics)) {
				if (this.drawDialog(graphics)) {
					game.inputPending = true;
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 剧情：半路遇到熟睡的巨熊，徐翎上前踹醒巨熊
	 */
	private void loadStageFour() {
		this.loadHeads(
				// 头像资源名称
				new String[] { "1", "2", "3" },
				new int[][] {
						/* 徐翎 */new int[] { 76, 120, -47, 49, 29, 49, 47, 46, 2 },
						/* 夏侯晶 */new int[] { 87, 120, -57, 48, 30, 48, 47, 46, 2 },
						/* 曹操 */new int[] { 64, 112, -46, 37, 18, 37, 45, 46, 2 }, });

		this.setDialog(
				new String[][] {
						{ "啊呀！熊瞎子！", "夏侯晶", "1", "0", "-3", "2" },
						{ "怕什么，不就是只熊吗？", "徐 翎", "0", "2", "-1", "5" },
						{ "大意不得，这可是巨熊中的霸……主。", "曹 操", "2", "0", "-2", "2" },
						{ "那是什么？", "夏侯晶", "1", "7", "-3", "4" },
						{ "还是巨熊……", "曹 操", "2", "2", "-2", "5" },
						{ "……", "徐 翎", "0", "2", "-1", "5" },
						{ "这……这可怎么办？难道咱们打道回府？", "夏侯晶", "1", "7", "-3", "4" },
						{ "回去？我可是立了军令状的。", "徐 翎", "0", "0", "-1", "2" },
						{ "军命已下，回去只能蹲大牢了。", "曹 操", "2", "-1", "-2", "6" },
						{ "看这巨熊睡的这么沉，咱们也搬不动它呀。", "夏侯晶", "1", "3", "-3", "3" },
						/*旁白*/
						{ "“哼……\u553f……哼……\u54bb……”只听巨熊熟睡之中，还不时发出着沉重的鼾声。", null, "-1", null,
								null, null },
						{ "搬它？看它睡的这么香，我就不爽，看我去收拾它。", "徐 翎", "0", "1", "-1", "1" },
						{ "徐翎冲到巨熊身边，狠狠地踹了两脚。", null, "-1", null, null, null },
						{ "我踹！我踹！我踹踹踹！还不给老子醒来，我们还要过去杀敌呢！", "徐 翎", "0", "1", "-1", "1" },
						{ "小心呀，万一踹醒来怎么办？", "夏侯晶", "1", "0", "-3", "2" },
						{ "怕什么？这种憨熊，来一个我揍一个，来两个我揍一双，来一窝我就把他们一窝端！", "徐 翎", "0", "4", "-1", "0" },
						{ "小心，你……你……背……背后！", "夏侯晶", "1", "0", "-3", "2" },
						/*旁白*/
						{ "此时巨熊瞬间醒来……", null, "-1", null, null, null }, });

		/* 定位场景的位移 */
		this.resetView(24, -699);
		/* 徐翎 */
		this.placeWithFrame(1, 99, 807, 4);
		/* 曹操，夏侯晶 */
		this.placeWithFrame(3, 130, 788, 4);
		this.placeWithFrame(2, 70, 788, 4);

		this.setSpriteVisible(0, true);
	}

	private void runStageFour(final Graphics graphics) {
		switch (this.stateIndex) {
		case 0:
			this.drawDialog(graphics);
			if (this.pageIndex == 12) {
				this.stateIndex = 1;
			}
			break;
		case 1:
			/* 移动1号子图直到目标位置 */
			if (this.moveDownPart(1, 837)) {
				this.stateIndex = 2;
			}
			break;
		case 2:
			this.drawDialog(graphics);
			if (this.pageIndex == 15) {
				this.setPartFrame(1, 5);

				this.stateIndex = 3;
			}
			break;
		case 3:
			this.drawDialog(graphics);
			if (this.pageIndex == 17) {
				this.stateIndex = 4;
			}
			break;
		case 4:
			if (GfxUtil.fadeIn(graphics)) {
				if (this.drawDialog(graphics)) {
					game.inputPending = true;
					game.reloadRequested = true;
				}
			}
			break;
		default:
			break;
		}
	}


    // Sets up the first scene of this chapter: portraits, dialogue lines, view, actor positions and music tracks.
    private void initStage1() {
        loadHeads(new String[] { "1", "2", "3" }, new int[][] {{0x4c, 0x78, 0xffffffd1, 0x31, 0x1d, 0x31, 0x2f, 0x2e, 2}, {0x57, 0x78, 0xffffffc7, 0x30, 0x1e, 0x30, 0x2f, 0x2e, 2}, {0x40, 0x70, 0xffffffd2, 0x25, 0x12, 0x25, 0x2d, 0x2e, 2}});
        String s = "\u4e0e\u6b64\u540c\u65f6\uff0c\u5f90\u7fce\u7b49\u4eba\u8d76\u5230\u4e86\u6c49\u6c34\u519b\u8425\u3002";
        String as[][] = new String[20][];
        as[0] = new String[] {
            s, null, "-1", null, null, null
        };
        as[1] = new String[] {
            "\u5b9b\u57ce\u4e2d\u654c\u4eba\u6570\u91cf\u4f17\u591a\uff0c\u800c\u4e14\u6709\u5c71\u6c34\u7684\u5730\u5229\uff0c\u5f88\u96be\u653b\u9677\u3002\u5b5f\u5fb7\u4f60\u6709\u4f55\u826f\u7b56\uff1f", "\u6731 \u5101", null, null, "100", "4"
        };
        as[2] = new String[] {
            "\u654c\u4eba\u4e3b\u529b\u90fd\u9760\u8fd1\u6def\u6c34\u8fd9\u8fb9\uff0c\u5982\u679c\u80fd\u7ffb\u8fc7\u5c71\u4ece\u80cc\u540e\u653b\u51fb\uff0c\u7b49\u4e3b\u529b\u56de\u63f4\u6df7\u4e71\u4e4b\u65f6\u518d\u8fc7\u6cb3\u5939\u51fb\uff0c\u4e00\u5b9a\u80fd\u4e00\u4e3e\u51fb\u7834\u654c\u4eba\u3002", "\u66f9 \u64cd", "2", "4", "-2", "0"
        };
        as[3] = new String[] {
            "\u4f46\u662f\u4f60\u8981\u5982\u4f55\u624d\u80fd\u8d8a\u8fc7\u9ad8\u5c71\u5462\uff1f", "\u6731 \u5101", null, null, "100", "4"
        };
        as[4] = new String[] {
            "\u5728\u4e0b\u5e74\u5c11\u65f6\u66fe\u548c\u670b\u53cb\u6e38\u5386\u8fc7\u5b9b\u57ce\u5468\u5c71\uff0c\u77e5\u9053\u6709\u4e00\u4e2a\u6d1e\u7a74\u79d8\u9053\u53ef\u76f4\u901a\u5b9b\u57ce\u5916\u3002", "\u66f9 \u64cd", "2", "-1", "-2", "6"
        };
        as[5] = new String[] {
            "\u771f\u7684\uff1f\u90a3\u4f60\u7acb\u523b\u5e26\u4eba\u4ece\u79d8\u9053\u8fdb\u653b\u654c\u4eba\uff0c\u653e\u706b\u4e3a\u53f7\uff0c\u6211\u4e00\u89c1\u654c\u4eba\u5175\u52a8\u5c31\u7acb\u523b\u6e21\u6cb3\u653b\u51fb\u3002\u6211\u8fd9\u91cc\u6709\u51e0\u672c\u4e66\u7c4d\uff0c\u5e0c\u671b\u80fd\u7ed9\u4f60\u4eec\u4e00\u4e9b\u52a9\u529b\uff01", "\u6731 \u5101", null, null, "100", "0"
        };
        as[6] = new String[] {
            "\u63d0\u793a\uff1a\u83b7\u5f97\u300a\u5de8\u6bd2\u5b9d\u5178\u300b\u3001\u300a\u706d\u4e16\u79d8\u7c4d\u300b\u3001\u300a\u795e\u533b\u5b9d\u5178\u300b\u3002", null, "-1", null, null, null
        };
        as[7] = new String[] {
            "\u9075\u547d\u3002", "\u66f9 \u64cd", "2", "-1", "-2", "6"
        };
        as[8] = new String[] {
            "\u8fd9\u2026\u2026\u96be\u9053\u53c8\u8981\u6df1\u5165\u654c\u540e\uff1f", "\u5f90 \u7fce", "0", "7", "-1", "4"
        };
        as[9] = new String[] {
            "\u53ef\u2026\u2026\u53ef\u6076\uff01\u96be\u9053\u4f60\u6015\u4e86\uff1f", "\u590f\u4faf\u6676", "1", "0", "-3", "2"
        };
        as[10] = new String[] {
            "\u8c01\u6015\u4e86\uff0c\u770b\u628a\u4f60\u5413\u7684\u3002", "\u5f90 \u7fce", "0", "4", "-1", "0"
        };
        as[11] = new String[] {
            "\u653e\u5fc3\u5427\uff0c\u8fd9\u6b21\u5947\u88ad\u4e0d\u6bd4\u4e4b\u524d\uff0c\u6211\u4eec\u8fdb\u53ef\u653b\u57ce\u9000\u53ef\u5b88\u6d1e\uff0c\u518d\u591a\u4eba\u4e5f\u4e0d\u6015\u3002", "\u66f9 \u64cd", "2", "-1", "-2", "6"
        };
        as[12] = new String[] {
            "\u662f\u5417\uff1f\u6211\u770b\u4f60\u80f8\u6709\u6210\u7af9\u7684\u6837\u5b50\u5c31\u4e0d\u653e\u5fc3\u3002", "\u5f90 \u7fce", "0", "2", "-1", "5"
        };
        as[13] = new String[] {
            "\u6211\u6709\u8fd9\u4e48\u4e0d\u53ef\u9760\uff1f", "\u66f9 \u64cd", "2", "1", "-2", "1"
        };
        as[14] = new String[] {
            "\u96be\u9053\u4e0d\u662f\uff1f\u6bcf\u6b21\u5e26\u4eba\u53bb\u548c\u8881\u7ecd\u4ed6\u4eec\u6253\u67b6\u4f60\u90fd\u4fe1\u5fc3\u6ee1\u6ee1\u7684\uff0c\u8f93\u4e86\u9003\u5f97\u6bd4\u8c01\u90fd\u5feb\u3002", "\u5f90 \u7fce", "0", "2", "-1", "5"
        };
        as[15] = new String[] {
            "\u90a3\u662f\u513f\u620f\uff0c\u5c82\u80fd\u548c\u8fd9\u4e24\u519b\u5f81\u6218\u6df7\u4e3a\u4e00\u8c08\u2026\u2026", "\u66f9 \u64cd", "2", "-1", "-2", "6"
        };
        as[16] = new String[] {
            "\u7f62\u4e86\uff0c\u519b\u4ee4\u4e00\u4e0b\u518d\u4e5f\u752d\u60f3\u53cd\u6094\uff0c\u4f60\u5148\u5e26\u8def\u5427\u3002", "\u5f90 \u7fce", "0", "-1", "-1", "6"
        };
        as[17] = new String[] {
            "\u4ece\u8fd9\u91cc\u5411\u4e0a\u540e\u5f80\u5de6\u7684\u5c71\u540e\u65b9\uff0c\u6811\u6797\u4e2d\u95f4\u6709\u4e00\u7247\u7a7a\u5730\u7684\u5730\u65b9\u5c31\u662f\u5c71\u6d1e\u5165\u53e3\u3002", "\u66f9 \u64cd", "2", "-1", "-2", "6"
        };
        as[18] = new String[] {
            "\u90a3\u4e48\u6211\u4eec\u5feb\u53bb\u627e\u5427\u3002", "\u5f90 \u7fce", "0", "-1", "-1", "6"
        };
        as[19] = new String[] {
            "\u63d0\u793a\uff1a\u901a\u8fc7\u5d69\u5c71\u79d8\u6d1e\uff0c\u53bb\u5b9b\u57ce\u3002", null, "-1", null, null, null
        };
        setDialog(as);
        resetView(-525, -700);
        placeWithFrame(1, 655, 866, 5);
        placeWithFrame(3, 713, 867, 5);
        placeWithFrame(2, 684, 853, 5);
        for (int i = 0; i < 4; i++) {
            setSpriteVisible(i, true);
        }

        ItemRecords.addRecord(0, 6);
        ItemRecords.addRecord(1, 20);
        ItemRecords.addRecord(2, 13);
        game.clearBackground = true;
    }

    private void updateStage1(Graphics graphics) {
        switch (stateIndex) {
            case 0:
                drawDialog(graphics);
                if (pageIndex == 1) {
                    game.clearBackground = false;
                    stateIndex = -1;
                    GfxUtil.fadeLevel = 31;
                }
                break;
            case -1:
                if (GfxUtil.fadeOut(graphics)) {
                    stateIndex = -2;
                }
                break;
            case -2:
                drawDialog(graphics);
                if (pageIndex == 11) {
                    stateIndex = 1;
                }
                break;
            case 1:
                drawDialog(graphics);
                if (pageIndex == 19) {
                    stateIndex = 2;
                }
                break;
            case 2:
                if (GfxUtil.fadeIn(graphics) && drawDialog(graphics)) {
                    game.inputPending = true;
                }
                break;
        }
    }

    // Sets up the second scene: portraits, dialogue lines, view and actor positions.
    private void initStage2() {
        loadHeads(new String[] { "1", "3" }, new int[][]{{0x4c, 0x78, 0xffffffd1, 0x31, 0x1d, 0x31, 0x2f, 0x2e, 2}, {0x40, 0x70, 0xffffffd2, 0x25, 0x12, 0x25, 0x2d, 0x2e, 2}});
        String as[][] = new String[3][];
        as[0] = new String[] {
            "\u547c\u2026\u2026\u8fd9\u6b21\u53ef\u771f\u6298\u817e\u4eba\u2026\u2026", "\u5f90 \u7fce", "0", "2", "-1", "5"
        };
        as[1] = new String[] {
            "\u540e\u8def\u5e94\u8be5\u5df2\u7ecf\u5b89\u5168\u4e86\uff0c\u6211\u4eec\u7ee7\u7eed\u53bb\u9a9a\u6270\u5b9b\u57ce\u3002", "\u66f9 \u64cd", "1", "4", "-2", "0"
        };
        as[2] = new String[] {
            "\u63d0\u793a\uff1a\u51fa\u5d69\u5c71\u79d8\u6d1e\u8d76\u53bb\u5b9b\u57ce\u7ee7\u7eed\u9a9a\u6270\u3002", null, "-1", null, null, null
        };
        setDialog(as);
        resetView(-447, -273);
        placeWithFrame(1, 607, 408, 5);
        placeWithFrame(2, 634, 428, 5);
        placeWithFrame(3, 579, 428, 5);
    }

    private void updateStage2(Graphics graphics) {
        switch (stateIndex) {
            case 0:
                drawDialog(graphics);
                if (pageIndex == 2) {
                    stateIndex = 1;
                }
                break;
            case 1:
                if (GfxUtil.fadeIn(graphics) && drawDialog(graphics)) {
                    game.inputPending = true;
                }
                break;
        }
    }

    // Sets up the third scene: portraits, dialogue lines, view, actor positions and the cursor.
    private void initStage3() {
        loadHeads(new String[] { "1", "3", "2"}, new int[][]{{0x4c, 0x78, 0xffffffd1, 0x31, 0x1d, 0x31, 0x2f, 0x2e, 2}, {0x40, 0x70, 0xffffffd2, 0x25, 0x12, 0x25, 0x2d, 0x2e, 2}, {0x57, 0x78, 0xffffffc7, 0x30, 0x1e, 0x30, 0x2f, 0x2e, 2}});
        String as[][] = new String[10][];
        as[0] = new String[] {
            "\u770b\u6837\u5b50\u662f\u654c\u4eba\u9996\u9886\u4e86\uff0c\u600e\u4e48\u5c31\u4e00\u4e2a\uff1f", "\u5f90 \u7fce", "0", "4", "-1", "0"
        };
        as[1] = new String[] {
            "\u6211\u4e43\u9ec4\u5dfe\u519b\u526f\u5e05\u5f6d\u8131\uff01\u60f3\u4e0d\u5230\u7adf\u88ab\u4f60\u4eec\u53d1\u73b0\u8fd9\u6761\u8def\u5f84\u5077\u88ad\u5b9b\u57ce\uff0c\u4e0d\u8fc7\u4f60\u4eec\u4eca\u65e5\u5fc5\u5c06\u6b7b\u5728\u6211\u7684\u624b\u91cc\uff01", "\u5f6d \u8131", null, null, "0", "1"
        };
        as[2] = new String[] {
            "\u53e3\u6c14\u597d\u5927\uff0c\u901a\u5e38\u8fd9\u6837\u7684\u4eba\u4e0b\u4e00\u79d2\u5c31\u88ab\u83dc\u6241\u3002", "\u5f90 \u7fce", "0", "4", "-1", "0"
        };
        as[3] = new String[] {
            "\u8c8c\u4f3c\u53e3\u6c14\u6700\u5927\u7684\u5c31\u662f\u4f60\u5427\u2026\u2026", "\u590f\u4faf\u6676", "2", "2", "-3", "5"
        };
        as[4] = new String[] {
            "\u5f53\u7136\uff0c\u6211\u4f8b\u5916\u2026\u2026", "\u5f90 \u7fce", "0", "2", "-1", "5"
        };
        as[5] = new String[] {
            "\u54fc\uff0c\u5c0f\u513f\u901e\u53e3\u820c\u4e4b\u5229\u4e5f\u53ea\u80fd\u5230\u6b64\u4e3a\u6b62\u4e86\uff01\u4e0a\u5427\uff01", "\u5f6d \u8131", null, null, "0", "6"
        };
        as[6] = new String[] {
            "\u55f7\uff01", "\u5de8 \u718a", null, null, "1", "2"
        };
        as[7] = new String[] {
            "\u600e\u4e48\u4f1a\u8fd9\u6837\uff1f\uff01", "\u590f\u4faf\u6676", "2", "0", "-3", "2"
        };
        as[8] = new String[] {
            "\u8fd9\u3001\u8fd9\u4e0b\u7cdf\u4e86\u2026\u2026", "\u5f90 \u7fce", "0", "2", "-1", "5"
        };
        as[9] = new String[] {
            "\u5df2\u7ecf\u65e0\u8def\u53ef\u9000\uff0c\u62fc\u4e86\uff01", "\u66f9 \u64cd", "1", "1", "-2", "1"
        };
        setDialog(as);
        resetView(-450, -270);
        placeWithFrame(1, 607, 408, 5);
        placeWithFrame(2, 634, 428, 5);
        placeWithFrame(3, 579, 428, 5);
        setSpriteVisible(0, true);
        setSpriteVisible(0, true);
        createCursor();
    }

    private void updateStage3(Graphics graphics) {
        switch (stateIndex) {
            case 0:
                drawDialog(graphics);
                if (pageIndex == 6) {
                    stateIndex = -1;
                }
                break;
            case -1:
                if (updateCursor(2)) {
                    stateIndex = -2;
                }
                break;
            case -2:
                if (updateCursor(1)) {
                    stateIndex = 1;
                }
                break;
            case 1:
                if (drawDialog(graphics)) {
                    game.inputPending = true;
                    game.reloadRequested = true;
                }
                break;
        }
    }

    // Sets up the fourth scene: portraits, dialogue lines, view and actor positions.
    private void initStage4() {
        loadHeads(new String[] { "1", "3" }, new int[][]{{0x4c, 0x78, 0xffffffd1, 0x31, 0x1d, 0x31, 0x2f, 0x2e, 2}, {0x40, 0x70, 0xffffffd2, 0x25, 0x12, 0x25, 0x2d, 0x2e, 2}});
        String as[][] = new String[7][];
        String s = "\u5f90\u7fce\u4e09\u4eba\u8fc5\u731b\u7684\u653b\u51fb\uff0c\u53e6\u5b9b\u57ce\u5b88\u519b\u7684\u9632\u5fa1\u77ac\u95f4\u74e6\u89e3\u3002";
        as[0] = new String[] {
            s, null, "-1", null, null, null
        };
        as[1] = new String[] {
            "\u62a5\u544a\uff0c\u4e0d\u597d\u4e86\uff01\u540e\u65b9\u5c71\u6d1e\u51fa\u73b0\u654c\u4eba\u548c\u4e00\u7fa4\u731b\u517d\uff0c\u597d\u591a\u5144\u5f1f\u90fd\u53d7\u4f24\u4e86\uff01", "\u58eb \u5175", null, null, "0", "2"
        };
        as[2] = new String[] {
            "\u4ec0\u4e48\uff1f\uff01", "\u5f90 \u7fce", "0", "0", "-1", "2"
        };
        as[3] = new String[] {
            "\u96be\u9053\u654c\u4eba\u77e5\u9053\u8fd9\u6761\u9053\u8def\u2026\u2026\u7cdf\u4e86\uff0c\u82e5\u540e\u8def\u88ab\u622a\u65ad\uff0c\u5bf9\u6211\u4eec\u519b\u5fc3\u5f71\u54cd\u5f88\u5927\u3002", "\u66f9 \u64cd", "1", "7", "-2", "4"
        };
        as[4] = new String[] {
            "\u5f53\u52a1\u4e4b\u6025\uff0c\u5fc5\u987b\u6740\u56de\u6d1e\u7a74\u6253\u901a\u540e\u8def\u624d\u884c\u3002", "\u5f90 \u7fce", "0", "-1", "-1", "6"
        };
        as[5] = new String[] {
            "\u55ef\uff0c\u6211\u4eec\u53bb\u4e00\u8d9f\u3002", "\u66f9 \u64cd", "1", "-1", "-2", "6"
        };
        as[6] = new String[] {
            "\u63d0\u793a\uff1a\u8fd4\u56de\u5d69\u5c71\u79d8\u6d1e\uff0c\u9632\u6b62\u654c\u4eba\u5207\u65ad\u6211\u519b\u540e\u8def\u3002", null, "-1", null, null, null
        };
        setDialog(as);
        resetView(-36, -39);
        placeWithFrame(1, 191, 199, 5);
        placeWithFrame(2, 168, 213, 5);
        placeWithFrame(3, 214, 213, 5);
        setSpriteVisible(0, true);
        game.clearBackground = true;
    }

    private void updateStage4(Graphics graphics) {
        switch (stateIndex) {
            case 0:
                drawDialog(graphics);
                if (pageIndex == 1) {
                    stateIndex = -1;
                    game.clearBackground = false;
                    GfxUtil.fadeLevel = 31;
                }
                break;
            case -1:
                if (GfxUtil.fadeOut(graphics)) {
                    stateIndex = 1;
                }
                break;
            case 1:
                if (moveLeft(0, 192)) {
                    placeSprite(0, 192, 156, 4);
                    stateIndex = 2;
                }
                break;
            case 2:
                drawDialog(graphics);
                if (pageIndex == 6) {
                    stateIndex = 3;
                }
                break;
            case 3:
                if (GfxUtil.fadeIn(graphics) && drawDialog(graphics)) {
                    game.inputPending = true;
                }
                break;
        }
    }

    // Sets up the fifth scene: portraits, dialogue lines, view, actor positions and six visible sprites.
    private void initStage5() {
        loadHeads(new String[] { "1", "3" }, new int[][]{{0x4c, 0x78, 0xffffffd1, 0x31, 0x1d, 0x31, 0x2f, 0x2e, 2}, {0x40, 0x70, 0xffffffd2, 0x25, 0x12, 0x25, 0x2d, 0x2e, 2}});
        String as[][] = new String[4][];
        as[0] = new String[] {
            "\u6c49\u519b\uff01\u654c\u4eba\u600e\u4e48\u4f1a\u5728\u8fd9\u91cc\u51fa\u73b0\uff1f", "\u9ec4\u5dfe\u519b", null, null, "0", "2"
        };
        as[1] = new String[] {
            "\u73b0\u5728\u6211\u4eec\u53ea\u9700\u8981\u5728\u8fd9\u91cc\u6270\u4e71\u654c\u4eba\u540e\u65b9\u7b49\u5f85\u6731\u5101\u5c06\u519b\u6e21\u8fc7\u6def\u6c34\u5c31\u53ef\u4ee5\u3002", "\u66f9 \u64cd", "1", "-1", "-2", "6"
        };
        as[2] = new String[] {
            "\u5feb\u6765\u4eba\u9632\u5fa1\u554a\uff01\u6211\u53bb\u5411\u5f20\u66fc\u6210\u5c06\u519b\u901a\u62a5\uff01", "\u9ec4\u5dfe\u519b", null, null, "0", "5"
        };
        as[3] = new String[] {
            "\u8fd8\u901a\u62a5\uff1f\u770b\u8001\u5b50\u600e\u4e48\u6536\u62fe\u4f60\uff01", "\u5f90 \u7fce", "0", "1", "-1", "1"
        };
        setDialog(as);
        resetView(-36, -39);
        placeWithFrame(1, 191, 199, 5);
        placeWithFrame(2, 168, 213, 5);
        placeWithFrame(3, 214, 213, 5);
        for (int i = 0; i < 6; i++) {
            setSpriteVisible(i, true);
        }
    }

    private void updateStage5(Graphics graphics) {
        switch (stateIndex) {
            case 0:
                if (drawDialog(graphics)) {
                    game.inputPending = true;
                    game.reloadRequested = true;
                }
                break;
        }
    }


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
        game.actorLayer.npcs[3].sprite.visible = false;
        game.actorLayer.npcs[4].sprite.visible = false;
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
                if (GfxUtil.fadeIn(g)) {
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
                if (GfxUtil.fadeOut(g)) {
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
                if (GfxUtil.fadeIn(g)) {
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
                if (GfxUtil.fadeOut(g)) {
                    drawDialog(g);
                    if (pageIndex == 42) {
                        stateIndex = 6;
                        return;
                    }
                }
                break;

            case 6:
                if (GfxUtil.fadeIn(g)) {
                    resetView(-525, -540);
                    for (i = 0; i < 7; )
                        setSpriteVisible(i++, false);

                    stateIndex = 7;
                    return;
                }
                break;

            case 7:
                if (GfxUtil.fadeOut(g)) {
                    stateIndex = 8;
                    return;
                }
                break;

            case 8:
                if (drawDialog(g))
                    game.queuePointerEvent(28, 1);
                break;

            default:
                break;
        }
    }

/**
 * StoryScene — scripted story scenes: each scene sets up portraits, dialogue
 * and character positions, then steps through dialogue, fades and movement.
 */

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
        game.clearBackground = true;
    }

    private void runStageOne2(Graphics g) {
        switch (stateIndex) {
            case -1:
                if (GfxUtil.fadeOut(g))
                    stateIndex = 1;
                break;
            case 0:
                drawDialog(g);
                if (pageIndex == 1) {
                    stateIndex = -1;
                    GfxUtil.fadeLevel = 31;
                    game.clearBackground = false;
                }
                break;
            case 1:
                drawDialog(g);
                if (pageIndex == 9) {
                    setPartFrame(1, 7);
                    stateIndex = 3;
                }
                break;
            case 3:
                drawDialog(g);
                if (pageIndex == 10) {
                    setPartFrame(3, 6);
                    stateIndex = 4;
                }
                break;
            case 4:
                drawDialog(g);
                if (pageIndex == 13) {
                    setPartFrame(1, 4);
                    setPartFrame(3, 4);
                    stateIndex = 5;
                }
                break;
            case 5:
                drawDialog(g);
                if (pageIndex == 14) {
                    stateIndex = 6;
                }
                break;
            case 6:
                if (GfxUtil.fadeIn(g)) {
                    if (drawDialog(g)) {
                        game.inputPending = true;
                    }
                }
                break;
        }
    }

    private void initStageTwo2() {
        game.game.followerGroup.setMember(1, 0);
        game.game.followerGroup.setMember(2, 1);
        game.game.followerGroup.setMember(3, 2);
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
        switch (stateIndex) {
            case 0:
                if (moveLeft(1, 711)) {
                    placeSprite(1, 711, 201, 5);
                    stateIndex = 11;
                }
                break;
            case 1:
                drawDialog(g);
                if (pageIndex == 9) {
                    stateIndex = 2;
                }
                break;
            case 2:
                if (GfxUtil.fadeIn(g)) {
                    resetView(-519, -75);
                    for (int i = 1; i < 15; i++) {
                        setSpriteVisible(i, false);
                    }
                    stateIndex = 3;
                }
                break;
            case 3:
                g.setColor(0);
                g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
                drawDialog(g);
                if (pageIndex == 10) {
                    stateIndex = -4;
                }
                break;
            case -4:
                if (GfxUtil.fadeOut(g)) {
                    setPartVisible(2, true);
                    for (int i = 15; i < 23; i++) {
                        setSpriteVisible(i, true);
                    }
                    stateIndex = 5;
                }
                break;
            case 5:
                moveUp(16, 258); moveUp(17, 234); moveUp(18, 258); moveUp(19, 276);
                moveUpPart(2, 222); moveUp(20, 234); moveUp(21, 258);
                if (moveUp(22, 276)) {
                    stateIndex = 6;
                }
                break;
            case 6:
                if (drawDialog(g)) {
                    game.inputPending = true;
                    game.reloadRequested = true;
                }
                break;
            case 11:
                drawDialog(g);
                if (pageIndex == 6) {
                    stateIndex = 1;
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
        switch (stateIndex) {
            case 0:
                drawDialog(g);
                if (pageIndex == 1)
                    stateIndex = 1;
                break;
            case 1:
                if (GfxUtil.fadeIn(g)) {
                    resetView(-630, -720);
                    placeWithFrame(1, 776, 881, 7);
                    if (pageIndex == 2) {
                        for (int i = 0; i < 4; i++)
                            game.dialogLayer.setVisible(i, false);
                        stateIndex = 2;
                    } else {
                        drawDialog(g);
                    }
                }
                break;
            case 2:
                if (GfxUtil.fadeOut(g)) {
                    stateIndex = 3;
                }
                break;
            case 3:
                drawDialog(g);
                if (pageIndex == 4) {
                    stateIndex = 4;
                }
                break;
            case 4:
                if (GfxUtil.fadeIn(g)) {
                    if (drawDialog(g)) {
                        game.inputPending = true;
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
        switch (stateIndex) {
            case 0:
                if (drawDialog(g)) {
                    game.inputPending = true;
                    game.reloadRequested = true;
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
        switch (stateIndex) {
            case 0:
                if (moveUpPart(1, 396))
                    stateIndex = 1;
                break;
            case 1:
                if (drawDialog(g)) {
                    game.queuePointerEvent(6, 1);
                }
                break;
        }
    }

// Scripted story scenes: each loader sets up a scene's actors, dialogue and camera, and the matching
// update method steps through the scene's states once per frame.

    private void loadOpeningScript2() {
        loadHeads(new String[] { "3" }, new int[][] { new int[] { 64, 112, -46, 37, 18, 37, 45, 46, 2 } });
        final String[][] dialogArgs = new String[][] { { "\u603b\u7b97\u51fb\u8d25\u8fd9\u6279\u654c\u4eba\u4e86\u3002", "\u66f9 \u64cd", "0", "4", "-1", "0" },
                new String[] { "\u7980\u62a5\u5c06\u519b\uff0c\u654c\u4eba\u5927\u8425\u4f20\u6765\u4e86\u9635\u9635\u53ae\u6740\u4e4b\u58f0\uff01", "\u58eb \u5175", null, null,
                        "8", "6" },
                new String[] { "\u4ec0\u4e48\uff1f", "\u66f9 \u64cd", "0", "0", "-1", "2" },
                new String[] { "\u66f9\u64cd\u8f6c\u8eab\u9762\u5bf9\u58eb\u5175\uff0c\u6c89\u601d\u4e00\u9635\u540e\u3002",
                        null, "-1", null, null, null },
                new String[] { "\u96be\u9053\u662f\u5c0f\u7fce\u4ed6\u4eec\u2026\u2026", "\u66f9 \u64cd", "0", "7", "-1", "4" },
                new String[] { "\u66f9\u90fd\u5c09\uff0c\u6211\u4eec\u8be5\u600e\u4e48\u529e\uff1f", "\u6c49\u519b\u5c06\u9886", null, null, "0",
                        "4" },
                new String[] { "\u654c\u4eba\u8fd9\u4f1a\u4e00\u5b9a\u6b63\u5728\u6df7\u4e71\u4e4b\u4e2d\uff0c\u4f60\u4eec\u7acb\u523b\u968f\u6211\u6740\u56de\u53bb\uff0c\u6551\u56de\u5931\u9677\u7684\u5f1f\u5144\u3002",
                        "\u66f9 \u64cd", "0", "-1", "-1", "6" },
                new String[] { "\u662f\uff0c\u5230\u8fd9\u4e2a\u65f6\u5019\u5927\u4f19\u513f\u518d\u4e0d\u5356\u547d\u53ef\u5bf9\u4e0d\u8d77\u81ea\u5df1\u4e86\u3002", "\u6c49\u519b\u5c06\u9886",
                        null, null, "0", "6" },
                new String[] { "\u63d0\u793a\uff1a\u6740\u56de\u9ec4\u5dfe\u519b\u5927\u8425\uff0c\u6551\u56de\u5f90\u7fce\u7b49\u4eba\u3002",
                        null, "-1", null, null, null } };
        setDialog(dialogArgs);
        resetView(-141, -93);
        placeWithFrame(1, 324, 240, 5);
    }

    private void updateOpening(final Graphics g) {
        switch (stateIndex) {
        case 0: {
            drawDialog(g);
            if (pageIndex == 3) {
                setPartFrame(1, 4);
                this.stateIndex = 1;
                return;
            }
            break;
        }
        case 1: {
            drawDialog(g);
            if (pageIndex == 6) {
                setPartFrame(1, 5);
                this.stateIndex = 2;
                return;
            }
            break;
        }
        case 2: {
            drawDialog(g);
            if (pageIndex == 8) {
                this.stateIndex = 3;
                return;
            }
            break;
        }
        case 3: {
            if (GfxUtil.fadeIn(g) && drawDialog(g)) {
                game.inputPending = true;
            }
            break;
        }
        }
    }

    private void loadBattleScript2() {
        loadHeads(new String[] { "3" }, new int[][] { new int[] { 64, 112, -46, 37, 18, 37, 45, 46, 2 } });
        final String[][] dialogArgs = new String[][] {
                { "\u8fd9\u2026\u2026\u8fd9\u662f\u600e\u4e48\u56de\u4e8b\uff1f\u4f60\u4eec\u600e\u4e48\u4e00\u70b9\u635f\u4f24\u90fd\u6ca1\u6709\uff1f", "\u66f9 \u64cd", "0", "0", "-1", "2" },
                new String[] { "\u8fd9\u2026\u2026\u8fd9\u4e2a\u2026\u2026\u6211\u4eec\u56e0\u7a81\u53d1\u75be\u75c5\uff0c\u4e0d\u80fd\u4e0a\u9635\u6240\u4ee5\u7559\u5728\u8fd9\u91cc\u9a7b\u624e\u2026\u2026", "\u6c49\u519b\u5c06\u9886", null, null, "0", "5" },
                new String[] { "\u75be\u75c5\uff1f\u54fc\uff0c\u7adf\u53d1\u7684\u8fd9\u4e48\u51d1\u5de7\uff1f", "\u66f9 \u64cd", "0", "7", "-1", "4" },
                new String[] { "\u662f\u3001\u662f\u2026\u2026\u5927\u4f19\u4eec\u4e00\u5fc3\u60f3\u4e3a\u671d\u5ef7\u4e0a\u9635\u6740\u654c\uff0c\u53ef\u60dc\u75be\u75c5\u6765\u7684\u51d1\u5de7\uff0c\u90fd\u4e3a\u5931\u53bb\u8fd9\u6b21\u7acb\u529f\u7684\u673a\u4f1a\u60cb\u60dc\u4e0d\u5df2\u3002", "\u6c49\u519b\u5c06\u9886", null, null, "0", "5" },
                new String[] { "\u662f\u5417\uff1f\u53ea\u6015\u4f60\u4eec\u754f\u654c\u602f\u9635\uff0c\u6545\u610f\u627e\u501f\u53e3\u6765\u7559\u5728\u540e\u65b9\u5427\uff1f", "\u66f9 \u64cd", "0", "7", "-1", "4" },
                new String[] { "\u5c0f\u7684\u4e0d\u6562\uff01\u5c0f\u7684\u5bf9\u5c06\u519b\u5fe0\u5fc3\u803f\u803f\uff0c\u5c82\u6562\u8fd9\u822c\u6b3a\u9a97\u5c06\u519b\u3002", "\u6c49\u519b\u5c06\u9886", null, null, "0", "5" },
                new String[] { "\u771f\u7684\u5417\uff1f", "\u66f9 \u64cd", "0", "7", "-1", "4" },
                new String[] { "\u662f\uff0c\u6211\u4eec\u4e00\u5411\u4ee5\u66f9\u90fd\u5c09\u9a6c\u9996\u662f\u77bb\uff0c\u7edd\u4e0d\u6562\u6709\u4efb\u4f55\u8fdd\u9006\uff01\u53e6\u5916\uff0c\u8fd9\u91cc\u6709\u4e24\u672c\u6211\u4eec\u521a\u624d\u5728\u8425\u4e2d\u641c\u5230\u7684\u6b66\u529f\u79d8\u7c4d\uff0c\u7279\u6b64\u732e\u7ed9\u5c06\u519b\uff01", "\u58eb \u5175", null, null, "3", "6" },
                new String[] { "\u63d0\u793a\uff1a\u83b7\u5f97\u300a\u731b\u6bd2\u6218\u7b56\u300b\uff0c\u300a\u7325\u7410\u79d8\u7c4d\u300b\u3002", null, "-1", null, null, null },
                new String[] { "\u90a3\u4e48\uff0c\u9ec4\u5dfe\u519b\u8ffd\u5175\u5c31\u5728\u540e\u9762\uff0c\u4f60\u4eec\u8ddf\u6211\u53bb\u628a\u4ed6\u4eec\u6253\u9000\u4e86\uff01", "\u66f9 \u64cd", "0", "4", "-1", "0" },
                new String[] { "\u4ec0\u4e48\uff1f\uff01", "\u6c49\u519b\u5c06\u9886", null, null, "0", "2" },
                new String[] { "\u62a5\uff0c\u8bf4\u66f9\u64cd\u66f9\u64cd\u5230\u4e86\uff0c\u90a3\u4e9b\u9ec4\u5dfe\u519b\u5df2\u7ecf\u903c\u8fd1\u8fd9\u91cc\u3002", "\u58eb \u5175", null, null, "8", "6" },
                new String[] { "\u5feb\u3001\u5feb\u88c5\u6b7b\uff0c\u8fd9\u4f1a\u9003\u4e5f\u4e0d\u6d4e\u4e8e\u4e8b\u4e86\uff01", "\u6c49\u519b\u5c06\u9886", null, null, "0", "2" },
                new String[] { "\u662f\uff01", "\u58eb \u5175", null, null, "8", "6" },
                new String[] { "\u5582\uff01\u4f60\u4eec\u521a\u624d\u8fd8\u2026\u2026", "\u66f9 \u64cd", "0", "0", "-1", "2" },
                new String[] { "\u9664\u66f9\u64cd\u5916\u6240\u6709\u4eba\u90fd\u5012\u4e0b\u88c5\u6b7b\u3002", null, "-1", null, null, null },
                new String[] { "\u8fd8\u6709\u4e00\u4e2a\u6d3b\u53e3\uff0c\u522b\u653e\u8fc7\u4ed6\uff01", "\u9ec4\u5dfe\u961f\u957f", null, null, "19", "6" },
                new String[] { "\u53ef\u6076\uff0c\u6765\u4e0d\u53ca\u88c5\u6b7b\u4e86\u2026\u2026", "\u66f9 \u64cd", "0", "1", "-1", "1" },
                new String[] { "\u4f60\u5df2\u7ecf\u65e0\u8def\u53ef\u8d70\uff0c\u7acb\u523b\u6295\u964d\uff0c\u7701\u5f97\u6211\u4eec\u8d39\u529b\u6c14\u6293\u4f60\u3002", "\u9ec4\u5dfe\u961f\u957f", null, null, "19", "0" },
                new String[] { "\u54fc\uff0c\u65e0\u8def\u53ef\u9003\u7684\u662f\u4f60\u4eec\uff01\u73b0\u5728\u91cc\u91cc\u5916\u5916\u90fd\u662f\u6211\u4eec\u8bbe\u4e0b\u7684\u57cb\u4f0f\uff0c\u8fd9\u4e9b\u5c38\u4f53\u90fd\u662f\u88c5\u6b7b\u7684\u58eb\u5175\uff01", "\u66f9 \u64cd", "0", "4", "-1", "0" },
                new String[] { "\u4ec0\u4e48\uff1f\uff01\u5feb\u6740\u6389\u8fd9\u4e9b\u5c38\u4f53\uff01", "\u9ec4\u5dfe\u961f\u957f", null, null, "19", "2" },
                new String[] { "\u90fd\u5c09\u5927\u4eba\uff01\u4f60\u600e\u4e48\u8fd9\u6837\u51fa\u5356\u6211\u4eec\uff01", "\u6c49\u519b\u5c06\u9886", null, null, "9", "5" },
                new String[] { "\u54fc\uff0c\u8981\u6b7b\u6b7b\u4e00\u8d77\uff0c\u60f3\u6d3b\u5c31\u7ed9\u6211\u62fc\u547d\uff01", "\u66f9 \u64cd", "0", "1", "-1", "1" },
                new String[] { "\u53ef\u6076\uff0c\u5927\u4f19\u90fd\u8d77\u6765\u6740\u554a\uff01", "\u6c49\u519b\u5c06\u9886", null, null, "9", "1" },
                new String[] { "\u7cdf\u3001\u7cdf\u4e86\uff0c\u5feb\u64a4\u9000\uff01", "\u9ec4\u5dfe\u961f\u957f", null, null, "19", "2" } };
        setDialog(dialogArgs);
        resetView(-141, -93);
        placeWithFrame(1, 396, 387, 5);
        ItemRecords.addRecord(1, 18);
        ItemRecords.addRecord(1, 19);
    }

    private void updateBattle2(final Graphics g) {
        switch (stateIndex) {
        case 0: {
            if (moveUpPart(1, 288)) {
                this.stateIndex = 1;
                return;
            }
            break;
        }
        case 1: {
            if (moveLeftPart(1, 324)) {
                this.stateIndex = 2;
                return;
            }
            break;
        }
        case 2: {
            if (moveUpPart(1, 240)) {
                this.stateIndex = 3;
                return;
            }
            break;
        }
        case 3: {
            drawDialog(g);
            if (pageIndex == 11) {
                setSpriteVisible(8, true);
                this.stateIndex = 4;
                return;
            }
            break;
        }
        case 4: {
            if (moveDown(8, 285)) {
                this.stateIndex = 5;
                return;
            }
            break;
        }
        case 5: {
            if (moveRight(8, 324)) {
                setPartFrame(1, 4);
                placeSprite(8, 324, 285, 5);
                this.stateIndex = 6;
                return;
            }
            break;
        }
        case 6: {
            drawDialog(g);
            if (pageIndex == 14) {
                setPartFrame(1, 5);
                this.stateIndex = 7;
                return;
            }
            break;
        }
        case 7: {
            drawDialog(g);
            if (pageIndex == 15) {
                this.stateIndex = 8;
                return;
            }
            break;
        }
        case 8: {
            if (GfxUtil.fadeIn(g)) {
                int i = 0;
                while (i < 9) {
                    setSpriteVisible(i, false);
                    ++i;
                }
                i = 9;
                while (i < 18) {
                    setSpriteVisible(i, true);
                    ++i;
                }
                this.stateIndex = 9;
                return;
            }
            break;
        }
        case 9: {
            if (GfxUtil.fadeOut(g)) {
                for (int i = 18; i < 21; ++i) {
                    setSpriteVisible(i, true);
                }
                this.stateIndex = 15;
                return;
            }
            break;
        }
        case 10: {
            moveRight(18, 393);
            moveRight(20, 393);
            if (moveRight(19, 372)) {
                setPartFrame(1, 7);
                this.stateIndex = 11;
                return;
            }
            break;
        }
        case 11: {
            drawDialog(g);
            if (pageIndex == 24) {
                this.stateIndex = 12;
                return;
            }
            break;
        }
        case 12: {
            if (GfxUtil.fadeIn(g)) {
                int i = 0;
                while (i < 9) {
                    setSpriteVisible(i, true);
                    ++i;
                }
                i = 9;
                while (i < 18) {
                    setSpriteVisible(i, false);
                    ++i;
                }
                this.stateIndex = 13;
                return;
            }
            break;
        }
        case 13: {
            if (GfxUtil.fadeOut(g)) {
                this.stateIndex = 14;
                return;
            }
            break;
        }
        case 14: {
            if (drawDialog(g)) {
                game.inputPending = true;
                game.reloadRequested = true;
                return;
            }
            break;
        }
        case 15: {
            drawDialog(g);
            if (pageIndex == 17) {
                this.stateIndex = 10;
                return;
            }
            break;
        }
        }
    }

    private void loadEscapeScript2() {
        loadHeads(new String[] { "3" }, new int[][] { new int[] { 64, 112, -46, 37, 18, 37, 45, 46, 2 } });
        final String[][] dialogArgs = new String[][] { { "\u518d\u4e0d\u5feb\u9003\u5c31\u60e8\u4e86\uff0c\u5c0f\u7fce\u4f60\u4eec\u81ea\u6c42\u591a\u798f\u5427\u2026\u2026", "\u66f9 \u64cd", "0", "2", "-1", "5" },
                new String[] { "\u63d0\u793a\uff1a\u9003\u79bb\u8fd9\u5371\u9669\u4e4b\u5730\u3002", null, "-1", null, null, null } };
        setDialog(dialogArgs);
        resetView(-504, -627);
        placeWithFrame(1, 654, 747, 4);
    }

    private void updateEscape(final Graphics g) {
        switch (stateIndex) {
        case 0: {
            drawDialog(g);
            if (pageIndex == 1) {
                this.stateIndex = 1;
                return;
            }
            break;
        }
        case 1: {
            if (GfxUtil.fadeIn(g) && drawDialog(g)) {
                game.inputPending = true;
                return;
            }
            break;
        }
        }
    }

    private void loadAmbushScript() {
        loadHeads(new String[] { "3" }, new int[][] { new int[] { 64, 112, -46, 37, 18, 37, 45, 46, 2 } });
        final String[][] dialogArgs = new String[][] {
                { "\u88ab\u654c\u4eba\u51b2\u6563\u540e\uff0c\u66f9\u64cd\u4e00\u4eba\u9003\u81f3\u9ec4\u5dfe\u519b\u524d\u54e8\u3002", null, "-1", null, null, null },
                new String[] { "\u547c\u547c\u2026\u2026\u9003\u5230\u8fd9\u91cc\uff0c\u654c\u4eba\u5e94\u8be5\u4e00\u65f6\u4e0d\u4f1a\u8ffd\u4e0a\u6765\u5427\uff1f", "\u66f9 \u64cd", "0", "7", "-1", "6" },
                new String[] { "\u522b\u653e\u8fc7\u4e00\u4e2a\u6c49\u519b\u5b98\u5175\uff01\u5927\u4f19\u513f\u57cb\u4f0f\u5728\u8fd9\u91cc\uff0c\u53ef\u4e0d\u80fd\u8ba9\u529f\u52b3\u767d\u767d\u6e9c\u8d70\uff01", "\u5f20 \u71d5", null, null, "0", "6" },
                new String[] { "\u5c06\u519b\uff0c\u524d\u65b9\u597d\u50cf\u6709\u4eba\uff1f", "\u9ec4\u5dfe\u519b", null, null, "1", "2" },
                new String[] { "\u4ec0\u4e48\uff1f\u662f\u54ea\u4e2a\u7adf\u9003\u7684\u8fd9\u4e48\u5feb\uff1f\u53eb\u51e0\u4e2a\u4eba\u53bb\u8ffd\uff01", "\u5f20 \u71d5", null, null, "0", "4" },
                new String[] { "\u662f\uff01", "\u9ec4\u5dfe\u519b", null, null, "4", "2" },
                new String[] { "\u9876\u4f60\u4e2b\u4e2a\u80ba\uff01\u90fd\u4e0d\u8ba9\u8001\u5b50\u4f11\u606f\u4e00\u4e0b\uff01", "\u66f9 \u64cd", "0", "1", "-1", "1" },
                new String[] { "NND\u2026\u2026", "\u66f9 \u64cd", "0", "1", "-1", "1" } };
        setDialog(dialogArgs);
        resetView(-474, -639);
        placeWithFrame(1, 753, 855, 6);
        int i = 0;
        while (i < 6) {
            setSpriteVisible(i, true);
            ++i;
        }
    }

    private void updateAmbush(final Graphics g) {
        switch (this.stateIndex) {
        case 0: {
            if (moveLeftPart(1, 654)) {
                this.stateIndex = 1;
                return;
            }
            break;
        }
        case 1: {
            if (moveUpPart(1, 747)) {
                this.stateIndex = 2;
                return;
            }
            break;
        }
        case 2: {
            if (++frameCounter > 9) {
                frameCounter = 0;
                setPartFrame(1, 6);
                this.stateIndex = 3;
                return;
            }
            break;
        }
        case 3: {
            if (++frameCounter > 9) {
                frameCounter = 0;
                setPartFrame(1, 4);
                this.stateIndex = 4;
                return;
            }
            break;
        }
        case 4: {
            drawDialog(g);
            if (pageIndex == 2) {
                this.stateIndex = 5;
                return;
            }
            break;
        }
        case 5: {
            if (scrollVertical(-720)) {
                this.stateIndex = 6;
                return;
            }
            break;
        }
        case 6: {
            if (scrollHorizontal(-720)) {
                this.stateIndex = 7;
                return;
            }
            break;
        }
        case 7: {
            drawDialog(g);
            if (pageIndex == 6) {
                this.stateIndex = 8;
                return;
            }
            break;
        }
        case 8: {
            if (moveTo(-498, -708)) {
                this.stateIndex = 9;
                int i = 0;
                while (i < 6) {
                    setSpriteVisible(i, false);
                    ++i;
                }
                return;
            }
            break;
        }
        case 9: {
            if (moveTo(-498, -642)) {
                this.stateIndex = 10;
                return;
            }
            break;
        }
        case 10: {
            drawDialog(g);
            if (pageIndex == 7) {
                int i = 6;
                while (i < 9) {
                    setSpriteVisible(i, true);
                    ++i;
                }
                this.stateIndex = 11;
                return;
            }
            break;
        }
        case 11: {
            moveRight(6, 675);
            moveRight(7, 654);
            if (moveRight(8, 633)) {
                this.stateIndex = 12;
                return;
            }
            break;
        }
        case 12: {
            moveDown(6, 792);
            moveDown(8, 792);
            if (moveDown(7, 780)) {
                this.stateIndex = 13;
                return;
            }
            break;
        }
        case 13: {
            if (drawDialog(g)) {
                game.inputPending = true;
                game.reloadRequested = true;
            }
            break;
        }
        }
    }
    private void setupScene1() {
        loadHeads(new String[] { "1" }, new int[][] { { 76, 120, -47, 49, 29, 49, 47, 46, 2 } });
        String[][] dialog = new String[5][];
        String[] line0 = new String[6];
        line0[0] = "\u547c\u54e7\u2026\u2026\u547c\u54e7\u2026\u2026\u770b\u6765\u6211\u6709\u70b9\u5c0f\u770b\u4f60\u4e86\u3002";
        line0[1] = "\u6ce2 \u624d";
        line0[4] = "0";
        line0[5] = "5";
        dialog[0] = line0;
        String[] line1 = new String[6];
        line1[0] = "\u8c01\u6015\u8c01\uff01\u6709\u79cd\u518d\u8ddf\u6211\u5355\u6311\uff01";
        line1[1] = "\u5f90 \u7fce";
        line1[2] = "0";
        line1[3] = "1";
        line1[4] = "-1";
        line1[5] = "1";
        dialog[1] = line1;
        String[] line2 = new String[6];
        line2[0] = "\u6e38\u620f\u5230\u6b64\u4e3a\u6b62\u4e86\uff0c\u5144\u5f1f\u4eec\u4e00\u8d77\u4e0a\uff01";
        line2[1] = "\u6ce2 \u624d";
        line2[4] = "0";
        line2[5] = "0";
        dialog[2] = line2;
        String[] line3 = new String[6];
        line3[0] = "\u662f\uff01";
        line3[1] = "\u9ec4\u5dfe\u519b";
        line3[4] = "13";
        line3[5] = "6";
        dialog[3] = line3;
        String[] line4 = new String[6];
        line4[0] = "\u8fd9\u4e0b\u5b8c\u4e86\u2026\u2026";
        line4[1] = "\u5f90 \u7fce";
        line4[2] = "0";
        line4[3] = "3";
        line4[4] = "-1";
        line4[5] = "3";
        dialog[4] = line4;
        setDialog(dialog);
        resetView(-513, -60);
        placeWithFrame(1, 657, 166, 5);
        placeWithFrame(2, 710, 166, 5);
    }

    private void paintScene1(Graphics graphics) {
        switch (stateIndex) {
            case 0: {
                if (!drawDialog(graphics)) return;
                game.queuePointerEvent(6, 1);
                return;
            }
        }
    }

    private void setupScene2() {
        loadHeads(new String[] { "1", "2" }, new int[][]{{76, 120, -47, 49, 29, 49, 47, 46, 2},
        { 87, 120, -57, 48, 30, 48, 47, 46, 2 }});
        String[][] dialog = new String[15][];
        String[] line0 = new String[6];
        line0[0] = "\u4f60\u4eec\u7adf\u7136\u9003\u8fc7\u4e86\u6211\u4eec\u5730\u6bef\u5f0f\u7684\u641c\u7d22\uff0c\u672c\u4e8b\u8fd8\u4e0d\u9519\uff0c\u6211\u6ce2\u624d\u4e0d\u6740\u65e0\u540d\u4e4b\u654c\uff0c\u901f\u901f\u62a5\u4e0a\u540d\u6765\uff01";
        line0[1] = "\u6ce2 \u624d";
        line0[4] = "0";
        line0[5] = "2";
        dialog[0] = line0;
        String[] line1 = new String[6];
        line1[0] = "\u773c\u770b\u5c31\u8981\u51b2\u51fa\u53bb\u4e86\u5374\u6740\u51fa\u4e2a\u7a0b\u54ac\u91d1\uff01";
        line1[1] = "\u5f90 \u7fce";
        line1[2] = "0";
        line1[3] = "1";
        line1[4] = "-1";
        line1[5] = "1";
        dialog[1] = line1;
        String[] line2 = new String[6];
        line2[0] = "\u7a0b\u54ac\u91d1\uff1f";
        line2[1] = "\u590f\u4faf\u6676";
        line2[2] = "1";
        line2[3] = "7";
        line2[4] = "-2";
        line2[5] = "4";
        dialog[2] = line2;
        String[] line3 = new String[6];
        line3[0] = "\u5c06\u519b\uff0c\u90a3\u662f\u5510\u671d\u7684\u4eba\u554a\uff0c\u6bd4\u73b0\u5728\u665a\u4e94\u767e\u5e74\u5462\u3002";
        line3[1] = "\u7fbd\u6797\u519b";
        line3[4] = "1";
        line3[5] = "5";
        dialog[3] = line3;
        String[] line4 = new String[6];
        line4[0] = "\u4f60\u61c2\uff0c\u4f60\u6bd4\u6211\u61c2\u884c\u5427\uff1f\u56de\u53bb\u5c31\u628a\u4f60\u820c\u5934\u5272\u4e86\uff01";
        line4[1] = "\u5f90 \u7fce";
        line4[2] = "0";
        line4[3] = "1";
        line4[4] = "-1";
        line4[5] = "1";
        dialog[4] = line4;
        String[] line5 = new String[6];
        line5[0] = "\u2026\u2026";
        line5[1] = "\u7fbd\u6797\u519b";
        line5[4] = "1";
        line5[5] = "6";
        dialog[5] = line5;
        String[] line6 = new String[6];
        line6[0] = "\u4f60\u4eec\u5df2\u7ecf\u8d70\u6295\u65e0\u8def\u5c45\u7136\u8fd8\u6562\u4e0d\u628a\u6211\u653e\u5728\u773c\u91cc\uff0c\u6765\u4eba\u7ed9\u6211\u628a\u4ed6\u4eec\u62ff\u4e0b\uff01";
        line6[1] = "\u6ce2 \u624d";
        line6[4] = "0";
        line6[5] = "1";
        dialog[6] = line6;
        String[] line7 = new String[6];
        line7[0] = "\u65e2\u7136\u5982\u6b64\uff0c\u53ea\u597d\u505a\u6700\u540e\u6253\u7b97\u4e86\u3002";
        line7[1] = "\u5f90 \u7fce";
        line7[2] = "0";
        line7[3] = "-1";
        line7[4] = "-1";
        line7[5] = "6";
        dialog[7] = line7;
        String[] line8 = new String[6];
        line8[0] = "\u83ab\u975e\u4f60\u8fd8\u6709\u8ba1\u7b56\uff1f";
        line8[1] = "\u590f\u4faf\u6676";
        line8[2] = "1";
        line8[3] = "7";
        line8[4] = "-2";
        line8[5] = "4";
        dialog[8] = line8;
        String[] line9 = new String[6];
        line9[0] = "\u6211\u6295\u964d\u884c\u4e0d\uff1f";
        line9[1] = "\u5f90 \u7fce";
        line9[2] = "0";
        line9[3] = "3";
        line9[4] = "-1";
        line9[5] = "3";
        dialog[9] = line9;
        String[] line10 = new String[6];
        line10[0] = "\u5012\uff01";
        line10[1] = "\u590f\u4faf\u6676";
        line10[2] = "1";
        line10[3] = "2";
        line10[4] = "-2";
        line10[5] = "5";
        dialog[10] = line10;
        String[] line11 = new String[6];
        line11[0] = "\u563f\u563f\uff0c\u6295\u964d\u53ef\u4ee5\uff0c\u4e0d\u8fc7\u4f60\u65c1\u8fb9\u90a3\u4e2a\u5982\u82b1\u4f3c\u7389\u7684\u5c0f\u599e\u53ef\u5f97\u8ba9\u6211\u4eec\u4e00\u8d77\u4eab\u7528\u554a\u3002";
        line11[1] = "\u6ce2 \u624d";
        line11[4] = "0";
        line11[5] = "0";
        dialog[11] = line11;
        String[] line12 = new String[6];
        line12[0] = "\u590f\u4faf\u6676\u88ab\u5413\u7684\u4fcf\u8138\u715e\u767d\u3002";
        line12[2] = "-1";
        dialog[12] = line12;
        String[] line13 = new String[6];
        line13[0] = "\u4f60\u2026\u2026\u6211\u5b81\u6b7b\u4e5f\u4e0d\u4f1a\u53d7\u8fb1\uff01";
        line13[1] = "\u590f\u4faf\u6676";
        line13[2] = "1";
        line13[3] = "0";
        line13[4] = "-2";
        line13[5] = "2";
        dialog[13] = line13;
        String[] line14 = new String[6];
        line14[0] = "\u5976\u5976\u7684\uff0c\u7adf\u7136\u6562\u6253\u6676\u59b9\u7684\u4e3b\u610f\uff0c\u53ea\u597d\u548c\u4f60\u62fc\u4e86\uff01\u770b\u62db\uff01";
        line14[1] = "\u5f90 \u7fce";
        line14[2] = "0";
        line14[3] = "1";
        line14[4] = "-1";
        line14[5] = "1";
        dialog[14] = line14;
        setDialog(dialog);
        resetView(-513, -60);
        placeWithFrame(1, 657, 166, 5);
        placeWithFrame(2, 710, 166, 5);
        for (int i = 0; i < 15; ++i) {
            this.game.dialogLayer.setVisible(i, true);
        }
    }

    private void paintScene2(Graphics graphics) {
        switch (this.stateIndex) {
            case 0: {
                if (!this.drawDialog(graphics)) return;
                game.inputPending = true;
                game.reloadRequested = true;
                return;
            }
        }
    }

    private void setupScene3() {
        this.loadHeads(new String[]{"1"}, new int[][]{{76, 120, -47, 49, 29, 49, 47, 46, 2}});
        String[][] dialog = new String[3][];
        String[] line0 = new String[6];
        line0[0] = "\u6253\u8d25\u9ec4\u5dfe\u519b\u540e\u2026\u2026";
        line0[2] = "-1";
        dialog[0] = line0;
        String[] line1 = new String[6];
        line1[0] = "\u5feb\u70b9\u79bb\u5f00\u8fd9\u91cc\u51b2\u51fa\u53bb\u5427\uff0c\u4e00\u4f1a\u518d\u6709\u654c\u4eba\u6765\u5c31\u9ebb\u70e6\u4e86\u3002";
        line1[1] = "\u5f90 \u7fce";
        line1[2] = "0";
        line1[3] = "-1";
        line1[4] = "-1";
        line1[5] = "6";
        dialog[1] = line1;
        String[] line2 = new String[6];
        line2[0] = "\u63d0\u793a\uff1a\u51b2\u56de\u9ec4\u5dfe\u519b\u8425\u3002";
        line2[2] = "-1";
        dialog[2] = line2;
        this.setDialog(dialog);
        this.resetView(-651, -636);
        this.placeWithFrame(1, 774, 743, 7);
        this.placeWithFrame(2, 808, 743, 6);
    }

    private void paintScene3(Graphics graphics) {
        switch (this.stateIndex) {
            case 0: {
                this.drawDialog(graphics);
                if (this.pageIndex != 2) {
                    return;
                }
                this.stateIndex = 1;
                return;
            }
            case 1: {
                if (!GfxUtil.fadeIn(graphics)) return;
                if (!this.drawDialog(graphics)) return;
                game.inputPending = true;
                return;
            }
        }
    }

    private void setupScene4() {
        this.loadHeads(new String[]{"1", "2"}, new int[][]{{76, 120, -47, 49, 29, 49, 47, 46, 2}, {87, 120, -57, 48, 30, 48, 47, 46, 2}});
        String[][] dialog = new String[14][];
        String[] line0 = new String[6];
        line0[0] = "\u521a\u8fdb\u5165\u8425\u5be8\uff0c\u5f90\u7fce\u548c\u590f\u4faf\u6676\u4e24\u4eba\u4fbf\u9047\u5230\u4e86\u4e00\u652f\u9ec4\u5dfe\u519b\u961f\u4f0d\u3002";
        line0[2] = "-1";
        dialog[0] = line0;
        String[] line1 = new String[6];
        line1[0] = "\u4f60\u4eec\u662f\u4ec0\u4e48\u4eba\uff01\u5728\u8fd9\u91cc\u9b3c\u9b3c\u795f\u795f\u7684\u778e\u8f6c\u60a0\uff01 ";
        line1[1] = "\u9ec4\u5dfe\u519b";
        line1[4] = "2";
        line1[5] = "4";
        dialog[1] = line1;
        String[] line2 = new String[6];
        line2[0] = "\u6211\u4eec\u2026\u2026\u6211\u4eec\u662f\u6ce2\u624d\u5c06\u519b\u4e34\u65f6\u4efb\u547d\u7684\u4fbf\u8863\u641c\u67e5\u961f\uff0c\u6211\u662f\u961f\u957f\uff0c\u5979\u662f\u526f\u961f\u957f\u3002";
        line2[1] = "\u5f90 \u7fce";
        line2[2] = "0";
        line2[3] = "-1";
        line2[4] = "-1";
        line2[5] = "6";
        dialog[2] = line2;
        String[] line3 = new String[6];
        line3[0] = "\u590f\u4faf\u6676\u51d1\u5230\u5f90\u7fce\u8033\u65c1\uff0c\u8bf4\u5230\u2026\u2026";
        line3[2] = "-1";
        dialog[3] = line3;
        String text4 = "\uff08\u4f60\u50bb\u554a\uff1f\u8fd9\u79cd\u8bdd\u8c01\u4f1a\u76f8\u4fe1\uff1f\uff09";
        dialog[4] = new String[]{text4, "\u590f\u4faf\u6676", "1", "2", "-2", "5"};
        String[] line5 = new String[6];
        line5[0] = "\u4f60\u5600\u5495\u4ec0\u4e48\u5462\uff1f\u6211\u600e\u4e48\u4ece\u6765\u6ca1\u89c1\u8fc7\u4f60\uff1f";
        line5[1] = "\u9ec4\u5dfe\u519b";
        line5[4] = "2";
        line5[5] = "4";
        dialog[5] = line5;
        String text6 = "\u6211\u53ef\u662f\u6ce2\u624d\u5c06\u519b\u4ed6\u5927\u59e8\u7684\u4e09\u54e5\u7684\u4e8c\u8868\u5f1f\u7684\u5927\u59e8\u5988\u7684\u4e09\u4f84\u5973\u7684\u4e08\u592b\u7684\u79c1\u751f\u5b50\uff0c\u65c1\u8fb9\u8fd9\u4e2a\u662f\u6211\u8868\u59b9\uff0c\u8fd9\u4e0b\u4f60\u6e05\u695a\u4e86\u5427\uff1f";
        dialog[6] = new String[]{text6, "\u5f90 \u7fce", "0", "4", "-1", "0"};
        String[] line7 = new String[6];
        line7[0] = "\u2026\u2026\u6709\u70b9\u6655\u3002";
        line7[1] = "\u9ec4\u5dfe\u519b";
        line7[4] = "2";
        line7[5] = "3";
        dialog[7] = line7;
        dialog[8] = new String[]{"\u6211\u4e5f\u662f\u2026\u2026", "\u590f\u4faf\u6676", "1", "2", "-2", "5"};
        dialog[9] = new String[]{"\u597d\u4e86\uff0c\u65e2\u7136\u90fd\u662f\u81ea\u5df1\u4eba\uff0c\u8fd9\u91cc\u7684\u641c\u7d22\u4efb\u52a1\u5c31\u4ea4\u7ed9\u6211\u4eec\u5144\u59b9\u4e8c\u4eba\u597d\u4e86\uff0c\u5f1f\u5144\u4eec\u8fd8\u662f\u56de\u53bb\u4f11\u606f\u4e00\u4e0b\u5427\uff01", "\u5f90 \u7fce", "0", "4", "-1", "0"};
        String[] line10 = new String[6];
        line10[0] = "\u5c06\u519b\uff0c\u5916\u9762\u7684\u654c\u4eba\u597d\u50cf\u90fd\u64a4\u8d70\u4e86\uff0c\u5feb\u9003\u5427\uff01";
        line10[1] = "\u7fbd\u6797\u519b";
        line10[4] = "5";
        line10[5] = "2";
        dialog[10] = line10;
        String[] line11 = new String[6];
        line11[0] = "\u6c49\u5175\uff01\u6765\u4eba\u554a\uff01";
        line11[1] = "\u9ec4\u5dfe\u519b";
        line11[4] = "2";
        line11[5] = "2";
        dialog[11] = line11;
        String text12 = "\u4f60\u5927\u7237\uff01\u8fd9\u65f6\u5019\u8fc7\u6765\u574f\u6211\u7684\u4e8b\u3002";
        dialog[12] = new String[]{text12, "\u5f90 \u7fce", "0", "1", "-1", "1"};
        String[] line13 = new String[6];
        line13[0] = "\u5c06\u519b\uff0c\u6211\u65e0\u8f9c\u7684\u2026\u2026";
        line13[1] = "\u7fbd\u6797\u519b";
        line13[4] = "5";
        line13[5] = "5";
        dialog[13] = line13;
        this.setDialog(dialog);
        this.resetView(-627, -636);
        this.placeWithFrame(1, 774, 743, 4);
        this.placeWithFrame(2, 808, 743, 4);
        for (int i = 0; i < 6; ++i) {
            this.setSpriteVisible(i, true);
        }
    }

    private void paintScene4(Graphics graphics) {
        switch (this.stateIndex) {
            case 0: {
                if (this.pageIndex == 1) {
                    this.stateIndex = 1;
                    return;
                }
                this.drawDialog(graphics);
                return;
            }
            case 1: {
                this.drawDialog(graphics);
                if (this.pageIndex != 10) {
                    return;
                }
                this.stateIndex = 3;
                return;
            }
            case 3: {
                if (!this.moveRight(5, 741)) return;
                this.setPartFrame(1, 6);
                this.stateIndex = 4;
                return;
            }
            case 4: {
                if (!this.drawDialog(graphics)) return;
                game.inputPending = true;
                game.reloadRequested = true;
                return;
            }
        }
    }

	private void loadOpeningDialog() {
		String[] headFiles = {"1", "2"};
		int[][] textLayout = {
			{76, 120, -47, 49, 29, 49, 47, 46, 2},
			{87, 120, -57, 48, 30, 48, 47, 46, 2}
		};
		loadHeads(headFiles, textLayout);
		// each line: text, speaker, head, expression, side, pose
		String[][] lines = new String[34][];
		lines[0] = new String[]{"\u8fd9\u91cc\u662f\u4ec0\u4e48\u9b3c\u5730\u65b9\uff01", "\u5f90 \u7fce", "0", "7", "-1", "4"};
		lines[1] = new String[]{"\u54fc\u54fc\uff0c\u8fd9\u91cc\u662f\u9ec4\u5dfe\u519b\u540e\u8425\u3002", "\u4e00\u4e2a\u58f0\u97f3", null, null, null, null};
		lines[2] = new String[]{"\u7a81\u7136\u542c\u5230\u8fd9\u5bd2\u51b7\u65e0\u60c5\u7684\u58f0\u97f3\uff0c\u51e0\u4eba\u53ea\u89c9\u5f97\u6c57\u6bdb\u76f4\u7ad6\u3002", null, "-1", null, null, null};
		lines[3] = new String[]{"\u5443\u2026\u2026\u600e\u4e48\u8d70\u9519\u65b9\u5411\u4e86\uff1f", "\u5f90 \u7fce", "0", "7", "-1", "4"};
		lines[4] = new String[]{"\u4f60\u2026\u2026\u6293\u7740\u6211\u8ddf\u4f60\u8dd1\u5374\u8dd1\u5230\u8fd9\u9b3c\u5730\u65b9\uff01", "\u590f\u4faf\u6676", "1", "2", "-2", "5"};
		lines[5] = new String[]{"\u6ca1\u9519\uff0c\u6765\u5230\u8fd9\u91cc\u53ea\u6709\u6b7b\u8def\u4e00\u6761\u3002", "\u4e00\u4e2a\u58f0\u97f3", null, null, null, null};
		lines[6] = new String[]{"\u4f60\u2026\u2026\u4f60\u5230\u5e95\u662f\u8c01\uff01\u6709\u79cd\u51fa\u6765\uff01", "\u5f90 \u7fce", "0", "0", "-1", "2"};
		lines[7] = new String[]{"\u62a5\u544a\u5c06\u519b\uff0c\u5c0f\u7684\u53ea\u662f\u7fbd\u6797\u519b\u4e2d\u4e00\u4e2a\u5c0f\u5175\uff0c\u6df7\u4e71\u4e2d\u8ff7\u8def\u9003\u5230\u6b64\u5730\u3002", "\u7fbd\u6797\u519b", null, null, "0", "6"};
		lines[8] = new String[]{"\u4e00\u8d77\u6241\u4ed6\uff01", "\u590f\u4faf\u6676", "1", "1", "-2", "1"};
		lines[9] = new String[]{"\u55ef\uff01", "\u5f90 \u7fce", "0", "-1", "-1", "6"};
		lines[10] = new String[]{"\u4e24\u4eba\u5feb\u6b65\u4e0a\u524d\uff0c\u5bf9\u65e0\u8f9c\u7684\u58eb\u5175\u4e00\u987f\u6d77\u6241\u3002", null, "-1", null, null, null};
		lines[11] = new String[]{"\u54ce\u5440\uff01\u5c06\u519b\u9976\u547d\uff01\u5c0f\u7684\u4e0d\u77e5\u72af\u4e86\u4ec0\u4e48\u9519\u554a\uff01", "\u7fbd\u6797\u519b", null, null, "0", "3"};
		lines[12] = new String[]{"\u6211\u9760\uff01\u6211\u53eb\u4f60\u85cf\u8d77\u6765\u5413\u4eba\uff01\u4f60\u518d\u85cf\u554a\uff01\u5413\u6b7b\u7237\u7237\u4e86\uff01", "\u5f90 \u7fce", "0", "1", "-1", "1"};
		lines[13] = new String[]{"\u5c0f\u7684\u77e5\u9519\u3001\u5c0f\u7684\u77e5\u9519\uff01", "\u7fbd\u6797\u519b", null, null, "0", "5"};
		lines[14] = new String[]{"\u8fd9\u91cc\u5230\u5e95\u4ec0\u4e48\u9b3c\u5730\u65b9\uff0c\u4e00\u4e2a\u654c\u4eba\u90fd\u6ca1\u6709\u3002", "\u5f90 \u7fce", "0", "7", "-1", "3"};
		lines[15] = new String[]{"\u5c0f\u7684\u521a\u624d\u56db\u5904\u63a2\u7d22\u8fc7\uff0c\u53d1\u73b0\u8fd9\u91cc\u56db\u9762\u88ab\u5c71\u6797\u56f4\u7ed5\uff0c\u6ca1\u6709\u522b\u7684\u51fa\u8def\u4e86\u3002", "\u7fbd\u6797\u519b", null, null, "0", "6"};
		lines[16] = new String[]{"\u8fd9\u53ef\u600e\u4e48\u529e\uff1f\u4e07\u4e00\u9ec4\u5dfe\u8d3c\u4eec\u641c\u5230\u8fd9\u91cc\uff0c\u54b1\u4eec\u5c82\u4e0d\u662f\u90fd\u6ca1\u547d\u4e86\uff1f", "\u590f\u4faf\u6676", "1", "7", "-2", "4"};
		lines[17] = new String[]{"\u884c\u4e86\uff0c\u4f60\u90a3\u4e4c\u9e26\u5634\u80fd\u4e0d\u80fd\u6d88\u505c\u4f1a\uff1f", "\u5f90 \u7fce", "0", "2", "-1", "5"};
		lines[18] = new String[]{"\u4f60\u518d\u6562\u8bf4\u6211\u4e4c\u9e26\u5634\uff0c\u6211\u5c31\u54ac\u6b7b\u4f60\uff01", "\u590f\u4faf\u6676", "1", "1", "-2", "1"};
		lines[19] = new String[]{"\u2026\u2026", "\u5f90 \u7fce", "0", "3", "-1", "3"};
		lines[20] = new String[]{"\u5c06\u519b\uff0c\u5feb\u60f3\u4e2a\u529e\u6cd5\u5427\uff01\u8fd9\u6837\u5446\u7740\u4e5f\u65e0\u6d4e\u4e8e\u4e8b\u554a\u3002", "\u7fbd\u6797\u519b", null, null, "0", "6"};
		lines[21] = new String[]{"\u55ef\uff0c\u4f60\u53bb\u6765\u8def\u90a3\u628a\u98ce\uff0c\u6211\u548c\u6676\u59b9\u518d\u53bb\u627e\u627e\uff0c\u770b\u8fd8\u6709\u6ca1\u6709\u5176\u4ed6\u51fa\u53e3\u3002", "\u5f90 \u7fce", "0", "-1", "-1", "6"};
		lines[22] = new String[]{"\u5443\u2026\u2026\u4e5f\u5bf9\uff0c\u8fd9\u5c0f\u5b50\u88c5\u795e\u5f04\u9b3c\u7684\uff0c\u8fd8\u662f\u81ea\u5df1\u53bb\u770b\u770b\u4fdd\u9669\u4e00\u70b9\u3002", "\u590f\u4faf\u6676", "1", "2", "-2", "5"};
		lines[23] = new String[]{"\u5c06\u519b\uff0c\u8fd9\u4e9b\u662f\u6211\u521a\u5728\u8f6c\u60a0\u7684\u65f6\u5019\u53d1\u73b0\u7684\uff0c\u4e0d\u77e5\u5230\u5e95\u6709\u4ec0\u4e48\u7528\u3002", "\u7fbd\u6797\u519b", null, null, "0", "6"};
		lines[24] = new String[]{"\u54e6\uff1f\u62ff\u6765\u6211\u770b\u770b\uff01", "\u590f\u4faf\u6676", "1", "7", "-2", "4"};
		lines[25] = new String[]{"\u63d0\u793a\uff1a\u83b7\u5f97\u300a\u5347\u9f99\u67aa\u6cd5\u300b\u3001\u300a\u8d64\u9f99\u5b9d\u5178\u300b\u3001\u300a\u5760\u661f\u5251\u8c31\u300b\u3001\u300a\u79bb\u95f4\u79d8\u7c4d\u300b\u3002", null, "-1", null, null, null};
		lines[26] = new String[]{"\u54b3\u54b3\uff01\u597d\u4e86\uff0c\u8fd9\u91cc\u6ca1\u4f60\u4ec0\u4e48\u4e8b\u4e86\uff0c\u53bb\u628a\u98ce\u53bb\u5427\uff01", "\u590f\u4faf\u6676", "1", "-1", "-2", "6"};
		lines[27] = new String[]{"\u2026\u2026\u90a3\u5c0f\u7684\u5c31\u53bb\u628a\u5b88\u8def\u53e3\u4e86\u3002", "\u7fbd\u6797\u519b", null, null, "0", "6"};
		lines[28] = new String[]{"\u63d0\u793a\uff1a\u7fbd\u6797\u519b\u79bb\u5f00\u3002", null, "-1", null, null, null};
		lines[29] = new String[]{"\u5230\u5e95\u662f\u4ec0\u4e48\u4e1c\u897f\u554a\uff1f", "\u5f90 \u7fce", "0", "7", "-1", "4"};
		lines[30] = new String[]{"\u563f\u563f\uff0c\u6361\u5230\u5b9d\u5566\uff01\u4f60\u770b\uff01", "\u590f\u4faf\u6676", "1", "6", "-2", "0"};
		lines[31] = new String[]{"\u6b66\u529f\u79d8\u7c4d\uff01\u54c8\u54c8\uff01\u60f3\u4e0d\u5230\u963f\u7792\u4e0d\u5728\uff0c\u54b1\u4eec\u8fd0\u6c14\u597d\u4e86\u4e0d\u5c11\u5462\uff01", "\u5f90 \u7fce", "0", "6", "-1", "0"};
		lines[32] = new String[]{"\u597d\u4e86\u597d\u4e86\uff0c\u5e9f\u8bdd\u5c11\u8bf4\uff0c\u54b1\u4eec\u8d70\u5427\uff01", "\u590f\u4faf\u6676", "1", "4", "-2", "0"};
		lines[33] = new String[]{"\u63d0\u793a\uff1a\u5728\u9644\u8fd1\u641c\u7d22\uff0c\u67e5\u770b\u6709\u65e0\u5176\u4ed6\u51fa\u53e3\u3002", null, "-1", null, null, null};
		setDialog(lines);
		resetView(-639, -642);
		placeWithFrame(1, 771, 771, 5);
		placeWithFrame(2, 813, 771, 5);
		for (int i = 1; i < 4; i++) {
			setSpriteVisible(i, true);
		}
		ItemRecords.addRecord(0, 4);
		ItemRecords.addRecord(0, 5);
		ItemRecords.addRecord(2, 11);
		ItemRecords.addRecord(2, 12);
	}

	private void runOpeningScene(Graphics g) {
		switch (stateIndex) {
			case -10:
				drawDialog(g);
				if (pageIndex != 33) return;
				stateIndex = 7;
				return;
			case -9:
				if (GfxUtil.fadeOut(g)) {
					stateIndex = -10;
					return;
				}
				return;
			case -7:
				if (GfxUtil.fadeIn(g)) {
					drawDialog(g);
					if (pageIndex != 29) return;
					setSpriteVisible(0, false);
					stateIndex = -9;
					return;
				}
				return;
			case 0:
				drawDialog(g);
				if (pageIndex == 7) {
					setSpriteVisible(0, true);
					stateIndex = 1;
				}
				return;
			case 1:
				if (moveDown(0, 714)) {
					stateIndex = 2;
					return;
				}
				return;
			case 2:
				drawDialog(g);
				if (pageIndex == 10) {
					stateIndex = 3;
					return;
				}
				return;
			case 3:
				moveUpPart(1, 729);
				if (moveUpPart(2, 729)) {
					stateIndex = 4;
					return;
				}
				return;
			case 4:
				if (GfxUtil.fadeIn(g)) {
					if (pageIndex != 11) {
						drawDialog(g);
						return;
					}
					stateIndex = 5;
					return;
				}
				return;
			case 5:
				if (GfxUtil.fadeOut(g)) {
					stateIndex = 6;
					return;
				}
				return;
			case 6:
				drawDialog(g);
				if (pageIndex == 28) {
					stateIndex = -7;
					return;
				}
				return;
				case 7:
					if (GfxUtil.fadeIn(g) && drawDialog(g)) {
						game.inputPending = true;
					}
				return;
			default:
				return;
		}
	}

	private void loadForestDialog() {
		String[] headFiles = {"1", "2"};
		int[][] textLayout = {
			{76, 120, -47, 49, 29, 49, 47, 46, 2},
			{87, 120, -57, 48, 30, 48, 47, 46, 2}
		};
		loadHeads(headFiles, textLayout);
		String[][] lines = new String[5][];
		lines[0] = new String[]{"\u7d2f\u6b7b\u672c\u59d1\u5a18\u4e86\uff0c\u627e\u4e86\u8fd9\u4e48\u4e45\uff0c\u8fd8\u662f\u6ca1\u627e\u5230\u51fa\u53e3\u3002", "\u590f\u4faf\u6676", "1", "2", "-2", "5"};
		lines[1] = new String[]{"\u55ef\uff0c\u8fc7\u4e86\u8fd9\u4e48\u4e45\uff0c\u524d\u9762\u7684\u654c\u4eba\u5e94\u8be5\u90fd\u53bb\u8ffd\u963f\u7792\u4e86\u3002", "\u5f90 \u7fce", "0", "-1", "-1", "6"};
		lines[2] = new String[]{"\u8981\u4e0d\u56de\u53bb\u770b\u770b\uff1f", "\u590f\u4faf\u6676", "1", "7", "-2", "4"};
		lines[3] = new String[]{"\u597d\uff0c\u603b\u8fd9\u4e48\u4e71\u8dd1\u4e5f\u6ca1\u7528\uff0c\u56de\u53bb\u770b\u770b\uff0c\u8bf4\u4e0d\u5b9a\u8fd8\u80fd\u6df7\u51fa\u53bb\u3002", "\u5f90 \u7fce", "0", "-1", "-1", "6"};
		lines[4] = new String[]{"\u63d0\u793a\uff1a\u56de\u4e0b\u65b9\u5165\u53e3\u5904\u770b\u770b\u6b64\u65f6\u654c\u4eba\u7684\u52a8\u5411\u3002", null, "-1", null, null, null};
		setDialog(lines);
		resetView(0, -165);
		placeWithFrame(1, 104, 314, 7);
		placeWithFrame(2, 133, 314, 6);
	}

	private void runForestScene(Graphics g) {
		switch (stateIndex) {
			case 0:
				drawDialog(g);
				if (pageIndex == 4) {
					stateIndex = 1;
					return;
				}
				return;
			case 1:
				if (GfxUtil.fadeIn(g) && drawDialog(g)) {
					game.inputPending = true;
				}
				return;
			default:
				return;
        }
    }

	private void loadEscapeDialog() {
		String[] headFiles = {"1", "2"};
		int[][] textLayout = {
			{76, 120, -47, 49, 29, 49, 47, 46, 2},
			{87, 120, -57, 48, 30, 48, 47, 46, 2}
		};
		loadHeads(headFiles, textLayout);
		String[][] lines = new String[16][];
		lines[0] = new String[]{"\u5f90\u7fce\u4e0e\u590f\u4faf\u6676\u8d81\u4e71\u8eb2\u5230\u4e86\u9ec4\u91d1\u519b\u8425\u540e\u7684\u5c71\u8c37\u4e2d\u3002", null, "-1", null, null, null};
		lines[1] = new String[]{"\u597d\u9669\u554a\uff0c\u6211\u8fd9\u6761\u5c0f\u547d\u5dee\u70b9\u5c31\u4ea4\u4ee3\u5728\u8fd9\u654c\u8425\u4e2d\u4e86\u2026\u2026", "\u5f90 \u7fce", "0", "2", "-1", "5"};
		lines[2] = new String[]{"\u662f\u554a\uff0c\u521a\u624d\u8fd8\u771f\u662f\u60ca\u9669\u3002", "\u590f\u4faf\u6676", "1", "4", "-2", "0"};
		lines[3] = new String[]{"\u54a6\uff1f\u600e\u4e48\u611f\u89c9\u5c11\u4e86\u70b9\u4ec0\u4e48\uff1f", "\u5f90 \u7fce", "0", "7", "-1", "4"};
		lines[4] = new String[]{"\u2026\u2026\u66f9\u963f\u7792\u5462\uff1f", "\u590f\u4faf\u6676", "1", "2", "-2", "5"};
		lines[5] = new String[]{"\u54fc\uff0c\u90a3\u4e2a\u5c0f\u5b50\u80af\u5b9a\u89c1\u52bf\u5934\u4e0d\u5bf9\uff0c\u4ece\u6765\u7684\u90a3\u6761\u8def\u51b2\u51fa\u53bb\u4e86\uff01", "\u5f90 \u7fce", "0", "1", "-1", "1"};
		lines[6] = new String[]{"\u7adf\u7136\u4e0d\u987e\u54b1\u4eec\uff0c\u4e00\u4e2a\u4eba\u9003\u6389\uff01\u8981\u662f\u8ba9\u6211\u6d3b\u7740\u79bb\u5f00\u8fd9\uff0c\u80af\u5b9a\u5265\u4ed6\u7684\u76ae\u62bd\u4ed6\u7684\u7b4b\u3002", "\u590f\u4faf\u6676", "1", "1", "-2", "1"};
		lines[7] = new String[]{"\u5443\u2026\u2026\u4f60\u522b\u4e4c\u9e26\u5634\u597d\u4e0d\uff1f\u54b1\u4eec\u80af\u5b9a\u80fd\u8eb2\u6389\u8ffd\u5175\u7684\u3002", "\u5f90 \u7fce", "0", "2", "-1", "5"};
		lines[8] = new String[]{"\u654c\u2026\u2026\u654c\u4eba\u2026\u2026\u8fdc\u5904\u4f20\u6765\u4e00\u9635\u7126\u6025\u7684\u547c\u558a\u58f0\u3002", null, "-1", null, null, null};
		lines[9] = new String[]{"\u4e0d\u597d\u4e86\uff0c\u9a91\u90fd\u5c09\u5927\u4eba\uff0c\u5927\u91cf\u7684\u654c\u4eba\u641c\u7d22\u961f\u6b63\u5f80\u8fd9\u8fb9\u641c\u6765\u3002", "\u6c49 \u519b", null, null, "0", "2"};
		lines[10] = new String[]{"\u9760\uff01\u6676\u59b9\u7684\u4e4c\u9e26\u5634\u771f\u662f\u7edd\u4e16\u65e0\u53cc\uff01", "\u5f90 \u7fce", "0", "0", "-1", "2"};
		lines[11] = new String[]{"\u5f90\u7fce\uff0c\u4f60\u627e\u6b7b\u554a\uff01", "\u590f\u4faf\u6676", "1", "1", "-2", "1"};
		lines[12] = new String[]{"\u5927\u4eba\uff0c\u5feb\u60f3\u529e\u6cd5\u9003\u5427\uff0c\u4ed6\u4eec\u9a6c\u4e0a\u5c31\u6740\u6765\u4e86\u3002", "\u6c49 \u519b", null, null, "0", "3"};
		lines[13] = new String[]{"\u55ef\uff0c\u6211\u521a\u624d\u770b\u89c1\u54b1\u4eec\u4e0b\u9762\u6709\u8def\u901a\u5f80\u522b\u7684\u5730\u65b9\u3002", "\u5f90 \u7fce", "0", "-1", "-1", "6"};
		lines[14] = new String[]{"\u90a3\u8fd8\u5570\u55e6\u4e2a\u4ec0\u4e48\u52b2\uff1f\u8fd8\u4e0d\u5feb\u8dd1\uff1f", "\u590f\u4faf\u6676", "1", "1", "-2", "1"};
		lines[15] = new String[]{"\u63d0\u793a\uff1a\u4ece\u4e0b\u9762\u7684\u51fa\u53e3\u9003\u8131\u3002", null, "-1", null, null, null};
		setDialog(lines);
		resetView(-684, -342);
		placeWithFrame(1, 821, 484, 7);
		placeWithFrame(2, 862, 484, 6);
	}

	private void runEscapeScene(Graphics g) {
		switch (stateIndex) {
			case 0:
				drawDialog(g);
				if (pageIndex == 8) {
					setSpriteVisible(0, true);
					stateIndex = 1;
					return;
				}
				return;
			case 1:
				if (++frameCounter < 15) return;
				drawDialog(g);
				if (pageIndex == 9) {
					stateIndex = 2;
					frameCounter = 0;
				}
				return;
			case 2:
				if (moveDown(0, 435)) {
					stateIndex = 3;
					return;
				}
				return;
			case 3:
				if (moveLeft(0, 840)) {
					placeSprite(0, 840, 435, 4);
					setPartFrame(1, 5);
					setPartFrame(2, 5);
					stateIndex = 4;
					return;
				}
				return;
			case 4:
				if (++frameCounter <= 15) return;
				stateIndex = 5;
				frameCounter = 0;
				return;
			case 5:
				drawDialog(g);
				if (pageIndex == 15) {
					stateIndex = 6;
					return;
				}
				return;
				case 6:
					if (GfxUtil.fadeIn(g) && drawDialog(g)) {
						game.inputPending = true;
					}
				return;
			default:
				return;
		}
	}

	private void loadOpeningDialogue2() {
		loadHeads(new String[] { "1", "3" }, new int[][] {
				{ 76, 120, -47, 49, 29, 49, 47, 46, 2 }, {  64, 112, -46, 37, 18, 37, 45, 46, 2 } });
		String[][] d = new String[26][];
		d[0] = new String[] { "\u9a91\u90fd\u5c09\u66f9\u64cd\u3001\u5f90\u7fce\u62a5\u9053\u3002", "\u66f9 \u64cd", "1", "-1", "-2", "6" };
		d[1] = new String[] { "\u5f88\u597d\uff0c\u4f60\u4eec\u6765\u7684\u6b63\u662f\u65f6\u5019\u3002", "\u9ec4\u57d4\u5d69", null, null, "102", "0" };
		d[2] = new String[] { "\u76ee\u524d\u5c40\u52bf\u5982\u4f55\uff1f", "\u66f9 \u64cd", "1", "7", "-2", "4" };
		d[3] = new String[] { "\u73b0\u5728\u988d\u5ddd\u9644\u8fd1\u7684\u9ec4\u5dfe\u519b\u52bf\u529b\u5f3a\u5927\uff0c\u4e4b\u524d\u6731\u5101\u5c06\u519b\u8fde\u6218\u8fde\u8d25\uff0c\u5f62\u52bf\u4e0d\u592a\u4e50\u89c2\u3002", "\u9ec4\u57d4\u5d69", null, null, "102", "3" };
		d[4] = new String[] { "\u5c06\u519b\u6709\u529e\u6cd5\u5e94\u5bf9\u9ec4\u5dfe\u519b\u5417\uff1f", "\u5f90 \u7fce", "0", "7", "-1", "4" };
		d[5] = new String[] { "\u6b64\u5904\u7684\u9ec4\u5dfe\u519b\u5927\u6982\u516b\u4e07\u4eba\u5de6\u53f3\uff0c\u7531\u4e00\u540d\u53eb\u6ce2\u624d\u7684\u52c7\u5c06\u7387\u9886\uff0c\u9a7b\u624e\u7684\u519b\u5be8\u9632\u5b88\u4e25\u5bc6\uff0c\u5f88\u96be\u653b\u9677\u3002", "\u9ec4\u57d4\u5d69", null, null, "102", "6" };
		d[6] = new String[] { "\u4ec0\u4e48\uff1f\u516b\u4e07\uff1f\u90a3\u6211\u4eec\u6709\u591a\u5c11\u4eba\uff1f", "\u5f90 \u7fce", "0", "0", "-1", "2" };
		d[7] = new String[] { "\u53ea\u6709\u4e09\u4e07\u4e0d\u5230\u3002", "\u9ec4\u57d4\u5d69", null, null, "102", "5" };
		d[8] = new String[] { "\u5982\u6b64\u4e00\u6765\uff0c\u4e0d\u7528\u5947\u88ad\u5c06\u96be\u4ee5\u53d6\u80dc\u3002", "\u66f9 \u64cd", "1", "-1", "-2", "6" };
		d[9] = new String[] { "\u6ca1\u9519\uff0c\u5149\u662f\u6218\u6597\uff0c\u6218\u58eb\u4eec\u5c31\u5df2\u75b2\u60eb\u4e0d\u582a\u3002\u9a6c\u5339\u6b66\u5668\u4e5f\u6298\u635f\u5927\u534a\uff0c\u4f60\u4eec\u5e26\u6765\u7684\u4e94\u5343\u7fbd\u6797\u9a91\u5175\u6b63\u597d\u2026\u2026", "\u9ec4\u57d4\u5d69", null, null, "102", "6" };
		d[10] = new String[] { "\uff08\u6211\u9760\u2026\u2026\u679c\u7136\u6ca1\u597d\u4e8b\uff0c\u8fd9\u4e0b\u60e8\u4e86\u3002\uff09", "\u5f90 \u7fce", "0", "2", "-1", "5" };
		d[11] = new String[] { "\u4f60\u4eec\u7acb\u523b\u5c31\u53bb\u5077\u88ad\u9ec4\u5dfe\u519b\u5927\u5be8\uff0c\u6211\u5e26\u5927\u90e8\u961f\u968f\u540e\u63a5\u5e94\u3002", "\u9ec4\u57d4\u5d69", null, null, "102", "6" };
		d[12] = new String[] { "\u672b\u5c06\u9886\u547d\uff01", "\u66f9 \u64cd", "1", "-1", "-2", "6" };
		d[13] = new String[] { "\u5f90\u7fce\u4f60\u5462\uff1f", "\u9ec4\u57d4\u5d69", null, null, "102", "4" };
		d[14] = new String[] { "\uff08\u2026\u2026\u6211\u9760\uff0c\u6b7b\u4e5f\u4e0d\u8fc7\u662f\u7897\u5927\u4e2a\u75a4\u3002\uff09", "\u5f90 \u7fce", "0", "1", "-1", "1" };
		d[15] = new String[] { "\u5c0f\u7fce\u4f60\u82e5\u5bb3\u6015\u4e0d\u5982\u968f\u540e\u6765\u63a5\u5e94\u6211\u3002", "\u66f9 \u64cd", "1", "7", "-2", "3" };
		d[16] = new String[] { "\u8c01\u6015\u4e86\uff01\u6211\u613f\u610f\u53bb\uff01\u4efb\u4ed6\u5341\u4e07\u516b\u4e07\u7684\u90fd\u6740\u4e2a\u7247\u7532\u4e0d\u7559\uff01", "\u5f90 \u7fce", "0", "1", "-1", "2" };
		d[17] = new String[] { "\u5475\u5475\uff0c\u4eba\u4eba\u90fd\u5982\u6b64\u52c7\u608d\uff0c\u54ea\u8fd8\u6015\u9ec4\u5dfe\u8d3c\u4eba\u591a\u52bf\u4f17\u3002", "\u9ec4\u57d4\u5d69", null, null, "102", "0" };
		d[18] = new String[] { "\u8fd9\u624d\u50cf\u4e2a\u6837\u5b50\uff0c\u90a3\u4e48\u6211\u4eec\u7acb\u523b\u542f\u7a0b\u53bb\u8fdb\u653b\u9ec4\u5dfe\u519b\u519b\u5be8\u3002", "\u66f9 \u64cd", "1", "-1", "-2", "6" };
		d[19] = new String[] { "\u7b49\u7b49\u2026\u2026\u90a3\u4e2a\u2026\u2026\u662f\u4e0d\u662f\u2026\u2026", "\u5f90 \u7fce", "0", "5", "-1", "6" };
		d[20] = new String[] { "\u5f90\u7fce\u4f38\u51fa\u624b\u638c\uff0c\u98df\u6307\u548c\u62c7\u6307\u6413\u6765\u6413\u53bb\u3002", null, "-1", null, null, null };
		d[21] = new String[] { "\u8fd9\u2026\u2026\u597d\u5427\uff0c\u8001\u592b\u518d\u7ed9\u4f60\u4eec\u51e0\u672c\u6211\u538b\u7bb1\u5e95\u7684\u597d\u4e1c\u897f\uff01", "\u9ec4\u57d4\u5d69", null, null, "102", "5" };
		d[22] = new String[] { "\u63d0\u793a\uff1a\u83b7\u5f97\u300a\u70c8\u7130\u6218\u7b56\u300b\u3001\u300a\u5de8\u6728\u6218\u7b56\u300b\u3001\u300a\u706d\u9633\u5251\u8c31\u300b\u3002", null, "-1", null, null, null };
		d[23] = new String[] { "\u8c22\u7687\u752b\u5c06\u519b\u8d4f\u8d50\uff01\u6211\u4eec\u8fd9\u5c31\u53bb\u706d\u4e86\u90a3\u4e9b\u9ec4\u5dfe\u519b\uff01", "\u5f90 \u7fce", "0", "6", "-1", "0" };
		d[24] = new String[] { "\u4f60\u8fd9\u4e2a\u5bb6\u4f19\u2026\u2026", "\u66f9 \u64cd", "1", "2", "-2", "5" };
		d[25] = new String[] { "\u63d0\u793a\uff1a\u53bb\u9ec4\u5dfe\u519b\u8425\u5077\u88ad\u3002", null, "-1", null, null, null };
		setDialog(d);

		resetView(-513, -282);
		placeWithFrame(1, 655, 454, 5);
		placeWithFrame(2, 682, 440, 5);
		placeWithFrame(3, 709, 454, 5);

		// 填背包
		for (int i = 0; i < 6; i++)
			game.dialogLayer.setVisible(i, true);
		ItemRecords.addRecord(0, 3);
		ItemRecords.addRecord(1, 17);
		ItemRecords.addRecord(2, 10);
	}

	private void drawOpeningStep(Graphics g) {
		switch (stateIndex) {
		case 0:
			drawDialog(g);
			if (pageIndex == 25) {
				stateIndex = 1;
				return;
			}
			break;
		case 1:
			if (GfxUtil.fadeIn(g))
				if (drawDialog(g)) {
					game.inputPending = true;
				}
			break;
		}
	}

	private void loadBattleDialogue2() {
		loadHeads(new String[] { "1", "3", "2" }, new int[][] {
				{ 76, 120, -47, 49, 29, 49, 47, 46, 2 }, { 64, 112, -46, 37, 18, 37, 45, 46, 2 },
				{ 87, 120, -57, 48, 30, 48, 47, 46, 2 } });
		String[][] d = new String[10][];
		d[0] = new String[] { "\u9ec4\u5dfe\u519b\u8425\u5be8\u7a7a\u65e0\u4e00\u4eba\u3002", null, "-1", null, null, null };
		d[1] = new String[] { "\u600e\u4e48\u4e00\u4e2a\u4eba\u90fd\u6ca1\u6709\uff0c\u96be\u9053\u542c\u8bf4\u7237\u7237\u6211\u6765\u8fdb\u653b\u5168\u90e8\u6e9c\u4e86\uff1f", "\u5f90 \u7fce", "0", "7", "-1", "4" };
		d[2] = new String[] { "\u771f\u5947\u602a\uff0c\u5b89\u9759\u7684\u6709\u4e9b\u8be1\u5f02\u3002", "\u590f\u4faf\u6676", "2", "7", "-3", "6" };
		d[3] = new String[] { "\u7cdf\u4e86\uff0c\u6050\u6015\u6211\u4eec\u4e2d\u8ba1\u4e86\u3002", "\u66f9 \u64cd", "1", "0", "-2", "2" };
		d[4] = new String[] { "\u7a81\u7136\u55a7\u54d7\u5927\u4f5c\uff0c\u4ece\u56db\u9762\u516b\u65b9\u6d8c\u51fa\u4e86\u5927\u91cf\u9ec4\u5dfe\u519b\u58eb\u5175\u3002", null, "-1", null, null, null };
		d[5] = new String[] { "\u6c49\u519b\u7684\u5446\u5b50\u4eec\uff01\u4f60\u4eec\u4e2d\u8ba1\u4e86\uff01", "\u6ce2 \u624d", null, null, "8", "2" };
		d[6] = new String[] { "\u4e0d\u597d\uff01\u5feb\u64a4\u9000\u91cd\u6574\u90e8\u961f\uff01", "\u66f9 \u64cd", "1", "0", "-2", "2" };
		d[7] = new String[] { "\u522b\u60f3\u9003\u8dd1\uff01", "\u9ec4\u5dfe\u519b", null, null, "10", "2" };
		d[8] = new String[] { "\u7cdf\u7cd5\uff0c\u540e\u8def\u5df2\u7ecf\u88ab\u5835\u4e86\uff01", "\u5f90 \u7fce", "0", "3", "-1", "3" };
		d[9] = new String[] { "\u51b2\u51fa\u53bb\uff01", "\u66f9 \u64cd", "1", "1", "-2", "1" };
		setDialog(d);

		resetView(-513, -78);
		placeWithFrame(1, 682, 179, 5);
		placeWithFrame(2, 710, 197, 5);
		placeWithFrame(3, 657, 197, 5);
		for (int i = 0; i < 8; i++)
			setSpriteVisible(i, true);
		createCursor();
	}

	private void drawBattleStep(Graphics g) {
		switch (stateIndex) {
		case 0:
			drawDialog(g);
			if (pageIndex == 4) {
				stateIndex = 8;
				return;
			}
			break;
		case 1:
			if (updateCursor(9)) {
				stateIndex = -2;
			}
			break;
		case -2:
			if (updateCursor(10)) {
				stateIndex = 2;
			}
			break;
		case 2:
			if (updateCursor(11)) {
				stateIndex = -3;
			}
			break;
		case -3:
			if (updateCursor(12)) {
				stateIndex = 3;
			}
			break;
		case 3:
			if (updateCursor(13)) {
				stateIndex = -4;
			}
			break;
		case -4:
			if (updateCursor(14)) {
				stateIndex = 4;
			}
			break;
		case 4:
			if (updateCursor(15)) {
				stateIndex = -5;
			}
			break;
		case -5:
			if (updateCursor(16)) {
				stateIndex = 5;
			}
			break;
		case 5:
			if (updateCursor(17)) {
				stateIndex = -6;
			}
			break;
		case -6:
			if (updateCursor(18)) {
				stateIndex = 6;
			}
			break;
		case 6:
			if (updateCursor(19)) {
				stateIndex = 7;
			}
			break;
		case 7:
			drawDialog(g);
			if (pageIndex == 6) {
				stateIndex = 80;
				setPartFrame(1, 4);
				setPartFrame(2, 4);
				setPartFrame(3, 4);
				return;
			}
			break;
		case 80:
			if (drawDialog(g)) {
				game.reloadRequested = true;
				game.inputPending = true;
			}
			break;
		case 8:
			if (updateCursor(8)) {
				stateIndex = 1;
			}
			break;
		}
	}


    private void setupFirstDialogue() {
        // actor ids and their sprite layout rows
        this.loadHeads(new String[]{"1", "2"}, new int[][]{{76, 120, -47, 49, 29, 49, 47, 46, 2}, {87, 120, -57, 48, 30, 48, 47, 46, 2}});
        // each line: text, speaker, side, expression, position, pose; null entries are left unset
        this.setDialog(new String[][]{
                {"\u7855\u53d4\uff0c\u6211\u8fd9\u5c31\u51fa\u5f81\u53bb\u988d\u5ddd\u62a5\u9053\u4e86\u3002", "\u5f90 \u7fce", "0", "-1", "-1", "6"},
                {"\u54fc\uff01\u6ca1\u60f3\u5230\u4f60\u5c45\u7136\u5b81\u80af\u5f53\u5175\u4e5f\u4e0d\u613f\u8ddf\u6211\u8fc7\u592a\u5e73\u65e5\u5b50\u3002", "\u5f90 \u7855", null, null, "0", "6"},
                {"\u6700\u8fd1\u5927\u5c06\u519b\u4f55\u8fdb\u8fd8\u6709\u8881\u7ecd\u7b49\u4eba\u4e00\u76f4\u5728\u8bbe\u6cd5\u5bf9\u4ed8\u4f60\u4eec\uff0c\u5c0f\u5fc3\u70b9\u5427\u3002", "\u5f90 \u7fce", "0", "7", "-1", "6"},
                {"\u4ed6\u4eec\u6562\uff1f\u6709\u7687\u5e1d\u548c\u592a\u540e\u5728\uff0c\u6015\u4ed6\u4eec\u4ec0\u4e48\uff01", "\u5f90 \u7855", null, null, "0", "1"},
                {"\u82e5\u662f\u98ce\u5934\u4e0d\u5bf9\uff0c\u4f60\u6700\u597d\u8fd8\u662f\u9003\u5427\u3002", "\u5f90 \u7fce", "0", "7", "-1", "6"},
                {"\u7b97\u4e86\uff0c\u8fd9\u6218\u94e0\u662f\u54b1\u5f90\u5bb6\u7684\u4f20\u5bb6\u5b9d\u7269\uff0c\u4f60\u62ff\u53bb\u4e5f\u597d\u9632\u8eab\u3002", "\u5f90 \u7855", null, null, "0", "6"},
                {"\u9760\uff01\u8fd9\u4e48\u597d\u7684\u4e1c\u897f\u4f60\u5c45\u7136\u4e00\u76f4\u85cf\u7740\u4e0d\u7ed9\u6211\u3002", "\u5f90 \u7fce", "0", "1", "-1", "2"},
                {"\u63d0\u793a\uff1a\u5f97\u5230<\u6b66\u795e\u6218\u94e0>\u3002", null, "-1", null, null, null},
                {"\u82e5\u65e9\u7ed9\u4f60\uff0c\u51e0\u5e74\u524d\u5c31\u88ab\u4f60\u548c\u6df7\u6df7\u6253\u67b6\u641e\u574f\u4e86\uff0c\u8fd8\u80fd\u7559\u5230\u73b0\u5728\uff1f\u5feb\u6eda\u5427\uff01", "\u5f90 \u7855", null, null, "0", "1"},
                {"\u90a3\u6211\u771f\u7684\u8d70\u5566\uff1f", "\u5f90 \u7fce", "0", "7", "-1", "4"},
                {"\u95e8\u7a81\u7136\u201c\u54d0\u5f53\u201d\u88ab\u4e00\u811a\u8e22\u5f00\u3002", null, "-1", null, null, null},
                {"\u60f3\u8d70\u53ef\u6ca1\u90a3\u4e48\u5bb9\u6613\uff01", "\u590f\u4faf\u6676", "1", "1", "1", "2"},
                {"\u95e8\u5916\u4f20\u6765\u590f\u4faf\u6676\u7684\u558a\u58f0\u3002", null, "-1", null, null, null},
                {"\u6676\u59b9\uff1f\u4f60\u6765\u5e72\u561b\uff1f\u6211\u9a6c\u4e0a\u8981\u51fa\u5f81\u4e86\uff01", "\u5f90 \u7fce", "0", "0", "-1", "2"},
                {"\u5f53\u7136\u8981\u548c\u4f60\u4eec\u4e00\u8d77\u51fa\u5f81\u554a\uff01", "\u590f\u4faf\u6676", "1", "4", "1", "0"},
                {"\u5f00\u4ec0\u4e48\u73a9\u7b11\uff01\u5973\u5b50\u600e\u80fd\u51fa\u5f81\u6253\u4ed7\uff1f", "\u5f90 \u7fce", "0", "2", "-1", "5"},
                {"\u5973\u5b50\u4e0a\u9635\u53c8\u600e\u4e48\u4e86\uff1f\u8bba\u8eab\u624b\u4f60\u8fd8\u4e0d\u662f\u6211\u7684\u5bf9\u624b\u5462\u3002", "\u590f\u4faf\u6676", "1", "-1", "1", "4"},
                {"\u7edd\u5bf9\u4e0d\u884c\uff01\u8981\u662f\u8eab\u4e0a\u7559\u4e0b\u4ec0\u4e48\u75a4\u75d5\uff0c\u4ee5\u540e\u600e\u4e48\u5f53\u4eba\u8001\u5a46\u3002", "\u5f90 \u7fce", "0", "7", "-1", "3"},
                {"\u590f\u4faf\u6676\u542c\u5230\u6b64\u8a00\uff0c\u7acb\u523b\u7ea2\u971e\u6251\u9762\u3002", null, "-1", null, null, null},
                {"\u54fc\uff01\u6211\u2026\u2026\u5ac1\u4e0d\u5ac1\u5173\u4f60\u5c41\u4e8b\uff01\u5b5f\u5fb7\u54e5\u54e5\u90fd\u5df2\u7ecf\u7b54\u5e94\u6211\u4e86\uff0c\u4f60\u7ba1\u90a3\u4e48\u591a\u5e72\u4ec0\u4e48\u3002", "\u590f\u4faf\u6676", "1", "5", "1", "2"},
                {"\u4ec0\u4e48\uff1f\u5509\u2026\u2026\u4f60\u522b\u5f53\u62d6\u6cb9\u74f6\u5c31\u597d\u4e86\u3002", "\u5f90 \u7fce", "0", "2", "-1", "5"},
                {"\u627e\u6253\u662f\u4e48\uff01\u4f60\u662f\u6015\u5728\u672c\u59d1\u5a18\u9762\u524d\u9003\u8dd1\u9762\u5b50\u6302\u4e0d\u4f4f\u5427\u3002", "\u590f\u4faf\u6676", "1", "1", "1", "1"},
                {"\u88ab\u8bf4\u4e2d\u8981\u5bb3\uff0c\u5f90\u7fce\u987f\u65f6\u54d1\u53e3\u3002", null, "-1", null, null, null},
                {"\u7f62\u4e86\uff0c\u6211\u4eec\u5feb\u53bb\u548c\u5b5f\u5fb7\u4f1a\u5408\u524d\u5f80\u988d\u5ddd\u5427\u3002", "\u5f90 \u7fce", "0", "2", "-1", "5"},
                {"\u563f\u563f\uff0c\u7b97\u4f60\u8bc6\u76f8\u3002", "\u590f\u4faf\u6676", "1", "4", "1", "0"},
                {"\u5509\uff0c\u4e00\u8def\u8d70\u597d\uff0c\u522b\u9001\u4e86\u4f60\u90a3\u6761\u5c0f\u547d\u3002", "\u5f90 \u7855", null, null, "0", "6"},
                {"\u522b\u8001\u4e4c\u9e26\u5634\u4e86\u2026\u2026", "\u5f90 \u7fce", "0", "1", "-1", "1"}});
        this.resetView(-6, 0);
        this.placeWithFrame(1, 184, 105, 6);
        this.setPartVisible(2, false);
        this.setSpriteVisible(1, false);
        AcupointState.addItem("132");
    }

    private void runFirstDialogue(Graphics graphics) {
        switch(this.stateIndex) {
            case 0:
                this.drawDialog(graphics);
                if (this.pageIndex == 10) {
                    this.setPartFrame(1, 4);
                    this.placeSprite(0, 150, 105, 4);
                    this.stateIndex = 4;
                }
                break;
            case 4:
                this.drawDialog(graphics);
                if (this.pageIndex == 13) {
                    this.setSpriteVisible(1, true);
                    this.stateIndex = 7;
                }
                break;
            case 7:
                if (this.moveUp(1, 145)) {
                    this.stateIndex = 8;
                }
                break;
            case 8:
                if (this.drawDialog(graphics)) {
                    game.queuePointerEvent(1, 3);
                }
        }

    }

    private void setupSecondDialogue() {
        this.game.game.followerGroup.setMember(3, 2);
        this.loadHeads(new String[]{"1", "3", "2"}, new int[][]{{76, 120, -47, 49, 29, 49, 47, 46, 2}, {64, 112, -46, 37, 18, 37, 45, 46, 2}, {87, 120, -57, 48, 30, 48, 47, 46, 2}});
        this.setDialog(new String[][]{
                {"\u600e\u4e48\u803d\u6401\u4e86\u8fd9\u4e48\u4e45\uff1f", "\u66f9 \u64cd", "1", "7", "-2", "4"},
                {"\u6211\u7855\u53d4\u7ed9\u6211\u4e86\u4ef6\u5b9d\u8d1d\uff0c\u803d\u6401\u4e86\u4e00\u4f1a\u3002", "\u5f90 \u7fce", "0", "4", "-1", "0"},
                {"\u5443\u2026\u2026\u6676\u59b9\u8fd9\u4e2a\u62d6\u6cb9\u74f6\u600e\u4e48\u53c8\u8ddf\u6765\u4e86\uff1f", "\u66f9 \u64cd", "1", "2", "-2", "5"},
                {"\u5979\u8981\u6765\uff0c\u6211\u4e5f\u2026\u2026", "\u5f90 \u7fce", "0", "3", "-1", "3"},
                {"\u2026\u2026", "\u590f\u4faf\u6676", "2", "1", "-3", "1"},
                {"\u53ea\u89c1\u590f\u4faf\u6676\u6b64\u65f6\u6012\u6c14\u76d6\u9876\u3002", null, "-1", null, null, null},
                {"\u55ef\uff0c\u5176\u5b9e\u6676\u59b9\u8fd8\u662f\u5f88\u5389\u5bb3\u7684\u3002", "\u66f9 \u64cd", "1", "2", "-2", "5"},
                {"\u662f\u5440\u662f\u5440\uff0c\u6b66\u827a\u90a3\u53eb\u4e00\u4e2a\u9ad8\u5f3a\u3002", "\u5f90 \u7fce", "0", "2", "-1", "5"},
                {"\u6211\u770b\u65f6\u5019\u4e0d\u65e9\u4e86\uff0c\u54b1\u4eec\u8d76\u5feb\u51fa\u53d1\u5427\uff01", "\u66f9 \u64cd", "1", "4", "-2", "0"},
                {"\u55ef\uff0c\u5feb\u8d70\u5427\uff01", "\u5f90 \u7fce", "0", "4", "-1", "0"},
                {"\u63d0\u793a\uff1a\u53bb\u988d\u5ddd\u519b\u8425\u627e\u9ec4\u57d4\u5d69\u5c06\u519b\u62a5\u9053\u3002", null, "-1", null, null, null}});
        this.resetView(-15, -282);
        this.placeWithFrame(2, 156, 455, 5);
        this.placeWithFrame(1, 142, 425, 4);
        this.placeWithFrame(3, 172, 425, 4);
        this.setPartVisible(2, true);
    }

    private void runSecondDialogue(Graphics graphics) {
        switch(this.stateIndex) {
            case 0:
                this.drawDialog(graphics);
                if (this.pageIndex == 10) {
                    this.stateIndex = 1;
                }
                break;
            case 1:
                if (GfxUtil.fadeIn(graphics) && this.drawDialog(graphics)) {
                    game.inputPending = true;
                }
        }

    }

    private void setupThirdDialogue() {
        this.loadHeads(new String[]{"1", "3"}, new int[][]{{76, 120, -47, 49, 29, 49, 47, 46, 2}, {64, 112, -46, 37, 18, 37, 45, 46, 2}});
        this.setDialog(new String[][]{
                {"\u5f90\u7fce\u4e0e\u66f9\u64cd\u5306\u5306\u8d70\u51fa\u5bab\u6bbf\u3002", null, "-1", null, null, null},
                {"\u600e\u4e48\u624d\u4e00\u4e2a\u6708\u4e0d\u89c1\uff0c\u4f60\u5c0f\u5b50\u53c8\u7ba1\u4e0d\u4f4f\u81ea\u5df1\u7684\u5634\u4e86\uff1f", "\u66f9 \u64cd", "1", "1", "-2", "1"},
                {"\u6211\u4e5f\u53ea\u662f\u53d1\u53d1\u7262\u9a9a\u800c\u5df2\u2026\u2026", "\u5f90 \u7fce", "0", "2", "-1", "5"},
                {"\u53d1\u7262\u9a9a\uff1f\u5bf9\u91cc\u9762\u90a3\u4e9b\u5bb6\u4f19\u53d1\u7262\u9a9a\uff0c\u4f60\u5acc\u547d\u957f\u554a\uff1f", "\u66f9 \u64cd", "1", "0", "-2", "2"},
                {"\u597d\u4e86\u597d\u4e86\uff0c\u5927\u4e0d\u4e86\u4e0b\u6b21\u6211\u7559\u7740\u7262\u9a9a\u51fa\u6765\u548c\u4f60\u53d1\u3002", "\u5f90 \u7fce", "0", "4", "-1", "0"},
                {"\u5509\uff0c\u88ab\u4f60\u5c0f\u5b50\u6253\u8d25\u4e86\u2026\u2026", "\u66f9 \u64cd", "1", "2", "-2", "3"},
                {"\u90a3\u4e2a\uff0c\u54b1\u4eec\u662f\u4e0d\u662f\u53ef\u4ee5\u51fa\u53d1\u53bb\u988d\u5ddd\u4e86\uff1f", "\u5f90 \u7fce", "0", "4", "-1", "0"},
                {"\u6b64\u53bb\u65f6\u65e5\u4e0d\u77ed\uff0c\u6211\u8981\u53bb\u51c6\u5907\u51c6\u5907\uff0c\u4f60\u4e5f\u56de\u53bb\u7ed9\u4f60\u53d4\u8bf4\u4e00\u58f0\u3002\u5b8c\u4e86\u5728\u4f60\u5bb6\u95e8\u53e3\u78b0\u9762\u3002", "\u66f9 \u64cd", "1", "-1", "-2", "6"},
                {"\u6536\u5230\uff01", "\u5f90 \u7fce", "0", "-1", "-1", "6"}});
        this.resetView(-348, -36);
        this.placeWithFrame(2, 522, 174, 6);
        this.placeWithFrame(1, 486, 174, 7);
        game.clearBackground = true;
    }

    private void runThirdDialogue(Graphics graphics) {
        switch(this.stateIndex) {
            case 0:
                if (this.pageIndex == 1) {
                    GfxUtil.fadeLevel = 31;
                    game.clearBackground = false;
                    this.stateIndex = 1;
                } else {
                    this.drawDialog(graphics);
                }
                break;
            case 1:
                if (GfxUtil.fadeOut(graphics)) {
                    this.stateIndex = 2;
                }
                break;
            case 2:
                if (this.drawDialog(graphics)) {
                    game.queuePointerEvent(40, 1);
                }
        }

    }

    private void setupFourthDialogue() {
        this.loadHeads(new String[]{"1", "3"}, new int[][]{{76, 120, -47, 49, 29, 49, 47, 46, 2}, {64, 112, -46, 37, 18, 37, 45, 46, 2}});
        this.setDialog(new String[][]{
                {"\u5218\u5907\u4e09\u4eba\u52a8\u8eab\u8d76\u5f80\u5de8\u9e7f\uff0c\u4e0e\u6b64\u540c\u65f6\u6d1b\u9633\u57ce\u5185\u2026\u2026", null, "-1", null, null, null},
                {"\u5b5f\u5fb7\u5144\u4f60\u53c8\u6765\u4e86\uff0c\u653e\u8fc7\u6211\u5427\uff0c\u6628\u5929\u548c\u8881\u7ecd\u90a3\u5e2e\u4eba\u6253\u67b6\u843d\u4e0b\u7684\u4f24\u8fd8\u6ca1\u597d\u5462\u3002", "\u5f90 \u7fce", "0", "2", "-1", "3"},
                {"\u5feb\u8ddf\u6211\u8fdb\u5bab\uff0c\u9ec4\u5dfe\u519b\u5230\u5904\u9020\u53cd\u4e86\uff01", "\u66f9 \u64cd", "1", "-1", "-2", "2"},
                {"\u5565\uff01\u771f\u53cd\u4e86\uff1f", "\u5f90 \u7fce", "0", "0", "-1", "4"},
                {"\u671d\u5ef7\u6b63\u53ec\u5f00\u4f1a\u8bae\u5546\u91cf\u5f81\u8ba8\u8ba1\u5212\uff0c\u4f60\u6211\u7686\u88ab\u4efb\u547d\u53c2\u52a0\u5f81\u8ba8\u519b\u3002", "\u66f9 \u64cd", "1", "-1", "-2", "6"},
                {"\u6211\u7684\u5988\u554a\uff0c\u4e0d\u53bb\u884c\u4e0d\u884c\uff1f\u8fd9\u5e74\u5934\u8c01\u559c\u6b22\u6253\u4ed7\u3002", "\u5f90 \u7fce", "0", "2", "-1", "5"},
                {"\u90a3\u5c31\u7b49\u7740\u519b\u6cd5\u5904\u7f6e\u5427\uff0c\u4e34\u9635\u8131\u9003\uff0c\u8bba\u7f6a\u5f53\u65a9\u3002", "\u66f9 \u64cd", "1", "4", "-2", "0"},
                {"\u9760\uff01\u771f\u662f\u8e0f\u4e0a\u8d3c\u8239\u4e86\u3002", "\u5f90 \u7fce", "0", "1", "-1", "1"},
                {"\u5feb\u8d70\u5427\uff0c\u53bb\u665a\u4e86\u8fde\u6211\u4e5f\u8ddf\u4f60\u4e00\u8d77\u53d7\u7f5a\u3002", "\u66f9 \u64cd", "1", "-1", "-2", "6"}});
        this.resetView(-6, 0);
        this.placeWithFrame(1, 138, 105, 4);
        this.placeWithFrame(2, 171, 304, 5);
        game.clearBackground = true;
    }

    private void runFourthDialogue(Graphics graphics) {
        switch(this.stateIndex) {
            case -1:
                if (GfxUtil.fadeOut(graphics)) {
                    this.stateIndex = 2;
                }
                break;
            case 0:
                this.drawDialog(graphics);
                if (this.pageIndex == 1) {
                    GfxUtil.fadeLevel = 31;
                    game.clearBackground = false;
                    this.stateIndex = -1;
                }
                break;
            case 2:
                if (this.moveUpPart(2, 106)) {
                    this.setPartFrame(2, 6);
                    this.setPartFrame(1, 7);
                    this.stateIndex = 3;
                }
                break;
            case 3:
                if (this.drawDialog(graphics)) {
                    game.queuePointerEvent(41, 1);
                }
        }

    }

    private void initScriptOne() {
		loadHeads(new String[] { "1", "3" }, new int[][] {
				{ 76, 120, -47, 49, 29, 49, 47, 46, 2 },
				{ 64, 112, -46, 37, 18, 37, 45, 46, 2 } });
		String script_2[][];
		script_2 = new String[22][];
		script_2[0] = new String[] { "\u5f90\u7fce\u3001\u66f9\u64cd\u706b\u901f\u6765\u5230\u5bab\u6bbf\u664b\u89c1\u4f55\u8fdb\u3002", null, "-1",
				null, null, null };

		script_2[1] = new String[] { "\u6d1b\u9633\u90fd\u5c09\u66f9\u64cd\uff0c\u526f\u90fd\u5c09\u5f90\u7fce\uff0c\u53c2\u89c1\u5927\u5c06\u519b\u3002", "\u66f9 \u64cd", "1", "-1",
				"-2", "6" };

		script_2[2] = new String[] { "\u514d\u793c\uff0c\u8fd9\u6b21\u59d4\u4efb\u4f60\u4eec\u4e3a\u9a91\u90fd\u5c09\uff0c\u968f\u7687\u752b\u5d69\u5c06\u519b\u524d\u5f80\u988d\u5ddd\u5f81\u8ba8\u9ec4\u5dfe\u53db\u8d3c\u3002", "\u4f55 \u8fdb", null, null,
				"108", "6" };

		script_2[3] = new String[] { "\u4e0b\u5b98\uff0c\u9886\u547d\u3002", "\u5f90 \u7fce", "0", "-1",
				"-1", "6" };

		script_2[4] = new String[] { "\u4e0b\u5b98\uff0c\u9886\u547d\u3002", "\u66f9 \u64cd", "1", "-1",
				"-2", "6" };

		script_2[5] = new String[] { "\u8fd8\u4ee5\u4e3a\u4f1a\u5347\u5b98\uff0c\u7ed3\u679c\u8fd8\u662f\u4e2a\u90fd\u5c09\u2026\u2026", "\u5f90 \u7fce", "0",
				"2", "-1", "3" };

		script_2[6] = new String[] { "\u9a91\u90fd\u5c09\u53ef\u7edf\u9886\u4e94\u5343\u7fbd\u6797\u9a91\u5175\uff0c\u662f\u5f88\u91cd\u8981\u7684\u519b\u804c\u3002", "\u66f9 \u64cd",
				"1", "-1", "-2", "6" };

		script_2[7] = new String[] { "\u6211\u9760\uff01\u4e94\u5343\u9a91\u5175\uff1f\u957f\u8fd9\u4e48\u5927\u8fd8\u6ca1\u89c1\u8fc7\u8fd9\u4e48\u591a\u5339\u9a6c\u5462\u3002", "\u5f90 \u7fce",
				"0", "0", "-1", "2" };

		script_2[8] = new String[] { "\u800c\u4e14\u6211\u4eec\u4e5f\u8bb8\u4f1a\u88ab\u5145\u4f5c\u524d\u950b\u3002", "\u66f9 \u64cd", "1",
				"-1", "-2", "6" };

		script_2[9] = new String[] { "\u60e8\u4e86\uff0c\u4f46\u613f\u4ee5\u540e\u6253\u4ed7\u522b\u8ba9\u54b1\u51b2\u5728\u524d\u9762\uff0c\u542c\u8bf4\u988d\u5ddd\u7684\u9ec4\u5dfe\u519b\u6709\u51e0\u5341\u4e07\u4eba\u5462\u3002", "\u5f90 \u7fce", "0",
				"2", "-1", "5" };

		script_2[10] = new String[] { "\u6ca1\u4e8b\uff0c\u9a6c\u5feb\uff0c\u54b1\u8dd1\u7684\u6389\u3002", "\u66f9 \u64cd", "1",
				"4", "-2", "0" };

		script_2[11] = new String[] { "\u2026\u2026", "\u5f90 \u7fce", "0", "2",
				"-1", "6" };

		script_2[12] = new String[] { "\u4e00\u5458\u5927\u5c06\u6253\u65ad\u4e86\u4e24\u4eba\u7684\u5bf9\u8bdd\u3002", null,
				"-1", null, null, null };

		script_2[13] = new String[] { "\u4f60\u4eec\u4e24\u4e2a\uff01", "\u7687\u752b\u5d69", null, null, "0",
				"2" };

		script_2[14] = new String[] { "\u4f60\u8c01\u554a\uff1f\u60f3\u5e72\u5565\uff1f\u627e\u4e8b\u662f\u4e0d\uff1f", "\u5f90 \u7fce", "0",
				"1", "-1", "1" };

		script_2[15] = new String[] { "\u8fd9\u540d\u5c06\u519b\u542c\u4e86\uff0c\u7acb\u523b\u6c14\u5f97\u5439\u987b\u77aa\u773c\u3002", null,
				"-1", null, null, null };

		script_2[16] = new String[] { "\u522b\u5931\u793c\uff01\u7687\u752b\u5927\u4eba\u662f\u8fd9\u6b21\u8ba8\u4f10\u519b\u7684\u4e3b\u5e05\uff01",
				"\u66f9 \u64cd", "1", "2", "-2", "5" };

		script_2[17] = new String[] { "\u54fc\uff01", "\u7687\u752b\u5d69", null, null,
				"0", "1" };

		script_2[18] = new String[] { "\u4ec0\u4e48\uff01\u5c0f\u7684\u6709\u773c\u4e0d\u8bc6\u9ad8\u4eba\uff0c\u60a8\u5927\u4eba\u6709\u5927\u91cf\u522b\u4e3a\u96be\u5c0f\u7684\u554a\u3002", "\u5f90 \u7fce",
				"0", "4", "-1", "2" };

		script_2[19] = new String[] { "\u8fd9\u4f4d\u5144\u5f1f\u5728\u671d\u4e2d\u6240\u5f85\u4e0d\u4e45\uff0c\u4e0e\u5404\u4f4d\u5927\u4eba\u5e76\u4e0d\u76f8\u8bc6\uff0c\u8bf7\u5927\u4eba\u539f\u8c05\u3002", "\u66f9 \u64cd", "1", "5",
				"-2", "5" };

		script_2[20] = new String[] { "\u7acb\u523b\u6536\u62fe\u4e00\u4e0b\uff0c\u53bb\u988d\u5ddd\u519b\u8425\u5f85\u547d\u3002", "\u7687\u752b\u5d69", null,
				null, "0", "6" };
		script_2[21] = new String[] { "\u662f\u3002", "\u66f9 \u64cd",
				"1", "-1", "-2", "2" };
		setDialog(script_2);
		resetView(-6, 0);
		placeWithFrame(2, 156, 144, 5);
		placeWithFrame(1, 186, 144, 5);
		game.clearBackground = true;

	}

    private void updateScriptOne(Graphics g) {
		switch (stateIndex) {
		case 0:
			GfxUtil.fadeLevel = 31;
			if (pageIndex == 1) {
				stateIndex = 1;
				game.clearBackground = false;
			} else {
				drawDialog(g);
			}
			break;
		case 1:
			if (GfxUtil.fadeOut(g)) {
				stateIndex = 2;
			}
			break;
		case 2:
			if (drawDialog(g)) {
				stateIndex = 3;
			}
			break;
		case 3:
			moveDownPart(1, 310);
			if (moveDownPart(2, 310)) {
				game.queuePointerEvent(9, 6);
			}
			break;
		}
	}

    private void initScriptTwo() {
		loadHeads(new String[] { "1", "3" }, new int[][] {
				{ 76, 120, -47, 49, 29, 49, 47, 46, 2 },
				{ 64, 112, -46, 37, 18, 37, 45, 46, 2 } });

		String script_2[][];
		script_2 = new String[26][];
		script_2[0] = new String[] { "\u66f9\u64cd\u7b49\u4eba\u5e26\u5175\u5c06\u4e24\u4eba\u62bc\u81f3\u6d1b\u9633\u57ce\u5bab\u6bbf\u3002", null,
				"-1", null, null, null };
		script_2[1] = new String[] { "\u5927\u4eba\uff0c\u53db\u9006\u5df2\u7ecf\u6293\u5230\u3002", "\u66f9 \u64cd", "1",
				"-1", "-2", "6" };
		script_2[2] = new String[] { "\u597d\uff0c\u6765\u4eba\u554a\uff0c\u628a\u4ed6\u4eec\u9001\u53bb\u8f66\u88c2\uff01", "\u4f55 \u8fdb", null,
				null, "7", "0" };
		script_2[3] = new String[] { "\u5509\u5440\u5988\u5440\u2026\u2026\u5927\u5c06\u519b\u9976\u547d\u554a\uff01\u5c0f\u7684\u771f\u7684\u662f\u4e2a\u95f4\u8c0d\u3002", "\u5c01 \u8c1e", null,
				null, "0", "5" };
		script_2[4] = new String[] { "\u2026\u2026", "\u9a6c\u5143\u4e49", null, null,
				"1", "6" };
		script_2[5] = new String[] { "\u7981\u536b\u5c06\u4e24\u4eba\u62c9\u51fa\u5bab\u95e8\uff0c\u968f\u7740\u9a6c\u5636\u4e00\u54cd\uff0c\u51c4\u60e8\u7684\u568e\u53eb\u7ef5\u7ef5\u4e0d\u7edd\u7684\u4f20\u5165\uff0c\u4f17\u4eba\u5728\u4e0b\u7686\u9762\u9732\u60e7\u8272\u3002", null, "-1",
				null, null, null };
		script_2[6] = new String[] { "\u9006\u6211\u8005\uff0c\u6b64\u4e8c\u4eba\u4e0b\u573a\u5373\u4e3a\u699c\u6837\uff01", "\u4f55 \u8fdb", null,
				null, "7", "1" };
		script_2[7] = new String[] { "\u5927\u5c06\u519b\u82f1\u660e\uff0c\u5982\u6b64\u4e00\u6765\uff0c\u518d\u65e0\u4eba\u6562\u53cd\u3002", "\u8881 \u7ecd", null, null,
				"15", "2" };
		script_2[8] = new String[] { "\u4f55\u5c06\u519b\uff0c\u5982\u679c\u80fd\u7ed9\u70b9\u63d0\u6210\uff0c\u6211\u4eec\u4ee5\u540e\u8fd8\u4f1a\u66f4\u52a0\u52aa\u529b\u7684\uff01", "\u5f90 \u7fce", "0", "4",
				"-1", "0" };
		script_2[9] = new String[] { "\u4f60\u5c0f\u5b50\u8111\u888b\u4e0d\u60f3\u8981\u4e86\u554a\uff1f\u8fd9\u5f53\u53e3\u4e5f\u6562\u4f38\u624b\u8981\u63d0\u6210\uff1f", "\u66f9 \u64cd",
				"1", "1", "-2", "1" };
		script_2[10] = new String[] { "\u66f9\u90fd\u5c09\u83ab\u8981\u8d23\u602a\u5f90\u526f\u90fd\u5c09\uff0c\u8fd9\u4e3a\u671d\u5ef7\u529e\u4e8b\uff0c\u5f53\u7136\u8981\u4ee5\u8d44\u9f13\u52b1\u624d\u662f\uff01", "\u4f55 \u8fdb", null, null,
				"7", "6" };
		script_2[11] = new String[] { "\u8fd9\u2026\u2026\u611f\u8c22\u4f55\u5927\u5c06\u519b\uff01", "\u66f9 \u64cd",
				"1", "2", "-2", "5" };
		script_2[12] = new String[] { "\u7687\u752b\u5c06\u519b\uff0c\u4f60\u770b\u8be5\u5982\u4f55\u8d4f\u8d50\u8fd9\u4e8c\u4f4d\u5c06\u9886\u624d\u662f\uff1f", "\u4f55 \u8fdb", null,
				null, "7", "4" };
		script_2[13] = new String[] { "\u5443\u2026\u2026\u8001\u592b\u8fd9\u91cc\u6b63\u597d\u6709\u51e0\u672c\u5931\u4f20\u591a\u5e74\u7684\u529f\u6cd5\u4e66\u7c4d\uff0c\u4eca\u65e5\u5c31\u50ed\u8d8a\u9001\u7ed9\u51e0\u4f4d\uff0c\u5982\u4f55\uff1f", "\u7687\u752b\u5d69", null,
				null, "8", "5" };
		script_2[14] = new String[] { "\u63d0\u793a\uff1a\u83b7\u5f97\u300a\u731b\u706b\u6218\u7b56\u300b\u3001\u300a\u72c2\u77f3\u6218\u7b56\u300b\u3001\u300a\u6108\u5408\u5377\u8f74\u300b\u3002",
				null, "-1", null, null, null };
		script_2[15] = new String[] { "\u55ef\uff0c\u8fd8\u662f\u7687\u752b\u8001\u5c06\u519b\u8bc6\u5927\u4f53\uff0c\u5c31\u8fd9\u6837\u5427\uff0c\u9000\u671d\uff01", "\u4f55 \u8fdb",
				null, null, "7", "4" };
		script_2[16] = new String[] { "\u4f17\u5c06\u5b98\u4e00\u4e00\u5411\u4e0b\u9000\u53bb\uff0c\u8881\u7ecd\u521a\u8981\u8d70\u51fa\u5bab\u6bbf\u5374\u53c8\u8f6c\u56de\u4e09\u4eba\u9762\u524d\u3002", null,
				"-1", null, null, null };
		script_2[17] = new String[] { "\u6211\u5bb6\u56db\u4e16\u4e09\u516c\uff0c\u5c31\u7b97\u4f60\u7acb\u4e86\u5927\u529f\u4e5f\u522b\u60f3\u8ddf\u6211\u6bd4\u3002", "\u8881 \u7ecd", null,
				null, "15", "1" };
		script_2[18] = new String[] { "\u54fc\uff0c\u5949\u5a9a\u5c0f\u4eba\uff01", "\u66f9 \u64cd", "1",
				"1", "-2", "1" };
		script_2[19] = new String[] { "\u8bc6\u65f6\u52a1\u8005\u4e3a\u4fca\u6770\uff0c\u5c0f\u7fce\u4f60\u8fd8\u662f\u8ddf\u6211\u6df7\u5427\uff1f", "\u8881 \u7ecd",
				null, null, "15", "0" };
		script_2[20] = new String[] { "\u53bb\uff0c\u6eda\u8fdc\u70b9\uff0c\u8fd8\u60f3\u5403\u6211\u51e0\u68cd\u5b50\u4e48\uff1f",
				"\u5f90 \u7fce", "0", "1", "-1", "1" };
		script_2[21] = new String[] { "\u597d\uff0c\u54b1\u8d70\u7740\u77a7\uff01", "\u8881 \u7ecd", null, null,
				"15", "1" };
		script_2[22] = new String[] { "\u8881\u7ecd\u6012\u89c6\u4e8c\u4eba\uff0c\u6124\u6068\u79bb\u53bb\u3002", null,
				"-1", null, null, null };
		script_2[23] = new String[] { "\u4f55\u8fdb\u5c45\u7136\u5982\u6b64\u6b8b\u5fcd\uff0c\u770b\u6765\u8fd9\u671d\u5ef7\u4e5f\u4e0d\u662f\u4e2a\u4ec0\u4e48\u597d\u4e1c\u897f\u3002", "\u5f90 \u7fce",
				"0", "2", "-1", "5" };
		script_2[24] = new String[] { "\u671d\u5ef7\u5df2\u5931\u5fb7\u4e8e\u5929\u4e0b\uff0c\u4e71\u4e16\u5c31\u8981\u5230\u4e86\u2026\u2026", "\u66f9 \u64cd",
				"1", "7", "-2", "6" };

		script_2[25] = new String[] { "\u5509\uff0c\u4e0d\u77e5\u9053\u8fd9\u804c\u4f4d\u8fd8\u80fd\u5e73\u7a33\u7684\u5e72\u591a\u4e45\u3002", "\u5f90 \u7fce", "0", "2",
				"-1", "5" };
		setDialog(script_2);
		resetView(-6, 0);
		placeWithFrame(2, 171, 125, 5);
		placeWithFrame(1, 146, 134, 5);
		placeWithFrame(3, 195, 134, 5);
		game.clearBackground = true;
		ItemRecords.addRecord(0, 2);
		ItemRecords.addRecord(1, 16);
		ItemRecords.addRecord(2, 9);
	}

    private void updateScriptTwo(Graphics g) {
		switch (stateIndex) {
		case 0:
			GfxUtil.fadeLevel = 31;
			if (pageIndex == 1) {
				stateIndex = 1;
				game.clearBackground = false;
			} else {
				drawDialog(g);
			}
			break;
		case 1:
			if (GfxUtil.fadeOut(g)) {
				stateIndex = 2;
			}
			break;
		case 2:
			drawDialog(g);
			if (pageIndex == 5) {
				stateIndex = 3;
			}
			break;
		case 3:
			if (GfxUtil.fadeIn(g)) {
				if (pageIndex == 6) {
					stateIndex = 4;
					for (int i = 0; i < 5; i++) {
						setSpriteVisible(i, false);
					}

				} else {
					drawDialog(g);
				}
			}
			break;
		case 4:
			if (GfxUtil.fadeOut(g)) {
				stateIndex = 5;
			}
			break;
		case 5:
			drawDialog(g);
			if (pageIndex == 16) {
				stateIndex = 6;
			}
			break;
		case 6:
			if (GfxUtil.fadeIn(g)) {
				if (pageIndex == 17) {
					setPartFrame(1, 4);
					setPartFrame(2, 4);
					setPartFrame(3, 4);

					placePart(1, 146, 144);
					placePart(2, 171, 135);
					placePart(3, 195, 144);

					placeSprite(15, 171, 177, 5);
					for (int i = 5; i < 15; i++) {
						setSpriteVisible(i, false);
					}
					stateIndex = 7;
				} else {
					drawDialog(g);
				}
			}
			break;
		case 7:
			if (GfxUtil.fadeOut(g)) {
				stateIndex = 8;
			}
			break;
		case 8:
			drawDialog(g);
			if (pageIndex == 22) {
				stateIndex = 9;
			}
			break;
		case 9:
			if (moveDown(15, 291)) {
				setSpriteVisible(15, false);
				stateIndex = 10;
			}
			break;
		case 10:
			if (drawDialog(g)) {
				game.queuePointerEvent(9, 3);
			}
			break;
		}
	}

/** Scripted story scenes: dialog setup and per-frame updates. */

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

        resetView(-348, -36);
        placeWithFrame(1, 486, 159, 7);
        placeWithFrame(2, 522, 159, 6);
        placeWithFrame(3, 504, 180, 5);
        game.clearBackground = true;
    }

    private void updateStageOne(Graphics g) {
        switch (stateIndex) {
            case 0:
                GfxUtil.fadeLevel = 31;
                if (pageIndex == 1) {
                    stateIndex = 1;
                    game.clearBackground = false;
                    return;
                }
                drawDialog(g);
                return;
            case 1:
                if (GfxUtil.fadeOut(g)) {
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
                if (GfxUtil.fadeIn(g) && drawDialog(g)) {
                    game.inputPending = true;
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

        resetView(-33, -21);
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
                if (GfxUtil.fadeIn(g)) {
                    if (pageIndex == 5) {
                        setSpriteVisible(0, false);
                        stateIndex = 2;
                        return;
                    }
                    drawDialog(g);
                }
                return;
            case 2:
                if (GfxUtil.fadeOut(g)) {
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
                if (GfxUtil.fadeIn(g) && drawDialog(g)) {
                    game.inputPending = true;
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

        resetView(-33, -39);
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
                    game.inputPending = true;
                    game.reloadRequested = true;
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

        resetView(-477, -48);
        placeWithFrame(1, 662, 195, 5);
        placeWithFrame(2, 634, 195, 5);
        placeWithFrame(3, 606, 195, 5);
        game.clearBackground = true;
    }

    private void updateStageFour(Graphics g) {
        switch (stateIndex) {
            case 0:
                GfxUtil.fadeLevel = 31;
                if (pageIndex == 1) {
                    stateIndex = 1;
                    game.clearBackground = false;
                    return;
                }
                drawDialog(g);
                return;
            case 1:
                if (GfxUtil.fadeOut(g)) {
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
                if (GfxUtil.fadeIn(g)) {
                    game.queuePointerEvent(41, 1);
                }
        }
    }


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
            setSpriteVisible(i, true);
        }
    }

    private void updateStageOne2(Graphics g) {
        boolean last = drawDialog(g);
        if (last) {
            game.inputPending = true;
            game.reloadRequested = true;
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
                if (GfxUtil.fadeIn(g)) {
                    if (pageIndex == 7) {
                        for (int i = 0; i < 11; i++) {
                            setSpriteVisible(i, false);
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
                if (GfxUtil.fadeOut(g)) {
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
                if (GfxUtil.fadeIn(g) && drawDialog(g)) {
                    game.inputPending = true;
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

        game.actorLayer.npcs[15].sprite.visible = false;

        ItemRecords.addRecord(0, 1);
        ItemRecords.addRecord(1, 15);
        ItemRecords.addRecord(2, 8);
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
                    setSpriteVisible(0, false);
                    setSpriteVisible(1, false);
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
                if (GfxUtil.fadeIn(g) && drawDialog(g)) {
                    game.inputPending = true;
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
        setSpriteVisible(0, false);
        setSpriteVisible(1, false);

        game.actorLayer.npcs[15].sprite.visible = false;
    }

    private void updateStageFour2(Graphics g) {
        switch (stateIndex) {
            case 0:
                drawDialog(g);
                if (pageIndex == 1) {
                    setSpriteVisible(0, true);
                    setSpriteVisible(1, true);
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
                    game.inputPending = true;
                    game.reloadRequested = true;
                }
                break;
        }
    }
// 剧情场景：处理剧情对话和脚本化场景

    // ========== 接近场景 ==========

    private void updateApproachScene(Graphics g) {
        switch (stateIndex) {
            case 0:
                drawDialog(g);
                if (pageIndex == 14) {
                    stateIndex = 1;
                    return;
                }
                break;

            case 1:
                if (moveLeft(0, 141)) {
                    stateIndex = 2;
                    return;
                }
                break;

            case 2:
                if (moveDown(0, 126)) {
                    setPartFrame(2, 4);
                    stateIndex = 3;
                    return;
                }
                break;

            case 3:
                moveDown(0, 156);
                if (moveDownPart(2, 156)) {
                    setPartFrame(1, 4);
                    setPartFrame(3, 4);
                    stateIndex = 4;
                    return;
                }
                break;

            case 4:
                moveRight(0, 174);
                if (moveDownPart(2, 198)) {
                    stateIndex = 5;
                    return;
                }
                break;

            case 5:
                // 对话结束后切换场景
                if (drawDialog(g)) {
                    game.queuePointerEvent(42, 1);
                }
                break;
        }
    }

    // ========== 对峙张燕场景 ==========

    private void loadConfrontationDialogue() {
        // 初始化对话头像
        loadHeads(new String[]{"1", "3", "2"}, new int[][]{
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

        setDialog(options);
        resetView(-636, -507);
        placeWithFrame(2, 897, 678, 5);
        placeWithFrame(1, 876, 663, 5);
        placeWithFrame(3, 855, 678, 5);

        for (int i = 0; i < 3; i++) {
            game.dialogLayer.setVisible(i, true);
        }
    }

    private void updateConfrontationScene(Graphics g) {
        switch (stateIndex) {
            case 0:
                drawDialog(g);
                if (pageIndex == 13) {
                    game.inputPending = true;
                    game.reloadRequested = true;
                }
                break;
        }
    }

    // ========== 火折场景 ==========

    private void loadFireDialogue() {
        // 初始化对话头像
        loadHeads(new String[]{"1", "3", "2"}, new int[][]{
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

        setDialog(options);
        resetView(-636, -540);
        placeWithFrame(2, 891, 687, 5);
        placeWithFrame(1, 864, 687, 5);
        placeWithFrame(3, 837, 687, 5);
    }

    private void updateFireScene(Graphics g) {
        switch (stateIndex) {
            case 0:
                drawDialog(g);
                if (pageIndex == 1) {
                    stateIndex = 1;
                    return;
                }
                break;

            case 1:
                // 画面变暗后继续对话，第7句时张燕消失
                if (GfxUtil.fadeIn(g)) {
                    if (pageIndex == 7) {
                        setSpriteVisible(0, false);
                        stateIndex = 2;
                        return;
                    }
                    drawDialog(g);
                    return;
                }
                break;

            case 2:
                if (GfxUtil.fadeOut(g)) {
                    stateIndex = 3;
                    return;
                }
                break;

            case 3:
                drawDialog(g);
                if (pageIndex == 23) {
                    stateIndex = 4;
                    return;
                }
                break;

            case 4:
                if (GfxUtil.fadeIn(g) && drawDialog(g)) {
                    game.inputPending = true;
                }
                break;
        }
    }

    // ========== 救援夏侯晶场景 ==========

    private void loadRescueDialogue() {
        // 初始化对话头像
        loadHeads(new String[]{"1", "3", "2"}, new int[][]{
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

        setDialog(options);
        resetView(-258, -66);
        placeWithFrame(1, 406, 228, 5);
        placeWithFrame(2, 434, 228, 5);

        for (int i = 0; i < 6; i++) {
            game.dialogLayer.setVisible(i, true);
        }
    }

    private void updateRescueScene(Graphics g) {
        switch (stateIndex) {
            case 0:
                drawDialog(g);
                if (pageIndex == 13) {
                    // 山贼出现
                    placeSprite(2, 396, 183, 4);
                    placeSprite(3, 420, 174, 4);
                    placeSprite(4, 444, 183, 4);
                    stateIndex = 1;
                    return;
                }
                break;

            case 1:
                if (drawDialog(g)) {
                    game.inputPending = true;
                    game.reloadRequested = true;
                }
                break;
        }
    }
	private void loadTown() {
		super.loadHeads(new String[] { "1", "3" }, new int[][] {
				{ 76, 120, -47, 49, 29, 48, 47, 46, 2 },
				{ 64, 112, -46, 37, 18, 37, 45, 46, 2 } });
		String[][] ss = new String[11][];
		ss[0] = new String[]{"我就是在这洛阳城里长大的。最近城里的房价是越来越高，能在城里有套两室一厅的房子是非常不容易的！", "徐 翎", "0", "-1", null, null};
		ss[1] = new String[]{"这个胖子就是武器商了，别看他胖乎乎的待人也蛮和气，他可是垄断了城里所有的武器交易，是个手眼通天，黑白通吃的家伙！除了他，没人敢在这洛阳城里公然出售武器！", "徐 翎", "0", "-1", null, null};
		ss[2] = new String[]{"这位大叔也不简单，看起来穿的像是个教书先生，但是他也是垄断了洛阳城里所有装备交易的厉害角色！想买卖装备，还真得找他才行！", "徐 翎", "0", "-1", null, null};
		ss[3] = new String[]{"远看是个白胡子老头，近看还是个白胡子老头。嗯……说出他的名字你可别吓着，他就是被称为神医的华佗！他那里的药品可都是御用的。啧啧！我要是哪天混到他那境界可就牛掰了！", "徐 翎", "0", "-1", null, null};
		ss[4] = new String[]{"这位大哥来头可不小，欧冶子徒孙的徒弟，做出来的武器连皇室都争着抢啊。不过他有一个怪癖，只管打造武器，少了一样材料他都不舍得帮你出，给再多钱也没用，真抠门！", "徐 翎", "0", "-1", null, null};
		ss[5] = new String[]{"这位兄弟以前是个裁缝店伙计，后来娶了老板的女儿，成了城里最大的装备制造商。他做出的东西可比商店卖的都好，不过要的材料也不简单！", "徐 翎", "0", "-1", null, null};
		ss[6] = new String[]{"很奇怪这个方盒子是什么吧？告诉你，这是手机！什么？手机是用来打电话的？谁告诉你的？这可是用来存档与回复的！嘿嘿，告诉你个秘密，只有我这种一朵梨花压海棠的帅哥才能用它！", "徐 翎", "0", "-1", null, null};
		ss[7] = new String[]{"这些个箱子里装的都是些好东西，没事我就喜欢在城里转悠。还不是为了能在这些箱子里找到宝贝，也不知道里面的东西都是谁放的！", "徐 翎", "0", "-1", null, null};
		ss[8] = new String[]{"这个就是传说中的剧情提示叹号，有此叹号的位置，表示将有主线剧情的触发，千万不要错过哦！", "徐 翎", "0", "-1", null, null};
		ss[9] = new String[]{"说够了没有？说够了就快去叹号那里看看有什么剧情吧！", "曹 操", "1", "4", null, null};
		ss[10] = new String[]{"提示：去叹号那里看看。", null, "-1", null, null, null};
		super.setDialog(ss);
		if(game.targetIndex==1){
			super.resetView(0, 0);
			super.placeWithFrame(1, 123, 72, 4);
			super.placeWithFrame(2, 123, 72, 4);
		}else if(game.targetIndex==2){
			super.resetView(-621, 0);
			super.placeWithFrame(1, 768, 72, 4);
			super.placeWithFrame(2, 768, 72, 4);
		}
	}
	private void loadIntro()
	{
		super.loadHeads(new String[] { "1", "3", "2" }, new int[][] {
				{ 76, 120, -47, 49, 29, 49, 47, 46, 2 },
				{ 64, 112, -46, 37, 18, 37, 45, 46, 2 },
				{ 87, 120, -57, 48, 30, 48, 47, 46, 2 } });
		String [][]ss=new String [32][];
		String[] sss;
		
		sss = new String[6];
		sss[0] = "晶妹，你没事吧？";
		sss[1] = "徐 翎";
		sss[2] = "0";
		sss[3] = "7";
		sss[4] = "-1";
		sss[5] = "4";
		ss[0] = sss;
		sss = new String[6];
		sss[0] = "有事！";
		sss[1] = "夏侯晶";
		sss[2] = "2";
		sss[3] = "3";
		sss[4] = "0";
		sss[5] = "6";
		ss[1] = sss;
		sss = new String[6];
		sss[0] = "怎么了？难道他们早已经把你给……";
		sss[1] = "徐 翎";
		sss[2] = "0";
		sss[3] = "0";
		sss[4] = "-1";
		sss[5] = "2";
		ss[2] = sss;
		sss = new String[6];
		sss[0] = "给你大爷！老娘我是那么容易就被咔嚓的吗？";
		sss[1] = "夏侯晶";
		sss[2] = "2";
		sss[3] = "1";
		sss[4] = "0";
		sss[5] = "1";
		ss[3] = sss;
		sss = new String[6];
		sss[0] = "不过……晶妹啊！这次你闯下的祸还真不小，逼我动用军队来救你。";
		sss[1] = "曹 操";
		sss[2] = "1";
		sss[3] = "2";
		sss[4] = "-2";
		sss[5] = "5";
		ss[4] = sss;
		sss = new String[6];
		sss[0] = "哼！歼灭山贼，本来就是大哥你应做的，关我什么事。";
		sss[1] = "夏侯晶";
		sss[2] = "2";
		sss[3] = "2";
		sss[4] = "0";
		sss[5] = "5";
		ss[5] = sss;
		sss = new String[6];
		sss[0] = "别听孟德乱给你加罪，本来我们就是要歼灭山贼的，刚好你被山贼绑架罢了。";
		sss[1] = "徐 翎";
		sss[2] = "0";
		sss[3] = "-1";
		sss[4] = "-1";
		sss[5] = "6";
		ss[6] = sss;
		sss = new String[6];
		sss[0] = "算啦，本姑娘才不会计较这些小事。倒是你们，抓住这些山贼的头子没有？";
		sss[1] = "夏侯晶";
		sss[2] = "2";
		sss[3] = "-1";
		sss[4] = "0";
		sss[5] = "6";
		ss[7] = sss;
		sss = new String[6];
		sss[0] = "一路上都没有看到长的像头目的人，难道你知道些什么？";
		sss[1] = "曹 操";
		sss[2] = "1";
		sss[3] = "7";
		sss[4] = "-2";
		sss[5] = "4";
		ss[8] = sss;
		sss = new String[6];
		sss[0] = "那当然啦，区区山贼的勾当，怎么能瞒的住聪明伶俐，胆气过人，人见人爱，花见花开的姑娘我。";
		sss[1] = "夏侯晶";
		sss[2] = "2";
		sss[3] = "5";
		sss[4] = "0";
		sss[5] = "0";
		ss[9] = sss;
		sss = new String[6];
		sss[0] = "若不能抓住山贼首领便难以向朝廷复命，你快告诉我他在哪里？";
		sss[1] = "曹 操";
		sss[2] = "1";
		sss[3] = "7";
		sss[4] = "-2";
		sss[5] = "3";
		ss[10] = sss;
		sss = new String[6];
		sss[0] = "真笨，山贼被包围后，在山里还能躲哪去？";
		sss[1] = "夏侯晶";
		sss[2] = "2";
		sss[3] = "2";
		sss[4] = "0";
		sss[5] = "5";
		ss[11] = sss;
		sss = new String[6];
		sss[0] = "难道是山洞？";
		sss[1] = "徐 翎";
		sss[2] = "0";
		sss[3] = "7";
		sss[4] = "-1";
		sss[5] = "4";
		ss[12] = sss;
		sss = new String[6];
		sss[0] = "啧。";
		sss[1] = "夏侯晶";
		sss[2] = "2";
		sss[3] = "2";
		sss[4] = "0";
		sss[5] = "5";
		ss[13] = sss;
		sss = new String[6];
		sss[0] = "你刚才“啧”了一声吧。";
		sss[1] = "徐 翎";
		sss[2] = "0";
		sss[3] = "2";
		sss[4] = "-1";
		sss[5] = "5";
		ss[14] = sss;
		sss = new String[6];
		sss[0] = "偶尔也有像你这样运气好蒙对的家伙啦……";
		sss[1] = "夏侯晶";
		sss[2] = "2";
		sss[3] = "2";
		sss[4] = "0";
		sss[5] = "5";
		ss[15] = sss;
		sss = new String[6];
		sss[0] = "事不宜迟，我们快去寻找山洞。";
		sss[1] = "曹 操";
		sss[2] = "1";
		sss[3] = "-1";
		sss[4] = "-2";
		sss[5] = "6";
		ss[16] = sss;
		sss = new String[6];
		sss[0] = "向北到尽头就有一个了，那些家伙居然敢抓本姑娘，一定饶不了他们！";
		sss[1] = "夏侯晶";
		sss[2] = "2";
		sss[3] = "1";
		sss[4] = "0";
		sss[5] = "1";
		ss[17] = sss;
		sss = new String[6];
		sss[0] = "咦？你手上攥着的是什么？";
		sss[1] = "徐 翎";
		sss[2] = "0";
		sss[3] = "7";
		sss[4] = "-1";
		sss[5] = "4";
		ss[18] = sss;
		sss = new String[6];
		sss[0] = "怎么了？这是我刚才在地上捡的！";
		sss[1] = "夏侯晶";
		sss[2] = "2";
		sss[3] = "5";
		sss[4] = "0";
		sss[5] = "0";
		ss[19] = sss;
		sss = new String[6];
		sss[0] = "拿来我看看！";
		sss[1] = "徐 翎";
		sss[2] = "0";
		sss[3] = "6";
		sss[4] = "-1";
		sss[5] = "0";
		ss[20] = sss;
		sss = new String[6];
		sss[0] = "哼！这是武功秘籍，我才不会给你呢！";
		sss[1] = "夏侯晶";
		sss[2] = "2";
		sss[3] = "1";
		sss[4] = "0";
		sss[5] = "5";
		ss[21] = sss;
		sss = new String[6];
		sss[0] = "我看看！";
		sss[1] = "曹 操";
		sss[2] = "1";
		sss[3] = "-1";
		sss[4] = "-2";
		sss[5] = "6";
		ss[22] = sss;
		sss = new String[6];
		sss[0] = "夏侯晶将书递给曹操，曹操仔细翻看了片刻，将书递还给夏侯晶。";
		sss[2] = "-1";
		ss[23] = sss;
		sss = new String[6];
		sss[0] = "呃……小翎，我劝你还是别要这秘籍了。";
		sss[1] = "曹 操";
		sss[2] = "1";
		sss[3] = "2";
		sss[4] = "-2";
		sss[5] = "5";
		ss[24] = sss;
		sss = new String[6];
		sss[0] = "为什么不能？";
		sss[1] = "徐 翎";
		sss[2] = "0";
		sss[3] = "7";
		sss[4] = "-1";
		sss[5] = "4";
		ss[25] = sss;
		sss = new String[6];
		sss[0] = "这第一页写着，若练此功必先自宫，难道你想跟着你叔叔去宫里当差？";
		sss[1] = "曹 操";
		sss[2] = "1";
		sss[3] = "2";
		sss[4] = "-2";
		sss[5] = "5";
		ss[26] = sss;
		sss = new String[6];
		sss[0] = "那……晶妹，既然这书让你捡到，必和你有缘，咱们还是快快动身去找山洞吧！";
		sss[1] = "徐 翎";
		sss[2] = "0";
		sss[3] = "2";
		sss[4] = "-1";
		sss[5] = "5";
		ss[27] = sss;
		sss = new String[6];
		sss[0] = "哼！";
		sss[1] = "夏侯晶";
		sss[2] = "2";
		sss[3] = "1";
		sss[4] = "0";
		sss[5] = "1";
		ss[28] = sss;
		sss = new String[6];
		sss[0] = "提示：获得《偏斜剑谱》。";
		sss[2] = "-1";
		ss[29] = sss;
		sss = new String[6];
		sss[0] = "提示：夏侯晶加入队伍。";
		sss[2] = "-1";
		ss[30] = sss;
		sss = new String[6];
		sss[0] = "提示：进山洞寻找山贼头目。";
		sss[2] = "-1";
		ss[31] = sss;
		super.setDialog(ss);
		
		super.resetView(-258, -42);
		super.placeWithFrame(1, 405, 183, 5);
		super.placeWithFrame(2, 435, 183, 5);

		ItemRecords.addRecord(2, 7);
	}

	private void paintStage(final Graphics g) {
		switch (this.stateIndex) {
		default:
			return;
		case 0:
			super.drawDialog(g);
			// page 31 is the last line of the intro dialog
			if (this.pageIndex == 31) {
				this.stateIndex = 1;
				return;
			}
			break;
		case 1:
			if (GfxUtil.fadeIn(g))
				if (this.drawDialog(g)) {
					game.game.followerGroup.setMember(3, 2);
					game.inputPending = true;
				}
			break;
		}

	}
// Scripted story scene: per-scene state machines that stateIndex through
// dialogue pages, sprite movement and fades.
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
                        placeWithFrame(1, 450, 803, 5);
                        placeWithFrame(2, 478, 803, 5);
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
                        game.game.rideEnabled = true;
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

        game.actorLayer.npcs[13].sprite.visible = false;
        game.actorLayer.npcs[14].sprite.visible = false;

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

    private void initIntro() {
        loadHeads(new String[]{"1", "3"}, new int[][]{
            {76, 120, -47, 49, 29, 49, 47, 46, 2}, {64, 112, -46, 37, 18, 37, 45, 46, 2}
        });
        String[][] act = new String[38][];
        act[0] = new String[]{
            "\u7384\u53d4\uff01\u60a8\u600e\u4e48\u5728\u8fd9\uff1f", "\u66f9 \u64cd", "1", "0", "-2",
            "2"
        };
        act[1] = new String[]{
            "\u963f\u7792\u54c7\uff01\u5927\u4e8b\u4e0d\u597d\u4e86\u554a\uff01", "\u590f\u4faf\u7384", null, null,
            "3", "2"
        };
        act[2] = new String[]{
            "\u60a8\u4e3a\u4f55\u5982\u6b64\u6fc0\u52a8\uff1f", "\u66f9 \u64cd", "1", "7", "-2", "4"
        };
        act[3] = new String[]{
            "\u5c0f\u5973\u6676\u513f\u521a\u624d\u548c\u6211\u53bb\u4e70\u9992\u5934\u65f6\uff0c\u65e0\u610f\u4e2d\u53d1\u73b0\u4e00\u4e2a\u884c\u8e2a\u8be1\u79d8\u7684\u4eba\u3002\u6211\u529d\u8fc7\u5979\uff0c\u4f46\u5979\u6267\u610f\u8ddf\u8e2a\u90a3\u4eba\u53bb\u5077\u542c\u4ed6\u548c\u4e00\u4f19\u6076\u8d3c\u7684\u5bf9\u8bdd\uff0c\u7ed3\u679c\u88ab\u53d1\u73b0\u6293\u8d70\u4e86\u3002",
            "\u590f\u4faf\u7384", null, null, "3", "3"
        };
        act[4] = new String[]{
            "\u5565\uff01\u6676\u59b9\u88ab\u6076\u8d3c\u6293\u8d70\u4e86\uff1f\u4f60\u770b\u89c1\u4e86\u4e3a\u4ec0\u4e48\u4e0d\u53bb\u6551\u5979\uff1f\u4f60\u91cd\u7537\u8f7b\u5973\u662f\u5427\uff1f",
            "\u5f90 \u7fce", "0", "0", "-1", "2"
        };
        act[5] = new String[]{
            "\u6211\u60f3\u6551\u4e5f\u6551\u4e0d\u4e86\u554a\uff0c\u8001\u673d\u4e00\u4ecb\u5355\u8584\u4e4b\u8eaf\uff0c\u8ddf\u4ed6\u4eec\u6253\u4e5f\u662f\u6709\u53bb\u65e0\u56de\u554a\u3002",
            "\u590f\u4faf\u7384", null, null, "3", "6"
        };
        act[6] = new String[]{
            "\u4f60\u4e0d\u4f1a\u53eb\u554a\uff01", "\u5f90 \u7fce", "0", "2", "-1", "6"
        };
        act[7] = new String[]{
            "\u53eb\u4ec0\u4e48\u53eb\uff0c\u5468\u56f4\u5168\u4e00\u5e2e\u770b\u70ed\u95f9\u7684\u4eba\uff0c\u53eb\u7834\u55d3\u5b50\u4e5f\u6ca1\u4eba\u4f1a\u6765\u5e2e\u6211\u3002",
            "\u590f\u4faf\u7384", null, null, "3", "1"
        };
        act[8] = new String[]{
            "\u6211\u9760\uff01\u4e16\u98ce\u65e5\u4e0b\u6210\u8fd9\u6837\u4e86\u3002\u8fde\u4e2a\u82f1\u96c4\u6551\u7f8e\u7684\u6c49\u5b50\u90fd\u6ca1\u6709\uff1f",
            "\u5f90 \u7fce", "0", "1", "-1", "1"
        };
        act[9] = new String[]{
            "\u7384\u53d4\u5feb\u544a\u8bc9\u6211\uff0c\u90a3\u7fa4\u4eba\u662f\u4ec0\u4e48\u6837\u5b50\uff1f", "\u66f9 \u64cd", "1",
            "-1", "-2", "2"
        };
        act[10] = new String[]{
            "\u6676\u513f\u8ddf\u8e2a\u7684\u90a3\u4e2a\u7a7f\u9ec4\u8863\uff0c\u5269\u4e0b\u7684\u4eba\u9664\u4e86\u4e00\u4e2a\u7a7f\u9ec4\u8863\u5e26\u9ec4\u5dfe\u5916\u5176\u4ed6\u7684\u5168\u7a7f\u9752\u8863\u3002",
            "\u590f\u4faf\u7384", null, null, "3", "6"
        };
        act[11] = new String[]{
            "\u8fd9\u7b97\u5565\uff1f\u6ee1\u57ce\u90fd\u53ef\u4ee5\u627e\u5230\u7a7f\u9ec4\u8863\u548c\u9752\u8863\u7684\uff01",
            "\u5f90 \u7fce", "0", "2", "-1", "3"
        };
        act[12] = new String[]{
            "\u9664\u6b64\u4e4b\u5916\u518d\u60f3\u4e0d\u51fa\u6765\u5565\u4e86\u554a\u3002", "\u590f\u4faf\u7384", null,
            null, "3", "6"
        };
        act[13] = new String[]{
            "\u7b49\u7b49\uff0c\u82e5\u662f\u7a7f\u9752\u8863\uff0c\u90a3\u80af\u5b9a\u662f\u6700\u8fd1\u6d1b\u9633\u57ce\u5916\u9ed1\u98ce\u5be8\u51fa\u73b0\u7684\u90a3\u7fa4\u5c71\u8d3c\u3002",
            "\u66f9 \u64cd", "1", "7", "-2", "2"
        };
        act[14] = new String[]{
            "\u6676\u513f\u5c31\u662f\u88ab\u90a3\u7fa4\u4eba\u6293\u8d70\u7684\uff0c\u963f\u7792\u4f60\u5feb\u5e2e\u6211\u6551\u56de\u5979\u5427\u3002",
            "\u590f\u4faf\u7384", null, null, "3", "6"
        };
        act[15] = new String[]{
            "\u653e\u5fc3\uff0c\u6211\u4eec\u6b63\u51c6\u5907\u53bb\u6b7c\u706d\u8fd9\u7fa4\u5c71\u8d3c\u3002", "\u66f9 \u64cd",
            "1", "4", "-2", "0"
        };
        act[16] = new String[]{
            "\u5feb\u8d70\u5427\uff0c\u5b5f\u5fb7\uff0c\u591a\u5446\u4e00\u523b\u6676\u59b9\u5c31\u591a\u4e00\u5206\u51f6\u9669\u3002",
            "\u5f90 \u7fce", "0", "-1", "-1", "6"
        };
        act[17] = new String[]{
            "\u6162\u7740\uff0c\u4f60\u4eec\u4e24\u4eba\u4ec0\u4e48\u90fd\u4e0d\u51c6\u5907\u5c31\u53bb\uff0c\u591a\u5371\u9669\u554a\uff01",
            "\u590f\u4faf\u7384", null, null, "3", "2"
        };
        act[18] = new String[]{
            "\u54e6\uff1f\u7384\u53d4\u6709\u4f55\u6307\u6559\uff1f", "\u66f9 \u64cd", "1", "7", "-2", "4"
        };
        act[19] = new String[]{
            "\u6211\u770b\u4f60\u4eec\u4e8c\u4eba\u9aa8\u9abc\u6e05\u5947\uff0c\u4e00\u8868\u4eba\u624d\uff0c\u6709\u9f3b\u5b50\u6709\u773c\u2026\u2026",
            "\u590f\u4faf\u7384", null, null, "3", "6"
        };
        act[20] = new String[]{
            "\u5443\u2026\u2026\u6ca1\u9f3b\u5b50\u6ca1\u773c\u775b\u7684\u662f\u897f\u74dc\uff01", "\u5f90 \u7fce",
            "0", "2", "-1", "5"
        };
        act[21] = new String[]{
            "\u2026\u2026\u6211\u662f\u8bf4\uff0c\u5728\u8001\u592b\u7ec6\u5fc3\u89c2\u5bdf\u4e4b\u4e0b\uff0c\u53d1\u73b0\u4f60\u4eec\u4e8c\u4eba\u662f\u96be\u5f97\u4e00\u9047\u7684\u3001\u4e07\u4e2d\u65e0\u4e00\u7684\u7ec3\u6b66\u5947\u624d\u3002",
            "\u590f\u4faf\u7384", null, null, "3", "6"
        };
        act[22] = new String[]{
            "\u54e6\uff1f\u7384\u53d4\u4f60\u770b\u51fa\u6765\u5566\uff01", "\u5f90 \u7fce", "0", "4",
            "-1", "0"
        };
        act[23] = new String[]{
            "\u5f90\u7fce\uff0c\u522b\u5f97\u610f\u5fd8\u5f62\uff0c\u8981\u8c26\u865a\uff0c\u8981\u4f4e\u8c03\uff01\u7384\u53d4\uff0c\u6211\u4eec\u9876\u591a\u5c31\u662f\u767e\u4e2d\u65e0\u4e00\u800c\u5df2\uff0c\u6ca1\u6709\u4f60\u8bf4\u7684\u90a3\u4e48\u5389\u5bb3\u7684\uff01",
            "\u66f9 \u64cd", "1", "-1", "-2", "2"
        };
        act[24] = new String[]{
            "\u54b3\u54b3\u2026\u2026\u55ef\uff0c\u521a\u597d\u6211\u8fd9\u91cc\u6709\u4e24\u672c\u6b66\u529f\u79d8\u7c4d\uff0c\u60f3\u6765\u5e94\u8be5\u975e\u5e38\u9002\u5408\u4f60\u4eec\uff0c\u5c31\u534a\u5356\u534a\u9001\u4e00\u5343\u4e24\u5356\u7ed9\u4f60\u4eec\u597d\u4e86\uff01",
            "\u590f\u4faf\u7384", null, null, "3", "0"
        };
        act[25] = new String[]{
            "\u2026\u2026\u4f60\u600e\u4e48\u4e0d\u53bb\u62a2\uff1f", "\u5f90 \u7fce", "0", "0", "-1", "2"
        };
        act[26] = new String[]{
            "\u5f90\u7fce\uff0c\u522b\u6ca1\u5927\u6ca1\u5c0f\u7684\uff01\u8d70\uff0c\u6211\u5148\u5e26\u4f60\u53bb\u5b66\u5b66\u5982\u4f55\u5c0a\u8001\u7231\u5e7c\uff01\u60f3\u6765\u6676\u59b9\u5979\u5982\u82b1\u4f3c\u7389\uff0c\u4e00\u65f6\u534a\u4f1a\u90a3\u4e9b\u52ab\u532a\u4eec\u5e94\u8be5\u820d\u4e0d\u5f97\u52a8\u624b\u7684\uff01",
            "\u66f9 \u64cd", "1", "4", "-2", "0"
        };
        act[27] = new String[]{
            "\u6162\uff01\u8fd9\u4e66\u53ea\u8981\u4e94\u767e\u4e24\u5c31\u884c\u4e86\u3002", "\u590f\u4faf\u7384", null, null,
            "3", "2"
        };
        act[28] = new String[]{
            "\u963f\u7792\uff0c\u4f60\u8bf4\u7684\u5bf9\uff0c\u54b1\u4eec\u8fd8\u662f\u5148\u53bb\u591a\u51c6\u5907\u51c6\u5907\u5427\uff0c\u60f3\u60f3\u6676\u59b9\u7684\u8eab\u6750\u90a3\u4e48\u597d\uff0c\u4e00\u5b9a\u4e0d\u4f1a\u5403\u4e8f\u7684\u3002",
            "\u5f90 \u7fce", "0", "-1", "-1", "6"
        };
        act[29] = new String[]{
            "\u597d\u4e86\u597d\u4e86\uff0c\u8fd9\u4e66\u9001\u7ed9\u4f60\u4eec\uff0c\u5c31\u5f53\u505a\u4f60\u4eec\u7684\u51fa\u573a\u8d39\u597d\u4e86\uff01\u4e0d\u8fc7\u8981\u5207\u8bb0\uff0c\u4e0d\u540c\u7684\u4e66\u7c4d\u5bf9\u5e94\u4e0d\u540c\u7684\u4eba\u7269\u3002\u4f8b\u5982\u8fd9\u672c\u300a\u9738\u738b\u67aa\u6cd5\u300b\u5c31\u53ea\u6709\u5f90\u7fce\u80fd\u591f\u5b66\u4e60\uff0c\u800c\u300a\u4e7e\u5143\u5251\u8c31\u300b\u5219\u53ea\u9002\u5408\u963f\u7792\u5b66\u4e60\u3002",
            "\u590f\u4faf\u7384", null, null, "3", "5"
        };
        act[30] = new String[]{
            "\u63d0\u793a\uff1a\u83b7\u5f97\u300a\u9738\u738b\u67aa\u6cd5\u300b\u3001\u300a\u4e7e\u5143\u5251\u8c31\u300b\u3002",
            null, "-1", null, null, null
        };
        act[31] = new String[]{
            "\u5f90\u7fce\uff0c\u8fd8\u662f\u6676\u59b9\u7684\u540d\u8282\u8981\u7d27\uff0c\u522b\u51c6\u5907\u4e86\uff0c\u54b1\u4eec\u5feb\u52a8\u8eab\u5427\uff01",
            "\u66f9 \u64cd", "1", "4", "-2", "0"
        };
        act[32] = new String[]{
            "\u55ef\uff01", "\u5f90 \u7fce", "0", "-1", "-1", "6"
        };
        act[33] = new String[]{
            "\u63d0\u793a\uff1a\u606d\u559c\u60a8\u5f00\u542f\u4e66\u7c4d\u7cfb\u7edf\uff0c\u5728\u6e38\u620f\u4e2d\u60a8\u53ef\u4ee5\u83b7\u5f97\u5404\u79cd\u73cd\u8d35\u7684\u4e66\u7c4d\uff0c\u5b66\u4e60\u4e66\u7c4d\u80fd\u591f\u4e60\u5f97\u5f88\u591a\u975e\u5e38\u725b\u63b0\u7684\u5f3a\u529b\u6280\u80fd\u54e6\uff01",
            null, "-1", null, null, null
        };
        act[34] = new String[]{
            "\u6765\u4eba\u554a\uff01", "\u66f9 \u64cd", "1", "-1", "-2", "2"
        };
        act[35] = new String[]{
            "\u7acb\u523b\u4f20\u4ee4\u5168\u519b\uff0c\u53bb\u6b7c\u706d\u9ed1\u98ce\u5be8\uff01", "\u66f9 \u64cd", "1",
            "-1", "-2", "6"
        };
        act[36] = new String[]{
            "\u662f\uff01", "\u6b66 \u5c06", null, null, "0", "6"
        };
        act[37] = new String[]{
            "\u63d0\u793a\uff1a\u53bb\u9ed1\u98ce\u5be8\u6551\u590f\u4faf\u6676\u3002", null, "-1", null, null, null
        };
        setDialog(act);
        resetView(-6, 0);
        placeWithFrame(1, 153, 183, 5);
        placeWithFrame(2, 189, 183, 5);
        setSpriteVisible(0, false);
        setSpriteVisible(1, false);
        setSpriteVisible(2, false);
        ItemRecords.addRecord(0, 0);
        ItemRecords.addRecord(1, 14);
    }

    private void runIntro(Graphics g) {
        switch (stateIndex) {
            case 0:
                moveUpPart(1, 118);
                if (moveUpPart(2, 118)) {
                    stateIndex = 1;
                    return;
                }
                break;
            case 1:
                drawDialog(g);
                if (pageIndex == 34) {
                    stateIndex = 2;
                    return;
                }
                break;
            case 2:
                setPartFrame(1, 4);
                setPartFrame(2, 4);
                stateIndex = 3;
                return;
            case 3:
                drawDialog(g);
                if (pageIndex == 35) {
                    for (int i = 0; i < 3; i++) {
                        setSpriteVisible(i, true);
                    }
                    stateIndex = 4;
                    return;
                }
                break;
            case 4:
                moveUp(0, 160);
                moveUp(1, 187);
                if (moveUp(2, 187)) {
                    stateIndex = 5;
                    return;
                }
                break;
            case 5:
                drawDialog(g);
                if (pageIndex == 37) {
                    stateIndex = 6;
                    return;
                }
                break;
            case 6:
                moveDown(1, 273);
                if (moveDown(2, 273)) {
                    setSpriteVisible(1, false);
                    setSpriteVisible(2, false);
                }
                if (moveDown(0, 276)) {
                    setSpriteVisible(0, false);
                    stateIndex = 7;
                    return;
                }
                break;
            case 7:
                if (pageIndex == 37) {
                    stateIndex = 8;
                    game.clearBackground = true;
                    return;
                }
                drawDialog(g);
                return;
            case 8:
                if (GfxUtil.fadeIn(g) && drawDialog(g)) {
                    game.game.skillBookOpen = true;
                    game.game.meridianUnlocked = true;
                    game.inputPending = true;
                }
                break;
        }
    }

    private void initGate() {
        loadHeads(new String[]{"1", "3"}, new int[][]{
            {76, 120, -47, 49, 29, 49, 47, 46, 2}, {64, 112, -46, 37, 18, 37, 45, 46, 2}
        });
        String[][] act = new String[7][];
        act[0] = new String[]{
            "\u90fd\u3001\u90fd\u5c09\u5927\u4eba\uff0c\u4e0d\u597d\u4e86\uff01", "\u58eb \u5175", null, null,
            "0", "2"
        };
        act[1] = new String[]{
            "\u4ec0\u4e48\u4e8b\u5982\u6b64\u614c\u5f20\uff1f", "\u66f9 \u64cd", "1", "-1", "-2", "4"
        };
        act[2] = new String[]{
            "\u60a8\u66fe\u4e25\u4ee4\u6211\u4eec\u7981\u6b62\u4efb\u4f55\u4eba\u9a91\u9a6c\u5f00\u8f66\u5165\u57ce\uff0c\u4f46\u662f\u5bab\u4e2d\u8e47\u7855\u516c\u516c\u7684\u53d4\u53d4\u4e0d\u542c\u547d\u4ee4\u786c\u95ef\u57ce\u95e8\u88ab\u6211\u4eec\u62e6\u4e0b\uff0c\u5374\u88ab\u4ed6\u7684\u624b\u4e0b\u6bb4\u6253\u4e86\u4e00\u987f\uff0c\u5e76\u8981\u90fd\u5c09\u5927\u4eba\u60a8\u4eb2\u81ea\u53bb\u57ce\u95e8\u8c22\u7f6a\u3002",
            "\u58eb \u5175", null, null, "0", "6"
        };
        act[3] = new String[]{
            "\u7adf\u6709\u6b64\u4e8b\uff01", "\u66f9 \u64cd", "1", "1", "-2", "2"
        };
        act[4] = new String[]{
            "\u54c7\u2026\u2026\u90a3\u5bb6\u4f19\u60e8\u4e86\u2026\u2026", "\u5f90 \u7fce", "0", "4", "-1", "0"
        };
        act[5] = new String[]{
            "\u8d70\uff0c\u548c\u6211\u53bb\u89c1\u8bc6\u90a3\u4e0d\u8981\u547d\u7684\u5bb6\u4f19\uff01", "\u66f9 \u64cd",
            "1", "1", "-2", "1"
        };
        act[6] = new String[]{
            "\u63d0\u793a\uff1a\u53bb\u6d1b\u9633\u57ce\u95e8\u3002", null, "-1", null, null, null
        };
        setDialog(act);
        resetView(0, -105);
        placeWithFrame(1, 102, 216, 4);
        placeWithFrame(2, 132, 216, 4);
        setSpriteVisible(0, true);
    }

    private void runGate(Graphics g) {
        switch (stateIndex) {
            case 0:
                if (moveUp(0, 252)) {
                    stateIndex = 1;
                    return;
                }
                break;
            case 1:
                drawDialog(g);
                if (pageIndex == 6) {
                    stateIndex = 2;
                    return;
                }
                break;
            case 2:
                if (GfxUtil.fadeIn(g) && drawDialog(g)) {
                    game.inputPending = true;
                }
                break;
        }
    }


	private void loadTreasureChestScene() {
		loadHeads(
				new String[]{"1", "3"},
				new int[][]{
						{76, 120, -47,  49, 29, 49, 47, 46, 0x02},
						{64, 112, -46,  37, 18, 37, 45, 46, 0x02},
				});

		setDialog(new String[][]{
				{"不知道山贼们在这里藏了些什么宝物。", "徐 翎", "0", "6", "-1", "0"},
				{"这宝箱位置也太明显了……不会有诈吧？", "曹 操", "1", "7", "-2", "6"},
				{"只要有宝贝可拿，刀山火海我也闯了！", "徐 翎", "0", "4", "-1", "0"},
				{"唉……随你，不过我可不靠近那玩意。", "曹 操", "1", "2", "-2", "6"},
				{"真没胆子，看我的。", "徐 翎", "0", "4", "-1", "0"},
				{"徐翎打开了宝箱，里面有一张字条：箱内空空，人头留下。", null, "-1", null, null, null},
				{"哈哈，还真有人上当了，这回可要向官军报仇雪恨！", "山 贼", null, null, "0", "0"},
				{"靠，我被围了！孟德！快救我！", "徐 翎", "0", "0", "-1", "2"},
				{"太远了，懒得过去，你自己解决吧。", "曹 操", "1", "2", "-2", "3"},
				{"你、你丫见死不救！", "徐 翎", "0", "1", "-1", "1"},
				{"哼哼，你求哥啊？求哥啊？求了哥就救你。", "曹 操", "1", "4", "-2", "0"},
				{"你大爷的！快来救老子，把老子惹毛了就把你潜规则芙蓉妹妹的事情发到网上去！到时候惹出个艳照门什么的你可别哭！", "徐 翎", "0", "1", "-1", "1"},
				{"你狠……大胆逆贼！敢欺负我徐翎兄弟，看我怎么收拾你们！", "曹 操", "1", "1", "-2", "1"},
				{"你丫搁这演二人转呢！兄弟们上，砍了他们！", "山 贼", null, null, "0", "5"},
		});

		resetView(-280, -490);
		placeWithFrame(1, 458, 632, 6);
		placeWithFrame(2, 482, 653, 6);

		createCursor();

		// 宝箱
		loadSprites(
				new String[]{"c1"},
				new int[][]{{396, 608}},
				new boolean[]{true});
	}

	private void drawTreasureChestScene(Graphics g) {
		switch (stateIndex) {
			default:
				break;

			case 0:
				drawDialog(g);
				if (pageIndex == 5) {
					stateIndex = 1;
				}
				break;

			case 1:
				if (moveLeftPart(1, 396)) {
					setPartFrame(1, 5);
					stateIndex = 2;
				}
				break;

			case 2:
				drawDialog(g);
				if (pageIndex == 6) {
					stateIndex = -1;

					// 宝箱隐藏
					setOwnSpriteVisible(0, false);
				}
				break;

			case 3:
				// 剧情结束
				if (drawDialog(g)) {
					game.inputPending = true;
					game.reloadRequested = true;
				}
				break;

			case -1:
				if (updateCursor(0)) {
					stateIndex = -2;
				}
				break;

			case -2:
				if (updateCursor(1)) {
					stateIndex = -3;
				}
				break;

			case -3:
				if (updateCursor(2)) {
					stateIndex = -4;
				}
				break;

			case -4:
				if (updateCursor(3)) {
					stateIndex = -5;
				}
				break;

			case -5:
				drawDialog(g);
				if (pageIndex == 7) {
					stateIndex = -6;
				}
				break;

			case -6:
				// 徐翎被包围
				setPartFrame(1, 7);
				stateIndex = 3;
				break;
		}
	}

	private void loadWindSearchScene() {
		loadHeads(
				new String[]{"1", "3"},
				new int[][]{
						{76, 120, -47,  49, 29, 49, 47, 46, 0x02},
						{64, 112, -46,  37, 18, 37, 45, 46, 0x02},
				});

		setDialog(new String[][]{
				{"呼……呼……真是累死本大爷了。", "徐 翎", "0", "2", "-1", "6"},
				{"看来没有哥哥我，你也就只是个传说。", "曹 操", "1", "4", "-2", "0"},
				{"你丫还敢说，要不是我眼明手快，早就死在这伙山贼刀下了！", "徐 翎", "0", "1", "-1", "1"},
				{"算给你个教训吧，以后看到宝箱还贪不贪？", "曹 操", "1", "-1", "-2", "6"},
				{"当然要贪！什么也阻止不了我！", "徐 翎", "0", "6", "-1", "0"},
				{"我对你的无语几乎能让整个宇宙寂静了……", "曹 操", "1", "2", "-2", "3"},
				{"行了，别废话了，赶快去救晶妹吧！", "徐 翎", "0", "2", "-1", "5"},
				{"提示：在黑风寨中继续寻找夏侯晶。", null, "-1", null, null, null},
		});

		resetView(-262, -496);
		placeWithFrame(1, 395, 633, 7);
		placeWithFrame(2, 426, 633, 6);
	}

	private void drawWindSearchScene(Graphics g) {
		switch (stateIndex) {
			default:
				break;

			case 0:
				drawDialog(g);
				if (pageIndex == 7) {
					stateIndex = 1;
				}
				break;

			case 1:
				if (GfxUtil.fadeIn(g)) {
					// 剧情结束
					if (drawDialog(g)) {
						game.inputPending = true;
						break;
					}
				}
				break;
		}
	}

	private void loadPalaceDialogScene() {
		loadHeads(
				new String[]{"1", "3"},
				new int[][]{
						{76, 120, -47,  49, 29, 49, 47, 46, 0x02},
						{64, 112, -46,  37, 18, 37, 45, 46, 0x02},
				});

		setDialog(new String[][]{
				{"徐翎与曹操匆匆走出宫殿。", null, "-1", null, null, null},
				{"管好你的嘴！刚才若让那肥猪发觉你骂他，现在咱们肯定被推出去斩首了！", "曹 操", "1", "1", "-2", "1"},
				{"可刚才他连你我一起骂了啊。", "徐 翎", "0", "2", "-1", "5"},
				{"地位不同，能忍一时便忍吧，现在你就是我的副手了，以后得随我一起去管理洛阳治安。", "曹 操", "1", "-1", "-2", "6"},
				{"孟德你还真会掰，居然用什么盗匪日增就弄了个副都尉让我来当。", "徐 翎", "0", "4", "-1", "0"},
				{"谁掰了？现在城外真的有一批盗贼，连官军都收拾不了。", "曹 操", "1", "2", "-2", "5"},
				{"啥？你不会真要我去收拾那帮盗贼吧？", "徐 翎", "0", "0", "-1", "2"},
				{"那有何不可？反正你不是会使一手好枪法吗？", "曹 操", "1", "4", "-2", "0"},
				{"大哥，那是我以前为了在街头和你们一起去打群架才练的，真和山贼碰上哪还有戏。", "徐 翎", "0", "2", "-1", "5"},
				{"怕什么？你以为袁绍养的那群保镖是吃白饭的？你能收拾他们自然也能轻松收拾那群山贼。", "曹 操", "1", "4", "-2", "0"},
				{"真的？我这么厉害？", "徐 翎", "0", "4", "-1", "0"},
				{"对对，你武功盖世，枪法如神，战场上一定无人可敌。", "曹 操", "1", "4", "-2", "0"},
				{"那行，咱们立刻去收拾了那帮山贼。", "徐 翎", "0", "4", "-1", "0"},
				{"等下，先跟我去官邸调动兵马，就在宫殿右边。", "曹 操", "1", "-1", "-2", "6"},
				{"提示：去曹操官邸调动兵马。", null, "-1", null, null, null},
		});

		resetView(-348, -37);
		placeWithFrame(1, 486, 174, 7);
		placeWithFrame(2, 522, 174, 6);

		game.clearBackground = true;
	}

	private void drawPalaceDialogScene(Graphics g) {
		switch (stateIndex) {
			default:
				break;

			case 0:
				GfxUtil.fadeLevel = 31;

				if (pageIndex == 1) {
					game.clearBackground = false;
					stateIndex = 1;
				} else {
					drawDialog(g);
				}
				break;

			case 1:
				if (GfxUtil.fadeOut(g)) {
					stateIndex = 2;
				}
				break;

			case 2:
				drawDialog(g);
				if (pageIndex == 14) {
					stateIndex = 3;
				}
				break;

			case 3:
				if (GfxUtil.fadeIn(g)) {
					// 剧情结束
					if (drawDialog(g)) {
						game.inputPending = true;
						break;
					}
				}
				break;
		}
	}

	// Dialogue rows: text, speaker, then four numeric layout/portrait fields.
	private void initPalaceAudience() {
		loadHeads(new String[]{"1", "3"},
				new int[][]{{76, 120, -47, 49, 29, 49, 47, 46, 2}, {64, 112, -46, 37, 18, 37, 45, 46, 2}});
		String[][] lines = new String[18][];
		String[] line0 = new String[6];
		line0[0] = "\u66f9\u64cd\u4e0e\u5f90\u7fce\u8fdb\u5165\u5bab\u6bbf\u3002";
		line0[2] = "-1";
		lines[0] = line0;
		lines[1] = new String[]{"\u6d1b\u9633\u90fd\u5c09\u66f9\u64cd\uff0c\u53c2\u89c1\u5927\u5c06\u519b\u3002",
				"\u66f9 \u64cd", "1", "-1", "-2", "6"};
		String[] line2 = new String[6];
		line2[0] = "\u514d\u793c\uff0c\u4f55\u4e8b\u76f8\u6270\uff1f";
		line2[1] = "\u4f55 \u8fdb";
		line2[4] = "108";
		line2[5] = "6";
		lines[2] = line2;
		lines[3] = new String[]{"\u5176\u5b9e\u8fd1\u671f\u6d1b\u9633\u57ce\u5916\u76d7\u532a\u65e5\u589e\uff0c\u5728\u4e0b\u5de5\u4f5c\u9887\u611f\u5403\u529b\uff0c\u6b32\u5411\u5c06\u519b\u63a8\u8350\u4e00\u540d\u624d\u534e\u51fa\u4f17\u4e4b\u4eba\u62c5\u4efb\u526f\u90fd\u5c09\u4e4b\u804c\uff0c\u4ee5\u52a9\u5728\u4e0b\u6062\u590d\u6d1b\u9633\u6cbb\u5b89\u3002",
				"\u66f9 \u64cd", "1", "-1", "-2", "6"};
		String[] line4 = new String[6];
		line4[0] = "\u54e6\uff1f\u90a3\u4eba\u5c31\u5728\u4f60\u8eab\u540e\uff1f";
		line4[1] = "\u4f55 \u8fdb";
		line4[4] = "108";
		line4[5] = "4";
		lines[4] = line4;
		lines[5] = new String[]{"\u6b63\u662f\uff0c\u6b64\u4eba\u662f\u5f90\u4e2d\u4f8d\u4e4b\u4e49\u5b50\uff0c\u64cd\u81ea\u5e7c\u76f8\u8bc6\uff0c\u6df1\u77e5\u5176\u80fd\u529b\u53ef\u4ee5\u62c5\u5f53\u5927\u4efb\u3002",
				"\u66f9 \u64cd", "1", "4", "-2", "0"};
		String[] line6 = new String[6];
		line6[0] = "\u53c8\u662f\u4e2a\u592a\u76d1\u517b\u7684\u2026\u2026";
		line6[1] = "\u4f55 \u8fdb";
		line6[4] = "108";
		line6[5] = "6";
		lines[6] = line6;
		lines[7] = new String[]{"\u6211\u2026\u2026\u9760\uff01", "\u5f90 \u7fce", "0", "1", "-1", "1"};
		lines[8] = new String[]{"\u54b3\u54b3\u54b3\u54b3\uff01", "\u66f9 \u64cd", "1", "0", "-2", "2"};
		String[] line9 = new String[6];
		line9[0] = "\u4e00\u9635\u6025\u54b3\u58f0\u540e\uff0c\u5f90\u7fce\u7684\u58f0\u97f3\u5b8c\u5168\u88ab\u63a9\u76d6\u4e86\u3002";
		line9[2] = "-1";
		lines[9] = line9;
		String[] line10 = new String[6];
		line10[0] = "\u600e\u4e48\u4e86\uff1f\u770b\u6765\u8eab\u4f53\u4e0d\u9002\u554a\uff1f";
		line10[1] = "\u4f55 \u8fdb";
		line10[4] = "108";
		line10[5] = "4";
		lines[10] = line10;
		lines[11] = new String[]{"\u5728\u4e0b\u56e0\u516c\u52a1\u7e41\u5fd9\uff0c\u5fae\u67d3\u5c0f\u6059\uff0c\u624d\u9700\u526f\u624b\u76f8\u52a9\u3002",
				"\u66f9 \u64cd", "1", "2", "-2", "3"};
		String[] line12 = new String[6];
		line12[0] = "\u65e2\u7136\u5982\u6b64\uff0c\u968f\u4f60\u5b89\u6392\u4fbf\u662f\u3002";
		line12[1] = "\u4f55 \u8fdb";
		line12[4] = "108";
		line12[5] = "6";
		lines[12] = line12;
		lines[13] = new String[]{"\u8c22\u5927\u5c06\u519b\u3002", "\u66f9 \u64cd", "1", "4", "-2", "0"};
		String[] line14 = new String[6];
		line14[0] = "\u66f9\u64cd\u5077\u5077\u7684\u62c9\u626f\u4e86\u4e00\u4e0b\u5f90\u7fce\u3002";
		line14[2] = "-1";
		lines[14] = line14;
		lines[15] = new String[]{"\u5feb\u8ddf\u6211\u5b66\u7740\u62dc\u8c22\u5c06\u519b\u3002", "\u66f9 \u64cd", "1",
				"-1", "-2", "6"};
		lines[16] = new String[]{"\u8c22\u2026\u2026\u8c22\u5927\u5c06\u519b\u3002\uff08\u8fd9\u5934\u732a\u957f\u5f97\u53ef\u771f\u80a5\uff0c\u5403\u5565\u957f\u7684\uff1f\uff09",
				"\u5f90 \u7fce", "0", "2", "-1", "6"};
		String[] line17 = new String[6];
		line17[0] = "\u9000\u4e0b\uff0c\u672c\u4eba\u60f3\u518d\u53bb\u7761\u4f1a\u3002";
		line17[1] = "\u4f55 \u8fdb";
		line17[4] = "108";
		line17[5] = "3";
		lines[17] = line17;
		setDialog(lines);
		resetView(-6, 0);
		placeWithFrame(1, 156, 156, 5);
		placeWithFrame(2, 186, 144, 5);
		game.clearBackground = true;
	}

	private void updatePalaceAudience(Graphics graphics) {
		switch (stateIndex) {
			case 0:
				{
					// once the second line is reached, pause the dialogue and play the effect
					if (pageIndex == 1) {
						GfxUtil.fadeLevel = 31;
						stateIndex = 1;
						game.clearBackground = false;
						return;
					}
					drawDialog(graphics);
					return;
				}
			case 1:
				if (GfxUtil.fadeOut(graphics)) {
					stateIndex = 2;
					return;
				}
				break;
			case 2:
				if (drawDialog(graphics)) {
					game.queuePointerEvent(9, 6);
				}
				break;
			default:
				break;
		}
	}

	private void initPalaceGate() {
		loadHeads(new String[]{"1", "3"},
				new int[][]{{76, 120, -47, 49, 29, 49, 47, 46, 2}, {64, 112, -46, 37, 18, 37, 45, 46, 2}});
		String[][] lines = new String[8][];
		String[] line0 = new String[6];
		line0[0] = "\u66f9\u5927\u4eba\uff0c\u5927\u5c06\u519b\u6b64\u65f6\u6b63\u5728\u6bbf\u5185\u516c\u5e72\u3002";
		line0[1] = "\u7981 \u536b";
		line0[4] = "101";
		line0[5] = "6";
		lines[0] = line0;
		lines[1] = new String[]{"\u55ef\uff0c\u901f\u53bb\u901a\u62a5\uff0c\u66f9\u67d0\u6709\u4e8b\u6c42\u89c1\u5927\u5c06\u519b\u3002",
				"\u66f9 \u64cd", "1", "-1", "-2", "6"};
		String[] line2 = new String[6];
		line2[0] = "\u5927\u5c06\u519b\u5429\u5490\u4e86\uff0c\u4efb\u4f55\u4eba\u90fd\u53ef\u4ee5\u76f4\u63a5\u8fdb\u53bb\u3002";
		line2[1] = "\u7981 \u536b";
		line2[4] = "101";
		line2[5] = "6";
		lines[2] = line2;
		lines[3] = new String[]{"\u662f\u5417\uff1f\u90a3\u6211\u4fbf\u8fdb\u53bb\u4e86\u3002", "\u66f9 \u64cd", "1", "4",
				"-2", "0"};
		String[] line4 = new String[6];
		line4[0] = "\u65c1\u8fb9\u8fd9\u4f4d\u662f\uff1f";
		line4[1] = "\u7981 \u536b";
		line4[4] = "101";
		line4[5] = "4";
		lines[4] = line4;
		lines[5] = new String[]{"\u8fd9\u53ef\u662f\u5f90\u4e2d\u4f8d\u7684\u516c\u5b50\u3002", "\u66f9 \u64cd", "1", "-1",
				"-2", "6"};
		String[] line6 = new String[6];
		line6[0] = "\u662f\uff0c\u5c0f\u7684\u5931\u793c\u4e86\uff0c\u8bf7\u8fdb\u53bb\u5427\u3002";
		line6[1] = "\u7981 \u536b";
		line6[4] = "101";
		line6[5] = "2";
		lines[6] = line6;
		lines[7] = new String[]{"\u54c7\u585e\u2026\u2026\u7855\u53d4\u539f\u6765\u5728\u5bab\u4e2d\u4e5f\u8fd9\u4e48\u6709\u5a01\u4fe1\u3002",
				"\u5f90 \u7fce", "0", "4", "-1", "0"};
		setDialog(lines);
		resetView(-348, -37);
		placeWithFrame(1, 486, 174, 5);
		placeWithFrame(2, 522, 174, 5);
	}

	private void updatePalaceGate(Graphics graphics) {
		if (drawDialog(graphics)) {
			game.queuePointerEvent(41, 1);
		}
	}
/**
 * 剧情场景：初入洛阳序幕、剿匪剧情。
 */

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

        game.clearBackground = true;
    }

    // 按当前步骤推进剧情：对话、淡入淡出与人物移动
    private void updateLuoyangIntro(final Graphics g) {
        switch (this.stateIndex) {
            case 0: {
                if (this.pageIndex == 1) {
                    GfxUtil.fadeLevel = 31;
                    this.stateIndex = 1;
                    game.clearBackground = false;
                } else {
                    this.drawDialog(g);
                }
                break;
            }
            case 1: {
                if (GfxUtil.fadeOut(g)) {
                    this.stateIndex = 2;
                    break;
                }
                break;
            }
            case 2: {
                this.drawDialog(g);
                if (this.pageIndex == 21) {
                    this.setPartFrame(1, 4);
                    this.stateIndex = 3;
                    break;
                }
                break;
            }
            case 3: {
                if (this.moveDown(0, 285)) {
                    this.stateIndex = 6;
                    break;
                }
                break;
            }
            case 6: {
                this.drawDialog(g);
                if (this.pageIndex == 22) {
                    this.stateIndex = 7;
                    break;
                }
                break;
            }
            case 7: {
                if (GfxUtil.fadeIn(g)) {
                    this.drawDialog(g);
                    if (this.pageIndex == 23) {
                        this.setPartVisible(2, true);
                        this.stateIndex = 8;
                        break;
                    }
                    break;
                }
                break;
            }
            case 8: {
                if (GfxUtil.fadeOut(g)) {
                    this.stateIndex = 11;
                    break;
                }
                break;
            }
            case 11: {
                if (this.moveUpPart(2, 136)) {
                    this.setPartFrame(1, 7);
                    this.setPartFrame(2, 6);
                    this.stateIndex = 12;
                    break;
                }
                break;
            }
            case 12: {
                this.drawDialog(g);
                if (this.pageIndex == 36) {
                    this.stateIndex = 13;
                    break;
                }
                break;
            }
            case 13: {
                if (GfxUtil.fadeIn(g) && this.drawDialog(g)) {
                    game.inputPending = true;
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

        game.clearBackground = true;
    }

    private void updateBanditBattle(final Graphics g) {
        switch (this.stateIndex) {
            case 0: {
                if (this.pageIndex == 1) {
                    GfxUtil.fadeLevel = 31;
                    game.clearBackground = false;
                    this.stateIndex = 1;
                } else {
                    this.drawDialog(g);
                }
                break;
            }
            case 1: {
                if (GfxUtil.fadeOut(g)) {
                    this.stateIndex = 2;
                    break;
                }
                break;
            }
            case 2: {
                this.drawDialog(g);
                if (this.pageIndex == 2) {
                    this.stateIndex = 3;
                    break;
                }
                break;
            }
            case 3: {
                this.moveUp(0, 625);
                this.moveUp(1, 625);
                if (this.moveUp(2, 625)) {
                    this.stateIndex = 4;
                    break;
                }
                break;
            }
            case 4: {
                if (this.moveDown(3, 811)) {
                    this.stateIndex = 5;
                    break;
                }
                break;
            }
            case 5: {
                this.drawDialog(g);
                if (this.pageIndex == 5) {
                    this.stateIndex = 6;
                    break;
                }
                break;
            }
            case 6: {
                if (this.moveUp(3, 769)) {
                    this.stateIndex = 7;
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
                    this.stateIndex = 8;
                    break;
                }
                break;
            }
            case 8: {
                for (int i = 0; i < 10; ++i) {
                    this.setSpriteVisible(i, false);
                }
                this.stateIndex = 9;
                break;
            }
            case 9: {
                this.drawDialog(g);
                if (this.pageIndex == 8) {
                    this.stateIndex = 10;
                    break;
                }
                break;
            }
            case 10: {
                if (GfxUtil.fadeIn(g) && this.drawDialog(g)) {
                    game.inputPending = true;
                    break;
                }
                break;
            }
        }
    }

    private void runScriptStep(Graphics g) {
        if (drawDialog(g)) {
            game.inputPending = true;
        }
    }

    private void loadDialogueScripts() {
        loadHeads(new String[]{"1", "3"}, new int[][]{
            {76, 120, -47, 49, 29, 49, 47, 46, 2}, {64, 112, -46, 37, 18, 37, 45, 46, 2}
        });
        String[][] lines = new String[52][];
        lines[0] = new String[]{"你、你们敢动我一根汗毛试试！", "蹇 图", null, null, "0", "1"};
        lines[1] = new String[]{"五色棒伺候！", "曹 操", "1", "1", "-2", "1"};
        lines[2] = new String[]{"是！", "士 兵", null, null, "1", "2"};
        lines[3] = new String[]{"一百棒打完，蹇图再也没能站起来。", null, "-1", null, null, null};
        lines[4] = new String[]{"孟德，你把蹇硕的叔叔打死了……", "徐 翎", "0", "7", "-1", "4"};
        lines[5] = new String[]{"法令如山，谁犯都一样。", "曹 操", "1", "-1", "-2", "6"};
        lines[6] = new String[]{"硕叔那边可怎么交代？", "徐 翎", "0", "4", "-1", "4"};
        lines[7] = new String[]{"他若讲理，自然无话可说。", "曹 操", "1", "-1", "-2", "6"};
        lines[8] = new String[]{"大人，这辆车怎么处置？", "士 兵", null, null, "2", "6"};
        lines[9] = new String[]{"车？", "曹 操", "1", "7", "-2", "4"};
        lines[10] = new String[]{"就是蹇图开进城的那辆。", "士 兵", null, null, "2", "6"};
        lines[11] = new String[]{"先收下吧，违禁之物充公。", "曹 操", "1", "-1", "-2", "6"};
        lines[12] = new String[]{"遵命。", "士 兵", null, null, "2", "6"};
        lines[13] = new String[]{"好车啊……", "徐 翎", "0", "2", "-1", "5"};
        lines[14] = new String[]{"士兵们将蹇图的尸首抬走了。", null, "-1", null, null, null};
        lines[15] = new String[]{"孟德，这车咱们试试？", "徐 翎", "0", "2", "-1", "5"};
        lines[16] = new String[]{"胡闹，城里禁止开车。", "曹 操", "1", "1", "-2", "1"};
        lines[17] = new String[]{"就在这门口转一圈，没人看见。", "徐 翎", "0", "2", "-1", "5"};
        lines[18] = new String[]{"……", "曹 操", "1", "-1", "-2", "6"};
        lines[19] = new String[]{"你不想试试？", "徐 翎", "0", "2", "-1", "5"};
        lines[20] = new String[]{"只转一圈。", "曹 操", "1", "-1", "-2", "6"};
        lines[21] = new String[]{"我就知道！", "徐 翎", "0", "2", "-1", "5"};
        lines[22] = new String[]{"曹操坐上了车。", null, "-1", null, null, null};
        lines[23] = new String[]{"怎么样？", "徐 翎", "0", "2", "-1", "5"};
        lines[24] = new String[]{"还不错。", "曹 操", "1", "-1", "-2", "6"};
        lines[25] = new String[]{"该我了！", "徐 翎", "0", "2", "-1", "5"};
        lines[26] = new String[]{"下回吧。", "曹 操", "1", "-1", "-2", "6"};
        lines[27] = new String[]{"小气！", "徐 翎", "0", "1", "-1", "1"};
        lines[28] = new String[]{"这时，远处跑来一人。", null, "-1", null, null, null};
        lines[29] = new String[]{"曹都尉！曹都尉留步！", "家 丁", null, null, "3", "2"};
        lines[30] = new String[]{"何人？", "曹 操", "1", "-1", "-2", "4"};
        lines[31] = new String[]{"小的是蹇府的家丁。", "家 丁", null, null, "3", "6"};
        lines[32] = new String[]{"蹇府？来得真快。", "徐 翎", "0", "7", "-1", "4"};
        lines[33] = new String[]{"我家老爷呢？", "家 丁", null, null, "3", "4"};
        lines[34] = new String[]{"违禁入城，殴打士卒，已依律处死。", "曹 操", "1", "-1", "-2", "6"};
        lines[35] = new String[]{"什么！", "家 丁", null, null, "3", "2"};
        lines[36] = new String[]{"你、你们好大的胆子！", "家 丁", null, null, "3", "1"};
        lines[37] = new String[]{"法令面前，人人一样。", "曹 操", "1", "-1", "-2", "6"};
        lines[38] = new String[]{"我家老爷可是蹇公公的亲叔叔！", "家 丁", null, null, "3", "1"};
        lines[39] = new String[]{"那又怎样？", "曹 操", "1", "1", "-2", "1"};
        lines[40] = new String[]{"好，好！你们等着！", "家 丁", null, null, "3", "1"};
        lines[41] = new String[]{"等什么？", "徐 翎", "0", "4", "-1", "4"};
        lines[42] = new String[]{"蹇府的人马上就到，看你们还狂！", "家 丁", null, null, "3", "1"};
        lines[43] = new String[]{"孟德，他要去叫人。", "徐 翎", "0", "7", "-1", "4"};
        lines[44] = new String[]{"随他去。", "曹 操", "1", "-1", "-2", "6"};
        lines[45] = new String[]{"你们别走！", "家 丁", null, null, "3", "1"};
        lines[46] = new String[]{"我们哪也不去。", "曹 操", "1", "-1", "-2", "6"};
        lines[47] = new String[]{"哼！", "家 丁", null, null, "3", "1"};
        lines[48] = new String[]{"跑得倒快。", "徐 翎", "0", "2", "-1", "5"};
        lines[49] = new String[]{"由他去吧。这车既已充公，往后出城办事正好用得上。", "曹 操", "1", "-1", "-2", "6"};
        lines[50] = new String[]{"好啊！下回该我开了！", "徐 翎", "0", "2", "-1", "5"};
        lines[51] = new String[]{"蹇图的车从此归了二人。", null, "-1", null, null, null};
        setDialog(lines);
        resetView(-330, -651);
        placeWithFrame(1, 450, 754, 4);
        placeWithFrame(2, 478, 754, 4);
        game.actorLayer.npcs[13].sprite.visible = false;
        game.actorLayer.npcs[14].sprite.visible = false;
        loadSprites(new String[]{"che"}, new int[][]{{540, 800}}, new boolean[]{true});
        setOwnSpriteFrame(0, 24);
        createCursor();
    }

    private void initBunScene() {
        loadHeads(new String[]{"1", "3", "2"}, new int[][]{
            {76, 120, -47, 49, 29, 49, 47, 46, 2},
            {64, 112, -46, 37, 18, 37, 45, 46, 2},
            {87, 120, -57, 48, 30, 48, 47, 46, 2}
        });
        String[][] lines = new String[15][];
        lines[0] = new String[]{"三人来到食堂包子铺。", null, "-1", null, null, null};
        lines[1] = new String[]{"客官，要几个包子？", "老 板", null, null, "0", "6"};
        lines[2] = new String[]{"就是他！那天我跟踪的就是这个人！", "夏侯晶", "2", "1", "-3", "1"};
        lines[3] = new String[]{"姑娘认错人了吧，小的只是卖包子的。", "老 板", null, null, "0", "6"};
        lines[4] = new String[]{"卖包子的？那你每天往宫里给封谞送的是什么？", "曹 操", "1", "1", "-2", "1"};
        lines[5] = new String[]{"这……小的不知道大人在说什么。", "老 板", null, null, "0", "2"};
        lines[6] = new String[]{"少装蒜，老实交代！", "徐 翎", "0", "1", "-1", "1"};
        lines[7] = new String[]{"哎呀，灶上的包子要糊了，小的去看看……", "老 板", null, null, "0", "6"};
        lines[8] = new String[]{"灶在后面，你往门口走什么？", "曹 操", "1", "-1", "-2", "4"};
        lines[9] = new String[]{"小的……出去透透气。", "老 板", null, null, "0", "2"};
        lines[10] = new String[]{"想跑？", "夏侯晶", "2", "1", "-3", "1"};
        lines[11] = new String[]{"别急，看他往哪走。", "曹 操", "1", "-1", "-2", "6"};
        lines[12] = new String[]{"我去堵门！", "徐 翎", "0", "1", "-1", "1"};
        lines[13] = new String[]{"不用，我来。", "曹 操", "1", "-1", "-2", "6"};
        lines[14] = new String[]{"曹操在门口拦住了老板，将他押回了官邸。", null, "-1", null, null, null};
        setDialog(lines);
        resetView(-6, -1);
        placeWithFrame(1, 110, 100, 7);
        placeWithFrame(2, 171, 110, 5);
        placeWithFrame(3, 230, 100, 6);
    }

    private void initOpeningScene() {
        loadHeads(new String[]{"1", "3", "2"}, new int[][]{
            {76, 120, -47, 49, 29, 49, 47, 46, 2},
            {64, 112, -46, 37, 18, 37, 45, 46, 2},
            {87, 120, -57, 48, 30, 48, 47, 46, 2}
        });
        String[][] lines = new String[6][];
        lines[0] = new String[]{"说！封谞要你做什么？", "曹 操", "1", "1", "-2", "1"};
        lines[1] = new String[]{"封公公和太平道约好，在洛阳里应外合，一同起事……", "老 板", null, null, "0", "2"};
        lines[2] = new String[]{"什么？宫里的公公竟是黄巾贼的内应！", "夏侯晶", "2", "2", "-3", "2"};
        lines[3] = new String[]{"此事非同小可，必须马上禀告大将军。", "曹 操", "1", "-1", "-2", "6"};
        lines[4] = new String[]{"押上他，随我进宫！", "曹 操", "1", "1", "-2", "1"};
        lines[5] = new String[]{"提示：押送犯人进宫面见大将军。", null, "-1", null, null, null};
        setDialog(lines);
        resetView(-12, -1);
        placeWithFrame(1, 144, 110, 4);
        placeWithFrame(2, 171, 100, 4);
        placeWithFrame(3, 198, 110, 4);
    }

    private void updateOpeningScene2(Graphics g) {
        if (drawDialog(g)) {
            game.queuePointerEvent(41, 1);
        }
    }

    private void initSecondScene() {
        loadHeads(new String[]{"1", "3", "2"}, new int[][]{
            {76, 120, -47, 49, 29, 49, 47, 46, 2},
            {64, 112, -46, 37, 18, 37, 45, 46, 2},
            {87, 120, -57, 48, 30, 48, 47, 46, 2}
        });
        String[][] lines = new String[8][];
        lines[0] = new String[]{"启禀大将军，此人已招认，宫中封谞勾结黄巾贼，欲在洛阳作乱。", "曹 操", "1", "-1", "-2", "6"};
        lines[1] = new String[]{"什么？宦官竟敢勾结反贼！", "何 进", null, null, "100", "2"};
        lines[2] = new String[]{"大将军，宦官祸国，不如趁此机会将他们一网打尽！", "袁 绍", null, null, "101", "1"};
        lines[3] = new String[]{"本初所言有理。封谞现在何处？", "何 进", null, null, "100", "4"};
        lines[4] = new String[]{"报！封谞已逃出洛阳，往汜水关去了！", "士 兵", null, null, "3", "2"};
        lines[5] = new String[]{"此事我自会处置，你们退下吧。", "何 进", null, null, "100", "6"};
        lines[6] = new String[]{"……遵命。", "曹 操", "1", "-1", "-2", "6"};
        lines[7] = new String[]{"曹操等人退出了宫殿。", null, "-1", null, null, null};
        setDialog(lines);
        resetView(-3, -1);
        placeWithFrame(1, 144, 200, 5);
        placeWithFrame(2, 171, 195, 5);
        placeWithFrame(3, 198, 200, 5);
    }

    private void updateSecondScene(Graphics g) {
        switch (stateIndex) {
            case 0:
                drawDialog(g);
                if (pageIndex == 4) {
                    stateIndex = 1;
                }
                break;
            case 1:
                if (moveUp(3, 222)) {
                    stateIndex = 2;
                }
                break;
            case 2:
                if (drawDialog(g)) {
                    game.queuePointerEvent(9, 6);
                }
                break;
        }
    }

    private void initDialogue() {
        loadHeads(new String[]{"1", "3", "2"}, new int[][]{
            {76, 120, -47, 49, 29, 49, 47, 46, 2},
            {64, 112, -46, 37, 18, 37, 45, 46, 2},
            {87, 120, -57, 48, 30, 48, 47, 46, 2}
        });
        String[][] lines = new String[6][];
        lines[0] = new String[]{"朱将军，我等已从秘道攻入宛城，贼首已被斩杀。", "曹 操", "1", "-1", "-2", "6"};
        lines[1] = new String[]{"好！宛城已平，诸位功不可没。", "朱 儁", null, null, "100", "6"};
        lines[2] = new String[]{"如今皇甫嵩将军正在巨鹿与张角主力决战，你们速去助战！", "朱 儁", null, null, "100", "0"};
        lines[3] = new String[]{"又要打仗？连口气都不让喘……", "徐 翎", "0", "4", "-1", "4"};
        lines[4] = new String[]{"遵命！", "曹 操", "1", "-1", "-2", "6"};
        lines[5] = new String[]{"提示：去巨鹿战场助战。", null, "-1", null, null, null};
        setDialog(lines);
        resetView(-525, -700);
        placeWithFrame(1, 655, 866, 5);
        placeWithFrame(3, 713, 867, 5);
        placeWithFrame(2, 684, 853, 5);
    }

    private void updateStage(Graphics g) {
        if (drawDialog(g)) {
            game.inputPending = true;
        }
    }
}
