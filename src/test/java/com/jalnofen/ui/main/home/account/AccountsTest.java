/*
 * Tests the accounts screen's tabbed pager, per-tab search and row links, then the account model's
 * filter by type. The tab helper pages to a position and returns that type's fragment once its
 * view exists and its list has rows. The open helper taps a link on the first row and reduces the
 * started intent to the screen's simple class name plus the account id, name and type extras, so
 * one string comparison checks the target and the extras together.
 */
package com.jalnofen.ui.main.home.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.jalnofen.AppTestBase;
import com.jalnofen.R;
import com.jalnofen.models.AccountListModel;
import com.jalnofen.models.AccountModel;

import org.junit.Test;

import java.io.IOException;
import java.util.List;

/**
 * The accounts screen: a tab per account type, the name search, and the screens a row opens.
 */
public class AccountsTest extends AppTestBase {

    /**
     * Each UI test assigns this before calling tab, which reads the pager and fragment manager
     * from it.
     */
    private AccountActivity accounts;

    /** The tab's fragment, once its list shows the stand-in's answer. */
    private Fragment tab(int position, Class<? extends Fragment> type) {
        ((ViewPager) accounts.findViewById(R.id.container)).setCurrentItem(position);
        // A one-element array lets the waitUntil lambda hand the fragment out. Each pass rescans
        // the fragment manager and keeps the last match that has a view.
        Fragment[] found = new Fragment[1];
        waitUntil(() -> {
            for (Fragment f : accounts.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null && list(found[0]).getChildCount() > 0;
        });
        return found[0];
    }

    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.list);
    }

    /** Taps the first row's link: the screen it starts, with the account's id, name and type. */
    private String open(Fragment fragment, int link) {
        list(fragment).getChildAt(0).findViewById(link).performClick();
        Intent intent = nextStartedActivity();
        // The greedy pattern drops everything up to the last dot, so
        // com.jalnofen.ui.main.home.doctor.DoctorActivity becomes DoctorActivity. A missing id
        // extra reads as 0 and missing strings as null.
        return intent.getComponent().getClassName().replaceAll(".*\\.", "") + " " + intent.getIntExtra(HospitalAdapter.ACCOUNT_ID, 0)
                + " " + intent.getStringExtra(HospitalAdapter.ACCOUNT_NAME) + " " + intent.getStringExtra(HospitalAdapter.ACCOUNT_TYPE_NAME);
    }

    @Test
    public void eachTabListsItsTypeAndItsRowsOpenTheAccountsScreens() {
        signIn("omar@example.com", "omar1");
        accounts = launch(AccountActivity.class);

        Fragment hospitals = tab(0, HospitalFragment.class);
        assertEquals(1, list(hospitals).getAdapter().getItemCount());
        // Hospital rows hide the stock link, which pharmacy rows use below.
        assertEquals(View.GONE, list(hospitals).getChildAt(0).findViewById(R.id.view_stock).getVisibility());
        assertEquals("CreateVisitActivity 101 City Hospital Hospital", open(hospitals, R.id.create_visit));
        assertEquals("PlanVisitActivity 101 City Hospital Hospital", open(hospitals, R.id.plan_visit));

        Fragment pharmacies = tab(1, PharmacyFragment.class);
        assertEquals(1, list(pharmacies).getAdapter().getItemCount());
        // On pharmacy rows the create-visit link starts OrderActivity rather than the visit form.
        assertEquals("OrderActivity 201 Green Pharmacy Pharmacy", open(pharmacies, R.id.create_visit));
        assertEquals("AccountStockActivity 201 Green Pharmacy Pharmacy", open(pharmacies, R.id.view_stock));
        assertEquals("PlanVisitActivity 201 Green Pharmacy Pharmacy", open(pharmacies, R.id.plan_visit));

        Fragment clinics = tab(2, PolyClinicFragment.class);
        assertEquals(1, list(clinics).getAdapter().getItemCount());
        assertEquals("CreateVisitActivity 301 Family Polyclinic Polyclinic", open(clinics, R.id.create_visit));
    }

    @Test
    public void theSearchFiltersByNameAndNoMatchShowsTheNoDataText() {
        // A different user, whose pharmacy tab lists the single pharmacy the empty query brings
        // back below.
        signIn("lina@example.com", "lina1");
        accounts = launch(AccountActivity.class);
        Fragment pharmacies = tab(1, PharmacyFragment.class);
        SearchView search = pharmacies.getView().findViewById(R.id.searchView);
        TextView noData = pharmacies.getView().findViewById(R.id.no_data);

        search.setQuery("zzz", false);
        assertEquals(0, list(pharmacies).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, noData.getVisibility());

        // The upper-case query still finds a row, so the filter ignores case.
        search.setQuery("BLUE", false);
        assertEquals(1, list(pharmacies).getAdapter().getItemCount());
        assertEquals(View.GONE, noData.getVisibility());

        // Clearing the query restores the full list. The wait lets the list lay out its row before
        // the name is read.
        search.setQuery("", false);
        waitUntil(() -> list(pharmacies).getChildCount() == 1);
        assertEquals("Blue Pharmacy", text(list(pharmacies), 0, R.id.name));
        assertEquals(View.GONE, noData.getVisibility());

        // After a failed load the Polyclinic search finds nothing rather than failing.
        server.stop();
        accounts = launch(AccountActivity.class);
        ((ViewPager) accounts.findViewById(R.id.container)).setCurrentItem(2);
        Fragment[] clinics = new Fragment[1];
        // Waits for the polyclinic fragment's view and for its pull-to-refresh spinner to stop,
        // which marks the failed load as done before searching.
        waitUntil(() -> (clinics[0] = accounts.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PolyClinicFragment && f.getView() != null).findFirst().orElse(null)) != null
                && !((SwipeRefreshLayout) clinics[0].getView().findViewById(R.id.pullToRefresh)).isRefreshing());
        ((SearchView) clinics[0].getView().findViewById(R.id.searchView)).setQuery("family", false);
        assertEquals(0, list(clinics[0]).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, clinics[0].getView().findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void theTabsTakeNoAnswerOnceLeftOrClosed() throws IOException {
        signIn("omar@example.com", "omar1");
        // The second tab makes the third load too; the third then leaves the first tab's view.
        closeBeforeAnswers(AccountActivity.class, new Intent(app, AccountActivity.class), screen -> {
            ViewPager pager = screen.get().findViewById(R.id.container);
            pager.setCurrentItem(1);
            // The pager moves again only after three requests are sent, so the change happens
            // while their answers are still pending.
            waitForRequests(3);
            pager.setCurrentItem(2);
        });
    }

    @Test
    public void getAccountsOfATypeKeepsThoseWithAMobileNumber() {
        // Of four accounts, only the first is type 2 with a non-empty mobile number. The second is
        // type 1, the third's number is empty and the fourth has none, so the filter keeps one. No
        // account is type 3, so that list is empty.
        AccountListModel model = new Gson().fromJson("{\"Accounts\":["
                + "{\"AccountId\":1,\"AccountTypeId\":2,\"MobileNumber\":\"0651\"},"
                + "{\"AccountId\":2,\"AccountTypeId\":1,\"MobileNumber\":\"0652\"},"
                + "{\"AccountId\":3,\"AccountTypeId\":2,\"MobileNumber\":\"\"},"
                + "{\"AccountId\":4,\"AccountTypeId\":2}]}", AccountListModel.class);
        List<AccountModel> pharmacies = model.getAccounts(2);
        assertEquals(1, pharmacies.size());
        assertEquals(Integer.valueOf(1), pharmacies.get(0).getAccountId());
        assertEquals(0, model.getAccounts(3).size());
    }
}
