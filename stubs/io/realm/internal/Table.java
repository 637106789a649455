// Stand-in for Realm's table: the rows of one model class, which are the model objects
// themselves, read and written through their public fields.
package io.realm.internal;

import io.realm.BaseRealm;
import io.realm.RealmFieldType;
import io.realm.internal.fields.FieldDescriptor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Table {
    /** The context of the rows: the realm. */
    public final BaseRealm context;
    public final Class<?> type;
    public final List<Object> rows = new ArrayList<>();
    private final List<Field> columns = new ArrayList<>();

    public Table(BaseRealm realm, Class<?> type) {
        context = realm;
        this.type = type;
        for (Field field : type.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) columns.add(field);
        }
    }

    public long column(String name) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).getName().equals(name)) return i;
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "'");
    }

    public Object value(long column, long row) {
        try {
            return columns.get((int) column).get(rows.get((int) row));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The descriptor of a field of this table. */
    public FieldDescriptor getFieldDescriptors(String name, RealmFieldType fieldType) {
        // Only a direct field name is found here; a dotted link path such as a.b throws, while
        // Realm resolves it link by link.
        return new FieldDescriptor(new long[] {column(name)}, new long[] {0L});
    }

    /** A model object with the cells of a row, by column name. */
    public Object read(String[] names, String[] cells) throws ReflectiveOperationException {
        final Object row = type.getConstructor().newInstance();
        for (int i = 0; i < names.length; i++) {
            if (cells[i].isEmpty()) continue;
            final Field field = columns.get((int) column(names[i]));
            final Class<?> kind = field.getType();
            field.set(row, kind == String.class ? cells[i]
                    : kind == Date.class ? new Date(Long.parseLong(cells[i]))
                    : kind == boolean.class ? Boolean.valueOf(cells[i])
                    : Long.valueOf(cells[i]));
        }
        return row;
    }

    /** Appends the table: its class, its column names, then a line a row. */
    public void write(StringBuilder out) throws IllegalAccessException {
        out.append("# ").append(type.getName());
        for (int i = 0; i < columns.size(); i++) out.append(i == 0 ? '\n' : '\t').append(columns.get(i).getName());
        for (Object row : rows) {
            for (int i = 0; i < columns.size(); i++) {
                final Object cell = columns.get(i).get(row);
                out.append(i == 0 ? '\n' : '\t');
                out.append(cell == null ? "" : cell instanceof Date ? String.valueOf(((Date) cell).getTime()) : cell.toString());
            }
        }
        out.append('\n');
    }
}
