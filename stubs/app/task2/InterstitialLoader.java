// Stand-in for the mediation SDK's Kuaishou interstitial loader (ad SDK, not served).
package app.task2;

import com.kwad.sdk.api.KsInterstitialAd;

/**
 * Stand-in for the mediation SDK's Kuaishou interstitial loader (ad SDK, not served).
 */
public class InterstitialLoader {
    public KsInterstitialAd interstitialAd;
}
