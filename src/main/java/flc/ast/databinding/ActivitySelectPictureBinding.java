/*
 * Declares the abstract binding that exposes a RelativeLayout, an ImageView and a RecyclerView as
 * public final fields. The constructor stores each view as given and tells the base class there
 * are no observed local fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelectPictureBinding extends ViewDataBinding {
    public final RelativeLayout event1Container;
    public final ImageView ivSelectPictureBack;
    public final RecyclerView rvSelectPicture;
    public ActivitySelectPictureBinding(DataBindingComponent bindingComponent, View root_
        , RelativeLayout event1Container
        , ImageView ivSelectPictureBack
        , RecyclerView rvSelectPicture
    ) {
        // Passing 0 means no observable local fields, so no field listeners are created.
        super((Object) bindingComponent, root_, 0);
        this.event1Container = event1Container;
        this.ivSelectPictureBack = ivSelectPictureBack;
        this.rvSelectPicture = rvSelectPicture;
    }
}
