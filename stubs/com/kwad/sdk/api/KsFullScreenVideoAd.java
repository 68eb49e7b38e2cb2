// Stand-in for the Kuaishou ad SDK's full-screen video ad (ad SDK, not served).
package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK's full-screen video ad (ad SDK, not served): it shows nothing and only holds
 * the listener it is given.
 */
public class KsFullScreenVideoAd {
    public Object interactionListener;

    public void setFullScreenVideoAdInteractionListener(Object listener) {
        interactionListener = listener;
    }
}
