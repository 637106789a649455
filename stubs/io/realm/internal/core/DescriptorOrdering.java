// Stand-in for Realm's descriptor ordering: the sort and the limit applied to a query's rows.
package io.realm.internal.core;

import io.realm.internal.Table;

import java.util.Comparator;
import java.util.List;

public class DescriptorOrdering {
    private static long lastHandle;
    /** The handle of the ordering: 0 until a sort or a limit is added. */
    public long nativePtr;
    private Comparator<Long> sort;
    private long limit = Long.MAX_VALUE;

    public static boolean nativeIsEmpty(long handle) {
        return handle == 0L;
    }

    /** Sorts by a column, nulls last either way. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sort(Table table, long column, boolean descending) {
        final Comparator<Comparable> order = descending ? Comparator.reverseOrder() : Comparator.naturalOrder();
        sort = Comparator.comparing(row -> (Comparable) table.value(column, row), Comparator.nullsLast(order));
        if (nativePtr == 0L) nativePtr = ++lastHandle;
    }

    public void limit(long count) {
        limit = count;
        if (nativePtr == 0L) nativePtr = ++lastHandle;
    }

    public long[] apply(List<Long> rows) {
        if (sort != null) rows.sort(sort);
        return rows.stream().limit(limit).mapToLong(Long::longValue).toArray();
    }
}
