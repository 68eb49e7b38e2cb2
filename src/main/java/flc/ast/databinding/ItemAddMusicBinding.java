/*
 * Abstract binding that holds three child views of an item layout as final fields, which a
 * subclass passes in through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemAddMusicBinding extends ViewDataBinding {
    public final RoundImageView roundImage;
    public final TextView textView;
    public final View rootView;

    public ItemAddMusicBinding(DataBindingComponent bindingComponent, View root, RoundImageView roundImage, TextView textView, View rootView) {
        // The cast to Object picks that base constructor overload; the zero means no observable
        // fields are tracked.
        super((Object) bindingComponent, root, 0);
        this.roundImage = roundImage;
        this.textView = textView;
        this.rootView = rootView;
    }

}
