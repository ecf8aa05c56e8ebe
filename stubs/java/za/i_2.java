// Stand-in for the ad SDK (a service, not rebuilt): an interstitial. It has no ad screen and fetches nothing: a load
// reports loaded soon after (posted to the main looper), and show reports opened, then closed.
package za;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class i_2 {
    public final Ad a = new Ad();
    public String adUnitId;
    public b_2 listener = new b_2();
    public boolean loaded;

    public i_2(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /**
     * True once a requested ad has loaded and until it is shown.
     */
    public boolean a() {
        return loaded;
    }

    public class Ad {
        public void a(Bundle request) {
            loadAd(request);
        }

        public void c() {
            show();
        }

        public void loadAd(Bundle request) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    loaded = true;
                    listener.d();
                }
            });
        }

        public void show() {
            if (loaded) {
                loaded = false;
                listener.e();
                listener.a();
            }
        }
    }
}
