/*
 * Concrete binding over ItemCommemorationDayBinding that binds no data. invalidateAll marks it
 * dirty and asks for a rebind, hasPendingBindings reports that mark, and executeBindings only
 * clears it, leaving the views untouched.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ItemCommemorationDayBindingImpl extends ItemCommemorationDayBinding {

    // view ids of the layout mapped to their binding indices
    public static final SparseIntArray sViewsWithIds;
    static {
        // Static map built once at class load, with five key-to-index pairs shared by all
        // instances.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296774, 1);
        sViewsWithIds.put(2131298045, 2);
        sViewsWithIds.put(2131298046, 3);
        sViewsWithIds.put(2131298056, 4);
        sViewsWithIds.put(2131298044, 5);
    }

    public ItemCommemorationDayBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any variable id is accepted and reported as set, but the value is neither stored nor
        // applied to a view.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
