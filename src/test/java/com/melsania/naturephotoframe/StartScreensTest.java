/*
 * Tests the launch flow: splash timing, the start screen's promo-app list, the background config
 * fetch, grid taps and back-press handling. The promo list is either read from a cache in
 * AppStore, if it is fresh or the device is offline, or fetched from a local PromoServer while a
 * progress dialog shows. setUp starts the server, clears StartActivity's static lists, and wraps
 * the AsyncTask executor to count background tasks. Tests seed the cache with cache(), switch
 * connectivity with network(), and use startAndFetch and waitFor to poll the main looper until a
 * fetch has finished.
 */
package com.melsania.naturephotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.melsania.naturephotoframe.SplashExit.BackActivity;
import com.melsania.naturephotoframe.SplashExit.MainsplshActivity;
import com.melsania.naturephotoframe.SplashExit.SplashActivity;
import com.melsania.naturephotoframe.SplashExit.StartActivity;

import config.AppConfig;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import store.AppStore;
import support.PromoServer;

/** Jobs of the launch and start screens and the branches they rest on. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    /**
     * The names the promo server returns for the default path, in the order the grid must show
     * them.
     */
    static final List<String> SERVER_APPS = Arrays.asList("Garden Collage", "Sky Blur", "Leaf Stickers");
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * AppStore is a singleton, so values put by one test stay visible to the activity under test.
     */
    final AppStore store = AppStore.getInstance(app);
    /**
     * Saved here so that tearDown can restore it after tests point the fetch at other server
     * paths.
     */
    final String path = AppConfig.exitUrlPath;
    /**
     * Counts every task submitted through the wrapped AsyncTask executor.
     */
    int configFetches;

    @Before
    public void setUp() throws Exception {
        PromoServer.start();
        // These lists are static on StartActivity and would otherwise carry entries from a
        // previous test into the grid.
        for (List<String> list : Arrays.asList(StartActivity.app_names, StartActivity.app_links,
                StartActivity.app_icons, StartActivity.bander_links)) {
            list.clear();
        }
        // Tasks still run on the real thread pool, so network fetches really happen and tests must
        // wait for them.
        ShadowPausedAsyncTask.overrideExecutor(r -> { configFetches++; AsyncTask.THREAD_POOL_EXECUTOR.execute(r); });
    }

    @After
    public void tearDown() throws Exception {
        AppConfig.exitUrlPath = path;
        PromoServer.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 400 times with 10 ms sleeps, about four seconds, idling the main looper
        // each round so results posted from background threads are delivered.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    void cache(int hoursAgo, String... names) {
        StringBuilder data = new StringBuilder();
        for (String name : names) {
            // A comma goes before every entry but the first; each link ends in the name with
            // spaces replaced by hyphens, so "Cached Two" ends in "Cached-Two".
            data.append(data.length() == 0 ? "" : ",").append("{\"application_name\":\"").append(name)
                .append("\",\"application_link\":\"https://apps.example/").append(name.replace(' ', '-'))
                .append("\",\"icon\":\"i.png\",\"banner\":\"b.png\"}");
        }
        store.put("splash1_json", "{\"data\":[" + data + "]}");
        // The timestamp is now minus hoursAgo hours in the format the screen parses; the long
        // literal keeps the product in long arithmetic.
        store.put("time_of_get_app_splash", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - hoursAgo * 3600_000L)));
    }

    static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /** Starts StartActivity with a fetch expected; returns once its progress dialog has closed. */
    StartActivity startAndFetch() throws InterruptedException {
        StartActivity activity = start();
        // A fetch shows a ProgressDialog, and its closing marks the end of the fetch whether the
        // fetch succeeded or failed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog);
        waitFor(() -> !dialog.isShowing());
        return activity;
    }

    static List<String> shown(GridView grid) {
        // Idling lets the grid lay out its children, since names are read from child views rather
        // than from the adapter.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.app_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void splashLeftBeforeDelayClosesInsteadOfOpeningStart() {
        // The splash is paused and stopped before its delay elapses, so when the clock later
        // passes the delay it must finish without opening anything.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noCacheFetchesStoresAndFillsGridAndLinks() throws Exception {
        StartActivity activity = startAndFetch();
        assertEquals(SERVER_APPS, shown(activity.gv_gallery_Web));
        assertTrue(store.get("splash1_json").contains("Leaf Stickers"));
        assertFalse(store.get("time_of_get_app_splash").isEmpty());
        assertEquals("https://apps.example/more-apps", AppConfig.acLink);
        assertEquals("https://apps.example/privacy.html", AppConfig.privacyLink);
        // Permissions must be requested in exactly this order.
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.SET_WALLPAPER_HINTS, Manifest.permission.SET_WALLPAPER, Manifest.permission.VIBRATE,
                Manifest.permission.ACCESS_NETWORK_STATE),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void cacheUsedWithinSixHoursFetchedAfter() throws Exception {
        // A cache five hours old is used directly, with no dialog and no fetch.
        cache(5, "Cached One", "Cached Two");
        StartActivity activity = start();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Arrays.asList("Cached One", "Cached Two"), shown(activity.gv_gallery_Web));

        // A cache six hours old counts as stale and triggers a fetch that replaces it with the
        // server list.
        cache(6, "Cached One");
        assertEquals(SERVER_APPS, shown(startAndFetch().gv_gallery_Web));
    }

    @Test
    public void offlineUsesOldCacheAndBackTwiceWithinTwoSecondsLeaves() {
        network(false);
        // A stale cache is still shown while offline instead of starting a fetch.
        cache(30, "Cached One");
        StartActivity activity = start();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Arrays.asList("Cached One"), shown(activity.gv_gallery_Web));

        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // After 2000 ms the first press has expired, so the next press only counts as a new first
        // press and the third press finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertFalse("the first press expired", activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void configFetchStartsOnFirstOnlineLaunchOnly() throws Exception {
        network(false);
        // Offline, no task starts and the "gm" preference records 0; the first online launch
        // starts one task and sets it to 1.
        cache(0, "Cached One");
        start();
        assertEquals(0, configFetches);
        assertEquals("0", StartActivity.prefs.getString("gm", ""));

        network(true);
        start();
        assertEquals(1, configFetches);
        assertEquals("1", StartActivity.prefs.getString("gm", ""));
        // Waits until the background task has stored the default config XML.
        waitFor(() -> store.get(app.getString(R.string.default_config_xml)) != null);
        assertTrue(store.get("default_config.xml").contains("<defaultsMap>"));

        // With "gm" already 1, a further launch must not start another task.
        start();
        assertEquals(1, configFetches);
    }

    @Test
    public void appTapOpensItsLinkWrappingThePosition() {
        cache(0, "Cached One", "Cached Two");
        StartActivity activity = start();
        GridView grid = activity.gv_gallery_Web;
        for (int position : new int[] {1, 5}) {
            // With two apps, positions 1 and 5 both open the second app's link, because 5 wraps to
            // 1 when there are two items.
            grid.performItemClick(null, position, position);
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://apps.example/Cached-Two", view.getDataString());
        }
    }

    @Test
    public void startButtonOpensMainSplashAndBackOnlineOpensExitScreen() {
        cache(0, "Cached One");
        StartActivity activity = start();
        activity.img_start.performClick();
        assertEquals(MainsplshActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // With the default connected network, back opens the exit screen and finishes the start
        // screen.
        activity.onBackPressed();
        assertEquals(BackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyServerListIsFetchedOnce() throws Exception {
        // This path returns an empty list with blank links; the reply is stored as received, and
        // the grid gets no adapter.
        AppConfig.exitUrlPath = "empty";
        StartActivity activity = startAndFetch();
        assertEquals("{\"ac_link\":\"\",\"privacy_link\":\"\",\"data\":[]}", store.get("splash1_json").trim());
        assertNull(activity.gv_gallery_Web.getAdapter());
    }

    @Test
    public void serverErrorClosesDialogAndStoresNothing() throws Exception {
        // A server error must still close the dialog but store nothing and leave the grid without
        // an adapter.
        AppConfig.exitUrlPath = "missing";
        StartActivity activity = startAndFetch();
        assertNull(store.get("splash1_json"));
        assertNull(activity.gv_gallery_Web.getAdapter());
    }
}
