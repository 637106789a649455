package com.galsatec.snacks.phrasebook.somali;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import b.a.a.m;
import b.p.O;

import app.ui.NavigationListener;
import app.ui.RateDialogListener;
import app.ui.fragment.CategoryFragment;
import app.ui.fragment.HistoryFragment;
import app.ui.fragment.HomeFragment;
import app.ui.fragment.LovedFragment;
import app.ui.fragment.SearchFragment;

import c.d.b.a.e.a.LF;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import d.a.a.a_2;

import java.util.Date;

public class MainActivity extends m{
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
        LF.a().a(this, appID, null);

        // rate dialog
        a_2 rateHelper = a_2.a((Context)this);
        // These fields feed the check below. e (5) is the launch threshold. d_3 is tested with the
        // install date and f with the remind interval. Setting g to true would skip every check.
        rateHelper.d_3 = 0;
        rateHelper.e = 5;
        rateHelper.f = 2;
        rateHelper.c.a = true;
        rateHelper.g = false;

        rateHelper.c.a(new RateDialogListener(this));

        // remember the first launch date
        if (rateHelper.b.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor editor = rateHelper.b.getSharedPreferences("android_rate_pref_file", 0).edit();
            editor.putLong("android_rate_install_date", new Date().getTime());
            editor.apply();
        }

        // count this launch
        Context rateContext = rateHelper.b;
        // The count is stored before the show check below, so that check already includes this
        // launch.
        int launchTimes = O.a(rateContext) + 1;
        SharedPreferences.Editor editor = rateContext.getSharedPreferences("android_rate_pref_file", 0).edit();
        editor.putInt("android_rate_launch_times", launchTimes);
        editor.apply();

        a_2 rateInstance = a_2.a;
        // The dialog shows if g is set. Otherwise the user must not have declined (a missing flag
        // counts as agreeing), launches must reach e, and both date checks must pass.
        if (rateInstance.g
                || (rateInstance.b.getSharedPreferences("android_rate_pref_file", 0).getBoolean("android_rate_is_agree_show_dialog", true)
                && O.a(rateInstance.b) >= rateInstance.e
                && a_2.a(rateInstance.b.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_install_date", 0L), rateInstance.d_3)
                && a_2.a(rateInstance.b.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_remind_interval", 0L), rateInstance.f))) {
            a_2.a.a(this);
        }
    }

    /**
     * Each replacement is pushed on the back stack, so back returns to the previous fragment.
     * onBackPressed then resyncs the bottom nav.
     */
    public void showFragment(Fragment fragment){
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.FRAGMENT_CONTAINER, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    //-------------------------------------------------------------------------------------------------------
    // Components Events
    //-------------------------------------------------------------------------------------------------------
    @Override
    public void onBackPressed() {
        // The nav item is chosen after super so it matches the fragment left after going back.
        super.onBackPressed();

        FragmentManager fragmentManager = getFragmentManager();
        MenuItem menuItem;
        if (fragmentManager.getBackStackEntryCount() > 0) {
            Fragment currentFragment = fragmentManager.findFragmentById(R.id.FRAGMENT_CONTAINER);
            // CategoryFragment belongs to the home tab. Unknown fragments and an empty back stack
            // also select home.
            if ((currentFragment instanceof HomeFragment) || (currentFragment instanceof CategoryFragment)){
                menuItem = bottomNav.getMenu().findItem(R.id.home_nav);
            } else if (currentFragment instanceof SearchFragment) {
                menuItem = bottomNav.getMenu().findItem(R.id.search_nav);
            } else if (currentFragment instanceof HistoryFragment) {
                menuItem = bottomNav.getMenu().findItem(R.id.history_nav);
            } else if (currentFragment instanceof LovedFragment){
                menuItem = bottomNav.getMenu().findItem(R.id.loved_nav);
            } else {
                menuItem = bottomNav.getMenu().findItem(R.id.home_nav);
            }
        } else {
            menuItem = bottomNav.getMenu().findItem(R.id.home_nav);
        }
        menuItem.setChecked(true);
      }

}
