/*
 * Exposes the dialogue screen's views to its activity. A subclass finds them and passes them to
 * the constructor, which stores each one in its field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the dialogue screen's event container, back button, root layout, list, tip and title. Each
 * field is final and assigned once.
 */
public abstract class ActivitySpeechArtBinding extends ViewDataBinding {
    public final RelativeLayout event1Container;
    public final ImageView ivSpeechArtBack;
    /**
     * The screen's root LinearLayout, exposed in addition to the root view that the base class
     * holds.
     */
    public final LinearLayout llSpeechArtRoot;
    public final RecyclerView rvSpeechArt;
    public final TextView tvSpeechArtTip;
    public final TextView tvSpeechArtTitle;
    public ActivitySpeechArtBinding(DataBindingComponent bindingComponent, View root_
        , RelativeLayout event1Container
        , ImageView ivSpeechArtBack
        , LinearLayout llSpeechArtRoot
        , RecyclerView rvSpeechArt
        , TextView tvSpeechArtTip
        , TextView tvSpeechArtTitle
    ) {
        // The 0 is the local field count: no observable variables are tracked.
        super((Object) bindingComponent, root_, 0);
        this.event1Container = event1Container;
        this.ivSpeechArtBack = ivSpeechArtBack;
        this.llSpeechArtRoot = llSpeechArtRoot;
        this.rvSpeechArt = rvSpeechArt;
        this.tvSpeechArtTip = tvSpeechArtTip;
        this.tvSpeechArtTitle = tvSpeechArtTitle;
    }
}
