// Stand-in for the shape of CoroutineContext.Element (library internals).
package coroutinecontext;

/**
 * Stand-in for the shape of CoroutineContext.Element (library internals): a context holding one
 * element under its key.
 */
public interface CoroutineElement extends CoroutineContext {
    CoroutineKey getKey();
}
