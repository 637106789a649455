// Stand-in for Realm's native results: the indices of the rows that a query found, in order.
package io.realm.internal;

public class OsResults {
    private final Table table;
    private final long[] rows;

    public OsResults(Table table, long[] rows) {
        this.table = table;
        this.rows = rows;
    }

    /** The first row, or null when there is none. */
    public UncheckedRow firstUncheckedRow() {
        return rows.length == 0 ? null : new UncheckedRow(table, rows[0]);
    }

    /** The number of rows. */
    public long size() {
        return rows.length;
    }

    public Object object(int index) {
        return table.rows.get((int) rows[index]);
    }

    public OsResults snapshot() {
        return new OsResults(table, rows.clone());
    }
}
