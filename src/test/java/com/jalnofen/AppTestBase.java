package com.jalnofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.soloader.SoLoader;
import com.jalnofen.apis.ExpenseApi;
import com.jalnofen.models.ExpenseModel;
import com.jalnofen.models.LoginResult;
import com.jalnofen.models.PRModel;
import com.jalnofen.models.SubExpenseModel;
import com.jalnofen.models.VacationModel;
import com.jalnofen.models.VisitNoStockModel;
import com.jalnofen.ui.main.MainActivity;
import com.jalnofen.ui.main.home.expenses.ExpensesActivity;
import com.jalnofen.utils.FileUtil;
import com.jalnofen.utils.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.RequestBody;

/**
 * Runs the app under Robolectric against a fresh backend stand-in on loopback for each test, with
 * the helpers the test classes share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static final String REAL_SPINNER = "robolectric.useRealSpinnerSelection";

    /** Ids in stubs/backend-data.json. */
    protected static final int GREEN_PHARMACY = 201;
    protected static final int BLUE_PHARMACY = 202;
    protected static final int FAMILY_POLYCLINIC = 301;
    protected static final int PAINAWAY = 501;
    protected static final int COUGHCALM = 502;
    protected static final int ANNUAL = 701;

    /** Dates as the forms write them. */
    protected static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    /** A Sunday of this year; with Friday and Saturday off, Sunday to the next Sunday is 6 working days. */
    protected static final LocalDate SUNDAY = LocalDate.now().withDayOfYear(1)
            .with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY)).plusWeeks(8);

    protected BackendServer server;
    protected App app;

    @BeforeClass
    public static void hostSetUp() {
        // Native libraries don't load under Robolectric; Fresco.initialize (App.onCreate) needs this.
        SoLoader.setInTestMode();
    }

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0, Paths.get("stubs/backend-data.json"));
        System.setProperty("jalnofen.baseUrl", "http://127.0.0.1:" + server.getPort() + "/ServiceApi/");
        app = (App) RuntimeEnvironment.getApplication();
        resetSession();
    }

    /** Session keeps the first context it is given; each test has a new application. */
    protected void resetSession() throws Exception {
        Field instance = Session.class.getDeclaredField("ourInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopBackend() {
        // Lets the test's last requests end and runs what is still queued, such as ButterKnife
        // re-enabling clicks after a click, so that no late answer lands in the next test.
        waitForRequests(0);
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * Robolectric's spinner calls the selection listener at once from setSelection(int), with no
     * view before layout; a device calls it after layout with the shown item. A test class whose
     * screens select with setSelection(int) answers true to get the device's way.
     */
    protected boolean deviceSpinnerSelection() {
        return false;
    }

    @Before
    public void spinnerSelection() {
        if (deviceSpinnerSelection()) System.setProperty(REAL_SPINNER, "true");
    }

    @After
    public void defaultSpinnerSelection() {
        System.clearProperty(REAL_SPINNER);
    }

    /** Signs in at the stand-in through the app's own API and keeps the session in memory. */
    protected LoginResult signIn(String email, String password) {
        LoginResult result = ApiUtils.getAccountApi(app).accountLogin(email, password, "").blockingFirst();
        Session.getInstance(app).setLogin(result, false);
        return result;
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app, type));
    }

    /** Runs the main looper until the condition holds (answers arrive on a background thread). */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    /**
     * Opens the screen against a server that takes requests and answers none, takes the steps, then
     * closes the screen while its requests are still unanswered and lets them fail: a closed screen
     * takes no late answer (a fragment's error toast would get a null context and crash the app).
     */
    protected <T extends Activity> void closeBeforeAnswers(Class<T> type, Intent intent,
            Consumer<ActivityController<T>> steps) throws IOException {
        ShadowToast.reset();
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty("jalnofen.baseUrl", "http://127.0.0.1:" + silent.getLocalPort() + "/ServiceApi/");
            ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
            steps.accept(screen);
            waitUntil(() -> app.getOkHttpClient().dispatcher().runningCallsCount() > 0);
            screen.pause().stop().destroy();
        }
        waitForRequests(0);
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.setErrorHandler(null);
        assertEquals(Collections.emptyList(), crashes);
        assertEquals(null, ShadowToast.getLatestToast());
    }

    /** Waits until that many of the app's requests are unanswered. */
    protected void waitForRequests(int count) {
        waitUntil(() -> app.getOkHttpClient().dispatcher().runningCallsCount() == count);
    }

    protected Intent nextStartedActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    // ---- Screens ----

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(RecyclerView list, int row, int id) {
        return text(list.getChildAt(row), id);
    }

    /** The toolbar's menu. */
    protected static Menu menu(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    /** Picks the toolbar menu's item, which must be there. */
    protected static void menu(Activity activity, int itemId) {
        assertTrue(menu(activity).performIdentifierAction(itemId, 0));
    }

    /** Taps the main screen's tab of that title. */
    protected static void tapTab(MainActivity main, String title) {
        ViewGroup navigation = main.findViewById(R.id.navigation);
        for (int i = 0; i < navigation.getChildCount(); i++) {
            if (((TextView) navigation.getChildAt(i)).getText().toString().equals(title)) {
                navigation.getChildAt(i).performClick();
            }
        }
    }

    /** The fragment the main screen shows in its frame. */
    protected static Fragment shownFragment(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /** The list of the index-th fragment of that class, once its answer is in. */
    protected RecyclerView listOf(FragmentActivity activity, Class<? extends Fragment> type, int index) {
        Fragment fragment = activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).skip(index).findFirst().get();
        RecyclerView list = fragment.getView().findViewById(R.id.list);
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    /** The row at that position of the screen's recyclerView (wait for rowCount first), laid out so it can be clicked. */
    protected static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    protected static int rowCount(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    // ---- Set-up through the app's API, and what the stand-in then holds ----

    /** Records a doctor visit through the app's own API, as CreateVisitActivity sends it. */
    protected void recordVisit(int userId, int accountId, int doctorId, LocalDate day) {
        ApiUtils.getVisitApi(app).visitCreateNoStock(new VisitNoStockModel().preSalesUserId(userId)
                .accountId(accountId).visitedDocId(doctorId)
                .visitDate(day.format(DAY)).visitTime("10:00")).blockingFirst();
    }

    /** The signed-in user records an order through the app's API. */
    protected PRModel order(int accountId, int itemId, String quantity) {
        Integer me = Session.getInstance(app).getSession().getId();
        assertEquals("", ApiUtils.getPrApi(app).pRCreatePR(new PRModel().accountID(accountId).prItemID(itemId)
                .quantity(quantity).creatorID(String.valueOf(me))).blockingFirst());
        return myOrders().get(0);
    }

    protected List<PRModel> myOrders() {
        return ApiUtils.getPrApi(app).pRGet(Session.getInstance(app).getSession().getId(), 0, 0).blockingFirst();
    }

    /** Whether each of approve, reject, submit, pending and delete is offered. */
    protected static String offered(Menu menu) {
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.approval, R.id.reject, R.id.submit, R.id.pending, R.id.delete}) {
            s.append(menu.findItem(id) != null && menu.findItem(id).isVisible() ? "1" : "0");
        }
        return s.toString();
    }

    /** Records a request in JOD with a sub-expense per amount (Fuel, Meals, ...) as the app does. */
    protected int request(int userId, String title, double... amounts) {
        ExpenseApi api = ApiUtils.getExpensesApi(app);
        Object id = api.expenseCreate(new ExpenseModel().preSalesUserId(userId).currencyId(801).expTitle(title))
                .blockingFirst().getData();
        int expenseId = ((Double) id).intValue();
        for (int i = 0; i < amounts.length; i++) {
            SubExpenseModel sub = new SubExpenseModel().mainExpenseRequestId(expenseId).expenseTypeId(821 + i)
                    .amount(amounts[i]).expenseDate("02/03/2025");
            api.expenseCreateSubExp(Collections.singletonMap("model", FileUtil.toRequestBody(sub))).blockingFirst();
        }
        return expenseId;
    }

    /** The texts of each shown row of an expense list, as "ref|title|cost|status". */
    protected static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(String.join("|", text(row, R.id.exp_ID), text(row, R.id.Exp_title), text(row, R.id.exp_cost),
                    text(row, R.id.expenses_status)));
        }
        return rows;
    }

    /** The list of the expense tab at that position, once the pager shows it. */
    protected static RecyclerView tab(ExpensesActivity activity, int position, Class<? extends Fragment> type) {
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.list);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Records a vacation request of that user through the app's API, in the form VacationRequestActivity sends. */
    protected int record(int userId, LocalDate start, LocalDate end) {
        VacationModel model = new VacationModel().preSalesUserId(userId).leaveTypeId(ANNUAL)
                .startDate(start.format(DAY)).endDate(end.format(DAY));
        Map<String, RequestBody> map = new HashMap<>();
        map.put("model", FileUtil.toRequestBody(model));
        return ApiUtils.getVacationApi(app).vacationCreateVac(map).blockingFirst();
    }

    /** That user's vacation requests of that status code. */
    protected List<VacationModel> list(int id, int statusId) {
        return ApiUtils.getVacationApi(app).vacationGet(id, statusId).blockingFirst();
    }
}
