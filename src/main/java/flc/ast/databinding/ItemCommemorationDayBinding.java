/*
 * Abstract binding with no view fields; its constructor passes the component, root and field count
 * unchanged to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCommemorationDayBinding extends ViewDataBinding {

    public ItemCommemorationDayBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
