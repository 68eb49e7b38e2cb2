// Stand-in for OkHttp's internal RealConnectionPool (library internals, not public).
package pool;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;

import okhttp3.internal.Util;

/**
 * Stand-in for OkHttp's internal RealConnectionPool (library internals, not public): the pooled
 * connections and the limits the cleanup loop applies to them.
 */
public class ConnectionPool {
    public final ArrayDeque<RealConnection> connections = new ArrayDeque<>();
    public final int maxIdleConnections;
    public final long keepAliveDurationNs;
    public boolean cleanupRunning;

    public ConnectionPool(int maxIdleConnections, long keepAliveDurationNs) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveDurationNs = keepAliveDurationNs;
    }

    /**
     * Drops the calls that were garbage-collected without being released and returns how many
     * remain. A connection that loses its last call this way counts as idle since long ago.
     */
    public int pruneAndGetAllocationCount(RealConnection connection, long now) {
        List<Reference<?>> calls = connection.calls;
        int i = 0;
        while (i < calls.size()) {
            if (calls.get(i).get() != null) {
                i++;
                continue;
            }
            calls.remove(i);
            if (calls.isEmpty()) {
                connection.idleAtNs = now - keepAliveDurationNs;
                return 0;
            }
        }
        return calls.size();
    }

    /** Closes and removes every idle connection. */
    public void evictAll() {
        synchronized (this) {
            Iterator<RealConnection> it = connections.iterator();
            while (it.hasNext()) {
                RealConnection connection = it.next();
                if (connection.calls.isEmpty()) {
                    it.remove();
                    Util.closeQuietly(connection.socket());
                }
            }
        }
    }
}
