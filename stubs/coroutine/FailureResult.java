// Stand-in for kotlinx.coroutines' internal CompletedExceptionally (library internals, not public).
package coroutine;

/**
 * Stand-in for kotlinx.coroutines' internal CompletedExceptionally (library internals, not
 * public): the final state of a coroutine that failed.
 */
public class FailureResult {
    public final Throwable cause;
    public final boolean handled;

    public FailureResult(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }
}
