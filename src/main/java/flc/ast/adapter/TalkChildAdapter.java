package flc.ast.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.bean.ChatItem;
import flc.ast.databinding.ItemTalkChildBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class TalkChildAdapter extends BaseDBRVAdapter<ChatItem, ItemTalkChildBinding> {
    public TalkChildAdapter() {
        super(R.layout.item_talk_child, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemTalkChildBinding> holder, final ChatItem item) {
        super.convert(holder, item);
        ItemTalkChildBinding dataBinding = holder.getDataBinding();
        dataBinding.contentText.setText(item.content);
        // Only the first two speaker kinds change the item's layout
        switch (item.sex.ordinal()) {
            // Ordinal 0 puts the bubble left of the right avatar and hides the left one; ordinal 1
            // mirrors this. Each case undoes the other's avatar and rule, as rows are reused. The
            // order follows ChatGender's declaration.
            case 0:
                dataBinding.leftAvatar.setVisibility(View.GONE);
                dataBinding.rightAvatar.setVisibility(View.VISIBLE);
                dataBinding.contentView.setBackgroundResource(R.drawable.skin011);
                // The params are changed in place and set back, so the new rule triggers a
                // relayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dataBinding.contentView.getLayoutParams();
                layoutParams.removeRule(RelativeLayout.RIGHT_OF);
                layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.rightAvatar);
                dataBinding.contentView.setLayoutParams(layoutParams);
                break;
            case 1:
                dataBinding.rightAvatar.setVisibility(View.GONE);
                dataBinding.leftAvatar.setVisibility(View.VISIBLE);
                dataBinding.contentView.setBackgroundResource(R.drawable.skin010);
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) dataBinding.contentView.getLayoutParams();
                layoutParams1.removeRule(RelativeLayout.LEFT_OF);
                layoutParams1.addRule(RelativeLayout.RIGHT_OF, R.id.leftAvatar);
                dataBinding.contentView.setLayoutParams(layoutParams1);
                break;
        }
    }
}
