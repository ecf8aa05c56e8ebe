// Stand-in for the ad SDK (a service, not rebuilt): wraps the ad listener of a native ad loader.
package Ya;

import za.b_2;

public class fba {
    public final b_2 a;

    public fba(b_2 listener) {
        this.a = listener;
    }
}
