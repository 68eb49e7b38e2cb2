// Stand-in for the Kuaishou ad SDK's native ad (ad SDK, not served).
package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK's native ad (ad SDK, not served): it shows nothing and only holds
 * the listener it is given.
 */
public class KsNativeAd {
    public Object videoPlayListener;

    public void setVideoPlayListener(Object listener) {
        videoPlayListener = listener;
    }
}
