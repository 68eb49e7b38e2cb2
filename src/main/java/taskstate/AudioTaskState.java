package taskstate;

import VideoHandle.OnEditorListener;

import flc.ast.activity.EditVideoActivity;
import flc.ast.activity.EditVideoFrameCallback;
import flc.ast.activity.EditVideoResultRunnable;

/**
 * The text-overlay edit's listener (kind 7): host is the EditVideoFrameCallback that started the
 * edit and data the output path. Success and failure reach EditVideoResultRunnable on the UI
 * thread; progress shows in the dialog, as VideoEditTask does for music and stickers.
 */
public final class AudioTaskState implements OnEditorListener {
    public final int kind;
    public Object host;
    public Object data;

    public AudioTaskState(int kind, Object host, String data) {
        this.kind = kind;
        this.host = host;
        this.data = data;
    }

    private EditVideoActivity activity() {
        return ((EditVideoFrameCallback) host).activity;
    }

    @Override
    public void onSuccess() {
        activity().runOnUiThread(new EditVideoResultRunnable(this, 0));
    }

    @Override
    public void onFailure() {
        activity().runOnUiThread(new EditVideoResultRunnable(this, 1));
    }

    @Override
    public void onProgress(float progress) {
        activity().showDialog("添加文字中" + ((int) (progress * 100.0f)) + "%");
    }
}
