package unnamed;

import javax.microedition.lcdui.Graphics;

public final class StoryScene extends SceneBase {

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
			if (Animator.fadeOut(g)) {
				if (pageIndex == 19) {
					game.engine.audioManager.play(1, 0);
					game.engine.audioManager.play(3, 2);
					placeWithFrame(1, 436, 175, 4);
					placeWithFrame(3, 406, 175, 4);
					stateIndex = 2;
				} else drawDialog(g);
			}
			break;
		case 2:
			if (Animator.fadeIn(g)) stateIndex = 3;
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
			if (Animator.fadeOut(g)) {
				if (drawDialog(g)) {
					game.sceneFinished = true;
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
		
		game.overlayActive = true;
		createCursor();
	}

	private void updateBattle(Graphics g) {
		switch (stateIndex) {
		case 0: {
			drawDialog(g);
			if (pageIndex == 1) {
				stateIndex = -1;
				Animator.fadeLevel = 31;
				game.overlayActive = false;
			}
			break;
		}
		case -1:
			if (Animator.fadeIn(g)) stateIndex = -2;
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
			if (Animator.fadeOut(g)) {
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
			if (Animator.fadeIn(g)) stateIndex = 6;
			break;
		case 6:
			if (drawDialog(g)) {
				game.sceneFinished = true;
				game.battlePending = true;
			}
			break;
		}
	}

}
