package unnamed;

/** Collision layer (map layer type 3): one byte per cell, non-zero = blocked. */
public final class TileGrid extends HitBox {
    private byte[] cells;
    private int columns;
    private int rows;
    private int tileWidth;
    private int tileHeight;

    public TileGrid(int columns, int rows, int tileWidth, int tileHeight) {
        super(3);
        this.columns = columns;
        this.rows = rows;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        this.cells = new byte[columns * rows];
    }

    public final void setCell(int col, int row, byte v) {
        cells[row * columns + col] = v;
    }

    /** True if any cell under the pixel rectangle (map coordinates) is blocked, or the rectangle leaves the map. */
    public final boolean collides(int x, int y, int w, int h) {
        if (x < 0 || y < 0 || x + w > columns * tileWidth || y + h > rows * tileHeight) {
            return true;
        }
        int c1 = (x + w - 1) / tileWidth;
        int r1 = (y + h - 1) / tileHeight;
        for (int r = y / tileHeight; r <= r1; r++) {
            for (int c = x / tileWidth; c <= c1; c++) {
                if (cells[r * columns + c] != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void release() {
        cells = null;
    }
}
