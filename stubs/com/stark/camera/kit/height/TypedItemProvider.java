package com.stark.camera.kit.height;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import bean.CommemorationItem;
import flc.ast.R;

import stark.common.basic.utils.TimeUtil;

/**
 * Stand-in for the private Stark framework's item provider of the app's multi adapters, chosen by
 * kind: 2 a commemoration day row, 4 a picture of the picture picker, 5 a video of the video picker
 * (with its duration as mm:ss).
 */
public class TypedItemProvider<T> extends BaseItemProvider<T> {
    private final int kind;

    public TypedItemProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return kind == 2 ? R.layout.item_commemoration_day
                : kind == 4 ? R.layout.item_select_picture : R.layout.item_select_video;
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
        if (kind == 2) {
            CommemorationItem day = (CommemorationItem) item;
            Glide.with(getContext()).load(day.imagePath).into((ImageView) helper.getView(R.id.ivCommemorationImage));
            helper.setText(R.id.tvItemTitle, day.title);
            helper.setText(R.id.tvItemDate, day.date);
            // A positive count lies ahead; the label carries the direction, the count its size.
            helper.setText(R.id.tvItemState, day.days > 0 ? "还有" : "已经");
            helper.setText(R.id.tvItemDays, String.valueOf(Math.abs(day.days)));
            return;
        }
        SelectMediaEntity media = (SelectMediaEntity) item;
        if (kind == 4) {
            Glide.with(getContext()).load(media.getPath()).into((ImageView) helper.getView(R.id.ivSelectPictureImage));
        } else {
            Glide.with(getContext()).load(media.getPath()).into((ImageView) helper.getView(R.id.ivSelectVideoImage));
            helper.setText(R.id.tvSelectVideoDuration, TimeUtil.getMmss(media.getDuration()));
        }
    }
}
