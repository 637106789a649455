// Stand-in for Realm's dynamic object (shrunk name `e.a.h`): a row read without its model class.
package e.a;

import e.a.b.t;

public class h extends A {
    public final d_2 realm;
    public final t row;

    public h(d_2 realm, t row) {
        this.realm = realm;
        this.row = row;
    }
}
