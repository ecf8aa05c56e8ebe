/*
 * Loader-completion callback for MainsplshActivity that ignores the activity it is given and does
 * nothing on completion.
 */
package app.listeners;

import ads.AdContentLoader.AdLoaderCallback;
import com.melsania.naturephotoframe.SplashExit.MainsplshActivity;

public class MainSplashAdCallback extends AdLoaderCallback {
    public MainSplashAdCallback(MainsplshActivity activity) {
    }

    @Override
    public void onComplete() {
    }
}
