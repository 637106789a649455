// Stand-in for Realm's letter case setting of string conditions (shrunk name `e.a.e`).
package e.a;

public enum e_2 {
    SENSITIVE,
    INSENSITIVE
}
