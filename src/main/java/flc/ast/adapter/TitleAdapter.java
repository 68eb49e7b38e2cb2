/*
 * Shows TitleBean entries as item_title rows whose colors invert with the selection flag. A
 * selected row gets a #333333 background with white text, and any other row gets a white
 * background with #333333 text.
 */
package flc.ast.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemTitleBinding;

import bean.TitleBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class TitleAdapter extends BaseDBRVAdapter<TitleBean, ItemTitleBinding> {
    public TitleAdapter() {
        super(R.layout.item_title, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemTitleBinding> holder, TitleBean item) {
        super.convert(holder, item);
        ItemTitleBinding dataBinding = holder.getDataBinding();
        dataBinding.textView.setText(item.title);
        // Both branches set the background and the text color because a reused row keeps whatever
        // colors were last applied. If either branch dropped one of the two calls, stale colors
        // could appear after scrolling.
        if (item.selected) {
            dataBinding.frameLayout.setBackgroundColor(Color.parseColor("#333333"));
            dataBinding.textView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            dataBinding.frameLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            dataBinding.textView.setTextColor(Color.parseColor("#333333"));
        }
    }
}
