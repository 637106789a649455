// Stand-in for Realm's field descriptor (shrunk name `e.a.b.c.c`): the column keys of a field and
// the tables they lie in.
package e.a.b.c;

public class c_2 {
    private final long[] columnKeys;
    private final long[] tablePointers;

    public c_2(long[] columnKeys, long[] tablePointers) {
        this.columnKeys = columnKeys;
        this.tablePointers = tablePointers;
    }

    public long[] b() {
        return columnKeys;
    }

    public long[] c() {
        return tablePointers;
    }
}
