// Stand-in for an obfuscated piece of utilcodex's ToastUtils (its toast base), not in the served library.
package com.blankj.utilcode.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.util.Locale;

/**
 * One toast: the platform toast {@link #a}, its maker {@link #b} and its view {@link #c}.
 */
public abstract class L_2 {
    public Toast a;
    public P_2 b;
    public View c;

    protected L_2(P_2 maker) {
        b = maker;
        a = new Toast(f_2.j());
    }

    /** Lays the view out right to left when the locale reads that way. */
    public void c() {
        if (c != null && TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            c.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    /** Shows the toast for a short time. */
    public abstract void d();

    /** Cancels the toast. */
    public abstract void a();
}
