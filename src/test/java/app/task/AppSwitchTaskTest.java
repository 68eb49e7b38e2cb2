/*
 * Tests SwitchTask, a Runnable whose constructor takes a target and an int kind that selects what
 * run does. Most tests call run directly on the test thread and then inspect the target; pool
 * cleanup also runs on its own thread because it can wait for a long time. Several kinds read or
 * write static state (network flag, posted requests, id counters), so tests reset or overwrite
 * that state before checking it. The last two tests drive the title bar and the camera timer
 * directly, without a SwitchTask.
 */
package app.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.N_2;
import com.hjq.bar.TitleBar;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsDrawAd;
import com.stark.camera.kit.filter.CameraActivity;
import com.stark.picselect.activity.BaseSelectActivity;
import com.warkiz.widget.IndicatorSeekBar;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import adn.BannerAdLoader;
import app.ads.NetworkCheckCallback;
import app.callback.ResettableFlag;
import app.task2.DrawAdLoader;
import app.task2.FeedExpressAd;
import app.task2.RewardVideoLoader;
import app.task2.SplashAdLoader;
import app.task2.KsNativeAdWrapper;
import core.AdConfigHolder;
import core.AdGlobalState;
import identifier.AdIdHolder;
import mediation.BiddingAd;
import pool.ConnectionPool;
import pool.RealConnection;
import stream.Http2Connection;

/** SwitchTask's kinds other than the toast, the video progress, the shot timer and the picker. */
@RunWith(RobolectricTestRunner.class)
public class AppSwitchTaskTest {
    /**
     * Robolectric application, used as the real context and content resolver.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void networkCheckAndCrashUpload() {
        // Kind 0 with a real context sets the global flag to true; a context that returns no
        // system service yields false.
        new SwitchTask(context, 0).run();
        assertEquals(Boolean.TRUE, NetworkCheckCallback.networkAvailable);
        Context noService = new ContextWrapper(context) {
            @Override
            public Object getSystemService(String name) {
                return null;
            }
        };
        new SwitchTask(noService, 0).run();
        assertEquals(Boolean.FALSE, NetworkCheckCallback.networkAvailable);

        // posted is a global list; clearing it makes index 0 this run's request.
        AdConfigHolder.posted.clear();
        // Kind 1 prepares the crash monitor and then posts one request with upload scene "direct"
        // and a true flag.
        new SwitchTask(new JSONObject(), 1).run();
        assertTrue(AdGlobalState.crashMonitor.prepared);
        assertArrayEquals(new Object[] {"https://apmplus.volces.com/apm/collect/crash",
                "{\"upload_scene\":\"direct\"}", true}, AdConfigHolder.posted.get(0));
    }

    @Test
    public void poolCleanupEvictsExpiredOrSurplusConnections() throws Exception {
        // Idle for 100 ms of a 300 ms keep-alive: the loop waits about 200 ms, then evicts.
        ConnectionPool pool = new ConnectionPool(5, TimeUnit.MILLISECONDS.toNanos(300));
        RealConnection soon = connection(pool, TimeUnit.MILLISECONDS.toNanos(100));
        // run expects this flag already set and clears it when the cleanup loop exits.
        pool.cleanupRunning = true;
        long start = System.nanoTime();
        new SwitchTask(pool, 4).run();
        // The 150 ms lower bound leaves slack under the roughly 200 ms wait computed from the
        // keep-alive.
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(150));
        assertTrue(soon.socket().isClosed());
        assertFalse(pool.cleanupRunning);

        // Two idle connections with room for one: the older goes at once, an interrupt evicts the
        // rest.
        ConnectionPool full = new ConnectionPool(1, TimeUnit.SECONDS.toNanos(300));
        RealConnection older = connection(full, TimeUnit.SECONDS.toNanos(20));
        RealConnection newer = connection(full, TimeUnit.SECONDS.toNanos(10));
        // With 300 s of keep-alive, the remaining connection keeps the loop waiting, so it needs
        // its own thread.
        Thread cleanup = new Thread(new SwitchTask(full, 4));
        cleanup.start();
        // Polls up to five seconds for the surplus eviction instead of sleeping a fixed time.
        long deadline = System.currentTimeMillis() + 5000;
        while (!older.socket().isClosed() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertTrue(older.socket().isClosed());
        assertFalse(newer.socket().isClosed());
        cleanup.interrupt();
        // join with a timeout keeps a stuck loop from hanging the test; isAlive then shows whether
        // it ended.
        cleanup.join(5000);
        assertFalse(cleanup.isAlive());
        assertTrue(newer.socket().isClosed());
        assertTrue(full.connections.isEmpty());
    }

    @Test
    public void pingRunsUnderTheConnectionsThreadName() throws Exception {
        List<String> namesSeen = new ArrayList<>();
        // Records the thread name at each write to show the ping is written under the renamed
        // thread.
        ByteArrayOutputStream frame = new ByteArrayOutputStream() {
            @Override
            public synchronized void write(byte[] b, int off, int len) {
                namesSeen.add(Thread.currentThread().getName());
                super.write(b, off, len);
            }
        };
        String before = Thread.currentThread().getName();
        new SwitchTask(new Http2Connection("example.com", frame), 6).run();
        assertEquals("OkHttp example.com ping", namesSeen.get(0));
        // The original thread name must be restored once the ping is written.
        assertEquals(before, Thread.currentThread().getName());
        byte[] bytes = frame.toByteArray();
        // HTTP/2 PING frame: a 9-byte header plus an 8-byte payload, the length's low byte 8 and
        // type 6.
        assertEquals(17, bytes.length);
        assertEquals(8, bytes[2]);
        assertEquals(6, bytes[3]);

        OutputStream broken = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("closed");
            }
        };
        try {
            // The write failure escapes run as an IOException, and the thread name is still
            // restored afterwards.
            new SwitchTask(new Http2Connection("example.com", broken), 6).run();
            fail();
        } catch (Exception expected) {
            assertTrue(expected instanceof IOException);
        }
        assertEquals(before, Thread.currentThread().getName());
    }

    @Test
    public void windowToastIsRemovedAfterItsTime() {
        N_2 toast = new N_2(2005);
        toast.c = new TextView(context);
        toast.d();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toast.c.isAttachedToWindow());
        // After two seconds of main-looper time the view is detached without any SwitchTask.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(toast.c.isAttachedToWindow());

        N_2 second = new N_2(2005);
        second.c = new TextView(context);
        second.d();
        shadowOf(Looper.getMainLooper()).idle();
        // Kind 9 detaches the view at once, without waiting for the timeout.
        new SwitchTask(second, 9).run();
        assertFalse(second.c.isAttachedToWindow());
    }

    @Test
    public void drawAdRendersOnlyWithLiveContext() {
        FeedExpressAd feed = new FeedExpressAd();
        feed.drawAd = new KsDrawAd();
        feed.contextRef = new WeakReference<>(context);
        feed.container = new View(context);
        feed.container.layout(0, 0, 300, 200);
        // With a live context, kind 14 renders the draw ad at the container's laid-out size, 300
        // by 200.
        new SwitchTask(feed, 14).run();
        assertNotNull(feed.drawView);
        assertEquals(300, feed.renderWidth);
        assertEquals(200, feed.renderHeight);

        FeedExpressAd gone = new FeedExpressAd();
        gone.drawAd = new KsDrawAd();
        gone.contextRef = new WeakReference<>(null);
        // A cleared context reference skips rendering: no view, and renderWidth keeps its initial
        // -1.
        new SwitchTask(gone, 14).run();
        assertNull(gone.drawView);
        assertEquals(-1, gone.renderWidth);
    }

    @Test
    public void adLoadersDetachTheirListenersAndDropTheirAds() {
        BannerAdLoader banner = new BannerAdLoader();
        DrawAdLoader draw = new DrawAdLoader();
        SplashAdLoader splash = new SplashAdLoader();
        new SwitchTask(banner, 15).run();
        new SwitchTask(draw, 16).run();
        new SwitchTask(splash, 19).run();
        // Kinds 15, 16 and 19 each destroy their loader.
        assertTrue(banner.destroyed && draw.destroyed && splash.destroyed);

        KsNativeAdWrapper source = new KsNativeAdWrapper();
        KsNativeAd nativeAd = new KsNativeAd();
        nativeAd.setVideoPlayListener(new Object());
        source.ksNativeAd = nativeAd;
        RewardVideoLoader reward = new RewardVideoLoader();
        KsRewardVideoAd rewardAd = new KsRewardVideoAd();
        rewardAd.setRewardAdInteractionListener(new Object());
        reward.rewardVideoAd = rewardAd;
        // The second round runs on wrappers whose ads are already null, so each cleanup kind must
        // cope with a missing ad.
        for (int round = 0; round < 2; round++) {
            new SwitchTask(source, 17).run();
            new SwitchTask(reward, 21).run();
        }
        assertNull(nativeAd.videoPlayListener);
        assertNull(source.ksNativeAd);
        assertNull(rewardAd.interactionListener);
        assertNull(reward.rewardVideoAd);
    }

    @Test
    public void biddingWinReportsTheWholePrice() {
        int[] price = {-1};
        BiddingAd bidding = new BiddingAd();
        bidding.ad = p -> price[0] = p;
        bidding.cpm = 12.9;
        // Kind 24 reports the price as an int, truncating 12.9 to 12.
        new SwitchTask(bidding, 24).run();
        assertEquals(12, price[0]);
    }

    @Test
    public void idStatisticsAreWrittenOnceAndReset() {
        AdIdHolder holder = new AdIdHolder(context);
        // Kind 23 works through the static idStore, so it must point at this holder.
        AdIdHolder.idStore = holder;
        AdIdHolder.oaidRequestCount = 3;
        AdIdHolder.oaidSuccessCount = 2;
        AdIdHolder.oaidEmptyCount = 1;
        new SwitchTask(holder, 23).run();
        // The second run finds the counters reset to zero and inserts nothing, leaving one insert.
        new SwitchTask(holder, 23).run();
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(context.getContentResolver()).getInsertStatements();
        assertEquals(1, inserts.size());
        assertEquals("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo", inserts.get(0).getUri().toString());
        ContentValues row = inserts.get(0).getBulkContentValues()[0];
        // The oaid column encodes the 3, 2, 1 counts; aaid carries all zeros.
        assertEquals(AdIdHolder.buildCountValue(holder, 3, 2, 1, 0), row.getAsString("oaid"));
        assertEquals(AdIdHolder.buildCountValue(holder, 0, 0, 0, 0), row.getAsString("aaid"));
        assertEquals(0, AdIdHolder.oaidRequestCount + AdIdHolder.oaidSuccessCount + AdIdHolder.oaidEmptyCount);
    }

    @Test
    public void viewKindsDismissResetRelayoutAndNotify() {
        BaseSelectActivity select = Robolectric.setupActivity(BaseSelectActivity.class);
        select.showLoadingDialog();
        // Kind 2 dismisses the screen's loading dialog.
        new SwitchTask(select, 2).run();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ResettableFlag flag = new ResettableFlag();
        flag.busy = true;
        new SwitchTask(flag, 3).run();
        assertFalse(flag.busy);

        IndicatorSeekBar seekBar = new IndicatorSeekBar(context);
        seekBar.layout(0, 0, 100, 20);
        assertFalse(seekBar.isLayoutRequested());
        // After a real layout no layout is pending; kind 11 requests a new one.
        new SwitchTask(seekBar, 11).run();
        assertTrue(seekBar.isLayoutRequested());

        DiscreteScrollView carousel = new DiscreteScrollView(context);
        carousel.currentItem = 3;
        int[] current = {-1};
        carousel.itemChangedListeners.add(position -> current[0] = position);
        // Kind 22 tells each item-changed listener the current position, 3 here.
        new SwitchTask(carousel, 22).run();
        assertEquals(3, current[0]);
    }

    @Test
    public void titleBarListensAgainAfterEachLayoutChange() {
        int[] changes = {0};
        TitleBar bar = new TitleBar(context) {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                changes[0]++;
                super.onLayoutChange(v, l, t, r, b, ol, ot, or, ob);
            }
        };
        Activity host = Robolectric.setupActivity(Activity.class);
        host.setContentView(bar);
        shadowOf(Looper.getMainLooper()).idle();
        // Count after the first full layout pass, the baseline for the changes below.
        int settled = changes[0];
        bar.layout(0, 0, 100, 40);
        // Two layouts without running the looper count only once: listening resumes only after the
        // looper runs.
        bar.layout(0, 0, 120, 40);
        assertEquals(settled + 1, changes[0]);
        shadowOf(Looper.getMainLooper()).idle();
        bar.layout(0, 0, 140, 40);
        assertEquals(settled + 2, changes[0]);
    }

    @Test
    public void cameraTimerCountsSecondsAndRepostsItself() {
        CameraActivity camera = Robolectric.setupActivity(CameraActivity.class);
        camera.mRecordTime = 64;
        // One tick adds a second: 64 becomes 65, shown as "01:05".
        camera.mUpdateRecordTimeTask.run();
        assertEquals(65, camera.mRecordTime);
        assertEquals("01:05", camera.mDataBinding.tvRecordTime.getText().toString());
        // The tick reposts itself one second ahead, so idling a second shows 66 as "01:06".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("01:06", camera.mDataBinding.tvRecordTime.getText().toString());
    }

    private static RealConnection connection(ConnectionPool pool, long idleForNs) {
        RealConnection connection = new RealConnection(new Socket());
        // Backdates the idle time by idleForNs so the pool sees it as idle that long; the
        // unconnected Socket's closed state shows eviction.
        connection.idleAtNs = System.nanoTime() - idleForNs;
        pool.connections.add(connection);
        return connection;
    }
}
