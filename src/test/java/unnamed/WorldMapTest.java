package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The world map. */
public class WorldMapTest {

    /** The party leaves 洛阳城 (region 3) to the world: switchToScene runs inside the map's own frame, as its exit event does. */
    static void leaveToWorld(final LevelScreen game) {
        final MapStage map = game.mapStage;
        final Drawable own = map.background;
        // The wrapper restores the real background first, so the switch runs on one frame only. It
        // then draws the real background, so that frame still paints.
        map.background = g -> {
            map.background = own;
            map.switchToScene(3);
            own.draw(g);
        };
        assertTrue(Phone.waitFor(() -> game.activeScreen == GameScreen.mainMenuState && game.mapStage == null
                && game.bigMapScreen != null, 5000));
    }

    @Test
    public void choosingRegionEntersItsMapAtItsEntry() {
        final LevelScreen game = SaveTest.newGame();
        leaveToWorld(game);
        // The world map opens with the cursor on the region just left, 洛阳城.
        assertEquals(3, game.bigMapScreen.cursorIndex);
        // up one region to 黑风寨, choose it
        Phone.press(Phone.UP);
        assertEquals(2, game.bigMapScreen.cursorIndex);
        Phone.press(Phone.FIRE);
        assertTrue(Phone.waitFor(() -> game.activeScreen == GameScreen.gameState && game.bigMapScreen == null, 10000));
        assertEquals(2, game.mapStage.mapIndex);
        // Both the map shown and the target are the chosen region.
        assertEquals(2, game.mapStage.targetIndex);
    }
}
