/*
 * Concrete subclass of ItemTitleBinding whose only state is the dirty flag. invalidateAll sets it
 * to 1 and requests a rebind, hasPendingBindings tests it for nonzero, and executeBindings sets it
 * back to 0 without writing to the frame layout or text view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkFrameLayout;

public class ItemTitleBindingImpl extends ItemTitleBinding {

    // view ids of the layout mapped to their binding indices
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // One key-to-index pair, inserted when the class is first loaded.
        sViewsWithIds.put(2131298110, 1);
    }

    public ItemTitleBindingImpl(DataBindingComponent bindingComponent, View root, StkFrameLayout frameLayout, TextView textView) {
        super(bindingComponent, root, frameLayout, textView);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never triggers a rebind; none are observed.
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
