/*
 * Clears the access date of every CacheEntry that has one, as a transaction body handed to Realm.
 * It queries entries whose access is not null, copies the live results into a snapshot, and sets
 * each entry's access to null; the PageStore argument is not kept.
 */
package app.cache;

import io.realm.OrderedRealmCollectionImpl;
import io.realm.OrderedRealmCollectionSnapshot;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Iterator;

public class AccessResetMigration implements Realm.Transaction {

    public AccessResetMigration(PageStore store) { }

    @Override
    public void execute(Realm realm) {
        realm.checkIfValid();
        final RealmQuery<CacheEntry> query = new RealmQuery<>(realm, CacheEntry.class);
        query.isNotNull("access");
        final OrderedRealmCollectionImpl<CacheEntry> entries = query.findAll();
        final String className = entries.className;
        // Iterating a snapshot keeps the set fixed while setAccess(null) drops entries out of the
        // live isNotNull results.
        final OrderedRealmCollectionSnapshot<CacheEntry> snapshot = className != null
                ? new OrderedRealmCollectionSnapshot<>(entries.realm, entries.osResults, className)
                : new OrderedRealmCollectionSnapshot<>(entries.realm, entries.osResults, entries.classSpec);
        for (Iterator<CacheEntry> iterator = snapshot.iterator(); iterator.hasNext(); ) {
            final CacheEntry entry = iterator.next();
            entry.setAccess(null);
        }
    }
}
