// Stand-in for an obfuscated piece of utilcodex's ToastUtils (the system toast), not in the served library.
package com.blankj.utilcode.util;

import android.widget.Toast;

/**
 * A toast shown by the system.
 */
public class O_2 extends L_2 {

    public O_2(P_2 maker) {
        super(maker);
    }

    @Override
    public void d() {
        a.setDuration(Toast.LENGTH_SHORT);
        a.show();
    }

    @Override
    public void a() {
        a.cancel();
    }
}
