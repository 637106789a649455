// Stand-in for Realm's query: conditions on the table of one model class, then a sort and a limit.
package io.realm;

import e.a.D;
import e.a.G;
import e.a.d_2;
import e.a.e_2;
import e.a.s;

import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RealmQuery<E> {
    public final d_2 b;
    public final TableQuery c;
    public final Table d;
    public final Class<E> e_4;
    public String f;
    public boolean g;
    public final DescriptorOrdering h = new DescriptorOrdering();

    public RealmQuery(s realm, Class<E> type) {
        b = realm;
        e_4 = type;
        d = realm.e().b(type);
        c = new TableQuery(d);
    }

    /** Equal to. */
    public RealmQuery<E> a(String field, Long value) {
        final long column = d.column(field);
        c.add(row -> value.equals(d.value(column, row)));
        return this;
    }

    /** Not null. */
    public RealmQuery<E> a(String field) {
        final long column = d.column(field);
        c.add(row -> d.value(column, row) != null);
        return this;
    }

    /** Contains. */
    public RealmQuery<E> a(String field, String value, e_2 casing) {
        final long column = d.column(field);
        final boolean insensitive = casing == e_2.INSENSITIVE;
        final String part = insensitive ? value.toLowerCase(Locale.ROOT) : value;
        c.add(row -> {
            final Object cell = d.value(column, row);
            return cell != null && (insensitive ? cell.toString().toLowerCase(Locale.ROOT) : cell.toString()).contains(part);
        });
        return this;
    }

    /** Limit. */
    public RealmQuery<E> a(long count) {
        h.limit(count);
        return this;
    }

    /** Sort. */
    public RealmQuery<E> a(String field, G order) {
        h.sort(d, d.column(field), order == G.DESCENDING);
        return this;
    }

    /** Finds all matching rows. */
    public D<E> a() {
        b.b();
        final List<Long> rows = new ArrayList<>();
        for (long row = 0; row < d.rows.size(); row++) {
            if (c.matches(row)) rows.add(row);
        }
        return new D<>(b, new OsResults(d, h.apply(rows)), e_4);
    }
}
