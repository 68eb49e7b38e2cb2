// Stand-in for the Kuaishou ad SDK's interstitial ad (ad SDK, not served).
package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK's interstitial ad (ad SDK, not served): it shows nothing and only holds
 * the listener it is given.
 */
public class KsInterstitialAd {
    public Object interactionListener;

    public void setAdInteractionListener(Object listener) {
        interactionListener = listener;
    }
}
