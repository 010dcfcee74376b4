/*
 * Draws one fighter's battle status panel: a framed portrait cut from a three-row sprite sheet, HP
 * and MP gauges with current and maximum numbers, and a status icon cut from the battle's shared
 * waitImage strip. The portrait row and icon row are chosen from Wallet hit points against a
 * quarter of the maximum, and from the dead, cursor and sideOffset state inherited from Combatant.
 * The constructor loads the sheet, and releaseExtra drops it; drawFightPanel reads the sheet's
 * size, so it cannot run after the release.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class FighterPanel extends Combatant {

    public FighterPanel(FightPanel _mp1, int _charId, int _spId, int _idx) {
        super(_mp1, _charId, _spId, _idx);
        // The sheet's height is treated as three equal frames stacked vertically.
        this.sprite = GfxUtil.loadImage("/fight/" + _charId);
    }

    public final void drawFightPanel(Graphics _g, int _panX, int _panY, int _k, Image _aearrowb) {
        Frames.drawBorder(_g, _panX, _panY, 76, 80, false);
        // Clipping to a third of the sheet height shows one frame; the draw offsets below pick
        // which one.
        _g.setClip(_panX + 3, _panY + 3, this.sprite.getWidth(), this.sprite.getHeight() / 3);
        // Integer quarter of the maximum: with maxHp 100 the limit is 25, so 24 HP counts as low.
        // A dead, low fighter shifts up two frame rows, and a live, low fighter shifts up one.
        // Otherwise the top row shows.
        if ((Wallet.hp[this.fighterId]) < ((Wallet.maxHp(this.fighterId)) / 4)) {
            if (this.dead) {
                _g.drawImage(this.sprite, _panX + 3, (_panY + 3) - (this.sprite.getHeight() / 3) * 2, 20);
            } else {
                _g.drawImage(this.sprite, _panX + 3, (_panY + 3) - (this.sprite.getHeight() / 3), 20);
            }
        } else {
            _g.drawImage(this.sprite, _panX + 3, _panY + 3, 20);
        }
        // The full-screen clip must come back before the gauge frames, or they would be cut to the
        // portrait area.
        _g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        Frames.drawArrows(_g, _panX + 4, _panY + 57, 68, false);
        Frames.drawArrows(_g, _panX + 4, _panY + 57 + 12, 68, false);
        _g.setColor(0);
        _g.fillRect(_panX + 10, _panY + 58, 56, 5);
        _g.fillRect(_panX + 10, _panY + 58 + 12, 56, 5);
        _g.setClip(_panX + 10, _panY + 59, 56, 3);
        // The bar is scaled to the 56 px trough, multiplying before dividing: 30 HP of 120 gives
        // 30*56/120 = 14 px. The 3 px clip matches the three 1 px stripes of drawGaugeBars.
        drawGaugeBars(_panX + 10, _panY + 59, ((Wallet.hp[_k]) * 56) / (Wallet.maxHp(_k)), 1, _g);
        _g.setClip(_panX + 10, _panY + 59 + 12, 56, 3);
        drawGaugeBars(_panX + 10, _panY + 59 + 12, ((Wallet.mp[_k]) * 56) / (Wallet.maxMp(_k)), 2, _g);
        _g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        _g.setColor(0xffffff);
        // A white stroke and four black strokes form a slanted divider between the current and
        // maximum numbers; the same shape repeats 12 px lower for the MP row.
        _g.drawLine(_panX + 39, _panY + 54, _panX + 35, _panY + 58);
        _g.setColor(0);
        _g.drawLine(_panX + 38, _panY + 53, _panX + 35, _panY + 56);
        _g.drawLine(_panX + 39, _panY + 53, _panX + 35, _panY + 57);
        _g.drawLine(_panX + 39, _panY + 55, _panX + 35, _panY + 59);
        _g.drawLine(_panX + 39, _panY + 56, _panX + 36, _panY + 59);
        _g.setColor(0xffffff);
        _g.drawLine(_panX + 39, _panY + 54 + 12, _panX + 35, _panY + 58 + 12);
        _g.setColor(0);
        _g.drawLine(_panX + 38, _panY + 53 + 12, _panX + 35, _panY + 56 + 12);
        _g.drawLine(_panX + 39, _panY + 53 + 12, _panX + 35, _panY + 57 + 12);
        _g.drawLine(_panX + 39, _panY + 55 + 12, _panX + 35, _panY + 59 + 12);
        _g.drawLine(_panX + 39, _panY + 56 + 12, _panX + 36, _panY + 59 + 12);
        // Current values sit at x+30, left of the divider, and maximum values at x+40, right of
        // it.
        GfxUtil.drawNumberClipped(_aearrowb, _g, Wallet.hp[_k], _panX + 30, _panY + 53, 5, 7, false, false, 0);
        GfxUtil.drawNumberClipped(_aearrowb, _g, Wallet.maxHp(_k), _panX + 40, _panY + 53, 5, 7, true, false, 0);
        GfxUtil.drawNumberClipped(_aearrowb, _g, Wallet.mp[_k], _panX + 30, _panY + 53 + 12, 5, 7, false, false, 0);
        GfxUtil.drawNumberClipped(_aearrowb, _g, Wallet.maxMp(_k), _panX + 40, _panY + 53 + 12, 5, 7, true, false, 0);
        // waitImage is read as a column of 13 px tall icons. A negative y offset of 13*n shows row
        // n: dead shows row 1, cursor 0 shows row 2 when HP is low or row 0 otherwise, and any
        // other cursor shows row sideOffset+6 (sideOffset 1 gives row 7).
        _g.setClip(_panX + 26, _panY + 39, 31, 13);
        if (this.dead) {
            _g.drawImage(this.battle.waitImage, _panX + 26, (_panY + 39) - 13, 20);
        } else if (this.cursor == 0) {
            if ((Wallet.hp[this.fighterId]) < ((Wallet.maxHp(this.fighterId)) / 4)) {
                _g.drawImage(this.battle.waitImage, _panX + 26, (_panY + 39) - 13 * 2, 20);
            } else {
                _g.drawImage(this.battle.waitImage, _panX + 26, _panY + 39, 20);
            }
        } else {
            _g.setClip(_panX + 26, _panY + 39, 31, 13);
            _g.drawImage(this.battle.waitImage, _panX + 26, (_panY + 39) - 13 * (this.sideOffset + 6), 20);
        }
        _g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    /**
     * Paints three 1 px stripes, light, mid and dark: red for type 1 and blue for type 2. Any
     * other type draws nothing, and an _amt of 0 gives empty rectangles.
     */
    private static void drawGaugeBars(int _x, int _y, int _amt, int _type, Graphics _g) {
        if (_type == 1) {
            _g.setColor(0xffa7a7);
            _g.fillRect(_x, _y, _amt, 1);
            _g.setColor(0xff0000);
            _g.fillRect(_x, _y + 1, _amt, 1);
            _g.setColor(0x6d0000);
            _g.fillRect(_x, _y + 2, _amt, 1);
        } else if (_type == 2) {
            _g.setColor(0xa7d3ff);
            _g.fillRect(_x, _y, _amt, 1);
            _g.setColor(32767);
            _g.fillRect(_x, _y + 1, _amt, 1);
            _g.setColor(13933);
            _g.fillRect(_x, _y + 2, _amt, 1);
        }
    }

    /**
     * Drops the portrait reference so its memory can be reclaimed.
     */
    public final void releaseExtra() {
        if (this.sprite != null) {
            this.sprite = null;
        }
    }

    public Image sprite;
}
