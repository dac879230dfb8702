package com.jalnofen.ui.main.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnofen.ApiUtils;
import com.jalnofen.R;
import com.jalnofen.models.DoctorModel;
import com.jalnofen.models.KeyValueModel;
import com.jalnofen.models.VisitNoStockModel;
import com.jalnofen.utils.EditTextUtils;
import com.jalnofen.utils.LoadingDialogWrapper;
import com.jalnofen.utils.LocaleManager;
import com.jalnofen.utils.LocationUtils;
import com.jalnofen.utils.Session;
import com.google.android.gms.location.LocationSettingsStates;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

/**
 * Form that records a visit to one of an account's doctors. Submitting waits for the device
 * location, which is attached before the visit is sent.
 */
public class CreateVisitActivity extends AppCompatActivity implements
        AdapterView.OnItemSelectedListener,
        DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener, LocationUtils.LocationListener {
    /**
     * Intent extra keys. VisitPLanID carries the plan id used to load and prefill visit info.
     * CreateVisitPLanID is sent as planVisitId. EDIT set to false makes the form read-only.
     */
    public static final String VisitPLanID = "Plan";
    public static final String CreateVisitPLanID = "Plan2";
    public static final String EDIT= "EDIT";
    /**
     * Request code for the location settings screen. LocationUtils.getInstance receives the same
     * value.
     */
    private static final int CODE = 555;
    @BindView(R.id.visit_start)
    EditText visitStart;
    @BindView(R.id.visit_time)
    EditText visitTime;
    @BindView(R.id.doctor_comment)
    EditText doctorComment;
    @BindView(R.id.specility)
    TextView specility;
    @BindView(R.id.className)
    TextView className;
    @BindView(R.id.doctors)
    Spinner doctors;
    @BindView(R.id.companion_name)
    Spinner companionName;
    @BindView(R.id.call_objective)
    EditText callObjective;
    @BindView(R.id.submit)
    Button submit;
    private TimePickerDialog timePicker;
    @BindView(R.id.acount_name)
    TextView acountName;
    @BindView(R.id.acount_type)
    TextView acountType;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    private LoadingDialogWrapper.LoadingDialog dialog;
    private int accountID;
    private Disposable disposable;
    private List<DoctorModel> doctorsList;
    private List<KeyValueModel> companions = new ArrayList<>();
    private boolean isDate2day = false;
    private VisitNoStockModel visitNoStockModel;
    private LocationUtils locationUtils;
    private DatePickerDialog datePickerDialog;

    @OnClick(R.id.submit)
    public void submit(View view) {
        // Date, time and a doctor are required. If one is missing, submit returns without sending.
        if (!EditTextUtils.isEmpty(visitStart)
                && !EditTextUtils.isEmpty(visitTime)) {
            // No doctor is listed when the visit info failed to load.
            if (doctors.getSelectedItem() == null) {
                Toast.makeText(this, R.string.required_field, Toast.LENGTH_SHORT).show();
                return;
            }
            visitNoStockModel = new VisitNoStockModel()
                    .doubleVisit(checkBox.isChecked())
                    .visitDate(visitStart.getText().toString())
                    .visitTime(visitTime.getText().toString())
                    .accountId(accountID)
                    .accountName(acountName.getText().toString())
                    .accountTypeName(acountType.getText().toString())
                    .comments("")
                    .objectives(callObjective.getText().toString())
                    .doctorComment(doctorComment.getText().toString())
                    .visitedDocId(((DoctorModel) doctors.getSelectedItem()).getId())
                    .planVisitId(getIntent().getIntExtra(CreateVisitPLanID, 0))
                    .preSalesUserId(Session.getInstance(this).getSession().getId());
            // The companion is set only for double visits.
            if (checkBox.isChecked()) {
                visitNoStockModel= visitNoStockModel.companionId(((KeyValueModel) companionName.getSelectedItem()).getId());
            }

            // Nothing is sent here. Once location arrives, onAccept adds it to the model and calls
            // sendData.
            Permissions.check(view.getContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    "",
                    new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            locationUtils.getUserLocation(CreateVisitActivity.this, CreateVisitActivity.this);
                        }

                        @Override
                        public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                            super.onDenied(context, deniedPermissions);
                            // The dialog cannot be cancelled. OK opens the location settings with
                            // CODE, and the result returns in onActivityResult.
                            new AlertDialog.Builder(CreateVisitActivity.this)
                                    .setMessage(R.string.location_error)
                                    .setCancelable(false)
                                    .setNegativeButton(R.string.ok,
                                            (dialogInterface, which) -> locationUtils.openGpsEnableSetting(CreateVisitActivity.this,CODE))
                                    .create().show();
                        }
                    });
        }
    }

    /**
     * Runs only from onAccept, after visitNoStockModel has its location.
     */
    private void sendData() {
        dialog.show();
        ApiUtils.getVisitApi(this).visitCreateNoStock(visitNoStockModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    dialog.hide();
                    Toast.makeText(this, R.string.inserted_success, Toast.LENGTH_SHORT).show();
                    finish();
                }, e -> {
                    dialog.hide();
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }

    @OnClick(R.id.visit_start)
    public void showDate(View view) {
        Calendar calendar = Calendar.getInstance();
        datePickerDialog=  DatePickerDialog.newInstance(
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        // The picker opens on today, and the earliest selectable date is three days back. On the
        // 10th, the 7th is the minimum.
        calendar.add(Calendar.DAY_OF_MONTH,-3);
        datePickerDialog.setMinDate(calendar);
        datePickerDialog.show(getSupportFragmentManager(), "DAte");

    }

    @OnClick(R.id.visit_time)
    public void showTime(View view) {
        Calendar calendar = Calendar.getInstance();
        // The picker is built once in onCreate, and onDateSet changes its minimum time.
        timePicker.show(getSupportFragmentManager(), "Time");


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_visit);
        ButterKnife.bind(this);
        locationUtils = LocationUtils.getInstance(this, CODE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Calendar calendar = Calendar.getInstance();
        // Starts at the current time. false selects 12-hour display.
        timePicker = TimePickerDialog.newInstance(
                this,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND),
                false
        );
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Without "ID", accountID stays 0 and the account labels stay empty.
        if (getIntent().hasExtra("ID")) {
            accountID = getIntent().getIntExtra("ID", 0);
            acountName.setText(getIntent().getStringExtra("Name"));
            acountType.setText(getIntent().getStringExtra("Type"));
        }
        // The companion spinner and its label show only while the box is checked. Checking it with
        // no companions disables submit.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (checkBox.isChecked() && companions.isEmpty()) {
                Toast.makeText(CreateVisitActivity.this, getString(R.string.companions_error), Toast.LENGTH_SHORT).show();
                submit.setEnabled(false);
            } else
                submit.setEnabled(true);

            findViewById(R.id.frameLayout2).setVisibility(checkBox.isChecked() ? View.VISIBLE : View.GONE);
            findViewById(R.id.textView33).setVisibility(checkBox.isChecked() ? View.VISIBLE : View.GONE);

        });
        // Applies the same visibility once for the initial unchecked state.
        findViewById(R.id.frameLayout2).setVisibility(checkBox.isChecked() ? View.VISIBLE : View.GONE);
        findViewById(R.id.textView33).setVisibility(checkBox.isChecked() ? View.VISIBLE : View.GONE);
        getDoctors();

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void getDoctors() {
        // The dialog is created here, so onStop and later callbacks depend on getDoctors having
        // run from onCreate.
        dialog = LoadingDialogWrapper.get(this);
        dialog.show();
        disposable = ApiUtils.getVisitApi(this).visitGetVisitNoStockInfo(Session.getInstance(this).getSession().getId()
                , getIntent().getIntExtra(VisitPLanID, 0), accountID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noStockInfoModel -> {
                    companions = noStockInfoModel.getCompanions();
                    ArrayAdapter arrayAdapter = new ArrayAdapter(this,
                            android.R.layout.simple_list_item_1, noStockInfoModel.getCompanions());
                    companionName.setAdapter(arrayAdapter);
                    companionName.setOnItemSelectedListener(this);
                    companionName.setSelection(0);
                    if (companions.isEmpty())
                        checkBox.setActivated(false);

                    // Only doctors of this account are offered. Spinner positions index into
                    // doctorsList.
                    List<DoctorModel> list = new ArrayList<>();
                    for (DoctorModel doctorModel : noStockInfoModel.getDoctors()) {
                        if (doctorModel.getAccountID().equals(accountID)) {
                            list.add(doctorModel);
                        }
                    }
                    doctorsList = list;
                    arrayAdapter = new ArrayAdapter(this,
                            android.R.layout.simple_list_item_1, list);
                    doctors.setAdapter(arrayAdapter);
                    doctors.setOnItemSelectedListener(this);
                    submit.setEnabled(!list.isEmpty());
                    doctors.setSelection(0);
                    // Fill the form from the planned visit
                    if (getIntent().hasExtra(VisitPLanID)) {


                        // Preselects the planned doctor by id. If no id matches, the first doctor
                        // stays selected.
                        for (int i = 0; i < doctorsList.size(); i++) {
                            if (doctorsList.get(i).getId().equals(noStockInfoModel.getVisit().getVisitedDocId())) {
                                doctors.setSelection(i);
                                break;
                            }

                        }


                        visitTime.setText(noStockInfoModel.getVisit().getVisitTime());
                        visitStart.setText(noStockInfoModel.getVisit().getVisitDate());
                        visitTime.setText(noStockInfoModel.getVisit().getVisitTime());
                        doctorComment.setText(noStockInfoModel.getVisit().getDoctorComment());
                        callObjective.setText(noStockInfoModel.getVisit().getObjectives());
                        // Setting the box fires the listener above, which updates companion
                        // visibility and submit.
                        checkBox.setChecked(noStockInfoModel.getVisit().isDoubleVisit());
                        if (noStockInfoModel.getVisit().isDoubleVisit()) {
                            for (int i = 0; i < companions.size(); i++) {
                                if (companions.get(i).getId().equals(noStockInfoModel.getVisit().getCompanionId())) {
                                    companionName.setSelection(i); break;
                                }

                            }
                        }

                    }
                    // Defaults to true, so the form stays editable unless EDIT is explicitly
                    // false.
                    if (!getIntent().getBooleanExtra(EDIT,true)){
                        doctors.setEnabled(false);
                        visitStart.setEnabled(false);
                        visitTime.setEnabled(false);
                        doctorComment.setEnabled(false);
                        callObjective.setEnabled(false);
                        submit.setVisibility(View.GONE);
                        companionName.setEnabled(false);
                        checkBox.setEnabled(false);
                    }

                    dialog.hide();
                }, e -> {
                    dialog.hide();
                    Timber.v(e);
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    Timber.v(e);
                });
    }

    /**
     * view is the spinner's displayed simple_list_item_1 row, a TextView, and it is restyled on
     * every selection.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_medium));
        ((TextView) view).setTextColor(ContextCompat.getColor(this, R.color.primary));
        // Only the doctors spinner updates speciality and class. A companion selection gets just
        // the styling.
        if (adapterView.getId() == R.id.doctors) {
            specility.setText(doctorsList.get(doctors.getSelectedItemPosition()).getSpeciality());
            className.setText(doctorsList.get(doctors.getSelectedItemPosition()).getPropertyClass());

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        Calendar cDate = Calendar.getInstance();
        Calendar sDate = Calendar.getInstance();
        cDate.set(year, month, day, 0, 0, 0);
        if (sDate.get(Calendar.MONTH) == cDate.get(Calendar.MONTH) &&
                sDate.get(Calendar.DAY_OF_MONTH) == cDate.get(Calendar.DAY_OF_MONTH)) {
            isDate2day = true;
            timePicker.setMinTime(cDate.get(Calendar.HOUR_OF_DAY),
                    cDate.get(Calendar.MINUTE),
                    cDate.get(Calendar.SECOND));
        } else {
            timePicker.setMinTime(0, 0, 0);
        }
        // The picker month is 0-based, so month 0 is written as 01. Day 5 becomes 05, giving
        // dd/MM/yyyy.
        visitStart.setText(String.format("%02d/%02d/%d", day, month + 1, year));
        visitStart.setError(null);
    }

    @Override
    public void onTimeSet(TimePickerDialog timePicker, int hours, int minutes, int seconds) {

        // Stored as 24-hour HH:mm and seconds are dropped. 9:05 PM becomes "21:05".
        visitTime.setText(String.format("%02d:%02d", hours, minutes));
        visitTime.setError(null);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result data, location is retried after 2 seconds whatever the request code.
        if (data == null) new Handler().postDelayed(() -> {
            locationUtils.getUserLocation(CreateVisitActivity.this, CreateVisitActivity.this);
        }, 2000);
        else {
            final LocationSettingsStates states = LocationSettingsStates.fromIntent(data);
            switch (requestCode) {
                case CODE:
                    switch (resultCode) {
                        case Activity.RESULT_OK:
                            // Settings were accepted. Location is fetched after a 2-second delay,
                            // or the prompt is shown again if no provider is present.
                            if (states.isLocationPresent() || states.isGpsPresent()) {
                                new Handler().postDelayed(() -> {
                                    locationUtils.getUserLocation(CreateVisitActivity.this, CreateVisitActivity.this);
                                }, 2000);
                            } else {
                                Timber.v("ok and canceled");
                                new AlertDialog.Builder(this)
                                        .setMessage(R.string.location_error)
                                        .setCancelable(false)
                                        .setNegativeButton(R.string.ok,
                                                (dialogInterface, which) -> locationUtils.openGpsEnableSetting(this, CODE))
                                        .create().show();

                            }
                            break;
                        // Cancelling the settings screen shows the non-cancellable prompt again,
                        // so the user is sent back to settings.
                        case Activity.RESULT_CANCELED:
                            Timber.v("CAnceld");
                            new AlertDialog.Builder(this)
                                    .setMessage(R.string.location_error)
                                    .setCancelable(false)
                                    .setNegativeButton(R.string.ok,
                                            (dialogInterface, which) -> locationUtils.openGpsEnableSetting(this, CODE))
                                    .create().show();
                            break;
                    }
                    break;
            }

        }
    }

    @Override
    public void onAccept(Location location) {
        // Stored as "latitude,longitude" text.
        visitNoStockModel.setLocation(location.getLatitude() + "," + location.getLongitude());
        sendData();
    }

    @Override
    public void onDenied(Exception error) {
        // No location was obtained, so the visit is not sent.
        dialog.hide();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing in onStop keeps the dialog from outliving the visible activity.
        if (dialog.isShowing()) dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An answer that comes after the screen is gone is dropped.
        if (disposable != null) disposable.dispose();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }
}
