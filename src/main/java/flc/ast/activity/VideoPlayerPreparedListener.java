package flc.ast.activity;

import android.media.MediaPlayer;

/**
 * Starts the prepared video looping, after the listener it wraps (the one that records the video's
 * size) has run, since a VideoView keeps only one prepared listener.
 */
public final class VideoPlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    private final MediaPlayer.OnPreparedListener first;

    public VideoPlayerPreparedListener(MediaPlayer.OnPreparedListener first) {
        this.first = first;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        first.onPrepared(mp);
        // Playback starts only once preparation completes, then loops continuously.
        mp.start();
        mp.setLooping(true);
    }
}
