/*
 * Exposes one dialogue line's views to the adapter that binds that row; a subclass finds them in
 * the row and passes them in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a dialogue line: the bubble, both avatars, the row itself and the text. Each field is final
 * and assigned once.
 */
public abstract class ItemTalkChildBinding extends ViewDataBinding {
    /**
     * FrameLayout that holds the line's bubble.
     */
    public final FrameLayout contentView;
    /**
     * The right and left avatars are separate views in the same row.
     */
    public final ImageView rightAvatar;
    public final ImageView leftAvatar;
    public final RelativeLayout relativeLayout;
    public final TextView contentText;
    public ItemTalkChildBinding(DataBindingComponent bindingComponent, View root_
        , FrameLayout contentView
        , ImageView rightAvatar
        , ImageView leftAvatar
        , RelativeLayout relativeLayout
        , TextView contentText
    ) {
        // Zero local fields: this binding watches no observable variables.
        super((Object) bindingComponent, root_, 0);
        this.contentView = contentView;
        this.rightAvatar = rightAvatar;
        this.leftAvatar = leftAvatar;
        this.relativeLayout = relativeLayout;
        this.contentText = contentText;
    }
}
