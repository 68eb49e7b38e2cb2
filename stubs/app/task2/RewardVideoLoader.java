// Stand-in for the mediation SDK's Kuaishou reward video loader (ad SDK, not served).
package app.task2;

import com.kwad.sdk.api.KsRewardVideoAd;

/**
 * Stand-in for the mediation SDK's Kuaishou reward video loader (ad SDK, not served).
 */
public class RewardVideoLoader {
    public KsRewardVideoAd rewardVideoAd;
}
