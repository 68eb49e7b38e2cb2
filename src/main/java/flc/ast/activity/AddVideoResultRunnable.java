/*
 * Runs when the sticker-overlay edit started by EditVideoOverlayCallback ends, and the task's host
 * must be that callback. On code 0 it closes the dialog, deletes the file named by the task's
 * context, and passes the output path in the task's data to jumpPreserveOf. Any other code just
 * closes the dialog.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.P_2;
import com.blankj.utilcode.util.FileUtils;

import app.ads.VideoEditTask;

public final class AddVideoResultRunnable implements Runnable {
    public final int resultCode;
    public final VideoEditTask taskState;

    public AddVideoResultRunnable(VideoEditTask taskState, int resultCode) {
        this.resultCode = resultCode;
        this.taskState = taskState;
    }

    @Override
    public void run() {
        switch (resultCode) {
            case 0: {
                EditVideoOverlayCallback owner = (EditVideoOverlayCallback) taskState.host;
                owner.activity.dismissDialog();
                FileUtils.delete((String) taskState.context);
                EditVideoActivity.jumpPreserveOf(owner.activity, (String) taskState.data);
                break;
            }
            default:
                P_2.b("添加失败，请重新换一个视频");
                ((EditVideoOverlayCallback) taskState.host).activity.dismissDialog();
                break;
        }
    }
}
