// Stand-in for the ad SDK (a service, not rebuilt): the native ad a loader delivers (Ba.j_2), plain text fields and one plain image, and the listener
// that receives it.
package nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import Ya.db_2;
import Ya.ha_2;

public class LoadedNativeAd extends db_2 {
    public LoadedNativeAd() {
        headline = "Sponsored";
        body = "Ad stand-in";
        callToAction = "Open";
        b.add(new ha_2(new ColorDrawable(Color.LTGRAY)));
    }

    public interface NativeAdLoadedListener {
        void onAdLoaded(LoadedNativeAd nativeAd);
    }
}
