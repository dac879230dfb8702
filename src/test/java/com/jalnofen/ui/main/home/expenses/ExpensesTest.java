/*
 * Tests the expense-request screens against the server reached through ApiUtils. Requests are
 * seeded and read back through the same ExpenseApi the app uses, with blockingFirst on each call.
 * The helpers wrap that API, seed a request for user 2, and open the details screen through an
 * ActivityController, so a test can pause and resume it to make it reload. The tests cover the
 * three status tabs, read-only viewing by a manager, creating a request, the details chart,
 * adding, changing and deleting sub-expenses, acting after a failed details load, closing screens
 * before answers arrive, and requests leaving the open list.
 */
package com.jalnofen.ui.main.home.expenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.jalnofen.ApiUtils;
import com.jalnofen.AppTestBase;
import com.jalnofen.R;
import com.jalnofen.apis.ExpenseApi;
import com.jalnofen.models.ExpenseDetailsModel;
import com.jalnofen.models.ExpenseModel;
import com.jalnofen.models.SubExpenseModel;
import com.jalnofen.models.TeamManagerModel;
import com.jalnofen.ui.main.CreateExpsTypeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * A rep's expense requests: the three lists, creating one, its details and sub-expenses,
 * submitting and deleting it, against the backend stand-in. On a phone-sized screen, so that the
 * details screen's list gets room below its chart.
 */
@Config(qualifiers = "w360dp-h800dp")
public class ExpensesTest extends AppTestBase {

    /**
     * Builds the API from the application on every call. The tests use it to seed state and to
     * check what the screens stored.
     */
    private ExpenseApi api() {
        return ApiUtils.getExpensesApi(app);
    }

    /** A request of omar (user 2). */
    private int request(String title, double... amounts) {
        // Forwards to the base helper with user 2. Each amount becomes one sub-expense, and the
        // request cost is their sum: 10 and 2.5 show as 12.5 below.
        return request(2, title, amounts);
    }

    /**
     * An ActivityController is used instead of launch so callers can pause and resume the screen.
     * setup runs the activity through create, start and resume.
     */
    private ActivityController<ExpDetailsActivity> details(int id) {
        Intent intent = new Intent(app, ExpDetailsActivity.class).putExtra(ExpDetailsActivity.EXP_ID, id);
        ActivityController<ExpDetailsActivity> controller = Robolectric.buildActivity(ExpDetailsActivity.class, intent).setup();
        TextView ref = controller.get().findViewById(R.id.exp_id);
        // Returns only once the reference text has been filled, so callers read a loaded header.
        waitUntil(() -> ref.getText().length() > 0);
        return controller;
    }

    private ExpenseDetailsModel stored(int id) {
        // Reads the request and its sub-expenses straight from the server, without going through
        // the screens.
        return api().expenseGetDetails(id).blockingFirst();
    }

    @Test
    public void theTabsListTheUsersRequestsByStatus() {
        signIn("omar@example.com", "omar1");
        int open = request("Trip to Irbid", 10, 2.5);
        int submitted = request("Conference", 40);
        int approved = request("Fuel March", 20);
        int rejected = request("Hotel", 7);
        // Another user's request. It makes sure the tabs list only user 2's four requests.
        request(3, "Lina's own", 5);
        // As the rows below show, status 2 appears as Submitted in the processed tab, 3 as
        // Approved and 5 as Rejected, and the last two share the approved tab.
        api().expenseUpdateStatus(submitted, 2).blockingFirst();
        api().expenseUpdateStatus(approved, 3).blockingFirst();
        api().expenseUpdateStatus(rejected, 5).blockingFirst();

        ExpensesActivity activity = launch(ExpensesActivity.class);
        RecyclerView openList = tab(activity, 0, OpenFragment.class);
        waitUntil(() -> openList.getChildCount() == 1);
        // The row joins reference, title, total and status. The total of 10 + 2.5 shows as 12.5.
        assertEquals("EXP-" + open + "|Trip to Irbid|12.5|Open", rows(openList).get(0));
        RecyclerView approvedList = tab(activity, 1, ApprovedFragment.class);
        waitUntil(() -> approvedList.getChildCount() == 2);
        // Both approved and rejected requests land in the approved tab, in this order.
        assertEquals(Arrays.asList("EXP-" + approved + "|Fuel March|20.0|Approved", "EXP-" + rejected + "|Hotel|7.0|Rejected"),
                rows(approvedList));
        RecyclerView processedList = tab(activity, 2, ProcessedFragment.class);
        waitUntil(() -> processedList.getChildCount() == 1);
        assertEquals("EXP-" + submitted + "|Conference|40.0|Submitted", rows(processedList).get(0));

        // Own open requests open editable; the menu offers a new request.
        assertNotNull(menu(activity).findItem(R.id.action_settings));
        openList.getChildAt(0).performClick();
        Intent intent = nextStartedActivity();
        assertEquals(open, intent.getIntExtra(ExpDetailsActivity.EXP_ID, 0));
        // Only the owner's open request opens with EDIT true.
        assertTrue(intent.getBooleanExtra(ExpDetailsActivity.EDIT, false));
    }

    @Test
    public void aTeamMembersRequestsOpenReadOnly() {
        // The request is seeded for user 2 before the manager signs in.
        int open = request("Trip to Irbid", 10);
        signIn("manager@example.com", "manager1");
        // Finds user 2 among the members of team 1. Passing that model as the "data" extra makes
        // the screen show that member's requests.
        TeamManagerModel omar = ApiUtils.getAccApi(app).getTeamMembers(1).blockingFirst().stream()
                .filter(m -> m.getUserId() == 2).findFirst().get();

        ExpensesActivity activity = launch(ExpensesActivity.class, new Intent(app, ExpensesActivity.class).putExtra("data", omar));
        RecyclerView openList = tab(activity, 0, OpenFragment.class);
        waitUntil(() -> openList.getChildCount() == 1);
        assertEquals("EXP-" + open, text(openList.getChildAt(0), R.id.exp_ID));
        // When a member's requests are shown, the menu has no new-request item.
        assertNull(menu(activity).findItem(R.id.action_settings));
        openList.getChildAt(0).performClick();
        Intent intent = nextStartedActivity();
        // The default is true, so false here means the extra was set to false.
        assertFalse(intent.getBooleanExtra(ExpDetailsActivity.EDIT, true));

        ExpDetailsActivity details = launch(ExpDetailsActivity.class, intent);
        RecyclerView subs = details.findViewById(R.id.recyclerView);
        waitUntil(() -> subs.getChildCount() == 1);
        // Read-only means the submit button is INVISIBLE rather than GONE, each row's delete
        // button is GONE, and every menu item is hidden.
        assertEquals(View.INVISIBLE, details.findViewById(R.id.submit).getVisibility());
        assertEquals(View.GONE, subs.getChildAt(0).findViewById(R.id.sub_exp_delete).getVisibility());
        Menu menu = menu(details);
        for (int i = 0; i < menu.size(); i++) {
            assertFalse(menu.getItem(i).isVisible());
        }
    }

    @Test
    public void creatingARequestOpensItsDetailsAndAnEmptyTitleIsRefused() {
        signIn("omar@example.com", "omar1");
        CreateExpenseRequestActivity form = launch(CreateExpenseRequestActivity.class);
        Spinner currency = form.findViewById(R.id.exp_currency);
        // Waits for both currencies to load, because submitting needs a selected currency.
        waitUntil(() -> currency.getAdapter() != null && currency.getAdapter().getCount() == 2);

        // With an empty title, the submit sets an error on the field and nothing is stored for
        // user 2.
        form.findViewById(R.id.submit).performClick();
        EditText title = form.findViewById(R.id.exp_title);
        assertNotNull(title.getError());
        assertTrue(api().expenseGet(2, 1).blockingFirst().getExpenses().isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 is stored as USD, as checked below. The false argument turns off the selection
        // animation.
        currency.setSelection(1, false);
        title.setText("Client dinner");
        form.findViewById(R.id.submit).performClick();
        // Finishing the form marks the save as done. The newest stored request is then read back.
        waitUntil(form::isFinishing);
        ExpenseModel created = api().expenseGet(2, 1).blockingFirst().getExpenses().get(0);
        assertEquals("Client dinner", created.getExpTitle());
        assertEquals("USD", created.getCurrencyName());
        // The form opens the details of the request it created, passing that request's id.
        Intent intent = nextStartedActivity();
        assertEquals(ExpDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(created.getExpenseRequestId().intValue(), intent.getIntExtra(ExpDetailsActivity.EXP_ID, 0));

        // When the currencies did not load there is none to pick: submit says a field is missing.
        server.stop();
        // The currencies fail to load on this launch, and the toast marks that failure. Submitting
        // with a title then shows the required-field toast and leaves the form open.
        CreateExpenseRequestActivity failed = launch(CreateExpenseRequestActivity.class);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        ((EditText) failed.findViewById(R.id.exp_title)).setText("Taxi");
        failed.findViewById(R.id.submit).performClick();
        assertEquals("This field is required", ShadowToast.getTextOfLatestToast());
        assertFalse(failed.isFinishing());
    }

    @Test
    public void detailsShowTheRequestItsSubExpensesAndOneSlicePerSubExpense() {
        signIn("omar@example.com", "omar1");
        int id = request("Trip to Irbid", 10, 2.5);
        ExpDetailsActivity activity = details(id).get();
        View screen = activity.getWindow().getDecorView();
        // The cost text carries a trailing space, and 12.5 is 10 + 2.5. The fields are joined with
        // "|" so that one assertion checks them all.
        assertEquals("EXP-" + id + "|Open|12.5 |JOD|Trip to Irbid|Omar Khalil", String.join("|", text(screen, R.id.exp_id),
                text(screen, R.id.exp_status), text(screen, R.id.exp_cost), text(screen, R.id.exp_currency),
                text(screen, R.id.textView53), text(screen, R.id.doctor_name)));
        RecyclerView subs = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> subs.getChildCount() == 2);
        // Row 1 is the 2.5 sub-expense, typed Meals. The rows follow the order the amounts were
        // given in.
        assertEquals("Meals", text(subs.getChildAt(1), R.id.sub_exp_type));
        assertEquals("2.5", text(subs.getChildAt(1), R.id.sub_exp_amount));
        PieChart chart = activity.findViewById(R.id.chart);
        assertEquals(View.VISIBLE, chart.getVisibility());
        // The pie has one entry per sub-expense, labelled by its type and sized by its amount.
        List<PieEntry> slices = chart.getData().getDataSet().getEntries();
        assertEquals(Arrays.asList("Fuel", "Meals"), Arrays.asList(slices.get(0).getLabel(), slices.get(1).getLabel()));
        assertEquals(2.5f, slices.get(1).getValue(), 0f);

        // A request with no sub-expenses hides the chart as GONE.
        PieChart none = details(request("Nothing yet")).get().findViewById(R.id.chart);
        assertEquals(View.GONE, none.getVisibility());
    }

    @Test
    public void subExpensesAreAddedChangedAndDeletedAndTheCostFollows() throws Exception {
        signIn("omar@example.com", "omar1");
        int id = request("Trip to Irbid");
        ActivityController<ExpDetailsActivity> controller = details(id);
        ExpDetailsActivity activity = controller.get();
        // The add button starts the sub-expense form, which is launched from that started intent.
        activity.findViewById(R.id.add_Exp_type_2).performClick();
        CreateExpsTypeActivity form = launch(CreateExpsTypeActivity.class, nextStartedActivity());

        // Submitting without an amount sets an error and stores nothing.
        form.findViewById(R.id.submit).performClick();
        assertNotNull(((EditText) form.findViewById(R.id.amount)).getError());
        assertTrue(stored(id).getSubExpenses().isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) form.findViewById(R.id.exp_type)).setSelection(1, false);
        ((EditText) form.findViewById(R.id.amount)).setText("15.5");
        // A real temp file is written so that the returned URI points at readable content.
        File receipt = File.createTempFile("receipt", ".txt");
        Files.write(receipt.toPath(), "paid".getBytes());
        form.findViewById(R.id.attach_file).performClick();
        // The pick request the form started is answered with RESULT_OK and the file URI, as a file
        // picker would answer it.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(receipt)));
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.submit).performClick();
        waitUntil(form::isFinishing);
        SubExpenseModel added = stored(id).getSubExpenses().get(0);
        assertEquals("Meals", added.getExpenseType());
        // Only the file's name is stored as the attachment, not its full path.
        assertEquals(receipt.getName(), added.getAttachmentURL());

        // Back on the details screen: the row, the cost and the chart follow.
        controller.pause().resume();
        RecyclerView subs = activity.findViewById(R.id.recyclerView);
        TextView cost = activity.findViewById(R.id.exp_cost);
        // The cost text keeps its trailing space: "15.5 ".
        waitUntil(() -> subs.getChildCount() == 1 && cost.getText().toString().equals("15.5 "));
        PieChart chart = activity.findViewById(R.id.chart);
        assertEquals(View.VISIBLE, chart.getVisibility());
        assertEquals(1, chart.getData().getDataSet().getEntries().size());

        // Clicking the row opens the same form with the stored amount already filled in.
        subs.getChildAt(0).performClick();
        CreateExpsTypeActivity change = launch(CreateExpsTypeActivity.class, nextStartedActivity());
        EditText amount = change.findViewById(R.id.amount);
        assertEquals("15.5", amount.getText().toString());
        amount.setText("20");
        change.findViewById(R.id.submit).performClick();
        waitUntil(change::isFinishing);
        // A cost of 20 with still one sub-expense shows that the change replaced the amount
        // instead of adding a row.
        assertEquals(20.0, stored(id).getExpense().getCost(), 0);
        assertEquals(1, stored(id).getSubExpenses().size());

        controller.pause().resume();
        waitUntil(() -> cost.getText().toString().equals("20.0 "));
        // Deleting from the row recreates the activity. The controller then holds a new instance,
        // and the test waits for that instance to show a cost of 0.0.
        subs.getChildAt(0).findViewById(R.id.sub_exp_delete).performClick();
        waitUntil(() -> controller.get() != activity
                && text(controller.get(), R.id.exp_cost).equals("0.0 "));
        // With no sub-expenses left, the chart is GONE.
        assertEquals(View.GONE, controller.get().findViewById(R.id.chart).getVisibility());
        assertEquals(0.0, stored(id).getExpense().getCost(), 0);
    }

    /** Points the app at a port where nothing listens, as when the network is down. */
    private void offline() throws IOException {
        // Binding port 0 yields a free loopback port. The try-with-resources closes the socket, so
        // connections to the written base URL are refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("jalnofen.baseUrl", "http://127.0.0.1:" + closed.getLocalPort() + "/ServiceApi/");
        }
    }

    @Test
    public void aRequestWhoseDetailsDidNotLoadIsStillSubmittedOrApproved() throws IOException {
        signIn("omar@example.com", "omar1");
        int id = request("Conference", 40);
        // Saves the working URL so it can be restored once the failed load has happened.
        String online = System.getProperty("jalnofen.baseUrl");
        Intent intent = new Intent(app, ExpDetailsActivity.class).putExtra(ExpDetailsActivity.EXP_ID, id);

        offline();
        ExpDetailsActivity activity = launch(ExpDetailsActivity.class, intent);
        // The toast marks the failed load. Restoring the URL straight away lets the later calls
        // reach the server.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        System.setProperty("jalnofen.baseUrl", online);
        // Adding a sub-expense needs the expense types the details bring.
        activity.findViewById(R.id.add_Exp_type_2).performClick();
        // Nothing is started when the add button is clicked without loaded details.
        assertNull(nextStartedActivity());
        // Submitting still works without loaded details and moves the request to status 2.
        activity.findViewById(R.id.submit).performClick();
        waitUntil(activity::isFinishing);
        assertEquals(2, stored(id).getExpense().getExpenseStatusId().intValue());

        signIn("manager@example.com", "manager1");
        // Each round reopens the same request offline in approval mode, restores the URL, and then
        // uses the menu item. Approval stores 3; reject then stores 5 on the request the first
        // round approved.
        for (int menuItem : new int[]{R.id.approval, R.id.reject}) {
            // The reset makes the wait below see this round's toast and not the one from the round
            // before.
            ShadowToast.reset();
            offline();
            // Copies the first intent with its EXP_ID and adds the Approval flag.
            ExpDetailsActivity approval = launch(ExpDetailsActivity.class, new Intent(intent).putExtra(ExpDetailsActivity.Approval, true));
            waitUntil(() -> ShadowToast.getLatestToast() != null);
            System.setProperty("jalnofen.baseUrl", online);
            menu(approval).performIdentifierAction(menuItem, 0);
            waitUntil(approval::isFinishing);
            assertEquals(menuItem == R.id.approval ? 3 : 5, stored(id).getExpense().getExpenseStatusId().intValue());
        }
    }

    @Test
    public void theScreensTakeNoAnswerOnceClosed() throws IOException {
        signIn("omar@example.com", "omar1");
        // The open and approved tabs ask on resume; the second resume asks again before the first answers.
        closeBeforeAnswers(ExpensesActivity.class, new Intent(app, ExpensesActivity.class), screen -> {
            waitForRequests(2);
            screen.pause().resume();
        });
        // The create form is closed with no extra step. The details screen gets id 1 and one pause
        // and resume before it closes.
        closeBeforeAnswers(CreateExpenseRequestActivity.class, new Intent(app, CreateExpenseRequestActivity.class), screen -> {
        });
        closeBeforeAnswers(ExpDetailsActivity.class, new Intent(app, ExpDetailsActivity.class).putExtra(ExpDetailsActivity.EXP_ID, 1),
                screen -> screen.pause().resume());
    }

    @Test
    public void aSubmittedOrDeletedRequestLeavesTheOpenList() {
        signIn("omar@example.com", "omar1");
        int submitted = request("Conference", 40);
        int deleted = request("Mistake");

        // As the owner, the user sees delete in the details menu but not approval or reject.
        ExpDetailsActivity activity = details(submitted).get();
        Menu menu = menu(activity);
        assertTrue(menu.findItem(R.id.delete).isVisible());
        assertFalse(menu.findItem(R.id.approval).isVisible());
        assertFalse(menu.findItem(R.id.reject).isVisible());
        activity.findViewById(R.id.submit).performClick();
        waitUntil(activity::isFinishing);

        ExpDetailsActivity other = details(deleted).get();
        // Deleting through the menu finishes the screen once the server has answered.
        menu(other).performIdentifierAction(R.id.delete, 0);
        waitUntil(other::isFinishing);

        ExpensesActivity lists = launch(ExpensesActivity.class);
        RecyclerView openList = tab(lists, 0, OpenFragment.class);
        // The no-data view sits two levels above the list in the tab's layout, so it is looked up
        // from the list's grandparent.
        View noData = ((View) openList.getParent().getParent()).findViewById(R.id.no_data);
        waitUntil(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(0, openList.getChildCount());
        // The submitted request still exists with status 2; it has only left the open tab.
        assertEquals(2, stored(submitted).getExpense().getExpenseStatusId().intValue());
    }
}
