/*
 * Concrete subclass of ItemSpeechArtChildBinding that passes its three views up to the parent
 * fields and keeps a dirty flag. invalidateAll sets the flag, hasPendingBindings reads it and
 * executeBindings clears it, so no data is ever written into those views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ItemSpeechArtChildBindingImpl extends ItemSpeechArtChildBinding {

    // view ids of the layout mapped to their binding indices
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Three key-to-index pairs, put into one static map when the class loads.
        sViewsWithIds.put(2131296840, 1);
        sViewsWithIds.put(2131298102, 2);
        sViewsWithIds.put(2131296839, 3);
    }

    public ItemSpeechArtChildBindingImpl(DataBindingComponent bindingComponent, View root, ImageView cornerImage,
            ImageView ivSpeechArtChild, TextView textView) {
        // Arguments go by position, so ivSpeechArtChild becomes iconImage and textView becomes
        // titleText. Because cornerImage and ivSpeechArtChild share a type, reordering them would
        // swap the two images without any error.
        super(bindingComponent, root, cornerImage, ivSpeechArtChild, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    // dirty flag
    public long mDirtyFlags;
}
