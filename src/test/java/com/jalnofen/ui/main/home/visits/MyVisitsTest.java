/*
 * Seeds recorded visits through the visit and stock-visit APIs. It then checks that the visits
 * screen lists only the signed-in user's visits, across two tabs of one fragment class, and that
 * each row opens its visit form filled in but not sendable. It also checks that the visits screens
 * ignore answers that arrive after closing. Last, it checks that the request screen passes the
 * chosen account on to a new doctor visit, with a second sign-in switching the user for the last
 * check.
 */
package com.jalnofen.ui.main.home.visits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnofen.ApiUtils;
import com.jalnofen.R;
import com.jalnofen.models.CreateVisitStockModel;
import com.jalnofen.models.VisitNoStockModel;
import com.jalnofen.ui.main.home.CreateVisitActivity;
import com.jalnofen.ui.main.home.CreateVisitStockActivity;
import com.jalnofen.ui.main.home.VisitTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/**
 * My visits: the recorded doctor and stock visits, opened read-only, and asking for a new visit.
 */
public class MyVisitsTest extends VisitTestBase {

    @Test
    public void eachTabListsItsRecordedVisitsWhichOpenReadOnly() {
        signIn("omar@example.com", "omar1");
        // User 2's doctor visit carries an objective, and the opened form shows that objective
        // later.
        ApiUtils.getVisitApi(app).visitCreateNoStock(new VisitNoStockModel().preSalesUserId(2).accountId(301)
                .visitedDocId(405).visitDate(day(-1)).visitTime("11:30").objectives("Follow-up")).blockingFirst();
        // The stock counts 3, 9, 4 and 8 come back later in the stock form's fields.
        ApiUtils.getVisitStockApi(app).visitStockCreateVisit(new CreateVisitStockModel().preSalesUserId(2).accountId(201)
                .itemId(502).visitDate(day(-2)).onShelfLastCount(3).receivedOrderCount(9).onShelfCurrentCount(4).consumptionCount(8))
                .blockingFirst();
        // Another user's visit, left out of both tabs, which keeps each count at 1.
        ApiUtils.getVisitApi(app).visitCreateNoStock(new VisitNoStockModel().preSalesUserId(3).accountId(102)
                .visitedDocId(403).visitDate(day(-1)).visitTime("12:00")).blockingFirst();

        VisitsActivity visits = launch(VisitsActivity.class);
        // Both tabs are Hospital2Fragment instances told apart by the index: 0 holds the doctor
        // visits and 1 the stock visits, as the rows below show.
        RecyclerView doctorVisits = listOf(visits, Hospital2Fragment.class, 0);
        RecyclerView stockVisits = listOf(visits, Hospital2Fragment.class, 1);
        assertEquals(1, doctorVisits.getAdapter().getItemCount());
        assertEquals(1, stockVisits.getAdapter().getItemCount());

        View row = row(doctorVisits, 0);
        assertEquals("Family Polyclinic", text(row, R.id.Account_name));
        row.performClick();
        CreateVisitActivity visit = launch(CreateVisitActivity.class, nextStartedActivity());
        // The objective appearing is the sign that the visit has loaded. The doctor spinner then
        // shows the visited doctor, and submit is hidden.
        waitUntil(() -> "Follow-up".equals(text(visit, R.id.call_objective)));
        assertEquals("Dr. Yara Mansour", selected(visit, R.id.doctors));
        assertEquals(View.GONE, visit.findViewById(R.id.submit).getVisibility());

        row = row(stockVisits, 0);
        assertEquals("Green Pharmacy", text(row, R.id.Account_name));
        row.performClick();
        CreateVisitStockActivity stock = launch(CreateVisitStockActivity.class, nextStartedActivity());
        // onShelf shows the current count 4. The other fields show last count 3, order 9 and
        // consumption 8, joined with spaces below. Submit is disabled here rather than hidden as
        // on the doctor visit.
        waitUntil(() -> "4".equals(text(stock, R.id.onShelf)));
        assertEquals("Coughcalm syrup 100 ml", selected(stock, R.id.product_name));
        assertEquals("3 9 8", text(stock, R.id.last_stock_count) + " " + text(stock, R.id.last_order_qty) + " "
                + text(stock, R.id.consumed_count));
        assertFalse(stock.findViewById(R.id.submit).isEnabled());
    }

    @Test
    public void theVisitScreensTakeNoAnswerOnceClosed() throws IOException {
        signIn("omar@example.com", "omar1");
        // Each tab asks on resume; the second resume asks again before the first answers.
        closeBeforeAnswers(VisitsActivity.class, new Intent(app, VisitsActivity.class), screen -> {
            waitForRequests(2);
            screen.pause().resume();
        });
        // Asking for a visit loads the doctors and the account types at once.
        closeBeforeAnswers(RequestVisitActivity.class, new Intent(app, RequestVisitActivity.class), screen ->
                waitForRequests(2));
    }

    @Test
    public void aRequestedVisitOpensForTheChosenAccountAndNoAccountsShowTheMessage() {
        signIn("omar@example.com", "omar1");
        VisitsActivity visits = launch(VisitsActivity.class);
        // The request_visit menu item starts RequestVisitActivity.
        shadowOf(visits).clickMenuItem(R.id.request_visit);
        RequestVisitActivity request = launch(RequestVisitActivity.class, nextStartedActivity());
        Spinner types = request.findViewById(R.id.account_type);
        Spinner accounts = request.findViewById(R.id.account_name);
        // One account entry means the first load is done. Switching to type index 2 then reloads
        // the accounts until the expected one is selected.
        waitUntil(() -> accounts.getCount() == 1);
        types.setSelection(2);
        waitUntil(() -> "Family Polyclinic".equals(selected(request, R.id.account_name)));
        // Submit starts CreateVisitActivity with the account id 301 in "ID" and "Polyclinic" in
        // "Type", and finishes the request screen.
        request.findViewById(R.id.submit).performClick();
        Intent intent = nextStartedActivity();
        assertEquals(CreateVisitActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(301, intent.getIntExtra("ID", 0));
        assertEquals("Polyclinic", intent.getStringExtra("Type"));
        assertTrue(request.isFinishing());

        // For the manager the accounts_erroR toast appears and submit stays disabled.
        signIn("manager@example.com", "manager1");
        RequestVisitActivity none = launch(RequestVisitActivity.class);
        waitUntil(() -> app.getString(R.string.accounts_erroR).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(none.findViewById(R.id.submit).isEnabled());
    }
}
