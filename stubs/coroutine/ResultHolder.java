// Stand-in for kotlinx.coroutines' internal IncompleteStateBox (library internals, not public).
package coroutine;

/**
 * Stand-in for kotlinx.coroutines' internal IncompleteStateBox (library internals, not public):
 * wraps the state of a job that completed while still incomplete.
 */
public class ResultHolder {
    public final Object state;

    public ResultHolder(Object state) {
        this.state = state;
    }
}
