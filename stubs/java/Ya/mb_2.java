// Stand-in for the ad SDK (a service, not rebuilt): wraps the listener that receives a loaded native ad.
package Ya;

import nativead.LoadedNativeAd.NativeAdLoadedListener;

public class mb_2 {
    public final NativeAdLoadedListener a;

    public mb_2(NativeAdLoadedListener listener) {
        this.a = listener;
    }
}
