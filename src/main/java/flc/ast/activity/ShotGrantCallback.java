/*
 * When permission is granted, sets the static ShotActivity.shotType to 2 before starting
 * ShotActivity from the given AddActivity with request code 200.
 */
package flc.ast.activity;

import android.content.Intent;

import stark.common.basic.utils.StkPermissionHelper;

public final class ShotGrantCallback extends StkPermissionHelper.ACallback {

    public final AddActivity activity;

    public ShotGrantCallback(AddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        ShotActivity.shotType = 2;
        activity.startActivityForResult(new Intent(activity.mContext, ShotActivity.class), 200);
    }
}
