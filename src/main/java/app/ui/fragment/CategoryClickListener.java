package app.ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.galsatec.snacks.phrasebook.somali.MainActivity;

import app.ui.adapter.CategoryItem;

import java.util.List;

    public class CategoryClickListener implements android.widget.AdapterView.OnItemClickListener {
        public final HomeFragment owner;
        public final List categories;
        public CategoryClickListener(HomeFragment owner,List categories){
            this.owner=owner;
            this.categories=categories;
        }
        @Override
        public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int i, long l) {
            Fragment fragment = new CategoryFragment();
            Bundle bundle = new Bundle();
            // i is the clicked row's position, so categories must hold the same items in the same
            // order as the adapter showing them.
            bundle.putInt("category_id", ((CategoryItem)categories.get(i)).categoryId);
            bundle.putString("category_title", ((CategoryItem)categories.get(i)).title);
            fragment.setArguments(bundle);

            ((MainActivity)owner.getActivity()).showFragment(fragment);


        }
    }
