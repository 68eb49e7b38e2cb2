/*
 * Declares one callback that receives a ConnectResult.
 */
package app.seekbar;

import result.ConnectResult;

public interface ResultCallback {

    void onResult(ConnectResult result);
}
