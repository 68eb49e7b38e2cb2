// Stand-in for the Pangle SDK's logger (ad SDK, not served.
package com.bytedance.sdk.component.utils;

import android.util.Log;

/**
 * Stand-in for the Pangle SDK's logger (ad SDK, not served; obfuscated name): writes the
 * exception to the local log.
 */
public final class pl {
    private pl() {
    }

    public static void xj(Throwable throwable) {
        Log.w("pl", throwable);
    }
}
