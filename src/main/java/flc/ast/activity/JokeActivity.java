/*
 * Shows ten fixed jokes, one per page, in a horizontally paging RecyclerView, and offers a button
 * that copies the visible joke to the clipboard. The pager's page listener writes the current
 * index into mCurrentPosition, which the copy branch of onClick reads. initView must run before
 * initData, because getJokeData fills the list and adapter that initView creates.
 */
package flc.ast.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.JokeAdapter;
import flc.ast.databinding.ActivityJokeBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.view.recycler.StkPagerLayoutManager;

public class JokeActivity extends BaseAc<ActivityJokeBinding> implements StkPagerLayoutManager.OnPageChangeListener {

    private List<String> mJokeLists;
    private JokeAdapter mJokeAdapter;
    /**
     * Defaults to 0, so copying before any page event copies the first joke.
     */
    private int mCurrentPosition;

    @Override
    public int onCreate() {
        return R.layout.activity_joke;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rootLayout);
        mJokeLists = new ArrayList<>();
        mDataBinding.ivLeft.setOnClickListener(this);
        mDataBinding.ivRight.setOnClickListener(this);

        StkPagerLayoutManager stkPagerLayoutManager = new StkPagerLayoutManager(mContext, RecyclerView.HORIZONTAL);
        stkPagerLayoutManager.setOnPageChangeListener(this);
        mDataBinding.recyclerView.setLayoutManager(stkPagerLayoutManager);
        mJokeAdapter = new JokeAdapter();
        mDataBinding.recyclerView.setAdapter(mJokeAdapter);
    }

    @Override
    public void initData() {
        getJokeData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                // Copies the adapter item at the tracked page index; calling toString on a String
                // returns the joke text itself.
                ClipboardUtils.copyText(mJokeAdapter.getItem(mCurrentPosition).toString());
                ToastUtils.showShort("复制成功");
                break;
        }
    }

    @Override
    public void onPageSelected(int position, boolean isBottom) {
        // Remembers the shown page so the copy button targets it.
        mCurrentPosition = position;
    }

    @Override
    public void onPageRelease(boolean isNext, int position) {

    }

    /**
     * Entries are appended without clearing the list first, so each call adds ten more jokes.
     */
    private void getJokeData() {
        mJokeLists.add("小姐姐，你觉得常吃方便面会不会影响记忆力啊？我觉得会，因为你这个问题都已经问我第八遍了。\n\n\n");
        mJokeLists.add("爸，我今天看了一个笑话可好玩了给你讲下，从前有个傻子，别人问他有什么他都说没有，爸，你听过这个笑话吗？啊，这个笑话你以前是不是给我讲过？没有。c");
        mJokeLists.add("请问一下你喜欢小动物吗？特别喜欢，那到底有多喜欢呢？这么跟你说吧，我顿顿不能少");
        mJokeLists.add("接女儿放学回家，到家后告诉她爸爸去做饭，你好好做作业，我进了厨房，不一会就听见女儿摔铅笔盒，我问她怎么回事，她怒斥着对我说，这几道题太欺负人了。");
        mJokeLists.add("某日，白素贞放了个屁，许仙恍然大悟道“娘子，莫非你是响尾蛇。”");
        mJokeLists.add("“110吗？我要报警！这里有人老是踢我！！！ ”\n“好的，不要着急，我们马上派人过去，请问你在哪里？”\n“斗地主电信专区86号房47桌。");
        mJokeLists.add("一日哪吒遇见了孙悟空 挑衅地对他说：“降妖问问你敢不敢？”孙悟空一愣：“像你说过那样的爱我？”");
        mJokeLists.add("黑猫和白猫一起去面试，结果白猫被录取了，黑猫没有。为什么呢？因为……“啦啦啦，啦啦，黑猫紧张。”");
        mJokeLists.add("“这种事我得和我对象商量”“你不是没有对象吗?”“所以没得商量”");
        mJokeLists.add("你遇到狮子，故作镇定，用可怕的眼神瞪狮子。突然狮子双手合十并跪了下来，你得意地说：知道厉害了吧!少顷，狮子幽幽地道：祷告完毕，可以用餐了");
        mJokeAdapter.setList(mJokeLists);
    }


}
