// Stand-in for Realm's column indices: the column info of each model class, which its table holds.
package io.realm.internal;

import io.realm.RealmSchema;

public class ColumnIndices {
    private final RealmSchema schema;

    public ColumnIndices(RealmSchema schema) {
        this.schema = schema;
    }

    public Table getColumnInfo(Class<?> type) {
        return schema.getTable(type);
    }
}
