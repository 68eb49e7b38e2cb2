// Stand-in for the APM SDK's crash event (analytics SDK, not served).
package report;

import org.json.JSONObject;

/**
 * Stand-in for the APM SDK's crash event (analytics SDK, not served).
 */
public class CrashEvent {
    public JSONObject data;
}
