// Stand-in for the private Stark video-editor's runner.
package progress;

import android.os.Handler;
import android.os.Looper;

import editor.EditorCallback;

/**
 * Stand-in for the private Stark video-editor's runner: it hands the engine's callbacks to its
 * listener on the main thread.
 */
public class ProgressHost {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final EditorCallback listener;

    public ProgressHost(EditorCallback listener) {
        this.listener = listener;
    }
}
