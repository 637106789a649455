// Stand-in for Realm's checked row, used for dynamic objects.
package io.realm.internal;

import io.realm.BaseRealm;

public class CheckedRow extends UncheckedRow {
    CheckedRow(Table table, long index) {
        super(table, index);
    }

    public static CheckedRow get(BaseRealm context, Table table, long index) {
        return new CheckedRow(table, index);
    }
}
