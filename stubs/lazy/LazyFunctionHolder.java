// Stand-in for Kotlin's internal SynchronizedLazyImpl (library internals).
package lazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Kotlin's internal SynchronizedLazyImpl (library internals): computes once under a
 * lock.
 */
public class LazyFunctionHolder implements Lazy<Object> {
    private Function0<?> initializer;
    private volatile Object value = LazyNoneMarker.INSTANCE;

    public LazyFunctionHolder(Function0<?> initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object getValue() {
        if (value == LazyNoneMarker.INSTANCE) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return value != LazyNoneMarker.INSTANCE;
    }
}
