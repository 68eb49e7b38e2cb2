// Stand-in for the shape of kotlin.coroutines.CoroutineContext (library internals).
package coroutinecontext;

/**
 * Stand-in for the shape of kotlin.coroutines.CoroutineContext (library internals).
 */
public interface CoroutineContext {
}
