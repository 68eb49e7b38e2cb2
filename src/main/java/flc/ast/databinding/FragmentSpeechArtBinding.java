/*
 * Exposes the chat-tips page's views to its fragment; a subclass finds them and passes them to the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the chat-tips page: the two event containers and the five entry images. Each field is final
 * and assigned once.
 */
public abstract class FragmentSpeechArtBinding extends ViewDataBinding {
    /**
     * Named iv like the images but typed RelativeLayout, as is ivSecond.
     */
    public final RelativeLayout ivFirst;
    public final RelativeLayout ivSecond;
    /**
     * The five ImageView fields are declared alphabetically, not in ordinal order, so match them
     * by name.
     */
    public final ImageView ivFifth;
    public final ImageView ivFourth;
    public final ImageView ivSeventh;
    public final ImageView ivSixth;
    public final ImageView ivThird;
    public FragmentSpeechArtBinding(DataBindingComponent bindingComponent, View root_
        , RelativeLayout ivFirst
        , RelativeLayout ivSecond
        , ImageView ivFifth
        , ImageView ivFourth
        , ImageView ivSeventh
        , ImageView ivSixth
        , ImageView ivThird
    ) {
        // 0 local fields: no observable variables are watched.
        super((Object) bindingComponent, root_, 0);
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivFifth = ivFifth;
        this.ivFourth = ivFourth;
        this.ivSeventh = ivSeventh;
        this.ivSixth = ivSixth;
        this.ivThird = ivThird;
    }
}
