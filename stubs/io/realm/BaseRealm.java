// Stand-in for Realm's base realm: its configuration, its tables, and the file they are read from
// and saved to.
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

public abstract class BaseRealm {
    public static Context applicationContext;
    public final RealmConfiguration configuration;
    private final RealmSchema schema = new RealmSchema(this);

    BaseRealm(RealmConfiguration config) {
        configuration = config;
    }

    /** Throws once the realm is closed: dropped from the open realms. */
    public void checkIfValid() {
        // No thread check here; Realm's checkIfValid also throws when the realm is used from a
        // thread other than the one that opened it.
        if (!isOpen()) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    public boolean isOpen() {
        return RealmCache.openRealms.get(configuration.realmFile.getPath()) == this;
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public <M extends RealmModel> M get(Class<M> type, String className, UncheckedRow row) {
        return configuration.schemaMediator.newInstance(type, this, row, schema.columnIndices.getColumnInfo(type), false, Collections.emptyList());
    }

    /**
     * Reads the file: a line "# class name" starts that class's table, its next line names the
     * columns, then each line is a row, its cells split by tabs; an empty cell is null.
     */
    void load() {
        try {
            Table table = null;
            String[] columns = null;
            for (String line : Files.readAllLines(configuration.realmFile.toPath(), StandardCharsets.UTF_8)) {
                if (line.isEmpty()) continue;
                if (line.startsWith("# ")) {
                    table = schema.getTable(Class.forName(line.substring(2)));
                    columns = null;
                } else if (columns == null) {
                    columns = line.split("\t", -1);
                } else {
                    table.rows.add(table.read(columns, line.split("\t", -1)));
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new RealmException("Could not read " + configuration.realmFile + ": " + e);
        }
    }

    /** Writes every table to the file, in the form that load reads. */
    void save() {
        final StringBuilder out = new StringBuilder();
        try {
            for (Table table : schema.tables.values()) table.write(out);
            Files.write(configuration.realmFile.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | IllegalAccessException e) {
            throw new RealmException("Could not write " + configuration.realmFile + ": " + e);
        }
    }
}
