// Stand-in for Realm's model type: what the realm hands out for a row.
package io.realm;

public interface RealmModel {
}
