/*
 * Shows one stored picture entry read-only, with its images in a banner that does not loop, and
 * offers edit and delete. Editing hands the entry to PreserveActivity through its static fields.
 * Deleting rewrites the stored list through SPUtil and sends a deleteSuccess broadcast. Both
 * actions finish this screen.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.youth.banner.indicator.CircleIndicator;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.SeeImageAdapter;
import flc.ast.bean.PictureBean;
import flc.ast.databinding.ActivitySeePictureBinding;

import java.util.List;

import stark.common.basic.utils.SPUtil;

/**
 * Read-only view of one picture entry, passed in through the static seePictureNote. That field
 * must be set before this activity starts.
 */
public class SeePictureActivity extends BaseAc<ActivitySeePictureBinding> {

    public static PictureBean seePictureNote;

    @Override
    public int onCreate() {
        return R.layout.activity_see_picture;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mDataBinding.tvSeePictureTitle.setText(seePictureNote.getPictureTitle());
        mDataBinding.tvSeePictureTime.setText(seePictureNote.getPictureCreateTime());
        mDataBinding.tvSeePictureContent.setText(seePictureNote.getPictureContent());
        // Ties the banner to this activity's lifecycle and shows the entry's items with a circle
        // indicator.
        mDataBinding.bannerSeePicture.addBannerLifecycleObserver(this).setAdapter(new SeeImageAdapter(seePictureNote.getPhonePhotoBeans())).setIndicator(new CircleIndicator(mContext), true);
        // With auto looping off, pages change only when the user swipes.
        mDataBinding.bannerSeePicture.isAutoLoop(false);
        mDataBinding.ivSeePictureBack.setOnClickListener(this);
        mDataBinding.ivSeePictureNote.setOnClickListener(this);
        mDataBinding.ivSeePictureDel.setOnClickListener(this);
    }

    @Override
    public void initData() {
        
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled here. Other ids, including the edit and delete icons, go
        // to super.onClick.
        switch (view.getId()) {
            case R.id.ivSeePictureBack:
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
            case R.id.ivSeePictureNote:
                // An empty preserveUrl puts PreserveActivity in edit mode on this entry, and 3
                // becomes its maxCount.
                PreserveActivity.preserveUrl = "";
                PreserveActivity.preserveNote = seePictureNote;
                PreserveActivity.preserveMaxCount = 3;
                startActivity(PreserveActivity.class);
                // Finishing here leaves no copy of the entry as it was before editing on the back
                // stack.
                finish();
                break;
            case R.id.ivSeePictureDel:
                // Reloads the stored list and drops every entry whose content equals this entry's
                // content. Matching is by text, so entries with identical content are treated
                // alike; i-- rechecks the entry that shifts into slot i.
                List<PictureBean> pictureBeanList = SPUtil.getObject(mContext, new TypeToken<List<PictureBean>>() {
                }.getType());
                for (int i = 0; i < pictureBeanList.size(); i++) {
                    if (pictureBeanList.get(i).getPictureContent().equals(seePictureNote.getPictureContent())) {
                        pictureBeanList.remove(i);
                        i--;
                    }
                }
                SPUtil.putObject(mContext, pictureBeanList, new TypeToken<List<PictureBean>>() {
                }.getType());
                Intent intent = new Intent("example.broadcast.deleteSuccess");
                intent.putExtra("deleteSuccess", "1");
                // currentType 3 matches the preserveMaxCount this screen passes when editing.
                intent.putExtra("currentType", 3);
                sendBroadcast(intent);
                finish();
                break;
        }
    }
}
