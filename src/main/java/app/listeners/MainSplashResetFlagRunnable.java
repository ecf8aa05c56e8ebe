/*
 * Sets MainsplshActivity's clickPending flag back to false when it runs and changes nothing else.
 */
package app.listeners;

import com.melsania.naturephotoframe.SplashExit.MainsplshActivity;

public class MainSplashResetFlagRunnable implements Runnable {
    public final MainsplshActivity activity;

    public MainSplashResetFlagRunnable(MainsplshActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        activity.clickPending = false;
    }
}
