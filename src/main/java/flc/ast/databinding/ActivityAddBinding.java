package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkFrameLayout;

/**
 * Holds the twelve views of the add/edit-day screen, named a to l in ascending id order: the event
 * container, the title input, the album and camera buttons, back, delete and save, the album and
 * camera images, and the category, date and header texts. Each field is final and assigned once.
 */
public abstract class ActivityAddBinding extends ViewDataBinding {
    public final RelativeLayout a;
    public final EditText b;
    public final StkFrameLayout c;
    public final StkFrameLayout d;
    public final ImageView e;
    public final ImageView f;
    public final ImageView g;
    public final RoundImageView h;
    public final RoundImageView i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public ActivityAddBinding(DataBindingComponent bindingComponent, View root_
        , RelativeLayout a
        , EditText b
        , StkFrameLayout c
        , StkFrameLayout d
        , ImageView e
        , ImageView f
        , ImageView g
        , RoundImageView h
        , RoundImageView i
        , TextView j
        , TextView k
        , TextView l
    ) {
        super((Object) bindingComponent, root_, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
    }
}
