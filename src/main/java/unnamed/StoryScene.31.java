package unnamed;

import javax.microedition.lcdui.Graphics;

public final class StoryScene extends SceneBase {

	// Dialogue rows: text, speaker, then four numeric layout/portrait fields.
	private void initPalaceAudience() {
		loadActors(new String[]{"1", "3"},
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
		setDialogue(lines);
		setViewOrigin(-6, 0);
		placeActor(1, 156, 156, 5);
		placeActor(2, 186, 144, 5);
		game.busy = true;
	}

	private void updatePalaceAudience(Graphics graphics) {
		switch (step) {
			case 0:
				{
					// once the second line is reached, pause the dialogue and play the effect
					if (dialogueLine == 1) {
						effect.id = 31;
						step = 1;
						game.busy = false;
						return;
					}
					runDialogue(graphics);
					return;
				}
			case 1:
				if (effect.play(graphics)) {
					step = 2;
					return;
				}
				break;
			case 2:
				if (runDialogue(graphics)) {
					game.changeScene(9, 6);
				}
				break;
			default:
				break;
		}
	}

	private void initPalaceGate() {
		loadActors(new String[]{"1", "3"},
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
		setDialogue(lines);
		setViewOrigin(-348, -37);
		placeActor(1, 486, 174, 5);
		placeActor(2, 522, 174, 5);
	}

	private void updatePalaceGate(Graphics graphics) {
		if (runDialogue(graphics)) {
			game.changeScene(41, 1);
		}
	}
}
