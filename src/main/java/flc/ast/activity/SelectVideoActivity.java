/*
 * Lists device videos in a three-column grid and returns the path of the tapped one to the caller.
 * initData starts loading through RxUtil with a SelectVideoLoaderCallback, which reaches the
 * adapter through getVideoSelectAdapter. That accessor returns whatever mVideoSelectAdapter holds,
 * which is null until initView sets it.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.VideoSelectAdapter;
import flc.ast.databinding.ActivitySelectVideoBinding;

import stark.common.basic.utils.RxUtil;

public class SelectVideoActivity extends BaseAc<ActivitySelectVideoBinding> {

    private VideoSelectAdapter mVideoSelectAdapter;

    // Static accessor for the loader callback living outside this class.
    public static VideoSelectAdapter getVideoSelectAdapter(SelectVideoActivity activity) {
        return activity.mVideoSelectAdapter;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select_video;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mDataBinding.ivSelectVideoBack.setOnClickListener(this);
        mDataBinding.rvSelectVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        mVideoSelectAdapter = new VideoSelectAdapter();
        mDataBinding.rvSelectVideo.setAdapter(mVideoSelectAdapter);
        mVideoSelectAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        RxUtil.create(new SelectVideoLoaderCallback(this));
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled. Other ids are ignored and not passed to super.onClick.
        switch (view.getId()) {
            case R.id.ivSelectVideoBack:
                finish();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Returns the path under selectVideoPath with RESULT_OK, which is the key PreserveActivity
        // reads for request 200, then closes.
        Intent intent = new Intent();
        intent.putExtra("selectVideoPath", mVideoSelectAdapter.getItem(position).getPath());
        setResult(RESULT_OK, intent);
        finish();
    }
}
