/*
 * Contract for a screen: update advances its state and draw paints it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Screen {

    public abstract void update();

    public abstract void draw(Graphics graphics);
}
