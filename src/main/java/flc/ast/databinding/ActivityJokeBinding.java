/*
 * Declares the abstract binding that exposes four views as public final fields: a RelativeLayout,
 * two image views and a RecyclerView. The constructor stores each view once and tells the base
 * class there are no observed local fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityJokeBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final ImageView ivLeft;
    public final ImageView ivRight;
    public final RecyclerView recyclerView;
    public ActivityJokeBinding(DataBindingComponent bindingComponent, View root_
        , RelativeLayout rootLayout
        , ImageView ivLeft
        , ImageView ivRight
        , RecyclerView recyclerView
    ) {
        // The 0 is the count of observable local fields, so the base class allocates no field
        // listeners.
        super((Object) bindingComponent, root_, 0);
        this.rootLayout = rootLayout;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.recyclerView = recyclerView;
    }
}
