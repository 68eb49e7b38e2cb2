// Stand-in for the GDT ad SDK's banner view (ad SDK, not served).
package com.qq.e.ads.banner2;

/**
 * Stand-in for the GDT ad SDK's banner view (ad SDK, not served): it shows nothing and only
 * carries the price the network quoted for the banner.
 */
public class UnifiedBannerView {
    private final int ecpm;
    private final String ecpmLevel;

    public UnifiedBannerView(int ecpm, String ecpmLevel) {
        this.ecpm = ecpm;
        this.ecpmLevel = ecpmLevel;
    }

    public int getECPM() {
        return ecpm;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }
}
