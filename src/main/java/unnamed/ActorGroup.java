/*
 * Manages a group of obstacle sprites that share one image and are spawned from a list of points.
 * The spawn coordinates are kept in positions, and screen positions are rebuilt from them plus the
 * tile map offset. Drawing works in two passes per depth: collectLabels updates each sprite and
 * appends its bottom y as a string, then drawLabels draws only the sprites whose bottom y equals
 * the requested label. init must run before any other method, and release drops every reference.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ActorGroup {
    public BaseScene game;
    public Obstacle[] sprites;
    /**
     * Map-space spawn points, one [x, y] row per sprite and indexed like sprites; they are never
     * changed after init.
     */
    public int[][] positions;        // original positions

    private Image image;             // shared image

    public ActorGroup(BaseScene g) { game = g; }

    /**
     * Each spawns row must hold at least two ints, and the first two are copied into positions.
     * Each Obstacle receives the spawn point twice, along with spriteBoxF entries 0 to 4.
     */
    public final void init(int[][] spawns, String imagePath) {
        sprites = new Obstacle[spawns.length];
        image = GfxUtil.loadImage(imagePath);
        positions = new int[spawns.length][2];
        for (int i = 0; i < positions.length; i++) {
            positions[i][0] = spawns[i][0];
            positions[i][1] = spawns[i][1];
        }
        for (int i = 0; i < spawns.length; i++) {
            sprites[i] = new Obstacle(game.game, spawns[i][0], spawns[i][1],
                    GameConfig.spriteBoxF[0], GameConfig.spriteBoxF[1], GameConfig.spriteBoxF[2],
                    spawns[i][0], spawns[i][1], GameConfig.spriteBoxF[3], GameConfig.spriteBoxF[4]);
        }
    }

    public final void release() {
        if (sprites != null) {
            for (int i = 0; i < sprites.length; i++) {
                sprites[i].release();
                sprites[i] = null;
            }
            sprites = null;
        }
        if (image != null) image = null;
        if (game != null) game = null;
        if (positions != null) {
            for (int i = 0; i < positions.length; i++) positions[i] = null;
            positions = null;
        }
    }

    /** Recompute sprite positions based on current map offset. */
    public final void syncPositions() {
        // This overwrites any shift made by moveX or moveY. For example, spawn x 40 with offsetX
        // -16 gives posX 24.
        for (int i = 0; i < sprites.length; i++) {
            sprites[i].posX = positions[i][0] + game.tileMap.offsetX;
            sprites[i].posY = positions[i][1] + game.tileMap.offsetY;
        }
    }

    /** Collect depth labels + update behaviour. */
    public final void collectLabels(Vector out) {
        for (int i = 0; i < sprites.length; i++) {
            // update runs before the label is read, so the label reflects the sprite's position
            // after this frame's update.
            sprites[i].update();
            out.addElement("" + (sprites[i].posY + GameConfig.spriteBoxF[1]));
        }
    }

    public final void drawLabels(Graphics g, int[] labels, int idx) {
        for (int i = 0; i < sprites.length; i++) {
            // Any sprites that share a bottom edge all match the same label and are drawn together
            // at this index.
            if (labels[idx] != sprites[i].posY + GameConfig.spriteBoxF[1]) continue;
            sprites[i].render(image, g);
        }
    }

    public final void moveY(int dy) {
        // This shifts only the current screen position, so the next syncPositions call discards
        // the shift.
        for (int i = 0; i < sprites.length; i++) sprites[i].posY += dy;
    }

    public final void moveX(int dx) {
        for (int i = 0; i < sprites.length; i++) sprites[i].posX += dx;
    }
}
