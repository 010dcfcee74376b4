/*
 * A grid of packed tile cells drawn through a TileLayer. Each short holds the tileset index in its
 * high byte and the tile number plus one in its low byte. A cell that is not positive is left
 * blank. Cells are indexed [column][row], and the inherited width and height are the grid's size
 * in pixels. The paint methods draw the whole grid, one row segment, one column segment, or just
 * the part that is visible on screen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TileMap2 extends HitBox {

    private TileLayer tileset;
    private short[][] cells;
    private int width2;
    private int height2;

    /**
     * A null tileset is rejected before any size is derived from it.
     */
    public TileMap2(int w, int h, TileLayer set) {
        super(0);
        tileset = null;
        if (set == null) {
            throw new NullPointerException();
        }
        tileset = set;
        width2 = w;
        height2 = h;
        width = width2 * tileset.tileWidth;
        height = height2 * tileset.tileHeight;
        cells = new short[w][h];
    }

    public final void clear() {
        cells = null;
    }

    public final void setCell(int col, int row, short data) {
        cells[col][row] = data;
    }

    public final void paintAll(Graphics g, int x2, int y2) {
        int destY = y2;
        for (int row = 0; row < height2; row++) {
            int destX = x2;
            for (int col = 0; col < width2; col++) {
                short cell = cells[col][row];
                if (cell > 0) {
                    // A cell of 0x0203 draws tile 2 of tileset index 2.
                    tileset.drawTile(g, (cell & 0xFF00) >> 8, (cell & 0xFF) - 1, destX, destY);
                }
                destX += tileset.tileWidth;
            }
            destY += tileset.tileHeight;
        }
    }

    /**
     * Draws row colOffset, columns offsetCol to offsetCol + rowCount - 1, at x = (col - offsetCol)
     * * tileWidth and y = destRow * tileHeight; indexes outside the grid are skipped.
     */
    public final void paintRange(Graphics g, int destRow, int rowCount, int offsetCol, int colOffset) {
        for (int col = offsetCol; col < offsetCol + rowCount; col++) {
            if (offsetCol >= 0 && offsetCol < width2 && colOffset >= 0 && colOffset < height2 && col >= 0 && col < width2) {
                short cell = cells[col][colOffset];
                if (cell >= 1) {
                    tileset.drawTile(g, (cell & 0xFF00) >> 8, (cell & 0xFF) - 1, (col - offsetCol) * tileset.tileWidth, destRow * tileset.tileHeight);
                }
            }
        }
    }

    /**
     * Draws column srcCol, rows colOffset to colOffset + colCount - 1, at x = destCol * tileWidth;
     * the mask makes the high byte non-negative, so the unsigned shift gives the same value as >>.
     */
    public final void paintColumns(Graphics g, int destCol, int colCount, int srcCol, int colOffset) {
        for (int row = colOffset; row < colOffset + colCount; row++) {
            if (srcCol >= 0 && srcCol < width2 && colOffset >= 0 && colOffset < height2 && row >= 0 && row < height2) {
                short cell = cells[srcCol][row];
                if (cell >= 1) {
                    tileset.drawTile(g, (cell & 0xFF00) >>> 8, (cell & 0xFF) - 1, destCol * tileset.tileWidth, (row - colOffset) * tileset.tileHeight);
                }
            }
        }
    }

    /**
     * Draws only the tiles that fall on screen for the position offset plus the inherited x and y.
     * With tileWidth 16 and a left edge at -40, columns 0 and 1 are skipped and drawing starts at
     * x = -8.
     */
    public final void drawHighlight(Graphics g, int offsetX, int offsetY) {
        int col = 0;
        int startCol = 0;
        int offsetChecked = 0;
        int dx = 0;
        int dy = 0;
        int endCol = 0;
        int endRow = 0;
        int drawX = offsetX + x;
        int drawY = offsetY + y;
        if (drawX < 0) {
            col = 0 + -drawX / tileset.tileWidth;
            drawX += col * tileset.tileWidth;
        }
        if (drawY < 0) {
            startCol = 0 + -drawY / tileset.tileHeight;
            drawY += startCol * tileset.tileHeight;
        }
        offsetChecked = drawX;
        // With screenWidth 240, the end column is 2 + 1 + 248 / 16 = 18, capped to the grid width;
        // rows are limited the same way.
        dx = col + 1 + (GameConfig.screenWidth - drawX) / tileset.tileWidth;
        dy = startCol + 1 + (GameConfig.screenHeight - drawY) / tileset.tileHeight;
        if (dx > width2) {
            dx = width2;
        }
        if (dy > height2) {
            dy = height2;
        }
        for (int row = startCol; row < dy; row++) {
            drawX = offsetChecked;
            for (int c = col; c < dx; c++) {
                short cell = cells[c][row];
                if (cell > 0) {
                    tileset.drawTile(g, (cell & 0xFF00) >> 8, (cell & 0xFF) - 1, drawX, drawY);
                }
                drawX += tileset.tileWidth;
            }
            drawY += tileset.tileHeight;
        }
    }
}
