/*
 * Drives the visit plan screens in Robolectric: plans and visits are seeded through the API's
 * blocking calls, then the list activity and the plan form are launched and their rows, dialogs
 * and buttons are checked. Each test signs in first because the lists and the form load for the
 * signed-in user, and signing in again mid-test switches that user. A form's submit is judged by
 * what the server stored, read back through plans, not by what the screen shows.
 */
package com.jalnofen.ui.main.home.visitPlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnofen.ApiUtils;
import com.jalnofen.R;
import com.jalnofen.models.PlanVisitModel;
import com.jalnofen.models.TeamManagerModel;
import com.jalnofen.models.VisitNoStockModel;
import com.jalnofen.ui.main.home.PlanVisitActivity;
import com.jalnofen.ui.main.home.VisitTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

/**
 * Visit plan lists (overdue, planned, completed) and planning a visit, against the backend stand-in.
 */
public class VisitPlanTest extends VisitTestBase {

    /**
     * Reads one user's plans for one status straight from the API, blocking on the first emission;
     * the tests use status 1, the list a newly stored plan shows up in.
     */
    private List<PlanVisitModel> plans(int userId, int statusId) {
        return ApiUtils.getVisitApi(app).getPlanVisit(userId, statusId).blockingFirst().getVisits();
    }

    @Test
    public void plansAreListedByStatusAndAnOverdueOneCannotBeVisited() {
        signIn("omar@example.com", "omar1");
        // Two plans for user 2 on one account. The one five days back lands in the overdue tab, as
        // the row checked below shows. The one three days back is left to make up the planned
        // tab's single row.
        plan(2, 101, 401, day(-5));
        plan(2, 101, 402, day(-3));
        int done = plan(2, 301, 405, day(-1));
        // Recording a visit against the third plan, with the same account, doctor and that plan's
        // id, is what moves it into the completed tab.
        ApiUtils.getVisitApi(app).visitCreateNoStock(new VisitNoStockModel().accountId(301).visitedDocId(405)
                .planVisitId(done).preSalesUserId(2).visitDate(day(-1)).visitTime("10:00")).blockingFirst();
        // Another user's plan must not reach any of the signed-in user's tabs, which keeps each
        // count at 1.
        plan(3, 102, 403, day(0));

        VisitPlanActivity activity = launch(VisitPlanActivity.class);
        RecyclerView overdue = listOf(activity, OverdueFragment.class, 0);
        assertEquals(1, overdue.getAdapter().getItemCount());
        assertEquals(1, listOf(activity, PlannedFragment.class, 0).getAdapter().getItemCount());
        assertEquals("Family Polyclinic", text(row(listOf(activity, CompeletFragment.class, 0), 0), R.id.Account_name));

        View row = row(overdue, 0);
        // The overdue row joins the doctor name after "DR: " and shows the plan date in the same
        // form day(-5) returns.
        assertEquals("DR: Dr. Ahmad Yousef " + day(-5), text(row, R.id.doctor_name) + " " + text(row, R.id.textView14));
        // An overdue row hides its make-visit button, and a click on it only shows the dialog, so
        // no activity is started.
        assertEquals(View.GONE, row.findViewById(R.id.make_visit).getVisibility());
        row.performClick();
        assertTrue(dialogShows("you cannot create visit for a plan it's date is exceed three days"));
        assertNull(nextStartedActivity());
    }

    @Test
    public void theListsTakeNoAnswerOnceClosed() throws IOException {
        signIn("omar@example.com", "omar1");
        // Each tab asks on resume; the second resume asks again before the first answers.
        closeBeforeAnswers(VisitPlanActivity.class, new Intent(app, VisitPlanActivity.class), screen -> {
            waitForRequests(3);
            screen.pause().resume();
        });
        // The plan form loads the doctors and the account types at once.
        closeBeforeAnswers(PlanVisitActivity.class, new Intent(app, PlanVisitActivity.class), screen ->
                waitForRequests(2));
    }

    @Test
    public void aTeamMembersPlansAreShownReadOnly() {
        signIn("manager@example.com", "manager1");
        plan(2, 101, 402, day(1));
        // The manager opens a member's plans by passing the member in "data" with "Edit" false.
        Intent intent = new Intent(app, VisitPlanActivity.class)
                .putExtra("data", new TeamManagerModel("omar@example.com", "omar", "Omar Khalil", null, null, 2))
                .putExtra("Edit", false);
        VisitPlanActivity activity = launch(VisitPlanActivity.class, intent);
        // The read-only list is titled with the member's name, does not inflate the settings item
        // that opens the plan form, and hides make-visit on each row.
        assertTrue(activity.getSupportActionBar().getTitle().toString().startsWith("Omar Khalil"));
        assertNull(menu(activity).findItem(R.id.action_settings));
        View row = row(listOf(activity, PlannedFragment.class, 0), 0);
        assertEquals("City Hospital", text(row, R.id.Account_name));
        assertEquals(View.GONE, row.findViewById(R.id.make_visit).getVisibility());

        // Opened read-only by a user with accounts, the loaded form still can't be sent.
        signIn("omar@example.com", "omar1");
        PlanVisitModel model = plans(2, 1).get(0);
        PlanVisitActivity form = launch(PlanVisitActivity.class, new Intent(app, PlanVisitActivity.class)
                .putExtra("Type", model.getAccountTypeName()).putExtra("Name", model.getAccountName())
                .putExtra(PlanVisitActivity.Model, model).putExtra(PlanVisitActivity.EDIT, false));
        // start_date filling in is the sign that the form has loaded the model, so submit is
        // checked as disabled after loading and not before it.
        waitUntil(() -> text(form, R.id.start_date).length() > 0);
        assertFalse(form.findViewById(R.id.submit).isEnabled());
    }

    @Test
    public void aPlannedVisitIsStoredListedAndChanged() {
        signIn("omar@example.com", "omar1");
        VisitPlanActivity list = launch(VisitPlanActivity.class);
        // The settings item starts the plan form, and nextStartedActivity hands that intent to
        // launch.
        shadowOf(list).clickMenuItem(R.id.action_settings);
        PlanVisitActivity form = launch(PlanVisitActivity.class, nextStartedActivity());
        Spinner doctors = form.findViewById(R.id.doctors);
        // Waits until the two doctor entries have loaded, since selecting index 1 earlier would
        // have nothing to pick.
        waitUntil(() -> doctors.getCount() == 2);
        doctors.setSelection(1);
        // Month 0 comes out as "01" in the row below (15/01/2030), so the month argument counts
        // from zero.
        form.onDateSet(null, 2030, 0, 15);
        type(form, R.id.comment, "Samples");
        form.findViewById(R.id.submit).performClick();
        waitUntil(form::isFinishing);

        list = launch(VisitPlanActivity.class);
        View row = row(listOf(list, PlannedFragment.class, 0), 0);
        assertEquals("City Hospital DR: Dr. Rana Fares 15/01/2030", text(row, R.id.Account_name) + " "
                + text(row, R.id.doctor_name) + " " + text(row, R.id.textView14));

        // Clicking a planned row opens the same form on the stored plan, with the stored doctor
        // selected once start_date shows it has loaded.
        row.performClick();
        PlanVisitActivity edit = launch(PlanVisitActivity.class, nextStartedActivity());
        waitUntil(() -> text(edit, R.id.start_date).length() > 0);
        assertEquals("Dr. Rana Fares", selected(edit, R.id.doctors));
        // Month 1 with day 20 is stored as "20/02/2030".
        edit.onDateSet(null, 2030, 1, 20);
        edit.findViewById(R.id.submit).performClick();
        waitUntil(edit::isFinishing);
        // A single planned entry after the edit shows that submit changed the plan rather than
        // adding a second one. The comment typed when the plan was created survives the edit.
        List<PlanVisitModel> planned = plans(2, 1);
        assertEquals(1, planned.size());
        assertEquals("20/02/2030", planned.get(0).getSelectDate());
        assertEquals("Samples", planned.get(0).getComment());
    }

    @Test
    public void aPharmacyIsPlannedWithoutDoctorAndTheChecksShowTheirMessages() throws Exception {
        signIn("omar@example.com", "omar1");
        Intent intent = new Intent(app, PlanVisitActivity.class).putExtra("Type", "Pharmacy").putExtra("Name", "Green Pharmacy");
        PlanVisitActivity form = launch(PlanVisitActivity.class, intent);
        // For a pharmacy the form shows the doctor_error dialog, yet a date alone is enough to
        // submit. The stored plan then has no doctor name.
        waitUntil(() -> dialogShows(app.getString(R.string.doctor_error)));
        form.onDateSet(null, 2030, 2, 1);
        form.findViewById(R.id.submit).performClick();
        waitUntil(form::isFinishing);
        PlanVisitModel stored = plans(2, 1).get(0);
        assertEquals("Green Pharmacy", stored.getAccountName());
        assertNull(stored.getDoctorName());

        // A plan the server refuses shows its message and keeps the form open.
        answer("api/Visit/Plan", 200, "{\"IsSuccess\":false,\"ErrorMessage\":\"Plan refused\"}");
        PlanVisitActivity refused = launch(PlanVisitActivity.class, intent);
        // The doctors adapter being set marks the form as loaded, so the refused submit is not
        // sent from a half-loaded form.
        waitUntil(() -> ((Spinner) refused.findViewById(R.id.doctors)).getAdapter() != null);
        refused.onDateSet(null, 2030, 2, 2);
        refused.findViewById(R.id.submit).performClick();
        // The refusal's ErrorMessage reaches the user as a toast, and the form does not finish.
        waitUntil(() -> "Plan refused".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());

        // Signed in as the manager, the form shows both account error dialogs and keeps submit
        // disabled.
        signIn("manager@example.com", "manager1");
        form = launch(PlanVisitActivity.class);
        waitUntil(() -> dialogShows(app.getString(R.string.accounts_error)) && dialogShows(app.getString(R.string.accounts_erroR)));
        assertFalse(form.findViewById(R.id.submit).isEnabled());
    }
}
