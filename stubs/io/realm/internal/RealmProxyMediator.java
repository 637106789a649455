// Stand-in for Realm's mediator: hands out the model object of a row.
package io.realm.internal;

import io.realm.BaseRealm;
import io.realm.RealmModel;

import java.util.List;

public class RealmProxyMediator {
    public <M extends RealmModel> M newInstance(Class<M> type, BaseRealm realm, Row row, Table columnInfo, boolean acceptDefaults, List<String> excludeFields) {
        // Hands back the stored row object itself, not a new proxy as Realm does, so every read of
        // a row shares one instance.
        return type.cast(columnInfo.rows.get((int) row.getIndex()));
    }
}
