/*
 * Abstract binding declaring no views; constructing it maps the root to this binding for
 * DataBindingUtil.getBinding lookups.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSelectVideoBinding extends ViewDataBinding {

    public ItemSelectVideoBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
