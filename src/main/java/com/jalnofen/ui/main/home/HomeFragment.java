/*
 * Shows the home menu. onCreateView estimates the screen diagonal in inches from the real pixel
 * size and the display's dpi, inflates one of three layouts by that size, and binds the icon
 * fields through ButterKnife. onViewCreated then gives each icon a click listener that starts the
 * matching screen through goToActivity. The binding must have run by then, or the fields would
 * still be null.
 */
package com.jalnofen.ui.main.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnofen.R;
import com.jalnofen.ui.main.home.account.AccountActivity;
import com.jalnofen.ui.main.home.doctor.DoctorActivity;
import com.jalnofen.ui.main.home.expenses.ExpensesActivity;
import com.jalnofen.ui.main.home.notification.NotificationsActivity;
import com.jalnofen.ui.main.home.orders.OrderActivity;
import com.jalnofen.ui.main.home.productsLibrary.ProdcutsLibraryActivity;
import com.jalnofen.ui.main.home.vacation.VacationActivity;
import com.jalnofen.ui.main.home.visitPlan.VisitPlanActivity;
import com.jalnofen.ui.main.home.visits.VisitsActivity;
import com.ogaclejapan.arclayout.ArcLayout;

import timber.log.Timber;

public class HomeFragment extends Fragment {

    @BindView(R.id.doctors)
    ImageView doctors;
    @BindView(R.id.visit_plan)
    ImageView visitPlan;
    @BindView(R.id.orders)
    ImageView orders;
    @BindView(R.id.my_visits)
    ImageView myVisits;
    @BindView(R.id.vacations)
    ImageView vacations;
    @BindView(R.id.expenses)
    ImageView expenses;
    @BindView(R.id.notifications)
    ImageView notifications;
    @BindView(R.id.products)
    ImageView products;
    @BindView(R.id.accounts)
    ImageView accounts;
    @BindView(R.id.arc_layout)
    ArcLayout arcLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // A failed measurement yields 0, which falls through to the last branch and so uses the
        // default layout.
        double diagonalInches = getDisplaySize(getActivity());
        Timber.v("" + diagonalInches);
        // pick the layout by the screen diagonal in inches
        if (diagonalInches >= 6.9) {
            view = inflater.inflate(R.layout.fragment_home, container, false);
            Timber.v("Tablet");
        } else if (diagonalInches < 6.9 && diagonalInches >= 5.8) {
            Timber.v("large phone");
            view = inflater.inflate(R.layout.fragment_home_large_phone, container, false);
        } else if (diagonalInches < 5.8 && diagonalInches > 5.6) {
            Timber.v("smaller phone");
            view = inflater.inflate(R.layout.fragment_home_smaller, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_home, container, false);
            Timber.v("smalled phone");
        }
        // Fills the @BindView fields from whichever layout was inflated, so each of the three
        // layouts must contain every bound id.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the fields, so each icon can be given the screen it
        // opens.
        accounts.setOnClickListener(v -> {
            goToActivity(AccountActivity.class);
        });
        doctors.setOnClickListener(v -> goToActivity(DoctorActivity.class));
        visitPlan.setOnClickListener(v -> goToActivity(VisitPlanActivity.class));
        orders.setOnClickListener(v -> goToActivity(OrderActivity.class));
        myVisits.setOnClickListener(v -> goToActivity(VisitsActivity.class));
        vacations.setOnClickListener(v -> goToActivity(VacationActivity.class));
        expenses.setOnClickListener(v -> goToActivity(ExpensesActivity.class));
        products.setOnClickListener(v -> goToActivity(ProdcutsLibraryActivity.class));
        notifications.setOnClickListener(v -> goToActivity(NotificationsActivity.class));
    }

    /**
     * Builds an explicit intent for the given activity class from the fragment's context and
     * starts it from this fragment.
     */
    private void goToActivity(Class clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    /**
     * Reads the height in pixels from the default display's metrics; the fragment must be
     * attached, since getActivity is dereferenced.
     */
    private int getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        return height;
    }

    // screen diagonal in inches
    private static double getDisplaySize(Activity context) {
        // x and y hold the squared width and height in inches; they stay 0 if any step below
        // throws, so the result is then 0.
        double x = 0;
        double y = 0;
        int width = 0;
        int height = 0;
        try {

            // width | height of display in pixels
            // includes window decorations (statusbar bar/menu bar)
            Display display = context.getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);

            Point realSize = new Point();
            // getRealSize is looked up and called by reflection; any failure in the lookup or the
            // call lands in the catch below.
            Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
            width = realSize.x;
            height = realSize.y;

            // physical pixels per inch
            DisplayMetrics dm = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Pixels over dpi gives inches per side, and the diagonal follows by Pythagoras. The
            // dpi is a float, so the division is not truncated. Example: 1080 x 1920 at 420 dpi on
            // both axes gives 2.571 and 4.571 inches, squares 6.61 and 20.90, and a diagonal of
            // about 5.25, which picks the default layout.
            x = Math.pow(width / dm.xdpi, 2);
            y = Math.pow(height / dm.ydpi, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Math.sqrt(x + y);

    }
}
