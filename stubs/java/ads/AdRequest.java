// Stand-in for the ad SDK (a service, not rebuilt): readable names of its ad request za.d_2.
package ads;

import android.os.Bundle;

import za.d_2;

public class AdRequest extends d_2 {
    public final Bundle request = a;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
