/*
 * Exercises BasePanel through LevelScreen.giftPackOffer. With real sends the emulator's SMS fails,
 * so the offer ends at its cancel screen with silver and cashPack unchanged. With testSendSucceeds
 * set, the reward lands and fire returns to the map.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Paid offers answer unpaid on the phone's stand-in. */
public class OfferTest {

    @Test
    public void confirmedOfferEndsUnpaidOnCancelScreen() {
        final LevelScreen game = SaveTest.newGame();
        int money = Wallet.money;
        // on the world map: service menu, second entry 潜力爆发, confirm the SMS
        WorldMapTest.leaveToWorld(game);
        Phone.press(Phone.SOFT_RIGHT);
        assertTrue(Phone.waitFor(() -> game.activeScreen == GameScreen.inventoryScene, 5000));
        Phone.press(Phone.DOWN);
        Phone.press(Phone.FIRE);
        assertTrue(Phone.waitFor(() -> game.activeScreen == GameScreen.offerState && game.giftPackOffer != null, 5000));
        assertEquals(1, game.giftPackOffer.index);
        // The left soft key confirms while the offer is in state 0.
        Phone.press(Phone.SOFT_LEFT);
        assertTrue(Phone.waitFor(() -> game.activeScreen == GameScreen.inventoryScene, 10000));
        assertFalse(game.cashPack);
        assertEquals(money, Wallet.money);
    }

    @Test
    public void paidSilverPackAddsSilver() {
        final LevelScreen game = SaveTest.newGame();
        final int money = Wallet.money;
        BasePanel.testSendSucceeds = true;
        try {
            game.openScreen(2, GameScreen.gameState, GameScreen.gameState, false);
            assertTrue(Phone.waitFor(() -> game.giftPackOffer != null, 5000));
            Phone.pause(200); // the frame that was running when the offer opened still belongs to the map
            Phone.press(Phone.SOFT_LEFT);
            assertTrue(Phone.waitFor(() -> Wallet.money == money + 100000, 5000));
            // In state 1 fire leaves for okScreen, which the test expects to be the map.
            Phone.press(Phone.FIRE);
            assertTrue(Phone.waitFor(() -> game.activeScreen == GameScreen.gameState, 5000));
        } finally {
            // The flag is static, so it is cleared even on failure to keep later tests sending for
            // real.
            BasePanel.testSendSucceeds = false;
        }
    }
}
