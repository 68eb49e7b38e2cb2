/*
 * Runs when a music-adding video edit ends, using a VideoEditTask whose host must be the
 * EditVideoActivity that started it. A result code of 0 closes the progress dialog and the music
 * dialog, deletes the file named by the task's context, and plays the new video from the path in
 * the task's data. Any other code only closes the progress dialog.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.P_2;
import com.blankj.utilcode.util.FileUtils;

import app.ads.VideoEditTask;

public final class AddMusicResultRunnable implements Runnable {
    public final int resultCode;
    public final VideoEditTask taskState;

    public AddMusicResultRunnable(VideoEditTask taskState, int resultCode) {
        this.resultCode = resultCode;
        this.taskState = taskState;
    }

    @Override
    public void run() {
        switch (resultCode) {
            case 0: {
                EditVideoActivity activity = (EditVideoActivity) taskState.host;
                activity.dismissDialog();
                P_2.b("添加音乐成功");
                EditVideoActivity.getDialogMusic(activity).dismiss();
                // 资源回收
                FileUtils.delete((String) taskState.context);
                // 字段赋值
                EditVideoActivity.editVideoUrl = (String) taskState.data;
                activity.mDataBinding.videoView.setVideoPath(EditVideoActivity.editVideoUrl);
                break;
            }
            default:
                ((EditVideoActivity) taskState.host).dismissDialog();
                P_2.b("添加音乐失败");
                break;
        }
    }
}
