// Stand-in for the mobile-ads SDK's ad request (shrunk name `c.d.b.a.a.c`) and its builder.
package c.d.b.a.a;

public class c_2 {
    public c_2(a_2 builder, Object extras) {
    }

    public static class a_2 {
    }
}
