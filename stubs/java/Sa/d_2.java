// Stand-in for the ad SDK (a service, not rebuilt): its log.
package Sa;

import android.util.Log;

public class d_2 {
    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void d(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
