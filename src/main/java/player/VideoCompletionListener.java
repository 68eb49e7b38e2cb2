package player;

import android.media.MediaPlayer;

import flc.ast.R;
import flc.ast.activity.SeeVideoActivity;

/**
 * At the end of SeeVideoActivity's video (kind 1): puts the play icon back and stops the progress
 * timer.
 */
public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    private final SeeVideoActivity activity;
    private final int kind;

    public VideoCompletionListener(SeeVideoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (kind == 1) {
            activity.mDataBinding.ivSeeVideoSwitch.setImageResource(R.drawable.a33);
            SeeVideoActivity.callStopTime(activity);
        }
    }
}
