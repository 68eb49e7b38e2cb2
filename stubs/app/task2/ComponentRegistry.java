// Stand-in for the mediation SDK's component registry (ad SDK, not served).
package app.task2;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the mediation SDK's component registry (ad SDK, not served): it keeps the names it
 * is given on this machine and contacts nothing.
 */
public final class ComponentRegistry {
    public static final List<String> registered = new CopyOnWriteArrayList<>();

    private ComponentRegistry() {
    }

    public static void register(Context context, String name) {
        registered.add(name);
    }
}
