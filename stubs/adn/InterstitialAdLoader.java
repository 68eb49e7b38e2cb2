// Stand-in for the mediation SDK's GDT interstitial loader (ad SDK, not served).
package adn;

import android.util.SparseArray;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.function.Function;

/**
 * Stand-in for the mediation SDK's GDT interstitial loader (ad SDK, not served).
 */
public class InterstitialAdLoader {
    public InterstitialAd interstitial;
    public UnifiedInterstitialAD interstitialAd;
    public Function<SparseArray<Object>, Object> callback;
}
