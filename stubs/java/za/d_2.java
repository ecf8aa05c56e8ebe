// Stand-in for the ad SDK (a service, not rebuilt): an ad request and its builder; a holds the request's extras.
package za;

import android.os.Bundle;

public class d_2 {
    public final Bundle a = new Bundle();

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
