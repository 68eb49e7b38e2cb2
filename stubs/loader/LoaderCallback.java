// Stand-in for the mediation SDK's adapter loader callback (ad SDK, not served).
package loader;

/**
 * Stand-in for the mediation SDK's adapter loader callback (ad SDK, not served).
 */
public interface LoaderCallback {
    /** Loads through the adapter's own loader instead of the plugin. */
    void useOriginLoader();
}
