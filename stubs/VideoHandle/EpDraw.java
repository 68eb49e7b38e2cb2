// Stand-in for the EpMedia video-edit library's EpDraw (not served).
package VideoHandle;

/**
 * A picture to burn into a video at (x, y), w x h pixels. This stand-in burns nothing, so it keeps
 * only the picture's path, which EpEditor checks.
 */
public class EpDraw {
    final String picPath;

    public EpDraw(String picPath, int x, int y, float width, float height, boolean animation) {
        this.picPath = picPath;
    }

    /** Sets the picture's rotation in degrees; no effect here. */
    public void setRotate(double rotate) {
    }
}
