/*
 * Holds eight views of an activity layout for ActivityDayDetailsBinding and tracks one dirty flag
 * that says whether a rebind is pending. invalidateAll raises the flag and schedules a rebind.
 * executeBindings lowers it without touching any view, and hasPendingBindings reads it under the
 * same lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

public class ActivityDayDetailsBindingImpl extends ActivityDayDetailsBinding  {

    // view ids of the layout mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Eight ids map to indexes 1 through 8, and each id appears once.
        sViewsWithIds.put(2131296777, 1);
        sViewsWithIds.put(2131296775, 2);
        sViewsWithIds.put(2131296776, 3);
        sViewsWithIds.put(2131296464, 4);
        sViewsWithIds.put(2131298052, 5);
        sViewsWithIds.put(2131298055, 6);
        sViewsWithIds.put(2131298053, 7);
        sViewsWithIds.put(2131298054, 8);
    }

    /**
     * The stkTextView argument sits between textView2 and textView3 and is forwarded in that same
     * slot.
     */
    public ActivityDayDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
            RelativeLayout relativeLayout, ImageView imageView1, ImageView imageView2, ImageView imageView3,
            TextView textView1, TextView textView2, StkTextView stkTextView, TextView textView3) {
        super(bindingComponent, root, relativeLayout, imageView1, imageView2, imageView3, textView1, textView2,
                stkTextView, textView3);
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
            // Example: right after invalidateAll the flag is 1, so this returns true. After
            // executeBindings it is 0, and the method falls through to false.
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
        // Returning false means no observed field change ever asks for a rebind through this path.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
