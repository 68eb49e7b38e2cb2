package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * Holds the day-details views: event container, back, edit, background image and the four texts.
 * Each field is final and assigned once.
 */
public abstract class ActivityDayDetailsBinding extends ViewDataBinding {
    public final RelativeLayout event1Container;
    public final ImageView ivDayDetailBack;
    public final ImageView bsDayDetailAdd4Me;
    public final ImageView ivDayDetailImage;
    public final TextView tvDayDetailDate;
    public final TextView tvDayDetailDays;
    public final StkTextView tvDayDetailState;
    public final TextView tvDayDetailTitle;
    public ActivityDayDetailsBinding(DataBindingComponent bindingComponent, View root_
        , RelativeLayout event1Container
        , ImageView ivDayDetailBack
        , ImageView bsDayDetailAdd4Me
        , ImageView ivDayDetailImage
        , TextView tvDayDetailDate
        , TextView tvDayDetailDays
        , StkTextView tvDayDetailState
        , TextView tvDayDetailTitle
    ) {
        super((Object) bindingComponent, root_, 0);
        this.event1Container = event1Container;
        this.ivDayDetailBack = ivDayDetailBack;
        this.bsDayDetailAdd4Me = bsDayDetailAdd4Me;
        this.ivDayDetailImage = ivDayDetailImage;
        this.tvDayDetailDate = tvDayDetailDate;
        this.tvDayDetailDays = tvDayDetailDays;
        this.tvDayDetailState = tvDayDetailState;
        this.tvDayDetailTitle = tvDayDetailTitle;
    }
}
