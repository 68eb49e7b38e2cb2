/*
 * Shows one of four phrase lists, chosen by the static speechArtTitle that the caller sets before
 * starting it. initView picks the layout: the title "找话题" gets a TalkAdapter, a white background
 * and a visible tip, and any other title gets a SpeechArtAdapter. initData then loads the matching
 * list from NativeAdUtils.getChatDialogues. Tapping an item in a child list passes its content to
 * f_2.e and a fixed message to P_2.b.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.NativeAdUtils;
import com.blankj.utilcode.util.P_2;
import com.blankj.utilcode.util.f_2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.SpeechArtAdapter;
import flc.ast.adapter.SpeechArtChildAdapter;
import flc.ast.adapter.TalkAdapter;
import flc.ast.adapter.TalkChildAdapter;
import flc.ast.bean.ChatDialogue;
import flc.ast.databinding.ActivitySpeechArtBinding;

import java.util.ArrayList;
import java.util.List;

public class SpeechArtActivity extends BaseAc<ActivitySpeechArtBinding> {

    /**
     * Must not be null. initData switches on it, and a Java switch on a null String throws
     * NullPointerException.
     */
    public static String speechArtTitle;

    private SpeechArtAdapter mSpeechArtAdapter;
    private TalkAdapter mTalkAdapter;

    private List<ChatDialogue> mChatDialogueList;


    @Override
    public int onCreate() {
        return R.layout.activity_speech_art;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        // Starts empty and is replaced in initData. A title that matches none of the four cases
        // leaves it empty.
        mChatDialogueList = new ArrayList<>();
        mDataBinding.tvSpeechArtTitle.setText(speechArtTitle);
        mDataBinding.ivSpeechArtBack.setOnClickListener(this);
        if ("找话题".equals(speechArtTitle)) {
            mDataBinding.llSpeechArtRoot.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mDataBinding.tvSpeechArtTip.setVisibility(View.VISIBLE);
            mDataBinding.rvSpeechArt.setLayoutManager(new LinearLayoutManager(mContext));
            mTalkAdapter = new TalkAdapter();
            mDataBinding.rvSpeechArt.setAdapter(mTalkAdapter);
            mTalkAdapter.setOnItemClickListener(this);
        } else {
            mDataBinding.llSpeechArtRoot.setBackgroundColor(Color.parseColor("#FAFAFA"));
            mDataBinding.tvSpeechArtTip.setVisibility(View.GONE);
            mDataBinding.rvSpeechArt.setLayoutManager(new LinearLayoutManager(mContext));
            mSpeechArtAdapter = new SpeechArtAdapter();
            mDataBinding.rvSpeechArt.setAdapter(mSpeechArtAdapter);
            mSpeechArtAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void initData() {
        // Only the adapter created in initView exists, so each case fills that one: the first
        // three use mSpeechArtAdapter and "找话题" uses mTalkAdapter. Each title maps to its own
        // argument, 1 to 4.
        switch (speechArtTitle) {
            case "哄女生":
                mChatDialogueList = NativeAdUtils.getChatDialogues(1);
                mSpeechArtAdapter.setList(mChatDialogueList);
                break;
            case "幽默聊天":
                mChatDialogueList = NativeAdUtils.getChatDialogues(2);
                mSpeechArtAdapter.setList(mChatDialogueList);
                break;
            case "聊前十句":
                mChatDialogueList = NativeAdUtils.getChatDialogues(3);
                mSpeechArtAdapter.setList(mChatDialogueList);
                break;
            case "找话题":
                mChatDialogueList = NativeAdUtils.getChatDialogues(4);
                mTalkAdapter.setList(mChatDialogueList);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled. Other ids are ignored.
        switch (view.getId()) {
            case R.id.ivSpeechArtBack:
                finish();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only clicks from the child adapters do anything. Any other adapter that reaches here has
        // no effect.
        if (adapter instanceof SpeechArtChildAdapter) {
            f_2.e(((SpeechArtChildAdapter) adapter).getItem(position).content);
            P_2.b("复制成功");
        } else if (adapter instanceof TalkChildAdapter) {
            f_2.e(((TalkChildAdapter) adapter).getItem(position).content);
            P_2.b("复制成功");
        }
    }
}
