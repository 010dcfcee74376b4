package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Stand-in for the runtime of the sprite tool that made the game's .sprite files. That runtime is outside code
 * served by no registry, so this small replacement is written from its callers and reads a plain format of its own.
 *
 * .sprite format (ASCII text, decimal numbers separated by any non-digit characters):
 *   W H           size of every frame cell in the PNG, in pixels
 *   N             number of animations
 *   N times:
 *     n c1 .. cn  number of steps, then the cell shown at each step; cells are numbered row-major
 *                 in the PNG, (imageWidth / W) to a row (cell c is at ((c % cols) * W, (c / cols) * H))
 *
 * The anchor (x, y) is the bottom centre of the frame. update() moves exactly one step and wraps.
 */
public class Sprite {
    public int x;
    public int y;
    public boolean visible = true;
    public boolean looping; // set by MenuController; this stand-in always wraps
    public Image image;
    public int animation;
    public int frame;
    public int count;
    private int width;
    private int height;
    private int[][] steps;

    public Sprite(String spriteFile, String pngFile) {
        try {
            image = Image.createImage(pngFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        int[] v = new int[64];
        int n = 0;
        boolean digit = false;
        try {
            InputStream in = Sprite.class.getResourceAsStream(spriteFile);
            int c;
            while ((c = in.read()) != -1) {
                if (c >= '0' && c <= '9') {
                    if (!digit) {
                        if (n == v.length) {
                            int[] w = new int[n * 2];
                            System.arraycopy(v, 0, w, 0, n);
                            v = w;
                        }
                        v[n++] = 0;
                    }
                    v[n - 1] = v[n - 1] * 10 + c - '0';
                    digit = true;
                } else {
                    digit = false;
                }
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        width = v[0];
        height = v[1];
        count = v[2];
        steps = new int[count][];
        int p = 3;
        for (int i = 0; i < count; i++) {
            steps[i] = new int[v[p++]];
            for (int j = 0; j < steps[i].length; j++) {
                steps[i][j] = v[p++];
            }
        }
    }

    /** A copy at the same place and animation, sharing the data and the image. */
    public Sprite(Sprite other) {
        x = other.x;
        y = other.y;
        visible = other.visible;
        looping = other.looping;
        image = other.image;
        animation = other.animation;
        frame = other.frame;
        count = other.count;
        width = other.width;
        height = other.height;
        steps = other.steps;
    }

    public void setAnimation(int n) {
        animation = n;
        frame = 0;
    }

    public void setFrame(int n) {
        frame = n;
    }

    public void reset() {
        frame = 0;
    }

    /** Steps in the current animation. */
    public int getFrameCount() {
        return steps[animation].length;
    }

    public void update() {
        frame = (frame + 1) % steps[animation].length;
    }

    public void setPosition(int px, int py) {
        x = px;
        y = py;
    }

    public void move(int dx, int dy) {
        x += dx;
        y += dy;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void draw(Graphics g) {
        if (visible) {
            int cell = steps[animation][frame];
            int cols = image.getWidth() / width;
            g.drawRegion(image, cell % cols * width, cell / cols * height, width, height, 0,
                    x - width / 2, y - height, Graphics.TOP | Graphics.LEFT);
        }
    }
}
