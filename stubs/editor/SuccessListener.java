// Stand-in for the private Stark video-editor's success callback (the output path).
package editor;

/**
 * Stand-in for the private Stark video-editor's success callback (the output path).
 */
public interface SuccessListener {
    void onSuccess(String path);
}
