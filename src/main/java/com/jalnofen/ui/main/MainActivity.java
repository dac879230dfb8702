/*
 * Hosts the main screen: a toolbar, a bottom navigation bar and a frame that shows one of five
 * fragments created once in onCreate. Selecting or reselecting a tab maps the tab's title to a
 * fragment and hands it to showFragment. showFragment replaces the frame's content with a fade and
 * pushes a back stack entry. onCreate also subscribes to a messaging topic, picks the menu from
 * the session's manager flag, shows Home, and may open a second screen from a launch extra. The
 * locale is applied earlier, in attachBaseContext.
 */
package com.jalnofen.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.jalnofen.R;
import com.jalnofen.ui.main.approval.ApprovalFragment;
import com.jalnofen.ui.main.home.HomeFragment;
import com.jalnofen.ui.main.home.notification.NotificationsActivity;
import com.jalnofen.ui.main.home.profile.ProfileFragment;
import com.jalnofen.ui.main.home.ranking.RankingDashBoardActivity;
import com.jalnofen.ui.main.team.TeamFragment;
import com.jalnofen.utils.LocaleManager;
import com.jalnofen.utils.Session;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

public class MainActivity extends AppCompatActivity {


    /**
     * Each tab fragment is created once per activity instance and reused. Replacing it destroys
     * its view but keeps the object, so fields such as KpiFragment's userID persist between
     * visits.
     */
    private HomeFragment homeFragment;
    private ApprovalFragment approvalFragment;
    private TeamFragment teamFragment;
    private KpiFragment kpiFragment;
    private ProfileFragment profileFragment;


    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {

                case R.id.navigation_home:
                    showFragment(homeFragment);
                    return true;
                case R.id.navigation_approval:
                    showFragment(approvalFragment);
                    return true;
                case R.id.navigation_team:
                    showFragment(teamFragment);
                    return true;
                case R.id.navigation_kpi:
                    showFragment(kpiFragment);
                    return true;
                case R.id.navigation_profile:
                    showFragment(profileFragment);
                    return true;
            }
            return true;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Subscribes this device to the "Admin" topic on every onCreate, whatever the user's role.
        FirebaseMessaging.getInstance().subscribeToTopic("Admin");
        BottomNavigation navigation = findViewById(R.id.navigation);
        final Toolbar mToolbar = findViewById(R.id.toolbar);
        // The title is cleared both on the toolbar and after it becomes the action bar, so the
        // activity label does not appear as the title.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("");
        // Reads the manager flag from the stored session, which must already hold a user when this
        // activity starts. Managers get R.menu.navigation_manager inflated after the base menu.
        navigation.inflateMenu(R.menu.navigation);
        if (Session.getInstance(this).getSession().isIsManager())
            navigation.inflateMenu(R.menu.navigation_manager);

        navigation.setMenuChangedListener(navigationView -> {

        });


        homeFragment = new HomeFragment();
        approvalFragment = new ApprovalFragment();
        teamFragment = new TeamFragment();
        kpiFragment = new KpiFragment();
        profileFragment = new ProfileFragment();
        // The itemId and fromUser arguments are not used; only the position is used, to look up
        // the displayed title.
        navigation.setMenuItemSelectionListener(new BottomNavigation.OnMenuItemSelectionListener() {
            @Override
            public void onMenuItemSelect(int itemId, int position, boolean fromUser) {
                // Tabs are matched by displayed title, not by id or position, so these strings
                // must equal the menu titles exactly. A title matching no case leaves tabIndex at -1,
                // and the click shows nothing.
                String title = navigation.getMenuItemTitle(position);
                // Example: tapping the tab titled "KPI" sets tabIndex to 3 and shows kpiFragment.
                int tabIndex = -1;
                switch (title) {
                    case "Home":
                        tabIndex = 0;
                        break;
                    case "Approval":
                        tabIndex = 1;
                        break;
                    case "Team":
                        tabIndex = 2;
                        break;
                    case "KPI":
                        tabIndex = 3;
                        break;
                    case "Profile":
                        tabIndex = 4;
                        break;
                }
                switch (tabIndex) {
                    case 0:
                        showFragment(homeFragment);
                        break;
                    case 1:
                        showFragment(approvalFragment);
                        break;
                    case 2:
                        showFragment(teamFragment);
                        break;
                    case 3:
                        showFragment(kpiFragment);
                        break;
                    case 4:
                        showFragment(profileFragment);
                }

            }

            @Override
            public void onMenuItemReselect(int itemId, int position, boolean fromUser) {
                String title = navigation.getMenuItemTitle(position);
                int tabIndex = -1;
                switch (title) {
                    case "Home":
                        tabIndex = 0;
                        break;
                    case "Approval":
                        tabIndex = 1;
                        break;
                    case "Team":
                        tabIndex = 2;
                        break;
                    case "KPI":
                        tabIndex = 3;
                        break;
                    case "Profile":
                        tabIndex = 4;
                        break;
                }
                switch (tabIndex) {
                    case 0:
                        showFragment(homeFragment);
                        break;
                    case 1:
                        showFragment(approvalFragment);
                        break;
                    case 2:
                        showFragment(teamFragment);
                        break;
                    case 3:
                        showFragment(kpiFragment);
                        break;
                    case 4:
                        showFragment(profileFragment);
                }

            }
        });
        // Home is both marked selected in the bar and shown directly in the frame.
        navigation.setSelectedIndex(0);
        showFragment(homeFragment);
        // With a "type" extra, 1 opens the ranking dashboard and any other value opens
        // notifications. The new screen opens on top, so back returns here. It opens once: not
        // again when the activity is recreated, e.g. on rotation.
        if (savedInstanceState == null && getIntent().hasExtra("type")) {
            int type = getIntent().getIntExtra("type", 0);
            if (type == 1)
                startActivity(new Intent(this, RankingDashBoardActivity.class));
            else
                startActivity(new Intent(this, NotificationsActivity.class));

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The trophy item opens the ranking screen. Every item, including this one, is still
            // passed on to the default handling.
            case R.id.trophy:
                startActivity(new Intent(this, RankingDashBoardActivity.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showFragment(Fragment fragment) {
        // Each call commits a replace into frameLayout plus a back stack entry. The four
        // animations are the enter and exit pair, then the reverse pair used when an entry is
        // popped. commit is asynchronous, so the new fragment is not yet attached when this method
        // returns.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out,
                        android.R.anim.fade_in,
                        android.R.anim.fade_out)
                .replace(R.id.frameLayout, fragment)
                .addToBackStack(null)
                .commit();

    }

    @Override
    public void onBackPressed() {
        // Back closes the activity directly, so the entries pushed by showFragment are never
        // popped and back never returns to an earlier tab.
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is whatever LocaleManager.setLocale returns, and this activity's
        // resources resolve through it from the start.
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }

}
