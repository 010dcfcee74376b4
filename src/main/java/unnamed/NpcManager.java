package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class NpcManager {

    public NpcManager(BaseScene _tst1) {
        this.owner = _tst1;
    }

    public final void load(int _all[][]) {
        this.region = new int[_all.length][2];
        this.puarr = new Enemy[_all.length];
        for (int _i = 0; _i < _all.length; _i++) {
            this.puarr[_i] = new Enemy(owner.game, "/npc/" + _all[_i][0] + ".sprite", "/npc/" + _all[_i][0] + ".png", _all[_i][1], _all[_i][2], _all[_i][3], _all[_i][8]);
            this.puarr[_i].setArea(_all[_i][4], _all[_i][5], _all[_i][6], _all[_i][7]);
            this.region[_i][0] = _all[_i][1];
            this.region[_i][1] = _all[_i][2];
        }

    }

    public final void release() {
        if (this.puarr != null) {
            for (int _i = 0; _i < this.puarr.length; _i++) {
                this.puarr[_i].destroy();
                this.puarr[_i] = null;
            }

            this.puarr = null;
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

    public final void collectIds(Vector arr) {
        for (int _i = 0; _i < this.puarr.length; _i++) {
            arr.addElement("" + this.puarr[_i].sprite.y);
        }

    }

    public final void drawNpcsById(Graphics _g, int _arr[], int _id) {
        for (int _i = 0; _i < this.puarr.length; _i++) {
            if (_arr[_id] == this.puarr[_i].sprite.y) {
                this.puarr[_i].paint(_g);
            }
        }

    }

    public final void updatePositions() {
        for (int _i = 0; _i < this.puarr.length; _i++) {
            this.puarr[_i].sprite.setPosition(this.region[_i][0] + owner.tileMap.offsetX, this.region[_i][1] + owner.tileMap.offsetY);
        }

    }

    public final int drawTalkBubbles(Graphics _g, Image arrow) {
        int _idx = -1;
        for (int _i = 0; _i < this.puarr.length; _i++) {
            if (this.puarr[_i].attacking) {
                _idx = _i;
                owner.drawAnimatedTile(arrow, this.puarr[_i].sprite.x - (GameConfig.spriteBoxP[0] >> 1), this.puarr[_i].sprite.y - this.puarr[_i].sprite.getHeight() - GameConfig.spriteBoxP[1] - 2, GameConfig.spriteBoxP[0], GameConfig.spriteBoxP[1], _g, GameConfig.spriteBoxP[2], 6);
                if (owner.pathMover.dialogEntries != null) {
                    Popup.drawBanner(owner.pathMover.dialogEntries[0][1], _g);
                }
            }
        }

        return _idx;
    }

    public final void clearTalkFlags() {
        for (int _i = 0; _i < this.puarr.length; _i++) {
            this.puarr[_i].attacking = false;
        }

    }

    public final boolean checkInteraction(int _box[]) {
        if (owner.game.followerGroup.leader == null) {
            return false;
        }
        boolean _talk = false;
        for (int _i = 0; _i < this.puarr.length; _i++) {
            if (GfxUtil.overlaps(owner.game.followerGroup.leader.x + _box[0] + owner.tileMap.offsetX, owner.game.followerGroup.leader.y + _box[1] + owner.tileMap.offsetY, _box[2], _box[3], this.puarr[_i].sprite.x + this.puarr[_i].boxX + owner.tileMap.offsetX, this.puarr[_i].sprite.y + this.puarr[_i].boxY + owner.tileMap.offsetY, this.puarr[_i].boxW, this.puarr[_i].boxH) && this.puarr[_i].sprite.visible) {
                owner.game.followerGroup.hitTarget = true;
                owner.game.followerGroup.blocked = true;
                this.puarr[_i].attacking = true;
                _talk = true;
            }
        }

        return _talk;
    }

    public final void moveVertically(int _dy) {
        for (int _i = 0; _i < this.puarr.length; _i++) {
            this.puarr[_i].sprite.move(0, _dy);
        }

    }

    public final void moveHorizontally(int _dx) {
        for (int _i = 0; _i < this.puarr.length; _i++) {
            this.puarr[_i].sprite.move(_dx, 0);
        }

    }

    public BaseScene owner;
    public Enemy puarr[];
    public int region[][];
}
