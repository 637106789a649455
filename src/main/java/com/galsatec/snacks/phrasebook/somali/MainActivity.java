/*
 * Main screen: a single fragment container with bottom navigation. onCreate places the home
 * fragment, wires the navigation listener, starts ads, and configures the rate prompt. It then
 * updates the stored install date and launch count and decides whether to show the rating dialog.
 * showFragment swaps the container's content and records a back-stack entry. onBackPressed lets
 * the framework pop that entry, then checks the navigation item that matches whatever fragment is
 * now shown.
 */
package com.galsatec.snacks.phrasebook.somali;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.NavigationListener;
import app.ui.RateDialogListener;
import app.ui.fragment.CategoryFragment;
import app.ui.fragment.HistoryFragment;
import app.ui.fragment.HomeFragment;
import app.ui.fragment.LovedFragment;
import app.ui.fragment.SearchFragment;

import com.google.android.gms.internal.ads.MobileAdsInitializer;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.PreferenceHelper;

import java.util.Date;

public class MainActivity extends AppCompatActivity{
    /**
     * A new set of fragments is created with every activity instance, and showFragment can be
     * given these objects.
     */
    public Fragment homeFragment = new HomeFragment(), searchFragment = new SearchFragment(),
            historyFragment = new HistoryFragment(), lovedFragment = new LovedFragment();

    public BottomNavigationView bottomNav;

    //-------------------------------------------------------------------------------------------------------
    // Activity Lifecycle
    //-------------------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Home is added without addToBackStack, so it is the base screen. onBackPressed treats an
        // empty back stack as the home tab. A recreated activity gets its fragments back instead.
        if (savedInstanceState == null) getFragmentManager().beginTransaction().add(R.id.FRAGMENT_CONTAINER, homeFragment).commit();

        bottomNav = findViewById(R.id.BOTTOM_NAV);
        bottomNav.setOnNavigationItemSelectedListener(new NavigationListener(this));

        // init ads
        String appID = getResources().getString(R.string.admob_app_id);
        // The ad app id is read from string resources, so each build can supply its own.
        MobileAdsInitializer.getInstance().initialize(this, appID, null);

        // rate dialog
        AppRate rateHelper = AppRate.with(this);
        // These fields feed the check below. launchTimes (5) is the launch threshold. installDate is
        // tested with the install date and remindInterval with the remind interval. Setting
        // isDebug to true would skip every check.
        rateHelper.installDate = 0;
        rateHelper.launchTimes = 5;
        rateHelper.remindInterval = 2;
        rateHelper.options.showNeutralButton = true;
        rateHelper.isDebug = false;

        rateHelper.options.setListener(new RateDialogListener(this));

        // remember the first launch date
        if (rateHelper.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getLong("android_rate_install_date", 0L) == 0L) {
            // This write happens only when no install date is stored (the read default is 0). The
            // value is milliseconds since the epoch.
            SharedPreferences.Editor editor = rateHelper.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
            editor.putLong("android_rate_install_date", new Date().getTime());
            editor.apply();
        }

        // count this launch
        Context rateContext = rateHelper.context;
        // The stored count is incremented by one for each onCreate. For example, a stored 4
        // becomes 5, which meets the launchTimes threshold of 5.
        int launchTimes = PreferenceHelper.getLaunchTimes(rateContext) + 1;
        // apply writes to disk in the background, but it updates the in-memory preferences at
        // once, so the getLaunchTimes read below already sees the new count.
        SharedPreferences.Editor editor = rateContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
        editor.putInt("android_rate_launch_times", launchTimes);
        editor.apply();

        AppRate rateInstance = AppRate.singleton;
        // The dialog shows if isDebug is set. Otherwise the user must not have declined (a missing
        // flag counts as agreeing), launches must reach launchTimes, and both date checks must pass.
        if (rateInstance.isDebug
                || (rateInstance.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getBoolean("android_rate_is_agree_show_dialog", true)
                && PreferenceHelper.getLaunchTimes(rateInstance.context) >= rateInstance.launchTimes
                && AppRate.isOverDate(rateInstance.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getLong("android_rate_install_date", 0L), rateInstance.installDate)
                && AppRate.isOverDate(rateInstance.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getLong("android_rate_remind_interval", 0L), rateInstance.remindInterval))) {
            // The dialog is shown on this activity, and its buttons report to the
            // RateDialogListener set above.
            AppRate.singleton.showRateDialog(this);
        }
    }

    public void showFragment(Fragment fragment){
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes the fragment currently in the container. addToBackStack records that
        // swap as one unnamed entry, so Back undoes exactly one showFragment call.
        fragmentTransaction.replace(R.id.FRAGMENT_CONTAINER, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    //-------------------------------------------------------------------------------------------------------
    // Components Events
    //-------------------------------------------------------------------------------------------------------
    @Override
    public void onBackPressed() {
        // The framework pops the last back-stack entry first, so the checks below see the fragment
        // that is shown after the pop.
        super.onBackPressed();

        FragmentManager fragmentManager = getFragmentManager();
        MenuItem menuItem;
        // A non-empty stack means a fragment from showFragment is still shown. Example: home, then
        // search, then history gives two entries. Back leaves one entry and search checked. A
        // second Back leaves none and home checked.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            Fragment currentFragment = fragmentManager.findFragmentById(R.id.FRAGMENT_CONTAINER);
            // Category screens are reached from home, so they keep the home tab checked.
            if ((currentFragment instanceof HomeFragment) || (currentFragment instanceof CategoryFragment)){
                menuItem = bottomNav.getMenu().findItem(R.id.home_nav);
            } else if (currentFragment instanceof SearchFragment) {
                menuItem = bottomNav.getMenu().findItem(R.id.search_nav);
            } else if (currentFragment instanceof HistoryFragment) {
                menuItem = bottomNav.getMenu().findItem(R.id.history_nav);
            } else if (currentFragment instanceof LovedFragment){
                menuItem = bottomNav.getMenu().findItem(R.id.loved_nav);
            } else {
                // Any other fragment type falls back to the home tab.
                menuItem = bottomNav.getMenu().findItem(R.id.home_nav);
            }
        } else {
            menuItem = bottomNav.getMenu().findItem(R.id.home_nav);
        }
        // Only the navigation item's checked state is updated here, not the container's content.
        menuItem.setChecked(true);
      }

}
