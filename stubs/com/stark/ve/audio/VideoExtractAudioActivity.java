// Stand-in for the private Stark video-editor's audio extraction screen.
package com.stark.ve.audio;

import com.stark.ve.base.BaseVideoEditActivity;

/**
 * Stand-in for the private Stark video-editor's audio extraction screen.
 */
public class VideoExtractAudioActivity extends BaseVideoEditActivity {
}
