/*
 * Lists the phrases marked favorite, using a nested PhraseListFragment given the "loved" command.
 * onViewCreated creates and keeps the child. onResume re-queries favorites each time the screen
 * returns, so the list follows the current favorite marks. The reload is skipped while the child
 * has not yet built its repository and adapter.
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

import com.galsatec.snacks.phrasebook.somali.R;

/**
 * used to list loved phrases
 */

public class LovedFragment extends Fragment  {


    public PhraseListFragment listFragment;
    @Override
    public void onResume() {
        super.onResume();
        if(listFragment.repository!=null && listFragment.adapter!=null){
            listFragment.phrases=listFragment.repository.findFavorites();
            listFragment.adapter.phrases=listFragment.phrases;
            listFragment.adapter.notifyDataSetChanged();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loved, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d("phrasebook","onViewCreated");
        listFragment = new PhraseListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("command", "loved");

        listFragment.setArguments(bundle);


        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.LIST_FRAGMENT_CONTAINER, listFragment);
        // The commit runs later, which is why onResume checks the child's fields first.
        fragmentTransaction.commit();


    }






}
