// Stand-in for the private Stark video-editor's filter list.
package com.stark.ve.filter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import filter.FilterItem;

/**
 * Stand-in for the private Stark video-editor's filter list; {@code c} is the selected position.
 */
public class FilterAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {
    public int c;

    public FilterAdapter(List<FilterItem> items) {
        super(android.R.layout.simple_list_item_1, items);
    }

    @Override
    protected void convert(BaseViewHolder holder, FilterItem item) {
        holder.setText(android.R.id.text1, item.name);
        holder.itemView.setSelected(getItemPosition(item) == c);
    }
}
