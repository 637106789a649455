// Stand-in for Realm's table query: the conditions that the rows of one table are matched against.
package io.realm.internal;

import java.util.function.LongPredicate;

public class TableQuery {
    public final Table table;
    /** The handle of the query. */
    public long nativePtr;
    /** Whether the query was validated since its last condition. */
    public boolean queryValidated = true;
    private LongPredicate condition = row -> true;
    private boolean or;

    public TableQuery(Table table) {
        this.table = table;
    }

    /** Adds a condition: joined to those before it with AND, or with OR right after nativeOr. */
    public void add(LongPredicate next) {
        condition = or ? condition.or(next) : condition.and(next);
        or = false;
        queryValidated = false;
    }

    /** Validates the query. */
    public void validateQuery() {
        // Checks nothing here, while Realm's validateQuery throws when the query is invalid.
        queryValidated = true;
    }

    public void nativeOr(long handle) {
        or = true;
    }

    public void nativeEqual(long handle, long[] columnKeys, long[] tablePointers, boolean value) {
        add(row -> Boolean.valueOf(value).equals(table.value(columnKeys[0], row)));
    }

    /** Matches rows whose field is null. */
    public void isNull(long[] columnKeys, long[] tablePointers) {
        add(row -> table.value(columnKeys[0], row) == null);
    }

    /** The index of the first matching row from the given one on, or -1. */
    public long nativeFind(long handle, long from) {
        for (long row = from; row < table.rows.size(); row++) {
            if (condition.test(row)) return row;
        }
        return -1L;
    }

    public boolean matches(long row) {
        return condition.test(row);
    }
}
