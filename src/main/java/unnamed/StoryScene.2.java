package unnamed;

import javax.microedition.lcdui.Graphics;

public final class StoryScene extends SceneView {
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
            if (Animator.fadeOut(graphics)) {
               if (this.drawDialog(graphics)) {
                  game.sceneFinished = true;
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
               game.sceneFinished = true;
               game.battleTriggered = true;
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
            if (Animator.fadeOut(graphics)) {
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
            if (Animator.fadeIn(graphics)) {
               ++this.stateIndex;
            }
            break;
         case 3:
            if (this.drawDialog(graphics)) {
               game.switchScene(18, 1);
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
}
