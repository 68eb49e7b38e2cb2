package enums;

/**
 * Maps a chat category number (1 to 4) to the ordinal of its dialogue group.
 */
public class SwitchUtils {

    /**
     * Returns k - 1 for the categories 1 to 4, else -1.
     */
    public static int ordinalOf(int k) {
        return k >= 1 && k <= 4 ? k - 1 : -1;
    }
}
