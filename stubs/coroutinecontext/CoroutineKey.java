// Stand-in for the shape of CoroutineContext.Key (library internals).
package coroutinecontext;

/**
 * Stand-in for the shape of CoroutineContext.Key (library internals).
 */
public interface CoroutineKey {
}
