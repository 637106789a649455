// Stand-in for Realm's proxy state (shrunk name `e.a.q`): the row behind a proxy object.
package e.a;

import e.a.b.t;

public class q {
    public t c;
}
