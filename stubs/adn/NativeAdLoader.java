// Stand-in for the mediation SDK's GDT native ad loader (ad SDK, not served).
package adn;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * Stand-in for the mediation SDK's GDT native ad loader (ad SDK, not served).
 */
public class NativeAdLoader {
    public Function<SparseArray<Object>, Object> callback;
}
