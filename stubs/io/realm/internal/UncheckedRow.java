// Stand-in for Realm's row: a row of a table, by its index.
package io.realm.internal;

import e.a.b.t;
import e.a.d_2;

public class UncheckedRow implements t {
    public final Table table;
    private final long index;

    UncheckedRow(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public static UncheckedRow a(d_2 context, Table table, long index) {
        return new UncheckedRow(table, index);
    }

    @Override
    public long getIndex() {
        return index;
    }
}
