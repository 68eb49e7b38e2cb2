// Stand-in for the vivo identifier SDK's statistics holder (device-id SDK, not served).
package identifier;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the vivo identifier SDK's statistics holder (device-id SDK, not served): the
 * request counters of each id kind and the context used to write them to the id provider.
 */
public class AdIdHolder {
    public static int oaidRequestCount;
    public static int oaidSuccessCount;
    public static int oaidEmptyCount;
    public static int oaidErrorCount;
    public static int vaidRequestCount;
    public static int vaidSuccessCount;
    public static int vaidEmptyCount;
    public static int vaidErrorCount;
    public static int aaidRequestCount;
    public static int aaidSuccessCount;
    public static int aaidEmptyCount;
    public static int aaidErrorCount;
    public static AdIdHolder idStore;

    public Context context;

    public AdIdHolder(Context context) {
        this.context = context;
    }

    /** One id kind's counters as a JSON object text. */
    public static String buildCountValue(AdIdHolder holder, int request, int success, int empty, int error) {
        try {
            return new JSONObject().put("request", request).put("success", success)
                    .put("empty", empty).put("error", error).toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
