/*
 * Draws fixed-size tiles cut from images held in a list. Each image is indexed in the order
 * setImage added it, and clear empties the list.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TileLayer extends HitBox {
    public int tileWidth;
    public int tileHeight;
    private ObjectList cache = new ObjectList();

    public TileLayer(int tileWidth, int tileHeight) {
        super((byte) 0);
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
    }

    public final void setImage(Image img) { cache.addElement(img); }
    public final void clear() { cache.removeAll(); }

    /**
     * Tiles are numbered row by row. For example, with an image 160 wide and 16-pixel tiles there
     * are 10 columns, so tileIdx 23 is column 3, row 2, and its source is (48, 32).
     */
    public final void drawTile(Graphics g, int imgIdx, int tileIdx, int x, int y) {
        Image img;
        int cols = (img = (Image) cache.elementAt(imgIdx)).getWidth() / tileWidth;
        g.drawRegion(img,
                (tileIdx % cols) * tileWidth,
                (tileIdx / cols) * tileHeight,
                tileWidth, tileHeight, 0, x, y, 0);
    }
}
