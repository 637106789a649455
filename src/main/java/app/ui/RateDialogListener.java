/*
 * Receives the rate dialog's button presses and only logs the button number under the tag
 * "phrasebook", which AppTest reads back.
 */
package app.ui;

import android.util.Log;

import com.galsatec.snacks.phrasebook.somali.MainActivity;

import hotchemi.android.rate.OnClickButtonListener;

public class RateDialogListener implements OnClickButtonListener {
    public final MainActivity activity;

    public RateDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickButton(int which) {
        Log.d("phrasebook", "rate dialog button " + which);
    }
}
