/*
 * Drives the emulated phone's start-up and main menu by key presses and checks the menu's numeric
 * state after each step. Every test starts with toMenu, which waits through the logos (state 9)
 * and the music prompt (state 10), answers it, and waits for the menu (state 0). Then choose moves
 * the cursor from item 0 and fires. Waits poll with a timeout, so a screen that never comes fails
 * an assertion instead of hanging.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Test;
import org.microemu.MIDletBridge;

import sky.Smidlet.KMidlet;

/** The start (logos, music prompt, main menu of seven items) and each job of the main menu. */
public class MainMenuTest {

    /**
     * Set by each toMenu call, so a test can read the running MIDlet's volume and player, or
     * compare it with the current MIDlet after exit.
     */
    private KMidlet midlet;

    /** Starts the MIDlet, waits through the logos to the music prompt, answers it, and returns the main menu. */
    private GameView toMenu(int answer) {
        midlet = Phone.start();
        final GameView menu = Phone.waitForScreen(GameView.class, 60000);
        // Asserted before any wait, so the first GameView must still be showing the logos when it
        // appears.
        assertEquals("logos first", 9, menu.state);
        assertTrue("music prompt after the logos", Phone.waitFor(() -> menu.state == 10, 15000));
        Phone.press(answer);
        assertTrue("main menu", Phone.waitFor(() -> menu.state == 0, 2000));
        return menu;
    }

    /** Moves down to item n (0 = new game ... 6 = exit) and fires it. */
    private static void choose(int n) {
        // Counts from item 0, so it relies on the cursor being on the first item; with n = 0 only
        // FIRE is pressed.
        Phone.press(Phone.DOWN, n);
        Phone.press(Phone.FIRE);
    }

    @Test
    public void helpShowsTheTitlesAndTheChosenText() {
        final GameView menu = toMenu(Phone.SOFT_RIGHT);
        choose(2);
        assertTrue("help list", Phone.waitFor(() -> menu.state == 3, 1000));
        Phone.press(Phone.DOWN);
        Phone.press(Phone.FIRE);
        // State -3 is the text of the chosen help entry; each right soft key backs out one level.
        assertTrue("help text", Phone.waitFor(() -> menu.state == -3, 1000));
        Phone.press(Phone.SOFT_RIGHT);
        assertTrue("back to the list", Phone.waitFor(() -> menu.state == 3, 1000));
        Phone.press(Phone.SOFT_RIGHT);
        assertTrue("back to the menu", Phone.waitFor(() -> menu.state == 0, 1000));
    }

    @Test
    public void musicChangesTheVolume() {
        final GameView menu = toMenu(Phone.SOFT_LEFT);
        // Answering the prompt with the left soft key turns music on at level 2.
        assertEquals("music on", 2, midlet.volume);
        choose(3);
        assertTrue("music screen", Phone.waitFor(() -> menu.state == 4, 1000));
        // Three presses from 2 end at 3, so the level stops at 3; the four left presses below end
        // at 0, so it stops at 0.
        Phone.press(Phone.RIGHT, 3);
        assertEquals(3, midlet.volume);
        assertEquals("updateVolume starts the tune", Player.STARTED, midlet.player.getState());
        Phone.press(Phone.LEFT, 4);
        assertEquals(0, midlet.volume);
        assertEquals("updateVolume stops it at 0", Player.PREFETCHED, midlet.player.getState());
        Phone.press(Phone.SOFT_RIGHT);
        assertTrue(Phone.waitFor(() -> menu.state == 0, 1000));
    }

    @Test
    public void aboutShowsTheText() {
        final GameView menu = toMenu(Phone.SOFT_RIGHT);
        choose(4);
        assertTrue("about text", Phone.waitFor(() -> menu.state == 5, 1000));
        Phone.press(Phone.SOFT_RIGHT);
        assertTrue(Phone.waitFor(() -> menu.state == 0, 1000));
    }

    @Test
    public void moreGamesOpensTheUrl() {
        final GameView menu = toMenu(Phone.SOFT_RIGHT);
        // Cleared first, so only a request made by this item can satisfy the wait.
        Phone.requests.clear();
        choose(5);
        assertTrue(Phone.waitFor(() -> Phone.requests.contains("http://games.example"), 1000));
        assertEquals(0, menu.state);
    }

    @Test
    public void exitPromptGoesBackOrEndsTheMidlet() {
        final GameView menu = toMenu(Phone.SOFT_RIGHT);
        choose(6);
        assertTrue("exit prompt", Phone.waitFor(() -> menu.state == 6, 1000));
        Phone.press(Phone.SOFT_RIGHT);
        assertTrue("那好吧 goes back", Phone.waitFor(() -> menu.state == 0, 1000));
        // FIRE alone reopens the prompt, which shows the cursor is still on item 6 after backing
        // out.
        Phone.press(Phone.FIRE);
        assertTrue(Phone.waitFor(() -> menu.state == 6, 1000));
        Phone.press(Phone.SOFT_LEFT);
        assertTrue("不玩了 ends the MIDlet", Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet, 3000));
        assertNotSame(menu, Phone.current());
    }

    @Test
    public void newGameReachesTheGameThroughTheLoadingScreen() {
        final GameView menu = toMenu(Phone.SOFT_RIGHT);
        choose(0);
        assertTrue("loading screen", Phone.waitFor(() -> menu.state == 1, 1000));
        LevelScreen game = Phone.waitForScreen(LevelScreen.class, 60000);
        assertEquals("opening story", GameScreen.initialScreen, game.activeScreen);
    }
}
