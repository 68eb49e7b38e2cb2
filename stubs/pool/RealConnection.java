// Stand-in for OkHttp's internal RealConnection (library internals, not public).
package pool;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for OkHttp's internal RealConnection (library internals, not public): a socket, the
 * calls that use it, and when it became idle.
 */
public class RealConnection {
    private final Socket socket;
    public final List<Reference<?>> calls = new ArrayList<>();
    public long idleAtNs = Long.MAX_VALUE;

    public RealConnection(Socket socket) {
        this.socket = socket;
    }

    public Socket socket() {
        return socket;
    }
}
