// Stand-in for Realm's configuration and its builder.
package io.realm;

import android.content.Context;

import io.realm.internal.OsRealmConfig;
import io.realm.internal.RealmProxyMediator;

import java.io.File;

public class RealmConfiguration {
    /** The realm's own file, in the app's files folder. */
    public final File realmFile;
    /** The asset that the file is seeded from on the first open. */
    public final String assetFilePath;
    /** The 64-byte key: kept, the stand-in does not encrypt. */
    public final byte[] key;
    public final RealmProxyMediator schemaMediator = new RealmProxyMediator();

    RealmConfiguration(Builder builder) {
        realmFile = builder.realmFile;
        assetFilePath = builder.assetFilePath;
        key = builder.key;
    }

    public static class Builder {
        public File realmFile;
        public String assetFilePath;
        public byte[] key;
        public boolean deleteRealmIfMigrationNeeded;
        public OsRealmConfig.Durability durability = OsRealmConfig.Durability.FULL;

        public Builder(Context context) {
            realmFile = new File(context.getFilesDir(), "default.realm");
        }

        /**
         * Durability and deleteRealmIfMigrationNeeded are dropped, so MEM_ONLY still reads and
         * writes the file, unlike Realm's in-memory realm.
         */
        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
