// Stand-in for an obfuscated piece of utilcodex's FileUtils, not in the served library.
package com.blankj.utilcode.util;

import java.io.File;

/**
 * Files by path.
 */
public final class g_2 {
    /** The line separator. */
    public static final String a = System.getProperty("line.separator");

    /** Returns the file at the path, or null for a blank path. */
    public static File g(String path) {
        return FileUtils.getFileByPath(path);
    }

    /** Deletes the file or folder at the path; true when it is gone. */
    public static boolean delete(String path) {
        return FileUtils.delete(path);
    }
}
