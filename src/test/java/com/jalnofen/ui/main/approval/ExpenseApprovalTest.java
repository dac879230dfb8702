/*
 * Tests a manager's approval of team expense requests. Requests are created and moved to status 2
 * through ExpenseApi before the screen opens; the tests then check the approval list, its search,
 * the details menu and a server that refuses every change. Outcomes are read back through the API
 * with status, so each decision is checked on the server side as well as on screen. The @Config
 * screen size applies to every test here.
 */
package com.jalnofen.ui.main.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnofen.ApiUtils;
import com.jalnofen.AppTestBase;
import com.jalnofen.R;
import com.jalnofen.apis.ExpenseApi;
import com.jalnofen.ui.main.MainActivity;
import com.jalnofen.ui.main.home.expenses.ApprovedFragment;
import com.jalnofen.ui.main.home.expenses.ExpDetailsActivity;
import com.jalnofen.ui.main.home.expenses.ExpensesActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A manager approves or rejects the submitted expense requests of the team, against the backend
 * stand-in.
 */
@Config(qualifiers = "w360dp-h800dp")
public class ExpenseApprovalTest extends AppTestBase {

    private ExpenseApi api() {
        return ApiUtils.getExpensesApi(app);
    }

    /** A request of that user, submitted to the manager. */
    private int submitted(int userId, String title, double amount) {
        // request makes the expense in its first state; moving it to status 2 is what puts it in
        // the manager's list, as the unmoved request in the first test shows.
        int id = request(userId, title, amount);
        api().expenseUpdateStatus(id, 2).blockingFirst();
        return id;
    }

    private int status(int id) {
        // Answers the request's status id, which the tests expect to be 3 after an approval and 5
        // after a rejection.
        return api().expenseGetDetails(id).blockingFirst().getExpense().getExpenseStatusId();
    }

    private ExpensesApprovalActivity openApprovals() {
        MainActivity main = launch(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.navigation)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.Vacation2).performClick();
        // The tap only starts an intent, so the approvals screen is launched from that intent
        // here.
        return launch(ExpensesApprovalActivity.class, nextStartedActivity());
    }

    @Test
    public void theManagerApprovesAndRejectsFromTheRowsAndTheOwnerSeesTheApproval() {
        int omars = submitted(2, "Conference", 40);
        int linas = submitted(3, "Hotel Aqaba", 90);
        // Left in its first state, so it must not appear: the wait is for exactly two rows.
        request(2, "Still open", 5);
        signIn("manager@example.com", "manager1");

        ExpensesApprovalActivity activity = openApprovals();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() == 2);
        // rows joins reference, title, amount and status with '|', e.g.
        // "EXP-7|Conference|40.0|Submitted" for an id of 7.
        assertEquals(Arrays.asList("EXP-" + omars + "|Conference|40.0|Submitted", "EXP-" + linas + "|Hotel Aqaba|90.0|Submitted"),
                rows(list));
        assertEquals("Lina Nasser", text(list.getChildAt(1), R.id.username));

        // Approving the first row removes it, leaving the other request as child 0.
        list.getChildAt(0).findViewById(R.id.approve).performClick();
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("Approved successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("EXP-" + linas, text(list.getChildAt(0), R.id.exp_ID));
        list.getChildAt(0).findViewById(R.id.reject).performClick();
        // Rejecting the last row empties the list, which then shows no_data.
        waitUntil(() -> activity.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getChildCount());
        assertEquals("Rejected", ShadowToast.getTextOfLatestToast());
        // Read back from the API: the approved request is 3 and the rejected one 5.
        assertEquals(3, status(omars));
        assertEquals(5, status(linas));

        signIn("omar@example.com", "omar1");
        // Tab 1 of the owner's expense screen lists approved requests and holds only the approved
        // one.
        RecyclerView approved = tab(launch(ExpensesActivity.class), 1, ApprovedFragment.class);
        waitUntil(() -> approved.getChildCount() == 1);
        assertEquals("EXP-" + omars + "|Conference|40.0|Approved", rows(approved).get(0));
    }

    @Test
    public void theSearchFiltersByReferenceOrName() {
        int omars = submitted(2, "Conference", 40);
        int linas = submitted(3, "Hotel Aqaba", 90);
        signIn("manager@example.com", "manager1");
        ExpensesApprovalActivity activity = launch(ExpensesApprovalActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() == 2);
        SearchView search = activity.findViewById(R.id.searchView);
        View noData = activity.findViewById(R.id.no_data);

        // Matches the requester's name, ignoring case.
        search.setQuery("lina", false);
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("EXP-" + linas, text(list.getChildAt(0), R.id.exp_ID));
        // The reference is matched ignoring case: "exp-" finds "EXP-".
        search.setQuery("exp-" + omars, false);
        // Also checks the reference, since the count is 1 both before and after this query.
        waitUntil(() -> list.getChildCount() == 1 && text(list.getChildAt(0), R.id.exp_ID).equals("EXP-" + omars));
        search.setQuery("nobody", false);
        waitUntil(() -> list.getChildCount() == 0);
        assertEquals(View.VISIBLE, noData.getVisibility());
        // Clearing the query brings back both rows and hides no_data.
        search.setQuery("", false);
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals(View.GONE, noData.getVisibility());
    }

    @Test
    public void theDetailsMenuApprovesOrRejects() {
        int omars = submitted(2, "Conference", 40);
        int linas = submitted(3, "Hotel Aqaba", 90);
        signIn("manager@example.com", "manager1");
        ExpensesApprovalActivity approvals = launch(ExpensesApprovalActivity.class);
        RecyclerView list = approvals.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() == 2);

        // The approvals list is not reloaded while details are open, so row 1 is still the second
        // request after the first is approved.
        for (int row = 0; row < 2; row++) {
            list.getChildAt(row).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = nextStartedActivity();
            // With this extra the details screen hides submit and delete and shows the approval
            // item, as asserted below.
            assertTrue(intent.getBooleanExtra(ExpDetailsActivity.Approval, false));
            ExpDetailsActivity details = launch(ExpDetailsActivity.class, intent);
            View username = details.findViewById(R.id.username);
            waitUntil(() -> username.getVisibility() == View.VISIBLE);
            assertEquals(View.INVISIBLE, details.findViewById(R.id.submit).getVisibility());
            // The rep's sub-expenses are read-only too.
            RecyclerView subs = details.findViewById(R.id.recyclerView);
            // Waits for the single sub-expense row; in approval mode it cannot be deleted and
            // tapping it starts no screen.
            waitUntil(() -> subs.getChildCount() == 1);
            assertEquals(View.GONE, subs.getChildAt(0).findViewById(R.id.sub_exp_delete).getVisibility());
            subs.getChildAt(0).performClick();
            assertNull(nextStartedActivity());
            Menu menu = menu(details);
            assertFalse(menu.findItem(R.id.delete).isVisible());
            assertTrue(menu.findItem(R.id.approval).isVisible());
            // Row 0 is approved and row 1 rejected; either choice finishes the details screen.
            menu.performIdentifierAction(row == 0 ? R.id.approval : R.id.reject, 0);
            waitUntil(details::isFinishing);
        }
        assertEquals(3, status(omars));
        assertEquals(5, status(linas));
    }

    @Test
    public void anApprovalOrRejectionTheServerRefusesKeepsTheDetailsOpen() throws IOException {
        int omars = submitted(2, "Conference", 40);
        signIn("manager@example.com", "manager1");
        // A server that refuses every change, as when the request is no longer awaiting approval.
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        refusing.createContext("/", exchange -> {
            byte[] body = "{\"IsSuccess\":false,\"ErrorMessage\":\"No longer awaiting approval\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        try {
            Intent intent = new Intent(app, ExpDetailsActivity.class).putExtra(ExpDetailsActivity.EXP_ID, omars)
                    .putExtra(ExpDetailsActivity.Approval, true);
            ExpDetailsActivity details = launch(ExpDetailsActivity.class, intent);
            View username = details.findViewById(R.id.username);
            waitUntil(() -> username.getVisibility() == View.VISIBLE);
            // Set only after the details have loaded, so the load uses the usual server and only
            // approve and reject reach the refusing one.
            System.setProperty("jalnofen.baseUrl", "http://127.0.0.1:" + refusing.getAddress().getPort() + "/ServiceApi/");
            for (int item : new int[]{R.id.approval, R.id.reject}) {
                // Reset before each item so the wait sees this item's toast, not the last one.
                ShadowToast.reset();
                menu(details).performIdentifierAction(item, 0);
                waitUntil(() -> ShadowToast.getLatestToast() != null);
                assertEquals("No longer awaiting approval", ShadowToast.getTextOfLatestToast());
                // A refused change shows the server's ErrorMessage and leaves the screen open.
                assertFalse(details.isFinishing());
            }
        } finally {
            // Stopped with no delay in finally, so the port is freed even when an assertion fails.
            refusing.stop(0);
        }
    }
}
