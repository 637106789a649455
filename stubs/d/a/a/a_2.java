// Stand-in for the rate-prompt library's helper (shrunk name `d.a.a.a`): shows the rate dialog and
// keeps the user's choice in the preferences file `android_rate_pref_file`.
package d.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Date;

public class a_2 {
    public static a_2 a;
    public final Context b;
    public final b_2 c = new b_2();
    /** Days after the install, launches, and days after "later" before the dialog shows. */
    public int d_3, e, f;
    /** Shows the dialog whatever the counts. */
    public boolean g;

    private a_2(Context context) {
        b = context;
    }

    public static a_2 a(Context context) {
        if (a == null) a = new a_2(context);
        return a;
    }

    /** Whether that many days have passed since the date. */
    public static boolean a(long date, int days) {
        return new Date().getTime() - date >= days * 24L * 60 * 60 * 1000;
    }

    public void a(Activity activity) {
        final DialogInterface.OnClickListener buttons = (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
            }
            if (which == DialogInterface.BUTTON_NEUTRAL) {
                b.getSharedPreferences("android_rate_pref_file", 0).edit().putLong("android_rate_remind_interval", new Date().getTime()).apply();
            } else {
                b.getSharedPreferences("android_rate_pref_file", 0).edit().putBoolean("android_rate_is_agree_show_dialog", false).apply();
            }
            if (c.listener != null) c.listener.a(which);
        };
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, would you take a moment to rate it?")
                .setPositiveButton("Rate it now", buttons)
                .setNegativeButton("No, thanks", buttons);
        if (c.a) builder.setNeutralButton("Remind me later", buttons);
        builder.show();
    }
}
