package com.jalnofen.ui.main.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnofen.ApiUtils;
import com.jalnofen.AppTestBase;
import com.jalnofen.R;
import com.jalnofen.models.PlanVisitModel;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * What the visit tests share: lists in tabs, form fields, dialogs, the device's location and plans made beforehand.
 */
public abstract class VisitTestBase extends AppTestBase {

    /** Spinners tell their listener of a selection when laid out, with the row's view, as on a device. */
    @Before
    public void realSpinnerSelection() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void defaultSpinnerSelection() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** The date that many days from today, as the forms write it. */
    protected static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
    }

    /**
     * The device as a user who allowed location: permission granted, GPS on, and a last known fix unless
     * null. Robolectric keeps a LocationManager per context, so this is done on the screen's own.
     */
    protected void location(Context screen, Double latitude, double longitude) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        if (latitude != null) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setTime(System.currentTimeMillis());
            shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        }
    }

    /** A plan made beforehand through the app's API; answers its id. */
    protected int plan(int userId, int accountId, Integer doctorId, String date) {
        return ((Number) ApiUtils.getVisitApi(app).visitPlan(new PlanVisitModel().preSalesUserId(userId)
                .accountId(accountId).docId(doctorId).selectDate(date)).blockingFirst().getData()).intValue();
    }

    /** The list of the index-th fragment of that class, once its answer is in. */
    protected RecyclerView listOf(FragmentActivity activity, Class<? extends Fragment> type, int index) {
        Fragment fragment = activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).skip(index).findFirst().get();
        RecyclerView list = fragment.getView().findViewById(R.id.list);
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    protected View row(RecyclerView list, int position) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static String selected(Activity screen, int spinner) {
        return String.valueOf(((Spinner) screen.findViewById(spinner)).getSelectedItem());
    }

    /** Whether a dialog on screen shows that message. */
    protected boolean dialogShows(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView shown = dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && shown != null && message.equals(shown.getText().toString())) {
                return true;
            }
        }
        return false;
    }
}
