package unnamed;

import javax.microedition.lcdui.Graphics;

public class SaveLoadMenu {
   // -2: help page, 0: main list, 1: info text, 2: help list, 3: music setting, 4: save, 5: load
   public int mode = 0;
   public int infoIndex;
   public int saveStep;
   public int loadStep;
   public int infoStep = 0;
   public boolean confirmPressed;
   public boolean backPressed;
   public String[] menuItems;
   public String[][] infoTexts;
   public int[] saveableMapIds;
   public TextWindow textWindow;
   public Popup popup;
   public MenuController menu;
   public ScrollableList mainList;
   public ScrollableList helpList;

   public SaveLoadMenu(MenuController menu) {
      this.menu = menu;
      this.mainList = new ScrollableList(SoftKeys.skin);
      this.helpList = new ScrollableList(SoftKeys.skin);
      this.textWindow = new TextWindow(0);
      this.popup = new Popup();
   }

   public final void setMenuItems(String[] items) {
      this.menuItems = new String[items.length];

      for(int i = 0; i < this.menuItems.length; ++i) {
         this.menuItems[i] = items[i];
      }

   }

   public final void setSaveableMapIds(int[] ids) {
      this.saveableMapIds = new int[ids.length];

      for(int i = 0; i < this.saveableMapIds.length; ++i) {
         this.saveableMapIds[i] = ids[i];
      }

   }

   public final void setInfoTexts(String[][] texts) {
      this.infoTexts = new String[texts.length][2];

      for(int i = 0; i < texts.length; ++i) {
         for(int j = 0; j < 2; ++j) {
            this.infoTexts[i][j] = texts[i][j];
         }
      }

   }

   public final void dispose() {
      if (this.mainList != null) {
         this.mainList = null;
      }

      if (this.textWindow != null) {
         this.textWindow = null;
      }

      if (this.popup != null) {
         this.popup = null;
      }

      int i;
      if (this.menuItems != null) {
         for(i = 0; i < this.menuItems.length; ++i) {
            this.menuItems[i] = null;
         }

         this.menuItems = null;
      }

      if (this.infoTexts != null) {
         for(i = 0; i < this.infoTexts.length; ++i) {
            for(int j = 0; j < this.infoTexts[i].length; ++j) {
               this.infoTexts[i][j] = null;
            }

            this.infoTexts[i] = null;
         }

         this.infoTexts = null;
      }

      if (this.saveableMapIds != null) {
         this.saveableMapIds = null;
      }

      if (this.helpList != null) {
         this.helpList = null;
      }

   }

   public final void paint(Graphics g, int x, int y) {
      int spare = 0;
      int textHeight;
      if (Global.cursorY > 220) {
         textHeight = 200 - Global.font.getHeight() - 5;
      } else {
         textHeight = Global.cursorY - 20 - Global.font.getHeight() - 5;
      }

      switch(this.mode) {
      case -2:
         this.menu.paintFrame(g, x, y);
         this.textWindow.paintHelpText(g, HelpText.entries[0][this.helpList.getSelected()], HelpText.entries[1][this.helpList.getSelected()], x + 3, y + 18, 171, textHeight);
         SoftKeys.drawRightLabel(g, "返回");
         if (this.backPressed) {
            this.helpList.reset();
            this.backPressed = false;
            this.mode = 0;
            this.textWindow.reset();
         }
         break;
      case 0:
         this.menu.paintFrame(g, x, y);
         this.mainList.paint(g, this.menuItems, x, y + 30, 176, 6);
         SoftKeys.drawRightLabel(g, "返回");
         SoftKeys.drawLeftLabel(g, "确认");
         if (this.confirmPressed) {
            this.confirmPressed = false;
            if (this.mainList.getSelected() == 0) {
               this.mode = 1;
            } else if (this.mainList.getSelected() == 4) {
               this.mode = 2;
            } else if (this.mainList.getSelected() == 3) {
               this.mode = 3;
            } else if (this.mainList.getSelected() == 5) {
               this.menu.game.changeState = true;
               this.menu.game.nextState = this.menu.game.titleState;
            } else if (this.mainList.getSelected() == 1) {
               this.mode = 4;
            } else if (this.mainList.getSelected() == 2) {
               this.mode = 5;
            }
         }
         break;
      case 1:
         if (this.infoStep == 0) {
            for(int i = 0; i < this.infoTexts.length; ++i) {
               if (Integer.parseInt(this.infoTexts[i][0]) == KeyState.currentId) {
                  this.infoIndex = i;
                  break;
               }
            }

            this.infoStep = 1;
         } else if (this.infoStep == 1) {
            this.menu.paintFrame(g, x, y);
            SoftKeys.drawRightLabel(g, "返回");
            this.textWindow.paintText(g, this.menuItems[0], this.infoTexts[this.infoIndex][1], x + 3, y + 18, 171, textHeight);
            if (this.backPressed) {
               this.infoStep = 0;
               this.mode = 0;
               this.textWindow.reset();
               this.backPressed = false;
            }
         }
         break;
      case 2:
         this.helpList.paintFullScreen(g, HelpText.entries[0]);
         if (this.backPressed) {
            this.mode = 0;
            this.helpList.reset();
            this.backPressed = false;
         } else if (this.confirmPressed) {
            this.confirmPressed = false;
            this.mode = -2;
         }
         break;
      case 3:
         this.menu.paintFrame(g, x, y);
         GfxUtil.drawBorderedString(g, "音乐：< " + this.menu.game.sound.levelNames[this.menu.game.sound.level] + " >", Global.cursorX >> 1, (Global.cursorY >> 1) - (Global.font.getHeight() >> 1) - (Global.font.getHeight() + 5), 17, 16777215, 0);
         GfxUtil.drawBorderedString(g, "<按左右键调整>", Global.cursorX >> 1, (Global.cursorY >> 1) - (Global.font.getHeight() >> 1) + (Global.font.getHeight() + 5), 17, 16777215, 0);
         SoftKeys.drawRightLabel(g, "返回");
         break;
      case 4:
         switch(this.saveStep) {
         case 0:
            if (this.menu.game.currentMap != null) {
               int mapId = this.menu.game.currentMap.mapId;
               boolean saveable = false;

               for(int i = 0; i < this.saveableMapIds.length; ++i) {
                  if (mapId == this.saveableMapIds[i]) {
                     saveable = true;
                  }
               }

               if (saveable) {
                  this.saveStep = 1;
                  return;
               }

               this.saveStep = 2;
               return;
            }

            this.saveStep = 1;
            return;
         case 1:
            if (this.popup.show("保存成功！", g)) {
               new CrashDialog(this.menu.game).save();
               this.saveStep = 0;
               this.popup.reset();
               this.mode = 0;
            }

            return;
         case 2:
            if (this.popup.show("当前地图无法在此存档！", g)) {
               this.saveStep = 0;
               this.popup.reset();
               this.mode = 0;
            }
         }
         break;
      case 5:
         if (this.loadStep == 0) {
            new CrashDialog(this.menu.game);
            boolean hasSave = CrashDialog.exists();
            Object discarded = null;
            if (hasSave) {
               this.loadStep = 1;
               return;
            }

            this.loadStep = 2;
            return;
         }

         if (this.loadStep == 1) {
            this.menu.game.changeState = true;
            this.menu.game.nextState = this.menu.game.loadState;
            return;
         }

         if (this.loadStep == 2 && this.popup.show("没有存档，无法读取！", g)) {
            this.loadStep = 0;
            this.popup.reset();
            this.mode = 0;
         }
      }

   }

   public final void keyPressed(int key) {
      if (this.mode == 0) {
         this.mainList.keyPressed(key);
         if (key == -5 || key == -6 || key == 103) {
            this.confirmPressed = true;
         }

         if (key == -7) {
            this.menu.open = false;
            return;
         }
      } else if (this.mode == 1) {
         this.textWindow.keyPressed(key);
         if (key == -5 || key == -7 || key == 103) {
            this.backPressed = true;
            return;
         }
      } else if (this.mode == 2) {
         this.helpList.keyPressed(key);
         if (key == -7) {
            this.backPressed = true;
            return;
         }

         if (key == -5 || key == -6 || key == 103) {
            this.confirmPressed = true;
            return;
         }
      } else if (this.mode == -2) {
         this.textWindow.keyPressed(key);
         if (key == -5 || key == -7 || key == 103) {
            this.backPressed = true;
            return;
         }
      } else if (this.mode == 3) {
         switch(key) {
         case -7:
         case -5:
         case 103:
            this.mode = 0;
            return;
         case -4:
         case -2:
         case 98:
         case 104:
            this.menu.game.sound.level++;
            if (this.menu.game.sound.level > 3) {
               this.menu.game.sound.level = 3;
            }

            this.menu.game.sound.applyLevel();
            return;
         case -3:
         case -1:
         case 102:
         case 116:
            this.menu.game.sound.level--;
            if (this.menu.game.sound.level < 0) {
               this.menu.game.sound.level = 0;
            }

            this.menu.game.sound.applyLevel();
            return;
         default:
            return;
         }
      } else if (this.mode == 4) {
         if (this.saveStep != 0) {
            this.popup.keyPressed(key);
         }
      } else if (this.mode == 5 && this.loadStep == 2) {
         this.popup.keyPressed(key);
         return;
      }

   }

   public final void pointerPressed(int x, int y) {
      if (this.mode == 0) {
         this.mainList.pointerPressed(x, y);
         if (GfxUtil.isInRegion(x, y, 4, true) || GfxUtil.isInRegion(x, y, 6, true)) {
            this.confirmPressed = true;
            return;
         }

         if (GfxUtil.isInRegion(x, y, 7, true)) {
            this.menu.open = false;
            return;
         }
      } else if (this.mode == 1) {
         this.textWindow.pointerPressed(x, y);
         if (GfxUtil.isInRegion(x, y, 7, true) || GfxUtil.isInRegion(x, y, 4, true)) {
            this.backPressed = true;
            return;
         }
      } else if (this.mode == 2) {
         this.helpList.pointerPressed(x, y);
         if (GfxUtil.isInRegion(x, y, 7, true)) {
            this.backPressed = true;
            return;
         }

         if (GfxUtil.isInRegion(x, y, 4, true) || GfxUtil.isInRegion(x, y, 6, true)) {
            this.confirmPressed = true;
            return;
         }
      } else if (this.mode == -2) {
         this.textWindow.pointerPressed(x, y);
         if (GfxUtil.isInRegion(x, y, 7, true) || GfxUtil.isInRegion(x, y, 4, true)) {
            this.backPressed = true;
            return;
         }
      } else if (this.mode == 3) {
         if (GfxUtil.isInRegion(x, y, 2, true)) {
            this.menu.game.sound.level--;
            if (this.menu.game.sound.level < 0) {
               this.menu.game.sound.level = 0;
            }

            this.menu.game.sound.applyLevel();
            return;
         }

         if (GfxUtil.isInRegion(x, y, 3, true)) {
            this.menu.game.sound.level++;
            if (this.menu.game.sound.level > 3) {
               this.menu.game.sound.level = 3;
            }

            this.menu.game.sound.applyLevel();
            return;
         }

         if (GfxUtil.isInRegion(x, y, 7, true)) {
            this.mode = 0;
            return;
         }
      } else if (this.mode == 4) {
         if (this.saveStep != 0) {
            this.popup.pointerPressed(x, y);
            return;
         }
      } else if (this.mode == 5 && this.loadStep == 2) {
         this.popup.pointerPressed(x, y);
         return;
      }

   }

   public final void keyRepeated(int key) {
      if (this.mode == -2 || this.mode == 1) {
         this.textWindow.keyRepeated(key);
      }

   }

   public final void pointerDragged(int x, int y) {
      if (this.mode == -2 || this.mode == 1) {
         this.textWindow.dragTo(x);
      }

   }
}
