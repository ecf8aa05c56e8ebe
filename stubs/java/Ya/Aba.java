// Stand-in for the ad SDK (a service, not rebuilt): the entry point that makes a native ad loader builder.
package Ya;

import android.content.Context;

public class Aba {
    public static final Aba a = new Aba();
    public final Factory c = new Factory();

    public static class Factory {
        public Hba a(Context context, String adUnitId, fe adapterCreator) {
            return new Hba();
        }
    }
}
