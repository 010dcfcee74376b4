package unnamed;

import javax.microedition.lcdui.Graphics;

public final class StoryScene extends SceneView {
   private int frameCounter;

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
      GameMain.introPlaying = true;
      BgMusic.unlock(3, 21);
      BgMusic.unlock(3, 22);
      BgMusic.unlock(3, 23);
      BgMusic.unlock(3, 24);
      BgMusic.unlock(4, 28);
      BgMusic.unlock(4, 29);
      BgMusic.unlock(4, 30);
      BgMusic.unlock(4, 31);
      BgMusic.unlock(5, 35);
      BgMusic.unlock(5, 36);
      BgMusic.unlock(5, 37);
      BgMusic.unlock(5, 38);
   }

   private void updateOpeningScript(Graphics graphics) {
      switch(this.stateIndex) {
      case 0:
         ScreenFade.state = 31;
         if (this.pageIndex == 1) {
            this.stateIndex = 1;
            GameMain.introPlaying = false;
            return;
         }

         this.drawDialog(graphics);
         break;
      case 1:
         if (ScreenFade.fadeIn(graphics)) {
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
         if (ScreenFade.fadeOut(graphics) && this.drawDialog(graphics)) {
            GameMain.sceneEnded = true;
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

      GameMain.introPlaying = true;
   }

   private void updateAftermathScript(Graphics graphics) {
      switch(this.stateIndex) {
      case 0:
         this.drawDialog(graphics);
         if (this.pageIndex == 1) {
            this.stateIndex = 1;
            GameMain.introPlaying = false;
            ScreenFade.state = 31;
            return;
         }
         break;
      case 1:
         if (ScreenFade.fadeIn(graphics)) {
            this.stateIndex = 2;
            return;
         }
         break;
      case 2:
         if (this.drawDialog(graphics)) {
            GameMain.world.changing = true;
            GameMain.world.target = GameMain.world.home;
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
         if (this.sprites[0].frame == this.sprites[0].frameCount() - 2) {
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
            GameMain.sceneEnded = true;
            GameMain.battlePending = true;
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
         GameMain.sceneEnded = true;
         GameMain.battlePending = true;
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
            GameMain.sceneEnded = true;
            GameMain.battlePending = true;
         }
      }

   }
}
