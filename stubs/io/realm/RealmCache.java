// Stand-in for Realm's cache of open realms: one realm per realm file, shared by every caller.
package io.realm;

import io.realm.exceptions.RealmException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class RealmCache {
    /** The open realms by their file; the end of the app's process drops them. */
    public static final Map<String, BaseRealm> openRealms = new HashMap<>();

    public static synchronized <R extends BaseRealm> R createRealmOrGetFromCache(RealmConfiguration config, Class<R> type) {
        BaseRealm realm = openRealms.get(config.realmFile.getPath());
        if (realm == null) {
            // The first open copies the asset; later opens read the realm's own file.
            if (!config.realmFile.exists()) {
                try (InputStream asset = BaseRealm.applicationContext.getAssets().open(config.assetFilePath)) {
                    Files.copy(asset, config.realmFile.toPath());
                } catch (IOException e) {
                    throw new RealmException("Could not copy the asset " + config.assetFilePath + ": " + e);
                }
            }
            realm = new Realm(config);
            realm.load();
            // One realm per file serves every thread here, while Realm keeps a separate instance
            // per thread.
            openRealms.put(config.realmFile.getPath(), realm);
        }
        return type.cast(realm);
    }
}
