/*
 * Burns the placed image sticker into the current video. doBackground turns the selected sticker
 * icon into a file path. accept reads the sticker's rect and rotation from the sticker view, maps
 * the rect to video pixels, and runs an EpEditor job that writes a new .mp4 under /appShot. The
 * VideoEditTask carries this callback so that AddVideoResultRunnable can reach the activity.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.RectF;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.LinkedHashMap;

import sticker.EditItem;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.ViewUtil;

import app.ads.VideoEditTask;

public final class EditVideoOverlayCallback implements RxUtil.Callback<Object> {
    public final EditVideoActivity activity;

    public EditVideoOverlayCallback(EditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<Object> emitter) {
        emitter.onNext(EditVideoActivity.getDrawableUrlOf(activity, activity.mContext, EditVideoActivity.getSelectStickerIcon(activity)));
    }

    @Override
    public void accept(Object obj) {
        String path = (String) obj;

        LinkedHashMap<Integer, EditItem> bankMaps = activity.mDataBinding.stickerView.getBank();
        // Each bank entry overwrites the activity's item and rotation in turn, so with several
        // stickers only the last one in insertion order is drawn.
        for (Integer key : bankMaps.keySet()) {
            EditVideoActivity.setItem(activity, bankMaps.get(key));
            EditVideoActivity.setRotateAngle(activity, EditVideoActivity.getItem(activity).rotateAngle);
        }

        // Map the sticker's on-screen rect onto the video's real size
        RectF rect = ViewUtil.getRealRect(activity.mDataBinding.videoView, EditVideoActivity.getVideoWidth(activity),
                EditVideoActivity.getVideoHeight(activity), EditVideoActivity.getItem(activity).rect);
        // Left and top are cut to whole pixels while width and height stay fractional, so a left
        // of 12.7 becomes 12.
        EpDraw epDraw = new EpDraw(path, (int) rect.left, (int) rect.top, rect.width(), rect.height(), false);
        epDraw.setRotate(EditVideoActivity.getRotateAngle(activity));
        String outputPath = FileUtil.generateFilePath("/appShot", ".mp4");
        EpVideo epVideo = new EpVideo(EditVideoActivity.editVideoUrl);
        epVideo.addDraw(epDraw);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(outputPath), new VideoEditTask(
                6, outputPath, this, path
        ));
    }
}
