/*
 * Declares the abstract fragment binding that exposes two image views, a RecyclerView and a
 * TextView as public final fields, each set once by the constructor. The base class is told there
 * are no observed local fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCommemorationDayBinding extends ViewDataBinding {
    public final ImageView ivAdd;
    public final ImageView ivSecond;
    public final RecyclerView recyclerView;
    public final TextView tvTitle;
    public FragmentCommemorationDayBinding(DataBindingComponent bindingComponent, View root_
        , ImageView ivAdd
        , ImageView ivSecond
        , RecyclerView recyclerView
        , TextView tvTitle
    ) {
        // Zero observable local fields, so no field listeners are allocated.
        super((Object) bindingComponent, root_, 0);
        this.ivAdd = ivAdd;
        this.ivSecond = ivSecond;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }
}
