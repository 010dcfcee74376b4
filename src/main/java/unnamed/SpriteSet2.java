/*
 * Loads one image with an offset pair for each part and draws every part each frame through the
 * renderer's drawAnimatedSprite. Along with the part index, the same two zero-initialised int
 * arrays are passed to the renderer on every call. load must run before draw, which sizes its loop
 * by frameIds.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpriteSet2 {

    public Image image;
    private int[] frameIds;
    private int[] frameSlots;
    private int[][] offsets;
    private int drawX;
    private int drawY;
    private int mode;
    public BaseScene renderer;

    public SpriteSet2(BaseScene r) {
        renderer = r;
    }

    /**
     * Reads only the first two values of each list entry, as x and y offsets; an empty list makes
     * draw do nothing.
     */
    public final void load(int[][] list, String path, int x, int y, int m) {
        image = GfxUtil.loadImage(path);
        frameIds = new int[list.length];
        frameSlots = new int[list.length];
        offsets = new int[list.length][2];
        for (int i = 0; i < list.length; i++) {
            offsets[i][0] = list[i][0];
            offsets[i][1] = list[i][1];
        }
        drawX = x;
        drawY = y;
        mode = m;
    }

    public final void draw(Graphics g) {
        for (int i = 0; i < frameIds.length; i++) {
            renderer.drawAnimatedSprite(image, i, offsets[i][0], offsets[i][1], drawX, drawY, g, mode, frameSlots, frameIds);
        }
    }

    /**
     * Clears every reference, including the renderer, so draw cannot be used after this.
     */
    public final void release() {
        if (image != null) {
            image = null;
        }
        if (frameIds != null) {
            frameIds = null;
        }
        if (frameSlots != null) {
            frameSlots = null;
        }
        if (offsets != null) {
            for (int i = 0; i < offsets.length; i++) {
                offsets[i] = null;
            }
            offsets = null;
        }
        if (renderer != null) {
            renderer = null;
        }
    }
}
