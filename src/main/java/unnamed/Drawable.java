/*
 * Declares a single draw operation onto an LCDUI Graphics context.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public interface Drawable {
    void draw(Graphics g);
}
