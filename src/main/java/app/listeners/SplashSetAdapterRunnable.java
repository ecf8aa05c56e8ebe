/*
 * Attaches the SplashImageAdapter captured at construction to StartActivity's gv_gallery_Web grid
 * each time the task runs.
 */
package app.listeners;

import adapters.SplashImageAdapter;
import com.melsania.naturephotoframe.SplashExit.StartActivity;

public class SplashSetAdapterRunnable implements Runnable {
    public final StartActivity activity;
    public final SplashImageAdapter adapter;

    public SplashSetAdapterRunnable(StartActivity activity, SplashImageAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        activity.gv_gallery_Web.setAdapter(adapter);
    }
}
