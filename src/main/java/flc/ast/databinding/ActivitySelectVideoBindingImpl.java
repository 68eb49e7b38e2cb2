/*
 * Concrete binding for ActivitySelectVideoBinding. The constructor forwards three views to the
 * abstract base, and a dirty flag guarded by this object's lock tracks a pending rebind.
 * invalidateAll sets the flag and schedules a rebind, and executeBindings clears it without
 * writing to any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ActivitySelectVideoBindingImpl extends ActivitySelectVideoBinding  {

    // view ids of the layout mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Three ids map to indexes 1 through 3, one entry each.
        sViewsWithIds.put(2131296830, 1);
        sViewsWithIds.put(2131296464, 2);
        sViewsWithIds.put(2131297812, 3);
    }

    /**
     * By position, rootLayout fills event1Container, ivBack fills ivSelectVideoBack and
     * recyclerView fills rvSelectVideo.
     */
    public ActivitySelectVideoBindingImpl(DataBindingComponent bindingComponent, View root,
            RelativeLayout rootLayout, ImageView ivBack, RecyclerView recyclerView) {
        super(bindingComponent, root, rootLayout, ivBack, recyclerView);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so field changes never request a rebind here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
