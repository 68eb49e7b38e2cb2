package flc.ast.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.StickerBean;
import flc.ast.R;

/**
 * Cell of the editors' sticker dialogs: the sticker's picture.
 */
public class StickerAdapter extends BaseQuickAdapter<StickerBean, BaseViewHolder> {
    public StickerAdapter() {
        super(R.layout.item_sticker);
    }

    @Override
    protected void convert(BaseViewHolder holder, StickerBean item) {
        holder.setImageResource(R.id.ivSticker, item.resId);
    }
}
