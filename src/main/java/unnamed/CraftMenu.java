/*
 * Sets up a crafting panel from a type code. Types -2 and -1 each pass a title string and an array
 * of recipe ids to the inherited setRecipes. Any other type leaves the panel without recipes.
 */
package unnamed;

public final class CraftMenu extends CraftPanel {
    public CraftMenu(GameScreen screen, int type) {
        super(screen);
        switch (type) {
            case -2:
                // Passes 25 ids, 30 through 54, which continue directly after the 0 to 29 range
                // used by type -1.
                setRecipes("<\u88c5\u5907\u5408\u6210>", new int[]{30, 31, 32, 33, 34, 35, 36,
                        37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54});
                break;
            case -1:
                // Ends with ids[i] == i for all 30 slots, because slot 0 keeps Java's default
                // value 0. Returning here instead of breaking has the same effect, since nothing
                // follows the switch.
                int[] ids = new int[30];
                ids[1] = 1;
                ids[2] = 2;
                ids[3] = 3;
                ids[4] = 4;
                ids[5] = 5;
                ids[6] = 6;
                ids[7] = 7;
                ids[8] = 8;
                ids[9] = 9;
                ids[10] = 10;
                ids[11] = 11;
                ids[12] = 12;
                ids[13] = 13;
                ids[14] = 14;
                ids[15] = 15;
                ids[16] = 16;
                ids[17] = 17;
                ids[18] = 18;
                ids[19] = 19;
                ids[20] = 20;
                ids[21] = 21;
                ids[22] = 22;
                ids[23] = 23;
                ids[24] = 24;
                ids[25] = 25;
                ids[26] = 26;
                ids[27] = 27;
                ids[28] = 28;
                ids[29] = 29;
                setRecipes("<\u6b66\u5668\u5408\u6210>", ids);
                return;
            default:
                return;
        }
    }
}
