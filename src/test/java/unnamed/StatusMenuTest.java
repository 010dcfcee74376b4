package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The status menu (属性选单) opened with the left soft key on the map; scene 17's gifts; scene 15's car. */
public class StatusMenuTest {

    /**
     * One game is shared by every test, so its statics carry from test to test and the tests may
     * run in any order.
     */
    private static LevelScreen game;

    /** A new game, and the opening story on the first map read to its end. */
    @BeforeClass
    public static void newGameOnTheFreeMap() {
        game = SaveTest.newGame();
        // At most 400 presses. The loop stops as soon as the story screen is released.
        for (int i = 0; i < 400 && game.mapStage.menuScreen != null; i++) {
            Phone.press(Phone.FIRE);
        }
        assertNull("opening story over", game.mapStage.menuScreen);
    }

    /** The left soft key on the map opens the status menu; the tab n (0..6) is chosen and opened. */
    private static void openTab(int n) {
        Phone.press(Phone.SOFT_LEFT);
        assertTrue("status menu", Phone.waitFor(() -> game.activeScreen == GameScreen.skillScene && game.scene != null, 5000));
        Phone.press(Phone.RIGHT, n);
        Phone.press(Phone.FIRE);
        assertEquals(n, game.scene.selectedTab);
        assertTrue(game.scene.active);
    }

    /** The right soft key backs out to the map. */
    @After
    public void backToTheMap() {
        // Up to 10 presses, paused so each one lands. The asserts below leave the next test
        // starting on the map with no scene.
        for (int i = 0; i < 10 && game.activeScreen != GameScreen.gameState; i++) {
            Phone.press(Phone.SOFT_RIGHT);
            Phone.pause(200);
        }
        assertEquals(GameScreen.gameState, game.activeScreen);
        assertNull(game.scene);
    }

    /** Scene 17 (夏侯玄 in 曹操官邸), played once: its step set just before, the map opens it on entry. */
    private static void playSceneSeventeen() {
        // Once the story step has reached 18 the scene is skipped. This lets any test ask for it
        // without playing it twice.
        if (KeyState.currentKey < 18) {
            KeyState.currentKey = 16;
            game.mapStage.jumpToScene(42, 1);
            assertTrue(Phone.waitFor(() -> game.mapStage.menuScreen != null, 10000));
            SaveTest.playStory(game);
        }
    }

    /**
     * The id is already a string here, unlike ShopTest's count.
     */
    private static int count(String item) {
        int i = AcupointState.primaryItems[0].indexOf(item);
        return i < 0 ? 0 : Integer.parseInt(AcupointState.primaryItems[1].elementAt(i).toString());
    }

    @Test
    public void medicineHealsTheHeroAndIsUsedUp() {
        openTab(3);
        final int hero = game.followerGroup.leaderType;
        // Vector.elementAt throws on an empty bag, so the new game must start with some medicine.
        String first = AcupointState.primaryItems[0].elementAt(0).toString();
        int before = count(first);
        Wallet.hp[hero] = 1;
        Wallet.mp[hero] = 1;
        Phone.press(Phone.FIRE);     // the first medicine
        Phone.press(Phone.DOWN);     // 查看 -> 使用
        Phone.press(Phone.FIRE);
        Phone.press(Phone.FIRE);     // on the first hero
        assertTrue("one used up", Phone.waitFor(() -> count(first) == before - 1, 2000));
        assertTrue("hp or mp raised", Wallet.hp[hero] > 1 || Wallet.mp[hero] > 1);
        // Healing must not go past the maximum.
        assertTrue(Wallet.hp[hero] <= Wallet.maxHp(hero) && Wallet.mp[hero] <= Wallet.maxMp(hero));
    }

    @Test
    public void equippingChangesTheStatAndTakingOffRestoresIt() {
        openTab(2);
        final int hero = game.followerGroup.leaderType;
        final int weapon = EquipSlots.slots[hero][0];
        // Kept to check that re-equipping restores exactly the same attack.
        final int armed = Wallet.attack(hero);
        Phone.press(Phone.FIRE);     // weapon slot
        Phone.press(Phone.DOWN);     // 选择 -> 卸下
        Phone.press(Phone.FIRE);
        assertTrue("taken off", Phone.waitFor(() -> EquipSlots.slots[hero][0] == -1, 2000));
        assertTrue("attack lower", Wallet.attack(hero) < armed);
        assertTrue("back in the bag", AcupointState.secondaryItems[0].contains("" + weapon));
        Phone.press(Phone.FIRE);     // weapon slot: 选择
        Phone.press(Phone.FIRE);
        Phone.press(Phone.FIRE);     // the weapon in the list
        Phone.press(Phone.FIRE);     // 装备
        assertTrue("equipped", Phone.waitFor(() -> EquipSlots.slots[hero][0] == weapon, 2000));
        assertEquals(armed, Wallet.attack(hero));
    }

    @Test
    public void openingAnAcupointWithoutEnoughPotentialIsRefused() {
        playSceneSeventeen();        // opens the acupoints
        openTab(5);
        final int hero = game.followerGroup.leaderType;
        // 100 is below the 5000 named in the confirm text, so the opening must be refused.
        Wallet.potential[hero] = 100;
        int defense = Wallet.defense(hero);
        Phone.press(Phone.FIRE);     // 任脉
        Phone.press(Phone.FIRE);     // 打通
        assertTrue("asks to confirm", game.scene.sixthTab.confirmText.indexOf("5000") >= 0);
        Phone.press(Phone.FIRE);     // 潜力不够！ then the offer of potential
        assertTrue(Phone.waitFor(() -> game.activeScreen == GameScreen.offerState && game.giftPackId == 7, 4000));
        assertEquals(100, Wallet.potential[hero]);
        // A refusal must leave the meridian closed and the defense unchanged.
        assertFalse(MeridianFlags.tab0Flags[hero][0]);
        assertEquals(defense, Wallet.defense(hero));
    }

    @Test
    public void sceneSeventeenGivesItsTwoBooks() {
        playSceneSeventeen();
        assertTrue("《霸王枪法》 for 徐翎", ItemRecords.entryLists[0].contains("0"));
        assertTrue("《乾元剑谱》 for 曹操", ItemRecords.entryLists[1].contains("14"));
    }

    @Test
    public void sceneFifteenGivesTheCarAndItsOfferEndsUnpaid() {
        final int money = Wallet.money;
        // Before the car is given, this key must leave the map screen as it is.
        Phone.press(109);            // the 0 key: no car yet
        Phone.pause(500);
        assertEquals(GameScreen.gameState, game.activeScreen);
        KeyState.currentKey = 14;    // won the battle of step 14: 蹇图's car is next
        game.mapStage.jumpToScene(9, 1);
        // The story screen is opened only after the switch has finished and the map takes input
        // again.
        assertTrue(Phone.waitFor(() -> !game.switchPending && game.mapStage.cameraView != null && !game.mapStage.inputPending, 10000));
        game.mapStage.openMenuScreen(true);
        SaveTest.playStory(game);
        Phone.pause(1000);
        assertEquals("no battle", GameScreen.gameState, game.activeScreen);
        assertEquals(9, game.mapStage.mapIndex);
        Phone.press(109);            // 酷乐汽车
        assertTrue(Phone.waitFor(() -> game.activeScreen == GameScreen.offerState && game.giftPackId == 3, 5000));
        Phone.press(Phone.SOFT_LEFT);     // 确定: the SMS is not sent, 未扣费
        assertTrue(Phone.waitFor(() -> game.activeScreen == GameScreen.gameState, 10000));
        // Ending the offer unpaid must leave the car unbought, the party not following and the
        // silver unchanged.
        assertFalse(game.cashPack2);
        assertFalse(game.followerGroup.following);
        assertEquals(money, Wallet.money);
    }
}
