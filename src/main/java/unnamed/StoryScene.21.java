package unnamed;

import javax.microedition.lcdui.Graphics;

public final class StoryScene extends SceneBase {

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
			game.items.setEnabled(i, true);
		BgMusic.setTrack(0, 3);
		BgMusic.setTrack(1, 17);
		BgMusic.setTrack(2, 10);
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
			if (Animator.isFinished(g))
				if (drawDialog(g)) {
					game.storyDone = true;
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
				game.sceneEnded = true;
				game.storyDone = true;
			}
			break;
		case 8:
			if (updateCursor(8)) {
				stateIndex = 1;
			}
			break;
		}
	}

}
