// Stand-in for the APM/ad SDK's host configuration interface (analytics SDK, not served).
package core;

import java.util.Map;

/**
 * Stand-in for the APM/ad SDK's host configuration interface (analytics SDK, not served).
 */
public interface ConfigProvider {
    Map getAppInfo();

    Map<String, Object> getCustomData();

    String getDeviceId();
}
