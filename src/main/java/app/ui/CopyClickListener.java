/*
 * Copies the activity's current phrase to the clipboard as plain text, source and target on two
 * lines. It reads activity.phrase at click time, so it copies whatever phrase the activity holds
 * then.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.galsatec.snacks.phrasebook.somali.PhraseActivity;

public class CopyClickListener implements View.OnClickListener {
    public final PhraseActivity activity;

    public CopyClickListener(PhraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("phrase", activity.phrase.getSource() + "\n" + activity.phrase.getTarget()));
    }
}
