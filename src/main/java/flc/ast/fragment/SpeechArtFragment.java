/*
 * Acts as a menu page: initView attaches two event-stat hooks to ivFirst and ivSecond and makes
 * five images clickable, and onClickCallback turns each tap into a screen launch. Four images open
 * SpeechArtActivity after storing a topic title in its static speechArtTitle field, while ivFifth
 * opens JokeActivity without setting a title.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.R;
import flc.ast.activity.JokeActivity;
import flc.ast.activity.SpeechArtActivity;
import flc.ast.databinding.FragmentSpeechArtBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class SpeechArtFragment extends BaseNoModelFragment<FragmentSpeechArtBinding> {
    @Override
    public int onCreate() {
        return R.layout.fragment_speech_art;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        // Each title is written to the static field before startActivity, because no extras are
        // passed with the start. Ids not listed, such as ivFirst and ivSecond, fall through with
        // no action here.
        switch (view.getId()) {
            case R.id.ivThird:
                SpeechArtActivity.speechArtTitle = "哄女生";
                startActivity(SpeechArtActivity.class);
                break;
            case R.id.ivFourth:
                SpeechArtActivity.speechArtTitle = "聊前十句";
                startActivity(SpeechArtActivity.class);
                break;
            case R.id.ivSixth:
                SpeechArtActivity.speechArtTitle = "幽默聊天";
                startActivity(SpeechArtActivity.class);
                break;
            case R.id.ivSeventh:
                SpeechArtActivity.speechArtTitle = "找话题";
                startActivity(SpeechArtActivity.class);
                break;
            case R.id.ivFifth:
                startActivity(JokeActivity.class);
                break;
        }
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initView() {
        // ivFirst and ivSecond get no click listener from this class; their behavior comes from
        // these EventStatProxy calls.
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.ivFirst);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.ivSecond);
        mDataBinding.ivFourth.setOnClickListener(this);
        mDataBinding.ivThird.setOnClickListener(this);
        mDataBinding.ivSixth.setOnClickListener(this);
        mDataBinding.ivSeventh.setOnClickListener(this);
        mDataBinding.ivFifth.setOnClickListener(this);
    }
}
