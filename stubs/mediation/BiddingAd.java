// Stand-in for the mediation SDK's GDT bidding ad (ad SDK, not served).
package mediation;

import com.qq.e.comm.pi.IBidding;

/**
 * Stand-in for the mediation SDK's GDT bidding ad (ad SDK, not served): the ad and its price.
 */
public class BiddingAd {
    public IBidding ad;
    public double cpm;
}
