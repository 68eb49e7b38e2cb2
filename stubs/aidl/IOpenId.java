// Stand-in for the heytap OpenID service's AIDL interface (device-id SDK, not served).
package aidl;

import android.os.IInterface;

/**
 * Stand-in for the heytap OpenID service's AIDL interface (device-id SDK, not served).
 */
public interface IOpenId extends IInterface {
}
