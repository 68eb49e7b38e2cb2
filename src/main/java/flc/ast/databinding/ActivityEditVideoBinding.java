/*
 * Exposes the video editor screen's views to its activity as typed fields. A subclass looks the
 * views up and passes them to the constructor, so every field refers to a view under the same
 * root. VideoLayoutListener reads the two sticker layers through this binding and resizes them to
 * the video view's size.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;

/**
 * Holds the video editor's five buttons, the two sticker layers and the video view. Each field is
 * final and assigned once.
 */
public abstract class ActivityEditVideoBinding extends ViewDataBinding {
    public final ImageView ivEditBack;
    public final ImageView ivEditMusic;
    public final ImageView ivEditSticker;
    public final ImageView ivEditText;
    public final ImageView ivEditVideo;
    /**
     * Resized together with textStickerView on each layout change of the video view.
     */
    public final StickerView stickerView;
    public final TextStickerView textStickerView;
    public final VideoView videoView;
    public ActivityEditVideoBinding(DataBindingComponent bindingComponent, View root_
        , ImageView ivEditBack
        , ImageView ivEditMusic
        , ImageView ivEditSticker
        , ImageView ivEditText
        , ImageView ivEditVideo
        , StickerView stickerView
        , TextStickerView textStickerView
        , VideoView videoView
    ) {
        // Zero local fields: this binding tracks no observable variables.
        super((Object) bindingComponent, root_, 0);
        this.ivEditBack = ivEditBack;
        this.ivEditMusic = ivEditMusic;
        this.ivEditSticker = ivEditSticker;
        this.ivEditText = ivEditText;
        this.ivEditVideo = ivEditVideo;
        this.stickerView = stickerView;
        this.textStickerView = textStickerView;
        this.videoView = videoView;
    }
}
