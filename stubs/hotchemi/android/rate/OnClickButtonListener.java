// Stand-in for the rate-prompt library's button listener.
package hotchemi.android.rate;

public interface OnClickButtonListener {
    /** Hears the button pressed: DialogInterface.BUTTON_POSITIVE (rate), BUTTON_NEUTRAL (later) or BUTTON_NEGATIVE (no thanks). */
    void onClickButton(int which);
}
