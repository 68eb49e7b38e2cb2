package flc.ast.activity;

import android.media.MediaPlayer;

public final class VideoPlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts only once preparation completes, then loops continuously.
        mp.start();
        mp.setLooping(true);
    }
}
