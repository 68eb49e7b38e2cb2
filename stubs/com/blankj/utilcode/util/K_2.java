// Stand-in for an obfuscated piece of utilcodex (TimeUtils.getSafeDateFormat), not in the served library.
package com.blankj.utilcode.util;

import java.text.SimpleDateFormat;

/**
 * Date formats.
 */
public final class K_2 {

    /** Returns this thread's date format for the pattern. */
    public static SimpleDateFormat a(String pattern) {
        return TimeUtils.getSafeDateFormat(pattern);
    }
}
