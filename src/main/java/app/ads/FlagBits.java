/*
 * Keeps a shared set of flag bits as a boxed Long in an AtomicReference and lets any thread OR new
 * flags into it without locking, using compare-and-set retries.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicReference;

public abstract class FlagBits {
    public static final AtomicReference bits = new AtomicReference<>(Long.valueOf(0L));

    /** ORs the given flags into {@link #bits}, giving up after five contended attempts. */
    public static void addFlags(long flags) {
        int attempt = 0;
        while (attempt < 5) {
            AtomicReference atomicReference = bits;
            Long current = (Long) atomicReference.get();
            Long updated = current | flags;
            // compareAndSet compares Long objects by identity, so the inner loop retries only
            // while get() still returns that same object; once another thread swaps it, the outer
            // loop rereads and recombines.
            do {
                if (atomicReference.compareAndSet(current, updated)) {
                    return;
                }
            } while (atomicReference.get() == current);
            attempt++;
        }
    }

}
