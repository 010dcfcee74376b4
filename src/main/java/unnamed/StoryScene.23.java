package unnamed;

import javax.microedition.lcdui.Graphics;

public final class StoryScene extends SceneView {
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
		game.sceneLocked = true;

	}

    private void updateScriptOne(Graphics g) {
		switch (stateIndex) {
		case 0:
			Animator.fadeMode = 31;
			if (pageIndex == 1) {
				stateIndex = 1;
				game.sceneLocked = false;
			} else {
				drawDialog(g);
			}
			break;
		case 1:
			if (Animator.fadeIn(g)) {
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
				game.switchScene(9, 6);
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
		game.sceneLocked = true;
		ItemRecords.addRecord(0, 2);
		ItemRecords.addRecord(1, 16);
		ItemRecords.addRecord(2, 9);
	}

    private void updateScriptTwo(Graphics g) {
		switch (stateIndex) {
		case 0:
			Animator.fadeMode = 31;
			if (pageIndex == 1) {
				stateIndex = 1;
				game.sceneLocked = false;
			} else {
				drawDialog(g);
			}
			break;
		case 1:
			if (Animator.fadeIn(g)) {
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
			if (Animator.fadeOut(g)) {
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
			if (Animator.fadeIn(g)) {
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
			if (Animator.fadeOut(g)) {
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
			if (Animator.fadeIn(g)) {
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
				game.switchScene(9, 3);
			}
			break;
		}
	}

}
