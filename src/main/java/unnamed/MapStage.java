/*
 * Builds and runs the walkable maps of the game. loadResources picks a per-map loader from
 * mapIndex, and updateScene picks the matching per-map handler on each call. Each loader calls
 * setSceneData with the values for the entry chosen by targetIndex. It then fills the menu layer
 * (from /other/exit), the trap layer (from /other/save), the chest and glowing-chest groups, and
 * the effect, overlay, monster and actor layers, and on most maps it ends by creating a fresh
 * EventScript in pathMover. Each handler switches on the index that findTileIndex("shijian")
 * reports and then does one of four things: calls jumpToScene(map, entry), calls switchToScene,
 * holds a frame with lockFrame, or clears the pending frame. The global counter
 * KeyState.currentKey decides many of these choices, and isFinished advances it when it attaches a
 * StoryScene.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A BaseScene subclass that is also its own Drawable. The per-map work lives in the private load
 * and handle methods keyed by mapIndex, and draw is left empty.
 */
public final class MapStage extends BaseScene implements Drawable {

   /**
    * Hands the game screen to BaseScene, then stores this stage in the inherited background field.
    * Anything that draws through background therefore reaches this class's empty draw method.
    */
   public MapStage(GameScreen gameMain) {
      super(gameMain);
      this.background = this;
   }

   /**
    * Replaces pathMover with a new EventScript bound to this stage. Loaders call it as their last
    * step, after the actor layer is set, so the script is created once the map's layers exist.
    * Loaders that skip the call leave pathMover holding whatever it held before.
    */
   private void initPathMover() {
      this.pathMover = new EventScript(this);
   }

   /**
    * Builds the map whose number is in mapIndex by calling its loader. Every loader also reads
    * targetIndex to pick its entry values, so both fields need their new values before this runs.
    * Numbers without a case, such as 0, 11, 16 or 43, fall to default and build nothing.
    */
   public final void loadResources() {
      switch(this.mapIndex) {
      case 1:
         this.loadLuoyangCity();
         return;
      case 2:
         this.loadHuaiwaiMountainRoad();
         return;
      case 3:
         this.loadSishuiGuanOutside();
         return;
      case 4:
         this.loadYcBingyingOne();
         return;
      case 5:
         this.loadHanshuiJunyingOne();
         return;
      case 6:
         this.loadHuangjinQianshao();
         return;
      case 7:
         this.loadSichengCaveOne();
         return;
      case 8:
         this.loadJlzcRearGate();
         return;
      case 9:
         this.loadLuoyangNanMap();
         return;
      case 10:
         this.loadHeifengzhaiMap();
         return;
      case 12:
         this.loadHeifengCaveMap();
         return;
      case 13:
         this.loadSishuiGuanOne();
         return;
      case 14:
         this.loadSishuiGuanThree();
         return;
      case 15:
         this.loadYcBingyingTwo();
         return;
      case 18:
         this.loadHanshuiJunyingThree();
         return;
      case 21:
         this.loadHuangjinJunyingTwo();
         return;
      case 22:
         this.loadZizhongying();
         return;
      case 23:
         this.loadSichengCaveTwo();
         return;
      case 24:
         this.loadSichengCaveThree();
         return;
      case 26:
         this.loadWanchengGate();
         return;
      case 27:
         this.loadZhuzhanchangOne();
         return;
      case 28:
         this.loadHanjunzhenyingOne();
         return;
      case 29:
         this.loadHanjunzhenyingTwo();
         return;
      case 31:
         this.loadZhuzhanchangTwo();
         return;
      case 32:
         this.loadJitanCamp();
         return;
      case 40:
         this.loadXulingjiaHouse();
         return;
      case 41:
         this.loadGongdianPalace();
         return;
      case 42:
         this.loadCaocaoguandiScene();
         return;
      case 45:
         // Case 45 has no return of its own and falls into default, which returns at once, so it
         // ends the same way as every other case.
         this.loadBaoziPuShop();
      default:
         return;
      }
   }

   /**
    * Renders the info panel only when one is set. The null check lets this run before any panel is
    * assigned, for example before releaseLayers has created the GuideStepper.
    */
   public final void initPanels() {
      if(this.infoPanel != null) {
         this.infoPanel.onRender();
      }

   }

   /**
    * Draws nothing. The stage is registered as its own background in the constructor, so a draw
    * routed through that field adds no pixels from this class.
    */
   public final void draw(Graphics graphics) {
   }

   /**
    * Advances the info panel, then runs the event handler of the current map. The handler list
    * here mirrors the loader list in loadResources except for map 41.
    */
   public final void updateScene() {
      // The panel is updated first and on every map, including maps whose number has no handler
      // below.
      if(this.infoPanel != null) {
         this.infoPanel.onUpdate();
      }

      // Map 41 has a loader but no case here, so on that map only the info panel is advanced and
      // no shijian result is checked.
      switch(this.mapIndex) {
      case 1:
         this.handleLuoyangCityEvents();
         return;
      case 2:
         this.handleHuaiwaiMountainEvents();
         return;
      case 3:
         this.handleSishuiGuanOutsideEvents();
         return;
      case 4:
         this.handleYcBingyingOneEvents();
         return;
      case 5:
         this.handleHanshuiJunyingOneEvents();
         return;
      case 6:
         this.handleHuangjinQianshaoEvents();
         return;
      case 7:
         this.handleSichengCaveOneEvents();
         return;
      case 8:
         this.handleJlzcRearGateEvents();
         return;
      case 9:
         this.handleLuoyangNanEvents();
         return;
      case 10:
         this.handleHeifengzhaiEvents();
         return;
      case 12:
         this.handleHeifengCaveEvents();
         return;
      case 13:
         this.handleSishuiGuanOneEvents();
         return;
      case 14:
         this.handleSishuiGuanThreeEvents();
         return;
      case 15:
         this.handleYcBingyingTwoEvents();
         return;
      case 18:
         this.handleHanshuiJunyingThreeEvents();
         return;
      case 21:
         this.handleHuangjinJunyingTwoEvents();
         return;
      case 22:
         this.handleZizhongyingEvents();
         return;
      case 23:
         this.handleSichengCaveTwoEvents();
         return;
      case 24:
         this.handleSichengCaveThreeEvents();
         return;
      case 26:
         this.handleWanchengGateEvents();
         return;
      case 27:
         this.handleZhuzhanchangOneEvents();
         return;
      case 28:
         this.handleHanjunzhenyingOneEvents();
         return;
      case 29:
         this.handleHanjunzhenyingTwoEvents();
         return;
      case 31:
         this.handleZhuzhanchangTwoEvents();
         return;
      case 32:
         this.handleJitanCampEvents();
         return;
      case 40:
         this.handleXulingjiaHouseEvents();
         return;
      case 42:
         this.handleCaocaoguandiEvents();
         return;
      case 45:
         this.handleBaoziPuShopEvents();
      default:
         return;
      }
   }

   /**
    * Reports completion and returns true in every case. It increments the counter and attaches a
    * StoryScene built on this stage only when menuScreen has no screen, so later calls made while
    * that screen is still set neither increment nor rebuild anything.
    */
   public final boolean isFinished() {
      if(this.menuScreen.screen == null) {
         // The increment happens before the StoryScene is constructed, so its constructor already
         // sees the new value. For example, 57 becomes 58, which falls inside the 58 to 82 range
         // that the map 1 and map 9 handlers test.
         ++KeyState.currentKey;
         this.menuScreen.screen = new StoryScene(this);
      }

      return true;
   }

   /**
    * Builds Luoyang city, map 1. The entry numbers tested here match the second argument of the
    * jumps that lead here: handleLuoyangNanEvents calls jumpToScene(1, 1) and jumpToScene(1, 2),
    * and handleXulingjiaHouseEvents calls jumpToScene(1, 3).
    */
   private void loadLuoyangCity() {
      // If targetIndex matches none of these branches, setSceneData is skipped but every layer
      // below is still built, so the map gets its layers without new entry values.
      if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "luoyang", "wuti02", 0, -360, 144, 183, 5, "洛阳城", "lyc");
      } else if(this.targetIndex == 2) {
         this.setSceneData(this.mapIndex, "luoyang", "wuti02", -606, -360, 162, 177, 5, "洛阳城", "lyc");
      } else if(this.targetIndex == 3) {
         this.setSceneData(this.mapIndex, "luoyang", "wuti02", -51, -297, 162, 117, 4, "洛阳城", "lyc");
      }

      // Three menu points, each a two-value pair, all sharing the /other/exit resource. The
      // handler below reacts to results 0, 1 and 2.
      this.setupMenuLayer(new int[][]{{207, 339}, {135, 544}, {759, 545}}, "/other/exit");
      this.setupTrapLayer(new int[][]{{148, 350}}, "/other/save");
      // The next three arrays are parallel: slot i of boxPositions, boxTypes and boxIds describes
      // one chest, so all three must keep the same length, four here.
      int[][] boxPositions = new int[][]{{28, 268}, {914, 507}, {125, 82}, {412, 266}};
      // The rows are filled with a pre-incremented index that walks 0 to 3. Adding a chest without
      // raising this size makes the last ++index write throw ArrayIndexOutOfBoundsException, and a
      // larger size without a matching write leaves a null row.
      int[][] boxTypes = new int[4][];
      int[] firstType = new int[]{2, 1};
      int index = 0;
      boxTypes[index] = firstType;
      boxTypes[++index] = new int[]{3, 0};
      boxTypes[++index] = new int[]{2, 0};
      boxTypes[++index] = new int[]{3, 0};
      // Together with the glowing chest's id 3 below, this map uses ids 0 through 4. Each map in
      // this file takes its own run, for example 5 to 9 on map 9 and 10 to 15 on map 2, and no id
      // in this file is given to two chests.
      int[] boxIds = new int[]{1, 4, 0, 2};
      this.setupChestGroup(boxPositions, boxTypes, boxIds, "/other/box1");
      // Glowing chests use the same parallel layout of positions, types and ids, plus a second
      // resource, /other/guang. This map has one such chest.
      this.setupGlowChestGroup(new int[][]{{867, 97}}, new int[][]{{1, 4}}, new int[]{3}, "/other/box2", "/other/guang");
      // Seven actor rows of nine values each, filled with the same pre-increment pattern so that
      // index runs 0 to 6 and ends on the last slot.
      int[][] actors = new int[7][];
      // In every actor row of this file the last value is 1 or 0. Rows ending in 1 keep values
      // five to eight at zero, while rows ending in 0 fill them in.
      int[] actor = new int[]{43, 795, 222, 4, 0, 0, 0, 0, 1};
      index = 0;
      actors[index] = actor;
      actor = new int[]{16, 38, 324, 7, 0, 0, 0, 0, 1};
      actors[++index] = actor;
      actor = new int[]{4, 203, 110, 4, 0, 0, 0, 0, 1};
      actors[++index] = actor;
      actor = new int[]{54, 449, 394, 4, 0, 0, 0, 0, 1};
      actors[++index] = actor;
      // In every row ending in 0 in this file, the second and third values lie inside the span
      // that starts at the fifth and sixth values and extends by the seventh and eighth. Here 297
      // lies within 156 to 477, and 141 within 111 to 243.
      actor = new int[]{12, 297, 141, 4, 156, 111, 321, 132, 0};
      actors[++index] = actor;
      actor = new int[]{52, 669, 243, 4, 552, 165, 198, 99, 0};
      actors[++index] = actor;
      actor = new int[]{17, 732, 426, 4, 576, 330, 264, 156, 0};
      actors[++index] = actor;
      // The finished array goes to the actor layer before initPathMover runs, matching the order
      // every loader with both calls uses.
      this.setupActorLayer(actors);
      this.initPathMover();
   }

   /**
    * Result 0 enters map 40 at entry 1 unless KeyState.currentKey is in the 58 to 82 range.
    * Results 1 and 2 go to map 9 at entries 1 and 2, and handleLuoyangNanEvents sends results 0
    * and 1 back to entries 1 and 2 here, so the two maps link both ways.
    */
   private void handleLuoyangCityEvents() {
      switch(this.findTileIndex("shijian")) {
      case 0:
         // The range is inclusive: at 58 and at 82 the frame is locked, while at 57 or 83 the jump
         // to map 40 happens.
         if(KeyState.currentKey >= 58 && KeyState.currentKey <= 82) {
            // The lock is tested before the jump, so while the counter stays in range this result
            // keeps the scene on map 1.
            this.lockFrame(103);
         } else {
            this.jumpToScene(40, 1);
         }
         break;
      case 1:
         this.jumpToScene(9, 1);
         break;
      case 2:
         this.jumpToScene(9, 2);
         break;
      default:
         // Any result without a case here clears the pending frame.
         this.clearPendingFrame();
      }

   }

   /**
    * Builds map 9, which has six possible entries. handleLuoyangCityEvents reaches entries 1 and
    * 2, map 45 returns to entry 4 and map 42 returns to entry 5.
    */
   private void loadLuoyangNanMap() {
      if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "luoyangnan", "wupin02", 0, 0, 120, 75, 4, "洛阳城", "lyc");
      } else if(this.targetIndex == 2) {
         this.setSceneData(this.mapIndex, "luoyangnan", "wupin02", -606, 0, 162, 78, 4, "洛阳城", "lyc");
      } else if(this.targetIndex == 3) {
         this.setSceneData(this.mapIndex, "luoyangnan", "wupin02", -321, -657, 159, 123, 5, "洛阳城", "lyc");
      } else if(this.targetIndex == 4) {
         this.setSceneData(this.mapIndex, "luoyangnan", "wupin02", -623, -708, 167, 115, 6, "洛阳城", "lyc");
      } else if(this.targetIndex == 5) {
         this.setSceneData(this.mapIndex, "luoyangnan", "wupin02", -639, -198, 201, 117, 4, "洛阳城", "lyc");
      } else if(this.targetIndex == 6) {
         this.setSceneData(this.mapIndex, "luoyangnan", "wupin02", -378, -24, 126, 147, 4, "洛阳城", "lyc");
      }

      this.setupMenuLayer(new int[][]{{111, 3}, {759, 3}, {831, 243}, {818, 775}, {471, 784}}, "/other/exit");
      this.setupTrapLayer(new int[][]{{300, 471}}, "/other/save");
      int[][] boxPositions = new int[][]{{531, 435}, {100, 772}, {604, 76}, {29, 268}};
      int[][] boxTypes = new int[4][];
      int[] firstType = new int[]{2, 1};
      int index = 0;
      boxTypes[index] = firstType;
      boxTypes[++index] = new int[]{3, 27};
      boxTypes[++index] = new int[]{2, 0};
      boxTypes[++index] = new int[]{2, 1};
      // With the glowing chest's id 8 below, this map uses chest ids 5 through 9.
      int[] boxIds = new int[]{9, 6, 7, 5};
      this.setupChestGroup(boxPositions, boxTypes, boxIds, "/other/box1");
      this.setupGlowChestGroup(new int[][]{{652, 50}}, new int[][]{{3, 8}}, new int[]{8}, "/other/box2", "/other/guang");
      // Twenty actor rows; the pre-incremented index walks 0 to 19, so every slot is filled. A row
      // added without enlarging the array would overrun it.
      int[][] actors = new int[20][];
      int[] actor = new int[]{2, 470, 134, 4, 0, 0, 0, 0, 1};
      index = 0;
      actors[index] = actor;
      actor = new int[]{2, 537, 134, 4, 0, 0, 0, 0, 1};
      actors[++index] = actor;
      actor = new int[]{38, 417, 114, 4, 0, 0, 0, 0, 1};
      actors[++index] = actor;
      actor = new int[]{2, 787, 301, 4, 0, 0, 0, 0, 1};
      actors[++index] = actor;
      actor = new int[]{2, 892, 301, 4, 0, 0, 0, 0, 1};
      actors[++index] = actor;
      actor = new int[]{52, 419, 456, 4, 0, 0, 0, 0, 1};
      actors[++index] = actor;
      actor = new int[]{39, 780, 661, 4, 0, 0, 0, 0, 1};
      actors[++index] = actor;
      actor = new int[]{4, 901, 710, 6, 0, 0, 0, 0, 1};
      actors[++index] = actor;
      actor = new int[]{16, 727, 541, 4, 0, 0, 0, 0, 1};
      actors[++index] = actor;
      actor = new int[]{12, 782, 493, 7, 0, 0, 0, 0, 1};
      actors[++index] = actor;
      actor = new int[]{17, 155, 689, 7, 0, 0, 0, 0, 1};
      actors[++index] = actor;
      actor = new int[]{53, 488, 648, 4, 0, 0, 0, 0, 1};
      actors[++index] = actor;
      actor = new int[]{13, 681, 792, 4, 0, 0, 0, 0, 1};
      actors[++index] = actor;
      // The first of five rows on this map that end in 0. Each keeps its start inside its span;
      // for example 391 lies in 333 to 435, and 854 in 624 to 855.
      actor = new int[]{2, 391, 854, 5, 333, 624, 102, 231, 0};
      actors[++index] = actor;
      actor = new int[]{2, 569, 854, 5, 531, 624, 117, 231, 0};
      actors[++index] = actor;
      actor = new int[]{39, 123, 447, 6, 72, 384, 123, 129, 0};
      actors[++index] = actor;
      actor = new int[]{38, 354, 696, 5, 249, 528, 129, 189, 0};
      actors[++index] = actor;
      actor = new int[]{38, 612, 627, 7, 576, 546, 165, 198, 0};
      actors[++index] = actor;
      actor = new int[]{4, 228, 648, 4, 0, 0, 0, 0, 1};
      actors[++index] = actor;
      actor = new int[]{40, 322, 811, 7, 0, 0, 0, 0, 1};
      actors[++index] = actor;
      this.setupActorLayer(actors);
      this.initPathMover();
   }

   /**
    * Several results compare KeyState.currentKey against exact values before falling back to a
    * transition. The tests run top to bottom, so the first match decides the outcome.
    */
   private void handleLuoyangNanEvents() {
      switch(this.findTileIndex("shijian")) {
      case 0:
         // Only exact matches count. At 12, 40 or 10 the frame is locked with 105, 103 or 107, and
         // any other value returns to map 1 at entry 1.
         if(KeyState.currentKey == 12) {
            this.lockFrame(105);
         } else if(KeyState.currentKey == 40) {
            this.lockFrame(103);
         } else if(KeyState.currentKey == 10) {
            this.lockFrame(107);
         } else {
            this.jumpToScene(1, 1);
         }
         break;
      case 1:
         this.jumpToScene(1, 2);
         break;
      // Result 2 shares the default branch, so it only clears the pending frame, like an unmatched
      // result.
      case 2:
      default:
         this.clearPendingFrame();
         break;
      case 3:
         // The range test runs before the test for 4, and the two never overlap. For example, 70
         // locks frame 102, 4 locks frame 106, and 5 enters map 42 at entry 1, whose handler sends
         // result 0 back here at entry 5.
         if(KeyState.currentKey >= 58 && KeyState.currentKey <= 82) {
            this.lockFrame(102);
         } else if(KeyState.currentKey == 4) {
            this.lockFrame(106);
         } else {
            this.jumpToScene(42, 1);
         }
         break;
      case 4:
         this.jumpToScene(45, 1);
         break;
      // Result 5 has the longest chain. The values 4, 16 and 58 lock frames 100, 101 and 102; 60
      // opens screen 6 only under the extra conditions; every other value, including 60 when those
      // conditions fail, calls switchToScene(3).
      case 5:
         if(KeyState.currentKey == 4) {
            this.lockFrame(100);
         } else if(KeyState.currentKey == 16) {
            this.lockFrame(101);
         } else if(KeyState.currentKey == 58) {
            this.lockFrame(102);
         } else if(KeyState.currentKey == 60 && !this.game.gamePack && GameConfig.hardMode) {
            // The follower group is put into its idle state, and its leader, second and third
            // members are all placed at the same point, 123, 132, before the screen opens.
            // openScreen receives activeScreen for both screen arguments.
            this.game.followerGroup.enterIdle();
            this.game.followerGroup.leader.setPosition(123, 132);
            this.game.followerGroup.second.setPosition(123, 132);
            this.game.followerGroup.third.setPosition(123, 132);
            this.game.openScreen(6, this.game.activeScreen, this.game.activeScreen, false);
         } else {
            // Unlike jumpToScene, switchToScene gets one number and no entry index.
            this.switchToScene(3);
         }
      }

   }

   /**
    * Builds map 2, testing entry 2 before entry 1. The order does not matter because the two tests
    * exclude each other. handleHeifengzhaiEvents calls jumpToScene(2, 1) to come back here.
    */
   private void loadHuaiwaiMountainRoad() {
      if(this.targetIndex == 2) {
         this.setSceneData(this.mapIndex, "hfz_sl", "wuti02", -255, -720, 165, 180, 5, "寨外山路", "yw");
      } else if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "hfz_sl", "wuti02", -477, 0, 159, 78, 4, "寨外山路", "yw");
      }

      this.setupMenuLayer(new int[][]{{627, 3}, {411, 904}}, "/other/exit");
      this.setupTrapLayer(new int[][]{{426, 613}}, "/other/save");
      int[][] boxPositions = new int[][]{{271, 103}, {436, 50}, {916, 358}, {844, 747}};
      int[][] boxTypes = new int[4][];
      int[] firstType = new int[]{2, 1};
      int index = 0;
      boxTypes[index] = firstType;
      boxTypes[++index] = new int[]{2, 0};
      boxTypes[++index] = new int[]{3, 0};
      boxTypes[++index] = new int[]{3, 1};
      int[] boxIds = new int[]{11, 12, 14, 15};
      this.setupChestGroup(boxPositions, boxTypes, boxIds, "/other/box1");
      // Two glowing chests, ids 10 and 13, which together with the four plain chests give this map
      // ids 10 through 15.
      this.setupGlowChestGroup(new int[][]{{146, 28}, {867, 49}}, new int[][]{{2, 45}, {3, 43}}, new int[]{10, 13}, "/other/box2", "/other/guang");
      // Monster points get only positions and the /other/guai resource; there are twenty here.
      this.setupMonsterLayer(new int[][]{{796, 684}, {136, 382}, {170, 562}, {365, 817}, {286, 711}, {437, 715}, {513, 825}, {563, 617}, {112, 213}, {112, 96}, {309, 138}, {403, 80}, {406, 212}, {463, 377}, {586, 156}, {776, 275}, {848, 110}, {824, 168}, {790, 441}, {703, 557}}, "/other/guai");
      // A single actor written as an array literal. It ends in 0, and its start 333, 150 lies
      // inside 306 to 480 and 123 to 333.
      int[][] actors = new int[][]{{4, 333, 150, 4, 306, 123, 174, 210, 0}};
      this.setupActorLayer(actors);
      this.initPathMover();
   }

   /**
    * Result 0 enters map 10 at entry 2 and result 1 calls switchToScene(2). Case 1 falls into an
    * empty default, and no branch here calls clearPendingFrame.
    */
   private void handleHuaiwaiMountainEvents() {
      switch(this.findTileIndex("shijian")) {
      case 0:
         this.jumpToScene(10, 2);
         return;
      case 1:
         this.switchToScene(2);
      default:
      }
   }

   /**
    * Builds map 10. The chest types are stored at fixed indices 0, 1 and 2, so the array size of 3
    * and these three assignments must change together.
    */
   private void loadHeifengzhaiMap() {
      if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "heifengzhai", "wuti02", -399, 0, 201, 81, 4, "黑风寨", "yw");
      } else if(this.targetIndex == 2) {
         this.setSceneData(this.mapIndex, "heifengzhai", "wuti02", 0, -720, 96, 177, 5, "黑风寨", "yw");
      }

      this.setupMenuLayer(new int[][]{{591, 3}, {87, 904}}, "/other/exit");
      this.setupTrapLayer(new int[][]{{245, 757}}, "/other/save");
      int[][] boxPositions = new int[][]{{29, 532}, {557, 411}, {339, 51}};
      int[][] boxTypes = new int[3][];
      int[] firstType = new int[]{3, 0};
      boxTypes[0] = firstType;
      boxTypes[1] = new int[]{2, 1};
      boxTypes[2] = new int[]{3, 1};
      int[] boxIds = new int[]{17, 19, 18};
      this.setupChestGroup(boxPositions, boxTypes, boxIds, "/other/box1");
      this.setupGlowChestGroup(new int[][]{{628, 602}, {51, 147}}, new int[][]{{1, 36}, {1, 35}}, new int[]{20, 16}, "/other/box2", "/other/guang");
      // Effect points use the /other/hy resource and the values 16, 27 and 4, which every effect
      // and overlay call in this file shares. Points may sit partly off the edge, as -6 for the y
      // of the tenth point shows.
      this.setupEffectLayer(new int[][]{{220, 138}, {4, 378}, {196, 618}, {4, 666}, {436, 786}, {700, 570}, {532, 378}, {700, 282}, {676, 66}, {484, -6}, {244, 114}, {316, 426}}, "/other/hy", 16, 27, 4);
      this.setupMonsterLayer(new int[][]{{136, 804}, {74, 507}, {636, 629}, {559, 432}, {599, 78}, {118, 643}, {24, 15}, {183, 60}, {67, 373}, {89, 247}, {282, 818}, {442, 843}, {596, 803}, {629, 728}, {462, 688}, {372, 573}, {524, 540}, {430, 476}, {288, 573}, {404, 325}, {410, 229}, {499, 174}}, "/other/guai");
      int[][] actors = new int[][]{{2, 324, 359, 4, 0, 0, 0, 0, 1}, {2, 157, 355, 4, 0, 0, 0, 0, 1}, {16, 684, 504, 4, 0, 0, 0, 0, 1}};
      this.setupActorLayer(actors);
      this.initPathMover();
   }

   /**
    * Result 0 enters map 12 at entry 1 unless the counter is exactly 20, where frame 100 is locked
    * instead. Result 1 returns to map 2 at entry 1.
    */
   private void handleHeifengzhaiEvents() {
      switch(this.findTileIndex("shijian")) {
      case 0:
         if(KeyState.currentKey == 20) {
            this.lockFrame(100);
         } else {
            this.jumpToScene(12, 1);
         }
         break;
      case 1:
         this.jumpToScene(2, 1);
         break;
      default:
         this.clearPendingFrame();
      }

   }

   /**
    * Builds map 12, which has one entry. It uses the tileset name wuti2, as do maps 7 and 24,
    * while every other loader here passes wuti02.
    */
   private void loadHeifengCaveMap() {
      if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "hsd_02", "wuti2", -639, 0, 240, 81, 6, "黑风洞穴", "dx");
      }

      this.setupMenuLayer(new int[][]{{918, 54}}, "/other/exit");
      this.setupTrapLayer(new int[][]{{485, 587}}, "/other/save");
      int[][] boxPositions = new int[][]{{196, 54}, {316, 197}, {725, 411}};
      // The chest types are a two-dimensional literal, so its row count must match the three
      // positions and three ids.
      int[][] boxTypes = new int[][]{{3, 3}, {3, 41}, {2, 41}};
      int[] boxIds = new int[]{28, 29, 32};
      this.setupChestGroup(boxPositions, boxTypes, boxIds, "/other/box1");
      this.setupGlowChestGroup(new int[][]{{265, 482}, {746, 52}, {651, 820}, {889, 556}}, new int[][]{{1, 5}, {3, 5}, {2, 7}, {1, 6}}, new int[]{30, 31, 34, 33}, "/other/box2", "/other/guang");
      this.setupEffectLayer(new int[][]{{28, 18}, {388, 18}, {700, 90}, {916, 258}, {748, 450}, {628, 786}, {220, 858}, {28, 714}, {28, 546}, {28, 210}, {268, 162}, {364, 330}, {628, 522}, {532, 354}, {556, 138}, {916, 570}, {820, 570}}, "/other/hy", 16, 27, 4);
      // Overlay points reuse the effect layer's resource and values but are passed to
      // setupOverlayLayer as a separate set of points.
      this.setupOverlayLayer(new int[][]{{100, 7}, {148, 199}, {76, 487}, {100, 655}, {532, 823}, {748, 151}, {580, 7}, {292, 55}, {460, 439}, {316, 679}, {652, 655}}, "/other/hy", 16, 27, 4);
      this.setupMonsterLayer(new int[][]{{818, 136}, {666, 221}, {831, 265}, {763, 375}, {493, 244}, {280, 223}, {393, 312}, {492, 494}, {637, 386}, {229, 391}, {58, 310}, {215, 150}, {127, 59}, {718, 47}, {543, 54}, {380, 89}, {266, 507}, {381, 584}, {149, 553}, {211, 697}, {48, 777}, {333, 763}, {443, 861}, {651, 832}, {576, 608}, {678, 718}, {866, 550}, {824, 659}, {852, 845}}, "/other/guai");
      int[][] actors = new int[][]{{53, 591, 191, 4, 0, 0, 0, 0, 1}, {4, 469, 215, 7, 0, 0, 0, 0, 1}};
      this.setupActorLayer(actors);
      this.initPathMover();
   }

   /**
    * Result 0 returns to map 10 at entry 1, and map 10's own result 0 leads back here, so the two
    * maps link both ways.
    */
   private void handleHeifengCaveEvents() {
      switch(this.findTileIndex("shijian")) {
      case 0:
         this.jumpToScene(10, 1);
      default:
      }
   }

   /**
    * Builds map 3 without actors and without calling initPathMover, so pathMover keeps the value
    * it had before this load.
    */
   private void loadSishuiGuanOutside() {
      if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "sishui01", "wuti02", -27, -36, 159, 117, 4, "汜水关外", "yw");
      } else if(this.targetIndex == 2) {
         this.setSceneData(this.mapIndex, "sishui01", "wuti02", -258, -720, 170, 177, 5, "汜水关外", "yw");
      }

      this.setupMenuLayer(new int[][]{{183, 75}, {407, 904}}, "/other/exit");
      this.setupTrapLayer(new int[][]{{269, 86}}, "/other/save");
      int[][] boxPositions = new int[][]{{485, 99}, {677, 292}, {338, 223}, {292, 724}, {676, 749}};
      int[][] boxTypes = new int[][]{{2, 40}, {3, 3}, {2, 3}, {3, 40}, {2, 40}};
      int[] boxIds = new int[]{37, 40, 38, 39, 42};
      this.setupChestGroup(boxPositions, boxTypes, boxIds, "/other/box1");
      this.setupGlowChestGroup(new int[][]{{75, 843}, {532, 532}, {50, 320}}, new int[][]{{2, 5}, {1, 4}, {2, 5}}, new int[]{36, 41, 35}, "/other/box2", "/other/guang");
      this.setupEffectLayer(new int[][]{{124, 66}, {244, 66}, {292, 546}, {100, 786}, {76, 282}, {4, 258}, {628, 666}, {700, 378}, {604, 234}}, "/other/hy", 16, 27, 4);
      this.setupMonsterLayer(new int[][]{{163, 186}, {449, 100}, {228, 285}, {72, 327}, {114, 449}, {184, 608}, {259, 727}, {346, 537}, {453, 416}, {552, 299}, {663, 304}, {645, 432}, {614, 584}, {564, 699}, {560, 519}, {654, 746}, {194, 802}}, "/other/guai");
   }

   /**
    * Result 0 calls switchToScene(1) and result 1 enters map 13 at entry 2. Other results do
    * nothing, and no branch calls clearPendingFrame.
    */
   private void handleSishuiGuanOutsideEvents() {
      switch(this.findTileIndex("shijian")) {
      case 0:
         this.switchToScene(1);
         break;
      case 1:
         this.jumpToScene(13, 2);
      }

   }

   /**
    * Builds map 13. It has no actor layer but still ends with initPathMover, so it gets a fresh
    * EventScript.
    */
   private void loadSishuiGuanOne() {
      if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "sishui02", "wuti02", -639, -81, 255, 126, 6, "汜水关1", "yw");
      } else if(this.targetIndex == 2) {
         this.setSceneData(this.mapIndex, "sishui02", "wuti02", -66, -720, 162, 132, 5, "汜水关1", "yw");
      }

      this.setupMenuLayer(new int[][]{{917, 175}, {207, 856}}, "/other/exit");
      this.setupTrapLayer(new int[][]{{316, 802}}, "/other/save");
      int[][] boxPositions = new int[][]{{916, 556}, {555, 483}, {534, 219}};
      int[][] boxTypes = new int[][]{{2, 31}, {3, 3}, {3, 27}};
      int[] boxIds = new int[]{48, 46, 45};
      this.setupChestGroup(boxPositions, boxTypes, boxIds, "/other/box1");
      this.setupGlowChestGroup(new int[][]{{77, 123}, {747, 25}, {100, 697}}, new int[][]{{1, 42}, {2, 5}, {2, 5}}, new int[]{43, 47, 44}, "/other/box2", "/other/guang");
      this.setupEffectLayer(new int[][]{{148, 210}, {508, 258}, {772, 66}, {52, 402}, {484, 426}, {292, 642}}, "/other/hy", 16, 27, 4);
      this.setupMonsterLayer(new int[][]{{326, 864}, {875, 760}, {711, 872}, {896, 584}, {778, 675}, {651, 570}, {554, 488}, {497, 580}, {313, 504}, {123, 468}, {58, 291}, {208, 191}, {371, 238}, {485, 197}, {531, 261}, {111, 115}, {245, 63}, {291, 147}, {624, 367}, {763, 380}, {843, 248}, {750, 38}, {767, 138}, {875, 150}, {385, 785}, {145, 722}}, "/other/guai");
      this.initPathMover();
   }

   /**
    * Result 0 leads on to map 14 at entry 1, and result 1 returns to map 3 at entry 1.
    */
   private void handleSishuiGuanOneEvents() {
      switch(this.findTileIndex("shijian")) {
      case 0:
         this.jumpToScene(14, 1);
         break;
      case 1:
         this.jumpToScene(3, 1);
      }

   }

   /**
    * Builds map 14 with a single entry, reached from map 13's result 0. It ends without
    * initPathMover.
    */
   private void loadSishuiGuanThree() {
      if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "sishui03", "wuti02", 0, -300, 63, 123, 7, "汜水关2", "yw");
      }

      this.setupMenuLayer(new int[][]{{25, 390}}, "/other/exit");
      this.setupTrapLayer(new int[][]{{628, 69}}, "/other/save");
      int[][] boxPositions = new int[][]{{891, 222}, {196, 28}, {293, 748}, {606, 772}};
      int[][] boxTypes = new int[][]{{3, 3}, {2, 3}, {3, 32}, {3, 32}};
      int[] boxIds = new int[]{52, 49, 51, 54};
      this.setupChestGroup(boxPositions, boxTypes, boxIds, "/other/box1");
      this.setupGlowChestGroup(new int[][]{{917, 868}, {748, 387}, {387, 52}}, new int[][]{{1, 34}, {3, 5}, {2, 45}}, new int[]{55, 53, 50}, "/other/box2", "/other/guang");
      // A single effect point on this map.
      this.setupEffectLayer(new int[][]{{124, 378}}, "/other/hy", 16, 27, 4);
      this.setupMonsterLayer(new int[][]{{83, 458}, {41, 272}, {74, 66}, {185, 66}, {250, 229}, {273, 366}, {403, 401}, {386, 592}, {276, 672}, {80, 773}, {250, 886}, {291, 757}, {451, 862}, {527, 547}, {459, 438}, {875, 858}, {514, 756}, {607, 585}, {784, 658}}, "/other/guai");
   }

   /**
    * The only transition returns to map 13 at entry 1; any other result leaves the scene as it is.
    */
   private void handleSishuiGuanThreeEvents() {
      switch(this.findTileIndex("shijian")) {
      case 0:
         this.jumpToScene(13, 1);
      default:
      }
   }

   /**
    * Builds map 4. Entry 2 is the one map 15's handler returns to.
    */
   private void loadYcBingyingOne() {
      if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "ycbingying_01", "wuti02", 0, 0, 72, 78, 4, "颖川军营1", "lyc");
      } else if(this.targetIndex == 2) {
         this.setSceneData(this.mapIndex, "ycbingying_01", "wuti02", -402, -720, 255, 132, 6, "颖川军营1", "lyc");
      }

      // Two menu points; the handler below acts on results 0 and 1.
      this.setupMenuLayer(new int[][]{{63, 4}, {677, 819}}, "/other/exit");
      this.setupTrapLayer(new int[][]{{629, 780}}, "/other/save");
      int[][] boxPositions = new int[][]{{462, 172}, {652, 509}, {412, 556}, {76, 773}, {437, 867}, {171, 197}};
      int[][] boxTypes = new int[][]{{3, 30}, {2, 30}, {3, 2}, {2, 2}, {2, 2}, {2, 30}};
      int[] boxIds = new int[]{59, 61, 62, 57, 64, 56};
      this.setupChestGroup(boxPositions, boxTypes, boxIds, "/other/box1");
      this.setupGlowChestGroup(new int[][]{{604, 315}, {603, 674}, {171, 843}}, new int[][]{{3, 36}, {3, 36}, {1, 7}}, new int[]{60, 63, 58}, "/other/box2", "/other/guang");
      this.setupEffectLayer(new int[][]{{4, 642}, {4, 378}}, "/other/hy", 16, 27, 4);
      // Thirty monster points, with no actor layer and no initPathMover call in this loader.
      this.setupMonsterLayer(new int[][]{{122, 146}, {58, 232}, {124, 332}, {210, 383}, {470, 364}, {580, 322}, {461, 256}, {251, 238}, {423, 163}, {274, 116}, {376, 31}, {584, 135}, {653, 283}, {539, 460}, {578, 547}, {630, 512}, {403, 473}, {76, 450}, {58, 606}, {210, 664}, {115, 774}, {242, 525}, {379, 548}, {443, 641}, {571, 657}, {354, 813}, {255, 843}, {160, 868}, {546, 768}, {486, 890}}, "/other/guai");
   }

   /**
    * Result 0 calls switchToScene(4), the same number as this map's mapIndex, and result 1 enters
    * map 15 at entry 1. Other results are ignored.
    */
   private void handleYcBingyingOneEvents() {
      switch(this.findTileIndex("shijian")) {
      case 0:
         this.switchToScene(4);
         break;
      case 1:
         this.jumpToScene(15, 1);
      }

   }

   /**
    * Builds map 15, which has one entry. Its trap layer has two points.
    */
   private void loadYcBingyingTwo() {
      if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "ycbingying_02", "wuti02", 0, 0, 66, 114, 7, "颖川军营2", "lyc");
      }

      this.setupMenuLayer(new int[][]{{26, 80}}, "/other/exit");
      this.setupTrapLayer(new int[][]{{100, 56}, {580, 732}}, "/other/save");
      int[][] boxPositions = new int[][]{{220, 461}, {29, 771}, {868, 823}, {916, 556}, {363, 150}, {892, 294}, {340, 508}};
      int[][] boxTypes = new int[][]{{2, 39}, {3, 40}, {3, 39}, {2, 40}, {3, 39}, {2, 39}, {3, 40}};
      int[] boxIds = new int[]{68, 70, 74, 73, 66, 72, 69};
      this.setupChestGroup(boxPositions, boxTypes, boxIds, "/other/box1");
      this.setupGlowChestGroup(new int[][]{{171, 53}, {892, 101}, {149, 292}}, new int[][]{{2, 44}, {2, 43}, {1, 35}}, new int[]{65, 71, 67}, "/other/box2", "/other/guang");
      this.setupEffectLayer(new int[][]{{52, 906}, {604, 714}, {676, 714}, {940, 690}, {748, 282}, {172, -6}}, "/other/hy", 16, 27, 4);
      this.setupMonsterLayer(new int[][]{{95, 156}, {61, 328}, {113, 632}, {165, 798}, {52, 795}, {397, 860}, {573, 892}, {832, 813}, {720, 865}, {323, 541}, {214, 269}, {148, 340}, {181, 62}, {418, 54}, {603, 101}, {799, 84}, {877, 149}, {867, 245}, {744, 153}, {540, 159}, {374, 157}, {118, 470}}, "/other/guai");
      // Five actors; the last two end in 0 and carry the extra four values, and both starts lie
      // inside their spans.
      int[][] actors = new int[][]{{2, 655, 373, 4, 0, 0, 0, 0, 1}, {2, 709, 373, 4, 0, 0, 0, 0, 1}, {24, 682, 393, 4, 0, 0, 0, 0, 1}, {2, 822, 612, 6, 786, 555, 123, 180, 0}, {2, 558, 558, 5, 465, 528, 192, 168, 0}};
      this.setupActorLayer(actors);
      this.initPathMover();
   }

   /**
    * The only transition returns to map 4 at entry 2.
    */
   private void handleYcBingyingTwoEvents() {
      switch(this.findTileIndex("shijian")) {
      case 0:
         this.jumpToScene(4, 2);
      default:
      }
   }

   /**
    * Builds map 5. This loader sets up its effect layer before the chest groups, while most others
    * set it up after them.
    */
   private void loadHanshuiJunyingOne() {
      if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "hanshuijunying_01", "wuti02", -639, -288, 252, 126, 6, "汉水军营1", "yw");
      } else if(this.targetIndex == 2) {
         this.setSceneData(this.mapIndex, "hanshuijunying_01", "wuti02", -258, -720, 159, 174, 5, "汉水军营1", "yw");
      }

      this.setupMenuLayer(new int[][]{{916, 380}, {411, 904}}, "/other/exit");
      this.setupTrapLayer(new int[][]{{822, 308}}, "/other/save");
      this.setupEffectLayer(new int[][]{{436, 402}, {340, 402}, {388, 714}, {388, 642}}, "/other/hy", 16, 27, 4);
      int[][] boxPositions = new int[][]{{199, 145}, {363, 149}, {892, 77}, {461, 338}, {149, 747}, {894, 843}, {755, 579}};
      int[][] boxTypes = new int[][]{{2, 31}, {2, 28}, {1, 31}, {1, 3}, {2, 31}, {1, 3}, {2, 3}};
      int[] boxIds = new int[]{108, 109, 113, 111, 112, 115, 114};
      this.setupChestGroup(boxPositions, boxTypes, boxIds, "/other/box1");
      this.setupGlowChestGroup(new int[][]{{99, 314}}, new int[][]{{1, 43}}, new int[]{110}, "/other/box2", "/other/guang");
      this.setupMonsterLayer(new int[][]{{351, 685}, {165, 748}, {435, 578}, {342, 461}, {411, 344}, {189, 172}, {361, 164}, {304, 230}, {245, 686}, {574, 380}, {871, 88}, {820, 194}, {585, 145}, {798, 336}, {97, 344}, {212, 394}, {736, 852}, {701, 639}, {355, 766}, {520, 790}}, "/other/guai");
   }

   /**
    * Result 0 calls switchToScene(6) and result 1 enters map 18 at entry 1. Other results are
    * ignored.
    */
   private void handleHanshuiJunyingOneEvents() {
      switch(this.findTileIndex("shijian")) {
      case 0:
         this.switchToScene(6);
         break;
      case 1:
         this.jumpToScene(18, 1);
      }

   }

   /**
    * Builds map 18, entered at entry 1 from map 5. It has 36 monster points and uses chest ids 128
    * through 140 across both groups.
    */
   private void loadHanshuiJunyingThree() {
      if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "hanshuijunying_03", "wuti02", 0, 0, 72, 84, 7, "汉水军营2", "yw");
      }

      this.setupMenuLayer(new int[][]{{25, 51}}, "/other/exit");
      this.setupTrapLayer(new int[][]{{773, 517}}, "/other/save");
      this.setupEffectLayer(new int[][]{{100, 114}, {316, 18}, {412, 18}, {844, 594}, {724, 594}, {916, 714}, {820, 882}, {700, 882}, {532, 762}, {532, 834}, {436, 834}, {268, 306}, {532, 618}, {940, 234}, {196, 306}, {76, 330}, {580, 714}}, "/other/hy", 16, 27, 4);
      int[][] boxPositions = new int[][]{{919, 677}, {797, 913}, {487, 905}, {674, 556}, {53, 365}, {797, 136}, {315, 447}, {389, 665}, {53, 146}};
      int[][] boxTypes = new int[][]{{2, 38}, {2, 27}, {3, 39}, {2, 37}, {2, 27}, {1, 38}, {2, 38}, {1, 29}, {2, 27}};
      int[] boxIds = new int[]{139, 140, 134, 138, 129, 137, 132, 133, 128};
      this.setupChestGroup(boxPositions, boxTypes, boxIds, "/other/box1");
      this.setupGlowChestGroup(new int[][]{{916, 121}, {51, 555}, {409, 914}, {528, 143}}, new int[][]{{1, 4}, {2, 4}, {2, 4}, {1, 44}}, new int[]{136, 130, 135, 131}, "/other/box2", "/other/guang");
      this.setupMonsterLayer(new int[][]{{198, 61}, {384, 40}, {846, 59}, {682, 153}, {741, 280}, {896, 265}, {803, 149}, {506, 136}, {212, 355}, {218, 634}, {78, 722}, {70, 566}, {362, 580}, {533, 374}, {700, 367}, {848, 377}, {910, 485}, {879, 693}, {255, 759}, {323, 882}, {52, 159}, {370, 674}, {710, 35}, {545, 67}, {198, 193}, {345, 197}, {556, 256}, {593, 483}, {777, 791}, {781, 642}, {616, 797}, {461, 810}, {130, 514}, {19, 341}, {409, 446}, {282, 457}}, "/other/guai");
      int[][] actors = new int[][]{{32, 684, 812, 4, 0, 0, 0, 0, 1}, {2, 655, 795, 4, 0, 0, 0, 0, 1}, {2, 713, 795, 4, 0, 0, 0, 0, 1}, {2, 825, 738, 4, 747, 654, 162, 210, 0}};
      this.setupActorLayer(actors);
      this.initPathMover();
   }

   /**
    * The only transition returns to map 5 at entry 2.
    */
   private void handleHanshuiJunyingThreeEvents() {
      switch(this.findTileIndex("shijian")) {
      case 0:
         this.jumpToScene(5, 2);
      default:
      }
   }

   /**
    * Builds map 6. Entry 2 is reached from map 21's result 0.
    */
   private void loadHuangjinQianshao() {
      if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "huangjinqianshao", "wuti02", -465, 0, 159, 78, 4, "军营前哨", "yw");
      } else if(this.targetIndex == 2) {
         this.setSceneData(this.mapIndex, "huangjinqianshao", "wuti02", -639, -720, 249, 159, 6, "军营前哨", "yw");
      }

      this.setupMenuLayer(new int[][]{{615, 3}, {918, 846}}, "/other/exit");
      this.setupTrapLayer(new int[][]{{580, 38}}, "/other/save");
      int[][] boxPositions = new int[][]{{893, 76}, {916, 338}, {245, 149}, {148, 750}};
      int[][] boxTypes = new int[][]{{2, 41}, {2, 27}, {2, 41}, {1, 27}};
      int[] boxIds = new int[]{78, 79, 75, 77};
      this.setupChestGroup(boxPositions, boxTypes, boxIds, "/other/box1");
      this.setupGlowChestGroup(new int[][]{{101, 315}, {795, 580}}, new int[][]{{1, 8}, {2, 8}}, new int[]{76, 80}, "/other/box2", "/other/guang");
      this.setupEffectLayer(new int[][]{{460, 162}, {460, 234}, {436, 402}, {340, 402}, {388, 642}, {388, 714}, {940, 402}}, "/other/hy", 16, 27, 4);
      this.setupMonsterLayer(new int[][]{{602, 153}, {867, 107}, {758, 236}, {885, 348}, {617, 307}, {556, 397}, {401, 210}, {284, 159}, {202, 223}, {399, 368}, {444, 526}, {316, 463}, {213, 383}, {88, 337}, {431, 675}, {276, 700}, {215, 737}, {766, 582}, {640, 626}, {599, 719}, {684, 835}, {403, 807}}, "/other/guai");
      this.initPathMover();
   }

   /**
    * Both results have locked cases. Result 0 locks frame 137 when the counter is 130 or 134 and
    * otherwise calls switchToScene(5). Result 1 locks frame 136 at 124 and otherwise enters map 21
    * at entry 1. Unmatched results clear the pending frame.
    */
   private void handleHuangjinQianshaoEvents() {
      switch(this.findTileIndex("shijian")) {
      case 0:
         if(KeyState.currentKey == 130 || KeyState.currentKey == 134) {
            this.lockFrame(137);
         } else {
            this.switchToScene(5);
         }
         break;
      case 1:
         if(KeyState.currentKey == 124) {
            this.lockFrame(136);
         } else {
            this.jumpToScene(21, 1);
         }
         break;
      default:
         this.clearPendingFrame();
      }

   }

   /**
    * Builds map 21. Entry 1 comes from map 6's result 1 and entry 2 from map 22's result 0.
    */
   private void loadHuangjinJunyingTwo() {
      if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "huangjinjunying_02", "wuti02", 0, 0, 78, 96, 4, "黄巾军营", "yw");
      } else if(this.targetIndex == 2) {
         this.setSceneData(this.mapIndex, "huangjinjunying_02", "wuti02", -636, -414, 255, 123, 6, "黄巾军营", "yw");
      }

      this.setupMenuLayer(new int[][]{{63, 14}, {920, 504}}, "/other/exit");
      this.setupTrapLayer(new int[][]{{124, 57}}, "/other/save");
      int[][] boxPositions = new int[][]{{341, 179}, {305, 438}, {32, 820}};
      int[][] boxTypes = new int[][]{{2, 1}, {3, 0}, {2, 1}};
      int[] boxIds = new int[]{93, 94, 90};
      this.setupChestGroup(boxPositions, boxTypes, boxIds, "/other/box1");
      this.setupGlowChestGroup(new int[][]{{457, 93}, {558, 54}}, new int[][]{{2, 8}, {1, 36}}, new int[]{92, 91}, "/other/box2", "/other/guang");
      this.setupEffectLayer(new int[][]{{604, 66}, {748, 66}, {844, 42}, {916, 42}}, "/other/hy", 16, 27, 4);
      this.setupMonsterLayer(new int[][]{{65, 204}, {98, 349}, {415, 124}, {342, 232}, {234, 331}, {26, 482}, {180, 504}, {286, 611}, {196, 732}, {85, 759}, {213, 849}, {441, 781}, {591, 878}, {646, 762}, {661, 626}, {641, 431}, {476, 321}, {840, 395}, {883, 242}, {690, 281}, {516, 129}, {855, 108}}, "/other/guai");
      int[][] actors = new int[][]{{53, 323, 797, 4, 0, 0, 0, 0, 1}, {50, 596, 753, 7, 0, 0, 0, 0, 1}};
      this.setupActorLayer(actors);
      this.initPathMover();
   }

   /**
    * Result 0 goes back to map 6 at entry 2 unless the counter is 108, which locks frame 111.
    * Result 1 goes on to map 22 at entry 1. Frame 111 is also the frame map 22 locks at counter
    * 110.
    */
   private void handleHuangjinJunyingTwoEvents() {
      switch(this.findTileIndex("shijian")) {
      case 0:
         if(KeyState.currentKey == 108) {
            this.lockFrame(111);
         } else {
            this.jumpToScene(6, 2);
         }
         break;
      case 1:
         this.jumpToScene(22, 1);
         break;
      default:
         this.clearPendingFrame();
      }

   }

   /**
    * Builds map 22, which has one entry. Its handler's only transition leads back to map 21 at
    * entry 2.
    */
   private void loadZizhongying() {
      if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "zizhongying", "wuti02", 0, -672, 66, 115, 7, "辎重营", "yw");
      }

      this.setupMenuLayer(new int[][]{{25, 752}}, "/other/exit");
      this.setupTrapLayer(new int[][]{{148, 659}}, "/other/save");
      int[][] boxPositions = new int[][]{{917, 675}, {582, 747}, {724, 339}, {51, 362}, {488, 141}, {795, 138}, {316, 450}, {79, 601}};
      int[][] boxTypes = new int[][]{{2, 2}, {2, 41}, {2, 2}, {1, 41}, {2, 27}, {2, 41}, {1, 28}, {1, 2}};
      int[] boxIds = new int[]{106, 107, 104, 97, 99, 103, 100, 98};
      this.setupChestGroup(boxPositions, boxTypes, boxIds, "/other/box1");
      this.setupGlowChestGroup(new int[][]{{53, 124}, {28, 50}, {675, 676}, {410, 913}, {387, 667}}, new int[][]{{1, 33}, {2, 4}, {1, 8}, {2, 8}, {1, 8}}, new int[]{96, 95, 105, 102, 101}, "/other/box2", "/other/guang");
      this.setupEffectLayer(new int[][]{{100, 114}, {76, 330}, {196, 306}, {268, 306}, {436, 834}, {532, 834}, {820, 882}, {700, 882}, {916, 714}, {844, 594}, {724, 594}, {532, 762}, {940, 234}, {316, 18}, {412, 18}, {532, 618}}, "/other/hy", 16, 27, 4);
      this.setupMonsterLayer(new int[][]{{83, 710}, {218, 652}, {284, 572}, {302, 452}, {454, 579}, {501, 708}, {458, 812}, {259, 721}, {290, 871}, {380, 897}, {575, 815}, {674, 698}, {707, 810}, {851, 719}, {786, 572}, {593, 454}, {687, 367}, {902, 312}, {794, 139}, {863, 183}, {508, 136}, {53, 141}, {28, 380}, {124, 495}, {234, 349}, {211, 217}, {394, 167}, {600, 260}, {700, 174}, {628, 71}, {359, 69}, {57, 43}, {170, 57}, {377, 695}, {52, 629}}, "/other/guai");
      this.initPathMover();
   }

   /**
    * At counter 110 this result locks frame 111 instead of leaving; any other value returns to map
    * 21.
    */
   private void handleZizhongyingEvents() {
      switch(this.findTileIndex("shijian")) {
      case 0:
         if(KeyState.currentKey == 110) {
            this.lockFrame(111);
         } else {
            this.jumpToScene(21, 2);
         }
         break;
      default:
         this.clearPendingFrame();
      }

   }

   /**
    * Builds map 7 with entries 1 and 2. Entry 2 is the one map 23's result 0 returns to.
    */
   private void loadSichengCaveOne() {
      if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "sd_01", "wuti2", -117, 0, 159, 75, 4, "嵩山密洞1", "dx");
      } else if(this.targetIndex == 2) {
         this.setSceneData(this.mapIndex, "sd_01", "wuti2", 0, -720, 96, 177, 5, "嵩山密洞1", "dx");
      }

      this.setupMenuLayer(new int[][]{{267, 3}, {87, 904}}, "/other/exit");
      this.setupTrapLayer(new int[][]{{244, 485}}, "/other/save");
      int[][] boxPositions = new int[][]{{77, 202}, {268, 210}, {77, 492}, {222, 870}, {914, 437}};
      int[][] boxTypes = new int[][]{{2, 31}, {3, 28}, {3, 1}, {1, 38}, {2, 29}};
      int[] boxIds = new int[]{141, 142, 143, 144, 145};
      this.setupChestGroup(boxPositions, boxTypes, boxIds, "/other/box1");
      this.setupGlowChestGroup(new int[][]{{797, 778}}, new int[][]{{1, 42}}, new int[]{146}, "/other/box2", "/other/guang");
      this.setupEffectLayer(new int[][]{{196, 18}, {340, 18}, {220, 186}, {604, 18}, {916, 474}, {676, 450}, {412, 522}, {316, 426}, {28, 546}, {28, 762}, {148, 810}, {628, 786}, {916, 786}, {364, 282}}, "/other/hy", 16, 27, 4);
      // Fifteen overlay points are laid over the fourteen effect points above.
      this.setupOverlayLayer(new int[][]{{76, 7}, {460, 7}, {820, 7}, {76, 151}, {724, 151}, {556, 247}, {76, 439}, {460, 391}, {868, 391}, {892, 631}, {100, 655}, {292, 679}, {652, 655}, {412, 775}, {916, 223}}, "/other/hy", 16, 27, 4);
      this.setupMonsterLayer(new int[][]{{102, 68}, {260, 93}, {502, 54}, {389, 227}, {572, 319}, {466, 463}, {289, 364}, {166, 265}, {638, 68}, {830, 230}, {765, 448}, {788, 639}, {569, 674}, {344, 580}, {166, 540}, {180, 680}, {362, 708}, {296, 845}, {482, 854}, {619, 875}, {757, 784}, {71, 793}, {101, 335}}, "/other/guai");
      this.initPathMover();
   }

   /**
    * Result 0 calls switchToScene(7) unless the counter is 178, which locks frame 101. Result 1
    * goes on to map 23 at entry 1.
    */
   private void handleSichengCaveOneEvents() {
      switch(this.findTileIndex("shijian")) {
      case 0:
         if(KeyState.currentKey == 178) {
            this.lockFrame(101);
         } else {
            this.switchToScene(7);
         }
         break;
      case 1:
         this.jumpToScene(23, 1);
         break;
      default:
         this.clearPendingFrame();
      }

   }

   /**
    * Builds map 23, between map 7 and map 24. It sets up no trap layer, no actors and no
    * initPathMover call.
    */
   private void loadSichengCaveTwo() {
      if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "sd_02", "wuti02", -186, 0, 162, 78, 4, "嵩山密洞2", "dx");
      } else if(this.targetIndex == 2) {
         this.setSceneData(this.mapIndex, "sd_02", "wuti02", -9, -720, 159, 177, 5, "嵩山密洞2", "dx");
      }

      this.setupMenuLayer(new int[][]{{339, 3}, {159, 904}}, "/other/exit");
      int[][] boxPositions = new int[][]{{172, 291}, {76, 605}, {220, 775}, {435, 317}};
      int[][] boxTypes = new int[][]{{2, 40}, {2, 32}, {2, 29}, {2, 3}};
      int[] boxIds = new int[]{147, 148, 149, 151};
      this.setupChestGroup(boxPositions, boxTypes, boxIds, "/other/box1");
      this.setupGlowChestGroup(new int[][]{{510, 53}}, new int[][]{{2, 42}}, new int[]{150}, "/other/box2", "/other/guang");
      this.setupEffectLayer(new int[][]{{268, 18}, {412, 18}, {52, 138}, {28, 450}, {100, 858}, {220, 858}, {676, 858}, {676, 474}, {484, 162}, {676, 18}, {268, 450}, {388, 594}}, "/other/hy", 16, 27, 4);
      this.setupOverlayLayer(new int[][]{{76, 7}, {652, 583}, {436, 823}, {52, 559}, {124, 247}, {244, 199}, {364, 319}, {508, 439}}, "/other/hy", 16, 27, 4);
      this.setupMonsterLayer(new int[][]{{83, 63}, {227, 93}, {372, 114}, {284, 232}, {296, 354}, {412, 303}, {383, 467}, {522, 490}, {606, 408}, {614, 288}, {562, 135}, {543, 37}, {65, 317}, {157, 470}, {230, 639}, {457, 678}, {648, 712}, {518, 871}, {98, 830}, {235, 815}}, "/other/guai");
   }

   /**
    * Result 0 returns to map 7 at entry 2 and result 1 continues to map 24 at entry 1. With no
    * default branch, other results leave the pending frame untouched.
    */
   private void handleSichengCaveTwoEvents() {
      switch(this.findTileIndex("shijian")) {
      case 0:
         this.jumpToScene(7, 2);
         break;
      case 1:
         this.jumpToScene(24, 1);
      }

   }

   /**
    * Builds map 24. Entry 1 comes from map 23 and entry 2 from map 26.
    */
   private void loadSichengCaveThree() {
      if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "sd_03", "wuti2", 0, 0, 141, 87, 4, "嵩山密洞3", "dx");
      } else if(this.targetIndex == 2) {
         this.setSceneData(this.mapIndex, "sd_03", "wuti2", 0, -720, 93, 171, 5, "嵩山密洞3", "dx");
      }

      this.setupMenuLayer(new int[][]{{125, 15}, {87, 902}}, "/other/exit");
      this.setupTrapLayer(new int[][]{{189, 37}}, "/other/save");
      int[][] boxPositions = new int[][]{{719, 58}, {904, 59}, {750, 365}, {53, 537}};
      int[][] boxTypes = new int[][]{{3, 30}, {3, 30}, {2, 41}, {2, 30}};
      int[] boxIds = new int[]{155, 156, 157, 154};
      this.setupChestGroup(boxPositions, boxTypes, boxIds, "/other/box1");
      this.setupGlowChestGroup(new int[][]{{132, 246}, {256, 486}, {865, 561}}, new int[][]{{2, 36}, {1, 6}, {2, 36}}, new int[]{152, 153, 158}, "/other/box2", "/other/guang");
      this.setupEffectLayer(new int[][]{{28, 18}, {28, 210}, {268, 162}, {388, 18}, {556, 138}, {700, 90}, {916, 258}, {748, 450}, {820, 570}, {916, 570}, {628, 786}, {220, 858}, {28, 714}, {28, 546}, {364, 330}, {532, 354}}, "/other/hy", 16, 27, 4);
      this.setupOverlayLayer(new int[][]{{292, 55}, {148, 199}, {580, 7}, {748, 151}, {652, 655}, {532, 823}, {316, 679}, {100, 655}, {76, 487}, {460, 439}}, "/other/hy", 16, 27, 4);
      this.setupMonsterLayer(new int[][]{{183, 96}, {203, 193}, {337, 90}, {493, 44}, {621, 45}, {447, 233}, {611, 231}, {796, 107}, {816, 264}, {652, 391}, {562, 471}, {357, 440}, {209, 389}, {47, 270}, {144, 546}, {541, 612}, {336, 578}, {125, 732}, {324, 765}, {498, 872}, {671, 705}, {821, 651}, {805, 840}}, "/other/guai");
      int[][] actors = new int[][]{{53, 592, 191, 4, 0, 0, 0, 0, 1}, {38, 657, 191, 4, 0, 0, 0, 0, 1}};
      this.setupActorLayer(actors);
      this.initPathMover();
   }

   /**
    * Links map 24 back to map 23 at entry 2 and forward to map 26 at entry 1.
    */
   private void handleSichengCaveThreeEvents() {
      switch(this.findTileIndex("shijian")) {
      case 0:
         this.jumpToScene(23, 2);
         break;
      case 1:
         this.jumpToScene(26, 1);
      }

   }

   /**
    * Builds map 26 with a single entry, no actors and no initPathMover call.
    */
   private void loadWanchengGate() {
      if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "wancheng_men", "wuti02", -403, -182, 244, 113, 6, "宛城郊外", "yw");
      }

      this.setupMenuLayer(new int[][]{{677, 239}}, "/other/exit");
      this.setupTrapLayer(new int[][]{{317, 517}}, "/other/save");
      int[][] boxPositions = new int[][]{{80, 846}, {340, 222}, {581, 124}, {675, 389}};
      int[][] boxTypes = new int[][]{{2, 3}, {2, 3}, {2, 1}, {2, 1}};
      int[] boxIds = new int[]{166, 167, 168, 169};
      this.setupChestGroup(boxPositions, boxTypes, boxIds, "/other/box1");
      this.setupGlowChestGroup(new int[][]{{28, 337}}, new int[][]{{2, 43}}, new int[]{165}, "/other/box2", "/other/guang");
      this.setupEffectLayer(new int[][]{{76, 282}, {4, 258}, {700, 378}, {244, 66}, {124, 66}, {292, 546}, {100, 786}}, "/other/hy", 16, 27, 4);
      this.setupMonsterLayer(new int[][]{{626, 370}, {582, 520}, {602, 658}, {555, 733}, {415, 890}, {333, 751}, {178, 818}, {113, 521}, {415, 416}, {536, 108}, {312, 97}, {76, 324}, {176, 177}}, "/other/guai");
   }

   /**
    * The only transition returns to map 24 at entry 2.
    */
   private void handleWanchengGateEvents() {
      switch(this.findTileIndex("shijian")) {
      case 0:
         this.jumpToScene(24, 2);
      default:
      }
   }

   /**
    * Builds map 8. Entry 1 is reached from map 27's result 2.
    */
   private void loadJlzcRearGate() {
      if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "jlzc_rk", "wuti02", -474, 0, 162, 75, 4, "战场外围", "lyc");
      } else if(this.targetIndex == 2) {
         this.setSceneData(this.mapIndex, "jlzc_rk", "wuti02", -258, -720, 162, 177, 5, "战场外围", "lyc");
      }

      this.setupMenuLayer(new int[][]{{627, 3}, {411, 904}}, "/other/exit");
      this.setupTrapLayer(new int[][]{{654, 134}}, "/other/save");
      int[][] boxPositions = new int[][]{{867, 338}, {436, 53}, {52, 513}};
      int[][] boxTypes = new int[][]{{2, 27}, {2, 30}, {2, 27}};
      int[] boxIds = new int[]{175, 171, 172};
      this.setupChestGroup(boxPositions, boxTypes, boxIds, "/other/box1");
      // Seven glowing chests, all parallel arrays of length seven. With the three plain chests the
      // map uses ids 170 through 179.
      this.setupGlowChestGroup(new int[][]{{147, 29}, {914, 861}, {74, 794}, {795, 602}, {891, 721}, {745, 722}, {866, 98}}, new int[][]{{1, 33}, {1, 33}, {1, 33}, {1, 42}, {2, 42}, {1, 42}, {2, 33}}, new int[]{170, 179, 173, 176, 178, 177, 174}, "/other/box2", "/other/guang");
      this.setupMonsterLayer(new int[][]{{585, 75}, {572, 188}, {677, 205}, {772, 272}, {827, 332}, {845, 87}, {833, 172}, {614, 377}, {481, 299}, {301, 302}, {433, 61}, {109, 63}, {124, 223}, {89, 350}, {232, 469}, {376, 572}, {382, 765}, {562, 631}, {878, 873}, {765, 856}, {645, 869}, {632, 775}, {207, 723}, {308, 860}, {796, 635}, {724, 637}}, "/other/guai");
      this.initPathMover();
   }

   /**
    * Result 0 enters map 27 at entry 3. Result 1 calls switchToScene(0) unless the counter is 156,
    * which locks frame 105.
    */
   private void handleJlzcRearGateEvents() {
      switch(this.findTileIndex("shijian")) {
      case 0:
         this.jumpToScene(27, 3);
         break;
      case 1:
         if(KeyState.currentKey == 156) {
            this.lockFrame(105);
         } else {
            this.switchToScene(0);
         }
         break;
      default:
         this.clearPendingFrame();
      }

   }

   /**
    * Builds map 27 with three entries: entry 1 from map 31, entry 2 from map 28 and entry 3 from
    * map 8.
    */
   private void loadZhuzhanchangOne() {
      if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "zhuzhanchang_01", "wuti02", 0, 0, 69, 105, 7, "巨鹿战场1", "yw");
      } else if(this.targetIndex == 2) {
         this.setSceneData(this.mapIndex, "zhuzhanchang_01", "wuti02", -639, -60, 252, 117, 6, "巨鹿战场1", "yw");
      } else if(this.targetIndex == 3) {
         this.setSceneData(this.mapIndex, "zhuzhanchang_01", "wuti02", -633, -720, 159, 177, 5, "巨鹿战场1", "yw");
      }

      this.setupMenuLayer(new int[][]{{24, 71}, {917, 143}, {783, 904}}, "/other/exit");
      this.setupTrapLayer(new int[][]{{748, 802}}, "/other/save");
      int[][] boxPositions = new int[][]{{869, 410}, {437, 533}, {673, 793}, {29, 890}};
      int[][] boxTypes = new int[][]{{2, 37}, {2, 38}, {2, 37}, {2, 38}};
      int[] boxIds = new int[]{184, 182, 185, 181};
      this.setupChestGroup(boxPositions, boxTypes, boxIds, "/other/box1");
      this.setupGlowChestGroup(new int[][]{{892, 292}, {28, 602}}, new int[][]{{2, 7}, {2, 35}}, new int[]{183, 180}, "/other/box2", "/other/guang");
      this.setupEffectLayer(new int[][]{{172, -6}, {748, 282}, {676, 714}, {604, 714}, {52, 906}, {940, 690}}, "/other/hy", 16, 27, 4);
      this.setupMonsterLayer(new int[][]{{750, 831}, {823, 785}, {853, 688}, {721, 583}, {766, 466}, {844, 400}, {710, 327}, {630, 471}, {468, 517}, {528, 658}, {649, 771}, {466, 865}, {102, 873}, {53, 604}, {109, 697}, {312, 537}, {219, 163}, {287, 44}, {476, 58}, {656, 84}, {875, 124}, {52, 63}, {59, 211}, {173, 180}, {26, 299}, {104, 400}, {147, 489}, {582, 379}, {433, 264}, {242, 292}, {242, 746}, {378, 626}, {545, 146}, {729, 143}, {841, 229}}, "/other/guai");
      int[][] actors = new int[][]{{53, 565, 309, 4, 0, 0, 0, 0, 1}, {18, 545, 620, 6, 0, 0, 0, 0, 1}};
      this.setupActorLayer(actors);
      this.initPathMover();
   }

   /**
    * Each of the three results checks two exact counter values before its transition, and the
    * pairs overlap: 146 locks frame 105 on results 1 and 2, and 162 locks frame 107 on results 0
    * and 2. At 152, for example, result 1 locks frame 106 while result 0 still goes to map 31 and
    * result 2 to map 8.
    */
   private void handleZhuzhanchangOneEvents() {
      switch(this.findTileIndex("shijian")) {
      case 0:
         if(KeyState.currentKey == 142) {
            this.lockFrame(104);
         } else if(KeyState.currentKey == 162) {
            this.lockFrame(107);
         } else {
            this.jumpToScene(31, 2);
         }
         break;
      case 1:
         if(KeyState.currentKey == 146) {
            this.lockFrame(105);
         } else if(KeyState.currentKey == 152) {
            this.lockFrame(106);
         } else {
            this.jumpToScene(28, 2);
         }
         break;
      case 2:
         if(KeyState.currentKey == 146) {
            this.lockFrame(105);
         } else if(KeyState.currentKey == 162) {
            this.lockFrame(107);
         } else {
            this.jumpToScene(8, 1);
         }
         break;
      default:
         this.clearPendingFrame();
      }

   }

   /**
    * Builds map 28. Entry 1 is reached from map 29's result 1 and entry 2 from map 27's result 1.
    */
   private void loadHanjunzhenyingOne() {
      if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "hanjunzhenying_01", "wuti02", -633, -720, 159, 177, 5, "汉军阵营1", "lyc");
      } else if(this.targetIndex == 2) {
         this.setSceneData(this.mapIndex, "hanjunzhenying_01", "wuti02", 0, 0, 66, 102, 7, "汉军阵营1", "lyc");
      }

      this.setupMenuLayer(new int[][]{{25, 69}, {783, 904}}, "/other/exit");
      this.setupTrapLayer(new int[][]{{123, 86}, {748, 804}}, "/other/save");
      int[][] boxPositions = new int[][]{{53, 219}, {316, 217}, {269, 532}, {436, 531}, {366, 820}, {868, 530}, {916, 340}};
      int[][] boxTypes = new int[][]{{2, 1}, {2, 1}, {2, 29}, {2, 29}, {2, 2}, {2, 2}, {2, 2}};
      int[] boxIds = new int[]{191, 194, 195, 196, 197, 200, 199};
      this.setupChestGroup(boxPositions, boxTypes, boxIds, "/other/box1");
      this.setupGlowChestGroup(new int[][]{{891, 98}, {362, 145}, {27, 769}}, new int[][]{{1, 34}, {1, 34}, {1, 34}}, new int[]{198, 193, 192}, "/other/box2", "/other/guang");
      this.setupEffectLayer(new int[][]{{172, -6}, {52, 906}, {676, 714}, {940, 690}, {604, 714}, {748, 282}}, "/other/hy", 16, 27, 4);
      this.setupMonsterLayer(new int[][]{{111, 497}, {245, 546}, {291, 228}, {28, 784}, {103, 880}, {159, 778}, {856, 85}, {726, 82}, {512, 56}, {252, 33}, {368, 161}, {538, 152}, {331, 416}, {329, 609}, {441, 612}, {882, 289}, {768, 155}, {817, 397}, {849, 538}, {719, 596}, {387, 812}, {748, 838}, {830, 723}, {85, 644}, {37, 321}, {108, 190}, {207, 305}, {509, 505}, {510, 733}, {620, 387}}, "/other/guai");
      int[][] actors = new int[][]{{27, 559, 315, 4, 0, 0, 0, 0, 1}, {55, 322, 743, 4, 0, 0, 0, 0, 1}};
      this.setupActorLayer(actors);
      this.initPathMover();
   }

   /**
    * Result 0 leads back to map 27 at entry 2 unless the counter is 200. Result 1 leads to map 29
    * at entry 2 unless the counter is 142, 200 or 204.
    */
   private void handleHanjunzhenyingOneEvents() {
      switch(this.findTileIndex("shijian")) {
      case 0:
         if(KeyState.currentKey == 200) {
            this.lockFrame(132);
         } else {
            this.jumpToScene(27, 2);
         }
         break;
      case 1:
         // Each lock is followed by break, which ends the switch, so at 142 both the later 200/204
         // test and the jump are skipped.
         if(KeyState.currentKey == 142) {
            this.lockFrame(131);
            break;
         }

         if(KeyState.currentKey == 200 || KeyState.currentKey == 204) {
            this.lockFrame(132);
            break;
         }

         this.jumpToScene(29, 2);
         break;
      default:
         this.clearPendingFrame();
      }

   }

   /**
    * Builds map 29. Entry 2 is reached from map 28's result 1, and entry 1 is checked first.
    */
   private void loadHanjunzhenyingTwo() {
      if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "hanjunzhenying_02", "wuti02", 0, -640, 96, 258, 5, "汉军阵营2", "lyc");
      } else if(this.targetIndex == 2) {
         this.setSceneData(this.mapIndex, "hanjunzhenying_02", "wuti02", -399, 0, 201, 78, 4, "汉军阵营2", "lyc");
      }

      this.setupMenuLayer(new int[][]{{591, 3}}, "/other/exit");
      this.setupTrapLayer(new int[][]{{509, 86}, {147, 782}}, "/other/save");
      int[][] boxPositions = new int[][]{{340, 50}, {676, 439}, {340, 461}, {269, 676}, {244, 772}, {100, 51}};
      int[][] boxTypes = new int[][]{{2, 39}, {2, 39}, {2, 32}, {2, 32}, {2, 3}, {2, 3}};
      int[] boxIds = new int[]{204, 208, 205, 206, 207, 201};
      this.setupChestGroup(boxPositions, boxTypes, boxIds, "/other/box1");
      this.setupGlowChestGroup(new int[][]{{52, 293}, {579, 555}, {628, 603}, {29, 529}}, new int[][]{{1, 42}, {1, 44}, {2, 44}, {1, 42}}, new int[]{202, 209, 210, 203}, "/other/box2", "/other/guang");
      this.setupEffectLayer(new int[][]{{484, -6}, {604, 282}, {532, 282}, {700, 282}, {700, 570}, {436, 786}, {196, 618}, {316, 426}, {4, 378}, {4, 666}, {532, 378}}, "/other/hy", 16, 27, 4);
      this.setupMonsterLayer(new int[][]{{576, 89}, {640, 167}, {553, 275}, {630, 475}, {519, 448}, {445, 302}, {384, 168}, {474, 123}, {343, 63}, {224, 143}, {616, 770}, {490, 850}, {358, 867}, {122, 665}, {408, 447}, {500, 556}, {297, 607}, {434, 658}, {629, 650}, {225, 789}, {94, 550}, {220, 460}, {104, 316}, {104, 117}}, "/other/guai");
      int[][] actors = new int[][]{{33, 329, 398, 4, 0, 0, 0, 0, 1}, {51, 142, 552, 4, 0, 0, 0, 0, 1}};
      this.setupActorLayer(actors);
      this.initPathMover();
   }

   /**
    * Only result 1 is handled, sending the scene to map 28 at entry 1. Result 0 and every other
    * result leave the scene as it is.
    */
   private void handleHanjunzhenyingTwoEvents() {
      switch(this.findTileIndex("shijian")) {
      case 1:
         this.jumpToScene(28, 1);
      default:
      }
   }

   /**
    * Builds map 31, testing entry 2 before entry 1. Entry 2 comes from map 27's result 0 and entry
    * 1 from map 32.
    */
   private void loadZhuzhanchangTwo() {
      if(this.targetIndex == 2) {
         this.setSceneData(this.mapIndex, "zhuzhanchang_02", "wuti02", -399, -30, 252, 123, 6, "巨鹿战场2", "yw");
      } else if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "zhuzhanchang_02", "wuti02", 0, -720, 108, 177, 5, "巨鹿战场2", "yw");
      }

      this.setupMenuLayer(new int[][]{{677, 120}, {99, 904}}, "/other/exit");
      // Here the effect layer is set up before the trap layer, the reverse of most loaders in this
      // file.
      this.setupEffectLayer(new int[][]{{484, -6}, {700, 282}, {532, 378}, {316, 426}, {436, 786}, {196, 618}, {4, 666}, {4, 378}, {700, 570}, {412, 546}, {556, 546}}, "/other/hy", 16, 27, 4);
      this.setupTrapLayer(new int[][]{{99, 636}, {484, 92}}, "/other/save");
      int[][] boxPositions = new int[][]{{269, 533}, {171, 652}, {676, 844}, {536, 264}};
      int[][] boxTypes = new int[][]{{2, 41}, {2, 41}, {2, 39}, {2, 39}};
      int[] boxIds = new int[]{187, 188, 190, 189};
      this.setupChestGroup(boxPositions, boxTypes, boxIds, "/other/box1");
      this.setupGlowChestGroup(new int[][]{{315, 51}}, new int[][]{{1, 4}}, new int[]{186}, "/other/box2", "/other/guang");
      this.setupMonsterLayer(new int[][]{{80, 778}, {130, 658}, {256, 780}, {413, 878}, {627, 806}, {366, 474}, {555, 485}, {676, 590}, {447, 324}, {265, 324}, {270, 559}, {102, 541}, {135, 374}, {129, 122}, {341, 42}, {511, 249}, {551, 117}, {627, 206}, {424, 205}, {343, 107}, {291, 169}}, "/other/guai");
      this.initPathMover();
   }

   /**
    * The test is written in negated form: counters 146 and 152 lock frame 104, and any other value
    * enters map 32 at entry 1.
    */
   private void handleZhuzhanchangTwoEvents() {
      switch(this.findTileIndex("shijian")) {
      case 0:
         if(KeyState.currentKey != 146 && KeyState.currentKey != 152) {
            this.jumpToScene(32, 1);
         } else {
            this.lockFrame(104);
         }
         break;
      case 1:
         this.jumpToScene(27, 1);
         break;
      default:
         this.clearPendingFrame();
      }

   }

   /**
    * Builds map 32, which has one entry and two save points. The only transition into it in this
    * file is map 31's result 0.
    */
   private void loadJitanCamp() {
      if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "jitan", "wuti02", 0, 0, 72, 78, 4, "黄巾阵营", "yw");
      }

      this.setupMenuLayer(new int[][]{{63, 3}}, "/other/exit");
      this.setupTrapLayer(new int[][]{{124, 81}, {606, 374}}, "/other/save");
      int[][] boxPositions = new int[][]{{606, 317}, {172, 75}, {460, 172}, {533, 146}, {220, 775}, {171, 843}, {461, 269}, {172, 196}};
      int[][] boxTypes = new int[][]{{2, 41}, {2, 1}, {1, 28}, {1, 37}, {2, 37}, {2, 41}, {2, 28}, {3, 1}};
      int[] boxIds = new int[]{227, 219, 225, 224, 221, 222, 226, 220};
      this.setupChestGroup(boxPositions, boxTypes, boxIds, "/other/box1");
      this.setupGlowChestGroup(new int[][]{{437, 870}, {651, 506}, {410, 25}}, new int[][]{{1, 36}, {1, 8}, {2, 36}}, new int[]{229, 228, 223}, "/other/box2", "/other/guang");
      this.setupEffectLayer(new int[][]{{4, 378}, {4, 642}, {268, 642}, {244, 570}, {244, 474}, {412, 474}, {412, 570}, {388, 642}}, "/other/hy", 16, 27, 4);
      this.setupMonsterLayer(new int[][]{{118, 119}, {141, 213}, {60, 238}, {150, 365}, {275, 391}, {428, 387}, {465, 279}, {568, 327}, {264, 240}, {224, 94}, {431, 156}, {351, 32}, {444, 79}, {566, 16}, {547, 152}, {666, 218}, {659, 334}, {565, 444}, {525, 600}, {631, 510}, {85, 515}, {172, 675}, {395, 702}, {209, 862}, {472, 887}, {605, 821}, {634, 679}}, "/other/guai");
   }

   /**
    * The only transition returns to map 31 at entry 1.
    */
   private void handleJitanCampEvents() {
      switch(this.findTileIndex("shijian")) {
      case 0:
         this.jumpToScene(31, 1);
      default:
      }
   }

   /**
    * Builds map 40 with the entry and a single menu point, and no chests, monsters or actors.
    */
   private void loadXulingjiaHouse() {
      if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "xulingjia", "wuti02", -9, -1, 159, 174, 5, "徐翎家", "lyc");
      }

      this.setupMenuLayer(new int[][]{{159, 184}}, "/other/exit");
   }

   /**
    * The only transition goes to map 1 at entry 3, one of the three entries loadLuoyangCity
    * handles.
    */
   private void handleXulingjiaHouseEvents() {
      switch(this.findTileIndex("shijian")) {
      case 0:
         this.jumpToScene(1, 3);
      default:
      }
   }

   /**
    * Builds map 41. Which actor set is placed depends on KeyState.isCurrent, tested for 36 first,
    * then 54, then 94.
    */
   private void loadGongdianPalace() {
      if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "gongdian", "wuti02", -3, -1, 162, 222, 5, "宫 殿", "lyc");
      }

      this.setupMenuLayer(new int[][]{{110, 280}}, "/other/exit");
      // At 36 the set has eleven rows. One row has first value 7 at 207, 105, and a row with first
      // value 5 stands at 129, 105.
      if(KeyState.isCurrent(36)) {
         int[][] actors = new int[][]{{8, 167, 72, 4, 0, 0, 0, 0, 1}, {7, 207, 105, 4, 0, 0, 0, 0, 1}, {52, 129, 54, 4, 0, 0, 0, 0, 1}, {52, 207, 54, 4, 0, 0, 0, 0, 1}, {2, 84, 111, 7, 0, 0, 0, 0, 1}, {2, 252, 111, 6, 0, 0, 0, 0, 1}, {2, 105, 162, 7, 0, 0, 0, 0, 1}, {2, 231, 162, 6, 0, 0, 0, 0, 1}, {2, 84, 210, 7, 0, 0, 0, 0, 1}, {2, 252, 210, 6, 0, 0, 0, 0, 1}, {5, 129, 105, 4, 0, 0, 0, 0, 1}};
         // None of the three actor branches is followed by initPathMover, so pathMover is not
         // replaced on this map.
         this.setupActorLayer(actors);
      } else if(!KeyState.isCurrent(54)) {
         // at progress 54 the palace stays without actors
         if(KeyState.isCurrent(94)) {
            // At 94 the set has ten rows; the only row with first value 5 stands at 207, 105.
            int[][] actors = new int[][]{{52, 129, 54, 4, 0, 0, 0, 0, 1}, {52, 207, 54, 4, 0, 0, 0, 0, 1}, {2, 84, 111, 7, 0, 0, 0, 0, 1}, {2, 252, 111, 6, 0, 0, 0, 0, 1}, {2, 105, 162, 7, 0, 0, 0, 0, 1}, {2, 231, 162, 6, 0, 0, 0, 0, 1}, {2, 84, 210, 7, 0, 0, 0, 0, 1}, {2, 252, 210, 6, 0, 0, 0, 0, 1}, {8, 167, 72, 4, 0, 0, 0, 0, 1}, {5, 207, 105, 4, 0, 0, 0, 0, 1}};
            this.setupActorLayer(actors);
         } else {
            // Otherwise the set has eleven rows, with rows of first value 5 at both 129, 105 and
            // 207, 105.
            int[][] actors = new int[][]{{52, 129, 54, 4, 0, 0, 0, 0, 1}, {52, 207, 54, 4, 0, 0, 0, 0, 1}, {2, 84, 111, 7, 0, 0, 0, 0, 1}, {2, 252, 111, 6, 0, 0, 0, 0, 1}, {2, 105, 162, 7, 0, 0, 0, 0, 1}, {2, 231, 162, 6, 0, 0, 0, 0, 1}, {2, 84, 210, 7, 0, 0, 0, 0, 1}, {2, 252, 210, 6, 0, 0, 0, 0, 1}, {8, 167, 72, 4, 0, 0, 0, 0, 1}, {5, 129, 105, 4, 0, 0, 0, 0, 1}, {5, 207, 105, 4, 0, 0, 0, 0, 1}};
            this.setupActorLayer(actors);
         }
      }

   }

   /**
    * Builds map 42, which map 9's result 3 enters at entry 1.
    */
   private void loadCaocaoguandiScene() {
      if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "caocaoguandi", "wuti02", -12, -1, 159, 180, 5, "曹操官邸", "lyc");
      }

      this.setupMenuLayer(new int[][]{{159, 184}}, "/other/exit");
      // The actor and a fresh EventScript are added only while KeyState.currentKey is below 32: at
      // 31 both appear, at 32 neither does.
      if(KeyState.currentKey < 32) {
         int[][] actors = new int[][]{{10, 120, 284, 4, 0, 0, 0, 0, 1}};
         this.setupActorLayer(actors);
         this.initPathMover();
      }

   }

   /**
    * The only transition returns to map 9 at entry 5.
    */
   private void handleCaocaoguandiEvents() {
      switch(this.findTileIndex("shijian")) {
      case 0:
         this.jumpToScene(9, 5);
      default:
      }
   }

   /**
    * Builds map 45, which map 9's result 4 enters at entry 1. It has only the entry and one menu
    * point.
    */
   private void loadBaoziPuShop() {
      if(this.targetIndex == 1) {
         this.setSceneData(this.mapIndex, "baozipu", "wuti02", -6, -1, 162, 183, 5, "包子铺", "lyc");
      }

      this.setupMenuLayer(new int[][]{{159, 184}}, "/other/exit");
   }

   /**
    * The only transition returns to map 9 at entry 4.
    */
   private void handleBaoziPuShopEvents() {
      switch(this.findTileIndex("shijian")) {
      case 0:
         this.jumpToScene(9, 4);
      default:
      }
   }

   /**
    * Replaces infoPanel with a new GuideStepper bound to this stage. From then on, initPanels
    * renders it and updateScene updates it.
    */
   public final void releaseLayers() {
      this.infoPanel = new GuideStepper(this);
   }
}
