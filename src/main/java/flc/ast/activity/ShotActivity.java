package flc.ast.activity;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Mode;
import com.stark.camera.kit.base.b_2;

import java.io.File;

import app.callback.DispatchListener;
import app.task.SwitchTask;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityShotBinding;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * The camera. With shotType 1 a picture goes to the picture editor and a recorded video to the
 * video editor; with shotType 2 (from AddActivity) it takes pictures only, and the saved picture's
 * path comes back as the result "shotPictureUrl". DispatchListener.onBitmapReady does both
 * picture branches. The preview opens once the camera permission is granted.
 */
public class ShotActivity extends BaseAc<ActivityShotBinding> {
    /**
     * Set by the caller before this screen starts.
     */
    public static int shotType;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    // counts the recording's seconds into tvRecordTime and reposts itself each second
    private final Runnable mTimerTask = new SwitchTask(this, 13);
    private int mRecordSeconds;

    @Override
    public int onCreate() {
        return R.layout.activity_shot;
    }

    @Override
    public void initView() {
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                showDialog(getString(R.string.processing));
                // onBitmapReady reads only the target, whose b is this screen.
                result.toBitmap(2048, 2048, new DispatchListener(new b_2(ShotActivity.this), 1));
            }

            @Override
            public void onVideoRecordingStart() {
                mRecordSeconds = 0;
                mDataBinding.tvRecordTime.setText("0s");
                mDataBinding.tvRecordTime.setVisibility(View.VISIBLE);
                mDataBinding.ivShotRecord.setImageResource(R.drawable.btn_shot_stop);
                mHandler.postDelayed(mTimerTask, 1000);
            }

            @Override
            public void onVideoRecordingEnd() {
                mHandler.removeCallbacks(mTimerTask);
                mDataBinding.ivShotRecord.setImageResource(R.drawable.btn_shot_record);
            }

            @Override
            public void onVideoTaken(VideoResult result) {
                EditVideoActivity.editVideoUrl = result.getFile().getPath();
                startActivity(EditVideoActivity.class);
                finish();
            }
        });
        mDataBinding.ivShotBack.setOnClickListener(this);
        mDataBinding.ivShotTake.setOnClickListener(this);
        mDataBinding.ivShotRecord.setOnClickListener(this);
        // Only shotType 1 records videos.
        mDataBinding.ivShotRecord.setVisibility(shotType == 1 ? View.VISIBLE : View.GONE);
        StkPermissionHelper.permission(Manifest.permission.CAMERA).reqPermissionDesc("拍摄需申请相机权限，是否申请相关权限？")
                .callback(new ShotActivityPermissionCallback(this)).request();
    }

    @Override
    public void initData() {
    }

    /**
     * The camera follows this screen's lifecycle from now on: it opens while the screen is resumed.
     */
    public static void handlePermissionGranted(ShotActivity activity) {
        activity.mDataBinding.cameraView.setLifecycleOwner(activity);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivShotBack) {
            finish();
        } else if (v.getId() == R.id.ivShotTake) {
            if (!mDataBinding.cameraView.isTakingVideo()) {
                mDataBinding.cameraView.setMode(Mode.PICTURE);
                mDataBinding.cameraView.takePicture();
            }
        } else if (v.getId() == R.id.ivShotRecord) {
            if (mDataBinding.cameraView.isTakingVideo()) {
                mDataBinding.cameraView.stopVideo();
            } else {
                mDataBinding.cameraView.setMode(Mode.VIDEO);
                mDataBinding.cameraView.takeVideo(new File(FileUtil.generateFilePath("/appShot", ".mp4")));
            }
        }
    }

    public static int getRecordSeconds(ShotActivity activity) {
        return activity.mRecordSeconds;
    }

    public static void setRecordSeconds(ShotActivity activity, int seconds) {
        activity.mRecordSeconds = seconds;
    }

    public static Handler getHandler(ShotActivity activity) {
        return activity.mHandler;
    }

    public static Runnable getTimerTask(ShotActivity activity) {
        return activity.mTimerTask;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mTimerTask);
    }
}
