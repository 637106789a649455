// Stand-in for the mobile-ads SDK's initialiser (shrunk name `c.d.b.a.e.a.LF`): no ad service
// here; it only keeps the app id it was given.
package c.d.b.a.e.a;

import android.content.Context;

public class LF {
    private static final LF INSTANCE = new LF();
    public String appId;

    public static LF a() {
        return INSTANCE;
    }

    public void a(Context context, String appId, Object settings) {
        this.appId = appId;
    }
}
