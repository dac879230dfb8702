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

import androidx.recyclerview.widget.RecyclerView;

import com.jalnofen.ApiUtils;
import com.jalnofen.AppTestBase;
import com.jalnofen.models.PlanVisitModel;

import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/**
 * What the visit tests share: list rows, form fields, dialogs, the device's location and plans made beforehand.
 */
public abstract class VisitTestBase extends AppTestBase {

    /** The visit screens select doctors, companions and account types with setSelection(int). */
    @Override
    protected boolean deviceSpinnerSelection() {
        return true;
    }

    /** The date that many days from today, as the forms write it. */
    protected static String day(int fromToday) {
        return LocalDate.now().plusDays(fromToday).format(DAY);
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

    protected View row(RecyclerView list, int position) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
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
