// Stand-in for the mediation SDK's Kuaishou splash ad loader (ad SDK, not served).
package app.task2;

/**
 * Stand-in for the mediation SDK's Kuaishou splash ad loader (ad SDK, not served): it loads and
 * shows nothing.
 */
public class SplashAdLoader {
    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
}
