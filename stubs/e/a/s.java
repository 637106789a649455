// Stand-in for Realm (shrunk name `e.a.s`): the realm that the app opens, its default
// configuration and its write transactions; a commit saves the realm's file.
package e.a;

import android.content.Context;

public class s extends d_2 {
    private static w defaultConfiguration;

    s(w config) {
        super(config);
    }

    public static void a(Context context) {
        d_2.a = context.getApplicationContext();
    }

    public static void b(w config) {
        defaultConfiguration = config;
    }

    public static w g() {
        return defaultConfiguration;
    }

    /** Begins a write transaction: the model objects read from this realm may then be changed. */
    public void a() {
        b();
    }

    /** Commits the write transaction. */
    public void c() {
        b();
        save();
    }

    public void a(a_2 transaction) {
        a();
        transaction.a(this);
        c();
    }

    public interface a_2 {
        void a(s realm);
    }
}
