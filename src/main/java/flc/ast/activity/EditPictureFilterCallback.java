/*
 * Applies a PhotoProcessing filter to EditPictureActivity's shared bitmap in the background and
 * shows the result. doBackground filters a mutable ARGB_8888 copy, so editPictureBitmap itself is
 * never changed and each filter starts from the unfiltered picture. accept closes the progress
 * dialog before its null check, so the dialog closes whether or not a bitmap is shown.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.stark.imgedit.fliter.PhotoProcessing;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class EditPictureFilterCallback implements RxUtil.Callback<Bitmap> {
    public final EditPictureActivity activity;

    public final int filterType;

    public EditPictureFilterCallback(EditPictureActivity activity, int filterType) {
        this.activity = activity;
        this.filterType = filterType;
    }

    @Override
    public void accept(Bitmap bitmap) {
        activity.dismissDialog();
        if (bitmap == null) {
            return;
        }
        activity.mDataBinding.ivImage.setImageBitmap(bitmap);
    }

    @Override
    public void doBackground(ObservableEmitter<Bitmap> emitter) {
        Bitmap bitmap = Bitmap.createBitmap(EditPictureActivity.editPictureBitmap.copy(Bitmap.Config.ARGB_8888, true));
        PhotoProcessing.applyFilter(bitmap, filterType);
        emitter.onNext(bitmap);
    }
}
