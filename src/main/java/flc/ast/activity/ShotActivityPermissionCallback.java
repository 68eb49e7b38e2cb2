/*
 * Permission callback for ShotActivity that passes a granted permission straight to
 * ShotActivity.handlePermissionGranted for the activity it was built with.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class ShotActivityPermissionCallback extends StkPermissionHelper.ACallback {
    public final ShotActivity activity;

    public ShotActivityPermissionCallback(ShotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        ShotActivity.handlePermissionGranted(activity);
    }
}
