/*
 * Binds each AddMusicBean to an item_add_music row. The image resource and title are always shown,
 * and the bean's selected flag decides whether the rootView overlay is visible. Inflation and data
 * binding are left to BaseDBRVAdapter, which calls convert for each bound row.
 */
package flc.ast.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemAddMusicBinding;

import bean.AddMusicBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class AddMusicAdapter extends BaseDBRVAdapter<AddMusicBean, ItemAddMusicBinding> {
    public AddMusicAdapter() {
        super(R.layout.item_add_music, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemAddMusicBinding> holder, AddMusicBean item) {
        super.convert(holder, item);
        ItemAddMusicBinding dataBinding = holder.getDataBinding();
        dataBinding.roundImage.setImageResource(item.imageRes);
        dataBinding.textView.setText(item.title);
        // INVISIBLE keeps rootView's space in the layout, unlike GONE. Both branches set it
        // because a reused row keeps the last item's visibility.
        if (item.selected) {
            dataBinding.rootView.setVisibility(View.VISIBLE);
        } else {
            dataBinding.rootView.setVisibility(View.INVISIBLE);
        }
    }
}
