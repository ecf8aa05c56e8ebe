/*
 * Loader-completion callback for ActShareImage that ignores the activity it is given and does
 * nothing on completion.
 */
package app.listeners;

import ads.AdContentLoader.AdLoaderCallback;
import com.melsania.naturephotoframe.SplashExit.ActShareImage;

public class ShareImageAdCallback extends AdLoaderCallback {
    public ShareImageAdCallback(ActShareImage activity) {
    }

    @Override
    public void onComplete() {
    }
}
