// Stand-in for an obfuscated piece of utilcodex's StringUtils, not in the served library.
package com.blankj.utilcode.util;

/**
 * String checks.
 */
public final class V_2 {

    /** Whether the text is null or only whitespace. */
    public static boolean g(String text) {
        return StringUtils.isSpace(text);
    }
}
