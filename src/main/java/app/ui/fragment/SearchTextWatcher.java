/*
 * Reruns the search on every edit: after each change it passes the whole field text to the search
 * fragment's list fragment through updateList. The two earlier callbacks do nothing.
 */
package app.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

    public class SearchTextWatcher implements TextWatcher {
        public final SearchFragment fragment;
        public SearchTextWatcher(SearchFragment fragment){
            this.fragment=fragment;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }
        @Override
        public void afterTextChanged(Editable s) {
            fragment.listFragment.updateList(s.toString());
        }
    }
