/*
 * Receives SplashActivity's ad events. Closing the ad calls SplashActivity.showAd with the
 * activity, and a failed load logs its error code. Load and open events do nothing.
 */
package app.listeners;

import android.util.Log;

import ads.AdEventListener;
import com.melsania.naturephotoframe.SplashExit.SplashActivity;

public class SplashAdCallback extends AdEventListener {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) { this.activity = activity; }

    @Override
    public void onClosed() {
        SplashActivity.showAd(activity);
    }

    @Override
    public void onFailedToLoad(int i) { Log.e("", "onAdFailedToLoad: " + i); }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onOpened() {
    }
}
