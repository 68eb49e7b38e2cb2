// Stand-in for the private Stark framework's EventStatProxy (analytics and ad hook, not rebuilt).
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The analytics and ad hook: it records nothing and leaves the given containers empty.
 */
public class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    public void statEvent1(Activity activity, ViewGroup container) {
    }

    public void statEvent5(Activity activity, ViewGroup container) {
    }
}
