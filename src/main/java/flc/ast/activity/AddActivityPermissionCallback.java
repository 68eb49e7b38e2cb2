/*
 * Permission callback for AddActivity: once permission is granted, it opens SelectPictureActivity
 * for a result under request code 100.
 */
package flc.ast.activity;

import android.content.Intent;

import stark.common.basic.utils.StkPermissionHelper;

public final class AddActivityPermissionCallback extends StkPermissionHelper.ACallback {
    public final AddActivity activity;

    public AddActivityPermissionCallback(AddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.startActivityForResult(new Intent(activity.mContext, SelectPictureActivity.class), 100);
    }
}
