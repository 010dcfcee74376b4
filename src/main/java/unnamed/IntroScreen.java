/*
 * Types a story text onto a black screen and then hands control to the title state. draw steps
 * through phases: 0 clears the screen, 1 calls typeText until the text is done, 2 runs
 * GfxUtil.fadeIn until it finishes, and 3 sets game.nextScreen to titleState with switchPending.
 * typeText draws only the newest character on each call and never redraws earlier ones. When a
 * page is full it sets phase back to 0, which clears the screen for the next page.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class IntroScreen extends Screen {

    public int cursorX = 3;
    public int cursorY = 5;
    public int phase;
    public boolean pageFull;
    public boolean finished;
    public int idleTicks;
    public int pauseTicks;
    public int charIndex;
    public String storyText = "        黄巾军的起义虽然没有成功，但却让天下看清了皇帝的白痴和中央政权的软弱。诸侯们纷纷广征小弟为扩大地盘而展开争斗。一心中兴汉室的伪英雄刘备，以及投机取巧的真枭雄曹操，谁能扫平天下一统中原？迎接他们的，将是充满豪情霸气的新时代。"
            + "/***游戏结束***/"
            + "示例工作室/2010版权所有";
    public GameScreen game;

    public IntroScreen(GameScreen g) {
        g.midlet.playMusic("jyzd", true);
        game = g;
    }

    /**
     * Drops the references to the story text and the game screen.
     */
    public final void update() {

        if (storyText != null) storyText = null;
        if (game != null) game = null;
    }

    public final void draw(Graphics g) {
        switch (phase) {
            case 0:
                g.setColor(0);
                g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
                phase = 1;
                break;
            case 1:
                if (typeText(g, storyText)) phase = 2;
                break;
            case 2:
                if (GfxUtil.fadeIn(g)) phase = 3;
                break;
            case 3:
                game.switchPending = true;
                game.nextScreen = game.titleState;
                break;
        }
    }

    // Draws one character every few frames; '/' starts a new line and a full page clears the screen.
    private boolean typeText(Graphics g, String text) {
        g.setColor(0xFFFFFF);

        // idleTicks is cleared only after a character is drawn, so a character appears every
        // fourth call; during the pauses the counter stays above 3, so pauseTicks advances on each
        // call.
        if (idleTicks++ < 3) return false;

        // The end of the text is checked before a full page, so the last page goes straight to the
        // fade without being cleared.
        if (finished) {
            // pauseTicks++ > 50 lets 52 calls pass before the pause ends.
            if (pauseTicks++ > 50) {
                pauseTicks = 0;
                finished = false;

                return true;
            }

            return false;
        }

        if (pageFull) {
            if (pauseTicks++ > 50) {
                pauseTicks = 0;
                pageFull = false;

                cursorX = 3;
                cursorY = 5;

                phase = 0;
            }

            return false;
        }

        idleTicks = 0;

        // '/' moves the cursor but is not drawn.
        if (text.charAt(charIndex) != '/')
            g.drawChar(text.charAt(charIndex), cursorX, cursorY, 20);

        cursorX += GameConfig.font.charWidth(text.charAt(charIndex));

        if (cursorX > GameConfig.screenWidth - 30 || (text.charAt(charIndex) == '/' && cursorX != 3)) {
            cursorY += GameConfig.font.getHeight() + 2;
            cursorX = 3;
        }

        // The page is full once the next line would start within fontHeight + 10 px of the bottom.
        if (cursorY > GameConfig.screenHeight - GameConfig.font.getHeight() - 10) pageFull = true;

        if (charIndex++ == text.length() - 1) {
            // Clamping to the last index keeps later reads inside the text.
            charIndex = text.length() - 1;
            finished = true;
        }

        return false;
    }
}
