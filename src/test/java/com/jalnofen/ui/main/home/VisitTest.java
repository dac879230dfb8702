/*
 * Drives the visit forms and the account stock screen end to end against the HTTP server the base
 * class talks to. Each test signs in first and seeds plans or stock visits through the app's own
 * API. Tests fill form fields directly, set the device's location through the base class, tap
 * submit, and read the result back either from the screen that lists it or straight from the visit
 * API. Failure paths stop the server or add an interceptor, then check the toast text and that the
 * form stays open.
 */
package com.jalnofen.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnofen.ApiUtils;
import com.jalnofen.R;
import com.jalnofen.models.CreateVisitStockModel;
import com.jalnofen.ui.main.home.visitPlan.CompeletFragment;
import com.jalnofen.ui.main.home.visitPlan.PlannedFragment;
import com.jalnofen.ui.main.home.visitPlan.VisitPlanActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalDate;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Doctor visits, stock visits and an account's stock, against the backend stand-in.
 */
public class VisitTest extends VisitTestBase {

    /**
     * Fills the five fields a stock visit form reads, with today as the visit date and yesterday
     * as the last order date. Counts are passed as text, so an empty string leaves a field blank.
     */
    private void fillStock(CreateVisitStockActivity form, String received, String returned, String onShelf) {
        type(form, R.id.visit_date, day(0));
        type(form, R.id.last_order_date, day(-1));
        type(form, R.id.last_order_qty, received);
        type(form, R.id.Returned_count, returned);
        type(form, R.id.onShelf, onShelf);
    }

    @Test
    public void aDoctorVisitMadeFromAPlanIsRecordedAndCompletesIt() {
        signIn("omar@example.com", "omar1");
        plan(2, 101, 402, day(0));
        VisitPlanActivity plans = launch(VisitPlanActivity.class);
        // The planned tab lists the plan just made at its first row. Its make-visit button starts
        // the create form, which is launched here from the recorded intent.
        row(listOf(plans, PlannedFragment.class, 0), 0).findViewById(R.id.make_visit).performClick();
        CreateVisitActivity form = launch(CreateVisitActivity.class, nextStartedActivity());
        // The location is set on the form's own context after launch, because the base class works
        // on the screen's own LocationManager.
        location(form, 31.95, 35.91);
        Spinner doctors = form.findViewById(R.id.doctors);
        waitUntil(() -> doctors.getCount() == 2);
        assertEquals("City Hospital", text(form, R.id.acount_name));
        // Position 1 picks a loaded doctor. The wait holds until the specialty field reads the
        // expected text, which shows the selection was handled.
        doctors.setSelection(1);
        waitUntil(() -> "Pediatrics".equals(text(form, R.id.specility)));
        ((CheckBox) form.findViewById(R.id.checkBox)).setChecked(true);
        ((Spinner) form.findViewById(R.id.companion_name)).setSelection(1);
        // The pickers' callbacks are called directly. The month argument counts from zero, so 4
        // shows as 05 in the date read back below, and hour 9 with minute 5 shows as 09:05.
        form.onDateSet(null, 2030, 4, 2);
        form.onTimeSet(null, 9, 5, 0);
        type(form, R.id.call_objective, "New syrup");
        form.findViewById(R.id.submit).performClick();
        waitUntil(form::isFinishing);

        // Relaunching the plan screen reloads it. The completed tab's first row now opens the same
        // form read-only, as the disabled field and hidden submit below require.
        plans = launch(VisitPlanActivity.class);
        row(listOf(plans, CompeletFragment.class, 0), 0).performClick();
        CreateVisitActivity shown = launch(CreateVisitActivity.class, nextStartedActivity());
        waitUntil(() -> "New syrup".equals(text(shown, R.id.call_objective)));
        assertEquals("02/05/2030 09:05", text(shown, R.id.visit_start) + " " + text(shown, R.id.visit_time));
        assertEquals("Dr. Rana Fares", selected(shown, R.id.doctors));
        assertEquals("Lina Nasser", selected(shown, R.id.companion_name));
        assertFalse(shown.findViewById(R.id.call_objective).isEnabled());
        assertEquals(View.GONE, shown.findViewById(R.id.submit).getVisibility());
    }

    @Test
    public void aDoctorVisitNeedsDateAndTimeAndWaitsForALocationFix() {
        signIn("omar@example.com", "omar1");
        // An account with no doctors can't be sent one.
        CreateVisitActivity pharmacy = launch(CreateVisitActivity.class,
                new Intent(app, CreateVisitActivity.class).putExtra("ID", BLUE_PHARMACY));
        Spinner none = pharmacy.findViewById(R.id.doctors);
        waitUntil(() -> none.getAdapter() != null);
        // The spinner gets an adapter with zero entries, and submit stays disabled for that
        // account.
        assertEquals(0, none.getCount());
        assertFalse(pharmacy.findViewById(R.id.submit).isEnabled());

        Intent intent = new Intent(app, CreateVisitActivity.class).putExtra("ID", 301).putExtra("Name", "Family Polyclinic");
        CreateVisitActivity form = launch(CreateVisitActivity.class, intent);
        // Permission and GPS are on but no last known fix is set, so the form has no location yet.
        location(form, null, 0);
        waitUntil(() -> ((Spinner) form.findViewById(R.id.doctors)).getCount() == 1);
        View submit = form.findViewById(R.id.submit);
        submit.performClick();
        // Each tap reports the first missing field: the date first, then the time once the date is
        // set.
        assertNotNull(((EditText) form.findViewById(R.id.visit_start)).getError());
        form.onDateSet(null, 2030, 4, 2);
        waitUntil(() -> true);
        submit.performClick();
        assertNotNull(((EditText) form.findViewById(R.id.visit_time)).getError());
        form.onTimeSet(null, 9, 5, 0);
        waitUntil(() -> true);
        submit.performClick();
        waitUntil(() -> true);
        // With date and time in place but still no fix, the tap stores nothing. The visit list
        // read straight from the API is empty and the form stays open.
        assertTrue(ApiUtils.getVisitApi(app).visitGet(2, 1).blockingFirst().getVisits().isEmpty());
        assertFalse(form.isFinishing());

        // Giving a fix is the only change before the next tap, which now finishes the form and
        // leaves one stored visit.
        location(form, 31.95, 35.91);
        submit.performClick();
        waitUntil(form::isFinishing);
        assertEquals(1, ApiUtils.getVisitApi(app).visitGet(2, 1).blockingFirst().getVisits().size());

        // A visit the backend did not store keeps the form open with only the error shown.
        CreateVisitActivity again = launch(CreateVisitActivity.class, intent);
        location(again, 31.95, 35.91);
        waitUntil(() -> ((Spinner) again.findViewById(R.id.doctors)).getCount() == 1);
        again.onDateSet(null, 2030, 4, 3);
        again.onTimeSet(null, 9, 5, 0);
        // Stopping the server makes the create request fail. ShadowToast is reset first, so the
        // count below covers only this submit's single toast.
        server.stop();
        ShadowToast.reset();
        again.findViewById(R.id.submit).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        assertFalse(again.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());

        // When the doctors and companions failed to load, there is no doctor to send: submit says so.
        CreateVisitActivity unloaded = launch(CreateVisitActivity.class, intent);
        location(unloaded, 31.95, 35.91);
        // This form's own loads fail after the stop. Waiting for a second toast beyond the earlier
        // one shows those failures were reported before the fields are filled.
        waitUntil(() -> ShadowToast.shownToastCount() > 1);
        unloaded.onDateSet(null, 2030, 4, 4);
        unloaded.onTimeSet(null, 9, 5, 0);
        CheckBox doubleVisit = unloaded.findViewById(R.id.checkBox);
        // Ticking the double-visit box with no companions loaded shows the companions error.
        // Unticking it keeps companions out of the submit.
        doubleVisit.setChecked(true);
        assertEquals(app.getString(R.string.companions_error), ShadowToast.getTextOfLatestToast());
        doubleVisit.setChecked(false);
        // With no doctor to select, the tap ends in the required-field toast instead of a request.
        unloaded.findViewById(R.id.submit).performClick();
        waitUntil(() -> true);
        assertEquals(app.getString(R.string.required_field), ShadowToast.getTextOfLatestToast());
        assertFalse(unloaded.isFinishing());
    }

    @Test
    public void aStockVisitFromTheAccountStockCountsOnFromTheLastOneAndUpdatesTheStock() throws Exception {
        signIn("omar@example.com", "omar1");
        // Seeds an earlier stock visit for this account and item, a week back, with 12 left on the
        // shelf. That 12 is what the stock row and the new form's last count must show.
        ApiUtils.getVisitStockApi(app).visitStockCreateVisit(new CreateVisitStockModel().preSalesUserId(2).accountId(201)
                .itemId(501).visitDate(day(-7)).receivedOrderCount(30).onShelfCurrentCount(12)).blockingFirst();
        Intent intent = new Intent(app, AccountStockActivity.class).putExtra("ID", 201).putExtra("Name", "Green Pharmacy");
        ActivityController<AccountStockActivity> stock = Robolectric.buildActivity(AccountStockActivity.class, intent).setup();
        RecyclerView rows = stock.get().findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter() != null);
        assertEquals("12", text(row(rows, 0), R.id.current_count));

        // The menu's add-stock item starts the stock visit form, which is launched here from its
        // intent so its fields can be read.
        shadowOf(stock.get()).clickMenuItem(R.id.add_stock);
        CreateVisitStockActivity form = launch(CreateVisitStockActivity.class, nextStartedActivity());
        location(form, 31.95, 35.91);
        waitUntil(() -> "12".equals(text(form, R.id.last_stock_count)));
        assertEquals("Green Pharmacy", text(form, R.id.acount_name));
        assertEquals(4, ((Spinner) form.findViewById(R.id.feedback_spinner)).getCount());
        // The last order came in before today.
        form.findViewById(R.id.last_order_date).performClick();
        waitUntil(() -> form.getSupportFragmentManager().findFragmentByTag("Datepickerdialog") != null);
        DatePickerDialog picker = (DatePickerDialog) form.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        // A day ten days back must be selectable in the last-order picker, which is then dismissed
        // without choosing.
        LocalDate ordered = LocalDate.now().minusDays(10);
        assertFalse(picker.isOutOfRange(ordered.getYear(), ordered.getMonthValue() - 1, ordered.getDayOfMonth()));
        picker.dismiss();
        fillStock(form, "10", "2", "15");
        // The expected 5 matches 12 last counted, plus 10 received, minus 2 returned, minus 15 on
        // the shelf.
        assertEquals("5", text(form, R.id.consumed_count));
        // While the visit is sent the loading dialog covers the form, so a second tap sends nothing.
        CountDownLatch sent = new CountDownLatch(1);
        CountDownLatch held = new CountDownLatch(1);
        // Holds only the create-visit request. The sent latch tells the test the request left the
        // form, and the held latch keeps its response back for up to 15 seconds so the loading
        // state can be checked. An interrupt is rethrown as IOException, the one checked exception
        // an interceptor may throw.
        intercept(chain -> {
            if (chain.request().url().encodedPath().endsWith("api/VisitStock/CreateVisit")) {
                sent.countDown();
                try {
                    held.await(15, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            return chain.proceed(chain.request());
        });
        form.findViewById(R.id.submit).performClick();
        waitUntil(() -> sent.getCount() == 0);
        // Checked while the request is still held, so the loading dialog must be in view.
        assertTrue(loading());
        held.countDown();
        waitUntil(form::isFinishing);

        // The stock screen was built with a controller and never finished. Pausing and resuming it
        // is followed by a wait for its row to show the new on-shelf count of 15.
        stock.pause().resume();
        waitUntil(() -> "15".equals(text(row(rows, 0), R.id.current_count)));
        View row = row(rows, 0);
        assertEquals("Painaway 500 mg tablets", text(row, R.id.stock_name));
        // The row shows received, consumed and returned in that order, and the list still has one
        // row because the item is the same as the seeded one.
        assertEquals("10 5 2", text(row, R.id.added_count) + " " + text(row, R.id.consumed_count) + " " + text(row, R.id.Returned_count));
        assertEquals(1, rows.getAdapter().getItemCount());

        // Up goes back and opens nothing.
        shadowOf(stock.get()).clickMenuItem(android.R.id.home);
        // A null intent means the Up tap started no activity.
        assertNull(nextStartedActivity());
        assertTrue(stock.get().isFinishing());
    }

    @Test
    public void theStockSearchAfterAFailedLoadFindsNothing() {
        signIn("omar@example.com", "omar1");
        // With the server stopped, the stock list load fails and toasts, so the search runs over
        // no rows.
        server.stop();
        AccountStockActivity stock = launch(AccountStockActivity.class,
                new Intent(app, AccountStockActivity.class).putExtra("ID", GREEN_PHARMACY));
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        ((SearchView) stock.findViewById(R.id.searchView)).setQuery("pain", false);
        assertEquals(0, rowCount(stock));
        assertEquals(View.VISIBLE, stock.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void aStockVisitIsSentWithoutFeedbackWhenTheTopicsFailToLoad() throws Exception {
        signIn("omar@example.com", "omar1");
        // Only the feedback topics request gets a 500; every other request reaches the server.
        answer("api/Feedback/Get", 500, "{}");
        Intent intent = new Intent(app, CreateVisitStockActivity.class).putExtra(CreateVisitStockActivity.ACCOUNTID, GREEN_PHARMACY);
        CreateVisitStockActivity form = launch(CreateVisitStockActivity.class, intent);
        location(form, 31.95, 35.91);
        // This account has no earlier stock visit, so the last count starts at 0. The returned
        // field is left empty, and the visit is still stored, as the API read below shows.
        waitUntil(() -> "0".equals(text(form, R.id.last_stock_count)));
        fillStock(form, "8", "", "6");
        form.findViewById(R.id.submit).performClick();
        waitUntil(form::isFinishing);
        assertEquals(1, ApiUtils.getVisitApi(app).visitGet(2, 2).blockingFirst().getVisits().size());

        // With no products either there is nothing to count: submit says so.
        server.stop();
        ShadowToast.reset();
        CreateVisitStockActivity unloaded = launch(CreateVisitStockActivity.class, intent);
        location(unloaded, 31.95, 35.91);
        // After the reset, the wait needs exactly two toasts from the failed loads before the form
        // is filled.
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        fillStock(unloaded, "8", "", "6");
        unloaded.findViewById(R.id.submit).performClick();
        waitUntil(() -> true);
        assertEquals(app.getString(R.string.required_field), ShadowToast.getTextOfLatestToast());
        assertFalse(unloaded.isFinishing());
    }

    @Test
    public void aCompletedStockVisitOpensForItsAccountAndCountsOnFromThatAccountsStock() {
        signIn("omar@example.com", "omar1");
        // Two stock visits for different items on the same account, nine and two days back, with a
        // plan on the later day. The completed visit opens showing the later item's count of 12.
        ApiUtils.getVisitStockApi(app).visitStockCreateVisit(new CreateVisitStockModel().preSalesUserId(2)
                .accountId(GREEN_PHARMACY).itemId(COUGHCALM).visitDate(day(-9)).onShelfCurrentCount(7)).blockingFirst();
        plan(2, GREEN_PHARMACY, null, day(-2));
        ApiUtils.getVisitStockApi(app).visitStockCreateVisit(new CreateVisitStockModel().preSalesUserId(2)
                .accountId(GREEN_PHARMACY).itemId(PAINAWAY).visitDate(day(-2)).onShelfCurrentCount(12)).blockingFirst();

        VisitPlanActivity list = launch(VisitPlanActivity.class);
        row(listOf(list, CompeletFragment.class, 0), 0).performClick();
        CreateVisitStockActivity form = launch(CreateVisitStockActivity.class, nextStartedActivity());
        waitUntil(() -> "12".equals(text(form, R.id.onShelf)));
        // The loaded product's own count fetch answers first; it keeps the recorded counts.
        int[] quiet = {0};
        // Counts consecutive polls with no running HTTP call and resets on any busy poll. The wait
        // ends only after more than 20 quiet polls in a row, once the loaded product's own count
        // fetch has settled.
        waitUntil(() -> (quiet[0] = app.getOkHttpClient().dispatcher().runningCallsCount() == 0 ? quiet[0] + 1 : 0) > 20);
        Spinner products = form.findViewById(R.id.product_name);
        // Selects by spinner position the product whose label starts with that name. The last
        // count must then move to that item's 7.
        for (int i = 0; i < products.getCount(); i++)
            if (products.getItemAtPosition(i).toString().startsWith("Coughcalm")) products.setSelection(i);
        waitUntil(() -> "7".equals(text(form, R.id.last_stock_count)));
    }

    @Test
    public void aRefusedStockVisitShowsTheMessageAndStays() {
        signIn("omar@example.com", "omar1");
        // For this account the server refuses the submit. Its message comes back as a toast and
        // the form stays open.
        Intent intent = new Intent(app, CreateVisitStockActivity.class).putExtra(CreateVisitStockActivity.ACCOUNTID, 202);
        CreateVisitStockActivity form = launch(CreateVisitStockActivity.class, intent);
        location(form, 31.95, 35.91);
        waitUntil(() -> "0".equals(text(form, R.id.last_stock_count)));
        fillStock(form, "8", "", "6");
        form.findViewById(R.id.submit).performClick();
        waitUntil(() -> "This account is not assigned to you".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }
}
