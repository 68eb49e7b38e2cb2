/*
 * Passes seven views to FragmentSpeechArtBinding, two RelativeLayouts and five image views, and
 * tracks one dirty flag for pending rebinds. invalidateAll sets the flag and schedules a rebind.
 * executeBindings clears it without writing to any view, and hasPendingBindings reports it. Every
 * access to the flag is synchronized on this object.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

public class FragmentSpeechArtBindingImpl extends FragmentSpeechArtBinding  {

    // view ids of the layout mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Seven ids map to indexes 1 through 7, each id once.
        sViewsWithIds.put(2131296842, 1);
        sViewsWithIds.put(2131296841, 2);
        sViewsWithIds.put(2131296844, 3);
        sViewsWithIds.put(2131296464, 4);
        sViewsWithIds.put(2131296845, 5);
        sViewsWithIds.put(2131296843, 6);
        sViewsWithIds.put(2131296465, 7);
    }

    /**
     * Both RelativeLayouts precede the five image views, and the superclass gets them in that
     * order.
     */
    public FragmentSpeechArtBindingImpl(DataBindingComponent bindingComponent, View root,
            RelativeLayout relativeLayout1, RelativeLayout relativeLayout2, ImageView imageView1,
            ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5) {
        super(bindingComponent, root, relativeLayout1, relativeLayout2, imageView1, imageView2, imageView3,
                imageView4, imageView5);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set before requestRebind, so the pending state is visible as soon as the rebind
                // is scheduled.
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
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
