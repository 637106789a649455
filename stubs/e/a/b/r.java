// Stand-in for Realm's proxy object (shrunk name `e.a.b.r`); no stand-in object is one.
package e.a.b;

import e.a.q;

public interface r {
    void b();

    q c();
}
