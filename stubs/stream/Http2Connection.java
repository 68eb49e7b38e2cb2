// Stand-in for OkHttp's internal Http2Connection (library internals, not public).
package stream;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for OkHttp's internal Http2Connection (library internals, not public): its name and
 * the PING frames it writes to the peer.
 */
public class Http2Connection {
    public final String connectionName;
    private final DataOutputStream sink;

    public Http2Connection(String connectionName, OutputStream sink) {
        this.connectionName = connectionName;
        this.sink = new DataOutputStream(sink);
    }

    /** Writes one HTTP/2 PING frame (type 6, 8 payload bytes; flag 1 marks a reply). */
    public void writePing(boolean reply, int payload1, int payload2) throws IOException {
        synchronized (sink) {
            sink.writeShort(0);
            sink.writeByte(8);
            sink.writeByte(6);
            sink.writeByte(reply ? 1 : 0);
            sink.writeInt(0);
            sink.writeInt(payload1);
            sink.writeInt(payload2);
            sink.flush();
        }
    }
}
