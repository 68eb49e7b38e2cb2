/*
 * Concrete binding for ActivityJokeBinding. The constructor forwards its four views to the
 * abstract base, where they become public final fields. A single dirty flag, guarded by this
 * object's lock, records whether a rebind is pending. invalidateAll sets it and schedules a
 * rebind, and executeBindings clears it without writing to any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityJokeBindingImpl extends ActivityJokeBinding  {

    // view ids of the layout mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Four ids map to indexes 1 through 4, one per id.
        sViewsWithIds.put(2131296799, 1);
        sViewsWithIds.put(2131296464, 2);
        sViewsWithIds.put(2131297808, 3);
        sViewsWithIds.put(2131296800, 4);
    }

    public ActivityJokeBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout rootLayout,
            ImageView ivLeft, ImageView ivRight, RecyclerView recyclerView) {
        // Each view lands in the base field of the same name: rootLayout, ivLeft, ivRight and
        // recyclerView.
        super(bindingComponent, root, rootLayout, ivLeft, ivRight, recyclerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
        // Returns true for any id, and nothing is stored.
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
}
