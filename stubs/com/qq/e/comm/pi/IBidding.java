// Stand-in for the GDT ad SDK's bidding interface (ad SDK, not served).
package com.qq.e.comm.pi;

/**
 * Stand-in for the GDT ad SDK's bidding interface (ad SDK, not served).
 */
public interface IBidding {
    /** Tells the ad network that its bid won at the given price. */
    void sendWinNotification(int price);
}
