// Stand-in for the ad SDK (a service, not rebuilt): the ad listener. a() is the closed event, a(int) the failed one,
// d() loaded, e() opened.
package za;

public class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void d() {
    }

    public void e() {
    }
}
