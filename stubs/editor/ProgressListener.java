// Stand-in for the private Stark video-editor's progress callback (percent).
package editor;

/**
 * Stand-in for the private Stark video-editor's progress callback (percent).
 */
public interface ProgressListener {
    void onProgress(int progress);
}
