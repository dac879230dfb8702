/*
 * Tests the vacation list with its open and completed tabs, and the request form for new, edited
 * and read-only requests. Requests are seeded with the base's record helper and read back with
 * list. Dates are set with pick, which opens the screen's date picker fragment and drives it
 * directly. rows waits until both the adapter count and the laid-out children reach the expected
 * number. Existing requests reach the form through the intent the list starts, so each test checks
 * the Edit extra before opening the form.
 */
package com.jalnofen.ui.main.home.vacation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnofen.ApiUtils;
import com.jalnofen.AppTestBase;
import com.jalnofen.R;
import com.jalnofen.models.VacationModel;
import com.jalnofen.ui.main.MainActivity;
import com.jalnofen.ui.main.VacationRequestActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;

/**
 * A rep's vacation requests: the open and completed lists, a new request, editing an open one.
 */
public class VacationTest extends AppTestBase {

    /** Picks the day in the screen's date picker. */
    private static void pick(AppCompatActivity activity, int field, LocalDate day) {
        // The click opens the picker. Idling lets the fragment transaction commit so the fragment
        // can be found under the "DAte" tag.
        activity.findViewById(field).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("DAte");
        // The picker's month is zero-based, so March, month 3, is passed as 2.
        picker.onDayOfMonthSelected(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // notifyOnDateListener hands the date to the screen's listener. Dismissing and idling
        // clear the dialog so the next pick can open a fresh one.
        picker.notifyOnDateListener();
        picker.dismiss();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The RecyclerView of the tab's fragment, once it shows that many rows. */
    private RecyclerView rows(VacationActivity activity, Class<? extends Fragment> tab, int count) {
        RecyclerView list = listOf(activity, tab, 0);
        // Both counts are checked because the adapter can reach the count before its rows are laid
        // out.
        waitUntil(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        return list;
    }

    @Test
    public void theListsTakeNoAnswerOnceClosed() throws IOException {
        signIn("omar@example.com", "omar1");
        // Both tabs ask on resume; the second resume asks again before the first answers.
        closeBeforeAnswers(VacationActivity.class, new Intent(app, VacationActivity.class), screen -> {
            waitForRequests(2);
            screen.pause().resume();
        });
    }

    @Test
    public void theListsShowTheOpenAndTheCompletedRequests() {
        signIn("omar@example.com", "omar1");
        // The first record becomes VAC-1000 and the second VAC-1001, as the rows below show.
        int approved = record(2, SUNDAY, SUNDAY.plusDays(7));
        record(2, SUNDAY.plusWeeks(2), SUNDAY.plusWeeks(2).plusDays(1));
        // Status 3 moves the first request into the completed tab, shown as Approved.
        ApiUtils.getVacationApi(app).vacationUpdateStatus(approved, 3).blockingFirst();

        VacationActivity activity = launch(VacationActivity.class);
        View open = rows(activity, OpentFragment.class, 1).getChildAt(0);
        assertEquals("VAC-1001", text(open, R.id.vacation_id));
        assertEquals("Annual leave", text(open, R.id.vacation_type));
        assertEquals(SUNDAY.plusWeeks(2).format(DAY), text(open, R.id.vacation_startday));
        // A start and the following day count as 2 days, so both ends are counted.
        assertEquals("2", text(open, R.id.vacation_day_count));
        assertEquals("Open", text(open, R.id.vacation_status));
        View closed = rows(activity, ClosedFragment.class, 1).getChildAt(0);
        assertEquals("VAC-1000", text(closed, R.id.vacation_id));
        // SUNDAY to SUNDAY+7 spans eight calendar days but counts 6, so two of those days are not
        // counted.
        assertEquals("6", text(closed, R.id.vacation_day_count));
        assertEquals("Approved", text(closed, R.id.vacation_status));
    }

    @Test
    public void aTeamMembersRequestsOpenReadOnlyFromTheTeamTab() {
        signIn("omar@example.com", "omar1");
        record(2, SUNDAY, SUNDAY.plusDays(7));
        signIn("manager@example.com", "manager1");
        MainActivity main = launch(MainActivity.class);
        ((android.view.ViewGroup) main.findViewById(R.id.navigation)).getChildAt(2).performClick();
        waitUntil(() -> main.findViewById(R.id.member_vacations) != null);
        RecyclerView team = main.findViewById(R.id.list);
        // Scans the member rows for the one with the matching name and clicks its vacations
        // button.
        for (int i = 0; i < team.getChildCount(); i++) {
            if (text(team.getChildAt(i), R.id.name).equals("Omar Khalil"))
                team.getChildAt(i).findViewById(R.id.member_vacations).performClick();
        }

        VacationActivity activity = launch(VacationActivity.class, nextStartedActivity());
        assertEquals("Omar Khalil's Vacations", activity.getSupportActionBar().getTitle().toString());
        assertNull(menu(activity).findItem(R.id.action_settings));
        rows(activity, OpentFragment.class, 1).getChildAt(0).performClick();
        Intent intent = nextStartedActivity();
        assertFalse(intent.getBooleanExtra("Edit", true));

        VacationRequestActivity request = launch(VacationRequestActivity.class, intent);
        TextView remaining = request.findViewById(R.id.remaining_count);
        // A remaining count of 21 marks the form as loaded before its fields are read.
        waitUntil(() -> "21".equals(remaining.getText().toString()));
        assertEquals(SUNDAY.format(DAY), text(request, R.id.start_date));
        // Read-only means the date field is disabled, submit is GONE and there is no approval
        // item.
        assertFalse(request.findViewById(R.id.start_date).isEnabled());
        assertEquals(View.GONE, request.findViewById(R.id.submit).getVisibility());
        assertNull(menu(request).findItem(R.id.approval));
    }

    @Test
    public void aNewRequestWithAFileIsStoredOpenAndListed() {
        signIn("omar@example.com", "omar1");
        // A controller is used so the list can be paused while the form is open and resumed
        // afterwards, which reloads it.
        ActivityController<VacationActivity> list = Robolectric.buildActivity(VacationActivity.class,
                new Intent(app, VacationActivity.class)).setup();
        rows(list.get(), OpentFragment.class, 0);
        // Selects the new-request item. The intent it starts opens the form below.
        menu(list.get(), R.id.action_settings);
        list.pause();
        VacationRequestActivity request = launch(VacationRequestActivity.class, nextStartedActivity());
        Spinner types = request.findViewById(R.id.leave_type);
        TextView remaining = request.findViewById(R.id.remaining_count);
        waitUntil(() -> "21".equals(remaining.getText().toString()));
        // There are three leave types. Choosing index 1 changes the remaining count from 21 to 14,
        // with 0 consumed.
        assertEquals(3, types.getCount());
        types.setSelection(1, false);
        waitUntil(() -> "14".equals(remaining.getText().toString()));
        assertEquals("0", text(request, R.id.consumed_number));

        pick(request, R.id.start_date, SUNDAY);
        pick(request, R.id.end_date, SUNDAY.plusDays(7));
        // The days button shows a dialog that lists each counted day on its own line, with a
        // newline after the last one.
        request.findViewById(R.id.vacation_days).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        String days = shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertEquals(6, days.split("\n").length);
        assertTrue(days.startsWith(SUNDAY.format(DAY) + "\n" + SUNDAY.plusDays(1).format(DAY)));
        assertTrue(days.endsWith(SUNDAY.plusDays(7).format(DAY) + "\n"));

        request.findViewById(R.id.attach_file).performClick();
        // The attach button asks for a result with ACTION_GET_CONTENT. That same intent is
        // answered below.
        Intent pickFile = shadowOf(request).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pickFile.getAction());
        Uri file = Uri.parse("content://files/sick-note.pdf");
        // Registering the bytes for the URI lets the form read the file. The label shows the URI's
        // last path segment.
        shadowOf(request.getContentResolver()).registerInputStream(file,
                new ByteArrayInputStream("note".getBytes(StandardCharsets.UTF_8)));
        shadowOf(request).receiveResult(pickFile, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals("sick-note.pdf", text(request, R.id.attach_file_txt));
        ((EditText) request.findViewById(R.id.comment)).setText("Flu");
        request.findViewById(R.id.submit).performClick();
        waitUntil(request::isFinishing);
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());

        // The saved request is read back with its type, comment and file name.
        VacationModel stored = list(2, 2).get(0);
        assertEquals("Sick leave", stored.getVacationType());
        assertEquals("Flu", stored.getComment());
        assertEquals("sick-note.pdf", stored.getAttachmentURL());
        // Resuming the paused list reloads it, and the new request appears with 6 days.
        list.resume();
        View row = rows(list.get(), OpentFragment.class, 1).getChildAt(0);
        assertEquals("VAC-1000", text(row, R.id.vacation_id));
        assertEquals("6", text(row, R.id.vacation_day_count));
    }

    @Test
    public void aMissingDateOrAnEndBeforeTheStartIsRefused() {
        signIn("omar@example.com", "omar1");
        VacationRequestActivity request = launch(VacationRequestActivity.class);
        TextView remaining = request.findViewById(R.id.remaining_count);
        waitUntil(() -> "21".equals(remaining.getText().toString()));
        EditText start = request.findViewById(R.id.start_date);
        EditText end = request.findViewById(R.id.end_date);

        // With no dates, the submit sets an error on both date fields.
        request.findViewById(R.id.submit).performClick();
        assertNotNull(start.getError());
        assertNotNull(end.getError());

        shadowOf(android.os.Looper.getMainLooper()).idle();
        pick(request, R.id.start_date, SUNDAY);
        pick(request, R.id.end_date, SUNDAY.minusDays(1));
        // An end before the start makes the days button show a toast instead of a dialog.
        request.findViewById(R.id.vacation_days).performClick();
        assertEquals("The end date cannot be before the start date", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The same rule is checked on submit, where the message is set as the end field's error
        // and nothing is stored.
        request.findViewById(R.id.submit).performClick();
        assertEquals("The end date cannot be before the start date", end.getError().toString());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(request.isFinishing());
        assertTrue(list(2, 2).isEmpty());
    }

    @Test
    public void aFileThatCannotBeReadIsReportedAndNothingIsSent() {
        signIn("omar@example.com", "omar1");
        VacationRequestActivity request = launch(VacationRequestActivity.class);
        TextView remaining = request.findViewById(R.id.remaining_count);
        waitUntil(() -> "21".equals(remaining.getText().toString()));
        ((Spinner) request.findViewById(R.id.leave_type)).setSelection(1, false);
        pick(request, R.id.start_date, SUNDAY);
        pick(request, R.id.end_date, SUNDAY.plusDays(7));

        // The picked file's every read fails, as after its connection dropped.
        Uri file = Uri.parse("content://files/sick-note.pdf");
        // The first read throws an IOException. Any later read throws an AssertionError and fails
        // the test, so the form must stop at the first failure.
        shadowOf(request.getContentResolver()).registerInputStream(file, new InputStream() {
            private int reads;

            @Override
            public int read() throws IOException {
                if (++reads > 1) throw new AssertionError("read again after the read failed");
                throw new IOException("The file cannot be read");
            }
        });
        request.findViewById(R.id.attach_file).performClick();
        shadowOf(request).receiveResult(shadowOf(request).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(file));
        request.findViewById(R.id.submit).performClick();
        // The IOException's message shows as a toast, and nothing is sent.
        assertEquals("The file cannot be read", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(request.isFinishing());
        assertTrue(list(2, 2).isEmpty());
    }

    @Test
    public void anOpenRequestIsEditedFromTheOpenList() {
        signIn("omar@example.com", "omar1");
        record(2, SUNDAY, SUNDAY.plusDays(7));
        VacationActivity activity = launch(VacationActivity.class);
        rows(activity, OpentFragment.class, 1).getChildAt(0).performClick();
        Intent intent = nextStartedActivity();
        assertTrue(intent.getBooleanExtra("Edit", false));

        VacationRequestActivity request = launch(VacationRequestActivity.class, intent);
        TextView remaining = request.findViewById(R.id.remaining_count);
        waitUntil(() -> "21".equals(remaining.getText().toString()));
        assertEquals("VAC-1000", text(request, R.id.vaction_id));
        assertNull(menu(request).findItem(R.id.approval));
        // Moving the end to SUNDAY+2 stores 3 days, so Sunday through Tuesday are all counted.
        pick(request, R.id.end_date, SUNDAY.plusDays(2));
        ((EditText) request.findViewById(R.id.comment)).setText("Shorter");
        request.findViewById(R.id.submit).performClick();
        waitUntil(request::isFinishing);
        assertEquals("Updated successfully", ShadowToast.getTextOfLatestToast());

        List<VacationModel> open = list(2, 2);
        assertEquals(1, open.size());
        assertEquals(SUNDAY.plusDays(2).format(DAY), open.get(0).getEndDate());
        // The edit replaced the stored request rather than adding a second one.
        assertEquals("3", open.get(0).getDays());
        assertEquals("Shorter", open.get(0).getComment());
    }
}
