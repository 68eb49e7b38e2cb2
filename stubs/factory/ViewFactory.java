// Stand-in for the TitleBar library's style interface (JitPack only, not served).
package factory;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the TitleBar library's style interface (JitPack only, not served): makes the
 * bar's child views.
 */
public interface ViewFactory {
    View createDividerView(Context context);

    TextView createTitleView(Context context);

    TextView createMarqueeView(Context context);

    TextView createSubtitleView(Context context);
}
