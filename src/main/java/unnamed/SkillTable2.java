/*
 * Parses skill templates into text pieces and numbers, keeps each party member's learned skills
 * with their levels and progress, and builds level-scaled values and description strings from
 * both. load must run first: it clears and rebuilds every static table, including the per-member
 * lists. addEffect adds a skill to a member and applies any passive Wallet bonus or flag.
 * addProgress and bumpLevel raise levels. The compute and build methods then combine the template
 * numbers with the member's current level.
 */
package unnamed;

import java.util.Vector;

public final class SkillTable2
{
    /**
     * Per skill row: [0] is the type number as text and [1] the name. From [2] on come the
     * template's text pieces with digits removed, followed by type-specific columns copied from
     * the source row (per-level increments, labels, extra values).
     */
    public static String[][] textRows;
    /**
     * Per skill row: up to six numbers taken from the template text, in order of appearance.
     * Unused slots stay 0.
     */
    private static int[][] numericRows;
    /**
     * Per member: [0] holds skill ids, [1] levels, and [2] progress or "--" at the level cap, all
     * as strings. The three vectors are kept in step, so one slot index addresses the same skill
     * in each.
     */
    public static Vector[][] stateLists;
    
    
    /**
     * Nulls every row and table so load can rebuild from scratch. Learned skills in stateLists are
     * discarded along with the templates.
     */
    private static void clearTables() {
        int i;
        if (textRows != null) {
            for (i = 0; i < textRows.length; ++i) {
                for (int j = 0; j < textRows[i].length; ++j) {
                    textRows[i][j] = null;
                }
                textRows[i] = null;
            }
            textRows = null;
        }
        if (numericRows != null) {
            for (i = 0; i < numericRows.length; ++i) {
                numericRows[i] = null;
            }
            numericRows = null;
        }
        if (stateLists != null) {
            for (i = 0; i < stateLists.length; ++i) {
                for (int j = 0; j < stateLists[i].length; ++j) {
                    stateLists[i][j] = null;
                }
                stateLists[i] = null;
            }
            stateLists = null;
        }
    }
    
    /**
     * Each source row needs [0] type, [1] name, [2] template text and, depending on type, further
     * columns from [3] on. One set of member lists is created per row of
     * GameConfig.npcSpritePaths.
     */
    public static void load(final String[][] rows) {
        clearTables();
        stateLists = new Vector[GameConfig.npcSpritePaths.length][3];
        for (int i = 0; i < GameConfig.npcSpritePaths.length; ++i) {
            stateLists[i][0] = new Vector();
            stateLists[i][1] = new Vector();
            stateLists[i][2] = new Vector();
        }
        numericRows = new int[rows.length][6];
        textRows = new String[rows.length][14];
        for (int i = 0; i < rows.length; ++i) {
            parseRow(i, rows);
        }
    }
    
    /**
     * Raises the slot's level by one, capped at 10. Below the cap, progress restarts at "0". At 10
     * it becomes "--", so level 9 goes to 10 with "--". Calling it at 10 rewrites the same values.
     */
    public static void bumpLevel(final int member, final int slot) {
        int level = Integer.parseInt(stateLists[member][1].elementAt(slot).toString());
        level += 1;
        if (level > 10) {
            level = 10;
        }
        if (level < 10) {
            stateLists[member][1].setElementAt(new StringBuffer().append(level).toString(), slot);
            stateLists[member][2].setElementAt("0", slot);
        }
        else if (level == 10) {
            stateLists[member][1].setElementAt(new StringBuffer().append(level).toString(), slot);
            stateLists[member][2].setElementAt("--", slot);
        }
    }
    
    /**
     * Adds 11 progress per call, and reaching 100 raises the level instead of storing the sum.
     * From 0 the stored values run 11, 22 up to 99, so the tenth call levels up.
     */
    public static void addProgress(final int member, final int slot) {
        // Level 10 returns early, which also keeps the "--" stored at the cap from ever being
        // parsed as a number.
        if (Integer.parseInt(getLevel(member, slot)) >= 10) {
            return;
        }
        int progress = Integer.parseInt(stateLists[member][2].elementAt(slot).toString());
        if ((progress += 11) >= 100) {
            bumpLevel(member, slot);
            return;
        }
        stateLists[member][2].setElementAt(new StringBuffer().append(progress).toString(), slot);
    }
    
    // Splits the template text at the end of each digit run: the numbers go to numericRows,
    // the text pieces (digits removed) to textRows.
    private static void parseRow(final int row, final String[][] rows) {
        final char[] digits = "0123456789".toCharArray();
        final StringBuffer number = new StringBuffer();
        final Vector bounds;
        (bounds = new Vector()).addElement("0");
        for (int i = 0; i < rows[row][2].length(); ++i) {
            boolean isDigit = false;
            boolean nextIsDigit = false;
            for (int j = 0; j < digits.length; ++j) {
                if (rows[row][2].charAt(i) == digits[j]) {
                    isDigit = true;
                    number.append(rows[row][2].charAt(i));
                }
                // Looks ahead one character so a run's last digit is recognised. At the final
                // character there is no next one, which ends any run there.
                if (i != rows[row][2].length() - 1 && rows[row][2].charAt(i + 1) == digits[j]) {
                    nextIsDigit = true;
                }
            }
            if (!nextIsDigit && isDigit) {
                bounds.addElement(new StringBuffer().append(i + 1).toString());
                // Stores the number in the first slot still at 0, and setting k to the last index
                // ends the search. Because an empty slot is judged by 0, a parsed 0 leaves its
                // slot open for the next number, and a seventh number finds no slot and is not
                // stored.
                for (int k = 0; k < numericRows[row].length; ++k) {
                    if (numericRows[row][k] == 0) {
                        numericRows[row][k] = Integer.parseInt(number.toString());
                        k = numericRows[row].length - 1;
                    }
                }
                number.delete(0, number.length());
            }
        }
        bounds.addElement(new StringBuffer().append(rows[row][2].length()).toString());
        final int[] offsets = new int[bounds.size()];
        for (int i = 0; i < offsets.length; ++i) {
            offsets[i] = Integer.parseInt(bounds.elementAt(i).toString());
        }
        final Vector pieces = new Vector();
        // Piece i spans offsets[i] up to offsets[i+1], and the last offset yields an empty piece
        // that the copy below skips. For example, "Deal 30 dmg for 2 turns" gives numbers 30 and
        // 2, bounds 0, 7, 17, 23, and pieces "Deal 30", " dmg for 2", " turns".
        for (int i = 0; i < offsets.length; ++i) {
            final StringBuffer piece = new StringBuffer();
            if (i != offsets.length - 1) {
                for (int j = offsets[i]; j < offsets[i + 1]; ++j) {
                    piece.append(rows[row][2].charAt(j));
                }
            }
            pieces.addElement(piece.toString());
        }
        textRows[row][0] = rows[row][0];
        textRows[row][1] = rows[row][1];
        // Stripping digits leaves only the text between numbers, so in the example "Deal ", " dmg
        // for " and " turns" land in columns 2 to 4.
        for (int i = 0; i < pieces.size() - 1; ++i) {
            textRows[row][2 + i] = stripDigits(pieces.elementAt(i).toString());
        }
        // Copies the type's extra source columns into the slots just after its text pieces. Type 1
        // has five numbers and six pieces in columns 2 to 7, so its extras start at 8. Types 2 and
        // 4 start at 6, type 3 at 7, and type 5 at 5. Other types copy nothing.
        switch (Integer.parseInt(textRows[row][0])) {
            case 1: {
                textRows[row][8] = rows[row][3];
                textRows[row][9] = rows[row][4];
                textRows[row][10] = rows[row][5];
                textRows[row][11] = rows[row][6];
                textRows[row][12] = rows[row][7];
                textRows[row][13] = rows[row][8];
                return;
            }
            case 2: {
                textRows[row][6] = rows[row][3];
                textRows[row][7] = rows[row][4];
                textRows[row][8] = rows[row][5];
                return;
            }
            case 3: {
                textRows[row][7] = rows[row][3];
                textRows[row][8] = rows[row][4];
                textRows[row][9] = rows[row][5];
                textRows[row][10] = rows[row][6];
                textRows[row][11] = rows[row][7];
                return;
            }
            case 4: {
                textRows[row][6] = rows[row][3];
                textRows[row][7] = rows[row][4];
                textRows[row][8] = rows[row][5];
                return;
            }
            case 5: {
                textRows[row][5] = rows[row][3];
                return;
            }
            case 6: {
                // Type 6 keeps a one-letter code here, which addEffect uses to choose the Wallet
                // bonus array to raise.
                textRows[row][4] = rows[row][3];
                break;
            }
            default: {
                break;
            }
        }
    }
    
    /**
     * Returns the last extra column of types 1, 2, 3 and 4. Other types give null.
     */
    public static String getLabel(final int skill) {
        switch (getType(skill)) {
            case 1: {
                return textRows[skill][13];
            }
            case 2:
            case 4: {
                return textRows[skill][8];
            }
            case 3: {
                return textRows[skill][11];
            }
            default: {
                return null;
            }
        }
    }
    
    /**
     * Parses an extra column for types 1 and 3, so that column must hold digits or parseInt
     * throws. Other types give 0.
     */
    public static int getPrimaryValue(final int skill) {
        switch (getType(skill)) {
            case 1: {
                return Integer.parseInt(textRows[skill][12]);
            }
            case 3: {
                return Integer.parseInt(textRows[skill][10]);
            }
            default: {
                return 0;
            }
        }
    }
    
    /**
     * Works like getPrimaryValue, reading the column one before it.
     */
    public static int getSecondaryValue(final int skill) {
        switch (getType(skill)) {
            case 1: {
                return Integer.parseInt(textRows[skill][11]);
            }
            case 3: {
                return Integer.parseInt(textRows[skill][9]);
            }
            default: {
                return 0;
            }
        }
    }
    
    /**
     * Removes every ASCII digit and keeps all other characters in order. It is applied to pieces
     * that each end in their number.
     */
    private static String stripDigits(final String text) {
        final char[] digits = "0123456789".toCharArray();
        final StringBuffer sb = new StringBuffer();
        for (int i = 0; i < text.length(); ++i) {
            boolean keep = true;
            for (int j = 0; j < digits.length; ++j) {
                if (text.charAt(i) == digits[j]) {
                    keep = false;
                }
            }
            if (keep) {
                sb.append(text.charAt(i));
            }
        }
        return sb.toString();
    }
    
    /**
     * Appends the skill at level "1" with progress "0" to all three of the member's lists, so the
     * new slot index equals the old list size. Adding the same skill twice makes a second slot
     * and, for type 6, adds its bonus again.
     */
    public static void addEffect(final int member, final int skill) {
        stateLists[member][0].addElement(new StringBuffer().append(skill).toString());
        stateLists[member][1].addElement("1");
        stateLists[member][2].addElement("0");
        // Type 6 adds template number 0 to one Wallet bonus array at the member's index, chosen by
        // the letter in column 4; an unlisted letter adds nothing. Types 7 to 10 each set one
        // Wallet flag.
        if (Integer.parseInt(textRows[skill][0]) == 6) {
            if (textRows[skill][4].equals("a")) {
                final int[] bonus = Wallet.attackBonus;
                final int index = member;
                bonus[index] += numericRows[skill][0];
            }
            else if (textRows[skill][4].equals("s")) {
                final int[] bonus = Wallet.defenseBonus;
                final int index = member;
                bonus[index] += numericRows[skill][0];
            }
            else if (textRows[skill][4].equals("z")) {
                final int[] bonus = Wallet.hitBonus;
                final int index = member;
                bonus[index] += numericRows[skill][0];
            }
            else if (textRows[skill][4].equals("d")) {
                final int[] bonus = Wallet.dodgeBonus;
                final int index = member;
                bonus[index] += numericRows[skill][0];
            }
            else if (textRows[skill][4].equals("b")) {
                final int[] bonus = Wallet.critBonus;
                final int index = member;
                bonus[index] += numericRows[skill][0];
            }
            else if (textRows[skill][4].equals("f")) {
                final int[] bonus = Wallet.counterBonus;
                final int index = member;
                bonus[index] += numericRows[skill][0];
            }
            else if (textRows[skill][4].equals("l")) {
                final int[] bonus = Wallet.comboBonus;
                final int index = member;
                bonus[index] += numericRows[skill][0];
            }
            else if (textRows[skill][4].equals("h")) {
                final int[] bonus = Wallet.hpBonus;
                final int index = member;
                bonus[index] += numericRows[skill][0];
            }
            else if (textRows[skill][4].equals("m")) {
                final int[] bonus = Wallet.mpBonus;
                final int index = member;
                bonus[index] += numericRows[skill][0];
            }
        }
        else if (Integer.parseInt(textRows[skill][0]) == 7) {
            Wallet.hasSpecialMove[member] = true;
        }
        else if (Integer.parseInt(textRows[skill][0]) == 8) {
            Wallet.hasCounter[member] = true;
        }
        else if (Integer.parseInt(textRows[skill][0]) == 9) {
            Wallet.hasAssist[member] = true;
        }
        else if (Integer.parseInt(textRows[skill][0]) == 10) {
            Wallet.hasFollowUp[member] = true;
        }
    }
    
    /**
     * The type is stored as text, so each call parses column 0 again.
     */
    public static int getType(final int skill) {
        return Integer.parseInt(textRows[skill][0]);
    }
    
    public static int getBaseValue(final int skill) {
        return numericRows[skill][0];
    }
    
    /**
     * Computes a level-scaled value: the template number plus a per-level increment from a text
     * column times (level - 1). For example, number 50, increment "5" and level 3 give 50 + 5 × 2
     * = 60, and at level 1 the result equals the template number. Type 6 is unscaled, and other
     * types give 0.
     */
    public static int computeStat(final int skill, final int member, final int slot) {
        int value = 0;
        switch (getType(skill)) {
            case 1: {
                value = numericRows[skill][1] + Integer.parseInt(textRows[skill][8]) * (Integer.parseInt(stateLists[member][1].elementAt(slot).toString()) - 1);
                break;
            }
            case 2: {
                value = numericRows[skill][1] + Integer.parseInt(textRows[skill][6]) * (Integer.parseInt(stateLists[member][1].elementAt(slot).toString()) - 1);
                break;
            }
            case 6: {
                value = numericRows[skill][0];
                break;
            }
            case 4: {
                value = numericRows[skill][1] + Integer.parseInt(textRows[skill][6]) * (Integer.parseInt(stateLists[member][1].elementAt(slot).toString()) - 1);
                break;
            }
        }
        return value;
    }
    
    /**
     * Applies the same scaling to the following number. Type 1 uses number 2 with increment column
     * 9, and type 3 uses number 1 with column 7.
     */
    public static int computeSubStat(final int skill, final int member, final int slot) {
        int value = 0;
        switch (getType(skill)) {
            case 1: {
                value = numericRows[skill][2] + Integer.parseInt(textRows[skill][9]) * (Integer.parseInt(stateLists[member][1].elementAt(slot).toString()) - 1);
                break;
            }
            case 3: {
                value = numericRows[skill][1] + Integer.parseInt(textRows[skill][7]) * (Integer.parseInt(stateLists[member][1].elementAt(slot).toString()) - 1);
                break;
            }
        }
        return value;
    }
    
    /**
     * Not level-scaled: returns the fourth number for type 1, the third number for type 3, and 0
     * otherwise.
     */
    public static int getSlotValue(final int skill) {
        int value = 0;
        if (getType(skill) == 1) {
            value = numericRows[skill][3];
        }
        else if (getType(skill) == 3) {
            value = numericRows[skill][2];
        }
        return value;
    }
    
    /**
     * Scales the number that sits just before the final text piece. Type 5 returns its second
     * number unscaled.
     */
    public static int computeExtraStat(final int skill, final int member, final int slot) {
        int value = 0;
        switch (getType(skill)) {
            case 1: {
                value = numericRows[skill][4] + Integer.parseInt(textRows[skill][10]) * (Integer.parseInt(stateLists[member][1].elementAt(slot).toString()) - 1);
                break;
            }
            case 2: {
                value = numericRows[skill][2] + Integer.parseInt(textRows[skill][7]) * (Integer.parseInt(stateLists[member][1].elementAt(slot).toString()) - 1);
                break;
            }
            case 5: {
                value = numericRows[skill][1];
                break;
            }
            case 3: {
                value = numericRows[skill][3] + Integer.parseInt(textRows[skill][8]) * (Integer.parseInt(stateLists[member][1].elementAt(slot).toString()) - 1);
                break;
            }
            case 4: {
                value = numericRows[skill][2] + Integer.parseInt(textRows[skill][7]) * (Integer.parseInt(stateLists[member][1].elementAt(slot).toString()) - 1);
                break;
            }
        }
        return value;
    }
    
    /**
     * Resolves the member's slot to its skill id, then returns that skill's name column.
     */
    public static String getName(final int member, final int slot) {
        return textRows[Integer.parseInt(stateLists[member][0].elementAt(slot).toString())][1];
    }
    
    public static String getLevel(final int member, final int slot) {
        return stateLists[member][1].elementAt(slot).toString();
    }
    
    /**
     * Returns the entry in the member's third list: progress from 0 to 99, or "--" at level 10.
     */
    public static String getCooldown(final int member, final int slot) {
        return stateLists[member][2].elementAt(slot).toString();
    }
    
    /**
     * Rebuilds the template sentence by putting the numbers back between the text pieces in their
     * original order. The first number is the unscaled base, and later ones use the member's
     * current level. Types 7 to 10 return column 2 alone, which holds the whole template when it
     * has no digits. Unknown types give null.
     */
    public static String buildDescription(final int skill, final int member, final int slot) {
        String s = null;
        switch (getType(skill)) {
            case 1: {
                s = new StringBuffer().append(textRows[skill][2]).append(getBaseValue(skill)).append(textRows[skill][3]).append(computeStat(skill, member, slot)).append(textRows[skill][4]).append(computeSubStat(skill, member, slot)).append(textRows[skill][5]).append(getSlotValue(skill)).append(textRows[skill][6]).append(computeExtraStat(skill, member, slot)).append(textRows[skill][7]).toString();
                break;
            }
            case 2: {
                s = new StringBuffer().append(textRows[skill][2]).append(getBaseValue(skill)).append(textRows[skill][3]).append(computeStat(skill, member, slot)).append(textRows[skill][4]).append(computeExtraStat(skill, member, slot)).append(textRows[skill][5]).toString();
                break;
            }
            case 3: {
                s = new StringBuffer().append(textRows[skill][2]).append(getBaseValue(skill)).append(textRows[skill][3]).append(computeSubStat(skill, member, slot)).append(textRows[skill][4]).append(getSlotValue(skill)).append(textRows[skill][5]).append(computeExtraStat(skill, member, slot)).append(textRows[skill][6]).toString();
                break;
            }
            case 4: {
                s = new StringBuffer().append(textRows[skill][2]).append(getBaseValue(skill)).append(textRows[skill][3]).append(computeStat(skill, member, slot)).append(textRows[skill][4]).append(computeExtraStat(skill, member, slot)).append(textRows[skill][5]).toString();
                break;
            }
            case 5: {
                s = new StringBuffer().append(textRows[skill][2]).append(getBaseValue(skill)).append(textRows[skill][3]).append(computeExtraStat(skill, member, slot)).append(textRows[skill][4]).toString();
                break;
            }
            case 6: {
                s = new StringBuffer().append(textRows[skill][2]).append(getBaseValue(skill)).append(textRows[skill][3]).toString();
                break;
            }
            case 8:
            case 9:
            case 10:
            case 7: {
                s = textRows[skill][2];
                break;
            }
        }
        return s;
    }
    
    /**
     * Builds the sentence like buildDescription, but from the raw template numbers with no level
     * and no member or slot. For types 1 to 5 it drops the last number and the text around it and
     * ends in a fixed literal instead.
     */
    public static String buildSummary(final int skill) {
        String s = null;
        switch (getType(skill)) {
            case 1: {
                s = new StringBuffer().append(textRows[skill][2]).append(numericRows[skill][0]).append(textRows[skill][3]).append(numericRows[skill][1]).append(textRows[skill][4]).append(numericRows[skill][2]).append(textRows[skill][5]).append(numericRows[skill][3]).append("\u56de\u5408\u3002").toString();
                break;
            }
            case 2: {
                s = new StringBuffer().append(textRows[skill][2]).append(numericRows[skill][0]).append(textRows[skill][3]).append(numericRows[skill][1]).append("%\u7684\u4f24\u5bb3\u3002").toString();
                break;
            }
            case 3: {
                s = new StringBuffer().append(textRows[skill][2]).append(numericRows[skill][0]).append(textRows[skill][3]).append(numericRows[skill][1]).append(textRows[skill][4]).append(numericRows[skill][2]).append("\u56de\u5408\u3002").toString();
                break;
            }
            case 4: {
                s = new StringBuffer().append(textRows[skill][2]).append(numericRows[skill][0]).append(textRows[skill][3]).append(numericRows[skill][1]).append("\u7684").append("\u4f53\u529b").append("\u3002").toString();
                break;
            }
            case 5: {
                s = new StringBuffer().append(textRows[skill][2]).append(numericRows[skill][0]).append("\u4eba\u7684\u8d1f\u9762\u72b6\u6001\u3002").toString();
                break;
            }
            case 6: {
                s = new StringBuffer().append(textRows[skill][2]).append(numericRows[skill][0]).append(textRows[skill][3]).toString();
                break;
            }
            case 8:
            case 9:
            case 10:
            case 7: {
                s = textRows[skill][2];
                break;
            }
        }
        return s;
    }
}
