// Stand-in for the rate-prompt library's button listener (shrunk name `d.a.a.c`).
package d.a.a;

public interface c_2 {
    /** Hears the button pressed: DialogInterface.BUTTON_POSITIVE (rate), BUTTON_NEUTRAL (later) or BUTTON_NEGATIVE (no thanks). */
    void a(int which);
}
