/*
 * Runs the game's frame loop on its own thread and routes painting and input to the sub-screen
 * that the integer activeScreen selects. Input callbacks only record the latest key or pointer
 * event in fields. Each frame, run() paints the current state, dispatches the recorded events to
 * the state that was active when the frame began, applies a pending switch, then flushes.
 * Sub-screens are built lazily by the subclass's abstract create methods when their state is first
 * painted, and most are released in applySwitch. Saving and loading go through FrameTimer and
 * resetScene.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.MediaException;

import zenmeRix.main.GameMidlet;

// 游戏画面基类：帧循环与状态分派
public abstract class GameScreen extends GameCanvas implements Runnable {

	// 状态常量
	public static final int gameState = 0;
	/**
	 * States 3, 4, 6, 7, 8 and 11 have no constant and appear as literals in the switches below.
	 */
	public static final int mainMenuState = 1;
	public static final int initialScreen = 2;
	public static final int skillScene = 5;
	public static final int homeScene = 9;
	public static final int titleState = 10;
	public static final int loadState = 12;
	public static final int offerState = 13;
	public static final int inventoryScene = 14;
	public static final int endingState = 15;
	public static final int loadingState = 16;

	/**
	 * Fetched once and reused every frame; flushGraphics shows what is drawn into it.
	 */
	private Graphics canvasGraphics;
	/**
	 * Cleared by toTitle, which ends run() after the current frame.
	 */
	private boolean running;
	public GameMidlet midlet;

	// 状态机
	public int activeScreen;
	public int previousScreen;
	/**
	 * Target used by the states whose switch hands on instead of returning to the map.
	 */
	public int nextScreen;
	/**
	 * Set by screens, and by state 16 when loading finishes; consumed at the end of the frame by
	 * applySwitch.
	 */
	public boolean switchPending;

	// 子画面
	public MapStage mapStage;
	public FollowerGroup followerGroup;
	public FightPanel fightPanel;
	public CreditsScene creditsScreen;
	public IntroScreen introScreen;
	public BigMapScreen bigMapScreen;
	public LoadingScreen loadingScreen;
	public ShopByType shopPanel;
	public TradeScreen tradeScreen;
	public CraftMenu craftMenu;
	public ServiceMenu menuScreen;
	public GiftPackOffer giftPackOffer;

	// 计费参数
	public int giftPackId;
	public int giftPackAmount;
	public int giftPackFlag;

	// 购买标志
	public boolean expPack;
	public boolean cashPack;
	public boolean skillPack;
	public boolean cashPack2;
	public boolean potionPack;
	public boolean gamePack;
	public boolean bonusActive;
	public int tierCount;
	/**
	 * resetScene keeps this length of 256, and FrameTimer writes and reads the array with its
	 * length.
	 */
	public boolean[] chestOpened = new boolean[256];

	public boolean meridianUnlocked;
	public boolean skillBookOpen;
	public boolean rideEnabled;
	public int nextSceneId;

	/**
	 * -999 marks no pending event. Each field holds only the most recent event since the last
	 * frame.
	 */
	private int pendingKey = -999;
	private int pendingKeyRelease = -999;
	public int pointerX = -999;
	public int pointerY = -999;
	public int releaseX = -999;
	public int releaseY = -999;

	public GameScreen(GameMidlet midlet) {
		// GameCanvas with key events not suppressed, so keyPressed and keyReleased below are
		// called.
		super(false);
		this.midlet = midlet;
		setFullScreenMode(true);
		this.canvasGraphics = getGraphics();
		// The font is set once on the shared Graphics rather than per frame.
		this.canvasGraphics.setFont(GameConfig.font);
	}

	public final void begin() {
		this.running = true;
		// run() executes on this new thread until running is cleared.
		new Thread(this).start();
	}

	public void run() {
		while (this.running) {
			long frameStart = System.currentTimeMillis();
			// Captured before painting because paintState can change activeScreen, as states 4, 9
			// and 12 do. Input and the switch for this frame still go to the state that was
			// painted.
			int shown = this.activeScreen;
			paintState(this.canvasGraphics);
			// toTitle clears running during painting; this check skips input and flushing for that
			// last frame.
			if (this.running) {
				// While paused only pointer events are dispatched and pending keys wait; otherwise
				// only keys are dispatched and pointer events wait.
				if (GameConfig.paused) {
					if (this.pointerX != -999) {
						dispatchPointerPress(shown, this.pointerX, this.pointerY);
						this.pointerX = -999;
						this.pointerY = -999;
					}
					if (this.releaseX != -999) {
						dispatchPointerRelease(shown, this.releaseX, this.releaseY);
						this.releaseX = -999;
						this.releaseY = -999;
					}
				} else {
					// Only one press and one release are handled per frame; a second press before
					// the frame overwrites the first.
					if (this.pendingKey != -999) {
						dispatchKeyPress(shown, this.pendingKey);
						this.pendingKey = -999;
					}
					if (this.pendingKeyRelease != -999) {
						dispatchKeyRelease(shown, this.pendingKeyRelease);
						this.pendingKeyRelease = -999;
					}
				}
				if (this.switchPending)
					applySwitch(shown);
				flushGraphics();
			}
			// Frames are paced to about 32 ms. A frame that took 20 ms sleeps 12 ms, and one that
			// took 32 ms or more still sleeps 10 ms.
			long now = System.currentTimeMillis();
			try {
				if (now - frameStart < 32L)
					Thread.sleep(32L - (now - frameStart));
				else
					Thread.sleep(10L);
			} catch (InterruptedException e) {
			}
		}
	}

	// 绘制当前状态
	private void paintState(Graphics g) {
		// Besides drawing, some states act here as one-frame transitions that set activeScreen
		// themselves.
		switch (this.activeScreen) {
		case gameState:
			this.mapStage.drawSceneLayers(g);
			break;
		case mainMenuState:
			// Screens are created on the first frame of their state, and music volume is reapplied
			// for those that need it.
			if (this.bigMapScreen == null) {
				createScoreBoard();
				this.midlet.updateVolume();
			}
			this.bigMapScreen.render(g);
			break;
		case initialScreen:
			this.creditsScreen.render(g);
			break;
		case 3:
			if (this.fightPanel == null) {
				createSettings();
				this.midlet.updateVolume();
			}
			this.fightPanel.paint(g);
			break;
		case 4:
			// State 4 is the way back from a fight. It frees the fight panel, restarts the map
			// music and returns to gameState within the same frame.
			this.fightPanel.release();
			this.fightPanel = null;
			System.gc();
			this.midlet.playMusic(this.mapStage.dialogText, true);
			this.midlet.updateVolume();
			this.activeScreen = gameState;
			if (this.mapStage.reloadRequested) { // the story scene that handed on to the battle goes on
				this.mapStage.reloadRequested = false;
				this.mapStage.inputPending = false;
				this.mapStage.initPanels();
			}
			break;
		case skillScene:
			paintMenu(g);
			break;
		case 6:
			if (this.shopPanel == null)
				createHudPanel();
			this.shopPanel.paint(g);
			break;
		case 7:
			if (this.tradeScreen == null)
				createInputHandler();
			this.tradeScreen.render(g);
			break;
		case 8:
			if (this.craftMenu == null)
				createCamera();
			this.craftMenu.paint(g);
			break;
		case homeScene:
			// The subclass starts a new game, then play continues on the map from the next frame.
			startGame();
			this.midlet.updateVolume();
			this.activeScreen = gameState;
			break;
		case titleState:
		// States 10 and 11 both stop this canvas and return to the midlet's menu.
		case 11:
			toTitle();
			break;
		case loadState:
			loadGame();
			break;
		case offerState:
			this.giftPackOffer.render(g);
			break;
		case inventoryScene:
			if (this.menuScreen == null)
				createAnimator();
			this.menuScreen.render(g);
			break;
		case endingState:
			if (this.introScreen == null) {
				createMenuScreen();
				this.midlet.updateVolume();
			}
			this.introScreen.draw(g);
			break;
		case loadingState:
			if (this.loadingScreen == null)
				createObjectPool();
			this.loadingScreen.updateAndDraw(g);
			// The finished loading screen is swapped out by applySwitch at the end of this same
			// frame.
			if (this.loadingScreen.finished) {
				this.switchPending = true;
			}
			break;
		}
	}

	/**
	 * States without a case here ignore key presses, for example 4, 9, 12, 15 and 16.
	 */
	private void dispatchKeyPress(int state, int keyCode) {
		switch (state) {
		case gameState:
			// On the map the follower group sees each key before the map stage.
			this.followerGroup.keyPressed(keyCode);
			this.mapStage.handleKeyPress(keyCode);
			break;
		case mainMenuState:
			this.bigMapScreen.handleKey(keyCode);
			break;
		case initialScreen:
			this.creditsScreen.handleKey(keyCode);
			break;
		case 3:
			this.fightPanel.onKeyPressed(keyCode);
			break;
		case skillScene:
			handleKey(keyCode);
			break;
		case 6:
			this.shopPanel.keyPressed(keyCode);
			break;
		case 7:
			this.tradeScreen.keyPressed(keyCode);
			break;
		case 8:
			this.craftMenu.keyPressed(keyCode);
			break;
		case offerState:
			this.giftPackOffer.handleKey(keyCode);
			break;
		case inventoryScene:
			this.menuScreen.onKey(keyCode);
			break;
		}
	}

	/**
	 * Fewer states take releases: 1, 2, 13 and 14 get none.
	 */
	private void dispatchKeyRelease(int state, int keyCode) {
		switch (state) {
		case gameState:
			this.followerGroup.keyReleased(keyCode);
			break;
		case 3:
			this.fightPanel.onKeyHeld(keyCode);
			break;
		case skillScene:
			handleKeyReleased(keyCode);
			break;
		case 6:
			this.shopPanel.keyReleased(keyCode);
			break;
		case 7:
			this.tradeScreen.onDetailKeyReleased(keyCode);
			break;
		case 8:
			this.craftMenu.keyRepeated(keyCode);
			break;
		}
	}

	private void dispatchPointerPress(int state, int x, int y) {
		switch (state) {
		case gameState:
			this.followerGroup.pointerPressed(x, y);
			this.mapStage.handlePointerPress(x, y);
			break;
		case mainMenuState:
			this.bigMapScreen.handlePointer(x, y);
			break;
		case 3:
			this.fightPanel.onPointerPressed(x, y);
			break;
		case skillScene:
			handlePointer(x, y);
			break;
		case 6:
			this.shopPanel.pointerPressed(x, y);
			break;
		case 7:
			this.tradeScreen.pointerPressed(x, y);
			break;
		case 8:
			this.craftMenu.pointerPressed(x, y);
			break;
		case offerState:
			this.giftPackOffer.handlePointer(x, y);
			break;
		case inventoryScene:
			this.menuScreen.onPointer(x, y);
			break;
		}
	}

	private void dispatchPointerRelease(int state, int x, int y) {
		switch (state) {
		case gameState:
			// Only the x coordinate is passed on for the map.
			this.followerGroup.pointerReleased(x);
			break;
		case 3:
			this.fightPanel.onPointerHeld(x, y);
			break;
		case skillScene:
			handlePointerReleased(x, y);
			break;
		case 6:
			this.shopPanel.pointerReleased(x, y);
			break;
		case 7:
			this.tradeScreen.onDetailPointerReleased(x, y);
			break;
		case 8:
			this.craftMenu.pointerDragged(x, y);
			break;
		}
	}

	// 处理切换：state 为本帧开始时的状态
	private void applySwitch(int state) {
		// Returns before clearing switchPending, so the flag stays set and this runs again each
		// frame while the state is still skillScene.
		if (state == skillScene)
			return; // the status menu is closed by LevelScreen.paintMenu
		this.switchPending = false;
		switch (state) {
		case gameState:
			// From the map, a request for the ending overrides the switch.
			if (this.activeScreen == gameState && this.nextScreen == endingState)
				this.activeScreen = endingState;
			// If the state is still the map, the scene is re-entered. Leaving for a fight (3)
			// keeps the map stage for state 4 to return to, and any other target disposes it.
			if (this.activeScreen == gameState) {
				this.mapStage.enterScene();
				this.midlet.updateVolume();
			} else if (this.activeScreen != 3) {
				this.mapStage.dispose();
				this.mapStage = null;
				System.gc();
			}
			break;
		case mainMenuState:
			// The world map screen is always released; the map scene is re-entered only when the
			// target is gameState.
			this.bigMapScreen.release();
			this.bigMapScreen = null;
			System.gc();
			if (this.activeScreen == gameState) {
				this.mapStage.enterScene();
				this.midlet.updateVolume();
			}
			break;
		case initialScreen:
			this.activeScreen = this.nextScreen;
			break;
		case 3:
			// The fight panel is kept here; state 4 is where it is released.
			this.activeScreen = this.nextScreen;
			break;
		case 6:
			// Shop, trade and craft screens always return to the map.
			this.shopPanel.dispose();
			this.shopPanel = null;
			this.activeScreen = gameState;
			break;
		case 7:
			this.tradeScreen.release();
			this.tradeScreen = null;
			this.activeScreen = gameState;
			break;
		case 8:
			this.craftMenu.release();
			this.craftMenu = null;
			this.activeScreen = gameState;
			break;
		case offerState:
			this.giftPackOffer.release();
			this.giftPackOffer = null;
			this.activeScreen = this.nextScreen;
			break;
		case inventoryScene:
			this.menuScreen.release();
			this.menuScreen = null;
			// The map stage may be absent, so it is checked before clearing quitRequested.
			if (this.mapStage != null)
				this.mapStage.quitRequested = false;
			this.activeScreen = this.nextScreen;
			break;
		case endingState:
			this.introScreen.update();
			this.introScreen = null;
			this.activeScreen = this.nextScreen;
			break;
		case loadingState:
			this.loadingScreen.dispose();
			this.loadingScreen = null;
			this.activeScreen = this.nextScreen;
			break;
		}
		// Collects whatever the released screens dropped.
		System.gc();
	}

	// 读取存档并进入地图
	private void loadGame() {
		// Everything is released first, and a new follower group is made because load restores the
		// party into it.
		releaseScreens();
		this.followerGroup = new FollowerGroup(this);
		new FrameTimer(this).load();
		if (this.mapStage == null) {
			this.activeScreen = mainMenuState; // saved on the world map
			return;
		}
		// The map stage that loadMap created is entered here, then control goes to gameState.
		this.mapStage.enterScene();
		this.midlet.updateVolume();
		this.activeScreen = gameState;
	}

	// 结束游戏循环，回到主菜单
	private void toTitle() {
		this.running = false;
		// The loop stops after this frame; screens and the graphics handle are dropped before the
		// midlet shows its menu.
		releaseScreens();
		this.canvasGraphics = null;
		System.gc();
		this.midlet.loadMenu(false);
		this.midlet.showMenu();
	}

	private void releaseScreens() {
		// The subclass's own scene is released before the shared screens.
		disposeScene();
		if (this.creditsScreen != null) {
			this.creditsScreen.release();
			this.creditsScreen = null;
		}
		if (this.mapStage != null) {
			this.mapStage.dispose();
			this.mapStage = null;
		}
		if (this.bigMapScreen != null) {
			this.bigMapScreen.release();
			this.bigMapScreen = null;
		}
		if (this.fightPanel != null) {
			this.fightPanel.release();
			this.fightPanel = null;
		}
		if (this.followerGroup != null) {
			this.followerGroup.dispose();
			this.followerGroup = null;
		}
	}

	public void keyPressed(int keyCode) {
		// Input callbacks only record the event; run() handles it on the next frame.
		this.pendingKey = keyCode;
	}

	public void keyReleased(int keyCode) {
		this.pendingKeyRelease = keyCode;
	}

	public void pointerPressed(int x, int y) {
		this.pointerX = x;
		this.pointerY = y;
	}

	public void pointerReleased(int x, int y) {
		this.releaseX = x;
		this.releaseY = y;
		// Every pointer release also resets GameConfig.selectedIndex to -1.
		GameConfig.selectedIndex = -1;
	}

	public void hideNotify() {
		// Ignored once the loop has stopped.
		if (!running)
			return;
		// With volume 0 there is no playback to stop.
		if (midlet.volume != 0)
			try {
				midlet.player.stop();
			} catch (MediaException e) {
				e.printStackTrace();
			}
	}

	public void showNotify() {
		// Lets the midlet reapply its volume when the canvas is shown again.
		midlet.updateVolume();
	}

	// 打开计费画面
	public final void openScreen(int offer, int okScreen, int cancelScreen, boolean flag) {
		// Stored for the offer screen that createPhysics builds: okScreen goes into giftPackAmount
		// and cancelScreen into giftPackFlag.
		this.giftPackId = offer;
		this.giftPackAmount = okScreen;
		this.giftPackFlag = cancelScreen;
		createPhysics();
		this.activeScreen = offerState;
	}

	// 载入地图
	public final void loadMap(int mapIndex, int targetIndex) {
		// createBoardScreen must assign mapStage, since the next lines use it. The scene is not
		// entered here.
		createBoardScreen();
		this.mapStage.mapIndex = mapIndex;
		this.mapStage.targetIndex = targetIndex;
	}

	// 读档进入
	public final void initState() {
		// The next frame's paintState then runs loadGame for state 12.
		this.followerGroup = new FollowerGroup(this);
		this.activeScreen = loadState;
	}

	// 新游戏数据复位
	public final void resetScene() {
		// Static tables are rebuilt before configureLevels so that the subclass sets starting
		// stats on fresh arrays; FrameTimer.load relies on this to size what it fills.
		AcupointState.reset();
		MeridianFlags.reset();
		ItemRecords.reset();
		EquipSlots.resetSlots();
		SkillTable2.load(SkillTable.playerSkills);
		configureLevels();
		KeyState.currentKey = 0;
		this.expPack = false;
		this.cashPack = false;
		this.skillPack = false;
		this.cashPack2 = false;
		this.potionPack = false;
		this.gamePack = false;
		this.bonusActive = false;
		this.tierCount = 0;
		// New array with the same length, so FrameTimer's saved count still fits.
		this.chestOpened = new boolean[this.chestOpened.length];
		this.meridianUnlocked = false;
		this.skillBookOpen = false;
		this.rideEnabled = false;
	}

	public abstract void startGame();

	public abstract void configureLevels();

	public abstract void drawLayers();

	public abstract void disposeScene();

	public abstract void createMenuScreen();

	public abstract void createBoardScreen();

	public abstract void createScoreBoard();

	public abstract void createObjectPool();

	public abstract void createSettings();

	public abstract void createHudPanel();

	public abstract void createInputHandler();

	public abstract void createCamera();

	public abstract void createAnimator();

	public abstract void createPhysics();

	public abstract void paintMenu(Graphics g);

	public abstract void handleKey(int keyCode);

	public abstract void handleKeyReleased(int keyCode);

	public abstract void handlePointer(int x, int y);

	public abstract void handlePointerReleased(int x, int y);
}
