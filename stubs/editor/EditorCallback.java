// Stand-in for the private Stark video-editor's listener.
package editor;

/**
 * Stand-in for the private Stark video-editor's listener: failure, progress and success together.
 */
public interface EditorCallback extends FailureListener, ProgressListener, SuccessListener {
}
