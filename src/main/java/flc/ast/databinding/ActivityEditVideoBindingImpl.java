/*
 * Forwards eight views to ActivityEditVideoBinding and tracks one dirty flag. The views are five
 * image views, a StickerView, a TextStickerView and a VideoView. invalidateAll sets the flag and
 * requests a rebind, executeBindings clears it without writing to any view, and hasPendingBindings
 * reports it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;

public class ActivityEditVideoBindingImpl extends ActivityEditVideoBinding  {

    // view ids of the layout mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // One entry per id, with indexes 1 through 8 in order.
        sViewsWithIds.put(2131299379, 1);
        sViewsWithIds.put(2131297921, 2);
        sViewsWithIds.put(2131299362, 3);
        sViewsWithIds.put(2131296786, 4);
        sViewsWithIds.put(2131296787, 5);
        sViewsWithIds.put(2131296788, 6);
        sViewsWithIds.put(2131296789, 7);
        sViewsWithIds.put(2131296790, 8);
    }

    /**
     * No container layout parameter comes first here. The first view after root is imageView1, and
     * videoView comes last.
     */
    public ActivityEditVideoBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView1,
            ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
            StickerView stickerView, TextStickerView textStickerView, VideoView videoView) {
        super(bindingComponent, root, imageView1, imageView2, imageView3, imageView4, imageView5, stickerView,
                textStickerView, videoView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // requestRebind runs after the lock is released, so the flag is already set when the
        // rebind is scheduled.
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
        // No field change is handled, so field changes never trigger a rebind from here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
