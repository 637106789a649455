package app.ui;

import android.util.Log;

import com.galsatec.snacks.phrasebook.somali.MainActivity;

import d.a.a.c_2;

public class RateDialogListener implements c_2 {
    public final MainActivity activity;

    public RateDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int which) {
        Log.d("phrasebook", "rate dialog button " + which);
    }
}
