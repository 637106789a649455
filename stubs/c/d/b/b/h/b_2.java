// Stand-in for Material's transformation helper base (shrunk name `c.d.b.b.h.b`).
package c.d.b.b.h;

public class b_2 {
}
