/*
 * Abstract binding holding three child views of an item layout, two images and one text view, as
 * final fields. They are assigned once in the constructor from arguments the subclass supplies,
 * and the base binding gets zero observable fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSpeechArtChildBinding extends ViewDataBinding {
    public final ImageView cornerImage;
    public final ImageView iconImage;
    public final TextView titleText;

    public ItemSpeechArtChildBinding(DataBindingComponent bindingComponent, View root, ImageView cornerImage, ImageView iconImage, TextView titleText) {
        super((Object) bindingComponent, root, 0);
        this.cornerImage = cornerImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

}
