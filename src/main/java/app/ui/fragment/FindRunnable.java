/*
 * Runs the search that PhraseListFragment.updateList deferred because the list was not ready, then
 * gives the result to the adapter. It runs once and does not post itself again, so if the list
 * still has no repository or adapter the query is dropped.
 */
package app.ui.fragment;

import android.util.Log;

    public class FindRunnable implements Runnable {
        public final PhraseListFragment listFragment;
        public final String query;
        public FindRunnable(PhraseListFragment listFragment, String query){
            this.listFragment=listFragment;
            this.query=query;
        }
        @Override
        public void run() {
            Log.d("phrasebook","This'll run 300 milliseconds later");
            if(listFragment.repository!=null && listFragment.adapter!=null){
                listFragment.phrases=listFragment.repository.searchPages(query);
                listFragment.adapter.phrases=listFragment.phrases;
                listFragment.adapter.notifyDataSetChanged();
                Log.d("phrasebook","updateListOnFinding active");
            }
        }
    }
