// Stand-in for the APM SDK's network-check callback (analytics SDK, not served).
package app.ads;

import android.content.Context;

/**
 * Stand-in for the APM SDK's network-check callback (analytics SDK, not served): it keeps the
 * last result on this machine.
 */
public class NetworkCheckCallback {
    public static volatile Boolean networkAvailable;
    public Context context;

    public void onNetworkChecked(boolean available) {
        networkAvailable = available;
    }
}
