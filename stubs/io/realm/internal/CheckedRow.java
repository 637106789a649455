// Stand-in for Realm's checked row, used for dynamic objects.
package io.realm.internal;

import e.a.d_2;

public class CheckedRow extends UncheckedRow {
    CheckedRow(Table table, long index) {
        super(table, index);
    }

    public static CheckedRow b(d_2 context, Table table, long index) {
        return new CheckedRow(table, index);
    }
}
