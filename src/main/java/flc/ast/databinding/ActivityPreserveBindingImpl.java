/*
 * Hands six views to ActivityPreserveBinding and keeps one dirty flag for pending rebinds. The
 * views include two EditTexts and a RecyclerView. invalidateAll sets the flag and requests a
 * rebind. executeBindings only clears it, so no view content comes from this class, and
 * hasPendingBindings reads the flag under the same lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityPreserveBindingImpl extends ActivityPreserveBinding  {

    // view ids of the layout mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Six ids map to indexes 1 through 6.
        sViewsWithIds.put(2131296815, 1);
        sViewsWithIds.put(2131296464, 2);
        sViewsWithIds.put(2131297806, 3);
        sViewsWithIds.put(2131296549, 4);
        sViewsWithIds.put(2131296548, 5);
        sViewsWithIds.put(2131296816, 6);
    }

    /**
     * The two EditText arguments are passed on in the same order, editText1 before editText2.
     */
    public ActivityPreserveBindingImpl(DataBindingComponent bindingComponent, View root,
            RelativeLayout relativeLayout, EditText editText1, EditText editText2, ImageView imageView1,
            ImageView imageView2, RecyclerView recyclerView) {
        super(bindingComponent, root, relativeLayout, editText1, editText2, imageView1, imageView2, recyclerView);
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
            // Example: the flag is 1 after invalidateAll, giving true. It is 0 after
            // executeBindings, which reaches the false return.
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
        // Always false, so no field change asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
