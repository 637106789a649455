// Stand-in for Realm's row: a row of a table, by its index.
package io.realm.internal;

import io.realm.BaseRealm;

public class UncheckedRow implements Row {
    public final Table table;
    private final long index;

    UncheckedRow(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public static UncheckedRow getByRowIndex(BaseRealm context, Table table, long index) {
        return new UncheckedRow(table, index);
    }

    @Override
    public long getIndex() {
        return index;
    }
}
