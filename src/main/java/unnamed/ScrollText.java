/*
 * Draws text in a frame sized for _lim lines, wrapping at '/' or near the right edge. With
 * auto_scroll on, text that overflows moves up one pixel per paint and restarts below the frame
 * after scrolling past. scroll holds that pixel offset between paints.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ScrollText {

    public ScrollText(int _text_color) {
        this.scroll = 0;
        this.auto_scroll = false;
        this.text_color = _text_color;
    }

    public final void reset() {
        this.scroll = 0;
    }

    public final void paint(Graphics _g, String _text, int _x, int _y, int _w, int _lim) {
        // Frame height: each line takes font height + 3, plus 6; a 12 px font with _lim 3 gives
        // 15*3+6 = 51.
        int _cou_n = (GameConfig.font.getHeight() + 3) * _lim + 6;
        Frames.drawFrame(_g, _x, _y, _w, _cou_n, true);
        int _x_1 = _x + 13;
        int _y_1 = _y + 4;
        _g.setClip(_x, _y + 3, _w, (GameConfig.font.getHeight() + 3) * _lim - 3);
        _g.setColor(this.text_color);
        int _x_2 = 0;
        int _y_2 = 0;
        for (int _i = 0; _i < _text.length(); _i++) {
            if (_text.charAt(_i) != '/') {
                _g.drawChar(_text.charAt(_i), _x_1 + _x_2, _y_1 + _y_2 + this.scroll, 20);
            }
            // Tested only at the last character, and only when the last line lies below the last
            // visible line.
            if (_i == _text.length() - 1 && _y_1 + _y_2 > _y_1 + (GameConfig.font.getHeight() + 3) * (_lim - 1)) {
                if (this.auto_scroll) {
                    this.scroll--;
                }
                // When the last line has risen a full line above the first line's spot, scroll
                // jumps to the frame height, so the text re-enters from below.
                if (_y_1 + _y_2 + this.scroll < _y_1 - (GameConfig.font.getHeight() + 3)) {
                    this.scroll = _cou_n;
                }
            }
            if (_text.charAt(_i) != '/') {
                _x_2 += GameConfig.font.charWidth(_text.charAt(_i));
            }
            // A '/' breaks only a non-empty line, so leading or repeated slashes add no blank
            // lines. Width wrap happens once a line reaches 43 px short of _w, because of the 13
            // px indent.
            if (_text.charAt(_i) == '/' && _x_2 != 0
                    || _x_1 + _x_2 >= _x + _w - 30) {
                _x_2 = 0;
                _y_2 += GameConfig.font.getHeight() + 3;
            }
        }
        _g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }
    public int text_color;
    public int scroll;
    public boolean auto_scroll;
}
