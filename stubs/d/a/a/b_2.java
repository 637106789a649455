// Stand-in for the rate-prompt library's dialog options (shrunk name `d.a.a.b`).
package d.a.a;

public class b_2 {
    /** Whether the dialog shows the "later" button. */
    public boolean a;
    c_2 listener;

    public void a(c_2 listener) {
        this.listener = listener;
    }
}
