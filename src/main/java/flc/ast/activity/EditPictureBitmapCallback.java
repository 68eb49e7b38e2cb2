/*
 * Loads EditPictureActivity's shared editPictureBitmap through Glide on a background thread and
 * shows it in the zoomable image view. doBackground decodes it at half the screen size and emits
 * it, and accept then displays a non-null result fitted to the screen.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import imagezoom.ImageScaleType;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public final class EditPictureBitmapCallback implements RxUtil.Callback<Bitmap> {
    public final EditPictureActivity activity;

    public EditPictureBitmapCallback(EditPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Bitmap bitmap) {
        if (bitmap != null) {
            activity.mDataBinding.ivImage.setImageBitmap(bitmap);
            activity.mDataBinding.ivImage.setDisplayType(ImageScaleType.FIT_TO_SCREEN);
        }
    }

    @Override
    public void doBackground(ObservableEmitter<Bitmap> emitter) {
        // Each side is half of what DensityUtil reports, so a 1080 by 2340 screen requests a 540
        // by 1170 bitmap.
        int width = DensityUtil.getWith(activity.mContext) / 2;
        int height = DensityUtil.getHeight(activity.mContext) / 2;
        try {
            emitter.onNext(Glide.with(activity.mContext).asBitmap().load(EditPictureActivity.editPictureBitmap).submit(width, height).get());
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }
}
