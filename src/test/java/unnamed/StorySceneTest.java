package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A story scene on the map plays to its end. */
public class StorySceneTest {

    @Test
    public void sceneOnMapEntryPlaysToItsEndAndAdvancesTheStory() {
        final LevelScreen game = SaveTest.newGame();
        // 徐翎家 opens scene 1 on entry
        assertTrue(Phone.waitFor(() -> game.mapStage.menuScreen != null && game.mapStage.menuScreen.screen != null, 10000));
        // Entering the house starts the story at step 1, and playing it to the end moves it to 2.
        assertEquals(1, KeyState.currentKey);
        // page through the dialogue until the scene is released
        for (int i = 0; i < 300 && game.mapStage.menuScreen != null; i++) {
            Phone.press(Phone.FIRE);
        }
        assertTrue(Phone.waitFor(() -> game.mapStage.menuScreen == null, 10000));
        assertEquals(2, KeyState.currentKey);
        assertEquals(GameScreen.gameState, game.activeScreen);
    }
}
