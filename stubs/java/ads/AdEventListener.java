// Stand-in for the ad SDK (a service, not rebuilt): readable names of its ad listener za.b_2.
package ads;

import za.b_2;

public class AdEventListener extends b_2 {
    public void onClosed() {
    }

    public void onFailedToLoad(int errorCode) {
    }

    public void onLoaded() {
    }

    public void onOpened() {
    }

    @Override
    public void a() {
        onClosed();
    }

    @Override
    public void a(int errorCode) {
        onFailedToLoad(errorCode);
    }

    @Override
    public void d() {
        onLoaded();
    }

    @Override
    public void e() {
        onOpened();
    }
}
