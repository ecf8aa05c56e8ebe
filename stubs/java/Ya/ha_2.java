// Stand-in for the ad SDK (a service, not rebuilt): one image of a native ad.
package Ya;

import android.graphics.drawable.Drawable;

public class ha_2 {
    public final Drawable b;

    public ha_2(Drawable drawable) {
        this.b = drawable;
    }
}
