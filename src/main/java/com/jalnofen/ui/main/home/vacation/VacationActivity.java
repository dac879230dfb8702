/*
 * Shows a screen with a toolbar and a two-tab pager of vacation lists. An optional "data" intent
 * extra holding a TeamManagerModel sets the toolbar title and passes the member's user id to every
 * page fragment as the "ID" argument. When that extra is absent, the options menu is inflated, and
 * its settings item opens VacationRequestActivity. The locale is applied in attachBaseContext,
 * which runs before onCreate inflates any resources.
 */
package com.jalnofen.ui.main.home.vacation;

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
import com.jalnofen.ui.main.VacationRequestActivity;
import com.jalnofen.ui.main.home.visitPlan.CompeletFragment;
import com.jalnofen.utils.LocaleManager;
import com.jalnofen.utils.TabsUtils;
import com.google.android.material.tabs.TabLayout;

public class VacationActivity extends AppCompatActivity {


    /**
     * Builds each tab's fragment on demand and supplies the tab titles; it is created in onCreate
     * before the pager and tabs are wired.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;


    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the toolbar, container and tabs ids looked up below.
        setContentView(R.layout.activity_account_doctor);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The support action bar is non-null here because the toolbar was installed on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TeamManagerModel model = getIntent().getParcelableExtra("data");
        if (model != null) {
            // The title is the member's full name followed directly by the team_vacations string,
            // with no separator added.
            getSupportActionBar().setTitle(model.getFullName() + getString(R.string.team_vacations));
        }

        TabLayout tabLayout = findViewById(R.id.tabs);

        TabsUtils.addTabDivider(this, tabLayout);
        // Called after the pager has its adapter so the tabs take their labels from getPageTitle.
        tabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Adds the menu only when the screen was opened without a "data" extra, so viewing a team
     * member shows no menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (!getIntent().hasExtra("data"))
            getMenuInflater().inflate(R.menu.menu_visit_plan, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item opens the vacation request screen and consumes the event; other
            // items go to the default handling.
            startActivity(new Intent(this, VacationRequestActivity.class));
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the one LocaleManager.setLocale returns, so resources are
        // resolved through that context.
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    /**
     * An inner class, so getItem can read the enclosing activity's intent each time a page is
     * built.
     */
    class SectionsPagerAdapter extends FragmentPagerAdapter {

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The extra is read again for each page; without it the bundle stays empty and the
            // page fragment gets no "ID" key.
            TeamManagerModel model = getIntent().getParcelableExtra("data");
            Bundle data = new Bundle();
            if (model != null)
                data.putInt("ID", model.getUserId());
            // Position 0 builds the open list and position 1 the closed list, each receiving the
            // same argument bundle.
            if (position == 0) {
                OpentFragment fragment = new OpentFragment();
                fragment.setArguments(data);
                return fragment;
            } else if (position == 1) {
                //closed
                ClosedFragment fragment = new ClosedFragment();
                fragment.setArguments(data);
                return fragment;
            } else {
                //completed
                CompeletFragment fragment = new CompeletFragment();
                fragment.setArguments(data);
                return fragment;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Generate title based on item position
            if (position == 0) {
                return getString(R.string.open);
            } else if (position == 1) {
                return getString(R.string.completed);
            } else {
                return getString(R.string.completed);
            }
        }

        @Override
        public int getCount() {
            // Show 2 total pages.
            return 2;
        }
    }
}
