// Stand-in for Realm's schema (shrunk name `e.a.E`): the realm's tables, one per model class.
package e.a;

import io.realm.internal.Table;

import java.util.LinkedHashMap;
import java.util.Map;

public class E {
    public final e.a.b.d f = new e.a.b.d(this);
    final Map<Class<?>, Table> tables = new LinkedHashMap<>();
    private final d_2 realm;

    E(d_2 realm) {
        this.realm = realm;
    }

    public Table a(String className) {
        for (Table table : tables.values()) {
            if (table.type.getSimpleName().equals(className)) return table;
        }
        return null;
    }

    public Table b(Class<?> type) {
        return tables.computeIfAbsent(type, key -> new Table(realm, key));
    }

    /** Whether the column info is there. */
    public boolean b() {
        return f != null;
    }
}
