// Stand-in for Realm's results list (shrunk name `e.a.D`).
package e.a;

import io.realm.internal.OsResults;

public class D<M> extends o<M> {
    public D(d_2 realm, OsResults rows, Class<M> type) {
        super(realm, rows, type, null);
    }
}
