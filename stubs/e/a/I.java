// Stand-in for Realm's model interface (shrunk name `e.a.I`).
package e.a;

public interface I {
}
