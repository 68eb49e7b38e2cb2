// Stand-in for the shape of kotlin.Lazy (library internals).
package lazy;

/**
 * Stand-in for the shape of kotlin.Lazy (library internals): a value computed on first use.
 */
public interface LazyValue {
    Object getValue();
}
