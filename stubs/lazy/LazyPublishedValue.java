// Stand-in for Kotlin's internal SafePublicationLazyImpl (library internals).
package lazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Kotlin's internal SafePublicationLazyImpl (library internals): several threads may
 * compute, the first published value wins.
 */
public class LazyPublishedValue implements Lazy<Object> {
    public volatile Function0<?> initializer;
    public volatile Object value = LazyNoneMarker.INSTANCE;

    @Override
    public Object getValue() {
        Object current = value;
        if (current != LazyNoneMarker.INSTANCE) {
            return current;
        }
        Function0<?> init = initializer;
        if (init != null) {
            Object computed = init.invoke();
            synchronized (this) {
                if (value == LazyNoneMarker.INSTANCE) {
                    value = computed;
                    initializer = null;
                }
            }
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return value != LazyNoneMarker.INSTANCE;
    }
}
