/*
 * Four static tables, each indexed [character][point] with ten points per character, mark which
 * points are open. reset() allocates them all false and must run before they are read or saved.
 */
package unnamed;

// 任、督、带、冲四条经脉各 10 个穴位是否已打通，[人物][穴位]
public final class MeridianFlags {

    public static boolean[][] tab0Flags;
    public static boolean[][] tab1Flags;
    public static boolean[][] tab2Flags;
    public static boolean[][] tab3Flags;

    // 新游戏时清空
    public static void reset() {
        tab0Flags = new boolean[GameConfig.npcSpritePaths.length][10];
        tab1Flags = new boolean[GameConfig.npcSpritePaths.length][10];
        tab2Flags = new boolean[GameConfig.npcSpritePaths.length][10];
        tab3Flags = new boolean[GameConfig.npcSpritePaths.length][10];
    }
}
