// Stand-in for the APM SDK's global state (analytics SDK, not served).
package core;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.util.Map;

/**
 * Stand-in for the APM SDK's global state (analytics SDK, not served): the app context, the crash
 * monitor, the host's configuration and the common parameters.
 */
public final class AdGlobalState {
    public static Context context = Utils.getApp();
    public static final CrashMonitor crashMonitor = new CrashMonitor();
    public static ParamsManager paramsManager;

    private AdGlobalState() {
    }

    public static ConfigProvider provider() {
        return (ConfigProvider) AdConfigHolder.instance;
    }

    /** Gets the crash monitor ready before a report is sent. */
    public static final class CrashMonitor {
        public volatile boolean prepared;

        public void prepare() {
            prepared = true;
        }
    }

    /** The common parameters of every event, and the host's custom data once fetched. */
    public static final class ParamsManager {
        public Object cache;
        public Object configProvider;
        private final Map<String, Object> commonParams;

        public ParamsManager(Object configProvider, Map<String, Object> commonParams) {
            this.configProvider = configProvider;
            this.commonParams = commonParams;
        }

        public Map<String, Object> getCommonParams() {
            return commonParams;
        }
    }
}
