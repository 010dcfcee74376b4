package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import sky.Smidlet.KMidlet;

/** The ending after the last story scene, and the system tab's 'back to the title'; both stop the game and show the main menu again. */
public class BackToTitleTest {

    /** From the main menu: new game, skip the opening story, and wait for the first map. */
    private static LevelScreen newGame(final GameView menu) {
        Phone.press(Phone.FIRE);
        final LevelScreen game = Phone.waitForScreen(LevelScreen.class, 60000);
        assertTrue("opening story", Phone.waitFor(() -> game.activeScreen == GameScreen.initialScreen, 2000));
        Phone.press(109); // the 0 key skips it
        assertTrue("first map", Phone.waitFor(() -> game.activeScreen == GameScreen.gameState, 10000));
        return game;
    }

    @Test
    public void systemTabGoesBackToTheTitleAndANewGameStarts() {
        KMidlet midlet = Phone.start();
        final GameView menu = Phone.waitForScreen(GameView.class, 60000);
        assertTrue(Phone.waitFor(() -> menu.state == 10, 15000));
        Phone.press(Phone.SOFT_RIGHT);
        assertTrue(Phone.waitFor(() -> menu.state == 0, 2000));

        final LevelScreen game = newGame(menu);
        long end = System.currentTimeMillis() + 120000;
        while (game.mapStage.menuScreen != null && System.currentTimeMillis() < end) {
            Phone.press(Phone.FIRE); // through the first story scene
        }
        Phone.press(Phone.SOFT_LEFT);
        assertTrue("status menu", Phone.waitFor(() -> game.activeScreen == GameScreen.skillScene, 3000));
        Phone.press(Phone.LEFT); // the seventh tab, 系统
        Phone.press(Phone.FIRE);
        Phone.press(Phone.DOWN, 5); // 返回标题
        Phone.press(Phone.FIRE);

        final GameView title = Phone.waitForScreen(GameView.class, 60000);
        assertNotSame("a new main menu", menu, title);
        assertEquals("no logos this time", 0, title.state);
        assertEquals(null, midlet.gameScreen);

        LevelScreen again = newGame(title);
        assertNotSame(game, again);
    }

    @Test
    public void lastStorySceneShowsTheEndingThenTheTitle() {
        final LevelScreen game = SaveTest.newGame();
        SaveTest.playStory(game);
        assertTrue(Phone.waitFor(() -> !game.mapStage.inputPending && !game.switchPending, 5000));
        Phone.pause(500);
        // the story's last step: three in the party, key 220, the altar camp (map 32) opens the aftermath scene
        game.followerGroup.setMember(3, 2);
        KeyState.currentKey = 220;
        game.mapStage.jumpToScene(32, 1);
        assertTrue("closing text", Phone.waitFor(() -> {
            if (game.activeScreen == GameScreen.gameState) {
                Phone.press(Phone.FIRE);
            }
            return game.activeScreen == GameScreen.endingState && game.introScreen != null;
        }, 90000));
        final GameView title = Phone.waitForScreen(GameView.class, 90000);
        assertEquals("the main menu, no logos", 0, title.state);
    }
}
