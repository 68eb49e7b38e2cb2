// Stand-in for the private Stark video-editor's result hand-off.
package progress;

import app.ads.VideoEditTask;

/**
 * Stand-in for the private Stark video-editor's result hand-off: result 0 reports success with
 * the task's output path (its data), any other result a failure.
 */
public class ResultRunnable implements Runnable {
    private final VideoEditTask task;
    private final int result;

    public ResultRunnable(VideoEditTask task, int result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        ProgressHost host = (ProgressHost) task.host;
        if (result == 0) {
            host.listener.onSuccess((String) task.data);
        } else {
            host.listener.onFailure();
        }
    }
}
