/*
 * Shows a visit plan as three swipeable tabs (overdue, planned and completed), each a fragment
 * that the inner pager adapter builds from the launching intent's extras. When the intent carries
 * a TeamManagerModel under "data", its user id goes into every tab's arguments and its full name
 * starts the toolbar title. Without it, the tabs get no "ID" argument and the toolbar gets a menu
 * whose settings item opens PlanVisitActivity. The pager starts on the middle tab, and the base
 * context is wrapped by LocaleManager before onCreate runs.
 */
package com.jalnofen.ui.main.home.visitPlan;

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
import com.jalnofen.models.TeamManagerModel;
import com.jalnofen.ui.main.home.PlanVisitActivity;
import com.jalnofen.utils.LocaleManager;
import com.jalnofen.utils.TabsUtils;
import com.google.android.material.tabs.TabLayout;

public class VisitPlanActivity extends AppCompatActivity {
    /**
     * Created in onCreate and given to the pager; it reads the activity's intent again each time
     * it builds a tab.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_doctor);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set just above, so this call has to follow
        // setSupportActionBar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // The "data" extra is also read by the adapter for each tab and checked in
        // onCreateOptionsMenu, so its presence decides the title, the tab arguments and the menu
        // together.
        TeamManagerModel member = getIntent().getParcelableExtra("data");
        if (member != null)
            getSupportActionBar().setTitle(member.getFullName() + getString(R.string.visitsPlan));
        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        TabsUtils.addTabDivider(this, tabLayout);
        // setupWithViewPager builds one tab per page from getCount and getPageTitle, so it has to
        // run after setAdapter.
        tabLayout.setupWithViewPager(mViewPager);
        // Index 1 is the planned tab, and it exists because getCount returns 3.
        tabLayout.getTabAt(1).select();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (!getIntent().hasExtra("data"))
        getMenuInflater().inflate(R.menu.menu_visit_plan, menu);
        // Returns true whether or not the menu was inflated.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Only the settings item is handled here; any other item falls through to the superclass.
        if (id == R.id.action_settings) {
            goToActivity();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void goToActivity() {
        Intent intent = new Intent(VisitPlanActivity.this, PlanVisitActivity.class);
        startActivity(intent);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like the back button and closes this screen.
        onBackPressed();
        return true;
    }


    /**
     * An unused placeholder fragment.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        public PlaceholderFragment() {
        }
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    class SectionsPagerAdapter extends FragmentPagerAdapter {

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        /**
         * Builds a new fragment for each position: 0 gives overdue, 1 gives planned, and any other
         * position gives CompeletFragment. Each fragment gets its own bundle. FragmentPagerAdapter
         * calls this only when it holds no fragment for that position yet.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment;


            TeamManagerModel member = getIntent().getParcelableExtra("data");
            Bundle bundle = new Bundle();
            if (member != null)
                bundle.putInt("ID", member.getUserId());
            // "Edit" falls back to true when the launching intent has no such extra.
            bundle.putBoolean("Edit", getIntent().getBooleanExtra("Edit", true));

            if (position == 0) {
                OverdueFragment overdue = new OverdueFragment();
                overdue.setArguments(bundle);
                fragment = overdue;
            } else if (position == 1) {
                PlannedFragment planned = new PlannedFragment();
                planned.setArguments(bundle);
                fragment = planned;
            } else {
                CompeletFragment completed = new CompeletFragment();
                completed.setArguments(bundle);
                fragment = completed;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // Three pages, matching the three branches in getItem and getPageTitle.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same position order as getItem, so each tab label matches its
            // fragment.
            if (position == 0)
                return getString(R.string.overDue);
            else if (position == 1)
                return getString(R.string.planned);
            else
                return getString(R.string.completed);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context with the stored locale so that getString calls in this screen use that
        // language.
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }
}
