/*
 * Tests a manager's order approval. teamOrders makes orders for two reps, submits only two of them
 * and leaves the manager signed in. The list screen is read, each row is opened in
 * PRRequestActivity to approve or reject, the list is reloaded by pausing and resuming its
 * controller, and the result is checked from the owners' side. A second test covers the product
 * search, including after a failed load.
 */
package com.jalnofen.ui.main.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;

import com.jalnofen.ApiUtils;
import com.jalnofen.AppTestBase;
import com.jalnofen.R;
import com.jalnofen.ui.main.MainActivity;
import com.jalnofen.ui.main.PRRequestActivity;
import com.jalnofen.ui.main.home.orders.OrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The manager's order approval, from the Approval tab, against the stand-in.
 */
public class OrderApprovalTest extends AppTestBase {

    /** The request form selects its product with setSelection(int). */
    @Override
    protected boolean deviceSpinnerSelection() {
        return true;
    }

    /** Set-up: omar and lina each submit an order; omar keeps another one unsubmitted. */
    private void teamOrders() {
        signIn("omar@example.com", "omar1");
        // order creates the order and pRSubmit submits it; the COUGHCALM order below is only
        // created, so it stays out of the manager's list.
        ApiUtils.getPrApi(app).pRSubmit(order(GREEN_PHARMACY, PAINAWAY, "6")).blockingFirst();
        order(FAMILY_POLYCLINIC, COUGHCALM, "1");
        signIn("lina@example.com", "lina1");
        ApiUtils.getPrApi(app).pRSubmit(order(BLUE_PHARMACY, COUGHCALM, "9")).blockingFirst();
        // Both tests rely on this ending signed in as the manager.
        signIn("manager@example.com", "manager1");
    }

    private PRRequestActivity openRow(ApprovalOrderActivity list, int position) {
        row(list, position).performClick();
        PRRequestActivity form = launch(PRRequestActivity.class, nextStartedActivity());
        // A filled product spinner shows the form has loaded the order.
        waitUntil(() -> ((Spinner) form.findViewById(R.id.product_name)).getCount() > 0);
        return form;
    }

    @Test
    public void theManagerApprovesAndRejectsTheTeamsSubmittedOrders() {
        teamOrders();
        MainActivity main = launch(MainActivity.class);
        tapTab(main, "Approval");
        waitUntil(() -> main.findViewById(R.id.Vacation3) != null);
        main.findViewById(R.id.Vacation3).performClick();
        ActivityController<ApprovalOrderActivity> controller =
                Robolectric.buildActivity(ApprovalOrderActivity.class, nextStartedActivity()).setup();
        ApprovalOrderActivity list = controller.get();
        waitUntil(() -> rowCount(list) == 2);
        // Row 0 is the order submitted last, the second rep's.
        View newest = row(list, 0);
        assertEquals("Blue Pharmacy", text(newest, R.id.name));
        assertEquals("Coughcalm syrup 100 ml", text(newest, R.id.product));
        assertEquals("Submitted", text(newest, R.id.product_action));
        assertEquals("lina", text(newest, R.id.username));

        PRRequestActivity form = openRow(list, 1);
        assertEquals("Requested by: omar", text(form, R.id.username));
        // The quantity cannot be edited while approving.
        assertFalse(form.findViewById(R.id.quantity_count).isEnabled());
        assertEquals("11001", offered(menu(form)));
        menu(form).performIdentifierAction(R.id.approval, 0);
        waitUntil(form::isFinishing);
        // Pausing and resuming reloads the list, which then drops the approved order.
        controller.pause().resume();
        waitUntil(() -> rowCount(list) == 1);

        PRRequestActivity other = openRow(list, 0);
        menu(other).performIdentifierAction(R.id.reject, 0);
        waitUntil(other::isFinishing);
        controller.pause().resume();
        waitUntil(() -> rowCount(list) == 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_data).getVisibility());
        // Signs in as the second rep and reads the status of that rep's first order.
        assertEquals("Rejected", myOrdersOf("lina@example.com", "lina1"));

        // The owner opens the approved order: read-only, with the manager's name and the date.
        signIn("omar@example.com", "omar1");
        OrderActivity orders = launch(OrderActivity.class);
        // The owner sees both orders, the submitted one and the one never submitted; row 1 is the
        // approved one.
        waitUntil(() -> rowCount(orders) == 2);
        assertEquals("Approved", text(row(orders, 1), R.id.order_status));
        row(orders, 1).performClick();
        PRRequestActivity approved = launch(PRRequestActivity.class, nextStartedActivity());
        String approvedOn = myOrders().get(1).getApprovalDate();
        waitUntil(() -> text(approved, R.id.status).startsWith("Approved"));
        // The status joins the approver's name and the API's approval date, with a line break
        // before " on ".
        assertEquals("Approved(Sara Haddad)\n on " + approvedOn, text(approved, R.id.status));
        assertFalse(approvedOn.isEmpty());
        assertFalse(approved.findViewById(R.id.quantity_count).isEnabled());
        // An approved order offers no menu items.
        assertEquals(0, menu(approved).size());
    }

    /**
     * Leaves the session signed in as that user, which is why the test signs in again before
     * reading its own orders.
     */
    private String myOrdersOf(String email, String password) {
        signIn(email, password);
        return myOrders().get(0).getStatusName();
    }

    @Test
    public void theSearchFiltersByProductNameAndSaysWhenNothingMatches() {
        teamOrders();
        ApprovalOrderActivity list = launch(ApprovalOrderActivity.class);
        waitUntil(() -> rowCount(list) == 2);
        SearchView search = list.findViewById(R.id.searchView);
        View noData = list.findViewById(R.id.no_data);

        search.setQuery("PAINAWAY", false);
        // The count is asserted straight after setQuery, with no wait; the product name matches
        // ignoring case.
        assertEquals(1, rowCount(list));
        assertEquals("Painaway 500 mg tablets", text(row(list, 0), R.id.product));
        search.setQuery("ointment", false);
        assertEquals(0, rowCount(list));
        assertEquals(View.VISIBLE, noData.getVisibility());
        search.setQuery("", false);
        assertEquals(2, rowCount(list));
        assertTrue(noData.getVisibility() == View.GONE);

        // After a failed load the search finds nothing rather than failing.
        server.stop();
        // With the server stopped the next load fails with a toast, and a search over the empty
        // list shows no rows and no_data instead of failing.
        ShadowToast.reset();
        ApprovalOrderActivity failed = launch(ApprovalOrderActivity.class);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        ((SearchView) failed.findViewById(R.id.searchView)).setQuery("painaway", false);
        assertEquals(0, rowCount(failed));
        assertEquals(View.VISIBLE, failed.findViewById(R.id.no_data).getVisibility());
    }
}
