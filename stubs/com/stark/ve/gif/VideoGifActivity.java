// Stand-in for the private Stark video-editor's video-to-GIF screen.
package com.stark.ve.gif;

import com.stark.ve.base.BaseVideoEditActivity;

/**
 * Stand-in for the private Stark video-editor's video-to-GIF screen.
 */
public class VideoGifActivity extends BaseVideoEditActivity {
}
