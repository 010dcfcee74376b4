package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Intro scene. Shows two CG images, each followed by its story text typed out
 * character by character, then hands over to the game's next scene.
 */
public final class CreditsScene extends GameLayer {
    // --- Fields ---
    public Image[] images;        // 2 CG slides

    /**
     * 0 draws the slide, 1 types the text, 2 fades, 3 hands over to homeScene.
     */
    public int stage;             // animation stage
    public boolean pageDone;      // current page finished
    public String[] story;        // 2 story texts

    public int pageIndex;         // which story/image pair we're on
    public int textX = 3;         // initial x position
    public int textY = 155;       // initial y position
    public int charIndex;
    public int pauseTimer;
    public boolean pageFull;      // page overflowed
    public boolean pageEnded;     // reached end of text
    public int blinkCount;        // throttle for skipping frames

    /** Constructor */
    public CreditsScene(GameScreen game) {
        super(game);
        story = new String[]{
            "        东汉末年，皇帝白痴无能，整日只知吃喝玩乐，时日一久，肥硕的皇帝就只能眼睁睁地任由外戚、宦官把持朝政，甚至把太监叫爹让祖宗蒙羞。在昏君奸臣的统治下，各级官员更是肆无忌惮的整日盘剥百姓，搜刮民脂民膏，令百姓们叫苦不迭。",
            "        汉灵帝时，民间由于无法普及义务教育，再加上严重的乱收费现象，使得广大群众无法生存。就在大家饥寒交迫之时，黄巾教的无敌教主张角，以“信黄天，得永生”蛊惑了受苦受难的农民们，掀起了势不可挡的黄巾起义。"
        };
        images = new Image[2];
        images[0] = GfxUtil.loadImage("/cg/cg1");
        images[1] = GfxUtil.loadImage("/cg/cg2");
        game.midlet.playMusic("dx", true);
    }

    public final void release() {
        if (images != null) {
            for (int i = 0; i < images.length; i++) { images[i] = null; }
            images = null;
        }
        if (story != null) {
            for (int i = 0; i < story.length; i++) { story[i] = null; }
            story = null;
        }
    }

    public final void render(Graphics g) {
        switch (stage) {
            case 0:
                // Draw current image
                g.setColor(0);
                g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
                // Stage 0 clears and draws the slide in one frame only. Stage 1 never clears, so
                // typed characters are drawn over this frame.
                g.drawImage(images[pageIndex], 65, 10, Graphics.TOP | Graphics.LEFT);
                Frames.drawBorder(g, 65, 10, images[pageIndex].getWidth(), images[pageIndex].getHeight(), false);
                g.setColor(0x999999);
                g.drawString("<按0键跳过>", GameConfig.screenWidth >> 1, GameConfig.screenHeight - GameConfig.font.getHeight() - 2, Graphics.TOP | Graphics.HCENTER);
                stage = 1;
                break;
            case 1:
                // Typing animation
                if (typeText(g, story[pageIndex])) {
                    pageDone = true;
                }
                if (pageDone) {
                    stage = 2;
                }
                break;
            case 2:
                // Fade and next
                if (GfxUtil.fadeIn(g)) {
                    pageDone = false;
                    pauseTimer = 0;
                    pageIndex++;
                    textX = 3;
                    textY = 155;
                    // There are only two pages. After page 0 it returns to stage 0 with the second
                    // slide and new music. After page 1 it ends.
                    if (pageIndex == 1) {
                        stage = 0;
                        // Restarts the fade so the next page's fade begins from zero.
                        GfxUtil.fadeLevel = 0;
                        screen.midlet.playMusic("jyzd", true);
                        screen.midlet.updateVolume();
                    } else {
                        stage = 3;
                    }
                    // The next page's text starts at its first character.
                    charIndex = 0;
                }
                break;
            case 3:
                // End scene
                screen.switchPending = true;
                screen.nextScreen = screen.homeScene;
                break;
        }
    }

    /**
     * Typewriter text renderer. Draws one character every third call; '/' forces a line break.
     * @return true once all text has been shown and the closing pause has elapsed
     */
    private boolean typeText(Graphics g, String txt) {
        g.setColor(0xffffff);
        // No drawing happens on the first two calls. blinkCount resets only after a character is
        // drawn, so during pauses every call advances the pause timers.
        if (blinkCount++ < 2) return false;
        if (pageEnded) {
            // The post-increment means this fires when pauseTimer was 21, i.e. on the 22nd counted
            // call.
            if (pauseTimer++ > 20) {
                pauseTimer = 0; pageEnded = false;
                return true;
            }
            return false;
        }
        if (pageFull) {
            if (pauseTimer++ > 20) {
                pauseTimer = 0; pageFull = false;
                textX = 3; textY = 155;
                // Back to stage 0 to clear and redraw the slide. Typing then resumes at the
                // current charIndex on a fresh page.
                stage = 0;
            }
            return false;
        }
        blinkCount = 0;
        g.drawChar(txt.charAt(charIndex), textX, textY, Graphics.TOP | Graphics.LEFT);
        textX += GameConfig.font.charWidth(txt.charAt(charIndex));
        // Manual newline or wrapping
        if (textX > (GameConfig.screenWidth - 30) || (txt.charAt(charIndex) == '/' && textX != 3)) {
            textY += GameConfig.font.getHeight() + 2;
            textX = 3;
        }
        // Page full: pause, then redraw the image and continue
        if (textY > (GameConfig.screenHeight - GameConfig.font.getHeight() - 20)) {
            pageFull = true;
        }
        // Clamps charIndex to the last index so a later charAt stays in range.
        if (charIndex++ == txt.length() - 1) {
            charIndex = txt.length() - 1;
            pageEnded = true;
        }
        return false;
    }

    /** Key 109 skips the scene. */
    public final void handleKey(int key) {
        if (key == 109) {
            stage = 3;
        }
    }
}
