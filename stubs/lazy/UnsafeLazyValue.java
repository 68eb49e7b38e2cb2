// Stand-in for Kotlin's internal UnsafeLazyImpl (library internals).
package lazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Kotlin's internal UnsafeLazyImpl (library internals): computes on first use,
 * without locking.
 */
public class UnsafeLazyValue implements Lazy<Object> {
    public Function0<?> initializer;
    public Object value = LazyNoneMarker.INSTANCE;

    @Override
    public Object getValue() {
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
