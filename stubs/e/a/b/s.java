// Stand-in for Realm's mediator (shrunk name `e.a.b.s`): hands out the model object of a row.
package e.a.b;

import e.a.d_2;
import e.a.z;

import io.realm.internal.Table;

import java.util.List;

public class s {
    public <M extends z> M a(Class<M> type, d_2 realm, t row, Table columnInfo, boolean acceptDefaults, List<String> excludeFields) {
        return type.cast(columnInfo.rows.get((int) row.getIndex()));
    }
}
