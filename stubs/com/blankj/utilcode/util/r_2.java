// Stand-in for an obfuscated piece of utilcodex's PermissionUtils, not in the served library.
package com.blankj.utilcode.util;

/**
 * Permission checks.
 */
public final class r_2 {

    /** Whether the app holds the permission. */
    public static boolean c(String permission) {
        f_2.j();
        return PermissionUtils.isGranted(permission);
    }
}
