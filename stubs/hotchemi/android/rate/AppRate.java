// Stand-in for the rate-prompt library's helper: shows the rate dialog and keeps the user's choice
// in the preferences file `android_rate_pref_file`.
package hotchemi.android.rate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Date;

public class AppRate {
    public static AppRate singleton;
    public final Context context;
    public final DialogOptions options = new DialogOptions();
    /** Days after the install, launches, and days after "later" before the dialog shows. */
    public int installDate, launchTimes, remindInterval;
    /** Shows the dialog whatever the counts. */
    public boolean isDebug;

    private AppRate(Context context) {
        this.context = context;
    }

    public static AppRate with(Context context) {
        if (singleton == null) singleton = new AppRate(context);
        return singleton;
    }

    /** Whether that many days have passed since the date. */
    public static boolean isOverDate(long date, int days) {
        return new Date().getTime() - date >= days * 24L * 60 * 60 * 1000;
    }

    public void showRateDialog(Activity activity) {
        final DialogInterface.OnClickListener buttons = (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
            }
            if (which == DialogInterface.BUTTON_NEUTRAL) {
                context.getSharedPreferences("android_rate_pref_file", 0).edit().putLong("android_rate_remind_interval", new Date().getTime()).apply();
            } else {
                context.getSharedPreferences("android_rate_pref_file", 0).edit().putBoolean("android_rate_is_agree_show_dialog", false).apply();
            }
            if (options.listener != null) options.listener.onClickButton(which);
        };
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, would you take a moment to rate it?")
                .setPositiveButton("Rate it now", buttons)
                .setNegativeButton("No, thanks", buttons);
        if (options.showNeutralButton) builder.setNeutralButton("Remind me later", buttons);
        // Shows the dialog even when the activity is finishing, while the library's showRateDialog
        // shows it only for an activity that is not finishing.
        builder.show();
    }
}
