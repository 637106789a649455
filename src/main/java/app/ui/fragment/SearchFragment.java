/*
 * Search screen: a text field above a nested PhraseListFragment created with no command, so the
 * list starts empty. Edits to the field go to a SearchTextWatcher built with this fragment.
 * onResume reruns the search for any text still in the field, through listFragment.updateList.
 */
package app.ui.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galsatec.snacks.phrasebook.somali.R;

public class SearchFragment extends Fragment  {
    public PhraseListFragment listFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }
    public void onResume(){
        super.onResume();

        Log.d("phrasebook","SeachFragment onResume");
        EditText input = getView().findViewById(R.id.SEARCH_EDT);
        // Trimming only decides whether to search: "  " is skipped, while " tea " is passed on
        // untrimmed.
        if(input.getText().toString().trim().length()>0) {
            Log.d("phrasebook", "getText " + input.getText().toString().trim());
            // listFragment is set in onViewCreated, which runs before onResume. If the child is
            // not set up yet, updateList retries once after 300 ms.
            listFragment.updateList(input.getText().toString());
        }
    }
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d("phrasebook","Searchfragment onViewCreated()");
        EditText input = getView().findViewById(R.id.SEARCH_EDT);

        listFragment = new PhraseListFragment();

        Bundle bundle = new Bundle();

        listFragment.setArguments(bundle);

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.LIST_FRAGMENT_CONTAINER, listFragment);
        fragmentTransaction.commit();

        input.addTextChangedListener(new SearchTextWatcher(this));


    }









}
