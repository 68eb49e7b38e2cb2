package j1;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.adapter.TalkAdapter;
import flc.ast.adapter.TalkChildAdapter;
import flc.ast.bean.ChatDialogue;

/**
 * Binds one dialogue per row of the "找话题" list: its lines go into a nested
 * TalkChildAdapter, whose line clicks reach the listener of the parent adapter (the activity).
 */
public class TalkProvider extends BaseItemProvider<ChatDialogue> {
    private final TalkAdapter adapter;

    public TalkProvider(TalkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_talk;
    }

    @Override
    public void convert(BaseViewHolder helper, ChatDialogue item) {
        RecyclerView recyclerView = helper.getView(R.id.rvTalkChild);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        TalkChildAdapter childAdapter = new TalkChildAdapter();
        childAdapter.setOnItemClickListener(adapter.getOnItemClickListener());
        recyclerView.setAdapter(childAdapter);
        childAdapter.setList(item.getChatItems());
    }
}
