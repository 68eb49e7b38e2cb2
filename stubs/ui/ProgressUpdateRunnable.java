// Stand-in for the private Stark video-editor's progress hand-off.
package ui;

import app.ads.VideoEditTask;
import progress.ProgressHost;

/**
 * Stand-in for the private Stark video-editor's progress hand-off: gives the percent to the
 * task's host listener.
 */
public class ProgressUpdateRunnable implements Runnable {
    private final int percent;
    private final VideoEditTask task;

    /** The kind is not used by this stand-in. */
    public ProgressUpdateRunnable(int percent, int kind, VideoEditTask task) {
        this.percent = percent;
        this.task = task;
    }

    @Override
    public void run() {
        ((ProgressHost) task.host).listener.onProgress(percent);
    }
}
