/*
 * Replays the phrase sound from its start on each click, using the player the activity owns.
 */
package app.ui;

import android.view.View;

import com.galsatec.snacks.phrasebook.somali.PhraseActivity;

public class SpeakClickListener implements View.OnClickListener {
    public final PhraseActivity activity;

    public SpeakClickListener(PhraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // player is null when the sound asset failed to open.
        if (activity.player != null) {
            // Seeking to 0 first makes a press restart the sound, rather than resume it where it
            // was paused.
            activity.player.seekTo(0);
            activity.player.start();
        }
    }
}
