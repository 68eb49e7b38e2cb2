/*
 * Forwards events from ad loaders, media pickers, video editing tasks, a camera, list adapters, an
 * HTTP client and a title bar to the objects they concern. Each callback reads `type` to choose a
 * behaviour and acts on `target`. Ad events become SparseArray payloads handed to the `callback`
 * or `mGMAd` held by the loader or ad in `target`, in most branches only after a null check, so
 * events that arrive early are dropped. Completion, error and plain success events release a
 * CountDownLatch, the type-2 form keeps a nine-value float matrix that can be copied and inverted,
 * and a captured camera bitmap is either passed on for editing or saved to the DCIM album. `type`
 * is fixed at construction, while `target` is mutable and must hold the matching object before the
 * first callback arrives.
 */
package app.callback

import adn.AdnError
import adn.BannerAd
import adn.BannerAdLoader
import adn.InterstitialAdLoader
import adn.InterstitialAd
import adn.NativeAd
import adn.NativeAdLoader
import adn.NativeMediaAd
import adn.RewardVideoAd
import adsdk.AdLog
import core.ConfigProvider
import core.AdConfigHolder
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View
import com.blankj.utilcode.util.P_2
import com.blankj.utilcode.util.f_2
import com.blankj.utilcode.util.PermissionUtils
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kwad.components.ad.splashscreen.monitor.d
import com.otaliastudios.cameraview.BitmapCallback
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.listeners.ADRewardListener
import com.qq.e.comm.util.AdError
import com.stark.camera.kit.base.b_2
import com.stark.more.CommonMoreInfoActivity
import com.stark.picselect.activity.PictureSelectActivity
import com.stark.picselect.entity.SelectMediaEntity
import com.stark.picselect.fragment.SelectAllFragment
import com.stark.picselect.fragment.SelectVideoFragment
import com.stark.ve.audio.AudioPlayerActivity
import com.stark.ve.audio.VideoExtractAudioActivity
import com.stark.ve.filter.FilterAdapter
import com.stark.ve.filter.FilterOperationFragment
import com.stark.ve.format.FmtConvertOperationFragment
import com.stark.ve.format.VideoFormatAdapter
import com.stark.ve.gif.ShowGifActivity
import com.stark.ve.gif.VideoGifActivity
import listener.DatePickListener
import editor.FailureListener
import editor.ProgressListener
import editor.SuccessListener
import filter.FilterItem
import flc.ast.R
import flc.ast.activity.EditPictureActivity
import flc.ast.activity.ShotActivity
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.CountDownLatch
import load.ErrorCallback
import mediation.GdtBannerAdBridge
import mediation.GdtFullVideoAd
import mediation.GdtNativeVideoAd
import mediation.GdtNativeAd
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Route
import player.PlayerPreparedListener
import select.OnMediaItemClickListener
import stark.common.basic.media.video.VideoFormat
import task.ResultCallback
import titlebar.OnTitleBarListener
import work.CompleteCallback

/**
 * One class serves many unrelated listener roles, and `type` picks the role. Each role casts
 * `target` to the class that role expects, so a mismatched pair fails with ClassCastException on
 * the first callback. The pairs used below are: 2 FloatArray, 4 PictureSelectActivity, 5
 * SelectAllFragment, 8 DatePickListener, 10 LinkedHashSet, 12 FilterOperationFragment, 15
 * CountDownLatch, 19 String, 20 GdtNativeAd, 21 GdtBannerAdBridge, 22 GdtNativeVideoAd, 23
 * GdtFullVideoAd, 24 BannerAdLoader, 26 NativeAdLoader and 27 NativeAd. Unlisted types fall into
 * each method's else branch.
 */
@Suppress("NAME_SHADOWING", "LocalVariableName", "UNUSED_PARAMETER", "UNCHECKED_CAST", "UNUSED_VARIABLE")
class DispatchListener : ResultCallback, PlayerPreparedListener, CompleteCallback, EventListener.Factory, ErrorCallback, OnItemClickListener, FailureListener, ProgressListener, SuccessListener, OnMediaItemClickListener, OnTitleBarListener, BitmapCallback, NativeADEventListener, UnifiedBannerADListener, NativeADMediaListener, ADRewardListener, NativeADUnifiedListener, UnifiedInterstitialADListener {
    // selects which of the merged callback behaviours this instance performs
    @JvmField
    val type: Int

    // the object the selected behaviour acts on
    @JvmField
    var target: Any? = null

    /**
     * `instance` is a process-wide slot shared by every caller. Because it is volatile, a write
     * from one thread is seen at once by readers on other threads.
     */
    companion object {
        @JvmField
        @Volatile
        var instance: DispatchListener? = null
    }

    /**
     * Only types 10 and 15 get a target built here. Any other type leaves `target` null, so it
     * must be assigned before a callback runs, or that callback's first cast fails.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            // Type 10 starts with an empty insertion-ordered set, and removeRoute takes entries
            // out of it.
            10 -> target = LinkedHashSet<Any>()
            // Type 15 gets a latch with a count of one. The first of onComplete, onError or
            // onSuccess(Any?) releases every waiter, and later calls find the count already at
            // zero and change nothing.
            15 -> target = CountDownLatch(1)
        }
    }

    /**
     * The pair is stored without any check. The class comment lists which target class each type
     * expects.
     */
    constructor(target: Any?, type: Int) {
        this.target = target
        this.type = type
    }
    /**
     * The new matrix always holds exactly nine values. A shorter array leaves the remaining entries
     * at zero, and a longer one throws ArrayIndexOutOfBoundsException.
     */
    constructor(values: FloatArray) : this(FloatArray(9), 2) {
        // The loop writes into the fresh nine-slot array that the delegated constructor stored in
        // `target`, so this object never shares the caller's array.
        for (i in 0 until values.size) {
            (target as FloatArray)[i] = values[i]
        }
    }
    /**
     * getDeviceId casts `target` to SharedPreferences. With this constructor, `target` is the
     * DefaultPreferences built from the context, under type 0.
     */
    constructor(context: Context) : this(DefaultPreferences(context), 0)

    private fun ignoreAdError(adError: AdError?) {
        // ignored
    }

    private fun ignoreLoadError(adError: AdError?) {
        // ignored
    }

    private fun ignoreClick() {
        // ignored
    }

    private fun ignoreClose() {
        // ignored
    }

    private fun ignoreExposure() {
        // ignored
    }

    private fun ignoreVideoError(adError: AdError?) {
        // ignored
    }

    private fun ignoreLeave() {
        // ignored
    }

    private fun ignoreVideoLoaded(videoDuration: Int) {
        // ignored
    }

    private fun ignoreOpen() {
        // ignored
    }

    private fun ignoreReceive() {
        // ignored
    }

    private fun ignoreStart() {
        // ignored
    }

    private fun ignoreStop() {
        // ignored
    }

    private fun ignoreCache() {
        // ignored
    }

    /**
     * This works only when `target` is a CountDownLatch, as it is for type 15. It ends the wait
     * that the latch guards.
     */
    override fun onComplete() {
        (target as CountDownLatch).countDown()
    }

    /**
     * A failure releases the latch exactly as a success does, so a thread blocked on it cannot
     * tell the outcome from the latch alone.
     */
    override fun onError(exc: Exception?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Every branch casts `item` to SelectMediaEntity even though the value is never used, so any
     * other item type throws ClassCastException before the branch does its work.
     */
    override fun onMediaItemClick(
        position: Int,
        item: Any?,
    ) {
        when (type) {
            // Type 4 ignores the position and asks the picker activity to refresh all of its
            // positions.
            4 -> {
                val selectMediaEntity = item as SelectMediaEntity
                (target as PictureSelectActivity).refreshAllPosition()
            }

            // Type 5 reaches the picker through the fragment's host activity and opens the preview
            // with 0 as the first argument and the clicked position.
            5 -> {
                val selectMediaEntity = item as SelectMediaEntity
                ((target as SelectAllFragment).activity as PictureSelectActivity).goPreview(0, position)
            }

            else ->{
                // Every other type expects a SelectVideoFragment and passes 1 instead of 0. The
                // host activity must be a PictureSelectActivity, or the cast fails.
                val selectMediaEntity = item as SelectMediaEntity
                ((target as SelectVideoFragment).activity as PictureSelectActivity).goPreview(1, position)
            }
        }
    }

    /**
     * The same `target` object is returned for every Call, so all calls report to one shared
     * EventListener instance.
     */
    override fun create(call: Call): EventListener = target as EventListener

    /**
     * The lock is this listener object. Other code that changes the same set must hold the same
     * monitor, because the set itself is not synchronized.
     */
    @Synchronized
    fun removeRoute(route: Route) {
        (target as LinkedHashSet<Route>).remove(route)
    }

    /**
     * The result is a new nine-element array, so callers may change it without touching `target`.
     * `target` must hold at least nine values, or arraycopy throws.
     */
    fun copyValues(): FloatArray {
        val copy = FloatArray(9)
        System.arraycopy(target as FloatArray, 0, copy, 0, 9)
        return copy
    }

    /**
     * The matrix is read row-major as a scale-and-translate transform [sx, _, tx; _, sy, ty; 0, 0,
     * 1], and its inverse is [1/sx, 0, -tx/sx; 0, 1/sy, -ty/sy; 0, 0, 1]. Entries 1 and 3 are
     * forced to zero, so any skew in the source is dropped. A zero scale gives an infinite float
     * rather than an exception.
     */
    fun invert(): DispatchListener {
        // The values are copied twice, through a temporary type-2 listener, so the array edited
        // below is never the one held in `target`.
        val inverse = DispatchListener(copyValues()).copyValues()
        // Both scales are saved before indexes 0 and 4 are overwritten, because the translation
        // terms below still need the old values.
        val scaleX = inverse[0]
        val scaleY = inverse[4]
        inverse[0] = 1.0f / scaleX
        inverse[1] = 0.0f
        // The offsets are read from the unmodified `target`, because `inverse[0]` and `inverse[4]`
        // have already been overwritten with the reciprocals.
        val original = target as FloatArray
        // For example, with sx = 2 and tx = 10 this stores -5, and inverse[0] becomes 0.5. The
        // forward map x' = 2x + 10 then reverses to x = 0.5x' - 5.
        inverse[2] = (original[2] / scaleX) * -1.0f
        inverse[3] = 0.0f
        inverse[4] = 1.0f / scaleY
        inverse[5] = (original[5] / scaleY) * -1.0f
        inverse[6] = 0.0f
        inverse[7] = 0.0f
        inverse[8] = 1.0f
        // The result is wrapped in a new type-2 listener, and the original matrix stays unchanged.
        return DispatchListener(inverse)
    }

    /**
     * Type 27 expects a NativeAd that notifies its own click. Types 20, 21, 24 and the default
     * branch forward the click to the native bridge, banner bridge, banner loader or interstitial
     * loader.
     */
    override fun onADClicked() {
        when (type) {
            20 -> (target as GdtNativeAd).notifyOnClickAd()
            21 -> {
                val bannerBridge = target as GdtBannerAdBridge
                // While `mGMAd` is null the click is skipped without a trace. The bridge events in
                // this class use the same guard.
                if (bannerBridge.mGMAd != null) {
                    val createCallbackData = SparseArray<Any>()
                    // d.n receives the same two keys in every bridge event. Only the first number
                    // differs: 1009 for click, 1008 for exposure, 1014 for close and 1016 for
                    // leaving the app.
                    d.n(1009, createCallbackData, -99999987, -99999985, Void::class.java)
                    bannerBridge.mGMAd.apply(createCallbackData)
                }
            }
            24 -> {
                AdLog.log("onADClicked ")
                val bannerLoader = target as BannerAdLoader
                // Both links are checked because onADReceive (type 24) is where this class sets
                // `bannerAd`. A click before that, or one with no callback attached, is dropped.
                if (bannerLoader.bannerAd != null && bannerLoader.bannerAd.callback != null) {
                    val createCallbackData = SparseArray<Any>()
                    // Banner and interstitial clicks pass the same first number, 60004, so the
                    // receiving callback tells them apart only by which object it belongs to.
                    d.n(60004, createCallbackData, -99999987, -99999985, Void::class.java)
                    bannerLoader.bannerAd.callback.apply(createCallbackData)
                }
            }
            27 -> {
                AdLog.log("onADClicked")
                (target as NativeAd).notifyClick()
            }
            else -> {
                // Every type not listed, including 0, lands here and must hold an
                // InterstitialAdLoader.
                AdLog.log("onADClicked")
                val interstitialLoader = target as InterstitialAdLoader
                if (interstitialLoader.interstitial != null && interstitialLoader.interstitial.callback != null) {
                    val createCallbackData = SparseArray<Any>()
                    d.n(60004, createCallbackData, -99999987, -99999985, Void::class.java)
                    interstitialLoader.interstitial.callback.apply(createCallbackData)
                }
            }
        }
    }

    /**
     * This follows the same split as onADClicked, but types 20 and 27 have no branch of their own,
     * so they fall to the interstitial default.
     */
    override fun onADClosed() {
        when (type) {
            21 -> {
                val bannerBridge = target as GdtBannerAdBridge
                if (bannerBridge.mGMAd != null) {
                    val createCallbackData = SparseArray<Any>()
                    // 1014 is the first number for a bridge close, while the banner and
                    // interstitial paths below use 60006.
                    d.n(1014, createCallbackData, -99999987, -99999985, Void::class.java)
                    bannerBridge.mGMAd.apply(createCallbackData)
                }
            }
            24 -> {
                AdLog.log("onADClosed ")
                val bannerLoader = target as BannerAdLoader
                if (bannerLoader.bannerAd != null && bannerLoader.bannerAd.callback != null) {
                    val createCallbackData = SparseArray<Any>()
                    d.n(60006, createCallbackData, -99999987, -99999985, Void::class.java)
                    bannerLoader.bannerAd.callback.apply(createCallbackData)
                }
            }
            else -> {
                AdLog.log("onADClose")
                val interstitialLoader = target as InterstitialAdLoader
                if (interstitialLoader.interstitial != null && interstitialLoader.interstitial.callback != null) {
                    val createCallbackData = SparseArray<Any>()
                    d.n(60006, createCallbackData, -99999987, -99999985, Void::class.java)
                    interstitialLoader.interstitial.callback.apply(createCallbackData)
                }
            }
        }
    }

    /**
     * The `when` has no branches, so this event does nothing for any type.
     */
    override fun onADError(adError: AdError?) {
        when (type) {
        }
    }

    /**
     * Type 27 has no case here and falls to the NativeAd branch below.
     */
    override fun onADExposed() {
        when (type) {
            20 -> (target as GdtNativeAd).notifyOnShowAd()
            else -> {
                AdLog.log("onADExposed")
                val nativeAd = target as NativeAd
                if (nativeAd.callback != null) {
                    val createCallbackData = SparseArray<Any>()
                    // Native exposure uses 60009, the same first number that onADExposure passes
                    // for banners and interstitials.
                    d.n(60009, createCallbackData, -99999987, -99999985, Void::class.java)
                    nativeAd.callback.apply(createCallbackData)
                }
            }
        }
    }

    /**
     * Exposure follows the same three-way split as onADClosed, with 1008 for the bridge and 60009
     * for the two loaders.
     */
    override fun onADExposure() {
        when (type) {
            21 -> {
                val bannerBridge = target as GdtBannerAdBridge
                if (bannerBridge.mGMAd != null) {
                    val createCallbackData = SparseArray<Any>()
                    d.n(1008, createCallbackData, -99999987, -99999985, Void::class.java)
                    bannerBridge.mGMAd.apply(createCallbackData)
                }
            }
            24 -> {
                AdLog.log("onADExposure ")
                val bannerLoader = target as BannerAdLoader
                if (bannerLoader.bannerAd != null && bannerLoader.bannerAd.callback != null) {
                    val createCallbackData = SparseArray<Any>()
                    d.n(60009, createCallbackData, -99999987, -99999985, Void::class.java)
                    bannerLoader.bannerAd.callback.apply(createCallbackData)
                }
            }
            else -> {
                AdLog.log("onADExposure")
                val interstitialLoader = target as InterstitialAdLoader
                if (interstitialLoader.interstitial != null && interstitialLoader.interstitial.callback != null) {
                    val createCallbackData = SparseArray<Any>()
                    d.n(60009, createCallbackData, -99999987, -99999985, Void::class.java)
                    interstitialLoader.interstitial.callback.apply(createCallbackData)
                }
            }
        }
    }

    /**
     * Leaving the app follows the same split, with 1016 for the bridge and 60012 for the loaders.
     */
    override fun onADLeftApplication() {
        when (type) {
            21 -> {
                val bannerBridge = target as GdtBannerAdBridge
                if (bannerBridge.mGMAd != null) {
                    val createCallbackData = SparseArray<Any>()
                    d.n(1016, createCallbackData, -99999987, -99999985, Void::class.java)
                    bannerBridge.mGMAd.apply(createCallbackData)
                }
            }
            24 -> {
                AdLog.log("onADLeftApplication ")
                val bannerLoader = target as BannerAdLoader
                if (bannerLoader.bannerAd != null && bannerLoader.bannerAd.callback != null) {
                    val createCallbackData = SparseArray<Any>()
                    d.n(60012, createCallbackData, -99999987, -99999985, Void::class.java)
                    bannerLoader.bannerAd.callback.apply(createCallbackData)
                }
            }
            else -> {
                AdLog.log("onADLeftApplication")
                val interstitialLoader = target as InterstitialAdLoader
                if (interstitialLoader.interstitial != null && interstitialLoader.interstitial.callback != null) {
                    val createCallbackData = SparseArray<Any>()
                    d.n(60012, createCallbackData, -99999987, -99999985, Void::class.java)
                    interstitialLoader.interstitial.callback.apply(createCallbackData)
                }
            }
        }
    }

    /**
     * `target` is cast to NativeAdLoader whatever the type. A null list sends nothing, while an
     * empty list still calls back with an empty wrapper list.
     */
    override fun onADLoaded(list: MutableList<NativeUnifiedADData>?) {
        // The size falls back to 0 so that a null list can still be logged.
        AdLog.log("onADLoaded native list = " + list + " list.size = " + (list?.size ?: 0))
        val nativeAdLoader = target as NativeAdLoader
        if (nativeAdLoader.callback != null && list != null) {
            val createCallbackData = SparseArray<Any>()
            // The two keys are filled directly here, the same keys that the d.n calls receive
            // elsewhere in this class.
            createCallbackData.put(-99999987, 60000)
            createCallbackData.put(-99999985, null)
            // The capacity matches the source list, so no resizing happens while wrapping.
            val nativeAds = ArrayList<NativeAd>(list.size)
            for (nativeUnifiedADData in list) {
                val nativeAd = NativeAd()
                nativeAd.expired = false
                // Each wrapper gets its own DatePickListener built around it with 23, so no
                // listener is shared between ads.
                nativeAd.listener = DatePickListener(nativeAd, 23)
                nativeAd.adData = nativeUnifiedADData
                nativeAds.add(nativeAd)
            }
            // The wrapped ads keep the source order under 50015.
            createCallbackData.put(50015, nativeAds)
            nativeAdLoader.callback.apply(createCallbackData)
        }
    }

    /**
     * No type is checked here. `target` must always be an InterstitialAdLoader, and opening passes
     * 60011.
     */
    override fun onADOpened() {
        AdLog.log("onADOpened")
        val interstitialLoader = target as InterstitialAdLoader
        if (interstitialLoader.interstitial != null && interstitialLoader.interstitial.callback != null) {
            val createCallbackData = SparseArray<Any>()
            d.n(60011, createCallbackData, -99999987, -99999985, Void::class.java)
            interstitialLoader.interstitial.callback.apply(createCallbackData)
        }
    }

    /**
     * Type 21 reports a result, type 24 wraps the banner view, and every other type wraps the
     * interstitial.
     */
    override fun onADReceive() {
        when (type) {
            21 -> {
                val bannerBridge = target as GdtBannerAdBridge
                // `resultNotified` is shared with onNoAD, so the bridge reports only the first of
                // success and failure, and repeats are ignored.
                if (!bannerBridge.resultNotified) {
                    bannerBridge.resultNotified = true
                    val unifiedBannerView = bannerBridge.bannerView
                    val loader = bannerBridge.loader
                    if (unifiedBannerView != null) {
                        // With client bidding, a price of 0 or below becomes 0.0 (for example -1
                        // gives 0.0, while 150 gives 150.0). With multi-bidding, the price level
                        // is stored instead. With neither, no price is set.
                        if (loader.adLoader.isClientBidding()) {
                            val ecpm = bannerBridge.bannerView.getECPM()
                            bannerBridge.setCpm(if (ecpm > 0) ecpm.toDouble() else 0.0)
                        } else if (loader.adLoader.isMultiBidding()) {
                            bannerBridge.setCpmLevel(bannerBridge.bannerView.getECPMLevel())
                        }
                    }
                    loader.adLoader.notifyAdSuccess(bannerBridge, bannerBridge.mGMAd)
                }
            }
            24 -> {
                AdLog.log("onADReceive")
                val bannerLoader = target as BannerAdLoader
                if (bannerLoader.callback != null) {
                    val bannerView = bannerLoader.bannerView
                    // A new BannerAd is built only when a view exists. Otherwise the payload
                    // carries whatever `bannerAd` already held, which may be null.
                    if (bannerView != null) {
                        val bannerAd = BannerAd()
                        bannerAd.bannerView = bannerView
                        bannerLoader.bannerAd = bannerAd
                    }
                    val createCallbackData = SparseArray<Any>()
                    // Banner and interstitial receipts both use 60008 and place the ad under
                    // 50005.
                    createCallbackData.put(-99999987, 60008)
                    createCallbackData.put(-99999985, null)
                    createCallbackData.put(50005, bannerLoader.bannerAd)
                    bannerLoader.callback.apply(createCallbackData)
                }
            }
            else -> {
                AdLog.log("adn onADReceive")
                val interstitialLoader = target as InterstitialAdLoader
                if (interstitialLoader.callback != null) {
                    // The wrapper is created once and reused on later receipts, so callers keep
                    // the same InterstitialAd object.
                    if (interstitialLoader.interstitial == null) {
                        val unifiedInterstitialAD = interstitialLoader.interstitialAd
                        val interstitial = InterstitialAd()
                        interstitial.interstitialAd = unifiedInterstitialAD
                        interstitialLoader.interstitial = interstitial
                    }
                    val createCallbackData = SparseArray<Any>()
                    createCallbackData.put(-99999987, 60008)
                    createCallbackData.put(-99999985, null)
                    createCallbackData.put(50005, interstitialLoader.interstitial)
                    interstitialLoader.callback.apply(createCallbackData)
                }
            }
        }
    }

    /**
     * The `when` is empty, so status changes do nothing.
     */
    override fun onADStatusChanged() {
        when (type) {
        }
    }

    /**
     * `target` must be a b_2 whose `b` is a ShotActivity. The activity is finished at the end of
     * both branches.
     */
    override fun onBitmapReady(bitmap: Bitmap?) {
        val shotActivity = (target as b_2).b as ShotActivity
        shotActivity.dismissDialog()
        // When `shotType` is 1, the bitmap goes to the editor through a static field instead of
        // being saved, and no result is set on this path.
        if (ShotActivity.shotType == 1) {
            EditPictureActivity.editPictureBitmap = bitmap
            shotActivity.startActivity(EditPictureActivity::class.java)
        } else {
            // The format is always PNG, so the file name becomes, for example, "12345_100.PNG" for
            // a timestamp of 12345.
            val format = Bitmap.CompressFormat.PNG
            val albumName = ""
            val displayName = if (TextUtils.isEmpty(albumName)) f_2.j().packageName else albumName
            // Only JPEG is renamed to "JPG". Other formats use their enum name.
            val extension = if (Bitmap.CompressFormat.JPEG == format) "JPG" else format.name
            val fileName = System.currentTimeMillis().toString() + "_100." + extension
            var file: File? = null
            // Before Android 10, the file is written straight into the public DCIM folder, which
            // needs WRITE_EXTERNAL_STORAGE. Without that permission the error is only logged,
            // `file` stays null, and no result is set.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (!PermissionUtils.isGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Log.e("ImageUtils", "save to album need storage permission")
                } else {
                    val fileOfDcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    val albumFile = File(fileOfDcim, displayName + "/" + fileName)
                    // The file becomes the result only when f_2.E returns true. The scan broadcast
                    // also requires the file to exist.
                    if (f_2.E(bitmap, albumFile)) {
                        if (albumFile.exists()) {
                            // The media-scanner broadcast asks the system to index the new file so
                            // it shows up in the gallery.
                            val scanIntent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
                            scanIntent.data = Uri.parse("file://" + albumFile.absolutePath)
                            f_2.j().sendBroadcast(scanIntent)
                        }
                        file = albumFile
                    }
                }
            } else {
                // From Android 10, the image is inserted through MediaStore under DCIM with a
                // relative path instead of a direct file path.
                val contentValues = ContentValues()
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/*")
                // External storage is used when it is mounted. Otherwise the internal images
                // collection is used.
                val uri = if (Environment.getExternalStorageState()!! == Environment.MEDIA_MOUNTED) {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else {
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI
                }
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + displayName)
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)
                val imageUri: Uri? = f_2.j().contentResolver.insert(uri, contentValues)
                // If the insert returns null, nothing is written and no result is set.
                if (imageUri != null) {
                    var outputStream: OutputStream? = null
                    try {
                        outputStream = f_2.j().contentResolver.openOutputStream(imageUri)
                        // A null bitmap throws here, and the catch below deletes the inserted row.
                        // For PNG the quality value is ignored because the format is lossless.
                        bitmap!!.compress(format, 100, outputStream)
                        contentValues.clear()
                        contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                        f_2.j().contentResolver.update(imageUri, contentValues, null, null)
                        // `file` is only as good as f_2.F's return value. If it returns null, no
                        // result is set.
                        file = f_2.F(imageUri)
                    } catch (e: Exception) {
                        // Any failure after the insert deletes the pending row, so no empty entry
                        // is left behind.
                        f_2.j().contentResolver.delete(imageUri, null, null)
                        e.printStackTrace()
                    } finally {
                        // The stream is closed on every path, and a failure to close is only
                        // logged.
                        try {
                            outputStream?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // When nothing was saved, no result is set, so the caller sees a cancelled shot.
            if (file != null) Intent().let { intent: Intent ->
                intent.putExtra("shotPictureUrl", file.path)
                // The saved path goes back under "shotPictureUrl".
                shotActivity.setResult(Activity.RESULT_OK, intent)
            }
        }
        // Finishing after setResult lets the result reach the caller that started the shot.
        shotActivity.finish()
    }

    /**
     * Type 8 reaches VideoExtractAudioActivity through the DatePickListener held in `target`.
     * Every other type expects a VideoGifActivity.
     */
    override fun onFailure() {
        when (type) {
            8 -> {
                val datePickListener = target as DatePickListener
                (datePickListener.target as VideoExtractAudioActivity).dismissDialog()
                // Type 8 closes the progress dialog first and then shows the ve_audio_ext_failed
                // text.
                P_2.b(if (TextUtils.isEmpty(null)) (datePickListener.target as VideoExtractAudioActivity).getString(R.string.ve_audio_ext_failed) else null)
            }
            else -> {
                val videoGifActivity = target as VideoGifActivity
                videoGifActivity.onEditFailure(
                    null,
                    videoGifActivity.getString(R.string.ve_gif_failed)
                )
            }
        }
    }

    /**
     * Type 12 selects a filter, and every other type selects a video format in
     * FmtConvertOperationFragment.
     */
    override fun onItemClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        when (type) {
            12 -> {
                // The filter is stored even when the same row is tapped again, but the list
                // redraws only when the index changes.
                val filterItem: FilterItem = baseQuickAdapter.getItem(position) as FilterItem
                (target as FilterOperationFragment).mSelFilterItem = filterItem
                val selectAdapter: FilterAdapter = baseQuickAdapter as FilterAdapter
                // `c` holds the selected row. A full refresh updates both the old and the new
                // highlight.
                if (selectAdapter.c != position) {
                    selectAdapter.c = position
                    selectAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                val fmtConvertOperationFragment = target as FmtConvertOperationFragment
                // This branch uses the fragment's own adapter, not the `baseQuickAdapter`
                // argument, so the two must be the same list for `position` to match.
                val selectAdapter: VideoFormatAdapter = fmtConvertOperationFragment.mFormatAdapter
                if (selectAdapter.c != position) {
                    selectAdapter.c = position
                    selectAdapter.notifyDataSetChanged()
                }
                // The format and its view are updated on every tap, even when the position has not
                // changed.
                val videoFormat = fmtConvertOperationFragment.mFormatAdapter.getItem(position) as VideoFormat
                fmtConvertOperationFragment.mSelVideoFormat = videoFormat
                fmtConvertOperationFragment.updateSelFormatView(videoFormat)
            }
        }
    }

    /**
     * Every type treats this as a back press on CommonMoreInfoActivity.
     */
    override fun onLeftClick(view: View) {
        (target as CommonMoreInfoActivity).onBackPressed()
    }

    override fun onNoAD(adError: AdError?) {
        when (type) {
            21 -> {
                val bannerBridge = target as GdtBannerAdBridge
                // This is the same one-shot guard as in onADReceive, so a late failure after
                // success is ignored.
                if (!bannerBridge.resultNotified) {
                    bannerBridge.resultNotified = true
                    // A null error is reported as code -1 with a fixed fallback message.
                    bannerBridge.loader.adLoader.notifyAdFailed(
                        if (adError != null) adError.errorCode else -1,
                        if (adError != null) adError.errorMsg else "位置错误"
                    )
                }
            }
            24 -> {
                AdLog.log("onNoAD adError = " + adError)
                // The raw error, which may be null, is handed to BannerAdLoader.notifyLoadFailed
                // unchanged.
                BannerAdLoader.notifyLoadFailed(target as BannerAdLoader, adError)
            }
            26 -> {
                AdLog.log("onNoAD adError = " + adError)
                val nativeAdLoader = target as NativeAdLoader
                if (nativeAdLoader.callback != null) {
                    val createCallbackData = SparseArray<Any>()
                    // Failures use 60001 and wrap the error in an AdnError under 50006, even when
                    // `adError` is null.
                    createCallbackData.put(-99999987, 60001)
                    createCallbackData.put(-99999985, null)
                    createCallbackData.put(50006, AdnError(adError))
                    nativeAdLoader.callback.apply(createCallbackData)
                }
            }
            else -> {
                // The default branch expects an InterstitialAdLoader and builds the same failure
                // payload as type 26.
                AdLog.log("adnOnError adError = " + adError)
                val interstitialLoader = target as InterstitialAdLoader
                if (interstitialLoader.callback != null) {
                    val createCallbackData = SparseArray<Any>()
                    createCallbackData.put(-99999987, 60001)
                    createCallbackData.put(-99999985, null)
                    createCallbackData.put(50006, AdnError(adError))
                    interstitialLoader.callback.apply(createCallbackData)
                }
            }
        }
    }

    /**
     * For type 8, a progress of 42 is formatted as "42%" in the ve_selaudio_extracting text, and
     * the dialog is shown again on each update.
     */
    override fun onProgress(progress: Int) {
        when (type) {
            8 -> {
                (((target as DatePickListener).target) as VideoExtractAudioActivity).showDialog(
                    ((target as DatePickListener).target as VideoExtractAudioActivity).getString(
                        R.string.ve_selaudio_extracting, progress.toString() + "%"
                    )
                )
            }
            else -> (target as VideoGifActivity).onEditProgress(progress)
        }
    }

    /**
     * Both render events have empty `when` blocks and do nothing.
     */
    override fun onRenderFail() {
        when (type) {
        }
    }

    override fun onRenderSuccess() {
        when (type) {
        }
    }

    /**
     * Type 23 reports a verified reward to the bridge. Every other type expects a RewardVideoAd.
     */
    override fun onReward(map: MutableMap<String, Any>?) {
        when (type) {
            23 -> {
                MediationApiLog.i("TMe", "GdtFullVideoLoader onRewardVerify")
                val fullVideoAd = target as GdtFullVideoAd
                if (fullVideoAd.mGMAd != null) {
                    val createCallbackData = SparseArray<Any>()
                    d.n(1018, createCallbackData, -99999987, -99999985, Void::class.java)
                    // After the d.n call, three more entries are added: true under 8017, then the
                    // reward amount and name under 8018 and 8019.
                    createCallbackData.put(8017, true)
                    createCallbackData.put(8018, fullVideoAd.getRewardAmount())
                    createCallbackData.put(8019, fullVideoAd.getRewardName())
                    fullVideoAd.mGMAd.apply(createCallbackData)
                }
            }
            else -> {
                d.u("onReward map = ", map)
                val rewardVideoAd = target as RewardVideoAd
                if (rewardVideoAd.callback != null) {
                    val createCallbackData = SparseArray<Any>()
                    d.n(60007, createCallbackData, -99999987, -99999985, Void::class.java)
                    // The raw reward map is passed under 50010 unchanged and may be null.
                    createCallbackData.put(50010, map)
                    rewardVideoAd.callback.apply(createCallbackData)
                }
            }
        }
    }

    /**
     * Both title-bar handlers below have empty `when` blocks and do nothing.
     */
    override fun onRightClick(view: View) {
        when (type) {
        }
    }

    /**
     * This releases the same latch as onComplete and onError.
     */
    override fun onSuccess(obj: Any?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Type 8 opens the audio player with the extracted path. Every other type closes its dialog
     * and opens the GIF viewer.
     */
    override fun onSuccess(path: String?) {
        when (type) {
            8 -> {
                val datePickListener = target as DatePickListener
                // With `hasReqRet` set, the player is started for a result with request code 1 and
                // the current activity stays open. Otherwise the current activity finishes.
                if ((datePickListener.target as VideoExtractAudioActivity).hasReqRet) {
                    AudioPlayerActivity.startForRet(datePickListener.target as VideoExtractAudioActivity, path, 1)
                } else {
                    AudioPlayerActivity.start(datePickListener.target as VideoExtractAudioActivity, path)
                    (datePickListener.target as VideoExtractAudioActivity).finish()
                }
            }
            else -> {
                val videoGifActivity = target as VideoGifActivity
                videoGifActivity.dismissDialog()
                // This follows the same rule as type 8: startForRet with code 1 keeps the
                // activity, and start finishes it.
                if (videoGifActivity.hasReqRet) {
                    ShowGifActivity.startForRet(videoGifActivity, path, 1)
                } else {
                    ShowGifActivity.start(videoGifActivity, path)
                    videoGifActivity.finish()
                }
            }
        }
    }

    override fun onTitleClick(view: View) {
        when (type) {
        }
    }

    /**
     * The `when` is empty, so caching is ignored for every type.
     */
    override fun onVideoCached() {
        when (type) {
        }
    }

    override fun onVideoClicked() {
        when (type) {
            // Type 22 only logs the click with the ad's tag. Every other type expects a
            // NativeMediaAd that notifies its own click.
            22 -> MediationApiLog.i((target as GdtNativeVideoAd).tag, "onVideoClicked")
            else -> {
                AdLog.log("onVideoCompleted")
                (target as NativeMediaAd).notifyClick()
            }
        }
    }

    override fun onVideoCompleted() {
        when (type) {
            // Type 22 ignores completion, and every other type passes 60005 to the media ad's
            // callback.
            22 -> {
            }
            else -> {
                AdLog.log("onVideoCompleted")
                val mediaAd = target as NativeMediaAd
                if (mediaAd.callback != null) {
                    val createCallbackData = SparseArray<Any>()
                    d.n(60005, createCallbackData, -99999987, -99999985, Void::class.java)
                    mediaAd.callback.apply(createCallbackData)
                }
            }
        }
    }

    override fun onVideoError(adError: AdError?) {
        when (type) {
            22 -> {
            }
            else -> {
                AdLog.log("onVideoError adError = " + adError)
                val mediaAd = target as NativeMediaAd
                if (mediaAd.callback != null) {
                    val createCallbackData = SparseArray<Any>()
                    // This payload is filled directly, with 60010 and Void::class.java in the two
                    // keys and the wrapped error under 50006.
                    createCallbackData.put(-99999987, 60010)
                    createCallbackData.put(-99999985, Void::class.java)
                    createCallbackData.put(50006, AdnError(adError))
                    mediaAd.callback.apply(createCallbackData)
                }
            }
        }
    }

    /**
     * Init, loaded, loading, ready and stop events only log for type 22, and every other type
     * ignores them.
     */
    override fun onVideoInit() {
        when (type) {
            22 -> MediationApiLog.i((target as GdtNativeVideoAd).tag, "onVideoInit: ")
        }
    }

    override fun onVideoLoaded(videoDuration: Int) {
        when (type) {
            22 -> MediationApiLog.i((target as GdtNativeVideoAd).tag, "onVideoLoaded: ")
        }
    }

    override fun onVideoLoading() {
        when (type) {
            22 -> MediationApiLog.i((target as GdtNativeVideoAd).tag, "onVideoLoading: ")
        }
    }

    override fun onVideoPause() {
        when (type) {
            22 -> {
            }
            else -> {
                AdLog.log("onVideoPause")
                val mediaAd = target as NativeMediaAd
                if (mediaAd.callback != null) {
                    val createCallbackData = SparseArray<Any>()
                    // Pause passes 60019, resume passes 60020 and start passes 60018. Type 22 logs
                    // or ignores these events.
                    d.n(60019, createCallbackData, -99999987, -99999985, Void::class.java)
                    mediaAd.callback.apply(createCallbackData)
                }
            }
        }
    }

    override fun onVideoReady() {
        when (type) {
            22 -> MediationApiLog.i((target as GdtNativeVideoAd).tag, "onVideoReady")
        }
    }

    override fun onVideoResume() {
        when (type) {
            22 -> {
            }
            else -> {
                AdLog.log("onVideoResume")
                val mediaAd = target as NativeMediaAd
                if (mediaAd.callback != null) {
                    val createCallbackData = SparseArray<Any>()
                    d.n(60020, createCallbackData, -99999987, -99999985, Void::class.java)
                    mediaAd.callback.apply(createCallbackData)
                }
            }
        }
    }

    override fun onVideoStart() {
        when (type) {
            22 -> MediationApiLog.i((target as GdtNativeVideoAd).tag, "onVideoStart")
            else -> {
                AdLog.log("onVideoStart")
                val mediaAd = target as NativeMediaAd
                if (mediaAd.callback != null) {
                    val createCallbackData = SparseArray<Any>()
                    d.n(60018, createCallbackData, -99999987, -99999985, Void::class.java)
                    mediaAd.callback.apply(createCallbackData)
                }
            }
        }
    }

    override fun onVideoStop() {
        when (type) {
            22 -> MediationApiLog.i((target as GdtNativeVideoAd).tag, "onVideoStop")
        }
    }

    /**
     * The configured id wins unless it is null, empty or "0". In that case the "device_id"
     * preference is read. `target` must be the SharedPreferences from the Context constructor. If
     * both sources are missing, the result is "0".
     */
    fun getDeviceId(): String? {
        val deviceId = (AdConfigHolder.instance as ConfigProvider).getDeviceId()
        return if (TextUtils.isEmpty(deviceId) || "0" == deviceId) (target as SharedPreferences).getString(
            "device_id",
            "0"
        ) else deviceId
    }

    override fun toString(): String {
        return when (type) {
            // Type 19 wraps its string in angle brackets, so "abc" becomes "<abc>". Every other
            // type uses the default Object text.
            19 -> "<" + (target as String) + '>'
            else -> super.toString()
        }
    }

}
