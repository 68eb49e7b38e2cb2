/*
 * Exposes the video-note viewer's views to its activity; a subclass finds them in root_ and passes
 * them in. VideoCompletionListener reaches ivSeeVideoSwitch through this binding to restore the
 * play icon when playback ends.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * Holds the video note's event container, back/delete/edit/play buttons, texts, progress text and
 * video view. Each field is final and assigned once.
 */
public abstract class ActivitySeeVideoBinding extends ViewDataBinding {
    public final RelativeLayout event1Container;
    public final ImageView ivSeeVideoBack;
    public final ImageView ivSeeVideoDel;
    public final ImageView ivSeeVideoNote;
    /**
     * Its image is set back to R.drawable.a33 when the video completes (VideoCompletionListener).
     */
    public final ImageView ivSeeVideoSwitch;
    public final TextView tvSeeVideoContent;
    public final TextView tvSeeVideoTime;
    /**
     * Unlike the other texts, this is a StkTextView from stark.common.basic.view.
     */
    public final StkTextView tvProgress;
    public final TextView tvSeeVideoTitle;
    public final VideoView vvSeeVideo;
    public ActivitySeeVideoBinding(DataBindingComponent bindingComponent, View root_
        , RelativeLayout event1Container
        , ImageView ivSeeVideoBack
        , ImageView ivSeeVideoDel
        , ImageView ivSeeVideoNote
        , ImageView ivSeeVideoSwitch
        , TextView tvSeeVideoContent
        , TextView tvSeeVideoTime
        , StkTextView tvProgress
        , TextView tvSeeVideoTitle
        , VideoView vvSeeVideo
    ) {
        // Zero local fields: no observable variables are watched by this binding.
        super((Object) bindingComponent, root_, 0);
        this.event1Container = event1Container;
        this.ivSeeVideoBack = ivSeeVideoBack;
        this.ivSeeVideoDel = ivSeeVideoDel;
        this.ivSeeVideoNote = ivSeeVideoNote;
        this.ivSeeVideoSwitch = ivSeeVideoSwitch;
        this.tvSeeVideoContent = tvSeeVideoContent;
        this.tvSeeVideoTime = tvSeeVideoTime;
        this.tvProgress = tvProgress;
        this.tvSeeVideoTitle = tvSeeVideoTitle;
        this.vvSeeVideo = vvSeeVideo;
    }
}
