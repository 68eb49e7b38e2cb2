/*
 * Renders each ChatItem of a dialogue as an item_speech_art_child row. The content text is always
 * set, while the corner image and the icon's visibility are chosen by the ordinal of the item's
 * ChatGender.
 */
package flc.ast.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.bean.ChatItem;
import flc.ast.databinding.ItemSpeechArtChildBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class SpeechArtChildAdapter extends BaseDBRVAdapter<ChatItem, ItemSpeechArtChildBinding> {
    public SpeechArtChildAdapter() {
        super(R.layout.item_speech_art_child, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder<ItemSpeechArtChildBinding> holder, ChatItem item) {
        super.convert(holder, item);
        ItemSpeechArtChildBinding dataBinding = holder.getDataBinding();
        dataBinding.titleText.setText(item.content);
        // Only the first two speaker kinds change the item's look
        switch (item.sex.ordinal()) {
            // Ordinal 0 shows the icon and uses one corner drawable, and ordinal 1 hides the icon
            // and uses another. Each case sets both views so a reused row drops the other case's
            // look. Ordinals follow ChatGender's declaration order, so reordering its constants
            // swaps these looks.
            case 0:
                dataBinding.cornerImage.setImageResource(R.drawable.atpatdhr);
                dataBinding.iconImage.setVisibility(View.VISIBLE);
                break;
            case 1:
                dataBinding.cornerImage.setImageResource(R.drawable.atpatpangr);
                dataBinding.iconImage.setVisibility(View.GONE);
                break;
        }
    }
}
