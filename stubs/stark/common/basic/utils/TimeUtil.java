// Stand-in for the private Stark framework's TimeUtil.
package stark.common.basic.utils;

import java.util.Locale;

/**
 * Time text.
 */
public class TimeUtil {

    /** Formats a duration in milliseconds as minutes and seconds, e.g. 75000 -> "01:15". */
    public static String getMmss(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
