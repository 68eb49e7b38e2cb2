package j1;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.adapter.SpeechArtAdapter;
import flc.ast.adapter.SpeechArtChildAdapter;
import flc.ast.bean.ChatDialogue;

/**
 * Binds one dialogue per row of the chat tips list: its lines go into a nested
 * SpeechArtChildAdapter, whose line clicks reach the listener of the parent adapter (the activity).
 */
public class SpeechArtProvider extends BaseItemProvider<ChatDialogue> {
    private final SpeechArtAdapter adapter;

    public SpeechArtProvider(SpeechArtAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_speech_art;
    }

    @Override
    public void convert(BaseViewHolder helper, ChatDialogue item) {
        RecyclerView recyclerView = helper.getView(R.id.rvSpeechArtChild);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SpeechArtChildAdapter childAdapter = new SpeechArtChildAdapter();
        childAdapter.setOnItemClickListener(adapter.getOnItemClickListener());
        recyclerView.setAdapter(childAdapter);
        childAdapter.setList(item.getChatItems());
    }
}
