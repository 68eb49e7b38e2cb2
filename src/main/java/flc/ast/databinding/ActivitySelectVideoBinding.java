package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Same three view fields as the picture-selection binding. Each is final and assigned once.
 */
public abstract class ActivitySelectVideoBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final ImageView ivBack;
    public final RecyclerView recyclerView;
    public ActivitySelectVideoBinding(DataBindingComponent bindingComponent, View root_
        , RelativeLayout rootLayout
        , ImageView ivBack
        , RecyclerView recyclerView
    ) {
        // The 0 means no observable fields are registered for this binding.
        super((Object) bindingComponent, root_, 0);
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
    }
}
