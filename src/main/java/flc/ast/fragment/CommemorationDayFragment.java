/*
 * Shows the saved commemoration days read from SPUtil storage and lets the user filter them by
 * category through a bottom dialog. initData fills the adapter that initView creates, and initView
 * also registers two DayBroadcastReceivers, one for the day-saved action and one for the
 * day-deleted action, which onDestroy unregisters. Picking a category re-reads storage and shows
 * either every item for "全部" or only items whose category equals the picked title, switching to
 * the empty image ivSecond when nothing remains. Tapping a day passes it to DayDetailsActivity
 * through a static field, and the add button opens AddActivity with addType 1.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.f_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.R;
import flc.ast.activity.AddActivity;
import flc.ast.activity.DayDetailsActivity;
import flc.ast.adapter.CommemorationDayAdapter;
import flc.ast.adapter.TitleAdapter;
import flc.ast.databinding.FragmentCommemorationDayBinding;

import java.util.ArrayList;
import java.util.List;

import bean.CommemorationItem;
import bean.TitleBean;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.BroadcastReceiverUtil;
import stark.common.basic.utils.SPUtil;

public class CommemorationDayFragment extends BaseNoModelFragment<FragmentCommemorationDayBinding> {


    /**
     * Holds the four category rows; addTitleData clears it and adds fresh TitleBean objects on
     * each dialog open, so selected flags from an earlier open never carry over.
     */
    private List<TitleBean> mTitleBeanList;
    private CommemorationDayAdapter mCommemorationDayAdapter;
    private TitleAdapter mTitleAdapter;
    /**
     * Null until tvTitle is first tapped, and replaced by a new dialog on each tap; onDestroy
     * checks it for that reason.
     */
    private Dialog mDialogTitle;
    /**
     * Non-null only while registered; onDestroy nulls it after unregistering, so a later
     * registerReceiver call would register a new one.
     */
    private BroadcastReceiver broadcastReceiver;
    private BroadcastReceiver deleteBroadcastReceiver; //广播接收器

    @Override
    public int onCreate() {
        return R.layout.fragment_commemoration_day;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof TitleAdapter) {
            TitleAdapter titleAdapter = (TitleAdapter) adapter;
            // The header is set before filtering because the filter loop compares each item's
            // category against this text.
            mDataBinding.tvTitle.setText(titleAdapter.getItem(position).title);
            mDialogTitle.dismiss();
            // Storage is re-read on each choice instead of filtering the adapter's current rows,
            // so switching from one category to another starts from all saved items.
            List<CommemorationItem> dayDetailList = SPUtil.getObject(mContext, new TypeToken<List<CommemorationItem>>() {
            }.getType());
            if (dayDetailList != null && dayDetailList.size() != 0) {
                if ("全部".equals(mDataBinding.tvTitle.getText().toString())) {
                    mDataBinding.ivSecond.setVisibility(View.GONE);
                    mDataBinding.recyclerView.setVisibility(View.VISIBLE);
                    mCommemorationDayAdapter.setList(dayDetailList);
                } else {
                    // Removes non-matching items in place, and i-- re-checks the slot the next
                    // item shifted into. Example with 工作 picked and [生活, 工作, 生活]: index 0 is
                    // removed, 工作 moves to 0 and is kept, then 生活 at 1 is removed, leaving [工作].
                    for (int i = 0; i < dayDetailList.size(); i++) {
                        if (!mDataBinding.tvTitle.getText().toString().equals(dayDetailList.get(i).category)) {
                            dayDetailList.remove(i);
                            i--;
                        }
                    }
                    // Every saved item belonged to another category, so the empty image replaces
                    // the list.
                    if (dayDetailList.size() == 0) {
                        mDataBinding.ivSecond.setVisibility(View.VISIBLE);
                        mDataBinding.recyclerView.setVisibility(View.GONE);
                    } else {
                        mDataBinding.ivSecond.setVisibility(View.GONE);
                        mDataBinding.recyclerView.setVisibility(View.VISIBLE);
                        mCommemorationDayAdapter.setList(dayDetailList);
                    }


                }
            } else {
                // Nothing saved at all: the empty image shows whatever category was picked.
                mDataBinding.ivSecond.setVisibility(View.VISIBLE);
                mDataBinding.recyclerView.setVisibility(View.GONE);
            }
        } else if (adapter instanceof CommemorationDayAdapter) {
            CommemorationDayAdapter dayAdapter = (CommemorationDayAdapter) adapter;
            // The tapped item goes through DayDetailsActivity's static field, set before the
            // activity is started.
            DayDetailsActivity.dayDetailItem = dayAdapter.getItem(position);
            startActivity(DayDetailsActivity.class);
        }

    }

    @Override
    public void onClickCallback(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ivAdd) {
            // The static fields are set before the start, and editItem is nulled so no earlier
            // value carries over.
            AddActivity.addType = 1;
            AddActivity.editItem = null;
            startActivity(AddActivity.class);
        }
    }

    @Override
    public void initData() {
        List<CommemorationItem> dayDetailList = SPUtil.getObject(mContext, new TypeToken<List<CommemorationItem>>() {
        }.getType());
        // Null and empty storage are treated alike: the empty image replaces the list.
        if (dayDetailList == null || dayDetailList.size() == 0) {
            mDataBinding.ivSecond.setVisibility(View.VISIBLE);
            mDataBinding.recyclerView.setVisibility(View.GONE);
        } else {
            mDataBinding.ivSecond.setVisibility(View.GONE);
            mDataBinding.recyclerView.setVisibility(View.VISIBLE);
            mCommemorationDayAdapter.setList(dayDetailList);
        }
    }

    /**
     * Exposes the private adapter to callers that hold a fragment instance; it is null until
     * initView has run.
     */
    public static CommemorationDayAdapter getCommemorationDayAdapter(CommemorationDayFragment fragment) {
        return fragment.mCommemorationDayAdapter;
    }

    @Override
    public void onClick(View view) {
        final int viewId = view.getId();
        if (viewId == R.id.tvTitle) {
            showTitleDialog();
        } else if (viewId == R.id.ivClose) {
            // The close icon gets this listener only in showTitleDialog, after mDialogTitle is
            // assigned.
            mDialogTitle.dismiss();
        } else {
            // Other ids, ivAdd among them, go to the base class's onClick.
            super.onClick(view);
        }
    }

    @Override
    public void initView() {
        mTitleBeanList = new ArrayList<>();
        mDataBinding.tvTitle.setOnClickListener(this);
        mDataBinding.ivAdd.setOnClickListener(this);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mCommemorationDayAdapter = new CommemorationDayAdapter();
        mDataBinding.recyclerView.setAdapter(mCommemorationDayAdapter);
        // The fragment is also the TitleAdapter's item listener, which is why onItemClickCallback
        // branches on the adapter type.
        mCommemorationDayAdapter.setOnItemClickListener(this);
        //注册广播接收器
        registerReceiver();
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在界面销毁时，逆注册广播接收器
        if (broadcastReceiver != null) {
            BroadcastReceiverUtil.unregisterReceiver(mContext, broadcastReceiver);
            broadcastReceiver = null;
        }
        if (deleteBroadcastReceiver != null) {
            BroadcastReceiverUtil.unregisterReceiver(mContext, deleteBroadcastReceiver);
            deleteBroadcastReceiver = null;
        }
        if (mDialogTitle != null) {
            mDialogTitle.dismiss();
        }
    }

    //注册广播接收器
    private void registerReceiver() {
        // The null checks keep a receiver from being registered twice if this runs again before
        // onDestroy.
        if (broadcastReceiver == null) {
            // Both receivers are the same class, told apart only by the 0 or 1 passed here, and
            // each is paired with its own action filter.
            broadcastReceiver = new DayBroadcastReceiver(this, 0);
            IntentFilter intentFilter = new IntentFilter("sample.broadcast.daySuccess");
            BroadcastReceiverUtil.registerReceiver(mContext, broadcastReceiver, intentFilter);
        }
        if (deleteBroadcastReceiver == null) {
            deleteBroadcastReceiver = new DayBroadcastReceiver(this, 1);
            IntentFilter intentFilter = new IntentFilter("sample.broadcast.deleteDaySuccess");
            BroadcastReceiverUtil.registerReceiver(mContext, deleteBroadcastReceiver, intentFilter);
        }
    }

    //显示标题对话框
    private void showTitleDialog() {
        // A new dialog and TitleAdapter are built on every open; the previous dialog object is
        // dropped, not reused.
        mDialogTitle = new Dialog(mContext, R.style.DialogFull);
        View viewTitle = LayoutInflater.from(mContext).inflate(R.layout.dialog_title, null);
        ImageView ivClose = viewTitle.findViewById(R.id.ivClose);
        RecyclerView rvTitle = viewTitle.findViewById(R.id.rvTitle);
        rvTitle.setLayoutManager(new LinearLayoutManager(mContext));
        mTitleAdapter = new TitleAdapter();
        rvTitle.setAdapter(mTitleAdapter);
        mTitleAdapter.setOnItemClickListener(this);
        // addTitleData calls setList on mTitleAdapter, so the adapter must exist before this call.
        addTitleData();
        ivClose.setOnClickListener(this);
        mDialogTitle.setContentView(viewTitle);

        Window window = mDialogTitle.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog takes 90% of the screen width, for example 972 px on a 1080 px wide display,
        // and sits at the bottom, offset by f_2.f(20).
        params.width = (int) (metrics.widthPixels * 0.9);
        params.y = f_2.f(20);
        window.setAttributes(params);

        mDialogTitle.show();

    }


    private void addTitleData() {
        mTitleBeanList.clear();
        mTitleBeanList.add(new TitleBean("全部"));
        mTitleBeanList.add(new TitleBean("纪念日"));
        mTitleBeanList.add(new TitleBean("生活"));
        mTitleBeanList.add(new TitleBean("工作"));
        for (TitleBean titleBean : mTitleBeanList) {
            // The row whose title equals the current header text is marked selected, so the open
            // dialog reflects the active filter.
            if (mDataBinding.tvTitle.getText().toString().equals(titleBean.title)) {
                titleBean.selected = true;
            }
        }
        mTitleAdapter.setList(mTitleBeanList);
    }
}
