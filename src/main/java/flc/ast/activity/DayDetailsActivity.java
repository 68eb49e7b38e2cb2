package flc.ast.activity;

import android.view.View;

import com.bumptech.glide.Glide;

import bean.CommemorationItem;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityDayDetailsBinding;

/**
 * Shows the single item held in dayDetailItem; that field must be set before this screen starts,
 * or the first access below throws.
 */
public class DayDetailsActivity extends BaseAc<ActivityDayDetailsBinding> {

    // Item to show, set by the caller before this screen is started
    public static CommemorationItem dayDetailItem;

    @Override
    public int onCreate() {
        return R.layout.activity_day_details;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        Glide.with(mContext).load(dayDetailItem.imagePath).into(mDataBinding.ivDayDetailImage);
        mDataBinding.tvDayDetailTitle.setText(dayDetailItem.title);
        // A positive day count means the date is still ahead
        if (dayDetailItem.days > 0) {
            mDataBinding.tvDayDetailState.setText("还有");
        } else {
            // A day count of zero also takes this label, the same as a negative count.
            mDataBinding.tvDayDetailState.setText("已经");
        }
        // Only the size of the count is shown because the label above carries the direction, so -5
        // and 5 both display 5.
        mDataBinding.tvDayDetailDays.setText(Math.abs(dayDetailItem.days) + "");
        mDataBinding.tvDayDetailDate.setText(dayDetailItem.date);
        mDataBinding.ivDayDetailBack.setOnClickListener(this);
        mDataBinding.bsDayDetailAdd4Me.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivDayDetailBack) {
            finish();
            return;
        }
        // Any click other than back is passed to the base class.
        super.onClick(view);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.bsDayDetailAdd4Me) {
            // The item is handed on through AddActivity's static fields before that screen is
            // started. This screen then finishes so it does not stay on the back stack.
            AddActivity.addType = 2;
            AddActivity.editItem = dayDetailItem;
            startActivity(AddActivity.class);
            finish();
        }
    }
}
