/*
 * Chooses which media picker PreserveActivity opens once permission is granted, based on its
 * static preserveMaxCount.
 */
package flc.ast.activity;

import android.content.Intent;

import stark.common.basic.utils.StkPermissionHelper;

public final class PreserveActivityPermissionCallback extends StkPermissionHelper.ACallback {
    public final PreserveActivity activity;

    public PreserveActivityPermissionCallback(PreserveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        // A count of 1 opens the video picker under request 200. Anything else, such as the 3 set
        // after a picture save, opens the picture picker under 100.
        if (PreserveActivity.preserveMaxCount == 1) {
            activity.startActivityForResult(new Intent(activity.mContext, SelectVideoActivity.class), 200);
        } else {
            activity.startActivityForResult(new Intent(activity.mContext, SelectPictureActivity.class), 100);
        }
    }
}
