/*
 * Keeps one list of content-ID strings for each entry in `GameConfig.npcSpritePaths`, indexed by
 * program number. `reset` must run before `addRecord`.
 */
package unnamed;

import java.util.Vector;

public final class ItemRecords {

    public static Vector[] entryLists;

    public static String primaryLabel = "\u6f5c\u529b";

    public static String secondaryLabel = "\u4e66\u7c4d";

    public static void reset() {
        if (entryLists != null) {
            for (int i = 0; i < entryLists.length; i++) {
                entryLists[i] = null;
            }
            entryLists = null;
        }
        // The number of lists follows the length of `GameConfig.npcSpritePaths`, so valid program
        // indices run from 0 to that length minus one.
        entryLists = new Vector[GameConfig.npcSpritePaths.length];
        for (int i = 0; i < GameConfig.npcSpritePaths.length; i++) {
            entryLists[i] = new Vector();
        }
    }

    public static void addRecord(int program, int contentID) {
        // IDs are stored as strings and appended in call order. Duplicates are kept.
        entryLists[program].addElement(new StringBuffer(String.valueOf(contentID)).toString());
    }
}
