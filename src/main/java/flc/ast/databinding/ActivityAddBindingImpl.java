/*
 * Binds an activity layout. The constructor hands twelve views to ActivityAddBinding, and one
 * dirty flag records whether a rebind is pending. invalidateAll sets the flag and asks the
 * framework to rebind. executeBindings later clears the flag without writing to any view, and
 * hasPendingBindings reports the flag in between. Every read and write of the flag is synchronized
 * on the binding itself.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkFrameLayout;

public class ActivityAddBindingImpl extends ActivityAddBinding  {

    // view ids of the layout mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-rebind bits: 1L after invalidateAll and 0 after executeBindings. Any nonzero value
     * makes hasPendingBindings answer true.
     */
    public long mDirtyFlags;

    static {
        // Twelve entries are keyed by view id, with binding indexes 1 through 12 in order. Each id
        // appears once, so a lookup yields a single index.
        sViewsWithIds.put(2131296763, 1);
        sViewsWithIds.put(2131298038, 2);
        sViewsWithIds.put(2131296464, 3);
        sViewsWithIds.put(2131296546, 4);
        sViewsWithIds.put(2131298035, 5);
        sViewsWithIds.put(2131298037, 6);
        sViewsWithIds.put(2131296589, 7);
        sViewsWithIds.put(2131296833, 8);
        sViewsWithIds.put(2131296588, 9);
        sViewsWithIds.put(2131296813, 10);
        sViewsWithIds.put(2131296764, 11);
        sViewsWithIds.put(2131296766, 12);
    }

    /**
     * The views are passed on by position, so their order must match the parameter order of the
     * ActivityAddBinding constructor.
     */
    public ActivityAddBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout relativeLayout,
            EditText editText, StkFrameLayout frameLayout1, StkFrameLayout frameLayout2, ImageView imageView1,
            ImageView imageView2, ImageView imageView3, RoundImageView roundImageView1,
            RoundImageView roundImageView2, TextView textView1, TextView textView2, TextView textView3) {
        super(bindingComponent, root, relativeLayout, editText, frameLayout1, frameLayout2, imageView1, imageView2,
                imageView3, roundImageView1, roundImageView2, textView1, textView2, textView3);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag is set before requestRebind, so a hasPendingBindings call made before
                // the rebind runs already sees true.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step. No view is written, so the layout keeps
            // whatever it already showed.
            mDirtyFlags = 0;
        }
    }
}
