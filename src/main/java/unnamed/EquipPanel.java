/*
 * Equipment screen for up to three party members: it shows one member's six equipment slots and
 * combat stats, then runs a chain of sub-menus to pick, unequip, view, compare and equip items.
 * draw() is called every frame and dispatches on viewState. onKey and onPointer only set the
 * one-shot selectPressed/backPressed flags or pass input to the active widget; the next draw acts
 * on those flags and moves viewState. slotIndex picks the member shown, and buttonMenu's selected
 * index picks the slot that every sub-view works on.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class EquipPanel {

	/**
	 * Supplies the background, the three member lists, game state and the item tab that is reset
	 * after equipment changes.
	 */
	private MenuController owner;

	/**
	 * buttonMenu lists the six slots, and its selected index is the slot used by all sub-views.
	 * listMenu is reused as the slot menu (state 1) and as the candidate item list (state 3), and
	 * actionMenu is the per-item menu (state 4).
	 */
	private ScrollableList buttonMenu, listMenu, actionMenu;

	/**
	 * Text window shared by the equipped-item detail, candidate detail and compare views (states
	 * 2, 5, 6).
	 */
	private TextWindow textPanel;

	// viewState: 0 main, 1 slot menu, 2 equipped item detail, 3 item list, 4 action menu,
	// 5 item detail, 6 compare, 7 no equipment message, 8 level too low message
	private int slotIndex, viewState;
	/**
	 * Set by onKey/onPointer and cleared by the view that consumes them on the next draw, so one
	 * press acts once.
	 */
	private boolean selectPressed, backPressed;

	/**
	 * Popup for the state 7 and 8 messages.
	 */
	private Popup messageBox;

	/**
	 * Cached candidate item names for state 3, in findMatchingItems order; drawMainView discards
	 * them, so they are rebuilt after every backdrop redraw.
	 */
	private String[] itemNames;

	/**
	 * Member type whose slot names drawMainView lists; it starts as the leader and drawMainView
	 * updates it from slotIndex while owner is active.
	 */
	private int currentId;

	/**
	 * True once the main view has been drawn as a backdrop for an overlay state (4, 7, 8), so
	 * later frames draw only the menu or popup on top; cleared when that state is left.
	 */
	private boolean viewInitialized;

	/**
	 * 0 means candidates have not been checked yet, 1 means the list is shown.
	 */
	private int listSubState;

	/**
	 * Item id resolved in sub-state 0 of drawStatDetail; detailSubState 1 paints it until back.
	 */
	private int detailId;
	private int detailSubState;

	/**
	 * Comparison text built once in sub-state 0 of drawCompareView and painted in sub-state 1.
	 */
	private String compareText;
	private int compareSubState;

	public EquipPanel(MenuController owner) {
		this.owner = owner;
		this.buttonMenu = new ScrollableList(Frames._DefineConst);
		this.listMenu = new ScrollableList(Frames._DefineConst);
		this.actionMenu = new ScrollableList(Frames._DefineConst);
		this.textPanel = new TextWindow(0);
		this.messageBox = new Popup();
		// slotIndex starts at 0, so the shown member starts as the leader.
		this.currentId = owner.game.followerGroup.leaderType;
	}
	/**
	 * Drops every widget and cached string; draw and the input handlers dereference these widgets,
	 * so the panel must not be used afterwards.
	 */
	public final void release() {
		if (buttonMenu != null) {
			buttonMenu = null;
		}
		if (listMenu != null) {
			listMenu = null;
		}
		if (actionMenu != null) {
			actionMenu = null;
		}
		if (textPanel != null) {
			textPanel = null;
		}
		if (messageBox != null) {
			messageBox = null;
		}
		if (itemNames != null) {
			for (int i = 0; i < itemNames.length; i++)
				itemNames[i] = null;
			itemNames = null;
		}
		if (compareText != null) {
			compareText = null;
		}
	}
	/**
	 * Forces drawItemList to rebuild the names for the current member and slot.
	 */
	private void clearItemNames() {
		if (itemNames != null) {
			for (int i = 0; i < itemNames.length; i++) {
				itemNames[i] = null;
			}
			itemNames = null;
		}
	}
	/**
	 * Draws the full member page: owner background, slot list on the right, two stat frames on the
	 * left, the member's list and name. gw is the width of five wide characters and sets the slot
	 * column, so the left frames are 176 - gw - 9 wide and centred at px + 4 + half that. For
	 * example, a char width of 12 gives gw 60, frame width 107 and centre px + 57.
	 */
	private void drawMainView(Graphics g, int px, int py, int currentId) {
		owner.render(g, px, py);
		int gw = GameConfig.font.charWidth('\u56fd') * 5;
		owner.listOne.setPosition(px + 4 + (176 - gw - 4 - 5 >> 1), py + 40 + 19);
		if (owner.listTwo != null) {
			owner.listTwo.setPosition(px + 4 + (176 - gw - 4 - 5 >> 1), py + 40 + 19);
		}
		if (owner.listThree != null) {
			owner.listThree.setPosition(px + 4 + (176 - gw - 4 - 5 >> 1), py + 40 + 19);
		}
		// While owner is active, the shown member's list gets selection 3 and the other two get 7,
		// and this.currentId follows slotIndex; otherwise every non-null list gets 7.
		if (owner.active) {
			if (this.slotIndex == 0) {
				MenuController.setListSelection(owner.listOne, 3);
				MenuController.setListSelection(owner.listTwo, 7);
				MenuController.setListSelection(owner.listThree, 7);
				this.currentId = owner.game.followerGroup.leaderType;
			} else if (this.slotIndex == 1) {
				MenuController.setListSelection(owner.listTwo, 3);
				MenuController.setListSelection(owner.listThree, 7);
				MenuController.setListSelection(owner.listOne, 7);
				this.currentId = owner.game.followerGroup.secondType;
			} else if (this.slotIndex == 2) {
				MenuController.setListSelection(owner.listThree, 3);
				MenuController.setListSelection(owner.listTwo, 7);
				MenuController.setListSelection(owner.listOne, 7);
				this.currentId = owner.game.followerGroup.thirdType;
			}
		} else {
			if (owner.listThree != null) {
				MenuController.setListSelection(owner.listThree, 7);
			}
			if (owner.listTwo != null) {
				MenuController.setListSelection(owner.listTwo, 7);
			}
			if (owner.listOne != null) {
				MenuController.setListSelection(owner.listOne, 7);
			}
		}
		// Slot names are rebuilt from EquipSlots on every draw, so equip and unequip show at once.
		clearItemNames();
		String[] items = getSlotNames(this.currentId);
		// Six visible rows, one per slot, drawn at the right edge inside the 176-wide panel.
		buttonMenu.drawClippedList(g, items, (px + 176 - gw) - 4, py + 19, gw, 6);

		Frames.drawFrame(g, px + 4, py + 19, 176 - gw - 4 - 5, 63, true);
		Frames.drawFrame(g, px + 4, py + 83, 176 - gw - 4 - 5, 106, true);
		Frames.drawRightLabel(g, "返回");
		Frames.drawLeftLabel(g, "详细");

		if (owner.active) {
			Frames.drawArrows(g, (px + 4 + (176 - gw - 4 - 5 >> 1)) - 23, py + 42, 46, true);
		}
		// Label column: tabs 11 and 18, then 19 to 23, each row 14 px below the last, with a
		// column of seven tab-24 images 24 px to the right.
		owner.renderTab(g, (px + 4 + (176 - gw - 4 - 5 >> 1) - 30), py + 88, 11);
		owner.renderTab(g, (px + 4 + (176 - gw - 4 - 5 >> 1) - 30), (py + 88) + 14, 18);
		for (int i = 0; i < 5; i++) {
			owner.renderTab(g, (px + 4 + (176 - gw - 4 - 5 >> 1) - 30), ((py + 88) + 28) + (i * 14), 19 + i);
		}
		for (int i = 0; i < 7; i++) {
			owner.renderTab(g, (px + 4 + (176 - gw - 4 - 5 >> 1) - 30) + 24, (py + 88) + (i * 14), 24);
		}
		// Seven Wallet stat values share the label rows' 14 px spacing; the first two pass false
		// where the other five pass true in the second flag.
		GfxUtil.drawNumberClipped(owner.num2Image, g, Wallet.attack(currentId),       (px + 4 + (176 - gw - 4 - 5 >> 1) - 30) + 36, py + 89,      7, 10, true, false, 0);
		GfxUtil.drawNumberClipped(owner.num2Image, g, Wallet.defense(currentId),   (px + 4 + (176 - gw - 4 - 5 >> 1) - 30) + 36, py + 89 + 14, 7, 10, true, false, 0);
		GfxUtil.drawNumberClipped(owner.num2Image, g, Wallet.hit(currentId),        (px + 4 + (176 - gw - 4 - 5 >> 1) - 30) + 36, py + 89 + 14 + 14, 7, 10, true, true, 0);
		GfxUtil.drawNumberClipped(owner.num2Image, g, Wallet.dodge(currentId),      (px + 4 + (176 - gw - 4 - 5 >> 1) - 30) + 36, py + 89 + 14 + 28, 7, 10, true, true, 0);
		GfxUtil.drawNumberClipped(owner.num2Image, g, Wallet.crit(currentId),        (px + 4 + (176 - gw - 4 - 5 >> 1) - 30) + 36, py + 89 + 14 + 42, 7, 10, true, true, 0);
		GfxUtil.drawNumberClipped(owner.num2Image, g, Wallet.counter(currentId),      (px + 4 + (176 - gw - 4 - 5 >> 1) - 30) + 36, py + 89 + 14 + 56, 7, 10, true, true, 0);
		GfxUtil.drawNumberClipped(owner.num2Image, g, Wallet.combo(currentId), (px + 4 + (176 - gw - 4 - 5 >> 1) - 30) + 36, py + 89 + 14 + 70, 7, 10, true, true, 0);

		// Only the shown member's list is advanced and drawn.
		if (this.slotIndex == 0) {
			owner.listOne.update();
			owner.listOne.draw(g);
		} else if (this.slotIndex == 1) {
			owner.listTwo.update();
			owner.listTwo.draw(g);
		} else if (this.slotIndex == 2) {
			owner.listThree.update();
			owner.listThree.draw(g);
		}

		// Member name centred over the upper-left frame.
		GfxUtil.drawOutlinedString(g, GameConfig.generalNames[currentId], px + 4 + (176 - gw - 4 - 5 >> 1), py + 19 + 42, 17, 0xFFFFFF, 0);
	}

	/**
	 * Slot menu, drawn over whatever is already on screen. An empty slot (-1) offers choose/back
	 * and a filled one offers choose/unequip/view/back, so back is index 1 or 3. Choose goes to
	 * the item list (state 3), view goes to state 2, and unequip calls EquipSlots and resets the
	 * owner's item tab before going back.
	 */
	private void drawSlotMenu(Graphics g, int currentId) {
		if (EquipSlots.slots[currentId][this.buttonMenu.getSelectedIndex()] == -1) {
			String[] items = { "选择", "返回" };
			listMenu.drawMenu(g, items);
			if (selectPressed) {
				if (listMenu.getSelectedIndex() == 1) {
					backPressed = true;
				} else {
					viewState = 3;
				}
				selectPressed = false;
			}
		} else {
			String[] items = { "选择", "卸下", "查看", "返回" };
			listMenu.drawMenu(g, items);
			if (selectPressed) {
				if (listMenu.getSelectedIndex() == 3) {
					backPressed = true;
				} else if (listMenu.getSelectedIndex() == 2) {
					viewState = 2;
				} else if (listMenu.getSelectedIndex() == 0) {
					// listMenu is reset here because it is about to be reused as the item list.
					viewState = 3;
					listMenu.reset();
				} else if (listMenu.getSelectedIndex() == 1) {
					EquipSlots.unequipItem(currentId, buttonMenu.getSelectedIndex());
					owner.thirdTab.itemList.reset();
					backPressed = true;
				}
				selectPressed = false;
			}

		}
		// Handled after the selection, so an unequip or back choice returns to state 0 with
		// listMenu reset on the same frame.
		if (this.backPressed) {
			listMenu.reset();
			viewState = 0;
			this.backPressed = false;
		}
	}
	/**
	 * Shows the name (column 1) and text (column 2) of the item in the selected slot. maxHeight is
	 * 200 - fontHeight - 5 on screens at least 220 tall, otherwise screenHeight - 20 - fontHeight
	 * - 5; for example, height 208 and font 16 give 167.
	 */
	private void drawDetailView(Graphics g, int px, int py, int currentId) {
		owner.render(g, px, py);
		int maxHeight = 0;
		if (GameConfig.screenHeight >= 220) {
			maxHeight = 200 - GameConfig.font.getHeight() - 5;
		} else {
			maxHeight = (GameConfig.screenHeight - 20) - GameConfig.font.getHeight() - 5;
		}
		// Reached only from the filled-slot menu, so this slot id is not -1.
		int i = EquipSlots.slots[currentId][this.buttonMenu.getSelectedIndex()];
		textPanel.paint(g, ItemTable.items[i][1], ItemTable.items[i][2], px + 3, py + 18, 171, maxHeight);
		Frames.drawRightLabel(g, "返回");

		if (backPressed) {
			listMenu.reset();
			textPanel.reset();
			backPressed = false;
			viewState = 0;
		}
	}
	/**
	 * Sub-state 0 checks for candidates and shows the state 7 message when there are none,
	 * otherwise it switches to the list on the next frame. Sub-state 1 shows the names until
	 * select (to the action menu) or back (to state 0), and resetting to 0 makes the next entry
	 * check again.
	 */
	private void drawItemList(Graphics g, int px, int py, int currentId) {
		switch (this.listSubState) {
		case 0:
			String[] ids = findMatchingItems(currentId, this.buttonMenu.getSelectedIndex());
			if (ids.length != 0) {
				listSubState = 1;
			} else {
				viewState = 7;
			}
			break;
		case 1:
			// The backdrop is drawn before the names are built because drawMainView clears
			// itemNames. The candidate list is recomputed for each entry but keeps the same order,
			// so listMenu's index matches findMatchingItems for later states.
			if (itemNames == null) {
				g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
				drawMainView(g, px, py, currentId);
				itemNames = new String[(findMatchingItems(currentId, this.buttonMenu.getSelectedIndex())).length];
				for (int i = 0; i < itemNames.length; i++) {
					int j = Integer.parseInt(findMatchingItems(currentId, this.buttonMenu.getSelectedIndex())[i]);
					itemNames[i] = ItemTable.items[j][1];
				}
			}
			// Five visible rows.
			listMenu.drawCenteredMenu(g, itemNames, 5);
			if (backPressed) {
				listSubState = 0;
				viewState = 0;
				backPressed = false;
				listMenu.reset();
			}
			if (selectPressed) {
				listSubState = 0;
				viewState = 4;
				selectPressed = false;
			}
			break;
		}
	}
	/**
	 * Action menu for the highlighted candidate, drawn over a one-time main-view backdrop. An
	 * empty slot offers equip/view/back and a filled one offers equip/compare/view/back. So index
	 * 1 is view (state 5) or compare (state 6), and index 2 is back or view.
	 */
	private void drawActionMenu(Graphics g, int px, int py, int currentId) {
		if (!viewInitialized) {
			g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
			drawMainView(g, px, py, currentId);
			viewInitialized = true;
		}
		if (EquipSlots.slots[currentId][this.buttonMenu.getSelectedIndex()] == -1) {
			String[] items = { "装备", "查看", "返回" };
			actionMenu.drawMenu(g, items);
		} else {
			String[] items = { "装备", "对比", "查看", "返回" };
			actionMenu.drawMenu(g, items);
		}
		// Back returns to the item list, which redraws its own backdrop because viewInitialized is
		// cleared.
		if (backPressed) {
			viewInitialized = false;
			viewState = 3;
			backPressed = false;
			actionMenu.reset();
		}
		// A back choice here only sets backPressed; the check above handles it on the next frame,
		// after the backdrop is redrawn.
		if (selectPressed) {
			if (actionMenu.getSelectedIndex() == 1) {
				if (EquipSlots.slots[currentId][this.buttonMenu.getSelectedIndex()] == -1) {
					viewState = 5;
				} else {
					viewState = 6;
				}
			} else if (actionMenu.getSelectedIndex() == 0) {
				// The candidate id is looked up by listMenu's index in findMatchingItems order. A
				// false result from equipItem shows the state 8 message, which returns here.
				int i = Integer.parseInt(findMatchingItems(currentId, this.buttonMenu.getSelectedIndex())[this.listMenu.getSelectedIndex()]);
				boolean b = EquipSlots.equipItem(currentId, this.buttonMenu.getSelectedIndex(), i);
				if (!b) {
					viewState = 8;
				} else {
					owner.thirdTab.itemList.reset();
					viewState = 0;
					actionMenu.reset();
					listMenu.reset();
				}
			} else if (actionMenu.getSelectedIndex() == 2) {
				if (EquipSlots.slots[currentId][this.buttonMenu.getSelectedIndex()] == -1) {
					backPressed = true;
				} else {
					viewState = 5;
				}
			} else if (actionMenu.getSelectedIndex() == 3) {
				backPressed = true;
			}
			selectPressed = false;
			// Cleared after any choice so the next state, or this one again, redraws its backdrop.
			viewInitialized = false;
		}
	}
	/**
	 * Shows the name and text of the highlighted candidate item, not the equipped one. Sub-state 0
	 * only resolves the id for one frame, sub-state 1 paints until back, and back returns to the
	 * action menu.
	 */
	private void drawStatDetail(Graphics g, int px, int py, int currentId) {
		owner.render(g, px, py);
		int maxHeight = 0;
		if (GameConfig.screenHeight >= 220) {
			maxHeight = 200 - GameConfig.font.getHeight() - 5;
		} else {
			maxHeight = (GameConfig.screenHeight - 20) - GameConfig.font.getHeight() - 5;
		}
		switch (detailSubState) {
		case 0:
			detailId = Integer.parseInt(findMatchingItems(currentId, this.buttonMenu.getSelectedIndex())[this.listMenu.getSelectedIndex()]);
			detailSubState = 1;
			break;
		case 1:
			textPanel.paint(g, ItemTable.items[detailId][1], ItemTable.items[detailId][2], px + 3, py + 18, 171, maxHeight);
			Frames.drawRightLabel(g, "返回");
			if (backPressed) {
				detailSubState = 0;
				detailId = 0;
				backPressed = false;
				textPanel.reset();
				viewState = 4;
			}
			break;
		}
	}
	/**
	 * Reached only with a filled slot. Sub-state 0 builds the candidate-versus-equipped text once,
	 * and sub-state 1 shows it under a fixed title until back returns to the action menu.
	 */
	private void drawCompareView(Graphics g, int px, int py, int currentId) {
		owner.render(g, px, py);
		int maxHeight = 0;
		if (GameConfig.screenHeight >= 220) {
			maxHeight = 200 - GameConfig.font.getHeight() - 5;
		} else {
			maxHeight = (GameConfig.screenHeight - 20) - GameConfig.font.getHeight() - 5;
		}
		switch (compareSubState) {
		case 0:
			int i = Integer.parseInt(findMatchingItems(currentId, this.buttonMenu.getSelectedIndex())[this.listMenu.getSelectedIndex()]);
			compareText = describeUpgrade(i, EquipSlots.slots[currentId][this.buttonMenu.getSelectedIndex()]);
			
			compareSubState = 1;
			break;
		case 1:
			textPanel.paint(g, "装备对比", compareText, px + 3, py + 18, 171, maxHeight);
			Frames.drawRightLabel(g, "返回");
			if (backPressed) {
				compareSubState = 0;
				compareText = null;
				backPressed = false;
				textPanel.reset();
				viewState = 4;
			}
			break;
		}
	}
	/**
	 * Per-frame entry point; the member id comes from slotIndex and the view from viewState.
	 * States 7 and 8 show a popup over a one-time backdrop until drawWrappedText returns true.
	 * They then go to state 0 when no item fits, or back to the action menu when the level is too
	 * low.
	 */
	public final void draw(Graphics g, int px, int py) {
		int currentId = 0;

		if (this.slotIndex == 0) {
			currentId = owner.game.followerGroup.leaderType;
		} else if (this.slotIndex == 1) {
			currentId = owner.game.followerGroup.secondType;
		} else if (this.slotIndex == 2) {
			currentId = owner.game.followerGroup.thirdType;
		}
		switch (this.viewState) {
		case 0:
			drawMainView(g, px, py, currentId);
			break;
		case 1:
			drawSlotMenu(g, currentId);
			break;
		case 2:
			drawDetailView(g, px, py, currentId);
			break;
		case 3:
			drawItemList(g, px, py, currentId);
			break;
		case 4:
			drawActionMenu(g, px, py, currentId);
			break;
		case 5:
			drawStatDetail(g, px, py, currentId);
			break;
		case 6:
			drawCompareView(g, px, py, currentId);
			break;
		case 7:
			if (!viewInitialized) {
				g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
				drawMainView(g, px, py, currentId);
				viewInitialized = true;
			}
			boolean b = messageBox.drawWrappedText("<" + GameConfig.generalNames[currentId] + "无可选装备>", g);
			if (b) {
				viewInitialized = false;
				messageBox.reset();
				viewState = 0;
			}
			break;
		case 8:
			if (!viewInitialized) {
				g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
				drawMainView(g, px, py, currentId);
				viewInitialized = true;
			}
			boolean c = messageBox.drawWrappedText("<" + GameConfig.generalNames[currentId] + "等级不够>", g);
			if (c) {
				viewInitialized = false;
				messageBox.reset();
				viewState = 4;
			}
			break;
		}
	}
	/**
	 * Returns the six slot labels in slot-index order (weapon, head, hands, body, feet,
	 * accessory). Each is the equipped item's name from ItemTable column 1, or an empty-slot label
	 * where the id is -1.
	 */
	private static String[] getSlotNames(int currentId) {
		String[] items = new String[6];

		if (EquipSlots.slots[currentId][0] == -1) {
			items[0] = "武器<空>";
		} else {
			items[0] = ItemTable.items[EquipSlots.slots[currentId][0]][1];
		}
		if (EquipSlots.slots[currentId][1] == -1) {
			items[1] = "头部<空>";
		} else {
			items[1] = ItemTable.items[EquipSlots.slots[currentId][1]][1];
		}
		if (EquipSlots.slots[currentId][2] == -1) {
			items[2] = "手部<空>";
		} else {
			items[2] = ItemTable.items[EquipSlots.slots[currentId][2]][1];
		}
		if (EquipSlots.slots[currentId][3] == -1) {
			items[3] = "身体<空>";
		} else {
			items[3] = ItemTable.items[EquipSlots.slots[currentId][3]][1];
		}
		if (EquipSlots.slots[currentId][4] == -1) {
			items[4] = "脚部<空>";
		} else {
			items[4] = ItemTable.items[EquipSlots.slots[currentId][4]][1];
		}
		if (EquipSlots.slots[currentId][5] == -1) {
			items[5] = "饰品<空>";
		} else {
			items[5] = ItemTable.items[EquipSlots.slots[currentId][5]][1];
		}
		return items;
	}
	// Items for this general (or for owner id 6) that fit the given slot.
	private static String[] findMatchingItems(int currentId, int index) {
		// Scans the ids stored in AcupointState.secondaryItems[0] and keeps those whose ItemTable
		// column 4 matches the slot and whose column 3 matches the member or 6. The result keeps
		// inventory order and duplicates, as decimal strings that callers parse back.
		Vector vec = new Vector();
		for (int i = 0; i < AcupointState.secondaryItems[0].size(); i++) {
			int j = Integer.parseInt(AcupointState.secondaryItems[0].elementAt(i).toString());
			if (ItemTable.items[j][3].equals(GfxUtil.intToString(currentId)) && ItemTable.items[j][4].equals(GfxUtil.intToString(index))) {
				vec.addElement(j + "");
			} else if(ItemTable.items[j][3].equals(GfxUtil.intToString(6)) && ItemTable.items[j][4].equals(GfxUtil.intToString(index)))	{
				vec.addElement(j + "");
			}
		}
		String[] ss = new String[vec.size()];
		for (int i = 0; i < ss.length; i++) {
			ss[i] = vec.elementAt(i).toString();
		}
		return ss;
	}
	/**
	 * Builds "/"-separated comparison text. It starts with the required level, new->old, from
	 * pointLevels column 0. Then each attribute of the new item gets new->old, or new->0 when the
	 * old item lacks it. Then each attribute only the old item has gets 0->old. For example, a new
	 * item with attributes 2 and 3 against an old one with 2 gives attack new->old and defense
	 * new->0.
	 */
	private String describeUpgrade(int newItem, int oldItem) {
		StringBuffer sb = new StringBuffer();
		sb.append("需要等级：");
		sb.append(AcupointState.pointLevels[newItem][0]);
		sb.append("->");
		sb.append(AcupointState.pointLevels[oldItem][0]);
		sb.append("/");
		// Attribute types are stored in ItemTable columns 5 onward, so the count is the row length
		// minus 5; position k's value is pointLevels[item][k + 1].
		int len1 = ItemTable.items[newItem].length - 5;
		int len2 = ItemTable.items[oldItem].length - 5;
		for (int i = 0; i < len1; i++) {
			int attrType = Integer.parseInt(ItemTable.items[newItem][5 + i]);
			// Type codes outside 0 to 13 add nothing.
			switch (attrType) {
			case 0:
				appendAttrUp(sb, len2, oldItem, 0, "体力", newItem, i);
				break;
			case 1:
				appendAttrUp(sb, len2, oldItem, 1, "内力", newItem, i);
				break;
			case 2:
				appendAttrUp(sb, len2, oldItem, 2, "攻击", newItem, i);
				break;
			case 3:
				appendAttrUp(sb, len2, oldItem, 3, "防御", newItem, i);
				break;
			case 4:
				appendAttrUp(sb, len2, oldItem, 4, "命中", newItem, i);
				break;
			case 5:
				appendAttrUp(sb, len2, oldItem, 5, "躲闪", newItem, i);
				break;
			case 6:
				appendAttrUp(sb, len2, oldItem, 6, "爆击", newItem, i);
				break;
			case 7:
				appendAttrUp(sb, len2, oldItem, 7, "反击", newItem, i);
				break;
			case 8:
				appendAttrUp(sb, len2, oldItem, 8, "连击", newItem, i);
				break;
			case 9:
				appendAttrUp(sb, len2, oldItem, 9, "武力", newItem, i);
				break;
			case 10:
				appendAttrUp(sb, len2, oldItem, 10, "身法", newItem, i);
				break;
			case 11:
				appendAttrUp(sb, len2, oldItem, 11, "筋骨", newItem, i);
				break;
			case 12:
				appendAttrUp(sb, len2, oldItem, 12, "悟性", newItem, i);
				break;
			case 13:
				appendAttrUp(sb, len2, oldItem, 13, "体质", newItem, i);
				break;
			}
		}

		for (int i = 0; i < len2; i++) {
			int attrType = Integer.parseInt(ItemTable.items[oldItem][5 + i]);
			switch (attrType) {
			case 0:
				appendAttrDown(len1, i, newItem, oldItem, sb, 0, "体力");
				break;
			case 1:
				appendAttrDown(len1, i, newItem, oldItem, sb, 1, "内力");
				break;
			case 2:
				appendAttrDown(len1, i, newItem, oldItem, sb, 2, "攻击");
				break;
			case 3:
				appendAttrDown(len1, i, newItem, oldItem, sb, 3, "防御");
				break;
			case 4:
				appendAttrDown(len1, i, newItem, oldItem, sb, 4, "命中");
				break;
			case 5:
				appendAttrDown(len1, i, newItem, oldItem, sb, 5, "躲闪");
				break;
			case 6:
				appendAttrDown(len1, i, newItem, oldItem, sb, 6, "爆击");
				break;
			case 7:
				appendAttrDown(len1, i, newItem, oldItem, sb, 7, "反击");
				break;
			case 8:
				appendAttrDown(len1, i, newItem, oldItem, sb, 8, "连击");
				break;
			case 9:
				appendAttrDown(len1, i, newItem, oldItem, sb, 9, "武力");
				break;
			case 10:
				appendAttrDown(len1, i, newItem, oldItem, sb, 10, "身法");
				break;
			case 11:
				appendAttrDown(len1, i, newItem, oldItem, sb, 11, "筋骨");
				break;
			case 12:
				appendAttrDown(len1, i, newItem, oldItem, sb, 12, "悟性");
				break;
			case 13:
				appendAttrDown(len1, i, newItem, oldItem, sb, 13, "体质");
				break;
			}
		}
		return sb.toString();
	}
	/**
	 * Each matching old attribute appends its own "->value/" segment, so a type listed twice on
	 * the old item prints twice.
	 */
	private static void appendAttrUp(StringBuffer sb, int len2, int oldItem, int attrType, String attrName, int newItem, int newIdx) {
		sb.append(attrName + "：");
		sb.append(AcupointState.pointLevels[newItem][newIdx + 1]);
		boolean found = false;
		for (int k = 0; k < len2; k++) {
			int t = Integer.parseInt(ItemTable.items[oldItem][5 + k]);
			if (t == attrType) {
				sb.append("->");
				sb.append(AcupointState.pointLevels[oldItem][k + 1]);
				sb.append("/");
				found = true;
			}
		}
		if (!found) {
			sb.append("->");
			sb.append("0");
			sb.append("/");
		}
	}
	/**
	 * Appends only when the new item lacks this type, so attributes both items share are not
	 * repeated from the first loop.
	 */
	private static void appendAttrDown(int len1, int j, int newItem, int oldItem, StringBuffer sb, int attrType, String attrName) {
		boolean found = false;
		for (int k = 0; k < len1; k++) {
			int t = Integer.parseInt(ItemTable.items[newItem][5 + k]);
			if (t == attrType) {
				found = true;
			}
		}
		if (!found) {
			sb.append(attrName + "：0->");
			sb.append(AcupointState.pointLevels[oldItem][j + 1]);
			sb.append("/");
		}
	}

	/**
	 * In every state -7 means back, and -5 and 103 (plus -6 in the menu states) mean select. In
	 * state 0, -7 deactivates the owner, -6/-5/103 open the slot menu, and -4/104 and -3/102 cycle
	 * members with wraparound. For example, with 3 members, slotIndex 2 steps forward to 0 and 0
	 * steps back to 2. Keys also reach the active widget, so state 0 navigation moves the slot
	 * selection.
	 */
	public final void onKey(int keycode) {
		if (this.viewState == 0) {
			switch (keycode) {
			case -7:
				owner.active = false;
				break;
			case -6:
			case -5:
			case 103:
				viewState = 1;
				break;
			case -4:
			case 104:
				if (this.slotIndex++ == (owner.game.followerGroup.countMembers() - 1)) {
					this.slotIndex = 0;
				}
				break;
			case -3:
			case 102:
				if (this.slotIndex-- == 0) {
					this.slotIndex = owner.game.followerGroup.countMembers() - 1;
				}
				break;
			}
			buttonMenu.handleKey(keycode);
		} else if (this.viewState == 1) {
			switch (keycode) {
			case -5:
			case -6:
			case 103:
				selectPressed = true;
				break;
			case -7:
				backPressed = true;
				break;
			}
			listMenu.handleKey(keycode);
		} else if (this.viewState == 2) {
			switch (keycode) {
			case -7:
			case -5:
			case 103:
				backPressed = true;
			}
			textPanel.onKeyPressed(keycode);
		} else if (this.viewState == 3) {
			switch (keycode) {
			case -5:
			case -6:
			case 103:
				selectPressed = true;
				break;
			case -7:
				backPressed = true;
				break;
			}
			listMenu.handleKey(keycode);
		} else if (this.viewState == 4) {
			switch (keycode) {
			case -5:
			case -6:
			case 103:
				selectPressed = true;
				break;
			case -7:
				backPressed = true;
				break;
			}
			actionMenu.handleKey(keycode);
		} else if (this.viewState == 5) {
			switch (keycode) {
			case -7:
			case -5:
			case 103:
				backPressed = true;
				break;
			}
			textPanel.onKeyPressed(keycode);
		} else if (this.viewState == 6) {
			switch (keycode) {
			case -7:
			case -5:
			case 103:
				backPressed = true;
				break;
			}
			textPanel.onKeyPressed(keycode);
		} else if (this.viewState == 7 || this.viewState == 8) {
			messageBox.onKey(keycode);
		}
	}
	/**
	 * Touch counterpart of onKey: hit area 3 is next member, 2 is previous, 4 or 6 is select, and
	 * 7 is back or deactivate. In the text views (2, 5, 6), 4 or 7 both mean back.
	 */
	public final void onPointer(int x, int y) {
		if (this.viewState == 0) {
			if (GfxUtil.hitButton(x, y, 3, true)) {
				if (this.slotIndex++ == owner.game.followerGroup.countMembers() - 1) {
					this.slotIndex = 0;
				}
			} else if (GfxUtil.hitButton(x, y, 2, true)) {
				if (this.slotIndex-- == 0) {
					this.slotIndex = owner.game.followerGroup.countMembers() - 1;
				}
			} else if (GfxUtil.hitButton(x, y, 4, true) || GfxUtil.hitButton(x, y, 6, true)) {
				viewState = 1;
			} else if (GfxUtil.hitButton(x, y, 7, true)) {
				owner.active = false;
			}
			buttonMenu.handleKeyAction(x, y);
		} else if (viewState == 1) {
			if (GfxUtil.hitButton(x, y, 7, true)) {
				backPressed = true;
			} else if (GfxUtil.hitButton(x, y, 4, true) || GfxUtil.hitButton(x, y, 6, true)) {
				selectPressed = true;
			}
			listMenu.handleKeyAction(x, y);
		} else if (viewState == 2) {
			if (GfxUtil.hitButton(x, y, 7, true) || GfxUtil.hitButton(x, y, 4, true)) {
				backPressed = true;
			}
			textPanel.onPointerPressed(x, y);
		} else if (viewState == 3) {
			if (GfxUtil.hitButton(x, y, 7, true)) {
				backPressed = true;
			} else if (GfxUtil.hitButton(x, y, 4, true) || GfxUtil.hitButton(x, y, 6, true)) {
				selectPressed = true;
			}
			listMenu.handleKeyAction(x, y);
		} else if (viewState == 4) {
			if (GfxUtil.hitButton(x, y, 7, true)) {
				backPressed = true;
			} else if (GfxUtil.hitButton(x, y, 4, true) || GfxUtil.hitButton(x, y, 6, true)) {
				selectPressed = true;
			}
			actionMenu.handleKeyAction(x, y);
		} else if (viewState == 5) {
			if (GfxUtil.hitButton(x, y, 4, true) || GfxUtil.hitButton(x, y, 7, true)) {
				backPressed = true;
			}
			textPanel.onPointerPressed(x, y);
		} else if (viewState == 6) {
			if (GfxUtil.hitButton(x, y, 4, true) || GfxUtil.hitButton(x, y, 7, true)) {
				backPressed = true;
			}
			textPanel.onPointerPressed(x, y);
		} else if (viewState == 7 || viewState == 8) {
			messageBox.onPointer(x, y);
		}

	}

	/**
	 * Only the text views (states 2, 5, 6) forward key releases to textPanel.
	 */
	public final void onKeyRelease(int keycode)
	{
		if (this.viewState == 5 || this.viewState == 2 || this.viewState == 6) {
			textPanel.onKeyReleased(keycode);
		}
	}

	/**
	 * Only the text views forward pointer releases, passing just the x coordinate.
	 */
	public final void onPointerRelease(int x, int y)
	{
		if (this.viewState == 5 || this.viewState == 2 || this.viewState == 6) {
			textPanel.onPointerReleased(x);
		}
	}
}
