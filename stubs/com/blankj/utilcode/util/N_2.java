// Stand-in for an obfuscated piece of utilcodex's ToastUtils (window and activity toasts), not in the served library.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.task.SwitchTask;

/**
 * A toast view added to a window of the given type for a short time: type 0 puts it on the top
 * activity's window, other types (toast, overlay, phone) on the app's window manager.
 */
public class N_2 extends L_2 {
    private static final long SHORT_MS = 2000;

    private final int mType;
    private WindowManager mWindowManager;

    public N_2(int type) {
        this(P_2.b, type);
    }

    public N_2(P_2 maker, int type) {
        super(maker);
        mType = type;
    }

    @Override
    public void d() {
        Context context;
        int type = mType;
        if (mType == 0) {
            Activity top = ActivityUtils.getTopActivity();
            if (top == null) {
                return;
            }
            context = top;
            type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else {
            context = f_2.j();
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.y = f_2.f(64);
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.addView(c, params);
        new Handler(Looper.getMainLooper()).postDelayed(new SwitchTask(this, 8), SHORT_MS);
    }

    @Override
    public void a() {
        if (mWindowManager != null && c != null && c.isAttachedToWindow()) {
            mWindowManager.removeViewImmediate(c);
        }
        mWindowManager = null;
    }
}
