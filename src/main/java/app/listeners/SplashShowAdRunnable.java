package app.listeners;

import com.melsania.naturephotoframe.SplashExit.SplashActivity;

public class SplashShowAdRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashShowAdRunnable(SplashActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        // Posted with the splash delay; SplashActivity.markSplashDone drops it while pending.
        SplashActivity.showAd(activity);
    }
}
