// Stand-in for the rate-prompt library's dialog options.
package hotchemi.android.rate;

/**
 * The later button stays off unless showNeutralButton is set, while the library's options show it
 * by default.
 */
public class DialogOptions {
    /** Whether the dialog shows the "later" button. */
    public boolean showNeutralButton;
    OnClickButtonListener listener;

    public void setListener(OnClickButtonListener listener) {
        this.listener = listener;
    }
}
