/*
 * Keeps three item inventories and a table of numbers parsed from each item's text, and applies
 * item effects to `Wallet` stats. `reset` must run first: it rebuilds the inventories and fills
 * `pointLevels` from `ItemTable.items` through `parseData`. `addItem` files an item into one of
 * the three inventories by column 0 of its row. `applyEffect` reads column 3 and the parsed
 * numbers to change stats, then takes one unit out of `primaryItems`. Each inventory is a pair of
 * parallel vectors: slot 0 holds item id strings and slot 1 holds matching quantity strings.
 */
package unnamed;

import java.util.Vector;

public final class AcupointState {

    /**
     * Inventory for items whose column 0 is 1; slot 0 holds ids and slot 1 holds quantities at the
     * same position.
     */
    public static Vector[] primaryItems;

    public static Vector[] secondaryItems;

    public static Vector[] tertiaryItems;

    /**
     * One row per `ItemTable.items` entry, with up to eight numbers in the order they occur in
     * column 2; unused slots stay 0.
     */
    public static int[][] pointLevels;

    public static void reset() {
        if (primaryItems != null) {
            primaryItems[0] = null;
            primaryItems[1] = null;
            primaryItems = null;
        }

        if (secondaryItems != null) {
            secondaryItems[0] = null;
            secondaryItems[1] = null;
            secondaryItems = null;
        }

        if (tertiaryItems != null) {
            tertiaryItems[0] = null;
            tertiaryItems[1] = null;
            tertiaryItems = null;
        }

        if (pointLevels != null) {
            for (int i = 0; i < pointLevels.length; i++) {
                pointLevels[i] = null;
            }
            pointLevels = null;
        }

        // The new arrays are built only after the old ones are cleared, so repeated calls always
        // leave fresh empty inventories.
        primaryItems = new Vector[2];
        secondaryItems = new Vector[2];
        tertiaryItems = new Vector[2];
        primaryItems[0] = new Vector();
        primaryItems[1] = new Vector();
        secondaryItems[0] = new Vector();
        secondaryItems[1] = new Vector();
        tertiaryItems[0] = new Vector();
        tertiaryItems[1] = new Vector();

        // `pointLevels` must be allocated before `parseData` runs, because `parseData` writes into
        // the row for each index.
        pointLevels = new int[ItemTable.items.length][8];
        for (int i = 0; i < ItemTable.items.length; i++) {
            parseData(i, ItemTable.items);
        }
    }

    // Returns the last non-zero value parsed for the entry.
    public static int getLevel(int index) {
        int level = 0;

        // A nonzero last slot means all eight slots are used, so that value is returned directly.
        if (pointLevels[index][pointLevels[index].length - 1] == 0) {
            for (int k = 0; k < pointLevels[index].length; k++) {
                if (pointLevels[index][k] == 0) {
                    // Takes the slot before the first zero, so [12, 3, 0, ...] gives 3. Setting k
                    // to the length ends the loop.
                    level = pointLevels[index][k - 1];
                    k = pointLevels[index].length;
                }
            }
        } else {
            level = pointLevels[index][pointLevels[index].length - 1];
        }

        return level;
    }

    // Extracts the numbers found in column 2 of the entry into pointLevels.
    private static void parseData(int index, String[][] source) {
        Vector numbersSegment = new Vector();
        char[] numbers = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
        StringBuffer numberBuffer = new StringBuffer();

        numbersSegment.addElement(new StringBuffer("0").toString());
        // Tracks runs of digits: a run ends where the next character is not a digit or the text
        // ends. For "ab12c3", the run "12" ends at i=3 and "3" ends at i=5.
        for (int i = 0; i < source[index][2].length(); i++) {
            boolean isNext = false;
            boolean isCurrent = false;

            for (int k = 0; k < numbers.length; k++) {
                if (source[index][2].charAt(i) == numbers[k]) {
                    isCurrent = true;
                    numberBuffer.append(source[index][2].charAt(i));
                }

                if (i != source[index][2].length() - 1) {
                    if (source[index][2].charAt(i + 1) == numbers[k]) {
                        isNext = true;
                    }
                }

            }

            if (isNext == false) {
                if (isCurrent != false) {
                    numbersSegment.addElement(new StringBuffer(String.valueOf(i + 1)).toString());
                    for (int k = 0; k < pointLevels[index].length; k++) {
                        if (pointLevels[index][k] == 0) {
                            // The finished run goes into the first zero slot, so the example fills
                            // [12, 3, 0, ...]. Setting k to length-1 makes the loop stop after
                            // this write.
                            pointLevels[index][k] = Integer.parseInt(numberBuffer.toString());
                            k = pointLevels[index].length - 1;
                        }
                    }
                    // The buffer is cleared so the next run starts empty.
                    numberBuffer.delete(0, numberBuffer.length());
                }
            }

        }
        // The boundary list starts at 0, adds the position just past each number run, and ends
        // with the text length. For "ab12c3" this gives 0, 4, 6, 6.
        numbersSegment.addElement(new StringBuffer(String.valueOf(source[index][2].length())).toString());

        int[] numbersPosition = new int[numbersSegment.size()];
        for (int i = 0; i < numbersPosition.length; i++) {
            numbersPosition[i] = Integer.parseInt(numbersSegment.elementAt(i).toString());
        }
        numbersSegment = new Vector();

        // Cuts the text between each pair of neighbouring boundaries, giving "ab12" and "c3" in
        // the example, then an empty string for the last boundary.
        for (int i = 0; i < numbersPosition.length; i++) {
            StringBuffer descriptionBuffer = new StringBuffer();
            if (i != numbersPosition.length - 1) {
                for (int k = numbersPosition[i]; k < numbersPosition[i + 1]; k++) {
                    descriptionBuffer.append(source[index][2].charAt(k));
                }
            }
            numbersSegment.addElement(descriptionBuffer.toString());
        }
    }

    /**
     * Column 0 of the item row picks the inventory: 1, 2 or 3. Any other value stores nothing.
     */
    public static void addItem(String idString) {
        if (Integer.parseInt(ItemTable.items[Integer.parseInt(idString)][0]) == 1) {
            addEntry(primaryItems, idString);
        } else if (Integer.parseInt(ItemTable.items[Integer.parseInt(idString)][0]) == 2) {
            addEntry(secondaryItems, idString);
        } else if (Integer.parseInt(ItemTable.items[Integer.parseInt(idString)][0]) == 3) {
            addEntry(tertiaryItems, idString);
        }
    }

    private static void addEntry(Vector[] container, String idString) {
        boolean isExist = false;
        int objectIndex = 0;

        for (int i = 0; i < container[0].size(); i++) {
            if (container[0].elementAt(i).toString().equals(idString)) {
                isExist = true;
                objectIndex = i;
                // Setting i to size-1 ends the search after this iteration, keeping the first
                // match.
                i = container[0].size() - 1;
            }
        }

        if (isExist) {
            // Quantities are stored as strings, so they are parsed, incremented and written back
            // as text.
            int quantity = Integer.parseInt(container[1].elementAt(objectIndex).toString()) + 1;
            container[1].setElementAt(new StringBuffer(String.valueOf(quantity)).toString(), objectIndex);
        } else {
            container[0].addElement(idString);
            container[1].addElement(new StringBuffer("1").toString());
        }
    }

    /**
     * Removes one unit, or the whole entry when `removeAll` is set or only one unit is left. An id
     * that is not found leaves the container unchanged.
     */
    public static void removeEntry(Vector[] container, String idString, boolean removeAll) {
        for (int i = 0; i < container[0].size(); i++) {
            if (container[0].elementAt(i).toString().equals(idString)) {
                if ((Integer.parseInt(container[1].elementAt(i).toString()) > 1) && (!removeAll)) {
                    int quantity = Integer.parseInt(container[1].elementAt(i).toString()) - 1;
                    container[1].setElementAt(new StringBuffer(String.valueOf(quantity)).toString(), i);
                } else {
                    container[0].removeElementAt(i);
                    container[1].removeElementAt(i);
                }
                // Setting i to the size stops the loop after the first matching id.
                i = container[0].size();
            }
        }
    }

    public static void applyEffect(int targetIndex, int itemIndex) {
        // Column 3 picks the effect. Codes 3 and 6 use the first two parsed numbers. Codes outside
        // 0 to 6 change no stats but still consume the item.
        switch (Integer.parseInt(ItemTable.items[itemIndex][3])) {
            case 0:
                Wallet.potential[targetIndex] += pointLevels[itemIndex][0];
                break;
            case 1:
                Wallet.addFirstStat(targetIndex, pointLevels[itemIndex][0]);
                break;
            case 2:
                Wallet.addSecondStat(targetIndex, pointLevels[itemIndex][0]);
                break;
            case 3:
                Wallet.addFirstStat(targetIndex, pointLevels[itemIndex][0]);
                Wallet.addSecondStat(targetIndex, pointLevels[itemIndex][1]);
                break;
            case 4:
                Wallet.addFirstStatPercent(targetIndex, pointLevels[itemIndex][0]);
                break;
            case 5:
                Wallet.addSecondStatPercent(targetIndex, pointLevels[itemIndex][0]);
                break;
            case 6:
                Wallet.addFirstStatPercent(targetIndex, pointLevels[itemIndex][0]);
                Wallet.addSecondStatPercent(targetIndex, pointLevels[itemIndex][1]);
                break;
        }

        // One unit of the item is always taken from `primaryItems`. Nothing happens if that id is
        // not there.
        removeEntry(primaryItems, new StringBuffer(String.valueOf(itemIndex)).toString(), false);
    }

    /**
     * Maps column 3 to the stat it touches: 1 for the first stat, 2 for the second, 3 for both.
     * Code 0 and unknown codes give 0.
     */
    public static int getEffectKind(int itemIndex) {
        int kind = 0;

        switch (Integer.parseInt(ItemTable.items[itemIndex][3])) {
            case 1:
            case 4:
                kind = 1;
                break;
            case 2:
            case 5:
                kind = 2;
                break;
            case 3:
            case 6:
                kind = 3;
                break;
        }

        return kind;
    }

    public static int getEffectValue(int playerIndex, int itemIndex) {
        int value = 0;

        switch (Integer.parseInt(ItemTable.items[itemIndex][3])) {
            case 1:
            case 2:
            case 3:
                value = pointLevels[itemIndex][0];
                break;
            case 4:
            case 5:
            case 6:
                // Integer percentage of the player's base. For example, a base of 250 and a parsed
                // value of 10 give 25. Code 0 and unknown codes give 0.
                value = Wallet.getPercentBase(playerIndex) * pointLevels[itemIndex][0] / 100;
                break;
        }

        return value;
    }

    public static boolean hasDuration(int itemIndex) {
        boolean result = false;

        // Only rows with exactly five columns count as having a duration.
        if (ItemTable.items[itemIndex].length == 5) {
            result = true;
        }

        return result;
    }
}
