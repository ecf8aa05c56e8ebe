// Stand-in for the ad SDK (a service, not rebuilt): its argument check.
package b;

public class C_2 {
    public static <T> T b(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
