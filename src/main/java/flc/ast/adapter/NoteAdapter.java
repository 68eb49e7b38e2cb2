package flc.ast.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.bean.PictureBean;

/**
 * Rows of the notes page: each stored note's title and creation time.
 */
public class NoteAdapter extends BaseQuickAdapter<PictureBean, BaseViewHolder> {

    public NoteAdapter() {
        super(R.layout.item_note);
    }

    @Override
    protected void convert(BaseViewHolder holder, PictureBean item) {
        holder.setText(R.id.tvNoteTitle, item.getPictureTitle());
        holder.setText(R.id.tvNoteTime, item.getPictureCreateTime());
    }
}
