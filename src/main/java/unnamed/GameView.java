/*
 * Runs a MIDP game's front end on a full-screen GameCanvas. A loop thread paints the screen for
 * the current state value and then applies queued input; the screens are logo splashes, an opening
 * prompt that sets the music volume, the main menu, a help list and its pages, an info page, a
 * volume page, an exit prompt and the game scene. Input callbacks only record the latest key or
 * pointer position, and run() hands it to that state's handler once per frame. Subclasses supply
 * initData(), which the constructor calls before reading the values setup() stores, and
 * initMenus(). start2() starts the loop.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.MediaException;

import zenmeRix.main.GameMidlet;

public abstract class GameView extends GameCanvas implements Runnable {
	private Graphics canvasGraphics;
	public GameMidlet midlet;
	public Scene scene;
	private TextWindow menu;
	private ScrollableList subMenu;
	/**
	 * Selects both the painter in paintState and the input handler. 9 shows logos, 10 the opening
	 * volume prompt, 0 the main menu, 1 and 2 the scene, 3 the help list, -3 one help page, 4
	 * volume, 5 info text and 6 the exit prompt.
	 */
	public int state;
	/**
	 * When true, the constructor places the cursor on item 1, and choosing that item runs the
	 * scene through loadMain(false) instead of loadMain(true).
	 */
	private boolean hasSaveData;
	private boolean running;
	/**
	 * Set by the exit prompt and acted on at the start of the next paintState call, so teardown
	 * happens on the loop thread.
	 */
	private boolean exitRequested;
	private Image menuImage;
	private Image[] logoImages;
	/**
	 * Index into menuItems; it also decides which title the volume and info pages show.
	 */
	private int selectedIndex;
	private int logoIndex;
	/**
	 * Frames shown for the current logo; reset each time the logo advances.
	 */
	private int frameCounter;
	private int logoCount;
	private String[] menuItems;
	private int menuTop;
	private int highlightColor;
	private int textColor;
	private int menuLeft;
	private String url;
	private String[] helpLabels;
	private String[] aboutLabels;
	private int[] logoColors;
	/**
	 * Latest key code from keyPressed, or -999 once it has been dispatched, a value no handler
	 * matches.
	 */
	private int pendingKey;
	private int pendingKeyRelease;
	/**
	 * Frames counted in the current one-second window; reset to zero when the window rolls over.
	 */
	private int fpsFrames;
	/**
	 * True between pointerPressed and pointerReleased; while true, paintState redraws the selected
	 * on-screen button.
	 */
	public boolean pointerDown;
	/**
	 * Press position waiting for dispatchPointerPress, or -999 after dispatch.
	 */
	public int pointerX;
	public int pointerY;
	/**
	 * Release position waiting for dispatchPointerRelease; only the x value is passed on.
	 */
	public int releaseX;
	public int releaseY;

	/**
	 * Copies every array into a new array of the same length, so later changes to the caller's
	 * arrays do not reach this view. helpLabels and aboutLabels need at least three entries each,
	 * because paintHelp and paintCredits read indexes 0 to 2.
	 */
	public final void setup(int logoCount, int[] colors, String[] items, int menuTop,
			int highlightColor, int textColor, int menuLeft, String url,
			String[] helpTexts, String[] aboutTexts) {
		this.logoCount = logoCount;
		this.logoColors = new int[colors.length];
		for (int i = 0; i < this.logoColors.length; i++)
			this.logoColors[i] = colors[i];

		this.menuItems = new String[items.length];
		for (int i = 0; i < this.menuItems.length; i++)
			this.menuItems[i] = items[i];

		this.menuTop = menuTop;
		this.highlightColor = highlightColor;
		this.textColor = textColor;
		this.menuLeft = menuLeft;
		this.url = url;

		this.helpLabels = new String[helpTexts.length];
		for (int i = 0; i < this.helpLabels.length; i++)
			this.helpLabels[i] = helpTexts[i];

		this.aboutLabels = new String[aboutTexts.length];
		for (int i = 0; i < this.aboutLabels.length; i++)
			this.aboutLabels[i] = aboutTexts[i];
	}

	/**
	 * Stops the music while the canvas is hidden, but only while the loop runs and the volume is
	 * non-zero; showNotify restores it through updateVolume.
	 */
	public void hideNotify() {
		if (!running)
			return;
		if (midlet.volume != 0)
			try {
				midlet.player.stop();
			} catch (MediaException e) {
				e.printStackTrace();
			}
	}

	public void showNotify() {
		midlet.updateVolume();
	}

	public GameView(GameMidlet midlet, boolean showLogo) {
		// Passing false keeps key events flowing to keyPressed and keyReleased instead of
		// suppressing them.
		super(false);
		this.midlet = midlet;
		setFullScreenMode(true);
		// GameCanvas returns a graphics object for its off-screen buffer; one object is kept and
		// drawn into every frame, and flushGraphics in run() shows it.
		this.canvasGraphics = getGraphics();
		this.canvasGraphics.setFont(GameConfig.font);
		midlet.playMusic("bei", true);
		// Must run before the logo array is sized from logoCount and before the menus are built,
		// since only setup, which initData can call, assigns those fields.
		initData();
		if (showLogo) {
			this.logoImages = new Image[this.logoCount];
			// Logo images are loaded from /menu/logo1 up to /menu/logoN, where N is logoCount,
			// hence i + 1.
			for (int i = 0; i < this.logoImages.length; i++)
				this.logoImages[i] = GfxUtil
						.loadImage(new StringBuffer("/menu/logo")
								.append(i + 1).toString());
			// With logos the view starts on the splash sequence, which leads to state 10; without
			// them it opens straight on the main menu.
			this.state = 9;
		} else {
			this.state = 0;
		}
		this.menu = new TextWindow(0);
		this.subMenu = new ScrollableList(Frames._DefineConst);
		initMenus();
		this.menuImage = GfxUtil.loadImage("/menu/menu");
		new FrameTimer();
		this.hasSaveData = FrameTimer.exists();
		if (this.hasSaveData)
			this.selectedIndex = 1;
	}

	public abstract void initMenus();

	public abstract void initData();

	/**
	 * Drops the references to menu resources so the garbage collector can reclaim them before the
	 * main game is loaded. It leaves the scene, midlet and graphics alone, which releaseScene
	 * clears.
	 */
	private void releaseResources() {
		if (this.menu != null)
			this.menu = null;
		if (this.menuImage != null)
			this.menuImage = null;
		if (this.logoImages != null) {
			for (int i = 0; i < this.logoImages.length; i++)
				this.logoImages[i] = null;
			this.logoImages = null;
		}
		if (this.menuItems != null) {
			for (int i = 0; i < this.menuItems.length; i++)
				this.menuItems[i] = null;
			this.menuItems = null;
		}
		if (this.url != null)
			this.url = null;
		if (this.helpLabels != null) {
			for (int i = 0; i < this.helpLabels.length; i++)
				this.helpLabels[i] = null;
			this.helpLabels = null;
		}
		if (this.aboutLabels != null) {
			for (int i = 0; i < this.aboutLabels.length; i++)
				this.aboutLabels[i] = null;
			this.aboutLabels = null;
		}
		if (this.subMenu != null)
			this.subMenu = null;
		if (this.logoColors != null)
			this.logoColors = null;
	}

	/**
	 * Disposes the scene and clears the midlet and graphics references; callers must finish every
	 * midlet call before this.
	 */
	private void releaseScene() {
		if (this.canvasGraphics != null)
			this.canvasGraphics = null;
		if (this.midlet != null)
			this.midlet = null;
		if (this.scene != null) {
			this.scene.dispose();
			this.scene = null;
		}
	}

	private void paintState(Graphics graphics) {
		// Exit runs here: the loop flag drops, music is silenced, references are released, and the
		// midlet is destroyed without painting this frame.
		if (this.exitRequested) {
			this.running = false;
			this.exitRequested = false;
			this.midlet.volume = 0;
			this.midlet.updateVolume();
			releaseResources();
			this.midlet.notifyDestroyed();
			return;
		}
		switch (this.state) {
		case -3:
			paintHelpText(graphics);
			break;
		case 0:
			paintMainMenu(graphics);
			break;
		case 1:
			paintScene(graphics);
			break;
		case 2:
			paintSceneWithSave(graphics);
			break;
		case 3:
			paintAbout(graphics);
			break;
		case 4:
			paintVolume(graphics);
			break;
		case 5:
			paintAboutText(graphics);
			break;
		case 6:
			paintCredits(graphics);
			break;
		case 9:
			paintLogo(graphics);
			break;
		case 10:
			paintHelp(graphics);
		}
		// The title image is drawn just below the screen area, so the clip is first widened to
		// screenHeight plus the image height; anchor 20 is TOP|LEFT.
		if (GameConfig.titleImage != null) {
			graphics.setClip(0, 0, GameConfig.screenWidth,
					GameConfig.screenHeight + GameConfig.titleImage.getHeight());
			graphics.drawImage(GameConfig.titleImage, 0, GameConfig.screenHeight,
					20);
			// While a button is held, the image is drawn again, raised by half its height and
			// clipped to that button's {x, y, width, height} rectangle from buttonRects, so its
			// lower half shows within the button.
			if ((this.pointerDown) && (GameConfig.selectedIndex != -1)) {
				graphics.setClip(GameConfig.buttonRects[GameConfig.selectedIndex][0],
						GameConfig.buttonRects[GameConfig.selectedIndex][1],
						GameConfig.buttonRects[GameConfig.selectedIndex][2],
						GameConfig.buttonRects[GameConfig.selectedIndex][3]);
				graphics.drawImage(GameConfig.titleImage, 0, GameConfig.screenHeight
						- (GameConfig.titleImage.getHeight() >> 1), 20);
			}
			// Widens the clip back to the full area after the button-sized clip.
			graphics.setClip(0, 0, GameConfig.screenWidth,
					GameConfig.screenHeight + GameConfig.titleImage.getHeight());
		}
	}

	private void paintLogo(Graphics graphics) {
		// Post-increment means the test first passes when the counter reads 51, so each logo stays
		// for 52 frames; at the 32 ms frame pacing that is about 1.7 seconds.
		if (this.frameCounter++ > 50) {
			this.frameCounter = 0;
			this.logoIndex += 1;
		}
		// Checked before indexing logoColors and logoImages so the step past the last logo never
		// reads out of range.
		if (this.logoIndex >= this.logoCount) {
			this.state = 10;
			return;
		}
		graphics.setColor(this.logoColors[this.logoIndex]);
		graphics.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
		graphics.drawImage(this.logoImages[this.logoIndex], GameConfig.screenWidth >> 1,
				GameConfig.screenHeight >> 1, 3);
	}

	/**
	 * Paints the state 10 prompt: helpLabels[0] centred above mid-screen, [1] at bottom left and
	 * [2] at bottom right, matching the two choices in handleSoundKey.
	 */
	private void paintHelp(Graphics graphics) {
		Frames.drawBorder(graphics, 0, 0, GameConfig.screenWidth, GameConfig.screenHeight, true);
		GfxUtil.drawOutlinedString(graphics, this.helpLabels[0],
				GameConfig.screenWidth >> 1, (GameConfig.screenHeight >> 1) - 30, 17,
				16777215, 0);
		GfxUtil.drawOutlinedString(graphics, this.helpLabels[1], 6,
				GameConfig.screenHeight - 3, 36, 16777215, 0);
		GfxUtil.drawOutlinedString(graphics, this.helpLabels[2], GameConfig.screenWidth - 3,
				GameConfig.screenHeight - 3, 40, 16777215, 0);
	}

	/**
	 * Paints one main-menu item at a time on a highlight bar, with arrows either side to show that
	 * the list scrolls.
	 */
	private void paintMainMenu(Graphics graphics) {
		graphics.drawImage(this.menuImage, GameConfig.screenWidth >> 1, GameConfig.screenHeight >> 1,
				3);
		// Uses GfxUtil.fillBlock with a colour value when soundEnabled is set; otherwise a plain
		// rectangle in highlightColor. The bar is font height plus 3 pixels tall.
		if (GameConfig.soundEnabled) {
			GfxUtil.fillBlock(graphics, this.menuLeft, this.menuTop, GameConfig.screenWidth
					- (this.menuLeft << 1), GameConfig.font.getHeight() + 3,
					-939524096);
		} else {
			graphics.setColor(this.highlightColor);
			graphics.fillRect(this.menuLeft, this.menuTop, GameConfig.screenWidth
					- (this.menuLeft << 1), GameConfig.font.getHeight() + 3);
		}
		graphics.setColor(this.textColor);
		graphics.drawString(this.menuItems[this.selectedIndex],
				GameConfig.screenWidth >> 1, this.menuTop + 1, 17);
		
		// Arrow span: the item text plus two full-width characters of padding
		int width = 0;
		// Example: an item of four characters, each 12 pixels wide, with a 12-pixel padding
		// character gives 24 + 48 = 72, so the arrows span 72 pixels starting 36 pixels left of
		// centre.
		for (int index = 0; index < 2; index++)
			width += GameConfig.font.charWidth('\u56fd');
		for (int index = 0; index < this.menuItems[this.selectedIndex].length(); index++)
			width += GameConfig.font.charWidth(this.menuItems[this.selectedIndex]
					.charAt(index));
		// Centres the arrows vertically on the bar: half the bar height minus half the arrow
		// height.
		Frames.drawArrows(graphics, (GameConfig.screenWidth >> 1) - (width >> 1), this.menuTop
				+ ((GameConfig.font.getHeight() + 3 >> 1) - (Frames.getArrowHeight() >> 1)),
				width, true);
	}

	/**
	 * The keys -6, -5 and 103 choose the current item; one group of four codes moves forward and
	 * the other moves back, both wrapping around.
	 */
	private void handleMenuKey(int keyCode) {
		switch (keyCode) {
		case -6:
		case -5:
		case 103:
			switch (this.selectedIndex) {
			case 0:
				this.state = 1;
				// Music stops before the scene starts, but only if it is playing at a non-zero
				// volume.
				if (this.midlet.volume != 0)
					try {
						this.midlet.player.stop();
					} catch (MediaException e) {
						e.printStackTrace();
					}
				break;
			case 1:
				this.state = 2;
				if (this.midlet.volume != 0)
					try {
						this.midlet.player.stop();
					} catch (MediaException e) {
						e.printStackTrace();
					}
				break;
			case 2:
				this.state = 3;
				break;
			case 3:
				this.state = 4;
				break;
			case 4:
				this.state = 5;
				break;
			// Item 5 is the last entry when there are six items and leads to the exit prompt; with
			// more items it opens url. Likewise item 6 leads to the exit prompt only when there
			// are seven items, and item 7 always does.
			case 5:
				if (this.menuItems.length == 6) {
					this.state = 6;
					break;
				}
				this.midlet.openUrl(this.url);
				break;
			case 6:
				if (this.menuItems.length == 7) {
					this.state = 6;
					break;
				}
				this.state = 8;
				break;
			case 7:
				this.state = 6;
			}
			break;
		case -4:
		case -2:
		case 98:
		case 104:
			// Wraps forward: with seven items, index 6 becomes 7, which exceeds 6, so it returns
			// to 0.
			if (++this.selectedIndex > this.menuItems.length - 1)
				this.selectedIndex = 0;
			break;
		case -3:
		case -1:
		case 102:
		case 116:
			if (--this.selectedIndex < 0)
				this.selectedIndex = (this.menuItems.length - 1);
		}
	}

	/**
	 * Touch version of handleMenuKey: buttons 2 or 0 move back, 3 or 1 move forward, and 4 or 6
	 * choose, with the same outcomes per item.
	 */
	private void handleMenuPointer(int x, int y) {
		if ((GfxUtil.hitButton(x, y, 2, true)) || (GfxUtil.hitButton(x, y, 0, true))) {
			if (--this.selectedIndex < 0)
				this.selectedIndex = (this.menuItems.length - 1);
		} else if ((GfxUtil.hitButton(x, y, 3, true))
				|| (GfxUtil.hitButton(x, y, 1, true))) {
			if (++this.selectedIndex > this.menuItems.length - 1)
				this.selectedIndex = 0;
		} else if ((GfxUtil.hitButton(x, y, 4, true))
				|| (GfxUtil.hitButton(x, y, 6, true)))
			switch (this.selectedIndex) {
			case 0:
				this.state = 1;
				if (this.midlet.volume != 0)
					try {
						this.midlet.player.stop();
					} catch (MediaException e) {
						e.printStackTrace();
					}
				break;
			case 1:
				this.state = 2;
				if (this.midlet.volume != 0)
					try {
						this.midlet.player.stop();
					} catch (MediaException e) {
						e.printStackTrace();
					}
				break;
			case 2:
				this.state = 3;
				break;
			case 3:
				this.state = 4;
				break;
			case 4:
				this.state = 5;
				break;
			case 5:
				if (this.menuItems.length == 6) {
					this.state = 6;
					break;
				}
				this.midlet.openUrl(this.url);
				break;
			case 6:
				if (this.menuItems.length == 7) {
					this.state = 6;
					break;
				}
				this.state = 8;
				break;
			case 7:
				this.state = 6;
			}
	}

	/**
	 * Advances and draws the scene each frame, then checks its two exit flags.
	 */
	private void paintScene(Graphics graphics) {
		this.scene.updateAndDraw(graphics);
		// The flag is cleared first so the handoff runs only once; menu references are released
		// and collected before the main game loads.
		if (this.scene.midwayHit) {
			this.scene.midwayHit = false;
			releaseResources();
			System.gc();
			this.midlet.loadMain(true);
		} else if (this.scene.finished) {
			this.midlet.updateVolume();
			this.running = false;
			this.midlet.showMain();
			releaseScene();
		}
	}

	/**
	 * With no save data this behaves exactly like paintScene, including loadMain(true), so
	 * choosing item 1 then starts the same way as item 0.
	 */
	private void paintSceneWithSave(Graphics graphics) {
		if (!this.hasSaveData) {
			paintScene(graphics);
			return;
		}
		this.scene.updateAndDraw(graphics);
		if (this.scene.midwayHit) {
			this.scene.midwayHit = false;
			releaseResources();
			System.gc();
			this.midlet.loadMain(false);
		} else if (this.scene.finished) {
			this.midlet.updateVolume();
			this.running = false;
			this.midlet.showMain();
			releaseScene();
		}
	}

	/**
	 * Paints the help list with the titles from HelpText.sections[0], plus two corner labels.
	 */
	private void paintAbout(Graphics graphics) {
		Frames.drawBorder(graphics, 0, 0, GameConfig.screenWidth, GameConfig.screenHeight, true);
		GfxUtil.drawOutlinedString(graphics, "\u8fd4\u56de", GameConfig.screenWidth - 3,
				GameConfig.screenHeight - 3, 40, 16777215, 0);
		GfxUtil.drawOutlinedString(graphics, "\u67e5\u770b", 6, GameConfig.screenHeight - 3,
				36, 16777215, 0);
		this.subMenu.drawMenu(graphics, HelpText.sections[0]);
	}

	/**
	 * The list handles the key first, so movement applies before a back key (-7) resets it to the
	 * main menu, or a choose key opens the page for the selected entry.
	 */
	private void handleSubMenuKey(int keyCode) {
		this.subMenu.handleKey(keyCode);
		if (keyCode == -7) {
			this.subMenu.reset();
			this.state = 0;
		} else if ((keyCode == -5) || (keyCode == 103) || (keyCode == -6)) {
			this.state = -3;
		}
	}

	/**
	 * Touch version: button 7 goes back and buttons 4 or 6 open the page for the selected entry.
	 */
	private void handleSubMenuPointer(int x, int y) {
		this.subMenu.handleKeyAction(x, y);
		if (GfxUtil.hitButton(x, y, 7, true)) {
			this.subMenu.reset();
			this.state = 0;
		} else if ((GfxUtil.hitButton(x, y, 4, true))
				|| (GfxUtil.hitButton(x, y, 6, true))) {
			this.state = -3;
		}
	}

	/**
	 * Shows the title and body at the list's selected index, so sections[0] and sections[1] must
	 * be the same length.
	 */
	private void paintHelpText(Graphics graphics) {
		Frames.drawBorder(graphics, 0, 0, GameConfig.screenWidth, GameConfig.screenHeight, true);
		GfxUtil.drawOutlinedString(graphics, "\u8fd4\u56de", GameConfig.screenWidth - 3,
				GameConfig.screenHeight - 3, 40, 16777215, 0);
		this.menu.paint_star_text(graphics,
				HelpText.sections[0][this.subMenu.getSelectedIndex()],
				HelpText.sections[1][this.subMenu.getSelectedIndex()], 3, 3,
				GameConfig.screenWidth - 6, (GameConfig.screenHeight - GameConfig.font.getHeight()) - 10);
	}

	/**
	 * Both back and choose keys return to the help list, and the text window is reset for the next
	 * page.
	 */
	private void handleHelpKey(int keyCode) {
		this.menu.onKeyPressed(keyCode);
		if ((keyCode == -7) || (keyCode == -5) || (keyCode == 103)) {
			this.state = 3;
			this.menu.reset();
		}
	}

	private void handleHelpPointer(int x, int y) {
		this.menu.onPointerPressed(x, y);
		if ((GfxUtil.hitButton(x, y, 7, true))
				|| (GfxUtil.hitButton(x, y, 4, true))) {
			this.state = 3;
			this.menu.reset();
		}
	}

	/**
	 * Same as the help page handler, but returns to the main menu.
	 */
	private void handleInfoKey(int keyCode) {
		this.menu.onKeyPressed(keyCode);
		if ((keyCode == -7) || (keyCode == -5) || (keyCode == 103)) {
			this.state = 0;
			this.menu.reset();
		}
	}

	private void handleInfoPointer(int x, int y) {
		this.menu.onPointerPressed(x, y);
		if ((GfxUtil.hitButton(x, y, 7, true))
				|| (GfxUtil.hitButton(x, y, 4, true))) {
			this.state = 0;
			this.menu.reset();
		}
	}

	/**
	 * The music line reads volumeLabels at the current volume, so that array needs an entry for
	 * each value from 0 to 3; the two text lines sit font height plus 5 pixels above and below
	 * centre.
	 */
	private void paintVolume(Graphics graphics) {
		Frames.drawBorder(graphics, 0, 0, GameConfig.screenWidth, GameConfig.screenHeight, true);
		this.menu.paint(graphics, this.menuItems[this.selectedIndex], " ",
				3, 3, GameConfig.screenWidth - 6, (GameConfig.screenHeight - GameConfig.font.getHeight()) - 10);
		GfxUtil.drawOutlinedString(
				graphics,
				new StringBuffer("\u97f3\u4e50\uff1a< ")
						.append(this.midlet.volumeLabels[this.midlet.volume])
						.append(" >").toString(), GameConfig.screenWidth >> 1,
				(GameConfig.screenHeight >> 1) - (GameConfig.font.getHeight() >> 1)
						- (GameConfig.font.getHeight() + 5), 17, 16777215, 0);
		GfxUtil.drawOutlinedString(graphics,
				"<\u6309\u5de6\u53f3\u952e\u8c03\u6574>", GameConfig.screenWidth >> 1,
				(GameConfig.screenHeight >> 1) - (GameConfig.font.getHeight() >> 1)
						+ (GameConfig.font.getHeight() + 5), 17, 16777215, 0);
		GfxUtil.drawOutlinedString(graphics, "\u8fd4\u56de", GameConfig.screenWidth - 3,
				GameConfig.screenHeight - 3, 40, 16777215, 0);
	}

	/**
	 * Key -7 returns to the menu, and the two direction groups raise or lower the volume one step,
	 * kept within 0 to 3 and applied at once through updateVolume.
	 */
	private void handleVolumeKey(int keyCode) {
		switch (keyCode) {
		case -7:
			this.state = 0;
			break;
		case -4:
		case -2:
		case 98:
		case 104:
			if (++this.midlet.volume > 3)
				this.midlet.volume = 3;
			this.midlet.updateVolume();
			break;
		case -3:
		case -1:
		case 102:
		case 116:
			if (--this.midlet.volume < 0)
				this.midlet.volume = 0;
			this.midlet.updateVolume();
		}
	}

	/**
	 * Touch version: buttons 2 or 0 lower the volume, 3 or 1 raise it, and 7 goes back.
	 */
	private void handleVolumePointer(int x, int y) {
		if ((GfxUtil.hitButton(x, y, 2, true))
				|| (GfxUtil.hitButton(x, y, 0, true))) {
			if (--this.midlet.volume < 0)
				this.midlet.volume = 0;
			this.midlet.updateVolume();
		} else if ((GfxUtil.hitButton(x, y, 3, true))
				|| (GfxUtil.hitButton(x, y, 1, true))) {
			if (++this.midlet.volume > 3)
				this.midlet.volume = 3;
			this.midlet.updateVolume();
		} else if (GfxUtil.hitButton(x, y, 7, true)) {
			this.state = 0;
		}
	}

	/**
	 * Pages the fixed info text under the selected menu item's title; the text is split into lines
	 * at the asterisks.
	 */
	private void paintAboutText(Graphics graphics) {
		Frames.drawBorder(graphics, 0, 0, GameConfig.screenWidth, GameConfig.screenHeight, true);
		GfxUtil.drawOutlinedString(graphics, "\u8fd4\u56de", GameConfig.screenWidth - 3,
				GameConfig.screenHeight - 3, 40, 16777215, 0);
		this.menu
				.paint_star_text(
						graphics,
						this.menuItems[this.selectedIndex],
						"\u53d1\u884c\u5546\uff1a*<\u793a\u4f8b\u53d1\u884c>*\u5f00\u53d1\u5546\uff1a*<\u793a\u4f8b\u5de5\u4f5c\u5ba4>*\u5ba2\u670d\u7535\u8bdd\uff1a*000-00000000*\u5ba2\u670d\u90ae\u7bb1\uff1a*service@support.example",
						3, 3, GameConfig.screenWidth - 6, (GameConfig.screenHeight - GameConfig.font
								.getHeight()) - 10);
	}

	/**
	 * Paints the exit prompt for state 6; aboutLabels[2] goes at bottom left and [1] at bottom
	 * right, matching key -6 and key -7 in handleExitKey.
	 */
	private void paintCredits(Graphics graphics) {
		Frames.drawBorder(graphics, 0, 0, GameConfig.screenWidth, GameConfig.screenHeight, true);
		GfxUtil.drawOutlinedString(graphics, this.aboutLabels[0],
				GameConfig.screenWidth >> 1, (GameConfig.screenHeight >> 1) - 30, 17,
				16777215, 0);
		GfxUtil.drawOutlinedString(graphics, this.aboutLabels[2], 6,
				GameConfig.screenHeight - 3, 36, 16777215, 0);
		GfxUtil.drawOutlinedString(graphics, this.aboutLabels[1],
				GameConfig.screenWidth - 3, GameConfig.screenHeight - 3, 40, 16777215, 0);
	}

	/**
	 * Key -6 only flags the exit, which paintState carries out on the next frame; key -7 returns
	 * to the menu.
	 */
	private void handleExitKey(int keyCode) {
		if (keyCode == -6)
			this.exitRequested = true;
		else if (keyCode == -7)
			this.state = 0;
	}

	private void handleExitPointer(int x, int y) {
		if (GfxUtil.hitButton(x, y, 6, true))
			this.exitRequested = true;
		else if (GfxUtil.hitButton(x, y, 7, true))
			this.state = 0;
	}

	/**
	 * Key -6 starts music at volume 2; key -7 sets volume 0 without calling updateVolume. Both go
	 * to the main menu.
	 */
	private void handleSoundKey(int keyCode) {
		if (keyCode == -6) {
			this.midlet.volume = 2;
			this.midlet.updateVolume();
			this.state = 0;
		} else if (keyCode == -7) {
			this.midlet.volume = 0;
			this.state = 0;
		}
	}

	private void handleSoundPointer(int x, int y) {
		if (GfxUtil.hitButton(x, y, 6, true)) {
			this.midlet.volume = 2;
			this.midlet.updateVolume();
			this.state = 0;
		} else if (GfxUtil.hitButton(x, y, 7, true)) {
			this.midlet.volume = 0;
			this.state = 0;
		}
	}

	/**
	 * Only the states listed take keys; in any other state the key is dropped. The pending key is
	 * cleared either way.
	 */
	private void dispatchKeyPress(int keyCode) {
		switch (this.state) {
		case 0:
			handleMenuKey(keyCode);
			break;
		case 3:
			handleSubMenuKey(keyCode);
			break;
		case 5:
			handleInfoKey(keyCode);
			break;
		case -3:
			handleHelpKey(keyCode);
			break;
		case 4:
			handleVolumeKey(keyCode);
			break;
		case 6:
			handleExitKey(keyCode);
			break;
		case 10:
			handleSoundKey(keyCode);
		}
		// Reset so a single press acts once, not on every frame until another key arrives.
		this.pendingKey = -999;
	}

	/**
	 * Only the help and info pages use key releases, passing them to the text window.
	 */
	private void dispatchKeyRelease(int keyCode) {
		switch (this.state) {
		case 5:
			this.menu.onKeyReleased(keyCode);
			break;
		case -3:
			this.menu.onKeyReleased(keyCode);
		}
		this.pendingKeyRelease = -999;
	}

	/**
	 * Runs on the event thread and only records the code; handling waits for the loop thread so
	 * state changes happen between frames.
	 */
	public void keyPressed(int keyCode) {
		this.pendingKey = keyCode;
	}

	public void keyReleased(int keyCode) {
		this.pendingKeyRelease = keyCode;
	}

	/**
	 * Pointer counterpart of dispatchPointerPress's key version; the stored position is reset to
	 * -999 afterwards so each press acts once.
	 */
	public final void dispatchPointerPress() {
		switch (this.state) {
		case 0:
			handleMenuPointer(this.pointerX, this.pointerY);
			break;
		case 3:
			handleSubMenuPointer(this.pointerX, this.pointerY);
			break;
		case 5:
			handleInfoPointer(this.pointerX, this.pointerY);
			break;
		case -3:
			handleHelpPointer(this.pointerX, this.pointerY);
			break;
		case 4:
			handleVolumePointer(this.pointerX, this.pointerY);
			break;
		case 6:
			handleExitPointer(this.pointerX, this.pointerY);
			break;
		case 10:
			handleSoundPointer(this.pointerX, this.pointerY);
		}
		this.pointerX = -999;
		this.pointerY = -999;
	}

	/**
	 * Only the text-window pages take releases, and only the x coordinate is passed on.
	 */
	public final void dispatchPointerRelease() {
		switch (this.state) {
		case 5:
			this.menu.onPointerReleased(this.releaseX);
			break;
		case -3:
			this.menu.onPointerReleased(this.releaseX);
		}
		this.releaseX = -999;
		this.releaseY = -999;
	}

	public void pointerPressed(int x, int y) {
		this.pointerX = x;
		this.pointerY = y;
		this.pointerDown = true;
	}

	/**
	 * Setting selectedIndex to -1 stops paintState from redrawing a pressed button.
	 */
	public void pointerReleased(int x, int y) {
		this.releaseX = x;
		this.releaseY = y;
		this.pointerDown = false;
		GameConfig.selectedIndex = -1;
	}

	/**
	 * running is set before the thread starts, so the loop condition holds on its first check.
	 */
	public final void start2() {
		this.running = true;
		new Thread(this).start();
	}

	/**
	 * Each frame paints the current state, dispatches input, flushes the buffer and then sleeps to
	 * a 32 ms pace.
	 */
	public void run() {
		long fpsWindowStart = System.currentTimeMillis();
		while (this.running) {
			long frameStart = System.currentTimeMillis();
			paintState(this.canvasGraphics);
			// When GameConfig.paused is true only pointer input is dispatched, otherwise only key
			// input; queued values of the other kind wait.
			if (GameConfig.paused) {
				dispatchPointerPress();
				dispatchPointerRelease();
			} else {
				dispatchKeyPress(this.pendingKey);
				dispatchKeyRelease(this.pendingKeyRelease);
			}
			flushGraphics();
			long now;
			// The time is read after flushing, so frame cost includes painting, input and the
			// flush.
			if ((now = System.currentTimeMillis()) - fpsWindowStart < 1000L) {
				this.fpsFrames++;
			} else {
				this.fpsFrames = 0;
				fpsWindowStart = now;
			}
			// Example: a 12 ms frame sleeps 20 ms to reach 32; a frame of 32 ms or more still
			// sleeps 10 ms, leaving time for the event thread.
			try {
				if (now - frameStart < 32L)
					Thread.sleep(32L - (now - frameStart));
				else
					Thread.sleep(10L);
			} catch (InterruptedException e) {
			}
		}
	}
}
