/*
 * Shows one category's phrases: a title bar with a back button, and a nested PhraseListFragment
 * given the "listing" command and the category id from the arguments. onViewCreated creates the
 * child and keeps it in listFragment. onResume then re-queries that child's list each time the
 * screen returns.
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
import android.widget.TextView;

import com.galsatec.snacks.phrasebook.somali.R;

/**
 * use for listing *by* category
 */

public class CategoryFragment extends Fragment  {

    public PhraseListFragment listFragment;
    @Override
    public void onResume() {
        super.onResume();

        Log.d("phrasebook","onResume");
        // The child sets its repository and adapter in its own onViewCreated, which runs only
        // after the child transaction is carried out. Until then the child loads its list itself
        // and this reload is skipped.
        if(listFragment.repository!=null && listFragment.adapter!=null){
            // The id is read from the child's bundle, where onViewCreated copied it.
            listFragment.phrases=listFragment.repository.findByCategory(listFragment.getArguments().getInt("category_id"));
            listFragment.adapter.phrases=listFragment.phrases;
            listFragment.adapter.notifyDataSetChanged();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cat, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        listFragment = new PhraseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("command", "listing");
        // If no id was passed, the child is given category 1.
        bundle.putInt("category_id", this.getArguments().getInt("category_id",1));
        listFragment.setArguments(bundle);

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.LIST_FRAGMENT_CONTAINER, listFragment);
        // commit schedules the transaction instead of running it at once. That is why onResume
        // checks the child's fields for null.
        fragmentTransaction.commit();

        TextView title = view.findViewById(R.id.TITLE_TEXTVIEW);
        title.setText(getArguments().getString("category_title"));

        ImageButton back = view.findViewById(R.id.BACK_BUTTON);
        // Tapping back pops this screen off the back stack.
        back.setOnClickListener(new BackButtonListener(this));
        back.setColorFilter(Color.parseColor("#2c3e50"));

    }

}
