// Stand-in for obfuscated pieces of utilcodex (UtilsBridge and RomUtils), not in the served library.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import java.io.File;

import model.RomDescriptor;

/**
 * The app context, a few view, bitmap and file helpers, and the phone makers' names by ROM.
 */
public final class f_2 {
    public static final String[] b = {"huawei"};
    public static final String[] c_3 = {"vivo"};
    public static final String[] d = {"xiaomi"};
    public static final String[] e_3 = {"oppo"};
    public static final String[] f = {"leeco", "letv"};
    public static final String[] g = {"360", "qiku"};
    public static final String[] h = {"zte"};
    public static final String[] i = {"oneplus"};
    public static final String[] j = {"nubia"};
    public static final String[] k = {"coolpad", "yulong"};
    public static final String[] l = {"lg", "lge"};
    public static final String[] m = {"google"};
    public static final String[] n = {"samsung"};
    public static final String[] o = {"meizu"};
    public static final String[] p = {"lenovo"};
    public static final String[] q = {"smartisan", "deltainno"};
    public static final String[] r = {"htc"};
    public static final String[] s = {"sony"};
    public static final String[] t = {"gionee", "amigo"};
    public static final String[] u = {"motorola"};

    /** The ROM found on this device, once looked up. */
    public static RomDescriptor v;

    /**
     * Returns the running application (the one of this process, re-read on each call) and points
     * utilcodex at it; the helpers below that hand on to utilcodex call it first.
     */
    public static Context j() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != null) {
                Utils.init(app);
            }
        } catch (ReflectiveOperationException ignored) {
            // Utils finds the application itself
        }
        return Utils.getApp();
    }

    /** Whether the brand or the manufacturer contains one of the names. */
    public static boolean B(String brand, String manufacturer, String[] names) {
        for (String name : names) {
            if (brand.contains(name) || manufacturer.contains(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the system property (the ROM's version), else the build's display id, else
     * "unknown"; never null.
     */
    public static String s(String property) {
        String value = "";
        if (!TextUtils.isEmpty(property)) {
            try {
                value = (String) Class.forName("android.os.SystemProperties")
                        .getMethod("get", String.class).invoke(null, property);
            } catch (ReflectiveOperationException ignored) {
                // no value
            }
        }
        if (TextUtils.isEmpty(value) || "unknown".equals(value)) {
            value = TextUtils.isEmpty(Build.DISPLAY) ? "unknown" : Build.DISPLAY.toLowerCase();
        }
        return value;
    }

    /** The app's version name. */
    public static String o() {
        j();
        return AppUtils.getAppVersionName();
    }

    /** Copies the text to the clipboard. */
    public static void e(CharSequence text) {
        j();
        ClipboardUtils.copyText(text);
    }

    /** Converts dp to pixels. */
    public static int f(float dp) {
        return SizeUtils.dp2px(dp);
    }

    /** Draws the laid-out view into a new bitmap of its size. */
    public static Bitmap H(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Saves the bitmap as PNG to the file (its folders made); true when written. */
    public static boolean E(Bitmap bitmap, File file) {
        return ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG);
    }

    /** Returns the file behind the uri, or null. */
    public static File F(Uri uri) {
        j();
        return UriUtils.uri2File(uri);
    }
}
