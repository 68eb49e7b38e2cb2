package player;

import android.media.MediaPlayer;

import flc.ast.activity.EditVideoActivity;
import flc.ast.activity.SeeVideoActivity;

/**
 * Records what a prepared video tells: kind 1 gives EditVideoActivity the video's size, kind 2
 * gives SeeVideoActivity its total duration for the progress text.
 */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    private final Object activity;
    private final int kind;

    public VideoPreparedListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        switch (kind) {
            case 1:
                EditVideoActivity.setVideoWidth((EditVideoActivity) activity, mp.getVideoWidth());
                EditVideoActivity.setVideoHeight((EditVideoActivity) activity, mp.getVideoHeight());
                break;
            case 2:
                SeeVideoActivity.setTotalDuration((SeeVideoActivity) activity, mp.getDuration());
                break;
        }
    }
}
