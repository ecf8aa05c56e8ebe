package app.listeners;

import ads.AdEventListener;
import com.melsania.naturephotoframe.SplashExit.ActShareImage;

public class ShareImageAdListener extends AdEventListener {
    /**
     * The activity is not kept, and load failures are ignored here.
     */
    public ShareImageAdListener(ActShareImage activity) {
    }

    @Override
    public void onFailedToLoad(int errorCode) {
        // Code to be executed when an ad request fails.
    }
}
