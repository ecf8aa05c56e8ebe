// Stand-in for the ad SDK (a service, not rebuilt): a native ad's fields: b its images, c its icon. Only a headline, a body, a call to action and one
// image are set; the optional fields stay null.
package Ya;

import java.util.ArrayList;
import java.util.List;

import Ba.j_2;
import za.k_2;

public class db_2 extends j_2 {
    public final List<ha_2> b = new ArrayList<ha_2>();
    public ha_2 c;
    public String headline, body, callToAction;
    public final k_2 video = new k_2();

    @Override
    public String a() {
        return null;
    }

    @Override
    public String b() {
        return body;
    }

    @Override
    public String c() {
        return callToAction;
    }

    @Override
    public String d() {
        return headline;
    }

    @Override
    public String e() {
        return null;
    }

    @Override
    public Double f() {
        return null;
    }

    @Override
    public String g() {
        return null;
    }

    @Override
    public k_2 h() {
        return video;
    }
}
