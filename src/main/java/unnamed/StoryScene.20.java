package unnamed;

import javax.microedition.lcdui.Graphics;

public final class StoryScene extends Scene {
	private int frameCounter;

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
		bgMusic.unlock(0, 4);
		bgMusic.unlock(0, 5);
		bgMusic.unlock(2, 11);
		bgMusic.unlock(2, 12);
	}

	private void runOpeningScene(Graphics g) {
		switch (stateIndex) {
			case -10:
				drawDialog(g);
				if (pageIndex != 33) return;
				stateIndex = 7;
				return;
			case -9:
				if (animator.fadeIn(g)) {
					stateIndex = -10;
					return;
				}
				return;
			case -7:
				if (animator.fadeOut(g)) {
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
				if (animator.fadeOut(g)) {
					if (pageIndex != 11) {
						drawDialog(g);
						return;
					}
					stateIndex = 5;
					return;
				}
				return;
			case 5:
				if (animator.fadeIn(g)) {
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
					if (animator.fadeOut(g) && drawDialog(g)) {
						unnamed.game.sceneDone = true;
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
				if (animator.fadeOut(g) && drawDialog(g)) {
					unnamed.game.sceneDone = true;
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
					if (animator.fadeOut(g) && drawDialog(g)) {
						unnamed.game.sceneDone = true;
					}
				return;
			default:
				return;
		}
	}
}
