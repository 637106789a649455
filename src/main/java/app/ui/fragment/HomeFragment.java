/*
 * Builds the home tab. onCreateView inflates the grid layout; the framework then calls
 * onViewCreated, which fills the grid with four fixed categories. The same list goes to the
 * adapter and to CategoryClickListener, so a clicked grid position indexes the category it shows.
 */
package app.ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.galsatec.snacks.phrasebook.somali.R;

import app.ui.adapter.CategoryAdapter;
import app.ui.adapter.CategoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the categories; their ids are the category of the phrases.
 */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        List<CategoryItem> items = new ArrayList<>();
        // The order here is the grid order: AppTest expects Greetings, Food and drink, Travel,
        // Emergency, and opens Food and drink at position 1.
        items.add(new CategoryItem("cat_greetings", getString(R.string.cat_greetings), 1));
        items.add(new CategoryItem("cat_food", getString(R.string.cat_food), 2));
        items.add(new CategoryItem("cat_travel", getString(R.string.cat_travel), 3));
        items.add(new CategoryItem("cat_emergency", getString(R.string.cat_emergency), 4));

        GridView grid = view.findViewById(R.id.CATEGORY_GRID);
        grid.setAdapter(new CategoryAdapter(items, getActivity()));
        grid.setOnItemClickListener(new CategoryClickListener(this, items));
    }
}
