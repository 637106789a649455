// Stand-in for Realm's sort order (shrunk name `e.a.G`).
package e.a;

public enum G {
    ASCENDING,
    DESCENDING
}
