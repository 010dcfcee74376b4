/*
 * Abstract MIDlet that owns the display, the two top-level screens and one MIDI player. Its
 * constructor calls the subclass's initConfig before fetching the Display, so configuration runs
 * before any subclass constructor body. showMenu and showMain each drop the other screen before
 * showing their own, which the subclass must already have loaded. Music is loaded by playMusic and
 * started or stopped by updateVolume.
 */
package zenmeRix.main;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.midlet.MIDlet;

import unnamed.GameScreen;
import unnamed.GameView;

// 游戏MIDlet基类
public abstract class GameMidlet extends MIDlet {

    // 屏幕与资源
    public Display display;
    public GameView menuScreen;
    public GameScreen gameScreen;
    public Player player;
    public int volume;

    public String[] volumeLabels = {"关", "小", "中", "大"};

    /**
     * initConfig runs on a partly built subclass, so it can rely only on static state.
     */
    public GameMidlet() {
        initConfig();
        display = Display.getDisplay(this);
    }

    public void startApp() {
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean natural) {
    }

    // 释放游戏画面并显示主菜单
    public final void showMenu() {
        // The game screen reference is dropped here, so loadMain must create a new one before the
        // next showMain.
        if (gameScreen != null) {
            System.gc(); // 强制回收垃圾
            gameScreen = null;
        }
        // 显示主菜单
        display.setCurrent(menuScreen);
        // 启动主菜单
        menuScreen.start2();
    }

    // 释放主菜单并显示游戏画面
    public final void showMain() {
        if (menuScreen != null) {
            System.gc(); // 强制回收垃圾
            menuScreen = null;
        }
        display.setCurrent(gameScreen);
        gameScreen.begin();
    }

    public final void playMusic(String name, boolean loop) {
        // Only one player is kept; the previous one is closed before a new one is created.
        if (player != null) {
            player.close();
        }
        try {
            player = Manager.createPlayer(getClass().getResourceAsStream("/music/" + name + ".mid"), "audio/midi");
            // Prefetch only; playback starts in updateVolume when the volume is non-zero.
            player.prefetch();
            if (loop) {
                // A loop count of -1 repeats without end, and 1 plays once.
                player.setLoopCount(-1);
            } else {
                player.setLoopCount(1);
            }
        } catch (IOException e) {
            System.out.println(e.getMessage());
        } catch (MediaException e) {
            System.out.println(e.getMessage());
        }

    }

    public final void updateVolume() {
        // Needs a player from playMusic. The level is volume times 30, e.g. 2 gives 60; a volume
        // of zero stops playback instead of starting it.
        volumeControl = (VolumeControl) ((Controllable) player).getControl("VolumeControl");
        volumeControl.setLevel(volume * 30);
        if (volume != 0) {
            try {
                player.start();
            } catch (MediaException e) {
                e.printStackTrace();
            }
        } else {
            try {
                player.stop();
            } catch (MediaException e) {
                e.printStackTrace();
            }
        }
    }

    private VolumeControl volumeControl;

    // 开启网址
    public final void openUrl(String url) {
        try {
            // A ConnectionNotFoundException is only printed, so callers get no sign that the
            // request failed.
            platformRequest(url);
        } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
        }
    }

    // 全局配置
    public abstract void initConfig();

    // 加载主菜单
    public abstract void loadMenu(boolean continueGame);

    // 加载游戏画面
    public abstract void loadMain(boolean resume);
}
