// Stand-in for Realm's column indices (shrunk name `e.a.b.d`): the column info of each model
// class, which its table holds.
package e.a.b;

import e.a.E;

import io.realm.internal.Table;

public class d {
    private final E schema;

    public d(E schema) {
        this.schema = schema;
    }

    public Table a(Class<?> type) {
        return schema.b(type);
    }
}
