// Stand-in for the ad SDK (a service, not rebuilt): readable name of the video lifecycle callback.
package ads;

public class AdContentLoader {
    public abstract static class AdLoaderCallback {
        public void onComplete() {
        }
    }
}
