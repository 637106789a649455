// Stand-in for Realm's model base class (shrunk name `e.a.A`).
package e.a;

public abstract class A implements z {
}
