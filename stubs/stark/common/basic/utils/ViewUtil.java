// Stand-in for the private Stark framework's ViewUtil.
package stark.common.basic.utils;

import android.graphics.RectF;
import android.view.View;

/**
 * Maps rects drawn over a video view onto the video's own pixels.
 */
public class ViewUtil {

    /**
     * Returns viewRect (in the view's coordinates) in the pixels of a videoW x videoH video that the
     * view shows fitted and centred, as a VideoView does.
     */
    public static RectF getRealRect(View videoView, int videoW, int videoH, RectF viewRect) {
        float scale = Math.min((float) videoView.getWidth() / videoW, (float) videoView.getHeight() / videoH);
        float offsetX = (videoView.getWidth() - videoW * scale) / 2;
        float offsetY = (videoView.getHeight() - videoH * scale) / 2;
        return new RectF((viewRect.left - offsetX) / scale, (viewRect.top - offsetY) / scale,
                (viewRect.right - offsetX) / scale, (viewRect.bottom - offsetY) / scale);
    }
}
