/*
 * Builds the exit-list URL from the exit_12/ prefix plus AppConfig.exitUrlPath and issues a GET.
 * BackExitResponseHandler gets the reply and reaches the activity through this runnable's activity
 * field.
 */
package app.listeners;

import config.AppConfig;
import remote.HttpRequester;
import util.UrlBuilder;
import com.melsania.naturephotoframe.SplashExit.BackActivity;

public class ExitLoadRunnable implements Runnable {
    public final BackActivity activity;

    public ExitLoadRunnable(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String url = UrlBuilder.buildUrl("exit_12/").append(AppConfig.exitUrlPath).toString();
        HttpRequester.get("", url, false, new BackExitResponseHandler(this));
    }
}
