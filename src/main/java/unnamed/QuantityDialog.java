/*
 * Shows a centred box for picking how many of one item to take at a unit price, along with the
 * running total. render records maxItems and perUnit on every call, and handleKey and
 * handlePointer step count between 1 and that maximum with wrap-around. render must therefore run
 * before input to set the limit. total() returns count times the last unit price; for example, 3
 * at 50 gives 150.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class QuantityDialog {

    public int count;
    public int unitPrice;
    public int maxCount;

    public QuantityDialog() {
        // count starts at 1, and reset() restores that value.
        count = 1;
    }

    public final void reset() {
        count = 1;
    }

    public final int total() {
        return count * unitPrice;
    }

    public final void render(Graphics g, String name, int perUnit, int maxItems) {

        maxCount = maxItems;
        unitPrice = perUnit;

        int w = 0;

        // Width of the name line; the bracket widths are added once per character.
        for (int i = 0; i < name.length(); i++)
            w = w + GameConfig.font.charWidth(name.charAt(i)) + GameConfig.font.charWidth('<') + GameConfig.font.charWidth('>');
        // The total line is measured with a fixed six-digit figure, so the box does not resize as
        // count changes.
        String s = new StringBuffer("总价：").append(999999).toString();

        int w2 = 0;

        for (int i = 0; i < s.length(); i++)
            w2 += GameConfig.font.charWidth(s.charAt(i));
        int t_w = w2;

        t_w = w > w2 ? w : w2;

        // Adds 12 px of padding on each side.
        t_w += 24;
        // Four rows of font height plus 3, plus 6 px; a 12 px font gives 66 px.
        int t_h = (GameConfig.font.getHeight() + 3) * 4 + 6;

        Frames.drawFrame(g, (GameConfig.screenWidth >> 1) - (t_w >> 1), (GameConfig.screenHeight >> 1) - (t_h >> 1), t_w, t_h, true);

        // Anchor 17 is HCENTER|TOP; text starts 3 px below the box top and each line sits half a
        // row into its slot.
        GfxUtil.drawOutlinedString(g, new StringBuffer("<").append(name).append(">").toString(), GameConfig.screenWidth >> 1, (GameConfig.screenHeight >> 1) - (t_h >> 1) + 3 + (GameConfig.font.getHeight() + 3 >> 1), 17, 0xFFFFFF, 0);
        GfxUtil.drawOutlinedString(g, new StringBuffer("x ").append(count).toString(), GameConfig.screenWidth >> 1, (GameConfig.screenHeight >> 1) - (t_h >> 1) + 3 + (GameConfig.font.getHeight() + 3) + (GameConfig.font.getHeight() + 3 >> 1), 17, 0xFFFFFF, 0);
        GfxUtil.drawOutlinedString(g, new StringBuffer("总价：").append(count * perUnit).toString(), GameConfig.screenWidth >> 1, (GameConfig.screenHeight >> 1) - (t_h >> 1) + 3 + (GameConfig.font.getHeight() + 3) * 2 + (GameConfig.font.getHeight() + 3 >> 1), 17, 0xFFFFFF, 0);
        // The arrows frame the count row, inset 15 px from each side.
        Frames.drawArrows(g, (GameConfig.screenWidth >> 1) - (t_w >> 1) + 15, (GameConfig.screenHeight >> 1) - (t_h >> 1) + 3 + (GameConfig.font.getHeight() + 3) + 3 + (GameConfig.font.getHeight() + 3 >> 1), t_w - 30, true);
    }

    public final void handleKey(int key) {
        switch (key) {
            case -3:
            case 102:
                // With maxCount 5, stepping left from 1 gives 5 and stepping right from 5 gives 1.
                if (--count < 1) count = maxCount;
                break;
            case -4:
            case 104:
                if (++count > maxCount) count = 1;
                break;
        }
    }

    public final void handlePointer(int x, int y) {
        // Button 3 raises the count and button 2 lowers it, with the same wrap-around as the keys.
        if (GfxUtil.hitButton(x, y, 3, true)) {
            if (++count > maxCount) count = 1;
        } else if (GfxUtil.hitButton(x, y, 2, true)) {
            if (--count < 1) count = maxCount;
        }
    }
}
