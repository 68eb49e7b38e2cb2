/*
 * Robolectric tests for small helpers, each driven by fields set by hand and checked through the
 * state it leaves behind. FlagBits.bits, ComponentRegistry.registered and the lock in OpenIdHolder
 * are static and outlive a test. The assertions therefore compare against earlier values, or
 * against the exact object the test just stored. The OpenID case runs a second thread that waits
 * on the lock's monitor, so that one connect can be shown both to publish the service and to wake
 * that waiter.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Binder;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.U_2;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import aidl.IOpenId;
import aidl.OpenIdProxy;
import app.ads.FlagBits;
import app.openid.OpenIdConnection;
import app.openid.OpenIdHolder;
import app.seekbar.SeekBarAnimListener;
import app.task2.ComponentRegistry;
import app.task2.TaskRunnable;
import app.task2.ValueCallable;
import app.task2.KsNativeAdWrapper;
import support.SyncLock;

/** The small helpers under app/: flags, the value callable, the seek bar frame, tasks, OpenID. */
@RunWith(RobolectricTestRunner.class)
public class AppSmallPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void flagsAccumulateAndValuesPassThrough() {
        // FlagBits.bits may already hold flags from earlier tests, so the expectation ORs the new
        // bits into the prior value: before | 1 | 4 = before | 5.
        long before = (Long) FlagBits.bits.get();
        FlagBits.addFlags(1);
        FlagBits.addFlags(4);
        assertEquals(before | 5L, FlagBits.bits.get());

        KsNativeAdWrapper source = new KsNativeAdWrapper();
        source.value = "v";
        assertEquals("v", new ValueCallable(source).call());
    }

    @Test
    public void seekBarFrameMovesTowardsTheTickAndItsIndicator() {
        IndicatorSeekBar bar = new IndicatorSeekBar(context);
        bar.layout(0, 0, 200, 20);
        bar.A = new float[] {30f};
        bar.u = 10f;
        float[] seen = {-1};
        bar.listener = (b, progress) -> seen[0] = progress;
        bar.O = new IndicatorSeekBar.Indicator(bar);
        bar.R_3 = true;
        // Moving towards 50 with an animated value of 5, the test expects 45; the thumb at 90 is
        // 45% of the 200-wide layout, and the indicator shows that same progress at that same x.
        new SeekBarAnimListener(bar, 50f, 0).onAnimationUpdate(animatedAt(5f));
        assertEquals(10f, bar.g, 0);
        assertEquals(45f, bar.u, 0);
        assertEquals(90f, bar.thumbX, 0);
        assertEquals(45f, seen[0], 0);
        assertEquals("45", bar.O.text);
        assertEquals(90f, bar.O.x, 0);

        // With R_3 cleared, the next frame (towards 20, value 5) still lands at 25 but leaves the
        // indicator text at its old 45.
        bar.R_3 = false;
        new SeekBarAnimListener(bar, 20f, 0).onAnimationUpdate(animatedAt(5f));
        assertEquals(25f, bar.u, 0);
        assertEquals("45", bar.O.text);
    }

    @Test
    public void taskRunnableSetsTheSlotOrRegistersEachListenerOnce() {
        List<MediationAdSlotValueSet> slots = new ArrayList<>();
        MediationAdSlotValueSet slot = new MediationAdSlotValueSet(null);
        // Kind 0 hands the slot to the callback and records the runnable's class name in the
        // static ComponentRegistry.
        new TaskRunnable(0, (app.task2.AdSlotCallback) slots::add, slot, context).run();
        assertSame(slot, slots.get(0));
        assertTrue(ComponentRegistry.registered.contains("app.task2.TaskRunnable"));

        U_2 lifecycle = new U_2();
        Activity activity = Robolectric.setupActivity(Activity.class);
        Utils.ActivityLifecycleCallbacks listener = new Utils.ActivityLifecycleCallbacks();
        // Kind 1 adds the listener under the activity; the same object run twice is stored once,
        // while a second distinct listener object makes two entries.
        new TaskRunnable(1, lifecycle, activity, listener).run();
        new TaskRunnable(1, lifecycle, activity, listener).run();
        assertEquals(1, lifecycle.c.get(activity).size());
        new TaskRunnable(1, lifecycle, activity, new Utils.ActivityLifecycleCallbacks()).run();
        assertEquals(2, lifecycle.c.get(activity).size());
    }

    @Test
    public void openIdConnectionPublishesTheServiceAndWakesTheWaiter() throws Exception {
        SyncLock lock = OpenIdHolder.lock;
        OpenIdConnection connection = new OpenIdConnection(lock);
        IOpenId local = () -> null;
        Binder binder = new Binder();
        binder.attachInterface(local, "com.heytap.openid.IOpenID");
        CountDownLatch waiting = new CountDownLatch(1);
        boolean[] woke = {false};
        // The waiter takes the monitor, signals through the latch and then waits; it records
        // whether an OpenID object was in place when it woke.
        Thread waiter = new Thread(() -> {
            synchronized (lock.monitor) {
                waiting.countDown();
                try {
                    lock.monitor.wait(10000);
                } catch (InterruptedException ignored) {
                    return;
                }
                woke[0] = lock.openId != null;
            }
        });
        waiter.start();
        waiting.await();
        synchronized (lock.monitor) {
            // the waiter holds the monitor until it waits
        }
        // Timing the connect tells a notify apart from the waiter's own 10-second timeout, since
        // the wake must come within 5 seconds.
        long start = System.currentTimeMillis();
        // The binder carries a local interface under that descriptor, so the connection stores
        // that local object itself rather than a proxy.
        connection.onServiceConnected(null, binder);
        waiter.join(10000);
        assertTrue(woke[0]);
        assertTrue(System.currentTimeMillis() - start < 5000);
        assertSame(local, lock.openId);

        // A bare Binder has no local interface, so the stored object becomes an OpenIdProxy around
        // it; disconnecting then clears the field to null.
        Binder remote = new Binder();
        connection.onServiceConnected(null, remote);
        assertSame(remote, ((OpenIdProxy) lock.openId).remote);
        connection.onServiceDisconnected(null);
        assertNull(lock.openId);
    }

    /**
     * Feeds the listener a fixed animated value without running any animation.
     */
    private static ValueAnimator animatedAt(float value) {
        return new ValueAnimator() {
            @Override
            public Object getAnimatedValue() {
                return value;
            }
        };
    }
}
