/*
 * Keeps a list of rectangles given in grid-cell units and converts them to pixels. It can return
 * the first rectangle overlapping a box, and it outlines every rectangle with its index in one
 * fixed color.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class RegionGrid extends HitBox
{
    private ObjectList regions;
    private int color;
    private int cellWidth;
    private int cellHeight;
    
    public RegionGrid(final int red, final int green, final int blue, final int cellWidth, final int cellHeight) {
        super(2);
        this.regions = new ObjectList();
        // Packs the components as 0xRRGGBB without masking, so each must be 0 to 255. Red 255,
        // green 128, blue 0 gives 0xFF8000.
        this.color = red << 16;
        this.color |= green << 8;
        this.color |= blue;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
    }
    
    /**
     * Converts cells to pixels. With 16×16 cells, column 2, row 1, 2 columns by 3 rows becomes a
     * rectangle at (32, 16) sized 32×48. Indexes follow insertion order.
     */
    public final void addRegion(final int column, final int row, final int columns, final int rows) {
        this.regions.addElement(new Rect(column * this.cellWidth, row * this.cellHeight, columns * this.cellWidth, rows * this.cellHeight));
    }
    
    /**
     * Returns the first intersecting index, or -1 if none. The box is compared with the stored
     * coordinates as they are, without the grid's own x and y that drawHighlight adds.
     */
    public final int findRegion(final int x, final int y, final int width, final int height) {
        for (int i = 0; i < this.regions.size; ++i) {
            final Rect rect;
            if (HitBox.intersects(x, y, width, height, (rect = (Rect)this.regions.elementAt(i)).x, rect.y, rect.width, rect.height)) {
                return i;
            }
        }
        return -1;
    }
    
    public final void drawHighlight(final Graphics graphics, final int offsetX, final int offsetY) {
        graphics.setColor(this.color);
        for (int i = 0; i < this.regions.size; ++i) {
            final Rect rect;
            // Shifts each rectangle by the caller's offset plus the grid position and writes "(i)"
            // at its top-left corner.
            graphics.drawRect((rect = (Rect)this.regions.elementAt(i)).x + offsetX + this.x, rect.y + offsetY + this.y, rect.width, rect.height);
            graphics.drawString(new StringBuffer().append("(").append(i).append(")").toString(), rect.x + offsetX + this.x, rect.y + offsetY + this.y, 0);
        }
    }
}
