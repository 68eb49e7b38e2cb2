// Stand-in for the private Stark video-editor's audio player screen.
package com.stark.ve.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the private Stark video-editor's audio player screen, opened with the path of the audio to play.
 */
public class AudioPlayerActivity extends Activity {
    public static final String EXTRA_PATH = "path";

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, AudioPlayerActivity.class)
                .putExtra(EXTRA_PATH, path);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startForRet(Activity activity, String path, int requestCode) {
        activity.startActivityForResult(
                new Intent(activity, AudioPlayerActivity.class).putExtra(EXTRA_PATH, path), requestCode);
    }
}
