/*
 * Runs an in-game system menu as a state machine keyed on mode: the main list leads to an info
 * page, a help list and help page, a music volume setting, saving, loading, or a return to the
 * title screen. Input handlers mostly just set confirmPressed or backPressed, and paint acts on
 * and clears those flags on the next frame, so mode changes happen while drawing. Saving and
 * loading advance through saveStep/loadStep and show a popup whose completion returns the menu to
 * the main list. The three setters must supply menuItems, infoTexts and saveableMapIds before
 * painting, and after release every list and array is null.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class SaveLoadMenu {
   // -2: help page, 0: main list, 1: info text, 2: help list, 3: music setting, 4: save, 5: load
   public int mode = 0;
   /**
    * Row of infoTexts picked in mode 1 by matching KeyState.currentKey; it stays 0 or its previous
    * value when no row matches.
    */
   public int infoIndex;
   /**
    * 0 checks the current map, 1 shows the success popup, 2 shows the refusal popup.
    */
   public int saveStep;
   /**
    * 0 checks for a save, 1 requests the switch to the load state, 2 shows the "no save" popup.
    */
   public int loadStep;
   public int infoStep = 0;
   /**
    * Set by keyPressed/pointerPressed and cleared by paint once the current mode has acted on it.
    */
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
      this.mainList = new ScrollableList(Frames._DefineConst);
      this.helpList = new ScrollableList(Frames._DefineConst);
      this.textWindow = new TextWindow(0);
      this.popup = new Popup();
   }

   /**
    * Copies the array so later changes to the caller's array do not affect the menu. By paint's
    * mapping, index 0 opens info, 1 save, 2 load, 3 music, 4 help and 5 the title screen; entry 0
    * is also the info page title.
    */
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

   /**
    * Copies the first two entries of each row; entry 0 must parse as an integer key code and entry
    * 1 is the text shown. Rows shorter than two entries throw ArrayIndexOutOfBoundsException.
    */
   public final void setInfoTexts(String[][] texts) {
      this.infoTexts = new String[texts.length][2];

      for(int i = 0; i < texts.length; ++i) {
         for(int j = 0; j < 2; ++j) {
            this.infoTexts[i][j] = texts[i][j];
         }
      }

   }

   /**
    * Only drops references; calling paint or an input handler afterwards would throw a
    * NullPointerException.
    */
   public final void release() {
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
      // Text area height: fixed at 200 on screens taller than 220, otherwise fitted to the screen;
      // for a 208-pixel screen and a 12-pixel font this gives 208-20-12-5 = 171.
      if (GameConfig.screenHeight > 220) {
         textHeight = 200 - GameConfig.font.getHeight() - 5;
      } else {
         textHeight = GameConfig.screenHeight - 20 - GameConfig.font.getHeight() - 5;
      }

      switch(this.mode) {
      case -2:
         this.menu.render(g, x, y);
         // The help list's selected index chooses both the title (sections row 0) and the body
         // (sections row 1) of the page.
         this.textWindow.paint_star_text(g, HelpText.sections[0][this.helpList.getSelectedIndex()], HelpText.sections[1][this.helpList.getSelectedIndex()], x + 3, y + 18, 171, textHeight);
         Frames.drawRightLabel(g, "返回");
         if (this.backPressed) {
            this.helpList.reset();
            this.backPressed = false;
            this.mode = 0;
            this.textWindow.reset();
         }
         break;
      case 0:
         this.menu.render(g, x, y);
         this.mainList.drawCenteredTextList(g, this.menuItems, x, y + 30, 176, 6);
         Frames.drawRightLabel(g, "返回");
         Frames.drawLeftLabel(g, "确认");
         // Confirm is consumed here, on the frame after the press, before the selected index is
         // turned into the next mode.
         if (this.confirmPressed) {
            this.confirmPressed = false;
            if (this.mainList.getSelectedIndex() == 0) {
               this.mode = 1;
            } else if (this.mainList.getSelectedIndex() == 4) {
               this.mode = 2;
            } else if (this.mainList.getSelectedIndex() == 3) {
               this.mode = 3;
            } else if (this.mainList.getSelectedIndex() == 5) {
               // The menu does not change screens itself; it sets the game's pending switch and
               // target screen for the game to act on.
               this.menu.game.switchPending = true;
               this.menu.game.nextScreen = this.menu.game.titleState;
            } else if (this.mainList.getSelectedIndex() == 1) {
               this.mode = 4;
            } else if (this.mainList.getSelectedIndex() == 2) {
               this.mode = 5;
            }
         }
         break;
      case 1:
         // One frame is spent choosing the text row before anything is drawn; Integer.parseInt
         // throws NumberFormatException on a non-numeric key entry.
         if (this.infoStep == 0) {
            for(int i = 0; i < this.infoTexts.length; ++i) {
               if (Integer.parseInt(this.infoTexts[i][0]) == KeyState.currentKey) {
                  this.infoIndex = i;
                  break;
               }
            }

            this.infoStep = 1;
         } else if (this.infoStep == 1) {
            this.menu.render(g, x, y);
            Frames.drawRightLabel(g, "返回");
            this.textWindow.paint(g, this.menuItems[0], this.infoTexts[this.infoIndex][1], x + 3, y + 18, 171, textHeight);
            if (this.backPressed) {
               this.infoStep = 0;
               this.mode = 0;
               this.textWindow.reset();
               this.backPressed = false;
            }
         }
         break;
      case 2:
         // Unlike the other modes, the help list is drawn without the menu background.
         this.helpList.drawMenu(g, HelpText.sections[0]);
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
         this.menu.render(g, x, y);
         // Anchor 17 is TOP|HCENTER; the volume label and hint are placed one font height plus 5
         // pixels above and below the vertical centre.
         GfxUtil.drawOutlinedString(g, "音乐：< " + this.menu.game.midlet.volumeLabels[this.menu.game.midlet.volume] + " >", GameConfig.screenWidth >> 1, (GameConfig.screenHeight >> 1) - (GameConfig.font.getHeight() >> 1) - (GameConfig.font.getHeight() + 5), 17, 16777215, 0);
         GfxUtil.drawOutlinedString(g, "<按左右键调整>", GameConfig.screenWidth >> 1, (GameConfig.screenHeight >> 1) - (GameConfig.font.getHeight() >> 1) + (GameConfig.font.getHeight() + 5), 17, 16777215, 0);
         Frames.drawRightLabel(g, "返回");
         break;
      case 4:
         switch(this.saveStep) {
         case 0:
            // Saving is always allowed when there is no map stage; otherwise the current map index
            // must appear in saveableMapIds.
            if (this.menu.game.mapStage != null) {
               int mapId = this.menu.game.mapStage.mapIndex;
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
            // The save is written only after drawWrappedText reports the popup finished, and then
            // the step and mode reset to the main list.
            if (this.popup.drawWrappedText("保存成功！", g)) {
               new FrameTimer(this.menu.game).save();
               this.saveStep = 0;
               this.popup.reset();
               this.mode = 0;
            }

            return;
         case 2:
            if (this.popup.drawWrappedText("当前地图无法在此存档！", g)) {
               this.saveStep = 0;
               this.popup.reset();
               this.mode = 0;
            }
         }
         break;
      case 5:
         if (this.loadStep == 0) {
            new FrameTimer(this.menu.game);
            boolean hasSave = FrameTimer.exists();
            Object discarded = null;
            // Whether a save record exists decides between starting the load and showing the "no
            // save" popup.
            if (hasSave) {
               this.loadStep = 1;
               return;
            }

            this.loadStep = 2;
            return;
         }

         if (this.loadStep == 1) {
            // loadStep is left at 1, so every later paint in this mode repeats the same switch
            // request.
            this.menu.game.switchPending = true;
            this.menu.game.nextScreen = this.menu.game.loadState;
            return;
         }

         if (this.loadStep == 2 && this.popup.drawWrappedText("没有存档，无法读取！", g)) {
            this.loadStep = 0;
            this.popup.reset();
            this.mode = 0;
         }
      }

   }

   public final void keyPressed(int key) {
      if (this.mode == 0) {
         this.mainList.handleKey(key);
         // handleKey runs first so navigation keys move the selection; any of the three confirm
         // codes then marks the current item for paint to act on.
         if (key == -5 || key == -6 || key == 103) {
            this.confirmPressed = true;
         }

         // In the main list this code closes the whole menu at once, without going through
         // backPressed.
         if (key == -7) {
            this.menu.active = false;
            return;
         }
      } else if (this.mode == 1) {
         this.textWindow.onKeyPressed(key);
         // On text pages the confirm codes also count as back, after the text window has handled
         // the key for scrolling.
         if (key == -5 || key == -7 || key == 103) {
            this.backPressed = true;
            return;
         }
      } else if (this.mode == 2) {
         this.helpList.handleKey(key);
         if (key == -7) {
            this.backPressed = true;
            return;
         }

         if (key == -5 || key == -6 || key == 103) {
            this.confirmPressed = true;
            return;
         }
      } else if (this.mode == -2) {
         this.textWindow.onKeyPressed(key);
         if (key == -5 || key == -7 || key == 103) {
            this.backPressed = true;
            return;
         }
      } else if (this.mode == 3) {
         // Volume is clamped to 0..3 and updateVolume is called even when the clamp left it
         // unchanged, e.g. 3 raised to 4 and set back to 3.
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
            this.menu.game.midlet.volume++;
            if (this.menu.game.midlet.volume > 3) {
               this.menu.game.midlet.volume = 3;
            }

            this.menu.game.midlet.updateVolume();
            return;
         case -3:
         case -1:
         case 102:
         case 116:
            this.menu.game.midlet.volume--;
            if (this.menu.game.midlet.volume < 0) {
               this.menu.game.midlet.volume = 0;
            }

            this.menu.game.midlet.updateVolume();
            return;
         default:
            return;
         }
      } else if (this.mode == 4) {
         // The popup only gets keys once a save result is showing, not during the one-frame check
         // at step 0.
         if (this.saveStep != 0) {
            this.popup.onKey(key);
         }
      } else if (this.mode == 5 && this.loadStep == 2) {
         this.popup.onKey(key);
         return;
      }

   }

   /**
    * Mirrors keyPressed for touch, with hitButton ids standing in for key codes; in mode 3, button
    * 2 lowers and button 3 raises the volume under the same 0..3 clamp.
    */
   public final void pointerPressed(int x, int y) {
      if (this.mode == 0) {
         this.mainList.handleKeyAction(x, y);
         if (GfxUtil.hitButton(x, y, 4, true) || GfxUtil.hitButton(x, y, 6, true)) {
            this.confirmPressed = true;
            return;
         }

         if (GfxUtil.hitButton(x, y, 7, true)) {
            this.menu.active = false;
            return;
         }
      } else if (this.mode == 1) {
         this.textWindow.onPointerPressed(x, y);
         if (GfxUtil.hitButton(x, y, 7, true) || GfxUtil.hitButton(x, y, 4, true)) {
            this.backPressed = true;
            return;
         }
      } else if (this.mode == 2) {
         this.helpList.handleKeyAction(x, y);
         if (GfxUtil.hitButton(x, y, 7, true)) {
            this.backPressed = true;
            return;
         }

         if (GfxUtil.hitButton(x, y, 4, true) || GfxUtil.hitButton(x, y, 6, true)) {
            this.confirmPressed = true;
            return;
         }
      } else if (this.mode == -2) {
         this.textWindow.onPointerPressed(x, y);
         if (GfxUtil.hitButton(x, y, 7, true) || GfxUtil.hitButton(x, y, 4, true)) {
            this.backPressed = true;
            return;
         }
      } else if (this.mode == 3) {
         if (GfxUtil.hitButton(x, y, 2, true)) {
            this.menu.game.midlet.volume--;
            if (this.menu.game.midlet.volume < 0) {
               this.menu.game.midlet.volume = 0;
            }

            this.menu.game.midlet.updateVolume();
            return;
         }

         if (GfxUtil.hitButton(x, y, 3, true)) {
            this.menu.game.midlet.volume++;
            if (this.menu.game.midlet.volume > 3) {
               this.menu.game.midlet.volume = 3;
            }

            this.menu.game.midlet.updateVolume();
            return;
         }

         if (GfxUtil.hitButton(x, y, 7, true)) {
            this.mode = 0;
            return;
         }
      } else if (this.mode == 4) {
         if (this.saveStep != 0) {
            this.popup.onPointer(x, y);
            return;
         }
      } else if (this.mode == 5 && this.loadStep == 2) {
         this.popup.onPointer(x, y);
         return;
      }

   }

   /**
    * Repeat events on both text pages are forwarded to textWindow.onKeyReleased.
    */
   public final void keyRepeated(int key) {
      if (this.mode == -2 || this.mode == 1) {
         this.textWindow.onKeyReleased(key);
      }

   }

   /**
    * Drags on both text pages forward only the x coordinate to the text window.
    */
   public final void pointerDragged(int x, int y) {
      if (this.mode == -2 || this.mode == 1) {
         this.textWindow.onPointerReleased(x);
      }

   }
}
