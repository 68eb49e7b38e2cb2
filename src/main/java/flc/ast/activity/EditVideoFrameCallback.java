/*
 * Burns the text sticker layer into the current video. doBackground renders textStickerView to a
 * PNG under /image and emits whether it was written. accept then draws that PNG over editVideoUrl
 * and runs the edit into a new .mp4 under /appShot. The AudioTaskState carries this callback, so
 * EditVideoResultRunnable can read mode when the edit ends.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import taskstate.AudioTaskState;

public final class EditVideoFrameCallback implements RxUtil.Callback<Boolean> {
    /**
     * Set in doBackground and read in accept, which relies on the background step having run
     * first.
     */
    public String savedPath;

    public final EditVideoActivity activity;

    public final int mode;

    public EditVideoFrameCallback(EditVideoActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void accept(Boolean flag) {
        // When the PNG could not be written, no edit is started.
        if (flag) {
            // The image is placed at (0, 0) and sized to the video's full width and height, so the
            // whole view snapshot is stretched over the frame.
            EpDraw epDraw = new EpDraw(savedPath, 0, 0, EditVideoActivity.getVideoWidth(activity), EditVideoActivity.getVideoHeight(activity), false);
            epDraw.setRotate(0.0);
            String outputPath = FileUtil.generateFilePath("/appShot", ".mp4");
            EpVideo epVideo = new EpVideo(EditVideoActivity.editVideoUrl);
            epVideo.addDraw(epDraw);
            EpEditor.exec(epVideo, new EpEditor.OutputOption(outputPath), new AudioTaskState(
                    7, this, outputPath
            ));
        }
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        Bitmap bitmap = f_2.H(activity.mDataBinding.textStickerView);
        savedPath = FileUtil.generateFilePath("/image", ".png");
        boolean flag = f_2.E(bitmap, FileUtils.getFileByPath(savedPath));
        emitter.onNext(flag);
    }
}
