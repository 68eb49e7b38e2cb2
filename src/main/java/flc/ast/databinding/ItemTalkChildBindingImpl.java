/*
 * Concrete subclass of ItemTalkChildBinding that takes a frame layout, two images, a relative
 * layout and a text view and hands them on to the parent. After that it manages only a dirty flag:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and executeBindings
 * clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ItemTalkChildBindingImpl extends ItemTalkChildBinding {

    // view ids of the layout mapped to their binding indices
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four key-to-index pairs are stored once in this static map, shared by all instances.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296850, 1);
        sViewsWithIds.put(2131296593, 2);
        sViewsWithIds.put(2131298108, 3);
        sViewsWithIds.put(2131296849, 4);
    }

    public ItemTalkChildBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout,
            ImageView firstImage, ImageView secondImage, RelativeLayout relativeLayout, TextView textView) {
        // The five views are passed by position, so the parameter order must match the parent
        // constructor; firstImage and secondImage share a type and would swap without any error.
        super(bindingComponent, root, frameLayout, firstImage, secondImage, relativeLayout, textView);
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
