// Stand-in for the APM SDK's crash log body (analytics SDK, not served).
package report;

import org.json.JSONObject;

/**
 * Stand-in for the APM SDK's crash log body (analytics SDK, not served).
 */
public class CrashLogInfo {
    public JSONObject body;
}
