// Stand-in for the mediation SDK's GDT adapter error wrapper (ad SDK, not served).
package adn;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the mediation SDK's GDT adapter error wrapper (ad SDK, not served).
 */
public class AdnError {
    public final AdError error;

    public AdnError(AdError error) {
        this.error = error;
    }
}
