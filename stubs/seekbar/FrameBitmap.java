// Stand-in for the private Stark video-trim bar's tile.
package seekbar;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Stand-in for the private Stark video-trim bar's tile: a frame and where it is drawn.
 */
public class FrameBitmap {
    public Rect rect;
    public Bitmap bitmap;
}
