package flc.ast.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import bean.CommemorationItem;
import stark.common.basic.utils.SPUtil;

/**
 * Reloads the days page after a day was saved (kind 0, "sample.broadcast.daySuccess") or deleted
 * (kind 1, "sample.broadcast.deleteDaySuccess"), with the same empty-state rule as initData.
 */
public class DayBroadcastReceiver extends BroadcastReceiver {
    private final CommemorationDayFragment fragment;
    private final int kind;

    public DayBroadcastReceiver(CommemorationDayFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The sender puts "1" under the extra named after its action.
        if (!"1".equals(intent.getStringExtra(kind == 0 ? "daySuccess" : "deleteDaySuccess"))) {
            return;
        }
        List<CommemorationItem> list = SPUtil.getObject(context, new TypeToken<List<CommemorationItem>>() {
        }.getType());
        boolean empty = list == null || list.size() == 0;
        fragment.mDataBinding.ivSecond.setVisibility(empty ? View.VISIBLE : View.GONE);
        fragment.mDataBinding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            CommemorationDayFragment.getCommemorationDayAdapter(fragment).setList(list);
        }
    }
}
