/*
 * Requests the splash list from the splash_12/ prefix plus AppConfig.exitUrlPath.
 * SplashResponseHandler gets the reply, reads this runnable's activity and progress dialog, and
 * closes the dialog on success and on error.
 */
package app.listeners;

import android.app.ProgressDialog;

import config.AppConfig;
import remote.HttpRequester;
import util.UrlBuilder;
import com.melsania.naturephotoframe.SplashExit.StartActivity;

public class SplashLoadRunnable implements Runnable {
    public final StartActivity activity;
    public final ProgressDialog dialog;

    public SplashLoadRunnable(StartActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        String url = UrlBuilder.buildUrl("splash_12/").append(AppConfig.exitUrlPath).toString();
        HttpRequester.get("", url, false, new SplashResponseHandler(this));
    }
}
