// Stand-in for the mediation SDK's adapter logger (ad SDK, not served).
package com.bytedance.msdk.adapter.gdt.base.utils;

import android.util.Log;

/**
 * Stand-in for the mediation SDK's adapter logger (ad SDK, not served): writes to the local log.
 */
public final class MediationApiLog {
    private MediationApiLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
