/*
 * Decides where the splash goes next. When canContinue is set, it opens StartActivity, marks the
 * splash done and finishes. Otherwise it hands off to the activity's back handling.
 */
package app.listeners;

import android.content.Intent;

import com.melsania.naturephotoframe.SplashExit.SplashActivity;
import com.melsania.naturephotoframe.SplashExit.StartActivity;

public class SplashContinueRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashContinueRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.canContinue) {
            Intent next = new Intent(activity, StartActivity.class);
            activity.startActivity(next);
            // Marked done after StartActivity is launched and before this activity finishes.
            SplashActivity.markSplashDone(activity);
            activity.finish();
        } else {
            activity.onBackPressed();
        }
    }
}
