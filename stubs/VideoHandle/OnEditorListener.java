// Stand-in for the EpMedia video-edit library's OnEditorListener (not served).
package VideoHandle;

/**
 * What an EpEditor job reports: its progress (0 to 1), then success or failure.
 */
public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
