/*
 * An image-editing screen: it starts an RxUtil task built with itself, then lets the user open
 * bottom dialogs for filters, stickers or a line of text. Taps from the screen and from every
 * dialog's close and confirm icons land in onClick, which opens or dismisses dialogs by view id.
 * Save taps are handled in onClickCallback, and taps on list entries in onItemClickCallback, which
 * tells the two adapters apart by type. Each dialog, with its adapter, is rebuilt every time it
 * opens, so the fields hold only the latest one, and onDestroy dismisses whichever exist. Saving
 * hides the edit helpers, then runs the save task half a second later.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import bean.FilterBean;
import bean.StickerBean;
import flc.ast.R;
import flc.ast.adapter.FilterAdapter;
import flc.ast.adapter.StickerAdapter;
import flc.ast.databinding.ActivityEditPictureBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.view.StkEditText;

public class EditPictureActivity extends BaseNoModelActivity<ActivityEditPictureBinding> {

    /**
     * Static, so it outlives any one instance of this screen and can be assigned before the screen
     * starts.
     */
    public static Bitmap editPictureBitmap;
    /**
     * The three dialog fields stay null until their dialog is first opened, which is why onDestroy
     * checks each one.
     */
    private Dialog mDialogFilter;
    private Dialog mDialogSticker;
    private Dialog mDialogText;
    /**
     * Reassigned on every showTextDialog call; the confirm branch of onClick reads whichever edit
     * box was inflated last.
     */
    private StkEditText mEtTextContent;
    /**
     * Recreated on each showFilterDialog call, while mFilterBeanList is reused and cleared by
     * addFilterData.
     */
    private FilterAdapter mFilterAdapter;
    private List<FilterBean> mFilterBeanList;
    private StickerAdapter mStickerAdapter;
    private List<StickerBean> mStickerBeanList;

    @Override
    public int onCreate() {
        return R.layout.activity_edit_picture;
    }

    @Override
    public void initView() {
        StatusBarUtils.with(this).init();
        StatusBarUtils.setStatusBarTranslate(this, 16);
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);

        // Both lists are created here, before any dialog can fill them, so the add methods can
        // clear them without a null check.
        mFilterBeanList = new ArrayList<>();
        mStickerBeanList = new ArrayList<>();

        // Runs EditPictureBitmapCallback through RxUtil with this activity as its argument.
        RxUtil.create(new EditPictureBitmapCallback(this));

        mDataBinding.ivEditPictureBack.setOnClickListener(this);
        mDataBinding.bsEditPictureSave.setOnClickListener(this);
        mDataBinding.llEditPictureRepeal.setOnClickListener(this);
        mDataBinding.llEditPicturePaster.setOnClickListener(this);
        mDataBinding.llEditPictureText.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    /**
     * Builds twelve entries: a fixed first label with the default icon, then array indexes 1 to
     * 11, so index 0 of R.array.filter is never shown and the array needs at least 12 items or
     * this throws. A tapped position p maps to entry p, so position 0 is the fixed first entry.
     */
    private void addFilterData() {
        // Clearing keeps a reopened dialog from showing the entries twice.
        mFilterBeanList.clear();
        String[] strings = getResources().getStringArray(R.array.filter);
        mFilterBeanList.add(new FilterBean("原图", R.mipmap.icon_filter_default));
        mFilterBeanList.add(new FilterBean(strings[1], R.mipmap.icon_filter_1));
        mFilterBeanList.add(new FilterBean(strings[2], R.mipmap.icon_filter_2));
        mFilterBeanList.add(new FilterBean(strings[3], R.mipmap.icon_filter_3));
        mFilterBeanList.add(new FilterBean(strings[4], R.mipmap.icon_filter_4));
        mFilterBeanList.add(new FilterBean(strings[5], R.mipmap.icon_filter_5));
        mFilterBeanList.add(new FilterBean(strings[6], R.mipmap.icon_filter_6));
        mFilterBeanList.add(new FilterBean(strings[7], R.mipmap.icon_filter_7));
        mFilterBeanList.add(new FilterBean(strings[8], R.mipmap.icon_filter_8));
        mFilterBeanList.add(new FilterBean(strings[9], R.mipmap.icon_filter_9));
        mFilterBeanList.add(new FilterBean(strings[10], R.mipmap.icon_filter_10));
        mFilterBeanList.add(new FilterBean(strings[11], R.mipmap.icon_filter_11));
        // Needs mFilterAdapter already set; showFilterDialog assigns it just before calling this.
        mFilterAdapter.setList(mFilterBeanList);
    }

    /**
     * List order decides which image a tapped position yields, and it is not numeric: for example,
     * position 9 gives ic_emoji_2 and position 10 gives ic_emoji_3.
     */
    private void addStickerData() {
        mStickerBeanList.clear();
        mStickerBeanList.add(new StickerBean(R.mipmap.ic_emoji_1));
        mStickerBeanList.add(new StickerBean(R.mipmap.ic_emoji_4));
        mStickerBeanList.add(new StickerBean(R.mipmap.ic_emoji_5));
        mStickerBeanList.add(new StickerBean(R.mipmap.ic_emoji_6));
        mStickerBeanList.add(new StickerBean(R.mipmap.ic_emoji_7));
        mStickerBeanList.add(new StickerBean(R.mipmap.ic_emoji_8));
        mStickerBeanList.add(new StickerBean(R.mipmap.ic_emoji_9));
        mStickerBeanList.add(new StickerBean(R.mipmap.ic_emoji_10));
        mStickerBeanList.add(new StickerBean(R.mipmap.ic_emoji_11));
        mStickerBeanList.add(new StickerBean(R.mipmap.ic_emoji_2));
        mStickerBeanList.add(new StickerBean(R.mipmap.ic_emoji_3));
        mStickerAdapter.setList(mStickerBeanList);
    }

    /**
     * Every call builds a new dialog and adapter, replacing the references held from any earlier
     * opening.
     */
    private void showFilterDialog() {
        mDialogFilter = new Dialog(mContext, R.style.BottomDialogStyle2);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_picture_filter, null);
        ImageView ivClose = dialogView.findViewById(R.id.ivFilterClose);
        RecyclerView rvFilter = dialogView.findViewById(R.id.rvFilter);
        rvFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mFilterAdapter = new FilterAdapter();
        rvFilter.setAdapter(mFilterAdapter);
        // Item taps are routed to this activity, and onItemClickCallback picks the filter branch
        // by adapter type.
        mFilterAdapter.setOnItemClickListener(this);
        addFilterData();
        ivClose.setOnClickListener(this);
        mDialogFilter.setContentView(dialogView);
        Window window = mDialogFilter.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // Multiplying by 1.0 keeps the full screen width, e.g. 1080 px stays 1080, so the dialog
        // spans edge to edge.
        params.width = (int) (dm.widthPixels * 1.0);
        window.setAttributes(params);
        mDialogFilter.show();
    }

    private void showStickerDialog() {
        mDialogSticker = new Dialog(mContext, R.style.BottomDialogStyle2);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_picture_sticker, null);
        ImageView ivClose = dialogView.findViewById(R.id.ivStickerClose);
        RecyclerView rvSticker = dialogView.findViewById(R.id.rvSticker);
        rvSticker.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mStickerAdapter = new StickerAdapter();
        rvSticker.setAdapter(mStickerAdapter);
        mStickerAdapter.setOnItemClickListener(this);
        addStickerData();
        ivClose.setOnClickListener(this);
        mDialogSticker.setContentView(dialogView);
        Window window = mDialogSticker.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 1.0);
        window.setAttributes(params);
        mDialogSticker.show();
    }

    private void showTextDialog() {
        mDialogText = new Dialog(mContext, R.style.BottomDialogStyle2);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_picture_text, null);
        ImageView ivClose = dialogView.findViewById(R.id.ivTextClose);
        mEtTextContent = dialogView.findViewById(R.id.etTextContent);
        ImageView ivConfirm = dialogView.findViewById(R.id.ivTextConfirm);
        ivClose.setOnClickListener(this);
        ivConfirm.setOnClickListener(this);
        mDialogText.setContentView(dialogView);
        Window window = mDialogText.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 1.0);
        window.setAttributes(params);
        mDialogText.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivEditPictureBack) {
            finish();
        } else if (id == R.id.ivFilterClose) {
            mDialogFilter.dismiss();
        } else if (id == R.id.ivStickerClose) {
            mDialogSticker.dismiss();
        } else if (id == R.id.ivTextClose) {
            mDialogText.dismiss();
        } else if (id == R.id.ivTextConfirm) {
            // TextUtils.isEmpty rejects only null or zero-length text, so input made only of
            // spaces is still accepted.
            if (!TextUtils.isEmpty(mEtTextContent.getText().toString())) {
                mDataBinding.textStickerView.setText(mEtTextContent.getText().toString());
                mDialogText.dismiss();
            } else {
                // The dialog stays open on empty input so the user can type and confirm again.
                ToastUtils.showShort("请先输入文字内容");
            }
        } else if (id == R.id.llEditPictureRepeal) {
            // The view with id llEditPictureRepeal opens the filter dialog.
            showFilterDialog();
        } else if (id == R.id.llEditPicturePaster) {
            showStickerDialog();
        } else if (id == R.id.llEditPictureText) {
            showTextDialog();
        } else {
            // Any other id, including the save button, goes to the base class, and the save action
            // itself arrives in onClickCallback.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.bsEditPictureSave) {
            showDialog("图片保存中...");
            // Hide the editing helpers before the picture is captured
            mDataBinding.stickerView.setShowHelpToolFlag(false);
            mDataBinding.textStickerView.setShowHelpBox(false);
            // The 500 ms delay lets the views redraw without their helper boxes before
            // EditPictureSaveTask runs on this thread's looper.
            new Handler().postDelayed(new EditPictureSaveTask(this), 500);
        }
    }

    /**
     * Open dialogs are dismissed when the screen is destroyed; each may be null if the user never
     * opened it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDialogFilter != null) {
            mDialogFilter.dismiss();
        }
        if (mDialogSticker != null) {
            mDialogSticker.dismiss();
        }
        if (mDialogText != null) {
            mDialogText.dismiss();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof FilterAdapter) {
            // A progress dialog is shown, and the tapped position goes to
            // EditPictureFilterCallback, which is run through RxUtil.
            showDialog(this.getString(R.string.processing));
            RxUtil.create(new EditPictureFilterCallback(this, position));
        } else if (adapter instanceof StickerAdapter) {
            StickerAdapter stickerAdapter = (StickerAdapter) adapter;
            StickerBean stickerBean = stickerAdapter.getItem(position);
            // A fresh bitmap is decoded on every tap, so tapping the same sticker twice adds two
            // separate stickers.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), stickerBean.resId);
            mDataBinding.stickerView.addSticker(bitmap);
        }
    }
}
