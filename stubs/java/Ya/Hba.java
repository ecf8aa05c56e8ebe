// Stand-in for the ad SDK (a service, not rebuilt): the native ad loader builder: keeps the loaded-ad listener and the ad listener.
package Ya;

public class Hba {
    public mb_2 loadedListener;
    public fba adListener;
    public X_2 options;

    public void a(mb_2 loadedListener) {
        this.loadedListener = loadedListener;
    }

    public void a(X_2 options) {
        this.options = options;
    }

    public void a(fba adListener) {
        this.adListener = adListener;
    }

    public Hba Y() {
        return this;
    }
}
