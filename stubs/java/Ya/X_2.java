// Stand-in for the ad SDK (a service, not rebuilt): wraps the native ad options.
package Ya;

public class X_2 {
    public final Ba.c_2 a;

    public X_2(Ba.c_2 options) {
        this.a = options;
    }
}
