/*
 * Abstract binding exposing a StkFrameLayout and a TextView of an item layout as final fields. The
 * subclass supplies both, and the base binding is built with zero observable fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkFrameLayout;

public abstract class ItemTitleBinding extends ViewDataBinding {
    public final StkFrameLayout frameLayout;
    public final TextView textView;

    public ItemTitleBinding(DataBindingComponent bindingComponent, View root, StkFrameLayout frameLayout, TextView textView) {
        super((Object) bindingComponent, root, 0);
        this.frameLayout = frameLayout;
        this.textView = textView;
    }

}
