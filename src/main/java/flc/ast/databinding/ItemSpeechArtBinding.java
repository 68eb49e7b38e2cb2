/*
 * Abstract binding without view fields that hands the component, root view and observable field
 * count to ViewDataBinding unchanged.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSpeechArtBinding extends ViewDataBinding {

    public ItemSpeechArtBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
