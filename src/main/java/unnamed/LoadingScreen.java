/*
 * Shows a loading screen that fills a progress bar by two percent per draw call, moves a randomly
 * chosen animated NPC sprite along the bar's leading edge, and prints one randomly picked tip
 * above it. The constructor picks the sprite and the tip once. draw reads them every frame and
 * advances the inherited elapsed counter. dispose drops the strings and the sprite image, so draw
 * must not be called after it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class LoadingScreen extends Scene implements Drawable
{
    /**
     * Animated sprite that rides the progress bar. Its row in GameConfig.npcSpritePaths is picked
     * at random in the constructor.
     */
    public Sprite avatar;
    public String[] tips;
    public String tipPrefix;
    /**
     * Index into tips, chosen once per screen, so the same tip stays up for the whole load.
     */
    public int tipIndex;
    
    public LoadingScreen(final int id) {
        super(id);
        this.tips = new String[] { "\u9002\u5ea6\u6e38\u620f\u76ca\u8111\uff0c/\u8fc7\u5ea6\u6e38\u620f\u4f24\u8eab\u3002",
                "\u63090\u952e\u53ef\u4ee5\u4f7f\u7528<\u9177\u4e50\u6c7d\u8f66>\uff0c\u79fb\u52a8\u901f\u5ea6\u63d0\u9ad81\u500d\uff0c\u5e76\u4e14\u4e0d\u4f1a\u9047\u654c\u54e6\uff01",
                "\u6218\u6597\u4e2d\u63090\u952e\u53ef\u4ee5\u4f7f\u7528<\u73a9\u5c3d\u6740\u7edd>\uff0c\u80fd\u591f\u76f4\u63a5\u79d2\u6740\u6240\u6709\u654c\u4eba\uff01",
                "\u4e0d\u8981\u8ff7\u604b\u54e5\uff0c/\u54e5\u53ea\u662f\u4e2a\u4f20\u8bf4\u3002/--\u66f9\u64cd",
                "\u4fe1\u9ec4\u5929\uff0c\u5f97\u6c38\u751f\u3002/--\u5f20\u89d2",
                "\u54e5\u6740\u7684\u4e0d\u662f\u654c\u4eba\uff0c\u662f\u5bc2\u5bde\u3002/--\u5f20\u98de",
                "<\u9177\u4e50\u6c7d\u8f66>\u6700\u5feb70\u7801\u3002/--\u6d1b\u9633\u4ea4\u7ba1\u6240",
                "\u5f90\u7fce\uff0c\u4f60\u53d4\u53eb\u4f60\u56de\u5bb6\u5403\u996d\u3002/--\u66f9\u64cd",
                "\u5565\uff1f<\u9177\u4e50\u6c7d\u8f66>\u90fd\u4e0d\u77e5\u9053\uff1f\u4f60OUT\u4e86\uff01/--\u5f90\u7fce",
                "<\u7763\u8109-\u51b2\u95e8\u7a74>\u7684\u7ec8\u6781\u6280\u80fd<\u8299\u84c9\u56de\u7738>\u53ef\u4ee5\u514d\u75ab\u4e00\u5207\u5f02\u5e38\u72b6\u6001\u3002",
                "\u5f00\u7740<\u9177\u4e50\u6c7d\u8f66>\u5728\u5730\u56fe\u4e2d\u641c\u5bfb\u5b9d\u7bb1\u7684\u611f\u89c9\u7b80\u76f4\u592a\u723d\uff01\u592a\u62c9\u98ce\u4e86\uff01/--\u5f90\u7fce",
                "\u54e5\u4e0d\u662f\u6709\u578b\uff0c/\u53ea\u662f\u4e3a\u4e86\u751f\u6d3b\u3002/\u54e5\u4ece\u4e0d\u5bc2\u5bde\uff0c/\u53ea\u56e0\u5bc2\u5bde\u603b\u662f\u966a\u4f34\u54e5\u3002/--\u7280\u5229\u54e5",
                "\u6211\u4e5d\u5c81\u535a\u89c8\u7fa4\u4e66\uff0c\u4e8c\u5341\u5c81\u8fbe\u5230\u9876\u5cf0\u3002\u5f80\u524d\u63a8\u4e09\u767e\u5e74\uff0c\u5f80\u540e\u63a8\u4e09\u767e\u5e74\uff0c\u603b\u5171\u516d\u767e\u5e74\u4e4b\u5185\u4e0d\u4f1a\u6709\u7b2c\u4e8c\u4e2a\u4eba\u8d85\u8fc7\u6211\u3002/--\u51e4\u59d0",
                "\u5fd8\u8bb0\u63a5\u4e0b\u6765\u8981\u5e72\u561b\uff1f/\u6ca1\u5173\u7cfb\uff0c\u6253\u5f00\u7cfb\u7edf\u9009\u5355\u5c31\u77e5\u9053\u5566\uff01/--\u5236\u4f5c\u7ec4",
                "\u6280\u80fd\u662f\u9700\u8981\u591a\u6b21\u4f7f\u7528\u624d\u80fd\u591f\u5347\u7ea7\u7684\u3002/--\u5236\u4f5c\u7ec4",
                "\u7ecf\u8109\u7cfb\u7edf\u5f88\u597d\u5f88\u5f3a\u5927\u3002/--\u5236\u4f5c\u7ec4",
                "\u53ca\u65f6\u66f4\u6362\u88c5\u5907\uff0c\u6e38\u620f\u66f4\u52a0\u8f7b\u677e\u3002/--\u5236\u4f5c\u7ec4" };
        this.tipPrefix = "午夜悄悄话：";
        // Passes this object to the attach method inherited from Scene, in its role as the
        // Drawable.
        this.attach(this);
        // Picks a random row of GameConfig.npcSpritePaths. Columns 0 and 1 of that row become the
        // two Sprite constructor arguments, and animation 3 is selected.
        final int rndm = GfxUtil.randomInRange(0, 6);
        (this.avatar = new Sprite(GameConfig.npcSpritePaths[rndm][0], GameConfig.npcSpritePaths[rndm][1])).setAnimation(3);
        // The tip is drawn with tips.length as the upper bound given to GfxUtil.randomInRange.
        this.tipIndex = GfxUtil.randomInRange(0, this.tips.length);
    }
    
    /**
     * Nulls each reference this screen holds, including the sprite's image. draw dereferences
     * avatar and tips, so it must not run afterward.
     */
    public final void dispose() {
        if (this.owner != null) {
            this.owner = null;
        }
        if (this.tips != null) {
            for (int i = 0; i < this.tips.length; ++i) {
                this.tips[i] = null;
            }
            this.tips = null;
        }
        if (this.tipPrefix != null) {
            this.tipPrefix = null;
        }
        if (this.avatar != null) {
            this.avatar.image = null;
            this.avatar = null;
        }
    }
    
    /**
     * Paints one frame in order: a black background, a four-pixel bar frame above the bottom text
     * line, the avatar at the bar's end, the tip, then the percentage label.
     */
    public final void draw(final Graphics graphics) {
        graphics.setColor(0);
        graphics.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        graphics.setColor(3355443);
        // Border lines are drawn in 0x333333. With base = screenHeight - 8 - fontHeight - 5, they
        // sit at base and base - 3, leaving rows base - 1 and base - 2 for the fill.
        graphics.fillRect(3, GameConfig.screenHeight - 8 - GameConfig.font.getHeight() - 5, GameConfig.screenWidth - 6, 1);
        graphics.fillRect(3, GameConfig.screenHeight - 8 - GameConfig.font.getHeight() - 5 - 3, GameConfig.screenWidth - 6, 1);
        // The inner width is split into 100 equal units plus a remainder, and the remainder is
        // drawn from the start so that at 100 the bar spans the full width. For example,
        // screenWidth 176 gives width 170, unit 1 and remainder 70, so the bar grows from 70 to
        // 170 pixels.
        int width = GameConfig.screenWidth - 6;
        final int unit = width / 100;
        width -= 100 * unit;
        graphics.setColor(10066329);
        graphics.fillRect(3, GameConfig.screenHeight - 8 - GameConfig.font.getHeight() - 5 - 1, this.elapsed * unit + width, 1);
        graphics.setColor(13421772);
        graphics.fillRect(3, GameConfig.screenHeight - 8 - GameConfig.font.getHeight() - 5 - 2, this.elapsed * unit + width, 1);
        // Places the sprite 16 pixels back from the bar's right end and two rows above the lighter
        // fill row, so it moves along with the progress.
        this.avatar.setPosition(3 + this.elapsed * unit + width - 16, GameConfig.screenHeight - 8 - GameConfig.font.getHeight() - 5 - 2 - 2);
        this.avatar.update();
        this.avatar.draw(graphics);
        graphics.setColor(16777215);
        Scene.drawParagraph(graphics, this.tipPrefix, this.tips[this.tipIndex], 5, 5, GameConfig.screenWidth - 10);
        // Progress advances by 2 per draw call and is clamped at 100, so it is full after 50
        // calls. It is incremented before the label is drawn, so the first frame already shows 2.
        this.elapsed += 2;
        if (this.elapsed > 100) {
            this.elapsed = 100;
        }
        // Anchor 40 is Graphics.BOTTOM | Graphics.RIGHT, which pins the label's bottom-right
        // corner 8 pixels in from the screen's bottom-right.
        graphics.drawString(new StringBuffer().append("加载中...").append(this.elapsed).append("%").toString(), GameConfig.screenWidth - 8, GameConfig.screenHeight - 8, 40);
    }
}
