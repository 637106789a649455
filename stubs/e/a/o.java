// Stand-in for Realm's results (shrunk name `e.a.o`): the rows that a query found, read as a list
// of their model objects.
package e.a;

import io.realm.internal.OsResults;

import java.util.AbstractList;

public class o<M> extends AbstractList<M> {
    public final d_2 a;
    public final Class<M> b;
    public final String c;
    public final OsResults d;

    o(d_2 realm, OsResults rows, Class<M> type, String className) {
        a = realm;
        b = type;
        c = className;
        d = rows;
    }

    /** Whether the results are valid: their realm is open. */
    public boolean a() {
        return a.isOpen();
    }

    @SuppressWarnings("unchecked")
    @Override
    public M get(int index) {
        return (M) d.object(index);
    }

    @Override
    public int size() {
        return (int) d.c();
    }
}
