// Stand-in for Realm's results snapshot: the rows as they were when it was taken, to iterate while
// they change.
package io.realm;

import io.realm.internal.OsResults;

public class OrderedRealmCollectionSnapshot<M> extends OrderedRealmCollectionImpl<M> {
    public OrderedRealmCollectionSnapshot(BaseRealm realm, OsResults rows, Class<M> type) {
        super(realm, rows.snapshot(), type, null);
    }

    public OrderedRealmCollectionSnapshot(BaseRealm realm, OsResults rows, String className) {
        super(realm, rows.snapshot(), null, className);
    }
}
