package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Test;

/** Saving from the system tab, and 接着玩进度 on the main menu. */
public class SaveTest {

    /** Starts the MIDlet with no save record and leaves the main menu ready (music off). */
    static GameView freshMenu() {
        Phone.start();
        try {
            RecordStore.deleteRecordStore(FrameTimer.STORE);
        } catch (Exception e) {
        }
        Phone.start();
        return menu();
    }

    /** Waits for the main menu after a start and answers the music prompt with "no". */
    static GameView menu() {
        final GameView menu = Phone.waitForScreen(GameView.class, 60000);
        assertTrue(Phone.waitFor(() -> menu.state == 10, 15000));
        Phone.press(Phone.SOFT_RIGHT);
        assertTrue(Phone.waitFor(() -> menu.state == 0, 5000));
        return menu;
    }

    /** From the main menu: 开始新游戏, skip the opening story, wait for the first map. */
    static LevelScreen newGame() {
        freshMenu();
        Phone.press(Phone.FIRE);
        final LevelScreen game = Phone.waitForScreen(LevelScreen.class, 60000);
        assertTrue(Phone.waitFor(() -> game.activeScreen == GameScreen.initialScreen, 10000));
        Phone.press(109);
        assertTrue(Phone.waitFor(() -> game.activeScreen == GameScreen.gameState && game.mapStage != null, 20000));
        return game;
    }

    /** Reads through the story running on the map (fire key) until the player has the map again. */
    static void playStory(final LevelScreen game) {
        for (int i = 0; i < 300 && !Phone.waitFor(() -> game.mapStage.menuScreen == null, 100); i++) {
            Phone.press(Phone.FIRE);
        }
        assertTrue(game.mapStage.menuScreen == null);
    }

    static String bag() {
        return "" + AcupointState.primaryItems[0] + AcupointState.primaryItems[1] + AcupointState.secondaryItems[0]
                + AcupointState.secondaryItems[1] + AcupointState.tertiaryItems[0] + AcupointState.tertiaryItems[1];
    }

    /** Leaves no save record behind for the next test. */
    @After
    public void deleteSave() {
        try {
            RecordStore.deleteRecordStore(FrameTimer.STORE);
        } catch (Exception e) {
        }
    }

    @Test
    public void savedGameComesBackAfterRestart() {
        final LevelScreen game = newGame();
        playStory(game);
        Wallet.money = 4321;
        AcupointState.addItem("5");
        String bag = bag();
        int map = game.mapStage.mapIndex;
        int entry = game.mapStage.targetIndex;

        // status menu, system tab (left of the first), 保存进度
        Phone.press(Phone.SOFT_LEFT);
        assertTrue(Phone.waitFor(() -> game.activeScreen == GameScreen.skillScene && game.scene != null, 5000));
        Phone.press(Phone.LEFT);
        Phone.press(Phone.FIRE);
        Phone.press(Phone.DOWN);
        Phone.press(Phone.FIRE);
        Phone.press(Phone.FIRE);
        assertTrue(Phone.waitFor(FrameTimer::exists, 5000));

        // a fresh start of the MIDlet: 接着玩进度 is preselected
        Wallet.money = 0;
        AcupointState.reset();
        Phone.start();
        menu();
        Phone.press(Phone.FIRE);
        final LevelScreen loaded = Phone.waitForScreen(LevelScreen.class, 60000);
        assertTrue(Phone.waitFor(() -> loaded.activeScreen == GameScreen.gameState && loaded.mapStage != null, 20000));
        assertEquals(4321, Wallet.money);
        assertEquals(bag, bag());
        assertEquals(map, loaded.mapStage.mapIndex);
        assertEquals(entry, loaded.mapStage.targetIndex);
    }

    /** A fresh start with a save present: LevelScreen's constructor loads it without an exception, here on the way to a new game. */
    @Test
    public void freshStartLoadsTheSaveWithoutException() {
        final LevelScreen game = newGame();
        new FrameTimer(game).save();
        SkillTable2.stateLists = null;   // as in a new run of the phone's program
        java.io.ByteArrayOutputStream err = new java.io.ByteArrayOutputStream();
        java.io.PrintStream stderr = System.err;
        System.setErr(new java.io.PrintStream(err, true));
        try {
            Phone.start();
            menu();
            Phone.press(Phone.UP);
            Phone.press(Phone.FIRE);     // 开始新游戏
            final LevelScreen loaded = Phone.waitForScreen(LevelScreen.class, 60000);
            assertTrue(Phone.waitFor(() -> loaded.activeScreen == GameScreen.initialScreen, 20000));
        } finally {
            System.setErr(stderr);
        }
        assertFalse(err.toString(), err.toString().contains("FrameTimer"));
    }

    @Test
    public void continueWithoutSaveStartsNewGame() {
        freshMenu();
        Phone.press(Phone.DOWN);
        Phone.press(Phone.FIRE);
        final LevelScreen game = Phone.waitForScreen(LevelScreen.class, 60000);
        assertTrue(Phone.waitFor(() -> game.activeScreen == GameScreen.initialScreen && game.creditsScreen != null, 10000));
    }
}
