/*
 * Checks the home screen in MainActivity at three screen sizes under Robolectric. A shared helper
 * signs in and launches the activity. It then checks the icon size in dp of whichever layout the
 * device qualifiers chose, and taps the nine icons in turn, matching each started activity against
 * a parallel array of screen classes. The default-size test also checks that the nine icons sit
 * inside the arc view at distinct positions.
 */
package com.jalnofen.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.jalnofen.AppTestBase;
import com.jalnofen.R;
import com.jalnofen.ui.main.MainActivity;
import com.jalnofen.ui.main.home.account.AccountActivity;
import com.jalnofen.ui.main.home.doctor.DoctorActivity;
import com.jalnofen.ui.main.home.expenses.ExpensesActivity;
import com.jalnofen.ui.main.home.notification.NotificationsActivity;
import com.jalnofen.ui.main.home.orders.OrderActivity;
import com.jalnofen.ui.main.home.productsLibrary.ProdcutsLibraryActivity;
import com.jalnofen.ui.main.home.vacation.VacationActivity;
import com.jalnofen.ui.main.home.visitPlan.VisitPlanActivity;
import com.jalnofen.ui.main.home.visits.VisitsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

/**
 * The home grid in MainActivity: the layout the screen diagonal picks, the icons on their arc and
 * the screen each icon opens.
 */
public class HomeTest extends AppTestBase {

    /**
     * Read with SCREENS by index: the icon at position i must start the activity at position i, so
     * both arrays need the same order and length.
     */
    private static final int[] ICONS = {R.id.accounts, R.id.doctors, R.id.visit_plan, R.id.orders,
            R.id.my_visits, R.id.vacations, R.id.expenses, R.id.notifications, R.id.products};
    private static final Class<?>[] SCREENS = {AccountActivity.class, DoctorActivity.class,
            VisitPlanActivity.class, OrderActivity.class, VisitsActivity.class, VacationActivity.class,
            ExpensesActivity.class, NotificationsActivity.class, ProdcutsLibraryActivity.class};

    /** Opens the home tab and checks the icon size of the layout picked, then taps every icon. */
    private MainActivity tapEveryIcon(int iconDp) {
        signIn("omar@example.com", "omar1");
        MainActivity main = launch(MainActivity.class);
        waitUntil(() -> main.findViewById(R.id.arc_layout) != null);
        View accounts = main.findViewById(R.id.accounts);
        float density = main.getResources().getDisplayMetrics().density;
        // Layout params hold the icon container's width in pixels. Dividing by density and
        // rounding gives dp, so at density 2.0 a 96 px width compares as 48.
        assertEquals(iconDp, Math.round(((View) accounts.getParent()).getLayoutParams().width / density));
        for (int i = 0; i < ICONS.length; i++) {
            main.findViewById(ICONS[i]).performClick();
            // Each click records one started activity, which nextStartedActivity takes in order,
            // so a click that started nothing or the wrong screen fails here.
            assertEquals(SCREENS[i].getName(), nextStartedActivity().getComponent().getClassName());
        }
        return main;
    }

    @Test
    public void eachIconOpensItsScreenOnTheArc() {
        // The default 320x470 dp screen is about 3.6 inches: below 5.6, fragment_home.
        MainActivity main = tapEveryIcon(48);
        ViewGroup arc = main.findViewById(R.id.arc_layout);
        assertEquals(9, arc.getChildCount());
        Set<String> places = new HashSet<>();
        for (int i = 0; i < arc.getChildCount(); i++) {
            View icon = arc.getChildAt(i);
            assertTrue(icon.getWidth() > 0 && icon.getLeft() >= 0 && icon.getRight() <= arc.getWidth()
                    && icon.getTop() >= 0 && icon.getBottom() <= arc.getHeight());
            // Joining the left and top edges into one text key makes the set merge icons placed at
            // the same origin, so nine entries means no two icons share a spot.
            places.add(icon.getLeft() + "," + icon.getTop());
        }
        assertEquals(9, places.size());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aLargePhoneGetsTheLargePhoneLayout() {
        // About 6.1 inches: fragment_home_large_phone.
        tapEveryIcon(56);
    }

    @Test
    @Config(qualifiers = "w360dp-h840dp")
    public void aSmallerPhoneGetsTheSmallerLayout() {
        // About 5.7 inches: fragment_home_smaller.
        tapEveryIcon(52);
    }
}
