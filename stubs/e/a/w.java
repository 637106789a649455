// Stand-in for Realm's configuration (shrunk name `e.a.w`) and its builder `w.a_2`.
package e.a;

import android.content.Context;

import io.realm.internal.OsRealmConfig;

import java.io.File;

public class w {
    /** The realm's own file, in the app's files folder. */
    public final File b;
    /** The asset that the file is seeded from on the first open. */
    public final String c;
    /** The 64-byte key: kept, the stand-in does not encrypt. */
    public final byte[] d;
    public final e.a.b.s l = new e.a.b.s();

    w(a_2 builder) {
        b = builder.b;
        c = builder.c;
        d = builder.d;
    }

    public static class a_2 {
        public File b;
        public String c;
        public byte[] d;
        public boolean f;
        public OsRealmConfig.Durability g = OsRealmConfig.Durability.FULL;

        public a_2(Context context) {
            b = new File(context.getFilesDir(), "default.realm");
        }

        public w a() {
            return new w(this);
        }
    }
}
