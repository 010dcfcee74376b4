package unnamed;

import javax.microedition.lcdui.Graphics;

public final class StoryScene extends SceneBase {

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
					gameMgr.encounter = true;
					gameMgr.bStoryMode = true;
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
						gameMgr.encounter = true;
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

		gameMgr.introActive = true;
	}

	private void drawPalaceDialogScene(Graphics g) {
		switch (stateIndex) {
			default:
				break;

			case 0:
				GfxUtil.fadeLevel = 31;

				if (pageIndex == 1) {
					gameMgr.introActive = false;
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
						gameMgr.encounter = true;
						break;
					}
				}
				break;
		}
	}
}
