/*
 * Hosts a video editing screen for the file at the static editVideoUrl. The video plays in a view,
 * and three bottom dialogs let the user pick one of seven bundled music tracks, add bitmap
 * stickers to an overlay view, or set a line of text on a text overlay. Music mixing starts as
 * soon as the choice is confirmed: the chosen raw track is copied to a file and handed to EpEditor
 * with a VideoEditTask. Stickers and text are rendered only when ivEditVideo is pressed, through
 * callbacks given to RxUtil. Helpers outside the class read and write video size, rotation and the
 * last clicked item through the static accessors.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import sticker.EditItem;
import player.VideoPreparedListener;
import layout.VideoLayoutListener;
import app.ads.VideoEditTask;
import bean.AddMusicBean;
import bean.StickerBean;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AddMusicAdapter;
import flc.ast.adapter.StickerAdapter;
import flc.ast.databinding.ActivityEditVideoBinding;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.view.StkEditText;

public class EditVideoActivity extends BaseAc<ActivityEditVideoBinding> {
    /**
     * Input video path, which must be set before this activity starts. initView loads it into the
     * player, music mixing reads it as the source, and it is passed on unchanged when nothing was
     * added.
     */
    public static String editVideoUrl;

    private List<AddMusicBean> mAddMusicBeanList;
    private AddMusicAdapter mAddMusicAdapter;
    /**
     * Index of the selected music entry. It starts at 0 and keeps its value when the dialog is
     * reopened, so the last choice is marked again and is the track used on confirm.
     */
    private int mAddMusicTmpPos;
    private Dialog mDialogMusic;

    private List<StickerBean> mStickerBeanList;
    private StickerAdapter mStickerAdapter;
    /**
     * Resource id of the most recently tapped sticker. It is boxed, so it stays null until a
     * sticker is picked; getSelectStickerIcon exposes it.
     */
    private Integer selectStickerIcon;
    private Dialog mDialogSticker;

    private Dialog mDialogText;
    private StkEditText mEtTextContent;

    /**
     * Video size, last clicked item and rotation are never assigned in this class's own logic; the
     * static accessors below are the only code that writes or reads them.
     */
    private int videoWidth;
    private int videoHeight;
    private EditItem item;
    private float rotateAngle;


    @Override
    public int onCreate() {
        return R.layout.activity_edit_video;
    }

    @Override
    public void initView() {
        mAddMusicBeanList = new ArrayList<>();
        mAddMusicTmpPos = 0;

        mStickerBeanList = new ArrayList<>();

        // The layout and prepared listeners are both built with this activity and the value 1. The
        // video is loaded from editVideoUrl and seeked to 1 ms.
        mDataBinding.videoView.addOnLayoutChangeListener(new VideoLayoutListener(this, 1));
        mDataBinding.videoView.setVideoPath(editVideoUrl);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnPreparedListener(new VideoPlayerPreparedListener(new VideoPreparedListener(this, 1)));
        mDataBinding.ivEditBack.setOnClickListener(this);
        mDataBinding.ivEditMusic.setOnClickListener(this);
        mDataBinding.ivEditSticker.setOnClickListener(this);
        mDataBinding.ivEditText.setOnClickListener(this);
        mDataBinding.ivEditVideo.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {

        // Only ivEditVideo is handled here. It has no case in onClick's switch, so onClick's
        // default branch sends it to super.onClick.
        switch (v.getId()) {
            case R.id.ivEditVideo:
                // Text present: render subtitle (mode 2 also renders stickers); otherwise stickers only, or save as is
                if (TextUtils.isEmpty(mDataBinding.textStickerView.getText())) {
                    // A null or empty stickerMap means no sticker has been placed on the overlay.
                    if (mDataBinding.stickerView.stickerMap != null && mDataBinding.stickerView.stickerMap.size() > 0) {
                        // The sticker help tools are switched off before rendering starts, and
                        // nothing here switches them back on.
                        mDataBinding.stickerView.setShowHelpToolFlag(false);
                        showVideoSticker();
                    } else {
                       // Nothing was added, so the original file goes straight to the save screen
                       // with no processing.
                       jumpPreserve(editVideoUrl);
                    }
                } else {
                    mDataBinding.textStickerView.setShowHelpBox(false);
                    if (mDataBinding.stickerView.stickerMap != null && mDataBinding.stickerView.stickerMap.size() > 0) {
                        // The mode follows the sticker check: 2 when stickers are also present, 1
                        // for text alone.
                        showVideoSubtitle(2);
                    } else {
                        showVideoSubtitle(1);
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivEditBack:
                finish();
                break;
            case R.id.ivEditMusic:
                showMusicDialog();
                break;
            case R.id.ivEditSticker:
                showStickerDialog();
                break;
            case R.id.ivEditText:
                showTextDialog();
                break;
            case R.id.ivAddMusicClose:
                mDialogMusic.dismiss();
                break;
            case R.id.ivAddMusicConfirm:
                // The progress dialog opens before the track copy and the EpEditor call.
                showDialog("添加音乐中0%");
                // Copies the track selected in onItemClickCallback out of the raw resources,
                // because the editor is given file paths.
                String musicUrl = saveToSDCard(mAddMusicAdapter.getItem(mAddMusicTmpPos).musicRes);
                String path = FileUtil.generateFilePath("/appShot", ".mp4");
                // Mixes the track into editVideoUrl and writes the result to a fresh path under
                // /appShot. The VideoEditTask receives mode 5, that output path, this activity and
                // the copied track path.
                EpEditor.music(editVideoUrl, musicUrl, path, 0f, 0.7f, new VideoEditTask(5, path, this,musicUrl));
                break;
            case R.id.ivStickerClose:
                mDialogSticker.dismiss();
                break;
            case R.id.ivTextClose:
                mDialogText.dismiss();
                break;
            case R.id.ivTextConfirm:
                // Empty input shows a toast and returns early, which leaves the text dialog open.
                if (TextUtils.isEmpty(mEtTextContent.getText().toString())) {
                    ToastUtils.showShort("请先输入文字内容");
                    return;
                }
                mDataBinding.textStickerView.setText(mEtTextContent.getText().toString());
                mDialogText.dismiss();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * These static bridges let classes outside this activity call its private methods and read or
     * write its private fields.
     */
    public static String getDrawableUrlOf(EditVideoActivity activity, Context context, @DrawableRes int id) {
        return activity.getDrawableUrl(context, id);
    }

    public static void jumpPreserveOf(EditVideoActivity context, String url) {
        context.jumpPreserve(url);
    }

    public static void showVideoStickerOf(EditVideoActivity context) {
        context.showVideoSticker();
    }

    public static float getRotateAngle(EditVideoActivity context){
        return context.rotateAngle;
    }

    public static void setRotateAngle(EditVideoActivity context, float rotateAngle) {
        context.rotateAngle = rotateAngle;
    }

    public static EditItem getItem(EditVideoActivity context){
        return context.item;
    }

    public static void setItem(EditVideoActivity context, EditItem lastClickedItem) {
        context.item = lastClickedItem;
    }

    public static int getVideoWidth(EditVideoActivity context) {
        return context.videoWidth;
    }

    public static void setVideoWidth(EditVideoActivity context, int width) {
        context.videoWidth = width;
    }

    public static int getVideoHeight(EditVideoActivity context) {
        return context.videoHeight;
    }

    public static void setVideoHeight(EditVideoActivity context, int height) {
        context.videoHeight = height;
    }

    public static Dialog getDialogMusic(EditVideoActivity context) {
        return context.mDialogMusic;
    }

    public static Integer getSelectStickerIcon(EditVideoActivity context) {
        return context.selectStickerIcon;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter,@NonNull View view, int position) {
        // For music, the old flag is cleared before the new one is set, so exactly one entry stays
        // selected. For example, with entry 0 selected, tapping 3 sets entry 0 to false and entry
        // 3 to true, stores 3 in mAddMusicTmpPos, and then redraws the whole list.
        if (adapter instanceof AddMusicAdapter) {
            ((AddMusicAdapter) adapter).getItem(mAddMusicTmpPos).selected = false;
            ((AddMusicAdapter) adapter).getItem(position).selected = true;
            mAddMusicTmpPos = position;
            ((AddMusicAdapter) adapter).notifyDataSetChanged();
        } else if (adapter instanceof StickerAdapter) {
            // Each tap decodes the drawable afresh and adds another sticker, so tapping the same
            // icon twice gives two stickers. selectStickerIcon keeps only the latest id.
            selectStickerIcon = ((StickerAdapter) adapter).getItem(position).resId;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),selectStickerIcon);
            mDataBinding.stickerView.addSticker(bitmap);
        }
    }

    /**
     * Builds a new dialog and adapter every time it opens. The adapter must exist before
     * addMusicData runs, because addMusicData fills it. Close and confirm clicks are routed to
     * this activity's onClick.
     */
    private void showMusicDialog() {
        mDialogMusic = new Dialog(mContext, R.style.BottomDialogStyle2);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_music, null);
        ImageView ivAddMusicClose = dialogView.findViewById(R.id.ivAddMusicClose);
        RecyclerView rvAddMusic = dialogView.findViewById(R.id.rvAddMusic);
        ImageView ivAddMusicConfirm = dialogView.findViewById(R.id.ivAddMusicConfirm);
        rvAddMusic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAddMusicAdapter = new AddMusicAdapter();
        rvAddMusic.setAdapter(mAddMusicAdapter);
        mAddMusicAdapter.setOnItemClickListener(this);
        addMusicData();

        ivAddMusicClose.setOnClickListener(this);
        ivAddMusicConfirm.setOnClickListener(this);
        mDialogMusic.setContentView(dialogView);
        Window dialogWindow = mDialogMusic.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A factor of 1.0 makes the dialog exactly as wide as the screen.
        lp.width = (int) (dm.widthPixels * 1.0);
        dialogWindow.setAttributes(lp);
        mDialogMusic.show();
    }

    private void addMusicData() {
        // Clearing first keeps the list at seven entries on every reopening. The remembered index
        // is then flagged as selected.
        mAddMusicBeanList.clear();
        mAddMusicBeanList.add(new AddMusicBean(R.raw.music_1, "音乐1", R.drawable.ic_music_1));
        mAddMusicBeanList.add(new AddMusicBean(R.raw.music_2, "音乐2", R.drawable.ic_music_2));
        mAddMusicBeanList.add(new AddMusicBean(R.raw.music_3, "音乐3", R.drawable.ic_music_3));
        mAddMusicBeanList.add(new AddMusicBean(R.raw.music_4, "音乐4", R.drawable.ic_music_4));
        mAddMusicBeanList.add(new AddMusicBean(R.raw.music_5, "音乐5", R.drawable.ic_music_5));
        mAddMusicBeanList.add(new AddMusicBean(R.raw.music_6, "音乐6", R.drawable.ic_music_6));
        mAddMusicBeanList.add(new AddMusicBean(R.raw.music_7, "音乐7", R.drawable.ic_music_7));
        mAddMusicBeanList.get(mAddMusicTmpPos).selected = true;

        mAddMusicAdapter.setList(mAddMusicBeanList);
    }

    /**
     * Uses the same layout steps as the music dialog but has only a close button. A sticker is
     * placed as soon as it is tapped, so there is no confirm step.
     */
    private void showStickerDialog() {
        mDialogSticker = new Dialog(mContext, R.style.BottomDialogStyle2);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_picture_sticker, null);
        ImageView ivStickerClose = dialogView.findViewById(R.id.ivStickerClose);
        RecyclerView rvSticker = dialogView.findViewById(R.id.rvSticker);
        rvSticker.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mStickerAdapter = new StickerAdapter();
        rvSticker.setAdapter(mStickerAdapter);
        mStickerAdapter.setOnItemClickListener(this);
        addStickerData();

        ivStickerClose.setOnClickListener(this);
        mDialogSticker.setContentView(dialogView);
        Window dialogWindow = mDialogSticker.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (dm.widthPixels * 1.0);
        dialogWindow.setAttributes(lp);
        mDialogSticker.show();
    }

    private void addStickerData() {
        // Eleven built-in stickers, rebuilt from scratch each time the dialog opens.
        mStickerBeanList.clear();
        mStickerBeanList.add(new StickerBean(R.drawable.ic_sticker_1));
        mStickerBeanList.add(new StickerBean(R.drawable.ic_sticker_2));
        mStickerBeanList.add(new StickerBean(R.drawable.ic_sticker_3));
        mStickerBeanList.add(new StickerBean(R.drawable.ic_sticker_4));
        mStickerBeanList.add(new StickerBean(R.drawable.ic_sticker_5));
        mStickerBeanList.add(new StickerBean(R.drawable.ic_sticker_6));
        mStickerBeanList.add(new StickerBean(R.drawable.ic_sticker_7));
        mStickerBeanList.add(new StickerBean(R.drawable.ic_sticker_8));
        mStickerBeanList.add(new StickerBean(R.drawable.ic_sticker_9));
        mStickerBeanList.add(new StickerBean(R.drawable.ic_sticker_10));
        mStickerBeanList.add(new StickerBean(R.drawable.ic_sticker_11));

        mStickerAdapter.setList(mStickerBeanList);
    }

    /**
     * Inflates a fresh dialog and keeps its edit field in mEtTextContent, which the ivTextConfirm
     * branch of onClick reads.
     */
    private void showTextDialog() {
        mDialogText = new Dialog(mContext, R.style.BottomDialogStyle2);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_picture_text, null);
        ImageView ivTextClose = dialogView.findViewById(R.id.ivTextClose);
        mEtTextContent = dialogView.findViewById(R.id.etTextContent);
        ImageView ivTextConfirm = dialogView.findViewById(R.id.ivTextConfirm);
        ivTextClose.setOnClickListener(this);
        ivTextConfirm.setOnClickListener(this);
        mDialogText.setContentView(dialogView);
        Window dialogWindow = mDialogText.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (dm.widthPixels * 1.0);
        dialogWindow.setAttributes(lp);
        mDialogText.show();
    }

    // Writes the drawable as a PNG into the app's files directory and returns its path
    private String getDrawableUrl(Context context, @DrawableRes int id) {
        // The cast requires a bitmap-backed drawable; any other drawable type throws
        // ClassCastException before the try block is reached.
        BitmapDrawable drawable = (BitmapDrawable) context.getResources().getDrawable(id);
        Bitmap bitmap = drawable.getBitmap();
        // Each call writes a new file, named by the current time in milliseconds.
        String url = context.getFilesDir() + File.separator + System.currentTimeMillis() + ".png";
        try {
            FileOutputStream stream = new FileOutputStream(url);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    private void showVideoSticker() {
        // The progress dialog is shown first. The overlay rendering itself runs in
        // EditVideoOverlayCallback, which RxUtil.create receives along with this activity.
        showDialog("添加贴纸中0%");
        RxUtil.create(new EditVideoOverlayCallback(this));
    }

    private void jumpPreserve(String url) {
        // PreserveActivity takes its input from static fields, so they are set before the start:
        // one item, no note, and the given path. This screen then finishes, leaving the save
        // screen in its place.
        PreserveActivity.preserveMaxCount = 1;
        PreserveActivity.preserveNote = null;
        PreserveActivity.preserveUrl = url;
        startActivity(PreserveActivity.class);
        finish();
    }

    /**
     * Shows progress and passes the mode chosen in onClickCallback through to
     * EditVideoFrameCallback.
     */
    private void showVideoSubtitle(int mode) {
        showDialog("添加文字中0%");
        RxUtil.create(new EditVideoFrameCallback(this, mode));
    }

    // Copies a raw resource to a new file and returns its path, or null on failure
    private String saveToSDCard(int id) {
        String path = null;
        try {
            InputStream inputStream = getResources().openRawResource(id);
            // The copy gets an .mp4 suffix under /appShot, the same pattern used for the mixed
            // video's path.
            path = FileUtil.generateFilePath("/appShot", ".mp4");
            FileOutputStream fileOutputStream = new FileOutputStream(path);
            // Reads the whole resource into memory through a 10-byte buffer, then writes it to the
            // file in a single call.
            byte[] buffer = new byte[10];
            int count = 0;
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            while ((count = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, count);
            }
            fileOutputStream.write(outputStream.toByteArray());
            outputStream.close();
            inputStream.close();
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            path = null;
        }
        return path;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each dialog field stays null until its dialog is first opened, hence the checks.
        // Dismissing them keeps a dialog window from staying attached to a destroyed activity.
        if (mDialogMusic != null) {
            mDialogMusic.dismiss();
        }
        if (mDialogSticker != null) {
            mDialogSticker.dismiss();
        }
        if (mDialogText != null) {
            mDialogText.dismiss();
        }
    }
}
