// Stand-in for the private Stark framework's StkPermissionHelper.
package stark.common.basic.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * Asks the screen in front for permissions and calls the callback once all are granted: at once
 * when they already are, else when the screen's permission result grants them. A refusal calls
 * nothing. "stark.permission.ACCESS_IMAGE_VIDEO" stands for reading the device's pictures and
 * videos.
 */
public class StkPermissionHelper {
    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";
    private static final int REQUEST_CODE = 0x5354;
    // the callback of the request waiting for its result
    private static ACallback sPending;

    private final String[] mPermissions;
    private ACallback mCallback;

    private StkPermissionHelper(String[] permissions) {
        mPermissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    /** The reason for the request; the system's own request dialog is all that is shown. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        BaseNoModelActivity<?> activity = BaseNoModelActivity.getCurrent();
        if (activity == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : platformPermissions()) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (mCallback != null) {
                mCallback.onGranted();
            }
            return;
        }
        sPending = mCallback;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    private List<String> platformPermissions() {
        List<String> result = new ArrayList<>();
        for (String permission : mPermissions) {
            if (!ACCESS_IMAGE_VIDEO.equals(permission)) {
                result.add(permission);
            } else if (Build.VERSION.SDK_INT >= 33) {
                result.add(Manifest.permission.READ_MEDIA_IMAGES);
                result.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                result.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        return result;
    }

    /** Called by the base activity with its permission result. */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || sPending == null) {
            return;
        }
        ACallback callback = sPending;
        sPending = null;
        if (grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        callback.onGranted();
    }

    /** What runs once the permissions are granted. */
    public abstract static class ACallback {
        public abstract void onGranted();
    }
}
