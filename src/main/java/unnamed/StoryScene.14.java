package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * 故事场景：剧情对话
 */
public final class StoryScene extends SceneView {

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

					GameState.sceneFinished = true;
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

					GameState.effectStarted = true;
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
				GameState.sceneFinished = true;
				GameState.battleFollows = true;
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
					GameState.sceneFinished = true;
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
					GameState.sceneFinished = true;
					GameState.battleFollows = true;
				}
			}
			break;
		default:
			break;
		}
	}

}
