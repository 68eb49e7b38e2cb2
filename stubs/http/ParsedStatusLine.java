// Stand-in for OkHttp's internal StatusLine (library internals, not public).
package http;

import okhttp3.Protocol;

/**
 * Stand-in for OkHttp's internal StatusLine (library internals, not public): protocol, code and
 * reason phrase of an HTTP response.
 */
public final class ParsedStatusLine {
    public final Protocol protocol;
    public final int code;
    public final String message;

    public ParsedStatusLine(Protocol protocol, int code, String message) {
        this.protocol = protocol;
        this.code = code;
        this.message = message;
    }
}
