/*
 * Starts the background picture save for an EditPictureActivity by handing a new
 * EditPictureSaveCallback to RxUtil.create.
 */
package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

public final class EditPictureSaveTask implements Runnable {
    public final EditPictureActivity activity;

    public EditPictureSaveTask(EditPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RxUtil.create(new EditPictureSaveCallback(this));
    }
}
