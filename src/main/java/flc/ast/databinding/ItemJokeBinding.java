/*
 * Abstract binding for an item layout that exposes one TextView as a final field, supplied by the
 * subclass, and tracks no observable fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemJokeBinding extends ViewDataBinding {
    public final TextView textView;

    public ItemJokeBinding(DataBindingComponent bindingComponent, View root, TextView textView) {
        super((Object) bindingComponent, root, 0);
        this.textView = textView;
    }

}
