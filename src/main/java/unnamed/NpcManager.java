/*
 * Manages a scene's NPCs as Enemy objects built from table rows, keeping each one's map-space base
 * position in region. Each frame it places their sprites at that base plus the tile map's scroll
 * offset. checkInteraction marks NPCs whose box overlaps the follower group leader's box by
 * setting their attacking flag, and drawTalkBubbles draws an arrow and dialog banner for those
 * NPCs. Depth-ordered drawing works in two steps: collectIds lists each sprite's y, and
 * drawNpcsById paints the NPCs matching one listed y. load must run before the other methods, and
 * nothing works after release.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class NpcManager {

    public NpcManager(BaseScene _scene) {
        this.owner = _scene;
    }

    /**
     * Each row needs at least nine ints. [0] names the "/npc/" sprite and png files, [1] and [2]
     * are the base x and y (also kept in region), [3] and [8] go to the Enemy constructor, and [4]
     * to [7] go to setArea.
     */
    public final void load(int _rows[][]) {
        this.region = new int[_rows.length][2];
        this.npcs = new Enemy[_rows.length];
        for (int _i = 0; _i < _rows.length; _i++) {
            // A duplicate id in the table loads the same files again for a separate Enemy.
            this.npcs[_i] = new Enemy(owner.game, "/npc/" + _rows[_i][0] + ".sprite", "/npc/" + _rows[_i][0] + ".png", _rows[_i][1], _rows[_i][2], _rows[_i][3], _rows[_i][8]);
            this.npcs[_i].setArea(_rows[_i][4], _rows[_i][5], _rows[_i][6], _rows[_i][7]);
            this.region[_i][0] = _rows[_i][1];
            this.region[_i][1] = _rows[_i][2];
        }

    }

    public final void release() {
        if (this.npcs != null) {
            for (int _i = 0; _i < this.npcs.length; _i++) {
                this.npcs[_i].destroy();
                this.npcs[_i] = null;
            }

            this.npcs = null;
        }
        if (this.region != null) {
            for (int _i = 0; _i < this.region.length; _i++) {
                this.region[_i] = null;
            }

            this.region = null;
        }
        if (this.owner != null) {
            this.owner = null;
        }
    }

    /**
     * Adds one decimal string per NPC; NPCs sharing a y give duplicate entries.
     */
    public final void collectIds(Vector arr) {
        for (int _i = 0; _i < this.npcs.length; _i++) {
            arr.addElement("" + this.npcs[_i].sprite.y);
        }

    }

    /**
     * Paints every NPC whose sprite y equals _arr[_id], so NPCs with equal y are drawn on the same
     * call.
     */
    public final void drawNpcsById(Graphics _g, int _arr[], int _id) {
        for (int _i = 0; _i < this.npcs.length; _i++) {
            if (_arr[_id] == this.npcs[_i].sprite.y) {
                this.npcs[_i].paint(_g);
            }
        }

    }

    /**
     * Sets the absolute position from the stored base rather than moving by a delta, so any
     * moveVertically or moveHorizontally shift is replaced here.
     */
    public final void updatePositions() {
        for (int _i = 0; _i < this.npcs.length; _i++) {
            this.npcs[_i].sprite.setPosition(this.region[_i][0] + owner.tileMap.offsetX, this.region[_i][1] + owner.tileMap.offsetY);
        }

    }

    /**
     * Returns the index of the last talking NPC, or -1. The arrow is centred on the sprite's x and
     * raised by the sprite height, the arrow height and 2 px. The banner shows field 1 of the
     * first dialog entry, drawn again for each talking NPC.
     */
    public final int drawTalkBubbles(Graphics _g, Image arrow) {
        int _idx = -1;
        for (int _i = 0; _i < this.npcs.length; _i++) {
            if (this.npcs[_i].attacking) {
                _idx = _i;
                owner.drawAnimatedTile(arrow, this.npcs[_i].sprite.x - (GameConfig.spriteBoxP[0] >> 1), this.npcs[_i].sprite.y - this.npcs[_i].sprite.getHeight() - GameConfig.spriteBoxP[1] - 2, GameConfig.spriteBoxP[0], GameConfig.spriteBoxP[1], _g, GameConfig.spriteBoxP[2], 6);
                if (owner.pathMover.dialogEntries != null) {
                    Popup.drawBanner(owner.pathMover.dialogEntries[0][1], _g);
                }
            }
        }

        return _idx;
    }

    public final void clearTalkFlags() {
        for (int _i = 0; _i < this.npcs.length; _i++) {
            this.npcs[_i].attacking = false;
        }

    }

    /**
     * _box is {dx, dy, w, h} relative to the leader. Both boxes are shifted by the same map
     * offset, so the offset cancels out of the comparison. Hidden sprites never match, several
     * NPCs can be flagged at once, and earlier flags are not cleared here. With no leader it
     * returns false without flagging anything.
     */
    public final boolean checkInteraction(int _box[]) {
        if (owner.game.followerGroup.leader == null) {
            return false;
        }
        boolean _talk = false;
        for (int _i = 0; _i < this.npcs.length; _i++) {
            if (GfxUtil.overlaps(owner.game.followerGroup.leader.x + _box[0] + owner.tileMap.offsetX, owner.game.followerGroup.leader.y + _box[1] + owner.tileMap.offsetY, _box[2], _box[3], this.npcs[_i].sprite.x + this.npcs[_i].boxX + owner.tileMap.offsetX, this.npcs[_i].sprite.y + this.npcs[_i].boxY + owner.tileMap.offsetY, this.npcs[_i].boxW, this.npcs[_i].boxH) && this.npcs[_i].sprite.visible) {
                owner.game.followerGroup.hitTarget = true;
                owner.game.followerGroup.blocked = true;
                this.npcs[_i].attacking = true;
                _talk = true;
            }
        }

        return _talk;
    }

    /**
     * Moves the sprites by a delta; region is unchanged.
     */
    public final void moveVertically(int _dy) {
        for (int _i = 0; _i < this.npcs.length; _i++) {
            this.npcs[_i].sprite.move(0, _dy);
        }

    }

    public final void moveHorizontally(int _dx) {
        for (int _i = 0; _i < this.npcs.length; _i++) {
            this.npcs[_i].sprite.move(_dx, 0);
        }

    }

    public BaseScene owner;
    public Enemy npcs[];
    public int region[][];
}
