// Stand-in for Realm's cache of open realms (shrunk name `e.a.u`): one realm per realm file,
// shared by every caller.
package e.a;

import io.realm.exceptions.RealmException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class u {
    /** The open realms by their file; the end of the app's process drops them. */
    public static final Map<String, d_2> b = new HashMap<>();

    public static synchronized <R extends d_2> R a(w config, Class<R> type) {
        d_2 realm = b.get(config.b.getPath());
        if (realm == null) {
            // The first open copies the asset; later opens read the realm's own file.
            if (!config.b.exists()) {
                try (InputStream asset = d_2.a.getAssets().open(config.c)) {
                    Files.copy(asset, config.b.toPath());
                } catch (IOException e) {
                    throw new RealmException("Could not copy the asset " + config.c + ": " + e);
                }
            }
            realm = new s(config);
            realm.load();
            b.put(config.b.getPath(), realm);
        }
        return type.cast(realm);
    }
}
