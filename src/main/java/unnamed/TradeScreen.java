/*
 * Runs the sell-items screen as a state machine driven by render, which paints the current state
 * and acts on flags set by the input handlers. keyPressed and pointerPressed only set
 * actionPressed or cancelPressed, and the next render call consumes them. The rows come from
 * AcupointState's two item lists as three parallel vectors of id, count and price. refreshStock
 * writes them back when the player leaves the list. Selling credits Wallet.money one unit at a
 * time.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class TradeScreen {
    public GameScreen game;
    private ScrollableList listView;
    private ScrollableList actionMenu;
    private ScrollText infoPanel;
    private QuantityDialog quantityPicker;
    private TextWindow detailPanel;
    private Popup messageBox;
    /**
     * State 0 is the item list, 1 an action menu, 2 item details, 3 the quantity picker and 4 the
     * success message. Only render changes it.
     */
    private int state;
    /**
     * Set by input handlers and cleared by render, so each press is acted on at most once.
     */
    private boolean actionPressed;
    private boolean cancelPressed;
    /**
     * y of the first list row, below the title, the three separator lines and the money line.
     */
    private int listTop;
    private int rowCount;
    /**
     * Menu positions are read by index in render: 0 opens the quantity picker, 1 the details view,
     * 2 goes back.
     */
    public String[] actions = {"\u51fa\u552e", "\u67e5\u770b", "\u8fd4\u56de"};
    /**
     * Parallel vectors that share a row index: [0] holds the item id as text, [1] the count held,
     * [2] the unit sell price.
     */
    public Vector[] columns;
    /**
     * Copied from the selected row when the player picks an action, for the picker and details
     * views.
     */
    public String itemName;
    public String itemDesc;
    public int sellPrice;
    public int count;

    public TradeScreen(GameScreen screen) {
        game = screen;
        listView = new ScrollableList(Frames._DefineConst);
        actionMenu = new ScrollableList(Frames._DefineConst);
        infoPanel = new ScrollText(16773829);
        infoPanel.auto_scroll = true;
        quantityPicker = new QuantityDialog();
        detailPanel = new TextWindow(0);
        messageBox = new Popup();
        // Matches the layout in drawSellPage. The money line is drawn at baseY + 4 + fh + 3 + 2 +
        // 3, and the list starts one row of fh + 3 below it. For baseY 0 and font height 12 the
        // money line sits at 24 and listTop is 39.
        listTop = GameConfig.baseY + 4 + GameConfig.font.getHeight() + 3 + 2 + 3 +
                GameConfig.font.getHeight() + 3;
        // Works out to (comboCount - listTop - 10) / (fh + 3). For example, comboCount 200,
        // listTop 39 and fh 12 give 151 / 15 = 10 rows.
        rowCount = (GameConfig.screenHeight - listTop - (GameConfig.screenHeight -
                GameConfig.comboCount) - 10) / (GameConfig.font.getHeight() + 3);
        columns = new Vector[3];
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new Vector();
        }
        // Primary items are added first and secondary items after them. refreshStock later splits
        // rows back by checking ids against primaryItems.
        for (int i = 0; i < AcupointState.primaryItems[0].size(); i++) {
            columns[0].addElement(AcupointState.primaryItems[0].elementAt(i).toString());
            columns[1].addElement(AcupointState.primaryItems[1].elementAt(i).toString());
            // The sell price is getLevel(id) shifted right by one, which halves it; a level of 25
            // gives a price of 12.
            columns[2].addElement(new StringBuffer(String.valueOf(AcupointState.getLevel
                    (Integer.parseInt(AcupointState.primaryItems[0].elementAt(i).toString())) >> 1))
                    .toString());
        }
        for (int i = 0; i < AcupointState.secondaryItems[0].size(); i++) {
            columns[0].addElement(AcupointState.secondaryItems[0].elementAt(i).toString());
            columns[1].addElement(AcupointState.secondaryItems[1].elementAt(i).toString());
            columns[2].addElement(new StringBuffer(String.valueOf(AcupointState.getLevel
                    (Integer.parseInt(AcupointState.secondaryItems[0].elementAt(i).toString())) >>
                    1)).toString());
        }
    }

    /**
     * Rebuilds both AcupointState lists from the remaining rows in list order. Rows whose id is in
     * primaryItems go there, and all others go to secondaryItems. Sold-out rows were already
     * removed from columns, so they drop out of both lists.
     */
    private void refreshStock() {
        Vector[] matched = new Vector[2];
        Vector[] unmatched = new Vector[2];
        matched[0] = new Vector();
        matched[1] = new Vector();
        unmatched[0] = new Vector();
        unmatched[1] = new Vector();
        for (int i = 0; i < columns[0].size(); i++) {
            int found = 0;
            for (int j = 0; j < AcupointState.primaryItems[0].size(); j++) {
                if (columns[0].elementAt(i).toString().equals(AcupointState.primaryItems[0]
                        .elementAt(j).toString())) {
                    found = 1;
                    // Setting j to the size ends the search at the first match.
                    j = AcupointState.primaryItems[0].size();
                }
            }
            if (found != 0) {
                matched[0].addElement(columns[0].elementAt(i).toString());
                matched[1].addElement(columns[1].elementAt(i).toString());
            } else {
                unmatched[0].addElement(columns[0].elementAt(i).toString());
                unmatched[1].addElement(columns[1].elementAt(i).toString());
            }
        }
        // The lists are cleared only after the split, because the matching above reads
        // primaryItems.
        AcupointState.primaryItems[0].removeAllElements();
        AcupointState.primaryItems[1].removeAllElements();
        AcupointState.secondaryItems[0].removeAllElements();
        AcupointState.secondaryItems[1].removeAllElements();
        for (int i = 0; i < matched[0].size(); i++) {
            AcupointState.primaryItems[0].addElement(matched[0].elementAt(i).toString());
            AcupointState.primaryItems[1].addElement(matched[1].elementAt(i).toString());
        }
        for (int i = 0; i < unmatched[0].size(); i++) {
            AcupointState.secondaryItems[0].addElement(unmatched[0].elementAt(i).toString());
            AcupointState.secondaryItems[1].addElement(unmatched[1].elementAt(i).toString());
        }
    }

    private void drawSellPage(Graphics graphics) {
        Frames.drawBorder(graphics, GameConfig.tickCount, GameConfig.baseY, GameConfig.playerScore,
                GameConfig.enemyCount, true);
        GfxUtil.drawOutlinedString(graphics, "<\u51fa\u552e\u7269\u54c1>", GameConfig.screenWidth >> 1,
                GameConfig.baseY + 4, 17, 16777215, 0);
        // Three 1-pixel rule lines in palette colors 2, 3 and 4 separate the title from the list.
        graphics.setColor(Frames._DefineConst[2]);
        graphics.fillRect(GameConfig.tickCount + 3, GameConfig.baseY + 4 + GameConfig.font.getHeight() +
                3, GameConfig.playerScore - 6, 1);
        graphics.setColor(Frames._DefineConst[3]);
        graphics.fillRect(GameConfig.tickCount + 3, GameConfig.baseY + 4 + GameConfig.font.getHeight() +
                3 + 1, GameConfig.playerScore - 6, 1);
        graphics.setColor(Frames._DefineConst[4]);
        graphics.fillRect(GameConfig.tickCount + 3, GameConfig.baseY + 4 + GameConfig.font.getHeight() +
                3 + 2, GameConfig.playerScore - 6, 1);
        // With no rows only the message and the back label are drawn. Returning here keeps the
        // code below from reading the selected row of empty vectors.
        if (columns[0].size() == 0) {
            GfxUtil.drawOutlinedString(graphics, "<\u6ca1\u6709\u53ef\u51fa\u552e\u7684\u7269\u54c1>", GameConfig.screenWidth >> 1,
                    GameConfig.screenHeight >> 1, 17, 16777215, 0);
            Frames.drawRightLabel(graphics, "\u8fd4\u56de");
            return;
        }
        GfxUtil.drawOutlinedString(graphics, new StringBuffer("\u62e5\u6709\u94f6\u4e24\uff1a").append(Wallet.money).toString(),
                GameConfig.tickCount + 4, GameConfig.baseY + 4 + GameConfig.font.getHeight() + 3 + 2 + 3, 20, 16777215, 0);
        listView.drawVectorList(graphics, columns[0], columns[2], columns[1], GameConfig.tickCount, listTop, GameConfig.playerScore, rowCount);
        // The info panel shows column 2 of the ItemTable row for the selected id.
        infoPanel.paint(graphics, ItemTable.items[Integer.parseInt(columns[0].elementAt(listView.getSelectedIndex()).toString())][2], GameConfig.itemCount, GameConfig.comboCount, GameConfig.waveIndex, GameConfig.bonusPoints);
        Frames.drawRightLabel(graphics, "\u8fd4\u56de");
        Frames.drawLeftLabel(graphics, "\u51fa\u552e");
        // Confirming in the list goes straight to the quantity picker, state 3, and copies the
        // name from ItemTable column 1 along with the row's price and count.
        if (actionPressed) {
            actionPressed = false;
            state = 3;
            itemName = null;
            itemName = ItemTable.items[Integer.parseInt(columns[0].elementAt(listView.getSelectedIndex()).toString())][1];
            sellPrice = Integer.parseInt(columns[2].elementAt(listView.getSelectedIndex()).toString());
            count = Integer.parseInt(columns[1].elementAt(listView.getSelectedIndex()).toString());
        }
    }

    public final void render(Graphics graphics) {
        switch (state) {
            case 0:
                drawSellPage(graphics);
                // Leaving the list writes the stock back first, then sets switchPending on the
                // game screen. state stays 0.
                if (cancelPressed) {
                    cancelPressed = false;
                    refreshStock();
                    game.switchPending = true;
                    return;
                }
                break;
            case 1:
                actionMenu.drawMenu(graphics, actions);
                if (cancelPressed) {
                    actionMenu.reset();
                    cancelPressed = false;
                    state = 0;
                    return;
                }
                if (actionPressed) {
                    actionPressed = false;
                    // Option 0 fills the same fields that confirming from the list does, then
                    // opens the picker.
                    if (actionMenu.getSelectedIndex() == 0) {
                        state = 3;
                        itemName = null;
                        itemName = ItemTable.items[Integer.parseInt(columns[0].elementAt(listView.getSelectedIndex()).toString())][1];
                        sellPrice = Integer.parseInt(columns[2].elementAt(listView.getSelectedIndex()).toString());
                        count = Integer.parseInt(columns[1].elementAt(listView.getSelectedIndex()).toString());
                        return;
                    }
                    if (actionMenu.getSelectedIndex() == 1) {
                        // Option 1 loads the name and description from ItemTable columns 1 and 2
                        // for the details view.
                        state = 2;
                        itemName = null;
                        itemDesc = null;
                        itemName = ItemTable.items[Integer.parseInt(columns[0].elementAt(listView.getSelectedIndex()).toString())][1];
                        itemDesc = ItemTable.items[Integer.parseInt(columns[0].elementAt(listView.getSelectedIndex()).toString())][2];
                        return;
                    }
                    if (actionMenu.getSelectedIndex() == 2) {
                        // Option 2 goes through the cancel path, so the check above resets the
                        // menu and returns to the list on the next frame.
                        cancelPressed = true;
                        return;
                    }
                }
                break;
            case 2:
                Frames.drawBorder(graphics, GameConfig.tickCount, GameConfig.baseY, GameConfig.playerScore, GameConfig.enemyCount, true);
                detailPanel.paint(graphics, itemName, itemDesc, GameConfig.damageTotal, GameConfig.healTotal, GameConfig.rewardGold, GameConfig.costGold);
                Frames.drawRightLabel(graphics, "\u8fd4\u56de");
                if (cancelPressed) {
                    // Both the details panel and the menu are reset, so either view opens fresh
                    // next time.
                    detailPanel.reset();
                    actionMenu.reset();
                    cancelPressed = false;
                    state = 0;
                    return;
                }
                break;
            case 3:
                // The picker receives the name, unit price and held count. Its count field holds
                // the quantity the player chose.
                quantityPicker.render(graphics, itemName, sellPrice, count);
                if (cancelPressed) {
                    quantityPicker.reset();
                    cancelPressed = false;
                    state = 0;
                    return;
                }
                if (actionPressed) {
                    actionPressed = false;
                    // Sells one unit per pass and re-reads the row's count each time. The last
                    // unit removes the row from all three vectors; otherwise the count drops by
                    // one. For example, holding 3 and selling 2 adds 2 * price and leaves 1.
                    for (int i = 0; i < quantityPicker.count; i++) {
                        int remaining;
                        if ((remaining = Integer.parseInt(columns[1].elementAt(listView.getSelectedIndex()).toString()) - 1) <= 0) {
                            Wallet.money += Integer.parseInt(columns[2].elementAt(listView.getSelectedIndex()).toString());
                            columns[0].removeElementAt(listView.getSelectedIndex());
                            columns[1].removeElementAt(listView.getSelectedIndex());
                            columns[2].removeElementAt(listView.getSelectedIndex());
                        } else {
                            Wallet.money += Integer.parseInt(columns[2].elementAt(listView.getSelectedIndex()).toString());
                            columns[1].setElementAt(new StringBuffer(String.valueOf(remaining)).toString(), listView.getSelectedIndex());
                        }
                    }
                    quantityPicker.reset();
                    // The quantity is applied before the success message is shown, so backing out
                    // of state 4 does not undo the sale.
                    state = 4;
                    return;
                }
                break;
            case 4:
                // drawWrappedText returns true once the message times out or is dismissed. The box
                // is then reset for the next sale.
                if (messageBox.drawWrappedText("\u0028\u2229_\u2229\u0029\u51fa\u552e\u6210\u529f\uff01", graphics)) {
                    messageBox.reset();
                    state = 0;
                }
                break;
            default:
                return;
        }
    }

    /**
     * Drops the references to widgets, labels and rows. render and input calls dereference these
     * fields, so neither can be used after this.
     */
    public final void release() {
        if (listView != null) {
            listView = null;
        }
        if (actionMenu != null) {
            actionMenu = null;
        }
        if (infoPanel != null) {
            infoPanel = null;
        }
        if (quantityPicker != null) {
            quantityPicker = null;
        }
        if (detailPanel != null) {
            detailPanel = null;
        }
        if (messageBox != null) {
            messageBox = null;
        }
        if (actions != null) {
            for (int i = 0; i < actions.length; i++) {
                actions[i] = null;
            }
            actions = null;
        }
        if (columns != null) {
            for (int i = 0; i < columns.length; i++) {
                columns[i] = null;
            }
            columns = null;
        }
        if (itemName != null) {
            itemName = null;
        }
        if (itemDesc != null) {
            itemDesc = null;
        }
    }

    public final void keyPressed(int key) {
        switch (state) {
            case 0:
                switch (key) {
                    // In the list, -7 backs out and -6, -5 and 103 confirm. -2, -1, 98 and 116
                    // reset the scrolling info panel. Every key still goes to listView so it can
                    // move its selection.
                    case -7:
                        cancelPressed = true;
                        break;
                    case -6:
                    case -5:
                    case 103:
                        actionPressed = true;
                        break;
                    case -2:
                    case -1:
                    case 98:
                    case 116:
                        infoPanel.reset();
                        break;
                    default:
                        break;
                }
                listView.handleKey(key);
                return;
            case 1:
                switch (key) {
                    case -7:
                        cancelPressed = true;
                        break;
                    case -6:
                    case -5:
                    case 103:
                        actionPressed = true;
                        break;
                    default:
                        break;
                }
                actionMenu.handleKey(key);
                return;
            case 2:
                switch (key) {
                    // In the details view, -5 and 103 also go back, because confirm has no other
                    // use there.
                    case -7:
                    case -5:
                    case 103:
                        cancelPressed = true;
                        break;
                    default:
                        break;
                }
                detailPanel.onKeyPressed(key);
                return;
            case 3:
                switch (key) {
                    case -7:
                        cancelPressed = true;
                        break;
                    case -6:
                    case -5:
                    case 103:
                        actionPressed = true;
                        break;
                    default:
                        break;
                }
                quantityPicker.handleKey(key);
                return;
            case 4:
                // In state 4, keys go only to the message box, which may dismiss it. The case
                // falls through to the default return.
                messageBox.onKey(key);
            default:
                return;
        }
    }

    public final void pointerPressed(int x, int y) {
        switch (state) {
            case 0:
                // Buttons 4 and 6 confirm and button 7 cancels; in the list, buttons 0 and 1 reset
                // the info panel. The touch is also forwarded to the active widget.
                if (GfxUtil.hitButton(x, y, 4, true) || GfxUtil.hitButton(x, y, 6, true)) {
                    actionPressed = true;
                } else if (GfxUtil.hitButton(x, y, 0, true) || GfxUtil.hitButton(x, y, 1, true)) {
                    infoPanel.reset();
                } else if (GfxUtil.hitButton(x, y, 7, true)) {
                    cancelPressed = true;
                }
                listView.handleKeyAction(x, y);
                return;
            case 1:
                if (GfxUtil.hitButton(x, y, 4, true) || GfxUtil.hitButton(x, y, 6, true)) {
                    actionPressed = true;
                } else if (GfxUtil.hitButton(x, y, 7, true)) {
                    cancelPressed = true;
                }
                actionMenu.handleKeyAction(x, y);
                return;
            case 2:
                if (GfxUtil.hitButton(x, y, 4, true) || GfxUtil.hitButton(x, y, 7, true)) {
                    cancelPressed = true;
                }
                detailPanel.onPointerPressed(x, y);
                return;
            case 3:
                if (GfxUtil.hitButton(x, y, 4, true) || GfxUtil.hitButton(x, y, 6, true)) {
                    actionPressed = true;
                } else if (GfxUtil.hitButton(x, y, 7, true)) {
                    cancelPressed = true;
                }
                quantityPicker.handlePointer(x, y);
                return;
            case 4:
                messageBox.onPointer(x, y);
            default:
                return;
        }
    }

    public final void onDetailKeyReleased(int key) {
        switch (state) {
            // Key releases reach the details panel only while it is shown. The case falls through
            // to the default return.
            case 2:
                detailPanel.onKeyReleased(key);
            default:
                return;
        }
    }

    public final void onDetailPointerReleased(int x, int y) {
        switch (state) {
            case 2:
                // Only the x coordinate is passed on to the details panel.
                detailPanel.onPointerReleased(x);
            default:
                return;
        }
    }
}
