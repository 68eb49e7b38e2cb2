// Stand-in for the mediation SDK's Kuaishou draw ad loader (ad SDK, not served).
package app.task2;

/**
 * Stand-in for the mediation SDK's Kuaishou draw ad loader (ad SDK, not served): it loads and
 * shows nothing.
 */
public class DrawAdLoader {
    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
}
