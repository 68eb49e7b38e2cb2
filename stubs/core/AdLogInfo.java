// Stand-in for the APM SDK's log entry descriptor (analytics SDK, not served).
package core;

/**
 * Stand-in for the APM SDK's log entry descriptor (analytics SDK, not served).
 */
public class AdLogInfo {
    public String key;
}
