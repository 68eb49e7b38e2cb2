// Stand-in for the Pangle SDK's plugin file helper (ad SDK, not served.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the Pangle SDK's plugin file helper (ad SDK, not served; obfuscated name).
 */
public final class hf_2 {
    private hf_2() {
    }

    /** The app's files directory, or null when it cannot be had. */
    public static File xj(Context context) {
        return context.getFilesDir();
    }

    /** A directory for an explicit path, created if missing; null when it cannot be made. */
    public static File xj(Context context, String path, int mode) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }
}
