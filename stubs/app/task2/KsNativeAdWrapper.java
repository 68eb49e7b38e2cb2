// Stand-in for the mediation SDK's Kuaishou native ad wrapper (ad SDK, not served).
package app.task2;

import com.kwad.sdk.api.KsNativeAd;

/**
 * Stand-in for the mediation SDK's Kuaishou native ad wrapper (ad SDK, not served).
 */
public class KsNativeAdWrapper {
    public KsNativeAd ksNativeAd;
    public Object value;

    public Object getValue() {
        return value;
    }
}
