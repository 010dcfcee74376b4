/*
 * A crafting screen driven by a small state machine: the list of recipes, a menu of actions on one
 * recipe, a detail view, a confirm page, and three result messages. The key and pointer handlers
 * only set the okPressed and backPressed flags. paint reads those flags on the next frame and is
 * the only place that changes state. Each recipe is a row of WaveTable.table laid out as result
 * item id, price, then pairs of ingredient item id and required count. The inventory is two
 * parallel vectors in AcupointState.tertiaryItems holding ids and counts as strings. setRecipes
 * must run before the first paint.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CraftPanel {

    /**
     * State codes tested by paint, keyPressed and pointerPressed; only paint assigns state.
     */
    private static final int STATE_MAIN = 0;
    private static final int STATE_ACTION_MENU = 1;
    private static final int STATE_DETAIL = 2;
    private static final int STATE_CONFIRM = 3;
    private static final int STATE_SUCCESS = 4;
    private static final int STATE_FAIL_MONEY = 5;
    private static final int STATE_FAIL_MATERIAL = 6;

    public GameScreen gameScreen;
    private ScrollableList mainMenu;
    private ScrollableList choiceMenu;
    private ScrollText infoPanel;
    private TextWindow detailView;
    private Popup messageBox;

    /**
     * Label order matches the cases in paint's STATE_ACTION_MENU switch: index 0 composes, 1 shows
     * details, 2 goes back.
     */
    private String[] actionLabels = { "合成", "查看", "返回" };
    /**
     * Display names parallel to recipeIds, taken from field 1 of each recipe's result item.
     */
    private String[] ingredientNames;
    private String resultText;

    /**
     * Pixel y at which the recipe list starts, and how many list rows fit; both are computed once
     * in the constructor.
     */
    private int listTop;
    private int rowsPerPage;
    private int state;

    public String title;
    public int[] recipeIds;

    /**
     * Pending input flags, set by the input handlers and cleared when paint consumes them, so a
     * press takes effect on the next frame.
     */
    private boolean okPressed;
    private boolean backPressed;

    /**
     * hintImage is blinked in hard mode using blinkTick as a per-paint counter.
     */
    public Image hintImage;
    public int blinkTick;

    public CraftPanel(GameScreen screen) {
        gameScreen = screen;
        messageBox = new Popup();
        mainMenu = new ScrollableList(Frames._DefineConst);
        choiceMenu = new ScrollableList(Frames._DefineConst);
        infoPanel = new ScrollText(0xFFF2C5);
        infoPanel.auto_scroll = true;
        detailView = new TextWindow(0);

        // The offsets step past the title (4 + font height + 3), the three one-pixel separator
        // lines (2 + 3) and the money line (font height + 3); with baseY 0 and a 12-pixel font
        // this gives 39.
        listTop = GameConfig.baseY + 4 + GameConfig.font.getHeight() + 3 + 2 + 3 + GameConfig.font.getHeight() + 3;
        // The screenHeight terms cancel, leaving (comboCount - listTop - 10) / row height; with
        // comboCount 200, listTop 39 and row height 15 that is 151 / 15 = 10 rows after integer
        // division.
        rowsPerPage = (GameConfig.screenHeight - listTop - (GameConfig.screenHeight - GameConfig.comboCount) - 10)
                / (GameConfig.font.getHeight() + 3);

        hintImage = GfxUtil.loadImage("/ui/sms1");
    }

    /**
     * Copies list into a new array and then builds one name per recipe; every id must be a valid
     * row of WaveTable.table whose field 0 is a valid ItemTable index.
     */
    public final void setRecipes(String title, int[] list) {
        this.title = title;
        recipeIds = new int[list.length];
        int i = 0;
        while (i < list.length) {
            this.recipeIds[i] = list[i];
            i++;
        }
        ingredientNames = new String[this.recipeIds.length];
        i = 0;
        while (i < this.recipeIds.length) {
            this.ingredientNames[i] = ItemTable.items[WaveTable.table[this.recipeIds[i]][0]][1];
            i++;
        }
    }

    /**
     * Draws the list page and, after drawing, consumes one flag: OK opens the action menu, while
     * Back only sets gameScreen.switchPending and leaves state unchanged.
     */
    private void drawMain(Graphics g) {
        Frames.drawBorder(g, GameConfig.tickCount, GameConfig.baseY, GameConfig.playerScore, GameConfig.enemyCount, true);
        GfxUtil.drawOutlinedString(g, this.title, GameConfig.screenWidth >> 1, GameConfig.baseY + 4, 17, 0xFFFFFF, 0);
        g.setColor(Frames._DefineConst[2]);
        g.fillRect(GameConfig.tickCount + 3, GameConfig.baseY + 4 + GameConfig.font.getHeight() + 3,
                GameConfig.playerScore - 6, 1);
        g.setColor(Frames._DefineConst[3]);
        g.fillRect(GameConfig.tickCount + 3, GameConfig.baseY + 4 + GameConfig.font.getHeight() + 3 + 1,
                GameConfig.playerScore - 6, 1);
        g.setColor(Frames._DefineConst[4]);
        g.fillRect(GameConfig.tickCount + 3, GameConfig.baseY + 4 + GameConfig.font.getHeight() + 3 + 2,
                GameConfig.playerScore - 6, 1);
        GfxUtil.drawOutlinedString(g, "拥有银两："+Wallet.money, GameConfig.tickCount + 4, GameConfig.baseY + 4 + GameConfig.font.getHeight() + 3 + 2 + 3,
                20, 0xFFFFFF, 0);
        // The scrolling panel shows field 2 of the selected recipe's result item, so it follows
        // the list selection every frame.
        mainMenu.drawCenteredTextList(g, ingredientNames, GameConfig.tickCount, listTop, GameConfig.playerScore, rowsPerPage);
        infoPanel.paint(g,
                ItemTable.items[WaveTable.table[recipeIds[mainMenu.getSelectedIndex()]][0]][2],
                GameConfig.itemCount, GameConfig.comboCount, GameConfig.waveIndex, GameConfig.bonusPoints);

        Frames.drawRightLabel(g, "返回");
        Frames.drawLeftLabel(g, "详细");

        // The counter goes 1..31 and then wraps to 0, so the hint shows for 14 of every 31 frames.
        if (GameConfig.hardMode) {
            blinkTick++;
            if (blinkTick < 15) {
                // The clip limits the image to a 15-pixel band; the full-screen clip is restored
                // afterwards so later drawing is not cut off.
                g.setClip(0, GameConfig.baseY + GameConfig.enemyCount - 20, GameConfig.screenWidth, 15);
                g.drawImage(hintImage, GameConfig.screenWidth >> 1, GameConfig.baseY + GameConfig.enemyCount - 20, 17);
                g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
            } else if (blinkTick > 30) {
                blinkTick = 0;
            }
        }
        if (okPressed) {
            okPressed = false;
            state = STATE_ACTION_MENU;
        } else if (backPressed) {
            backPressed = false;
            gameScreen.switchPending = true;
        }
    }

    /**
     * Builds the confirm text from the selected row; even indexes from 2 are ingredient ids and
     * odd indexes are counts. The row [50, 300, 7, 2] gives
     * "合成<name50>需要：/-->name7x2；/-->300银两。/-->是否合成？".
     */
    private String buildRequirementText() {
        StringBuffer sb = new StringBuffer();
        sb.append("合成<" + ItemTable.items[WaveTable.table[recipeIds[mainMenu.getSelectedIndex()]][0]][1] + ">需要：/");
        int i = 2;
        while (i < WaveTable.table[recipeIds[mainMenu.getSelectedIndex()]].length) {
            if (i % 2 == 0) {
                sb.append("-->" + ItemTable.items[WaveTable.table[recipeIds[mainMenu.getSelectedIndex()]][i]][1]);
            } else {
                sb.append("x" + WaveTable.table[recipeIds[mainMenu.getSelectedIndex()]][i] + "；/");
            }
            i++;
        }
        sb.append("-->" + WaveTable.table[recipeIds[mainMenu.getSelectedIndex()]][1] + "银两。/-->是否合成？");
        return sb.toString();
    }

    /**
     * Returns 0 on success, 1 when money is short and 2 when materials are short; money is checked
     * first, so a failure changes nothing.
     */
    private int tryCompose() {
        if (Wallet.money < WaveTable.table[recipeIds[mainMenu.getSelectedIndex()]][1]) {
            return 1;
        }
        // For each inventory slot, every ingredient id equal to that slot's id adds one match, and
        // the slot's count must be at least the required count.
        int matchedCount = 0;
        boolean canCraft = true;
        int si = 0;
        while (si < AcupointState.tertiaryItems[0].size()) {
            for (int i = 2; i < WaveTable.table[recipeIds[mainMenu.getSelectedIndex()]].length; i++) {
                if (i % 2 == 0 && AcupointState.tertiaryItems[0].elementAt(si).toString()
                        .equals("" + WaveTable.table[recipeIds[mainMenu.getSelectedIndex()]][i] + "")) {
                    matchedCount++;
                    int have = Integer.parseInt(AcupointState.tertiaryItems[1].elementAt(si).toString());
                    if (have < WaveTable.table[recipeIds[mainMenu.getSelectedIndex()]][i + 1]) {
                        canCraft = false;
                    }
                }
            }
            si++;
        }
        // With fewer matches than ingredient pairs, some ingredient is absent; a row of length 6
        // needs 2 matches.
        if (matchedCount < (WaveTable.table[recipeIds[mainMenu.getSelectedIndex()]].length - 2) >> 1) {
            canCraft = false;
        }
        // An empty inventory fails even for a row with no ingredients, whose required match count
        // is 0.
        if (AcupointState.tertiaryItems[0].size() == 0) {
            canCraft = false;
        }
        // Money is taken first. Each matched quantity and its table index are then collected in
        // two vectors, so that removals only start after the scan of tertiaryItems ends.
        if (canCraft) {
            Wallet.money -= WaveTable.table[recipeIds[mainMenu.getSelectedIndex()]][1];
            Vector qtyList = new Vector();
            Vector idxList = new Vector();
            si = 0;
            while (si < AcupointState.tertiaryItems[0].size()) {
                for (int i = 2; i < WaveTable.table[recipeIds[mainMenu.getSelectedIndex()]].length; i++) {
                    if (i % 2 == 0 && AcupointState.tertiaryItems[0].elementAt(si).toString()
                            .equals("" + WaveTable.table[recipeIds[mainMenu.getSelectedIndex()]][i] + "")) {
                        int qty = WaveTable.table[recipeIds[mainMenu.getSelectedIndex()]][i + 1];
                        qtyList.addElement("" + qty + "");
                        idxList.addElement("" + i + "");
                    }
                }
                si++;
            }
            int ri = 0;
            while (ri < qtyList.size()) {
                // removeEntry is called once per unit, so an ingredient needing 3 is removed three
                // times.
                for (int k = 0; k < Integer.parseInt(qtyList.elementAt(ri).toString()); k++) {
                    AcupointState.removeEntry(AcupointState.tertiaryItems,
                            "" + WaveTable.table[recipeIds[mainMenu.getSelectedIndex()]][Integer.parseInt(idxList.elementAt(ri).toString())] + "", false);
                }
                ri++;
            }
            // Adds a single unit of the result item, by its id as a string.
            AcupointState.addItem("" + WaveTable.table[recipeIds[mainMenu.getSelectedIndex()]][0] + "");
            return 0;
        }
        return 2;
    }

    /**
     * Runs once per frame. In a state whose flags it handles, a consumed flag changes or keeps the
     * state and skips drawing for that frame.
     */
    public final void paint(Graphics g) {
        switch (state) {
            case STATE_MAIN: {
                drawMain(g);
                break;
            }
            case STATE_ACTION_MENU: {
                if (okPressed) {
                    okPressed = false;
                    switch (choiceMenu.getSelectedIndex()) {
                        // The text is built once on entering confirm rather than every frame.
                        case 0: {
                            state = STATE_CONFIRM;
                            resultText = null;
                            resultText = buildRequirementText();
                            break;
                        }
                        case 1: {
                            state = STATE_DETAIL;
                            break;
                        }
                        // Back is routed through the flag, so the next frame takes the back branch
                        // below, which resets the menu and returns to the list.
                        case 2: {
                            backPressed = true;
                            break;
                        }
                    }
                    choiceMenu.reset();
                    break;
                }
                if (backPressed) {
                    backPressed = false;
                    choiceMenu.reset();
                    state = STATE_MAIN;
                    break;
                }
                choiceMenu.drawMenu(g, actionLabels);
                break;
            }
            case STATE_DETAIL: {
                if (backPressed) {
                    backPressed = false;
                    detailView.reset();
                    state = STATE_MAIN;
                    break;
                }
                Frames.drawBorder(g, GameConfig.tickCount, GameConfig.baseY, GameConfig.playerScore, GameConfig.enemyCount, true);
                detailView.paint(g,
                        ItemTable.items[WaveTable.table[this.recipeIds[this.mainMenu.getSelectedIndex()]][0]][1],
                        ItemTable.items[WaveTable.table[this.recipeIds[this.mainMenu.getSelectedIndex()]][0]][2],
                        GameConfig.damageTotal, GameConfig.healTotal, GameConfig.rewardGold, GameConfig.costGold);
                Frames.drawRightLabel(g, "返回");
                break;
            }
            case STATE_CONFIRM: {
                if (backPressed) {
                    backPressed = false;
                    detailView.reset();
                    state = STATE_MAIN;
                    break;
                }
                // Consumes OK by running tryCompose once; the result code selects the message
                // state.
                if (okPressed) {
                    okPressed = false;
                    int result = tryCompose();
                    if (result == 0) {
                        state = STATE_SUCCESS;
                        detailView.reset();
                    } else if (result == 1) {
                        state = STATE_FAIL_MONEY;
                    } else if (result == 2) {
                        state = STATE_FAIL_MATERIAL;
                    }
                    break;
                }
                Frames.drawBorder(g, GameConfig.tickCount, GameConfig.baseY, GameConfig.playerScore, GameConfig.enemyCount, true);
                detailView.paint(g, "合成装备", resultText,
                        GameConfig.damageTotal, GameConfig.healTotal, GameConfig.rewardGold, GameConfig.costGold);
                Frames.drawLeftLabel(g, "合成");
                Frames.drawRightLabel(g, "返回");
                break;
            }
            case STATE_SUCCESS: {
                if (messageBox.drawWrappedText("(∩_∩)合成成功！", g)) {
                    messageBox.reset();
                    state = STATE_MAIN;
                }
                break;
            }
            // When the message reports it is finished, control returns to confirm and gameScreen
            // opens screen 2. The material failure below opens screen 12 instead, the same screen
            // as key 109 on the list page.
            case STATE_FAIL_MONEY: {
                if (messageBox.drawWrappedText("╮(╯_╰)╭老大，您的钱貌似不够耶！", g)) {
                    messageBox.reset();
                    state = STATE_CONFIRM;
                    gameScreen.openScreen(2, 8, 8, false);
                }
                break;
            }
            case STATE_FAIL_MATERIAL: {
                if (messageBox.drawWrappedText("╮(╯_╰)╭老大，您的材料貌似不够耶！", g)) {
                    messageBox.reset();
                    state = STATE_CONFIRM;
                    gameScreen.openScreen(12, 8, 8, false);
                }
                break;
            }
        }
    }

    /**
     * Translates keys into flags for the current state: -7 is Back and -6, -5 and 103 are OK. In
     * the detail view, -5 and 103 also mean Back. After the flag, each key is still passed to the
     * active widget.
     */
    public final void keyPressed(int keyCode) {
        if (state == STATE_MAIN) {
            switch (keyCode) {
                case -7: {
                    backPressed = true;
                    break;
                }
                case -6:
                case -5:
                case 103: {
                    okPressed = true;
                    break;
                }
                // These codes only restart the description scroll; the list still receives them
                // through handleKey below.
                case -2:
                case -1:
                case 98:
                case 116: {
                    infoPanel.reset();
                    break;
                }
                case 109: {
                    gameScreen.openScreen(12, 8, 8, false);
                    break;
                }
            }
            mainMenu.handleKey(keyCode);
        } else if (state == STATE_ACTION_MENU) {
            switch (keyCode) {
                case -7: {
                    backPressed = true;
                    break;
                }
                case -6:
                case -5:
                case 103: {
                    okPressed = true;
                    break;
                }
            }
            choiceMenu.handleKey(keyCode);
        } else if (state == STATE_DETAIL) {
            switch (keyCode) {
                case -7:
                case -5:
                case 103: {
                    backPressed = true;
                    break;
                }
            }
            detailView.onKeyPressed(keyCode);
        } else if (state == STATE_CONFIRM) {
            switch (keyCode) {
                case -7: {
                    backPressed = true;
                    break;
                }
                case -6:
                case -5:
                case 103: {
                    okPressed = true;
                    break;
                }
            }
            detailView.onKeyPressed(keyCode);
        } else if (state == STATE_SUCCESS || state == STATE_FAIL_MONEY || state == STATE_FAIL_MATERIAL) {
            messageBox.onKey(keyCode);
        }
    }

    /**
     * Pointer equivalent of keyPressed: hitButton regions 7 set Back, 4 and 6 set OK, 0 and 1
     * reset the scroll, and 5 opens screen 12.
     */
    public final void pointerPressed(int x, int y) {
        if (state == STATE_MAIN) {
            if (GfxUtil.hitButton(x, y, 0, true) || GfxUtil.hitButton(x, y, 1, true)) {
                infoPanel.reset();
            } else if (GfxUtil.hitButton(x, y, 7, true)) {
                backPressed = true;
            } else if (GfxUtil.hitButton(x, y, 4, true) || GfxUtil.hitButton(x, y, 6, true)) {
                okPressed = true;
            } else if (GfxUtil.hitButton(x, y, 5, true)) {
                gameScreen.openScreen(12, 8, 8, false);
            }
            mainMenu.handleKeyAction(x, y);
        } else if (state == STATE_ACTION_MENU) {
            if (GfxUtil.hitButton(x, y, 7, true)) {
                backPressed = true;
            } else if (GfxUtil.hitButton(x, y, 6, true) || GfxUtil.hitButton(x, y, 4, true)) {
                okPressed = true;
            }
            choiceMenu.handleKeyAction(x, y);
        } else if (state == STATE_DETAIL) {
            if (GfxUtil.hitButton(x, y, 4, true) || GfxUtil.hitButton(x, y, 7, true)) {
                backPressed = true;
            }
            detailView.onPointerPressed(x, y);
        } else if (state == STATE_CONFIRM) {
            if (GfxUtil.hitButton(x, y, 7, true)) {
                backPressed = true;
            } else if (GfxUtil.hitButton(x, y, 6, true) || GfxUtil.hitButton(x, y, 4, true)) {
                okPressed = true;
            }
            detailView.onPointerPressed(x, y);
        } else if (state == STATE_SUCCESS || state == STATE_FAIL_MONEY || state == STATE_FAIL_MATERIAL) {
            messageBox.onPointer(x, y);
        }
    }

    /**
     * Repeated keys reach detailView only while it is shown, in detail or confirm state.
     */
    public final void keyRepeated(int keyCode) {
        if (state == STATE_DETAIL || state == STATE_CONFIRM) {
            detailView.onKeyReleased(keyCode);
        }
    }

    /**
     * Only the x coordinate of a drag is passed on.
     */
    public final void pointerDragged(int x, int y) {
        if (state == STATE_DETAIL || state == STATE_CONFIRM) {
            detailView.onPointerReleased(x);
        }
    }

    /**
     * Drops every reference; the panel cannot be painted afterwards, because paint dereferences
     * these fields.
     */
    public final void release() {
        if (gameScreen != null) {
            gameScreen = null;
        }
        if (mainMenu != null) {
            mainMenu = null;
        }
        if (choiceMenu != null) {
            choiceMenu = null;
        }
        if (infoPanel != null) {
            infoPanel = null;
        }
        if (detailView != null) {
            detailView = null;
        }
        if (messageBox != null) {
            messageBox = null;
        }
        if (actionLabels != null) {
            for (int i = 0; i < actionLabels.length; i++) {
                actionLabels[i] = null;
            }
            actionLabels = null;
        }
        if (ingredientNames != null) {
            for (int i = 0; i < ingredientNames.length; i++) {
                ingredientNames[i] = null;
            }
            ingredientNames = null;
        }
        if (resultText != null) {
            resultText = null;
        }
        if (title != null) {
            title = null;
        }
        if (recipeIds != null) {
            recipeIds = null;
        }
        if (hintImage != null) {
            hintImage = null;
        }
    }
}
