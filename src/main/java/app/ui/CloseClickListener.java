/*
 * Click handler that closes the phrase screen by finishing the PhraseActivity it was built with.
 */
package app.ui;

import android.view.View;

import com.galsatec.snacks.phrasebook.somali.PhraseActivity;

public class CloseClickListener implements View.OnClickListener {
    public final PhraseActivity activity;

    public CloseClickListener(PhraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
