/*
 * Tests a manager's approval of team vacation requests. Reps record requests, then the manager
 * opens the list from the Approval tab or directly, searches it, and approves or rejects one
 * request through VacationRequestActivity. The outcome is read back through the API, both as lists
 * and as the rep's annual balance. rows waits on the adapter count and the laid-out children
 * together before a test reads a row.
 */
package com.jalnofen.ui.main.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnofen.ApiUtils;
import com.jalnofen.AppTestBase;
import com.jalnofen.R;
import com.jalnofen.models.VacationBalanceModel;
import com.jalnofen.models.VacationModel;
import com.jalnofen.ui.main.MainActivity;
import com.jalnofen.ui.main.VacationRequestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The manager's approval of the team's vacation requests.
 */
public class VacationApprovalTest extends AppTestBase {

    private RecyclerView rows(VactionsApprovalActivity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Both counts must match: the adapter can hold the rows before they are laid out, and
        // getChildAt reads laid-out children only.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        return list;
    }

    /** Opens the row for approval, waits for the owner's balance and picks the menu item. */
    private VacationRequestActivity decide(View row, int item) {
        row.performClick();
        Intent intent = nextStartedActivity();
        // The "APPROval" extra opens the request in approval mode, where submit is hidden.
        assertTrue(intent.getBooleanExtra("APPROval", false));
        VacationRequestActivity request = launch(VacationRequestActivity.class, intent);
        TextView remaining = request.findViewById(R.id.remaining_count);
        // A remaining count of 21 shows the owner's balance has loaded before a menu item is
        // picked.
        waitUntil(() -> "21".equals(remaining.getText().toString()));
        assertEquals(View.GONE, request.findViewById(R.id.submit).getVisibility());
        menu(request, item);
        // Approve or reject finishes the screen; the caller then reads the toast it left.
        waitUntil(request::isFinishing);
        return request;
    }

    private VacationBalanceModel balance(int userId) {
        // Reads the user's ANNUAL balance through the API, passing 0 as the first argument.
        return ApiUtils.getVacationApi(app).vacationReadVacationBalance(0, userId, ANNUAL).blockingFirst();
    }

    @Test
    public void aManagerApprovesATeamRequestFromTheApprovalTab() {
        signIn("omar@example.com", "omar1");
        // Recorded from one Sunday to the next; the row later shows 6 days.
        record(2, SUNDAY, SUNDAY.plusDays(7));
        signIn("lina@example.com", "lina1");
        record(3, SUNDAY.plusWeeks(1), SUNDAY.plusWeeks(1));
        signIn("manager@example.com", "manager1");
        MainActivity main = launch(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.navigation)).getChildAt(1).performClick();
        waitUntil(() -> main.findViewById(R.id.Vacation) != null);
        // Child 1 of a manager's navigation is the Approval tab; its Vacation entry starts the
        // list screen.
        main.findViewById(R.id.Vacation).performClick();

        ActivityController<VactionsApprovalActivity> screen = Robolectric.buildActivity(VactionsApprovalActivity.class,
                nextStartedActivity()).setup();
        VactionsApprovalActivity approval = screen.get();
        rows(approval, 2);
        SearchView search = approval.findViewById(R.id.searchView);
        search.setQuery("lina", false);
        assertEquals("Lina Nasser", text(rows(approval, 1).getChildAt(0), R.id.user_name));
        // The reference matches ignoring case: "vac-1000" finds VAC-1000, the first rep's request.
        search.setQuery("vac-1000", false);
        View row = rows(approval, 1).getChildAt(0);
        assertEquals("Omar Khalil", text(row, R.id.user_name));
        assertEquals("6", text(row, R.id.vacation_day_count));
        assertEquals("Open", text(row, R.id.vacation_status));

        // Paused while the request is open, so the resume below reloads the list.
        screen.pause();
        VacationRequestActivity request = decide(row, R.id.approval);
        assertEquals("Requested by: Omar Khalil", text(request, R.id.username));
        assertEquals("Approved successfully", ShadowToast.getTextOfLatestToast());
        // Cleared before resume so the reloaded list is not filtered.
        search.setQuery("", false);
        screen.resume();
        // Only VAC-1001, the second rep's request, is still waiting for a decision.
        assertEquals("VAC-1001", text(rows(approval, 1).getChildAt(0), R.id.vacation_id));
        List<VacationModel> completed = list(2, 3);
        assertEquals(1, completed.size());
        assertEquals("Approved", completed.get(0).getVacationStatusName());
        assertTrue(list(2, 2).isEmpty());
        assertEquals(6, balance(2).getConsumed());
        // Approving consumes the 6 days: 21 - 6 leaves 15.
        assertEquals(15, balance(2).getRemaining());
    }

    @Test
    public void aRejectedRequestLeavesTheListAndIsNotCounted() {
        signIn("omar@example.com", "omar1");
        record(2, SUNDAY, SUNDAY.plusDays(7));
        signIn("manager@example.com", "manager1");
        VactionsApprovalActivity approval = launch(VactionsApprovalActivity.class);
        rows(approval, 1);
        SearchView search = approval.findViewById(R.id.searchView);
        search.setQuery("nobody", false);
        rows(approval, 0);
        assertEquals(View.VISIBLE, approval.findViewById(R.id.no_data).getVisibility());
        search.setQuery("", false);
        View row = rows(approval, 1).getChildAt(0);
        assertEquals(View.GONE, approval.findViewById(R.id.no_data).getVisibility());

        // Rejecting consumes nothing, so consumed stays 0.
        decide(row, R.id.reject);
        assertEquals("Rejected", ShadowToast.getTextOfLatestToast());
        assertTrue(list(1, 4).isEmpty());
        assertEquals("Rejected", list(2, 3).get(0).getVacationStatusName());
        assertEquals(0, balance(2).getConsumed());

        // After a failed load the search finds nothing rather than failing.
        server.stop();
        // With the server stopped this load fails with a toast; searching the empty list then
        // shows no rows and no_data.
        ShadowToast.reset();
        VactionsApprovalActivity failed = launch(VactionsApprovalActivity.class);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        ((SearchView) failed.findViewById(R.id.searchView)).setQuery("omar", false);
        rows(failed, 0);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.no_data).getVisibility());
    }
}
