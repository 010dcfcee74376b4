/*
 * Base for layers drawn inside a GameScreen; each keeps that screen and supplies drawing, key
 * handling and release.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class GameLayer {
    public GameScreen screen;

    public GameLayer(GameScreen screen) {
        this.screen = screen;
    }

    public abstract void release();

    public abstract void render(Graphics g);

    public abstract void handleKey(int keyCode);
}
