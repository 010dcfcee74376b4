package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.RecordStoreManager;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

import sky.Smidlet.KMidlet;

/**
 * Test harness: runs KMidlet in MicroEmulator without a window (320x240, records in memory, kept across starts
 * in one JVM) and types on its keypad the way the phone hands keys to the current canvas.
 */
public final class Phone implements EmulatorContext {
    /** MIDP key codes of the phone's stand-in. */
    public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7;

    /** URLs the game asked the phone to open (platformRequest). */
    public static final List<String> requests = new ArrayList<String>();

    /**
     * Static so that saved records outlive each start within one JVM.
     */
    private static RecordStoreManager records;

    private final DisplayComponent displayComponent = new NoUiDisplayComponent();
    private final InputMethod inputMethod = new J2SEInputMethod();
    private final DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
    private final FontManager fontManager = new J2SEFontManager();

    /** Starts KMidlet as the phone does and returns it. Saved records survive from an earlier start in this JVM. */
    public static KMidlet start() {
        Common emulator = new Common(new Phone());
        List<String> args = new ArrayList<String>();
        // Records are kept in memory, classes come from the system loader, and the screen is
        // 320x240.
        String[] words = {"--rms", "memory", "--appclassloader", "system", "--resizableDevice", "320", "240",
                KMidlet.class.getName()};
        for (String w : words) {
            args.add(w);
        }
        emulator.initParams(args, null, J2SEDevice.class);
        // The first start's record manager is kept and handed to every later start. That is what
        // lets a save survive a restart.
        if (records == null) {
            records = emulator.getRecordStoreManager();
        } else {
            emulator.setRecordStoreManager(records);
        }
        emulator.initMIDlet(true);
        return (KMidlet) MIDletBridge.getCurrentMIDlet();
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** The screen the phone shows now. */
    public static Displayable current() {
        return display().getCurrent();
    }

    /** Presses and releases a key, leaving the game a few frames to take it. */
    public static void press(int key) {
        // Keys go through the display, so they reach whichever canvas is current. Each half is
        // given 80 ms of game frames.
        display().keyPressed(key);
        pause(80);
        display().keyReleased(key);
        pause(80);
    }

    /** Presses a key n times. */
    public static void press(int key, int times) {
        for (int i = 0; i < times; i++) {
            press(key);
        }
    }

    /** Waits until the condition holds (true) or the time runs out (false). */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            if (condition.getAsBoolean()) {
                return true;
            }
            pause(20);
        }
        // One last check after the deadline, so a condition that turns true at the very end still
        // counts. With 0 ms it is checked exactly once.
        return condition.getAsBoolean();
    }

    /** Waits until the phone shows a canvas of the given class. */
    public static <T extends Canvas> T waitForScreen(final Class<T> type, long millis) {
        waitFor(() -> type.isInstance(current()), millis);
        // If nothing is shown this returns null. If another screen is shown, the cast throws
        // ClassCastException.
        return type.cast(current());
    }

    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, so later pauses return at once instead of sleeping.
            Thread.currentThread().interrupt();
        }
    }

    public DisplayComponent getDisplayComponent() {
        return displayComponent;
    }

    public InputMethod getDeviceInputMethod() {
        return inputMethod;
    }

    public DeviceDisplay getDeviceDisplay() {
        return deviceDisplay;
    }

    public FontManager getDeviceFontManager() {
        return fontManager;
    }

    public InputStream getResourceAsStream(String name) {
        // Resources come from the MIDlet's own class, so paths resolve as they do inside the game.
        return MIDletBridge.getCurrentMIDlet().getClass().getResourceAsStream(name);
    }

    public boolean platformRequest(String url) {
        // Only records the URL. Nothing is opened, and the game keeps running.
        requests.add(url);
        return false;
    }
}
