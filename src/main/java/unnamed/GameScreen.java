package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.MediaException;

import zenmeRix.main.GameMidlet;

// 游戏画面基类：帧循环与状态分派
public abstract class GameScreen extends GameCanvas implements Runnable {

	// 状态常量
	public static final int gameState = 0;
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

	private Graphics canvasGraphics;
	private boolean running;
	public GameMidlet midlet;

	// 状态机
	public int activeScreen;
	public int previousScreen;
	public int nextScreen;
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
	public boolean[] chestOpened = new boolean[256];

	public boolean meridianUnlocked;
	public boolean skillBookOpen;
	public boolean rideEnabled;
	public int turnCount;
	public int nextSceneId;

	private int pendingKey = -999;
	private int pendingKeyRelease = -999;
	public int pointerX = -999;
	public int pointerY = -999;
	public int releaseX = -999;
	public int releaseY = -999;

	public GameScreen(GameMidlet midlet) {
		super(false);
		this.midlet = midlet;
		setFullScreenMode(true);
		this.canvasGraphics = getGraphics();
		this.canvasGraphics.setFont(GameConfig.font);
	}

	public final void begin() {
		this.running = true;
		new Thread(this).start();
	}

	public void run() {
	}

	public void keyPressed(int keyCode) {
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
		GameConfig.selectedIndex = -1;
	}

	public void hideNotify() {
		if (midlet.volume != 0 && midlet.player != null)
			try {
				midlet.player.stop();
			} catch (MediaException e) {
				e.printStackTrace();
			}
	}

	public void showNotify() {
		midlet.updateVolume();
	}

	// 打开计费画面
	public final void openScreen(int offer, int okScreen, int cancelScreen, boolean flag) {
		this.giftPackId = offer;
		this.giftPackAmount = okScreen;
		this.giftPackFlag = cancelScreen;
		createPhysics();
		this.activeScreen = offerState;
	}

	// 载入地图
	public final void loadMap(int mapIndex, int targetIndex) {
	}

	// 读档进入
	public final void initState() {
	}

	// 新游戏数据复位
	public final void resetScene() {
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
