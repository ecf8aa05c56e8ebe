/*
 * Sets StartActivity's exit flag back to false when it runs, so the reset takes effect at
 * execution time, not at construction.
 */
package app.listeners;

import com.melsania.naturephotoframe.SplashExit.StartActivity;

public class StartResetFlagRunnable implements Runnable {
    public final StartActivity activity;

    public StartResetFlagRunnable(StartActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        // Clears exit when this posted task runs.
        activity.exit = false;
    }
}
