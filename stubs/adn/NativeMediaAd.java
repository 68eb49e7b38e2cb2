// Stand-in for the mediation SDK's GDT native video ad wrapper (ad SDK, not served).
package adn;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * Stand-in for the mediation SDK's GDT native video ad wrapper (ad SDK, not served).
 */
public class NativeMediaAd {
    public Function<SparseArray<Object>, Object> callback;

    /** Reports a click (event 60004) to the callback. */
    public void notifyClick() {
        if (callback != null) {
            SparseArray<Object> data = new SparseArray<>();
            data.put(-99999987, 60004);
            data.put(-99999985, Void.class);
            callback.apply(data);
        }
    }
}
