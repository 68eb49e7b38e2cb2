/*
 * Runs one of 26 unrelated small jobs chosen by kind, mostly on an Android app's UI, ad and
 * networking objects. Each branch casts payload to the one type it expects and acts on it. Several
 * branches touch shared static state, such as the AdIdHolder counters and the reference stored in
 * P_2.c. Kinds 12, 13 and the final branch post a follow-up task with a one-second delay, so each
 * run schedules the next. Kind 4 keeps looping on its calling thread until its connection pool has
 * no connections left.
 */
package app.task

import core.AdConfigHolder
import core.AdGlobalState
import destroy.DestroyTask
import listener.DatePickListener
import stream.Http2Connection
import pool.RealConnection
import pool.ConnectionPool
import app.ads.NativeAdUtils
import app.ads.NetworkCheckCallback
import app.callback.ResettableFlag
import app.task2.KsNativeAdWrapper
import app.task2.SplashAdLoader
import app.task2.InterstitialLoader
import app.task2.RewardVideoLoader
import adn.BannerAdLoader
import app.task2.DrawAdLoader
import app.task2.FeedExpressAd
import app.task2.FullVideoLoader
import identifier.AdIdHolder
import mediation.BiddingAd
import popup.PopupHelper
import okhttp3.internal.closeQuietly

import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat

import com.blankj.utilcode.util.L_2
import com.blankj.utilcode.util.N_2
import com.blankj.utilcode.util.O_2
import com.blankj.utilcode.util.P_2
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.f_2
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog
import com.bytedance.sdk.component.utils.pl
import com.contrarywind.view.WheelView
import com.hjq.bar.TitleBar
import com.stark.camera.kit.databinding.ActivityCkCameraBinding
import com.stark.camera.kit.filter.CameraActivity
import com.stark.picselect.activity.BaseSelectActivity
import com.warkiz.widget.IndicatorSeekBar
import com.yarolegovich.discretescrollview.DiscreteScrollView

import flc.ast.R
import flc.ast.activity.SeeVideoActivity
import flc.ast.activity.ShotActivity
import flc.ast.databinding.ActivitySeeVideoBinding
import flc.ast.databinding.ActivityShotBinding

import stark.common.basic.utils.TimeUtil

import java.lang.ref.WeakReference
import java.util.Date

import org.json.JSONException
import org.json.JSONObject

/**
 * Runnable that performs one of several small tasks on [payload], chosen by [kind].
 */
class SwitchTask(var payload: Any?, val kind: Int) : Runnable {

    /**
     * The no-argument form gives kind 0 with a null payload. Because payload is a var, a Context
     * must be assigned before run, since branch 0 casts it.
     */
    constructor() : this(null, 0)

    /**
     * Binding the text to kind 7 routes run into the branch that builds a message view showing
     * that text.
     */
    constructor(text: CharSequence) : this(text, 7) {
        P_2.b
    }

    /**
     * A payload whose type does not match kind fails with a ClassCastException at the start of its
     * branch. Any kind not listed, including negative values or values above 25, falls into the
     * final branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val target = payload as Context
                try {
                    val networkCheckCallback = NetworkCheckCallback()
                    networkCheckCallback.context = target
                    // A null manager or a missing active network yields false. Any exception
                    // thrown during the lookup is also reported as unavailable instead of
                    // escaping.
                    val available = try {
                        val connectivityManager = target.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                        connectivityManager?.activeNetworkInfo?.isAvailable ?: false
                    } catch (e: Exception) {
                        false
                    }
                    networkCheckCallback.onNetworkChecked(available)
                } catch (e: Throwable) {
                    AdGlobalState.context
                } finally {
                    // Because this is in finally, the release runs whether or not the callback
                    // threw.
                    DatePickListener.obtain(NativeAdUtils.getHandler()).release()
                }
            }
            1 -> {
                val target = payload as JSONObject
                AdGlobalState.crashMonitor.prepare()
                try {
                    // A JSONException here is only logged, so the report is still posted, just
                    // without the tag.
                    target.put("upload_scene", "direct")
                } catch (e: JSONException) {
                    pl.xj(e)
                }
                // The report goes out as its serialized JSON string, posted to a fixed collection
                // endpoint.
                AdConfigHolder.post("https://apmplus.volces.com/apm/collect/crash",target.toString(),true)
            }

            2 -> {
                val activity = payload as BaseSelectActivity
                activity.dismissLoadingDialog();
            }

            3 -> {
                val flag = payload as ResettableFlag
                // Clearing busy is the whole job of this kind.
                flag.busy = false
            }
            4 -> {
                // Each pass either evicts one connection and rescans at once, or waits until the
                // next eviction could be due. Only an empty pool ends the loop.
                while (true) {
                    val pool = payload as ConnectionPool
                    var socketToRemove: RealConnection? = null
                    var evicted = false
                    var waitNanos: Long
                    val now = System.nanoTime()
                    // Starting at Long.MIN_VALUE makes the first idle connection the candidate
                    // even if its idle time is zero.
                    var longestIdleDurationNs = Long.MIN_VALUE
                    var inUseCount = 0
                    var idleCount = 0
                    synchronized(pool) {
                        for (connection in pool.connections) {
                            // A connection with a nonzero allocation count after pruning counts as
                            // in use and is never chosen for eviction.
                            if (pool.pruneAndGetAllocationCount(connection, now) > 0) {
                                inUseCount++
                                continue
                            }

                            idleCount++

                            val idleDurationNs: Long = now - connection.idleAtNs
                            if (idleDurationNs > longestIdleDurationNs) {
                                longestIdleDurationNs = idleDurationNs
                                socketToRemove = connection
                            }
                        }


                        // waitNanos is the delay in nanoseconds before the next pass. It is 0
                        // after an eviction so the loop rescans immediately, and -1 to stop.
                        waitNanos = when {
                            // Example: with a keep-alive of 300 s and a longest idle time of 310
                            // s, that connection is evicted. With a limit of 5 idle connections
                            // and 6 idle, the longest-idle one is evicted even if it is still
                            // fresh.
                            longestIdleDurationNs >= pool.keepAliveDurationNs || idleCount > pool.maxIdleConnections -> {
                                // We've chosen a connection to evict. Remove it from the deque
                                pool.connections.remove(socketToRemove)
                                evicted = true
                                0L
                            }

                            // Example: with a keep-alive of 300 s and a longest idle time of 120
                            // s, the wait is 180 s, the moment that connection would expire.
                            idleCount > 0 -> {
                                // A connection will be ready to evict soon.
                                pool.keepAliveDurationNs - longestIdleDurationNs
                            }

                            inUseCount > 0 -> {
                                // All connections are in use. Try again later.
                                pool.keepAliveDurationNs
                            }

                            else -> {
                                // No connections, idle or in use.
                                pool.cleanupRunning = false
                                -1L
                            }
                        }
                    }
                    // Close the connection outside of the lock.
                    if (evicted) {
                        // Eviction needs either an idle connection older than the keep-alive or
                        // more idle connections than allowed, and both cases recorded one in
                        // socketToRemove.
                        socketToRemove!!.socket().closeQuietly()
                    }
                    // Otherwise wait (in nanoseconds) until the next cleanup is due.
                    if (waitNanos != -1L) {
                        try {
                            // Object.wait takes milliseconds plus a sub-millisecond remainder in
                            // 0..999999. So 2_500_000 ns splits into millis 2 and nanos 500_000.
                            val millis = waitNanos / 1000000L
                            val nanos = (waitNanos - 1000000L * millis).toInt()
                            synchronized(pool) {
                                // After an eviction waitNanos is 0, so the wait is skipped,
                                // because wait(0, 0) would block until notified.
                                if (millis > 0L || nanos > 0) {
                                    (pool as Object).wait(millis, nanos)
                                }
                            }
                        } catch (e: InterruptedException) {
                            // On interruption evictAll is called, and the loop goes on to a fresh
                            // pass.
                            pool.evictAll()
                        }
                        continue
                    }
                    // Reached only when waitNanos is -1, after cleanupRunning was cleared while
                    // holding the pool lock.
                    return
                }
            }
            5 -> {
                val wheelView = payload as WheelView
                // Passes the wheel's current item index to a on its e field.
                wheelView.e.a(wheelView.currentItem)
            }

            6 -> {
                val target = payload as Http2Connection
                // While the ping is being written, the thread carries a name containing the
                // connection name. The finally block restores the old name even if writePing
                // throws.
                val name = "OkHttp ${target.connectionName} ping"
                val currentThread = Thread.currentThread()
                val oldName = currentThread.name
                currentThread.name = name
                try {
                    target.writePing(false, 0,0)
                } finally {
                    currentThread.name = oldName
                }
            }
            7 -> {
                // DestroyTask(2) is posted to the UI thread before the message view is built.
                ThreadUtils.runOnUiThread(DestroyTask(2))
                val defaultUtils = P_2.b
                // With notifications on and no overlay permission, O_2 is used. Otherwise API
                // levels below 25 get N_2 with TYPE_TOAST. With overlay permission, API 26 and up
                // get TYPE_APPLICATION_OVERLAY and API 25 gets TYPE_PHONE. Without it,
                // N_2(defaultUtils, 0) is used. Example: API 30, notifications off, overlay
                // granted gives TYPE_APPLICATION_OVERLAY.
                val toast: L_2 = if (NotificationManagerCompat.from(
                        f_2.j()
                    ).areNotificationsEnabled() && !Settings.canDrawOverlays(f_2.j()))
                    O_2(defaultUtils) else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                        N_2(WindowManager.LayoutParams.TYPE_TOAST)
                    } else {
                        if (Settings.canDrawOverlays(f_2.j())) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                N_2(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                            } else {
                                N_2(WindowManager.LayoutParams.TYPE_PHONE)
                            }
                        } else {
                            N_2(defaultUtils, 0)
                        }
                    }
                }
                // Held only through a WeakReference, so this static field does not by itself keep
                // the object alive.
                P_2.c = WeakReference(toast)
                val toastUtils: P_2 = toast.b
                val text = payload as CharSequence
                val view: View?
                if ("dark" != null && "light" != null && toastUtils.a[0] == null && toastUtils.a[1] == null && toastUtils.a[2] == null && toastUtils.a[3] == null) {
                    view = null
                } else {
                    val inflater = f_2.j().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    // Inflated with no parent, so no parent layout parameters are applied to its
                    // root.
                    view = inflater.inflate(R.layout.utils_toast_view, null /*root*/)
                    val message = view.findViewById<TextView>(android.R.id.message)
                    if ("dark" == null) {
                        val circle = view.background.mutate() as GradientDrawable
                        circle.setColor(Color.parseColor("#BB000000"))
                        message.setTextColor(Color.WHITE)
                    }
                    message.text = text
                    // Slots 0 to 3 map to the left, top, right and bottom icon views. Each set
                    // slot becomes that view's background and makes it visible, while unset slots
                    // leave the layout's default visibility.
                    if (toastUtils.a[0] != null) {
                        val leftIconView = view.findViewById<View>(R.id.utvLeftIconView)
                        ViewCompat.setBackground(leftIconView, toastUtils.a[0])
                        leftIconView.visibility = View.VISIBLE
                    }
                    if (toastUtils.a[1] != null) {
                        val topIconView = view.findViewById<View>(R.id.utvTopIconView)
                        ViewCompat.setBackground(topIconView, toastUtils.a[1])
                        topIconView.visibility = View.VISIBLE
                    }

                    if (toastUtils.a[2] != null) {
                        val rightIconView = view.findViewById<View>(R.id.utvRightIconView)
                        ViewCompat.setBackground(rightIconView, toastUtils.a[2])
                        rightIconView.visibility = View.VISIBLE
                    }

                    if (toastUtils.a[3] != null) {
                        val bottomIconView = view.findViewById<View>(R.id.utvBottomIconView)
                        ViewCompat.setBackground(bottomIconView, toastUtils.a[3])
                        bottomIconView.visibility = View.VISIBLE
                    }
                }
                if (view != null) {
                    toast.c = view
                    toast.a.setView(toast.c)
                    toast.c()
                } else {
                    // The existing view is reused when it has an android.R.id.message child.
                    // Otherwise the layout is inflated so that the lookup below finds a TextView.
                    toast.c = toast.a.view
                    if (toast.c == null || toast.c.findViewById<View?>(
                            android.R.id.message
                        ) == null
                    ) {
                        val inflater = f_2.j()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        toast.c =
                            inflater.inflate(R.layout.utils_toast_view, null /*root*/)
                        toast.a.setView(toast.c)
                    }
                    val message = toast.c.findViewById<TextView>(android.R.id.message)
                    message.text = text
                    toast.c()
                }
                // d runs last on both paths, only after the view and text are in place.
                toast.d()
            }

            // Kinds 8 and 9 make the same call on an N_2 payload.
            8 -> {
                val toast = payload as N_2
                toast.a()
            }
            9 -> {
                val toast = payload as N_2
                toast.a()
            }

            10 -> {
                val titleBar = payload as TitleBar
                // The title bar is registered as its own layout-change listener.
                titleBar.addOnLayoutChangeListener(titleBar)
            }

            11 -> {
                val indicatorSeekBar = payload as IndicatorSeekBar
                indicatorSeekBar.requestLayout()
            }

            12 -> {
                val activity = payload as SeeVideoActivity
                val tvProgress: TextView = (activity.mDataBinding as ActivitySeeVideoBinding).tvProgress
                val currentProgress = (activity.mDataBinding as ActivitySeeVideoBinding).vvSeeVideo.currentPosition
                tvProgress.text="${TimeUtil.getMmss(currentProgress.toLong())}/${TimeUtil.getMmss(SeeVideoActivity.getTotalDuration(activity).toLong())}"
                // Re-posting this same task every 1000 ms refreshes the position and
                // total-duration label about once a second for as long as the activity's handler
                // keeps the callback.
                SeeVideoActivity.getHandler(activity).postDelayed(this, 1000)
            }

            13 -> {
                val activity = payload as ShotActivity
                // Unlike kind 12, the next tick posts the activity's own timer task rather than
                // this, so the repetition depends on what that task runs.
                ShotActivity.setRecordSeconds(activity, ShotActivity.getRecordSeconds(activity) + 1)
                (activity.mDataBinding as ActivityShotBinding).tvRecordTime.text = "${ShotActivity.getRecordSeconds(activity)}s"

                ShotActivity.getHandler(activity).postDelayed(ShotActivity.getTimerTask(activity), 1000)
            }

            14 -> {
                val feedAd = payload as FeedExpressAd
                // Nothing happens if drawAd is null or the context has been collected. Render
                // success reports the container's current size, which is 0×0 if it has not been
                // laid out yet.
                if (feedAd.drawAd != null) {
                    val context = feedAd.contextRef.get() as Context?
                    if (context != null) {
                        feedAd.drawView = feedAd.drawAd.getDrawView(context)
                        feedAd.notifyRenderSuccess(feedAd.container.width, feedAd.container.height)
                    }
                }
            }

            // Kinds 15, 16 and 19 delegate entirely to the loader's destroy.
            15 -> { (payload as BannerAdLoader).destroy() }
            16 -> {
                (payload as DrawAdLoader).destroy()
            }
            17 -> {
                val source = payload as KsNativeAdWrapper
                // The listener is detached before the reference is dropped. Once the field is
                // null, repeating this kind does nothing.
                source.ksNativeAd?.let {
                    it.setVideoPlayListener(null)
                    source.ksNativeAd = null
                }
            }
            18 -> {
                val loader = payload as FullVideoLoader
                // The log line is written even when the ad was already cleared.
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy")
                loader.fullScreenVideoAd?.let {
                    it.setFullScreenVideoAdInteractionListener(null)
                    loader.fullScreenVideoAd = null
                }
            }
            19 -> {
                (payload as SplashAdLoader).destroy()
            }
            20 -> {
                val loader = payload as InterstitialLoader
                loader.interstitialAd?.let {
                    it.setAdInteractionListener(null)
                    loader.interstitialAd = null
                }
            }
            21 -> {
                val loader = payload as RewardVideoLoader
                loader.rewardVideoAd?.let {
                    it.setRewardAdInteractionListener(null)
                    loader.rewardVideoAd = null
                }
            }
            22 -> {
                (payload as DiscreteScrollView).b()
            }
            23 -> {
                // Twelve static counters are summed, request, success, empty and error for each of
                // three identifier types. Work proceeds only when the sum is positive.
                val total = AdIdHolder.oaidRequestCount + AdIdHolder.oaidSuccessCount + AdIdHolder.oaidEmptyCount + AdIdHolder.oaidErrorCount +
                                        AdIdHolder.vaidRequestCount + AdIdHolder.vaidSuccessCount + AdIdHolder.vaidEmptyCount + AdIdHolder.vaidErrorCount +
                                             AdIdHolder.aaidRequestCount + AdIdHolder.aaidSuccessCount + AdIdHolder.aaidEmptyCount + AdIdHolder.aaidErrorCount
                if (total > 0) {
                    val extras = ContentValues()
                    // The single ContentValues is the one row given to bulkInsert. The puts below
                    // still land in it because the array holds the same object.
                    val values = arrayOf(extras)
                    extras.put("oaid", AdIdHolder.buildCountValue(payload as AdIdHolder, AdIdHolder.oaidRequestCount, AdIdHolder.oaidSuccessCount, AdIdHolder.oaidEmptyCount, AdIdHolder.oaidErrorCount))
                    extras.put("vaid", AdIdHolder.buildCountValue(payload as AdIdHolder, AdIdHolder.vaidRequestCount, AdIdHolder.vaidSuccessCount, AdIdHolder.vaidEmptyCount, AdIdHolder.vaidErrorCount))
                    extras.put("aaid", AdIdHolder.buildCountValue(payload as AdIdHolder, AdIdHolder.aaidRequestCount, AdIdHolder.aaidSuccessCount, AdIdHolder.aaidEmptyCount, AdIdHolder.aaidErrorCount))
                    val idStore = AdIdHolder.idStore
                    val uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo")
                    if (uri != null) {
                        try {
                            // The logged value is the row count returned by bulkInsert. Any
                            // exception from the resolver is logged and swallowed.
                            Log.d("VMS_SDK_DB", "insert:" + idStore.context.contentResolver.bulkInsert(uri, values))
                        } catch (e: Exception) {
                            Log.e("VMS_SDK_DB", "return insert is error")
                        }
                    }
                    // All twelve counters are reset after the attempt whether or not the insert
                    // succeeded, so counts from a failed insert are dropped.
                    AdIdHolder.aaidSuccessCount = 0
                    AdIdHolder.aaidRequestCount = 0
                    AdIdHolder.vaidSuccessCount = 0
                    AdIdHolder.vaidRequestCount = 0
                    AdIdHolder.oaidSuccessCount = 0
                    AdIdHolder.oaidRequestCount = 0
                    AdIdHolder.aaidErrorCount = 0
                    AdIdHolder.aaidEmptyCount = 0
                    AdIdHolder.vaidErrorCount = 0
                    AdIdHolder.vaidEmptyCount = 0
                    AdIdHolder.oaidErrorCount = 0
                    AdIdHolder.oaidEmptyCount = 0
                }
            }
            24 -> {
                (payload as BiddingAd).let { it.ad.sendWinNotification(it.cpm.toInt()) }
            }

            25 -> {
                (payload as PopupHelper).let {
                    (it.host.decorView as ViewGroup).removeView(it.rootView)
                    it.showing = false
                    if (it.dismissing) {
                        it.dismissing = false
                    }
                }
            }

            else -> {
                // mRecordTime counts seconds and is multiplied by 1000 to give milliseconds for
                // getMmss. Posting mUpdateRecordTimeTask again after 1000 ms continues the
                // per-second count.
                val activity = payload as CameraActivity
                activity.mRecordTime++
                (activity.mDataBinding as ActivityCkCameraBinding).tvRecordTime.text = TimeUtil.getMmss(activity.mRecordTime * 1000L)
                activity.mHandler.postDelayed(activity.mUpdateRecordTimeTask, 1000)
            }
        }

    }
}
