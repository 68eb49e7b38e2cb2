// Stand-in for the heytap OpenID AIDL proxy (device-id SDK, not served).
package aidl;

import android.os.IBinder;

/**
 * Stand-in for the heytap OpenID AIDL proxy (device-id SDK, not served): the remote binder.
 */
public class OpenIdProxy implements IOpenId {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
