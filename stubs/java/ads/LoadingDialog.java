// Stand-in for the ad SDK (a service, not rebuilt): readable names of its interstitial za.i_2.
package ads;

import android.content.Context;

import za.b_2;
import za.i_2;

public class LoadingDialog extends i_2 {
    public final Ad delegate = a;

    public LoadingDialog(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        a(adUnitId);
    }

    public void setAdListener(b_2 listener) {
        a(listener);
    }

    public boolean isLoaded() {
        return a();
    }
}
