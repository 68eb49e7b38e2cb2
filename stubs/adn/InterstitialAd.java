// Stand-in for the mediation SDK's GDT interstitial ad wrapper (ad SDK, not served).
package adn;

import android.util.SparseArray;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.function.Function;

/**
 * Stand-in for the mediation SDK's GDT interstitial ad wrapper (ad SDK, not served).
 */
public class InterstitialAd {
    public UnifiedInterstitialAD interstitialAd;
    public Function<SparseArray<Object>, Object> callback;
}
