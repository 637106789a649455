/*
 * Shows recently accessed phrases in a nested PhraseListFragment given the "history" command, plus
 * an erase button wired to EraseButtonListener. The child is created in onViewCreated and kept in
 * listFragment, which both onResume and the erase listener read. onResume re-queries the recent
 * list on every return once the child has its repository and adapter.
 */
package app.ui.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.galsatec.snacks.phrasebook.somali.R;

public class HistoryFragment extends Fragment {
    public PhraseListFragment listFragment;
    @Override
    public void onResume() {
        super.onResume();

        Log.d("phrasebook","onResume");
        // On the first resume the child's transaction may not have run yet, leaving its fields
        // null. The child's own first load then takes the place of this reload.
        if(listFragment.repository!=null && listFragment.adapter!=null){
            listFragment.phrases=listFragment.repository.findRecent();
            listFragment.adapter.phrases=listFragment.phrases;
            listFragment.adapter.notifyDataSetChanged();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Log.d("phrasebook","onViewCreated");
        // Each time the view is created, a new list fragment replaces the previous one. The
        // "history" command makes it load the recent list.
        listFragment = new PhraseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("command", "history");
        listFragment.setArguments(bundle);


        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.LIST_FRAGMENT_CONTAINER, listFragment);
        // listFragment is assigned before the commit, so the erase listener and onResume see the
        // current child even before the child has a view.
        fragmentTransaction.commit();

        ImageButton eraseButton = view.findViewById(R.id.ERASE_BUTTON);
        eraseButton.setOnClickListener(new EraseButtonListener(this));
        eraseButton.setColorFilter(Color.parseColor("#2c3e50"));
    }
}
