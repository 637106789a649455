/*
 * Toggles the current phrase's favourite flag through the activity's repository, then redraws the
 * given heart button from the phrase's isFavorite. The icon is read after the toggle, so it always
 * shows the state just stored.
 */
package app.ui;

import android.view.View;
import android.widget.ImageButton;

import com.galsatec.snacks.phrasebook.somali.PhraseActivity;
import com.galsatec.snacks.phrasebook.somali.R;

public class LoveClickListener implements View.OnClickListener {
    public final PhraseActivity activity;
    public final ImageButton button;

    public LoveClickListener(PhraseActivity activity, ImageButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        activity.phraseRepository.toggleFavorite(activity.phrase);
        button.setImageResource(activity.phrase.isFavorite() ? R.drawable.heart : R.drawable.heart_empty);
    }
}
