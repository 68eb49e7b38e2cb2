// Stand-in for Kotlin's internal UNINITIALIZED_VALUE (library internals).
package lazy;

/**
 * Stand-in for Kotlin's internal UNINITIALIZED_VALUE (library internals): no value yet.
 */
public final class LazyNoneMarker {
    public static final LazyNoneMarker INSTANCE = new LazyNoneMarker();

    private LazyNoneMarker() {
    }
}
