/*
 * Runs a four-tab upgrade screen where each party member unlocks ten slots per tab by spending a
 * per-character resource, and each slot grants a stat bonus, a skill or both. paint is called
 * every frame and drives a state machine: 0 is the grid and party view, 1 the action menu, 2 the
 * slot list, 3 the slot detail and 4 the upgrade confirmation. handleKey and handlePointer only
 * move selections or set selectPressed and backPressed, and paint consumes those flags and changes
 * state. Labels, slot rows and marker positions arrive through setTabLabels, setTab0Data to
 * setTab3Data and setLabels, and paint reads them without null checks, so these setters must run
 * before the screen is painted. Unlock flags live in MeridianFlags, and balances and bonuses live
 * in Wallet. States 2 to 4 each spend one frame building their strings (listState, subState or
 * confirmState 0) before drawing, and input is dropped during that frame.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SkillUpgradeScreen {

    /**
     * Menu host that supplies the shared background render, the three party lists, the game state
     * and the active flag that the top-level back action clears.
     */
    private MenuController owner;
    /**
     * Character type of the party member being viewed. It is refreshed from followerGroup by
     * currentSlot each time state 0 paints, and it indexes the first dimension of every
     * MeridianFlags table and Wallet array used here.
     */
    private int currentIndex;
    /**
     * Party position 0 to 2 (leader, second, third). The input handlers wrap it at
     * followerGroup.countMembers().
     */
    private int currentSlot = 0;
    /**
     * Screen phase read by paint and the input handlers: 0 grid, 1 action menu, 2 slot list, 3
     * slot detail, 4 confirm upgrade.
     */
    private int state = 0;

    private Image renderIcon;
    /**
     * Holds two 4x4 marker frames side by side; drawCursor selects one of them.
     */
    private Image cursorImage;

    /**
     * The selected index picks the tab (0 to 3) used by the grid, list, detail and upgrade. It is
     * kept across phases.
     */
    private ScrollableList tabBar;
    private ScrollableList actionMenu;
    private ScrollableList itemList;
    /**
     * Shared by the detail view (state 3) and the confirm view (state 4), and reset whenever
     * either one closes.
     */
    private TextWindow detailView;
    /**
     * Shows the shortage message when an upgrade in state 4 cannot be paid.
     */
    private Popup confirmDialog;

    /**
     * Per tab: [0] is the title shown in the tab bar and headers, and [1] is the description
     * scrolled as a marquee in the slot list.
     */
    private String[][] tabLabels = new String[4][2];
    /**
     * Per tab, ten (x, y) marker offsets for the slot grid, added to the paint origin.
     */
    private int[][] tab0Positions = new int[10][2];
    private int[][] tab1Positions = new int[10][2];
    private int[][] tab2Positions = new int[10][2];
    private int[][] tab3Positions = new int[10][2];
    /**
     * Per tab, ten slot rows copied by the setters. Fields are [0] name, [1] text shown first in
     * the detail, and [2] cost in the resource. A 4-entry row adds [3] skill id. A 5-entry row
     * adds [3] stat code and [4] percent. A 6-entry row is like the 5-entry row plus [5] skill id.
     */
    private String[][] tab0Rows = new String[10][];
    private String[][] tab1Rows = new String[10][];
    private String[][] tab2Rows = new String[10][];
    private String[][] tab3Rows = new String[10][];

    /**
     * Text pieces from setLabels. skillName is the upgrade menu entry and appears in the status,
     * detail and confirm texts. resourceName names the Wallet.potential balance. actionVerb is
     * appended to skillName to form the confirm title.
     */
    private String skillName;
    private String resourceName;
    private String actionVerb;

    /**
     * One-shot input flags. The handlers set them and the paint of the current phase consumes and
     * clears them, so a press takes effect on the next frame.
     */
    private boolean selectPressed;
    private boolean backPressed;

    /**
     * Build flags of states 3, 4 and 2 (subState, confirmState, listState). A value of 0 means the
     * strings are built on the next paint; 1 means they are built and being shown.
     */
    public int subState;
    public String detailTitle;
    public String detailText;
    public int confirmState;
    public String confirmTitle;
    public String confirmText;
    public int listState;
    /**
     * Pixel width of the selected tab description: each character's width plus 2. It tells the
     * marquee when the text has scrolled fully off.
     */
    public int textWidth;
    /**
     * Left and right columns of the slot list. They are built while listState is 0 and dropped
     * when backing out of state 2.
     */
    public String[] rowLabels;
    public String[] rowStatus;
    /**
     * Marquee offset in pixels, decreased by 2 each frame. scrollTimer counts frames for the
     * blinking arrow in hard mode.
     */
    public int scrollOffset;
    public int scrollTimer;

    /**
     * Loads the icon and the two-frame marker image and creates the widgets. Tab data still has to
     * be supplied through the setters.
     */
    public SkillUpgradeScreen(MenuController canvasRef) {
        currentIndex = 0;
        owner = canvasRef;
        renderIcon = GfxUtil.loadImage("/ui/ren");
        cursorImage = GfxUtil.loadImage("/ui/d");
        tabBar = new ScrollableList(Frames._DefineConst);
        actionMenu = new ScrollableList(Frames._DefineConst);
        itemList = new ScrollableList(Frames._DefineConst);
        detailView = new TextWindow(0);
        confirmDialog = new Popup();
    }

    /**
     * Drops every reference the screen holds so the objects can be collected. paint reads all of
     * them, so the screen cannot be drawn afterwards. The row loops read each tabNRows[i].length,
     * so all four setTabNData calls must have run before this one.
     */
    public final void releaseResources() {
        int i;

        if (renderIcon != null) {
            renderIcon = null;
        }
        if (cursorImage != null) {
            cursorImage = null;
        }
        if (tabBar != null) {
            tabBar = null;
        }
        if (actionMenu != null) {
            actionMenu = null;
        }
        if (itemList != null) {
            itemList = null;
        }
        if (detailView != null) {
            detailView = null;
        }
        if (confirmDialog != null) {
            confirmDialog = null;
        }

        if (tabLabels != null) {
            for (i = 0; i < tabLabels.length; i++) {
                int j = 0;
                while (j < tabLabels[i].length) {
                    tabLabels[i][j] = null;
                    j++;
                }
                tabLabels[i] = null;
            }
            tabLabels = null;
        }

        if (tab0Rows != null) {
            for (i = 0; i < tab0Rows.length; i++) {
                int j = 0;
                while (j < tab0Rows[i].length) {
                    tab0Rows[i][j] = null;
                    j++;
                }
                tab0Rows[i] = null;
            }
            tab0Rows = null;
        }

        if (tab1Rows != null) {
            for (i = 0; i < tab1Rows.length; i++) {
                int j = 0;
                while (j < tab1Rows[i].length) {
                    tab1Rows[i][j] = null;
                    j++;
                }
                tab1Rows[i] = null;
            }
            tab1Rows = null;
        }

        if (tab2Rows != null) {
            for (i = 0; i < tab2Rows.length; i++) {
                int j = 0;
                while (j < tab2Rows[i].length) {
                    tab2Rows[i][j] = null;
                    j++;
                }
                tab2Rows[i] = null;
            }
            tab2Rows = null;
        }

        if (tab3Rows != null) {
            for (i = 0; i < tab3Rows.length; i++) {
                int j = 0;
                while (j < tab3Rows[i].length) {
                    tab3Rows[i][j] = null;
                    j++;
                }
                tab3Rows[i] = null;
            }
            tab3Rows = null;
        }

        if (tab0Positions != null) {
            for (i = 0; i < tab0Positions.length; i++) {
                tab0Positions[i] = null;
            }
            tab0Positions = null;
        }
        if (tab1Positions != null) {
            for (i = 0; i < tab1Positions.length; i++) {
                tab1Positions[i] = null;
            }
            tab1Positions = null;
        }
        if (tab2Positions != null) {
            for (i = 0; i < tab2Positions.length; i++) {
                tab2Positions[i] = null;
            }
            tab2Positions = null;
        }
        if (tab3Positions != null) {
            for (i = 0; i < tab3Positions.length; i++) {
                tab3Positions[i] = null;
            }
            tab3Positions = null;
        }

        if (skillName != null) {
            skillName = null;
        }
        if (resourceName != null) {
            resourceName = null;
        }
        if (actionVerb != null) {
            actionVerb = null;
        }
        if (detailTitle != null) {
            detailTitle = null;
        }
        if (detailText != null) {
            detailText = null;
        }
        if (confirmTitle != null) {
            confirmTitle = null;
        }
        if (confirmText != null) {
            confirmText = null;
        }

        if (rowLabels != null) {
            for (i = 0; i < rowLabels.length; i++) {
                rowLabels[i] = null;
            }
            rowLabels = null;
        }
        if (rowStatus != null) {
            for (i = 0; i < rowStatus.length; i++) {
                rowStatus[i] = null;
            }
            rowStatus = null;
        }
    }

    /**
     * Copies a 4x2 label table element by element. values needs at least four rows of at least two
     * entries each; extra entries are ignored.
     */
    public final void setTabLabels(String[][] values) {
        for (int i = 0; i < tabLabels.length; i++) {
            for (int j = 0; j < tabLabels[i].length; j++) {
                tabLabels[i][j] = values[i][j];
            }
        }
    }

    /**
     * Allocates a new inner array for each of the ten rows, sized to the caller's row, so the row
     * length (4, 5 or 6) and therefore the entry kind is preserved. It then copies the strings and
     * the ten (x, y) positions. Later changes to the caller's arrays do not reach this screen.
     * rows and positions each need at least ten entries.
     */
    public final void setTab0Data(String[][] rows, int[][] positions) {
        int i;
        int j;

        for (i = 0; i < tab0Rows.length; i++) {
            tab0Rows[i] = new String[rows[i].length];
        }
        for (i = 0; i < tab0Rows.length; i++) {
            for (j = 0; j < tab0Rows[i].length; j++) {
                tab0Rows[i][j] = rows[i][j];
            }
        }

        for (i = 0; i < tab0Positions.length; i++) {
            for (j = 0; j < tab0Positions[i].length; j++) {
                tab0Positions[i][j] = positions[i][j];
            }
        }
    }

    /**
     * Same copy as setTab0Data, into the tab 1 tables.
     */
    public final void setTab1Data(String[][] rows, int[][] positions) {
        int i;
        int j;

        for (i = 0; i < tab1Rows.length; i++) {
            tab1Rows[i] = new String[rows[i].length];
        }
        for (i = 0; i < tab1Rows.length; i++) {
            for (j = 0; j < tab1Rows[i].length; j++) {
                tab1Rows[i][j] = rows[i][j];
            }
        }

        for (i = 0; i < tab1Positions.length; i++) {
            for (j = 0; j < tab1Positions[i].length; j++) {
                tab1Positions[i][j] = positions[i][j];
            }
        }
    }

    /**
     * Same copy as setTab0Data, into the tab 2 tables.
     */
    public final void setTab2Data(String[][] rows, int[][] positions) {
        int i;
        int j;

        for (i = 0; i < tab2Rows.length; i++) {
            tab2Rows[i] = new String[rows[i].length];
        }
        for (i = 0; i < tab2Rows.length; i++) {
            for (j = 0; j < tab2Rows[i].length; j++) {
                tab2Rows[i][j] = rows[i][j];
            }
        }

        for (i = 0; i < tab2Positions.length; i++) {
            for (j = 0; j < tab2Positions[i].length; j++) {
                tab2Positions[i][j] = positions[i][j];
            }
        }
    }

    /**
     * Same copy as setTab0Data, into the tab 3 tables.
     */
    public final void setTab3Data(String[][] rows, int[][] positions) {
        int i;
        int j;

        for (i = 0; i < tab3Rows.length; i++) {
            tab3Rows[i] = new String[rows[i].length];
        }
        for (i = 0; i < tab3Rows.length; i++) {
            for (j = 0; j < tab3Rows[i].length; j++) {
                tab3Rows[i][j] = rows[i][j];
            }
        }

        for (i = 0; i < tab3Positions.length; i++) {
            for (j = 0; j < tab3Positions[i].length; j++) {
                tab3Positions[i][j] = positions[i][j];
            }
        }
    }

    public final void setLabels(String skillNameValue, String resourceNameValue, String actionValue) {
        skillName = skillNameValue;
        resourceName = resourceNameValue;
        actionVerb = actionValue;
    }

    /**
     * Builds the detail text for the selected slot: its [1] text, then the effect header, then the
     * effect chosen by row length, with parts separated by "/". For example, the 5-entry row
     * {name, text, "30", "a", "5"} produces the stat name for "a" followed by a permanent +5%. A
     * 4-entry row with [3] = "12" names skill 12 from SkillTable2.textRows and appends its
     * summary. Rows of any other length get only the header. Numeric fields go through
     * Integer.parseInt, so a non-numeric value throws NumberFormatException.
     */
    private String describeSkill(String[][] row, int selected) {
        StringBuffer buffer = new StringBuffer();

        buffer.append(new StringBuffer(String.valueOf(row[selected][1])).append("/").toString());
        buffer.append(new StringBuffer(String.valueOf(skillName)).append("效果：/").toString());

        // Row length tells the entry kind: 5 = stat bonus, 4 = skill, 6 = both
        if (row[selected].length == 5) {
            appendStatName(row, buffer, selected);
            buffer.append(new StringBuffer("永久提升").append(row[selected][4]).append("%。/").toString());
        } else if (row[selected].length == 4) {
            buffer.append("习得技能<");
            buffer.append(new StringBuffer(String.valueOf(SkillTable2.textRows[Integer.parseInt(row[selected][3])][1])).append(">/").toString());
            buffer.append(SkillTable2.buildSummary(Integer.parseInt(row[selected][3])));
        } else if (row[selected].length == 6) {
            appendStatName(row, buffer, selected);
            buffer.append(new StringBuffer("永久提升").append(row[selected][4]).append("%。/").toString());
            buffer.append("习得技能<");
            buffer.append(new StringBuffer(String.valueOf(SkillTable2.textRows[Integer.parseInt(row[selected][5])][1])).append(">/").toString());
            buffer.append(SkillTable2.buildSummary(Integer.parseInt(row[selected][5])));
        }

        return buffer.toString();
    }

    /**
     * Builds the confirm text for the character's next upgrade: the current Wallet.potential
     * balance, the tab title with the first locked slot's name, that slot's cost, and a closing
     * question. firstLockedIndex picks the same slot that tryPayCost charges and applyUpgrade
     * unlocks.
     */
    private String buildUpgradeText(int character, String[][] rows, boolean[][] unlockState) {
        StringBuffer buffer = new StringBuffer();

        buffer.append(new StringBuffer("当前").append(resourceName).append("：").toString());
        buffer.append(new StringBuffer(String.valueOf(Wallet.potential[character])).append("/").toString());
        buffer.append(new StringBuffer(String.valueOf(skillName)).append("<").append(tabLabels[tabBar.getSelectedIndex()][0]).append("-").toString());
        buffer.append(new StringBuffer(String.valueOf(rows[firstLockedIndex(character, unlockState)][0])).append(">/").toString());
        buffer.append(new StringBuffer("需要").append(resourceName).append("：").toString());
        buffer.append(new StringBuffer(String.valueOf(rows[firstLockedIndex(character, unlockState)][2])).append("/").toString());
        buffer.append(new StringBuffer("是否").append(skillName).append("？").toString());

        return buffer.toString();
    }

    // Index of the first slot not yet unlocked for the character, or 0 if all are unlocked
    private static int firstLockedIndex(int character, boolean[][] unlockState) {
        // Only the first false flag is recorded, but the scan still covers all ten slots. Example:
        // flags T, T, F, F, ... give 2.
        int result = 0;
        boolean found = false;

        for (int i = 0; i < 10; i++) {
            if (!unlockState[character][i] && !found) {
                result = i;
                found = true;
            }
        }

        return result;
    }

    /**
     * Maps the row's one-letter stat code to its display name. An unknown code appends nothing, so
     * the percent text follows without a stat name.
     */
    private static void appendStatName(String[][] row, StringBuffer buffer, int selected) {
        if (row[selected][3].equals("a")) {
            buffer.append("攻击");
        } else if (row[selected][3].equals("s")) {
            buffer.append("防御");
        } else if (row[selected][3].equals("z")) {
            buffer.append("命中率");
        } else if (row[selected][3].equals("d")) {
            buffer.append("躲闪率");
        } else if (row[selected][3].equals("b")) {
            buffer.append("爆击率");
        } else if (row[selected][3].equals("f")) {
            buffer.append("反击率");
        } else if (row[selected][3].equals("l")) {
            buffer.append("连击率");
        } else if (row[selected][3].equals("h")) {
            buffer.append("体力上限");
        } else if (row[selected][3].equals("m")) {
            buffer.append("内力上限");
        }
    }

    /**
     * Adds the row's [4] percent to the matching per-character Wallet bonus array, using the same
     * letter codes as appendStatName. An unknown code changes nothing. Example: code "h" with [4]
     * = "10" raises hpBonus[character] by 10.
     */
    private static void addStatBonus(String[][] row, int character, int selected) {
        if (row[selected][3].equals("a")) {
            Wallet.attackBonus[character] = Wallet.attackBonus[character] + Integer.parseInt(row[selected][4]);
        } else if (row[selected][3].equals("s")) {
            Wallet.defenseBonus[character] = Wallet.defenseBonus[character] + Integer.parseInt(row[selected][4]);
        } else if (row[selected][3].equals("z")) {
            Wallet.hitBonus[character] = Wallet.hitBonus[character] + Integer.parseInt(row[selected][4]);
        } else if (row[selected][3].equals("d")) {
            Wallet.dodgeBonus[character] = Wallet.dodgeBonus[character] + Integer.parseInt(row[selected][4]);
        } else if (row[selected][3].equals("b")) {
            Wallet.critBonus[character] = Wallet.critBonus[character] + Integer.parseInt(row[selected][4]);
        } else if (row[selected][3].equals("f")) {
            Wallet.counterBonus[character] = Wallet.counterBonus[character] + Integer.parseInt(row[selected][4]);
        } else if (row[selected][3].equals("l")) {
            Wallet.comboBonus[character] = Wallet.comboBonus[character] + Integer.parseInt(row[selected][4]);
        } else if (row[selected][3].equals("h")) {
            Wallet.hpBonus[character] = Wallet.hpBonus[character] + Integer.parseInt(row[selected][4]);
        } else if (row[selected][3].equals("m")) {
            Wallet.mpBonus[character] = Wallet.mpBonus[character] + Integer.parseInt(row[selected][4]);
        }
    }

    /**
     * Applies the effect of the first locked slot, rebuilds the owner's tab for whichever party
     * position holds this character, then marks the slot as unlocked. The local currentIndex is a
     * slot number and hides the field of the same name.
     */
    private void applyUpgrade(int character, boolean[][] unlockState, String[][] rows) {
        int currentIndex = firstLockedIndex(character, unlockState);

        // A 4-entry row grants skill [3] through SkillTable2.addEffect. A 6-entry row grants both
        // the stat bonus and skill [5].
        if (rows[currentIndex].length == 5) {
            addStatBonus(rows, character, currentIndex);
        } else if (rows[currentIndex].length == 4) {
            SkillTable2.addEffect(character, Integer.parseInt(rows[currentIndex][3]));
        } else if (rows[currentIndex].length == 6) {
            addStatBonus(rows, character, currentIndex);
            SkillTable2.addEffect(character, Integer.parseInt(rows[currentIndex][5]));
        }

        // Only the matching party position is rebuilt. A character not in any of the three
        // positions gets no rebuild.
        if (character == owner.game.followerGroup.leaderType) {
            owner.secondTab.buildFirstTab();
        } else if (character == owner.game.followerGroup.secondType) {
            owner.secondTab.buildSecondTab();
        } else if (character == owner.game.followerGroup.thirdType) {
            owner.secondTab.buildThirdTab();
        }

        // Marking must come last. The index is recomputed here and still finds the same slot only
        // because its flag stays unchanged until this line.
        unlockState[character][firstLockedIndex(character, unlockState)] = true;
    }

    /**
     * Charges the cost of the first locked slot only when the balance covers it. Example: balance
     * 120 and cost 100 leave 20 and return true; balance 80 stays 80 and returns false. The cost
     * is parsed on every call and must be numeric.
     */
    private boolean tryPayCost(int character, String[][] rows, boolean[][] unlockState) {
        boolean affordable = false;
        int index = firstLockedIndex(character, unlockState);

        if (Wallet.potential[character] >= Integer.parseInt(rows[index][2])) {
            affordable = true;
            Wallet.potential[character] -= Integer.parseInt(rows[index][2]);
        }

        return affordable;
    }

    /**
     * Draws state 0: frames, icon, the list and name for the current party position, the tab bar
     * of titles, soft-key labels and the slot grid of the selected tab. While the owner is active
     * it also reassigns currentIndex.
     */
    private void drawMainMenu(Graphics graphics, int xy, int y) {
        String[] rows;
        int i;

        Frames.drawFrame(graphics, xy + 4, y + 19, 89, 63, true);
        Frames.drawFrame(graphics, xy + 94, y + 19, 78, 150, true);
        graphics.drawImage(renderIcon, xy + 99, y + 25, 20);

        // Arrow blinking and list selection changes happen only while the owner is active.
        if (owner.active) {
            if (GameConfig.hardMode) {
                // Blink the arrow: visible for 15 frames, hidden until frame 30
                scrollTimer++;
                // Counter trace: frames where it reaches 1 to 14 draw, frames 15 to 30 draw
                // nothing, and 31 resets it to 0, so each cycle lasts 31 frames.
                if (scrollTimer < 15) {
                    graphics.setClip(0, y + GameConfig.enemyCount - 20, GameConfig.screenWidth, 15);
                    graphics.drawImage(owner.smsImage, GameConfig.screenWidth >> 1, y + GameConfig.enemyCount - 20 - 15, 17);
                    graphics.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
                } else if (scrollTimer > 30) {
                    scrollTimer = 0;
                }
            }

            // The list for the shown party position is set to selection 3 and the other two to 7.
            // When the owner is inactive, all three are set to 7.
            if (currentSlot == 0) {
                MenuController.setListSelection(owner.listOne, 3);
                MenuController.setListSelection(owner.listTwo, 7);
                MenuController.setListSelection(owner.listThree, 7);
                currentIndex = owner.game.followerGroup.leaderType;
            } else if (currentSlot == 1) {
                MenuController.setListSelection(owner.listTwo, 3);
                MenuController.setListSelection(owner.listThree, 7);
                MenuController.setListSelection(owner.listOne, 7);
                currentIndex = owner.game.followerGroup.secondType;
            } else if (currentSlot == 2) {
                MenuController.setListSelection(owner.listThree, 3);
                MenuController.setListSelection(owner.listTwo, 7);
                MenuController.setListSelection(owner.listOne, 7);
                currentIndex = owner.game.followerGroup.thirdType;
            }
        } else {
            MenuController.setListSelection(owner.listThree, 7);
            MenuController.setListSelection(owner.listTwo, 7);
            MenuController.setListSelection(owner.listOne, 7);
        }

        // Only the shown position's list is positioned, updated and drawn, at the same spot as the
        // character name below.
        if (currentSlot == 0) {
            owner.listOne.setPosition(xy + 48, y + 59);
            owner.listOne.update();
            owner.listOne.draw(graphics);
        } else if (currentSlot == 1) {
            owner.listTwo.setPosition(xy + 48, y + 59);
            owner.listTwo.update();
            owner.listTwo.draw(graphics);
        } else if (currentSlot == 2) {
            owner.listThree.setPosition(xy + 48, y + 59);
            owner.listThree.update();
            owner.listThree.draw(graphics);
        }

        GfxUtil.drawOutlinedString(graphics, GameConfig.generalNames[currentIndex], xy + 48, y + 61, 17, 16777215, 0);
        if (owner.active) {
            Frames.drawArrows(graphics, xy + 25, y + 42, 46, true);
        }

        // Collects column 0 of tabLabels so the tab bar shows the titles. Its selected index then
        // chooses the grid below.
        rows = new String[tabLabels.length];
        for (i = 0; i < rows.length; i++) {
            rows[i] = tabLabels[i][0];
        }
        tabBar.drawCenteredTextList(graphics, rows, xy + 4, y + 84, 89, 4);
        Frames.drawRightLabel(graphics, "返回");
        Frames.drawLeftLabel(graphics, "详细");

        switch (tabBar.getSelectedIndex()) {
            case 0:
                drawSlotGrid(graphics, xy, y, currentIndex, MeridianFlags.tab0Flags, tab0Positions);
                break;
            case 1:
                drawSlotGrid(graphics, xy, y, currentIndex, MeridianFlags.tab1Flags, tab1Positions);
                break;
            case 2:
                drawSlotGrid(graphics, xy, y, currentIndex, MeridianFlags.tab2Flags, tab2Positions);
                break;
            case 3:
                drawSlotGrid(graphics, xy, y, currentIndex, MeridianFlags.tab3Flags, tab3Positions);
                break;
            default:
                break;
        }
    }

    /**
     * Draws the state 1 menu. The first entry, the upgrade action labelled with skillName, appears
     * only while the viewed character still has a locked slot in the selected tab, so entry
     * indexes shift by one between the two menu forms.
     */
    private void drawActionMenu(Graphics graphics) {
        String[] rows;
        boolean affordable = false;

        // affordable is true when some slot of the selected tab is still locked for currentIndex.
        // The balance itself is checked later by tryPayCost.
        if (tabBar.getSelectedIndex() == 0) {
            affordable = hasLockedSlot(tabBar.getSelectedIndex(), MeridianFlags.tab0Flags);
        } else if (tabBar.getSelectedIndex() == 1) {
            affordable = hasLockedSlot(tabBar.getSelectedIndex(), MeridianFlags.tab1Flags);
        } else if (tabBar.getSelectedIndex() == 2) {
            affordable = hasLockedSlot(tabBar.getSelectedIndex(), MeridianFlags.tab2Flags);
        } else if (tabBar.getSelectedIndex() == 3) {
            affordable = hasLockedSlot(tabBar.getSelectedIndex(), MeridianFlags.tab3Flags);
        }

        if (affordable) {
            rows = new String[] {
                skillName,
                "查看",
                "返回"
            };
            actionMenu.drawMenu(graphics, rows);
        } else {
            rows = new String[] {
                "查看",
                "返回"
            };
            actionMenu.drawMenu(graphics, rows);
        }

        // Index mapping: with three entries, 0 opens the confirm view (state 4), 1 opens the list
        // (state 2) and 2 backs out. With two entries, 0 opens the list and 1 backs out.
        if (selectPressed) {
            if (actionMenu.getSelectedIndex() == 1 && affordable) {
                state = 2;
            } else if (actionMenu.getSelectedIndex() == 0 && affordable) {
                state = 4;
            } else if (actionMenu.getSelectedIndex() == 2) {
                backPressed = true;
            } else if (actionMenu.getSelectedIndex() == 1 && !affordable) {
                backPressed = true;
            } else if (actionMenu.getSelectedIndex() == 0 && !affordable) {
                state = 2;
            }
            actionMenu.reset();
            selectPressed = false;
        }

        // Back returns to state 0 in the same frame, including a back raised by the select branch
        // above.
        if (backPressed) {
            state = 0;
            actionMenu.reset();
            backPressed = false;
        }
    }

    /**
     * Handles state 2 in two passes. With listState 0 it measures the description and builds the
     * name and status columns without drawing. With listState 1 it draws and handles select and
     * back. Returning from state 3 keeps listState at 1, so the columns are not rebuilt.
     */
    private void drawSkillList(Graphics graphics, int xy, int y) {
        int listHeight;
        int maxHeight;

        if (listState == 0) {
            textWidth = 0;
            for (int i = 0; i < tabLabels[tabBar.getSelectedIndex()][1].length(); i++) {
                textWidth = textWidth + GameConfig.font.charWidth(tabLabels[tabBar.getSelectedIndex()][1].charAt(i));
                textWidth = textWidth + 2;
            }

            rowLabels = new String[10];
            rowStatus = new String[10];

            // Each status is the unlocked or not-yet prefix plus skillName, based on the viewed
            // character's MeridianFlags for that slot.
            if (tabBar.getSelectedIndex() == 0) {
                for (int i = 0; i < rowLabels.length; i++) {
                    rowLabels[i] = tab0Rows[i][0];
                    if (MeridianFlags.tab0Flags[currentIndex][i]) {
                        rowStatus[i] = new StringBuffer("已").append(skillName).toString();
                    } else {
                        rowStatus[i] = new StringBuffer("未").append(skillName).toString();
                    }
                }
            } else if (tabBar.getSelectedIndex() == 1) {
                for (int i = 0; i < rowLabels.length; i++) {
                    rowLabels[i] = tab1Rows[i][0];
                    if (MeridianFlags.tab1Flags[currentIndex][i]) {
                        rowStatus[i] = new StringBuffer("已").append(skillName).toString();
                    } else {
                        rowStatus[i] = new StringBuffer("未").append(skillName).toString();
                    }
                }
            } else if (tabBar.getSelectedIndex() == 2) {
                for (int i = 0; i < rowLabels.length; i++) {
                    rowLabels[i] = tab2Rows[i][0];
                    if (MeridianFlags.tab2Flags[currentIndex][i]) {
                        rowStatus[i] = new StringBuffer("已").append(skillName).toString();
                    } else {
                        rowStatus[i] = new StringBuffer("未").append(skillName).toString();
                    }
                }
            } else if (tabBar.getSelectedIndex() == 3) {
                for (int i = 0; i < rowLabels.length; i++) {
                    rowLabels[i] = tab3Rows[i][0];
                    if (MeridianFlags.tab3Flags[currentIndex][i]) {
                        rowStatus[i] = new StringBuffer("已").append(skillName).toString();
                    } else {
                        rowStatus[i] = new StringBuffer("未").append(skillName).toString();
                    }
                }
            }

            listState = 1;
        } else if (listState == 1) {
            owner.render(graphics, xy, y);
            GfxUtil.drawOutlinedString(graphics, new StringBuffer("<").append(tabLabels[tabBar.getSelectedIndex()][0]).append(">").toString(), GameConfig.screenWidth >> 1, y + 20, 17, 16777215, 0);

            // Scrolling marquee of the tab description
            graphics.setClip(xy + 3, y + 20 + (GameConfig.font.getHeight() + 3), 170, GameConfig.font.getHeight() + 5);
            // The text starts at xy + 170 and moves left 2 px per frame, and it resets once its
            // right end passes xy. Example: with textWidth 100 it resets when scrollOffset reaches
            // -270, after 135 frames.
            GfxUtil.drawOutlinedString(graphics, tabLabels[tabBar.getSelectedIndex()][1], xy + 170 + scrollOffset, y + 20 + (GameConfig.font.getHeight() + 3) + 2, 20, 16777215, 0);
            scrollOffset = scrollOffset - 2;
            if (xy + 170 + scrollOffset <= xy - textWidth) {
                scrollOffset = 0;
            }
            graphics.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);

            maxHeight = GameConfig.screenHeight;
            if (maxHeight > 220) {
                maxHeight = 220;
            }
            // Visible rows equal the height capped at 220, minus the header, two description
            // lines, the soft-key bar and a margin, divided by the line height. Here "fh + 3 << 1"
            // means (fh + 3) * 2, because + binds tighter than <<. Example: height 220 and font
            // height 12 give (220 - 25 - 30 - 17 - 8) / 15 = 9.
            listHeight = ((maxHeight - 25 - (GameConfig.font.getHeight() + 3 << 1) - (GameConfig.font.getHeight() + 5)) - 8) / (GameConfig.font.getHeight() + 3);

            itemList.drawTwoColumnList(graphics, rowLabels, rowStatus, xy, y + 25 + (GameConfig.font.getHeight() + 3 << 1), 176, listHeight);
            Frames.drawRightLabel(graphics, "返回");
            Frames.drawLeftLabel(graphics, "查看");

            // Select keeps the columns and the list selection and moves to state 3, which reads
            // itemList's selected index.
            if (selectPressed) {
                scrollOffset = 0;
                selectPressed = false;
                state = 3;
            }

            // Back drops the columns and resets the list and marquee, so the next visit to state 2
            // rebuilds them from the current tab and character.
            if (backPressed) {
                listState = 0;
                if (rowLabels != null) {
                    for (int i = 0; i < rowLabels.length; i++) {
                        rowLabels[i] = null;
                    }
                    rowLabels = null;
                }
                if (rowStatus != null) {
                    for (int i = 0; i < rowStatus.length; i++) {
                        rowStatus[i] = null;
                    }
                    rowStatus = null;
                }
                scrollOffset = 0;
                itemList.reset();
                state = 0;
                backPressed = false;
            }
        }
    }

    /**
     * Per-frame entry point. It draws the phase held in state and applies the transitions
     * requested by the input flags. Without the meridian unlock it shows only a locked message and
     * a back label.
     */
    public final void paint(Graphics graphics, int xy, int y) {
        int listHeight;

        if (!owner.game.meridianUnlocked) {
            owner.render(graphics, xy, y);
            GfxUtil.drawOutlinedString(graphics, "<经脉系统未开启>", GameConfig.screenWidth >> 1, GameConfig.screenHeight >> 1, 17, 16777215, 0);
            Frames.drawRightLabel(graphics, "返回");
            return;
        }

        // Height of the detail and confirm window. On screens 320 or taller it is 200 minus the
        // font height and 5; otherwise it is the screen height minus 20, the font height and 5.
        // Example: height 240 with font 12 gives 203.
        listHeight = 0;
        if (GameConfig.screenHeight >= 320) {
            listHeight = 200 - GameConfig.font.getHeight() - 5;
        } else {
            listHeight = GameConfig.screenHeight - 20 - GameConfig.font.getHeight() - 5;
        }

        switch (state) {
            case 0:
                owner.render(graphics, xy, y);
                // currentIndex is refreshed before drawing, so a party change shows on the next
                // frame.
                if (currentSlot == 0) {
                    currentIndex = owner.game.followerGroup.leaderType;
                } else if (currentSlot == 1) {
                    currentIndex = owner.game.followerGroup.secondType;
                } else if (currentSlot == 2) {
                    currentIndex = owner.game.followerGroup.thirdType;
                }
                drawMainMenu(graphics, xy, y);
                break;
            case 1:
                drawActionMenu(graphics);
                break;
            case 2:
                drawSkillList(graphics, xy, y);
                break;
            case 3:
                // Build pass: title and text come from the selected row of the selected tab.
                // Nothing is drawn this frame, and keys are ignored until subState becomes 1.
                if (subState == 0) {
                    if (tabBar.getSelectedIndex() == 0) {
                        detailTitle = tab0Rows[itemList.getSelectedIndex()][0];
                        detailText = describeSkill(tab0Rows, itemList.getSelectedIndex());
                    } else if (tabBar.getSelectedIndex() == 1) {
                        detailTitle = tab1Rows[itemList.getSelectedIndex()][0];
                        detailText = describeSkill(tab1Rows, itemList.getSelectedIndex());
                    } else if (tabBar.getSelectedIndex() == 2) {
                        detailTitle = tab2Rows[itemList.getSelectedIndex()][0];
                        detailText = describeSkill(tab2Rows, itemList.getSelectedIndex());
                    } else if (tabBar.getSelectedIndex() == 3) {
                        detailTitle = tab3Rows[itemList.getSelectedIndex()][0];
                        detailText = describeSkill(tab3Rows, itemList.getSelectedIndex());
                    }
                    subState = 1;
                } else if (subState == 1) {
                    owner.render(graphics, xy, y);
                    detailView.paint(graphics, detailTitle, detailText, xy + 3, y + 18, 171, listHeight);
                    Frames.drawRightLabel(graphics, "返回");
                    // Back clears the strings and returns to the list with its selection kept.
                    if (backPressed) {
                        subState = 0;
                        detailTitle = null;
                        detailText = null;
                        detailView.reset();
                        state = 2;
                        backPressed = false;
                    }
                }
                break;
            case 4:
                // Build pass, as in state 3. The title is skillName plus actionVerb, and the text
                // describes the first locked slot of the selected tab for currentIndex.
                if (confirmState == 0) {
                    confirmTitle = new StringBuffer(String.valueOf(skillName)).append(actionVerb).toString();

                    if (tabBar.getSelectedIndex() == 0) {
                        confirmText = buildUpgradeText(currentIndex, tab0Rows, MeridianFlags.tab0Flags);
                    } else if (tabBar.getSelectedIndex() == 1) {
                        confirmText = buildUpgradeText(currentIndex, tab1Rows, MeridianFlags.tab1Flags);
                    } else if (tabBar.getSelectedIndex() == 2) {
                        confirmText = buildUpgradeText(currentIndex, tab2Rows, MeridianFlags.tab2Flags);
                    } else if (tabBar.getSelectedIndex() == 3) {
                        confirmText = buildUpgradeText(currentIndex, tab3Rows, MeridianFlags.tab3Flags);
                    }

                    confirmState = 1;
                } else if (confirmState == 1) {
                    owner.render(graphics, xy, y);
                    detailView.paint(graphics, confirmTitle, confirmText, xy + 3, y + 18, 171, listHeight);
                    Frames.drawLeftLabel(graphics, "打通");
                    Frames.drawRightLabel(graphics, "返回");

                    // Select charges the cost first. On success the slot is applied and
                    // backPressed is set, so the block below returns to state 0 in this frame. On
                    // failure selectPressed stays set, so each frame retries the charge and draws
                    // the shortage popup until drawWrappedText returns true. The popup then resets
                    // and screen 7 is opened.
                    if (selectPressed) {
                        if (tabBar.getSelectedIndex() == 0) {
                            if (!tryPayCost(currentIndex, tab0Rows, MeridianFlags.tab0Flags)) {
                                if (confirmDialog.drawWrappedText(new StringBuffer(String.valueOf(GameConfig.generalNames[currentIndex])).append(resourceName).append("不够！").toString(), graphics)) {
                                    confirmDialog.reset();
                                    selectPressed = false;
                                    owner.game.openScreen(7, owner.game.activeScreen, owner.game.activeScreen, false);
                                }
                            } else {
                                applyUpgrade(currentIndex, MeridianFlags.tab0Flags, tab0Rows);
                                selectPressed = false;
                                backPressed = true;
                            }
                        } else if (tabBar.getSelectedIndex() == 1) {
                            if (!tryPayCost(currentIndex, tab1Rows, MeridianFlags.tab1Flags)) {
                                if (confirmDialog.drawWrappedText(new StringBuffer(String.valueOf(GameConfig.generalNames[currentIndex])).append(resourceName).append("不够！").toString(), graphics)) {
                                    confirmDialog.reset();
                                    selectPressed = false;
                                    owner.game.openScreen(7, owner.game.activeScreen, owner.game.activeScreen, false);
                                }
                            } else {
                                applyUpgrade(currentIndex, MeridianFlags.tab1Flags, tab1Rows);
                                selectPressed = false;
                                backPressed = true;
                            }
                        } else if (tabBar.getSelectedIndex() == 2) {
                            if (!tryPayCost(currentIndex, tab2Rows, MeridianFlags.tab2Flags)) {
                                if (confirmDialog.drawWrappedText(new StringBuffer(String.valueOf(GameConfig.generalNames[currentIndex])).append(resourceName).append("不够！").toString(), graphics)) {
                                    confirmDialog.reset();
                                    selectPressed = false;
                                    owner.game.openScreen(7, owner.game.activeScreen, owner.game.activeScreen, false);
                                }
                            } else {
                                applyUpgrade(currentIndex, MeridianFlags.tab2Flags, tab2Rows);
                                selectPressed = false;
                                backPressed = true;
                            }
                        } else if (tabBar.getSelectedIndex() == 3) {
                            if (!tryPayCost(currentIndex, tab3Rows, MeridianFlags.tab3Flags)) {
                                if (confirmDialog.drawWrappedText(new StringBuffer(String.valueOf(GameConfig.generalNames[currentIndex])).append(resourceName).append("不够！").toString(), graphics)) {
                                    confirmDialog.reset();
                                    selectPressed = false;
                                    owner.game.openScreen(7, owner.game.activeScreen, owner.game.activeScreen, false);
                                }
                            } else {
                                applyUpgrade(currentIndex, MeridianFlags.tab3Flags, tab3Rows);
                                selectPressed = false;
                                backPressed = true;
                            }
                        }
                    }

                    // Closing clears the confirm strings and the detail view so the next upgrade
                    // rebuilds its text.
                    if (backPressed) {
                        confirmState = 0;
                        confirmTitle = null;
                        confirmText = null;
                        detailView.reset();
                        state = 0;
                        backPressed = false;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when characterIndex equals the selected tab and any of the ten flags of the
     * viewed character is false. The callers pass the selected tab index, so the first test holds
     * for them.
     */
    private boolean hasLockedSlot(int characterIndex, boolean[][] stateTable) {
        boolean found = false;

        if (tabBar.getSelectedIndex() == characterIndex) {
            for (int i = 0; i < 10; i++) {
                if (!stateTable[currentIndex][i]) {
                    found = true;
                }
            }
            return found;
        }

        return found;
    }

    /**
     * Callers pass the slot's unlock flag. True draws the left frame at x; false shifts the image
     * 4 px left so the clip shows the right frame.
     */
    private void drawCursor(Graphics graphics, int x, int y, boolean hasLockedSlot) {
        // The image holds two 4x4 frames side by side; pick one through the clip
        graphics.setClip(x, y, 4, 4);
        if (hasLockedSlot) {
            graphics.drawImage(cursorImage, x, y, 20);
        } else {
            graphics.drawImage(cursorImage, x - 4, y, 20);
        }
        graphics.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    /**
     * Joins the ten markers in order with lines and draws each marker over its line. A segment
     * gets one colour when both of its slots are unlocked and another colour otherwise. Line ends
     * are inset 1 px into the 4x4 markers, and positions are offsets added to xy and y.
     */
    private void drawSlotGrid(Graphics graphics, int xy, int y, int characterIndex, boolean[][] stateTable, int[][] 原始数据) {
        for (int i = 0; i < 10; i++) {
            // Slot 9 is the last one, so it has no segment to a next slot.
            if (i != 9) {
                if (stateTable[characterIndex][i] && stateTable[characterIndex][i + 1]) {
                    if (stateTable[characterIndex][i] && stateTable[characterIndex][i + 1]) {
                        graphics.setColor(10027008);
                    }
                } else {
                    graphics.setColor(6710886);
                }
                graphics.drawLine(xy + (原始数据[i][0] + 1), y + (原始数据[i][1] + 1), xy + (原始数据[i + 1][0] + 1), y + (原始数据[i + 1][1] + 1));
            }
            drawCursor(graphics, xy + 原始数据[i][0], y + 原始数据[i][1], stateTable[characterIndex][i]);
        }
    }

    /**
     * Keys either change the phase directly (state 0) or set the one-shot flags that paint
     * consumes. Without the unlock, only -7 has an effect, and it clears owner.active.
     */
    public final void handleKey(int keyCode) {
        if (!owner.game.meridianUnlocked) {
            if (keyCode == -7) {
                owner.active = false;
            }
            return;
        }

        // In state 0, -7 clears owner.active, -6, -5 and 103 open the action menu, -4/104 and
        // -3/102 step the party position with wrap-around, and 109 opens screen 7 in hard mode.
        // Every key is also passed to tabBar, which may change the tab.
        if (state == 0) {
            switch (keyCode) {
                case -7:
                    owner.active = false;
                    break;
                case -6:
                case -5:
                case 103:
                    state = 1;
                    break;
                case -4:
                case 104:
                    // Example with 3 members: position 2 steps to 3, which equals the count and
                    // wraps to 0. With 1 member the position stays at 0.
                    currentSlot++;
                    if (currentSlot == owner.game.followerGroup.countMembers()) {
                        currentSlot = 0;
                    }
                    break;
                case -3:
                case 102:
                    if (currentSlot == 0) {
                        // From position 0 it wraps to the last member, count - 1.
                        currentSlot = owner.game.followerGroup.countMembers() - 1;
                    } else {
                        currentSlot--;
                    }
                    break;
                case 109:
                    if (GameConfig.hardMode) {
                        owner.game.openScreen(7, owner.game.activeScreen, owner.game.activeScreen, false);
                    }
                    break;
                default:
                    break;
            }
            tabBar.handleKey(keyCode);
            return;
        }

        if (state == 1) {
            switch (keyCode) {
                case -7:
                    backPressed = true;
                    break;
                case -6:
                case -5:
                case 103:
                    selectPressed = true;
                    break;
                default:
                    break;
            }
            actionMenu.handleKey(keyCode);
            return;
        }

        if (state == 2) {
            // During the build pass, keys are dropped so no flag is set before the columns exist.
            if (listState == 0) {
                return;
            }
            switch (keyCode) {
                case -7:
                    backPressed = true;
                    break;
                case -6:
                case -5:
                case 103:
                    selectPressed = true;
                    break;
                default:
                    break;
            }
            itemList.handleKey(keyCode);
            return;
        }

        if (state == 3) {
            if (subState == 0) {
                return;
            }
            // In the detail view, -7, -5 and 103 all close it. Every key, -6 included, is also
            // passed to detailView.
            switch (keyCode) {
                case -7:
                case -5:
                case 103:
                    backPressed = true;
                    break;
                default:
                    break;
            }
            detailView.onKeyPressed(keyCode);
            return;
        }

        // Each flag is set only if it is not already pending. Keys go to both the text window and
        // the popup, so either can react while the shortage message is shown.
        if (state == 4) {
            if (confirmState != 0) {
                switch (keyCode) {
                    case -7:
                        if (!backPressed) {
                            backPressed = true;
                        }
                        break;
                    case -6:
                    case -5:
                    case 103:
                        if (!selectPressed) {
                            selectPressed = true;
                        }
                        break;
                    default:
                        break;
                }

                detailView.onKeyPressed(keyCode);
                confirmDialog.onKey(keyCode);
            }
        }
    }

    /**
     * Touch counterpart of handleKey: GfxUtil.hitButton areas take the place of key codes, with
     * the same transitions in each state. Each branch also forwards the point to the widget of its
     * phase.
     */
    public final void handlePointer(int currentX, int currentY) {
        if (!owner.game.meridianUnlocked) {
            if (GfxUtil.hitButton(currentX, currentY, 7, true)) {
                owner.active = false;
            }
            return;
        }

        if (state == 0) {
            // Areas 3 and 2 step the party position forward and back with the same wrap-around as
            // the keys. Area 7 clears owner.active, area 6 or 4 opens the action menu, and area 5
            // opens screen 7 in hard mode.
            if (GfxUtil.hitButton(currentX, currentY, 3, true)) {
                currentSlot++;
                if (currentSlot == owner.game.followerGroup.countMembers()) {
                    currentSlot = 0;
                }
            } else if (GfxUtil.hitButton(currentX, currentY, 2, true)) {
                if (currentSlot == 0) {
                    currentSlot = owner.game.followerGroup.countMembers() - 1;
                } else {
                    currentSlot--;
                }
            } else if (GfxUtil.hitButton(currentX, currentY, 7, true)) {
                owner.active = false;
            } else if (GfxUtil.hitButton(currentX, currentY, 6, true) || GfxUtil.hitButton(currentX, currentY, 4, true)) {
                state = 1;
            } else if (GfxUtil.hitButton(currentX, currentY, 5, true)) {
                if (GameConfig.hardMode) {
                    owner.game.openScreen(7, owner.game.activeScreen, owner.game.activeScreen, false);
                }
            }
            tabBar.handleKeyAction(currentX, currentY);
            return;
        }

        if (state == 1) {
            if (GfxUtil.hitButton(currentX, currentY, 4, true) || GfxUtil.hitButton(currentX, currentY, 6, true)) {
                selectPressed = true;
            } else if (GfxUtil.hitButton(currentX, currentY, 7, true)) {
                backPressed = true;
            }
            actionMenu.handleKeyAction(currentX, currentY);
            return;
        }

        if (state == 2) {
            if (listState == 0) {
                return;
            }
            if (GfxUtil.hitButton(currentX, currentY, 4, true) || GfxUtil.hitButton(currentX, currentY, -6, true)) {
                selectPressed = true;
            } else if (GfxUtil.hitButton(currentX, currentY, 7, true)) {
                backPressed = true;
            }
            itemList.handleKeyAction(currentX, currentY);
            return;
        }

        if (state == 3) {
            if (subState == 0) {
                return;
            }
            // Areas 4 and 7 both close the detail view.
            if (GfxUtil.hitButton(currentX, currentY, 4, true) || GfxUtil.hitButton(currentX, currentY, 7, true)) {
                backPressed = true;
            }
            detailView.onPointerPressed(currentX, currentY);
            return;
        }

        if (state == 4) {
            // Hits are ignored during the confirm build pass, as they are for keys.
            if (confirmState == 0) {
                return;
            }
            if (GfxUtil.hitButton(currentX, currentY, 4, true) || GfxUtil.hitButton(currentX, currentY, 6, true)) {
                if (!selectPressed) {
                    selectPressed = true;
                }
            } else if (GfxUtil.hitButton(currentX, currentY, 7, true) && !backPressed) {
                backPressed = true;
            }
            detailView.onPointerPressed(currentX, currentY);
            confirmDialog.onPointer(currentX, currentY);
        }
    }

    /**
     * Releases reach only detailView, and only after its text is built in states 3 and 4. Other
     * phases ignore them.
     */
    public final void handleKeyRelease(int keyCode) {
        if (!owner.game.meridianUnlocked) {
            return;
        }

        if (state == 3) {
            if (subState == 0) {
                return;
            }
            detailView.onKeyReleased(keyCode);
        } else if (state == 4) {
            if (confirmState == 0) {
                return;
            }
            detailView.onKeyReleased(keyCode);
        }
    }

    /**
     * Same gating as handleKeyRelease. Only the x coordinate is passed on.
     */
    public final void handlePointerRelease(int currentX, int currentY) {
        if (!owner.game.meridianUnlocked) {
            return;
        }

        if (state == 3) {
            if (subState == 0) {
                return;
            }
            detailView.onPointerReleased(currentX);
        } else if (state == 4) {
            if (confirmState == 0) {
                return;
            }
            detailView.onPointerReleased(currentX);
        }
    }
}
