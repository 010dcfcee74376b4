/*
 * Runs one map scene: it owns the tile map, the optional layer objects built by the setup methods,
 * and a set of flags that decides which interaction takes input and draws each frame. enterScene
 * rebuilds the scene from the values stored by setSceneData. It calls dispose, then the subclass
 * hooks releaseLayers, loadResources and initPanels, then loadMap. Each frame, drawSceneLayers
 * paints the map and background, runs updateScene and the dialog, chest, textbox and trap windows,
 * and issues screen changes on the shared GameScreen. paintOverlays then draws the entities in y
 * order and the HUD on top. Key and pointer handlers pass each event to the first active
 * interaction in a fixed priority; if none is active, they arm interactions or request screen
 * changes.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Subclasses supply the five abstract hooks. Every other method is final, so the loading, drawing
 * and input flow below is the same for every scene.
 */
public abstract class BaseScene {

    /**
     * Drawn every frame in drawSceneLayers after the tile map and effect layer, with no null
     * check, so it has to be set before the first frame.
     */
    public Drawable background;

    /**
     * Scene changes are requested by writing activeScreen, switchPending, nextSceneId or
     * previousScreen on this object rather than by calling into it.
     */
    public GameScreen game;
    
    /**
     * Stored by setSceneData and read back by enterScene when it calls loadMap.
     */
    private String mapName;
    private String tilesetName;
    /**
     * When non-null, drawn each frame as "<label>" from the top-right corner.
     */
    private String label;

    /**
     * Receives setSceneData's opening argument; enterScene passes it to loadMap as opening, which
     * goes to playMusic.
     */
    public String dialogText;

    /**
     * Holds setSceneData's mapIndex argument, later passed to loadMap as mapIndex.
     */
    private int spawnX;
    /**
     * offsetX and offsetY hold setSceneData's row and col; scrollX holds its pan, so they become
     * the player position and facing in loadMap.
     */
    private int offsetX;
    private int offsetY;
    private int scrollX;

    /**
     * Hold setSceneData's offsetX and offsetY, which loadMap applies as the tile map shift.
     */
    public int startX;
    public int startY;

    /**
     * Created by loadMap and released in dispose; drawSceneLayers paints it without a null check,
     * so loadMap must run before the first frame.
     */
    public TileMap tileMap;
    /**
     * Set by loadMap and jumpToScene; passed to pathMover.update together with the selected actor
     * index.
     */
    public int mapIndex;
    /**
     * Written only by jumpToScene in this class.
     */
    public int targetIndex;

    /**
     * Created in enterScene when absent; dispose drops its image reference as well as the sprite
     * itself.
     */
    public Sprite sprite;

    /**
     * Loaded by loadMap and passed to every selection and talk-bubble draw in drawLayers.
     */
    public Image tileImage;
    /**
     * Drawn at the bottom corners by drawSceneLayers; both are loaded in enterScene.
     */
    public Image leftIcon;
    public Image rightIcon;

    /**
     * Only stores the game; no layer exists until a setup method or enterScene runs.
     */
    public BaseScene(GameScreen game) {
        this.game = game;
    }

    /**
     * Called by enterScene after dispose and releaseLayers, and before initPanels and loadMap.
     */
    public abstract void loadResources();

    /**
     * Called once per frame from drawSceneLayers, after the background and before the layer
     * selections and interaction windows.
     */
    public abstract void updateScene();

    /**
     * Called by enterScene, and again when the menu screen has faded in without a reload request.
     */
    public abstract void initPanels();

    public abstract boolean isFinished();

    /**
     * Called by enterScene right after dispose and System.gc.
     */
    public abstract void releaseLayers();

    /**
     * Destroy function/unloader
     */
    public final void dispose() {
        
        // Free memory for any used resources
        releaseMenuLayer();
        // Each release helper releases its layer and then nulls the field, so dispose can run
        // again without harm. The plain references below are only nulled; tileMap and sprite also
        // get extra cleanup.
        releaseActorLayer();
        releaseMonsterLayer();
        releaseTrapLayer();

        releaseChestGroup();
        releaseGlowChestGroup();
        
        releaseEffectLayer();
        releaseOverlayLayer();
        releaseHudPanel();
        releaseDialogLayer();
        releaseMenuScreen();

        // This resets and drops pathMover; the Popup held in cameraView is nulled separately
        // further down.
        releaseCameraView();

        if (infoPanel != null) {
            infoPanel = null;
        }

        if (tileMap != null) {
            tileMap.release();
            tileMap = null;
        }

        if (sprite != null) {
            sprite.image = null;
            sprite = null;
        }

        if (leftIcon != null) {
            leftIcon = null;
        }
        if (rightIcon != null) {
            rightIcon = null;
        }

        if (cameraView != null) {
            cameraView = null;
        }

        if (textBox != null) {
            textBox = null;
        }

        if (label != null) {
            label = null;
        }

        if (tileImage != null) {
            tileImage = null;
        }

        if (mapName != null) {
            mapName = null;
        }

        if (tilesetName != null) {
            tilesetName = null;
        }

        if (dialogText != null) {
            dialogText = null;
        }
    }

    // Menu layer ########################################

    public ItemGrid menuLayer;

    /**
     * Load menu layer
     * 
     * @param info
     * @param path
     */
    public final void setupMenuLayer(int[][] info, String path) {
        // The ItemGrid is created only once, but load runs on every call, so a second call reloads
        // the same instance with new data.
        if (menuLayer == null) {
            menuLayer = new ItemGrid(this);
        }
        menuLayer.load(info, path);
    }

    /**
     * Free memory from menu layer
     */
    public final void releaseMenuLayer() {
        if (menuLayer != null) {
            menuLayer.dispose();
            menuLayer = null;
        }
    }

    // Actor layer ########################################

    public NpcManager actorLayer;

    /**
     * Load actor layer
     * 
     * @param data
     */
    public final void setupActorLayer(int[][] data) {
        // Same pattern as the menu layer: create once, load on every call.
        if (actorLayer == null) {
            actorLayer = new NpcManager(this);
        }
        actorLayer.load(data);
    }

    /**
     * Free memory from the actor layer
     */
    public final void releaseActorLayer() {
        if (actorLayer != null) {
            actorLayer.release();
            actorLayer = null;
        }
    }

    public ActorGroup monsterLayer;
    
    /**
     * Load npc/character layer
     * 
     * @param data
     * @param path
     */
    public final void setupMonsterLayer(int[][] data, String path) {
        // Created once; init runs on every call with the given data and path.
        if (monsterLayer == null) {
            monsterLayer = new ActorGroup(this);
        }
        monsterLayer.init(data, path);
    }

    /**
     * Free memory from the roaming monsters
     */
    public final void releaseMonsterLayer() {
        if (monsterLayer != null) {
            monsterLayer.release();
            monsterLayer = null;
        }
    }
    
    public PurchaseMenu trapLayer;

    /**
     * Load trap layer
     * 
     * @param instances
     * @param path
     */
    public final void setupTrapLayer(int[][] instances, String path) {
        // Unlike the other setup methods, this always builds a new PurchaseMenu and overwrites
        // trapLayer without calling release on the previous one.
        trapLayer = new PurchaseMenu(this);
        trapLayer.init(instances, path);
    }

    /**
     * Free memory from traps
     */
    public final void releaseTrapLayer() {
        if (trapLayer != null) {
            trapLayer.release();
            trapLayer = null;
        }
    }

    public ItemSlots chestGroup;

    /**
     * path is passed to init ahead of flags. Each resulting slot exposes dialogIndex, which
     * drawChestGroup reads as amount and item when the chest closes.
     */
    public final void setupChestGroup(int[][] positions, int[][] rewards, int[] flags, String path) {
        if (chestGroup == null) {
            chestGroup = new ItemSlots(this);
        }
        chestGroup.init(positions, rewards, path, flags);
    }

    public final void releaseChestGroup() {
        if (chestGroup != null) {
            chestGroup.release();
            chestGroup = null;
        }
    }

    public SkillSlots glowChestGroup;

    /**
     * Same as setupChestGroup, with the extra glowPath passed to init before flags.
     */
    public final void setupGlowChestGroup(int[][] positions, int[][] rewards, int[] flags, String path, String glowPath) {
        if (glowChestGroup == null) {
            glowChestGroup = new SkillSlots(this);
        }
        glowChestGroup.init(positions, rewards, path, glowPath, flags);
    }

    public final void releaseGlowChestGroup() {
        if (glowChestGroup != null) {
            glowChestGroup.release();
            glowChestGroup = null;
        }
    }

    // FX layer ########################################

    private SpriteSet2 effectLayer;

    /**
     * Load FX layer
     * 
     * @param instances
     * @param fileName
     * @param effectSlots
     * @param parts
     * @param effectTypes
     */
    public final void setupEffectLayer(int[][] instances, String fileName, int effectSlots, int parts, int effectTypes) {
        // Created once, reloaded with the new instance data and counts on every call.
        if (effectLayer == null) {
            effectLayer = new SpriteSet2(this);
        }
        effectLayer.load(instances, fileName, effectSlots, parts, effectTypes);
    }

    /**
     * Free memory from FX layer
     */
    public final void releaseEffectLayer() {
        if (effectLayer != null) {
            effectLayer.release();
            effectLayer = null;
        }
    }

    // Overlay layer ########################################

    private SpriteSet overlayLayer;

    /**
     * Load overlay layer
     * 
     * @param data
     * @param path
     * @param instanceCount
     * @param slotCount
     * @param variantCount
     */
    public final void setupOverlayLayer(int[][] data, String path, int instanceCount, int slotCount, int variantCount) {
        if (overlayLayer == null) {
            overlayLayer = new SpriteSet(this);
        }
        overlayLayer.load(data, path, instanceCount, slotCount, variantCount);
    }

    /**
     * Free memory from overlay layer
     */
    public final void releaseOverlayLayer() {
        if (overlayLayer != null) {
            overlayLayer.release();
            overlayLayer = null;
        }
    }

    // Hud panel ########################################

    public AnimationLayer hudPanel;

    /**
     * Load hud panel
     * 
     * @param config
     * @param mdefListId
     * @param effectPath
     */
    public final void setupHudPanel(int[][] config, int[] mdefListId, String effectPath) {
        // Loading happens only when the panel is first created, so a call while hudPanel exists is
        // ignored; release it first to load new data.
        if (hudPanel == null) {
            hudPanel = new AnimationLayer(this);
            hudPanel.load(config, mdefListId, effectPath);
        }
    }

    /**
     * Free memory from hud panel
     */
    public final void releaseHudPanel() {
        if (hudPanel != null) {
            hudPanel.release();
            hudPanel = null;
        }
    }

    // Dialog Layer ########################################

    public NpcLayer dialogLayer;

    /**
     * Load npc layer
     * 
     * @param data
     */
    public final void setupDialogLayer(int[][] data) {
        // As with the HUD, the NPC data loads only on first creation; repeat calls are ignored
        // until releaseDialogLayer runs.
        if (dialogLayer == null) {
            dialogLayer = new NpcLayer(this);
            dialogLayer.loadNpcs(data);
        }
    }

    /**
     * Free memory from the dialog layer
     */
    public final void releaseDialogLayer() {
        if (dialogLayer != null) {
            dialogLayer.release();
            dialogLayer = null;
        }
    }

    // Menu Screen ########################################

    public MenuScreen menuScreen;

    // Set sub menu layer
    public final void openMenuScreen(boolean enable) {
        // Opens only when no menu screen exists. The follower group stops following and goes idle
        // before the menu opens, so no one keeps moving underneath it.
        if (menuScreen == null) {
            
            if (game.followerGroup.following) {
                game.followerGroup.setFollowing(false);
            }
            game.followerGroup.enterIdle();

            menuScreen = new MenuScreen(this);
            menuScreen.open(enable);
        }
    }

    public final void releaseMenuScreen() {
        if (menuScreen != null) {
            menuScreen.release();
            menuScreen = null;
        }
    }

    // Hit tests ################

    public final boolean isTouchingHitbox(int[] hitbox) {
        // The method never returns early, so every present layer is queried even after an earlier
        // hit. The result is true if any of trap, chest, glow chest or actor reports a hit.
        boolean b = false;

        if (this.trapLayer != null) {
            if (trapLayer.hitTest(hitbox)) {
                b = true;
            }
        }

        if (this.chestGroup != null) {
            if (chestGroup.checkHit(hitbox)) {
                b = true;
            }
        }

        if (this.glowChestGroup != null) {
            if (glowChestGroup.checkHit(hitbox)) {
                b = true;
            }
        }

        if (this.actorLayer != null) {
            if (actorLayer.checkInteraction(hitbox)) {
                b = true;
            }
        }

        return b;
    }

    /**
     * Key presses go to the vertical or Y movers of the actor, monster and dialog layers;
     * forwardKeyReleaseToLayers sends releases to their horizontal or X movers.
     */
    public final void forwardKeyToLayers(int key) {
        // Actor layer
        if (actorLayer != null) {
            actorLayer.moveVertically(key);
        }
        // Npc layer
        if (monsterLayer != null) {
            monsterLayer.moveY(key);
        }
        // Dialog layer
        if (dialogLayer != null) {
            dialogLayer.moveY(key);
        }
    }

    public final void forwardKeyReleaseToLayers(int key) {
        // Actor layer
        if (actorLayer != null) {
            actorLayer.moveHorizontally(key);
        }
        // Npc layer
        if (monsterLayer != null) {
            monsterLayer.moveX(key);
        }
        // Dialog layer
        if (dialogLayer != null) {
            dialogLayer.moveX(key);
        }
    }

    /**
     * Updates layers on the map
     * 
     * @param g
     */
    public final void drawLayers(Graphics g) {

        // A selection index is refreshed only while its interaction is inactive, so once
        // chestActive is set the chosen chestFrame stays fixed until the window closes. -1 means
        // nothing is selected.
        if (chestGroup != null && !chestActive) {
            chestFrame = chestGroup.drawSelected(g, tileImage);
        }
        
        if (glowChestGroup != null && !glowChestActive) {
            glowChestFrame = glowChestGroup.drawSelected(g, tileImage);
        }
        
        if (trapLayer != null && !trapActive) {
            trapFrame = trapLayer.drawSelection(g, tileImage);
        }

        // drawTalkBubbles yields the index of the actor that can be talked to, or -1.
        // drawMenuTransition and the input handlers then use it as frameIndex.
        if (actorLayer != null && !needsRedraw) {
            frameIndex = actorLayer.drawTalkBubbles(g, tileImage);

            // With an actor selected, pathMover loads that actor's entries once, since null
            // dialogEntries means nothing is loaded yet. With none selected, loaded entries are
            // reset and any pending textbox request is cleared.
            if (pathMover != null) {
                if (frameIndex != -1) {
                    if (pathMover.dialogEntries == null) {
                        pathMover.update(mapIndex, frameIndex);
                    }
                } else {
                    if (pathMover.dialogEntries != null) {
                        pathMover.reset();
                    }
                    if (pathMover.needsRedraw) {
                        pathMover.needsRedraw = false;
                    }
                }
            }
        }

    }

    // camera ########################################

    public DialogBox2 pathMover;

    /**
     * Free memory from camera zones
     */
    private void releaseCameraView() {
        if (pathMover != null) {
            pathMover.reset();
            pathMover = null;
        }
    }

    // Set manual frame for char/npc
    public final void lockFrame(int f) {
        // The frameLocked guard makes repeat calls do nothing until clearPendingFrame runs.
        // Setting needsRedraw makes drawMenuTransition show actor f's dialog and makes
        // handleKeyPress send input to pathMover. Both player movement and map input are locked.
        if (!frameLocked) {
            game.followerGroup.inputLocked = true; // disable player movement
            game.followerGroup.blocked = true; // disable input on map

            // Set flags
            needsRedraw = true;
            frameIndex = f;
            frameLocked = true;

            if (pathMover != null) {
                if (pathMover.dialogEntries == null) {
                    pathMover.update(mapIndex, frameIndex);
                }
            }
        }
    }

    /**
     * Only clears the guard; it leaves needsRedraw and the follower locks that lockFrame set
     * untouched.
     */
    public final void clearPendingFrame() {
        if (frameLocked) {
            frameLocked = false;
        }
    }

    /**
     * Shows the dialog of the selected npc until it is finished
     * 
     * @param g
     */
    public final void drawMenuTransition(Graphics g) {
        // pathMover.draw returns true once the dialog has finished. Until then the selected actor
        // is set to mimicking. On finish it goes back to attacking, unless the dialog asked for
        // the trade textbox; in that case the change waits for updateTextBox via savedFrame. With
        // no entries loaded, the armed state is just cleared.
        if (needsRedraw && pathMover != null) {
            if (pathMover.dialogEntries != null) {
                game.followerGroup.inputLocked = true;
                if (pathMover.draw(g)) {
                    pathMover.reset();
                    game.followerGroup.inputLocked = false;
                    needsRedraw = false;

                    // Dialog asks for the textbox
                    if (pathMover.needsRedraw) {
                        inDialog = true;
                        pathMover.needsRedraw = false;
                        savedFrame = frameIndex;
                        return;
                    }
                    // Indexes of 100 or more are never used to index actorLayer.npcs here.
                    if (frameIndex < 100) {
                        actorLayer.npcs[frameIndex].attacking = true;
                        actorLayer.npcs[frameIndex].mimicking = false;
                    }
                } else if (frameIndex < 100) {
                    actorLayer.npcs[frameIndex].attacking = false;
                    actorLayer.npcs[frameIndex].mimicking = true;
                }
            } else {
                needsRedraw = false;
            }
        }
    }

    /**
     * Shows the selected chest and hands out its reward once
     * 
     * @param g
     */
    public final void drawChestGroup(Graphics g) {
        if (chestGroup == null) {
            return;
        }

        // While active, movement is locked and the selected slot draws its dialog every frame. If
        // nothing was selected, the flag is cleared at once and nothing is drawn.
        if (chestActive) {
            if (chestFrame == -1) { // nothing is selected
                chestActive = false;
                return;
            }
            game.followerGroup.inputLocked = true;
            if (chestGroup != null) {
                chestGroup.slots[chestFrame].renderDialog(g);
            }
        }

        // exitRequested is the same flag drawGlowChestGroup reads. drawSceneLayers calls this
        // method first, so when a chest group exists the flag is consumed here using chestFrame.
        if (exitRequested) {
            chestGroup.slots[chestFrame].reset();
            exitRequested = false;
            chestActive = false;
            game.followerGroup.inputLocked = false;
            // The done flag makes the reward one-shot. For example, dialogIndex {3, 12} adds item
            // "12" three times on the first close and nothing on later closes.
            if (!chestGroup.slots[chestFrame].done) {
                // reward[0] is the amount, reward[1] the item
                for (int i = 0; i < chestGroup.slots[chestFrame].dialogIndex[0]; i++) {
                    AcupointState.addItem(String.valueOf(chestGroup.slots[chestFrame].dialogIndex[1]));
                }
                chestGroup.slots[chestFrame].done = true;
            }
        }
    }

    /**
     * Shows the selected glowing chest and hands out its reward once
     * 
     * @param g
     */
    public final void drawGlowChestGroup(Graphics g) {
        if (glowChestGroup == null) {
            return;
        }

        if (glowChestActive) {
            if (glowChestFrame == -1) { // nothing is selected
                glowChestActive = false;
                return;
            }
            // In hard mode without potionPack, the glow chest stays closed: the interaction is
            // cancelled and screen 5 is opened instead.
            if (!game.potionPack && GameConfig.hardMode) {
                glowChestActive = false;
                game.openScreen(5, 0, 0, false);
                return;
            }
            game.followerGroup.inputLocked = true;
            if (glowChestGroup != null) {
                glowChestGroup.slots[glowChestFrame].renderDialog(g);
            }
        }

        if (exitRequested) {
            glowChestGroup.slots[glowChestFrame].reset();
            exitRequested = false;
            glowChestActive = false;
            game.followerGroup.inputLocked = false;
            if (!glowChestGroup.slots[glowChestFrame].done) {
                // reward[0] is the amount, reward[1] the item
                for (int i = 0; i < glowChestGroup.slots[glowChestFrame].dialogIndex[0]; i++) {
                    AcupointState.addItem(String.valueOf(glowChestGroup.slots[glowChestFrame].dialogIndex[1]));
                }
                glowChestGroup.slots[glowChestFrame].done = true;
            }
        }
    }

    // camera
    public Popup cameraView;
    /**
     * Only nulled in dispose within this class.
     */
    public GameTask infoPanel;

    // State #################
    private int chestFrame;
    /**
     * Slot indexes captured by drawLayers for the glow chest and trap windows; -1 means nothing is
     * selected.
     */
    private int glowChestFrame;
    private int trapFrame;
    /**
     * True while an actor dialog is armed or showing. Input goes to it ahead of chests and traps.
     */
    public boolean needsRedraw;
    /**
     * True while the trade textbox from updateTextBox is up. It has the highest input priority
     * after the flash transition.
     */
    public boolean inDialog;
    /**
     * Its sign picks the first textbox option. A negative value shows tradeActions[0] and leads to
     * screen 8; otherwise tradeActions[1] is shown and leads to screen 6.
     */
    public int dialogState;
    /**
     * Actor index saved when a dialog hands over to the textbox; that actor is set back to
     * attacking when the textbox closes.
     */
    private int savedFrame;
    public int frameIndex;
    /**
     * Guard for lockFrame, cleared only by clearPendingFrame.
     */
    private boolean frameLocked;
    public boolean trapActive;
    /**
     * drawTrapLayer keeps the trap window open until trapDone is true, then clears it along with
     * trapActive.
     */
    public boolean trapDone;
    public boolean chestActive;
    public boolean glowChestActive;
    /**
     * Closes whichever chest window reads it first and grants that chest's reward.
     */
    public boolean exitRequested;
    /**
     * Set by the left soft key or left button. While it stays set, drawSceneLayers shows the
     * loading text and rewrites activeScreen to 5 each frame, storing the current screen in
     * previousScreen.
     */
    public boolean loading;
    /**
     * Set only in hard mode. It hides the right icon and sends the game to screen 14.
     */
    public boolean quitRequested;
    /**
     * Set by queuePointerEvent; drives the fade sequence at the end of drawSceneLayers.
     */
    public boolean inputPending;
    /**
     * When the menu fade completes, true restarts the scene through restartScene and false
     * rebuilds the panels with initPanels.
     */
    public boolean reloadRequested;
    public boolean repositionRequested;
    /**
     * Target passed to jumpToScene as row and col once the menu fade completes.
     */
    private int queuedX;
    private int queuedY;
    /**
     * When true, the screen is filled black before the menu screen draws.
     */
    public boolean clearBackground;
    /**
     * Set by confirm input on the textbox. updateTextBox acts on the current selection and clears
     * the flag on its next run.
     */
    private boolean dialogDismissed;
    /**
     * Set by -7 or the close option; updateTextBox tears the textbox down on its next run.
     */
    private boolean dialogClosing;
    /**
     * While true, input is ignored and drawSceneLayers shows the flash instead of the map.
     */
    public boolean fadingIn;
    /**
     * Counts calls of the flash; a byte is enough because it is reset after reaching 7.
     */
    private byte fadeTick;

    // Textbox ##################
    private ScrollableList textBox;

    /**
     * The textbox is created on the first frame of inDialog and locks movement. Closing nulls it,
     * so each new dialog builds a fresh one.
     */
    private void updateTextBox(Graphics g) {
        if (inDialog) {
            // Update textbox
            if (textBox == null) {
                game.followerGroup.inputLocked = true; // disable player movement
                textBox = new ScrollableList(Frames._DefineConst); // show textbox
            }

            // Set items
            if (dialogState < 0) {
                // Both variants share options 2 and 3; only the first option depends on
                // dialogState.
                String[] tb = new String[] { GameConfig.tradeActions[0], GameConfig.tradeActions[2], GameConfig.tradeActions[3] };
                textBox.drawMenu(g, tb);
            } else {
                String[] tb = new String[] { GameConfig.tradeActions[1], GameConfig.tradeActions[2], GameConfig.tradeActions[3] };
                textBox.drawMenu(g, tb);
            }

            // Apply clip after drawing
            g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);

            // Selection 2 closes the textbox. Selection 0 goes to screen 8 or 6 depending on
            // dialogState, and 1 goes to screen 7. For 0 and 1 inDialog stays true, because only
            // dialogClosing removes the textbox.
            if (dialogDismissed) {
                if (textBox.getSelectedIndex() == 2) {
                    dialogClosing = true;
                } else if (textBox.getSelectedIndex() == 0) {
                    if (dialogState < 0) {
                        game.activeScreen = 8;
                    } else {
                        game.activeScreen = 6;
                    }
                } else if (textBox.getSelectedIndex() == 1) {
                    game.activeScreen = 7;
                }
                dialogDismissed = false;
            }

            // Apply changes
            if (dialogClosing) {
                // Closing unlocks movement and sets the actor saved in drawMenuTransition back to
                // attacking, the step drawMenuTransition skipped when it handed over to the
                // textbox.
                game.followerGroup.inputLocked = false; // enable player movement
                inDialog = false;
                textBox = null; // remove
                dialogClosing = false;
                actorLayer.npcs[savedFrame].attacking = true;
                actorLayer.npcs[savedFrame].mimicking = false;
            }
        }
    }

    /**
     * Draws the trap layer on the map, and updates the trap layer stage
     * 
     * @param g
     */
    private void drawTrapLayer(Graphics g) {

        if (trapLayer != null) {
            if (trapActive) {
                // A -1 selection cancels the trap window before anything is drawn or locked.
                if (trapFrame == -1) { // nothing is selected
                    trapActive = false;
                    return;
                }

                game.followerGroup.inputLocked = true; // disable player movement
                // The selected cell is unmarked while the window is open and marked again when it
                // closes.
                trapLayer.cellSelected[trapFrame] = false;

                // Show window
                trapLayer.updateStage(g);

                if (trapDone) { // wait until done
                    trapDone = false;
                    game.followerGroup.inputLocked = false;
                    trapActive = false;
                    trapLayer.cellSelected[trapFrame] = true;
                    trapLayer.reset();
                }
            }
        }

    }

    // Various #################

    /**
     * Updates input related to menu creator
     * 
     * @param key
     */
    public final void handleKeyPress(int key) {

        // Each press goes to one target, checked in order: textbox, actor dialog, chest, glow
        // chest, trap, menu screen, then the map itself. The first active target takes the key and
        // returns.
        if (fadingIn) {
            return;
        }

        // Textbox #################
        if (inDialog) {
            // Apply input
            switch (key) {
                // -7 closes the textbox, and -6, -5 or 'g' confirm the current option. Every key,
                // including these, is also passed on to the textbox.
                case -7:
                    dialogClosing = true;
                    break;
                case -6:
                case -5:
                case 'g':
                    dialogDismissed = true;
                    break;
                default:
                    break;
            }
            textBox.handleKey(key);
            return;
        }

        // Camera #################
        if (needsRedraw) {
            // While an actor dialog is armed, every key goes to pathMover.
            pathMover.onKey(key);
            return;
        }

        if (chestActive) {
            chestGroup.slots[chestFrame].handleKey(key);
            return;
        }

        if (glowChestActive) {
            glowChestGroup.slots[glowChestFrame].handleKey(key);
            return;
        }

        if (trapActive) {
            trapLayer.onKeyPressed(key);
            return;
        }

        // Sub Menu #################
        if (menuScreen != null) {
            if (menuScreen != null) {
                if (menuScreen.screen != null) {
                    menuScreen.screen.onKey(key);
                }
            }
        } else { // Main #################
            // Select arms every interaction whose layer exists. The draw methods then cancel the
            // ones with no target: a chest or trap frame of -1, or a dialog without entries.
            if (key == -5 || key == 'g') { // select

                if (pathMover != null) {
                    needsRedraw = true;
                }
                if (chestGroup != null) {
                    chestActive = true;
                }
                if (glowChestGroup != null) {
                    glowChestActive = true;
                }
                if (trapLayer != null) {
                    trapActive = true;
                }
            } else if (key == -6) { // left soft key

                if (!fadingIn) {
                    loading = true;
                }

            } else if (key == -7) { // right soft key

                // Only when hard mode is set
                if (!fadingIn) {
                    if (GameConfig.hardMode) {
                        quitRequested = true;
                    }
                }

            }
        }
    }

    /**
     * Updates the input related to menu creator
     * 
     * @param x
     * @param y
     */
    public final void handlePointerPress(int x, int y) {

        // Pointer presses follow the same priority as handleKeyPress. On-screen button 4 acts as
        // select, 6 as the left soft key and 7 as the right soft key.
        if (fadingIn) {
            return;
        }

        // Textbox #################
        if (inDialog) {
            // Button 4 confirms the current option, and the pointer position is also passed to the
            // textbox.
            if (GfxUtil.hitButton(x, y, 4, true)) {
                dialogDismissed = true;
            }
            textBox.handleKeyAction(x, y);
            return;
        }

        // Camera #################
        if (needsRedraw) {
            pathMover.onPointer(x, y);
            return;
        }

        if (chestActive) {
            chestGroup.slots[chestFrame].handlePointer(x, y);
            return;
        }

        if (glowChestActive) {
            glowChestGroup.slots[glowChestFrame].handlePointer(x, y);
            return;
        }

        if (trapActive) {
            trapLayer.onPointerPressed(x, y);
            return;
        }

        // Sub Menu #################
        if (menuScreen != null) {
            if (menuScreen != null) {
                if (menuScreen.screen != null) {
                    menuScreen.screen.onPointer(x, y);
                }
            }
        } else { // Main #################
            if (GfxUtil.hitButton(x, y, 4, true)) { // select button

                if (pathMover != null) {
                    needsRedraw = true;
                }
                if (chestGroup != null) {
                    chestActive = true;
                }
                if (glowChestGroup != null) {
                    glowChestActive = true;
                }
                if (trapLayer != null) {
                    trapActive = true;
                }
            } else if (GfxUtil.hitButton(x, y, 6, true)) { // left button

                if (!fadingIn) {
                    loading = true;
                }

            } else if (GfxUtil.hitButton(x, y, 7, true)) { // right button

                // Only when hard mode is set
                if (!fadingIn) {
                    if (GameConfig.hardMode) {
                        quitRequested = true;
                    }
                }

            }
        }
    }

    /**
     * Queues a scene jump. inputPending starts the fade handling in drawSceneLayers, and
     * repositionRequested makes it call jumpToScene(x, y) once the open menu screen has faded in.
     */
    public final void queuePointerEvent(int x, int y) {
        inputPending = true;
        repositionRequested = true;
        queuedX = x;
        queuedY = y;
    }

    /**
     * Updates layers on the map
     * 
     * @param g
     */
    public final void drawSceneLayers(Graphics g) {

        // Fading in
        if (fadingIn) {
            // Each call paints a full screen: fadeTick values 0, 2, 4 and 6 paint dark red, and 1,
            // 3 and 5 paint white. The call at tick 6 leaves fadeTick at 7, so the flash lasts
            // seven frames and then requests screen 3 with switchPending.
            game.followerGroup.inputLocked = true; // disable player movement

            // Flip between dark red and white
            if (fadeTick++ % 2 == 0) {
                // Dark red
                g.setColor(0x990000);
                g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
            } else {
                // White
                g.setColor(0xffffff);
                g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
            }

            if (fadeTick > 6) {

                // Immediately stop player so scene changes
                game.followerGroup.enterIdle();

                fadeTick = 0;
                fadingIn = false;
                game.followerGroup.inputLocked = false;

                game.switchPending = true;
                game.activeScreen = 3;
            }
            return;
        }

        // Draw tilemap
        tileMap.paint(g);

        // Draw FX layer
        if (effectLayer != null) {
            effectLayer.draw(g);
        }

        // Draw background
        background.draw(g);

        // drawAnimatedSprite reads moveState to shift sprites by one pageIndex step during a
        // scroll. Clearing it here means only the draws earlier in this frame see the scroll.
        if (tileMap.moveState != 0) {
            tileMap.moveState = 0; // reset scroll state
        }

        updateScene();

        // Draw layers
        drawLayers(g);

        // Left icon
        if (!loading) {
            // Anchor 20 is Graphics.TOP | LEFT, placing the icon at the bottom-left. The loading
            // text uses 17 (TOP | HCENTER) and is centred 30 pixels above the middle of the
            // screen.
            g.drawImage(leftIcon, 0, GameConfig.screenHeight - leftIcon.getHeight(), 20);
        } else {
            GfxUtil.drawOutlinedString(g, "加载中，请稍等...", GameConfig.screenWidth >> 1, (GameConfig.screenHeight >> 1) - 30, 17, 0xffffff, 0);
        }

        // Right icon
        if (!quitRequested) {
            // Only when hard mode is set
            if (GameConfig.hardMode) {
                // Placed at the bottom-right corner; x uses rightIcon's width and y uses
                // leftIcon's height.
                g.drawImage(rightIcon, GameConfig.screenWidth - rightIcon.getWidth(), GameConfig.screenHeight - leftIcon.getHeight(), 20);
            }
        }

        // Order matters. The dialog runs before the chest windows, and updateTextBox runs after
        // drawMenuTransition, so a dialog that hands over to the textbox shows it in the same
        // frame. The trap window is drawn last of these.
        drawMenuTransition(g);
        drawChestGroup(g);
        drawGlowChestGroup(g);

        updateTextBox(g);

        drawTrapLayer(g);

        if (label != null) {
            // Anchor 24 is TOP | RIGHT, so the label's right edge sits at the screen's right edge,
            // 2 pixels from the top.
            GfxUtil.drawOutlinedString(g, "<" + label + ">", GameConfig.screenWidth, 2, 24, 0xffffff, 0);
        }

        if (menuScreen != null) {
            if (clearBackground) {
                g.setColor(0);
                g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
            }
            menuScreen.draw(g);

            // With a menu open, a queued event fades in over the menu. When GfxUtil.fadeIn reports
            // completion, the menu and dialog layer are freed and the scene restarts or rebuilds
            // its panels. A queued jump is then issued, and only that branch clears inputPending.
            if (inputPending) {
                // Once faded, drop the menu and reload or jump
                if (GfxUtil.fadeIn(g)) {
                    // Remove the menu screen and dialog layer
                    releaseMenuScreen();
                    releaseDialogLayer();

                    System.gc();

                    // fadeLevel is reset before each follow-up so the next fade starts from zero.
                    if (reloadRequested) {
                        // reset fade
                        GfxUtil.fadeLevel = 0;
                        restartScene();
                    } else {
                        initPanels();
                    }

                    if (repositionRequested) {
                        // Jump to the queued scene
                        // reset fade
                        GfxUtil.fadeLevel = 0;
                        jumpToScene(queuedX, queuedY);
                        repositionRequested = false;
                        inputPending = false;
                    }
                }
            }
        } else if (inputPending) { // fade screen out
            // Without a menu, a pending event fades back out and then gives movement back to the
            // player.
            if (GfxUtil.fadeOut(g)) {
                inputPending = false;
                game.followerGroup.inputLocked = false;
            }
        }

        // Leave the scene if requested
        if (loading) {
            // Both requests rewrite activeScreen on every frame while their flag stays set.
            game.previousScreen = game.activeScreen; // remember the current state
            game.activeScreen = 5;
            game.followerGroup.moved = false;
        } else if (quitRequested) {
            game.activeScreen = 14;
            game.followerGroup.moved = false;
        }

    }

    /**
     * Extracts labels from every layer on the map
     * 
     * @return
     */
    public final Vector collectLayerIds() {
        // Party members add their y values as decimal strings, and each present layer adds its own
        // entries. drawSortedLayers parses every element with Integer.parseInt, so a non-numeric
        // entry throws NumberFormatException there.
        Vector list = new Vector();

        if (game.followerGroup.leader != null) {
            list.addElement(game.followerGroup.leader.y + "");
        }

        if (game.followerGroup.second != null) {
            list.addElement(game.followerGroup.second.y + "");
        }

        if (game.followerGroup.third != null) {
            list.addElement(game.followerGroup.third.y + "");
        }

        if (monsterLayer != null) {
            monsterLayer.collectLabels(list); // monsters
        }

        if (menuLayer != null) {
            menuLayer.collectIds(list); // menu layer
        }

        if (trapLayer != null) {
            trapLayer.collectLabels(list); // trap layer
        }

        if (chestGroup != null) {
            chestGroup.collectLabels(list); // chests
        }

        if (glowChestGroup != null) {
            glowChestGroup.collectLabels(list); // glowing chests
        }

        if (actorLayer != null) {
            actorLayer.collectIds(list); // talk bubble layer
        }

        if (dialogLayer != null) {
            dialogLayer.collectIds(list); // dialog layer
        }

        if (menuScreen != null) { // sub menu layer
            if (menuScreen.screen != null) { // get labels

                // always add the top screen so it remain drawn every
                // frame
                if (menuScreen.screen.cursor != null) {
                    list.addElement(menuScreen.screen.cursor.y + "");
                }

                if (menuScreen.screen.sprites != null) {
                    menuScreen.screen.collectSpriteY(list);
                }
            }
        }

        return list;
    }

    /**
     * Draws the information from each layer
     * 
     * @param g
     * @param layers
     */
    private void drawSortedLayers(Graphics g, Vector layers) {

        int[] dummy = new int[layers.size()];
        for (int i = 0; i < dummy.length; i++) {
            dummy[i] = Integer.parseInt(layers.elementAt(i).toString());
        }

        // Sort list by draw order
        int n = dummy.length;
        // index holds the collected values as ints and is reordered in place.
        int[] index = new int[layers.size()];
        for (int i = 0; i < n; i++) {
            index[i] = Integer.parseInt(layers.elementAt(i).toString());
        }

        // Remove duplicates
        for (int i = 0; i < n; i++) {

            // Duplicate values are collapsed so each y is drawn in only one pass: every copy after
            // the first match is set to -1. Example: [40, 20, 40, 10] becomes [40, 20, -1, 10].
            for (int f = 0; f < n; f++) { // duplicate find loop
                if (index[i] == index[f]) {
                    if (f != i) {
                        index[f] = -1;
                    }
                }
            }
        }

        // sorter
        for (int i = 0; i < n; i++) {

            // Each outer step moves the smallest remaining value into index[i] before drawing at
            // i, so passes run in ascending y and lower entities land on top. Continuing the
            // example, the passes see -1, 10, 20, 40; the -1 pass only draws entities whose y is
            // -1.
            for (int j = i + 1; j < n; j++) {
                if (index[j] < index[i]) {

                    // swap
                    int temp = index[j];
                    index[j] = index[i];
                    index[i] = temp;
                }
            }

            // Draw layers
            if (game.followerGroup.third != null) {
                // In each pass, every entity whose y equals index[i] is drawn. The third and
                // second members draw before the leader, and the companion sprite draws right
                // after the leader while following.
                if (index[i] == game.followerGroup.third.y) {
                    game.followerGroup.third.draw(g);
                }
            }

            if (game.followerGroup.second != null) {
                if (index[i] == game.followerGroup.second.y) {
                    game.followerGroup.second.draw(g);
                }
            }

            if (game.followerGroup.leader != null) {
                if (index[i] == game.followerGroup.leader.y) { // if player

                    game.followerGroup.leader.draw(g);

                    if (game.followerGroup.following) {
                        game.followerGroup.sprite.draw(g);
                    }
                }
            }

            // Draw layers
            if (monsterLayer != null && menuScreen == null) {
                // Monsters and the menu layer are hidden while the menu screen is open. Each layer
                // gets the whole array plus the position i and matches its own entities against
                // it.
                monsterLayer.drawLabels(g, index, i);
            }

            if (menuLayer != null && menuScreen == null) {
                menuLayer.render(g, index, i);
            }

            if (trapLayer != null) {
                trapLayer.drawLabels(g, index, i);
            }

            if (chestGroup != null) {
                chestGroup.drawSlot(g, index, i);
            }

            if (glowChestGroup != null) {
                glowChestGroup.drawSlot(g, index, i);
            }

            if (actorLayer != null) {
                actorLayer.drawNpcsById(g, index, i);
            }

            if (dialogLayer != null) {
                dialogLayer.renderMatching(g, index, i);
            }

            // Show sub menu
            if (menuScreen != null) { // sub menu layer
                if (menuScreen.screen != null) {

                    if (menuScreen.screen.cursor != null) {

                        if (index[i] == menuScreen.screen.cursor.y) {
                            menuScreen.screen.cursor.draw(g);
                        }
                    }

                    if (menuScreen.screen.sprites != null) {

                        menuScreen.screen.drawMatchingSprites(g, index, i);

                    }
                }
            }

        }
    }

    /**
     * Paints all additional entities/sprites (layers)
     * 
     * @param g
     */
    public final void paintOverlays(Graphics g) {

        // Draw overlay layer
        if (overlayLayer != null) {
            // The overlay is drawn beneath the sorted entities and the HUD above them;
            // followerGroup.update runs after all drawing.
            overlayLayer.draw(g);
        }

        drawSortedLayers(g, collectLayerIds());

        if (hudPanel != null) {
            hudPanel.paint(g);
        }

        game.followerGroup.update();
    }

    // Manual map loading ##########################################

    public final void enterScene() {

        // Clearing moved first keeps the follower group from acting on movement left over from the
        // previous scene.
        if (game.followerGroup != null) {
            game.followerGroup.moved = false;
        }

        // Free memory
        dispose();

        System.gc();

        // Fixed order: free everything, let the subclass release and reload its resources and
        // panels, then build the map. loadMap then syncs monster and actor positions for any
        // layers created by those hooks.
        releaseLayers();

        loadResources();
        initPanels();

        // Load map and reset player position
        loadMap(spawnX, mapName, tilesetName, startX, startY, offsetX, offsetY, scrollX, dialogText);
        // These are created only when missing, but dispose has just nulled them, so on this path
        // they are always loaded fresh.
        if (sprite == null) {
            sprite = new Sprite("/other/al.sprite", "/other/al.png");
        }

        // Load side buttons
        if (leftIcon == null) {
            leftIcon = GfxUtil.loadImage("/other/m1");
        }

        if (rightIcon == null) {
            rightIcon = GfxUtil.loadImage("/other/m2");
        }

        // Create Camera View
        if (cameraView == null) {
            cameraView = new Popup();
        }
    }

    /**
     * Creates a map on the screen
     * 
     * @param mapIndex
     * @param mapFile
     * @param tsFile
     * @param offsetX
     * @param offsetY
     * @param row
     * @param col
     * @param pan
     * @param opening
     */
    public final void loadMap(int mapIndex, String mapFile, String tsFile, int offsetX, int offsetY, int row, int col, int pan, String opening) {
        // Set tileset
        tileImage = GfxUtil.loadImage("/map/tt1");
        // tsFile only chooses the TileMap tileset; tileImage always comes from the same path.
        tileMap = new TileMap(true, tsFile);
        try {
            // A load failure is printed and ignored, so the rest of loadMap still runs on whatever
            // the map holds.
            tileMap.load("/map", mapFile + ".map");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tileMap.sprite = this;
        // Linking the map back to this scene and shifting it by the given offsets happens before
        // the player is placed.
        tileMap.shift(offsetX, offsetY);

        // set player coordinates and direction
        if (game.followerGroup.leader != null) {
            game.followerGroup.leader.setPosition(row, col);
            game.followerGroup.leader.setAnimation(pan);
        }

        // All party members and the companion are placed on the same row and col and face pan. The
        // companion's animation is pan plus the group's offset.
        game.followerGroup.mode = pan;
        if (game.followerGroup.second != null) {
            game.followerGroup.second.setPosition(row, col);
            game.followerGroup.second.setAnimation(pan);
        }

        if (game.followerGroup.third != null) {
            game.followerGroup.third.setPosition(row, col);
            game.followerGroup.third.setAnimation(pan);
        }

        // Update companion position and direction
        if (game.followerGroup.following) {
            game.followerGroup.sprite.setAnimation(pan + game.followerGroup.offset);
            game.followerGroup.sprite.setPosition(row, col);
        }

        // mapIndex is set before the monster and actor layers sync their positions.
        this.mapIndex = mapIndex; // sets current scene index
        if (monsterLayer != null) {
            monsterLayer.syncPositions();
        }

        if (actorLayer != null) {
            actorLayer.updatePositions();
        }

        // opening, which enterScene takes from dialogText, is handed to playMusic.
        game.midlet.playMusic(opening, true);
    }

    /**
     * Only stores values; nothing loads until enterScene runs. Arguments go to differently named
     * fields: mapIndex to spawnX, offsetX and offsetY to startX and startY, row and col to offsetX
     * and offsetY, pan to scrollX, text to label, and opening to dialogText. enterScene passes
     * them back to loadMap in matching positions.
     */
    public final void setSceneData(int mapIndex, String mapFile, String tsFile, int offsetX, int offsetY, int row, int col, int pan, String text, String opening) {
        // Copy all data
        spawnX = mapIndex;

        mapName = null;
        mapName = mapFile;
        tilesetName = null;
        tilesetName = tsFile;

        startX = offsetX;
        startY = offsetY;
        this.offsetX = row;
        this.offsetY = col;
        scrollX = pan;

        label = null;
        label = text;
        dialogText = opening;
    }

    /**
     * Makes the same screen-3 request that ends the flash transition.
     */
    public final void restartScene() {
        game.switchPending = true;
        game.activeScreen = 3;
    }

    public final int findTileIndex(String layer) {

        // Without a leader there is nothing to probe, so -1 is returned.
        if (game.followerGroup.leader == null) {
            return -1;
        }

        // followerGroup.frame picks the leader (0) or the companion sprite (1) as the probe, so it
        // has to be 0 or 1. shadowOffsets[frame] adds an x and y offset, and its last two values
        // go straight to getCellValue.
        int[] cx = new int[] { game.followerGroup.leader.x, game.followerGroup.sprite.x }; // player x
        int[] cy = new int[] { game.followerGroup.leader.y, game.followerGroup.sprite.y }; // player y

        // Subtracting the tile map's current shift turns the probe position into the coordinates
        // getCellValue reads.
        return tileMap.getCellValue(layer, (cx[game.followerGroup.frame] + GameConfig.shadowOffsets[game.followerGroup.frame][0]) - this.tileMap.offsetX, (cy[game.followerGroup.frame] + GameConfig.shadowOffsets[game.followerGroup.frame][1])
                        - this.tileMap.offsetY, GameConfig.shadowOffsets[game.followerGroup.frame][2], GameConfig.shadowOffsets[game.followerGroup.frame][3]);
    }

    /**
     * Shared by every drawAnimatedTile call on this scene, so all tiles drawn with it advance one
     * common counter rather than one each.
     */
    private int animFrame;
    private int animTick;

    /**
     * Animates tiles on the map
     * 
     * @param img
     * @param col
     * @param row
     * @param width
     * @param height
     * @param g
     * @param count
     * @param frame
     */
    public final void drawAnimatedTile(Image img, int col, int row, int width, int height, Graphics g, int count, int frame) {
        // Clip for specific frame size
        g.setClip(col, row, width, height);

        // Draw a specific frame
        g.drawImage(img, col - (width * animFrame), row - (frame * GameConfig.spriteBoxP[1]), 20);

        // The frame advances on every second call. With count 4, frames 0 to 3 each show for two
        // calls and the cycle restarts after eight. The image is drawn offset left by
        // width*animFrame and up by frame*spriteBoxP[1], so the clip shows exactly one cell.
        animTick++;
        if (animTick % 2 == 0) {
            animFrame++;
        }

        // Reset frame ticker
        if (animFrame == count) {
            animFrame = 0;
            animTick = 0;
        }

        // Reset previous changes to clip
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    /**
     * Animates sprites on the map
     * 
     * @param img
     * @param i
     * @param col
     * @param row
     * @param width
     * @param height
     * @param g
     * @param frame
     * @param count
     * @param animSpeed
     */
    public final void drawAnimatedSprite(Image img, int i, int col, int row, int width, int height, Graphics g, int frame, int[] count, int[] animSpeed) {
        // Adds scroll pixel to sprites to sync them with map scroll
        int offsetX = 0;
        int offsetY = 0;
        // moveState 1 and 2 shift the sprite by -pageIndex and +pageIndex horizontally, 3 and 4
        // vertically, keeping sprites in step with a scroll in progress; 0 adds nothing.
        if (tileMap.moveState == 1) {
            offsetX = -GameConfig.pageIndex;
        } else if (tileMap.moveState == 2) {
            offsetX = GameConfig.pageIndex;
        } else if (tileMap.moveState == 3) {
            offsetY = -GameConfig.pageIndex;
        } else if (tileMap.moveState == 4) {
            offsetY = GameConfig.pageIndex;
        }

        col += tileMap.offsetX + offsetX;
        row += tileMap.offsetY + offsetY;

        // Off-screen sprites return before their counters advance, so their animation pauses until
        // they are visible again.
        if (!GfxUtil.isOnScreen(col, row, width, height)) {
            return; // prevent drawing
        }

        // Clip for specific frame size
        g.setClip(col, row, width, height);

        // Draw small portion of specific frame image
        g.drawImage(img, col - (width * count[i]), row, 20);

        // Change sprite frame
        animSpeed[i]++;
        // Counters live in caller-owned arrays indexed by i. count[i] advances every second call,
        // and both reset when count[i] reaches frame; for example, frame 3 shows cells 0, 1 and 2
        // for two calls each.
        if (animSpeed[i] % 2 == 0) {
            count[i]++;
        }

        // Reset frame ticker
        if (count[i] == frame) {
            count[i] = 0;
            animSpeed[i] = 0;
        }

        // Reset previous changes to clip
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    // Jump to new scene ##########################################

    public final void switchToScene(int id) {
        // Records the target id and requests screen 1 with switchPending.
        game.nextSceneId = id;
        game.switchPending = true;
        game.activeScreen = 1;
    }

    /**
     * Stores row and col in mapIndex and targetIndex, then requests screen 0 with switchPending.
     */
    public final void jumpToScene(int row, int col) {
        this.mapIndex = row;
        this.targetIndex = col;
        game.switchPending = true;
        game.activeScreen = 0;
    }

}
