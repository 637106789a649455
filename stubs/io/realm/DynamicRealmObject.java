// Stand-in for Realm's dynamic object: a row read without its model class.
package io.realm;

import io.realm.internal.Row;

public class DynamicRealmObject extends RealmObject {
    public final BaseRealm realm;
    public final Row row;

    public DynamicRealmObject(BaseRealm realm, Row row) {
        this.realm = realm;
        this.row = row;
    }
}
