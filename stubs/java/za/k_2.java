// Stand-in for the ad SDK (a service, not rebuilt): a native ad's video controller; the stand-in's ads have no video.
package za;

import ads.AdContentLoader.AdLoaderCallback;

public class k_2 {
    public AdLoaderCallback callback;

    public void a(AdLoaderCallback callback) {
        this.callback = callback;
    }

    public boolean a() {
        return false;
    }
}
