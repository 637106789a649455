/*
 * Opens a phrase's detail screen when a list row is tapped. It takes the entry at the tapped
 * position from the list fragment's current result. It then starts PhraseActivity with that
 * entry's id under the "phrase_id" extra.
 */
package app.ui.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.galsatec.snacks.phrasebook.somali.PhraseActivity;

    public class PhraseClickListener implements android.widget.AdapterView.OnItemClickListener {
        public final PhraseListFragment listFragment;

        public PhraseClickListener(PhraseListFragment listFragment) {
            this.listFragment = listFragment;
        }

        @Override
        public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long id) {
            // position indexes listFragment.phrases, so that list must be the one the adapter is showing.
            // Every reload path assigns both.
            Log.d("PHRASEBOOK", "item clicked" + listFragment.phrases.get(position).getSource());
            Intent myIntent = new Intent(listFragment.getActivity(), PhraseActivity.class);
            // Only the id goes into the Intent, not the entry itself.
            myIntent.putExtra("phrase_id",listFragment.phrases.get(position).getId());
            listFragment.startActivity(myIntent);
        }
    }
