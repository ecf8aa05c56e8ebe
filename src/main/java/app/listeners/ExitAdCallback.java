/*
 * Receives BackActivity's exit-ad events. A load sets adLoaded, which ExitDialogClickListener
 * checks. Closing the ad resets the ad state and opens ThankYouActivity. A failed load is only
 * logged.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import ads.AdEventListener;
import com.melsania.naturephotoframe.SplashExit.BackActivity;
import com.melsania.naturephotoframe.SplashExit.ThankYouActivity;

public class ExitAdCallback extends AdEventListener {
    public final BackActivity activity;

    public ExitAdCallback(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        // The reset runs before the thank-you screen starts, and BackActivity is not finished
        // here.
        BackActivity.resetAds(activity);
        Intent i = new Intent(activity, ThankYouActivity.class);
        activity.startActivity(i);
    }

    @Override
    public void onFailedToLoad(int errorCode) {
        Log.e("", "onAdFailedToLoad: " + errorCode);
    }

    @Override
    public void onLoaded() {
        // Setting adLoaded makes ExitDialogClickListener show the exit ad instead of finishing.
        activity.adLoaded = true;
    }

    @Override
    public void onOpened() {
    }
}
