// Stand-in for the mediation SDK's GDT reward-video wrapper (ad SDK, not served).
package adn;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * Stand-in for the mediation SDK's GDT reward-video wrapper (ad SDK, not served).
 */
public class RewardVideoAd {
    public Function<SparseArray<Object>, Object> callback;
}
