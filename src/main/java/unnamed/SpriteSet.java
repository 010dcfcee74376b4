/*
 * Draws several animated copies of one image at fixed positions. Each copy has a frame slot and a
 * counter slot, and draw passes its index and both arrays to the owning scene's
 * drawAnimatedSprite, which uses them. load must run before draw; release clears everything,
 * including the owner.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpriteSet {

    public SpriteSet(BaseScene _tst1) {
        owner = _tst1;
    }

    /**
     * Only columns 0 and 1 of each row, x and y, are read. New int arrays start at zero, so every
     * copy begins with a zero frame and counter. _w and _h give one frame's size, and _align is
     * passed through to the owner.
     */
    public final void load(int _all[][], String _fileName, int _w, int _h, int _align) {
        img = GfxUtil.loadImage(_fileName);
        anim_frame = new int[_all.length];
        anim_count = new int[_all.length];
        pos = new int[_all.length][2];
        for (int _i = 0; _i < _all.length; _i++) {
            pos[_i][0] = _all[_i][0];
            pos[_i][1] = _all[_i][1];
        }

        width = _w;
        height = _h;
        align = _align;
    }

    public final void draw(Graphics _g) {
        for (int _i = 0; _i < anim_frame.length; _i++) {
            this.owner.drawAnimatedSprite(img, _i, pos[_i][0], pos[_i][1], width, height, _g, align, anim_count, anim_frame);
        }

    }

    public final void release() {
        if (img != null) {
            img = null;
        }
        if (anim_frame != null) {
            anim_frame = null;
        }
        if (anim_count != null) {
            anim_count = null;
        }
        if (pos != null) {
            for (int _i = 0; _i < pos.length; _i++) {
                pos[_i] = null;
            }

            pos = null;
        }
        if (owner != null) {
            owner = null;
        }
    }

    public BaseScene owner;
    private Image img;
    private int width;
    private int height;
    private int anim_frame[];
    private int anim_count[];
    private int pos[][];
    private int align;
}
