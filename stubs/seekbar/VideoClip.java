// Stand-in for the private Stark video-trim bar's clip.
package seekbar;

import java.util.ArrayList;

/**
 * Stand-in for the private Stark video-trim bar's clip: its length, the part the bar shows at
 * once, its end and the frame tiles taken from it (all times in milliseconds).
 */
public class VideoClip {
    public final ArrayList<FrameBitmap> frames = new ArrayList<>();
    public long duration;
    public float visibleDuration;
    public long endTime;
}
