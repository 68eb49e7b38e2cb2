// Stand-in for an obfuscated piece of utilcodex's ToastUtils (its cancel task), not in the served library.
package destroy;

import com.blankj.utilcode.util.L_2;
import com.blankj.utilcode.util.P_2;

/**
 * A task of the toast maker; kind 2 cancels the toast shown last and forgets it.
 */
public class DestroyTask implements Runnable {
    private final int mKind;

    public DestroyTask(int kind) {
        mKind = kind;
    }

    @Override
    public void run() {
        if (mKind == 2) {
            L_2 toast = P_2.c == null ? null : P_2.c.get();
            if (toast != null) {
                toast.a();
            }
            P_2.c = null;
        }
    }
}
