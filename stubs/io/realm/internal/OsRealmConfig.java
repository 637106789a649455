// Stand-in for Realm's native configuration: its durability settings.
package io.realm.internal;

public class OsRealmConfig {
    public enum Durability {
        FULL,
        MEM_ONLY
    }
}
