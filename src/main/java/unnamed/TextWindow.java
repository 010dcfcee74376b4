/*
 * Draws a titled box of wrapped text with a scrollbar, scrolling by whole lines. The key and
 * pointer handlers set btn_up or btn_dowm while a key or on-screen button is held. Each paint then
 * moves scroll one line, if more text lies that way, so a held button scrolls a line per frame,
 * shown on the next paint. paint breaks lines at '/' and draws digits, '%', '+' and two-letter
 * status names in the highlight color. paint_star_text breaks at '*' and uses a single color.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextWindow {

    public TextWindow(int _text_color) {
        this.scroll = 0;
        // Characters that paint draws in the highlight color.
        this.num = (new char[]{
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '%',
            '+'
        });
        this.color = 0xff0000;
        this.btn_up = false;
        this.btn_dowm = false;
        this.color_1 = _text_color;
    }

    public final void paint(Graphics _g, String _name, String _text, int _x, int _y, int _w, int _h) {
        StringBuffer _text_1 = new StringBuffer(_text);
        _text = _text_1.toString();
        _g.setColor(0x908a77);
        // The title bar is one font line plus 3 px tall. Anchor 17 (TOP|HCENTER) centres the
        // bracketed name. The clip that follows keeps the text inside the body below the bar.
        _g.fillRect(_x, _y, _w, GameConfig.font.getHeight() + 3);
        GfxUtil.drawOutlinedString(_g, "<" + _name + ">", _x + (_w >> 1), _y + 1, 17, 0xffffff, 0);
        _g.setClip(_x, _y + GameConfig.font.getHeight() + 3, _w, _h - (GameConfig.font.getHeight() + 3));
        int _x_1 = 0;
        // _y_1 is relative to _y. scroll is zero or negative once scrolled: with a 12 px font and
        // scroll -2, the text starts at 17 - 28 = -11, two lines above its resting place.
        int _y_1 = GameConfig.font.getHeight() + 5 + (this.scroll * (GameConfig.font.getHeight() + 2));
        int _up = 0;
        int _down = 0;
        boolean _show_bar = false;
        int _show_bar_amt = 1;
        for (int _i = 0; _i < _text.length(); _i++) {
            // The first line sits above its resting place only when scroll is negative, so _up
            // means scrolling back down is possible.
            if (_i == 0 && _y_1 < GameConfig.font.getHeight() + 5) {
                _up = 1;
            }
            // At the last character: _show_bar compares the unscrolled last line with the bottom
            // of the body to see whether the text ever overflows. _down uses the scrolled position
            // to see whether text still hangs below, so scrolling up can continue.
            if (_i == _text.length() - 1) {
                if (_y_1 - (this.scroll * (GameConfig.font.getHeight() + 2)) > _h - GameConfig.font.getHeight() - 2) {
                    _show_bar = true;
                }
                if (_y_1 > _h - GameConfig.font.getHeight() - 2) {
                    _down = 1;
                }
            }
            if (_text.charAt(_i) != '/') {
                int _num = 0;
                for (int _j = 0; _j < this.num.length; _j++) {
                    if (_text.charAt(_i) == this.num[_j]) {
                        _num = 1;
                    }
                }

                // Status names are matched on their first two characters only. A character is
                // highlighted when it forms such a pair with its next or previous neighbour, so
                // each name needs at least two characters.
                for (int _j = 0; _j < SkillTable.statusNames.length; _j++) {
                    if (_i < _text.length() - 1 && _text.charAt(_i) == SkillTable.statusNames[_j].charAt(0) && _text.charAt(_i + 1) == SkillTable.statusNames[_j].charAt(1)) {
                        _num = 1;
                    }
                    if (_i > 0 && _text.charAt(_i) == SkillTable.statusNames[_j].charAt(1) && _text.charAt(_i - 1) == SkillTable.statusNames[_j].charAt(0)) {
                        _num = 1;
                    }
                }

                if (_num != 0) {
                    _g.setColor(this.color);
                } else {
                    _g.setColor(this.color_1);
                }
                _g.drawChar(_text.charAt(_i), _x + _x_1, _y + _y_1, 20);
                _x_1 += GameConfig.font.charWidth(_text.charAt(_i));
            }
            // After wrapping at 30 px short of _w, or at a '/' on a non-empty line, _show_bar_amt
            // counts breaks whose unscrolled position lies past the body. That count sets the
            // thumb size.
            if (_x_1 > _w - 30 || _text.charAt(_i) == '/' && _x_1 != 0) {
                if (_y_1 - (this.scroll * (GameConfig.font.getHeight() + 2)) > _h - GameConfig.font.getHeight() - 5) {
                    _show_bar_amt++;
                }
                _y_1 += GameConfig.font.getHeight() + 2;
                _x_1 = 0;
            }
        }

        // btn_up is tested first, so when both are held only the up action happens.
        if (this.btn_up) {
            if (_down != 0) {
                this.scroll--;
            }
        } else if (this.btn_dowm && _up != 0) {
            this.scroll++;
        }
        // The thumb is the track height over _show_bar_amt, using at least 2. With _h 80 and a 12
        // px font, the track is 64 px, and an amount of 4 gives a 16 px thumb.
        if (_show_bar) {
            if (_show_bar_amt == 1) {
                _show_bar_amt = 2;
            }
            _g.setColor(0x333333);
            _g.drawRect((_x + _w) - 5, _y + GameConfig.font.getHeight() + 3, 4, _h - (GameConfig.font.getHeight() + 3) - 1);
            _g.setColor(0xffffff);
            // With nothing left below, the thumb sits at the bottom. Otherwise it sits one thumb
            // height lower for each line scrolled, from the top of the track, and is clamped to
            // the bottom position.
            if (_down == 0) {
                _g.fillRect(((_x + _w) - 5) + 1, ((_y + _h) - 1) - ((_h - (GameConfig.font.getHeight() + 3)) - 1) / _show_bar_amt, 3, ((_h - (GameConfig.font.getHeight() + 3)) - 1) / _show_bar_amt);
            } else if ((_y + (GameConfig.font.getHeight() + 3) + 1) - this.scroll * (((_h - (GameConfig.font.getHeight() + 3)) - 1) / _show_bar_amt) > (_y + _h) - 1 - ((_h - (GameConfig.font.getHeight() + 3)) - 1) / _show_bar_amt) {
                _g.fillRect(((_x + _w) - 5) + 1, ((_y + _h) - 1) - ((_h - (GameConfig.font.getHeight() + 3)) - 1) / _show_bar_amt, 3, ((_h - (GameConfig.font.getHeight() + 3)) - 1) / _show_bar_amt);
            } else {
                _g.fillRect(((_x + _w) - 5) + 1, (_y + (GameConfig.font.getHeight() + 3) + 1) - this.scroll * (((_h - (GameConfig.font.getHeight() + 3)) - 1) / _show_bar_amt), 3, ((_h - (GameConfig.font.getHeight() + 3)) - 1) / _show_bar_amt);
            }
        }
        _g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    /**
     * Same layout and scrolling as paint, but '*' breaks lines and no characters are highlighted.
     */
    public final void paint_star_text(Graphics _g, String _name, String _text, int _x, int _y, int _w, int _h) {
        StringBuffer _text_1 = new StringBuffer(_text);
        _text = _text_1.toString();
        _g.setColor(0x908a77);
        _g.fillRect(_x, _y, _w, GameConfig.font.getHeight() + 3);
        GfxUtil.drawOutlinedString(_g, "<" + _name + ">", _x + (_w >> 1), _y + 1, 17, 0xffffff, 0);
        _g.setClip(_x, _y + GameConfig.font.getHeight() + 3, _w, _h - (GameConfig.font.getHeight() + 3));
        int _x_1 = 0;
        int _y_1 = GameConfig.font.getHeight() + 5 + (this.scroll * (GameConfig.font.getHeight() + 2));
        int _up = 0;
        int _down = 0;
        boolean _show_bar = false;
        int _show_bar_amt = 1;
        for (int _i = 0; _i < _text.length(); _i++) {
            if (_i == 0 && _y_1 < GameConfig.font.getHeight() + 5) {
                _up = 1;
            }
            if (_i == _text.length() - 1) {
                if (_y_1 - (this.scroll * (GameConfig.font.getHeight() + 2)) > _h - GameConfig.font.getHeight() - 2) {
                    _show_bar = true;
                }
                if (_y_1 > _h - GameConfig.font.getHeight() - 2) {
                    _down = 1;
                }
            }
            if (_text.charAt(_i) != '*') {
                _g.setColor(this.color_1);
                _g.drawChar(_text.charAt(_i), _x + _x_1, _y + _y_1, 20);
                _x_1 += GameConfig.font.charWidth(_text.charAt(_i));
            }
            if (_x_1 > _w - 30 || _text.charAt(_i) == '*' && _x_1 != 0) {
                if (_y_1 - (this.scroll * (GameConfig.font.getHeight() + 2)) > _h - GameConfig.font.getHeight() - 5) {
                    _show_bar_amt++;
                }
                _y_1 += GameConfig.font.getHeight() + 2;
                _x_1 = 0;
            }
        }

        if (this.btn_up) {
            if (_down != 0) {
                this.scroll--;
            }
        } else if (this.btn_dowm && _up != 0) {
            this.scroll++;
        }
        if (_show_bar) {
            if (_show_bar_amt == 1) {
                _show_bar_amt = 2;
            }
            _g.setColor(0x333333);
            _g.drawRect((_x + _w) - 5, _y + GameConfig.font.getHeight() + 3, 4, _h - (GameConfig.font.getHeight() + 3) - 1);
            _g.setColor(0xffffff);
            if (_down == 0) {
                _g.fillRect(((_x + _w) - 5) + 1, ((_y + _h) - 1) - ((_h - (GameConfig.font.getHeight() + 3)) - 1) / _show_bar_amt, 3, ((_h - (GameConfig.font.getHeight() + 3)) - 1) / _show_bar_amt);
            } else if ((_y + (GameConfig.font.getHeight() + 3) + 1) - this.scroll * (((_h - (GameConfig.font.getHeight() + 3)) - 1) / _show_bar_amt) > (_y + _h) - 1 - ((_h - (GameConfig.font.getHeight() + 3)) - 1) / _show_bar_amt) {
                _g.fillRect(((_x + _w) - 5) + 1, ((_y + _h) - 1) - ((_h - (GameConfig.font.getHeight() + 3)) - 1) / _show_bar_amt, 3, ((_h - (GameConfig.font.getHeight() + 3)) - 1) / _show_bar_amt);
            } else {
                _g.fillRect(((_x + _w) - 5) + 1, (_y + (GameConfig.font.getHeight() + 3) + 1) - this.scroll * (((_h - (GameConfig.font.getHeight() + 3)) - 1) / _show_bar_amt), 3, ((_h - (GameConfig.font.getHeight() + 3)) - 1) / _show_bar_amt);
            }
        }
        _g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    public final void reset() {
        this.scroll = 0;
    }

    /**
     * Codes -2 and 98 hold btn_up, and -1 and 116 hold btn_dowm; other keys are ignored.
     */
    public final void onKeyPressed(int _key) {
        switch (_key) {
            case -2:
            case 98:
                if (!this.btn_up) {
                    this.btn_up = true;
                }
                break;
            case -1:
            case 116:
                if (!this.btn_dowm) {
                    this.btn_dowm = true;
                }
                break;
        }

    }

    /**
     * On-screen button 1 holds btn_up, and button 0 holds btn_dowm.
     */
    public final void onPointerPressed(int _x, int _y) {
        if (GfxUtil.hitButton(_x, _y, 1, true)) {
            if (!this.btn_up) {
                this.btn_up = true;
            }
        } else if (GfxUtil.hitButton(_x, _y, 0, true) && !this.btn_dowm) {
            this.btn_dowm = true;
        }
    }

    /**
     * Clears only the flag whose key was released, so the other direction stays held.
     */
    public final void onKeyReleased(int i) {
        switch (i) {
            case -2:
            case 98:
                if (this.btn_up) {
                    this.btn_up = false;
                }
                break;
            case -1:
            case 116:
                if (this.btn_dowm) {
                    this.btn_dowm = false;
                }
                break;
        }

    }

    /**
     * Any positive flag clears both directions at once; zero or negative leaves them held.
     */
    public final void onPointerReleased(int flag) {
        if (flag > 0) {
            if (this.btn_up) {
                this.btn_up = false;
            }

            if (this.btn_dowm) {
                this.btn_dowm = false;
            }

        }
    }

    public int color_1;
    public int color;
    public char num[];
    public int scroll;
    public boolean btn_up;
    public boolean btn_dowm;
}
