/*
 * Concrete MIDlet that fills the shared GameConfig statics and creates the menu and level screens
 * when asked. The inherited constructor calls initConfig before this class's constructor body
 * runs, so configuration is in place before the menu is built and shown. Each loader creates its
 * screen only while the field is null, and the base class nulls the other screen when it switches
 * between them.
 */
package sky.Smidlet;

import zenmeRix.main.GameMidlet;

import unnamed.GameConfig;
import unnamed.LevelScreen;
import unnamed.MenuScreen2;

/**
 * 游戏MIDlet
 * 负责加载主菜单与游戏画面
 */
public class KMidlet extends GameMidlet {
    /**
     * 构造函数
     * 加载并显示主菜单
     */
    public KMidlet() {
        // The menu must exist before showMenu, which hands it to the Display and starts it.
        loadMenu(true);  // 加载主菜单界面
        showMenu();      // 显示主菜单界面
    }

    /**
     * 初始化游戏全局配置参数
     */
    public final void initConfig() {
        GameConfig.paused = false;
        GameConfig.soundEnabled = true;
        GameConfig.collisionEnabled = true;
        GameConfig.hardMode = true;
        GameConfig.gameOver = false;
        GameConfig.gold = 32;
        GameConfig.stage = 45;
        GameConfig.screenWidth = 320;
        GameConfig.screenHeight = 240;
        GameConfig.tickCount = 72;
        GameConfig.baseY = 10;
        GameConfig.playerScore = 176;
        GameConfig.enemyCount = 220;
        GameConfig.itemCount = GameConfig.tickCount + 4;
        // Derived from the font height h: 10 + 220 - (h + 5) - (2h + 12) = 213 - 3h, e.g. 165 for
        // h = 16. GameConfig.font must already be set when the base constructor runs.
        GameConfig.comboCount = GameConfig.baseY + GameConfig.enemyCount - (GameConfig.font.getHeight() + 5)
                - ((GameConfig.font.getHeight() + 3) * 2 + 6);
        GameConfig.waveIndex = 168;
        GameConfig.bonusPoints = 2;
        GameConfig.damageTotal = GameConfig.tickCount + 3;
        GameConfig.healTotal = GameConfig.baseY + 3;
        GameConfig.rewardGold = GameConfig.playerScore - 6;
        GameConfig.costGold = GameConfig.enemyCount - 20 - GameConfig.font.getHeight() - 5;
        // With h = 16: (220 - 38 - 3 - 16 + 3) / 19 - 2 = 166 / 19 - 2 = 8 - 2 = 6, using integer
        // division.
        GameConfig.totalTurns = (GameConfig.enemyCount - (GameConfig.font.getHeight() + 3) * 2 - 3
                - GameConfig.font.getHeight() + 3) / (GameConfig.font.getHeight() + 3) - 2;
    }

    /**
     * 加载主菜单界面
     */
    public final void loadMenu(boolean resume) {
        // Loading while a menu already exists only prints a stack trace, and the existing instance
        // is kept rather than replaced.
        if (menuScreen != null) {
            try {
                throw new Exception("MENU加载出错！！！");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (menuScreen == null) {
            menuScreen = new MenuScreen2(this, resume); // 创建主菜单实例
        }
    }

    /**
     * 加载游戏主界面
     */
    public final void loadMain(boolean forceNew) {
        if (gameScreen != null) {
            try {
                throw new Exception("MAIN加载出错！！！");
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        if (gameScreen == null) {
            gameScreen = new LevelScreen(this, forceNew); // 创建游戏画面实例
        }
    }
}
