/*
 * Lists device pictures in a three-column grid and returns the path of the tapped one to the
 * caller. initData starts loading through RxUtil with a SelectPictureLoaderCallback, which reaches
 * the adapter through getPictureSelectAdapter. That accessor returns whatever
 * mPictureSelectAdapter holds, which is null until initView sets it.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PictureSelectAdapter;
import flc.ast.databinding.ActivitySelectPictureBinding;

import stark.common.basic.utils.RxUtil;

public class SelectPictureActivity extends BaseAc<ActivitySelectPictureBinding> {

    private PictureSelectAdapter mPictureSelectAdapter;

    // Static accessor for the loader callback living outside this class.
    public static PictureSelectAdapter getPictureSelectAdapter(SelectPictureActivity activity) {
        return activity.mPictureSelectAdapter;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select_picture;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mDataBinding.ivSelectPictureBack.setOnClickListener(this);
        mDataBinding.rvSelectPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPictureSelectAdapter = new PictureSelectAdapter();
        mDataBinding.rvSelectPicture.setAdapter(mPictureSelectAdapter);
        mPictureSelectAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        RxUtil.create(new SelectPictureLoaderCallback(this));
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled. Other ids are ignored and not passed to super.onClick.
        switch (view.getId()) {
            case R.id.ivSelectPictureBack:
                finish();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Returns the path under selectPicturePath with RESULT_OK, which is the key
        // PreserveActivity reads for request 100, then closes.
        Intent intent = new Intent();
        intent.putExtra("selectPicturePath", mPictureSelectAdapter.getItem(position).getPath());
        setResult(RESULT_OK, intent);
        finish();
    }
}
