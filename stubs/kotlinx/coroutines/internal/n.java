// Stand-in for kotlinx.coroutines' internal ScopeCoroutine (library internals.
package kotlinx.coroutines.internal;

/**
 * Stand-in for kotlinx.coroutines' internal ScopeCoroutine (library internals: its
 * makeCompletingOnce is Kotlin-internal). A job without children that completes once.
 */
public class n {
    private boolean completed;
    private Object state;

    /** makeCompletingOnce: takes the proposed final state and returns it; a second call throws. */
    public synchronized Object u(Object proposedUpdate) {
        if (completed) {
            throw new IllegalStateException("Job " + this + " is already complete, but is being completed with "
                    + proposedUpdate);
        }
        completed = true;
        state = proposedUpdate;
        return state;
    }
}
