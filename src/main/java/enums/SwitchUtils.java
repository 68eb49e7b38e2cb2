package enums;

/**
 * Maps a chat category number (1 to 4) to the ordinal of its dialogue group.
 */
public class SwitchUtils {

    /**
     * Returns category - 1 for the categories 1 to 4, else -1.
     */
    public static int ordinalOf(int category) {
        return category >= 1 && category <= 4 ? category - 1 : -1;
    }
}
