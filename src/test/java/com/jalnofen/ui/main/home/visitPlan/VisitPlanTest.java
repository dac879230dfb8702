package com.jalnofen.ui.main.home.visitPlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnofen.ApiUtils;
import com.jalnofen.R;
import com.jalnofen.models.PlanVisitModel;
import com.jalnofen.models.TeamManagerModel;
import com.jalnofen.models.VisitNoStockModel;
import com.jalnofen.ui.main.home.CreateVisitActivity;
import com.jalnofen.ui.main.home.PlanVisitActivity;
import com.jalnofen.ui.main.home.VisitTestBase;

import org.junit.Test;

import java.util.List;

/**
 * Visit plan lists (overdue, planned, completed) and planning a visit, against the backend stand-in.
 */
public class VisitPlanTest extends VisitTestBase {

    private List<PlanVisitModel> plans(int userId, int statusId) {
        return ApiUtils.getVisitApi(app).getPlanVisit(userId, statusId).blockingFirst().getVisits();
    }

    @Test
    public void plansAreListedByStatusAndEachListOpensItsScreen() {
        signIn("omar@example.com", "omar1");
        plan(2, 101, 401, day(-5));
        int planned = plan(2, 101, 402, day(0));
        int done = plan(2, 301, 405, day(-1));
        int visit = ((Number) ApiUtils.getVisitApi(app).visitCreateNoStock(new VisitNoStockModel().accountId(301)
                .visitedDocId(405).planVisitId(done).preSalesUserId(2).visitDate(day(-1)).visitTime("10:00"))
                .blockingFirst().getData()).intValue();
        plan(3, 102, 403, day(0));

        VisitPlanActivity activity = launch(VisitPlanActivity.class);
        RecyclerView overdue = listOf(activity, OverdueFragment.class, 0);
        RecyclerView plannedList = listOf(activity, PlannedFragment.class, 0);
        RecyclerView completed = listOf(activity, CompeletFragment.class, 0);
        assertEquals(1, overdue.getAdapter().getItemCount());
        assertEquals(1, plannedList.getAdapter().getItemCount());
        assertEquals(1, completed.getAdapter().getItemCount());

        View row = row(overdue, 0);
        assertEquals("DR: Dr. Ahmad Yousef", text(row, R.id.doctor_name));
        assertEquals(day(-5), text(row, R.id.textView14));
        assertEquals(View.GONE, row.findViewById(R.id.make_visit).getVisibility());
        row.performClick();
        assertTrue(dialogShows("you cannot create visit for a plan it's date is exceed three days"));
        assertNull(nextStartedActivity());

        row = row(plannedList, 0);
        assertEquals("City Hospital", text(row, R.id.Account_name));
        row.findViewById(R.id.make_visit).performClick();
        Intent intent = nextStartedActivity();
        assertEquals(CreateVisitActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(planned, intent.getIntExtra(CreateVisitActivity.CreateVisitPLanID, 0));
        assertEquals(101, intent.getIntExtra("ID", 0));
        waitUntil(() -> true);
        row.performClick();
        intent = nextStartedActivity();
        assertEquals(PlanVisitActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(planned, (int) ((PlanVisitModel) intent.getParcelableExtra(PlanVisitActivity.Model)).getPlanVisitId());

        row = row(completed, 0);
        assertEquals("Family Polyclinic", text(row, R.id.Account_name));
        row.performClick();
        intent = nextStartedActivity();
        assertEquals(CreateVisitActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(visit, intent.getIntExtra(CreateVisitActivity.VisitPLanID, 0));
        assertFalse(intent.getBooleanExtra(CreateVisitActivity.EDIT, true));
    }

    @Test
    public void aTeamMembersPlansAreShownReadOnly() {
        signIn("manager@example.com", "manager1");
        plan(2, 101, 402, day(1));
        Intent intent = new Intent(app, VisitPlanActivity.class)
                .putExtra("data", new TeamManagerModel("omar@example.com", "omar", "Omar Khalil", null, null, 2))
                .putExtra("Edit", false);
        VisitPlanActivity activity = launch(VisitPlanActivity.class, intent);
        assertTrue(activity.getSupportActionBar().getTitle().toString().startsWith("Omar Khalil"));
        assertNull(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_settings));
        View row = row(listOf(activity, PlannedFragment.class, 0), 0);
        assertEquals("City Hospital", text(row, R.id.Account_name));
        assertEquals(View.GONE, row.findViewById(R.id.make_visit).getVisibility());
    }

    @Test
    public void aPlannedVisitIsStoredListedAndChanged() {
        signIn("omar@example.com", "omar1");
        VisitPlanActivity list = launch(VisitPlanActivity.class);
        shadowOf(list).clickMenuItem(R.id.action_settings);
        PlanVisitActivity form = launch(PlanVisitActivity.class, nextStartedActivity());
        Spinner doctors = form.findViewById(R.id.doctors);
        waitUntil(() -> doctors.getCount() == 2);
        doctors.setSelection(1);
        form.onDateSet(null, 2030, 0, 15);
        ((EditText) form.findViewById(R.id.comment)).setText("Samples");
        form.findViewById(R.id.submit).performClick();
        waitUntil(form::isFinishing);

        list = launch(VisitPlanActivity.class);
        View row = row(listOf(list, PlannedFragment.class, 0), 0);
        assertEquals("City Hospital", text(row, R.id.Account_name));
        assertEquals("DR: Dr. Rana Fares", text(row, R.id.doctor_name));
        assertEquals("15/01/2030", text(row, R.id.textView14));

        row.performClick();
        form = launch(PlanVisitActivity.class, nextStartedActivity());
        EditText date = form.findViewById(R.id.start_date);
        waitUntil(() -> date.length() > 0);
        assertEquals("Dr. Rana Fares", ((Spinner) form.findViewById(R.id.doctors)).getSelectedItem().toString());
        form.onDateSet(null, 2030, 1, 20);
        form.findViewById(R.id.submit).performClick();
        PlanVisitActivity edited = form;
        waitUntil(edited::isFinishing);
        List<PlanVisitModel> planned = plans(2, 1);
        assertEquals(1, planned.size());
        assertEquals("20/02/2030", planned.get(0).getSelectDate());
        assertEquals("Samples", planned.get(0).getComment());
    }

    @Test
    public void aPharmacyIsPlannedWithoutDoctorAndTheChecksShowTheirMessages() {
        signIn("omar@example.com", "omar1");
        Intent intent = new Intent(app, PlanVisitActivity.class).putExtra("Type", "Pharmacy").putExtra("Name", "Green Pharmacy");
        PlanVisitActivity form = launch(PlanVisitActivity.class, intent);
        waitUntil(() -> dialogShows(app.getString(R.string.doctor_error)));
        form.onDateSet(null, 2030, 2, 1);
        form.findViewById(R.id.submit).performClick();
        waitUntil(form::isFinishing);
        PlanVisitModel stored = plans(2, 1).get(0);
        assertEquals("Green Pharmacy", stored.getAccountName());
        assertNull(stored.getDoctorName());

        signIn("manager@example.com", "manager1");
        form = launch(PlanVisitActivity.class);
        waitUntil(() -> dialogShows(app.getString(R.string.accounts_error)) && dialogShows(app.getString(R.string.accounts_erroR)));
        assertFalse(form.findViewById(R.id.submit).isEnabled());
    }
}
