// Stand-in for an obfuscated piece of utilcodex (UtilsBridge.runOnUiThread), not in the served library.
package com.blankj.utilcode.util;

/**
 * Runs work on the main thread.
 */
public final class I_2 {

    /** Runs the task now when on the main thread, else posts it there. */
    public static void a(Runnable task) {
        ThreadUtils.runOnUiThread(task);
    }
}
