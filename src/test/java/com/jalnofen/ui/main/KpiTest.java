/*
 * Drives the KPI screen and the ranking screen through the test base. Visits are recorded for a
 * user before a screen opens; each test then waits for the gauges, dialogs or lists to fill and
 * reads them back. The helpers speed and dialogOf read the launched MainActivity from the main
 * field, so a test must assign it first. Gauges are read as needle values, info dialogs by title
 * and message, and ranking rows as joined text.
 */
package com.jalnofen.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.jalnofen.ApiUtils;
import com.jalnofen.AppTestBase;
import com.jalnofen.R;
import com.jalnofen.ui.main.home.ranking.RankingDashBoardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.time.LocalDate;

/**
 * The month's recorded visits against the doctors' targets: the KPI tab's gauges, the doctors not
 * visited, the info texts, a team member's KPIs opened from the Team tab, and the ranking.
 */
public class KpiTest extends AppTestBase {

    /**
     * Set by each test that launches the main screen; speed and dialogOf read from it and throw a
     * NullPointerException while it is still null.
     */
    private MainActivity main;

    /** Records a doctor visit today. */
    private void recordVisit(int userId, int accountId, int doctorId) {
        // Passing today's date puts each visit in the current month, which is the month the gauges
        // and the ranking count.
        recordVisit(userId, accountId, doctorId, LocalDate.now());
    }

    /**
     * Joins the number, name, visits and percentage texts of one row with single spaces and trims
     * the end, e.g. "1 <name> 9/112.5 112.5%". The index is a laid-out child of the list, not an
     * adapter position.
     */
    private static String row(RecyclerView list, int row) {
        int[] ids = {R.id.number, R.id.name, R.id.visits, R.id.percentage};
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            text.append(((TextView) list.getChildAt(row).findViewById(id)).getText()).append(' ');
        }
        return text.toString().trim();
    }

    private float speed(int gauge) {
        // The cast throws a ClassCastException if the id is not a PointerSpeedometer; getSpeed
        // answers where the needle is now, so callers wait for a non-zero value before asserting.
        return ((PointerSpeedometer) main.findViewById(gauge)).getSpeed();
    }

    /** Taps the view, waits for the dialog of that title and answers its text. */
    private String dialogOf(int id, String title) {
        main.findViewById(id).performClick();
        // Matching the title, not just any dialog, keeps a later call from passing on the dialog
        // left by the call before it.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Closes the dialog so it does not stay over the screen for the next tap; the message is
        // still read from the same object afterwards.
        dialog.dismiss();
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void theGaugesShowTheMonthsVisitsAndTheButtonsOpenTheirTexts() {
        signIn("omar@example.com", "omar1");
        recordVisit(2, 101, 402);
        recordVisit(2, 101, 402);
        recordVisit(2, 301, 405);
        main = launch(MainActivity.class);
        tapTab(main, "KPI");
        // strike_3 exists only once the gauges are laid out; actual_visits reaching "3" means all
        // three recorded visits were counted, and the two speed checks wait for the gauges
        // asserted first.
        waitUntil(() -> main.findViewById(R.id.strike_3) != null && text(main, R.id.actual_visits).equals("3")
                && speed(R.id.coverage_rate_meter) > 0 && speed(R.id.stike1) > 0);

        // Of three doctors (targets 4, 2, 2): two visited; 0/4 and 1/2 below 75 %, 2/2 within.
        assertEquals(66.67f, speed(R.id.coverage_rate_meter), 0.001);
        // Worked: 2 of 3 doctors below 75 % gives 66.67, 1 of 3 within gives 33.33, and none above
        // gives 0.
        assertEquals(66.67f, speed(R.id.stike1), 0.001);
        assertEquals(33.33f, speed(R.id.strike_2), 0.001);
        assertEquals(0f, speed(R.id.strike_3), 0.001);
        // Eight visits a month are one a working day.
        assertEquals("1", text(main, R.id.total_visits));
        // The call-rate gauge is compared with the API's own average for user 2, so the test does
        // not fix that number itself.
        assertEquals(ApiUtils.getKpi(app).ReadCallRate(2).blockingFirst().getAvgKpi(), speed(R.id.call_rate_meter), 0.001);

        // Only the doctor with no recorded visit is listed; the next three calls only check that
        // each info button opens its titled dialog.
        assertEquals("Dr. Ahmad Yousef", dialogOf(R.id.doctors_btn, "Doctors not visited"));
        dialogOf(R.id.indicaror_call_rate, "Call Rate chart");
        dialogOf(R.id.indicator_cover_rate, "Coverage Rate Chart");
        dialogOf(R.id.indicator_strike, "Strike Rate Chart");
    }

    @Test
    public void theGaugesTakeNoAnswerOnceClosed() throws IOException {
        signIn("omar@example.com", "omar1");
        // The KPI tab is opened inside closeBeforeAnswers, and the callback does not return until
        // three requests have been sent.
        closeBeforeAnswers(MainActivity.class, new Intent(app, MainActivity.class), screen -> {
            tapTab(screen.get(), "KPI");
            waitForRequests(3);
        });
    }

    @Test
    public void aTeamMembersKpisAreThatMembersAndAllVisitedIsSaid() {
        signIn("manager@example.com", "manager1");
        // The manager is signed in, but the visits belong to user 3, whose KPIs are opened from
        // the Team tab.
        recordVisit(3, 102, 403);
        recordVisit(3, 102, 404);
        recordVisit(3, 301, 405);
        main = launch(MainActivity.class);
        tapTab(main, "Team");
        // The team list is ready when it shows two members; child 1 is the member whose KPI button
        // is tapped.
        waitUntil(() -> main.findViewById(R.id.list) != null
                && ((RecyclerView) main.findViewById(R.id.list)).getChildCount() == 2);
        RecyclerView members = main.findViewById(R.id.list);
        assertEquals("Lina Nasser", text(members, 1, R.id.name));
        members.getChildAt(1).findViewById(R.id.member_kpi).performClick();

        // actual_visits reaching "3" shows the screen now holds the member's three visits.
        waitUntil(() -> main.findViewById(R.id.strike_3) != null && text(main, R.id.actual_visits).equals("3")
                && speed(R.id.coverage_rate_meter) > 0);
        assertEquals(100f, speed(R.id.coverage_rate_meter), 0.001);
        // With every assigned doctor visited, coverage reads 100 and the doctors dialog, under a
        // different title, says so instead of listing names.
        assertEquals("Visited All Doctors Assigned.", dialogOf(R.id.doctors_btn, "IPerform"));
    }

    @Test
    public void eachUsersVisitsAndPercentageAreRankedByTheHeaderTapped() {
        signIn("omar@example.com", "omar1");
        // Omar: 9 visits of a target of 8; Lina: fewer visits, 8 of 7, a higher share.
        for (int i = 0; i < 9; i++) {
            recordVisit(2, 101, 401);
            if (i < 8) recordVisit(3, 102, 403);
        }
        RankingDashBoardActivity ranking = launch(RankingDashBoardActivity.class);
        // Taps before the answer has come find nothing to sort.
        ranking.findViewById(R.id.percentage).performClick();
        ranking.findViewById(R.id.visits).performClick();

        RecyclerView list = ranking.findViewById(R.id.list);
        // Both users' rows must be laid out before row() reads children, so the test waits for
        // two.
        waitUntil(() -> list.getChildCount() == 2);
        // Sorted by visits, the 9-visit user comes first despite the lower share: 9 of 8 is 112.5
        // %, while 8 of 7 rounds to 114.29 %.
        assertEquals("1 omar 9/112.5 112.5%", row(list, 0));
        assertEquals("2 lina 8/114.29 114.29%", row(list, 1));

        ranking.findViewById(R.id.percentage).performClick();
        // The percentage header puts the higher share, 114.29 %, first; the test waits because the
        // new order is not shown at once.
        waitUntil(() -> row(list, 0).startsWith("1 lina"));
        assertEquals("2 omar 9/112.5 112.5%", row(list, 1));

        ranking.findViewById(R.id.visits).performClick();
        // The visits header brings back the order by count, 9 before 8.
        waitUntil(() -> row(list, 0).startsWith("1 omar"));
        assertEquals("2 lina 8/114.29 114.29%", row(list, 1));
    }
}
