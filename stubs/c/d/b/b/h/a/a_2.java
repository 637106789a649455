// Stand-in for Material's expandable transformation behaviour base (shrunk name `c.d.b.b.h.a.a`).
package c.d.b.b.h.a;

public class a_2 {
}
