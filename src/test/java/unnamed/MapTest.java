package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The first map, walking, walls and exits. */
public class MapTest {

    /** New game, then the opening story on 徐翎家 played through with the fire key. */
    static LevelScreen firstMapAfterStory() {
        final LevelScreen game = SaveTest.newGame();
        // Up to 600 presses. The assert below does not wait, so the story must end within them.
        for (int i = 0; i < 600 && game.mapStage.menuScreen != null; i++) {
            Phone.press(Phone.FIRE);
        }
        assertTrue(game.mapStage.menuScreen == null);
        return game;
    }

    /** Holds a key down (as the phone does while it is pressed) until the condition holds or the time runs out. */
    static boolean hold(LevelScreen game, int key, java.util.function.BooleanSupplier until, long millis) {
        // Calls the canvas directly rather than Phone.press, so the key stays down until
        // keyReleased. The 100 ms pause lets the last move settle.
        game.keyPressed(key);
        boolean ok = Phone.waitFor(until, millis);
        game.keyReleased(key);
        Phone.pause(100);
        return ok;
    }

    static int mapX(LevelScreen game) {
        // Map x is screen x minus the view offset. For example, leader.x 100 with offsetX -6 gives
        // 106.
        return game.followerGroup.leader.x - game.mapStage.tileMap.offsetX;
    }

    @Test
    public void newGameReachesFirstMapWithParty() {
        final LevelScreen game = SaveTest.newGame();
        assertEquals(40, game.mapStage.mapIndex);
        assertEquals(1, game.mapStage.targetIndex);
        // the opening scene moves the view one step to the party, then it rests
        assertTrue(Phone.waitFor(() -> game.mapStage.tileMap.offsetX == -6, 5000));
        assertNotNull(game.followerGroup.leader);
        assertNotNull(game.followerGroup.second);
        // the opening scene keeps the second member hidden at first
        assertTrue(game.followerGroup.leader.visible);
    }

    @Test
    public void walkingIntoExitRegionChangesMap() {
        final LevelScreen game = firstMapAfterStory();
        // the door of 徐翎家 is below the party: walk down into it, arrive in 洛阳城 at entry 3
        assertTrue(hold(game, Phone.DOWN, () -> game.mapStage.mapIndex == 1, 10000));
        // Positions are read only after the new map's view has settled at its offset.
        assertTrue(Phone.waitFor(() -> game.mapStage.tileMap != null && game.mapStage.tileMap.offsetX == -51, 5000));
        assertEquals(3, game.mapStage.targetIndex);
        assertEquals(162, game.followerGroup.leader.x);
        assertEquals(117, game.followerGroup.leader.y);
    }

    @Test
    public void walkingIntoWallIsStopped() {
        final LevelScreen game = firstMapAfterStory();
        final int startX = mapX(game);
        // A condition that never holds keeps the key down for the full time.
        hold(game, Phone.LEFT, () -> false, 3000);
        int stopX = mapX(game);
        assertTrue(stopX < startX);
        // the left wall is the first 16-pixel column: the leader stands right of it
        assertTrue(stopX - 8 >= 16);
        // A second push left must not move the leader at all.
        hold(game, Phone.LEFT, () -> false, 1000);
        assertEquals(stopX, mapX(game));
        assertEquals(40, game.mapStage.mapIndex);
    }
}
