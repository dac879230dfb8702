package com.jalnofen.ui.main.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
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
import java.util.List;

/**
 * What the visit tests share: lists in tabs, dialogs, the device's location fix and plans made beforehand.
 */
public abstract class VisitTestBase extends AppTestBase {

    /** Spinners tell their listener of a selection when laid out, as on a device (not at once, with no view). */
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

    /** The device as a user who allowed location: permission granted, GPS on, a last known fix. */
    protected void locationFix(double latitude, double longitude) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** A plan made beforehand through the app's API; answers its id. */
    protected int plan(int userId, int accountId, Integer doctorId, String date) {
        return ((Number) ApiUtils.getVisitApi(app).visitPlan(new PlanVisitModel().preSalesUserId(userId)
                .accountId(accountId).docId(doctorId).selectDate(date)).blockingFirst().getData()).intValue();
    }

    /** The list of the first shown fragment of that class, once its answer is in. */
    protected RecyclerView listOf(FragmentActivity activity, Class<? extends Fragment> type, int index) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        Fragment fragment = fragments.stream().filter(type::isInstance).skip(index).findFirst().get();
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
