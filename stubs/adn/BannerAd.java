// Stand-in for the mediation SDK's GDT banner ad wrapper (ad SDK, not served).
package adn;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.function.Function;

/**
 * Stand-in for the mediation SDK's GDT banner ad wrapper (ad SDK, not served).
 */
public class BannerAd {
    public UnifiedBannerView bannerView;
    public Function<SparseArray<Object>, Object> callback;
}
