/*
 * Hands six views to ActivitySpeechArtBinding: a RelativeLayout, an ImageView, a LinearLayout, a
 * RecyclerView and two text views. It keeps one dirty flag for pending rebinds. invalidateAll sets
 * the flag and schedules a rebind, executeBindings clears it without writing any view, and
 * hasPendingBindings reads it under the same lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ActivitySpeechArtBindingImpl extends ActivitySpeechArtBinding  {

    // view ids of the layout mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Five ids map to indexes 1 through 5, each id once.
        sViewsWithIds.put(2131296838, 1);
        sViewsWithIds.put(2131298104, 2);
        sViewsWithIds.put(2131296464, 3);
        sViewsWithIds.put(2131298103, 4);
        sViewsWithIds.put(2131297813, 5);
    }

    /**
     * The LinearLayout comes between the ImageView and the RecyclerView, and the superclass
     * receives them in that order.
     */
    public ActivitySpeechArtBindingImpl(DataBindingComponent bindingComponent, View root,
            RelativeLayout relativeLayout, ImageView imageView, LinearLayout linearLayout,
            RecyclerView recyclerView, TextView textView1, TextView textView2) {
        super(bindingComponent, root, relativeLayout, imageView, linearLayout, recyclerView, textView1, textView2);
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
                // Example: a flag of 1 after invalidateAll returns true here. A flag of 0 after
                // executeBindings falls through to false.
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
            // No view is written; clearing the flag is all the rebind does.
            mDirtyFlags = 0;
        }
    }
}
