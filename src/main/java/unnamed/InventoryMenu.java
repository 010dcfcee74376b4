/*
 * Runs an inventory screen as a four-state machine: 0 browses three item tabs, 1 shows an action
 * menu for the selected item, 2 shows the item's details, and 3 picks a party member to apply the
 * item to. The key and pointer handlers only set one-shot flags and pass navigation to whichever
 * list is active. paint() reads and clears those flags, changes state, then draws, so input takes
 * effect on the next frame. Item rows come from the shared AcupointState vector pairs, where index
 * 0 holds item ids as strings that are parsed to index ItemTable.items.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class InventoryMenu
{
    private MenuController controller;
    /**
     * Shared by all three tabs; it is reset on each tab switch, so its selected index always
     * refers to the current tab's vector.
     */
    public ScrollableList itemList;
    private ScrollableList actionMenu;
    private ScrollableList targetMenu;
    private TextWindow detailWindow;
    private ScrollText descriptionTicker;
    /**
     * Selected tab, kept in the range 0..2 by the wrap-around in paint(); it picks both the
     * AcupointState vector pair and the tabNames entry.
     */
    private int tab;
    // 1 = medicine (can be used), 2 = equipment, 3 = material
    private int category = 0;
    // 0 = load the selected item's texts, 1 = show them
    private int detailStage;
    private String detailTitle;
    private String detailText;
    /**
     * Lets state 3 draw the list behind the target menu only once; it is cleared on both exits
     * from state 3.
     */
    private boolean targetListDrawn;
    /**
     * 0 = list, 1 = action menu, 2 = details, 3 = target choice; see paint() for the moves between
     * them.
     */
    private int state;
    /**
     * These four flags are set by the input handlers and cleared by paint() once it acts on them;
     * a flag paint() does not act on stays set into later frames.
     */
    private boolean previousTabPressed;
    private boolean nextTabPressed;
    private boolean cancelPressed;
    private boolean confirmPressed;
    /**
     * Indexed by tab, both for the header labels and for the empty-tab message.
     */
    public String tabNames[] = {
        "\u836F\u54C1", "\u88C5\u5907", "\u6750\u6599"
    };

    /**
     * All three lists are built from the same Frames._DefineConst array.
     */
    public InventoryMenu(MenuController controller)
    {
        this.controller = controller;
        itemList = new ScrollableList(Frames._DefineConst);
        actionMenu = new ScrollableList(Frames._DefineConst);
        targetMenu = new ScrollableList(Frames._DefineConst);
        detailWindow = new TextWindow(0);
        descriptionTicker = new ScrollText(0xfff2c5);
    }


    /**
     * Drops every reference, and also empties the tabNames slots, so no other method may be called
     * after this.
     */
    public final void dispose()
    {
        if(itemList != null)
        {
            itemList = null;
        }
        if(actionMenu != null)
        {
            actionMenu = null;
        }
        if(targetMenu != null)
        {
            targetMenu = null;
        }
        if(detailWindow != null)
        {
            detailWindow = null;
        }
        if(descriptionTicker != null)
        {
            descriptionTicker = null;
        }
        if(detailTitle != null)
        {
            detailTitle = null;
        }
        if(detailText != null)
        {
            detailText = null;
        }
        if(tabNames != null)
        {
            for(int i = 0; i < tabNames.length; i++)
            {
                tabNames[i] = null;
            }

            tabNames = null;
        }
    }

    /**
     * Draws the header, money, tab labels and the current tab's list, plus a ticker that scrolls
     * the selected item's ItemTable column 2 text; an empty tab hands over to drawEmpty().
     */
    private void drawInventory(Graphics g, int x, int y)
    {
        controller.render(g, x, y);
        // Maps tab 0/1/2 to category 1/2/3 on every draw, which keeps category in step with tab
        // for the action menu.
        if(tab == 0)
        {
            category = 1;
        } else
        if(tab == 1)
        {
            category = 2;
        } else
        if(tab == 2)
        {
            category = 3;
        }
        int iconX = x + 4;
        int iconY = y + 20;
        controller.renderTab(g, iconX, iconY, 26);
        iconX = x + 4 + 24;
        iconY = y + 20;
        controller.renderTab(g, iconX, iconY, 24);
        // Shows Wallet.money in the header just right of the two tab icons at x+4 and x+28.
        GfxUtil.drawNumberClipped(controller.num2Image, g, Wallet.money, x + 41, y + 21, 7, 10, true, false, 0);
        // Three 1-pixel rows, each in its own colour from Frames._DefineConst[2..4], make a
        // 170-pixel-wide separator under the header.
        for(int row = 0; row < 3; row++)
        {
            g.setColor(Frames._DefineConst[2 + row]);
            g.fillRect(x + 3, y + 34 + row, 170, 1);
        }

        // The three labels sit 43 pixels apart; the selected one is drawn white (0xffffff) and the
        // others grey (0x999999).
        if(tab == 0)
        {
            GfxUtil.drawOutlinedString(g, tabNames[0], x + 45, y + 38, 17, 0xffffff, 0);
            GfxUtil.drawOutlinedString(g, tabNames[1], x + 88, y + 38, 17, 0x999999, 0);
            GfxUtil.drawOutlinedString(g, tabNames[2], x + 131, y + 38, 17, 0x999999, 0);
        } else
        if(tab == 1)
        {
            GfxUtil.drawOutlinedString(g, tabNames[0], x + 45, y + 38, 17, 0x999999, 0);
            GfxUtil.drawOutlinedString(g, tabNames[1], x + 88, y + 38, 17, 0xffffff, 0);
            GfxUtil.drawOutlinedString(g, tabNames[2], x + 131, y + 38, 17, 0x999999, 0);
        } else
        if(tab == 2)
        {
            GfxUtil.drawOutlinedString(g, tabNames[0], x + 45, y + 38, 17, 0x999999, 0);
            GfxUtil.drawOutlinedString(g, tabNames[1], x + 88, y + 38, 17, 0x999999, 0);
            GfxUtil.drawOutlinedString(g, tabNames[2], x + 131, y + 38, 17, 0xffffff, 0);
        }
        // Height is capped at 220, so taller screens show the same number of rows as a 220-pixel
        // one.
        int screenHeight = GameConfig.screenHeight <= 220 ? GameConfig.screenHeight : 220;
        // Takes off the header and label band (38 + font height + 3), a bottom band (font height +
        // 5) and a 15-pixel margin; with height 220 and font height 16 this gives 220 - 57 - 21 -
        // 15 = 127.
        int listHeight = (screenHeight - (38 + GameConfig.font.getHeight() + 3) - (GameConfig.font.getHeight() + 5)) - 15;
        // Row pitch is font height + 3, less two rows; with the numbers above, 127 / 19 = 6, so 4
        // rows are visible.
        int visibleRows = (listHeight / (GameConfig.font.getHeight() + 3)) - 2;
        if(tab == 0)
        {
            // Returning here also skips the left soft label, so an empty tab shows only the right
            // one.
            if(AcupointState.primaryItems[0].size() == 0)
            {
                drawEmpty(g, x, y);
                return;
            }
            itemList.drawVectorList(g, AcupointState.primaryItems[0], AcupointState.primaryItems[1], null, 0 + x, y + 38 + GameConfig.font.getHeight() + 3, 176, visibleRows);
            // The selected row's id string is parsed to an int and used as the row index into
            // ItemTable.items.
            int itemId = Integer.parseInt(AcupointState.primaryItems[0].elementAt(itemList.getSelectedIndex()).toString());
            descriptionTicker.paint(g, ItemTable.items[itemId][2], GameConfig.itemCount, GameConfig.comboCount, GameConfig.waveIndex, GameConfig.bonusPoints);
        } else
        if(tab == 1)
        {
            if(AcupointState.secondaryItems[0].size() == 0)
            {
                drawEmpty(g, x, y);
                return;
            }
            itemList.drawVectorList(g, AcupointState.secondaryItems[0], AcupointState.secondaryItems[1], null, 0 + x, y + 38 + GameConfig.font.getHeight() + 3, 176, visibleRows);
            int itemId = Integer.parseInt(AcupointState.secondaryItems[0].elementAt(itemList.getSelectedIndex()).toString());
            descriptionTicker.paint(g, ItemTable.items[itemId][2], GameConfig.itemCount, GameConfig.comboCount, GameConfig.waveIndex, GameConfig.bonusPoints);
        } else
        if(tab == 2)
        {
            if(AcupointState.tertiaryItems[0].size() == 0)
            {
                drawEmpty(g, x, y);
                return;
            }
            itemList.drawVectorList(g, AcupointState.tertiaryItems[0], AcupointState.tertiaryItems[1], null, 0 + x, y + 38 + GameConfig.font.getHeight() + 3, 176, visibleRows);
            int itemId = Integer.parseInt(AcupointState.tertiaryItems[0].elementAt(itemList.getSelectedIndex()).toString());
            descriptionTicker.paint(g, ItemTable.items[itemId][2], GameConfig.itemCount, GameConfig.comboCount, GameConfig.waveIndex, GameConfig.bonusPoints);
        }
        // Reached only when the tab has items.
        Frames.drawRightLabel(g, "\u8FD4\u56DE");
        Frames.drawLeftLabel(g, "\u8BE6\u7EC6");
    }

    /**
     * Runs once per frame: it sets ticker scrolling, acts on the pending flag for the current
     * state, then draws.
     */
    public final void paint(Graphics g, int x, int y)
    {
        // The ticker scrolls only while the controller is active and the list itself is in front
        // (state 0).
        if(controller.active)
        {
            if(state == 0)
            {
                descriptionTicker.auto_scroll = true;
            } else
            {
                descriptionTicker.auto_scroll = false;
            }
        } else
        {
            descriptionTicker.auto_scroll = false;
        }
        int detailHeight;
        // Screens 320 or taller get a fixed detail area; e.g. a 240-pixel screen with font height
        // 16 gets 240 - 20 - 16 - 5 = 199.
        if(GameConfig.screenHeight >= 320)
        {
            detailHeight = 200 - GameConfig.font.getHeight() - 5;
        } else
        {
            detailHeight = (GameConfig.screenHeight - 20 - GameConfig.font.getHeight()) - 5;
        }
        switch(state)
        {
        case 0:
            // Only one flag is handled per frame, in the order next, previous, confirm; any others
            // stay set until a later frame.
            if(nextTabPressed)
            {
                descriptionTicker.reset();
                // The post-increment compares the old value: 0 becomes 1, 1 becomes 2, and 2
                // passes the test and wraps to 0.
                if(tab++ > 1)
                {
                    tab = 0;
                }
                itemList.reset();
                nextTabPressed = false;
            } else
            if(previousTabPressed)
            {
                descriptionTicker.reset();
                itemList.reset();
                // The post-decrement compares the old value: 2 becomes 1, 1 becomes 0, and 0
                // passes the test and wraps to 2.
                if(tab-- < 1)
                {
                    tab = 2;
                }
                previousTabPressed = false;
            } else
            if(confirmPressed)
            {
                // Confirm opens the action menu only when the current tab has items; the flag is
                // cleared either way, so a press on an empty tab is dropped.
                if(tab == 0)
                {
                    if(AcupointState.primaryItems[0].size() != 0)
                    {
                        state = 1;
                    }
                } else
                if(tab == 1)
                {
                    if(AcupointState.secondaryItems[0].size() != 0)
                    {
                        state = 1;
                    }
                } else
                if(tab == 2)
                {
                    if(AcupointState.tertiaryItems[0].size() != 0)
                    {
                        state = 1;
                    }
                }
                confirmPressed = false;
            }
            drawInventory(g, x, y);
            break;

        case 1:
            // Cancel leaves before the menu is drawn, so that frame paints nothing in this state.
            if(cancelPressed)
            {
                actionMenu.reset();
                state = 0;
                cancelPressed = false;
                return;
            }
            // Category 1 gets a four-entry menu and the others a three-entry one, which changes
            // which index means which action below.
            switch(category)
            {
            case 1:
                String useOptions[] = {
                    "\u67E5\u770B", "\u4F7F\u7528", "\u4E22\u5F03", "\u8FD4\u56DE"
                };
                actionMenu.drawMenu(g, useOptions);
                break;

            default:
                String options[] = {
                    "\u67E5\u770B", "\u4E22\u5F03", "\u8FD4\u56DE"
                };
                actionMenu.drawMenu(g, options);
                break;
            }
            // Index 0 opens details in every category. The last index (3 for category 1, 2
            // otherwise) goes back to the list. Index 1 in category 1 moves to target choice. The
            // remaining index removes the selected item's entry from the tab's vector pair.
            if(confirmPressed)
            {
                if(actionMenu.getSelectedIndex() == 0)
                {
                    state = 2;
                } else
                if((actionMenu.getSelectedIndex() == 3 && category == 1) || (actionMenu.getSelectedIndex() == 2 && category != 1))
                {
                    state = 0;
                    actionMenu.reset();
                } else
                if(actionMenu.getSelectedIndex() == 1 && category == 1)
                {
                    state = 3;
                } else
                if(actionMenu.getSelectedIndex() == 2 && category == 1)
                {
                    // Category 1 is only reached from tab 0, so primaryItems is the vector that
                    // holds the selected row.
                    AcupointState.removeEntry(AcupointState.primaryItems, AcupointState.primaryItems[0].elementAt(itemList.getSelectedIndex()).toString(), true);
                    state = 0;
                    actionMenu.reset();
                } else
                if(actionMenu.getSelectedIndex() == 1 && category != 1)
                {
                    // Categories 2 and 3 come from tabs 1 and 2, so tab picks which vector the
                    // entry is removed from.
                    if(tab == 1)
                    {
                        AcupointState.removeEntry(AcupointState.secondaryItems, AcupointState.secondaryItems[0].elementAt(itemList.getSelectedIndex()).toString(), true);
                    } else
                    {
                        AcupointState.removeEntry(AcupointState.tertiaryItems, AcupointState.tertiaryItems[0].elementAt(itemList.getSelectedIndex()).toString(), true);
                    }
                    state = 0;
                    actionMenu.reset();
                }
                confirmPressed = false;
            }
            break;

        case 2:
            // Stage 0 copies the title (column 1) and text (column 2) of the selected item and
            // returns without drawing; stage 1 draws them from the next frame on.
            if(detailStage == 0)
            {
                if(tab == 0)
                {
                    detailTitle = ItemTable.items[Integer.parseInt(AcupointState.primaryItems[0].elementAt(itemList.getSelectedIndex()).toString())][1];
                    detailText = ItemTable.items[Integer.parseInt(AcupointState.primaryItems[0].elementAt(itemList.getSelectedIndex()).toString())][2];
                } else
                if(tab == 1)
                {
                    detailTitle = ItemTable.items[Integer.parseInt(AcupointState.secondaryItems[0].elementAt(itemList.getSelectedIndex()).toString())][1];
                    detailText = ItemTable.items[Integer.parseInt(AcupointState.secondaryItems[0].elementAt(itemList.getSelectedIndex()).toString())][2];
                } else
                if(tab == 2)
                {
                    detailTitle = ItemTable.items[Integer.parseInt(AcupointState.tertiaryItems[0].elementAt(itemList.getSelectedIndex()).toString())][1];
                    detailText = ItemTable.items[Integer.parseInt(AcupointState.tertiaryItems[0].elementAt(itemList.getSelectedIndex()).toString())][2];
                }
                detailStage = 1;
                return;
            }
            if(detailStage == 1)
            {
                controller.render(g, x, y);
                detailWindow.paint(g, detailTitle, detailText, x + 3, y + 18, 171, detailHeight);
                Frames.drawRightLabel(g, "\u8FD4\u56DE");
                // Confirm, which key -7 also sets in this state, clears the cached texts and the
                // window and goes back to the list, so the next item viewed starts at stage 0
                // again.
                if(confirmPressed)
                {
                    if(detailTitle != null)
                    {
                        detailTitle = null;
                    }
                    if(detailText != null)
                    {
                        detailText = null;
                    }
                    detailStage = 0;
                    confirmPressed = false;
                    state = 0;
                    detailWindow.reset();
                    return;
                }
            }
            break;

        case 3:
            // Draws the inventory once with a full-screen clip as a backdrop; later frames draw
            // only the target menu over it.
            if(!targetListDrawn)
            {
                g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
                drawInventory(g, x, y);
                targetListDrawn = true;
            }
            if(cancelPressed)
            {
                targetListDrawn = false;
                actionMenu.reset();
                targetMenu.reset();
                state = 0;
                cancelPressed = false;
                return;
            }
            if(confirmPressed)
            {
                // Menu index 0, 1 and 2 map to the group's leaderType, secondType and thirdType.
                // The item id always comes from primaryItems, because only category 1 (tab 0) can
                // reach this state.
                if(targetMenu.getSelectedIndex() == 0)
                {
                    AcupointState.applyEffect(controller.game.followerGroup.leaderType, Integer.parseInt(AcupointState.primaryItems[0].elementAt(itemList.getSelectedIndex()).toString()));
                } else
                if(targetMenu.getSelectedIndex() == 1)
                {
                    AcupointState.applyEffect(controller.game.followerGroup.secondType, Integer.parseInt(AcupointState.primaryItems[0].elementAt(itemList.getSelectedIndex()).toString()));
                } else
                if(targetMenu.getSelectedIndex() == 2)
                {
                    AcupointState.applyEffect(controller.game.followerGroup.thirdType, Integer.parseInt(AcupointState.primaryItems[0].elementAt(itemList.getSelectedIndex()).toString()));
                }
                // Confirm leaves state 3 whatever index was chosen, resetting both menus so they
                // reopen at their start.
                targetListDrawn = false;
                actionMenu.reset();
                targetMenu.reset();
                state = 0;
                confirmPressed = false;
                return;
            }
            // The array is sized from countMembers(), which must be at least 1 because slot 0 is
            // filled with no check; slots 1 and 2 are filled only when the count reaches them.
            String names[] = new String[controller.game.followerGroup.countMembers()];
            names[0] = GameConfig.generalNames[controller.game.followerGroup.leaderType];
            if(names.length > 1)
            {
                names[1] = GameConfig.generalNames[controller.game.followerGroup.secondType];
            }
            if(names.length > 2)
            {
                names[2] = GameConfig.generalNames[controller.game.followerGroup.thirdType];
            }
            targetMenu.drawMenu(g, names);
            break;

        default:
            break;
        }
    }

    /**
     * Draws the separator one label row lower than drawInventory does, then centres a message on
     * the whole screen rather than on x and y.
     */
    private void drawEmpty(Graphics g, int x, int y)
    {
        for(int row = 0; row < 3; row++)
        {
            g.setColor(Frames._DefineConst[2 + row]);
            g.fillRect(x + 3, (y + 38) + GameConfig.font.getHeight() + 3 + row, 170, 1);
        }

        // Wraps the current tab's name between fixed text pieces, so the message names the empty
        // tab.
        String message = (new StringBuffer()).append("< ").append(tabNames[tab]).append("\u680F\u4E3A\u7A7A >").toString();
        GfxUtil.drawOutlinedString(g, message, GameConfig.screenWidth >> 1, GameConfig.screenHeight >> 1, 17, 0xffffff, 0);
        Frames.drawRightLabel(g, "\u8FD4\u56DE");
    }

    /**
     * Acts by state: sets flags for paint() to act on and passes the key to the list or window
     * that is in front.
     */
    public final void keyPressed(int keyCode)
    {
        if(state == 0)
        {
            switch(keyCode)
            {
            // These codes only restart the ticker; they still reach itemList.handleKey below,
            // which is where the selection moves.
            case -1:
            case -2:
            case 98:
            case 116:
                descriptionTicker.reset();
                break;

            case 104:
            case -4:
                nextTabPressed = true;
                break;

            case 102:
            case -3:
                previousTabPressed = true;
                break;

            case 103:
            case -5:
            case -6:
                confirmPressed = true;
                break;

            // Key -7 closes the whole screen from the list by clearing controller.active rather
            // than setting a flag.
            case -7:
                controller.active = false;
                break;
            }
            // The empty check uses the current tab, since a tab change only happens on the next
            // paint(); an empty tab never gets keys passed to itemList.
            if(tab == 0)
            {
                if(AcupointState.primaryItems[0].size() == 0)
                {
                    return;
                }
            } else
            if(tab == 1)
            {
                if(AcupointState.secondaryItems[0].size() == 0)
                {
                    return;
                }
            } else
            if(tab == 2 && AcupointState.tertiaryItems[0].size() == 0)
            {
                return;
            }
            itemList.handleKey(keyCode);
            return;
        }
        // Every key still reaches actionMenu, so navigation and confirm can happen on the same
        // press.
        if(state == 1)
        {
            switch(keyCode)
            {
            case 103:
            case -5:
            case -6:
                confirmPressed = true;
                break;

            case -7:
                cancelPressed = true;
                break;
            }
            actionMenu.handleKey(keyCode);
            return;
        }
        if(state == 2)
        {
            // Here -7 counts as confirm, which is the flag paint() uses to close the details,
            // while -6 is ignored.
            switch(keyCode)
            {
            case 103:
            case -5:
            case -7:
                confirmPressed = true;
                break;
            }
            detailWindow.onKeyPressed(keyCode);
            return;
        }
        if(state == 3)
        {
            switch(keyCode)
            {
            case 103:
            case -5:
            case -6:
                confirmPressed = true;
                break;

            case -7:
                cancelPressed = true;
                break;
            }
            targetMenu.handleKey(keyCode);
        }
    }

    /**
     * Touch version of keyPressed(): hitButton ids take the place of key codes and lead to the
     * same flags in each state.
     */
    public final void pointerPressed(int x, int y)
    {
        if(state == 0)
        {
            // The else-if chain means one press sets at most one flag, checked in the order next,
            // previous, confirm, close, ticker reset.
            if(GfxUtil.hitButton(x, y, 3, true))
            {
                nextTabPressed = true;
            } else
            if(GfxUtil.hitButton(x, y, 2, true))
            {
                previousTabPressed = true;
            } else
            if(GfxUtil.hitButton(x, y, 6, true) || GfxUtil.hitButton(x, y, 4, true))
            {
                confirmPressed = true;
            } else
            if(GfxUtil.hitButton(x, y, 7, true))
            {
                controller.active = false;
            } else
            if(GfxUtil.hitButton(x, y, 0, true) || GfxUtil.hitButton(x, y, 1, true))
            {
                descriptionTicker.reset();
            }
            // As with keys, taps on an empty tab are not passed to itemList.
            if(tab == 0)
            {
                if(AcupointState.primaryItems[0].size() == 0)
                {
                    return;
                }
            } else
            if(tab == 1)
            {
                if(AcupointState.secondaryItems[0].size() == 0)
                {
                    return;
                }
            } else
            if(tab == 2 && AcupointState.tertiaryItems[0].size() == 0)
            {
                return;
            }
            itemList.handleKeyAction(x, y);
            return;
        }
        if(state == 1)
        {
            if(GfxUtil.hitButton(x, y, 6, true) || GfxUtil.hitButton(x, y, 4, true))
            {
                confirmPressed = true;
            } else
            if(GfxUtil.hitButton(x, y, 7, true))
            {
                cancelPressed = true;
            }
            actionMenu.handleKeyAction(x, y);
            return;
        }
        if(state == 2)
        {
            if(GfxUtil.hitButton(x, y, 7, true) || GfxUtil.hitButton(x, y, 4, true))
            {
                confirmPressed = true;
            }
            detailWindow.onPointerPressed(x, y);
            return;
        }
        if(state == 3)
        {
            if(GfxUtil.hitButton(x, y, 7, true))
            {
                cancelPressed = true;
            } else
            if(GfxUtil.hitButton(x, y, 6, true) || GfxUtil.hitButton(x, y, 4, true))
            {
                confirmPressed = true;
            }
            targetMenu.handleKeyAction(x, y);
        }
    }

    /**
     * Only the detail window responds to repeats; they are passed to its onKeyReleased.
     */
    public final void keyRepeated(int keyCode)
    {
        if(state == 2)
        {
            detailWindow.onKeyReleased(keyCode);
        }
    }

    /**
     * Only the x coordinate of a drag is passed to the detail window, and only while details are
     * shown.
     */
    public final void pointerDragged(int x, int y)
    {
        if(state == 2)
        {
            detailWindow.onPointerReleased(x);
        }
    }
}
