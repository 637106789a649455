// Stand-in for Realm's field descriptor: the column keys of a field and the tables they lie in.
package io.realm.internal.fields;

public class FieldDescriptor {
    private final long[] columnKeys;
    private final long[] tablePointers;

    /**
     * Takes the keys as given, unlike Realm, which derives them by parsing a field path against
     * the schema.
     */
    public FieldDescriptor(long[] columnKeys, long[] tablePointers) {
        this.columnKeys = columnKeys;
        this.tablePointers = tablePointers;
    }

    public long[] getColumnKeys() {
        return columnKeys;
    }

    public long[] getNativeTablePointers() {
        return tablePointers;
    }
}
