// Stand-in for Realm's row.
package io.realm.internal;

public interface Row {
    long getIndex();
}
