/*
 * Exposes the picture-note viewer's views to its activity as typed fields. A subclass looks the
 * views up and hands them to the constructor in declaration order, and the base class keeps root_
 * as the screen's root view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

/**
 * Holds the picture note's banner, event container, back/delete/edit buttons and three texts. Each
 * field is final and assigned once.
 */
public abstract class ActivitySeePictureBinding extends ViewDataBinding {
    /**
     * Banner view from com.youth.banner, the one view on this screen that comes from neither the
     * platform nor AndroidX.
     */
    public final Banner bannerSeePicture;
    public final RelativeLayout event1Container;
    public final ImageView ivSeePictureBack;
    public final ImageView ivSeePictureDel;
    public final ImageView ivSeePictureNote;
    public final TextView tvSeePictureContent;
    public final TextView tvSeePictureTime;
    public final TextView tvSeePictureTitle;
    public ActivitySeePictureBinding(DataBindingComponent bindingComponent, View root_
        , Banner bannerSeePicture
        , RelativeLayout event1Container
        , ImageView ivSeePictureBack
        , ImageView ivSeePictureDel
        , ImageView ivSeePictureNote
        , TextView tvSeePictureContent
        , TextView tvSeePictureTime
        , TextView tvSeePictureTitle
    ) {
        // Passing 0 local fields means this binding tracks no observable data.
        super((Object) bindingComponent, root_, 0);
        this.bannerSeePicture = bannerSeePicture;
        this.event1Container = event1Container;
        this.ivSeePictureBack = ivSeePictureBack;
        this.ivSeePictureDel = ivSeePictureDel;
        this.ivSeePictureNote = ivSeePictureNote;
        this.tvSeePictureContent = tvSeePictureContent;
        this.tvSeePictureTime = tvSeePictureTime;
        this.tvSeePictureTitle = tvSeePictureTitle;
    }
}
