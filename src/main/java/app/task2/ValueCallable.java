/*
 * Wraps a KsNativeAdWrapper as a Callable whose call() returns the wrapper's getValue() result.
 */
package app.task2;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable {
    public final KsNativeAdWrapper source;

    public ValueCallable(KsNativeAdWrapper source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return this.source.getValue();
    }
}
