/*
 * Receives the reply to ExitLoadRunnable's request, caches the body under exit_json in the
 * activity's store, rebinds the exit screen and then calls finishExit. onError does nothing.
 */
package app.listeners;

import remote.HttpRequester.ResponseCallback;
import com.melsania.naturephotoframe.SplashExit.BackActivity;

public class BackExitResponseHandler implements ResponseCallback {
    public final ExitLoadRunnable owner;

    public BackExitResponseHandler(ExitLoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(int status, String response) {
        // Set only on a successful reply, because onError leaves the activity untouched.
        owner.activity.responseReceived = true;
        System.out.println("Response-" + response);
        System.out.println("Code-" + status);
        owner.activity.store.put("exit_json", response);
        owner.activity.bindData();
        BackActivity.finishExit(owner.activity);
    }

    @Override
    public void onError(int status, String error) {
    }
}
