// Stand-in for the rate-prompt library's preference reader.
package hotchemi.android.rate;

import android.content.Context;

public class PreferenceHelper {
    /** The launches counted so far. */
    public static int getLaunchTimes(Context context) {
        return context.getSharedPreferences("android_rate_pref_file", 0).getInt("android_rate_launch_times", 0);
    }
}
