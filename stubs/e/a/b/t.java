// Stand-in for Realm's row (shrunk name `e.a.b.t`).
package e.a.b;

public interface t {
    long getIndex();
}
