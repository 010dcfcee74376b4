/*
 * Holds the game's shared global state and its fixed data tables as static fields of a class that
 * cannot be subclassed. The mutable fields start at their Java defaults or the values given here,
 * so they are one state shared by every class that reads or writes them. The final arrays hold
 * button rectangles, sprite offsets, UI strings and NPC resource paths. HeroRoster.initLayout
 * reads hardMode here to choose its stat formulas.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public final class GameConfig {
	/**
	 * When true, HeroRoster.initLayout derives attack, hp and timing from rank. When false it uses
	 * flat values.
	 */
	public static boolean hardMode = false;
	public static boolean soundEnabled;
	public static boolean collisionEnabled = false;
    /**
     * These have no initializer, so they read 0 until they are assigned.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static int baseY;
    public static int tickCount;
    public static int pageIndex = 0;
    public static boolean gameOver = false;
    public static int selectedIndex = -1;
    public static int unusedCount = 0;
    public static int level;
    public static int gold;
    public static int stage;
    public static boolean paused = false;
    /**
     * Eight rows of four ints each. Final fixes only the array reference, so the rows can still be
     * changed.
     */
    public static final int[][] buttonRects = new int[][] {
        { 58, 283, 37, 17 }, { 58, 302, 37, 17 }, 
        { 19, 294, 37, 17 }, { 97, 294, 37, 17 }, 
        { 145, 292, 38, 27 }, { 185, 292, 38, 27 }, 
        {  1, 272, 37, 17 }, {202, 272, 37, 17 }
    };
	
	public static Image titleImage;
	/**
	 * This runs when the class is initialized, so the first access to any GameConfig field also
	 * creates the font.
	 */
	public static Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	
	//////////////////////////////////////////////////////////////////////
    //                        各偏移坐标				//
    ///////////////////////////////////////////////////////////////////////
	
	public static int[][] upHitbox = new int[][] {
	    	{ -8, -16, 16, 5 }, { -14, -35, 28, 10 }
	};
	
	/**
	 * The up and down tables give the same width and height and differ only in their second value.
	 * The left and right rows mirror each other around 0: left spans -13 to -8 and right spans 8
	 * to 13. Unlike shadowOffsets, none of the four is final.
	 */
	public static int[][] downHitbox = new int[][] {
			{ -8, 3, 16, 5 }, { -14, 0, 28, 10 }
	};
	
	public static int[][] leftHitbox = new int[][] {
	    	{ -13, -11, 5, 14 }, { -28, -25, 10, 26 }
	};

	public static int[][] rightHitbox = new int[][] {
	    	{  8, -11,  5, 14 }, {  18, -25, 10, 26 }
	};
	
	public static final int[][] shadowOffsets = new int[][] {
	    	{ -9, -7, 18,  7 }, { -11, -23, 22, 22 }
	};
	
	/**
	 * These arrays have different lengths, from 2 to 7 entries, so each user must read them by
	 * position with that length in mind.
	 */
	public static final int[] spriteBoxA = new int[] { 3, 19, 10, 3 };
	public static final int[] spriteBoxB = new int[] { 3, 29, 10, 3 };
	public static final int[] spriteBoxC = new int[] { 0, 22, 3, 7 };
	public static final int[] spriteBoxD = new int[] { 13, 22, 3, 7 };
	public static final int[] spriteBoxE = new int[] { 0, 17, 16, 15 };
	public static final int[] spriteBoxF = new int[] { 16, 32, 4, 80, 80 };
	public static final int[] spriteBoxG = new int[] { 19, 32, 2 };
	public static final int[] spriteBoxH = new int[] { 16, 33, 2, 0, 17, 16, 16 };
	public static final int[] spriteBoxI = new int[] { -5, -23 };
	public static final int[] spriteBoxJ = new int[] { 16, 16, 0, 6, 16, 10 };
	
	public static final int[] spriteBoxK = new int[] { -6, -24 };
	public static final int[] spriteBoxL = new int[] { 18, 17, 0, 8, 17, 9 };
    
	public static final int[] spriteBoxM = new int[] { -4,-24 };
	public static final int[] spriteBoxN = new int[] { 7, 7, 3, 10, 3 };
	public static final int[] spriteBoxO = new int[] { 18, 39, 4 };
	public static final int[] spriteBoxP = new int[] { 18, 21, 3 };
	
    
    /**
     * Index 0 is the empty-chest text and index 1 the "found in chest" lead-in. Indexes 2 and 3
     * name the wooden and golden chest.
     */
    public static final String[] treasureMessages = new String[] {
        "宝箱中什么都没有了。", "在宝箱中找到了", "木宝箱", "黄金宝箱"
    };
    /**
     * The order is craft, buy, sell, leave, so an index into this array selects a trade action.
     */
    public static final String[] tradeActions = new String[] {
        "合成", "购买", "出售", "离开"
    };
    /**
     * Index 6 and index 10 read as the start and end of a cost question. The table holds no amount
     * between them.
     */
    public static final String[] chatPhrases = new String[] { 
    	"星云游戏", "全体回复", "保存进度", "好的", "不了",
        "平均等级小于10级，免费回复。","全体回复需要", "(∩_∩)回复成功！", "╮(╯_╰)╭老大，您的钱貌似不够耶！",
    	"(∩_∩)保存成功！", "银两，是否回复？"
   	};
    
    /**
     * Each row pairs a .sprite file with the .png of the same number, running from 100 to 107.
     */
    public static final String[][] npcSpritePaths = new String[][] {
	    { "/npc/100.sprite", "/npc/100.png" }, 
	    { "/npc/101.sprite", "/npc/101.png" }, 
	    { "/npc/102.sprite", "/npc/102.png" }, 
	    { "/npc/103.sprite", "/npc/103.png" }, 
	    { "/npc/104.sprite", "/npc/104.png" }, 
	    { "/npc/105.sprite", "/npc/105.png" }, 
	    { "/npc/106.sprite", "/npc/106.png" },
	    { "/npc/107.sprite", "/npc/107.png" }
	};
	

	/** 将领名字 */
	public static final String[] generalNames = new String[] {
	    	"徐翎", "曹操", "夏侯晶", "刘备", "关羽", "张飞"
	};
	
    public static final int[] colorPalette = new int[] { 6710869, 0, 16777215 };

    /**
     * These counters have no initializer and start at 0. Nothing in this class resets them.
     */
    public static int playerScore;
    public static int enemyCount;
    public static int itemCount;
    public static int comboCount;
    public static int waveIndex;
    public static int bonusPoints;
    public static int damageTotal;
    public static int healTotal;
    public static int rewardGold;
    public static int costGold;
    public static int totalTurns;
}
