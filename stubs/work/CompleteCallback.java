// Stand-in for a library's completion callback.
package work;

/**
 * Stand-in for a library's completion callback.
 */
public interface CompleteCallback {
    void onComplete();
}
