// Stand-in for the mediation SDK's GDT native ad (ad SDK, not served).
package mediation;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * Stand-in for the mediation SDK's GDT native ad (ad SDK, not served): click and show events go
 * to its mediation callback.
 */
public class GdtNativeAd {
    public Function<SparseArray<Object>, Object> mGMAd;

    public void notifyOnClickAd() {
        notifyEvent(1009);
    }

    public void notifyOnShowAd() {
        notifyEvent(1008);
    }

    private void notifyEvent(int event) {
        if (mGMAd != null) {
            SparseArray<Object> data = new SparseArray<>();
            data.put(-99999987, event);
            data.put(-99999985, Void.class);
            mGMAd.apply(data);
        }
    }
}
