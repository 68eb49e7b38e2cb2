package flc.ast;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.CommemorationDayFragment;
import flc.ast.fragment.NotesFragment;
import flc.ast.fragment.SpeechArtFragment;

/**
 * The launcher. It holds the three pages (notes, commemoration days, chat tips) and shows the one
 * whose tab was tapped last; the notes page is shown first.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    private Fragment[] mPages;
    private TextView[] mTabs;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mPages = new Fragment[]{new NotesFragment(), new CommemorationDayFragment(), new SpeechArtFragment()};
        mTabs = new TextView[]{mDataBinding.tvHomeNotes, mDataBinding.tvHomeDay, mDataBinding.tvHomeSpeech};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment page : mPages) {
            transaction.add(R.id.flHomeContainer, page);
        }
        transaction.commitNow();
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        showPage(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        for (int i = 0; i < mTabs.length; i++) {
            if (v == mTabs[i]) {
                showPage(i);
            }
        }
    }

    private void showPage(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mPages.length; i++) {
            if (i == index) {
                transaction.show(mPages[i]);
            } else {
                transaction.hide(mPages[i]);
            }
            mTabs[i].setSelected(i == index);
        }
        transaction.commitNow();
    }
}
