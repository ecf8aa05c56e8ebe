/*
 * Handles the reply to SplashLoadRunnable's request. A reply is logged, cached in StartActivity's
 * store, timestamped and used to reload the splash list. An error only closes the progress dialog,
 * so nothing is cached.
 */
package app.listeners;

import remote.HttpRequester.ResponseCallback;
import com.melsania.naturephotoframe.SplashExit.StartActivity;

public class SplashResponseHandler implements ResponseCallback {
    public final SplashLoadRunnable owner;

    public SplashResponseHandler(SplashLoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int status, String error) {
        // Dismissed on this path too, so a failed request still removes the progress dialog.
        owner.dialog.dismiss();
    }

    @Override
    public void onResponse(int status, String response) {
        System.out.println("Response-" + response);
        System.out.println("Code-" + status);
        // The response is stored under splash1_json and time-stamped before reloadSplash runs.
        // The dialog closes last.
        owner.activity.store.put("splash1_json", response);
        owner.activity.saveSplashTime();
        StartActivity.reloadSplash(owner.activity);
        owner.dialog.dismiss();
    }
}
