/*
 * On each animation frame, copies the IndicatorSeekBar's u into g, moves u away from offset by the
 * animated value, then refreshes and redraws the bar.
 */
package app.seekbar;

import android.animation.ValueAnimator;

import com.warkiz.widget.IndicatorSeekBar;

public final class SeekBarAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final float offset;
    public final IndicatorSeekBar seekBar;
    public final int index;

    public SeekBarAnimListener(IndicatorSeekBar seekBar, float offset, int index) {
        this.seekBar = seekBar;
        this.offset = offset;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        seekBar.g = seekBar.u;
        float progress = seekBar.A[index];
        // With offset 50 and A[index] 30, u becomes 50 minus the animated value; with A[index] 70,
        // it becomes 50 plus it.
        if (offset-progress>0){
            seekBar.u = offset- (float)animation.getAnimatedValue();
        }else{
            seekBar.u = (float)animation.getAnimatedValue()+offset;
        }
        seekBar.s(seekBar.u);
        IndicatorSeekBar.a(seekBar);

        if (seekBar.O != null && seekBar.R_3) {
            seekBar.O.c();
            seekBar.t();
        }
        seekBar.invalidate();
    }
}
