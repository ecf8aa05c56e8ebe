/*
 * Robolectric tests for the splash, web page, exit and thank-you screens. They drive buttons, star
 * ratings, dialogs and web client callbacks, then check which screen or intent each one starts. A
 * PromoServer runs around every test. The static promotion lists that StartActivity and
 * BackActivity share are emptied first, so no test sees entries left by another. next reads and
 * consumes the next activity a screen started, mainSplash can add one promoted app before the main
 * splash is built, and the exit list is cached in AppStore under exit_json.
 */
package com.melsania.naturephotoframe;

import static com.melsania.naturephotoframe.StartScreensTest.shown;
import static com.melsania.naturephotoframe.StartScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsania.naturephotoframe.SplashExit.BackActivity;
import com.melsania.naturephotoframe.SplashExit.MainsplshActivity;
import com.melsania.naturephotoframe.SplashExit.StartActivity;
import com.melsania.naturephotoframe.SplashExit.ThankYouActivity;
import com.melsania.naturephotoframe.SplashExit.WebActivity;

import config.AppConfig;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import store.AppStore;
import support.PromoServer;

/** Jobs of the main splash, web, exit and thank-you screens. */
@RunWith(RobolectricTestRunner.class)
public class ExitScreensTest {
    /**
     * Shared app store, used to seed and read the cached exit list.
     */
    final AppStore store = AppStore.getInstance(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws Exception {
        PromoServer.start();
        // The lists are static and outlive each activity, so leftovers from an earlier test would
        // show up in the next screen.
        for (List<String> list : Arrays.asList(StartActivity.app_names, StartActivity.app_links,
                StartActivity.bander_links, BackActivity.exitNames, BackActivity.exitLinks)) {
            list.clear();
        }
    }

    @After
    public void tearDown() throws Exception {
        PromoServer.stop();
    }

    /**
     * Pops the next started intent and names it: the short class name for an explicit intent,
     * otherwise action plus data, or null when nothing was started; each call consumes one intent.
     */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getShortClassName()
                : intent.getAction() + " " + intent.getDataString();
    }

    /**
     * Adds one promoted app, with its market link and banner, to the static lists before building,
     * so the splash is created with it; null adds nothing.
     */
    MainsplshActivity mainSplash(String app) {
        if (app != null) {
            StartActivity.app_names.add(app);
            StartActivity.app_links.add("market://details?id=" + app);
            StartActivity.bander_links.add("http://apps.example/webix/images/b.png");
        }
        return Robolectric.buildActivity(MainsplshActivity.class).setup().get();
    }

    @Test
    public void firstButtonOpensHomeOnceUntilTheFlagClears() {
        MainsplshActivity activity = mainSplash(null);
        // Two quick clicks start home only once; after a second of looper time the guard clears
        // and a click works again.
        activity.firstButton.performClick();
        activity.firstButton.performClick();
        assertEquals(".MainFamilyActiivty", next(activity));
        assertNull(next(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.firstButton.performClick();
        assertEquals(".MainFamilyActiivty", next(activity));
    }

    @Test
    public void privacyButtonAndPromotedApp() {
        AppConfig.privacyLink = "https://apps.example/privacy.html";
        MainsplshActivity activity = mainSplash("Sky Blur");
        activity.secondButton.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(AppConfig.privacyLink, web.getStringExtra(WebActivity.EXTRA_URL));
        assertEquals("Sky Blur", activity.promoName.getText().toString());
        activity.promoView.performClick();
        assertEquals("android.intent.action.VIEW market://details?id=Sky Blur", next(activity));

        // With no links the promo view is hidden, even though app_names still holds the entry.
        StartActivity.app_links.clear();
        assertEquals(View.GONE, mainSplash(null).promoView.getVisibility());
    }

    @Test
    public void nativeAdFillsTheFrameAndHidesThePlaceholder() {
        MainsplshActivity activity = mainSplash(null);
        // Lets the ad load post its result before the views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.placeholderView.getVisibility());
        assertEquals(View.VISIBLE, activity.nativeAdContainer.getVisibility());
        TextView headline = activity.nativeAdContainer.findViewById(R.id.ad_headline_shareimage);
        assertEquals("Sponsored", headline.getText().toString());
    }

    @Test
    public void webPageLoadsLinksInPlaceOthersOutsideErrorsToast() {
        String url = "https://apps.example/privacy.html";
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra(WebActivity.EXTRA_URL, url)).setup().get();
        WebView web = activity.webView;
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Http links stay in the WebView (false); other schemes are claimed and sent out as a VIEW
        // intent.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://apps.example/terms"));
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:help@apps.example"));
        assertEquals("android.intent.action.VIEW mailto:help@apps.example", next(activity));
        // With activity checking on, starting an intent that no activity resolves fails; the
        // market link is still claimed without that failure escaping.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, "market://details?id=none"));
        // A load error is reported as a toast carrying the error's description.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "Host not found", url);
        assertEquals("Host not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitGridFromCacheOrFetchedAndStored() throws Exception {
        // A non-empty cached list is shown as it is, and a click opens its entry's link.
        store.put("exit_json", "{\"data\":[{\"application_name\":\"Cached\",\"application_link\":\"market://details?id=c\","
                + "\"icon\":\"i.png\",\"banner\":\"b.png\"}]}");
        BackActivity cached = Robolectric.buildActivity(BackActivity.class).setup().get();
        assertEquals(Arrays.asList("Cached"), shown(cached.exitGrid));
        cached.exitGrid.performItemClick(null, 3, 3);
        assertEquals("android.intent.action.VIEW market://details?id=c", next(cached));

        // An empty cache makes the screen fetch the list, which is shown once the loading dialog
        // closes and stored back under the same key.
        store.put("exit_json", "");
        BackActivity fetched = Robolectric.buildActivity(BackActivity.class).setup().get();
        waitFor(() -> !fetched.loadingDialog.isShowing());
        assertEquals(Arrays.asList("River Frames", "Mountain Text"), shown(fetched.exitGrid));
        assertEquals("#8c6446", AppStartTest.iconColor(fetched.exitGrid.getChildAt(1)));
        assertTrue(store.get("exit_json").contains("River Frames"));
    }

    @Test
    public void starsSelectAsTheRatingListenersSay() {
        BackActivity activity = Robolectric.buildActivity(BackActivity.class).setup().get();
        ImageView[] stars = {activity.star1, activity.star2, activity.star3, activity.star4, activity.star5};
        Drawable.ConstantState selected = activity.getResources().getDrawable(R.drawable.star_select).getConstantState();
        String market = "android.intent.action.VIEW market://details?id=" + activity.getPackageName();
        // Clicking star n selects exactly stars 1 to n; the toast count covers the whole test, so
        // one toast appears, at rating 3, and ratings 4 and 5 each open the app's market page.
        for (int rating = 1; rating <= 5; rating++) {
            stars[rating - 1].performClick();
            int count = 0;
            for (ImageView star : stars) {
                count += selected.equals(star.getDrawable().getConstantState()) ? 1 : 0;
            }
            assertEquals(rating, count);
            assertEquals(rating >= 3 ? 1 : 0, ShadowToast.shownToastCount());
            assertEquals(rating >= 4 ? market : null, next(activity));
        }
        assertEquals("Thank You For given Review..", ShadowToast.getTextOfLatestToast());
    }

    Dialog exitDialog(BackActivity activity) {
        // Back shows the exit dialog, which is returned as the latest dialog.
        activity.onBackPressed();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void exitDialogNoReturnsToStart() {
        BackActivity activity = Robolectric.buildActivity(BackActivity.class).setup().get();
        exitDialog(activity).findViewById(R.id.btn_no).performClick();
        assertEquals(".SplashExit.StartActivity", next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogYesShowsLoadedAdThenThankYouElseCloses() {
        BackActivity activity = Robolectric.buildActivity(BackActivity.class).setup().get();
        // After idling, the first yes goes to the thank-you screen without finishing.
        shadowOf(Looper.getMainLooper()).idle();
        exitDialog(activity).findViewById(R.id.btn_yes).performClick();
        assertEquals(".SplashExit.ThankYouActivity", next(activity));
        assertFalse(activity.isFinishing());

        // A second yes, with no idle in between, closes the screen.
        exitDialog(activity).findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());

        ThankYouActivity thanks = Robolectric.buildActivity(ThankYouActivity.class).setup().get();
        // The home icon closes the thank-you screen.
        thanks.iv_home.performClick();
        assertTrue(thanks.isFinishing());
    }
}
