/*
 * Hands ten views to ActivitySeeVideoBinding: a RelativeLayout, four image views, text views
 * including a StkTextView, and a VideoView last. Rebinding rests on one dirty flag guarded by this
 * object's lock. invalidateAll sets it and schedules a rebind, executeBindings clears it and
 * writes to no view, and hasPendingBindings reports it in between.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

public class ActivitySeeVideoBindingImpl extends ActivitySeeVideoBinding  {

    // view ids of the layout mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Ten ids map to indexes 1 through 10 in order.
        sViewsWithIds.put(2131296824, 1);
        sViewsWithIds.put(2131296464, 2);
        sViewsWithIds.put(2131299380, 3);
        sViewsWithIds.put(2131296827, 4);
        sViewsWithIds.put(2131298092, 5);
        sViewsWithIds.put(2131298093, 6);
        sViewsWithIds.put(2131298091, 7);
        sViewsWithIds.put(2131298090, 8);
        sViewsWithIds.put(2131296826, 9);
        sViewsWithIds.put(2131296825, 10);
    }

    /**
     * The StkTextView travels between textView2 and textView3, and the VideoView travels last.
     * These positions must match the superclass constructor.
     */
    public ActivitySeeVideoBindingImpl(DataBindingComponent bindingComponent, View root,
            RelativeLayout relativeLayout, ImageView imageView1, ImageView imageView2, ImageView imageView3,
            ImageView imageView4, TextView textView1, TextView textView2, StkTextView stkTextView,
            TextView textView3, VideoView videoView) {
        super(bindingComponent, root, relativeLayout, imageView1, imageView2, imageView3, imageView4, textView1,
                textView2, stkTextView, textView3, videoView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // requested.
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
        // Any id is accepted and reported as set, and the value is dropped.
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
            // Clearing is the only work. After a rebind, hasPendingBindings returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
