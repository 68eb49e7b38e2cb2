// Stand-in for the private Stark camera kit's camera screen binding.
package com.stark.camera.kit.databinding;

import android.widget.TextView;

/**
 * Stand-in for the private Stark camera kit's camera screen binding: the record-time label.
 */
public class ActivityCkCameraBinding {
    public final TextView tvRecordTime;

    public ActivityCkCameraBinding(TextView tvRecordTime) {
        this.tvRecordTime = tvRecordTime;
    }
}
