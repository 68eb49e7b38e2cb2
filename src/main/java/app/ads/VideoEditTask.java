/*
 * Implements editor, RxJava and logging callbacks in one class, where the int kind picks the path
 * each method takes and the untyped host, context and data fields hold whatever that path casts
 * them to. subscribe samples evenly spaced video frames, crops each to a centered square and adds
 * it as a seek bar tile. The editor callbacks forward progress and results to an activity, a
 * handler-backed host or an overlay callback, chosen by kind. toString builds a log file head or a
 * log configuration dump, and getVersionInfo assembles version keys.
 */
package app.ads;

import VideoHandle.OnEditorListener;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.j_2;
import com.stark.ve.base.BaseVideoEditActivity;

import core.AdConfigHolder;
import core.ConfigProvider;
import editor.EditorCallback;
import flc.ast.activity.AddMusicResultRunnable;
import flc.ast.activity.AddVideoResultRunnable;
import flc.ast.activity.EditVideoActivity;
import flc.ast.activity.EditVideoOverlayCallback;
import model.RomDescriptor;
import progress.ProgressHost;
import progress.ResultRunnable;
import seekbar.FrameBitmap;
import seekbar.FrameSeekBar;
import seekbar.VideoClip;
import ui.ProgressUpdateRunnable;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Shared implementation whose behaviour depends on {@code kind}: editor callbacks,
 * video frame extraction, log configuration and file head formatting.
 */
public final class VideoEditTask implements OnEditorListener, EditorCallback, ObservableOnSubscribe {
    /**
     * Chooses the branch taken by onFailure, onSuccess, onProgress(float) and toString; the other
     * methods ignore it.
     */
    public final int kind;
    /**
     * Type depends on the caller: FrameSeekBar in subscribe, LinkedHashMap in formatEntries, an
     * activity, ProgressHost or EditVideoOverlayCallback in the editor callbacks, and another
     * VideoEditTask in toString kind 2.
     */
    public Object host;
    /**
     * VideoClip in subscribe, Context in getVersionInfo, the head name or log directory string in
     * toString, and the second argument passed to onEditSuccess.
     */
    public Object context;
    /**
     * Video source in subscribe, ConfigProvider in getVersionInfo, entry map in toString kind 3,
     * process name in kind 2 and failure message in onFailure kind 4.
     */
    public Object data;

    /**
     * Leaves host, context and data null, so the fields a method reads must be assigned before
     * that method runs.
     */
    public VideoEditTask(int kind) {
        this.kind = kind;
    }

    /**
     * Any exception thrown here reaches the subscriber as an error, and then onNext is never
     * called; after a normal end, including an early stop, one empty string is emitted.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) throws IOException {
        VideoClip clip = (VideoClip) context;
        ArrayList frames = clip.frames;
        // Clearing first means a repeated extraction replaces earlier tiles instead of appending
        // to them.
        if (frames != null && frames.size() > 0) {
            clip.frames.clear();
        }
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        String source = (String) data;
        // Only content and file schemes go through the Context-based setDataSource; any other
        // scheme, or an empty source, is passed to the plain string overload.
        boolean isLocalUri = false;
        if (!TextUtils.isEmpty(source)) {
            Uri uri = Uri.parse(source);
            String scheme = uri.getScheme();
            Object[] logArgs = new Object[1];
            logArgs[0] = "当前的文件getScheme：" + uri.getScheme();
            LogUtils.getConfig().getGlobalTag();
            LogUtils.log(LogUtils.D, "", logArgs);
            if (scheme != null && (scheme.startsWith("content") || scheme.startsWith("file"))) {
                isLocalUri = true;
            }
        }
        FrameSeekBar seekBar = (FrameSeekBar) host;
        // The retriever is released however the extraction ends, as it holds a native decoder.
        try {
            if (isLocalUri) {
                mediaMetadataRetriever.setDataSource(seekBar.context, Uri.parse(source));
            } else {
                mediaMetadataRetriever.setDataSource(source);
            }
            // The full strip is wider than the visible bar by duration over visibleDuration; for
            // example duration 60000, visibleDuration 15000 and barWidth 800 give 4 * 800 = 3200
            // pixels.
            int totalWidth = (int) ((clip.duration / clip.visibleDuration) * seekBar.barWidth);
            String tag = seekBar.tag;
            StringBuilder sb = new StringBuilder();
            sb.append("显示的长度：" + totalWidth);
            sb.append("每一帧的宽度：" + seekBar.frameSize);
            Log.d(tag, sb.toString());
            // Rounds up so a partly filled last tile still gets a frame: 3200 / 100 gives 32
            // tiles, while 3250 / 100 gives 33.
            int frameCount = (int) Math.ceil((double) totalWidth / seekBar.frameSize);
            int frameIndex = 0;
            // Milliseconds between sampled frames: 60000 / 32 = 1875.
            long interval = clip.duration / frameCount;
            Log.d(tag, "需要获取的帧图片的长度为：" + frameCount + "间隔多少毫秒取一帧：" + interval);
            while (frameIndex < frameCount) {
                // Lets the seek bar stop extraction early; the retriever is still released in the
                // finally block.
                if (seekBar.released) {
                    break;
                }
                // getFrameAtTime takes microseconds, so the millisecond offset is multiplied by
                // 1000 and clamped to endTime; tile 5 at interval 1875 asks for 9,375,000
                // microseconds.
                long timeUs = interval * frameIndex * 1000;
                long endTime = clip.endTime;
                if (timeUs > endTime * 1000) {
                    timeUs = endTime * 1000;
                }
                // OPTION_CLOSEST_SYNC returns the nearest sync frame rather than the exact one. A
                // null frame is skipped.
                Bitmap frame = mediaMetadataRetriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame != null) {
                    Bitmap copy = frame.copy(Bitmap.Config.RGB_565, true);
                    int width = copy.getWidth();
                    int height = copy.getHeight();
                    Bitmap square;
                    // Keeps the centered square of the shorter side: a 1280x720 frame keeps x from
                    // 280 to 1000, and a 720x1280 frame keeps y from 280 to 1000.
                    if (height >= width) {
                        square = Bitmap.createBitmap(copy, 0, (height - width) / 2, width, width, null, false);
                    } else {
                        square = Bitmap.createBitmap(copy, (width - height) / 2, 0, height, height, null, false);
                    }
                    // The source frame can go once copied, but copy and square are recycled only
                    // after the scaled tile has been made from them.
                    frame.recycle();
                    Bitmap scaled = Bitmap.createScaledBitmap(square, seekBar.frameSize, seekBar.frameSize, true);
                    Log.d(tag, "当前第" + frameIndex + "帧图片宽高：" + scaled.getWidth() + "------" + scaled.getHeight() + "取帧时间点：：" + timeUs);
                    // Tile i spans x from i * frameSize to (i + 1) * frameSize over the bar's full
                    // height, so with frameSize 100 tile 3 covers 300 to 400.
                    Rect rect = new Rect();
                    rect.left = frameIndex * seekBar.frameSize;
                    rect.top = 0;
                    rect.bottom = seekBar.barHeight;
                    rect.right = rect.left + seekBar.frameSize;
                    FrameBitmap tile = new FrameBitmap();
                    tile.rect = rect;
                    tile.bitmap = scaled;
                    clip.frames.add(tile);
                    // postInvalidate may be called from any thread, which lets the bar repaint as
                    // each tile arrives.
                    seekBar.postInvalidate();
                    copy.recycle();
                    square.recycle();
                }
                // Incremented even when no frame came back, so later tiles keep their positions
                // and a gap is left.
                frameIndex++;
            }
        } finally {
            mediaMetadataRetriever.release();
        }
        emitter.onNext("");
    }

    /**
     * Reads host as a LinkedHashMap of strings and writes one "key: value" line per entry in
     * insertion order; an empty map gives an empty string.
     */
    public String formatEntries() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) host).entrySet()) {
            sb.append((String) entry.getKey());
            sb.append(": ");
            sb.append((String) entry.getValue());
            sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * Always returns "". The result of StringUtils.isSpace is discarded.
     */
    public String getTag() {
        StringUtils.isSpace("");
        return "";
    }

    /**
     * Starts from the provider's app-info map and writes missing keys into that same map, so the
     * provider's own map is changed; a null map is replaced by a new HashMap.
     */
    public Map getVersionInfo() {
        Context context = (Context) this.context;
        Map map = ((ConfigProvider) this.data).getAppInfo();
        if (map == null) {
            map = new HashMap(4);
        }
        // A map holding version_name, version_code and update_version_code is returned untouched;
        // if update_version_code is missing, version_name and version_code are overwritten below
        // and update_version_code is added.
        if (!map.isEmpty() && (map.containsKey("app_version") || map.containsKey("version_name")) && map.containsKey("version_code") && map.containsKey("update_version_code")) {
            return map;
        }
        try {
            // GET_META_DATA is needed so applicationInfo.metaData can be read below.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            map.put("version_name", packageInfo.versionName);
            map.put("version_code", Integer.valueOf(packageInfo.versionCode));
            // An existing update_version_code is kept; otherwise it is taken from
            // UPDATE_VERSION_CODE in the manifest meta-data, falling back to version_code.
            if (map.get("update_version_code") == null) {
                BaseBundle metaData = packageInfo.applicationInfo.metaData;
                Object manifestCode = metaData != null ? metaData.get("UPDATE_VERSION_CODE") : null;
                map.put("update_version_code", manifestCode == null ? map.get("version_code") : manifestCode);
            }
        } catch (Throwable th) {
            // Any Throwable from the package manager path switches to reading static VERSION_NAME
            // and VERSION_CODE fields of the class that findBuildConfigClass returns; the Field
            // objects are cached in AdConfigHolder for later calls.
            Class buildConfigClass = AdConfigHolder.findBuildConfigClass(context);
            if (AdConfigHolder.versionNameField == null && buildConfigClass != null) {
                try {
                    AdConfigHolder.versionNameField = buildConfigClass.getDeclaredField("VERSION_NAME");
                } catch (NoSuchFieldException unused) {}
            }
            // A missing field or a failed read leaves the name empty and, below, the code at -1.
            String versionName = "";
            if (AdConfigHolder.versionNameField != null) {
                try {
                    versionName = (String) AdConfigHolder.versionNameField.get(null);
                } catch (Throwable unused) {}
            }
            map.put("version_name", versionName);
            Class buildConfigClass2 = AdConfigHolder.findBuildConfigClass(context);
            if (AdConfigHolder.versionCodeField == null && buildConfigClass2 != null) {
                try {
                    AdConfigHolder.versionCodeField = buildConfigClass2.getDeclaredField("VERSION_CODE");
                } catch (NoSuchFieldException unused) {}
            }
            int versionCode = -1;
            if (AdConfigHolder.versionCodeField != null) {
                try {
                    versionCode = ((Integer) AdConfigHolder.versionCodeField.get(null)).intValue();
                } catch (Throwable unused) {}
            }
            map.put("version_code", Integer.valueOf(versionCode));
            // Manifest meta-data is not consulted on this path, so update_version_code simply
            // copies version_code.
            if (map.get("update_version_code") == null) {
                map.put("update_version_code", map.get("version_code"));
            }
        }
        return map;
    }

    @Override
    public void onFailure() {
        // Kind 4 passes the message held in data to a BaseVideoEditActivity, kind 1 posts
        // ResultRunnable(this, 1) to the host's handler, and kind 5 and every other kind run a
        // result runnable with 1 on an activity's UI thread.
        switch (this.kind) {
            case 4:
                ((BaseVideoEditActivity) this.host).onEditFailure(null, (String) this.data);
                return;
            case 1:
                ((ProgressHost) this.host).handler.post(new ResultRunnable(this, 1));
                return;
            case 5:
                ((EditVideoActivity) this.host).runOnUiThread(new AddMusicResultRunnable(this, 1));
                return;
            default:
                ((EditVideoOverlayCallback) this.host).activity.runOnUiThread(new AddVideoResultRunnable(this, 1));
                return;
        }
    }

    /**
     * Does not look at kind; host is always cast to BaseVideoEditActivity.
     */
    @Override
    public void onProgress(int progress) {
        ((BaseVideoEditActivity) this.host).onEditProgress(progress);
    }

    /**
     * Treats progress as a fraction from 0 to 1 and turns it into a truncated whole percent, so
     * 0.456 becomes 45.
     */
    @Override
    public void onProgress(float progress) {
        int kind = this.kind;

        // Only kind 1 drops values outside 0..1; the dialog branches below show whatever percent
        // results.
        if (kind == 1) {
            if (progress < 0.0f || progress > 1.0f) {
                return;
            }
            ProgressHost progressHost = (ProgressHost) this.host;
            int percent = (int) (progress * 100.0f);
            progressHost.handler.post(new ProgressUpdateRunnable(percent, 1, this));
            return;
        }
        if (kind != 5) {
            ((EditVideoOverlayCallback) this.host).activity.showDialog("添加贴纸中" + ((int) (progress * 100.0f)) + "%");
        } else {
            ((EditVideoActivity) this.host).showDialog("添加音乐中" + ((int) (progress * 100.0f)) + "%");
        }
    }

    @Override
    public void onSuccess() {
        // Uses 0 as the runnable argument where onFailure uses 1; kind 4 has no case here and
        // takes the EditVideoOverlayCallback branch.
        switch (this.kind) {
            case 5:
                ((EditVideoActivity) this.host).runOnUiThread(new AddMusicResultRunnable(this, 0));
                return;
            case 1:
                ((ProgressHost) this.host).handler.post(new ResultRunnable(this, 0));
                return;
            default:
                ((EditVideoOverlayCallback) this.host).activity.runOnUiThread(new AddVideoResultRunnable(this, 0));
                return;
        }
    }

    /**
     * Passes the output path and the string held in context to the activity, whatever kind is.
     */
    @Override
    public void onSuccess(String path) {
        ((BaseVideoEditActivity) this.host).onEditSuccess(path, (String) this.context);
    }

    @Override
    public String toString() {
        // Kind 3 builds a log file head, kind 2 a log configuration dump, and every other kind
        // falls back to Object.toString.
        switch (this.kind) {
            case 3:
                String name = (String) this.context;
                StringBuilder sb = new StringBuilder();

                // Kept in a variable because the same banner also closes the block.
                String head = "************* " + name + " Head ****************\n";
                sb.append(head);

                // In kind 3, data must be a LinkedHashMap of strings; its entries come before the
                // device lines.
                for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.data).entrySet()) {
                    sb.append((String) entry.getKey());
                    sb.append(": ");
                    sb.append((String) entry.getValue());
                    sb.append("\n");
                }

                sb.append("Rom Info           : ");
                // ROM info is detected once from brand and manufacturer and cached
                RomDescriptor romInfo = f_2.v;
                // The lookup runs only while f_2.v is null: a RomDescriptor is stored there first,
                // then filled with name and version, and later calls reuse it.
                if (romInfo == null) {
                    f_2.v = new RomDescriptor(4);
                    String brand;
                    try {
                        // Brand and manufacturer are lowercased, and an empty value or a Throwable
                        // while reading gives "unknown"; both are then passed to f_2.B with each
                        // array in turn.
                        String value = Build.BRAND;
                        if (!TextUtils.isEmpty(value)) {
                            brand = value.toLowerCase();
                        } else {
                            brand = "unknown";
                        }
                    } catch (Throwable e) {
                        brand = "unknown";
                    }
                    String manufacturer = "unknown";
                    try {
                        String value = Build.MANUFACTURER;
                        if (!TextUtils.isEmpty(value)) {
                            manufacturer = value.toLowerCase();
                        }
                    } catch (Throwable e) {}
                    // The first array for which f_2.B returns true supplies the name from its
                    // element 0, and each branch reads its version through f_2.s with its own
                    // property key.
                    if (f_2.B(brand, manufacturer, f_2.b)) {
                        f_2.v.name = f_2.b[0];
                        String emui = f_2.s("ro.build.version.emui");
                        // The second part after splitting on "_" is used when present, so "a_b"
                        // gives "b", while a value without an underscore is used whole.
                        String[] parts = emui.split("_");
                        if (parts.length > 1) {
                            f_2.v.version = parts[1];
                        } else {
                            f_2.v.version = emui;
                        }
                    } else if (f_2.B(brand, manufacturer, f_2.c_3)) {
                        f_2.v.name = f_2.c_3[0];
                        f_2.v.version = f_2.s("ro.vivo.os.build.display.id");
                    } else if (f_2.B(brand, manufacturer, f_2.d)) {
                        f_2.v.name = f_2.d[0];
                        f_2.v.version = f_2.s("ro.build.version.incremental");
                    } else if (f_2.B(brand, manufacturer, f_2.e_3)) {
                        f_2.v.name = f_2.e_3[0];
                        f_2.v.version = f_2.s("ro.build.version.opporom");
                    } else if (f_2.B(brand, manufacturer, f_2.f)) {
                        f_2.v.name = f_2.f[0];
                        f_2.v.version = f_2.s("ro.letv.release.version");
                    } else if (f_2.B(brand, manufacturer, f_2.g)) {
                        f_2.v.name = f_2.g[0];
                        f_2.v.version = f_2.s("ro.build.uiversion");
                    } else if (f_2.B(brand, manufacturer, f_2.h)) {
                        f_2.v.name = f_2.h[0];
                        f_2.v.version = f_2.s("ro.build.MiFavor_version");
                    } else if (f_2.B(brand, manufacturer, f_2.i)) {
                        f_2.v.name = f_2.i[0];
                        f_2.v.version = f_2.s("ro.rom.version");
                    } else if (f_2.B(brand, manufacturer, f_2.j)) {
                        f_2.v.name = f_2.j[0];
                        f_2.v.version = f_2.s("ro.build.rom.id");
                    } else {
                        // In these branches only the name comes from the matched array, with the
                        // lowercased manufacturer when none match, and the version is always read
                        // with an empty key.
                        if (f_2.B(brand, manufacturer, f_2.k)) {
                            f_2.v.name = f_2.k[0];
                        } else if (f_2.B(brand, manufacturer, f_2.l)) {
                            f_2.v.name = f_2.l[0];
                        } else if (f_2.B(brand, manufacturer, f_2.m)) {
                            f_2.v.name = f_2.m[0];
                        } else if (f_2.B(brand, manufacturer, f_2.n)) {
                            f_2.v.name = f_2.n[0];
                        } else if (f_2.B(brand, manufacturer, f_2.o)) {
                            f_2.v.name = f_2.o[0];
                        } else if (f_2.B(brand, manufacturer, f_2.p)) {
                            f_2.v.name = f_2.p[0];
                        } else if (f_2.B(brand, manufacturer, f_2.q)) {
                            f_2.v.name = f_2.q[0];
                        } else if (f_2.B(brand, manufacturer, f_2.r)) {
                            f_2.v.name = f_2.r[0];
                        } else if (f_2.B(brand, manufacturer, f_2.s)) {
                            f_2.v.name = f_2.s[0];
                        } else if (f_2.B(brand, manufacturer, f_2.t)) {
                            f_2.v.name = f_2.t[0];
                        } else if (f_2.B(brand, manufacturer, f_2.u)) {
                            f_2.v.name = f_2.u[0];
                        } else {
                            f_2.v.name = manufacturer;
                        }
                        f_2.v.version = f_2.s("");
                    }
                    romInfo = f_2.v;
                }
                sb.append(romInfo);
                sb.append("\nDevice Manufacturer: ");
                sb.append(Build.MANUFACTURER);
                sb.append("\nDevice Model       : ");
                sb.append(Build.MODEL);
                sb.append("\nAndroid Version    : ");
                sb.append(Build.VERSION.RELEASE);
                sb.append("\nAndroid SDK        : ");
                sb.append(Build.VERSION.SDK_INT);
                sb.append("\nApp VersionName    : ");
                sb.append(f_2.o());
                sb.append("\nApp VersionCode    : ");
                final String packageName = f_2.j().getPackageName();
                // Stays -1 when the package lookup fails or when StringUtils.isSpace(packageName) returns true.
                int versionCode = -1;
                if (!StringUtils.isSpace(packageName)) {
                    try {
                        PackageInfo packageInfo = f_2.j().getPackageManager().getPackageInfo(packageName, 0);
                        if (packageInfo != null) {
                            versionCode = packageInfo.versionCode;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                sb.append(versionCode);
                sb.append("\n");
                // formatEntries reads host, so in kind 3 both data and host must be
                // LinkedHashMaps; host's entries follow the version lines.
                sb.append(formatEntries());
                sb.append(head);

                sb.append("\n");

                return sb.toString();
            case 2:
                StringBuilder configBuilder = new StringBuilder();

                final String process = (String) this.data;
                // A null process prints as empty, and colons become underscores, so
                // "com.app:remote" is shown as "com.app_remote".
                String processName = process == null ? "" : process.replace(":", "_");

                configBuilder.append("process: ");
                configBuilder.append(processName);
                configBuilder.append(j_2.b);

                configBuilder.append("logSwitch: true");
                configBuilder.append(j_2.b);
                configBuilder.append("consoleSwitch: true");
                configBuilder.append(j_2.b);
                configBuilder.append("tag: ");
                // the global tag is always empty, so it is shown as "null"
                getTag();
                configBuilder.append("null");
                configBuilder.append(j_2.b);
                configBuilder.append("headSwitch: true");
                configBuilder.append(j_2.b);
                configBuilder.append("fileSwitch: false");
                configBuilder.append(j_2.b);
                configBuilder.append("dir: ");
                // In kind 2, context holds the directory string printed here.
                configBuilder.append((String) this.context);
                configBuilder.append(j_2.b);
                configBuilder.append("filePrefix: util");
                configBuilder.append(j_2.b);
                configBuilder.append("borderSwitch: true");
                configBuilder.append(j_2.b);
                configBuilder.append("singleTagSwitch: true");
                configBuilder.append(j_2.b);
                configBuilder.append("consoleFilter: ");
                char[] levels = j_2.a;
                // Both the console and file filters print element 0 of j_2.a.
                configBuilder.append(levels[0]);
                configBuilder.append(j_2.b);
                configBuilder.append("fileFilter: ");
                configBuilder.append(levels[0]);
                configBuilder.append(j_2.b);
                configBuilder.append("stackDeep: 1");
                configBuilder.append(j_2.b);
                configBuilder.append("stackOffset: 0");
                configBuilder.append(j_2.b);
                configBuilder.append("saveDays: -1");
                configBuilder.append(j_2.b);
                configBuilder.append("formatter: ");
                configBuilder.append(j_2.e);
                configBuilder.append(j_2.b);
                configBuilder.append("fileWriter: null");
                configBuilder.append(j_2.b);
                configBuilder.append("onConsoleOutputListener: null");
                configBuilder.append(j_2.b);
                configBuilder.append("onFileOutputListener: null");
                configBuilder.append(j_2.b);
                configBuilder.append("fileExtraHeader: ");
                // In kind 2, host must be another VideoEditTask whose own host is a LinkedHashMap;
                // its entries end the dump.
                configBuilder.append(((VideoEditTask) this.host).formatEntries());
                return configBuilder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * The string argument is stored in data, not context.
     */
    public VideoEditTask(int kind, String data, Object host, Object context) {
        // kind is final and fixed here for the object's life, while host, context and data stay
        // public and may be reassigned.
        this.kind = kind;
        this.host = host;
        this.context = context;
        this.data = data;
    }
}
