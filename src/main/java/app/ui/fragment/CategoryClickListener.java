/*
 * Opens the phrase list of a tapped category. On a row click it builds a CategoryFragment whose
 * arguments carry the category's id and title under the keys that fragment reads. It then hands
 * the fragment to the owner's activity through showFragment. The owner's activity must be a
 * MainActivity, because it is cast to one.
 */
package app.ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.galsatec.snacks.phrasebook.somali.MainActivity;

import app.ui.adapter.CategoryItem;

import java.util.List;

    public class CategoryClickListener implements android.widget.AdapterView.OnItemClickListener {
        public final HomeFragment owner;
        public final List<CategoryItem> categories;
        public CategoryClickListener(HomeFragment owner,List<CategoryItem> categories){
            this.owner=owner;
            this.categories=categories;
        }
        @Override
        public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long id) {
            Fragment fragment = new CategoryFragment();
            Bundle bundle = new Bundle();
            // position is the clicked row's, so categories must hold the same items in the same
            // order as the adapter showing them.
            bundle.putInt("category_id", categories.get(position).categoryId);
            // The title becomes the heading text of the category screen.
            bundle.putString("category_title", categories.get(position).title);
            fragment.setArguments(bundle);

            ((MainActivity)owner.getActivity()).showFragment(fragment);


        }
    }
