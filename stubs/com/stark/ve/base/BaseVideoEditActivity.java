// Stand-in for the private Stark video-editor's base screen.
package com.stark.ve.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Stand-in for the private Stark video-editor's base screen: a progress dialog while the engine
 * works, a toast on failure, and the output path as the result on success.
 */
public class BaseVideoEditActivity extends Activity {
    /** Whether the screen was opened for a result. */
    public boolean hasReqRet;
    private ProgressDialog dialog;

    public void showDialog(String message) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setCancelable(false);
        }
        dialog.setMessage(message);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void onEditProgress(int progress) {
        showDialog(progress + "%");
    }

    public void onEditFailure(String path, String message) {
        dismissDialog();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void onEditSuccess(String path, String tip) {
        dismissDialog();
        if (!TextUtils.isEmpty(tip)) {
            Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
        }
        setResult(RESULT_OK, new Intent().putExtra("path", path));
        finish();
    }
}
