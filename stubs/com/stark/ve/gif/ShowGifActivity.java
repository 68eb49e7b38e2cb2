// Stand-in for the private Stark video-editor's GIF result screen.
package com.stark.ve.gif;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the private Stark video-editor's GIF result screen, opened with the path of the GIF to show.
 */
public class ShowGifActivity extends Activity {
    public static final String EXTRA_PATH = "path";

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, ShowGifActivity.class)
                .putExtra(EXTRA_PATH, path);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startForRet(Activity activity, String path, int requestCode) {
        activity.startActivityForResult(
                new Intent(activity, ShowGifActivity.class).putExtra(EXTRA_PATH, path), requestCode);
    }
}
