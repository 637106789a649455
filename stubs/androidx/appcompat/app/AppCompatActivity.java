// Stand-in for the support library's activity base: the framework's Activity does all that the app
// uses of it.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Adds nothing to Activity, unlike the real class, which extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
