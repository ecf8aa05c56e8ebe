package app.listeners;

import ads.AdEventListener;
import com.melsania.naturephotoframe.SplashExit.MainsplshActivity;

public class MainSplashAdListener extends AdEventListener {
    /**
     * The activity is not kept, and load failures are ignored here.
     */
    public MainSplashAdListener(MainsplshActivity activity) {
    }

    @Override
    public void onFailedToLoad(int errorCode) {
        // Code to be executed when an ad request fails.
    }
}
