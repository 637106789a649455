// Stand-in for Realm's query: conditions on the table of one model class, then a sort and a limit.
package io.realm;

import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RealmQuery<E> {
    public final BaseRealm realm;
    public final TableQuery query;
    public final Table table;
    public final Class<E> clazz;
    public String className;
    public boolean forValues;
    public final DescriptorOrdering queryDescriptors = new DescriptorOrdering();

    public RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        clazz = type;
        table = realm.getSchema().getTable(type);
        query = new TableQuery(table);
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        final long column = table.column(field);
        // A null value throws here once a row is tested, while Realm's equalTo with null matches
        // the rows whose field is null.
        query.add(row -> value.equals(table.value(column, row)));
        return this;
    }

    public RealmQuery<E> isNotNull(String field) {
        final long column = table.column(field);
        query.add(row -> table.value(column, row) != null);
        return this;
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        final long column = table.column(field);
        final boolean insensitive = casing == Case.INSENSITIVE;
        final String part = insensitive ? value.toLowerCase(Locale.ROOT) : value;
        query.add(row -> {
            final Object cell = table.value(column, row);
            return cell != null && (insensitive ? cell.toString().toLowerCase(Locale.ROOT) : cell.toString()).contains(part);
        });
        return this;
    }

    public RealmQuery<E> limit(long count) {
        queryDescriptors.limit(count);
        return this;
    }

    public RealmQuery<E> sort(String field, Sort order) {
        queryDescriptors.sort(table, table.column(field), order == Sort.DESCENDING);
        return this;
    }

    /** Finds all matching rows. */
    public RealmResults<E> findAll() {
        realm.checkIfValid();
        final List<Long> rows = new ArrayList<>();
        for (long row = 0; row < table.rows.size(); row++) {
            if (query.matches(row)) rows.add(row);
        }
        // The results are a fixed list of the rows found at this call, while Realm's results
        // update as the realm changes.
        return new RealmResults<>(realm, new OsResults(table, queryDescriptors.apply(rows)), clazz);
    }
}
