/*
 * Turns the binder from a connected OpenID service into an IOpenId and stores it in the shared
 * SyncLock. If queryLocalInterface returns an in-process implementation, that is used; otherwise
 * the binder is wrapped in an OpenIdProxy. A thread waiting on the lock's monitor is then woken,
 * and a disconnect clears the stored instance.
 */
package app.openid;

import support.SyncLock;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import aidl.IOpenId;
import aidl.OpenIdProxy;

public final class OpenIdConnection implements ServiceConnection {

    public final SyncLock holder;

    public OpenIdConnection(SyncLock holder) {
        this.holder = holder;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        IOpenId openId;
        if (service == null) {
            openId = null;
        } else {
            IInterface localInterface = service.queryLocalInterface("com.heytap.openid.IOpenID");
            if (localInterface instanceof IOpenId) {
                openId = (IOpenId) localInterface;
            } else {
                // no local implementation: wrap the binder in a proxy
                OpenIdProxy proxy = new OpenIdProxy();
                proxy.remote = service;
                openId = proxy;
            }
        }
        // The instance is stored before notify, so a woken thread finds it already set. A null
        // binder stores null but still wakes the waiter.
        holder.openId = openId;
        synchronized (holder.monitor) {
            holder.monitor.notify();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        holder.openId = null;
    }
}
