// Stand-in for the private Stark video-editor's format list.
package com.stark.ve.format;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import stark.common.basic.media.video.VideoFormat;

/**
 * Stand-in for the private Stark video-editor's format list; {@code c} is the selected position.
 */
public class VideoFormatAdapter extends BaseQuickAdapter<VideoFormat, BaseViewHolder> {
    public int c;

    public VideoFormatAdapter(List<VideoFormat> formats) {
        super(android.R.layout.simple_list_item_1, formats);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoFormat item) {
        holder.setText(android.R.id.text1, item.name());
        holder.itemView.setSelected(getItemPosition(item) == c);
    }
}
