// Stand-in for Material's expandable widget (shrunk name `c.d.b.b.i.b`).
package c.d.b.b.i;

public interface b_2 {
    /** Whether it is expanded. */
    boolean a();
}
