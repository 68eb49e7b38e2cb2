// Stand-in for the mediation SDK's GDT banner bridge (ad SDK, not served).
package mediation;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.function.Function;

/**
 * Stand-in for the mediation SDK's GDT banner bridge (ad SDK, not served). It loads nothing; the
 * loader records the outcome it is told.
 */
public class GdtBannerAdBridge {
    public Function<SparseArray<Object>, Object> mGMAd;
    public boolean resultNotified;
    public UnifiedBannerView bannerView;
    public Loader loader;
    public double cpm;
    public String cpmLevel;

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public void setCpmLevel(String cpmLevel) {
        this.cpmLevel = cpmLevel;
    }

    /** The banner loader that owns the bridge. */
    public static class Loader {
        public final AdLoader adLoader;

        public Loader(AdLoader adLoader) {
            this.adLoader = adLoader;
        }
    }

    /** The mediation side of the loader: its bidding mode and the outcome it was told. */
    public static class AdLoader {
        public final boolean clientBidding;
        public final boolean multiBidding;
        public Object successAd;
        public Integer failCode;
        public String failMessage;

        public AdLoader(boolean clientBidding, boolean multiBidding) {
            this.clientBidding = clientBidding;
            this.multiBidding = multiBidding;
        }

        public boolean isClientBidding() {
            return clientBidding;
        }

        public boolean isMultiBidding() {
            return multiBidding;
        }

        public void notifyAdSuccess(GdtBannerAdBridge ad, Function<SparseArray<Object>, Object> gmAd) {
            successAd = ad;
        }

        public void notifyAdFailed(int code, String message) {
            failCode = code;
            failMessage = message;
        }
    }
}
