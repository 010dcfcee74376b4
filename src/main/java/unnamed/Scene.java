/*
 * Base for timed scenes that draw through a Drawable owner. attach stores the owner and picks a
 * random trigger frame from 5 to 84. updateAndDraw raises one-shot flags when elapsed passes the
 * trigger and the duration, then delegates drawing to the owner. Nothing here advances elapsed, so
 * code outside this class has to increment it for either flag to fire.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Scene {
    public Drawable owner;
    public int elapsed = 1;
    public boolean finished;
    public boolean midwayHit;
    private int triggerTime;
    public boolean midwayReached;
    public boolean maxReached;
    public int duration;

    public Scene(int duration) {
        this.duration = duration;
    }

    public final void attach(Drawable owner) {
        this.owner = owner;
        triggerTime = GfxUtil.randomInRange(5, 80);
    }

    public final void updateAndDraw(Graphics graphics) {
        // maxReached latches, so the clamp and finished are set only once. If a subclass clears
        // finished later, it stays cleared.
        if (elapsed >= duration && !maxReached) {
            elapsed = duration;
            finished = true;
            maxReached = true;
        }
        // midwayHit is raised once per attach and left for a subclass to consume and clear.
        // midwayReached stops it being raised again.
        if (elapsed >= triggerTime && !midwayReached) {
            midwayHit = true;
            midwayReached = true;
        }
        // attach must run before the first call, or owner is null here.
        owner.draw(graphics);
    }

    public abstract void dispose();

    // A '/' in the text starts a new line; long lines wrap at maxWidth - 30.
    public static void drawParagraph(Graphics graphics, String title, String text, int x, int y,
            int maxWidth) {
        // The title is always drawn at (5, 5), whatever x and y are.
        graphics.drawString(title, 5, 5, 20);
        int offsetX = 0;
        int lineHeight = GameConfig.font.getHeight() + 2;
        for (int index = 0; index < text.length(); index++) {
            if (text.charAt(index) != '/') {
                graphics.drawChar(text.charAt(index), x + offsetX, y + lineHeight, 20);
                offsetX += GameConfig.font.charWidth(text.charAt(index));
            }
            // A line breaks after its width passes maxWidth - 30, or at a '/' when the line
            // already has text. A '/' at the start of a line is skipped, so "//" gives a single
            // break. lineHeight starts at one row, so the first line sits at y + font height + 2.
            if (offsetX > maxWidth - 30 || text.charAt(index) == '/' && offsetX != 0) {
                GameConfig.font.getHeight();
                GameConfig.font.getHeight();
                lineHeight += GameConfig.font.getHeight() + 2;
                offsetX = 0;
            }
        }
    }
}
