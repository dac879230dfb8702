/*
 * Shows two tabs of visits, each a Hospital2Fragment told through its arguments which visit type
 * to list, with a menu entry that opens RequestVisitActivity. The pager adapter supplies the
 * fragments and titles, and the tab layout is linked to the pager so tabs and pages follow each
 * other. The base context is wrapped by LocaleManager before it is attached, so the tab titles
 * read from resources come in that locale.
 */
package com.jalnofen.ui.main.home.visits;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalnofen.R;
import com.jalnofen.utils.LocaleManager;
import com.jalnofen.utils.TabsUtils;
import com.google.android.material.tabs.TabLayout;

/**
 * "My visits": the session user's recorded doctor visits and stock visits in two tabs. The menu
 * asks for a new visit.
 */
public class VisitsActivity extends AppCompatActivity {

    /**
     * Visit types of the two tabs, passed to Hospital2Fragment as its "type" argument.
     */
    private static final int DOCTOR_VISITS = 1;
    private static final int STOCK_VISITS = 2;

    private SectionsPagerAdapter mSectionsPagerAdapter;

    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visits);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager then creates one tab per page, titled by getPageTitle.
        TabsUtils.addTabDivider(this, tabLayout);
        tabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_visits, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.request_visit) {
            startActivity(new Intent(this, RequestVisitActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    /**
     * FragmentPagerAdapter calls getItem only when a page has no fragment yet in the fragment
     * manager. Fragments already created are reused, so each fragment's arguments are set only
     * once.
     */
    class SectionsPagerAdapter extends FragmentPagerAdapter {

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle data = new Bundle();
            // Position 0 gets type 1 (doctor visits); any other position, here only 1, gets type 2
            // (stock visits).
            data.putInt(Hospital2Fragment.TYPE, position == 0 ? DOCTOR_VISITS : STOCK_VISITS);
            Hospital2Fragment fragment = new Hospital2Fragment();
            fragment.setArguments(data);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The titles follow the same split as getItem: tab 0 is doctor visits and tab 1 is
            // stock visits.
            if (position == 0)
                return getString(R.string.visits_doctor_tab);
            else
                return getString(R.string.visits_stock_tab);
        }

        @Override
        public int getCount() {
            // This count of 2 must match the two cases in getItem and getPageTitle; any extra page
            // would fall into the stock-visit case.
            return 2;
        }
    }
}
