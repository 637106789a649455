/*
 * Shares the current phrase as plain text through a system chooser. The text is the source and
 * target on two lines, the same as CopyClickListener copies.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.galsatec.snacks.phrasebook.somali.PhraseActivity;

public class ShareClickListener implements View.OnClickListener {
    public final PhraseActivity activity;

    public ShareClickListener(PhraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, activity.phrase.getSource() + "\n" + activity.phrase.getTarget());
        // A null title leaves the chooser's heading to the system.
        activity.startActivity(Intent.createChooser(sendIntent, null));
    }
}
