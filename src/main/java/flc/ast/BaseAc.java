package flc.ast;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;

/**
 * The app's base screen.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    /**
     * Lays the screen under a transparent status bar and hands the container to the analytics and
     * ad hook.
     */
    protected void getStartEvent1(ViewGroup container) {
        StatusBarUtils.with(this).init();
        StatusBarUtils.setStatusBarTranslate(this, 16);
        EventStatProxy.getInstance().statEvent1(this, container);
    }
}
