// Stand-in for the GDT ad SDK's interstitial ad (ad SDK, not served).
package com.qq.e.ads.interstitial2;

/**
 * Stand-in for the GDT ad SDK's interstitial ad (ad SDK, not served); only a type here.
 */
public class UnifiedInterstitialAD {
}
