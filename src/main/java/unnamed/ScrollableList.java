/*
 * Draws framed, key-scrolled lists and menus with the MIDP Graphics API and keeps the selection
 * state that lasts between frames. Key handlers only set scrollUpPending or scrollDownPending.
 * Each draw method paints the frame, scroll bar, highlight bar and rows from the current cursor,
 * offset and topIndex, then applies at most one pending step per direction and clears the flag, so
 * a key press shows on the next frame. All draw methods share these fields, and reset puts them
 * back to the first item. getSelectedIndex turns the state into an item index.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ScrollableList {

    /**
     * Copies the palette entry by entry, so later writes to the caller's array do not change the
     * frame colours. The draw methods read indexes 2, 3 and 4, so the array needs at least five
     * entries.
     */
    public ScrollableList(final int [] colors) {
        this.colors = new int[colors.length];
        for (int i = 0; i < this.colors.length; i++) {
            this.colors[i] = colors[i];
        }
    }

    /**
     * Returns to the first item with the cursor on the top row. The pending scroll flags are left
     * as they are, so a key pressed before reset still moves one step on the next draw.
     */
    public final void reset() {
        this.cursor = 0;
        this.offset = 0;
        this.topIndex = 0;
    }

    /**
     * Each name element must print as an integer index into ItemTable.items, whose column 1 text
     * is shown, or parseInt throws NumberFormatException. With units null the right column is "x"
     * plus the prices entry. Otherwise the name gets the units entry in parentheses and the price
     * is shown bare. h is the number of visible rows.
     */
    public final void drawVectorList(Graphics gfx, Vector names, Vector prices, Vector units, int x, int y, int w, int h) {

        // A list shorter than h shrinks the box to the item count. An empty vector gives h 0, so
        // no rows are drawn.
        if (h > names.size()) h = names.size();

        final int border = 3;

        // marginFix widens the highlight bar and moves the right column 4 px further right when no
        // scroll bar takes that space.
        int marginFix = 0;

        gfx.setColor(colors[2]);
        // Each row is font height plus border tall, and the box is 3 px of padding, h rows and 6
        // px more. A font height of 12 gives rows of 15, and with h 4 the box is 3 + 60 + 6 = 69,
        // drawn as a 68-high outline because drawRect covers height plus one pixel.
        gfx.drawRect(x, y, w - 1, 3 + h * (GameConfig.font.getHeight() + border) + 6 - 1);

        if (names.size() > h) {
            // The thumb top is the selected index scaled from the item count onto the 3 + h rows
            // track, and its height is the track divided by the count, both using integer
            // division. With 10 items, h 4 and rows of 15 the track is 63 px, and selection 5 puts
            // the thumb 5 * 63 / 10 = 31 px down and 6 px tall.
            gfx.fillRect(x + w - 6, y + 3 + ((cursor - offset) * (3 + h * (GameConfig.font.getHeight() + border))) / names.size(), 3, (3 + h * (GameConfig.font.getHeight() + border)) / names.size());
        } else marginFix += 4;

        // The second and third outlines are inset by 1 and 2 px and are 2 and 4 px smaller, so the
        // three rectangles nest.
        gfx.setColor(colors[3]);
        gfx.drawRect(x+1, y+1, w - 1 - 2, 3 + h * (GameConfig.font.getHeight() + border) + 6 - 1 - 2);

        gfx.setColor(colors[4]);
        gfx.drawRect(x+2, y+2, w - 1 - 2 - 2, 3 + h * (GameConfig.font.getHeight() + border) + 6 - 1 - 2 - 2);

        if (names.size() > h) {
            // Draws a one-pixel line along the left edge of the scroll track, only when there are
            // more items than rows.
            gfx.fillRect(x + w - 1 - 6, y + 2, 1, 3 + h * (GameConfig.font.getHeight() + border) + 6 - 1 - 3);
        }

        gfx.setColor(GameConfig.colorPalette[0]);
        // The highlight uses cursor, the row inside the window, not the item index.
        gfx.fillRect(x + 3, y + 3 + cursor * (GameConfig.font.getHeight() + border), w - 10 + marginFix, GameConfig.font.getHeight() + border);

        // From here x and y mark the text origin, 5 px in from the left edge and below the 3 px
        // border.
        x += 5;
        y += 3; /* border */

        boolean touchUpEnabled = false, touchDownEnabled = false;

        // The bound topIndex + h is read again on every pass, so lowering topIndex below also ends
        // the loop sooner.
        for (int i = topIndex; i < topIndex + h; i++) {

            // While -offset is larger than count - h, the window is scrolled past the last full
            // page, and each pass pulls offset and topIndex back one row.
            if (-offset > names.size() - h) {
                offset++; /* a little fix for incorrecly setted offset */
                topIndex--; /* same story here */
            }

            if (cursor > h - 1) cursor = h - 1; /* fix for incorrectly set cursore position */

            if (units == null) {
                // Row y is offset * rowH + y + 3 + i * rowH. With offset equal to -topIndex this
                // is the window row i - topIndex, so topIndex 2, offset -2 and i 3 land one row
                // below the top. The selected item uses palette colour 2, the others colour 1.
                if (i == getSelectedIndex()) {
                    gfx.setColor(GameConfig.colorPalette[2]);
                    gfx.drawString(ItemTable.items[Integer.parseInt(names.elementAt(i).toString())][1], x, offset * (GameConfig.font.getHeight() + border) + y + 3 + i * (GameConfig.font.getHeight() + border), Graphics.TOP | Graphics.LEFT);
                    // The right column is right-aligned at the shifted x + w - 14 + marginFix,
                    // which is the box's x + w - 9, or x + w - 5 without a scroll bar.
                    gfx.drawString("x" + prices.elementAt(i).toString(), x + w - 14 + marginFix, offset * (GameConfig.font.getHeight() + border) + y + 3 + i * (GameConfig.font.getHeight() + border), Graphics.TOP | Graphics.RIGHT);
                } else {
                    gfx.setColor(GameConfig.colorPalette[1]);
                    gfx.drawString(ItemTable.items[Integer.parseInt(names.elementAt(i).toString())][1], x, offset * (GameConfig.font.getHeight() + border) + y + 3 + i * (GameConfig.font.getHeight() + border), Graphics.TOP | Graphics.LEFT);
                    gfx.drawString("x" + prices.elementAt(i).toString(), x + w - 14 + marginFix, offset * (GameConfig.font.getHeight() + border) + y + 3 + i * (GameConfig.font.getHeight() + border), Graphics.TOP | Graphics.RIGHT);
                }
            } else {
                if (i == getSelectedIndex()) {
                    gfx.setColor(GameConfig.colorPalette[2]);
                    gfx.drawString(ItemTable.items[Integer.parseInt(names.elementAt(i).toString())][1] + "(" + units.elementAt(i).toString() + ")", x, offset * (GameConfig.font.getHeight() + border) + y + 3 + i * (GameConfig.font.getHeight() + border), Graphics.TOP | Graphics.LEFT);
                    gfx.drawString(prices.elementAt(i).toString(), x + w - 14 + marginFix, offset * (GameConfig.font.getHeight() + border) + y + 3 + i * (GameConfig.font.getHeight() + border), Graphics.TOP | Graphics.RIGHT);
                } else {
                    gfx.setColor(GameConfig.colorPalette[1]);
                    gfx.drawString(ItemTable.items[Integer.parseInt(names.elementAt(i).toString())][1] + "(" + units.elementAt(i).toString() + ")", x, offset * (GameConfig.font.getHeight() + border) + y + 3 + i * (GameConfig.font.getHeight() + border), Graphics.TOP | Graphics.LEFT);
                    gfx.drawString(prices.elementAt(i).toString(), x + w - 14 + marginFix, offset * (GameConfig.font.getHeight() + border) + y + 3 + i * (GameConfig.font.getHeight() + border), Graphics.TOP | Graphics.RIGHT);
                }

            }

            // These flags become true when any row is drawn and the selection is not the last item
            // (down) or not the first item (up). They decide whether a step slides the window or
            // wraps.
            if (getSelectedIndex() != names.size() - 1) touchDownEnabled = true;
            if (getSelectedIndex() != 0) touchUpEnabled = true;
        }

        // Down moves the cursor within the window first, then slides the window by one item. At
        // the last item it wraps to the first with all three fields zeroed.
        if (scrollDownPending) {
            if (cursor < h - 1) cursor++;
            else if (touchDownEnabled) {
                topIndex++;
                offset--;
            } else {
                topIndex = 0;
                cursor = 0;
                offset = 0;
            }
            scrollDownPending = false;
        }
        // Up mirrors down, and wrapping from the first item goes to the last page. With 10 items
        // and h 4 this sets topIndex 6, cursor 3 and offset -6, so getSelectedIndex returns 3 + 6
        // = 9.
        if (scrollUpPending) {
            if (cursor > 0) cursor--;
            else if (touchUpEnabled) {
                topIndex--;
                offset++;
            } else {
                topIndex = names.size() - h;
                cursor = h - 1;
                offset = -(names.size() - h);
            }
            scrollUpPending = false;
        }
    }

    /**
     * Uses the same frame, scroll bar, row positions and scrolling rules as drawVectorList, with
     * rows taken from two parallel arrays: left text at the origin and right text right-aligned.
     * The item count comes from left.length, so right needs an entry for every index drawn.
     */
    public final void drawTwoColumnList(Graphics gfx, final String [] left, final String [] right, int x, int y, int w, int h) {

        if (h > left.length) h = left.length;

        final int border = 3;

        int marginFix = 0;

        gfx.setColor(colors[2]);
        gfx.drawRect(x, y, w - 1, 3 + h * (GameConfig.font.getHeight() + border) + 6 - 1);

        if (left.length > h) {
            gfx.fillRect(x + w - 6, y + 3 + ((cursor - offset) * (3 + h * (GameConfig.font.getHeight() + border))) / left.length, 3, (3 + h * (GameConfig.font.getHeight() + border)) / left.length);
        } else marginFix += 4;

        gfx.setColor(colors[3]);
        gfx.drawRect(x+1, y+1, w - 1 - 2, 3 + h * (GameConfig.font.getHeight() + border) + 6 - 1 - 2);

        gfx.setColor(colors[4]);
        gfx.drawRect(x+2, y+2, w - 1 - 2 - 2, 3 + h * (GameConfig.font.getHeight() + border) + 6 - 1 - 2 - 2);

        if (left.length > h) {
            gfx.fillRect(x + w - 1 - 6, y + 2, 1, 3 + h * (GameConfig.font.getHeight() + border) + 6 - 1 - 3);
        }

        gfx.setColor(GameConfig.colorPalette[0]);
        gfx.fillRect(x + 3, y + 3 + cursor * (GameConfig.font.getHeight() + border), w - 10 + marginFix, GameConfig.font.getHeight() + border);

        x += 5;
        y += 3; /* border */

        boolean touchUpEnabled = false, touchDownEnabled = false;

        for (int i = topIndex; i < topIndex + h; i++) {

            if (-offset > left.length - h) {
                offset++; /* a little fix for incorrecly setted offset */
                topIndex--; /* same story here */
            }

            if (cursor > h - 1) cursor = h - 1; /* fix for incorrectly set cursore position */

            if (i == getSelectedIndex()) {
                gfx.setColor(GameConfig.colorPalette[2]);
                gfx.drawString(left[i], x, offset * (GameConfig.font.getHeight() + border) + y + 3 + i * (GameConfig.font.getHeight() + border), Graphics.TOP | Graphics.LEFT);
                gfx.drawString(right[i], x + w - 14 + marginFix, offset * (GameConfig.font.getHeight() + border) + y + 3 + i * (GameConfig.font.getHeight() + border), Graphics.TOP | Graphics.RIGHT);
            } else {
                gfx.setColor(GameConfig.colorPalette[1]);
                gfx.drawString(left[i], x, offset * (GameConfig.font.getHeight() + border) + y + 3 + i * (GameConfig.font.getHeight() + border), Graphics.TOP | Graphics.LEFT);
                gfx.drawString(right[i], x + w - 14 + marginFix, offset * (GameConfig.font.getHeight() + border) + y + 3 + i * (GameConfig.font.getHeight() + border), Graphics.TOP | Graphics.RIGHT);
            }

            if (getSelectedIndex() != left.length - 1) touchDownEnabled = true;
            if (getSelectedIndex() != 0) touchUpEnabled = true;
        }

        // The wrap and slide rules match drawVectorList, with left.length as the item count.
        if (scrollDownPending) {
            if (cursor < h - 1) cursor++;
            else if (touchDownEnabled) {
                topIndex++;
                offset--;
            } else {
                topIndex = 0;
                cursor = 0;
                offset = 0;
            }
            scrollDownPending = false;
        }
        if (scrollUpPending) {
            if (cursor > 0) cursor--;
            else if (touchUpEnabled) {
                topIndex--;
                offset++;
            } else {
                topIndex = left.length - h;
                cursor = h - 1;
                offset = -(left.length - h);
            }
            scrollUpPending = false;
        }
    }

    /**
     * Draws every item rather than only the visible window and uses a clip rectangle to hide rows
     * outside the box. Scrolling uses only cursor and offset; topIndex is neither read nor
     * changed, so item i sits at row i + offset.
     */
    public final void drawClippedList(Graphics gfx, final String [] textContents, int x, int y, int w, int h) {

        if (h > textContents.length) h = textContents.length;

        final int border = 3;

        int marginFix = 0;

        gfx.setColor(colors[2]);
        gfx.drawRect(x, y, w - 1, 3 + h * (GameConfig.font.getHeight() + border) + 6 - 1);

        if (textContents.length > h) {
            gfx.fillRect(x + w - 6, y + 3 + ((cursor - offset) * (3 + h * (GameConfig.font.getHeight() + border))) / textContents.length, 3, (3 + h * (GameConfig.font.getHeight() + border)) / textContents.length);
        } else marginFix += 4;

        gfx.setColor(colors[3]);
        gfx.drawRect(x+1, y+1, w - 1 - 2, 3 + h * (GameConfig.font.getHeight() + border) + 6 - 1 - 2);

        gfx.setColor(colors[4]);
        gfx.drawRect(x+2, y+2, w - 1 - 2 - 2, 3 + h * (GameConfig.font.getHeight() + border) + 6 - 1 - 2 - 2);

        if (textContents.length > h) {
            gfx.fillRect(x + w - 1 - 6, y + 2, 1, 3 + h * (GameConfig.font.getHeight() + border) + 6 - 1 - 3);
        }

        gfx.setColor(GameConfig.colorPalette[0]);
        gfx.fillRect(x + 3, y + 3 + cursor * (GameConfig.font.getHeight() + border), w - 10 + marginFix, GameConfig.font.getHeight() + border);

        // The clip covers exactly the h row slots below the 3 px top padding.
        gfx.setClip(x, y + 3, w, h * (GameConfig.font.getHeight() + border));

        x += 5;
        y += 3; /* border */

        boolean touchUpEnabled = false, touchDownEnabled = false;

        for (int i = 0; i < textContents.length; i++) {

            // This is the same clamp as in the windowed lists but adjusts offset only, since
            // topIndex is not used here.
            if (-offset > textContents.length - h) {
                offset++; /* a little fix for incorrecly setted offset */
            }

            if (cursor > h - 1) cursor = h - 1; /* fix for incorrectly set cursore position */

            if (i == getSelectedIndex()) {
                gfx.setColor(GameConfig.colorPalette[2]);
                gfx.drawString(textContents[i], x, offset * (GameConfig.font.getHeight() + border) + y + 3 + i * (GameConfig.font.getHeight() + border), Graphics.TOP | Graphics.LEFT);
            } else {
                gfx.setColor(GameConfig.colorPalette[1]);
                gfx.drawString(textContents[i], x, offset * (GameConfig.font.getHeight() + border) + y + 3 + i * (GameConfig.font.getHeight() + border), Graphics.TOP | Graphics.LEFT);
            }

            // Down is possible while the last item's row lies below the last visible slot. With 10
            // items, h 4 and offset 0, the last row is at slot 9 against slot 3, so it is enabled.
            if (i == textContents.length - 1) {
                int lastRow = offset * (GameConfig.font.getHeight() + border) + y + 3 + i * (GameConfig.font.getHeight() + border);

                if (lastRow > y + 3 + (h - 1) * (GameConfig.font.getHeight() + border)) touchDownEnabled = true;
            }

            // Up is possible once the first item's row is above the visible area, which happens
            // when offset is negative.
            if (i == 0) {
                int lastRow = offset * (GameConfig.font.getHeight() + border) + y + 3 + i * (GameConfig.font.getHeight() + border);

                if (lastRow < y + 3) touchUpEnabled = true;
            }
        }

        // The steps match the windowed lists, but sliding changes only offset, and wrapping up
        // sets offset to -(count - h) for the last page.
        if (scrollDownPending) {
            if (cursor < h - 1) cursor++;
            else if (touchDownEnabled) {
                offset--;
            } else {
                cursor = 0;
                offset = 0;
            }
            scrollDownPending = false;
        }
        if (scrollUpPending) {
            if (cursor > 0) cursor--;
            else if (touchUpEnabled) {
                offset++;
            } else {
                cursor = h - 1;
                offset = -(textContents.length - h);
            }
            scrollUpPending = false;
        }

        // Restores a full-screen clip so later drawing on this Graphics is not cut to the list
        // box.
        gfx.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    /**
     * Draws a fixed-width box centred on the screen with centred text rows. centerY uses the
     * requested visibleRows before it is clamped to options.length, so with fewer options the box
     * sits above the screen centre by half the height difference.
     */
    public final void drawCenteredMenu(Graphics gfx, final String [] options, int visibleRows) {

        final int border = 3;

        int centerW = 20;

        /* box width: room for four wide glyphs */
        for (int i = 0; i < 4; i++) {
            centerW += GameConfig.font.charWidth('\u56fd');
        }

        // A glyph width of 12 gives centerW 20 + 48 = 68, so the box spans centerX - 34 to centerX
        // + 34.
        int centerX = GameConfig.screenWidth / 2;
        int centerY = GameConfig.screenHeight / 2 - ((3 + visibleRows * (GameConfig.font.getHeight() + border) + 6) >> 1);

        if (visibleRows > options.length) visibleRows = options.length;

        int marginFix = 0;

        gfx.setColor(0xaaaaaa);
        // The grey background fills the row area below the 3 px padding before the outlines are
        // drawn over it.
        gfx.fillRect(centerX - (centerW >> 1), centerY + 3, centerW, 3 + visibleRows * (GameConfig.font.getHeight() + border));

        gfx.setColor(colors[2]);
        gfx.drawRect(centerX - (centerW >> 1), centerY, centerW - 1, 3 + visibleRows * (GameConfig.font.getHeight() + border) + 6 - 1);

        if (options.length > visibleRows) {
            // The thumb x is the box's left edge plus centerW - 6, the same right-edge position
            // used by the x/y based lists.
            gfx.fillRect(centerX - (centerW >> 1) + centerW - 6, centerY + 3 + ((cursor - offset) * (3 + visibleRows * (GameConfig.font.getHeight() + border))) / options.length, 3, (3 + visibleRows * (GameConfig.font.getHeight() + border)) / options.length);
        } else marginFix += 4;

        gfx.setColor(colors[3]);
        gfx.drawRect(centerX + 1 - (centerW >> 1), centerY + 1, centerW - 1 - 2, 3 + visibleRows * (GameConfig.font.getHeight() + border) + 6 - 1 - 2);

        gfx.setColor(colors[4]);
        gfx.drawRect(centerX + 2 - (centerW >> 1), centerY + 2, centerW - 1 - 2 - 2, 3 + visibleRows * (GameConfig.font.getHeight() + border) + 6 - 1 - 2 - 2);

        if (options.length > visibleRows) {
            gfx.fillRect(centerX + centerW - 1 - 6 - (centerW >> 1), centerY + 2, 1, 3 + visibleRows * (GameConfig.font.getHeight() + border) + 6 - 1 - 3);
        }

        gfx.setColor(GameConfig.colorPalette[0]);
        gfx.fillRect(centerX + 3 - (centerW >> 1), centerY + 3 + cursor * (GameConfig.font.getHeight() + border), centerW - 10 + marginFix, GameConfig.font.getHeight() + border);

        boolean touchUpEnabled = false, touchDownEnabled = false;

        // Text y adds 3 twice because centerY, unlike y in the other lists, is never advanced past
        // the border.
        for (int i = topIndex; i < visibleRows + topIndex; i++) {

            if (i == getSelectedIndex()) {
                gfx.setColor(GameConfig.colorPalette[2]);
                gfx.drawString(options[i], centerX, offset * (GameConfig.font.getHeight() + border) + centerY + 3 + 3 + i * (GameConfig.font.getHeight() + border), Graphics.TOP | Graphics.HCENTER);
            } else {
                gfx.setColor(GameConfig.colorPalette[1]);
                gfx.drawString(options[i], centerX, offset * (GameConfig.font.getHeight() + border) + centerY + 3 + 3 + i * (GameConfig.font.getHeight() + border), Graphics.TOP | Graphics.HCENTER);
            }

            if (getSelectedIndex() != options.length - 1) touchDownEnabled = true;
            if (getSelectedIndex() != 0) touchUpEnabled = true;
        }

        // The step rules match drawVectorList, with options.length as the count and visibleRows as
        // the window.
        if (scrollDownPending) {
            if (cursor < visibleRows - 1) cursor++;
            else if (touchDownEnabled) {
                topIndex++;
                offset--;
            } else {
                topIndex = 0;
                cursor = 0;
                offset = 0;
            }
            scrollDownPending = false;
        }
        if (scrollUpPending) {
            if (cursor > 0) cursor--;
            else if (touchUpEnabled) {
                topIndex--;
                offset++;
            } else {
                topIndex = options.length - visibleRows;
                cursor = visibleRows - 1;
                offset = -(options.length - visibleRows);
            }
            scrollUpPending = false;
        }
    }

    /**
     * Every option is shown at once, and the width is taken from the first option's length, so
     * options must be non-empty or options[0] throws.
     */
    public final void drawMenu(Graphics gfx, final String [] options) {

        final int border = 3, space = 3;

        // A 4-character first option with a 12 px glyph gives 30 + 4 * 15 = 90 px.
        int centerW = 30;

        /* box width: one wide glyph plus spacing per character of the first option */
        for (int i = 0; i < options[0].length(); i++) {
            centerW += GameConfig.font.charWidth('\u56fd') + space;
        }

        // With visibleRows equal to options.length all rows fit at offset 0, so the step rules
        // below just move cursor and wrap it at either end.
        int visibleRows = options.length;
        int centerX = GameConfig.screenWidth / 2;
        int centerY = GameConfig.screenHeight / 2 - ((3 + visibleRows * (GameConfig.font.getHeight() + border) + 6) >> 1);

        if (visibleRows > options.length) visibleRows = options.length;

        int marginFix = 0;

        gfx.setColor(0xaaaaaa);
        gfx.fillRect(centerX - (centerW >> 1), centerY + 3, centerW, 3 + visibleRows * (GameConfig.font.getHeight() + border));

        gfx.setColor(colors[2]);
        gfx.drawRect(centerX - (centerW >> 1), centerY, centerW - 1, 3 + visibleRows * (GameConfig.font.getHeight() + border) + 6 - 1);

        if (options.length > visibleRows) {
            gfx.fillRect(centerX + centerW - 6, centerY + 3 + ((cursor - offset) * (3 + visibleRows * (GameConfig.font.getHeight() + border))) / options.length, 3, (3 + visibleRows * (GameConfig.font.getHeight() + border)) / options.length);
        } else marginFix += 4;

        gfx.setColor(colors[3]);
        gfx.drawRect(centerX + 1 - (centerW >> 1), centerY + 1, centerW - 1 - 2, 3 + visibleRows * (GameConfig.font.getHeight() + border) + 6 - 1 - 2);

        gfx.setColor(colors[4]);
        gfx.drawRect(centerX + 2 - (centerW >> 1), centerY + 2, centerW - 1 - 2 - 2, 3 + visibleRows * (GameConfig.font.getHeight() + border) + 6 - 1 - 2 - 2);

        if (options.length > visibleRows) {
            gfx.fillRect(centerX + centerW - 1 - 6 - (centerW >> 1), centerY + 2, 1, 3 + visibleRows * (GameConfig.font.getHeight() + border) + 6 - 1 - 3);
        }

        gfx.setColor(GameConfig.colorPalette[0]);
        gfx.fillRect(centerX + 3 - (centerW >> 1), centerY + 3 + cursor * (GameConfig.font.getHeight() + border), centerW - 10 + marginFix, GameConfig.font.getHeight() + border);

        // The clip limits text to the row area of the box.
        gfx.setClip(centerX - (centerW >> 1), centerY + 3, centerW, visibleRows * (GameConfig.font.getHeight() + border));

        boolean touchUpEnabled = false, touchDownEnabled = false;

        for (int i = 0; i < options.length; i++) {

            if (i == getSelectedIndex()) {
                gfx.setColor(GameConfig.colorPalette[2]);
                gfx.drawString(options[i], centerX, offset * (GameConfig.font.getHeight() + border) + centerY + 3 + 3 + i * (GameConfig.font.getHeight() + border), Graphics.TOP | Graphics.HCENTER);
            } else {
                gfx.setColor(GameConfig.colorPalette[1]);
                gfx.drawString(options[i], centerX, offset * (GameConfig.font.getHeight() + border) + centerY + 3 + 3 + i * (GameConfig.font.getHeight() + border), Graphics.TOP | Graphics.HCENTER);
            }

            if (i == options.length - 1) {

                int lastRow = offset * (GameConfig.font.getHeight() + border) + centerY + 3 + 3 + i * (GameConfig.font.getHeight() + border);

                if (lastRow > centerY + 3 + 3 + (visibleRows - 1) * (GameConfig.font.getHeight() + border)) touchDownEnabled = true;
            }

            if (i == 0) {
                int lastRow = offset * (GameConfig.font.getHeight() + border) + centerY + 3 + 3 + i * (GameConfig.font.getHeight() + border);

                if (lastRow < centerY + 3 + 3) touchUpEnabled = true;
            }
        }

        if (scrollDownPending) {
            if (cursor < visibleRows - 1) cursor++;
            else if (touchDownEnabled) {
                offset--;
            } else {
                cursor = 0;
                offset = 0;
            }
            scrollDownPending = false;
        }
        if (scrollUpPending) {
            if (cursor > 0) cursor--;
            else if (touchUpEnabled) {
                offset++;
            } else {
                cursor = visibleRows - 1;
                offset = -(options.length - visibleRows);
            }
            scrollUpPending = false;
        }

        // Restores a full-screen clip once the rows are drawn.
        gfx.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    /**
     * Uses the same windowed scrolling as drawVectorList with a single column, each row centred
     * horizontally in the box.
     */
    public final void drawCenteredTextList(Graphics gfx, final String [] textContents, int x, int y, int w, int h) {

        if (h > textContents.length) h = textContents.length;

        final int border = 3;

        int marginFix = 0;

        gfx.setColor(colors[2]);
        gfx.drawRect(x, y, w - 1, 3 + h * (GameConfig.font.getHeight() + border) + 6 - 1);

        if (textContents.length > h) {
            gfx.fillRect(x + w - 6, y + 3 + ((cursor - offset) * (3 + h * (GameConfig.font.getHeight() + border))) / textContents.length, 3, (3 + h * (GameConfig.font.getHeight() + border)) / textContents.length);
        } else marginFix += 4;

        gfx.setColor(colors[3]);
        gfx.drawRect(x+1, y+1, w - 1 - 2, 3 + h * (GameConfig.font.getHeight() + border) + 6 - 1 - 2);

        gfx.setColor(colors[4]);
        gfx.drawRect(x+2, y+2, w - 1 - 2 - 2, 3 + h * (GameConfig.font.getHeight() + border) + 6 - 1 - 2 - 2);

        if (textContents.length > h) {
            gfx.fillRect(x + w - 1 - 6, y + 2, 1, 3 + h * (GameConfig.font.getHeight() + border) + 6 - 1 - 3);
        }

        gfx.setColor(GameConfig.colorPalette[0]);
        gfx.fillRect(x + 3, y + 3 + cursor * (GameConfig.font.getHeight() + border), w - 10 + marginFix, GameConfig.font.getHeight() + border);

        // Takes the midpoint of the box: x 10 and w 100 give (20 + 100) >> 1 = 60.
        x = (2 * x + w) >> 1;
        y += 3; /* border */

        boolean touchUpEnabled = false, touchDownEnabled = false;

        for (int i = topIndex; i < topIndex + h; i++) {

            if (-offset > textContents.length - h) {
                offset++; /* a little fix for incorrecly setted offset */
                topIndex--; /* same story here */
            }

            if (cursor > h - 1) cursor = h - 1; /* fix for incorrectly set cursore position */

            if (i == getSelectedIndex()) {
                gfx.setColor(GameConfig.colorPalette[2]);
                gfx.drawString(textContents[i], x, offset * (GameConfig.font.getHeight() + border) + y + 3 + i * (GameConfig.font.getHeight() + border), Graphics.TOP | Graphics.HCENTER);
            } else {
                gfx.setColor(GameConfig.colorPalette[1]);
                gfx.drawString(textContents[i], x, offset * (GameConfig.font.getHeight() + border) + y + 3 + i * (GameConfig.font.getHeight() + border), Graphics.TOP | Graphics.HCENTER);
            }

            if (getSelectedIndex() != textContents.length - 1) touchDownEnabled = true;
            if (getSelectedIndex() != 0) touchUpEnabled = true;
        }

        // The step rules match drawVectorList, counting textContents.length items.
        if (scrollDownPending) {
            if (cursor < h - 1) cursor++;
            else if (touchDownEnabled) {
                topIndex++;
                offset--;
            } else {
                topIndex = 0;
                cursor = 0;
                offset = 0;
            }
            scrollDownPending = false;
        }
        if (scrollUpPending) {
            if (cursor > 0) cursor--;
            else if (touchUpEnabled) {
                topIndex--;
                offset++;
            } else {
                topIndex = textContents.length - h;
                cursor = h - 1;
                offset = -(textContents.length - h);
            }
            scrollUpPending = false;
        }
    }

    /**
     * cursor is the row inside the window and offset is minus the number of items scrolled past,
     * so their difference is the item index: cursor 2 and offset -3 give item 5.
     */
    public final int getSelectedIndex() {
        return cursor - offset;
    }

    /**
     * Codes -1 and 116 request a step up, and -2 and 98 a step down; other values are ignored.
     * Setting a flag twice before a draw still moves only one step.
     */
    public final void handleKey(int gameAction) {
        switch (gameAction) {
            case -1:    case 116:
                scrollUpPending = true;
                break;

            case -2:  case 98:
                scrollDownPending = true;
                break;
        }
    }

    /**
     * Down is tested first, so input matching both hitButton checks only scrolls down. The next
     * draw call applies the step.
     */
    public final void handleKeyAction(int keyCode, int gameAction) {
        if (GfxUtil.hitButton(keyCode, gameAction, 1, true)) {
            scrollDownPending = true;
        } else if (GfxUtil.hitButton(keyCode, gameAction, 0, true)) {
            scrollUpPending = true;
        }
    }

    /**
     * cursor is the highlighted row within the visible window, from 0 to rows - 1. topIndex is the
     * first item drawn by the windowed lists. offset is normally zero or negative, minus the items
     * scrolled past, and equals -topIndex in those lists.
     */
    public int cursor, topIndex, offset;
    /**
     * The key handlers set these flags, and the draw call that applies them clears them.
     */
    public boolean scrollUpPending, scrollDownPending;
    public int [] colors;

}
