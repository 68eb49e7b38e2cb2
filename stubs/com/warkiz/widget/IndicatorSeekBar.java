// Stand-in for the IndicatorSeekBar library's seek bar (not served.
package com.warkiz.widget;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the IndicatorSeekBar library's seek bar (not served; its members are obfuscated
 * names): progress, tick values, thumb position, an optional always-shown indicator and a seek
 * listener.
 */
public class IndicatorSeekBar extends View {
    /** Progress before the latest change. */
    public float g;
    /** Current progress. */
    public float u;
    /** Progress value of each tick. */
    public float[] A = new float[0];
    /** The indicator, or null when the bar has none. */
    public Indicator O;
    /** Whether the indicator stays shown. */
    public boolean R_3;
    public float min;
    public float max = 100f;
    public float thumbX;
    public OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        super(context);
    }

    /** Moves the thumb to the given progress. */
    public void s(float progress) {
        float track = getWidth() - getPaddingLeft() - getPaddingRight();
        thumbX = getPaddingLeft() + track * (progress - min) / (max - min);
    }

    /** Tells the listener about a progress change. */
    public static void a(IndicatorSeekBar bar) {
        if (bar.listener != null && bar.g != bar.u) {
            bar.listener.onSeeking(bar, bar.u);
        }
    }

    /** Moves the always-shown indicator over the thumb. */
    public void t() {
        if (O != null) {
            O.x = thumbX;
        }
    }

    /** The bubble that shows the progress above the thumb. */
    public static class Indicator {
        private final IndicatorSeekBar bar;
        public String text;
        public float x;

        public Indicator(IndicatorSeekBar bar) {
            this.bar = bar;
        }

        /** Refreshes the text from the bar's progress. */
        public void c() {
            text = String.valueOf(Math.round(bar.u));
        }
    }

    /** Receives progress changes. */
    public interface OnSeekChangeListener {
        void onSeeking(IndicatorSeekBar bar, float progress);
    }
}
