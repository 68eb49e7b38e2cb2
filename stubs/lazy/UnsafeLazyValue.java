// Stand-in for Kotlin's internal UnsafeLazyImpl (library internals).
package lazy;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Kotlin's internal UnsafeLazyImpl (library internals): computes on first use,
 * without locking.
 */
public class UnsafeLazyValue implements LazyValue {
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
}
