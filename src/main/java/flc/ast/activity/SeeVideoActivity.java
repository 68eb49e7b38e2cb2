/*
 * Plays one stored video entry with a play/pause toggle and offers edit and delete, like the
 * picture viewer. A Handler created in initView runs mTaskUpdateTime during playback: startTime
 * posts it and stopTime removes it. The completion and prepared listeners are built outside this
 * class and reach mHandler, totalDuration and stopTime through the static accessors. Editing
 * passes the entry to PreserveActivity with maxCount 1. Deleting rewrites the stored list and
 * broadcasts deleteSuccess with currentType 1.
 */
package flc.ast.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.google.gson.reflect.TypeToken;

import app.task.SwitchTask;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.bean.PictureBean;
import flc.ast.databinding.ActivitySeeVideoBinding;

import java.util.List;

import player.VideoCompletionListener;
import player.VideoPreparedListener;
import stark.common.basic.utils.SPUtil;

/**
 * Plays the video of one entry, passed in through the static seeVideoNote. Only the first item's
 * path is used.
 */
public class SeeVideoActivity extends BaseAc<ActivitySeeVideoBinding> {

    public static PictureBean seeVideoNote;
    private Handler mHandler;
    /**
     * Set only through setTotalDuration. Nothing in this class reads it except getTotalDuration.
     */
    private int totalDuration;

    /**
     * startTime posts this single instance and stopTime removes it. Keeping one instance is what
     * lets removeCallbacks find it.
     */
    private final Runnable mTaskUpdateTime = new SwitchTask(this, 12);

    // Static accessors for the playback callbacks living outside this class.
    public static Handler getHandler(SeeVideoActivity activity) {
        return activity.mHandler;
    }

    public static int getTotalDuration(SeeVideoActivity activity) {
        return activity.totalDuration;
    }

    public static void setTotalDuration(SeeVideoActivity activity, int totalDuration) {
        activity.totalDuration = totalDuration;
    }

    public static void callStopTime(SeeVideoActivity activity) {
        activity.stopTime();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_see_video;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mDataBinding.tvSeeVideoTitle.setText(seeVideoNote.getPictureTitle());
        mDataBinding.tvSeeVideoTime.setText(seeVideoNote.getPictureCreateTime());
        mDataBinding.tvSeeVideoContent.setText(seeVideoNote.getPictureContent());
        // A Handler built with no arguments binds to the looper of the thread that runs initView.
        mHandler = new Handler();
        // This needs at least one item, and PreserveActivity will not save an entry that has none.
        mDataBinding.vvSeeVideo.setVideoPath(seeVideoNote.getPhonePhotoBeans().get(0).url);
        // Seeking to 1 ms sets the position before playback starts. onResume does the same.
        mDataBinding.vvSeeVideo.seekTo(1);
        mDataBinding.vvSeeVideo.setOnCompletionListener(new VideoCompletionListener(this, 1));
        mDataBinding.vvSeeVideo.setOnPreparedListener(new VideoPreparedListener(this, 2));
        mDataBinding.ivSeeVideoBack.setOnClickListener(this);
        mDataBinding.ivSeeVideoSwitch.setOnClickListener(this);
        mDataBinding.ivSeeVideoNote.setOnClickListener(this);
        mDataBinding.ivSeeVideoDel.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSeeVideoBack:
                finish();
                break;
            case R.id.ivSeeVideoSwitch:
                // Pausing also stops the update task, and starting posts it again, so the task
                // follows playback. The icon is swapped in each direction.
                if (mDataBinding.vvSeeVideo.isPlaying()) {
                    mDataBinding.ivSeeVideoSwitch.setImageResource(R.drawable.a33);
                    mDataBinding.vvSeeVideo.pause();
                    stopTime();
                } else {
                    mDataBinding.ivSeeVideoSwitch.setImageResource(R.drawable.a4f);
                    mDataBinding.vvSeeVideo.start();
                    startTime();
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivSeeVideoNote:
                PreserveActivity.preserveUrl = "";
                PreserveActivity.preserveNote = seeVideoNote;
                PreserveActivity.preserveMaxCount = 1;
                startActivity(PreserveActivity.class);
                finish();
                break;
            case R.id.ivSeeVideoDel:
                List<PictureBean> pictureBeanList = SPUtil.getObject(mContext, new TypeToken<List<PictureBean>>() {
                }.getType());
                // Uses the same content-based removal as the picture viewer.
                for (int i = 0; i < pictureBeanList.size(); i++) {
                    if (pictureBeanList.get(i).getPictureContent().equals(seeVideoNote.getPictureContent())) {
                        pictureBeanList.remove(i);
                        i--;
                    }
                }
                SPUtil.putObject(mContext, pictureBeanList, new TypeToken<List<PictureBean>>() {
                }.getType());
                Intent intent = new Intent("example.broadcast.deleteSuccess");
                intent.putExtra("deleteSuccess", "1");
                // currentType 1 matches the preserveMaxCount passed when editing.
                intent.putExtra("currentType", 1);
                sendBroadcast(intent);
                finish();
                break;
        }
    }

    private void startTime() {
        // Each call posts one more run, so calling it twice queues two.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // removeCallbacks drops every pending post of this runnable, so one call clears any number
        // of earlier startTime calls.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.vvSeeVideo.seekTo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending updates are removed so the task does not run after the activity is destroyed.
        stopTime();
    }
}
