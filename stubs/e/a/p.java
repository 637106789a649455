// Stand-in for Realm's results snapshot (shrunk name `e.a.p`): the rows as they were when it was
// taken, to iterate while they change.
package e.a;

import io.realm.internal.OsResults;

public class p<M> extends o<M> {
    public p(d_2 realm, OsResults rows, Class<M> type) {
        super(realm, rows.snapshot(), type, null);
    }

    public p(d_2 realm, OsResults rows, String className) {
        super(realm, rows.snapshot(), null, className);
    }
}
