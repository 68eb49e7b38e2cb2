// Stand-in for the Kuaishou ad SDK's reward video ad (ad SDK, not served).
package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK's reward video ad (ad SDK, not served): it shows nothing and only holds
 * the listener it is given.
 */
public class KsRewardVideoAd {
    public Object interactionListener;

    public void setRewardAdInteractionListener(Object listener) {
        interactionListener = listener;
    }
}
