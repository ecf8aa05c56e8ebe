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
        // Only a() acts, showing the MainStart loader.
        MainStart.showLoader(host);
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }
}
