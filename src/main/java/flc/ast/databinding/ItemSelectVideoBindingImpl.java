/*
 * Concrete subclass of ItemSelectVideoBinding with a single dirty-flag cycle. invalidateAll sets
 * the flag and requests a rebind, executeBindings clears it, and no data reaches the views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ItemSelectVideoBindingImpl extends ItemSelectVideoBinding {

    // view ids of the layout mapped to their binding indices
    public static final SparseIntArray sViewsWithIds;
    static {
        // Two key-to-index pairs, stored once in a static map that every instance shares.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296831, 1);
        sViewsWithIds.put(2131298096, 2);
    }

    public ItemSelectVideoBindingImpl(Object bindingComponent, View root, int localFieldCount) {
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
        // The check takes the same lock used for writes, so a flag just set by invalidateAll is
        // seen; with the flag at its initial 0 this returns false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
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
