// Stand-in for the ad SDK (a service, not rebuilt): a native ad: d() headline, b() body, c() call to action, e() price, g() store, f() star rating,
// a() advertiser, h() its video controller.
package Ba;

import za.k_2;

public abstract class j_2 {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract Double f();

    public abstract String g();

    public abstract k_2 h();
}
