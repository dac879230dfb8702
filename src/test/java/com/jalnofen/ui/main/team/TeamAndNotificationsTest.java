/*
 * Checks the manager's team tab and the notifications screen. The team tab is reached by clicking
 * the third child of the bottom navigation. Its member rows either start the visit plan screen
 * with the member in "data", or show a KpiFragment whose USERID argument is the member's id. The
 * notifications test moves an expense through two status updates via the expenses API and switches
 * users to see whose list gains an entry.
 */
package com.jalnofen.ui.main.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnofen.ApiUtils;
import com.jalnofen.AppTestBase;
import com.jalnofen.R;
import com.jalnofen.models.ExpenseModel;
import com.jalnofen.models.TeamManagerModel;
import com.jalnofen.ui.main.KpiFragment;
import com.jalnofen.ui.main.MainActivity;
import com.jalnofen.ui.main.home.notification.NotificationsActivity;
import com.jalnofen.ui.main.home.visitPlan.VisitPlanActivity;

import org.junit.Test;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

/**
 * The manager's Team tab and the notifications list.
 */
public class TeamAndNotificationsTest extends AppTestBase {

    @Test
    public void theTeamTabListsTheMembersAndOpensTheirScreensAndKpis() {
        signIn("manager@example.com", "manager1");
        MainActivity main = launch(MainActivity.class);
        ((BottomNavigation) main.findViewById(R.id.navigation)).getChildAt(2).performClick();
        Fragment team = shownFragment(main);
        RecyclerView list = team.getView().findViewById(R.id.list);
        // Waits for both member rows before reading the first row's name.
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("Omar Khalil", text(list, 0, R.id.name));

        list.getChildAt(0).findViewById(R.id.member_visit_plan).performClick();
        Intent plans = nextStartedActivity();
        assertEquals(VisitPlanActivity.class.getName(), plans.getComponent().getClassName());
        // The first member's visit-plan button sends that member, with UserId 2, as the "data"
        // parcelable.
        assertEquals(2, ((TeamManagerModel) plans.getParcelableExtra("data")).UserId);

        list.getChildAt(1).findViewById(R.id.member_kpi).performClick();
        Fragment kpi = shownFragment(main);
        assertTrue(kpi instanceof KpiFragment);
        // The second member's KPI button shows a KpiFragment in place of the team tab, carrying
        // UserId 3 under USERID.
        assertEquals(3, kpi.getArguments().getInt(KpiFragment.USERID));
    }

    @Test
    public void notificationsListNewestFirstAndAnApprovalAddsOne() {
        signIn("omar@example.com", "omar1");
        // getData comes back as a Double and is narrowed with intValue for the status calls.
        Double id = (Double) ApiUtils.getExpensesApi(app).expenseCreate(new ExpenseModel()
                .preSalesUserId(2).expTitle("Fuel").currencyId(1)).blockingFirst().getData();
        ApiUtils.getExpensesApi(app).expenseUpdateStatus(id.intValue(), 2).blockingFirst();
        signIn("manager@example.com", "manager1");
        NotificationsActivity empty = launch(NotificationsActivity.class);
        // After status 2 the manager's list stays empty, so no_data shows.
        waitUntil(() -> empty.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);

        // Status 3 gives user 2 a notification mentioning "approved". It lists first, ahead of
        // "New target", in three rows with no_data hidden.
        ApiUtils.getExpensesApi(app).expenseUpdateStatus(id.intValue(), 3).blockingFirst();
        signIn("omar@example.com", "omar1");
        NotificationsActivity notifications = launch(NotificationsActivity.class);
        RecyclerView list = notifications.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() == 3);
        assertTrue(text(list, 0, R.id.notification_title).contains("approved"));
        assertEquals("New target", text(list, 1, R.id.notification_title));
        assertEquals(View.GONE, notifications.findViewById(R.id.no_data).getVisibility());
    }
}
