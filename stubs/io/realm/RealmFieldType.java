// Stand-in for Realm's field types.
package io.realm;

public enum RealmFieldType {
    BOOLEAN
}
