/*
 * Shows three account lists as swipeable tabs under a toolbar with an up arrow. onCreate gives the
 * ViewPager its adapter and then links the TabLayout to the pager, so tab labels come from
 * getPageTitle and tab pages come from getItem. Both methods map positions 0, 1 and 2 in the same
 * order (hospital, pharmacy, polyclinic), which keeps each label beside its list.
 * attachBaseContext runs before onCreate and passes the base context through
 * LocaleManager.setLocale first, so later getString calls resolve against that wrapped context.
 */
package com.jalnofen.ui.main.home.account;

import android.content.Context;
import android.os.Bundle;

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

public class AccountActivity extends AppCompatActivity {


    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_doctor);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because the toolbar was made the action bar on
        // the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        TabsUtils.addTabDivider(this, tabLayout);
        // setupWithViewPager builds the tabs from the adapter's count and page titles, so the
        // pager must already have its adapter, as set above.
        tabLayout.setupWithViewPager(mViewPager);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow does the same as the back button; returning true reports the
        // navigation as handled.
        onBackPressed();
        return true;
    }


    /**
     * An inner class rather than a static one, so that getString can reach the activity's
     * resources.
     */
    class SectionsPagerAdapter extends FragmentPagerAdapter {

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Any position other than 0 or 1 falls through to PolyClinicFragment; getCount keeps
            // positions within 0 to 2.
            if (position == 0) {
                return new HospitalFragment();
            } else if (position == 1) {
                return new PharmacyFragment();
            } else {
                return new PolyClinicFragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return getString(R.string.hospital);
            } else if (position == 1) {
                return getString(R.string.pharamcy);
            } else {
                return getString(R.string.polyclinc);
            }
        }

        @Override
        public int getCount() {
            // Must match the three branches in getItem and getPageTitle, or tabs would show the
            // wrong page or label.
            return 3;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }
}
