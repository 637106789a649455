// Stand-in for the rate-prompt library's preference reader (shrunk name `b.p.O`).
package b.p;

import android.content.Context;

public class O {
    /** The launches counted so far. */
    public static int a(Context context) {
        return context.getSharedPreferences("android_rate_pref_file", 0).getInt("android_rate_launch_times", 0);
    }
}
