/*
 * Hosts three expense lists, open, approved and processed, as pages of a ViewPager linked to a
 * TabLayout. An optional "data" extra holding a TeamManagerModel changes the screen: its full name
 * starts the toolbar title and its user id goes to every page fragment under OpenFragment.USERID.
 * Without that extra, the fragments get empty arguments and the options menu offers a new expense
 * request. attachBaseContext applies the stored locale before any resources are read.
 */
package com.jalnofen.ui.main.home.expenses;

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
import com.jalnofen.utils.LocaleManager;
import com.jalnofen.utils.TabsUtils;
import com.google.android.material.tabs.TabLayout;

public class ExpensesActivity extends AppCompatActivity {

    private ViewPager mViewPager;
    private SectionsPagerAdapter mSectionsPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar, container and tabs ids looked up below must exist in this layout.
        setContentView(R.layout.activity_account_doctor);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        TeamManagerModel model = getIntent().getParcelableExtra("data");

        if (model != null) {
            // The title is the full name followed directly by the expenses string, with no
            // separator added here.
            getSupportActionBar().setTitle(model.getFullName() + getString(R.string.expenses));
        }

        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // The divider is added before setupWithViewPager, which creates the tabs from the
        // adapter's page titles.
        TabsUtils.addTabDivider(this, tabLayout);
        tabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only when there is no "data" extra. true is returned either way, so
        // the menu is displayed even when it is empty.
        if (!getIntent().hasExtra("data")) {
            getMenuInflater().inflate(R.menu.menu_visit_plan, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_settings) {
            // action_settings opens the new-request screen and returns true, so super never sees
            // this item.
            startActivity(new Intent(this, CreateExpenseRequestActivity.class));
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
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context before super means every resource read, including the title
        // and tab strings, uses the chosen locale.
        newBase = LocaleManager.setLocale(newBase);
        super.attachBaseContext(newBase);
    }

    class SectionsPagerAdapter extends FragmentPagerAdapter {

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it has no fragment for a position yet.
            // Position 0 gives OpenFragment, 1 gives ApprovedFragment, and any other position
            // gives ProcessedFragment.
            Fragment fragment = null;
            // The extra is read again from the intent on each call and not kept in a field, so all
            // three pages get the same user id.
            TeamManagerModel model = getIntent().getParcelableExtra("data");
            Bundle bundle = new Bundle();
            if (model != null) {
                bundle.putInt(OpenFragment.USERID, model.getUserId());
            }
            if (position == 0) {
                fragment = new OpenFragment();
                fragment.setArguments(bundle);
            } else if (position == 1) {
                fragment = new ApprovedFragment();
                fragment.setArguments(bundle);
            } else {
                fragment = new ProcessedFragment();
                fragment.setArguments(bundle);
            }

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles use the same position mapping as getItem. For example, position 2 falls
            // through to the processed title.
            if (position == 0) {
                return getString(R.string.open);
            } else if (position == 1) {
                return getString(R.string.approved);
            }
            return getString(R.string.processed);
        }

        @Override
        public int getCount() {
            // Show 3 total pages.
            return 3;
        }
    }

}
