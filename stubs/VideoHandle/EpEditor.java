// Stand-in for the EpMedia video-edit library's EpEditor, an FFmpeg engine (not served, not
// rebuilt): it checks the inputs and writes the output from the input video's bytes; no real mux.
package VideoHandle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs each edit on a thread of its own and reports to its listener from there: progress as the
 * output is written, then success, or failure when an input file is missing or the output cannot
 * be written.
 */
public class EpEditor {

    /** Where an edit writes its result. */
    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /** Puts the audio under the video at the given volumes (1 = as recorded) into out. */
    public static void music(String videoIn, String audioIn, String out, float videoVolume,
            float musicVolume, OnEditorListener listener) {
        run(videoIn, out, listener, videoIn, audioIn);
    }

    /** Burns the video's pictures into it and writes the result to the option's path. */
    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        List<String> inputs = new ArrayList<>();
        inputs.add(video.videoPath);
        for (EpDraw draw : video.draws) {
            inputs.add(draw.picPath);
        }
        run(video.videoPath, option.outPath, listener, inputs.toArray(new String[0]));
    }

    private static void run(String videoIn, String out, OnEditorListener listener, String... inputs) {
        new Thread(() -> {
            for (String input : inputs) {
                if (input == null || !new File(input).isFile()) {
                    listener.onFailure();
                    return;
                }
            }
            File source = new File(videoIn);
            try (InputStream in = new FileInputStream(source); OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[64 * 1024];
                long done = 0;
                int count;
                listener.onProgress(0f);
                while ((count = in.read(buffer)) != -1) {
                    os.write(buffer, 0, count);
                    done += count;
                    listener.onProgress((float) done / Math.max(1, source.length()));
                }
            } catch (IOException e) {
                listener.onFailure();
                return;
            }
            listener.onSuccess();
        }, "EpEditor").start();
    }
}
