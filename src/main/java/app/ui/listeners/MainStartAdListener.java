package app.ui.listeners;

import com.melsania.naturephotoframe.MainStart;

/**
 * Ad callback for the MainStart screen.
 */
public class MainStartAdListener extends za.b_2 {
    public final MainStart host;

    public MainStartAdListener(MainStart host) {
        this.host = host;
    }

    @Override
    public void a() {
        // Only a() acts: when the ad closes, MainStart requests a new one.
        MainStart.loadInterstitial(host);
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }
}
