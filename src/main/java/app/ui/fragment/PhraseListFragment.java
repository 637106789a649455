/*
 * Shows a list of phrase entries drawn from a PageStore, which parent screens can swap.
 * onViewCreated opens the store, picks the query from the "command" argument, and binds a
 * PhraseAdapter and a click listener. Later, parents or updateList replace phrases, copy it into
 * the adapter and notify it. This keeps the adapter and phrases in step for PhraseClickListener.
 * If updateList is called before the view exists, it defers the search once, by 300 ms, through
 * FindRunnable.
 */
package app.ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galsatec.snacks.phrasebook.somali.R;

import io.realm.RealmResults;

import app.cache.CacheEntry;
import app.cache.PageStore;
import app.ui.adapter.PhraseAdapter;

    public class PhraseListFragment extends Fragment {
        public PageStore repository;
        public ListView listView;
        public PhraseAdapter adapter;
        public RealmResults<CacheEntry> phrases;

        public void updateList(String query){
            Log.d("phrasebook","updateListOnFinding");

            // Both fields are set in onViewCreated, so a call that comes earlier takes the else
            // branch. An example is a call from a parent's onResume before the child transaction
            // has run.
            if(repository!=null && adapter!=null){
                phrases=repository.searchPages(query);
                adapter.phrases=phrases;
                adapter.notifyDataSetChanged();
                Log.d("phrasebook","updateListOnFinding active");

            }else{
                // the list is not set up yet, try again shortly
                Handler handler = new Handler();
                handler.postDelayed(new FindRunnable(this,query), 300);
            }

        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_phrase_list, container, false);
        }
        public void onViewCreated(View view, Bundle savedInstanceState) {
            repository = new PageStore(getActivity());
            Bundle bundle = getArguments();

            String command=bundle.getString("command");
            if(command!=null)
                Log.d("phrasebook","command "+command);
           // "listing" queries by "category_id", "find" searches "query", "history" loads recent
           // entries and "loved" loads favorites. Any other or missing command leaves phrases null
           // and the list empty. SearchFragment passes no command, so its list stays empty until
           // updateList runs.
           phrases="listing".equals(command) ? repository.findByCategory(bundle.getInt("category_id")) :(
                   "find".equals(command) ? repository.searchPages(bundle.getString("query")) : (
                        "history".equals(command) ? repository.findRecent():(
                                "loved".equals(command) ? repository.findFavorites():null
                        )
                   )
           );

            adapter = new PhraseAdapter(phrases,getActivity());
            listView = view.findViewById(R.id.PHRASE_LISTVEW);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new PhraseClickListener(this));
        }

    }
