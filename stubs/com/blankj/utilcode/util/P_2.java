// Stand-in for an obfuscated piece of utilcodex's ToastUtils (the toast maker), not in the served library.
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

import app.task.SwitchTask;

/**
 * The toast maker: {@link #b(CharSequence)} shows a short toast built by SwitchTask kind 7.
 */
public final class P_2 {
    /** The default maker. */
    public static final P_2 b = new P_2();
    /** The toast shown last. */
    public static WeakReference<L_2> c;

    /** The left, top, right and bottom icons of the toast; none is set by default. */
    public final Drawable[] a = new Drawable[4];

    /** Shows text in a short toast, in place of the one showing. */
    public static void b(CharSequence text) {
        ThreadUtils.runOnUiThread(new SwitchTask(text));
    }
}
