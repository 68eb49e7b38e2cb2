// Stand-in for an obfuscated piece of utilcodex's LogUtils, not in the served library.
package com.blankj.utilcode.util;

import androidx.collection.SimpleArrayMap;

/**
 * Logging: its level letters, line separator and formatters.
 */
public final class j_2 {
    /** The level letters, verbose to assert. */
    public static final char[] a = {'V', 'D', 'I', 'W', 'E', 'A'};
    /** The line separator. */
    public static final String b = System.getProperty("line.separator");
    /** The formatters by the class they format; none is set. */
    public static final SimpleArrayMap<Class<?>, LogUtils.IFormatter<?>> e = new SimpleArrayMap<>();
}
