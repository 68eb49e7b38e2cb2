/*
 * Lets the user create (addType 1) or edit (addType 2) an entry with a title, category, date and
 * picture. initView fills the form from editItem in edit mode. initData loads the stored
 * CommemorationItem list through SPUtil and finds the edited entry's index by title.
 * onActivityResult records the picture path and type from album (100) or camera (200) results.
 * Saving validates the form, updates or appends the entry with a day count, rewrites the whole
 * list, broadcasts and finishes; deleting removes every stored entry with the edited title.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.P_2;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.f_2;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import destroy.DestroyTask;
import listener.DatePickListener;
import wheel.DividerType;
import config.PickerConfig;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.TitleAdapter;
import flc.ast.databinding.ActivityAddBinding;
import bean.CommemorationItem;
import bean.TitleBean;
import popup.PopupHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class AddActivity extends BaseAc<ActivityAddBinding> {

    /**
     * Both statics must be set before the activity starts, and editItem must be non-null when
     * addType is 2.
     */
    public static int addType;//1新建2编辑
    public static CommemorationItem editItem;
    private Dialog mDialogTitle;
    private TitleAdapter mTitleAdapter;
    private List<TitleBean> mTitleBeanList;
    /**
     * Picture path for the entry; an empty value blocks saving, and each album or camera result
     * replaces it.
     */
    private String resultPath;
    private List<CommemorationItem> mDayBeanList;
    /**
     * Index in mDayBeanList of the entry being edited, set by a title match in initData and left
     * at 0 when nothing matches.
     */
    private int mCurrentPos;
    /**
     * Saved as the entry's type; type 1 pictures are shown in view i and type 2 in view h.
     */
    private int currentType;//1、相机拍照 2、选择相册照片

    @Override
    public int onCreate() {
        return R.layout.activity_add;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.a);

        mTitleBeanList = new ArrayList<>();
        mDayBeanList = new ArrayList<>();

        // New mode starts with no picture and type 1 and hides views f, i and h. Edit mode shows
        // f, fills the fields from editItem and puts its picture in i for type 1, or in h
        // otherwise.
        if (addType == 1) {
            mDataBinding.l.setText("新建");
            resultPath = "";
            currentType = 1;
            mDataBinding.f.setVisibility(View.GONE);
            mDataBinding.i.setVisibility(View.GONE);
            mDataBinding.h.setVisibility(View.GONE);
        } else {
            mDataBinding.l.setText("编辑");
            mDataBinding.f.setVisibility(View.VISIBLE);
            mDataBinding.b.setText(editItem.title);
            mDataBinding.j.setText(editItem.category);
            mDataBinding.k.setText(editItem.date);
            resultPath = AddActivity.editItem.imagePath;
            currentType = AddActivity.editItem.getType();
            if (AddActivity.editItem.getType() == 1) {
                mDataBinding.i.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(resultPath).into(mDataBinding.i);
            } else {
                mDataBinding.h.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(resultPath).into(mDataBinding.h);
            }
        }

        mDataBinding.e.setOnClickListener(this);
        mDataBinding.j.setOnClickListener(this);
        mDataBinding.k.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.f.setOnClickListener(this);
        mDataBinding.g.setOnClickListener(this);
    }

    @Override
    public void initData() {
        List<CommemorationItem> datas = SPUtil.getObject(mContext
                , new TypeToken<List<CommemorationItem>>() {
                }.getType());

        // An absent or empty stored list leaves mDayBeanList empty.
        if (datas == null || datas.size() == 0) {
        } else {
            mDayBeanList.addAll(datas);
        }

        // Edit mode uses datas without the null check above, so it needs a stored list. Matching
        // is by title, so with duplicate titles the last match sets mCurrentPos.
        if (addType == 2) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).title.equals(editItem.title)) {
                    mCurrentPos = i;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Album results (100) carry selectPicturePath and show in h with type 2. Camera
            // results (200) carry shotPictureUrl and show in i with type 1, the same pairing
            // initView uses. Other codes and results that are not RESULT_OK change nothing.
            if (requestCode == 100) {
                resultPath = data.getStringExtra("selectPicturePath");
                mDataBinding.i.setVisibility(View.GONE);
                mDataBinding.h.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(resultPath).into(mDataBinding.h);
                currentType = 2;
            } else if (requestCode == 200) {
                resultPath = data.getStringExtra("shotPictureUrl");
                mDataBinding.h.setVisibility(View.GONE);
                mDataBinding.i.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(resultPath).into(mDataBinding.i);
                currentType = 1;
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.flAddCamera:
                // take a photo
                StkPermissionHelper.permission("android.permission.CAMERA").reqPermissionDesc("拍摄照片，需申请相机权限，是否申请相关权限？")
                        .callback(new ShotGrantCallback(this)).request();
                break;
            case R.id.flAddAlbum:
                // pick a picture from the album
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc("相册选择，需申请文件存储权限，是否申请相关权限？")
                        .callback(new AddActivityPermissionCallback(this)).request();
                break;
            case R.id.ivAddSave:
                // save
                if (TextUtils.isEmpty(mDataBinding.b.getText().toString())) {
                    P_2.b("请先输入标题");
                    return;
                }

                if ("请选择".equals(mDataBinding.j.getText().toString())) {
                    P_2.b("请先选择一个分类");
                    return;
                }

                if ("请选择".equals(mDataBinding.k.getText().toString())) {
                    P_2.b("请先选择时间");
                    return;
                }

                if (TextUtils.isEmpty(resultPath)) {
                    P_2.b("请拍摄一张图片或选择一张背景图");
                    return;
                }

                // Edit mode overwrites the fields of the stored entry at mCurrentPos in place. New
                // mode appends, with no check for an existing entry with the same title.
                if (addType == 2) {
                    mDayBeanList.get(mCurrentPos).title = mDataBinding.b.getText().toString();
                    mDayBeanList.get(mCurrentPos).category = mDataBinding.j.getText().toString();
                    mDayBeanList.get(mCurrentPos).date = mDataBinding.k.getText().toString();
                    // The day count is computed at save time from the date text; getDaysFromNow
                    // shows how it rounds.
                    mDayBeanList.get(mCurrentPos).days = getDaysFromNow(mDataBinding.k.getText().toString());
                    mDayBeanList.get(mCurrentPos).imagePath = resultPath;
                    mDayBeanList.get(mCurrentPos).type = currentType;
                    P_2.b("修改成功");
                } else {
                    CommemorationItem item = new CommemorationItem();
                    item.title = mDataBinding.b.getText().toString();
                    item.category = mDataBinding.j.getText().toString();
                    item.date = mDataBinding.k.getText().toString();
                    item.days = getDaysFromNow(mDataBinding.k.getText().toString());
                    item.imagePath = resultPath;
                    item.type = currentType;
                    mDayBeanList.add(item);
                    P_2.b("添加成功");
                }


                // The whole list is written back, replacing what was stored, and only then is the
                // broadcast sent. A receiver that reloads from SPUtil therefore sees the change.
                SPUtil.putObject(mContext, mDayBeanList, new TypeToken<List<CommemorationItem>>() {
                }.getType());

                Intent intent = new Intent("sample.broadcast.daySuccess");
                intent.putExtra("daySuccess", "1");
                sendBroadcast(intent);
                finish();

                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivAddDelete:
                // delete
                List<CommemorationItem> datas =
                        SPUtil.getObject(mContext, new TypeToken<List<CommemorationItem>>() {
                        }.getType());

                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).title.equals(editItem.title)) {
                        datas.remove(i);
                        // Stepping i back after a removal re-checks the element that shifted into
                        // slot i. Example: deleting B from titles A, B, B, C removes B at i=1; i
                        // returns to 0 and then 1, so the second B goes too, leaving A, C.
                        i--;
                    }
                }
                SPUtil.putObject(mContext, datas
                        , new TypeToken<List<CommemorationItem>>() {
                        }.getType());

                Intent intentUpdate = new Intent("sample.broadcast.deleteDaySuccess");
                intentUpdate.putExtra("deleteDaySuccess", "1");
                sendBroadcast(intentUpdate);
                finish();
                break;
            case R.id.ivAddBack:
                // back
                finish();
                break;
            case R.id.tvAddCategory:
                showTitleDialog();
                break;
            case R.id.tvAddDate:
                // date picker
                DatePickListener listener = new DatePickListener(this, 15);
                PickerConfig config = new PickerConfig();
                // Only the first three of the six picker columns are shown.
                config.columns = new boolean[]{true, true, true, false, false, false};
                config.dividerType = DividerType.FILL;
                config.visibleCount = 9;
                config.context = mContext;
                config.listener = listener;
                PopupHelper popup = new PopupHelper(config);
                View rootView = popup.rootView;
                // attach the picker and play its enter animation unless it is already showing
                if (rootView.getParent() == null && !popup.showing) {
                    popup.showing = true;
                    ((ViewGroup) config.decorView).addView(rootView);
                    popup.contentView.startAnimation(popup.inAnimation);
                    rootView.requestFocus();
                }
                break;
            case R.id.ivClose:
                // close the category dialog
                mDialogTitle.dismiss();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    // Whole days from now until the end of the given yyyy/MM/dd date.
    private long getDaysFromNow(String date) {
        // Appending 24:00:00 relies on the DateFormat's default lenient parse rolling hour 24 over
        // to midnight of the next day. The end point is therefore the close of the given date.
        String endTime = date.replace("/", "-") + " 24:00:00";
        // Formatting now and parsing it back drops the milliseconds and puts both points through
        // the same pattern and time zone.
        String nowTime = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        DateFormat format = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss");
        long end;
        try {
            end = format.parse(endTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            end = -1L;
        }
        long now = -1L;
        try {
            now = format.parse(nowTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 86400000 is one day in milliseconds, and the division truncates toward zero. At 18:00, a
        // date two days ahead gives 54 hours, so 2; today gives 6 hours, so 0; yesterday gives -18
        // hours, also 0.
        return (end - now) / 86400000;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only clicks from the category dialog's adapter are handled; the item's title becomes the
        // category text.
        if (adapter instanceof TitleAdapter) {
            TitleAdapter titleAdapter = (TitleAdapter) adapter;
            mDataBinding.j.setText(titleAdapter.getItem(position).title);

            mDialogTitle.dismiss();
        }
    }

    private void showTitleDialog() {
        // A new dialog and adapter are built each time the dialog opens, replacing the previous
        // field values.
        mDialogTitle = new Dialog(mContext, R.style.BottomDialogStyle2);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_title, null);
        ImageView ivTitleClose = dialogView.findViewById(R.id.ivClose);
        RecyclerView rvTitle = dialogView.findViewById(R.id.rvTitle);
        rvTitle.setLayoutManager(new LinearLayoutManager(mContext));
        mTitleAdapter = new TitleAdapter();
        rvTitle.setAdapter(mTitleAdapter);
        mTitleAdapter.setOnItemClickListener(this);
        addTitleData();

        ivTitleClose.setOnClickListener(this);
        mDialogTitle.setContentView(dialogView);

        Window window = mDialogTitle.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The window sits at the bottom at 90% of screen width; for example, 1080 px gives 972.
        // With Gravity.BOTTOM, y is the offset from the bottom edge.
        attributes.width = (int) (dm.widthPixels * 0.9);
        attributes.y = f_2.f(20.0F);
        window.setAttributes(attributes);
        mDialogTitle.show();
    }

    private void addTitleData() {
        // Clearing first keeps a reopened dialog from duplicating the three options. The option
        // equal to the current category text is marked selected, and none is while the text reads
        // 请选择.
        mTitleBeanList.clear();

        mTitleBeanList.add(new TitleBean("纪念日"));
        mTitleBeanList.add(new TitleBean("生活"));
        mTitleBeanList.add(new TitleBean("工作"));

        for (TitleBean titleBean : mTitleBeanList) {
            if (mDataBinding.j.getText().toString().equals(titleBean.title)) {
                titleBean.selected = true;
            }
        }

        mTitleAdapter.setList(mTitleBeanList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so a dialog that is still showing does not outlive the activity.
        if (mDialogTitle != null) {
            mDialogTitle.dismiss();
        }
        ThreadUtils.runOnUiThread(new DestroyTask(2));
    }


}
