package app.cache;

import e.a.o;
import e.a.p;
import e.a.s;

import io.realm.RealmQuery;

import java.util.Iterator;

public class AccessResetMigration implements s.a_2 {

    public AccessResetMigration(PageStore store) { }

    /**
     * Runs the "access" query and calls setAccess(null) on every entry it returns.
     */
    @Override
    public void a(s realm) {
        realm.b();
        final RealmQuery<CacheEntry> query = new RealmQuery<>(realm, CacheEntry.class);
        query.a("access");
        final o entries = query.a();
        final String className = entries.c;
        // Picks the third constructor argument by whether the class name is set; either way the
        // loop visits each matched entry.
        final p snapshot = className != null
                ? new p<>(entries.a, entries.d, className)
                : new p<>(entries.a, entries.d, entries.b);
        for (Iterator iterator = snapshot.iterator(); iterator.hasNext(); ) {
            final CacheEntry entry = (CacheEntry) iterator.next();
            entry.setAccess(null);
        }
    }
}
