// Stand-in for the mediation SDK's adapter logger (ad SDK, not served).
package adsdk;

import android.util.Log;

/**
 * Stand-in for the mediation SDK's adapter logger (ad SDK, not served): writes to the local log.
 */
public final class AdLog {
    private AdLog() {
    }

    public static void log(String message) {
        Log.d("AdLog", message);
    }
}
