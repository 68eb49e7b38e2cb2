// Stand-in for the EpMedia video-edit library's EpVideo (not served).
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * A video to edit and the pictures to burn into it.
 */
public class EpVideo {
    final String videoPath;
    final List<EpDraw> draws = new ArrayList<>();

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public EpVideo addDraw(EpDraw draw) {
        draws.add(draw);
        return this;
    }
}
