// Stand-in for Realm's proxy state: the row behind a proxy object.
package io.realm;

import io.realm.internal.Row;

public class ProxyState {
    public Row row;
}
