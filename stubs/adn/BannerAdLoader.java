// Stand-in for the mediation SDK's GDT banner loader (ad SDK, not served).
package adn;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.function.Function;

/**
 * Stand-in for the mediation SDK's GDT banner loader (ad SDK, not served); it loads nothing and
 * shows nothing, and only forwards what it is told to its callback.
 */
public class BannerAdLoader {
    public BannerAd bannerAd;
    public UnifiedBannerView bannerView;
    public Function<SparseArray<Object>, Object> callback;
    public boolean destroyed;

    /** Reports a failed load (event 60001) with the wrapped error under key 50006. */
    public static void notifyLoadFailed(BannerAdLoader loader, AdError adError) {
        if (loader.callback != null) {
            SparseArray<Object> data = new SparseArray<>();
            data.put(-99999987, 60001);
            data.put(-99999985, null);
            data.put(50006, new AdnError(adError));
            loader.callback.apply(data);
        }
    }

    /** Drops the banner, after which no event reaches the callback. */
    public void destroy() {
        bannerView = null;
        bannerAd = null;
        destroyed = true;
    }
}
