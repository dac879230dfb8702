/*
 * Drives the doctors list and the monthly visit dashboard through the base's sign-in, launch and
 * wait helpers, then checks what the screens render and which intents they start. The first test
 * takes one list through a search, the row actions, an empty result and the menu, and then opens a
 * second list after the server is stopped. The second test hands the list to the shared
 * closed-before-answer check. The third test records three visits and steps the dashboard back to
 * December of the previous year and then forward one month.
 */
package com.jalnofen.ui.main.home.doctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnofen.AppTestBase;
import com.jalnofen.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalDate;

/**
 * The doctors list with its search, mail, map and call actions, and the monthly visit dashboard.
 * A tall screen, so that every row is laid out.
 */
@Config(qualifiers = "h1200dp")
public class DoctorsTest extends AppTestBase {

    @Test
    public void theDoctorsAreSearchedMailedAndCalledAndTheMenuOpensTheDashboard() {
        signIn("omar@example.com", "omar1");
        DoctorActivity doctors = launch(DoctorActivity.class);
        RecyclerView list = doctors.findViewById(R.id.recyclerView);
        // The rows arrive asynchronously, so the test waits for all three laid-out children before
        // it reads row 0.
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals("Dr. Ahmad Yousef", text(list, 0, R.id.name));
        assertEquals("City Hospital", text(list, 0, R.id.acount_name));

        SearchView search = doctors.findViewById(R.id.searchView);
        // An upper-case query still finds the one doctor, so the filter ignores case. Passing
        // false means the query is not submitted, yet the list still narrows.
        search.setQuery("RANA", false);
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("Dr. Rana Fares", text(list, 0, R.id.name));
        list.getChildAt(0).findViewById(R.id.email).performClick();
        // The mail click starts an intent that carries the real mail intent under EXTRA_INTENT, as
        // a chooser does. The address is the mailto URI's scheme-specific part.
        Intent mail = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("rana.fares@example.com", mail.getData().getSchemeSpecificPart());
        list.getChildAt(0).findViewById(R.id.call).performClick();
        Intent dial = nextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0791000402", dial.getData().toString());
        list.getChildAt(0).findViewById(R.id.address).performClick();
        Intent map = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map query is the account name percent-encoded, so its space becomes %20.
        assertEquals("geo:0,0?q=City%20Hospital", map.getData().toString());

        search.setQuery("zzz", false);
        // A query that matches nothing empties the adapter at once, with no wait, and shows the
        // no-data view.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, doctors.findViewById(R.id.no_data).getVisibility());
        // Clearing the query brings back all three rows and hides the no-data view again.
        search.setQuery("", false);
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals(View.GONE, doctors.findViewById(R.id.no_data).getVisibility());

        shadowOf(doctors).clickMenuItem(R.id.doctor_dashboard);
        assertEquals(DoctorDashboardActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        // After a failed load the search finds nothing rather than failing.
        server.stop();
        // With the server stopped, this launch's load fails. The wait watches for the toast that
        // reports the failure.
        DoctorActivity failed = launch(DoctorActivity.class);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        ((SearchView) failed.findViewById(R.id.searchView)).setQuery("rana", false);
        assertEquals(0, ((RecyclerView) failed.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, failed.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void theListTakesNoAnswerOnceClosed() throws IOException {
        signIn("omar@example.com", "omar1");
        // The empty lambda means nothing is done on the screen beyond what the shared helper does.
        closeBeforeAnswers(DoctorActivity.class, new Intent(app, DoctorActivity.class), screen -> {
        });
    }

    @Test
    public void theDashboardCountsTheMonthsVisitsAndMovesAcrossTheYear() {
        signIn("omar@example.com", "omar1");
        LocalDate today = LocalDate.now();
        int year = today.getYear();
        // Two visits for 401 today and one for 402 last December. The first two arguments are the
        // same in all three calls.
        recordVisit(2, 101, 401, today);
        recordVisit(2, 101, 401, today);
        recordVisit(2, 101, 402, LocalDate.of(year - 1, 12, 15));

        DoctorDashboardActivity dashboard = launch(DoctorDashboardActivity.class);
        RecyclerView list = dashboard.findViewById(R.id.recyclerView);
        TextView month = dashboard.findViewById(R.id.datetxt);
        // The row date has the form month-year with no zero padding, so month 3 of year Y reads
        // "3-Y".
        String now = today.getMonthValue() + "-" + year;
        // The wait also checks the date text, so a render of another month cannot satisfy it.
        waitUntil(() -> list.getChildCount() == 3 && text(list, 0, R.id.visit_date).equals(now));
        assertEquals("Dr. Ahmad Yousef", text(list, 0, R.id.name));
        // The 2 counts the two visits recorded today for the first doctor. The target of 4 is not
        // set by this test.
        assertEquals("2", text(list, 0, R.id.actual_number_of_visits));
        assertEquals("4", text(list, 0, R.id.target_of_visits));
        assertEquals("0", text(list, 1, R.id.actual_number_of_visits));

        // Back month by month to December of last year, then forward to January.
        for (int m = today.getMonthValue() - 1; m >= 0; m--) {
            dashboard.findViewById(R.id.minus).performClick();
            // At m == 0 the month wraps: the dashboard shows 12 and the previous year, not 0.
            String shown = (m == 0 ? 12 + "-" + (year - 1) : m + "-" + year);
            waitUntil(() -> list.getChildCount() == 3 && text(list, 0, R.id.visit_date).equals(shown));
        }
        // The header spells out the month name, where the rows use the month number.
        assertEquals("December-" + (year - 1), month.getText().toString());
        assertEquals("0", text(list, 0, R.id.actual_number_of_visits));
        // The second doctor's 1 is the visit to 402 recorded on the 15th of last December.
        assertEquals("1", text(list, 1, R.id.actual_number_of_visits));

        // One plus from December wraps forward to January of the current year. No visit was
        // recorded then, so the second doctor shows 0.
        dashboard.findViewById(R.id.plus).performClick();
        waitUntil(() -> list.getChildCount() == 3 && text(list, 0, R.id.visit_date).equals("1-" + year));
        assertEquals("January-" + year, month.getText().toString());
        assertEquals("0", text(list, 1, R.id.actual_number_of_visits));
    }
}
