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
import com.jalnofen.App;
import com.jalnofen.AppTestBase;
import com.jalnofen.models.PlanVisitModel;
import com.jalnofen.utils.LoadingDialogWrapper;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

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

    /** Whether a loading dialog is in view (hide() keeps a dialog showing with its window gone). */
    protected static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LoadingDialogWrapper.LoadingDialog && dialog.isShowing()
                    && dialog.getWindow().getDecorView().getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /** Puts the interceptor before the server, for the app's requests from now on. */
    protected void intercept(Interceptor interceptor) throws Exception {
        Field client = App.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        client.set(app, app.getOkHttpClient().newBuilder().addInterceptor(interceptor).build());
    }

    /** The server answers the requests whose path ends so with that status and JSON body. */
    protected void answer(String path, int code, String json) throws Exception {
        intercept(chain -> !chain.request().url().encodedPath().endsWith(path) ? chain.proceed(chain.request())
                : new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                        .body(ResponseBody.create(MediaType.get("application/json"), json)).build());
    }
}
