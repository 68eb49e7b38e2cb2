/*
 * Robolectric tests that call the NativeAdUtils helpers through its companion and pin their exact
 * outputs on inputs built by hand. The inputs include a synthetic signed APK, stack frames, fake
 * HTTP responses and fake config providers. The crash-header test swaps the static
 * AdConfigHolder.instance and AdGlobalState.paramsManager and puts both back in a finally block.
 * The adapter test leaves AdConfigHolder.canLog as its last call set it.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ProtocolException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import coroutine.CompletionMarkers;
import core.AdConfigHolder;
import core.AdGlobalState;
import core.AdLogInfo;
import core.ConfigProvider;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.internal.n;
import lazy.LazyNoneMarker;
import lazy.UnsafeLazyValue;
import okhttp3.CacheControl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import report.CrashEvent;
import report.CrashLogInfo;

/** NativeAdUtils' helpers, reached through its companion as the app's code reaches them. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdUtilsTest {
    private static final NativeAdUtils.Companion U = NativeAdUtils.Companion;
    private final Context context = RuntimeEnvironment.getApplication();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void formattingColourDpAndChecks() throws Exception {
        // 3725000 ms is 3725 s, or 1 h 2 min 5 s, so three fields appear; under an hour the hour
        // field is dropped, giving 00:59 for 59000 ms and 00:00 for zero.
        assertEquals("01:02:05", U.formatDuration(3725000));
        assertEquals("00:59", U.formatDuration(59000));
        assertEquals("00:00", U.formatDuration(0));
        // A leading zero is added only below 10; a three-digit value passes through.
        assertEquals("07", U.padTwoDigits(7));
        assertEquals("123", U.padTwoDigits(123));
        // Halfway between opaque black and opaque white, each colour channel is 255 × 0.5 = 127.5,
        // expected as 0x7F, while alpha stays 0xFF.
        assertEquals(0xFF7F7F7F, U.blendColor(0.5f, 0xFF000000, 0xFFFFFFFF));
        // A gap of 4e-7 counts as equal (0), while a gap of 1 compares as greater (1).
        assertEquals(0, U.compareFloatMicro(4e-7f, 0f));
        assertEquals(1, U.compareFloatMicro(1f, 0f));

        // xxhdpi means density 3, so 10 dp gives 30 px; −1 dp expecting −2 rather than −3 fits
        // adding 0.5 before truncating toward zero (−3 + 0.5 = −2.5 → −2), and a null context
        // yields 0.
        RuntimeEnvironment.setQualifiers("xxhdpi");
        assertEquals(30, U.dpToPx(context, 10f));
        assertEquals(-2, U.dpToPx(context, -1f));
        assertEquals(0, U.dpToPx(null, 5f));

        // toIndex equal to size is allowed; one past it throws with the message checked below.
        U.checkToIndex(4, 4);
        try {
            U.checkToIndex(5, 4);
            fail();
        } catch (IndexOutOfBoundsException expected) {
            assertEquals("toIndex (5) is greater than size (4).", expected.getMessage());
        }
        try {
            U.requireNotNull(null, "m");
            fail();
        } catch (NullPointerException expected) {
            assertEquals("m", expected.getMessage());
        }
        // Without a transform the value is appended as is (the char c, the int 6); with one, the
        // transform's result is appended instead.
        StringBuilder sb = new StringBuilder();
        U.appendValue(sb, 'c', null);
        U.appendValue(sb, 5, value -> "<" + value + ">");
        U.appendValue(sb, 6, null);
        assertEquals("c<5>6", sb.toString());
    }

    @Test
    public void bitmaps() {
        // A ColorDrawable has no intrinsic size, so the bitmap takes the requested 10×20; the
        // 100×50 bitmap source also comes out at exactly the requested 200×200, whatever its own
        // aspect.
        Bitmap fromColor = U.drawableToBitmap(new ColorDrawable(Color.RED), 10, 20);
        assertEquals(10, fromColor.getWidth());
        assertEquals(20, fromColor.getHeight());
        Bitmap source = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        Bitmap scaled = U.drawableToBitmap(new BitmapDrawable(context.getResources(), source), 200, 200);
        assertEquals(200, scaled.getWidth());
        assertEquals(200, scaled.getHeight());

        float[] drawnAt = new float[2];
        // The canvas subclass only records where drawBitmap was asked to draw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                drawnAt[0] = left;
                drawnAt[1] = top;
            }
        };
        // With null as the second argument, the plain bitmap is drawn at the rect's top-left
        // corner, (7, 9).
        U.drawNinePatchOrBitmap(canvas, null, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888),
                new Rect(7, 9, 30, 30));
        assertEquals(7f, drawnAt[0], 0);
        assertEquals(9f, drawnAt[1], 0);
    }

    @Test
    public void filesAndTheApksChannelBlock() throws Exception {
        // Sizes add up through subfolders: 3 bytes at the top plus 5 in sub gives 8.
        File dir = tmp.newFolder("tree");
        write(new File(dir, "a"), new byte[3]);
        File sub = new File(dir, "sub");
        sub.mkdirs();
        write(new File(sub, "b"), new byte[5]);
        assertEquals(8, U.getDirSize(dir));
        assertEquals(context.getFilesDir().getPath(), U.getFilesDirPath(context));

        // The channel JSON is read back out of the signing block built by signedApk; a zip without
        // that block and a missing file both give null.
        byte[] channel = "{\"channel\":\"x\"}".getBytes(StandardCharsets.UTF_8);
        File apk = tmp.newFile("signed.apk");
        write(apk, signedApk(channel));
        assertEquals("{\"channel\":\"x\"}", U.readFileText(apk));

        File plain = tmp.newFile("plain.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(plain))) {
            zip.putNextEntry(new ZipEntry("a.txt"));
            zip.write(1);
        }
        assertNull(U.readFileText(plain));
        assertNull(U.readFileText(new File(dir, "missing")));
    }

    @Test
    public void mediaTracksPickTheFirstOfTheirKind() throws Exception {
        // The extractor shadow serves the registered tracks in order, video at index 0 and audio
        // at 1, and each helper returns the index of its own kind.
        DataSource source = DataSource.toDataSource("/sdcard/clip.mp4");
        ShadowMediaExtractor.addTrack(source, MediaFormat.createVideoFormat("video/avc", 64, 64), new byte[0]);
        ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), new byte[0]);
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource("/sdcard/clip.mp4");
        assertEquals(1, U.selectAudioTrack(extractor));
        assertEquals(0, U.selectVideoTrack(extractor));
    }

    @Test
    public void titleBarViewsAndTheBackgroundHandler() {
        // Overriding getDefaultIcon supplies the drawable that the title view shows as its left
        // compound drawable.
        Drawable icon = new ColorDrawable(Color.BLUE);
        icon.setBounds(0, 0, 8, 8);
        NativeAdUtils style = new NativeAdUtils() {
            @Override
            public Drawable getDefaultIcon(Context c) {
                return icon;
            }
        };
        TextView title = style.createTitleView(context);
        assertEquals(Gravity.START, ((FrameLayout.LayoutParams) title.getLayoutParams()).gravity);
        assertEquals(TextUtils.TruncateAt.END, title.getEllipsize());
        assertSame(icon, title.getCompoundDrawables()[0]);
        // A marquee only scrolls while its view is selected or focused, hence the isSelected
        // check.
        TextView marquee = style.createMarqueeView(context);
        assertEquals(TextUtils.TruncateAt.MARQUEE, marquee.getEllipsize());
        assertTrue(marquee.isSelected());
        // The divider is a 1-pixel-high line pinned to the bottom.
        FrameLayout.LayoutParams divider = (FrameLayout.LayoutParams) style.createDividerView(context).getLayoutParams();
        assertEquals(1, divider.height);
        assertEquals(Gravity.BOTTOM, divider.gravity);

        // getHandler caches a single handler; its looper runs on the named thread, which
        // getDefaultHandlerThread also returns.
        Handler handler = U.getHandler();
        assertSame(handler, U.getHandler());
        assertEquals("default_npth_thread", handler.getLooper().getThread().getName());
        assertSame(handler.getLooper().getThread(), U.getDefaultHandlerThread());
    }

    @Test
    public void httpStatusLinesCachingAndChunkedLogs() throws Exception {
        // An ICY status line maps to HTTP/1.0, and a code with nothing after it gets an empty
        // message.
        assertEquals(Protocol.HTTP_1_1, U.parseStatusLine("HTTP/1.1 200 OK").protocol);
        assertEquals(Protocol.HTTP_1_0, U.parseStatusLine("ICY 200 OK").protocol);
        assertEquals(404, U.parseStatusLine("HTTP/1.0 404").code);
        assertEquals("", U.parseStatusLine("HTTP/1.0 404").message);
        // Each bad line breaks a different rule: an unknown minor version, a two-digit code, a
        // non-space after the code, no code at all, or an unknown protocol; every message quotes
        // the whole line.
        for (String bad : new String[] {"HTTP/1.2 200", "HTTP/1.1 20", "HTTP/1.1 200X", "HTTP/1.1", "SPDY 200"}) {
            try {
                U.parseStatusLine(bad);
                fail(bad);
            } catch (ProtocolException expected) {
                assertEquals("Unexpected status line: " + bad, expected.getMessage());
            }
        }

        Request request = new Request.Builder().url("http://example.com/").build();
        // A 302 is cacheable only with explicit freshness such as max-age, while a 200 is
        // cacheable by default; no-store on either the response or the request forbids caching,
        // and a 206 is refused even with no headers.
        assertFalse(U.isCacheable(request, response(request, 302, null)));
        assertTrue(U.isCacheable(request, response(request, 302, "max-age=60")));
        assertTrue(U.isCacheable(request, response(request, 200, null)));
        assertFalse(U.isCacheable(request, response(request, 200, "no-store")));
        Request noStore = request.newBuilder().cacheControl(new CacheControl.Builder().noStore().build()).build();
        assertFalse(U.isCacheable(noStore, response(noStore, 200, null)));
        assertFalse(U.isCacheable(request, response(request, 206, null)));

        // 9000 letters, a newline and end are logged at priority 5 (Log.WARN); the long line
        // splits into 4000, 4000 and 1000 characters, and end logs alone, making four OkHttp
        // entries.
        ShadowLog.clear();
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < 9000; i++) {
            line.append((char) ('a' + i % 26));
        }
        U.logChunked(5, line + "\nend", null);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OkHttp");
        assertEquals(4, logs.size());
        assertEquals(4000, logs.get(0).msg.length());
        assertEquals("end", logs.get(3).msg);
        assertEquals(Log.WARN, logs.get(0).type);
    }

    @Test
    public void coroutineAndLazyHelpers() {
        // The same object serves as both receiver and completion; a block returning the suspension
        // marker has it passed through, and a plain result 5 comes back as is.
        n job = new n();
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        assertSame(suspended, U.runUndispatched(job, job, (r, c) -> suspended));
        assertEquals(5, U.runUndispatched(job, job, (r, c) -> 5));
        // With this override returning WAITING_CHILDREN, the call returns the suspension marker
        // even though the block returned 1.
        n waiting = new n() {
            @Override
            public Object u(Object proposedUpdate) {
                return CompletionMarkers.WAITING_CHILDREN;
            }
        };
        assertSame(suspended, U.runUndispatched(waiting, waiting, (r, c) -> 1));
        // An exception thrown by the block leaves the call as that same object.
        IllegalStateException boom = new IllegalStateException("boom");
        try {
            n failing = new n();
            U.runUndispatched(failing, failing, (r, c) -> {
                throw boom;
            });
            fail();
        } catch (IllegalStateException thrown) {
            assertSame(boom, thrown);
        }

        // Removing the element's own key leaves the empty context; removing any other key returns
        // the element unchanged.
        CoroutineContext.Element element = new AbstractCoroutineContextElement(KEY) { };
        assertSame(EmptyCoroutineContext.INSTANCE, U.minusKey(element, KEY));
        assertSame(element, U.minusKey(element, new CoroutineContext.Key<CoroutineContext.Element>() { }));

        // The lazy holds LazyNoneMarker until its first read; getValue then runs the initializer
        // and returns 1.
        UnsafeLazyValue lazy = (UnsafeLazyValue) U.createLazy(() -> 1);
        assertSame(LazyNoneMarker.INSTANCE, lazy.value);
        assertEquals(1, lazy.getValue());
    }

    /**
     * The anonymous key keeps Object's identity equality, so only this one instance matches it.
     */
    private static final CoroutineContext.Key<CoroutineContext.Element> KEY = new CoroutineContext.Key<>() { };

    @Test
    public void crashHeaderCustomFieldsAndUniqueKey() throws Exception {
        // The previous instance is saved so that the finally block can restore it.
        Object original = AdConfigHolder.instance;
        Map<String, Object> custom = new HashMap<>();
        // Only a:1 reaches the header's custom object; the empty key and the null value are
        // dropped.
        custom.put("a", 1);
        custom.put("", 2);
        custom.put("b", null);
        AdConfigHolder.instance = provider("d1", custom);
        Map<String, Object> common = new HashMap<>();
        common.put("aid", "1234");
        AdGlobalState.paramsManager = new AdGlobalState.ParamsManager(AdConfigHolder.instance, common);
        try {
            Map<String, Object> params = new HashMap<>();
            // The params hold aid as the int 1234 while the header shows the string 1234; the
            // second build, with aid 99, gets back the very same header object, so the first build
            // fixes the header.
            params.put("aid", 1234);
            JSONObject first = U.buildHeaderJson(params);
            params.put("aid", 99);
            JSONObject second = U.buildHeaderJson(params);
            JSONObject header = first.getJSONObject("header");
            assertEquals("ss_app_log", first.getString("magic_tag"));
            assertEquals("1234", header.getString("aid"));
            assertEquals(137, header.getInt("sdk_version"));
            assertEquals("d1", header.getString("bd_did"));
            assertEquals(context.getPackageName(), header.getString("package"));
            assertEquals("{\"a\":1}", header.getJSONObject("custom").toString());
            assertSame(header, second.getJSONObject("header"));
            // Each build puts a fresh session_id in its launch entry.
            JSONObject launch = first.getJSONArray("launch").getJSONObject(0);
            assertEquals(10001, launch.getInt("tea_event_index"));
            assertFalse(launch.getString("session_id").equals(
                    second.getJSONArray("launch").getJSONObject(0).getString("session_id")));

            CrashEvent event = new CrashEvent();
            event.data = new JSONObject().put("crash_time", 1700000000000L);
            CrashLogInfo log = new CrashLogInfo();
            log.body = new JSONObject();
            AdLogInfo key = new AdLogInfo();
            key.key = "k";
            // The key joins android, the aid, the device id, the event's crash_time and the key
            // field with underscores: android_1234_d1_1700000000000_k.
            U.putUniqueKey(event, log, key);
            assertEquals("android_1234_d1_1700000000000_k", log.body.getString("unique_key"));

            // The common map is read live: changing its aid to app after the manager was built
            // makes putUniqueKey write no unique_key.
            common.put("aid", "app");
            CrashLogInfo noAid = new CrashLogInfo();
            noAid.body = new JSONObject();
            U.putUniqueKey(event, noAid, key);
            assertFalse(noAid.body.has("unique_key"));
        } finally {
            AdConfigHolder.instance = original;
            AdGlobalState.paramsManager = null;
        }
    }

    @Test
    public void stackTraceText() throws Exception {
        // The cause prints under Caused by, and the frames it shares with the outer trace fold
        // into a ... N more line.
        String plain = U.stackTraceToString(new RuntimeException("x", new IllegalStateException("y")));
        assertTrue(plain.contains("java.lang.RuntimeException: x"));
        assertTrue(plain.contains("Caused by: java.lang.IllegalStateException: y"));
        assertTrue(plain.matches("(?s).*\\.\\.\\. \\d+ more.*"));

        // 300 outer frames over a frameless StackOverflowError cause come out capped at 257
        // at-lines, and the remaining 300 − 257 = 43 are reported as skipped.
        StackOverflowError overflow = new StackOverflowError();
        overflow.setStackTrace(new StackTraceElement[0]);
        RuntimeException deep = new RuntimeException("deep", overflow);
        deep.setStackTrace(frames(300));
        String capped = U.stackTraceToString(deep);
        assertEquals(257, capped.split("\n\tat ", -1).length - 1);
        assertTrue(capped.contains("\t... skip 43 lines"));

        // a and b are each other's cause, and the full printer marks the repeat instead of
        // looping.
        RuntimeException a = new RuntimeException("a");
        RuntimeException b = new RuntimeException("b", a);
        a.initCause(b);
        java.io.StringWriter out = new java.io.StringWriter();
        java.io.PrintWriter pw = new java.io.PrintWriter(out);
        U.printFullStackTrace(a, pw);
        pw.flush();
        assertTrue(out.toString().contains("[CIRCULAR REFERENCE:java.lang.RuntimeException: a]"));
    }

    @Test
    public void deviceProbes() {
        // The first check passes on the ROM string alone; with other brand and manufacturer values
        // a different string fails, and setting only the manufacturer to the matching value makes
        // it pass again.
        assertTrue(U.isHuaweiDevice("EmotionUI_9.1"));
        ShadowBuild.setBrand("google");
        ShadowBuild.setManufacturer("Google");
        assertFalse(U.isHuaweiDevice("MIUI"));
        ShadowBuild.setManufacturer("HUAWEI");
        assertTrue(U.isHuaweiDevice("MIUI"));
        assertFalse(U.isMiui());
    }

    @Test
    public void adapterLoadGoesThroughThePluginOnlyWhenAsked() {
        // The plugin load type with can-log true sends one SparseArray to the callback, holding
        // the context, the bridge object, the string gdt and a fixed number under the keys checked
        // below; canLog turns on and the fallback is not run.
        List<SparseArray<Object>> loads = new ArrayList<>();
        int[] origin = {0};
        Map<String, Object> extra = new HashMap<>();
        extra.put("load_type", "load_plugin_gdt_adapter_v2");
        extra.put("load_can_log", true);
        Object bridge = new Object();
        U.loadAdapter(context, new MediationAdSlotValueSet(extra), data -> loads.add(data),
                new AdnAdapterBridgeWrapper(bridge), () -> origin[0]++);
        assertEquals(1, loads.size());
        assertEquals(20000, loads.get(0).get(-99999987));
        assertSame(bridge, loads.get(0).get(10010));
        assertEquals("gdt", loads.get(0).get(10011));
        assertSame(context, loads.get(0).get(10000));
        assertTrue(AdConfigHolder.canLog);
        assertEquals(0, origin[0]);

        // The next three calls load nothing and fall back once each: a null context, another load
        // type and a null slot. canLog ends false.
        extra.put("load_can_log", "true");
        U.loadAdapter(null, new MediationAdSlotValueSet(extra), data -> loads.add(data), null, () -> origin[0]++);
        extra.put("load_type", "other");
        U.loadAdapter(context, new MediationAdSlotValueSet(extra), data -> loads.add(data), null, () -> origin[0]++);
        U.loadAdapter(context, null, data -> loads.add(data), null, () -> origin[0]++);
        assertEquals(1, loads.size());
        assertEquals(3, origin[0]);
        assertFalse(AdConfigHolder.canLog);
    }

    /**
     * Builds an HTTP/1.1 response, with a Cache-Control header only when one is given.
     */
    private static Response response(Request request, int code, String cacheControl) {
        Response.Builder builder = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                .code(code).message("m");
        if (cacheControl != null) {
            builder.header("Cache-Control", cacheControl);
        }
        return builder.build();
    }

    /**
     * Every frame differs (m0, m1, …), so none of them fold together as repeats.
     */
    private static StackTraceElement[] frames(int count) {
        StackTraceElement[] frames = new StackTraceElement[count];
        for (int i = 0; i < count; i++) {
            frames[i] = new StackTraceElement("C", "m" + i, "C.java", i);
        }
        return frames;
    }

    /** A zip with no entries whose APK signing block holds the channel under 0x71777777. */
    private static byte[] signedApk(byte[] channel) {
        // For the 15-byte channel, the pair is an 8-byte length, a 4-byte id and the value, 27
        // bytes. The block size, which leaves out its own leading 8-byte field, adds the trailing
        // 8-byte size and the 16-byte magic for 51. The buffer adds that leading field and the
        // 22-byte end record, for 81 bytes.
        int pairs = 8 + 4 + channel.length;
        long blockSize = pairs + 8 + 16;
        ByteBuffer apk = ByteBuffer.allocate((int) blockSize + 8 + 22).order(ByteOrder.LITTLE_ENDIAN);
        // The pair's length counts the id and the value, 4 + 15 = 19, but not the length field
        // itself.
        apk.putLong(blockSize).putLong(4 + channel.length).putInt(0x71777777).put(channel);
        apk.putLong(blockSize).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        // The empty central directory starts right after the block, at 8 + 51 = 59; the end record
        // points there, and the size and magic sit in the 24 bytes just before that offset, as the
        // signing-block format lays out.
        int centralDir = apk.position();
        // End-of-central-directory record: zero disks and zero entries, a zero-length directory at
        // centralDir, and no comment.
        apk.putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putInt(0).putInt(centralDir).putShort((short) 0);
        return apk.array();
    }

    private static void write(File file, byte[] bytes) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    /**
     * The provider returns no app info, the given custom data and the given device id.
     */
    private static ConfigProvider provider(String deviceId, Map<String, Object> custom) {
        return new ConfigProvider() {
            @Override
            public Map getAppInfo() {
                return null;
            }

            @Override
            public Map<String, Object> getCustomData() {
                return custom;
            }

            @Override
            public String getDeviceId() {
                return deviceId;
            }
        };
    }
}
