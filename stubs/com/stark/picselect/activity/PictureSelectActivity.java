// Stand-in for the private Stark media picker's screen.
package com.stark.picselect.activity;

/**
 * Stand-in for the private Stark media picker's screen. It shows nothing; it keeps how often the
 * selection numbers were refreshed and which preview (0 all media, 1 videos) was asked for.
 */
public class PictureSelectActivity extends BaseSelectActivity {
    public int positionRefreshes;
    public int previewType = -1;
    public int previewPosition = -1;

    public void refreshAllPosition() {
        positionRefreshes++;
    }

    public void goPreview(int type, int position) {
        previewType = type;
        previewPosition = position;
    }
}
