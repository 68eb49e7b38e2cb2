// Stand-in for the private Stark camera kit's camera screen.
package com.stark.camera.kit.filter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.stark.camera.kit.databinding.ActivityCkCameraBinding;

import app.task.SwitchTask;

/**
 * Stand-in for the private Stark camera kit's camera screen: only its record-time label and the
 * timer that updates it each second while recording (the app's SwitchTask, default branch).
 */
public class CameraActivity extends Activity {
    /** Kind that takes SwitchTask's default branch, the recording timer. */
    private static final int RECORD_TIMER = -1;
    public int mRecordTime;
    public ActivityCkCameraBinding mDataBinding;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final Runnable mUpdateRecordTimeTask = new SwitchTask(this, RECORD_TIMER);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvRecordTime = new TextView(this);
        setContentView(tvRecordTime);
        mDataBinding = new ActivityCkCameraBinding(tvRecordTime);
    }
}
