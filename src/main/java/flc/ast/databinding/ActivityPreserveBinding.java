/*
 * Exposes the note editor's views to its activity. A subclass finds them in root_ and passes them
 * in, and the super call registers root_ as this binding's root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the note editor's views: event container, content and title inputs, back, save and the
 * photo list. Each field is final and assigned once.
 */
public abstract class ActivityPreserveBinding extends ViewDataBinding {
    public final RelativeLayout event1Container;
    public final EditText etPreserveContent;
    public final EditText etPreserveTitle;
    public final ImageView ivPreserveBack;
    /**
     * Typed as ImageView although its name starts with tv.
     */
    public final ImageView tvPreserveBtn;
    public final RecyclerView rvPreservePhoto;
    public ActivityPreserveBinding(DataBindingComponent bindingComponent, View root_
        , RelativeLayout event1Container
        , EditText etPreserveContent
        , EditText etPreserveTitle
        , ImageView ivPreserveBack
        , ImageView tvPreserveBtn
        , RecyclerView rvPreservePhoto
    ) {
        // The 0 is the local field count: no observable variables are watched, so binding
        // refreshes none of these views.
        super((Object) bindingComponent, root_, 0);
        this.event1Container = event1Container;
        this.etPreserveContent = etPreserveContent;
        this.etPreserveTitle = etPreserveTitle;
        this.ivPreserveBack = ivPreserveBack;
        this.tvPreserveBtn = tvPreserveBtn;
        this.rvPreservePhoto = rvPreservePhoto;
    }
}
