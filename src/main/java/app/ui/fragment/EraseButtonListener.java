/*
 * Handles the erase button on the history screen, using the list fragment that HistoryFragment
 * keeps. It runs AccessResetMigration inside a Realm write transaction, re-queries the recent list
 * and hands it to the adapter. It does nothing while the list fragment has no repository or
 * adapter.
 */
package app.ui.fragment;

import android.view.View;

import app.cache.AccessResetMigration;

    public class EraseButtonListener implements View.OnClickListener {
        public final HistoryFragment fragment;
        public EraseButtonListener(HistoryFragment fragment){
            this.fragment=fragment;
        }
        @Override
        public void onClick(View v) {
            PhraseListFragment listFragment = fragment.listFragment;
            if(listFragment.repository!=null && listFragment.adapter!=null){
                // clear the access history, then reload the recent list
                listFragment.repository.realm.executeTransaction(new AccessResetMigration(listFragment.repository));
                listFragment.phrases=listFragment.repository.findRecent();
                listFragment.adapter.phrases=listFragment.phrases;
                listFragment.adapter.notifyDataSetChanged();
            }
        }
    }
