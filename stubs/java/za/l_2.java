// Stand-in for the ad SDK (a service, not rebuilt): video options and their builder.
package za;

public class l_2 {
    public l_2(a_2 builder, Object unused) {
    }

    public static class a_2 {
    }
}
