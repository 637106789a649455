// Stand-in for Realm's results list.
package io.realm;

import io.realm.internal.OsResults;

public class RealmResults<M> extends OrderedRealmCollectionImpl<M> {
    public RealmResults(BaseRealm realm, OsResults rows, Class<M> type) {
        super(realm, rows, type, null);
    }
}
