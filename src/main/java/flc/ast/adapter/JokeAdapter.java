/*
 * Shows a list of plain strings, one item_joke row each, by writing the string into the row's text
 * view after the base class has bound the holder.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemJokeBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class JokeAdapter extends BaseDBRVAdapter<String, ItemJokeBinding> {

    public JokeAdapter() {
        super(R.layout.item_joke, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemJokeBinding> holder, String item) {
        super.convert(holder, item);
        holder.getDataBinding().textView.setText(item);
    }
}
