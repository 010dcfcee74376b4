package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Battles, started by walking on a field map or by the story. */
public class BattleTest {

    /** A new game with its opening talk clicked away. */
    private static LevelScreen newGame() {
        final LevelScreen game = SaveTest.newGame();
        // At most 300 presses; the wait below then gives the talk up to 10 s more to close.
        for (int i = 0; i < 300 && game.mapStage.menuScreen != null; i++) {
            Phone.press(Phone.FIRE);
        }
        assertTrue(Phone.waitFor(() -> game.mapStage.menuScreen == null, 10000));
        return game;
    }

    /** Waits for the battle's first command cross. */
    private static LevelScreen commands(final LevelScreen game) {
        // Waits for the battle screen with its panel built; screenState 1 is the command cross.
        assertTrue("battle", Phone.waitFor(() -> game.activeScreen == 3 && game.fightPanel != null, 10000));
        assertTrue("command cross", Phone.waitFor(() -> game.fightPanel.screenState == 1, 20000));
        return game;
    }

    /** A random battle: the party walks at the nearest roaming monster of the field map 2 until it touches one. */
    static LevelScreen randomBattle() {
        final LevelScreen game = newGame();
        game.mapStage.jumpToScene(2, 1);
        assertTrue(Phone.waitFor(() -> game.mapStage.mapIndex == 2 && game.activeScreen == GameScreen.gameState, 10000));
        assertTrue("encounter", Phone.waitFor(() -> {
            if (game.mapStage.menuScreen != null) {
                Phone.press(Phone.FIRE);
            } else if (game.activeScreen == GameScreen.gameState && game.mapStage.monsterLayer != null) {
                // dx starts at Integer.MAX_VALUE, so any monster is nearer. With no monsters dx
                // stays there, and the party walks right.
                int dx = Integer.MAX_VALUE, dy = 0;
                for (Obstacle monster : game.mapStage.monsterLayer.sprites) {
                    int x = monster.posX + 8 - game.followerGroup.leader.x, y = monster.posY + 24 - game.followerGroup.leader.y;
                    if (Math.abs(x) + Math.abs(y) < Math.abs(dx) + Math.abs(dy)) {
                        dx = x;
                        dy = y;
                    }
                }
                // Steps along the longer axis, one key per poll. For example, dx = -30 and dy = 10
                // presses LEFT.
                Phone.press(Math.abs(dx) > Math.abs(dy) ? (dx > 0 ? Phone.RIGHT : Phone.LEFT) : (dy > 0 ? Phone.DOWN : Phone.UP));
            }
            return game.activeScreen == 3;
        }, 90000));
        return commands(game);
    }

    /** The fixed battle of a story key; the battle screen takes the key, whichever way the battle was entered. */
    static LevelScreen storyBattle(int storyKey) {
        final LevelScreen game = newGame();
        // The key is set before fadingIn, so the battle that follows reads it.
        KeyState.currentKey = storyKey;
        game.mapStage.fadingIn = true;
        return commands(game);
    }

    /** Attacks the first enemy whenever a hero is asked, until the battle reaches the given screen state. */
    private static boolean attackUntil(final LevelScreen game, final int screenState) {
        return Phone.waitFor(() -> {
            if (game.fightPanel != null && game.fightPanel.screenState == 1) {
                // The first fire picks the attack command, and the second picks the first enemy.
                Phone.press(Phone.FIRE);
                Phone.press(Phone.FIRE);
            }
            // A panel that is already gone also ends the wait as true, so a battle that closes
            // before reaching the state is not a timeout.
            return game.fightPanel == null || game.fightPanel.screenState == screenState;
        }, 90000);
    }

    @Test
    public void battleWonWithAttacksGrantsExperienceAndSilver() {
        final LevelScreen game = randomBattle();
        final int hero = game.followerGroup.leaderType;
        final int level = Wallet.levels[hero], exp = Wallet.exp[hero], money = Wallet.money;
        // Enemies at 1 hp and heroes at 100000 make the first round of attacks decide the battle.
        for (int i = 0; i < game.fightPanel.enemyUnits.length; i++) {
            game.fightPanel.enemyUnits[i].hp = 1;
        }
        for (int i = 0; i < game.fightPanel.playerUnits.length; i++) {
            Wallet.hp[game.fightPanel.playerUnits[i].fighterId] = 100000;
        }
        // Screen state 6 is the victory screen, and 8 is defeat.
        assertTrue("victory", attackUntil(game, 6));
        Phone.press(Phone.FIRE);
        assertTrue("back on the map", Phone.waitFor(() -> game.activeScreen == GameScreen.gameState, 10000));
        assertTrue("silver", Wallet.money > money);
        // Either counts, because a level-up can leave exp lower than before the battle.
        assertTrue("experience", Wallet.levels[hero] > level || Wallet.exp[hero] > exp);
    }

    @Test
    public void skillWithoutEnoughMpIsRefused() {
        final LevelScreen game = randomBattle();
        final int hero = game.fightPanel.playerUnits[game.fightPanel.activePlayer].fighterId;
        Wallet.mp[hero] = 0;
        Phone.press(Phone.RIGHT);    // 技能
        Phone.press(Phone.FIRE);
        assertTrue(Phone.waitFor(() -> game.fightPanel.screenState == 3, 2000));
        Phone.press(Phone.FIRE);     // the first skill
        assertTrue("内力不够", Phone.waitFor(() -> game.fightPanel.subState == 4, 2000));
        assertEquals(15, game.fightPanel.playerUnits[game.fightPanel.activePlayer].phase);
        assertEquals(0, Wallet.mp[hero]);
    }

    /** A skill that defeats its target (徐翎's 破军枪 on a 青衣汉 of 110 hp) lets the battle go on, here to victory. */
    @Test
    public void skillThatDefeatsItsTargetLetsTheBattleGoOn() {
        final LevelScreen game = storyBattle(14);
        final int hero = game.fightPanel.playerUnits[game.fightPanel.activePlayer].fighterId;
        final int mp = Wallet.mp[hero];
        for (int i = 0; i < game.fightPanel.playerUnits.length; i++) {
            Wallet.hp[game.fightPanel.playerUnits[i].fighterId] = 100000;
        }
        Phone.press(Phone.RIGHT);    // 技能
        Phone.press(Phone.FIRE);
        assertTrue(Phone.waitFor(() -> game.fightPanel.screenState == 3, 2000));
        Phone.press(Phone.FIRE);     // the first skill
        Phone.press(Phone.FIRE);     // on the first enemy
        // A drop in MP proves the skill was cast before the battle is played to its end.
        assertTrue("cast", Phone.waitFor(() -> Wallet.mp[hero] < mp, 5000));
        assertTrue("victory", attackUntil(game, 6));
    }

    /** 蹇图's scene on 洛阳城(南) hands on to its fixed battle; once it is won, the next scene starts on the map. */
    @Test
    public void storySceneBattleWonGoesOnToTheNextScene() {
        final LevelScreen game = newGame();
        KeyState.currentKey = 12;
        game.mapStage.jumpToScene(9, 1);
        assertTrue(Phone.waitFor(() -> !game.switchPending && game.mapStage.dialogLayer != null && !game.mapStage.inputPending, 10000));
        game.mapStage.openMenuScreen(true);     // the scene's event region; the game thread starts the scene
        assertTrue("battle", Phone.waitFor(() -> {
            // Fire on every poll reads through the scene's text until the battle opens.
            Phone.press(Phone.FIRE);
            return game.activeScreen == 3;
        }, 60000));
        commands(game);
        for (int i = 0; i < game.fightPanel.enemyUnits.length; i++) {
            game.fightPanel.enemyUnits[i].hp = 1;
        }
        assertTrue("victory", attackUntil(game, 6));
        Phone.press(Phone.FIRE);
        assertTrue("back on the map", Phone.waitFor(() -> game.activeScreen == GameScreen.gameState, 10000));
        // The story key moves on only after the win, and the player stays on the same map.
        assertTrue("next scene", Phone.waitFor(() -> KeyState.currentKey == 15 && game.mapStage.menuScreen != null, 5000));
        assertEquals(9, game.mapStage.mapIndex);
    }

    @Test
    public void fleeingAFixedBattleIsRefused() {
        final LevelScreen game = storyBattle(14);
        // A story battle has bonusActive set, and fleeing is refused there.
        assertTrue(game.fightPanel.bonusActive);
        Phone.press(Phone.DOWN);     // 逃跑
        Phone.press(Phone.FIRE);
        assertTrue("当前不能逃跑", Phone.waitFor(() -> game.fightPanel.menuPhase == 3, 2000));
        Phone.press(Phone.FIRE);
        assertTrue("back to the commands", Phone.waitFor(() -> game.fightPanel.screenState == 1, 5000));
        assertEquals(3, game.activeScreen);
    }

    @Test
    public void losingEveryHeroEndsInDefeat() {
        final LevelScreen game = randomBattle();
        for (int i = 0; i < game.fightPanel.playerUnits.length; i++) {
            Wallet.hp[game.fightPanel.playerUnits[i].fighterId] = 1;
        }
        for (int i = 0; i < game.fightPanel.enemyUnits.length; i++) {
            game.fightPanel.enemyUnits[i].hp = 100000;
        }
        assertTrue("defeat", attackUntil(game, 8));
        // The revive offer only appears in hard mode. The right soft key refuses it and goes back
        // to the battle screen.
        if (GameConfig.hardMode) {   // the revive offer, refused
            assertTrue(Phone.waitFor(() -> game.activeScreen == GameScreen.offerState, 5000));
            Phone.press(Phone.SOFT_RIGHT);
            assertTrue(Phone.waitFor(() -> game.activeScreen == 3, 5000));
        }
        Phone.press(Phone.FIRE);     // 全体阵亡，游戏结束！
        // Either screen counts, since the game may already have gone back to the main menu.
        assertTrue("game over", Phone.waitFor(() -> game.activeScreen == 11 || Phone.current() instanceof GameView, 10000));
    }
}
