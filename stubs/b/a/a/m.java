// Stand-in for the support library's activity base (shrunk name `b.a.a.m`): the framework's
// Activity does all that the app uses of it.
package b.a.a;

import android.app.Activity;

public class m extends Activity {
}
