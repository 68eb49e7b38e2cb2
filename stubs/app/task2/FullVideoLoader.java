// Stand-in for the mediation SDK's Kuaishou full-screen video loader (ad SDK, not served).
package app.task2;

import com.kwad.sdk.api.KsFullScreenVideoAd;

/**
 * Stand-in for the mediation SDK's Kuaishou full-screen video loader (ad SDK, not served).
 */
public class FullVideoLoader {
    public KsFullScreenVideoAd fullScreenVideoAd;
}
