// Stand-in for a library's result callback that hands the app's listener a result.
package task;

/**
 * Stand-in for a library's result callback that hands the app's listener a result.
 */
public interface ResultCallback {
    void onSuccess(Object result);
}
