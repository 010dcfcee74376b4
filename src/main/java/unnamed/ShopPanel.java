/*
 * Runs a shop screen as a state machine on stage: 0 lists items with prices and money, 1 takes a
 * quantity and completes the purchase, 2 shows a buy/view/back menu, 3 shows item details. Input
 * handlers only raise okPressed or backPressed or forward events. The paint method for the current
 * stage consumes those flags on the next frame and changes stage. setItems must run before the
 * first paint, which indexes the item arrays.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ShopPanel {

	private GameScreen owner;

	private ScrollableList itemMenu;

	private ScrollText cursor;

	private QuantityDialog countSelector;

	private TextWindow detailView;

	private ScrollableList buyMenu;

	private String title;

	/**
	 * Indices into ItemTable.items in display order; itemMenu's selected index picks from here.
	 */
	private int[] itemIds;

	private Popup messageBox;

	/**
	 * Set when a confirmed total is affordable; while it or insufficientFunds is set, input goes
	 * only to messageBox.
	 */
	private boolean purchasing;

	private boolean insufficientFunds;

	/**
	 * 0 list, 1 quantity, 2 option menu, 3 details.
	 */
	private int stage;

	/**
	 * Raised by input handlers and cleared by the paint method that acts on it; backPressed works
	 * the same way.
	 */
	private boolean okPressed;

	private boolean backPressed;

	private String[] itemNames;

	private String[] itemPrices;

	/**
	 * Y of the first list row.
	 */
	private int listHeight;

	private int visibleRows;

	private Image background;

	/**
	 * Paint counter for the hard-mode blink, reset to 0 after passing 30.
	 */
	public int frame;

	public ShopPanel(final GameScreen owner) {
		this.owner = owner;
		itemMenu = new ScrollableList(Frames._DefineConst);
		buyMenu = new ScrollableList(Frames._DefineConst);
		cursor = new ScrollText(16773829);
		countSelector = new QuantityDialog();
		detailView = new TextWindow(0);
		messageBox = new Popup();
		cursor.auto_scroll = true;
		background = GfxUtil.loadImage("/ui/sms1");
	}

	/**
	 * Copies ids, then builds parallel names (column 1 of the item row) and prices from
	 * AcupointState.getLevel(id).
	 */
	public final void setItems(String title, int[] ids) {
		this.title = title;
		itemIds = new int[ids.length];
		for (int i = 0; i < ids.length; i++) {
			itemIds[i] = ids[i];
		}
		itemNames = new String[ids.length];
		itemPrices = new String[ids.length];
		for (int i = 0; i < itemNames.length; i++) {
			itemNames[i] = ItemTable.items[ids[i]][1];
			itemPrices[i] = new StringBuffer().append(AcupointState.getLevel(ids[i])).toString();
		}
		// With baseY 0 and a 12-pixel font: 4+12+3+2+3+12+3 = 39, below title, separator lines and
		// money row.
		listHeight = GameConfig.baseY + 4 + GameConfig.font.getHeight() + 3 + 2 + 3
				+ GameConfig.font.getHeight() + 3;
		// screenHeight cancels, leaving (comboCount - listHeight - 10) / rowHeight; comboCount
		// 200, listHeight 39, rows of 15 give 151 / 15 = 10.
		visibleRows = (GameConfig.screenHeight - listHeight - (GameConfig.screenHeight - GameConfig.comboCount) - 10)
				/ (GameConfig.font.getHeight() + 3);
	}

	private void paintMain(Graphics g) {
		Frames.drawBorder(g, GameConfig.tickCount, GameConfig.baseY, GameConfig.playerScore, GameConfig.enemyCount, true);
		GfxUtil.drawOutlinedString(g, title, GameConfig.screenWidth >> 1, GameConfig.baseY + 4, 17, 16777215, 0);
		g.setColor(Frames._DefineConst[2]);
		// Three one-pixel lines in palette colors 2, 3 and 4 form the separator.
		g.fillRect(GameConfig.tickCount + 3, GameConfig.baseY + 4 + GameConfig.font.getHeight() + 3, GameConfig.playerScore - 6, 1);
		g.setColor(Frames._DefineConst[3]);
		g.fillRect(GameConfig.tickCount + 3, GameConfig.baseY + 4 + GameConfig.font.getHeight() + 3 + 1, GameConfig.playerScore - 6, 1);
		g.setColor(Frames._DefineConst[4]);
		g.fillRect(GameConfig.tickCount + 3, GameConfig.baseY + 4 + GameConfig.font.getHeight() + 3 + 2, GameConfig.playerScore - 6, 1);
		GfxUtil.drawOutlinedString(g, new StringBuffer().append("拥有银两：").append(Wallet.money).toString(), GameConfig.tickCount + 4, GameConfig.baseY + 4 + GameConfig.font.getHeight() + 3 + 2 + 3, 20, 16777215, 0);
		itemMenu.drawTwoColumnList(g, itemNames, itemPrices, GameConfig.tickCount, listHeight, GameConfig.playerScore, visibleRows);
		cursor.paint(g, ItemTable.items[itemIds[itemMenu.getSelectedIndex()]][2], GameConfig.itemCount, GameConfig.comboCount, GameConfig.waveIndex, GameConfig.bonusPoints);
		Frames.drawRightLabel(g, "返回");
		Frames.drawLeftLabel(g, "购买");
		// frame 1..14 draws the strip, 15..30 hides it, 31 resets to 0: a 31-paint cycle.
		if(GameConfig.hardMode){
			frame++;
			if(frame < 15){
				// The image sits 35 pixels above baseY + enemyCount but is clipped to the 15-pixel
				// strip 20 above it; the full-screen clip is restored afterwards.
				g.setClip(0, GameConfig.baseY + GameConfig.enemyCount - 20, GameConfig.screenWidth, 15);
				g.drawImage(background, GameConfig.screenWidth >> 1, GameConfig.baseY + GameConfig.enemyCount - 20 - 15, 17);
				g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
			}else if(frame > 30){
				frame = 0;
			}
		}
		// Confirm on the list goes straight to quantity entry, after this frame has drawn the
		// list.
		if (okPressed) {
			okPressed = false;
			stage = 1;
		}
	}

	private void paintBuyMenu(Graphics g) {
		String[] options = new String[] { "购买", "查看", "返回" };
		buyMenu.drawMenu(g, options);
		if (okPressed) {
			if (buyMenu.getSelectedIndex() == 0) {
				stage = 1;
			} else if (buyMenu.getSelectedIndex() == 1) {
				stage = 3;
				buyMenu.reset();
			} else if (buyMenu.getSelectedIndex() == 2) {
				backPressed = true;
			}
			okPressed = false;
		}
		if (backPressed) {
			stage = 0;
			buyMenu.reset();
			backPressed = false;
		}
	}

	private void paintDetail(Graphics g) {
		Frames.drawBorder(g, GameConfig.tickCount, GameConfig.baseY, GameConfig.playerScore, GameConfig.enemyCount, true);
		detailView.paint(g, ItemTable.items[itemIds[itemMenu.getSelectedIndex()]][1], ItemTable.items[itemIds[itemMenu.getSelectedIndex()]][2], GameConfig.damageTotal, GameConfig.healTotal, GameConfig.rewardGold, GameConfig.costGold);
		Frames.drawRightLabel(g, "返回");
		if (backPressed) {
			detailView.reset();
			stage = 0;
			backPressed = false;
		}
	}

	private void paintPurchase(Graphics g) {
		countSelector.render(g, ItemTable.items[itemIds[itemMenu.getSelectedIndex()]][1], AcupointState.getLevel(itemIds[itemMenu.getSelectedIndex()]), 99);
		if (backPressed) {
			countSelector.reset();
			backPressed = false;
			stage = 0;
		}
		if (okPressed) {
			okPressed = false;
			// Only checks here; money is taken once the success message's drawWrappedText returns
			// true.
			if (Wallet.money >= countSelector.total()) {
				purchasing = true;
			} else {
				insufficientFunds = true;
			}
		}
		if (insufficientFunds && messageBox.drawWrappedText("╮(╯_╰)╭老大，您的钱貌似不够耶！", g)) {
			messageBox.reset();
			insufficientFunds = false;
			stage = 0;
			purchasing = false;
			countSelector.reset();
			// Same call as key 109 on the list.
			owner.openScreen(2, 6, 6, false);
		}
		if (purchasing
				&& messageBox.drawWrappedText("(∩_∩)购买成功！", g)) {
			messageBox.reset();
			// total() and count are read before countSelector.reset() runs; each unit is a
			// separate addItem, so count 3 adds the id three times.
			Wallet.money -= countSelector.total();
			for(int i=0;i<countSelector.count;i++){
				AcupointState.addItem(new StringBuffer().append(itemIds[itemMenu.getSelectedIndex()]).toString());
			}
			stage = 0;
			purchasing = false;
			countSelector.reset();
			return;
		}
	}

	public final void paint(Graphics g) {
		switch (stage) {
		case 0:
			paintMain(g);
			break;
		case 1:
			paintPurchase(g);
			break;
		case 2:
			paintBuyMenu(g);
			break;
		case 3:
			paintDetail(g);
			break;
		}
	}

	public final void keyPressed(int key) {
		// While a result message is pending, keys go only to messageBox, so stage cannot change
		// mid-message.
		if ((!insufficientFunds) && (!purchasing)) {
			if (stage == 0) {
				switch (key) {
				case 98:
				case 116:
				case -1:
				case -2:
					cursor.reset();
					break;
				case 103:
				case -6:
				case -5:
					okPressed = true;
					break;
				case 109:
					owner.openScreen(2, 6, 6, false);
					break;
				case -7:
					this.owner.switchPending = true;
					break;
				}
				// itemMenu gets every key, including those handled above.
				this.itemMenu.handleKey(key);
				return;
			}
			if (stage == 1) {
				// The dialog gets every key, confirm and back included, before the flags are set.
				countSelector.handleKey(key);
				if (key == -7) {
					backPressed = true;
				} else if ((key == -6) || (key == -5) || (key == 103)) {
					okPressed = true;
				}
			} else if (stage == 2) {
				switch (key) {
				case -6:
				case -5:
				case 103:
					okPressed = true;
					break;
				case -7:
					backPressed = true;
					break;
				}
				this.buyMenu.handleKey(key);
				return;
			} else if (stage == 3) {
				// Here -5 and 103 close the details like -7.
				switch (key) {
				case -7:
				case -5:
				case 103:
					backPressed = true;
					break;
				}
				detailView.onKeyPressed(key);
				return;
			}
		} else {
			this.messageBox.onKey(key);
			return;
		}
		return;
	}

	public final void pointerPressed(int x, int y) {
		if ((!insufficientFunds) && (!purchasing)) {
			if (stage == 0) {
				// Buttons mirror keys: 4 or 6 confirm, 0 or 1 restart the description, 7 sets
				// switchPending, 5 opens screen 2.
				if (GfxUtil.hitButton(x, y, 4, true)
						|| GfxUtil.hitButton(x, y, 6, true)) {
					okPressed = true;
				} else if (GfxUtil.hitButton(x, y, 0, true)
						|| GfxUtil.hitButton(x, y, 1, true)) {
					cursor.reset();
				} else if (GfxUtil.hitButton(x, y, 7, true)) {
					owner.switchPending = true;
				} else if (GfxUtil.hitButton(x, y, 5, true)) {
					owner.openScreen(2, 6, 6, false);
				}
				this.itemMenu.handleKeyAction(x, y);
				return;
			}
			if (stage == 1) {
				countSelector.handlePointer(x, y);
				if (GfxUtil.hitButton(x, y, 7, true)) {
					backPressed = true;
				} else if (GfxUtil.hitButton(x, y, 4, true)
						|| GfxUtil.hitButton(x, y, 6, true)) {
					okPressed = true;
				}
			} else if (stage == 2) {
				if (GfxUtil.hitButton(x, y, 4, true)
						|| GfxUtil.hitButton(x, y, 6, true)) {
					okPressed = true;
				} else if (GfxUtil.hitButton(x, y, 7, true)) {
					backPressed = true;
				}
				this.buyMenu.handleKeyAction(x, y);
				return;
			} else if (stage == 3) {
				if (GfxUtil.hitButton(x, y, 4, true)
						|| GfxUtil.hitButton(x, y, 7, true)) {
					backPressed = true;
				}
				detailView.onPointerPressed(x, y);
				return;
			}
		} else {
			this.messageBox.onPointer(x, y);
		}
		return;
	}

	public final void keyReleased(int key) {
		if ((!insufficientFunds) && (!purchasing)) {
			// Releases reach only the detail view; otherwise they are dropped.
			if (stage == 3) {
				detailView.onKeyReleased(key);
				return;
			}
		}
		return;
	}

	public final void pointerReleased(int x, int y) {
		if ((!insufficientFunds) && (!purchasing)) {
			if (stage == 3) {
				detailView.onPointerReleased(x);
				return;
			}
		}
		return;
	}

	/**
	 * Drops components, image and arrays, clearing each string slot first; owner, frame and flags
	 * are kept.
	 */
	public final void dispose() {
		if (itemMenu != null) {
			itemMenu = null;
		}
		if (background != null) {
			background = null;
		}
		if (cursor != null) {
			cursor = null;
		}
		if (countSelector != null) {
			countSelector = null;
		}
		if (detailView != null) {
			detailView = null;
		}
		if (buyMenu != null) {
			buyMenu = null;
		}
		if (messageBox != null) {
			messageBox = null;
		}
		if (title != null) {
			title = null;
		}
		if (itemIds != null) {
			itemIds = null;
		}
		if (itemNames != null) {
			for (int i = 0; i < itemNames.length; i++) {
				itemNames[i] = null;
			}
			itemNames = null;
		}
		if (itemPrices != null) {
			for (int i = 0; i < itemPrices.length; i++) {
				itemPrices[i] = null;
			}
			itemPrices = null;
		}
	}
}
