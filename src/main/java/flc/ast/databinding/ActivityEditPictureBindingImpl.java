/*
 * Keeps ten views for ActivityEditPictureBinding, among them an ImageViewTouch, a StickerView and
 * a TextStickerView. Binding state is one dirty flag. invalidateAll sets it and schedules a
 * rebind, executeBindings clears it without changing any view, and hasPendingBindings reports
 * whether it is set. Every access to the flag is synchronized on this object.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

public class ActivityEditPictureBindingImpl extends ActivityEditPictureBinding  {

    // view ids of the layout mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Ten ids map to indexes 1 through 10 in order, with one entry per id.
        sViewsWithIds.put(2131296780, 1);
        sViewsWithIds.put(2131296781, 2);
        sViewsWithIds.put(2131296464, 3);
        sViewsWithIds.put(2131296591, 4);
        sViewsWithIds.put(2131296783, 5);
        sViewsWithIds.put(2131297921, 6);
        sViewsWithIds.put(2131299362, 7);
        sViewsWithIds.put(2131296782, 8);
        sViewsWithIds.put(2131296784, 9);
        sViewsWithIds.put(2131296785, 10);
    }

    /**
     * Order matters here: the superclass receives imageViewTouch between imageView3 and
     * imageView4, so these positions must match its constructor.
     */
    public ActivityEditPictureBindingImpl(DataBindingComponent bindingComponent, View root,
            RelativeLayout relativeLayout, FrameLayout frameLayout, ImageView imageView1, ImageView imageView2,
            ImageView imageView3, ImageViewTouch imageViewTouch, ImageView imageView4, ImageView imageView5,
            StickerView stickerView, TextStickerView textStickerView) {
        super(bindingComponent, root, relativeLayout, frameLayout, imageView1, imageView2, imageView3,
                imageViewTouch, imageView4, imageView5, stickerView, textStickerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. 1L is the only value set here.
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
        // Reports success for any variable id. The value is not kept anywhere in this class.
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
            // The reset happens inside the lock. A concurrent invalidateAll therefore either lands
            // before the reset or sets the flag again afterwards.
            mDirtyFlags = 0;
        }
    }
}
