// Stand-in for the ad SDK (a service, not rebuilt): native ad options and their builder (e: the video options).
package Ba;

import za.l_2;

public class c_2 {
    public final l_2 video;

    public c_2(l_2 video) {
        this.video = video;
    }

    public static class a_2 {
        public l_2 e;

        public c_2 a() {
            return new c_2(e);
        }
    }
}
