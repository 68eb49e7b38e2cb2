// Stand-in for kotlinx.coroutines' internal completion markers (library internals, not public).
package coroutine;

/**
 * Stand-in for kotlinx.coroutines' internal completion markers (library internals, not public).
 */
public final class CompletionMarkers {
    /** Returned by a completing job that still waits for its children. */
    public static final Object WAITING_CHILDREN = new Object() {
        @Override
        public String toString() {
            return "COMPLETING_WAITING_CHILDREN";
        }
    };

    private CompletionMarkers() {
    }
}
