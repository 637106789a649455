/*
 * Leaves a category's phrase list by popping the latest back-stack entry of the fragment manager
 * that holds the given fragment.
 */
package app.ui.fragment;

import android.view.View;

    public class BackButtonListener implements View.OnClickListener {
        public final CategoryFragment fragment;
        public BackButtonListener(CategoryFragment fragment){
            this.fragment=fragment;
        }
        @Override
        public void onClick(View v) {
            fragment.getFragmentManager().popBackStack();
        }
    }
