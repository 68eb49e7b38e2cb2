// Stand-in for the mediation SDK's GDT full-screen video ad (ad SDK, not served).
package mediation;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * Stand-in for the mediation SDK's GDT full-screen video ad (ad SDK, not served).
 */
public class GdtFullVideoAd {
    public Function<SparseArray<Object>, Object> mGMAd;
    public int rewardAmount;
    public String rewardName;

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }
}
