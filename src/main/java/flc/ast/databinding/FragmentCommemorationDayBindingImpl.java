/*
 * Concrete binding for FragmentCommemorationDayBinding. The constructor forwards four views to the
 * abstract base, and a dirty flag under this object's lock tracks a pending rebind. invalidateAll
 * sets the flag and schedules a rebind, executeBindings clears it without writing to any view, and
 * hasPendingBindings reports it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentCommemorationDayBindingImpl extends FragmentCommemorationDayBinding  {

    // view ids of the layout mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Five ids map to indexes 1 through 5, one entry each.
        sViewsWithIds.put(2131298047, 1);
        sViewsWithIds.put(2131296773, 2);
        sViewsWithIds.put(2131296464, 3);
        sViewsWithIds.put(2131296809, 4);
        sViewsWithIds.put(2131297802, 5);
    }

    /**
     * By position, ivFirst is stored in the base field ivAdd. The other three views keep their
     * names: ivSecond, recyclerView and tvTitle.
     */
    public FragmentCommemorationDayBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivFirst,
            ImageView ivSecond, RecyclerView recyclerView, TextView tvTitle) {
        super(bindingComponent, root, ivFirst, ivSecond, recyclerView, tvTitle);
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
        // Any id is reported as set, and the value is not stored.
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
