/*
 * Maps bottom-navigation item ids to MainActivity's four tab fragments and asks the activity to
 * show the matching one. An id that matches none of the four shows nothing.
 */
package app.ui;

import android.view.MenuItem;

import com.galsatec.snacks.phrasebook.somali.MainActivity;
import com.galsatec.snacks.phrasebook.somali.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.home_nav) {
            activity.showFragment(activity.homeFragment);
        } else if (item.getItemId() == R.id.search_nav) {
            activity.showFragment(activity.searchFragment);
        } else if (item.getItemId() == R.id.history_nav) {
            activity.showFragment(activity.historyFragment);
        } else if (item.getItemId() == R.id.loved_nav) {
            activity.showFragment(activity.lovedFragment);
        }
        // Returning true for every item, an unknown id included, tells BottomNavigationView to
        // mark the tapped item as selected.
        return true;
    }
}
