package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

/**
 * Holds the picture editor's views: event container, the image container that is saved, the
 * buttons, the zoomable image and the two sticker layers. Each field is final and assigned once.
 */
public abstract class ActivityEditPictureBinding extends ViewDataBinding {
    public final RelativeLayout event1Container;
    public final FrameLayout imageContainer;
    public final ImageView ivEditPictureBack;
    public final ImageView bsEditPictureSave;
    public final ImageView llEditPictureRepeal;
    public final ImageViewTouch ivImage;
    public final ImageView llEditPicturePaster;
    public final ImageView llEditPictureText;
    public final StickerView stickerView;
    public final TextStickerView textStickerView;
    public ActivityEditPictureBinding(DataBindingComponent bindingComponent, View root_
        , RelativeLayout event1Container
        , FrameLayout imageContainer
        , ImageView ivEditPictureBack
        , ImageView bsEditPictureSave
        , ImageView llEditPictureRepeal
        , ImageViewTouch ivImage
        , ImageView llEditPicturePaster
        , ImageView llEditPictureText
        , StickerView stickerView
        , TextStickerView textStickerView
    ) {
        super((Object) bindingComponent, root_, 0);
        this.event1Container = event1Container;
        this.imageContainer = imageContainer;
        this.ivEditPictureBack = ivEditPictureBack;
        this.bsEditPictureSave = bsEditPictureSave;
        this.llEditPictureRepeal = llEditPictureRepeal;
        this.ivImage = ivImage;
        this.llEditPicturePaster = llEditPicturePaster;
        this.llEditPictureText = llEditPictureText;
        this.stickerView = stickerView;
        this.textStickerView = textStickerView;
    }
}
