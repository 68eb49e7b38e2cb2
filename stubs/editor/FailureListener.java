// Stand-in for the private Stark video-editor's failure callback.
package editor;

/**
 * Stand-in for the private Stark video-editor's failure callback.
 */
public interface FailureListener {
    void onFailure();
}
