package flc.ast.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.FilterBean;
import flc.ast.R;

/**
 * Row of the picture editor's filter dialog: the filter's preview icon and its name.
 */
public class FilterAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {
    public FilterAdapter() {
        super(R.layout.item_filter);
    }

    @Override
    protected void convert(BaseViewHolder holder, FilterBean item) {
        holder.setImageResource(R.id.ivFilterIcon, item.icon);
        holder.setText(R.id.tvFilterName, item.name);
    }
}
