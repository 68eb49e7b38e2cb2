/*
 * Declares the abstract binding with three public final view fields: a RelativeLayout, an
 * ImageView and a RecyclerView, each set once by the constructor. The base class is told there are
 * no observed local fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelectVideoBinding extends ViewDataBinding {
    public final RelativeLayout event1Container;
    public final ImageView ivSelectVideoBack;
    public final RecyclerView rvSelectVideo;
    public ActivitySelectVideoBinding(DataBindingComponent bindingComponent, View root_
        , RelativeLayout event1Container
        , ImageView ivSelectVideoBack
        , RecyclerView rvSelectVideo
    ) {
        // Zero observable local fields, so the base class creates no field listeners.
        super((Object) bindingComponent, root_, 0);
        this.event1Container = event1Container;
        this.ivSelectVideoBack = ivSelectVideoBack;
        this.rvSelectVideo = rvSelectVideo;
    }
}
