package unnamed;

import javax.microedition.lcdui.Graphics;

// Story cutscenes: each scene has a loader that sets up portraits, dialog lines and actors,
// and a per-frame state machine that plays it.
public final class StoryScene extends SceneView {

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
				movePartDown(1, 750);
				if (movePartDown(2, 750)) {
					this.stateIndex = 1;
					return;
				}
				break;
			}
		case 1:
			setActorVisible(0, true);
			setActorVisible(1, true);
			this.stateIndex = 2;
			return;
		case 2:
			{
				moveActorDown(0, 696);
				if (moveActorDown(1, 696)) {
					partFrame(1, 5);
					partFrame(2, 5);
					this.stateIndex = 3;
					return;
				}
				break;
			}
		case 3:
			{
				dialog(g);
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
				dialog(g);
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
				dialog(g);
				if (pageIndex == 5) {
					this.stateIndex = 6;
					return;
				}
				break;
			}
		case 6:
			{
				moveActorUp(0, 666);
				if (moveActorUp(1, 666)) {
					this.stateIndex = 7;
					return;
				}
				break;
			}
		case 7:
			if (ScreenFade.fadeOut(g)) {
				if (pageIndex == 6) {
					// the heroes are cut off while the screen is dark
					partFrame(1, 5);
					partFrame(2, 4);
					setPartPosition(1, 152, 698);
					setPartPosition(2, 152, 633);
					this.stateIndex = 8;
					return;
				}
				dialog(g);
				return;
			}
			break;
		case 8:
			if (ScreenFade.fadeIn(g)) {
				dialog(g);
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
				dialog(g);
				if (pageIndex == 15) {
					this.stateIndex = 10;
					return;
				}
				break;
			}
		case 10:
			if (ScreenFade.fadeOut(g)) {
				if (pageIndex == 16) {
					// the heroes put on the rebel uniforms and the rebels run off
					GameMain.instance.team.setOutfit(1, 6);
					GameMain.instance.team.setOutfit(2, 7);
					GameMain.instance.team.outfitFrom = 0;
					GameMain.instance.team.outfitTo = 2;
					partFrame(1, 7);
					partFrame(2, 6);
					setPartPosition(1, 126, 699);
					setPartPosition(2, 153, 699);
					setActorVisible(0, false);
					setActorVisible(1, false);
					this.stateIndex = 11;
					return;
				}
				dialog(g);
				return;
			}
			break;
		case 11:
			if (ScreenFade.fadeIn(g)) {
				this.stateIndex = 12;
				return;
			}
			break;
		case 12:
			{
				dialog(g);
				if (pageIndex == 23) {
					this.stateIndex = 13;
					return;
				}
				break;
			}
		case 13:
			if (ScreenFade.fadeOut(g) && dialog(g)) {
				GameMain.sceneDone = true;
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
			setActorVisible(i, true);
		}
	}

	// Per-frame state machine for the Cao Cao prologue scene.
	private void playCaoCaoScript(Graphics g) {
		switch (stateIndex) {
		case 0:
			if (dialog(g)) {
				GameMain.switchScene(28, 1);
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
			setActorVisible(i, true);
		}
	}

	// Per-frame state machine for the Yan Zheng prologue scene.
	private void playYanZhengScript(Graphics g) {
		switch (stateIndex) {
		case 0:
			{
				dialog(g);
				if (pageIndex == 5) {
					setActorVisible(8, true);
					setActorVisible(9, true);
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
					partFrame(1, 4);
					placeSprite(8, 768, 369, 4);
					placeSprite(9, 768, 408, 4);
					stateIndex = 2;
					return;
				}
				break;
			}
		case 2:
			if (dialog(g)) {
				GameMain.sceneDone = true;
				GameMain.startBattle = true;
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
			if (playCg(g) && ScreenFade.fadeOut(g)) {
				this.stateIndex = -4;
				return;
			}
			break;
		case -4:
			if (ScreenFade.fadeIn(g)) {
				this.stateIndex = 3;
				return;
			}
			break;
		case -3:
			g.setColor(0);
			g.fillRect(0, 0, GameConfig.cursorX, GameConfig.cursorY);
			if (ScreenFade.fadeOut(g)) {
				this.stateIndex = -4;
				return;
			}
			break;
		case 0:
			{
				dialog(g);
				if (pageIndex == 2) {
					this.stateIndex = 1;
					return;
				}
				break;
			}
		case 1:
			if (ScreenFade.fadeOut(g)) {
				if (pageIndex == 3) {
					setPartVisible(1, false);
					setPartVisible(2, false);
					this.stateIndex = 2;
					return;
				}
				dialog(g);
				return;
			}
			break;
		case 2:
			{
				playCg(g);
				if (ScreenFade.fadeIn(g)) {
					this.stateIndex = -22;
					return;
				}
				break;
			}
		case 3:
			{
				dialog(g);
				if (pageIndex == 5) {
					this.stateIndex = 4;
					return;
				}
				break;
			}
		case 4:
			if (ScreenFade.fadeOut(g) && dialog(g)) {
				GameMain.switchScene(8, 1);
			}
			break;
		default:
			break;
		}
	}
}
