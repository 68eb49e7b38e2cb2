/*
 * Exposes one static SyncLock, created at class load, for shared use.
 */
package app.openid;

import support.SyncLock;

/**
 * 存储IOpenID实例的静态容器
 */
public abstract class OpenIdHolder {

    public static final SyncLock lock = new SyncLock(1);

}
