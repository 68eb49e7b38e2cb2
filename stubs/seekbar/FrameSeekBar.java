// Stand-in for the private Stark video-trim bar.
package seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * Stand-in for the private Stark video-trim bar: it draws the frame tiles of its clip.
 */
public class FrameSeekBar extends View {
    public final Context context;
    public final VideoClip clip;
    public String tag = "FrameSeekBar";
    public int barWidth;
    public int barHeight;
    public int frameSize;
    public volatile boolean released;

    public FrameSeekBar(Context context, VideoClip clip) {
        super(context);
        this.context = context;
        this.clip = clip;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Tiles are added from a worker thread, so the list is read by index, not iterated.
        for (int i = 0; i < clip.frames.size(); i++) {
            FrameBitmap frame = clip.frames.get(i);
            if (frame != null) {
                canvas.drawBitmap(frame.bitmap, null, frame.rect, null);
            }
        }
    }
}
