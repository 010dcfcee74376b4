/*
 * Shows, for up to three followers, the books each one holds, a book's details, and the learning
 * of the skill a book teaches. Books are item indices in ItemRecords.entryLists per follower type,
 * resolved through ItemTable2.items, whose columns serve here as display name, skill taught,
 * required skill and potential cost. Key and pointer handlers mostly set mode or pending flags
 * that render consumes on its next call, so tab switches, menu choices and learning all happen
 * inside render. Learning removes the book, adds the skill effect, deducts potential and rebuilds
 * this panel's names and the owner's secondTab lists.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class SkillBookPanel {
    private MenuController owner;
    private ScrollableList bookList;
    private ScrollableList actionMenu;
    private TextWindow descPanel;
    private Popup dialog;
    /**
     * Tab shown, from 0 to countMembers()-1; tab 0 is the leader type, 1 the second and 2 the
     * third.
     */
    private int tabIndex;
    /**
     * Follower type of the current tab, refreshed by render in mode 0; onKey, onPointer and modes
     * 2 and 3 use the value from the last mode 0 frame.
     */
    private int category = 0;
    /**
     * Set by input and cleared by render after one tab step, so several presses within one frame
     * move only one tab.
     */
    private boolean nextTabPending;
    private boolean prevTabPending;
    private boolean backPending;
    private boolean selectPending;
    /**
     * 0 book list, 1 action menu, 2 details, 3 learn check and result dialog.
     */
    private int mode;
    /**
     * Display names per tab, index-aligned with the matching entryLists vector at the time they
     * were loaded.
     */
    private String[] firstTabNames;
    private String[] secondTabNames;
    private String[] thirdTabNames;
    /**
     * 0 means the detail text still has to be built for the selected book, 1 means it is built and
     * being shown.
     */
    public int detailState;
    public String selectedName;
    public String selectedDesc;
    /**
     * Frame counter for the blinking hint image shown in hard mode.
     */
    public int blinkCounter;

    public SkillBookPanel(MenuController owner) {
        this.owner = owner;
        this.bookList = new ScrollableList(Frames._DefineConst);
        this.actionMenu = new ScrollableList(Frames._DefineConst);
        this.descPanel = new TextWindow(0);
        this.dialog = new Popup();
        this.loadFirstTab();
        // The second and third tabs are loaded only when the group has that many members;
        // otherwise their name arrays stay null, and tab stepping wraps at countMembers().
        if (owner.game.followerGroup.countMembers() > 1) {
            this.loadSecondTab();
        }

        if (owner.game.followerGroup.countMembers() > 2) {
            this.loadThirdTab();
        }
    }

    public final void release() {
        if (this.bookList != null) {
            this.bookList = null;
        }

        if (this.actionMenu != null) {
            this.actionMenu = null;
        }

        if (this.descPanel != null) {
            this.descPanel = null;
        }

        if (this.dialog != null) {
            this.dialog = null;
        }

        int index;
        if (this.firstTabNames != null) {
            for(index = 0; index < this.firstTabNames.length; ++index) {
                this.firstTabNames[index] = null;
            }

            this.firstTabNames = null;
        }

        if (this.secondTabNames != null) {
            for(index = 0; index < this.secondTabNames.length; ++index) {
                this.secondTabNames[index] = null;
            }

            this.secondTabNames = null;
        }

        if (this.thirdTabNames != null) {
            for(index = 0; index < this.thirdTabNames.length; ++index) {
                this.thirdTabNames[index] = null;
            }

            this.thirdTabNames = null;
        }

        if (this.selectedName != null) {
            this.selectedName = null;
        }

        if (this.selectedDesc != null) {
            this.selectedDesc = null;
        }

    }

    private void loadFirstTab() {
        if (this.firstTabNames != null) {
            for(int index = 0; index < this.firstTabNames.length; ++index) {
                this.firstTabNames[index] = null;
            }

            this.firstTabNames = null;
        }

        // There is no empty check here: a leader with no books gets a zero-length array, and
        // render shows the empty message based on the list size.
        this.firstTabNames = new String[ItemRecords.entryLists[this.owner.game.followerGroup.leaderType].size()];

        for(int index = 0; index < this.firstTabNames.length; ++index) {
            this.firstTabNames[index] = getSkillKey(this.owner.game.followerGroup.leaderType, index);
        }

    }

    private void loadSecondTab() {
        // An empty list leaves secondTabNames as it was, possibly null or holding names from
        // before the last book was learned; render never draws it in that case, because it checks
        // the list size first.
        if (ItemRecords.entryLists[this.owner.game.followerGroup.secondType].size() == 0) {
        }
        else {
            if (this.secondTabNames != null) {
                for(int index = 0; index < this.secondTabNames.length; ++index) {
                    this.secondTabNames[index] = null;
                }

                this.secondTabNames = null;
            }

            this.secondTabNames = new String[ItemRecords.entryLists[this.owner.game.followerGroup.secondType].size()];

            for(int index = 0; index < this.secondTabNames.length; ++index) {
                this.secondTabNames[index] = getSkillKey(this.owner.game.followerGroup.secondType, index);
            }

        }
    }

    private void loadThirdTab() {
        if (ItemRecords.entryLists[this.owner.game.followerGroup.thirdType].size() == 0) {
        }
        else {
            if (this.thirdTabNames != null) {
                for(int index = 0; index < this.thirdTabNames.length; ++index) {
                    this.thirdTabNames[index] = null;
                }

                this.thirdTabNames = null;
            }

            this.thirdTabNames = new String[ItemRecords.entryLists[this.owner.game.followerGroup.thirdType].size()];

            for(int index = 0; index < this.thirdTabNames.length; ++index) {
                this.thirdTabNames[index] = getSkillKey(this.owner.game.followerGroup.thirdType, index);
            }

        }
    }

    // 0 = can learn, 1 = required skill missing, 2 = required skill level too low, 3 = not enough funds
    private static int checkRequirement(int general, int item) {
        // Checks in order whether the required skill is known, then its level, then potential
        // against the cost in column 3, and returns the first failure or 0. Example: the book
        // needs skill 7, the follower's known list holds "7" with level entry "10", potential is
        // 50 and the cost is 30, so the result is 0; with potential 20 it is 3.
        int result = 0;
        boolean known = false;
        boolean levelOk = false;
        boolean affordable = false;
        // Parsed before the scan, so a non-numeric required-skill column throws even when the
        // follower knows no skills.
        int requiredSkill = Integer.parseInt(ItemTable2.items[item][2]);

        // stateLists[general][0] holds known skill ids and [1] their levels at the same index; the
        // scan does not stop at a match, and a later match can only set the flags, never clear
        // them.
        for(int index = 0; index < SkillTable2.stateLists[general][0].size(); ++index) {
            if (SkillTable2.stateLists[general][0].elementAt(index).toString().equals(ItemTable2.items[item][2])) {
                known = true;

                // Skills of type 5 or more pass the level check as soon as they are known; others
                // need a level string ending in "10".
                if (SkillTable2.getType(requiredSkill) >= 5) {
                    levelOk = true;
                } else if (SkillTable2.stateLists[general][1].elementAt(index).toString().endsWith("10")) {
                    levelOk = true;
                }
            }
        }

        // Funds are only compared once the first two checks pass, so affordable staying false does
        // not affect results 1 and 2.
        if (known && levelOk && Wallet.potential[general] >= Integer.parseInt(ItemTable2.items[item][3])) {
            affordable = true;
        }

        if (!known) {
            result = 1;
        } else if (!levelOk) {
            result = 2;
        } else if (!affordable) {
            result = 3;
        }

        return result;
    }

    private void learnSkill(int general, int item) {
        // Removes by the current list selection, so this must run before bookList changes; the
        // item passed in was read from that same position.
        ItemRecords.entryLists[general].removeElementAt(this.bookList.getSelectedIndex());
        SkillTable2.addEffect(general, Integer.parseInt(ItemTable2.items[item][1]));
        Wallet.potential[general] -= Integer.parseInt(ItemTable2.items[item][3]);
        // The general is matched against the leader, second and third type in that order, and only
        // the first matching tab is reloaded.
        if (general == this.owner.game.followerGroup.leaderType) {
            this.loadFirstTab();
            this.owner.secondTab.buildFirstTab();
        } else if (general == this.owner.game.followerGroup.secondType) {
            this.loadSecondTab();
            this.owner.secondTab.buildSecondTab();
        } else if (general == this.owner.game.followerGroup.thirdType) {
            this.loadThirdTab();
            this.owner.secondTab.buildThirdTab();
        }

    }

    /**
     * Name column of SkillTable2.textRows for the skill the book teaches (item column 1); the next
     * method does the same for the required skill (column 2).
     */
    private static String getSkillTypeName(int item) {
        return SkillTable2.textRows[Integer.parseInt(ItemTable2.items[item][1])][1];
    }

    private static String getSkillRequiredName(int item) {
        return SkillTable2.textRows[Integer.parseInt(ItemTable2.items[item][2])][1];
    }

    /**
     * Turns a list position into the item's display name in column 0; the position must be below
     * the list size.
     */
    private static String getSkillKey(int general, int index) {
        int item = Integer.parseInt(ItemRecords.entryLists[general].elementAt(index).toString());
        return ItemTable2.items[item][0];
    }

    /**
     * Builds the detail text from the taught skill's name and summary, the required skill with a
     * level-10 suffix unless its type is 5 or more (the same rule checkRequirement applies), and
     * the cost followed by primaryLabel, with parts joined by "/".
     */
    private static String buildDescription(int general, int index) {
        StringBuffer buffer = new StringBuffer();
        int item = Integer.parseInt(ItemRecords.entryLists[general].elementAt(index).toString());
        buffer.append("可习得技能<");
        buffer.append(new StringBuffer(String.valueOf(SkillTable2.textRows[Integer.parseInt(ItemTable2.items[item][1])][1])).append(">。/").toString());
        buffer.append(SkillTable2.buildSummary(Integer.parseInt(ItemTable2.items[item][1])));
        buffer.append("/需要<");
        if (SkillTable2.getType(Integer.parseInt(ItemTable2.items[item][2])) >= 5) {
            buffer.append(new StringBuffer(String.valueOf(SkillTable2.textRows[Integer.parseInt(ItemTable2.items[item][2])][1])).append(">。/").toString());
        } else {
            buffer.append(new StringBuffer(String.valueOf(SkillTable2.textRows[Integer.parseInt(ItemTable2.items[item][2])][1])).append(">10级。/").toString());
        }

        buffer.append("需要");
        buffer.append(ItemTable2.items[item][3]);
        buffer.append(new StringBuffer(String.valueOf(ItemRecords.primaryLabel)).append("。").toString());
        return buffer.toString();
    }

    public final void render(Graphics graphics, int x, int y) {
        // With the book system closed the panel draws only a notice and a back label, and the
        // input handlers accept only the back input.
        if (!this.owner.game.skillBookOpen) {
            this.owner.render(graphics, x, y);
            GfxUtil.drawOutlinedString(graphics, "<书籍系统未开启>", GameConfig.screenWidth >> 1, GameConfig.screenHeight >> 1, 17, 16777215, 0);
            Frames.drawRightLabel(graphics, "返回");
        } else {
            int size;
            String[] actions;
            int tabBeforeNext;
            int tabBeforePrev;
            switch(this.mode) {
                case 0:
                    this.owner.render(graphics, x, y);
                    // Only tabs 0 to 2 map to a follower type; for any other index category keeps
                    // its previous value.
                    if (this.tabIndex == 0) {
                        this.category = this.owner.game.followerGroup.leaderType;
                    } else if (this.tabIndex == 1) {
                        this.category = this.owner.game.followerGroup.secondType;
                    } else if (this.tabIndex == 2) {
                        this.category = this.owner.game.followerGroup.thirdType;
                    }

                    if (this.owner.listOne != null) {
                        // Header sprites sit 52 px apart at x+36, x+88 and x+140, and each is
                        // drawn only if the owner created it.
                        this.owner.listOne.setPosition(x + 36, y + 60);
                        this.owner.listOne.update();
                        this.owner.listOne.draw(graphics);
                        GfxUtil.drawOutlinedString(graphics, GameConfig.generalNames[this.owner.game.followerGroup.leaderType], x + 36, y + 60 + 2, 17, 16777215, 0);
                    }

                    if (this.owner.listTwo != null) {
                        this.owner.listTwo.setPosition(x + 88, y + 60);
                        this.owner.listTwo.update();
                        this.owner.listTwo.draw(graphics);
                        GfxUtil.drawOutlinedString(graphics, GameConfig.generalNames[this.owner.game.followerGroup.secondType], x + 88, y + 60 + 2, 17, 16777215, 0);
                    }

                    if (this.owner.listThree != null) {
                        this.owner.listThree.setPosition(x + 140, y + 60);
                        this.owner.listThree.update();
                        this.owner.listThree.draw(graphics);
                        GfxUtil.drawOutlinedString(graphics, GameConfig.generalNames[this.owner.game.followerGroup.thirdType], x + 145, y + 60 + 2, 17, 16777215, 0);
                    }

                    // The active tab's header gets selection value 3 and the others 7; when the
                    // owner is inactive all three get 7.
                    if (this.owner.active) {
                        if (this.tabIndex == 0) {
                            MenuController.setListSelection(this.owner.listOne, 3);
                            MenuController.setListSelection(this.owner.listTwo, 7);
                            MenuController.setListSelection(this.owner.listThree, 7);
                        } else if (this.tabIndex == 1) {
                            MenuController.setListSelection(this.owner.listTwo, 3);
                            MenuController.setListSelection(this.owner.listThree, 7);
                            MenuController.setListSelection(this.owner.listOne, 7);
                        } else if (this.tabIndex == 2) {
                            MenuController.setListSelection(this.owner.listThree, 3);
                            MenuController.setListSelection(this.owner.listTwo, 7);
                            MenuController.setListSelection(this.owner.listOne, 7);
                        }

                        // The arrow x follows the 52 px tab spacing, so tab 1 puts it at x+65.
                        Frames.drawArrows(graphics, x + 13 + this.tabIndex * 52, y + 43, 46, true);
                    } else {
                        MenuController.setListSelection(this.owner.listOne, 7);
                        MenuController.setListSelection(this.owner.listTwo, 7);
                        MenuController.setListSelection(this.owner.listThree, 7);
                    }

                    Frames.drawRightLabel(graphics, "返回");
                    // Rows that fit: the height is capped at 220 on screens of 320 or more, then
                    // the header (62 plus one line) and two more lines are subtracted and the rest
                    // is divided by the line height (font plus 3). Example: screen 320 and font 12
                    // give (220-77-30)/15 = 7 rows.
                    size = GameConfig.screenHeight;
                    if (GameConfig.screenHeight >= 320) {
                        size = 220;
                    }

                    // number of list rows that fit below the tab header
                    size = (size - (62 + GameConfig.font.getHeight() + 3) - (GameConfig.font.getHeight() + 3) * 2) / (GameConfig.font.getHeight() + 3);
                    // Emptiness is judged from the live entry list and not from the names array,
                    // so a leftover array is never drawn.
                    if (ItemRecords.entryLists[this.category].size() == 0) {
                        GfxUtil.drawOutlinedString(graphics, new StringBuffer("< ").append(GameConfig.generalNames[this.category]).append("没有").append(ItemRecords.secondaryLabel).append(" >").toString(), GameConfig.screenWidth >> 1, GameConfig.screenHeight >> 1, 17, 16777215, 0);
                    } else {
                        if (this.tabIndex == 0) {
                            this.bookList.drawCenteredTextList(graphics, this.firstTabNames, x, y + 60 + 2 + GameConfig.font.getHeight() + 3, 176, size);
                        } else if (this.tabIndex == 1) {
                            this.bookList.drawCenteredTextList(graphics, this.secondTabNames, x, y + 60 + 2 + GameConfig.font.getHeight() + 3, 176, size);
                        } else if (this.tabIndex == 2) {
                            this.bookList.drawCenteredTextList(graphics, this.thirdTabNames, x, y + 60 + 2 + GameConfig.font.getHeight() + 3, 176, size);
                        }

                        Frames.drawLeftLabel(graphics, "详细");
                        if (this.owner.active && GameConfig.hardMode) {
                            // After the increment the counter runs 1 to 14 with the image shown
                            // and 15 to 31 hidden, and it resets at 31, giving a 31-frame blink.
                            ++this.blinkCounter;
                            if (this.blinkCounter < 15) {
                                graphics.setClip(0, y + GameConfig.enemyCount - 20, GameConfig.screenWidth, 15);
                                graphics.drawImage(this.owner.smsImage, GameConfig.screenWidth >> 1, y + GameConfig.enemyCount - 20 - 15, 17);
                                graphics.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
                            } else if (this.blinkCounter > 30) {
                                this.blinkCounter = 0;
                            }
                        }
                    }

                    // Tab steps are applied after drawing, so the new category and list appear on
                    // the next frame. The list is reset only with more than one member, since with
                    // one member the tab does not change.
                    if (this.nextTabPending) {
                        if (this.owner.game.followerGroup.countMembers() != 1) {
                            this.bookList.reset();
                        }

                        // The post-increment keeps the old index: with 3 members an old index of 2
                        // wraps to 0, and the prev branch below wraps an old 0 to
                        // countMembers()-1.
                        tabBeforeNext = this.tabIndex++;
                        if (tabBeforeNext == this.owner.game.followerGroup.countMembers() - 1) {
                            this.tabIndex = 0;
                        }

                        this.nextTabPending = false;
                    } else if (this.prevTabPending) {
                        if (this.owner.game.followerGroup.countMembers() != 1) {
                            this.bookList.reset();
                        }

                        tabBeforePrev = this.tabIndex--;
                        if (tabBeforePrev == 0) {
                            this.tabIndex = this.owner.game.followerGroup.countMembers() - 1;
                        }

                        this.prevTabPending = false;
                    }
                    break;
                case 1:
                    actions = new String[]{"查看", "学习", "返回"};
                    this.actionMenu.drawMenu(graphics, actions);
                    // Choice 0 opens details, 1 starts learning and 2 goes back; back is handled
                    // in this same frame just below.
                    if (this.selectPending) {
                        if (this.actionMenu.getSelectedIndex() == 0) {
                            this.mode = 2;
                        } else if (this.actionMenu.getSelectedIndex() == 1) {
                            this.mode = 3;
                        } else if (this.actionMenu.getSelectedIndex() == 2) {
                            this.backPending = true;
                        }

                        this.selectPending = false;
                    }

                    if (this.backPending) {
                        this.backPending = false;
                        this.mode = 0;
                        this.actionMenu.reset();
                    }
                    break;
                case 2:
                    // The first mode 2 frame only builds the name and description for the selected
                    // book and draws nothing; drawing starts on the next frame.
                    if (this.detailState == 0) {
                        this.selectedName = getSkillKey(this.category, this.bookList.getSelectedIndex());
                        this.selectedDesc = buildDescription(this.category, this.bookList.getSelectedIndex());
                        this.detailState = 1;
                    } else if (this.detailState == 1) {
                        this.owner.render(graphics, x, y);
                        size = 0;
                        // Panel height is 200 minus one line and 5 on screens of 320 or more,
                        // otherwise the screen height minus 20, one line and 5.
                        if (GameConfig.screenHeight >= 320) {
                            size = 200 - GameConfig.font.getHeight() - 5;
                        } else {
                            size = GameConfig.screenHeight - 20 - GameConfig.font.getHeight() - 5;
                        }

                        this.descPanel.paint(graphics, this.selectedName, this.selectedDesc, x + 3, y + 18, 171, size);
                        Frames.drawRightLabel(graphics, "返回");
                        // Closing clears the cached strings and detailState, so the next book
                        // opened rebuilds its text.
                        if (this.selectPending) {
                            this.detailState = 0;
                            this.selectedName = null;
                            this.selectedDesc = null;
                            this.selectPending = false;
                            this.mode = 0;
                            this.descPanel.reset();
                        }
                    }
                    break;
                case 3:
                    int result;
                    // The requirement is checked again on every frame while the dialog shows, and
                    // each outcome returns to mode 0 only when drawWrappedText returns true.
                    if ((result = checkRequirement(this.category, Integer.parseInt(ItemRecords.entryLists[this.category].elementAt(this.bookList.getSelectedIndex()).toString()))) == 1) {
                        if (this.dialog.drawWrappedText(new StringBuffer(String.valueOf(GameConfig.generalNames[this.category])).append("未习得<").append(getSkillRequiredName(Integer.parseInt(ItemRecords.entryLists[this.category].elementAt(this.bookList.getSelectedIndex()).toString()))).append(">!").toString(), graphics)) {
                            this.actionMenu.reset();
                            this.mode = 0;
                            this.dialog.reset();
                        }
                    } else if (result == 2) {
                        if (this.dialog.drawWrappedText(new StringBuffer(String.valueOf(GameConfig.generalNames[this.category])).append("<").append(getSkillRequiredName(Integer.parseInt(ItemRecords.entryLists[this.category].elementAt(this.bookList.getSelectedIndex()).toString()))).append(">等级不够!").toString(), graphics)) {
                            this.actionMenu.reset();
                            this.mode = 0;
                            this.dialog.reset();
                        }
                    } else if (result == 3) {
                        if (this.dialog.drawWrappedText(new StringBuffer(String.valueOf(GameConfig.generalNames[this.category])).append(ItemRecords.primaryLabel).append("不够!").toString(), graphics)) {
                            this.actionMenu.reset();
                            this.mode = 0;
                            this.dialog.reset();
                            // In hard mode a funds failure goes on to screen 7 once the dialog
                            // closes, passing activeScreen as both screen arguments.
                            if (GameConfig.hardMode) {
                                this.owner.game.openScreen(7, this.owner.game.activeScreen, this.owner.game.activeScreen, false);
                            }
                        }
                    } else if (this.dialog.drawWrappedText(new StringBuffer(String.valueOf(GameConfig.generalNames[this.category])).append("习得<").append(getSkillTypeName(Integer.parseInt(ItemRecords.entryLists[this.category].elementAt(this.bookList.getSelectedIndex()).toString()))).append(">").toString(), graphics)) {
                        // Learning happens only when the success dialog closes, with the book
                        // still at the selected index.
                        this.learnSkill(this.category, Integer.parseInt(ItemRecords.entryLists[this.category].elementAt(this.bookList.getSelectedIndex()).toString()));
                        this.actionMenu.reset();
                        this.mode = 0;
                        this.dialog.reset();
                    }
            }

        }
    }

    public final void onKey(int keyCode) {
        if (!this.owner.game.skillBookOpen) {
            if (keyCode == -7) {
                this.owner.active = false;
            }

        } else {
            // In mode 0, -7 deactivates the owner, -6, -5 and 103 open the action menu if the tab
            // has books, -4/104 and -3/102 request the next and previous tab, and 109 opens screen
            // 7 in hard mode.
            if (this.mode == 0) {
                switch(keyCode) {
                    case -7:
                        this.owner.active = false;
                        break;
                    case -6:
                    case -5:
                    case 103:
                        if (ItemRecords.entryLists[this.category].size() != 0) {
                            this.mode = 1;
                        }
                        break;
                    case -4:
                    case 104:
                        if (!this.nextTabPending) {
                            this.nextTabPending = true;

                            break;
                        } else {
                            break;
                        }
                    case -3:
                    case 102:
                        if (!this.prevTabPending) {
                            this.prevTabPending = true;
                        }
                        break;
                    case 109:
                        if (GameConfig.hardMode && ItemRecords.entryLists[this.category].size() != 0) {
                            this.owner.game.openScreen(7, this.owner.game.activeScreen, this.owner.game.activeScreen, false);
                        }
                }

                // When the tab has books, every key also reaches bookList, including the ones
                // handled above.
                if (ItemRecords.entryLists[this.category].size() != 0) {
                    this.bookList.handleKey(keyCode);
                }
            } else if (this.mode == 1) {
                switch(keyCode) {
                    case -7:
                        this.backPending = true;
                        break;
                    case -6:
                    case -5:
                    case 103:
                        this.selectPending = true;
                }

                this.actionMenu.handleKey(keyCode);
            } else if (this.mode == 2) {
                // The description panel sees every key first; -7, -5 and 103 then ask render to
                // close the details.
                this.descPanel.onKeyPressed(keyCode);
                switch(keyCode) {
                    case -7:
                    case -5:
                    case 103:
                        this.selectPending = true;
                }
            } else if (this.mode == 3) {
                // In mode 3 input goes only to the dialog, and render decides when it closes.
                this.dialog.onKey(keyCode);
            }

        }
    }

    public final void onPointer(int x, int y) {
        if (!this.owner.game.skillBookOpen) {
            if (GfxUtil.hitButton(x, y, 7, true)) {
                this.owner.active = false;
            }

        } else {
            if (this.mode == 0) {
                // Buttons are tested in a fixed order: 3 next tab, 2 previous tab, 6 or 4 open the
                // action menu, 7 deactivates the owner, and 5 opens screen 7 in hard mode when the
                // tab has books.
                if (GfxUtil.hitButton(x, y, 3, true)) {
                    if (!this.nextTabPending) {
                        this.nextTabPending = true;
                    }
                } else if (GfxUtil.hitButton(x, y, 2, true)) {
                    if (!this.prevTabPending) {
                        this.prevTabPending = true;
                    }
                } else if (!GfxUtil.hitButton(x, y, 6, true) && !GfxUtil.hitButton(x, y, 4, true)) {
                    if (GfxUtil.hitButton(x, y, 7, true)) {
                        this.owner.active = false;
                    } else if (GfxUtil.hitButton(x, y, 5, true) && GameConfig.hardMode && ItemRecords.entryLists[this.category].size() != 0) {
                        this.owner.game.openScreen(7, this.owner.game.activeScreen, this.owner.game.activeScreen, false);
                    }
                } else if (ItemRecords.entryLists[this.category].size() != 0) {
                    this.mode = 1;
                }

                if (ItemRecords.entryLists[this.category].size() != 0) {
                    this.bookList.handleKeyAction(x, y);
                }
            } else if (this.mode == 1) {
                // Button 4 or 6 confirms the action menu choice and 7 goes back; either way the
                // pointer also reaches the menu.
                if (!GfxUtil.hitButton(x, y, 4, true) && !GfxUtil.hitButton(x, y, 6, true)) {
                    if (GfxUtil.hitButton(x, y, 7, true)) {
                        this.backPending = true;
                    }
                } else {
                    this.selectPending = true;
                }

                this.actionMenu.handleKeyAction(x, y);
            } else if (this.mode == 2) {
                this.descPanel.onPointerPressed(x, y);
                if (GfxUtil.hitButton(x, y, 4, true) || GfxUtil.hitButton(x, y, 7, true)) {
                    this.selectPending = true;
                }
            } else if (this.mode == 3) {
                this.dialog.onPointer(x, y);
            }

        }
    }

    /**
     * Release events matter only to the description panel in mode 2.
     */
    public final void onKeyReleased(int keyCode) {
        if (!this.owner.game.skillBookOpen) {
        }
        else {
            if (this.mode == 2) {
                this.descPanel.onKeyReleased(keyCode);
            }
        }
    }

    public final void onPointerReleased(int x, int y) {
        if (!this.owner.game.skillBookOpen) {
        }
        else {
            if (this.mode == 2) {
                this.descPanel.onPointerReleased(x);
            }
        }
    }
}
