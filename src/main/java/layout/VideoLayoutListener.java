package layout;

import android.view.View;
import android.view.ViewGroup;

import flc.ast.activity.EditVideoActivity;

/**
 * Kind 1: keeps the video editor's sticker and text layers the size of the video view, so that
 * what is placed on them maps onto the video's own rect.
 */
public class VideoLayoutListener implements View.OnLayoutChangeListener {
    private final EditVideoActivity activity;

    /**
     * kind is 1, the only kind there is.
     */
    public VideoLayoutListener(EditVideoActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        fit(activity.mDataBinding.stickerView, right - left, bottom - top);
        fit(activity.mDataBinding.textStickerView, right - left, bottom - top);
    }

    private static void fit(View layer, int width, int height) {
        ViewGroup.LayoutParams params = layer.getLayoutParams();
        if (params.width != width || params.height != height) {
            params.width = width;
            params.height = height;
            // A new size during a layout pass takes effect in the next one.
            layer.post(() -> layer.setLayoutParams(params));
        }
    }
}
