/*
 * Runs a scripted guide sequence over one shared scene. On each onRender call, the scene's
 * mapIndex picks a layout routine. That routine checks which KeyState value is current, then lays
 * out dialog-layer entries, hides some of them, places HUD markers and may call
 * openMenuScreen(true). On each onUpdate call, the same mapIndex picks a confirm routine. It reads
 * the scene's "shijian" tile index and calls openMenuScreen(false) when the key paired with that
 * index is current. Beyond the scene, some routines also change follower slots, NPC sprite
 * visibility, Wallet levels and EquipSlots.
 */
package unnamed;

/**
 * Lays out the overlay entries for the current map step and opens or closes
 * the menu screen depending on which step is current.
 */
public final class GuideStepper extends GameTask {

    /**
     * Every routine reaches mapIndex, the dialog layer, the actor layer, the HUD and the game's
     * follower group through this one reference. Nothing checks it for null, so a null scene
     * throws a NullPointerException on the first onRender or onUpdate.
     */
    public BaseScene screen;

    /**
     * Stores the reference itself, so this task and whoever built it read and change the same
     * scene object.
     */
    public GuideStepper(BaseScene screenObj) {
        this.screen = screenObj;
    }

    /**
     * Each listed mapIndex calls exactly one layout routine. Any index not listed, such as 4, 5 or
     * 11, falls through the switch without a default, so nothing is laid out or opened on that
     * call.
     */
    @Override
    public final void onRender() {
        switch (this.screen.mapIndex) {
            case 1:  showIntroOne();        break;
            case 2:  showFirstPrompt();     break;
            case 3:  showQuestStep();       break;
            case 6:  showToolSet();         break;
            case 7:  showCaptionTwo();      break;
            case 8:  showCardSet();         break;
            case 9:  showEarlyTask();       break;
            case 10: showChoiceSet();       break;
            case 12: showBattleHint();      break;
            case 13: showDialogueBranchA(); break;
            case 14: showRankPanel();       break;
            case 15: showItemSet();         break;
            case 18: showTimedSequence();   break;
            case 21: showMapSet();          break;
            case 22: showEventSet();        break;
            case 24: showCaptionOne();      break;
            case 26: showTipSet();          break;
            case 27: showPanelSet();        break;
            case 28: showFinalStepSet();    break;
            case 29: showSecondHintBoard(); break;
            case 31: showMenuBranchC();     break;
            case 32: showDialogueBranchB(); break;
            case 40: showOutro();           break;
            case 41: showRewardSet();       break;
            case 42: showSmallPanel();      break;
            case 45: showBrief();           break;
        }
    }

    /**
     * Pairs each step with its confirm routine. There are no cases for 2, 40, 41, 42 or 45, so on
     * those steps openMenuScreen(false) is never reached from here, and only the render-side
     * routines open the menu screen.
     */
    @Override
    public final void onUpdate() {
        switch (this.screen.mapIndex) {
            case 1:  confirmIntro();        break;
            case 3:  confirmQuestStep();    break;
            case 6:  confirmToolSet();      break;
            case 7:  confirmCaptionTwo();   break;
            case 8:  confirmCardSet();      break;
            case 9:  confirmEarlyTask();    break;
            case 10: confirmChoiceSet();    break;
            case 12: confirmBattleHint();   break;
            case 13: confirmDialogueChoice(); break;
            case 14: confirmRankPanel();    break;
            case 15: confirmItemSet();      break;
            case 18: confirmTimedSequence(); break;
            case 21: confirmMapSet();       break;
            case 22: confirmEventSet();     break;
            case 24: confirmCaptionOne();   break;
            case 26: confirmTipSet();       break;
            case 27: confirmPanelSet();     break;
            case 28: confirmFinalStep();    break;
            case 29: confirmTimerSkip();    break;
            case 31: confirmMenuBranchC();  break;
            case 32: confirmBranchB();      break;
        }
    }

    /**
     * For key 162, lays out six rows and hides row index 1. The HUD setup below runs on every call
     * for this step, whichever key is current. This routine never calls openMenuScreen(true).
     */
    private void showSecondHintBoard() {
        if (KeyState.isCurrent(162)) {
            int[][] txt = {
                {43, 421, 156, 4}, {13, 435, 190, 5},
                {2, 377, 156, 4},  {2, 400, 144, 4},
                {2, 468, 156, 4},  {2, 445, 144, 4}
            };
            this.screen.setupDialogLayer(txt);
            // Only index 1 is hidden, so the other five rows keep whatever visibility
            // setupDialogLayer gave them.
            this.screen.dialogLayer.setVisible(1, false);
        }
        // The keys and slots arrays have equal lengths and are passed together, matched by
        // position. Here key 162 pairs with slot {412, 206}.
        int[] keys = {162};
        int[][] slots = {{412, 206}};
        this.screen.setupHudPanel(slots, keys, "/other/tan");
    }

    /**
     * Acts only when findTileIndex("shijian") returns 2 and key 162 is current. Any other returned
     * index leaves the scene unchanged.
     */
    private void confirmTimerSkip() {
        switch (this.screen.findTileIndex("shijian")) {
            case 2:
                if (KeyState.isCurrent(162)) this.screen.openMenuScreen(false);
                break;
        }
    }

    /**
     * Because this is an else-if chain, only the first current key among 62, 64, 66, 68, 70 and 72
     * gets a layout on a given call.
     */
    private void showDialogueBranchA() {
        if (KeyState.isCurrent(62)) {
            int[][] txt = {{20, 870, 852, 5}};
            this.screen.setupDialogLayer(txt);
            // Key 62 lays out a single row and hides it at once, so the only visible output of
            // this step is its HUD marker.
            this.screen.dialogLayer.setVisible(0, false);
        } else if (KeyState.isCurrent(64)) {
            int[][] txt = {{20, 870, 648, 4}};
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(66)) {
            int[][] txt = {
                {15, 192, 115, 4}, {20, 222, 115, 4},
                {20, 114, 134, 7}, {20, 136, 152, 7}, {20, 114, 167, 7},
                {20, 273, 134, 6}, {20, 249, 152, 6}, {20, 273, 167, 6}
            };
            this.screen.setupDialogLayer(txt);
            // The loop bound of 8 matches the eight rows just laid out. The next line must come
            // after the loop, or the loop would hide index 1 again; together they leave only {20,
            // 222, 115, 4} visible.
            for (int i = 0; i < 8; i++)
                this.screen.dialogLayer.setVisible(i, false);
            this.screen.dialogLayer.setVisible(1, true);
        } else if (KeyState.isCurrent(68)) {
            int[][] txt = {
                {15, 192, 115, 4}, {20, 222, 115, 4},
                {20, 273, 134, 6}, {20, 249, 152, 6}, {20, 273, 167, 6}
            };
            // Key 68 keeps the first two rows of the key-66 layout plus its last three, drops the
            // three rows with fourth value 7, and leaves all five visible.
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(70)) {
            // Keys 70 and 72 produce the identical two-row layout. Both differ from key 68's only
            // by dropping the three rows with fourth value 6.
            int[][] txt = {{15, 192, 115, 4}, {20, 222, 115, 4}};
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(72)) {
            int[][] txt = {{15, 192, 115, 4}, {20, 222, 115, 4}};
            this.screen.setupDialogLayer(txt);
        }

        // Markers for keys 62 and 66 sit at {874, 740} and {254, 202}. These are the two keys
        // confirmDialogueChoice tests for tile indexes 2 and 3.
        int[] keys = {62, 66};
        int[][] slots = {{874, 740}, {254, 202}};
        this.screen.setupHudPanel(slots, keys, "/other/tan");

        // Each test returns on a match, so openMenuScreen(true) is called at most once per call
        // even if several of 64, 68, 70 and 72 were current.
        if (KeyState.isCurrent(64)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(68)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(70)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(72)) { this.screen.openMenuScreen(true); }
    }

    /**
     * Tile index 2 pairs with key 62 and index 3 with key 66. A current key with the wrong index
     * does nothing; for example, key 66 while findTileIndex returns 2.
     */
    private void confirmDialogueChoice() {
        switch (this.screen.findTileIndex("shijian")) {
            case 2:
                if (KeyState.isCurrent(62)) this.screen.openMenuScreen(false);
                break;
            case 3:
                if (KeyState.isCurrent(66)) this.screen.openMenuScreen(false);
                break;
        }
    }

    /**
     * Keys 210, 212 and 214 each hide the three rows whose first value is 41. Their indexes shift
     * as earlier rows drop out: 8–10 among 11 rows, then 6–8 among 9, then 4–6 among 7.
     */
    private void showDialogueBranchB() {
        if (KeyState.isCurrent(210)) {
            int[][] txt = {
                {21, 302, 524, 4}, {21, 336, 532, 4}, {21, 368, 524, 4},
                {21, 267, 567, 7}, {21, 408, 567, 6},
                {21, 301, 587, 4}, {21, 373, 587, 4},
                {36, 336, 564, 4}, {41, 336, 630, 4},
                {41, 314, 620, 4}, {41, 358, 620, 4}
            };
            this.screen.setupDialogLayer(txt);
            // Hides indexes 8, 9 and 10, which are {41, 336, 630, 4}, {41, 314, 620, 4} and {41,
            // 358, 620, 4}. The {36, 336, 564, 4} row at index 7 stays visible.
            this.screen.dialogLayer.setVisible(8, false);
            this.screen.dialogLayer.setVisible(9, false);
            this.screen.dialogLayer.setVisible(10, false);
        } else if (KeyState.isCurrent(212)) {
            int[][] txt = {
                {21, 302, 524, 4}, {21, 336, 532, 4}, {21, 368, 524, 4},
                {21, 267, 567, 7}, {21, 408, 567, 6},
                {36, 336, 564, 4}, {41, 336, 630, 4},
                {41, 314, 620, 4}, {41, 358, 620, 4}
            };
            this.screen.setupDialogLayer(txt);
            // The key-212 layout drops the two fourth-value-4 rows at y 587, so the three 41 rows
            // move down to indexes 6–8.
            this.screen.dialogLayer.setVisible(6, false);
            this.screen.dialogLayer.setVisible(7, false);
            this.screen.dialogLayer.setVisible(8, false);
        } else if (KeyState.isCurrent(214)) {
            int[][] txt = {
                {21, 302, 524, 4}, {21, 336, 532, 4}, {21, 368, 524, 4},
                {36, 336, 565, 4}, {41, 336, 630, 4},
                {41, 314, 620, 4}, {41, 358, 620, 4}
            };
            this.screen.setupDialogLayer(txt);
            // The key-214 layout also drops the 267/408 rows at y 567, and its 36 row moves one
            // unit down to y 565. That puts the 41 rows at indexes 4–6.
            this.screen.dialogLayer.setVisible(4, false);
            this.screen.dialogLayer.setVisible(5, false);
            this.screen.dialogLayer.setVisible(6, false);
        } else if (KeyState.isCurrent(216)) {
            // Key 216 leaves only the 36 row, visible. Key 218 below swaps it for a single 42 row
            // that is hidden as soon as it is laid out.
            int[][] txt = {{36, 336, 565, 4}};
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(218)) {
            int[][] txt = {{42, 336, 570, 4}};
            this.screen.setupDialogLayer(txt);
            this.screen.dialogLayer.setVisible(0, false);
        } else if (KeyState.isCurrent(220)) {
            int[][] txt = {
                {24, 360, 594, 5}, {103, 336, 593, 5},
                {104, 360, 620, 5}, {105, 312, 620, 5}
            };
            this.screen.setupDialogLayer(txt);
            // Key 220 lays out four rows and hides all of them, because the loop bound matches the
            // row count.
            for (int i = 0; i < 4; i++)
                this.screen.dialogLayer.setVisible(i, false);
        }

        // Only key 210 gets a marker. It is also the only key confirmBranchB checks, at tile index
        // 1.
        int[] keys = {210};
        int[][] slots = {{568, 465}};
        this.screen.setupHudPanel(slots, keys, "/other/tan");

        // Keys 212, 214, 216, 218 and 220 open the menu screen with true. Key 210, which has the
        // marker, never does here.
        if (KeyState.isCurrent(212)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(214)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(216)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(218)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(220)) { this.screen.openMenuScreen(true); }
    }

    /**
     * Closes this step from the update side: tile index 1 with key 210 calls
     * openMenuScreen(false).
     */
    private void confirmBranchB() {
        switch (this.screen.findTileIndex("shijian")) {
            case 1:
                if (KeyState.isCurrent(210)) this.screen.openMenuScreen(false);
                break;
        }
    }

    /**
     * Handles two separate runs of keys: 204, 206, 208 near the top of the scene, and 146, 148,
     * 150 lower down. Each run starts with a marked key that confirmMenuBranchC checks and
     * continues with keys that open the menu screen with true.
     */
    private void showMenuBranchC() {
        if (KeyState.isCurrent(204)) {
            int[][] txt = {
                {39, 419, 163, 4},
                {17, 403, 143, 4}, {17, 450, 163, 4},
                {16, 388, 163, 4}, {16, 435, 143, 4},
                {40, 419, 224, 5},
                {2, 398, 203, 5}, {2, 379, 224, 5},
                {2, 440, 203, 5}, {2, 459, 224, 5}
            };
            // Key 204 lays out ten rows and hides none. Its confirm pair is tile index 2.
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(206)) {
            int[][] txt = {
                {40, 420, 141, 4},
                {103, 420, 206, 5}, {104, 398, 217, 5}, {105, 442, 217, 5}
            };
            this.screen.setupDialogLayer(txt);
            // Loops 1 to 3, not 0 to 3, so the {40, 420, 141, 4} row at index 0 stays visible
            // while the three rows with first values 103–105 are hidden.
            for (int i = 1; i < 4; i++)
                this.screen.dialogLayer.setVisible(i, false);
        } else if (KeyState.isCurrent(208)) {
            int[][] txt = {
                {103, 420, 206, 5}, {104, 398, 217, 5}, {105, 442, 217, 5}
            };
            this.screen.setupDialogLayer(txt);
            // These setMember calls repeat on each onRender while key 208 is current, so slots 2
            // and 3 are rewritten on every call, not just once. The three 103–105 rows are laid
            // out again here without hiding.
            this.screen.game.followerGroup.setMember(2, 1);
            this.screen.game.followerGroup.setMember(3, 7);
        } else if (KeyState.isCurrent(146)) {
            int[][] txt = {
                {49, 492, 680, 5}, {50, 435, 651, 7},
                {20, 448, 680, 5}, {20, 469, 703, 5},
                {20, 537, 680, 5}, {20, 514, 703, 5},
                {20, 419, 629, 7}, {20, 419, 669, 7}
            };
            this.screen.setupDialogLayer(txt);
            // Key 146 hides all eight rows. Key 148 then drops the last two rows, moves the 50 row
            // from y 651 to 645, and hides only that row.
            for (int i = 0; i < 8; i++)
                this.screen.dialogLayer.setVisible(i, false);
        } else if (KeyState.isCurrent(148)) {
            int[][] txt = {
                {49, 492, 680, 5}, {50, 435, 645, 7},
                {20, 448, 680, 5}, {20, 469, 703, 5},
                {20, 537, 680, 5}, {20, 514, 703, 5}
            };
            this.screen.setupDialogLayer(txt);
            this.screen.dialogLayer.setVisible(1, false);
        } else if (KeyState.isCurrent(150)) {
            int[][] txt = {
                {49, 492, 680, 5}, {50, 435, 645, 7},
                {20, 469, 703, 5}, {20, 514, 703, 5}
            };
            this.screen.setupDialogLayer(txt);
            // Key 150 keeps only the 49 row, the 50 row and the two rows at y 703, and again hides
            // index 1, the 50 row.
            this.screen.dialogLayer.setVisible(1, false);
        }

        // Markers for 204 and 146 match tile indexes 2 and 3 in confirmMenuBranchC.
        int[] keys = {204, 146};
        int[][] slots = {{545, 124}, {387, 493}};
        this.screen.setupHudPanel(slots, keys, "/other/tan");

        // Keys 206, 208, 148 and 150 open with true. Returns keep this to one call.
        if (KeyState.isCurrent(206)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(208)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(148)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(150)) { this.screen.openMenuScreen(true); }
    }

    /**
     * Tile index 2 pairs with key 204 and index 3 with key 146. Any other index does nothing.
     */
    private void confirmMenuBranchC() {
        switch (this.screen.findTileIndex("shijian")) {
            case 2:
                if (KeyState.isCurrent(204)) this.screen.openMenuScreen(false);
                break;
            case 3:
                if (KeyState.isCurrent(146)) this.screen.openMenuScreen(false);
                break;
        }
    }

    /**
     * Each branch runs on every onRender call while its key is current. In particular, the key-140
     * branch repeats its follower, level and equipment calls on each call for as long as 140 stays
     * current.
     */
    private void showFinalStepSet() {
        if (KeyState.isCurrent(198)) {
            // Key 198 sets follower slot 1 to 0 and slot 2 to 2, then lays out two rows that are
            // both hidden.
            this.screen.game.followerGroup.setMember(1, 0);
            this.screen.game.followerGroup.setMember(2, 2);

            int[][] txt = {{20, 138, 561, 4}, {20, 165, 561, 4}};
            this.screen.setupDialogLayer(txt);
            for (int i = 0; i < 2; i++)
                this.screen.dialogLayer.setVisible(i, false);
        } else if (KeyState.isCurrent(200)) {
            // Key 200 lays out one hidden row. Key 202 lays out one row moved to {723, 615}, left
            // visible.
            int[][] txt = {{38, 768, 483, 4}};
            this.screen.setupDialogLayer(txt);
            this.screen.dialogLayer.setVisible(0, false);
        } else if (KeyState.isCurrent(202)) {
            int[][] txt = {{38, 723, 615, 4}};
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(140)) {
            // The values 3, 4 and 5 given to slots 1–3 are the same numbers used below as the
            // first argument of Wallet.level, Wallet.levelUp and EquipSlots.equipItem. The level
            // loops stop only once Wallet.level reports the target, so they end only if levelUp
            // raises that value. Entries already at or above the target get no levelUp call.
            this.screen.game.followerGroup.setMember(1, 3);
            this.screen.game.followerGroup.setMember(2, 4);
            this.screen.game.followerGroup.setMember(3, 5);

            // Grow the lists of entries 3, 4 and 5 to at least 86 before equipping.
            while (Wallet.level(3) < 86) Wallet.levelUp(3);
            while (Wallet.level(4) < 86) Wallet.levelUp(4);
            while (Wallet.level(5) < 86) Wallet.levelUp(5);

            // With base 87, the third argument runs as follows. Slot 0 gets 87, 97 and 107 for
            // entries 3, 4 and 5. Slots 1 to 5 give all three entries the same value: 117, 127,
            // 137, 147 and 157. These calls sit after the raise to 86 and before the raise to 90,
            // so each one sees a level of at least 86.
            int base = 87;
            EquipSlots.equipItem(3, 0, base);
            EquipSlots.equipItem(4, 0, base + 10);
            EquipSlots.equipItem(5, 0, base + 20);
            EquipSlots.equipItem(3, 1, base + 30);
            EquipSlots.equipItem(4, 1, base + 30);
            EquipSlots.equipItem(5, 1, base + 30);
            EquipSlots.equipItem(3, 2, base + 40);
            EquipSlots.equipItem(4, 2, base + 40);
            EquipSlots.equipItem(5, 2, base + 40);
            EquipSlots.equipItem(3, 3, base + 50);
            EquipSlots.equipItem(4, 3, base + 50);
            EquipSlots.equipItem(5, 3, base + 50);
            EquipSlots.equipItem(3, 4, base + 60);
            EquipSlots.equipItem(4, 4, base + 60);
            EquipSlots.equipItem(5, 4, base + 60);
            EquipSlots.equipItem(3, 5, base + 70);
            EquipSlots.equipItem(4, 5, base + 70);
            EquipSlots.equipItem(5, 5, base + 70);

            // Then grow the same lists to at least 90.
            while (Wallet.level(3) < 90) Wallet.levelUp(3);
            while (Wallet.level(4) < 90) Wallet.levelUp(4);
            while (Wallet.level(5) < 90) Wallet.levelUp(5);

            // After the second level pass, one {43, 657, 398, 4} row is laid out and hidden.
            int[][] txt = {{43, 657, 398, 4}};
            this.screen.setupDialogLayer(txt);
            this.screen.dialogLayer.setVisible(0, false);
        }

        // Key 200 is marked at {761, 528} and pairs with tile index 2 in confirmFinalStep.
        int[] keys = {200};
        int[][] slots = {{761, 528}};
        this.screen.setupHudPanel(slots, keys, "/other/tan");

        // Keys 198, 202 and 140 open with true. For key 140, this happens after all the level and
        // equip calls above have already run on this call.
        if (KeyState.isCurrent(198)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(202)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(140)) { this.screen.openMenuScreen(true); }
    }

    /**
     * Tile index 2 with key 200 calls openMenuScreen(false). Other indexes do nothing.
     */
    private void confirmFinalStep() {
        switch (this.screen.findTileIndex("shijian")) {
            case 2:
                if (KeyState.isCurrent(200)) this.screen.openMenuScreen(false);
                break;
        }
    }

    /**
     * Covers nine keys in four groups. Each group starts with a marked key (186, 194, 142, 156)
     * and is followed by keys that open the menu screen with true.
     */
    private void showPanelSet() {
        if (KeyState.isCurrent(186)) {
            int[][] txt = {
                {20, 651, 373, 4}, {20, 687, 373, 4}, {20, 757, 373, 4}, {20, 721, 373, 4},
                {21, 703, 394, 4}, {20, 669, 394, 4}, {20, 738, 394, 4},
                {20, 585, 428, 7}, {20, 629, 432, 7},
                {21, 607, 460, 7}, {20, 585, 479, 7}, {20, 629, 479, 7},
                {20, 657, 491, 5}, {20, 678, 517, 5},
                {21, 703, 491, 5}, {20, 748, 491, 5}, {20, 725, 517, 5},
                {36, 861, 420, 6}, {20, 882, 402, 6}, {20, 882, 435, 6}
            };
            this.screen.setupDialogLayer(txt);
            // Key 186 lays out 20 rows and hides all of them. Key 188 lays out the same first 17
            // rows and moves the last three left and down, for example {36, 861, 420, 6} to {36,
            // 744, 442, 6}. Key 188 leaves all rows visible and opens the menu screen.
            for (int i = 0; i < 20; i++)
                this.screen.dialogLayer.setVisible(i, false);
        } else if (KeyState.isCurrent(188)) {
            int[][] txt = {
                {20, 651, 373, 4}, {20, 687, 373, 4}, {20, 757, 373, 4}, {20, 721, 373, 4},
                {21, 703, 394, 4}, {20, 669, 394, 4}, {20, 738, 394, 4},
                {20, 585, 428, 7}, {20, 629, 432, 7},
                {21, 607, 460, 7}, {20, 585, 479, 7}, {20, 629, 479, 7},
                {20, 657, 491, 5}, {20, 678, 517, 5},
                {21, 703, 491, 5}, {20, 748, 491, 5}, {20, 725, 517, 5},
                {36, 744, 442, 6}, {20, 765, 412, 6}, {20, 765, 469, 6}
            };
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(194)) {
            int[][] txt = {
                {5, 704, 394, 4},
                {2, 687, 373, 4}, {2, 721, 373, 4},
                {20, 657, 443, 5}, {20, 678, 469, 5},
                {20, 748, 443, 5}, {20, 725, 469, 5},
                {21, 703, 443, 5},
                {2, 879, 369, 6}, {2, 879, 408, 6}
            };
            this.screen.setupDialogLayer(txt);
            // Key 194 hides all ten rows. Key 196 keeps the first three, replaces the rest with
            // two rows at y 453, and hides those five too, even though it then opens the menu
            // screen.
            for (int i = 0; i < 10; i++)
                this.screen.dialogLayer.setVisible(i, false);
        } else if (KeyState.isCurrent(196)) {
            int[][] txt = {
                {5, 704, 394, 4},
                {2, 687, 373, 4}, {2, 721, 373, 4},
                {2, 687, 453, 5}, {2, 721, 453, 5}
            };
            this.screen.setupDialogLayer(txt);
            for (int i = 0; i < 5; i++)
                this.screen.dialogLayer.setVisible(i, false);
        } else if (KeyState.isCurrent(142)) {
            int[][] txt = {
                {46, 683, 404, 4}, {47, 668, 444, 4}, {48, 700, 444, 4},
                {2, 661, 383, 4}, {2, 705, 383, 4},
                {20, 651, 463, 5}, {20, 684, 463, 5}, {20, 715, 463, 5},
                {20, 755, 383, 6}, {20, 733, 404, 6}, {20, 755, 423, 6}
            };
            // Key 142 shows eleven rows. Key 144 keeps only the first 46 row and the two rows at y
            // 383, visible, and opens the menu screen.
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(144)) {
            int[][] txt = {
                {46, 683, 404, 4},
                {2, 661, 383, 4}, {2, 705, 383, 4}
            };
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(156)) {
            int[][] txt = {
                {36, 676, 378, 4}, {13, 715, 378, 4}, {20, 635, 378, 4}, {20, 755, 378, 4},
                {20, 654, 404, 4}, {20, 695, 404, 4}, {20, 735, 404, 4}
            };
            this.screen.setupDialogLayer(txt);
            // Key 156 hides all seven rows. Key 158 keeps the 36 and 13 rows and adds two rows at
            // y 366. Key 160 keeps just the 36 and 13 rows. Both 158 and 160 open the menu screen.
            for (int i = 0; i < 7; i++)
                this.screen.dialogLayer.setVisible(i, false);
        } else if (KeyState.isCurrent(158)) {
            int[][] txt = {
                {36, 676, 378, 4}, {13, 715, 378, 4},
                {20, 700, 366, 4}, {20, 730, 366, 4}
            };
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(160)) {
            int[][] txt = {{36, 676, 378, 4}, {13, 715, 378, 4}};
            this.screen.setupDialogLayer(txt);
        }

        // Keys 186 and 194 share slot {761, 496}. Key 156 sits one unit right and 22 lower, at
        // {762, 518}.
        int[] keys = {186, 194, 142, 156};
        int[][] slots = {{761, 496}, {761, 496}, {563, 475}, {762, 518}};
        this.screen.setupHudPanel(slots, keys, "/other/tan");

        // Keys 188, 196, 144, 158 and 160 open with true. Returns limit this to one call.
        if (KeyState.isCurrent(188)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(196)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(144)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(158)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(160)) { this.screen.openMenuScreen(true); }
    }

    /**
     * Tile indexes 3, 4, 5 and 6 pair with keys 186, 194, 142 and 156. Nothing follows the switch,
     * so the return inside a case ends the method just as its break would.
     */
    private void confirmPanelSet() {
        switch (this.screen.findTileIndex("shijian")) {
            case 3:
                if (KeyState.isCurrent(186)) { this.screen.openMenuScreen(false); return; }
                break;
            case 4:
                if (KeyState.isCurrent(194)) { this.screen.openMenuScreen(false); return; }
                break;
            case 5:
                if (KeyState.isCurrent(142)) { this.screen.openMenuScreen(false); return; }
                break;
            case 6:
                if (KeyState.isCurrent(156)) this.screen.openMenuScreen(false);
                break;
        }
    }

    /**
     * Keys 184, 190 and 192 each open the menu screen with true and get no marker. Only key 152 is
     * marked and checked by confirmCardSet.
     */
    private void showCardSet() {
        if (KeyState.isCurrent(184)) {
            int[][] txt = {
                {2, 366, 542, 5}, {2, 412, 542, 5}, {2, 459, 542, 5},
                {5, 390, 561, 5}, {5, 435, 561, 5}
            };
            this.screen.setupDialogLayer(txt);
            for (int i = 0; i < 5; i++)
                this.screen.dialogLayer.setVisible(i, false);
        } else if (KeyState.isCurrent(190)) {
            int[][] txt = {
                {13, 627, 218, 5}, {20, 627, 186, 4},
                {20, 600, 218, 7}, {20, 627, 241, 5}, {20, 654, 218, 6},
                {2, 612, 82, 4}, {2, 612, 108, 4},
                {2, 641, 82, 4}, {2, 641, 108, 4}
            };
            this.screen.setupDialogLayer(txt);
            // Key 190 hides all nine rows. Key 192 keeps the last four, replaces the first five
            // with one 13 row at y 188, and leaves them visible.
            for (int i = 0; i < 9; i++)
                this.screen.dialogLayer.setVisible(i, false);
        } else if (KeyState.isCurrent(192)) {
            int[][] txt = {
                {13, 627, 188, 5},
                {2, 612, 82, 4}, {2, 612, 108, 4},
                {2, 641, 82, 4}, {2, 641, 108, 4}
            };
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(152)) {
            int[][] txt = {
                {13, 417, 723, 5}, {20, 417, 693, 5},
                {20, 387, 723, 5}, {20, 417, 753, 5}, {20, 447, 723, 5}
            };
            this.screen.setupDialogLayer(txt);
            // Key 152 hides its five rows. Key 154 lays out one visible 13 row at {417, 522},
            // which is 201 units above key 152's 13 row at y 723.
            for (int i = 0; i < 5; i++)
                this.screen.dialogLayer.setVisible(i, false);
        } else if (KeyState.isCurrent(154)) {
            int[][] txt = {{13, 417, 522, 5}};
            this.screen.setupDialogLayer(txt);
        }

        int[] keys = {152};
        int[][] slots = {{350, 406}};
        // The marker for key 152 at {350, 406} pairs with tile index 2 in confirmCardSet.
        this.screen.setupHudPanel(slots, keys, "/other/tan");

        if (KeyState.isCurrent(184)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(190)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(192)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(154)) { this.screen.openMenuScreen(true); }
    }

    /**
     * Tile index 2 with key 152 calls openMenuScreen(false).
     */
    private void confirmCardSet() {
        switch (this.screen.findTileIndex("shijian")) {
            case 2:
                if (KeyState.isCurrent(152)) this.screen.openMenuScreen(false);
                break;
        }
    }

    /**
     * Key 166 gets one visible row and the marker. The menu screen opens with true on key 168,
     * which has no layout in this routine.
     */
    private void showCaptionOne() {
        if (KeyState.isCurrent(166)) {
            int[][] txt = {{33, 99, 877, 4}};
            this.screen.setupDialogLayer(txt);
        }

        int[] keys = {166};
        int[][] slots = {{174, 712}};
        this.screen.setupHudPanel(slots, keys, "/other/tan");

        if (KeyState.isCurrent(168)) this.screen.openMenuScreen(true);
    }

    /**
     * Tile index 2 with key 166 calls openMenuScreen(false).
     */
    private void confirmCaptionOne() {
        switch (this.screen.findTileIndex("shijian")) {
            case 2:
                if (KeyState.isCurrent(166)) this.screen.openMenuScreen(false);
                break;
        }
    }

    /**
     * Key 164 sets follower slots 1–3 to 0, 1 and 2 on each call. It lays out four rows that are
     * all hidden and opens the menu screen with true.
     */
    private void showTimedSequence() {
        if (KeyState.isCurrent(164)) {
            this.screen.game.followerGroup.setMember(1, 0);
            this.screen.game.followerGroup.setMember(2, 1);
            this.screen.game.followerGroup.setMember(3, 2);

            int[][] txt = {
                {5, 655, 825, 4}, {5, 713, 825, 4},
                {2, 627, 812, 4}, {2, 743, 812, 4}
            };
            this.screen.setupDialogLayer(txt);
            for (int i = 0; i < 4; i++)
                this.screen.dialogLayer.setVisible(i, false);
        } else if (KeyState.isCurrent(182)) {
            int[][] txt = {
                {5, 655, 825, 4}, {5, 713, 825, 4},
                {2, 627, 812, 4}, {2, 743, 812, 4},
                {13, 858, 840, 6}
            };
            this.screen.setupDialogLayer(txt);
            // Key 182 lays out key 164's four rows plus a {13, 858, 840, 6} row. Only that fifth
            // row, index 4, is hidden, so the first four show.
            this.screen.dialogLayer.setVisible(4, false);
        }

        // Key 182 is marked at {783, 596} and pairs with tile index 2 in confirmTimedSequence.
        int[] keys = {182};
        int[][] slots = {{783, 596}};
        this.screen.setupHudPanel(slots, keys, "/other/tan");

        if (KeyState.isCurrent(164)) this.screen.openMenuScreen(true);
    }

    /**
     * Tile index 2 with key 182 calls openMenuScreen(false).
     */
    private void confirmTimedSequence() {
        switch (this.screen.findTileIndex("shijian")) {
            case 2:
                if (KeyState.isCurrent(182)) this.screen.openMenuScreen(false);
                break;
        }
    }

    /**
     * Key 174 lays out three rows and hides all of them. The marker is for 174; the menu screen
     * opens with true on key 176.
     */
    private void showCaptionTwo() {
        if (KeyState.isCurrent(174)) {
            int[][] txt = {
                {34, 607, 363, 4},
                {51, 579, 348, 4}, {51, 637, 348, 4}
            };
            this.screen.setupDialogLayer(txt);
            for (int i = 0; i < 3; i++)
                this.screen.dialogLayer.setVisible(i, false);
        }

        int[] keys = {174};
        int[][] slots = {{628, 181}};
        this.screen.setupHudPanel(slots, keys, "/other/tan");

        if (KeyState.isCurrent(176)) this.screen.openMenuScreen(true);
    }

    /**
     * Tile index 2 with key 174 calls openMenuScreen(false).
     */
    private void confirmCaptionTwo() {
        switch (this.screen.findTileIndex("shijian")) {
            case 2:
                if (KeyState.isCurrent(174)) this.screen.openMenuScreen(false);
                break;
        }
    }

    /**
     * Key 178 reuses key 170's column of five 20 rows without the {20, 191, 155, 4} row. It also
     * swaps the 21 row for a 35 row at {191, 155}. Both layouts stay visible.
     */
    private void showTipSet() {
        if (KeyState.isCurrent(170)) {
            int[][] txt = {
                {21, 191, 125, 4},
                {20, 145, 155, 4}, {20, 168, 145, 4}, {20, 191, 155, 4},
                {20, 214, 145, 4}, {20, 237, 155, 4}
            };
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(172)) {
            int[][] txt = {{2, 369, 156, 6}};
            this.screen.setupDialogLayer(txt);
            // Key 172 lays out one row and hides it. It is one of the two keys, with 180, that
            // open the menu screen here.
            this.screen.dialogLayer.setVisible(0, false);
        } else if (KeyState.isCurrent(178)) {
            int[][] txt = {
                {35, 191, 155, 4},
                {20, 145, 155, 4}, {20, 168, 145, 4},
                {20, 214, 145, 4}, {20, 237, 155, 4}
            };
            this.screen.setupDialogLayer(txt);
        }

        // Keys 170 and 178 are marked at {310, 103} and {332, 83}. They pair with tile indexes 1
        // and 2 in confirmTipSet.
        int[] keys = {170, 178};
        int[][] slots = {{310, 103}, {332, 83}};
        this.screen.setupHudPanel(slots, keys, "/other/tan");

        if (KeyState.isCurrent(172)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(180)) this.screen.openMenuScreen(true);
    }

    /**
     * Tile index 1 pairs with key 170 and index 2 with key 178.
     */
    private void confirmTipSet() {
        switch (this.screen.findTileIndex("shijian")) {
            case 1:
                if (KeyState.isCurrent(170)) { this.screen.openMenuScreen(false); return; }
                break;
            case 2:
                if (KeyState.isCurrent(178)) this.screen.openMenuScreen(false);
                break;
        }
    }

    /**
     * Key 120 hides all nine rows. Keys 130 and 132 reuse the 15 and 20 rows from that layout at x
     * 807–884 and add five rows at x 695–728.
     */
    private void showToolSet() {
        if (KeyState.isCurrent(120)) {
            int[][] txt = {
                {15, 807, 881, 6}, {20, 836, 862, 6}, {20, 836, 900, 6},
                {20, 860, 881, 6}, {20, 884, 863, 6}, {20, 884, 900, 6},
                {20, 777, 851, 6}, {20, 756, 867, 6}, {20, 777, 879, 6}
            };
            this.screen.setupDialogLayer(txt);
            for (int i = 0; i < 9; i++)
                this.screen.dialogLayer.setVisible(i, false);
        } else if (KeyState.isCurrent(126)) {
            int[][] txt = {
                {5, 324, 201, 4}, {2, 284, 201, 4}, {2, 303, 183, 4},
                {2, 364, 201, 4}, {2, 345, 183, 4}, {2, 237, 230, 7},
                {2, 257, 246, 7}, {2, 237, 265, 7}, {2, 399, 384, 5},
                {27, 326, 216, 4}, {29, 280, 221, 4}, {29, 360, 221, 4},
                {28, 298, 190, 4}, {28, 370, 190, 4}, {30, 315, 286, 4},
                {31, 238, 237, 4}, {31, 270, 246, 4}, {31, 238, 267, 4},
                {20, 498, 228, 6}, {20, 477, 240, 6}, {20, 498, 249, 6}
            };
            this.screen.setupDialogLayer(txt);
            // Key 126 lays out 21 rows and hides indexes 8 to 20, leaving the first eight visible.
            // Key 128's first eight rows are identical to these, and its ninth row {2, 324, 285,
            // 5} replaces index 8's {2, 399, 384, 5}.
            for (int i = 8; i < 21; i++)
                this.screen.dialogLayer.setVisible(i, false);
        } else if (KeyState.isCurrent(128)) {
            int[][] txt = {
                {5, 324, 201, 4}, {2, 284, 201, 4}, {2, 303, 183, 4},
                {2, 364, 201, 4}, {2, 345, 183, 4}, {2, 237, 230, 7},
                {2, 257, 246, 7}, {2, 237, 265, 7}, {2, 324, 285, 5}
            };
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(124)) {
            int[][] txt = {
                {5, 396, 348, 4}, {2, 375, 330, 4}, {2, 420, 330, 4}
            };
            // Key 124 lays out three visible rows and is the marked key for tile index 2.
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(130)) {
            int[][] txt = {
                {15, 807, 881, 6}, {20, 836, 862, 6}, {20, 836, 900, 6},
                {20, 860, 881, 6}, {20, 884, 863, 6}, {20, 884, 900, 6},
                {2, 728, 845, 7}, {2, 695, 864, 7}, {2, 728, 920, 7},
                {2, 695, 901, 7}, {5, 728, 881, 7}
            };
            this.screen.setupDialogLayer(txt);
            // Key 130 hides indexes 6 to 10, the five rows at x 695–728, and leaves the six rows
            // from key 120's layout visible.
            for (int i = 6; i < 11; i++)
                this.screen.dialogLayer.setVisible(i, false);
        } else if (KeyState.isCurrent(132)) {
            int[][] txt = {
                {15, 807, 881, 6}, {20, 860, 881, 6},
                {20, 884, 863, 6}, {20, 884, 900, 6},
                {2, 728, 845, 7}, {2, 695, 864, 7}, {2, 728, 920, 7},
                {2, 695, 901, 7}, {5, 728, 881, 7}
            };
            this.screen.setupDialogLayer(txt);
            // Key 132 drops two of the 20 rows, leaving nine. It hides indexes 0 to 3, which are
            // now the 15 row and three 20 rows, and leaves the five x 695–728 rows visible.
            for (int i = 0; i < 4; i++)
                this.screen.dialogLayer.setVisible(i, false);
        }

        // Keys 124 and 130 are marked. They pair with tile indexes 2 and 3 in confirmToolSet.
        int[] keys = {124, 130};
        int[][] slots = {{410, 483}, {634, 778}};
        this.screen.setupHudPanel(slots, keys, "/other/tan");

        // Key 120 sets follower slot 1 to 1 and clears slot 2 before opening the menu screen. Key
        // 122 opens with no layout of its own. Because this is an else-if chain, only the first
        // matching key acts.
        if (KeyState.isCurrent(120)) {
            this.screen.game.followerGroup.setMember(1, 1);
            this.screen.game.followerGroup.clearMember(2);
            this.screen.openMenuScreen(true);
        } else if (KeyState.isCurrent(122)) { this.screen.openMenuScreen(true); return; }
        else if (KeyState.isCurrent(126)) { this.screen.openMenuScreen(true); return; }
        else if (KeyState.isCurrent(128)) { this.screen.openMenuScreen(true); return; }
        else if (KeyState.isCurrent(132)) this.screen.openMenuScreen(true);
    }

    /**
     * Tile index 2 pairs with key 124 and index 3 with key 130.
     */
    private void confirmToolSet() {
        switch (this.screen.findTileIndex("shijian")) {
            case 2:
                if (KeyState.isCurrent(124)) { this.screen.openMenuScreen(false); return; }
                break;
            case 3:
                if (KeyState.isCurrent(130)) this.screen.openMenuScreen(false);
                break;
        }
    }

    /**
     * Keys 108 and 112 lay out rows and hide all of them. Key 114 shows one 38 row at {791, 770}
     * and is the only key here that opens the menu screen with true.
     */
    private void showEventSet() {
        if (KeyState.isCurrent(108)) {
            int[][] txt = {
                {38, 792, 576, 4},
                {2, 763, 818, 5}, {2, 792, 803, 5}, {2, 820, 818, 5}
            };
            this.screen.setupDialogLayer(txt);
            for (int i = 0; i < 4; i++)
                this.screen.dialogLayer.setVisible(i, false);
        } else if (KeyState.isCurrent(112)) {
            int[][] txt = {
                {20, 751, 783, 5}, {20, 771, 798, 5}, {20, 791, 783, 5},
                {20, 831, 783, 5}, {20, 811, 798, 5},
                {38, 612, 744, 7}
            };
            this.screen.setupDialogLayer(txt);
            for (int i = 0; i < 6; i++)
                this.screen.dialogLayer.setVisible(i, false);
        } else if (KeyState.isCurrent(114)) {
            int[][] txt = {{38, 791, 770, 5}};
            this.screen.setupDialogLayer(txt);
        }

        // The keys array order is 110, 108, 112, so slots match by that order: 110 at {233, 339},
        // 108 at {512, 809}, 112 at {784, 605}. Key 110 has no layout in this routine.
        int[] keys = {110, 108, 112};
        int[][] slots = {{233, 339}, {512, 809}, {784, 605}};
        this.screen.setupHudPanel(slots, keys, "/other/tan");

        if (KeyState.isCurrent(114)) this.screen.openMenuScreen(true);
    }

    /**
     * Tile indexes 1, 2 and 3 pair with keys 108, 110 and 112. That is a different order from the
     * keys array above.
     */
    private void confirmEventSet() {
        switch (this.screen.findTileIndex("shijian")) {
            case 1:
                if (KeyState.isCurrent(108)) { this.screen.openMenuScreen(false); return; }
                break;
            case 2:
                if (KeyState.isCurrent(110)) { this.screen.openMenuScreen(false); return; }
                break;
            case 3:
                if (KeyState.isCurrent(112)) this.screen.openMenuScreen(false);
                break;
        }
    }

    /**
     * Key 138 lays out 13 rows and hides all of them. Its last six rows are exactly key 102's six,
     * which key 102 leaves visible. No branch here calls openMenuScreen.
     */
    private void showItemSet() {
        if (KeyState.isCurrent(102)) {
            int[][] txt = {
                {2, 635, 386, 4}, {2, 615, 399, 4},
                {2, 729, 386, 4}, {2, 749, 399, 4},
                {5, 655, 407, 4}, {5, 709, 407, 4}
            };
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(138)) {
            int[][] txt = {
                {5, 695, 674, 5},
                {2, 668, 653, 5}, {2, 638, 674, 5}, {2, 668, 695, 5},
                {2, 725, 653, 5}, {2, 755, 674, 5}, {2, 725, 695, 5},
                {2, 635, 386, 4}, {2, 615, 399, 4},
                {2, 729, 386, 4}, {2, 749, 399, 4},
                {5, 655, 407, 4}, {5, 709, 407, 4}
            };
            this.screen.setupDialogLayer(txt);
            for (int i = 0; i < 13; i++)
                this.screen.dialogLayer.setVisible(i, false);
        } else if (KeyState.isCurrent(140)) {
            // Key 140 only makes two NPC sprites visible. The npcs array needs at least five
            // elements with non-null sprites, or the indexing or field access throws.
            this.screen.actorLayer.npcs[3].sprite.visible = true;
            this.screen.actorLayer.npcs[4].sprite.visible = true;
        }

        // Keys 102 and 138 are marked. They pair with tile indexes 1 and 2 in confirmItemSet.
        int[] keys = {102, 138};
        int[][] slots = {{625, 423}, {639, 714}};
        this.screen.setupHudPanel(slots, keys, "/other/tan");
    }

    /**
     * Tile index 1 pairs with key 102 and index 2 with key 138.
     */
    private void confirmItemSet() {
        switch (this.screen.findTileIndex("shijian")) {
            case 1:
                if (KeyState.isCurrent(102)) { this.screen.openMenuScreen(false); return; }
                break;
            case 2:
                if (KeyState.isCurrent(138)) this.screen.openMenuScreen(false);
                break;
        }
    }

    /**
     * Keys 104, 116 and 134 are marked and checked by confirmMapSet. Keys 106, 118 and 136 open
     * the menu screen with true.
     */
    private void showMapSet() {
        if (KeyState.isCurrent(104)) {
            int[][] txt = {
                {5, 657, 232, 5}, {5, 683, 215, 5}, {5, 710, 232, 5},
                {5, 683, 250, 5}, {2, 637, 250, 5}, {2, 666, 272, 5},
                {2, 700, 272, 5}, {2, 730, 250, 5},
                {25, 683, 143, 4},
                {20, 657, 136, 4}, {20, 710, 136, 4},
                {20, 595, 147, 7}, {20, 617, 166, 7}, {20, 595, 181, 7},
                {20, 772, 147, 6}, {20, 750, 166, 6}, {20, 772, 181, 6},
                {20, 657, 316, 5}, {20, 683, 300, 5}, {20, 710, 316, 5}
            };
            this.screen.setupDialogLayer(txt);
            // Key 104 hides all 20 rows. Key 106 below lays out and hides a single row.
            for (int i = 0; i < 20; i++)
                this.screen.dialogLayer.setVisible(i, false);
        } else if (KeyState.isCurrent(106)) {
            int[][] txt = {{2, 912, 306, 4}};
            this.screen.setupDialogLayer(txt);
            this.screen.dialogLayer.setVisible(0, false);
        } else if (KeyState.isCurrent(116)) {
            int[][] txt = {
                {25, 683, 140, 4},
                {38, 683, 184, 5},
                {20, 810, 357, 4}, {20, 657, 127, 4},
                {20, 894, 357, 4}, {20, 710, 127, 4},
                {20, 605, 147, 7}, {20, 627, 166, 7}, {20, 605, 181, 7},
                {20, 762, 147, 6}, {20, 740, 166, 6}, {20, 762, 181, 6},
                {20, 657, 236, 5}, {20, 683, 220, 5}, {20, 710, 236, 5}
            };
            this.screen.setupDialogLayer(txt);
            // Key 116 hides its 15 rows. Key 118 lays out the identical 15 rows and leaves them
            // visible.
            for (int i = 0; i < 15; i++)
                this.screen.dialogLayer.setVisible(i, false);
        } else if (KeyState.isCurrent(118)) {
            int[][] txt = {
                {25, 683, 140, 4},
                {38, 683, 184, 5},
                {20, 810, 357, 4}, {20, 657, 127, 4},
                {20, 894, 357, 4}, {20, 710, 127, 4},
                {20, 605, 147, 7}, {20, 627, 166, 7}, {20, 605, 181, 7},
                {20, 762, 147, 6}, {20, 740, 166, 6}, {20, 762, 181, 6},
                {20, 657, 236, 5}, {20, 683, 220, 5}, {20, 710, 236, 5}
            };
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(134)) {
            int[][] txt = {
                {25, 683, 140, 4},
                {20, 852, 204, 6},
                {20, 810, 357, 4}, {20, 657, 127, 4},
                {20, 894, 357, 4}, {20, 710, 127, 4},
                {20, 605, 147, 7}, {20, 627, 166, 7}, {20, 605, 181, 7},
                {20, 762, 147, 6}, {20, 740, 166, 6}, {20, 762, 181, 6},
                {20, 657, 236, 5}, {20, 683, 220, 5}, {20, 710, 236, 5},
                {38, 684, 183, 5},
                {5, 684, 396, 5},
                {2, 666, 372, 5}, {2, 648, 396, 5}, {2, 666, 414, 5},
                {2, 702, 372, 5}, {2, 720, 396, 5}, {2, 702, 414, 5}
            };
            this.screen.setupDialogLayer(txt);
            // Key 134 builds on key 116's rows. It moves the 38 row from index 1 to index 15 as
            // {38, 684, 183, 5} and puts {20, 852, 204, 6} at index 1. It then appends seven rows
            // at y 372–414 and hides only those seven, indexes 16 to 22.
            for (int i = 16; i < 23; i++)
                this.screen.dialogLayer.setVisible(i, false);
        } else if (KeyState.isCurrent(136)) {
            int[][] txt = {
                {5, 684, 234, 5},
                {2, 666, 210, 5}, {2, 648, 234, 5}, {2, 666, 252, 5},
                {2, 702, 210, 5}, {2, 720, 234, 5}, {2, 702, 252, 5},
                {38, 684, 153, 4}
            };
            // Key 136 lays out the same seven-row group as key 134's hidden tail, moved up by 162
            // units (y 396 becomes 234), plus a 38 row at y 153, all visible.
            this.screen.setupDialogLayer(txt);
        }

        int[] keys = {104, 116, 134};
        // Keys 104, 116 and 134 are marked at these slots, in this order, and pair with tile
        // indexes 2, 3 and 4.
        int[][] slots = {{675, 249}, {845, 130}, {677, 271}};
        this.screen.setupHudPanel(slots, keys, "/other/tan");

        // Key 106 clears follower slot 3 and sets slot 2 to 2 before opening the menu screen.
        // Because this is an else-if chain, only one of 106, 118 and 136 acts.
        if (KeyState.isCurrent(106)) {
            this.screen.game.followerGroup.clearMember(3);
            this.screen.game.followerGroup.setMember(2, 2);
            this.screen.openMenuScreen(true);
        } else if (KeyState.isCurrent(118)) { this.screen.openMenuScreen(true); return; }
        else if (KeyState.isCurrent(136)) this.screen.openMenuScreen(true);
    }

    /**
     * Tile indexes 2, 3 and 4 pair with keys 104, 116 and 134.
     */
    private void confirmMapSet() {
        switch (this.screen.findTileIndex("shijian")) {
            case 2:
                if (KeyState.isCurrent(104)) { this.screen.openMenuScreen(false); return; }
                break;
            case 3:
                if (KeyState.isCurrent(116)) { this.screen.openMenuScreen(false); return; }
                break;
            case 4:
                if (KeyState.isCurrent(134)) this.screen.openMenuScreen(false);
                break;
        }
    }

    /**
     * No dialog rows here. Key 58 gets the marker at {781, 316}, and key 100 opens the menu screen
     * with true.
     */
    private void showIntroOne() {
        int[] keys = {58};
        int[][] slots = {{781, 316}};
        this.screen.setupHudPanel(slots, keys, "/other/tan");

        if (KeyState.isCurrent(100)) this.screen.openMenuScreen(true);
    }

    /**
     * Tile index 3 with key 58 calls openMenuScreen(false).
     */
    private void confirmIntro() {
        switch (this.screen.findTileIndex("shijian")) {
            case 3:
                if (KeyState.isCurrent(58)) this.screen.openMenuScreen(false);
                break;
        }
    }

    /**
     * This step has no HUD markers and no case in onUpdate, so only the opens below act on the
     * menu screen.
     */
    private void showOutro() {
        if (KeyState.isCurrent(0)) {
            int[][] txt = {{6, 190, 135, 6}};
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(98)) {
            int[][] txt = {
                {6, 150, 105, 7},
                {102, 171, 306, 5}
            };
            this.screen.setupDialogLayer(txt);
        }

        // Key 0 opens with true and returns before the follower changes. Key 92 clears slot 3 and
        // sets slots 1 and 2 to 0 and 1 before opening. Key 98 opens after its two-row layout.
        if (KeyState.isCurrent(0)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(92)) {
            this.screen.game.followerGroup.clearMember(3);
            this.screen.game.followerGroup.setMember(1, 0);
            this.screen.game.followerGroup.setMember(2, 1);
            this.screen.openMenuScreen(true);
        } else if (KeyState.isCurrent(98)) this.screen.openMenuScreen(true);
    }

    /**
     * Handles many keys. Those with layouts are 12, 14, 10, 40 and 42; 16 and 44 only reveal NPC
     * sprites. The marked keys 12, 3, 4, 10 and 40 mostly pair with confirmEarlyTask's tile
     * indexes 6 to 9.
     */
    private void showEarlyTask() {
        if (KeyState.isCurrent(12)) {
            int[][] txt = {
                {3, 478, 799, 5}, {4, 456, 811, 5}, {4, 500, 811, 5},
                {2, 478, 714, 4}, {2, 504, 714, 4}
            };
            this.screen.setupDialogLayer(txt);
            // Key 12 hides all five rows. Key 14 lays out four visible rows instead and opens the
            // menu screen.
            for (int i = 0; i < 5; i++)
                this.screen.dialogLayer.setVisible(i, false);
        } else if (KeyState.isCurrent(14)) {
            int[][] txt = {
                {3, 478, 804, 5},
                {2, 492, 765, 4}, {2, 518, 765, 4},
                {39, 669, 723, 6}
            };
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(10)) {
            int[][] txt = {{2, 132, 432, 5}};
            this.screen.setupDialogLayer(txt);
            this.screen.dialogLayer.setVisible(0, false);
        } else if (KeyState.isCurrent(40)) {
            int[][] txt = {{7, 133, 210, 4}, {4, 108, 210, 4}};
            this.screen.setupDialogLayer(txt);
            // Key 40 hides both of its rows. Key 42 lays out the same two rows moved from y 210 to
            // y 381, visible, and opens the menu screen.
            this.screen.dialogLayer.setVisible(0, false);
            this.screen.dialogLayer.setVisible(1, false);
        } else if (KeyState.isCurrent(42)) {
            int[][] txt = {{7, 133, 381, 4}, {4, 108, 381, 4}};
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(16)) {
            // Keys 16 and 44 only set sprites visible. Indexes up to 15 require npcs to have at
            // least 16 elements with non-null sprites.
            this.screen.actorLayer.npcs[13].sprite.visible = true;
            this.screen.actorLayer.npcs[14].sprite.visible = true;
        } else if (KeyState.isCurrent(44)) {
            this.screen.actorLayer.npcs[15].sprite.visible = true;
        }

        // Keys 3 and 4 share slot {497, 209}. Key 3 has no confirm case, while 4 pairs with tile
        // index 7.
        int[] keys = {12, 3, 4, 10, 40};
        int[][] slots = {{302, 522}, {497, 209}, {497, 209}, {111, 226}, {111, 322}};
        this.screen.setupHudPanel(slots, keys, "/other/tan");

        // Keys 14, 2, 8, 42, 38 and 96 open with true. Each test returns, so only the first match
        // acts.
        if (KeyState.isCurrent(14)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(2))  { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(8))  { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(42)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(38)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(96)) { this.screen.openMenuScreen(true); return; }
        // Key 56 sets follower slots 1–3 to 3, 4 and 5, the same values as showFinalStepSet's
        // key-140 branch, then opens the menu screen.
        if (KeyState.isCurrent(56)) {
            this.screen.game.followerGroup.setMember(1, 3);
            this.screen.game.followerGroup.setMember(2, 4);
            this.screen.game.followerGroup.setMember(3, 5);
            this.screen.openMenuScreen(true);
        }
    }

    /**
     * Tile indexes 6, 7, 8 and 9 pair with keys 10, 4, 12 and 40.
     */
    private void confirmEarlyTask() {
        switch (this.screen.findTileIndex("shijian")) {
            case 6:
                if (KeyState.isCurrent(10)) { this.screen.openMenuScreen(false); return; }
                break;
            case 7:
                if (KeyState.isCurrent(4))  { this.screen.openMenuScreen(false); return; }
                break;
            case 8:
                if (KeyState.isCurrent(12)) { this.screen.openMenuScreen(false); return; }
                break;
            case 9:
                if (KeyState.isCurrent(40)) this.screen.openMenuScreen(false);
                break;
        }
    }

    /**
     * No markers and no onUpdate case for this step. Both keys open the menu screen with true.
     */
    private void showSmallPanel() {
        if (KeyState.isCurrent(16)) {
            int[][] txt = {
                {5, 171, 264, 5}, {2, 150, 291, 5},
                {2, 192, 291, 5}, {10, 171, 91, 4}
            };
            this.screen.setupDialogLayer(txt);
            // Hides indexes 0 to 2 only, so the fourth row {10, 171, 91, 4} stays visible.
            for (int i = 0; i < 3; i++)
                this.screen.dialogLayer.setVisible(i, false);
            // Also hides the sprite of NPC 0, which requires a non-empty npcs array.
            this.screen.actorLayer.npcs[0].sprite.visible = false;
        } else if (KeyState.isCurrent(34)) {
            int[][] txt = {
                {12, 171, 157, 5}, {2, 144, 166, 5}, {2, 198, 166, 5}
            };
            this.screen.setupDialogLayer(txt);
        }

        if (KeyState.isCurrent(16)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(34)) this.screen.openMenuScreen(true);
    }

    /**
     * Key 32 both lays out its single row and opens the menu screen on the same call.
     */
    private void showBrief() {
        if (KeyState.isCurrent(32)) {
            int[][] txt = {{12, 201, 72, 4}};
            this.screen.setupDialogLayer(txt);
        }

        if (KeyState.isCurrent(32)) this.screen.openMenuScreen(true);
    }

    /**
     * Keys 36, 54 and 94 lay out rows that all stay visible. Key 94's single row {24, 129, 105, 4}
     * is also row 8 of key 54's sixteen.
     */
    private void showRewardSet() {
        if (KeyState.isCurrent(36)) {
            int[][] txt = {
                {12, 171, 159, 5}, {2, 144, 171, 5},
                {2, 198, 171, 5},  {2, 171, 305, 5}
            };
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(54)) {
            int[][] txt = {
                {19, 157, 162, 5}, {18, 189, 162, 5},
                {2, 148, 196, 5}, {2, 173, 186, 5}, {2, 198, 196, 5},
                {52, 129, 54, 4}, {52, 207, 54, 4},
                {8, 167, 69, 4},
                {24, 129, 105, 4},
                {2, 105, 162, 7}, {2, 231, 162, 6},
                {2, 84, 111, 7}, {2, 252, 111, 6},
                {2, 84, 210, 7}, {2, 252, 210, 6},
                {7, 207, 105, 4}
            };
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(94)) {
            int[][] txt = {{24, 129, 105, 4}};
            this.screen.setupDialogLayer(txt);
        }

        // Key 6 opens with no layout. Returns keep the other opens from running on the same call.
        if (KeyState.isCurrent(6))  { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(36)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(54)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(94)) this.screen.openMenuScreen(true);
    }

    /**
     * Key 18 lays out ten visible rows and opens the menu screen. Key 90 opens without a layout.
     */
    private void showFirstPrompt() {
        if (KeyState.isCurrent(18)) {
            int[][] txt = {
                {4, 399, 698, 4}, {4, 445, 698, 4}, {4, 422, 715, 4},
                {5, 422, 769, 5},
                {2, 353, 796, 5}, {2, 376, 788, 5}, {2, 399, 780, 5},
                {2, 491, 796, 5}, {2, 468, 788, 5}, {2, 445, 780, 5}
            };
            this.screen.setupDialogLayer(txt);
        }

        if (KeyState.isCurrent(18)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(90)) this.screen.openMenuScreen(true);
    }

    /**
     * Keys 28 and 82 are marked and checked by confirmBattleHint. Keys 30 and 84 open with true.
     */
    private void showBattleHint() {
        if (KeyState.isCurrent(28)) {
            int[][] txt = {
                {15, 876, 616, 4}, {4, 856, 601, 4}, {4, 896, 601, 4}
            };
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(30)) {
            int[][] txt = {{15, 864, 618, 4}};
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(82)) {
            int[][] txt = {{45, 879, 642, 4}};
            this.screen.setupDialogLayer(txt);
        }

        int[] keys = {28, 82};
        int[][] slots = {{649, 707}, {708, 712}};
        this.screen.setupHudPanel(slots, keys, "/other/tan");

        // Key 84 opens the menu screen but has no layout here. Key 30 has both a layout and an
        // open.
        if (KeyState.isCurrent(30)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(84)) this.screen.openMenuScreen(true);
    }

    /**
     * Tile index 1 pairs with key 28 and index 2 with key 82.
     */
    private void confirmBattleHint() {
        switch (this.screen.findTileIndex("shijian")) {
            case 1:
                if (KeyState.isCurrent(28)) { this.screen.openMenuScreen(false); return; }
                break;
            case 2:
                if (KeyState.isCurrent(82)) this.screen.openMenuScreen(false);
                break;
        }
    }

    /**
     * Unlike the other routines, this one opens the menu screen before setting up the HUD, so
     * setupHudPanel still runs on a call that has just opened it.
     */
    private void showChoiceSet() {
        if (KeyState.isCurrent(20)) {
            int[][] txt = {
                {4, 395, 607, 4},
                {4, 371, 632, 7}, {4, 419, 632, 6},
                {4, 395, 656, 5}
            };
            this.screen.setupDialogLayer(txt);
            // Key 20 hides all four rows. Keys 74 and 78 below also hide everything they lay out.
            // These three, with 24, are the marked keys.
            for (int i = 0; i < 4; i++)
                this.screen.dialogLayer.setVisible(i, false);
        } else if (KeyState.isCurrent(26)) {
            int[][] txt = {{102, 420, 147, 4}};
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(24)) {
            int[][] txt = {
                {4, 393, 147, 7}, {4, 447, 147, 6},
                {4, 396, 183, 5}, {4, 420, 174, 5}, {4, 444, 183, 5},
                {102, 420, 147, 4}
            };
            this.screen.setupDialogLayer(txt);
            // Key 24 hides all six rows. Its last row matches key 26's single visible row {102,
            // 420, 147, 4}.
            for (int i = 0; i < 6; i++)
                this.screen.dialogLayer.setVisible(i, false);
        } else if (KeyState.isCurrent(74)) {
            int[][] txt = {
                {39, 423, 495, 4},
                {4, 378, 558, 4}, {4, 396, 576, 4}, {4, 414, 558, 4}
            };
            this.screen.setupDialogLayer(txt);
            for (int i = 0; i < 4; i++)
                this.screen.dialogLayer.setVisible(i, false);
        } else if (KeyState.isCurrent(76)) {
            int[][] txt = {{39, 396, 615, 4}};
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(78)) {
            int[][] txt = {
                {39, 443, 213, 5}, {22, 419, 156, 4},
                {4, 387, 156, 7}, {4, 402, 183, 5}, {4, 436, 183, 5}, {4, 451, 156, 6}
            };
            this.screen.setupDialogLayer(txt);
            for (int i = 0; i < 6; i++)
                this.screen.dialogLayer.setVisible(i, false);
        } else if (KeyState.isCurrent(80)) {
            int[][] txt = {
                {39, 443, 213, 5}, {22, 419, 156, 4},
                {4, 387, 156, 4}, {4, 402, 183, 4}, {4, 436, 183, 4}, {4, 451, 156, 4}
            };
            // Key 80 keeps key 78's six rows but sets the fourth value of the last four to 4, from
            // 7, 5, 5 and 6. It leaves them visible.
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(86)) {
            int[][] txt = {
                {22, 599, 169, 5},
                {2, 535, 127, 7}, {2, 558, 148, 7}, {2, 535, 161, 7},
                {2, 577, 188, 5}, {2, 621, 188, 5}, {2, 643, 148, 6}
            };
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(88)) {
            int[][] txt = {
                {22, 599, 169, 5},
                {2, 577, 188, 5}, {2, 621, 188, 5}, {2, 643, 148, 6}
            };
            // Key 88 keeps key 86's 22 row and its last three rows, dropping the three rows at x
            // 535–558.
            this.screen.setupDialogLayer(txt);
        }

        // Keys 22, 26, 76, 80, 86 and 88 open with true, and the else-if chain limits this to one
        // call.
        if (KeyState.isCurrent(22)) this.screen.openMenuScreen(true);
        else if (KeyState.isCurrent(26)) this.screen.openMenuScreen(true);
        else if (KeyState.isCurrent(76)) this.screen.openMenuScreen(true);
        else if (KeyState.isCurrent(80)) this.screen.openMenuScreen(true);
        else if (KeyState.isCurrent(86)) this.screen.openMenuScreen(true);
        else if (KeyState.isCurrent(88)) this.screen.openMenuScreen(true);

        // Keys 20, 24, 74 and 78 are marked. They pair with tile indexes 2 to 5 in
        // confirmChoiceSet.
        int[] keys = {20, 24, 74, 78};
        int[][] slots = {{461, 600}, {448, 307}, {462, 673}, {448, 310}};
        this.screen.setupHudPanel(slots, keys, "/other/tan");
    }

    /**
     * Tile indexes 2, 3, 4 and 5 pair with keys 20, 24, 74 and 78.
     */
    private void confirmChoiceSet() {
        switch (this.screen.findTileIndex("shijian")) {
            case 2:
                if (KeyState.isCurrent(20)) { this.screen.openMenuScreen(false); return; }
                break;
            case 3:
                if (KeyState.isCurrent(24)) { this.screen.openMenuScreen(false); return; }
                break;
            case 4:
                if (KeyState.isCurrent(74)) { this.screen.openMenuScreen(false); return; }
                break;
            case 5:
                if (KeyState.isCurrent(78)) this.screen.openMenuScreen(false);
                break;
        }
    }

    private void showQuestStep() {
        if (KeyState.isCurrent(44)) {
            int[][] txt = {
                {2, 408, 853, 5},  {2, 431, 843, 5}, {2, 431, 863, 5},
                {2, 546, 853, 5},  {2, 523, 843, 5}, {2, 523, 863, 5},
                {20, 431, 782, 4}, {20, 454, 772, 4}, {20, 500, 772, 4},
                {20, 523, 782, 4}, {21, 477, 782, 4}
            };
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(46)) {
            int[][] txt = {
                {26, 191, 125, 4},
                {20, 145, 155, 4}, {20, 168, 145, 4}, {20, 191, 155, 4},
                {20, 214, 145, 4}, {20, 237, 155, 4}
            };
            // Key 46's six rows equal showTipSet's key-170 layout except for the first value of
            // the top row, 26 instead of 21.
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(48)) {
            int[][] txt = {{26, 193, 125, 4}};
            // Key 48 keeps just that top row, moved to x 193, and opens the menu screen.
            this.screen.setupDialogLayer(txt);
        } else if (KeyState.isCurrent(60)) {
            int[][] txt = {
                {2, 459, 788, 4}, {2, 481, 802, 4}, {2, 503, 788, 4}
            };
            this.screen.setupDialogLayer(txt);
        }

        // Only key 46 is marked, at {231, 284}. It pairs with tile index 2 in confirmQuestStep.
        int[] keys = {46};
        int[][] slots = {{231, 284}};
        this.screen.setupHudPanel(slots, keys, "/other/tan");

        // Keys 44, 48 and 60 open with true. Returns limit this to one call.
        if (KeyState.isCurrent(44)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(48)) { this.screen.openMenuScreen(true); return; }
        if (KeyState.isCurrent(60)) this.screen.openMenuScreen(true);
    }

    /**
     * Tile index 2 with key 46 calls openMenuScreen(false).
     */
    private void confirmQuestStep() {
        switch (this.screen.findTileIndex("shijian")) {
            case 2:
                if (KeyState.isCurrent(46)) this.screen.openMenuScreen(false);
                break;
        }
    }

    private void showRankPanel() {
        if (KeyState.isCurrent(50)) {
            int[][] txt = {
                {19, 618, 146, 4}, {18, 650, 146, 4},
                {20, 588, 130, 4}, {20, 611, 120, 4}, {20, 634, 130, 4},
                {20, 657, 120, 4}, {20, 680, 130, 4},
                {2, 589, 217, 5}, {2, 604, 237, 5}, {2, 618, 217, 5},
                {2, 634, 237, 5}, {2, 650, 217, 5}, {2, 664, 237, 5}, {2, 679, 217, 5}
            };
            this.screen.setupDialogLayer(txt);
            // Hides indexes 7 to 13, the seven rows with first value 2, so the 19 row, the 18 row
            // and the five 20 rows stay visible.
            for (int i = 7; i < 14; i++)
                this.screen.dialogLayer.setVisible(i, false);
        } else if (KeyState.isCurrent(52)) {
            int[][] txt = {
                {19, 618, 146, 4}, {18, 650, 146, 4},
                {2, 589, 217, 5}, {2, 604, 237, 5}, {2, 618, 217, 5},
                {2, 634, 237, 5}, {2, 650, 217, 5}, {2, 664, 237, 5}, {2, 679, 217, 5}
            };
            // Key 52 drops the five 20 rows, leaving the 19 and 18 rows and the seven 2 rows, all
            // visible. It then opens the menu screen below.
            this.screen.setupDialogLayer(txt);
        }

        // Key 50 is marked at {566, 223} and pairs with tile index 1 in confirmRankPanel.
        int[] keys = {50};
        int[][] slots = {{566, 223}};
        this.screen.setupHudPanel(slots, keys, "/other/tan");

        if (KeyState.isCurrent(52)) this.screen.openMenuScreen(true);
    }

    /**
     * Tile index 1 with key 50 calls openMenuScreen(false).
     */
    private void confirmRankPanel() {
        switch (this.screen.findTileIndex("shijian")) {
            case 1:
                if (KeyState.isCurrent(50)) this.screen.openMenuScreen(false);
                break;
        }
    }
}
