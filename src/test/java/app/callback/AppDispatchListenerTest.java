/*
 * Tests DispatchListener, one class whose behaviour is chosen by the int passed to its constructor
 * next to a target. Each test builds a target, wraps it with a kind number, calls listener methods
 * and checks what changed on the target or which events came out. Ad-event tests route every
 * delivered SparseArray through record into the shared events list, so an index into events is
 * simply the order in which callbacks fired within that test. The rest drive device-id lookup,
 * matrix, latch and OkHttp helpers, and real screens started through Robolectric.
 */
package app.callback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.stark.more.CommonMoreInfoActivity;
import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.fragment.SelectAllFragment;
import com.stark.picselect.fragment.SelectVideoFragment;
import com.stark.ve.audio.AudioPlayerActivity;
import com.stark.ve.audio.VideoExtractAudioActivity;
import com.stark.ve.filter.FilterAdapter;
import com.stark.ve.filter.FilterOperationFragment;
import com.stark.ve.format.FmtConvertOperationFragment;
import com.stark.ve.gif.ShowGifActivity;
import com.stark.ve.gif.VideoGifActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.net.SocketFactory;

import adn.AdnError;
import adn.BannerAdLoader;
import adn.BannerAd;
import adn.InterstitialAdLoader;
import adn.NativeAd;
import adn.NativeAdLoader;
import adn.NativeMediaAd;
import core.AdConfigHolder;
import core.ConfigProvider;
import filter.FilterItem;
import flc.ast.EditPictureTest;
import flc.ast.R;
import listener.DatePickListener;
import mediation.GdtBannerAdBridge;
import mediation.GdtFullVideoAd;
import okhttp3.Address;
import okhttp3.Authenticator;
import okhttp3.ConnectionSpec;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Route;
import stark.common.basic.media.video.VideoFormat;

/** DispatchListener's roles: ad event forwarding, device id, screens of the editor and picker. */
@RunWith(RobolectricTestRunner.class)
public class AppDispatchListenerTest {
    /**
     * Robolectric application; its default shared preferences back the device-id test.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance per method, so each test starts with an empty list and index
     * 0 is its first delivered event.
     */
    private final List<SparseArray<Object>> events = new ArrayList<>();

    @Test
    public void bannerEventsReachTheLoadersCallback() {
        BannerAdLoader loader = new BannerAdLoader();
        UnifiedBannerView view = new UnifiedBannerView(10, "A");
        loader.bannerView = view;
        loader.callback = this::record;
        DispatchListener listener = new DispatchListener(loader, 24);
        // Receiving builds loader.bannerAd around the loader's view; the same view must come back
        // inside the BannerAd under key 50005.
        listener.onADReceive();
        assertEquals(60008, events.get(0).get(-99999987));
        assertSame(view, ((BannerAd) events.get(0).get(50005)).bannerView);

        // After receipt, clicks go through the BannerAd's own callback, not the loader's, so it
        // must be set before onADClicked or the click is not recorded.
        loader.bannerAd.callback = this::record;
        listener.onADClicked();
        assertEquals(60004, events.get(1).get(-99999987));

        AdError error = new AdError(5, "none");
        // The AdError object itself is kept, wrapped in an AdnError under key 50006.
        listener.onNoAD(error);
        assertEquals(60001, events.get(2).get(-99999987));
        assertSame(error, ((AdnError) events.get(2).get(50006)).error);
    }

    @Test
    public void bannerBridgeReportsOnlyItsFirstOutcome() {
        GdtBannerAdBridge failed = bridge(false, false, 0);
        DispatchListener listener = new DispatchListener(failed, 21);
        // A null error still yields code -1 and the fixed message, and the later onADReceive adds
        // no success, because only the first outcome counts.
        listener.onNoAD(null);
        listener.onADReceive();
        assertEquals(Integer.valueOf(-1), failed.loader.adLoader.failCode);
        assertEquals("位置错误", failed.loader.adLoader.failMessage);
        assertNull(failed.loader.adLoader.successAd);

        // With client bidding, the view's ecpm of -5 leaves cpm at 0.0, replacing the 3 set before
        // receipt.
        GdtBannerAdBridge bidding = bridge(true, false, -5);
        bidding.cpm = 3;
        new DispatchListener(bidding, 21).onADReceive();
        assertEquals(0.0, bidding.cpm, 0);
        assertSame(bidding, bidding.loader.adLoader.successAd);

        // Multi-bidding copies the view's level string, "B" from the bridge helper, into cpmLevel.
        GdtBannerAdBridge multi = bridge(false, true, 7);
        DispatchListener multiListener = new DispatchListener(multi, 21);
        multiListener.onADReceive();
        assertEquals("B", multi.cpmLevel);
        // Receipt recorded nothing into events, so the click lands at index 0 and the close at
        // index 1.
        multi.mGMAd = this::record;
        multiListener.onADClicked();
        multiListener.onADClosed();
        assertEquals(1009, events.get(0).get(-99999987));
        assertEquals(1014, events.get(1).get(-99999987));
    }

    @Test
    public void nativeAdsAreWrappedWithTheirOwnListener() {
        NativeAdLoader loader = new NativeAdLoader();
        loader.callback = this::record;
        DispatchListener listener = new DispatchListener(loader, 26);
        NativeUnifiedADData a = new NativeUnifiedADData() { };
        NativeUnifiedADData b = new NativeUnifiedADData() { };
        // Each NativeUnifiedADData becomes its own NativeAd, in input order, delivered together as
        // one list under key 50015.
        listener.onADLoaded(Arrays.asList(a, b));
        List<?> ads = (List<?>) events.get(0).get(50015);
        assertEquals(2, ads.size());
        NativeAd first = (NativeAd) ads.get(0);
        assertFalse(first.expired);
        assertSame(a, first.adData);
        // Each wrapper gets a fresh listener whose target points back at that wrapper, so later
        // events reach the right ad.
        assertSame(first, first.listener.target);
        listener.onNoAD(null);
        assertEquals(60001, events.get(1).get(-99999987));

        first.callback = this::record;
        // Two separate listeners of kind 27 share only the NativeAd; its callback set just before
        // receives both events.
        new DispatchListener(first, 27).onADClicked();
        new DispatchListener(first, 27).onADExposed();
        assertEquals(60004, events.get(2).get(-99999987));
        assertEquals(60009, events.get(3).get(-99999987));
    }

    @Test
    public void rewardInterstitialAndVideoWrappersForwardTheirEvents() {
        GdtFullVideoAd ad = new GdtFullVideoAd();
        ad.mGMAd = this::record;
        ad.rewardAmount = 20;
        ad.rewardName = "coins";
        // The reward fields come from the ad's rewardAmount and rewardName; the empty map passed
        // in contributes nothing.
        new DispatchListener(ad, 23).onReward(Collections.emptyMap());
        assertEquals(true, events.get(0).get(8017));
        assertEquals(20, events.get(0).get(8018));
        assertEquals("coins", events.get(0).get(8019));

        InterstitialAdLoader loader = new InterstitialAdLoader();
        loader.callback = this::record;
        DispatchListener interstitial = new DispatchListener(loader, 25);
        interstitial.onADReceive();
        interstitial.onADReceive();
        // A second receipt hands back the same interstitial object rather than building a new one.
        assertSame(events.get(1).get(50005), events.get(2).get(50005));
        loader.interstitial.callback = this::record;
        // Opening is reported through the interstitial's callback, which must be set first like
        // the banner's.
        interstitial.onADOpened();

        NativeMediaAd video = new NativeMediaAd();
        video.callback = this::record;
        DispatchListener videoEvents = new DispatchListener(video, 29);
        videoEvents.onVideoStart();
        videoEvents.onVideoError(null);
        videoEvents.onVideoClicked();
        List<Object> codes = new ArrayList<>();
        for (SparseArray<Object> event : events) {
            codes.add(event.get(-99999987));
        }
        // Order traced: reward from the first block, two receipts, the open, then video start,
        // error and click.
        assertEquals(List.of(1018, 60008, 60008, 60011, 60018, 60010, 60004), codes);
    }

    @Test
    public void deviceIdFallsBackToTheStoredOne() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("device_id", "abc").apply();
        DispatchListener listener = new DispatchListener(context);
        // The holder is global; the finally block puts the original back so later tests do not see
        // a fake provider.
        Object original = AdConfigHolder.instance;
        try {
            // With the original holder in place, the value stored under device_id is what comes
            // back.
            assertEquals("abc", listener.getDeviceId());
            AdConfigHolder.instance = provider("xyz");
            // A provider with a non-empty id takes precedence over the stored preference.
            assertEquals("xyz", listener.getDeviceId());
            AdConfigHolder.instance = provider("");
            PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply();
            // An empty provider id and no stored value fall through to the literal "0".
            assertEquals("0", listener.getDeviceId());
        } finally {
            AdConfigHolder.instance = original;
        }
    }

    @Test
    public void matrixLatchRoutesAndText() throws Exception {
        // Row-major 3x3 affine matrix: x scale 2 with shift 10, y scale 4 with shift -8.
        DispatchListener matrix = new DispatchListener(new float[] {2, 0, 10, 0, 4, -8, 0, 0, 1});
        // Inverse traced: 1/2 = 0.5 and -10/2 = -5 for x; 1/4 = 0.25 and 8/4 = 2 for y; the bottom
        // row stays 0, 0, 1.
        assertArrayEquals(new float[] {0.5f, 0, -5, 0, 0.25f, 2, 0, 0, 1}, matrix.invert().copyValues(), 0);
        // copyValues returns a new array on each call, so callers cannot change the matrix through
        // it.
        assertTrue(matrix.copyValues() != matrix.copyValues());

        DispatchListener latch = new DispatchListener(15);
        latch.onError(null);
        latch.onComplete();
        // Both onError and onComplete are called, and the wrapped latch must end at zero.
        assertEquals(0, ((CountDownLatch) latch.target).getCount());

        EventListener shared = EventListener.NONE;
        // Kind 11 is an EventListener factory that returns the one shared instance for any call.
        assertSame(shared, new DispatchListener(shared, 11).create(
                new OkHttpClient().newCall(new Request.Builder().url("http://example.com/").build())));
        DispatchListener routes = new DispatchListener(10);
        Address address = new Address("example.com", 80, Dns.SYSTEM, SocketFactory.getDefault(), null, null,
                null, Authenticator.NONE, null, Arrays.asList(Protocol.HTTP_1_1),
                Arrays.asList(ConnectionSpec.CLEARTEXT), ProxySelector.getDefault());
        Route route = new Route(address, Proxy.NO_PROXY, InetSocketAddress.createUnresolved("example.com", 80));
        ((LinkedHashSet<Route>) routes.target).add(route);
        routes.removeRoute(route);
        assertTrue(((LinkedHashSet<?>) routes.target).isEmpty());

        // Kind 19 renders its string wrapped in angle brackets.
        assertEquals("<abc>", new DispatchListener("abc", 19).toString());
    }

    @Test
    public void pickerClicksRefreshOrOpenThePreview() {
        PictureSelectActivity picker = Robolectric.setupActivity(PictureSelectActivity.class);
        SelectAllFragment all = new SelectAllFragment();
        SelectVideoFragment videos = new SelectVideoFragment();
        picker.getSupportFragmentManager().beginTransaction().add(all, "all").add(videos, "videos").commitNow();
        SelectMediaEntity item = new SelectMediaEntity("/sdcard/a.jpg", 0);

        // On the activity, an item click only bumps the refresh counter; the fragment kinds 5 and
        // 6 open the preview instead.
        new DispatchListener(picker, 4).onMediaItemClick(2, item);
        assertEquals(1, picker.positionRefreshes);
        new DispatchListener(all, 5).onMediaItemClick(3, item);
        // The all-media fragment sets preview type 0 and the video fragment type 1; both pass the
        // clicked position through unchanged.
        assertEquals(0, picker.previewType);
        assertEquals(3, picker.previewPosition);
        new DispatchListener(videos, 6).onMediaItemClick(4, item);
        assertEquals(1, picker.previewType);
        assertEquals(4, picker.previewPosition);
    }

    @Test
    public void audioExtractionShowsProgressThenOpensThePlayer() {
        VideoExtractAudioActivity screen = Robolectric.setupActivity(VideoExtractAudioActivity.class);
        DispatchListener listener = new DispatchListener(new DatePickListener(screen, 0), 8);
        // Kind 8 shows a progress dialog whose message is the extracting string filled with the
        // percentage, 40 becoming "40%".
        listener.onProgress(40);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.ve_selaudio_extracting, "40%"),
                shadowOf(dialog).getMessage().toString());

        // With hasReqRet set, the player is started for a result with request code 1 and the
        // screen stays open; without it, a plain start follows and the screen finishes.
        screen.hasReqRet = true;
        listener.onSuccess("/out/a.mp3");
        ShadowActivity.IntentForResult forResult = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1, forResult.requestCode);
        assertEquals("/out/a.mp3", forResult.intent.getStringExtra(AudioPlayerActivity.EXTRA_PATH));
        assertFalse(screen.isFinishing());

        screen.hasReqRet = false;
        listener.onSuccess("/out/b.mp3");
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(AudioPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(screen.isFinishing());

        listener.onFailure();
        // Dismissal and the toast after failure are posted to the main thread, so the looper must
        // run before checking them.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(screen.getString(R.string.ve_audio_ext_failed), EditPictureTest.toastText());
    }

    @Test
    public void gifMakingReportsProgressFailureAndResult() {
        VideoGifActivity screen = Robolectric.setupActivity(VideoGifActivity.class);
        DispatchListener listener = new DispatchListener(screen, 9);
        // The gif screen's progress message is the bare percentage, with no surrounding text.
        listener.onProgress(30);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("30%", shadowOf(dialog).getMessage().toString());
        listener.onFailure();
        // Unlike audio extraction, failure here dismisses the dialog without running the looper
        // first.
        assertFalse(dialog.isShowing());
        assertEquals(screen.getString(R.string.ve_gif_failed), ShadowToast.getTextOfLatestToast());

        // Success opens the gif viewer with the output path and finishes the maker screen.
        listener.onSuccess("/out/a.gif");
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShowGifActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/out/a.gif", started.getStringExtra(ShowGifActivity.EXTRA_PATH));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void filterAndFormatClicksSelectAndRedrawOnlyOnChange() {
        FilterAdapter filters = new FilterAdapter(new ArrayList<>(Arrays.asList(
                new FilterItem("a"), new FilterItem("b"), new FilterItem("c"), new FilterItem("d"))));
        int[] redraws = {0};
        filters.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });
        FilterOperationFragment filterPage = new FilterOperationFragment();
        View view = new View(context);
        DispatchListener filterClicks = new DispatchListener(filterPage, 12);
        // Clicking position 3 twice selects it once; the repeat click is no change, so only one
        // redraw is signalled.
        filterClicks.onItemClick(filters, view, 3);
        filterClicks.onItemClick(filters, view, 3);
        assertEquals(3, filters.c);
        assertEquals(1, redraws[0]);
        // The clicked item is also remembered on the fragment as its selected filter.
        assertSame(filters.getItem(3), filterPage.mSelFilterItem);

        FmtConvertOperationFragment formatPage = new FmtConvertOperationFragment();
        // The format position maps straight onto VideoFormat.values(), so position 2 selects the
        // third format.
        new DispatchListener(formatPage, 13).onItemClick(formatPage.mFormatAdapter, view, 2);
        assertEquals(2, formatPage.mFormatAdapter.c);
        assertEquals(VideoFormat.values()[2], formatPage.mSelVideoFormat);
    }

    @Test
    public void moreInfoBackClosesTheScreen() {
        CommonMoreInfoActivity screen = Robolectric.setupActivity(CommonMoreInfoActivity.class);
        // Kind 0 on the more-info screen finishes it on the title bar's left click.
        new DispatchListener(screen, 0).onLeftClick(new View(screen));
        assertTrue(screen.isFinishing());
    }

    /**
     * Returns null only to fit the callback's shape; recording is its sole effect.
     */
    private Object record(SparseArray<Object> data) {
        events.add(data);
        return null;
    }

    /**
     * The ecpm and the level "B" are fed to the banner view, which the bridge reads on receipt.
     */
    private static GdtBannerAdBridge bridge(boolean clientBidding, boolean multiBidding, int ecpm) {
        GdtBannerAdBridge bridge = new GdtBannerAdBridge();
        bridge.loader = new GdtBannerAdBridge.Loader(new GdtBannerAdBridge.AdLoader(clientBidding, multiBidding));
        bridge.bannerView = new UnifiedBannerView(ecpm, "B");
        return bridge;
    }

    /**
     * Only getDeviceId matters to the lookup; the other two methods return null.
     */
    private static ConfigProvider provider(String deviceId) {
        return new ConfigProvider() {
            @Override
            public Map getAppInfo() {
                return null;
            }

            @Override
            public Map<String, Object> getCustomData() {
                return null;
            }

            @Override
            public String getDeviceId() {
                return deviceId;
            }
        };
    }
}
