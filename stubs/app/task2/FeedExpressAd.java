// Stand-in for the mediation SDK's Kuaishou draw ad as a custom express ad (ad SDK, not served).
package app.task2;

import android.view.View;

import com.kwad.sdk.api.KsDrawAd;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the mediation SDK's Kuaishou draw ad wrapped as a custom express ad (ad SDK, not
 * served). It records the rendered size instead of reporting it to a server.
 */
public class FeedExpressAd {
    public KsDrawAd drawAd;
    public WeakReference<?> contextRef;
    public View drawView;
    public View container;
    public int renderWidth = -1;
    public int renderHeight = -1;

    public void notifyRenderSuccess(int width, int height) {
        renderWidth = width;
        renderHeight = height;
    }
}
