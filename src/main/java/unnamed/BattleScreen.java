/*
 * Runs one turn-based fight between a player party and a monster party, leaving the art, the
 * main-menu drawing, slot layout and unit creation to subclass hooks. The constructor calls
 * setupUnits and then initialize, which loads resources, calls the other setup hooks, totals the
 * rewards, sorts every unit into turnOrder and starts the music. On each paint call the turn
 * advances when turnOrderReady is set, units are drawn in order of their sprite y, and the handler
 * chosen by screenState runs. Input arrives through onKeyPressed and onPointerPressed as one-shot
 * flags that those handlers consume. A confirmed choice hands control back to the acting unit by
 * setting its phase and returning screenState to 0.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 战斗画面，处理技能选择和战斗过程
 */
public abstract class BattleScreen {

    // 战斗背景图片
    public Image bannerImage;
    // 数字图片
    public Image numberImage;
    // 目标选中标记
    public Image markerImage;
    // 战斗图片（/fight/wo）
    public Image waitImage;
    // 数字图1
    public Image numberImage1;
    // 数字图2
    public Image numberImage2;
    // 战斗图片（/fight/bj）
    public Image bonusImage;

    // 玩家队伍
    public Combatant[] playerUnits;
    // 敌人队伍
    public BattleMonster[] enemyUnits;
    // 以本画面构造的辅助对象
    public ItemInfo2 hud;
    // 游戏主类
    public GameScreen game;

    // 主菜单列表
    public ScrollableList menuList;
    // 子菜单列表
    public ScrollableList subMenuList;
    // 信息面板（显示技能说明等）
    public ScrollText infoPanel;
    // 详情面板
    public TextWindow detailPanel;
    // 当前选中项的描述文字
    public String description;
    // 对话框，用于提示信息
    public Popup dialog;

    // 受击效果精灵
    public Sprite hitSprite;
    // 剑动画精灵
    public Sprite swordSprite;

    // 敌方效果激活标志
    public boolean enemyEffectActive;
    // 玩家效果激活标志
    public boolean playerEffectActive;
    // 剑动画激活标志
    public boolean swordAnimating;

    // 槽位坐标数组（3 个）
    public int[][] frontSlots = new int[3][2];
    // 槽位坐标数组（5 个）
    public int[][] backSlots = new int[5][2];

    // 当前出手的玩家 index
    public int activePlayer;
    // 当前出手的敌人 index
    public int activeEnemy;

    // 按行动顺序排列的战斗单位
    public int[][] turnOrder;
    // 当前排序游标
    public int turnCursor = -1;
    // 回合顺序是否已经准备好
    public boolean turnOrderReady;

    // 技能名称列表
    public String[] itemNames;
    // 技能消耗列表
    public String[] itemDetails;
    // 技能 index 键
    public String[] itemKeys;
    // 当前技能分类
    public int category;
    // 当前子状态
    public int subState;

    // 通用数值，用于临时存储计算结果
    public int amount;
    // 技能类型
    public int itemType;
    // 当前技能的花费
    public int cost;
    // 额外加成属性
    public int statBonus;
    // 基础属性值a
    public int statA;
    // 基础属性值b
    public int statB;
    // 基础属性值c
    public int statC;

    // 技能效果精灵
    public Sprite skillSprite;
    // 技能 index
    public int skillId;
    // 目标数量
    public int slotCount;
    // 是否使用技能（否则为道具）
    public boolean groupTarget;
    // 当前选中的技能位置
    public int selectedIndex;
    // 是否显示升级信息
    public boolean levelUpShown;
    // 标签文字
    private String tag;
    // 升级技能名
    public String levelUpName;
    // 升级后等级
    public int levelUpLevel;
    // 目标 index 数组
    public int[] targetIndices;
    // 敌人奖励累计值（传给 gainExp）
    public int totalAttack;
    // 敌人奖励累计值（累加到 Wallet.potential）
    public int totalDefense;
    // 敌人奖励累计值（累加到 Wallet.money）
    public int totalMagic;

    // 是否需要奖励结算
    public boolean rewardPending;
    // 奖励结算完成标志
    public boolean rewardDone;
    // 奖励文字列表
    public Vector rewardLines = new Vector();
    // 掉落物品表
    private int[][] dropTable;
    // 推进回合时清除的标志
    public boolean resetFlag;
    public boolean spareFlag;

    // 奖励结算时记录的提示标志
    public boolean levelUpFound = false;
    // 是否激活加成状态
    public boolean bonusActive;

    // 是否有过渡效果动画
    public boolean transitionActive;
    // 过渡效果精灵
    public Sprite transitionSprite;
    // 光标精灵
    public Sprite cursorSprite;
    // 是否先绘制敌人（玩家在上层）
    public boolean playerFirst;

    // 结算阶段编号
    public int phase;

    // 由 isBonusRound 决定的标志
    public boolean autoStart;
    // 加成标志
    public boolean bonusFlag;
    // 菜单阶段
    public int menuPhase;

    // 抖动偏移量
    public int bobOffset;
    // 抖动方向标志
    public boolean bobDirection;

    // 选中的道具 id
    public int selectedItem;
    // 用户选中的目标 index 数组
    public int[] selectedTargets;

    // 主菜单当前选项
    public int subPhase;
    // 当前界面状态（0=无,1=主菜单,2=敌人选择,3=技能菜单,4=我方目标选择,5=道具菜单,6=奖励,7=对话框,8=结算）
    public int screenState;
    // 标题显示状态
    public int titleState;
    // 奖励结算阶段
    public int rewardPhase;

    // 按键状态标志（方向和确认/取消）
    public boolean upPressed;
    public boolean downPressed;
    public boolean leftPressed;
    public boolean rightPressed;
    public boolean confirmPressed;
    public boolean cancelPressed;

    // 结算时的提示文字
    public String title;
    // 各种界面文字（由 setTexts 设置）
    public String[] dialogTexts;
    /**
     * drawRewards reads rewardTexts[0] to [2] as prefixes for the three reward totals and
     * rewardTexts[3] as the prefix of each dropped-item line, so setTexts must supply at least
     * four entries before the reward panel opens.
     */
    public String[] rewardTexts;
    /**
     * resultTexts[0] is the message shown for an empty inventory and resultTexts[1] the heading of
     * the item list, both in drawItemMenu.
     */
    public String[] resultTexts;
    /**
     * promptTexts[0] heads the skill list, and promptTexts[1] follows the fighter name in the
     * message drawEquipMenu shows when mp is too low.
     */
    public String[] promptTexts;
    /**
     * statusTexts[0] to [4] follow a unit name in the title bar for titleState 0 to 10, while [5]
     * and [6] stand alone for states 11 and 12, which advanceTurn sets when every enemy is
     * finished or every player is dead.
     */
    public String[] statusTexts;

    // 闪烁效果图像
    public Image blinkImage;
    // 闪烁计数器
    public int blinkCounter;
    // 升级提示的帧计数器
    public int frameCounter;

    /**
     * setupUnits runs before initialize, so anything the later setup reads must exist once it
     * returns. As in any Java constructor, a subclass's field initializers have not run yet while
     * these overridden hooks execute, so subclass fields still hold their default values inside
     * them.
     */
    public BattleScreen(GameScreen game) {
        this.game = game;
        setupUnits();
        initialize();
    }

    /**
     * First hook of the constructor; it runs before initialize has created any image, sprite, menu
     * widget or unit.
     */
    public abstract void setupUnits();

    /**
     * Appended to the banner path in loadImages; the banner's height later splits the screen into
     * battlefield above and control panel below.
     */
    public abstract int getBackdropId();

    /**
     * Called in initialize after initMenus; sumStats and buildTurnOrder dereference playerUnits
     * and enemyUnits shortly after, so both arrays must be filled by the end of setup.
     */
    public abstract void createUnits();

    /**
     * Passed to playMusic with looping on at the end of initialize; the win path in advanceTurn
     * replaces it with a track that does not loop.
     */
    public abstract String getMusicName();

    /**
     * Runs first among the setup hooks, after menuList, subMenuList, infoPanel, detailPanel and
     * dialog have been created.
     */
    public abstract void initMenus();

    /**
     * Runs after createUnits; frontSlots holds three and backSlots five coordinate pairs, which
     * can be filled through setFrontSlot and setBackSlot.
     */
    public abstract void initSlots();

    /**
     * Each id is compared with KeyState.currentKey; a match sets bonusActive and bonusFlag, and
     * bonusFlag sends drawDialogMenu to its third branch.
     */
    public abstract int[] getSpecialIds();

    /**
     * Copied into autoStart; when true, drawFinish skips its message and sets every party member
     * to 1 HP before requesting screen 4.
     */
    public abstract boolean isBonusRound();

    /**
     * Drawn first on every frame except in screenState 3 and 5, whose menus cover the whole
     * screen.
     */
    public abstract void paintBackdrop(Graphics g);

    /**
     * paintSprites, paintOverlay, paintHud, paintIntro and paintResult are chosen by subPhase 0 to
     * 4 in paintPhase, one per frame, to draw the main menu.
     */
    public abstract void paintSprites(Graphics g);

    public abstract void paintOverlay(Graphics g);

    public abstract void paintHud(Graphics g);

    public abstract void paintIntro(Graphics g);

    public abstract void paintResult(Graphics g);

    /**
     * Drawn after the lower panel is filled and before its border frame, so the frame is painted
     * over whatever it draws.
     */
    public abstract void paintFooter(Graphics g);

    /**
     * Called from release after the drop table is cleared but before the units and the game
     * reference are dropped, so both still exist while it runs.
     */
    public abstract void resetState();

    public abstract void loadSprites();

    /**
     * Runs after bonusActive is known; drawRewards reads dropTable[0] and, on a double drop,
     * dropTable[1], so the table needs those rows before rewards are paid.
     */
    public abstract void loadDropTable();

    /**
     * 设置文字（标题、对话框、奖励、结果、提示、状态）。
     */
    public final void setTexts(String title, String[] dialogArray, String[] rewardArray,
            String[] resultArray, String[] promptArray, String[] statusArray) {
        // Each array is copied element by element into a fresh array, so later changes to the
        // caller's arrays do not reach the screen; a null array argument throws
        // NullPointerException.
        this.title = title;
        this.dialogTexts = new String[dialogArray.length];
        this.rewardTexts = new String[rewardArray.length];
        this.resultTexts = new String[resultArray.length];
        this.promptTexts = new String[promptArray.length];
        this.statusTexts = new String[statusArray.length];

        for (int i = 0; i < dialogArray.length; i++) {
            this.dialogTexts[i] = dialogArray[i];
        }
        for (int i = 0; i < rewardArray.length; i++) {
            this.rewardTexts[i] = rewardArray[i];
        }
        for (int i = 0; i < resultArray.length; i++) {
            this.resultTexts[i] = resultArray[i];
        }
        for (int i = 0; i < promptArray.length; i++) {
            this.promptTexts[i] = promptArray[i];
        }
        for (int i = 0; i < statusArray.length; i++) {
            this.statusTexts[i] = statusArray[i];
        }
    }

    /**
     * 加载所有图片资源。
     */
    private void loadImages() {
        // The backdrop id is appended as text, so an id of 3 loads /fight/bei3; the other images
        // use fixed paths.
        bannerImage = GfxUtil.loadImage(new StringBuffer(
                "/fight/bei").append(getBackdropId()).toString());
        numberImage = GfxUtil.loadImage("/ui/num");
        markerImage = GfxUtil.loadImage("/fight/ch");
        numberImage1 = GfxUtil.loadImage("/fight/num1");
        numberImage2 = GfxUtil.loadImage("/fight/num2");
        bonusImage = GfxUtil.loadImage("/fight/bj");
        waitImage = GfxUtil.loadImage("/fight/wo");
        blinkImage = GfxUtil.loadImage("/ui/sms3");
    }

    /**
     * 初始化，加载图片、精灵、创建单位和菜单。
     */
    public final void initialize() {
        // Images, effect sprites and menu widgets are created first, so they already exist when
        // initMenus and the later hooks run.
        loadImages();
        hitSprite = new Sprite("/xg/dj.sprite", "/xg/dj.png");
        swordSprite = new Sprite("/xg/sw.sprite", "/xg/sw.png");
        cursorSprite = new Sprite("/other/al.sprite", "/other/al.png");
        menuList = new ScrollableList(Frames._DefineConst);
        subMenuList = new ScrollableList(Frames._DefineConst);
        infoPanel = new ScrollText(0xfff2c5);
        detailPanel = new TextWindow(0);
        dialog = new Popup();
        // Hook order is fixed: menus, then units, then slots; the bonus check, reward totals and
        // turn order below all rely on the units existing by then.
        initMenus();
        createUnits();
        initSlots();

        // bonusActive is set before loadSprites and loadDropTable run, and bonusFlag copies it
        // afterwards for drawDialogMenu.
        bonusActive = containsSpecial(getSpecialIds());

        loadSprites();
        loadDropTable();

        bonusFlag = bonusActive;
        autoStart = isBonusRound();
        // The helper receives this while the screen is only partly built; the reward totals and
        // turnOrder are not yet computed at this point.
        hud = new ItemInfo2(this);

        // sumStats accumulates with +=, so it must run once per screen; the totals start at zero
        // only because these are fresh fields.
        sumStats();
        // turnCursor is still -1 here, so the first advanceTurn moves to entry 0.
        buildTurnOrder();
        game.midlet.playMusic(getMusicName(), true);
    }

    /**
     * 获取当前地图编号。
     */
    public final int getMapIndex() {
        return game.mapStage.mapIndex;
    }

    // 设置第一组槽位坐标
    public final void setFrontSlot(int index, int x, int y) {
        // index must be 0 to 2, the three rows of frontSlots; a larger index throws
        // ArrayIndexOutOfBoundsException.
        frontSlots[index][0] = x;
        frontSlots[index][1] = y;
    }

    // 设置第二组槽位坐标
    public final void setBackSlot(int index, int x, int y) {
        // index must be 0 to 4, the five rows of backSlots; a larger index throws
        // ArrayIndexOutOfBoundsException.
        backSlots[index][0] = x;
        backSlots[index][1] = y;
    }

    /**
     * 检查当前 key 是否在特殊 key 数组中。
     */
    private static boolean containsSpecial(int[] keys) {
        // The loop scans every entry without stopping at the first match; an empty array returns
        // false and a null array throws.
        boolean found = false;
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] == KeyState.currentKey) {
                found = true;
            }
        }
        return found;
    }

    /**
     * 构建回合顺序（按速度和序号排序）。
     */
    public final void buildTurnOrder() {
        // Three parallel Vectors hold, as decimal strings, each unit's ordering key, its index
        // within its own team and its side, players first and then enemies.
        Vector combined = new Vector();
        Vector index = new Vector();
        Vector type = new Vector();

        for (int i = 0; i < playerUnits.length; i++) {
            // Players are keyed by Wallet.spriteIds of their fighterId and enemies by their range
            // field; larger keys act earlier.
            combined.addElement(
                    new StringBuffer(String.valueOf(Wallet.spriteIds[playerUnits[i].fighterId])).toString());
            index.addElement(new StringBuffer(String.valueOf(i)).toString());
            type.addElement("0");
        }

        for (int i = 0; i < enemyUnits.length; i++) {
            combined.addElement(
                    new StringBuffer(String.valueOf(enemyUnits[i].range)).toString());
            index.addElement(new StringBuffer(String.valueOf(i)).toString());
            type.addElement("1");
        }

        for (int i = 0; i < combined.size(); i++) {
            // Key times ten plus the distance from the end separates equal keys and favours the
            // unit listed earlier: three units keyed 5, 5 and 6 become 53, 52 and 61.
            int value = Integer.parseInt(combined.elementAt(i).toString()) * 10
                    + (combined.size() - i);
            combined.setElementAt(
                    new StringBuffer(String.valueOf(value)).toString(), i);
        }

        // Each sortData row is {value, team index, side}, with side 0 for players and 1 for
        // enemies.
        int[][] sortData = new int[combined.size()][3];
        turnOrder = new int[combined.size()][2];

        for (int i = 0; i < sortData.length; i++) {
            sortData[i][0] = Integer.parseInt(combined.elementAt(i).toString());
            sortData[i][1] = Integer.parseInt(index.elementAt(i).toString());
            sortData[i][2] = Integer.parseInt(type.elementAt(i).toString());
        }

        Vector sortedMapping = new Vector();
        int[] values = new int[sortData.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = sortData[i][0];
        }

        // Exchange sort into descending order; once the inner loop ends values[i] is final, and
        // the sortData row holding that value is appended to sortedMapping, listing rows from
        // first actor to last.
        for (int i = 0; i < values.length; i++) {
            for (int j = i + 1; j < values.length; j++) {
                if (values[j] > values[i]) {
                    int tmp = values[j];
                    values[j] = values[i];
                    values[i] = tmp;
                }
            }

            for (int j = 0; j < sortData.length; j++) {
                if (sortData[j][0] == values[i]) {
                    sortedMapping.addElement(new StringBuffer(String.valueOf(j)).toString());
                }
            }
        }

        // turnOrder rows are {side, team index}; the 53, 52, 61 example gives enemy 0, then player
        // 0, then player 1.
        for (int i = 0; i < sortedMapping.size(); i++) {
            turnOrder[i][1] = sortData[Integer.parseInt(sortedMapping.elementAt(i).toString())][1];
            turnOrder[i][0] = sortData[Integer.parseInt(sortedMapping.elementAt(i).toString())][2];
        }

        // Setting the flag lets the next paint call choose the first actor.
        turnOrderReady = true;
    }

    /**
     * 推进下一个战斗单位。
     */
    private void advanceTurn() {
        // Acts at most once per readiness: the flag is cleared at once, and another unit only gets
        // a turn after something sets turnOrderReady again, such as the second branch of
        // drawDialogMenu.
        if (!turnOrderReady) {
            return;
        }

        if (resetFlag) {
            resetFlag = false;
        }
        turnOrderReady = false;

        boolean hasAliveEnemy = false;
        for (int i = 0; i < enemyUnits.length; i++) {
            if (!enemyUnits[i].finished) {
                hasAliveEnemy = true;
            }
        }

        // Victory is checked before defeat, so if both sides are gone at once the reward path is
        // taken.
        if (!hasAliveEnemy) {
            titleState = 11;
            // rewardPending makes paint start the reward sequence; turnOrderReady stays false, so
            // no further turns are taken.
            rewardPending = true;
            game.midlet.playMusic("sl", false);
            game.midlet.updateVolume();
            return;
        }

        boolean hasAlivePlayer = false;
        for (int i = 0; i < playerUnits.length; i++) {
            if (!playerUnits[i].dead) {
                hasAlivePlayer = true;
            }
        }

        if (!hasAlivePlayer) {
            // Defeat goes straight to the finish screen, where drawFinish chooses the outcome.
            titleState = 12;
            screenState = 8;
            return;
        }

        // The post-increment compares the old cursor with the last index, so the cursor wraps from
        // the last entry to 0; from the initial -1 it simply becomes 0.
        if (turnCursor++ == turnOrder.length - 1) {
            turnCursor = 0;
        }

        // Skips dead players and finished enemies; the loop ends because the checks above found at
        // least one living unit on each side.
        while ((turnOrder[turnCursor][0] == 0 && playerUnits[turnOrder[turnCursor][1]].dead)
                || (turnOrder[turnCursor][0] == 1 && enemyUnits[turnOrder[turnCursor][1]].finished)) {
            if (turnCursor++ == turnOrder.length - 1) {
                turnCursor = 0;
            }
        }

        // A player actor is put in phase 1 and an enemy in state 7, and the matching active index
        // is recorded for drawUnits, drawTitle and the menus.
        if (turnOrder[turnCursor][0] == 0) {
            playerUnits[turnOrder[turnCursor][1]].phase = 1;
            activePlayer = turnOrder[turnCursor][1];
        } else {
            enemyUnits[turnOrder[turnCursor][1]].state = 7;
            activeEnemy = turnOrder[turnCursor][1];
        }
    }

    /**
     * 绘制所有单位（按 Y 坐标排序深度）。
     */
    private void drawUnits(Graphics g) {
        // Collects every sprite's y as a string, then lets the active player or enemy add more
        // values while in one of its targeting phases, so the per-row highlight calls below also
        // receive those values.
        Vector posList = new Vector();

        for (int i = 0; i < enemyUnits.length; i++) {
            posList.addElement(
                    new StringBuffer(String.valueOf(enemyUnits[i].sprite.y)).toString());
        }
        for (int i = 0; i < playerUnits.length; i++) {
            posList.addElement(
                    new StringBuffer(String.valueOf(playerUnits[i].sprite.y)).toString());
        }

        // Player phase 8 with a stage other than 0, -1 and -2, player phase 9 with stage 1, enemy
        // state 2 with phase above 1, and enemy state 18 with phase 2 are the only cases that add
        // values; the same tests pick the highlight calls in the loop below.
        if (playerUnits[activePlayer].phase == 8) {
            if (playerUnits[activePlayer].stage != 0
                    && playerUnits[activePlayer].stage != -1
                    && playerUnits[activePlayer].stage != -2) {
                playerUnits[activePlayer].collectEnemyPositions(posList);
            }
        } else if (playerUnits[activePlayer].phase == 9
                && playerUnits[activePlayer].stage == 1) {
            playerUnits[activePlayer].collectPlayerPositions(posList);
        }

        if (enemyUnits[activeEnemy].state == 2) {
            if (enemyUnits[activeEnemy].phase > 1) {
                enemyUnits[activeEnemy].listHeroNames(posList);
            }
        } else if (enemyUnits[activeEnemy].state == 18
                && enemyUnits[activeEnemy].phase == 2) {
            enemyUnits[activeEnemy].listMonsterNames(posList);
        }

        int[] posArray = new int[posList.size()];
        for (int i = 0; i < posArray.length; i++) {
            posArray[i] = Integer.parseInt(posList.elementAt(i).toString());
        }

        // Every other copy of a y value is replaced by -1, so each distinct row is drawn once even
        // when several units share it; -1 matches no sprite unless one sits at y -1.
        for (int i = 0; i < posArray.length; i++) {
            for (int j = 0; j < posArray.length; j++) {
                if (posArray[i] == posArray[j] && j != i) {
                    posArray[j] = -1;
                }
            }
        }

        // Sorting is interleaved with drawing: when the inner loop ends, posArray[i] is the
        // smallest remaining y, so rows are painted top to bottom and lower units cover higher
        // ones. Rows 90, 60, 90 become 90, 60, -1 after the duplicate pass and are visited as -1,
        // 60, 90.
        for (int i = 0; i < posArray.length; i++) {
            for (int j = i + 1; j < posArray.length; j++) {
                if (posArray[j] < posArray[i]) {
                    int tmp = posArray[j];
                    posArray[j] = posArray[i];
                    posArray[i] = tmp;
                }
            }

            // Within one row, playerFirst paints enemies first so players end up on top, otherwise
            // enemies cover players; the hit effects of the row follow both bodies.
            if (playerFirst) {
                for (int j = 0; j < enemyUnits.length; j++) {
                    if (posArray[i] == enemyUnits[j].sprite.y) {
                        enemyUnits[j].draw(g);
                    }
                }
                for (int j = 0; j < playerUnits.length; j++) {
                    if (posArray[i] == playerUnits[j].sprite.y) {
                        playerUnits[j].paint(g);
                    }
                }

                if (enemyEffectActive) {
                    for (int j = 0; j < enemyUnits.length; j++) {
                        if (posArray[i] == enemyUnits[j].sprite.y) {
                            enemyUnits[j].drawEffect(g);
                        }
                    }
                }
                if (playerEffectActive) {
                    for (int j = 0; j < playerUnits.length; j++) {
                        if (posArray[i] == playerUnits[j].sprite.y) {
                            playerUnits[j].drawEffect(g);
                        }
                    }
                }
            } else {
                for (int j = 0; j < playerUnits.length; j++) {
                    if (posArray[i] == playerUnits[j].sprite.y) {
                        playerUnits[j].paint(g);
                    }
                }
                for (int j = 0; j < enemyUnits.length; j++) {
                    if (posArray[i] == enemyUnits[j].sprite.y) {
                        enemyUnits[j].draw(g);
                    }
                }

                if (enemyEffectActive) {
                    for (int j = 0; j < enemyUnits.length; j++) {
                        if (posArray[i] == enemyUnits[j].sprite.y) {
                            enemyUnits[j].drawEffect(g);
                        }
                    }
                }
                if (playerEffectActive) {
                    for (int j = 0; j < playerUnits.length; j++) {
                        if (posArray[i] == playerUnits[j].sprite.y) {
                            playerUnits[j].drawEffect(g);
                        }
                    }
                }
            }

            // Highlights are drawn row by row after that row's units, so they sit above those
            // units but below any lower row.
            if (playerUnits[activePlayer].phase == 8) {
                if (playerUnits[activePlayer].stage != 0
                        && playerUnits[activePlayer].stage != -1
                        && playerUnits[activePlayer].stage != -2) {
                    playerUnits[activePlayer].drawEnemyHighlight(posArray[i], g);
                }
            } else if (playerUnits[activePlayer].phase == 9
                    && playerUnits[activePlayer].stage == 1) {
                playerUnits[activePlayer].drawPlayerHighlight(posArray[i], g);
            }

            if (enemyUnits[activeEnemy].state == 2) {
                if (enemyUnits[activeEnemy].phase > 1) {
                    enemyUnits[activeEnemy].drawHeroTargets(posArray[i], g);
                }
            } else if (enemyUnits[activeEnemy].state == 18
                    && enemyUnits[activeEnemy].phase == 2) {
                enemyUnits[activeEnemy].drawMonsterTargets(posArray[i], g);
            }
        }

        // 剑动画
        if (swordAnimating) {
            // The sword sprite is stepped only here; when it reaches its second-to-last frame it
            // goes back to frame 0 and swordAnimating is cleared.
            if (swordSprite.frame == swordSprite.getFrameCount() - 2) {
                swordSprite.setFrame(0);
                swordAnimating = false;
            } else {
                swordSprite.update();
            }
        }

        // 受击效果
        if (enemyEffectActive || playerEffectActive) {
            // The hit sprite advances once per frame for both sides together; at its
            // second-to-last frame every unit's effect flag and both side flags are cleared, which
            // stops the drawEffect calls from the next frame on.
            hitSprite.update();
            if (hitSprite.frame == hitSprite.getFrameCount() - 2) {
                if (playerEffectActive) {
                    for (int i = 0; i < playerUnits.length; i++) {
                        if (playerUnits[i].showEffect) {
                            playerUnits[i].showEffect = false;
                        }
                    }
                }
                if (enemyEffectActive) {
                    for (int i = 0; i < enemyUnits.length; i++) {
                        if (enemyUnits[i].effectActive) {
                            enemyUnits[i].effectActive = false;
                        }
                    }
                }
                hitSprite.setFrame(0);
                enemyEffectActive = false;
                playerEffectActive = false;
            }
        }
    }

    /**
     * 绘制升级提示，返回是否完成。
     */
    private boolean drawLevelUp(Graphics g) {
        // frameCounter is compared before it is incremented, so the text is drawn on 31 calls
        // (counter 0 to 30) and the 32nd call returns true and resets the counter.
        boolean done = false;
        if (frameCounter++ > 30) {
            done = true;
            frameCounter = 0;
        } else {
            // Shows levelUpName in angle brackets followed by fixed text and levelUpLevel, centred
            // two pixels below the title bar.
            GfxUtil.drawOutlinedString(g,
                    new StringBuffer("<")
                            .append(levelUpName).append(">\u5347\u81f3").append(levelUpLevel)
                            .append("\u7ea7\uff01").toString(),
                    GameConfig.screenWidth >> 1,
                    GameConfig.font.getHeight() + 3 + 8, 17, 0xff0000, 0);
        }
        return done;
    }

    /**
     * 主绘制方法，根据状态绘制战斗界面。
     */
    public final void paint(Graphics g) {
        // Reward start takes two stages: the first call puts living players in phase 10 and marks
        // dead ones done; later calls wait until every player reports sequenceDone, then open the
        // reward panel with screenState 6.
        if (rewardPending) {
            if (rewardDone) {
                boolean allReady = true;
                for (int i = 0; i < playerUnits.length; i++) {
                    if (!playerUnits[i].sequenceDone) {
                        allReady = false;
                    }
                }
                if (allReady) {
                    screenState = 6;
                    rewardPending = false;
                }
            } else {
                for (int i = 0; i < playerUnits.length; i++) {
                    if (!playerUnits[i].dead) {
                        playerUnits[i].phase = 10;
                    } else {
                        playerUnits[i].sequenceDone = true;
                    }
                }
                rewardDone = true;
            }
        }

        // The skill and item menus fill the whole screen, so in states 3 and 5 the battlefield is
        // neither drawn nor advanced.
        if (screenState != 3 && screenState != 5) {
            paintBackdrop(g);
            // Called on every frame, but advanceTurn acts only while turnOrderReady is set.
            advanceTurn();

            // While playAttackEffect runs, the frame shows only the active enemy and player on
            // black and returns before the title, panel and screenState handlers, so pending input
            // flags are not handled until it ends.
            if (transitionActive) {
                g.setColor(0);
                g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
                if (playerFirst) {
                    enemyUnits[activeEnemy].draw(g);
                    playerUnits[activePlayer].paint(g);
                } else {
                    playerUnits[activePlayer].paint(g);
                    enemyUnits[activeEnemy].draw(g);
                }
                return;
            }

            drawTitle(g);
            drawUnits(g);

            // The area below the banner becomes the control panel: filled, then painted by
            // paintFooter, then framed.
            g.setColor(0x666655);
            g.fillRect(0, bannerImage.getHeight(), GameConfig.screenWidth,
                    GameConfig.screenHeight - bannerImage.getHeight());

            paintFooter(g);
            Frames.drawFrame(g, 0, bannerImage.getHeight(), GameConfig.screenWidth,
                    GameConfig.screenHeight - bannerImage.getHeight(), false);

            // levelUpShown is set by drawEnemySelect when a skill's level rose; the banner stays
            // for 31 frames and then clears itself.
            if (levelUpShown) {
                if (drawLevelUp(g)) {
                    levelUpShown = false;
                }
            }
        }

        // screenState 0 means no menu is active while units act; onKeyPressed and onPointerPressed
        // ignore input in that state too.
        if (screenState < 1) {
            return;
        }

        switch (screenState) {
            case 1:
                paintPhase(g);
                break;
            case 2:
                drawEnemySelect(g);
                break;
            case 3:
                drawEquipMenu(g);
                break;
            case 4:
                drawTargetSelect(g);
                break;
            case 5:
                drawItemMenu(g);
                break;
            case 6:
                drawRewards(g);
                break;
            case 7:
                drawDialogMenu(g);
                break;
            case 8:
                drawFinish(g);
                break;
        }
    }

    /**
     * 绘制目标选择界面（选择我方目标为技能/道具）。
     */
    private void drawTargetSelect(Graphics g) {
        // getPlayerTargets consumes the direction flags on its first call, so the repeated calls
        // in this method return the same selection within one frame.
        for (int i = 0; i < getPlayerTargets().length; i++) {
            drawPlayerMarker(g, playerUnits[getPlayerTargets()[i]].sprite);
        }

        // bobOffset moves one pixel per frame between -2 and 2, e.g. 0, -1, -2, -1, 0, 1, 2, 1,
        // and drawEnemySelect shares the same offset for its markers.
        if (bobDirection) {
            if (++bobOffset == 2) {
                bobDirection = false;
            }
        } else if (--bobOffset == -2) {
            bobDirection = true;
        }

        if (cancelPressed) {
            titleState = 0;
            screenState = 1;
            cancelPressed = false;
        } else if (confirmPressed) {
            subPhase = 0;
            int[] selectedTargets;

            // groupTarget marks the skill path: the skill gains progress and every selected ally
            // becomes a target. On the item path only the first selected ally is used, and amount
            // comes from AcupointState for that fighter and selectedItem.
            if (groupTarget) {
                SkillTable2.addProgress(category, selectedIndex);
                selectedTargets = new int[getPlayerTargets().length];
                for (int i = 0; i < selectedTargets.length; i++) {
                    selectedTargets[i] = getPlayerTargets()[i];
                }
                targetIndices = selectedTargets;
                // Phase 9 hands the action to the active player; setting screenState 0 below stops
                // menu input until the next menu opens.
                playerUnits[activePlayer].phase = 9;
            } else {
                amount = AcupointState.getEffectValue(
                        playerUnits[getPlayerTargets()[0]].fighterId, selectedItem);
                selectedTargets = new int[1];
                selectedTargets[0] = getPlayerTargets()[0];
                targetIndices = selectedTargets;
                playerUnits[activePlayer].phase = 9;
            }

            screenState = 0;
            confirmPressed = false;
        }
    }

    /**
     * 绘制敌人选择界面。
     */
    private void drawEnemySelect(Graphics g) {
        // The clip is reset to the whole screen so HP bars and labels are not cut by a clip left
        // from earlier drawing.
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);

        for (int i = 0; i < getEnemyTargets().length; i++) {
            drawEnemyHp(g, enemyUnits[getEnemyTargets()[i]]);
            // Labels are right-aligned two pixels from the edge in a column under the title bar,
            // one per target; with a 12-pixel font the rows start at 23, 37 and 51.
            GfxUtil.drawOutlinedString(g,
                    new StringBuffer(String.valueOf(
                            enemyUnits[getEnemyTargets()[i]].label)).append("(")
                            .append(enemyUnits[getEnemyTargets()[i]].rank).append("\u7ea7)").toString(),
                    GameConfig.screenWidth - 2,
                    GameConfig.font.getHeight() + 3 + 8
                            + i * (GameConfig.font.getHeight() + 2),
                    24, 0xffffff, 0);
        }

        if (bobDirection) {
            if (++bobOffset == 2) {
                bobDirection = false;
            }
        } else if (--bobOffset == -2) {
            bobDirection = true;
        }

        if (cancelPressed) {
            titleState = 0;
            screenState = 1;
            cancelPressed = false;
        } else if (confirmPressed) {
            subPhase = 0;
            int[] selectedTargets;

            // On the skill path every selected enemy becomes a target and the player enters phase
            // 8; the level is read before and after addProgress so that a rise triggers the
            // level-up banner.
            if (groupTarget) {
                selectedTargets = new int[getEnemyTargets().length];
                for (int i = 0; i < selectedTargets.length; i++) {
                    selectedTargets[i] = getEnemyTargets()[i];
                }
                targetIndices = selectedTargets;

                playerUnits[activePlayer].phase = 8;

                int oldLevel = Integer.parseInt(SkillTable2.getLevel(category, selectedIndex));
                SkillTable2.addProgress(category, selectedIndex);
                int newLevel = Integer.parseInt(SkillTable2.getLevel(category, selectedIndex));
                if (newLevel > oldLevel) {
                    levelUpShown = true;
                }
            } else {
                // A plain attack stores its single target in activeEnemy and puts the player in
                // phase 5.
                activeEnemy = getEnemyTargets()[0];
                playerUnits[activePlayer].phase = 5;
            }

            screenState = 0;
            confirmPressed = false;
        }
    }

    /**
     * 绘制结算界面。
     */
    private void drawFinish(Graphics g) {
        // Input is discarded on this screen: one flag is cleared per frame and none has any
        // effect.
        if (cancelPressed) {
            cancelPressed = false;
        } else if (confirmPressed) {
            confirmPressed = false;
        } else if (upPressed) {
            upPressed = false;
        } else if (downPressed) {
            downPressed = false;
        } else if (leftPressed) {
            leftPressed = false;
        } else if (rightPressed) {
            rightPressed = false;
        }

        // Phase 0 decides once: autoStart leads to phase 1, hard mode opens screen 8 and then
        // shows the message, and otherwise the message is shown directly.
        switch (phase) {
            case 0:
                if (autoStart) {
                    phase = 1;
                    break;
                } else if (GameConfig.hardMode) {
                    game.openScreen(8, 3, 3, false);
                    phase = 2;
                } else {
                    phase = 2;
                    break;
                }
                break;
            case 1:
                // Every party member, dead or alive, is set to 1 HP before the switch to screen 4
                // is requested.
                for (int i = 0; i < playerUnits.length; i++) {
                    Wallet.hp[playerUnits[i].fighterId] = 1;
                }
                game.switchPending = true;
                game.nextScreen = 4;
                break;

            case 2:
                // The title text is shown through the dialog; once drawWrappedText reports it
                // finished, screen 11 is requested.
                if (dialog.drawWrappedText(title, g)) {
                    game.switchPending = true;
                    game.nextScreen = 11;
                }
                break;
        }
    }

    /**
     * 绘制对话框菜单。
     */
    private void drawDialogMenu(Graphics g) {
        // As in drawFinish, input is discarded one flag per frame while the dialog runs.
        if (cancelPressed) {
            cancelPressed = false;
        } else if (confirmPressed) {
            confirmPressed = false;
        } else if (upPressed) {
            upPressed = false;
        } else if (downPressed) {
            downPressed = false;
        } else if (leftPressed) {
            leftPressed = false;
        } else if (rightPressed) {
            rightPressed = false;
        }

        switch (menuPhase) {
            case 0:
                // One random roll chooses branch 1 or 2, and bonusFlag overrides it with branch 3
                // whatever the roll gave.
                if (GfxUtil.randomInRange(0, 5) == 1) {
                    menuPhase = 1;
                } else {
                    menuPhase = 2;
                }
                if (bonusFlag) {
                    menuPhase = 3;
                }
                break;
            case 1:
                // After dialogTexts[0], fallen members are set to 1 HP and screen 4 is requested.
                if (dialog.drawWrappedText(dialogTexts[0], g)) {
                    for (int i = 0; i < playerUnits.length; i++) {
                        if (playerUnits[i].dead) {
                            Wallet.hp[playerUnits[i].fighterId] = 1;
                        }
                    }
                    game.switchPending = true;
                    game.nextScreen = 4;
                }
                break;
            case 2:
                // After dialogTexts[1], the dialog and menu state are reset and turnOrderReady is
                // set, so the next paint hands the turn to the next unit.
                if (dialog.drawWrappedText(dialogTexts[1], g)) {
                    dialog.reset();
                    menuPhase = 0;
                    turnOrderReady = true;
                    screenState = 0;
                    subPhase = 0;
                }
                break;
            case 3:
                // After dialogTexts[2], only the main menu returns, and the same unit keeps its
                // turn.
                if (dialog.drawWrappedText(dialogTexts[2], g)) {
                    dialog.reset();
                    menuPhase = 0;
                    screenState = 1;
                }
                break;
        }
    }

    /**
     * 保存掉落物品表（奖励结算时从中随机取物品）。
     */
    public final void setDropTable(int[][] drops) {
        // Deep copy: each row is allocated to its own length, so rows may differ in length and
        // later edits to drops do not reach the table.
        dropTable = new int[drops.length][];
        for (int i = 0; i < drops.length; i++) {
            dropTable[i] = new int[drops[i].length];
        }
        for (int i = 0; i < drops.length; i++) {
            for (int j = 0; j < drops[i].length; j++) {
                dropTable[i][j] = drops[i][j];
            }
        }
    }

    /**
     * 绘制奖励界面（经验、金币、物品掉落）。
     */
    private void drawRewards(Graphics g) {
        // rewardPhase 0 runs once to build the lines and pay out; later frames only redraw the
        // panel, so nothing is paid twice.
        if (rewardPhase == 0) {
            description = null;
            rewardLines.addElement(
                    new StringBuffer(String.valueOf(rewardTexts[0])).append(totalAttack).toString());
            rewardLines.addElement(
                    new StringBuffer(String.valueOf(rewardTexts[1])).append(totalDefense).toString());
            rewardLines.addElement(
                    new StringBuffer(String.valueOf(rewardTexts[2])).append(totalMagic).toString());

            // A drop happens only when the first roll gives 0; a second roll of 2, 3 or 4 then
            // gives two drops, and any other value gives one.
            int n = GfxUtil.randomInRange(0, 4);
            if (n == 0) {
                int count;
                switch (GfxUtil.randomInRange(0, 13)) {
                    case 2:
                    case 3:
                    case 4:
                        count = 2;
                        break;
                    default:
                        count = 1;
                        break;
                }

                int[] ids = new int[count];
                int[] quantities = new int[count];

                for (int i = 0; i < count; i++) {
                    // Drop i picks a random entry of dropTable row i, so a double drop needs at
                    // least two rows; each id is then added to the inventory once per unit of its
                    // quantity.
                    ids[i] = dropTable[i][GfxUtil.randomInRange(0, dropTable[i].length)];
                    quantities[i] = GfxUtil.randomInRange(1, 3);
                }

                for (int i = 0; i < ids.length; i++) {
                    for (int j = 0; j < quantities[i]; j++) {
                        AcupointState.addItem(new StringBuffer(String.valueOf(ids[i])).toString());
                    }
                    rewardLines.addElement(new StringBuffer(String.valueOf(rewardTexts[3])).append("<")
                            .append(ItemTable.items[ids[i]][1]).append(">").append(" x")
                            .append(quantities[i]).toString());
                }
            }

            // Only living players gain totalAttack through gainExp and totalDefense as potential;
            // a result of 1 adds a line with the new level, and a result of 0 while the fighter is
            // still under levelCap sets levelUpFound.
            for (int i = 0; i < playerUnits.length; i++) {
                if (!playerUnits[i].dead) {
                    int expResult = Wallet.gainExp(playerUnits[i].fighterId, totalAttack,
                            game.bonusActive);
                    if (expResult == 1) {
                        rewardLines.addElement(
                                new StringBuffer(String.valueOf(GameConfig.generalNames[playerUnits[i].fighterId]))
                                        .append("\u5347\u81f3")
                                        .append(Wallet.levels[playerUnits[i].fighterId])
                                        .append("\u7ea7\uff01").toString());
                    } else if (expResult == 0) {
                        if (Wallet.level(playerUnits[i].fighterId) < Wallet.levelCap) {
                            levelUpFound = true;
                        }
                    }
                    Wallet.potential[playerUnits[i].fighterId] += totalDefense;
                }
            }
            // Money is added once for the whole party, not once per member.
            Wallet.money += totalMagic;
            rewardPhase = 1;
        }

        // The panel is eleven wide glyphs across and centred; the shift binds after the
        // subtraction, so a 240-pixel screen with a 176-pixel panel gives x 32.
        int panelWidth = 11 * GameConfig.font.charWidth('\u56fd');
        int panelX = GameConfig.screenWidth - panelWidth >> 1;
        int lineHeight = GameConfig.font.getHeight() + 3;
        // The panel is centred in the banner area and pushed down by half the title bar: banner
        // 200, font 12 and four lines give height 66 and y (200-66)/2 + 21/2 = 67 + 10 = 77.
        int panelY = (bannerImage.getHeight() - (rewardLines.size() * lineHeight + 6) >> 1)
                + (GameConfig.font.getHeight() + 3 + 6 >> 1);
        int panelH = rewardLines.size() * lineHeight + 6;

        Frames.drawFrame(g, panelX, panelY, panelWidth, panelH, true);

        for (int i = 0; i < rewardLines.size(); i++) {
            GfxUtil.drawOutlinedString(g, rewardLines.elementAt(i).toString(), panelX + 13,
                    panelY + i * lineHeight + 6,
                    20, 0xffffcc, 0);
        }

        // The cursor sprite sits 8 pixels inside the panel's bottom-right corner and animates each
        // frame.
        cursorSprite.setPosition(panelX + panelWidth - 8, panelY + panelH - 8);
        cursorSprite.update();
        cursorSprite.draw(g);

        // With levelUpFound set, game.bonusActive off and hard mode on, screen 9 opens and the
        // method returns; otherwise fallen members are set to 1 HP and screen 4 is requested.
        if (cancelPressed || confirmPressed) {
            if (levelUpFound && !game.bonusActive && GameConfig.hardMode) {
                game.openScreen(9, 4, 4, true);
                return;
            }
            for (int i = 0; i < playerUnits.length; i++) {
                if (playerUnits[i].dead) {
                    Wallet.hp[playerUnits[i].fighterId] = 1;
                }
            }
            game.switchPending = true;
            game.nextScreen = 4;
            cancelPressed = false;
            confirmPressed = false;
        }
    }

    // 重置菜单数据
    private void resetMenuData() {
        // category is refreshed first; the three arrays are emptied and dropped, then rebuilt for
        // the active player.
        computeCategory();
        if (itemNames != null) {
            for (int i = 0; i < itemNames.length; i++) {
                itemNames[i] = null;
            }
            itemNames = null;
        }
        if (itemDetails != null) {
            for (int i = 0; i < itemDetails.length; i++) {
                itemDetails[i] = null;
            }
            itemDetails = null;
        }
        if (itemKeys != null) {
            for (int i = 0; i < itemKeys.length; i++) {
                itemKeys[i] = null;
            }
            itemKeys = null;
        }
        buildItemList();
    }

    /**
     * 构建技能列表。
     */
    private void buildItemList() {
        // This local itemType hides the field of the same name; it picks the skill group from
        // followerGroup by activePlayer, and any index above 1 uses thirdType.
        int itemType;
        if (activePlayer == 0) {
            itemType = game.followerGroup.leaderType;
        } else if (activePlayer == 1) {
            itemType = game.followerGroup.secondType;
        } else {
            itemType = game.followerGroup.thirdType;
        }

        Vector keys = new Vector();
        // Only entries whose SkillTable2 type is below 5 are listed; itemKeys keeps each entry's
        // position in the full list, so menu row 0 may map to list position 2, and every later
        // lookup goes through itemKeys.
        for (int i = 0; i < SkillTable2.stateLists[itemType][0].size(); i++) {
            int val = Integer.parseInt(SkillTable2.stateLists[itemType][0].elementAt(i).toString());
            if (SkillTable2.getType(val) < 5) {
                keys.addElement(new StringBuffer(String.valueOf(i)).toString());
            }
        }

        itemNames = new String[keys.size()];
        itemKeys = new String[keys.size()];
        itemDetails = new String[keys.size()];

        for (int i = 0; i < keys.size(); i++) {
            itemKeys[i] = keys.elementAt(i).toString();
            // Each name shows the skill with its level and a fixed suffix, and itemDetails holds
            // computeExtraStat, the same number drawEquipMenu compares with mp before the skill is
            // used.
            itemNames[i] = new StringBuffer(String.valueOf(
                    SkillTable2.getName(itemType, Integer.parseInt(itemKeys[i])))).append("(").append(
                            SkillTable2.getLevel(itemType, Integer.parseInt(itemKeys[i]))).append("\u7ea7)")
                    .toString();
            int itemData = Integer.parseInt(
                    SkillTable2.stateLists[itemType][0].elementAt(Integer.parseInt(itemKeys[i])).toString());
            itemDetails[i] = new StringBuffer(String.valueOf(
                    SkillTable2.computeExtraStat(itemData, itemType,
                            Integer.parseInt(itemKeys[i])))).toString();
        }
    }

    /**
     * 根据当前玩家确定技能分类。
     */
    public final void computeCategory() {
        // Same mapping as buildItemList; category then indexes SkillTable2.stateLists, Wallet.mp
        // and GameConfig.generalNames in the skill menu.
        if (activePlayer == 0) {
            category = game.followerGroup.leaderType;
        } else if (activePlayer == 1) {
            category = game.followerGroup.secondType;
        } else {
            category = game.followerGroup.thirdType;
        }
    }

    /**
     * 统计敌人提供的奖励总和。
     */
    private void sumStats() {
        // The totals are summed over all enemies once, during setup, using +=.
        for (int i = 0; i < enemyUnits.length; i++) {
            // Experience is counted only while at least one member is under the cap: levelCap in
            // normal mode, and in hard mode levelCap when game.bonusActive is set or bonusCap
            // otherwise. If nobody is under it, the total is forced to 0 for every enemy, since
            // the check gives the same answer throughout the loop.
            if (!GameConfig.hardMode) {
                boolean hasCappedPlayer = false;
                for (int j = 0; j < playerUnits.length; j++) {
                    if (Wallet.levels[playerUnits[j].fighterId] < Wallet.levelCap) {
                        hasCappedPlayer = true;
                    }
                }
                if (hasCappedPlayer) {
                    totalAttack += enemyUnits[i].stepCount;
                } else {
                    totalAttack = 0;
                }
            } else {
                boolean hasCappedPlayer = false;
                if (game.bonusActive) {
                    for (int j = 0; j < playerUnits.length; j++) {
                        if (Wallet.levels[playerUnits[j].fighterId] < Wallet.levelCap) {
                            hasCappedPlayer = true;
                        }
                    }
                } else {
                    for (int j = 0; j < playerUnits.length; j++) {
                        if (Wallet.levels[playerUnits[j].fighterId] < Wallet.bonusCap) {
                            hasCappedPlayer = true;
                        }
                    }
                }
                if (hasCappedPlayer) {
                    // expPack multiplies each enemy's stepCount by five, so enemies with 10 and 20
                    // give 150 instead of 30; cashPack and skillPack do the same for speed and
                    // timer.
                    if (game.expPack) {
                        totalAttack += enemyUnits[i].stepCount * 5;
                    } else {
                        totalAttack += enemyUnits[i].stepCount;
                    }
                } else {
                    totalAttack = 0;
                }
            }

            if (game.cashPack) {
                totalDefense += enemyUnits[i].speed * 5;
            } else {
                totalDefense += enemyUnits[i].speed;
            }

            if (game.skillPack) {
                totalMagic += enemyUnits[i].timer * 5;
            } else {
                totalMagic += enemyUnits[i].timer;
            }
        }
    }

    /**
     * 绘制道具菜单界面。
     */
    private void drawItemMenu(Graphics g) {
        // An empty inventory shows resultTexts[0] instead of a list; input only dismisses it,
        // after which the main menu returns.
        if (AcupointState.primaryItems[0].size() == 0) {
            if (cancelPressed) {
                cancelPressed = false;
            } else if (confirmPressed) {
                confirmPressed = false;
            } else if (upPressed) {
                upPressed = false;
            } else if (downPressed) {
                downPressed = false;
            } else if (leftPressed) {
                leftPressed = false;
            } else if (rightPressed) {
                rightPressed = false;
            }

            if (dialog.drawWrappedText(resultTexts[0], g)) {
                dialog.reset();
                titleState = 0;
                screenState = 1;
                menuList.reset();
                infoPanel.reset();
                description = null;
            }
        } else {
            // Cancel and confirm return right after they are handled, so that frame draws nothing
            // of the menu.
            if (cancelPressed) {
                cancelPressed = false;
                // Cancel steps back one level: from the list to the main menu, or from the submenu
                // or detail view to the list.
                if (subState == 0) {
                    GameConfig.level = GameConfig.stage;
                    titleState = 0;
                    screenState = 1;
                    menuList.reset();
                    infoPanel.reset();
                    description = null;
                } else if (subState == 1) {
                    subMenuList.reset();
                    subState = 0;
                } else if (subState == 2) {
                    subState = 0;
                    detailPanel.reset();
                    subMenuList.reset();
                }
                return;
            } else if (confirmPressed) {
                confirmPressed = false;
                if (subState == 0) {
                    // The item with the last ItemTable index cannot be used from the list; for any
                    // other item confirm opens ally selection with one slot, and setSkill(0) loads
                    // effect entry 0.
                    if (Integer.parseInt(AcupointState.primaryItems[0].elementAt(
                            menuList.getSelectedIndex()).toString()) != ItemTable.items.length - 1) {
                        selectedItem = Integer.parseInt(AcupointState.primaryItems[0]
                                .elementAt(menuList.getSelectedIndex()).toString());
                        subState = 0;
                        groupTarget = false;
                        menuList.reset();
                        infoPanel.reset();
                        description = null;
                        if (targetIndices != null) {
                            targetIndices = null;
                        }
                        screenState = 4;
                        selectedTargets = null;
                        slotCount = 1;
                        setSkill(0);
                        GameConfig.level = GameConfig.stage;
                    }
                } else if (subState == 1) {
                    // Submenu indexes depend on the item: the last ItemTable item has two entries,
                    // 0 for details and 1 for back, while others have three, 0 use, 1 details and
                    // 2 back, matching the labels drawn below.
                    if (Integer.parseInt(AcupointState.primaryItems[0].elementAt(
                            menuList.getSelectedIndex()).toString()) == ItemTable.items.length - 1) {
                        if (subMenuList.getSelectedIndex() == 1) {
                            subState = 0;
                            subMenuList.reset();
                        } else if (subMenuList.getSelectedIndex() == 0) {
                            subState = 2;
                            description = null;
                        }
                    } else if (subMenuList.getSelectedIndex() == 2) {
                        subState = 0;
                        subMenuList.reset();
                    } else if (subMenuList.getSelectedIndex() == 1) {
                        subState = 2;
                        description = null;
                    } else if (subMenuList.getSelectedIndex() == 0) {
                        selectedItem = Integer.parseInt(AcupointState.primaryItems[0]
                                .elementAt(menuList.getSelectedIndex()).toString());
                        subState = 0;
                        groupTarget = false;
                        menuList.reset();
                        infoPanel.reset();
                        description = null;
                        if (targetIndices != null) {
                            targetIndices = null;
                        }
                        screenState = 4;
                        selectedTargets = null;
                        slotCount = 1;
                        setSkill(0);
                        GameConfig.level = GameConfig.stage;
                    }
                } else if (subState == 2) {
                    subState = 0;
                    detailPanel.reset();
                    subMenuList.reset();
                }
                return;
            } else if (upPressed) {
                // Moving in the list clears description, so the text for the new selection is
                // fetched during this frame's drawing.
                upPressed = false;
                if (subState == 0) {
                    infoPanel.reset();
                    description = null;
                }
            } else if (downPressed) {
                downPressed = false;
                if (subState == 0) {
                    infoPanel.reset();
                    description = null;
                }
            } else if (leftPressed) {
                leftPressed = false;
            } else if (rightPressed) {
                rightPressed = false;
            }

            if (subState == 0) {
                infoPanel.auto_scroll = true;
                Frames.drawBorder(g, GameConfig.tickCount, GameConfig.baseY,
                        GameConfig.playerScore, GameConfig.enemyCount, true);
                GfxUtil.drawOutlinedString(g, resultTexts[1],
                        GameConfig.screenWidth >> 1,
                        3 + GameConfig.baseY,
                        17, 0xffffff, 0);
                Frames.drawRightLabel(g, "\u8fd4\u56de");
                Frames.drawLeftLabel(g, "\u786e\u8ba4");
                menuList.drawVectorList(g, AcupointState.primaryItems[0],
                        AcupointState.primaryItems[1], null,
                        GameConfig.tickCount,
                        GameConfig.baseY + GameConfig.font.getHeight() + 3, 176,
                        GameConfig.totalTurns);
                // description is fetched lazily from ItemTable.items[id][2] and cached until the
                // selection changes or the view is left.
                if (description == null) {
                    description = ItemTable.items[Integer.parseInt(AcupointState.primaryItems[0]
                            .elementAt(menuList.getSelectedIndex()).toString())][2];
                }
                infoPanel.paint(g, description,
                        GameConfig.itemCount,
                        GameConfig.comboCount,
                        GameConfig.waveIndex,
                        GameConfig.bonusPoints);
            } else if (subState == 1) {
                if (Integer.parseInt(AcupointState.primaryItems[0].elementAt(
                        menuList.getSelectedIndex()).toString()) == ItemTable.items.length - 1) {
                    subMenuList.drawMenu(g, new String[] {
                            "\u67e5\u770b", "\u8fd4\u56de"
                    });
                } else {
                    subMenuList.drawMenu(g, new String[] {
                            "\u4f7f\u7528", "\u67e5\u770b", "\u8fd4\u56de"
                    });
                }
            } else if (subState == 2) {
                Frames.drawBorder(g, GameConfig.tickCount, GameConfig.baseY,
                        GameConfig.playerScore, GameConfig.enemyCount, true);
                if (description == null) {
                    description = ItemTable.items[Integer.parseInt(AcupointState.primaryItems[0]
                            .elementAt(menuList.getSelectedIndex()).toString())][2];
                }
                // The detail view takes ItemTable.items[id][1] as its heading and the cached
                // description as its body.
                detailPanel.paint(g,
                        ItemTable.items[Integer.parseInt(AcupointState.primaryItems[0]
                                .elementAt(menuList.getSelectedIndex()).toString())][1],
                        description, GameConfig.damageTotal, GameConfig.healTotal,
                        GameConfig.rewardGold, GameConfig.costGold);
                Frames.drawRightLabel(g, "\u8fd4\u56de");
            }
        }
    }

    /**
     * 绘制技能菜单界面。
     */
    private void drawEquipMenu(Graphics g) {
        // Cancel steps back exactly as in drawItemMenu: list to main menu, submenu or detail view
        // to list.
        if (cancelPressed) {
            cancelPressed = false;
            if (subState == 0) {
                GameConfig.level = GameConfig.stage;
                titleState = 0;
                menuList.reset();
                infoPanel.reset();
                description = null;
                screenState = 1;
            } else if (subState == 1) {
                subMenuList.reset();
                subState = 0;
            } else if (subState == 2) {
                subState = 0;
                detailPanel.reset();
                subMenuList.reset();
            }
            return;
        } else if (confirmPressed) {
            // Unlike drawItemMenu, confirm does not return, so subState 3 set here is processed
            // further down in the same call; from the list, confirm skips the submenu and uses the
            // skill directly.
            confirmPressed = false;
            if (subState == 0) {
                subState = 3;
            } else if (subState == 1) {
                if (subMenuList.getSelectedIndex() == 2) {
                    subState = 0;
                    subMenuList.reset();
                } else if (subMenuList.getSelectedIndex() == 1) {
                    subState = 2;
                    description = null;
                } else if (subMenuList.getSelectedIndex() == 0) {
                    subState = 3;
                }
            } else if (subState == 2) {
                subState = 0;
                detailPanel.reset();
                subMenuList.reset();
            }
        } else if (upPressed) {
            upPressed = false;
            if (subState == 0) {
                infoPanel.reset();
                description = null;
            }
        } else if (downPressed) {
            downPressed = false;
            if (subState == 0) {
                infoPanel.reset();
                description = null;
            }
        } else if (leftPressed) {
            leftPressed = false;
        } else if (rightPressed) {
            rightPressed = false;
        }

        if (subState == 0) {
            infoPanel.auto_scroll = true;
            Frames.drawBorder(g, GameConfig.tickCount, GameConfig.baseY,
                    GameConfig.playerScore, GameConfig.enemyCount, true);
            GfxUtil.drawOutlinedString(g, promptTexts[0],
                    GameConfig.screenWidth >> 1,
                    3 + GameConfig.baseY,
                    17, 0xffffff, 0);
            Frames.drawRightLabel(g, "\u8fd4\u56de");
            Frames.drawLeftLabel(g, "\u786e\u8ba4");
            menuList.drawTwoColumnList(g, itemNames, itemDetails,
                    GameConfig.tickCount,
                    GameConfig.baseY + GameConfig.font.getHeight() + 3, 176,
                    GameConfig.totalTurns);
            // The description comes from SkillTable2.buildDescription for the selected skill's
            // data value, looked up through itemKeys, and is cached until the selection changes.
            if (description == null) {
                description = SkillTable2.buildDescription(
                        Integer.parseInt(SkillTable2.stateLists[category][0].elementAt(
                                Integer.parseInt(itemKeys[menuList.getSelectedIndex()])).toString()),
                        category, Integer.parseInt(itemKeys[menuList.getSelectedIndex()]));
            }
            infoPanel.paint(g, description,
                    GameConfig.itemCount,
                    GameConfig.comboCount,
                    GameConfig.waveIndex,
                    GameConfig.bonusPoints);
        } else if (subState == 1) {
            subMenuList.drawMenu(g, new String[] {
                    "\u4f7f\u7528", "\u67e5\u770b", "\u8fd4\u56de"
            });
        } else if (subState == 2) {
            Frames.drawBorder(g, GameConfig.tickCount, GameConfig.baseY,
                    GameConfig.playerScore, GameConfig.enemyCount, true);
            if (description == null) {
                description = SkillTable2.buildDescription(
                        Integer.parseInt(SkillTable2.stateLists[category][0].elementAt(
                                Integer.parseInt(itemKeys[menuList.getSelectedIndex()])).toString()),
                        category, Integer.parseInt(itemKeys[menuList.getSelectedIndex()]));
            }
            detailPanel.paint(g, itemNames[menuList.getSelectedIndex()], description,
                    GameConfig.damageTotal, GameConfig.healTotal,
                    GameConfig.rewardGold, GameConfig.costGold);
            Frames.drawRightLabel(g, "\u8fd4\u56de");
        } else if (subState == 3) {
            // The cost is computeExtraStat for the selected skill; if Wallet.mp for this category
            // is lower, subState 4 shows a message and the skill is not used. The cost is only
            // stored in cost here, not subtracted.
            int costValue = SkillTable2.computeExtraStat(
                    Integer.parseInt(SkillTable2.stateLists[category][0].elementAt(
                            Integer.parseInt(itemKeys[menuList.getSelectedIndex()])).toString()),
                    category, Integer.parseInt(itemKeys[menuList.getSelectedIndex()]));
            if (Wallet.mp[category] < costValue) {
                subState = 4;
                return;
            }

            // The tag shown for titleState 3, levelUpName and levelUpLevel are set before
            // applyItem; levelUpLevel is the current level plus one, which drawLevelUp shows if
            // drawEnemySelect later finds the level rose.
            setTag(new StringBuffer(String.valueOf(
                    SkillTable2.getName(category, Integer.parseInt(itemKeys[menuList.getSelectedIndex()]))))
                    .append("(")
                    .append(SkillTable2.getLevel(category, Integer.parseInt(itemKeys[menuList.getSelectedIndex()])))
                    .append(
                            "\u7ea7)")
                    .toString());

            if (levelUpName != null) {
                levelUpName = null;
            }
            levelUpName = SkillTable2.getName(category,
                    Integer.parseInt(itemKeys[menuList.getSelectedIndex()]));
            levelUpLevel = Integer.parseInt(SkillTable2.getLevel(category,
                    Integer.parseInt(itemKeys[menuList.getSelectedIndex()]))) + 1;

            applyItem();
            subState = 0;
            menuList.reset();
            infoPanel.reset();
            description = null;
            // Type 4 skills go to ally selection in screen 4 and every other type to enemy
            // selection in screen 2; groupTarget marks the skill path for both.
            if (itemType != 4) {
                screenState = 2;
            } else {
                screenState = 4;
            }
            groupTarget = true;
            cost = costValue;
            if (targetIndices != null) {
                targetIndices = null;
            }
            GameConfig.level = GameConfig.stage;
        } else if (subState == 4) {
            // Shows the fighter name for this category followed by promptTexts[1]; when the dialog
            // finishes the list returns.
            if (dialog.drawWrappedText(
                    new StringBuffer(String.valueOf(GameConfig.generalNames[category]))
                            .append(promptTexts[1]).toString(), g)) {
                subState = 0;
                dialog.reset();
            }
        }
    }

    /**
     * 应用选中的技能效果（计算数值）。
     */
    private void applyItem() {
        // item is the skill's data value at its full-list position; its label chooses the effect
        // sprite and its type the formula below.
        int item = Integer.parseInt(SkillTable2.stateLists[category][0].elementAt(
                Integer.parseInt(itemKeys[menuList.getSelectedIndex()])).toString());
        setSkill(Integer.parseInt(SkillTable2.getLabel(item)));
        itemType = SkillTable2.getType(item);

        switch (itemType) {
            case 1:
                // Types 1 and 2 scale the fighter's attack by a percentage with integer division:
                // attack 77 and computeStat 150 give 77*150/100 = 115. Types 1 and 3 also fill
                // statA, statB, statC and statBonus, type 3 sets amount to 0, type 4 uses
                // computeStat unscaled, and any other type leaves amount and the stats as they
                // were.
                amount = Wallet.attack(category)
                        * SkillTable2.computeStat(item, category,
                                Integer.parseInt(itemKeys[menuList.getSelectedIndex()]))
                        / 100;
                statA = SkillTable2.getPrimaryValue(item);
                statB = SkillTable2.getSecondaryValue(item);
                statC = SkillTable2.getSlotValue(item);
                statBonus = SkillTable2.computeSubStat(item, category,
                        Integer.parseInt(itemKeys[menuList.getSelectedIndex()]));
                break;
            case 2:
                amount = Wallet.attack(category)
                        * SkillTable2.computeStat(item, category,
                                Integer.parseInt(itemKeys[menuList.getSelectedIndex()]))
                        / 100;
                break;
            case 3:
                amount = 0;
                statA = SkillTable2.getPrimaryValue(item);
                statB = SkillTable2.getSecondaryValue(item);
                statC = SkillTable2.getSlotValue(item);
                statBonus = SkillTable2.computeSubStat(item, category,
                        Integer.parseInt(itemKeys[menuList.getSelectedIndex()]));
                break;
            case 4:
                amount = SkillTable2.computeStat(item, category,
                        Integer.parseInt(itemKeys[menuList.getSelectedIndex()]));
                break;
        }

        // selectedTargets is cleared so the target getters rebuild it for the new slotCount;
        // selectedIndex keeps the full-list position used by addProgress and getLevel.
        selectedTargets = null;
        slotCount = SkillTable2.getBaseValue(item);
        selectedIndex = Integer.parseInt(itemKeys[menuList.getSelectedIndex()]);
    }

    /**
     * 设置战斗中的技能效果精灵。
     */
    private void setSkill(int skillIndex) {
        // The previous effect sprite and its image are dropped first; the new one loads from /xg/
        // plus SkillTable.skillEffectCodes[skillIndex][0] with .sprite and .png.
        skillId = skillIndex;
        if (skillSprite != null) {
            skillSprite.image = null;
            skillSprite = null;
        }
        skillSprite = new Sprite(
                new StringBuffer("/xg/").append(SkillTable.skillEffectCodes[skillIndex][0])
                        .append(".sprite").toString(),
                new StringBuffer("/xg/").append(SkillTable.skillEffectCodes[skillIndex][0])
                        .append(".png").toString());
    }

    // 根据技能 ID 加载精灵
    public final void loadSpriteById(int id) {
        // Same replacement as setSkill but with the number itself in the path, so id 12 loads
        // /xg/12.sprite and /xg/12.png.
        if (skillSprite != null) {
            skillSprite.image = null;
            skillSprite = null;
        }
        skillSprite = new Sprite(
                new StringBuffer("/xg/").append(id).append(".sprite").toString(),
                new StringBuffer("/xg/").append(id).append(".png").toString());
    }

    /**
     * 获取敌人目标（支持多目标选择）。
     */
    private int[] getEnemyTargets() {
        // Called on every frame of enemy selection; it both reports and moves the selection,
        // consuming any direction flag it handles.
        int aliveCount = 0;
        for (int i = 0; i < enemyUnits.length; i++) {
            if (!enemyUnits[i].finished) {
                aliveCount++;
            }
        }

        // slotCount is lowered to the number of living enemies and stays lowered: a five-slot
        // skill with three survivors becomes three slots. Values outside 2 to 5 are left alone.
        switch (slotCount) {
            case 2:
                if (aliveCount < 2) {
                    slotCount = 1;
                }
                break;
            case 3:
                if (aliveCount == 2) {
                    slotCount = 2;
                } else if (aliveCount == 1) {
                    slotCount = 1;
                }
                break;
            case 4:
                if (aliveCount == 3) {
                    slotCount = 3;
                } else if (aliveCount == 2) {
                    slotCount = 2;
                } else if (aliveCount == 1) {
                    slotCount = 1;
                }
                break;
            case 5:
                if (aliveCount == 4) {
                    slotCount = 4;
                } else if (aliveCount == 3) {
                    slotCount = 3;
                } else if (aliveCount == 2) {
                    slotCount = 2;
                } else if (aliveCount == 1) {
                    slotCount = 1;
                }
                break;
        }

        // A fresh selection starts at indexes 0 to slotCount-1 and is kept across frames until
        // applyItem or a menu clears it.
        if (selectedTargets == null) {
            selectedTargets = new int[slotCount];
            for (int i = 0; i < selectedTargets.length; i++) {
                selectedTargets[i] = i;
            }
        }

        // Single target: skip forward past finished enemies, then step one living enemy back or
        // forward, wrapping at either end.
        if (slotCount == 1) {
            while (enemyUnits[selectedTargets[0]].finished) {
                if (++selectedTargets[0] > enemyUnits.length - 1) {
                    selectedTargets[0] = 0;
                }
            }

            if (upPressed || leftPressed) {
                if (--selectedTargets[0] < 0) {
                    selectedTargets[0] = enemyUnits.length - 1;
                }
                while (enemyUnits[selectedTargets[0]].finished) {
                    if (--selectedTargets[0] < 0) {
                        selectedTargets[0] = enemyUnits.length - 1;
                    }
                }
                upPressed = false;
                leftPressed = false;
            }

            if (downPressed || rightPressed) {
                if (++selectedTargets[0] > enemyUnits.length - 1) {
                    selectedTargets[0] = 0;
                }
                while (enemyUnits[selectedTargets[0]].finished) {
                    if (++selectedTargets[0] > enemyUnits.length - 1) {
                        selectedTargets[0] = 0;
                    }
                }
                downPressed = false;
                rightPressed = false;
            }

            return selectedTargets;
        }

        // Two targets move as an ordered pair like an odometer: the second index rises to the end,
        // then the first rises and the second restarts just after it. With four enemies the order
        // is (0,1), (0,2), (0,3), (1,2), (1,3), (2,3), then back to (0,1); this first loop pushes
        // forward until both are alive.
        if (slotCount == 2) {
            while (enemyUnits[selectedTargets[0]].finished
                    || enemyUnits[selectedTargets[1]].finished) {
                if (++selectedTargets[1] == enemyUnits.length) {
                    if (++selectedTargets[0] == enemyUnits.length - 1) {
                        selectedTargets[0] = 0;
                        selectedTargets[1] = 1;
                    } else {
                        selectedTargets[1] = selectedTargets[0] + 1;
                    }
                }
            }

            if (downPressed || rightPressed) {
                rightPressed = false;
                downPressed = false;
                if (++selectedTargets[1] == enemyUnits.length) {
                    if (++selectedTargets[0] == enemyUnits.length - 1) {
                        selectedTargets[0] = 0;
                        selectedTargets[1] = 1;
                    } else {
                        selectedTargets[1] = selectedTargets[0] + 1;
                    }
                }
                while (enemyUnits[selectedTargets[0]].finished
                        || enemyUnits[selectedTargets[1]].finished) {
                    if (++selectedTargets[1] == enemyUnits.length) {
                        if (++selectedTargets[0] == enemyUnits.length - 1) {
                            selectedTargets[0] = 0;
                            selectedTargets[1] = 1;
                        } else {
                            selectedTargets[1] = selectedTargets[0] + 1;
                        }
                    }
                }
            } else if (upPressed || leftPressed) {
                upPressed = false;
                leftPressed = false;
                // Stepping back mirrors it: the second index falls until it meets the first, then
                // the first falls and the second jumps to the last index, so with four enemies
                // (1,2) becomes (0,3) and (0,1) wraps to (2,3).
                if (--selectedTargets[1] == selectedTargets[0]) {
                    if (--selectedTargets[0] == -1) {
                        selectedTargets[0] = enemyUnits.length - 2;
                        selectedTargets[1] = enemyUnits.length - 1;
                    } else {
                        selectedTargets[1] = enemyUnits.length - 1;
                    }
                }
                while (enemyUnits[selectedTargets[0]].finished
                        || enemyUnits[selectedTargets[1]].finished) {
                    if (--selectedTargets[1] == selectedTargets[0]) {
                        if (--selectedTargets[0] == -1) {
                            selectedTargets[0] = enemyUnits.length - 2;
                            selectedTargets[1] = enemyUnits.length - 1;
                        } else {
                            selectedTargets[1] = enemyUnits.length - 1;
                        }
                    }
                }
            }
        } else if (slotCount == 3) {
            // Three targets extend the odometer to a rising triple; with four enemies forward
            // order is (0,1,2), (0,1,3), (0,2,3), (1,2,3) and back to (0,1,2).
            while (enemyUnits[selectedTargets[0]].finished
                    || enemyUnits[selectedTargets[1]].finished
                    || enemyUnits[selectedTargets[2]].finished) {
                if (++selectedTargets[2] == enemyUnits.length) {
                    if (++selectedTargets[1] == enemyUnits.length - 1) {
                        if (++selectedTargets[0] == enemyUnits.length - 2) {
                            selectedTargets[0] = 0;
                            selectedTargets[1] = 1;
                            selectedTargets[2] = 2;
                        } else {
                            selectedTargets[1] = selectedTargets[0] + 1;
                        }
                    }
                    selectedTargets[2] = selectedTargets[1] + 1;
                }
            }

            if (downPressed || rightPressed) {
                downPressed = false;
                rightPressed = false;
                // done records whether the third index is already placed; after a carry moved the
                // first two, the loop sets the third just after the second before testing that all
                // three are alive.
                boolean done = false;
                if (++selectedTargets[2] == enemyUnits.length) {
                    if (++selectedTargets[1] == enemyUnits.length - 1) {
                        if (++selectedTargets[0] == enemyUnits.length - 2) {
                            selectedTargets[0] = 0;
                            selectedTargets[1] = 1;
                            selectedTargets[2] = 2;
                            done = true;
                        } else {
                            selectedTargets[1] = selectedTargets[0] + 1;
                        }
                    } else {
                        selectedTargets[2] = selectedTargets[1] + 1;
                        done = true;
                    }
                } else {
                    done = true;
                }

                while (true) {
                    if (!done) {
                        selectedTargets[2] = selectedTargets[1] + 1;
                        done = true;
                    }
                    if (!enemyUnits[selectedTargets[0]].finished
                            && !enemyUnits[selectedTargets[1]].finished
                            && !enemyUnits[selectedTargets[2]].finished) {
                        break;
                    }
                    if (++selectedTargets[2] == enemyUnits.length) {
                        if (++selectedTargets[1] == enemyUnits.length - 1) {
                            if (++selectedTargets[0] == enemyUnits.length - 2) {
                                selectedTargets[0] = 0;
                                selectedTargets[1] = 1;
                                selectedTargets[2] = 2;
                                done = true;
                            } else {
                                selectedTargets[1] = selectedTargets[0] + 1;
                                done = false;
                            }
                        } else {
                            done = false;
                        }
                    } else {
                        done = true;
                    }
                }
            } else if (upPressed || leftPressed) {
                upPressed = false;
                leftPressed = false;
                // Stepping back lowers the last index and borrows from earlier ones, refilling the
                // later ones with the highest indexes: with four enemies (1,2,3) becomes (0,2,3)
                // and (0,1,2) wraps to (1,2,3).
                if (--selectedTargets[2] == selectedTargets[1]) {
                    if (--selectedTargets[1] == selectedTargets[0]) {
                        if (--selectedTargets[0] == -1) {
                            selectedTargets[0] = enemyUnits.length - 3;
                            selectedTargets[1] = enemyUnits.length - 2;
                            selectedTargets[2] = enemyUnits.length - 1;
                        } else {
                            selectedTargets[1] = enemyUnits.length - 2;
                            selectedTargets[2] = enemyUnits.length - 1;
                        }
                    } else {
                        selectedTargets[2] = enemyUnits.length - 1;
                    }
                }
                while (enemyUnits[selectedTargets[0]].finished
                        || enemyUnits[selectedTargets[1]].finished
                        || enemyUnits[selectedTargets[2]].finished) {
                    if (--selectedTargets[2] == selectedTargets[1]) {
                        if (--selectedTargets[1] == selectedTargets[0]) {
                            if (--selectedTargets[0] == -1) {
                                selectedTargets[0] = enemyUnits.length - 3;
                                selectedTargets[1] = enemyUnits.length - 2;
                                selectedTargets[2] = enemyUnits.length - 1;
                            } else {
                                selectedTargets[1] = enemyUnits.length - 2;
                                selectedTargets[2] = enemyUnits.length - 1;
                            }
                        } else {
                            selectedTargets[2] = enemyUnits.length - 1;
                        }
                    }
                }
            }
        } else if (slotCount == 4) {
            // Four targets use the same scheme with one more index; with five enemies the
            // combinations run from (0,1,2,3) up to (1,2,3,4) and then wrap, in both directions.
            while (enemyUnits[selectedTargets[0]].finished
                    || enemyUnits[selectedTargets[1]].finished
                    || enemyUnits[selectedTargets[2]].finished
                    || enemyUnits[selectedTargets[3]].finished) {
                if (++selectedTargets[3] == enemyUnits.length) {
                    if (++selectedTargets[2] == enemyUnits.length - 1) {
                        if (++selectedTargets[1] == enemyUnits.length - 2) {
                            if (++selectedTargets[0] == enemyUnits.length - 3) {
                                selectedTargets[0] = 0;
                                selectedTargets[1] = 1;
                                selectedTargets[2] = 2;
                                selectedTargets[3] = 3;
                            } else {
                                selectedTargets[1] = selectedTargets[0] + 1;
                                selectedTargets[2] = selectedTargets[1] + 1;
                            }
                        } else {
                            selectedTargets[2] = selectedTargets[1] + 1;
                        }
                    }
                    selectedTargets[3] = selectedTargets[2] + 1;
                }
            }

            if (downPressed || rightPressed) {
                downPressed = false;
                rightPressed = false;
                boolean done = false;
                if (++selectedTargets[3] == enemyUnits.length) {
                    if (++selectedTargets[2] == enemyUnits.length - 1) {
                        if (++selectedTargets[1] == enemyUnits.length - 2) {
                            if (++selectedTargets[0] == enemyUnits.length - 3) {
                                selectedTargets[0] = 0;
                                selectedTargets[1] = 1;
                                selectedTargets[2] = 2;
                                selectedTargets[3] = 3;
                                done = true;
                            } else {
                                selectedTargets[1] = selectedTargets[0] + 1;
                                selectedTargets[2] = selectedTargets[1] + 1;
                            }
                        } else {
                            selectedTargets[2] = selectedTargets[1] + 1;
                        }
                    } else {
                        selectedTargets[3] = selectedTargets[2] + 1;
                        done = true;
                    }
                } else {
                    done = true;
                }

                while (true) {
                    if (!done) {
                        selectedTargets[3] = selectedTargets[2] + 1;
                        done = true;
                    }
                    if (!enemyUnits[selectedTargets[0]].finished
                            && !enemyUnits[selectedTargets[1]].finished
                            && !enemyUnits[selectedTargets[2]].finished
                            && !enemyUnits[selectedTargets[3]].finished) {
                        break;
                    }
                    if (++selectedTargets[3] == enemyUnits.length) {
                        if (++selectedTargets[2] == enemyUnits.length - 1) {
                            if (++selectedTargets[1] == enemyUnits.length - 2) {
                                if (++selectedTargets[0] == enemyUnits.length - 3) {
                                    selectedTargets[0] = 0;
                                    selectedTargets[1] = 1;
                                    selectedTargets[2] = 2;
                                    selectedTargets[3] = 3;
                                    done = true;
                                } else {
                                    selectedTargets[1] = selectedTargets[0] + 1;
                                    selectedTargets[2] = selectedTargets[1] + 1;
                                    done = false;
                                }
                            } else {
                                selectedTargets[2] = selectedTargets[1] + 1;
                                done = false;
                            }
                        } else {
                            done = false;
                        }
                    } else {
                        done = true;
                    }
                }
            } else if (upPressed || leftPressed) {
                upPressed = false;
                leftPressed = false;
                if (--selectedTargets[3] == selectedTargets[2]) {
                    if (--selectedTargets[2] == selectedTargets[1]) {
                        if (--selectedTargets[1] == selectedTargets[0]) {
                            if (--selectedTargets[0] == -1) {
                                selectedTargets[0] = enemyUnits.length - 4;
                                selectedTargets[1] = enemyUnits.length - 3;
                                selectedTargets[2] = enemyUnits.length - 2;
                                selectedTargets[3] = enemyUnits.length - 1;
                            } else {
                                selectedTargets[1] = enemyUnits.length - 3;
                                selectedTargets[2] = enemyUnits.length - 2;
                                selectedTargets[3] = enemyUnits.length - 1;
                            }
                        } else {
                            selectedTargets[2] = enemyUnits.length - 2;
                            selectedTargets[3] = enemyUnits.length - 1;
                        }
                    } else {
                        selectedTargets[3] = enemyUnits.length - 1;
                    }
                }
                while (enemyUnits[selectedTargets[0]].finished
                        || enemyUnits[selectedTargets[1]].finished
                        || enemyUnits[selectedTargets[2]].finished
                        || enemyUnits[selectedTargets[3]].finished) {
                    if (--selectedTargets[3] == selectedTargets[2]) {
                        if (--selectedTargets[2] == selectedTargets[1]) {
                            if (--selectedTargets[1] == selectedTargets[0]) {
                                if (--selectedTargets[0] == -1) {
                                    selectedTargets[0] = enemyUnits.length - 4;
                                    selectedTargets[1] = enemyUnits.length - 3;
                                    selectedTargets[2] = enemyUnits.length - 2;
                                    selectedTargets[3] = enemyUnits.length - 1;
                                } else {
                                    selectedTargets[1] = enemyUnits.length - 3;
                                    selectedTargets[2] = enemyUnits.length - 2;
                                    selectedTargets[3] = enemyUnits.length - 1;
                                }
                            } else {
                                selectedTargets[2] = enemyUnits.length - 2;
                                selectedTargets[3] = enemyUnits.length - 1;
                            }
                        } else {
                            selectedTargets[3] = enemyUnits.length - 1;
                        }
                    }
                }
            }
        } else if (slotCount == 5) {
            // Five targets keep the initial indexes 0 to 4; direction input is only consumed.
            if (upPressed || leftPressed) {
                upPressed = false;
                leftPressed = false;
            } else if (downPressed || rightPressed) {
                downPressed = false;
                rightPressed = false;
            }
        }

        return selectedTargets;
    }

    /**
     * 获取玩家目标。
     */
    private int[] getPlayerTargets() {
        // Same selection scheme as getEnemyTargets but over party members, skipping dead ones;
        // only one- and two-slot selections can move.
        int aliveCount = 0;
        for (int i = 0; i < playerUnits.length; i++) {
            if (!playerUnits[i].dead) {
                aliveCount++;
            }
        }

        // Clamps to the number of living members for two and three slots only.
        switch (slotCount) {
            case 2:
                if (aliveCount < 2) {
                    slotCount = 1;
                }
                break;
            case 3:
                if (aliveCount == 2) {
                    slotCount = 2;
                } else if (aliveCount == 1) {
                    slotCount = 1;
                }
                break;
        }

        if (selectedTargets == null) {
            selectedTargets = new int[slotCount];
            for (int i = 0; i < selectedTargets.length; i++) {
                selectedTargets[i] = i;
            }
        }

        if (slotCount == 1) {
            while (playerUnits[selectedTargets[0]].dead) {
                if (++selectedTargets[0] > playerUnits.length - 1) {
                    selectedTargets[0] = 0;
                }
            }

            if (upPressed || leftPressed) {
                if (--selectedTargets[0] < 0) {
                    selectedTargets[0] = playerUnits.length - 1;
                }
                while (playerUnits[selectedTargets[0]].dead) {
                    if (--selectedTargets[0] < 0) {
                        selectedTargets[0] = playerUnits.length - 1;
                    }
                }
                upPressed = false;
                leftPressed = false;
            }

            if (downPressed || rightPressed) {
                if (++selectedTargets[0] > playerUnits.length - 1) {
                    selectedTargets[0] = 0;
                }
                while (playerUnits[selectedTargets[0]].dead) {
                    if (++selectedTargets[0] > playerUnits.length - 1) {
                        selectedTargets[0] = 0;
                    }
                }
                downPressed = false;
                rightPressed = false;
            }

            return selectedTargets;
        }

        if (slotCount == 2) {
            while (playerUnits[selectedTargets[0]].dead
                    || playerUnits[selectedTargets[1]].dead) {
                if (++selectedTargets[1] == playerUnits.length) {
                    if (++selectedTargets[0] == playerUnits.length - 1) {
                        selectedTargets[0] = 0;
                        selectedTargets[1] = 1;
                    } else {
                        selectedTargets[1] = selectedTargets[0] + 1;
                    }
                }
            }

            if (downPressed || rightPressed) {
                downPressed = false;
                rightPressed = false;
                if (++selectedTargets[1] == playerUnits.length) {
                    if (++selectedTargets[0] == playerUnits.length - 1) {
                        selectedTargets[0] = 0;
                        selectedTargets[1] = 1;
                    } else {
                        selectedTargets[1] = selectedTargets[0] + 1;
                    }
                }
                while (playerUnits[selectedTargets[0]].dead
                        || playerUnits[selectedTargets[1]].dead) {
                    if (++selectedTargets[1] == playerUnits.length) {
                        if (++selectedTargets[0] == playerUnits.length - 1) {
                            selectedTargets[0] = 0;
                            selectedTargets[1] = 1;
                        } else {
                            selectedTargets[1] = selectedTargets[0] + 1;
                        }
                    }
                }
            } else if (upPressed || leftPressed) {
                upPressed = false;
                leftPressed = false;
                if (--selectedTargets[1] == selectedTargets[0]) {
                    if (--selectedTargets[0] == -1) {
                        selectedTargets[0] = playerUnits.length - 2;
                        selectedTargets[1] = playerUnits.length - 1;
                    } else {
                        selectedTargets[1] = playerUnits.length - 1;
                    }
                }
                while (playerUnits[selectedTargets[0]].dead
                        || playerUnits[selectedTargets[1]].dead) {
                    if (--selectedTargets[1] == selectedTargets[0]) {
                        if (--selectedTargets[0] == -1) {
                            selectedTargets[0] = playerUnits.length - 2;
                            selectedTargets[1] = playerUnits.length - 1;
                        } else {
                            selectedTargets[1] = playerUnits.length - 1;
                        }
                    }
                }
            }
        } else if (slotCount == 3) {
            // A three-slot selection keeps indexes 0, 1 and 2, and direction input is only
            // consumed.
            if (upPressed || leftPressed) {
                upPressed = false;
                leftPressed = false;
            } else if (downPressed || rightPressed) {
                downPressed = false;
                rightPressed = false;
            }
        }

        return selectedTargets;
    }

    /**
     * 绘制主菜单并处理选择。
     */
    public final void paintPhase(Graphics g) {
        // Exactly one main-menu hook draws per frame, chosen by subPhase; a value outside 0 to 4
        // draws none of them.
        switch (subPhase) {
            case 0:
                paintSprites(g);
                break;
            case 1:
                paintOverlay(g);
                break;
            case 2:
                paintHud(g);
                break;
            case 3:
                paintIntro(g);
                break;
            case 4:
                paintResult(g);
                break;
        }

        // In hard mode an image blinks under the title bar, anchored HCENTER|TOP: it is drawn for
        // counter values 1 to 7, hidden for 8 to 16 and the counter restarts at 17, a 17-frame
        // cycle.
        if (GameConfig.hardMode) {
            blinkCounter++;
            if (blinkCounter < 8) {
                g.drawImage(blinkImage,
                        GameConfig.screenWidth >> 1,
                        GameConfig.font.getHeight() + 3 + 7, 17);
            } else if (blinkCounter > 16) {
                blinkCounter = 0;
            }
        }

        // Confirm acts on the current entry: 0 opens single-target enemy selection, 1 rebuilds and
        // opens the skill list, 2 opens items, 3 only sets game.nextScreen to 6, and 4 opens the
        // dialog screen.
        if (confirmPressed) {
            if (subPhase == 0) {
                selectedTargets = null;
                slotCount = 1;
                screenState = 2;
                titleState = 1;
                groupTarget = false;
                if (targetIndices != null) {
                    targetIndices = null;
                }
            } else if (subPhase == 1) {
                GameConfig.level = GameConfig.gold;
                resetMenuData();
                screenState = 3;
                titleState = 3;
            } else if (subPhase == 2) {
                GameConfig.level = GameConfig.gold;
                computeCategory();
                screenState = 5;
            } else if (subPhase == 3) {
                GameConfig.level = GameConfig.gold;
                game.nextScreen = 6;
            } else if (subPhase == 4) {
                screenState = 7;
            }
            confirmPressed = false;
        } else if (cancelPressed) {
            cancelPressed = false;
        }
    }

    /**
     * 绘制敌人血条。
     */
    private void drawEnemyHp(Graphics g, BattleMonster enemy) {
        // The marker is centred above the sprite with the bob offset and sits seven pixels higher
        // than the player marker; anchor 20 is TOP|LEFT in MIDP Graphics.
        g.drawImage(markerImage,
                enemy.sprite.x - (markerImage.getWidth() >> 1),
                enemy.sprite.y - enemy.sprite.getHeight()
                        - markerImage.getHeight() + bobOffset - 2 - 7,
                20);

        g.setColor(0);
        // Width scales HP to 50 pixels in integer steps: maxHp 1000 gives steps of 20, so hp 730
        // draws 36 pixels; the result is capped at 50.
        int hpWidth = enemy.hp / (enemy.maxHp / 50);
        if (hpWidth > 50) {
            hpWidth = 50;
        }

        // A 52 by 5 black box ends at the sprite's y, and three one-pixel lines in different
        // greens inside it form the bar.
        g.fillRect(enemy.sprite.x - 26, enemy.sprite.y - 5, 52, 5);
        g.setColor(0xb4ffba);
        g.fillRect(enemy.sprite.x - 26 + 1, enemy.sprite.y + 1 - 5, hpWidth, 1);
        g.setColor(0xff00);
        g.fillRect(enemy.sprite.x - 26 + 1, enemy.sprite.y + 2 - 5, hpWidth, 1);
        g.setColor(0x6600);
        g.fillRect(enemy.sprite.x - 26 + 1, enemy.sprite.y + 3 - 5, hpWidth, 1);
    }

    /**
     * 绘制玩家选中标记。
     */
    private void drawPlayerMarker(Graphics g, Sprite sprite) {
        // Centred over the sprite, two pixels above its top plus the current bob offset, anchored
        // TOP|LEFT.
        g.drawImage(markerImage,
                sprite.x - (markerImage.getWidth() >> 1),
                sprite.y - sprite.getHeight() - markerImage.getHeight() + bobOffset - 2,
                20);
    }

    /**
     * 播放攻击效果动画。
     */
    public final boolean playAttackEffect(Graphics g, Sprite target) {
        // Works over repeated calls: the first creates the sprite at half the target's height and
        // sets transitionActive, which makes paint show only the two active units on black; later
        // calls animate it until its second-to-last frame, then clear it and return true once.
        boolean finished = false;
        if (transitionSprite == null) {
            transitionActive = true;
            transitionSprite = new Sprite("/xg/bf.sprite", "/xg/bf.png");
            transitionSprite.setPosition(target.x,
                    target.y - (target.getHeight() >> 1));
        } else {
            transitionSprite.update();
            transitionSprite.draw(g);
            if (transitionSprite.frame == transitionSprite.getFrameCount() - 2) {
                transitionActive = false;
                transitionSprite.image = null;
                transitionSprite = null;
                finished = true;
            }
        }
        return finished;
    }

    /**
     * 设置标签文字。
     */
    public final void setTag(String text) {
        // Holds the text that titleState 3 shows; drawEquipMenu sets it to the chosen skill's name
        // and level.
        if (tag != null) {
            tag = null;
        }
        tag = text;
    }

    /**
     * 绘制标题栏。
     */
    public final void drawTitle(Graphics g) {
        String str = null;
        // The bar is one font line plus 9 pixels high, the same offset other parts use to place
        // text just under it.
        Frames.drawFrame(g, 0, 0, GameConfig.screenWidth,
                GameConfig.font.getHeight() + 3 + 6, true);

        // States 0 to 5 name the active player and states 6 to 10 the active enemy, each followed
        // by a status text; state 3 shows tag, 11 and 12 show a status text alone, and 9 or any
        // other value leaves the bar empty.
        switch (titleState) {
            case 0:
                str = new StringBuffer(String.valueOf(
                        GameConfig.generalNames[playerUnits[activePlayer].fighterId]))
                        .append("-").append(statusTexts[0]).toString();
                break;
            case 1:
                str = new StringBuffer(String.valueOf(
                        GameConfig.generalNames[playerUnits[activePlayer].fighterId]))
                        .append("-").append(statusTexts[1]).toString();
                break;
            case 2:
                str = new StringBuffer(String.valueOf(
                        GameConfig.generalNames[playerUnits[activePlayer].fighterId]))
                        .append("-").append(statusTexts[2]).toString();
                break;
            case 3:
                str = tag;
                break;
            case 4:
                str = new StringBuffer(String.valueOf(
                        GameConfig.generalNames[playerUnits[activePlayer].fighterId]))
                        .append("-").append(statusTexts[3]).toString();
                break;
            case 5:
                str = new StringBuffer(String.valueOf(
                        GameConfig.generalNames[playerUnits[activePlayer].fighterId]))
                        .append("-").append(statusTexts[4]).toString();
                break;
            case 6:
                str = new StringBuffer(String.valueOf(enemyUnits[activeEnemy].label))
                        .append("-").append(statusTexts[2]).toString();
                break;
            case 7:
                str = new StringBuffer(String.valueOf(enemyUnits[activeEnemy].label))
                        .append("-").append(statusTexts[3]).toString();
                break;
            case 8:
                str = new StringBuffer(String.valueOf(enemyUnits[activeEnemy].label))
                        .append("-").append(statusTexts[4]).toString();
                break;
            case 10:
                str = new StringBuffer(String.valueOf(enemyUnits[activeEnemy].label))
                        .append("-").append(statusTexts[0]).toString();
                break;
            case 11:
                str = statusTexts[5];
                break;
            case 12:
                str = statusTexts[6];
                break;
        }

        if (str != null) {
            GfxUtil.drawOutlinedString(g, str, GameConfig.screenWidth >> 1, 4,
                    17, 0xffffcc, 0);
        }
    }

    /**
     * 按键按下处理。
     */
    public final void onKeyPressed(int key) {
        // Presses are ignored while units act; otherwise the code becomes a one-shot flag and is
        // also passed to the widget of the current screen and subState.
        if (screenState == 0) {
            return;
        }

        switch (key) {
            // Negative codes and character codes are mapped to the same flags, so both kinds of
            // key drive the menus; 109 in the main menu in hard mode opens screen 11.
            case -7:
                cancelPressed = true;
                break;
            case -6:
            case -5:
            case 103:
                confirmPressed = true;
                break;
            case -4:
            case 104:
                rightPressed = true;
                break;
            case -3:
            case 102:
                leftPressed = true;
                break;
            case -2:
            case 98:
                downPressed = true;
                break;
            case -1:
            case 116:
                upPressed = true;
                break;
            case 109:
                if (screenState == 1 && GameConfig.hardMode) {
                    game.openScreen(11, 3, 3, false);
                }
                break;
        }

        // Forwarding follows the same subState values as the draw methods; in screen 5 an empty
        // inventory sends keys to the dialog.
        if (screenState == 3) {
            if (subState == 0) {
                menuList.handleKey(key);
            } else if (subState == 1) {
                subMenuList.handleKey(key);
            } else if (subState == 2) {
                detailPanel.onKeyPressed(key);
            } else if (subState == 4) {
                dialog.onKey(key);
            }
        } else if (screenState == 6) {
            detailPanel.onKeyPressed(key);
        } else if (screenState == 7) {
            dialog.onKey(key);
        } else if (screenState == 5) {
            if (AcupointState.primaryItems[0].size() == 0) {
                dialog.onKey(key);
            } else if (subState == 0) {
                menuList.handleKey(key);
            } else if (subState == 1) {
                subMenuList.handleKey(key);
            } else if (subState == 2) {
                detailPanel.onKeyPressed(key);
            } else if (subState == 4) {
                dialog.onKey(key);
            }
        }
    }

    /**
     * 按键处理（转交详情面板）。
     */
    public final void onKeyHeld(int key) {
        // Only the detail panel receives these, in the skill or item detail view and on the reward
        // screen, through its onKeyReleased method.
        if (screenState == 3 || screenState == 5) {
            if (subState == 2) {
                detailPanel.onKeyReleased(key);
            }
        } else if (screenState == 6) {
            detailPanel.onKeyReleased(key);
        }
    }

    /**
     * 触屏处理（转交详情面板）。
     */
    public final void onPointerHeld(int x, int y) {
        // Mirrors onKeyHeld for touch: only the x coordinate reaches the detail panel's
        // onPointerReleased.
        if (screenState == 3 || screenState == 5) {
            if (subState == 2) {
                detailPanel.onPointerReleased(x);
            }
        } else if (screenState == 6) {
            detailPanel.onPointerReleased(x);
        }
    }

    /**
     * 触屏按下动作处理。
     */
    public final void onPointerPressed(int x, int y) {
        // Touch buttons are tested in a fixed order and only the first hit sets a flag; buttons 6
        // and 4 both confirm, and button 5 opens screen 11 under the same conditions as key 109.
        if (screenState == 0) {
            return;
        }

        if (GfxUtil.hitButton(x, y, 0, true)) {
            upPressed = true;
        } else if (GfxUtil.hitButton(x, y, 1, true)) {
            downPressed = true;
        } else if (GfxUtil.hitButton(x, y, 2, true)) {
            leftPressed = true;
        } else if (GfxUtil.hitButton(x, y, 3, true)) {
            rightPressed = true;
        } else if (GfxUtil.hitButton(x, y, 6, true)
                || GfxUtil.hitButton(x, y, 4, true)) {
            confirmPressed = true;
        } else if (GfxUtil.hitButton(x, y, 7, true)) {
            cancelPressed = true;
        } else if (GfxUtil.hitButton(x, y, 5, true)
                && screenState == 1 && GameConfig.hardMode) {
            game.openScreen(11, 3, 3, false);
        }

        // The raw coordinates then go to the current widget, just as onKeyPressed forwards key
        // codes.
        if (screenState == 3) {
            if (subState == 0) {
                menuList.handleKeyAction(x, y);
            } else if (subState == 1) {
                subMenuList.handleKeyAction(x, y);
            } else if (subState == 2) {
                detailPanel.onPointerPressed(x, y);
            } else if (subState == 4) {
                dialog.onPointer(x, y);
            }
        } else if (screenState == 6) {
            detailPanel.onPointerPressed(x, y);
        } else if (screenState == 7) {
            dialog.onPointer(x, y);
        } else if (screenState == 5) {
            if (AcupointState.primaryItems[0].size() == 0) {
                dialog.onPointer(x, y);
            } else if (subState == 0) {
                menuList.handleKeyAction(x, y);
            } else if (subState == 1) {
                subMenuList.handleKeyAction(x, y);
            } else if (subState == 2) {
                detailPanel.onPointerPressed(x, y);
            } else if (subState == 4) {
                dialog.onPointer(x, y);
            }
        }
    }

    /**
     * 释放所有资源。
     */
    public final void release() {
        // Clears every reference the screen holds; afterwards game, the units and the widgets are
        // null, so no other method may be called on this object.
        if (blinkImage != null) {
            blinkImage = null;
        }
        if (dropTable != null) {
            for (int i = 0; i < dropTable.length; i++) {
                dropTable[i] = null;
            }
            dropTable = null;
        }

        // resetState runs while the units and the game reference still exist.
        resetState();

        if (game != null) {
            game = null;
        }
        if (hud != null) {
            hud = null;
        }
        if (enemyUnits != null) {
            // Each unit's own release runs before its slot is cleared.
            for (int i = 0; i < enemyUnits.length; i++) {
                enemyUnits[i].release();
                enemyUnits[i] = null;
            }
            enemyUnits = null;
        }
        if (playerUnits != null) {
            for (int i = 0; i < playerUnits.length; i++) {
                playerUnits[i].release();
                playerUnits[i] = null;
            }
            playerUnits = null;
        }
        if (bannerImage != null) {
            bannerImage = null;
        }
        if (numberImage != null) {
            numberImage = null;
        }
        if (markerImage != null) {
            markerImage = null;
        }
        if (waitImage != null) {
            waitImage = null;
        }
        if (numberImage1 != null) {
            numberImage1 = null;
        }
        if (numberImage2 != null) {
            numberImage2 = null;
        }
        if (bonusImage != null) {
            bonusImage = null;
        }
        if (menuList != null) {
            menuList = null;
        }
        if (subMenuList != null) {
            subMenuList = null;
        }
        if (infoPanel != null) {
            infoPanel = null;
        }
        if (detailPanel != null) {
            detailPanel = null;
        }
        if (description != null) {
            description = null;
        }
        if (dialog != null) {
            dialog = null;
        }
        if (hitSprite != null) {
            hitSprite.image = null;
            hitSprite = null;
        }
        if (frontSlots != null) {
            for (int i = 0; i < frontSlots.length; i++) {
                frontSlots[i] = null;
            }
            frontSlots = null;
        }
        if (backSlots != null) {
            for (int i = 0; i < backSlots.length; i++) {
                backSlots[i] = null;
            }
            backSlots = null;
        }
        if (turnOrder != null) {
            for (int i = 0; i < turnOrder.length; i++) {
                turnOrder[i] = null;
            }
            turnOrder = null;
        }
        if (itemNames != null) {
            for (int i = 0; i < itemNames.length; i++) {
                itemNames[i] = null;
            }
            itemNames = null;
        }
        if (itemDetails != null) {
            for (int i = 0; i < itemDetails.length; i++) {
                itemDetails[i] = null;
            }
            itemDetails = null;
        }
        if (itemKeys != null) {
            for (int i = 0; i < itemKeys.length; i++) {
                itemKeys[i] = null;
            }
            itemKeys = null;
        }
        if (skillSprite != null) {
            skillSprite.image = null;
            skillSprite = null;
        }
        if (levelUpName != null) {
            levelUpName = null;
        }
        if (targetIndices != null) {
            targetIndices = null;
        }
        if (transitionSprite != null) {
            transitionSprite.image = null;
            transitionSprite = null;
        }
        if (tag != null) {
            tag = null;
        }
        if (selectedTargets != null) {
            selectedTargets = null;
        }
        if (swordSprite != null) {
            swordSprite.image = null;
            swordSprite = null;
        }
        if (title != null) {
            title = null;
        }
        if (dialogTexts != null) {
            for (int i = 0; i < dialogTexts.length; i++) {
                dialogTexts[i] = null;
            }
            dialogTexts = null;
        }
        if (rewardTexts != null) {
            for (int i = 0; i < rewardTexts.length; i++) {
                rewardTexts[i] = null;
            }
            rewardTexts = null;
        }
        if (resultTexts != null) {
            for (int i = 0; i < resultTexts.length; i++) {
                resultTexts[i] = null;
            }
            resultTexts = null;
        }
        if (promptTexts != null) {
            for (int i = 0; i < promptTexts.length; i++) {
                promptTexts[i] = null;
            }
            promptTexts = null;
        }
        if (statusTexts != null) {
            for (int i = 0; i < statusTexts.length; i++) {
                statusTexts[i] = null;
            }
            statusTexts = null;
        }
        if (rewardLines != null) {
            rewardLines = null;
        }
        if (cursorSprite != null) {
            cursorSprite.image = null;
            cursorSprite = null;
        }
    }
}
