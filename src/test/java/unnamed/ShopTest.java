/*
 * Drives the shops, crafting and a save point's healing as a player would: each test starts a new
 * game through SaveTest.newGame, puts the map into a merchant's finished dialog or walks it onto a
 * save point, presses keys through the menus, then checks silver in Wallet and item counts in
 * AcupointState. These are static, so each test sets the silver it needs after the new game
 * starts. count reads the two parallel vectors of a bag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/** The shops, crafting and the heal point, entered from the map as its dialogs enter them. */
public class ShopTest {

    /** A merchant's talk has ended with its choice box (dialog state 1..3 shop, -1/-2 craft); the first choice is taken. */
    private static void talkTo(final LevelScreen game, int dialogState, int screen) {
        // Setting the dialog state and raising inDialog puts the map where a merchant's talk has
        // ended; the pause gives the map frames to show the choice box before FIRE takes its first
        // choice.
        game.mapStage.dialogState = dialogState;
        game.mapStage.inDialog = true;
        Phone.pause(200);
        Phone.press(Phone.FIRE);
        assertTrue(Phone.waitFor(() -> game.activeScreen == screen, 3000));
    }

    private static int count(Vector[] bag, int item) {
        // Index 0 holds item ids as strings and index 1 the counts at the same positions; an id
        // not in the bag counts as 0, e.g. "0" at position 2 with "3" there in bag[1] gives 3.
        int i = bag[0].indexOf("" + item);
        return i < 0 ? 0 : Integer.parseInt(bag[1].elementAt(i).toString());
    }

    @Test
    public void buyingTakesThePriceAndAddsTheItem() {
        final LevelScreen game = SaveTest.newGame();
        Wallet.money = 1000;
        int before = count(AcupointState.primaryItems, 0);
        talkTo(game, 3, 6);                      // 药品商; its first ware is 急救散, 100 silver
        Phone.press(Phone.FIRE);                 // 购买
        Phone.press(Phone.RIGHT);                // x 2
        Phone.press(Phone.FIRE);
        Phone.press(Phone.FIRE);                 // 购买成功！
        // Two at 100 each: 1000 - 2 * 100 = 800.
        assertTrue(Phone.waitFor(() -> Wallet.money == 800, 3000));
        assertEquals(before + 2, count(AcupointState.primaryItems, 0));
        Phone.press(Phone.SOFT_RIGHT);           // 返回
        assertTrue(Phone.waitFor(() -> game.activeScreen == GameScreen.gameState && game.shopPanel == null, 3000));
    }

    @Test
    public void buyingWithoutEnoughSilverIsRefused() {
        final LevelScreen game = SaveTest.newGame();
        Wallet.money = 50;
        int before = count(AcupointState.primaryItems, 0);
        talkTo(game, 3, 6);
        Phone.press(Phone.FIRE);
        Phone.press(Phone.FIRE);
        Phone.press(Phone.FIRE);                 // 钱不够, then the silver offer
        // A refused purchase leaves silver and bag untouched and switches to the offer screen with
        // gift pack 2.
        assertTrue(Phone.waitFor(() -> game.activeScreen == GameScreen.offerState && game.giftPackId == 2, 3000));
        assertEquals(50, Wallet.money);
        assertEquals(before, count(AcupointState.primaryItems, 0));
    }

    @Test
    public void craftingUsesUpTheIngredientsAndSilver() {
        final LevelScreen game = SaveTest.newGame();
        Wallet.money = 12000;
        // Exactly the three the recipe needs, so the check below expects none left over.
        for (int i = 0; i < 3; i++) {
            AcupointState.addItem("27");         // 铁砂 x3: the first weapon recipe, 御龙枪 for 10000
        }
        int before = count(AcupointState.secondaryItems, 53);
        talkTo(game, -1, 8);                     // 武器合成
        Phone.press(Phone.FIRE);                 // 详细
        Phone.press(Phone.FIRE);                 // 合成
        Phone.press(Phone.FIRE);                 // 合成
        assertTrue(Phone.waitFor(() -> count(AcupointState.secondaryItems, 53) == before + 1, 3000));
        assertEquals(0, count(AcupointState.tertiaryItems, 27));
        // 12000 - 10000 for the recipe leaves 2000.
        assertEquals(2000, Wallet.money);
    }

    @Test
    public void healingRestoresHpAndMp() {
        final LevelScreen game = MapTest.firstMapAfterStory();
        // out of 徐翎家 into 洛阳城, then up-left onto its save point
        assertTrue(MapTest.hold(game, Phone.DOWN, () -> game.mapStage.mapIndex == 1, 10000));
        // Walking is steered by map position, so this waits until map 1's tile map is in place at
        // offset -51.
        assertTrue(Phone.waitFor(() -> game.mapStage.tileMap != null && game.mapStage.tileMap.offsetX == -51, 5000));
        MapTest.hold(game, Phone.LEFT, () -> MapTest.mapX(game) <= 158, 5000);
        assertTrue(MapTest.hold(game, Phone.UP, () -> game.mapStage.trapLayer.cellSelected[0], 5000));
        // Both party members are set to 1 hp and mp so a restore to the maximum is visible.
        final int[] party = {game.followerGroup.leaderType, game.followerGroup.secondType};
        for (int h : party) {
            Wallet.hp[h] = 1;
            Wallet.mp[h] = 1;
        }
        int money = Wallet.money;
        Phone.press(Phone.FIRE);                 // the save point's menu
        Phone.press(Phone.FIRE);                 // 全体回复
        Phone.press(Phone.FIRE);                 // 平均等级小于10级，免费回复。
        Phone.press(Phone.FIRE);                 // 回复成功！
        // The save point's menu has closed once trapActive is false.
        assertTrue(Phone.waitFor(() -> !game.mapStage.trapActive, 3000));
        for (int h : party) {
            assertEquals(Wallet.maxHp(h), Wallet.hp[h]);
            assertEquals(Wallet.maxMp(h), Wallet.mp[h]);
        }
        // Healing below average level 10 is free, so silver must not change.
        assertEquals(money, Wallet.money);
    }
}
