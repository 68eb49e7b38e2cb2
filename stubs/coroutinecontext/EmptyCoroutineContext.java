// Stand-in for the shape of kotlin.coroutines.EmptyCoroutineContext (library internals).
package coroutinecontext;

/**
 * Stand-in for the shape of kotlin.coroutines.EmptyCoroutineContext (library internals).
 */
public final class EmptyCoroutineContext implements CoroutineContext {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    private EmptyCoroutineContext() {
    }
}
