// Stand-in for the private Stark media picker's base screen.
package com.stark.picselect.activity;

import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the private Stark media picker's base screen: a loading dialog while media load.
 */
public class BaseSelectActivity extends FragmentActivity {
    private ProgressDialog loadingDialog;

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
