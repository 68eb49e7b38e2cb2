/*
 * Passes eight views to ActivitySeePictureBinding: a Banner first, then a RelativeLayout, three
 * image views and three text views. A single dirty flag, read and written under this object's
 * lock, records a pending rebind. invalidateAll sets it and schedules the rebind, executeBindings
 * clears it without setting any view, and hasPendingBindings reports it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.youth.banner.Banner;

public class ActivitySeePictureBindingImpl extends ActivitySeePictureBinding  {

    // view ids of the layout mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Eight ids map to indexes 1 through 8, one entry each.
        sViewsWithIds.put(2131296821, 1);
        sViewsWithIds.put(2131296464, 2);
        sViewsWithIds.put(2131296362, 3);
        sViewsWithIds.put(2131298089, 4);
        sViewsWithIds.put(2131298088, 5);
        sViewsWithIds.put(2131298087, 6);
        sViewsWithIds.put(2131296823, 7);
        sViewsWithIds.put(2131296822, 8);
    }

    /**
     * The Banner comes before the RelativeLayout in the argument list and is forwarded in that
     * same position.
     */
    public ActivitySeePictureBindingImpl(DataBindingComponent bindingComponent, View root, Banner banner,
            RelativeLayout relativeLayout, ImageView imageView1, ImageView imageView2, ImageView imageView3,
            TextView textView1, TextView textView2, TextView textView3) {
        super(bindingComponent, root, banner, relativeLayout, imageView1, imageView2, imageView3, textView1,
                textView2, textView3);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 1L marks the whole binding dirty. executeBindings is the only place the flag
                // returns to 0.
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
            mDirtyFlags = 0;
        }
    }
}
