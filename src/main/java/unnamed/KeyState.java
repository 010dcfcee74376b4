/*
 * Holds one static current key code and tests it against a single code or against any entry of an
 * array; an empty array gives false.
 */
package unnamed;

public final class KeyState {

    public static int currentKey;

    public static boolean isCurrent(int code) {
        boolean result = false;
        if (currentKey == code) {
            result = true;
        }
        return result;
    }

    public static boolean isAnyCurrent(int[] codes) {
        boolean result = false;
        for (int i = 0; i < codes.length; i++) {
            if (currentKey == codes[i]) {
                result = true;
            }
        }
        return result;
    }
}
