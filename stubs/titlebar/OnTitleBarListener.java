// Stand-in for the TitleBar library's click listener (JitPack only, not served).
package titlebar;

import android.view.View;

/**
 * Stand-in for the TitleBar library's click listener (JitPack only, not served).
 */
public interface OnTitleBarListener {
    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
