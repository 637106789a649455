// Stand-in for Realm's schema: the realm's tables, one per model class.
package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.Table;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {
    public final ColumnIndices columnIndices = new ColumnIndices(this);
    final Map<Class<?>, Table> tables = new LinkedHashMap<>();
    private final BaseRealm realm;

    RealmSchema(BaseRealm realm) {
        this.realm = realm;
    }

    public Table getTable(String className) {
        for (Table table : tables.values()) {
            if (table.type.getSimpleName().equals(className)) return table;
        }
        return null;
    }

    public Table getTable(Class<?> type) {
        return tables.computeIfAbsent(type, key -> new Table(realm, key));
    }

    /** Whether the column info is there. */
    public boolean haveColumnInfo() {
        // Always true in this stub, since columnIndices is set on construction; Realm can lack it.
        return columnIndices != null;
    }
}
