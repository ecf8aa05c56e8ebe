/*
 * Runs the launch path under Robolectric: SplashActivity loads an interstitial, after SPLASH_DELAY
 * of looper time starts StartActivity and finishes, and StartActivity fills its grid from what
 * PromoServer serves. The main looper moves only when idled by hand, so each idle call is what
 * lets posted and delayed work run.
 */
package com.melsania.naturephotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsania.naturephotoframe.SplashExit.SplashActivity;
import com.melsania.naturephotoframe.SplashExit.StartActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.PromoServer;

/**
 * The start (README's start command): the launcher, with the ad and promo-server stand-ins, reaches
 * StartActivity showing the apps the server lists, with their icons. Prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        PromoServer.start();
        // The app lists are static, so entries from an earlier test in the same JVM would
        // otherwise be added to the grid.
        StartActivity.app_names.clear();
        StartActivity.app_links.clear();
    }

    @After
    public void tearDown() throws Exception {
        PromoServer.stop();
    }

    /** Waits for Glide to set the cell's icon and returns the colour of its centre pixel. */
    static String iconColor(View cell) throws InterruptedException {
        ImageView icon = cell.findViewById(R.id.app_icon);
        // The icon comes from a Glide load, so the drawable stays null until that load ends.
        StartScreensTest.waitFor(() -> icon.getDrawable() != null);
        Drawable drawable = icon.getDrawable();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        // The mask drops alpha so the string is six hex digits: a pixel 0xff3cb44b gives #3cb44b.
        return String.format("#%06x", bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xffffff);
    }

    @Test
    public void launcherReachesStartScreenWithServerApps() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("screen: SplashActivity shows \"" + splash.getString(R.string.app_name) + "\"");
        // Idling runs only tasks already due, which is enough for the interstitial load but not
        // for the delayed splash step.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("interstitial loaded", splash.interstitial.isLoaded());

        // Advancing the looper clock by SPLASH_DELAY fires the delayed step; after it the
        // interstitial is no longer in a loaded state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
        assertFalse("interstitial shown and closed", splash.interstitial.isLoaded());
        System.out.println("screen: interstitial (stand-in) shown and closed");
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        StartActivity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        GridView grid = start.gv_gallery_Web;
        // The grid stays empty until the server's answer is handled, so this polls with real
        // sleeps, up to 200 x 25 ms = 5 s, idling the looper each time so posted results run.
        for (int i = 0; i < 200 && grid.getChildCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> shown = new ArrayList<String>();
        List<String> icons = new ArrayList<String>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            shown.add(((TextView) grid.getChildAt(i).findViewById(R.id.app_name)).getText().toString());
            icons.add(iconColor(grid.getChildAt(i)));
        }
        System.out.println("screen: StartActivity apps: " + shown + ", icons loaded (centre colours): " + icons);
        // Names and centre colours are compared position by position, so the order of the cells is
        // checked too.
        assertEquals(Arrays.asList("Garden Collage", "Sky Blur", "Leaf Stickers"), shown);
        assertEquals(Arrays.asList("#3cb44b", "#428be6", "#bfd82e"), icons);
    }
}
