// Stand-in for the Kuaishou ad SDK's draw ad (ad SDK, not served).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the Kuaishou ad SDK's draw ad (ad SDK, not served): its view is an empty frame.
 */
public class KsDrawAd {
    public View getDrawView(Context context) {
        return new FrameLayout(context);
    }
}
