/*
 * Concrete subclass of ItemAddMusicBinding that forwards its views to the parent unchanged and
 * keeps one dirty flag. invalidateAll sets the flag, hasPendingBindings tests it and
 * executeBindings clears it, and there are no variables or observed fields to copy into the views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;

public class ItemAddMusicBindingImpl extends ItemAddMusicBinding {

    // view ids of the layout mapped to their binding indices
    public static final SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads; the map is static, so every instance shares the same
        // three key-to-index pairs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296765, 1);
        sViewsWithIds.put(2131298036, 2);
        sViewsWithIds.put(2131299388, 3);
    }

    public ItemAddMusicBindingImpl(DataBindingComponent bindingComponent, View root, RoundImageView roundImage,
            TextView textView, View rootView) {
        super(bindingComponent, root, roundImage, textView, rootView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting the flag before requestRebind keeps hasPendingBindings reporting true
                // until executeBindings clears it.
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
