/*
 * Supplies a base view factory and a set of static helpers used by ad, report, network and media
 * code. The class builds divider, title, marquee and subtitle views for a FrameLayout parent, and
 * subclasses provide only the title icon through getDefaultIcon. Its companion holds process-wide
 * state: a background HandlerThread and Handler started on first use, a cached report header, a
 * device-check flag and four preset dialogue lists that are filled the first time they are asked
 * for. The report helpers call each other: buildHeaderJson builds the header once and calls
 * putCustomFields, and stackTraceToString picks between the platform printer and
 * printFullStackTrace, which recurses through appendCauseChain with one shared identity set. The
 * remaining helpers stand alone, from HTTP status-line parsing and cacheability to track
 * selection, chunked logging, bitmap drawing, colour blending and duration formatting.
 */
package app.ads

import core.AdConfigHolder
import core.AdGlobalState
import core.AdLogInfo
import core.ConfigProvider
import coroutine.CompletionMarkers
import coroutine.FailureResult
import coroutine.ResultHolder
import report.CrashEvent
import report.CrashLogInfo
import listener.DatePickListener
import factory.ViewFactory
import chat.ChatGender
import kotlinx.coroutines.internal.n
import lazy.LazyFunctionHolder
import lazy.LazyNoneMarker
import lazy.LazyPublishedValue
import lazy.UnsafeLazyValue
import loader.LoaderCallback
import enums.SwitchUtils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaExtractor
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper
import com.bytedance.sdk.component.utils.pl
import com.bytedance.sdk.openadsdk.api.plugin.hf_2
import com.kwad.components.ad.splashscreen.monitor.d

import flc.ast.bean.ChatDialogue
import flc.ast.bean.ChatItem

import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.PrintWriter
import java.io.RandomAccessFile
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.net.ProtocolException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.IdentityHashMap
import java.util.Locale
import java.util.UUID
import java.util.function.Function

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.roundToInt

import okhttp3.Protocol
import okhttp3.Request
import okhttp3.internal.http.StatusLine
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses implement only getDefaultIcon. Each create method returns a fresh view that is not
 * yet attached. Its layout params are FrameLayout.LayoutParams, so the gravity values only take
 * effect when the view is added to a FrameLayout.
 */
abstract class NativeAdUtils : ViewFactory {

    /**
     * Returns a thin, full-width line pinned to the bottom of its FrameLayout parent. No colour or
     * background is set here, so nothing is drawn until the caller gives it one.
     */
    override fun createDividerView(context: Context): View {
        val divider = View(context)
        // The height 1 is in raw pixels, not dp, so the line is one physical pixel tall on every
        // density.
        divider.layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM)
        return divider
    }

    /**
     * Builds the start-aligned, single-line title. The subclass icon sits before the text, long
     * text is cut with an ellipsis at the end, and the view fills its parent's height so
     * CENTER_VERTICAL centres the text within that height.
     */
    override fun createTitleView(context: Context): TextView {
        val titleView = TextView(context)
        // If getDefaultIcon returns null, the start slot is simply left empty.
        titleView.setCompoundDrawablesWithIntrinsicBounds(getDefaultIcon(context), null, null, null)
        titleView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.START
        )
        titleView.gravity = Gravity.CENTER_VERTICAL
        titleView.isFocusable = true
        titleView.isSingleLine = true
        titleView.ellipsize = TextUtils.TruncateAt.END
        // The 2dp padding is converted to pixels and truncated, e.g. density 2.75 gives 5.5 and
        // then 5 px. The marquee and subtitle views use the same conversion.
        titleView.compoundDrawablePadding =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f, titleView.resources.displayMetrics
            ).toInt()
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        return titleView
    }

    /**
     * Builds a centred, single-line title that scrolls sideways when its text is wider than the
     * view. It uses 16sp instead of the 14sp used by the other two text views.
     */
    override fun createMarqueeView(context: Context): TextView {
        val marqueeTitleView = TextView(context)
        marqueeTitleView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.CENTER_HORIZONTAL
        )
        marqueeTitleView.gravity = Gravity.CENTER
        marqueeTitleView.isFocusable = true
        marqueeTitleView.isSingleLine = true
        marqueeTitleView.ellipsize = TextUtils.TruncateAt.MARQUEE
        // A repeat limit of -1 makes the marquee scroll indefinitely instead of stopping after a
        // few passes.
        marqueeTitleView.marqueeRepeatLimit = -1
        // TextView runs a marquee only while the view is focused or selected, so marking it
        // selected starts scrolling without taking input focus.
        marqueeTitleView.isSelected = true
        marqueeTitleView.compoundDrawablePadding =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f, marqueeTitleView.resources.displayMetrics
            ).toInt()
        marqueeTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        return marqueeTitleView
    }

    /**
     * Same setup as the title view, but without an icon and aligned to the end edge, so title and
     * subtitle can share one FrameLayout row from opposite sides.
     */
    override fun createSubtitleView(context: Context): TextView {
        val subtitleView = TextView(context)
        subtitleView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.END
        )
        subtitleView.gravity = Gravity.CENTER_VERTICAL
        subtitleView.isFocusable = true
        subtitleView.isSingleLine = true
        subtitleView.ellipsize = TextUtils.TruncateAt.END
        subtitleView.compoundDrawablePadding =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f, subtitleView.resources.displayMetrics
            ).toInt()
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        return subtitleView
    }

    /**
     * @return 默认的图标
     */
    abstract fun getDefaultIcon(context: Context): Drawable?

    companion object {
        // Background thread shared by every caller of getHandler. getDefaultHandlerThread creates
        // it on first demand, and nothing in this class stops it.
        @Volatile
        private var defaultHandlerThread: HandlerThread? = null

        // Handler bound to that thread's Looper. It is assigned inside the same lock that creates
        // the thread.
        @Volatile
        private var handler: Handler? = null

        // Set after the first isMiui probe whether or not the class was found, so the reflective
        // lookup does not repeat.
        var miuiChecked = false

        // Report header built by the first buildHeaderJson call and reused by every later call. It
        // is volatile so a header published on one thread is visible to others.
        @Volatile
        var headerCache: JSONObject? = null

        var emuiChecked = false

        var debugLogEnabled: Boolean = false

        // Cached list that getChatDialogues returns for ordinal 0. It stays null until first
        // requested, then is filled once while empty.
        var chatGroupFemale: ArrayList<ChatDialogue>? = null

        // Same cache, for ordinal 1.
        var chatGroupMixed: ArrayList<ChatDialogue>? = null

        // Same cache, for ordinal 2.
        var chatGroupMale: ArrayList<ChatDialogue>? = null

        // Same cache, for ordinal 3.
        var chatGroupMisc: ArrayList<ChatDialogue>? = null

        // Returns the started background thread, creating and starting it on the first call from
        // any thread. Later calls return the same instance without taking the lock.
        fun getDefaultHandlerThread(): HandlerThread? {
            // Double-checked locking: both fields are volatile, and handler is assigned inside the
            // lock before the thread field. Callers that see a started thread therefore also find
            // handler set.
            if (defaultHandlerThread == null) {
                synchronized(NativeAdUtils::class.java) {
                    if (defaultHandlerThread == null) {
                        val thread = HandlerThread("default_npth_thread")
                        // thread.looper returns null for a thread that has not been started, so
                        // start comes first; after start, the looper getter waits until the looper
                        // exists.
                        thread.start()
                        handler = Handler(thread.looper)
                        defaultHandlerThread = thread
                    }
                }
            }
            return defaultHandlerThread
        }

        // Returns the shared background Handler, creating the thread first if none exists yet.
        // Work posted to it runs on the "default_npth_thread" thread, not the caller's.
        fun getHandler(): Handler? {
            if (handler == null) {
                getDefaultHandlerThread()
            }
            return handler
        }

        /**
         * 取得 files 路徑，取不到時回傳 /sdcard/。
         */
        fun getFilesDirPath(context: Context): String {
            return try {
                // When hf_2.xj(context) returns a non-null File, its path is used; the method is
                // called a second time to read that path.
                val filePath = if (hf_2.xj(context) != null) {
                    hf_2.xj(context).path
                } else {
                    // Otherwise the three-argument hf_2.xj is called with the conventional
                    // app-private files path, built from the package name, and 0, and its path is
                    // taken if a File comes back.
                    hf_2.xj(context, "/data/data/" + context.packageName + "/files/", 0)?.path
                }
                // A null path from either branch falls back to "/sdcard/". A thrown exception
                // takes the same fallback after being passed to pl.xj.
                filePath ?: "/sdcard/"
            } catch (e: Exception) {
                pl.xj(e)
                "/sdcard/"
            }
        }

        /**
         * 判斷是否為 MIUI 裝置。
         */
        fun isMiui(): Boolean {
            // The probe runs only on the first call; after that the method just returns the flag
            // held in AdConfigHolder.
            if (!miuiChecked) {
                try {
                    // Class.forName throws when the named class is absent; the catch then leaves
                    // AdConfigHolder.miuiDevice untouched.
                    Class.forName("miui.os.Build")
                    AdConfigHolder.miuiDevice = true
                    miuiChecked = true
                } catch (ignored: Exception) {
                    miuiChecked = true
                }
            }
            // Returns the holder's flag, so a value that other code has stored in
            // AdConfigHolder.miuiDevice also decides the result.
            return AdConfigHolder.miuiDevice
        }

        /**
         * 判斷是否為華為 EMUI 裝置。
         */
        fun isHuaweiDevice(version: String?): Boolean {
            // Decides in three steps: the version string, then Build.BRAND, then
            // Build.MANUFACTURER. Any one of them matching its lowercase prefix returns true.
            var emuiVersion = version
            // A null or empty argument makes the method read the version through getEmuiVersion,
            // which starts a shell process on each such call.
            if (TextUtils.isEmpty(emuiVersion)) {
                emuiVersion = getEmuiVersion()
            }
            // The version test lowercases with the device locale and checks only a prefix, so any
            // text after the prefix is accepted.
            return if (!TextUtils.isEmpty(emuiVersion) && emuiVersion!!
                    .lowercase(Locale.getDefault())
                    .startsWith("emotionui")
            ) {
                true
            } else try {
                val brand = Build.BRAND
                // A matching brand goes straight to true even if the manufacturer differs. Only
                // when the brand fails does the manufacturer get a second chance.
                if (TextUtils.isEmpty(brand) || !brand.lowercase(Locale.getDefault())
                        .startsWith("huawei")
                ) {
                    val manufacturer = Build.MANUFACTURER
                    if (TextUtils.isEmpty(manufacturer)) {
                        return false
                    }
                    if (!manufacturer.lowercase(Locale.getDefault()).startsWith("huawei")) {
                        return false
                    }
                }
                true
            } catch (ignored: Throwable) {
                false
            }
        }

        /**
         * 取得 EMUI 版本字串，失敗時回傳 null。
         */
        fun getEmuiVersion(): String? {
            var line: String? = null
            var reader: BufferedReader? = null
            try {
                // Runs the getprop command in a separate process and keeps only the first line of
                // its output. Any failure, including a missing command, leaves line null.
                val process = Runtime.getRuntime()
                    .exec("getprop " + "ro.build.version.emui")
                reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
                line = reader.readLine()
                reader.close()
            } catch (ignored: Throwable) {
            } finally {
                // closeQuietly covers the path where readLine throws before the explicit close. A
                // second close of a reader that is already closed is ignored.
                closeQuietly(reader)
            }
            return line
        }

        /**
         * 组装分析事件的 JSON 主体，包含 header 与 launch 字段。
         */
        @Throws(JSONException::class)
        fun buildHeaderJson(commonParams: Map<String?, Any?>): JSONObject {
            // The outer envelope is rebuilt on every call, but the header is shared through
            // headerCache. Callers therefore get the same header object each time, and changes
            // they make to it appear in later reports.
            val jsonObj = JSONObject()
            jsonObj.put("magic_tag", "ss_app_log")
            if (headerCache == null) {
                val appCont = AdGlobalState.context
                try {
                    val header = JSONObject()
                    // The cache is set before the fields are filled. If any put throws, the
                    // exception is swallowed, the partly filled header stays cached, and later
                    // calls reuse it as it is.
                    headerCache = header
                    header.put("os", "Android")
                    header.put("platform", "Android")
                    header.put("sdk_lib", "Android")

                    var os_version_name = Build.VERSION.RELEASE

                    // 没有小数点的版本号补上 .0
                    if (!os_version_name.contains(".")) {
                        os_version_name += ".0"
                    }

                    header.put("os_version", os_version_name)
                    header.put("os_api", Build.VERSION.SDK_INT)

                    header.put("use_apm_sdk", "1")
                    header.put("sdk_version", 137)
                    header.put("sdk_version_code", 137)
                    header.put("sdk_version_name", "0.0.1-alpha.17-cloud")

                    var deviceModel = Build.MODEL
                    val brand = Build.BRAND
                    // The brand is put in front of the model unless the model already contains it.
                    // Brand "foo" with model "X1" gives "foo X1", model "foo X1" stays as it is,
                    // and a null model becomes the brand itself.
                    if (deviceModel == null) {
                        deviceModel = brand
                    } else if (brand != null && !deviceModel!!.contains(brand)) {
                        deviceModel = "$brand $deviceModel"
                    }
                    header.put("device_model", deviceModel)
                    header.put("device_brand", brand)
                    header.put("device_manufacturer", Build.MANUFACTURER)

                    // toString turns a missing aid into the text "null". The other common params
                    // are put as raw values, and org.json removes a key that is put with null, so
                    // those are simply left out when missing.
                    header.put("aid", commonParams["aid"].toString())
                    header.put(
                        "app_version",
                        commonParams["app_version"]
                    )
                    header.put(
                        "version_code",
                        commonParams["version_code"]
                    )
                    header.put(
                        "update_version_code",
                        commonParams["update_version_code"]
                    )
                    // manifest_version_code repeats the version_code value.
                    header.put(
                        "manifest_version_code",
                        commonParams["version_code"]
                    )
                    header.put("channel", commonParams["channel"])
                    // The device id is read from the provider only when the header is first built;
                    // because the header is cached, a later change is not reflected.
                    header.put("bd_did", AdGlobalState.provider().getDeviceId())

                    header.put("package", appCont.packageName)
                    // applicationInfo.name is the manifest's application class name and may be
                    // null, in which case the key is left out.
                    header.put("display_name", appCont.applicationInfo.name)

                    // 添加自定义参数
                    putCustomFields(header)
                } catch (e: Exception) {
                }
            }

            // local_time is in whole seconds. The launch item below carries milliseconds from a
            // second clock read, so the two may differ by the time between the reads.
            val curTime = System.currentTimeMillis() / 1000
            jsonObj.put("header", headerCache)
            jsonObj.put("local_time", curTime)

            // The launch array always holds exactly one item describing this call.
            val launch = JSONArray()
            val launchItem = JSONObject()
            val timeNow = System.currentTimeMillis()
            launchItem.put("local_time_ms", timeNow)
            launchItem.put("tea_event_index", 10001)
            // A new random session id is generated on every call, so two reports built from the
            // same header never share one.
            launchItem.put("session_id", UUID.randomUUID().toString())
            // Formats year-month-day and 24-hour time in the device's default time zone, with US
            // digits.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            launchItem.put("datetime", sdf.format(Date(timeNow)))
            launch.put(launchItem)
            jsonObj.put("launch", launch)
            return jsonObj
        }

        // Adds a "custom" object to the given header from data held by
        // AdGlobalState.paramsManager. It does nothing when either the header or the manager is
        // null.
        fun putCustomFields(header: JSONObject?) {
            val paramsManager =
                AdGlobalState.paramsManager
            if (paramsManager == null || header == null) {
                return
            }
            // The custom data is fetched from the config provider only while the cache is null;
            // later calls reuse the cached object. If the provider returns null, the fetch is
            // repeated on the next call.
            if (paramsManager.cache == null) {
                paramsManager.cache =
                    (paramsManager.configProvider as ConfigProvider).getCustomData()
            }
            @Suppress("UNCHECKED_CAST")
            val custom = paramsManager.cache as Map<String?, Any?>?
                ?: return
            try {
                val customJson = JSONObject()
                // Entries with a null or empty key, or with a null value, are skipped. Because the
                // catch is outside the loop, a put that throws abandons the whole custom object.
                for (key in custom.keys) {
                    if (!TextUtils.isEmpty(key)) {
                        val value = custom[key]
                        if (value != null) {
                            customJson.put(key, value)
                        }
                    }
                }
                header.put("custom", customJson)
            } catch (e: Exception) {
            }
        }

        /**
         * 把 crash_time、aid 与设备 ID 拼成 unique_key 写入日志内容。
         */
        fun putUniqueKey(event: CrashEvent, logInfo: CrashLogInfo, logKey: AdLogInfo) {
            // Adds unique_key only when every part is usable: a positive crash_time in the event
            // data, an aid that parses to a positive Int, a device id that is neither empty nor
            // "0", and a non-empty log key.
            val data = event.data
            if (data != null) {
                // optLong returns 0 for a missing or unparsable crash_time, which then fails the
                // positive check below.
                val crashTime = data.optLong("crash_time")
                val paramsManager = AdGlobalState.paramsManager
                var aid: String? = null
                if (paramsManager != null) {
                    // Only a String aid is accepted. An aid stored as a number is ignored, so the
                    // key is not written.
                    val value = paramsManager.getCommonParams().get("aid")
                    if (value is String) {
                        aid = value
                    }
                }
                var aidValue = 0
                if (!TextUtils.isEmpty(aid)) {
                    try {
                        // Non-numeric text, or a value beyond Int range, throws
                        // NumberFormatException and leaves aidValue at 0.
                        aidValue = aid!!.toInt()
                    } catch (e: NumberFormatException) {
                    }
                }
                val deviceId = AdGlobalState.provider().getDeviceId()
                if (crashTime > 0L && aidValue > 0 && !TextUtils.isEmpty(deviceId) && "0" != deviceId &&
                    !TextUtils.isEmpty(logKey.key)
                ) {
                    try {
                        // Example: aid "1234", device id "abc", crash_time 42 and key "k" give
                        // "android_1234_abc_42_k". The aid is rebuilt from its Int form, so
                        // "01234" also gives 1234.
                        val uniqueKey = "android_" + aidValue + "_" + deviceId + "_" + crashTime + "_" + logKey.key
                        // A null body means nothing is written, and no error is raised.
                        logInfo.body?.put("unique_key", uniqueKey)
                    } catch (e: JSONException) {
                        pl.xj(e)
                    }
                }
            }
        }

        /**
         * 依类型取得对应的预设对话列表，未知类型回传 null。
         */
        @JvmStatic
        fun getChatDialogues(onlyType: Int): ArrayList<ChatDialogue>? {
            // Maps onlyType through SwitchUtils.ordinalOf and serves one of four shared lists:
            // ordinal 0 uses chatGroupFemale, 1 chatGroupMixed, 2 chatGroupMale and 3
            // chatGroupMisc. Any other ordinal returns null.
            when (SwitchUtils.ordinalOf(onlyType)) {
                0 -> {
                    // The list object is created once and returned by reference, so changes a
                    // caller makes are seen by every later call. A caller that empties it causes a
                    // refill next time.
                    if (chatGroupFemale == null) {
                        chatGroupFemale = ArrayList()
                    }
                    val femaleGroup = chatGroupFemale
                    // The list is filled only when it is empty, so repeated calls do not add
                    // duplicates.
                    if (femaleGroup!!.size <= 0) {
                        var dialogue = ChatDialogue()
                        dialogue.addChatItem(ChatItem(ChatGender.MALE, "不要生气啦"))
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "为什么?"))
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "你生气我会很难过的"
                            )
                        )
                        // Each finished dialogue is passed to d.h together with the group, and the
                        // object d.h returns becomes the dialogue that the next lines fill.
                        dialogue = d.h(femaleGroup, dialogue)
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "我失恋了"))
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "是他有眼无珠，这么好的人都放走了"
                            )
                        )
                        dialogue = d.h(femaleGroup, dialogue)
                        dialogue.addChatItem(ChatItem(ChatGender.MALE, "问一个毁灭友情的问题"))
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "拒绝回答"))
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "看来你还是害怕失去我"
                            )
                        )
                        dialogue = d.h(femaleGroup, dialogue)
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "跟你学的"))
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "你这是青出于蓝胜于蓝啊，为师甚是欣慰"
                            )
                        )
                        dialogue = d.h(femaleGroup, dialogue)
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "男人和女人谁更喜欢说谎？"
                            )
                        )
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.FEMALE,
                                "当然是你们男生咯"
                            )
                        )
                        dialogue.addChatItem(ChatItem(ChatGender.MALE, "你看，你在说谎"))
                        dialogue = d.h(femaleGroup, dialogue)
                        dialogue.addChatItem(ChatItem(ChatGender.MALE, "你怎么可以这样"))
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "啊？"))
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "你美得冒泡，让别的女生怎么活"
                            )
                        )
                        dialogue = d.h(femaleGroup, dialogue)
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "略略略"))
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "你知道我看你发略略略想到什么了吗"
                            )
                        )
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "什么？"))
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "那个柴犬的略略略表情，简直和你一模一样。"
                            )
                        )
                        // The last dialogue is added to the list directly rather than through d.h.
                        femaleGroup.add(dialogue)
                    }
                    return chatGroupFemale
                }
                2 -> {
                    if (chatGroupMale == null) {
                        chatGroupMale = ArrayList()
                    }
                    val maleGroup = chatGroupMale
                    if (maleGroup!!.size <= 0) {
                        var dialogue = ChatDialogue()
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "能不能和我拍个照"
                            )
                        )
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "为什么？"))
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "我要像我朋友证明，天使是存在的"
                            )
                        )
                        dialogue = d.h(maleGroup, dialogue)
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "我们不熟"))
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "没事，就像你和我从青涩的熟悉开始"
                            )
                        )
                        dialogue = d.h(maleGroup, dialogue)
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "好无聊"))
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "我讲个浪漫的故事给你听吧"
                            )
                        )
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "嗯！"))
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "就是我们相遇的故事"
                            )
                        )
                        dialogue = d.h(maleGroup, dialogue)
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "在忙"))
                        dialogue.addChatItem(ChatItem(ChatGender.MALE, "好巧，我也在忙"))
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "忙什么呢"))
                        dialogue.addChatItem(ChatItem(ChatGender.MALE, "忙着想你"))
                        dialogue = d.h(maleGroup, dialogue)
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "你在做什么"))
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "我在给世界上最漂亮的女孩发信息啊"
                            )
                        )
                        dialogue = d.h(maleGroup, dialogue)
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "笑的表情"))
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "爱笑的女生运气都不会太差"
                            )
                        )
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "就喜欢和你这种笑点低的人玩"
                            )
                        )
                        dialogue = d.h(maleGroup, dialogue)
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "你是做什么的"))
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "年薪500万有车有房，你猜是做什么"
                            )
                        )
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "猜不到"))
                        dialogue.addChatItem(ChatItem(ChatGender.MALE, "做梦的"))
                        dialogue = d.h(maleGroup, dialogue)
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "有幸相识"))
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "那我们要好好珍惜这幸运"
                            )
                        )
                        dialogue = d.h(maleGroup, dialogue)
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "你吃饭了吗"))
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "没有呢，但是我知道我想吃什么"
                            )
                        )
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "你想吃什么？"))
                        dialogue.addChatItem(ChatItem(ChatGender.MALE, "我想痴痴的望着你"))
                        dialogue = d.h(maleGroup, dialogue)
                        dialogue.addChatItem(ChatItem(ChatGender.MALE, "你知道我的心在哪边吗？"))
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "左边啊"))
                        dialogue.addChatItem(ChatItem(ChatGender.MALE, "不对，在你那边"))
                        maleGroup.add(dialogue)
                    }
                    return chatGroupMale
                }
                1 -> {
                    if (chatGroupMixed == null) {
                        chatGroupMixed = ArrayList()
                    }
                    val mixedGroup = chatGroupMixed
                    if (mixedGroup!!.size <= 0) {
                        var dialogue = ChatDialogue()
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.FEMALE,
                                "你怎么那么自恋"
                            )
                        )
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "小时候捡到一面会说话的镜子，他说我是世界上最帅的哦"
                            )
                        )
                        dialogue = d.h(mixedGroup, dialogue)
                        dialogue.addChatItem(ChatItem(ChatGender.MALE, "你为什么要害我"))
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "害你什么?"))
                        dialogue.addChatItem(ChatItem(ChatGender.MALE, "害我那么喜欢你"))
                        dialogue = d.h(mixedGroup, dialogue)
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "我发现我们有一个共同点"
                            )
                        )
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "什么"))
                        dialogue.addChatItem(ChatItem(ChatGender.MALE, "都是靠脸吃饭的"))
                        dialogue = d.h(mixedGroup, dialogue)
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "你去过的地方多吗"))
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "还没去到你心里，能叫去过很多地方吗。"
                            )
                        )
                        dialogue = d.h(mixedGroup, dialogue)
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "在干嘛"))
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "我在思考中国女人和外国女人的区别"
                            )
                        )
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "什么区别"))
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "外国女人表白会说：I love you。中国女人会说：在干嘛"
                            )
                        )
                        dialogue = d.h(mixedGroup, dialogue)
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "我觉得你应该赔偿我"
                            )
                        )
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "啥呀？"))
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "你的眼神电到了我，我身负重伤"
                            )
                        )
                        dialogue = d.h(mixedGroup, dialogue)
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "你相信世界末日吗"
                            )
                        )
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "相信啊"))
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "那不要浪费时间了，我们好好聊聊吧"
                            )
                        )
                        mixedGroup.add(dialogue)
                    }
                    return chatGroupMixed
                }
                3 -> {
                    if (chatGroupMisc == null) {
                        chatGroupMisc = ArrayList()
                    }
                    val miscGroup = chatGroupMisc
                    if (miscGroup!!.size <= 0) {
                        var dialogue = ChatDialogue()
                        dialogue.addChatItem(ChatItem(ChatGender.MALE, "问你个问题"))
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "嗯嗯，什么问题"))
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "你喜欢看什么类型的电影？"
                            )
                        )
                        dialogue = d.h(miscGroup, dialogue)
                        dialogue.addChatItem(ChatItem(ChatGender.MALE, "问你个问题"))
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "嗯嗯，什么问题"))
                        dialogue.addChatItem(ChatItem(ChatGender.MALE, "你喜欢什么菜系？"))
                        dialogue = d.h(miscGroup, dialogue)
                        dialogue.addChatItem(ChatItem(ChatGender.MALE, "问你个问题"))
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "嗯嗯，什么问题"))
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "你平时喜欢啃什么剧？"
                            )
                        )
                        dialogue = d.h(miscGroup, dialogue)
                        dialogue.addChatItem(ChatItem(ChatGender.MALE, "问你个问题"))
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "嗯嗯，什么问题"))
                        dialogue.addChatItem(ChatItem(ChatGender.MALE, "你喜欢什么运动？"))
                        dialogue = d.h(miscGroup, dialogue)
                        dialogue.addChatItem(ChatItem(ChatGender.MALE, "问你个问题"))
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "嗯嗯，什么问题"))
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "遇见喜欢的人，你会怎么做？"
                            )
                        )
                        dialogue = d.h(miscGroup, dialogue)
                        dialogue.addChatItem(ChatItem(ChatGender.MALE, "问你个问题"))
                        dialogue.addChatItem(ChatItem(ChatGender.FEMALE, "嗯嗯，什么问题"))
                        dialogue.addChatItem(
                            ChatItem(
                                ChatGender.MALE,
                                "你喜欢吃榴莲或者香菜吗？"
                            )
                        )
                        miscGroup.add(dialogue)
                    }
                    return chatGroupMisc
                }
            }
            // Also reached for ordinals outside the four cases above.
            return null
        }

        // Appends one element to builder in a fixed order of priority: a non-null transform always
        // wins, even for a null element; then null or a CharSequence; then a Char; then toString.
        @Throws(IOException::class)
        fun appendValue(
            builder: StringBuilder,
            element: Any?,
            transform: ((Any?) -> CharSequence?)?
        ) {
            when {
                transform != null -> builder.append(transform(element))
                // A null element appends the four letters "null", as StringBuilder does for a null
                // CharSequence.
                element == null || element is CharSequence -> builder.append(element as CharSequence?)
                element is Char -> builder.append(element)
                else -> builder.append(element.toString())
            }
        }

        // Walks the cause chain first to choose a printer. If a StackOverflowError is found within
        // the first 22 links, it uses printFullStackTrace, which caps the number of frames
        // printed; otherwise it uses the standard printStackTrace output.
        fun stackTraceToString(throwable: Throwable): String {
            val stringWriter = StringWriter()
            val printer = PrintWriter(stringWriter)
            var cur: Throwable? = throwable
            var depth = 0
            try {
                while (true) {
                    if (cur == null) {
                        throwable.printStackTrace(printer)
                        break
                    } else if (cur is StackOverflowError) {
                        printFullStackTrace(throwable, printer)
                        break
                    } else if (depth++ > 20) {
                        throwable.printStackTrace(printer)
                        break
                    } else {
                        cur = cur.cause
                    }
                }
                // The text is returned before finally closes the printer. Closing a PrintWriter
                // over a StringWriter does not clear what was written.
                return stringWriter.toString()
            } catch (ignored: Exception) {
            } finally {
                printer.close()
            }
            // Reached only when printing threw, and returns an empty string.
            return ""
        }

        // Captures the main thread's current stack from whichever thread calls it and formats each
        // frame like printStackTrace. thread_number is fixed at 1 because only one thread is
        // captured.
        @Throws(JSONException::class)
        fun getMainThreadStack(): JSONObject {
            val stackTrace = Looper.getMainLooper().thread.stackTrace
            val json = JSONObject()
            json.put("thread_number", 1)
            val builder = StringBuilder()
            for (element in stackTrace) {
                builder.append("  at ")
                builder.append(element.className)
                builder.append(".")
                builder.append(element.methodName)
                builder.append("(")
                // fileName may be null, in which case "null" is appended; native frames report a
                // negative lineNumber.
                builder.append(element.fileName)
                builder.append(":")
                builder.append(element.lineNumber)
                builder.append(")\n")
            }
            json.put("mainStackFromTrace", builder.toString())
            return json
        }

        // Prints in the layout of Throwable.printStackTrace: the header line, the throwable's own
        // frames, its suppressed throwables, then its cause chain. A null throwable writes
        // nothing.
        fun printFullStackTrace(throwable: Throwable?, pw: PrintWriter) {
            throwable?.let {
                // All output goes through a DatePickListener built over pw with the argument 2.
                val writer = DatePickListener(pw, 2)
                // The set is identity-based. Two distinct throwables that compare equal are both
                // printed, while the same instance met twice is reported as circular.
                val printedExceptions = Collections.newSetFromMap(
                    IdentityHashMap<Throwable, Boolean>()
                )
                printedExceptions.add(it)
                // Locking on pw keeps this trace from interleaving with other writers that lock
                // the same PrintWriter.
                synchronized(pw) {
                    writer.println(it)
                    val stackTrace = it.stackTrace
                    var i = 0
                    for (traceElement in stackTrace) {
                        // Frames are capped. i starts at 0, so 257 frames print before the check
                        // fires; a 300-frame trace prints 257 frames and then "... skip 43 lines".
                        if (i > 256) {
                            writer.println("\t... skip " + (stackTrace.size - i) + " lines")
                            break
                        }
                        writer.println("\tat $traceElement")
                        i++
                    }
                    // Suppressed throwables get a tab indent and the "Suppressed: " prefix. The
                    // cause below gets no indent, matching the JDK layout.
                    for (se in it.suppressed) {
                        appendCauseChain(
                            se,
                            writer,
                            stackTrace,
                            "Suppressed: ",
                            "\t",
                            printedExceptions
                        )
                    }
                    val cause = it.cause
                    if (cause != null) {
                        appendCauseChain(
                            cause,
                            writer,
                            stackTrace,
                            "Caused by: ",
                            "",
                            printedExceptions
                        )
                    }
                }
            }
        }

        // Prints one throwable relative to the trace of the throwable that encloses it, leaving
        // out the trailing frames the two share. It then recurses into its suppressed list and its
        // cause, using the same identity set.
        fun appendCauseChain(
            throwable: Throwable,
            writer: DatePickListener,
            parentStack: Array<StackTraceElement>,
            prefix: String,
            indent: String,
            printedExceptions: MutableSet<Throwable>
        ) {
            // A throwable already printed anywhere in this trace produces one marker line and no
            // recursion, which stops cycles.
            if (printedExceptions.contains(throwable)) {
                writer.println("\t[CIRCULAR REFERENCE:$throwable]")
            } else {
                printedExceptions.add(throwable)
                val causeStack = throwable.stackTrace
                val limit = 256
                // Both traces are cut to their first 256 frames before comparing, so the search
                // for shared trailing frames ignores anything beyond that.
                val causeSize = Math.min(causeStack.size, limit)
                val parentSize = Math.min(parentStack.size, limit)
                var m = causeSize - 1
                var n = parentSize - 1
                // Walks both traces backwards from their last kept frame while the frames match.
                // Example: cause [a,b,c,x,y] and parent [p,q,x,y] match y and x, leaving m=2, so
                // framesInCommon is 5-1-2=2; frames a to c print, followed by "... 2 more".
                while (m >= 0 && n >= 0 && causeStack[m] == parentStack[n]) {
                    m--
                    n--
                }
                val framesInCommon: Int = causeSize - 1 - m
                writer.println(indent + prefix + throwable)
                for (i in 0..m) {
                    writer.println(indent + "\tat " + causeStack[i])
                }
                // The skip line reports frames removed by the 256 cap and is printed without the
                // current indent.
                if (causeSize < causeStack.size) {
                    writer.println("\t... skip " + (causeStack.size - causeSize) + " lines")
                }
                if (framesInCommon != 0) {
                    writer.println(indent + "\t... " + framesInCommon + " more")
                }
                // Suppressed entries of a cause get one more tab than the cause and are compared
                // against the cause's own trace.
                for (se in throwable.suppressed) {
                    appendCauseChain(
                        se,
                        writer,
                        causeStack,
                        "Suppressed: ",
                        "$indent\t",
                        printedExceptions
                    )
                }
                val cause = throwable.cause
                // The next cause keeps the same indent, so a chain of causes lines up flush, as in
                // printStackTrace.
                if (cause != null) {
                    appendCauseChain(
                        cause,
                        writer,
                        causeStack,
                        "Caused by: ",
                        indent,
                        printedExceptions
                    )
                }
            }
        }

        // Closes the argument and swallows every Throwable, including Errors; a null argument is
        // ignored.
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (throwable: Throwable) {
                }
            }
        }

        /**
         * 从文件中解析出 ID 为 1903654775 的数据块，并按 UTF-8 转为字符串
         *
         * @param file 要读取的文件
         * @return 读取的内容，没有该数据块时返回 null
         */
        fun readFileText(file: File?): String? {
            var channel: FileChannel? = null
            var rf: RandomAccessFile? = null
            var buffMap: Map<Any?, Any?>? = null
            try {
                rf = RandomAccessFile(file, "r")
                channel = rf.channel
                // The block returned by findBlock is passed to parseBlockEntries, and the result
                // is cast to a map. An IOException from any of these steps leaves buffMap null, so
                // the method returns null.
                @Suppress("UNCHECKED_CAST")
                buffMap = AdConfigHolder.parseBlockEntries(
                    AdConfigHolder.findBlock(channel).block
                ) as Map<Any?, Any?>?
            } catch (e: IOException) {
            } finally {
                // The channel and the file are closed separately, each with its own catch, so a
                // failure closing one still lets the other close.
                try {
                    if (channel != null) {
                        channel.close()
                    }
                } catch (e: IOException) {
                }
                try {
                    if (rf != null) {
                        rf.close()
                    }
                } catch (e: IOException) {
                }
            }

            // The entry is looked up with the boxed Int key shown. A missing key or a missing map
            // both yield null.
            val buff = if (buffMap == null) null else buffMap[1903654775] as ByteBuffer?
            val txtData = if (buff != null) {
                // Copies only the bytes between position and limit of the backing array, shifted
                // by arrayOffset, so a buffer that is a slice of a larger array yields just its
                // own bytes. E.g. arrayOffset 8, position 0 and limit 4 copy array indices 8 to
                // 11.
                val arrayOffset = buff.arrayOffset()
                Arrays.copyOfRange(buff.array(), buff.position() + arrayOffset, buff.limit() + arrayOffset)
            } else {
                null
            }

            // A null here covers both a missing entry and a missing map.
            if (txtData == null) {
                return null
            }
            var txtStr: String? = null
            try {
                txtStr = String(txtData, charset("UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            return txtStr
        }

        // Returns true when the view shows anything: non-empty text, or any of its left, top,
        // right or bottom compound drawables.
        fun hasTextOrDrawable(textView: TextView): Boolean {
            if (!TextUtils.isEmpty(textView.text)) {
                return true
            }
            for (drawable in textView.compoundDrawables) {
                if (drawable != null) {
                    return true
                }
            }
            return false
        }

        // Checks only the upper bound. A toIndex equal to size passes, as for an exclusive end
        // index, and negative values are not checked here.
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        /**
         * 按 load_type 决定走插件加载还是原始加载器，并记录 load_can_log。
         */
        fun loadAdapter(
            context: Context?,
            valueSet: MediationAdSlotValueSet?,
            loader: Function<SparseArray<Any?>, Any?>?,
            baseFunction: AdnAdapterBaseFunction?,
            callback: LoaderCallback
        ) {
            // Plugin loading is chosen only when the slot's extra object holds the exact load_type
            // text shown and a loader is given. A missing value set or extra object compares an
            // empty string instead and falls through to the origin loader.
            val isPluginLoad = TextUtils.equals(
                if (valueSet != null && valueSet.extraObject != null)
                    valueSet.extraObject["load_type"] as String? else "",
                "load_plugin_gdt_adapter_v2"
            ) && loader != null
            var canLog: Any? = false
            if (valueSet != null && valueSet.extraObject != null) {
                canLog = valueSet.extraObject["load_can_log"]
            }
            // canLog becomes true only for a Boolean true extra; a missing entry or the String
            // "true" gives false. It is stored globally on AdConfigHolder on every call, so the
            // latest call wins.
            AdConfigHolder.canLog = canLog is Boolean && canLog
            var loaded = false
            if (isPluginLoad) {
                // A null context still falls back to callback.useOriginLoader, even when plugin
                // loading was chosen.
                if (context != null && loader != null) {
                    // The loader receives its inputs in a SparseArray keyed by fixed Ints. The
                    // base function is unwrapped to its bridge when it is an
                    // AdnAdapterBridgeWrapper, and passed unchanged otherwise.
                    val targetAds = SparseArray<Any?>()
                    targetAds.put(-99999987, 20000)
                    targetAds.put(-99999985, null)
                    targetAds.put(
                        10010,
                        if (baseFunction is AdnAdapterBridgeWrapper) baseFunction.bridge else baseFunction
                    )
                    targetAds.put(10011, "gdt")
                    targetAds.put(10000, context)
                    // The loader's return value is ignored; reaching this line counts as loaded.
                    // An exception from apply propagates to the caller and skips the fallback.
                    loader.apply(targetAds)
                    loaded = true
                }
            }
            if (isPluginLoad && loaded) {
                return
            }
            // Runs on every path that did not complete a plugin load.
            callback.useOriginLoader()
        }

        // Throws NullPointerException carrying message, which may itself be null. Non-null values
        // pass without effect.
        fun requireNotNull(value: Any?, message: String?) {
            if (value == null) throw NullPointerException(message)
        }

        // Accepts "HTTP/1.x" lines where x is 0 or 1, and "ICY" lines; anything else is rejected
        // with ProtocolException. Example: "HTTP/1.1 200 OK" gives HTTP_1_1, code 200 and message
        // "OK", while "HTTP/1.0 404" gives an empty message.
        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLine: String): StatusLine {
            val codeStart: Int
            val protocol: Protocol
            if (statusLine.startsWith("HTTP/1.")) {
                // Index 8 must be the space after the version, so "HTTP/1.1" alone or
                // "HTTP/1.1200" fails here.
                if (statusLine.length < 9 || statusLine.get(8) != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                // The minor version is the character at index 7 turned into a number by
                // subtracting '0'. Only '0' and '1' give an accepted value; any other character is
                // rejected below.
                val httpMinorVersion = statusLine.get(7).code - '0'.code
                codeStart = 9
                if (httpMinorVersion == 0) {
                    protocol = Protocol.HTTP_1_0
                } else if (httpMinorVersion == 1) {
                    protocol = Protocol.HTTP_1_1
                } else {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
            } else if (statusLine.startsWith("ICY ")) {
                protocol = Protocol.HTTP_1_0
                codeStart = 4
            } else {
                throw ProtocolException("Unexpected status line: $statusLine")
            }

            // Three characters must follow the code start, so "ICY 20" is rejected.
            if (statusLine.length < codeStart + 3) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            val code: Int
            try {
                // Parses exactly three characters. Text like "2x0" throws NumberFormatException,
                // which is turned into ProtocolException.
                code = statusLine.substring(codeStart, codeStart + 3).toInt()
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }

            // Optional reason phrase; when present it must follow a space.
            var message = ""
            // Any characters after the code must begin with a space, so "HTTP/1.1 2000" fails. The
            // reason phrase is everything after that space and may be empty, as for "HTTP/1.1 200
            // ".
            if (statusLine.length > codeStart + 3) {
                if (statusLine.get(codeStart + 3) != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                message = statusLine.substring(codeStart + 4)
            }

            return StatusLine(protocol, code, message)
        }

        // Returns the index of the first track whose MIME type starts with "audio/", or -1 if
        // there is none. A track format without a mime entry throws on the !! check.
        fun selectAudioTrack(extractor: MediaExtractor): Int {
            val trackCount = extractor.trackCount
            for (i in 0 until trackCount) {
                val trackFormat = extractor.getTrackFormat(i)
                val mime = trackFormat.getString("mime")
                if (mime!!.startsWith("audio/")) {
                    Log.d("TrackUtils", "Extractor selected track $i ($mime): $trackFormat")
                    return i
                }
            }
            return -1
        }

        // Same scan, for the first "video/" track.
        fun selectVideoTrack(extractor: MediaExtractor): Int {
            val trackCount = extractor.trackCount
            for (i in 0 until trackCount) {
                val trackFormat = extractor.getTrackFormat(i)
                val mime = trackFormat.getString("mime")
                if (mime!!.startsWith("video/")) {
                    Log.d("TrackUtils", "Extractor selected track $i ($mime): $trackFormat")
                    return i
                }
            }
            return -1
        }

        /**
         * 直接调用代码块；未挂起时让协程完成并取出其结果，失败结果直接抛出原异常。
         */
        fun runUndispatched(coroutine: n, receiver: n, block: (Any?, Any?) -> Any?): Any? {
            var result: Any?
            try {
                // The block runs on the calling thread, with receiver as its first argument and
                // the coroutine as its second.
                result = block(receiver, coroutine)
            } catch (e: Throwable) {
                // A thrown exception is wrapped in FailureResult with the flag false instead of
                // escaping.
                result = FailureResult(e, false)
            }
            // COROUTINE_SUSPENDED serves both as the default return and as the marker the block
            // returns when it suspends. In that case the coroutine is left alone and the marker is
            // returned.
            var outcome: Any? = COROUTINE_SUSPENDED
            if (result !== outcome) {
                // A result that is not a suspension is passed to coroutine.u, and what u returns
                // decides the outcome.
                val state = coroutine.u(result)
                // WAITING_CHILDREN leaves outcome at COROUTINE_SUSPENDED, so the caller sees a
                // suspension.
                if (state !== CompletionMarkers.WAITING_CHILDREN) {
                    // A FailureResult state rethrows its stored cause on the caller's thread,
                    // whether the failure came from the block or from the coroutine.
                    if (state is FailureResult) {
                        throw state.cause
                    }
                    // A ResultHolder is unwrapped to its inner state when that state is non-null.
                    // A holder whose inner state is null is returned as it is.
                    val holder = if (state is ResultHolder) state else null
                    if (holder != null) {
                        val inner = holder.state
                        if (inner != null) {
                            return inner
                        }
                    }
                    outcome = state
                }
            }
            return outcome
        }

        // Pads 0 to 9 with a leading zero, e.g. 7 gives "07". Values of 10 and above, and
        // negatives such as -3, are returned unpadded.
        fun padTwoDigits(value: Long): String {
            if (value >= 0L && value < 10L) {
                return "0$value"
            }
            return "" + value
        }

        // Sums file lengths recursively. listFiles returns null for a plain file or an unreadable
        // directory, so a plain file passed in gives 0 rather than its length, and unreadable
        // subdirectories add 0.
        fun getDirSize(file: File): Long {
            val files = file.listFiles()
            var size = 0L
            if (files == null) {
                return 0L
            }
            for (child in files) {
                size = (if (child.isDirectory) getDirSize(child) else child.length()) + size
            }
            return size
        }

        /**
         * 分段输出日志：按换行拆分，每段最多 4000 个字符。
         */
        fun logChunked(level: Int, message: String, throwable: Throwable?) {
            // Only Log.WARN keeps its level; every other level, including ERROR, is logged at
            // DEBUG.
            val priority = if (level == Log.WARN) Log.WARN else Log.DEBUG
            var text = message
            if (throwable != null) {
                // The stack trace is appended after a newline so that it starts on its own line.
                text = text + "\n" + Log.getStackTraceString(throwable)
            }
            val length = text.length
            var start = 0
            // Each pass handles one line, cutting it into chunks of at most 4000 characters. A
            // 9000-character line prints chunks 0-4000, 4000-8000 and 8000-9000. Empty lines in
            // the middle print as empty entries, and an empty message logs nothing.
            while (start < length) {
                var newline = text.indexOf('\n', start)
                if (newline == -1) {
                    newline = length
                }
                while (true) {
                    val end = Math.min(newline, start + 4000)
                    Log.println(priority, "OkHttp", text.substring(start, end))
                    // Once a chunk reaches the newline, start moves past the newline character
                    // itself. At the end of the text start moves one past length, which ends the
                    // outer loop.
                    if (end >= newline) {
                        start = end + 1
                        break
                    }
                    // A chunk cut at 4000 resumes exactly at end, so no character is lost between
                    // chunks.
                    start = end
                }
            }
        }

        /**
         * compare
         */
        fun compareFloatMicro(f1: Float, f2: Float): Int {
            // Compares after rounding both values to millionths, so values within rounding of each
            // other compare equal, e.g. 0.1f and 0.1000004f both become 100000. roundToInt
            // saturates at the Int limits, so all magnitudes above about 2147.48 map to the same
            // bound and compare equal; NaN throws.
            val mf1 = (f1 * 1000000).roundToInt()
            val mf2 = (f2 * 1000000).roundToInt()
            if (mf1 > mf2) {
                return 1
            } else if (mf1 < mf2) {
                return -1
            } else {
                return 0
            }
        }

        fun dpToPx(context: Context?, dp: Float): Int {
            // A dp value within half a millionth of zero counts as zero.
            if (context == null || compareFloatMicro(0f, dp) == 0) {
                return 0
            }
            val scale = context.getResources().getDisplayMetrics().density
            // Adds 0.5 before truncating so that positive results round to the nearest pixel, e.g.
            // 7dp at density 1.5 is 10.5, plus 0.5 gives 11 px.
            return (dp * scale + 0.5f).toInt()
        }

        // If the bitmap carries a valid nine-patch chunk, it is stretched to fill rect. Otherwise,
        // or if that check or the draw throws, the bitmap is drawn at its own size with its
        // top-left at rect's corner. paint is used only on that plain path.
        fun drawNinePatchOrBitmap(canvas: Canvas, paint: Paint?, bitmap: Bitmap, rect: Rect) {
            try {
                if (NinePatch.isNinePatchChunk(bitmap.ninePatchChunk)) {
                    NinePatch(bitmap, bitmap.ninePatchChunk, null).draw(canvas, rect)
                    return
                }
            } catch (ignored: Exception) {
            }
            canvas.drawBitmap(bitmap, rect.left.toFloat(), rect.top.toFloat(), paint)
        }

        // Returns null unless context is present, both sizes are positive and resId is non-zero.
        // The drawable is loaded without a theme.
        fun getBitmapFromResource(context: Context?, width: Int, height: Int, resId: Int): Bitmap? {
            if (context != null && width > 0 && height > 0 && resId != 0) {
                return drawableToBitmap(context.resources.getDrawable(resId, null), width, height)
            }
            return null
        }

        fun drawableToBitmap(drawable: Drawable?, width: Int, height: Int): Bitmap? {
            var bitmap: Bitmap? = null
            try {
                // A BitmapDrawable whose bitmap has a positive height is scaled with filtering to
                // width by height through a matrix. E.g. a 100x50 bitmap asked for 200x200 gets
                // scale factors 2 and 4.
                if (drawable is BitmapDrawable) {
                    bitmap = drawable.bitmap
                    if (bitmap != null && bitmap.height > 0) {
                        val matrix = Matrix()
                        matrix.postScale(width * 1.0f / bitmap.width, height * 1.0f / bitmap.height)
                        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    }
                }
                // Any other drawable is drawn into a fresh ARGB_8888 bitmap of the requested size,
                // with its bounds set to fill it.
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                drawable!!.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                return bitmap
            } catch (e: Exception) {
                e.printStackTrace()
                return bitmap
            }
        }

        /**
         * Returns the result of interpolating between two ARGB colors by a given [amount]. [amount] should be between 0.0 and 1.0
         * inclusive where positions closer to 0.0 result in more of the [start] being used
         */
        fun blendColor(amount: Float, start: Int, stop: Int): Int {
            // Splits the start colour into its four 8-bit channels. Each channel of the result is
            // the start value plus amount times the difference, truncated toward zero.
            val startA = start shr 24 and 0xff
            val startR = start shr 16 and 0xff
            val startG = start shr 8 and 0xff
            val startB = start and 0xff
            // Example: amount 0.5 from 0xFF000000 to 0xFFFFFFFF keeps alpha at 255 and gives 127
            // for each colour channel, i.e. 0xFF7F7F7F. Amount 0 returns start and amount 1
            // returns stop.
            return ((startA + (((stop shr 24 and 0xff) - startA) * amount).toInt()) shl 24) or
                ((startR + (((stop shr 16 and 0xff) - startR) * amount).toInt()) shl 16) or
                ((startG + (((stop shr 8 and 0xff) - startG) * amount).toInt()) shl 8) or
                (startB + (amount * ((stop and 0xff) - startB)).toInt())
        }

        /**
         * 按状态码与 Cache-Control 判断响应能否缓存。
         */
        fun isCacheable(request: Request, response: Response): Boolean {
            when (response.code) {
                // These codes are cacheable on their status alone and fall through to the no-store
                // check.
                200, 410, 414, 501, 203, 204, 308, 404, 405, 300, 301 -> {
                }
                // 302 and 307 need an explicit freshness or visibility signal: an Expires header,
                // a max-age, or a public or private directive. A bare 302 with none of these
                // returns false.
                302, 307 -> {
                    if (response.header("Expires") == null &&
                        response.cacheControl.maxAgeSeconds == -1 &&
                        !response.cacheControl.isPublic &&
                        !response.cacheControl.isPrivate
                    ) {
                        return false
                    }
                }
                else -> return false
            }
            // Even a cacheable status is refused when either the response or the request says
            // no-store. Every status not listed above has already returned false.
            return !response.cacheControl.noStore && !request.cacheControl.noStore
        }

        // The branch depends on SwitchUtils.ordinalOf(3): ordinal 0 wraps the initializer in
        // LazyFunctionHolder, 1 in LazyPublishedValue and 2 in UnsafeLazyValue. Any other ordinal
        // throws NoWhenBranchMatchedException.
        fun createLazy(initializer: () -> Any?): Lazy<Any?> {
            val mode = SwitchUtils.ordinalOf(3)
            if (mode != 0) {
                // The two value-holding forms start with their value set to this shared marker
                // instance, which the code names uninitialized.
                val uninitialized = LazyNoneMarker.INSTANCE
                if (mode != 1) {
                    if (mode != 2) {
                        throw NoWhenBranchMatchedException()
                    }
                    val unsafeLazy = UnsafeLazyValue()
                    unsafeLazy.initializer = initializer
                    unsafeLazy.value = uninitialized
                    return unsafeLazy
                }
                val publishedLazy = LazyPublishedValue()
                publishedLazy.initializer = initializer
                publishedLazy.value = uninitialized
                return publishedLazy
            }
            return LazyFunctionHolder(initializer)
        }

        // Returns the tight bounds of text at textSize, in pixels relative to the baseline origin,
        // so top is usually negative; rect.width() and rect.height() give the size of the drawn
        // glyphs. A new Paint is made on each call, and resetting it afterwards does not affect
        // the returned rect.
        fun measureText(text: String, textSize: Float): Rect {
            val paint = Paint()
            val rect = Rect()
            paint.textSize = textSize
            paint.getTextBounds(text, 0, text.length, rect)
            paint.reset()
            return rect
        }

        // Removing a key from a single element gives an empty context when the keys match, and
        // leaves the element unchanged otherwise.
        fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
            return if (element.key == key) EmptyCoroutineContext else element
        }

        /**
         * 毫秒转成 mm:ss 或 HH:mm:ss。
         */
        fun formatDuration(millis: Long): String {
            // Zero or negative input gives "00:00", as does anything under 1000 ms, because
            // seconds truncate to 0.
            if (millis <= 0L) {
                return "00:00"
            }
            val seconds = millis / 1000L
            val minutes = seconds / 60L
            // Under a minute, e.g. 45000 ms gives "00:45".
            if (seconds < 60L) {
                return "00:" + padTwoDigits(seconds)
            }
            // Under an hour, e.g. 125000 ms is 125 s and 2 min, giving "02:05".
            if (minutes < 60L) {
                val restSeconds = seconds % 60L
                return padTwoDigits(minutes) + ":" + padTwoDigits(restSeconds)
            }
            // From an hour up, e.g. 3725000 ms is 3725 s, 62 min, 1 h and 2 remaining minutes, and
            // 3725-3600-120 leaves 5 s, giving "01:02:05". Hours beyond 99 print with more digits,
            // e.g. "100:00:00".
            val hours = minutes / 60L
            val restMinutes = minutes % 60L
            return padTwoDigits(hours) + ":" + padTwoDigits(restMinutes) + ":" +
                padTwoDigits(seconds - 3600L * hours - 60L * restMinutes)
        }
    }

}
