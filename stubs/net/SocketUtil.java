// Stand-in for OkHttp's internal Util.closeQuietly(Socket) (library internals, not public).
package net;

import java.net.Socket;

/**
 * Stand-in for OkHttp's internal Util.closeQuietly(Socket) (library internals, not public).
 */
public final class SocketUtil {
    private SocketUtil() {
    }

    /** Closes the socket, ignoring any failure; null is ignored too. */
    public static void closeQuietly(Socket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (Exception ignored) {
            // closing is best effort
        }
    }
}
