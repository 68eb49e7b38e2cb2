/*
 * Drives VideoEditTask in each role picked by its first constructor argument. Kind 1 relays engine
 * progress to an editor callback and kind 4 drives an edit screen. Kind 0 either extracts frames
 * for a trim bar or builds version info, depending on the constructor. Kind 3 renders a log header
 * and kind 2 dumps the logging config. Results are posted to the main looper and flushed with
 * idle, while frame extraction runs through a blocking Observable.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;

import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.j_2;
import com.stark.ve.base.BaseVideoEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import core.ConfigProvider;
import editor.EditorCallback;
import io.reactivex.Observable;
import progress.ProgressHost;
import seekbar.FrameSeekBar;
import seekbar.VideoClip;

/** VideoEditTask: the Stark editor glue, frame extraction, the log heads and the version info. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void engineCallbacksReachTheEditorListenerOnTheMainThread() {
        List<String> calls = new ArrayList<>();
        EditorCallback listener = new EditorCallback() {
            @Override
            public void onFailure() {
                calls.add("failed");
            }

            @Override
            public void onProgress(int progress) {
                calls.add(progress + "%");
            }

            @Override
            public void onSuccess(String path) {
                calls.add("saved " + path);
            }
        };
        // Kind 1 wraps the callback in a ProgressHost and reports the constructor's path on
        // success.
        VideoEditTask task = new VideoEditTask(1, "/out/v.mp4", new ProgressHost(listener), null);
        // 0.999 truncates to 99; 1.5 produces no call, as the expected list shows.
        task.onProgress(0.999f);
        task.onProgress(1.5f);
        task.onSuccess();
        task.onFailure();
        // Nothing reaches the callback until the main looper runs the posted calls, and they
        // arrive in the order they were made.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("99%", "saved /out/v.mp4", "failed"), calls);
    }

    @Test
    public void starkEditorCallbacksDriveTheEditScreen() {
        BaseVideoEditActivity screen = Robolectric.setupActivity(BaseVideoEditActivity.class);
        // Kind 4 takes the failure toast text first and the success toast text last.
        VideoEditTask task = new VideoEditTask(4, "failed to edit", screen, "saved");
        // Progress 30 shows a ProgressDialog reading 30%; failure dismisses it and toasts; success
        // returns RESULT_OK with a path extra, toasts and finishes the screen.
        task.onProgress(30);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("30%", shadowOf(dialog).getMessage().toString());
        task.onFailure();
        assertFalse(dialog.isShowing());
        assertEquals("failed to edit", ShadowToast.getTextOfLatestToast());
        task.onSuccess("out.mp4");
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("out.mp4", shadowOf(screen).getResultIntent().getStringExtra("path"));
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void framesFillTheTrimBarAndStopWhenReleased() {
        // 40 frames, one every 1.5 s; the retriever's times are in microseconds, hence the extra ×
        // 1000.
        for (int i = 0; i < 40; i++) {
            ShadowMediaMetadataRetriever.addFrame("/sdcard/v.mp4", i * 1500L * 1000L,
                    Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888));
        }
        VideoClip clip = new VideoClip();
        // A 60 s clip with 15 s visible across an 800-pixel bar spans 800 × 4 = 3200 px, which at
        // 80 px per frame is 40 frames; the last one starts at 39 × 80 = 3120.
        clip.duration = 60000;
        clip.visibleDuration = 15000;
        clip.endTime = 60000;
        FrameSeekBar bar = new FrameSeekBar(context, clip);
        bar.barWidth = 800;
        bar.frameSize = 80;
        bar.barHeight = 80;
        VideoEditTask task = new VideoEditTask(0, "/sdcard/v.mp4", bar, clip);
        // A second run still leaves 40 frames, so each run replaces the list rather than appending
        // to it.
        for (int run = 0; run < 2; run++) {
            assertEquals("", Observable.create(task).blockingFirst());
            assertEquals(40, clip.frames.size());
        }
        assertEquals(3120, clip.frames.get(39).rect.left);
        assertEquals(80, clip.frames.get(39).rect.bottom);
        assertEquals(80, clip.frames.get(39).bitmap.getWidth());

        // Once the bar is released, a run still emits the empty string but leaves no frames.
        bar.released = true;
        assertEquals("", Observable.create(task).blockingFirst());
        assertTrue(clip.frames.isEmpty());
    }

    @Test
    public void logHeadAndConfigDump() {
        // The brand set here shows up in the Rom Info line.
        ShadowBuild.setBrand("HUAWEI");
        f_2.v = null;
        VideoEditTask head = new VideoEditTask(3);
        // For kind 3 the context field holds the title text; data entries print right after the
        // opening line, and host entries print just before the closing line.
        head.context = "util";
        head.data = new LinkedHashMap<>(Map.of("a", "1"));
        head.host = new LinkedHashMap<>(Map.of("b", "2"));
        String text = head.toString();
        assertTrue(text.startsWith("************* util Head ****************\na: 1\nRom Info           : RomInfo{name=huawei,"));
        assertTrue(text.contains("\nDevice Model       : " + Build.MODEL + "\n"));
        assertTrue(text.contains("\nApp VersionCode    : 1\n"));
        assertTrue(text.endsWith("b: 2\n************* util Head ****************\n\n"));

        VideoEditTask extra = new VideoEditTask(3);
        extra.host = new LinkedHashMap<>(Map.of("k", "v"));
        // Kind 2 dumps the config for process app:remote, which appears with its colon turned into
        // an underscore; the extra head's host map becomes fileExtraHeader.
        String dump = new VideoEditTask(2, "app:remote", extra, "/d").toString();
        String sep = j_2.b;
        assertTrue(dump.startsWith("process: app_remote" + sep + "logSwitch: true" + sep));
        assertTrue(dump.contains(sep + "tag: null" + sep));
        assertTrue(dump.contains(sep + "dir: /d" + sep));
        assertTrue(dump.contains(sep + "consoleFilter: V" + sep + "fileFilter: V" + sep));
        assertTrue(dump.endsWith(sep + "fileExtraHeader: k: v\n"));
    }

    @Test
    public void versionInfoComesFromTheProviderThePackageOrNothing() {
        Map<String, Object> full = new HashMap<>(Map.of("app_version", "2.0", "version_code", 2,
                "update_version_code", 3));
        // An app info carrying all three keys is returned as that same map.
        assertSame(full, versionInfo(context, full));

        Map<String, Object> partial = new HashMap<>(Map.of("update_version_code", 7));
        // With only update_version_code provided, the name and code come from the package (1.0 and
        // 1), and the provided 7 is kept.
        Map<?, ?> fromPackage = versionInfo(context, partial);
        assertEquals("1.0", fromPackage.get("version_name"));
        assertEquals(1, fromPackage.get("version_code"));
        assertEquals(7, fromPackage.get("update_version_code"));

        // With no app info at all, update_version_code is still filled in, here as 1.
        Map<?, ?> fromManifest = versionInfo(context, null);
        assertEquals(1, fromManifest.get("update_version_code"));

        // A package name the package manager cannot find gives an empty name and −1 for both
        // codes.
        Context unknown = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "no.such.app";
            }
        };
        Map<?, ?> none = versionInfo(unknown, null);
        assertEquals("", none.get("version_name"));
        assertEquals(-1, none.get("version_code"));
        assertEquals(-1, none.get("update_version_code"));
    }

    private static Map<?, ?> versionInfo(Context context, Map<String, Object> appInfo) {
        // Kind 0 with a context and a provider in data is the version-info role; the provider
        // returns only the given app info.
        VideoEditTask task = new VideoEditTask(0);
        task.context = context;
        task.data = new ConfigProvider() {
            @Override
            public Map getAppInfo() {
                return appInfo;
            }

            @Override
            public Map<String, Object> getCustomData() {
                return null;
            }

            @Override
            public String getDeviceId() {
                return null;
            }
        };
        return task.getVersionInfo();
    }
}
