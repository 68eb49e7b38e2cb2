// Stand-in for the GDT ad SDK's native ad data (ad SDK, not served).
package com.qq.e.ads.nativ;

/**
 * Stand-in for the GDT ad SDK's native ad data (ad SDK, not served); only a type here.
 */
public interface NativeUnifiedADData {
}
