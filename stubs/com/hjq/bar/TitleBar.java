// Stand-in for the TitleBar library's bar view (JitPack only, not served).
package com.hjq.bar;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.task.SwitchTask;

/**
 * Stand-in for the TitleBar library's bar view (JitPack only, not served). On a layout change it
 * stops listening, and listens again on the next frame (the app's SwitchTask kind 10).
 */
public class TitleBar extends FrameLayout implements View.OnLayoutChangeListener {

    public TitleBar(Context context) {
        super(context);
        addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        removeOnLayoutChangeListener(this);
        post(new SwitchTask(this, 10));
    }
}
