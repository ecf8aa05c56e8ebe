// Stand-in for the ad SDK (a service, not rebuilt): the native ad loader. A load delivers one LoadedNativeAd to the builder's listener, posted to the
// main looper; nothing is fetched.
package za;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import Ya.Hba;
import nativead.LoadedNativeAd;

public class c_2 {
    public final Hba builder;

    public c_2(Context context, Hba builder) {
        this.builder = builder;
    }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (builder.loadedListener != null) {
                    builder.loadedListener.a.onAdLoaded(new LoadedNativeAd());
                }
            }
        });
    }
}
