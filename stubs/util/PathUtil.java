// Stand-in for an inlined string-building helper of OkHttp (library internals).
package util;

/**
 * Stand-in for an inlined string-building helper of OkHttp (library internals).
 */
public final class PathUtil {
    private PathUtil() {
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
