/*
 * Finishes the frame-overlay edit started by EditVideoFrameCallback, which must be the task's
 * host. On code 0, mode 1 sends the output path in the task's data to jumpPreserveOf. Any other
 * mode makes that path the new editVideoUrl and calls showVideoStickerOf. Other codes close the
 * dialog.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.P_2;

import taskstate.AudioTaskState;

public final class EditVideoResultRunnable implements Runnable {
    public final int resultCode;
    public final AudioTaskState taskState;

    public EditVideoResultRunnable(AudioTaskState taskState, int resultCode) {
        this.resultCode = resultCode;
        this.taskState = taskState;
    }

    @Override
    public void run() {
        switch (resultCode) {
            case 0:
                EditVideoFrameCallback owner = (EditVideoFrameCallback) taskState.host;
                owner.activity.dismissDialog();

                if (owner.mode == 1) {
                    EditVideoActivity.jumpPreserveOf(owner.activity, (String) taskState.data);
                } else {
                    EditVideoActivity.editVideoUrl = (String) taskState.data;
                    EditVideoActivity.showVideoStickerOf(owner.activity);
                }
                break;
            default:
                P_2.b("添加失败，请重新换一个视频");
                ((EditVideoFrameCallback) taskState.host).activity.dismissDialog();
        }
    }
}
