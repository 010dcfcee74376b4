package unnamed;

import javax.microedition.lcdui.Graphics;

// the SMS offer panel
public abstract class BasePanel {
   public GameScreen screen;
   public int index;
   public int okScreen;
   public int cancelScreen;
   public boolean hasInfo;
   public String name;
   public String description;
   public String tag;
   public String detail;
   public String iconName;

   public BasePanel(GameScreen screen, int index, int okScreen, int cancelScreen) {
      this.screen = screen;
      this.index = index;
      this.okScreen = okScreen;
      this.cancelScreen = cancelScreen;
      initOffers();
   }

   public abstract void initOffers();

   public abstract void applyReward();

   public final void showOffer(String[] offer, int lines, String notice, int messages, int offerCount) {
   }

   public void render(Graphics g) {
   }

   public void handleKey(int key) {
   }

   public void handlePointer(int x, int y) {
   }

   public void release() {
   }
}
