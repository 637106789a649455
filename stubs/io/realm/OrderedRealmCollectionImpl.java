// Stand-in for Realm's results: the rows that a query found, read as a list of their model
// objects.
package io.realm;

import io.realm.internal.OsResults;

import java.util.AbstractList;

public class OrderedRealmCollectionImpl<M> extends AbstractList<M> {
    public final BaseRealm realm;
    public final Class<M> classSpec;
    public final String className;
    public final OsResults osResults;

    OrderedRealmCollectionImpl(BaseRealm realm, OsResults rows, Class<M> type, String className) {
        this.realm = realm;
        classSpec = type;
        this.className = className;
        osResults = rows;
    }

    /** Whether the results are valid: their realm is open. */
    public boolean isValid() {
        return realm.isOpen();
    }

    @SuppressWarnings("unchecked")
    @Override
    public M get(int index) {
        return (M) osResults.object(index);
    }

    @Override
    public int size() {
        return (int) osResults.size();
    }
}
