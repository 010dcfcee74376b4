/*
 * Keeps a set of NPC sprites for a scene, each loaded from a numbered sprite and image pair, and
 * places them relative to the scene's map offset. loadNpcs records each entry's base coordinates
 * in positions and builds the sprites; updatePositions later reapplies the current tileMap offset
 * to those base coordinates, which overwrites any shift made by moveX or moveY. collectIds and
 * renderMatching work as a pair keyed on sprite y: the first exports each sprite's y as a string,
 * the second advances and draws only the sprites whose y equals a chosen value.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class NpcLayer {
    public BaseScene world;
    public Sprite[] npcs;
    /**
     * Base coordinates per sprite, index-aligned with npcs; they hold the entry x and y without
     * any map offset.
     */
    public int[][] positions;

    public NpcLayer(BaseScene world) {
        this.world = world;
    }

    // each entry: {sprite id, x, y, animation}
    public final void loadNpcs(int[][] entries) {
        int index;
        // A reload drops the old sprites and their images first, so calling loadNpcs again
        // replaces the set rather than adding to it.
        if (this.npcs != null) {
            for(index = 0; index < this.npcs.length; ++index) {
                this.npcs[index].image = null;
                this.npcs[index] = null;
            }

            this.npcs = null;
        }

        this.positions = new int[entries.length][2];

        for(index = 0; index < this.positions.length; ++index) {
            this.positions[index][0] = entries[index][1];
            this.positions[index][1] = entries[index][2];
        }

        this.npcs = new Sprite[entries.length];

        for(index = 0; index < this.npcs.length; ++index) {
            this.npcs[index] = new Sprite(new StringBuffer("/npc/").append(entries[index][0]).append(".sprite").toString(), new StringBuffer("/npc/").append(entries[index][0]).append(".png").toString());
            // Without a tile map the scene's start point serves as the offset instead; for
            // example, entry x 10 with startX 40 places the sprite at 50.
            if (this.world.tileMap != null) {
                this.npcs[index].setPosition(entries[index][1] + this.world.tileMap.offsetX, entries[index][2] + this.world.tileMap.offsetY);
            } else {
                this.npcs[index].setPosition(entries[index][1] + this.world.startX, entries[index][2] + this.world.startY);
            }

            this.npcs[index].setAnimation(entries[index][3]);
        }

    }

    public final void updatePositions() {
        // Needs loadNpcs to have run and world.tileMap to be non-null; unlike loadNpcs there is no
        // fallback to startX and startY here.
        for(int index = 0; index < this.npcs.length; ++index) {
            this.npcs[index].setPosition(this.positions[index][0] + this.world.tileMap.offsetX, this.positions[index][1] + this.world.tileMap.offsetY);
        }

    }

    public final void release() {
        int index;
        if (this.npcs != null) {
            for(index = 0; index < this.npcs.length; ++index) {
                this.npcs[index].image = null;
                this.npcs[index] = null;
            }

            this.npcs = null;
        }

        if (this.positions != null) {
            for(index = 0; index < this.positions.length; ++index) {
                this.positions[index] = null;
            }

            this.positions = null;
        }

        if (this.world != null) {
            this.world = null;
        }

    }

    public final void collectIds(Vector ids) {
        for(int index = 0; index < this.npcs.length; ++index) {
            ids.addElement(new StringBuffer(String.valueOf(this.npcs[index].y)).toString());
        }

    }

    public final void renderMatching(Graphics graphics, int[] values, int position) {
        for(int index = 0; index < this.npcs.length; ++index) {
            // A sprite is advanced by update() only when it matches and is drawn, so sprites whose
            // y differs from values[position] neither animate nor appear in this call.
            if (values[position] == this.npcs[index].y) {
                this.npcs[index].update();
                this.npcs[index].draw(graphics);
            }
        }

    }

    public final void setVisible(int index, boolean visible) {
        this.npcs[index].visible = visible;
    }

    /**
     * Shifts only the sprites and not positions, so the next updatePositions undoes the move.
     */
    public final void moveX(int dx) {
        for(int index = 0; index < this.npcs.length; ++index) {
            this.npcs[index].x += dx;
        }

    }

    public final void moveY(int dy) {
        for(int index = 0; index < this.npcs.length; ++index) {
            this.npcs[index].y += dy;
        }

    }
}
