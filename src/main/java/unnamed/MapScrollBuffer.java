/*
 * Keeps an offscreen image slightly larger than the screen, filled with tiles from every added
 * layer, so that scrolling can reuse most of the pixels already drawn. redrawAll paints the whole
 * image for a scroll position and records which map tile sits at the image's top-left corner in
 * originCol/originRow. scrollBy works out how many whole tiles that corner has moved, slides the
 * existing pixels with copyArea, and repaints only the columns and rows that became uncovered.
 * paint then blits the image shifted by the sub-tile remainder kept in offsetX/offsetY. redrawAll
 * must run once before scrollBy, because scrollBy compares against the stored origin.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MapScrollBuffer {
   /**
    * Sub-tile pixel remainder of the scroll position; with tileWidth 16 and scrollX -40 this is
    * -8, so the image is drawn 8 pixels left of the screen edge.
    */
   public int offsetX;
   public int offsetY;
   /**
    * Buffer size in tiles: the tiles that fit on screen plus two spare, so a partly shifted image
    * still covers the screen on both sides.
    */
   public int cols;
   public int rows;
   public int tileWidth;
   public int tileHeight;
   /**
    * Map tile index shown at the buffer's top-left cell, kept as the negated whole-tile part of
    * the scroll position.
    */
   public int originCol;
   public int originRow;
   public Image buffer;
   public Graphics bufferGraphics;

   public MapScrollBuffer(int tileWidth, int tileHeight) {
      this.tileWidth = tileWidth;
      this.tileHeight = tileHeight;
      this.cols = GameConfig.screenWidth / tileWidth + 2;
      this.rows = GameConfig.screenHeight / tileHeight + 2;
      this.buffer = Image.createImage(this.cols * tileWidth, this.rows * tileHeight);
      this.bufferGraphics = this.buffer.getGraphics();
      this.offsetX = 0;
      this.offsetY = 0;
      this.originCol = 0;
      this.originRow = 0;
   }

   /**
    * After this, layers is null, so any later addLayer, redrawAll or scrollBy call would throw a
    * NullPointerException.
    */
   public final void dispose() {
      this.buffer = null;
      this.layers.removeAll();
      this.layers = null;
   }

   /**
    * Layers are painted in the order they were added, both by redrawAll and by the shift methods.
    */
   private ObjectList layers = new ObjectList();

   public final void addLayer(TileMap2 layer) {
      this.layers.addElement(layer);
   }

   // Redraws the whole buffer for the given scroll position.
   public final void redrawAll(int scrollX, int scrollY) {
      // Rounds the scroll position toward zero to a whole-tile pixel value; for scrollX -40 and
      // tileWidth 16 this gives -32, and originCol becomes 2.
      int col = scrollX / this.tileWidth * this.tileWidth;
      int row = scrollY / this.tileHeight * this.tileHeight;
      this.originCol = -(col / this.tileWidth);
      this.originRow = -(row / this.tileHeight);

      for(int i = 0; i < this.layers.size; ++i) {
         TileMap2 layer = (TileMap2)this.layers.elementAt(i);
         layer.paintAll(this.bufferGraphics, col, row);
      }

      this.offsetX = scrollX % this.tileWidth;
      this.offsetY = scrollY % this.tileHeight;
   }

   // Shifts the buffer horizontally and redraws only the uncovered columns.
   private void shiftColumns(int columns) {
      if (columns > 0) {
         // Anchor 20 is Graphics.TOP|LEFT. This slides the surviving columns left by the shift
         // amount, leaving the rightmost columns stale until they are repainted below.
         this.bufferGraphics.copyArea(columns * this.tileWidth, 0, (this.cols - columns) * this.tileWidth, this.rows * this.tileHeight, 0, 0, 20);
         // First stale column in the buffer; it is filled from map column originCol plus that
         // buffer column, which is why originCol must already be updated.
         int nextCol = this.cols - columns;

         for(int i = 0; i < this.layers.size; ++i) {
            TileMap2 layer = (TileMap2)this.layers.elementAt(i);

            for(int j = 0; j < columns; ++j) {
               layer.paintColumns(this.bufferGraphics, nextCol + j, this.rows, this.originCol + nextCol + j, this.originRow);
            }
         }
      } else if (columns < 0) {
         // Slides pixels right for a negative shift, exposing the leftmost columns, which are then
         // repainted starting at buffer column 0.
         this.bufferGraphics.copyArea(0, 0, (this.cols + columns) * this.tileWidth, this.rows * this.tileHeight, -(columns * this.tileWidth), 0, 20);

         for(int i = 0; i < this.layers.size; ++i) {
            TileMap2 layer = (TileMap2)this.layers.elementAt(i);

            for(int j = 0; j < Math.abs(columns); ++j) {
               layer.paintColumns(this.bufferGraphics, j, this.rows, this.originCol + j, this.originRow);
            }
         }
      }

   }

   // Shifts the buffer vertically and redraws only the uncovered rows.
   private void shiftRows(int rows) {
      if (rows > 0) {
         this.bufferGraphics.copyArea(0, rows * this.tileHeight, this.cols * this.tileWidth, (this.rows - rows) * this.tileHeight, 0, 0, 20);
         int nextRow = this.rows - rows;

         for(int i = 0; i < this.layers.size; ++i) {
            TileMap2 layer = (TileMap2)this.layers.elementAt(i);

            for(int j = 0; j < rows; ++j) {
               // Each exposed row spans all cols tiles and starts at the already updated
               // originCol, so the columns shifted just before line up with it.
               layer.paintRange(this.bufferGraphics, nextRow + j, this.cols, this.originCol, this.originRow + j + nextRow);
            }
         }
      }

      if (rows < 0) {
         this.bufferGraphics.copyArea(0, 0, this.cols * this.tileWidth, (this.rows + rows) * this.tileHeight, 0, -(rows * this.tileHeight), 20);

         for(int i = 0; i < this.layers.size; ++i) {
            TileMap2 layer = (TileMap2)this.layers.elementAt(i);

            for(int j = 0; j < Math.abs(rows); ++j) {
               layer.paintRange(this.bufferGraphics, j, this.cols, this.originCol, this.originRow + j);
            }
         }
      }

   }

   public final void scrollBy(int scrollX, int scrollY) {
      // Same rounding as redrawAll: scrollX -72 with tileWidth 16 gives col 4; against an earlier
      // originCol of 2, deltaCol is 2, and two columns are shifted and repainted.
      int col = -(scrollX / this.tileWidth);
      int row = -(scrollY / this.tileHeight);
      int deltaCol = col - this.originCol;
      int deltaRow = row - this.originRow;
      this.offsetX = scrollX % this.tileWidth;
      this.offsetY = scrollY % this.tileHeight;
      // The origin is stored before each shift because the shift methods read it to pick which map
      // tiles to paint.
      this.originCol = -(scrollX / this.tileWidth);
      this.shiftColumns(deltaCol);
      this.originRow = -(scrollY / this.tileHeight);
      this.shiftRows(deltaRow);
   }

   /**
    * In MIDP an anchor of 0 is treated as TOP|LEFT, so the image's corner lands at the negative
    * sub-tile offset.
    */
   public final void paint(Graphics g) {
      g.drawImage(this.buffer, this.offsetX, this.offsetY, 0);
   }
}
