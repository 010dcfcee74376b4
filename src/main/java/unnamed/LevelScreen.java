/*
 * Runs the game's top-level screen. It sets up splash or credits state on construction, creates
 * the sub-screens into the inherited fields on request, and seeds a new game's party, wallet,
 * skills, equipment and items before entering the map. Painting lazily builds one MenuController.
 * Key and pointer input is forwarded to that controller. When switchPending is set, the controller
 * is released after its last frame and control moves to nextScreen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import sky.Smidlet.KMidlet;

public final class LevelScreen extends GameScreen {

    /** Active game scene screen. */
    public MenuController scene;

    /**
     * When skipSplash is false, initState runs. When it is true, activeScreen jumps to
     * initialScreen and the credits scene is prepared. A FrameTimer is always built, but load runs
     * only when FrameTimer.exists() reports saved data.
     */
    public LevelScreen(KMidlet midlet, boolean skipSplash) {
        super(midlet);

        if (!skipSplash) {
            initState();
        } else {
            activeScreen = initialScreen;
            createLoadingScreen();
        }
        FrameTimer frameTimer = new FrameTimer(this);
        if (FrameTimer.exists()) {
            frameTimer.load();
        }
    }

    // Configures entries 0-5, then loads entries 2-5 repeatedly
    public final void configureLevels() {
        // The first argument is the entry index. Entries 0 and 4, 1 and 5, and 2 and 3 receive
        // identical arguments.
        Wallet.configure(0,  1, 160, 70, 45, 250, 100, 4, 8, 6, 2, 5, 70, 15, 10, 0, 0, 5000);
        Wallet.configure(1,  1, 160, 75, 50, 270, 120, 5, 9, 7, 3, 6, 70, 15, 10, 0, 0, 5000);
        Wallet.configure(2,  1, 160, 70, 45, 250, 100, 3, 7, 5, 1, 4, 70, 15, 10, 0, 0, 5000);
        Wallet.configure(3,  1, 160, 70, 45, 250, 100, 3, 7, 5, 1, 4, 70, 15, 10, 0, 0, 5000);
        Wallet.configure(4,  1, 160, 70, 45, 250, 100, 4, 8, 6, 2, 5, 70, 15, 10, 0, 0, 5000);
        Wallet.configure(5,  1, 160, 75, 50, 270, 120, 5, 9, 7, 3, 6, 70, 15, 10, 0, 0, 5000);
    
        // Entries 2 and 3 start from the same configuration but end apart: entry 2 gets 4 levelUp
        // calls, entry 3 gets 10.
        for (int i = 0; i < 4; i++) {
            Wallet.levelUp(2);
        }

        for (int i = 0; i < 10; i++) {
            Wallet.levelUp(3);
            Wallet.levelUp(4);
            Wallet.levelUp(5);
        }
    }

    public final void startGame() {
        // The credits screen is released and its reference dropped before System.gc so its memory
        // can be reclaimed before the new game allocates.
        if (creditsScreen != null) {
            creditsScreen.release();
            creditsScreen = null;
        }
        System.gc();

        resetScene();
        followerGroup = new FollowerGroup(this);
        // Two extra members are added at positions 1 and 2, with second arguments 0 and 1.
        followerGroup.setMember(1, 0);
        followerGroup.setMember(2, 1);

        Wallet.reserve(1000);

        // Indices 0 to 5 each get one addEffect call and one equipItem call in slot 0. The values
        // passed rise with the index, from 47 to 100 for the items.
        SkillTable2.addEffect(0, 0);
        SkillTable2.addEffect(1, 16);
        SkillTable2.addEffect(2, 12);
        EquipSlots.equipItem(0, 0, 47);
        EquipSlots.equipItem(1, 0, 58);
        EquipSlots.equipItem(2, 0, 69);

        SkillTable2.addEffect(3, 28);
        SkillTable2.addEffect(4, 32);
        SkillTable2.addEffect(5, 40);
        EquipSlots.equipItem(3, 0, 80);
        EquipSlots.equipItem(4, 0, 90);
        EquipSlots.equipItem(5, 0, 100);

        // Twenty calls in total, alternating "0" and "1", ten of each.
        for (int i = 0; i < 10; i++) {
            AcupointState.addItem("0");
            AcupointState.addItem("1");
        }

        // createBoardScreen replaces mapStage, so mapIndex and targetIndex must be set after it
        // and before enterScene reads them.
        createBoardScreen();
        mapStage.mapIndex = 40;
        mapStage.targetIndex = 1;

        mapStage.enterScene();
    }

    /**
     * Create the MainCanvas for active gameplay.
     * Called from paint() when no scene exists yet.
     */
    private void createScene() {
        scene = new MenuController(this);
    }

    /** Dispose the current scene and free resources. */
    public final void disposeScene() {
        if (scene != null) {
            scene.release();
            scene = null;
        }
    }

    /** Main game render entry point. */
    public final void paintMenu(Graphics g) {
        // The first paint only builds the controller and draws nothing. Rendering starts on the
        // following paint.
        if (scene == null) {
            createScene();
            return;
        }

        scene.render(g);

        // The switch is handled after render so the final frame is still drawn. If paintMenu runs
        // again later, it finds scene null and builds a fresh controller.
        if (switchPending) {
            if (mapStage != null) mapStage.loading = false;
            scene.release();
            scene = null;
            System.gc();
            switchPending = false;
            activeScreen = nextScreen;
        }
    }

    /** Dispatch key press events. */
    public final void handleKey(int keyCode) {
        // Input arriving before the first paint has built the scene is dropped.
        if (scene != null) scene.handleKey(keyCode);
    }

    /** Dispatch key release events. */
    public final void handleKeyReleased(int keyCode) {
        if (scene != null) scene.handleKeyRelease(keyCode);
    }

    private void createLoadingScreen() {
        creditsScreen = new CreditsScene(this);
    }

    public final void createMenuScreen() {
        introScreen = new IntroScreen(this);
    }

    public final void createBoardScreen() {
        mapStage = new MapStage(this);
    }

    public final void createScoreBoard() {
        bigMapScreen = new BigMapScreen(this);
    }

    public final void createObjectPool() {
        loadingScreen = new LoadingScreen(100);
    }

    public final void createSettings() {
        fightPanel = new FightPanel(this);
    }

    public final void createHudPanel() {
        // Without a map stage, the shop is built with 0 in place of mapStage.dialogState.
        if (mapStage != null) {
            shopPanel = new ShopByType(this, mapStage.dialogState);
        } else {
            shopPanel = new ShopByType(this, 0);
        }
    }

    public final void createInputHandler() {
        tradeScreen = new TradeScreen(this);
    }

    public final void createCamera() {
        // Requires createBoardScreen to have run first, since mapStage is dereferenced without a
        // check.
        craftMenu = new CraftMenu(this, mapStage.dialogState);
    }

    public final void createAnimator() {
        menuScreen = new ServiceMenu(this);
    }

    public final void createPhysics() {
        // giftPackId, giftPackAmount and giftPackFlag must be set before this call, since their
        // current values are captured here.
        giftPackOffer = new GiftPackOffer(this, giftPackId, giftPackAmount, giftPackFlag);
    }

    /** Applies each deck group three times to its follower group member, then clears it. */
    public final void drawLayers() {
        // Needs a built scene. Each order array is walked three times, so a firstOrder of length 4
        // gives 12 bumpLevel calls for leaderType. The second and third groups are applied only
        // when countMembers reports more than one and more than two members.
        int j = 0;
        for(int i = 0; i < 3; i++)
        {
            for(j = 0; j < this.scene.secondTab.firstOrder.length; j++)
            {
                SkillTable2.bumpLevel(this.followerGroup.leaderType,this.scene.secondTab.firstOrder[j]);
            }
        }
        this.scene.secondTab.buildFirstTab();

        if(this.followerGroup.countMembers() > 1)
        {
            for(int i = 0; i < 3; i++)
            {
                for(j = 0; j < this.scene.secondTab.secondOrder.length; j++)
                {
                    SkillTable2.bumpLevel(this.followerGroup.secondType,this.scene.secondTab.secondOrder[j]);
                }
            }
            this.scene.secondTab.buildSecondTab();
        }
        if(this.followerGroup.countMembers() > 2)
        {
            for(int i = 0; i < 3; i++)
            {
                for(j = 0; j < this.scene.secondTab.thirdOrder.length; j++)
                {
                    SkillTable2.bumpLevel(this.followerGroup.thirdType,this.scene.secondTab.thirdOrder[j]);
                }
            }
            this.scene.secondTab.buildThirdTab();
        }

    }

    // Touch screen input (pointer event)
    /** Touch/pointer press. */
    public final void handlePointer(int x, int y) {
        // Pointer events before the scene exists are dropped, the same as key events.
        if (scene != null) scene.handlePointer(x, y);
    }

    /** Touch/pointer release. */
    public final void handlePointerReleased(int x, int y) {
        if (scene != null) scene.handlePointerRelease(x, y);
    }

}
