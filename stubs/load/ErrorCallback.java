// Stand-in for a library's error callback that hands the app's listener a failure.
package load;

/**
 * Stand-in for a library's error callback that hands the app's listener a failure.
 */
public interface ErrorCallback {
    void onError(Exception e);
}
