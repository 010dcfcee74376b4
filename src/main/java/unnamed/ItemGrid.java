/*
 * Draws sprites that share one image sheet, each with its own animation state, interleaved with
 * other objects by depth. load must run first: it reads the sheet and copies each entry's x and y
 * into cells. collectIds adds the bottom edge of every cell to a shared list, and render draws
 * only the cells whose edge equals set[max]. The caller can therefore walk the sorted keys and
 * call render once per key, and cells with the same edge are drawn together.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ItemGrid {

    private Image sheet;
    private int[] timers;
    private int[][] cells;
    private int[] frames;
    private BaseScene owner;

    public ItemGrid(BaseScene creator) {
        owner = creator;
    }

    public final void load(int[][] array, String path) {
        sheet = GfxUtil.loadImage(path);
        timers = new int[array.length];
        cells = new int[array.length][2];
        frames = new int[array.length];

        for (int i = 0; i < array.length; i++) {
            cells[i][0] = array[i][0];
            cells[i][1] = array[i][1];
        }
    }

    // Adds the bottom edge of each cell so it can be drawn in depth order.
    public final void collectIds(Vector list) {
        for (int i = 0; i < cells.length; i++) {
            // The edge is cell y plus box height plus the map's vertical offset, the same sum that
            // render compares.
            list.addElement(new StringBuffer(String.valueOf(cells[i][1] + GameConfig.spriteBoxG[1] + owner.tileMap.offsetY)).toString());
        }
    }

    public final void render(Graphics g, int[] set, int max) {
        for (int i = 0; i < cells.length; i++)
            if (set[max] == cells[i][1] + GameConfig.spriteBoxG[1] + owner.tileMap.offsetY)
                owner.drawAnimatedSprite(sheet, i, cells[i][0], cells[i][1], GameConfig.spriteBoxG[0], GameConfig.spriteBoxG[1], g, GameConfig.spriteBoxG[2], frames, timers);
    }

    public final void dispose() {

        if (sheet != null) sheet = null;
        if (timers != null) timers = null;
        if (frames != null) frames = null;
        if (cells != null) {

            for (int i = 0; i < cells.length; i++)
                cells[i] = null;
            cells = null;
        }
        if (owner != null) owner = null;
    }
}
