/*
 * Finds the camera screen's views by id once, in the constructor, and keeps them as final fields
 * for the activity.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import flc.ast.R;

/**
 * Holds the camera screen's views: the camera preview, the recording time, and the back, picture
 * and record buttons.
 */
public class ActivityShotBinding extends ViewDataBinding {
    /**
     * CameraView from com.otaliastudios.cameraview. Like every field here, it is null if the
     * inflated layout lacks its id.
     */
    public final CameraView cameraView;
    public final TextView tvRecordTime;
    public final ImageView ivShotBack;
    public final ImageView ivShotTake;
    public final ImageView ivShotRecord;

    public ActivityShotBinding(DataBindingComponent bindingComponent, View root) {
        // 0 local fields: this binding watches no observable variables.
        super(bindingComponent, root, 0);
        cameraView = root.findViewById(R.id.cameraView);
        tvRecordTime = root.findViewById(R.id.tvRecordTime);
        ivShotBack = root.findViewById(R.id.ivShotBack);
        ivShotTake = root.findViewById(R.id.ivShotTake);
        ivShotRecord = root.findViewById(R.id.ivShotRecord);
    }
}
