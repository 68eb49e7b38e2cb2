/*
 * Creates or edits one stored entry made of media items plus a title and content, then saves the
 * whole entry list and sends a broadcast about the change. Callers set the static preserveUrl,
 * preserveNote and preserveMaxCount before starting it. initView builds a three-column grid whose
 * adapter shares mPhonePhotoBeans, and initData loads the stored list and fills that grid.
 * onActivityResult adds items and onViewClick removes them, each followed by notifyDataSetChanged.
 * The save button checks the input, writes the list back through SPUtil and finishes.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import destroy.DestroyTask;
import com.blankj.utilcode.util.P_2;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PhonePhotoAdapter;
import flc.ast.bean.PictureBean;
import flc.ast.databinding.ActivityPreserveBinding;

import callback.PhotoClickCallback;
import k1.PhonePhotoBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Edit screen for one saved entry, used both to create and to modify. The caller sets the static
 * fields before starting it: a non-empty preserveUrl means create, with that path as the first
 * item; an empty one means edit preserveNote.
 */
public class PreserveActivity extends BaseAc<ActivityPreserveBinding> implements PhotoClickCallback {
    /**
     * This is the same list object the adapter displays. It is only mutated and never reassigned,
     * so each notifyDataSetChanged shows every change.
     */
    private List<PhonePhotoBean> mPhonePhotoBeans;
    private PhonePhotoAdapter mPhonePhotoAdapter;
    /**
     * Holds the full stored entry list. It is loaded in initData and written back whole on save.
     */
    private List<PictureBean> mPictureBeanList;
    /**
     * Index in mPictureBeanList of the entry being edited. It stays 0 in create mode, where it is
     * not used.
     */
    private int currentPos;
    public static String preserveUrl;
    public static PictureBean preserveNote;
    /**
     * Given to the adapter as maxCount and sent back as currentType in the broadcast. The video
     * viewer passes 1 and the picture viewer passes 3.
     */
    public static int preserveMaxCount;

    @Override
    public int onCreate() {
        return R.layout.activity_preserve;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mPictureBeanList = new ArrayList<>();
        mPhonePhotoBeans = new ArrayList<>();
        currentPos = 0;
        mDataBinding.ivPreserveBack.setOnClickListener(this);
        mDataBinding.tvPreserveBtn.setOnClickListener(this);
        mDataBinding.rvPreservePhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        PhonePhotoAdapter adapter = new PhonePhotoAdapter();
        adapter.context = mContext;
        adapter.photoBeans = mPhonePhotoBeans;
        // This is read only once, so preserveMaxCount must be set before this activity starts.
        adapter.maxCount = preserveMaxCount;
        mPhonePhotoAdapter = adapter;
        mDataBinding.rvPreservePhoto.setAdapter(adapter);
        // Grid clicks go to onViewClick.
        mPhonePhotoAdapter.photoClickCallback = this;
    }

    @Override
    public void initData() {
        // The stored list is null or empty when nothing has been saved yet. Only a non-empty
        // result is copied into mPictureBeanList.
        List<PictureBean> pictureBeanList = SPUtil.getObject(mContext, new TypeToken<List<PictureBean>>() {
        }.getType());
        if (pictureBeanList != null && pictureBeanList.size() != 0){
            mPictureBeanList.addAll(pictureBeanList);
        }
        // A non-empty preserveUrl means create mode: that path becomes the only starting item, and
        // the text fields start blank.
        if (!TextUtils.isEmpty(preserveUrl)){
            mPhonePhotoBeans.add(new PhonePhotoBean(preserveUrl));
        }else {
            // Finds the entry being edited by matching content text. The loop does not break, so
            // with duplicates the last match wins. For example, stored contents [a, b, b] with
            // preserveNote content b give currentPos 2.
            for (int i = 0; i < pictureBeanList.size(); i++) {
                if (pictureBeanList.get(i).getPictureContent().equals(preserveNote.getPictureContent())){
                    currentPos = i;
                }
            }
            mDataBinding.etPreserveTitle.setText(preserveNote.getPictureTitle());
            mDataBinding.etPreserveContent.setText(preserveNote.getPictureContent());
            // Items are copied into this activity's own list, so removals here leave
            // preserveNote's list untouched until saving replaces it.
            mPhonePhotoBeans.addAll(preserveNote.getPhonePhotoBeans());
            mPhonePhotoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. Request 100 reads the key that
        // SelectPictureActivity sets and request 200 the key that SelectVideoActivity sets; each
        // adds one path to the grid.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                String selectPicturePath = data.getStringExtra("selectPicturePath");
                mPhonePhotoBeans.add(new PhonePhotoBean(selectPicturePath));
                mPhonePhotoAdapter.notifyDataSetChanged();
            }else if (requestCode == 200) {
                String selectVideoPath = data.getStringExtra("selectVideoPath");
                mPhonePhotoBeans.add(new PhonePhotoBean(selectVideoPath));
                mPhonePhotoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled here. Every other id, including the save button, goes to
        // super.onClick.
        switch (view.getId()) {
            case R.id.ivPreserveBack:
                finish();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvPreserveBtn:
                // The checks run in order: at least one item, then a non-empty title, then
                // non-empty content. The first failure only passes a message to P_2.b and nothing
                // is saved. The message for the item check depends on whether preserveMaxCount is
                // 1.
                if (mPhonePhotoBeans.size() == 0) {
                    if (preserveMaxCount == 1) {
                        P_2.b("请先选择一个视频");
                    }else {
                        P_2.b("至少选择一张图片");
                    }
                }else if (TextUtils.isEmpty(mDataBinding.etPreserveTitle.getText().toString())) {
                    P_2.b("请先输入标题");
                }else if (TextUtils.isEmpty(mDataBinding.etPreserveContent.getText().toString())) {
                    P_2.b("请先输入内容");
                }else {
                    // An empty preserveUrl means edit mode. The entry at currentPos is updated in
                    // place, including its date, and takes this activity's item list.
                    if (TextUtils.isEmpty(preserveUrl)) {
                        mPictureBeanList.get(currentPos).setPhonePhotoBeans(mPhonePhotoBeans);
                        mPictureBeanList.get(currentPos).setPictureTitle(mDataBinding.etPreserveTitle.getText().toString());
                        mPictureBeanList.get(currentPos).setPictureContent(mDataBinding.etPreserveContent.getText().toString());
                        mPictureBeanList.get(currentPos).setPictureCreateTime(TimeUtils.getSafeDateFormat("yyyy-MM-dd").format(new Date()));
                        P_2.b("修改成功");
                    }else {
                        // In create mode a new entry stamped with today's date is added to the end
                        // of the list.
                        mPictureBeanList.add(new PictureBean(mPhonePhotoBeans, mDataBinding.etPreserveTitle.getText().toString(), mDataBinding.etPreserveContent.getText().toString(), TimeUtils.getSafeDateFormat("yyyy/MM/dd").format(new Date()), false));
                        P_2.b("保存成功");
                    }
                    // The whole list is saved, then the broadcast carries preserveMaxCount as
                    // currentType.
                    SPUtil.putObject(mContext, mPictureBeanList, new TypeToken<List<PictureBean>>() {
                    }.getType());
                    Intent intent = new Intent("example.broadcast.noteSuccess");
                    intent.putExtra("noteSuccess", "1");
                    intent.putExtra("currentType", preserveMaxCount);
                    sendBroadcast(intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onViewClick(int flag, View view, int position, List<PhonePhotoBean> data) {
        // Flag 1 starts a permission request for media access, and
        // PreserveActivityPermissionCallback handles the outcome. Flag 2 with ivDelIcon removes
        // the item at position.
        switch (flag) {
            case 1:
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc("获取手机中的文件，需申请文件存储权限，是否申请相关权限？").callback(new PreserveActivityPermissionCallback(this)).request();
                break;
            case 2:
                switch (view.getId()) {
                    case R.id.ivDelIcon:
                        mPhonePhotoBeans.remove(position);
                        mPhonePhotoAdapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, a DestroyTask built with 2 is posted to the UI thread.
        ThreadUtils.runOnUiThread(new DestroyTask(2));
    }
}
