/*
 * An SMS payment screen. Subclasses fill in the offer in initOffers and grant the reward in
 * applyReward. In state 0 it shows the offer text with both soft keys. Confirming sends an
 * optional first message and then `messages` paid ones, reaching state 1 only when every send
 * succeeds and state 2 otherwise. Leaving sets the target on the GameScreen and raises its switch
 * flag.
 */
package unnamed;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Graphics;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

// 短信计费画面：显示礼包与资费，确定后发送短信；任何发送失败都算未付费
public abstract class BasePanel {
   // 只供测试调用设置：为 true 时发送视为成功（游戏代码从不设置）
   public static boolean testSendSucceeds;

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
   // 0：礼包说明，1：购买成功，2：发送失败
   public int state;
   public String[] offer;
   public String notice;
   public int messages;
   public TextWindow textWindow = new TextWindow(0);
   public Popup popup = new Popup();

   public BasePanel(GameScreen screen, int index, int okScreen, int cancelScreen) {
      this.screen = screen;
      this.index = index;
      this.okScreen = okScreen;
      this.cancelScreen = cancelScreen;
      // Runs inside the base constructor, so a subclass's own field initializers have not run yet
      // when initOffers is called.
      initOffers();
   }

   public abstract void initOffers();

   public abstract void applyReward();

   public final void showOffer(String[] offer, int lines, String notice, int messages, int offerCount) {
      this.offer = offer;
      this.notice = notice;
      this.messages = messages;
      // Resetting to 0 brings back the offer text and both labels; lines and offerCount are not
      // stored.
      this.state = 0;
   }

   // 发送一条短信；连接缺失或任何异常都返回 false
   public boolean send(String dest, String text) {
      // The test flag returns before any connection is opened, so nothing is sent.
      if (testSendSucceeds) {
         return true;
      }
      MessageConnection conn = null;
      try {
         conn = (MessageConnection) Connector.open("sms://" + dest);
         if (conn == null) {
            return false;
         }
         TextMessage msg = (TextMessage) conn.newMessage(MessageConnection.TEXT_MESSAGE);
         if (msg == null) {
            return false;
         }
         msg.setPayloadText(text);
         conn.send(msg);
         return true;
      } catch (Throwable e) {
         return false;
      } finally {
         // Errors from close are dropped so they cannot change the result already chosen.
         try {
            if (conn != null) {
               conn.close();
            }
         } catch (Throwable e) {
         }
      }
   }

   // 确定：先发免费代码，再发 messages 条收费短信，全部成功才给奖励
   public final void confirm() {
      // With hasInfo set and messages 2 there are three sends; the loop condition stops at the
      // first false, so no later message goes out after a failure.
      boolean paid = !hasInfo || send(name, description);
      for (int i = 0; paid && i < messages; i++) {
         paid = send(iconName, detail);
      }
      if (paid) {
         applyReward();
         state = 1;
      } else {
         state = 2;
      }
      textWindow.reset();
   }

   public final void close(int target) {
      screen.nextScreen = target;
      screen.switchPending = true;
   }

   public void render(Graphics g) {
      g.setColor(0);
      g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
      Frames.drawBorder(g, GameConfig.tickCount, GameConfig.baseY, GameConfig.playerScore, GameConfig.enemyCount, true);
      int h = GameConfig.enemyCount - 20 - GameConfig.font.getHeight() - 5;
      if (state == 1) {
         // After a purchase, offer[2] replaces offer[1] and the notice, and only the confirm label
         // shows.
         textWindow.paint_star_text(g, offer[0], offer[2], GameConfig.tickCount + 3, GameConfig.baseY + 8, GameConfig.playerScore - 6, h);
         Frames.drawLeftLabel(g, "确定");
      } else {
         textWindow.paint_star_text(g, offer[0], offer[1] + "*" + notice, GameConfig.tickCount + 3, GameConfig.baseY + 8, GameConfig.playerScore - 6, h);
         Frames.drawLeftLabel(g, "确定");
         Frames.drawRightLabel(g, "返回");
      }
      textWindow.onKeyReleased(-1);
      textWindow.onKeyReleased(-2);
      // drawWrappedText turns true once the failure popup is done; the panel then leaves for
      // cancelScreen.
      if (state == 2 && popup.drawWrappedText("发送失败，未扣费！", g)) {
         popup.reset();
         close(cancelScreen);
      }
   }

   public void handleKey(int key) {
      if (state == 2) {
         popup.onKey(key);
      } else if (key == -5 || key == -6 || key == 103) {
         if (state == 0) {
            confirm();
         } else {
            close(okScreen);
         }
      } else if (key == -7 && state == 0) {
         close(cancelScreen);
      } else {
         textWindow.onKeyPressed(key);
      }
   }

   public void handlePointer(int x, int y) {
      if (state == 2) {
         popup.onPointer(x, y);
      } else if (GfxUtil.hitButton(x, y, 4, true) || GfxUtil.hitButton(x, y, 6, true)) {
         handleKey(-6);
      } else if (GfxUtil.hitButton(x, y, 7, true)) {
         handleKey(-7);
      } else {
         textWindow.onPointerPressed(x, y);
      }
   }

   public void release() {
      offer = null;
      notice = null;
      textWindow = null;
      popup = null;
   }
}
