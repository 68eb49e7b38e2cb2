// Stand-in for the heytap OpenID SDK's wait object (device-id SDK, not served).
package support;

import aidl.IOpenId;

/**
 * Stand-in for the heytap OpenID SDK's wait object (device-id SDK, not served): the connected
 * service and the monitor that its waiter sleeps on.
 */
public class SyncLock {
    public final Object monitor = new Object();
    public volatile IOpenId openId;

    /** The kind is not used by this stand-in. */
    public SyncLock(int kind) {
    }
}
