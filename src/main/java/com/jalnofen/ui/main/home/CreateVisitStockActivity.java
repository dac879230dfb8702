/*
 * Records a stock visit for one account: the user picks a product and a feedback topic, enters
 * order, shelf and return counts, and sends them with the device's location. onCreate shows a
 * loading dialog and fetches the feedback topics. That answer, success or failure, then loads
 * either a saved visit (when the VisitPLanID extra is present) or the full product list. Choosing
 * a product asks the server for its last on-shelf count, and one shared TextWatcher recomputes the
 * consumed count when the shelf, order or return fields change. Submitting checks the form, builds
 * the model and requests location permission; onAccept then adds the coordinates and posts the
 * visit.
 */
package com.jalnofen.ui.main.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnofen.ApiUtils;
import com.jalnofen.R;
import com.jalnofen.models.AccountModel;
import com.jalnofen.models.CreateVisitStockModel;
import com.jalnofen.models.FeedbackModel;
import com.jalnofen.models.ItemModel;
import com.jalnofen.utils.EditTextUtils;
import com.jalnofen.utils.LoadingDialogWrapper;
import com.jalnofen.utils.LocaleManager;
import com.jalnofen.utils.LocationUtils;
import com.jalnofen.utils.Session;
import com.google.android.gms.location.LocationSettingsStates;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

public class CreateVisitStockActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, TextWatcher, LocationUtils.LocationListener {
    /**
     * Intent extra key; its presence switches getData to loading a saved visit with this plan id,
     * read with default 0.
     */
    public static final String VisitPLanID = "IDd";
    /**
     * Intent extra key for the account id, read with default 0 by submit, getData and the
     * last-on-shelf lookup.
     */
    public static final String ACCOUNTID = "id";
    public static final String ACCOUNTNAME = "name";
    /**
     * Request code handed to LocationUtils and openGpsEnableSetting; onActivityResult acts on a
     * settings result only when it comes back with this code.
     */
    private static final int CODE = 5552;
    @BindView(R.id.acount_name)
    TextView acountName;
    @BindView(R.id.acount_type)
    TextView acountType;
    @BindView(R.id.visit_date)
    EditText visitDate;
    @BindView(R.id.last_order_date)
    EditText lastOrderDate;
    @BindView(R.id.last_order_qty)
    EditText lastOrderQty;
    @BindView(R.id.last_stock_count)
    TextView lastStockCount;
    @BindView(R.id.onShelf)
    EditText onShelf;
    @BindView(R.id.Returned_count)
    EditText ReturnedCount;
    @BindView(R.id.consumed_count)
    EditText consumedCount;
    @BindView(R.id.comment)
    EditText comment;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.product_name)
    Spinner productName;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private LoadingDialogWrapper.LoadingDialog dialog;
    /**
     * Built by submit and completed by onAccept with the location before sendData posts it, so
     * onAccept relies on submit having run first.
     */
    private CreateVisitStockModel createVisitStockModel;
    @BindView(R.id.feedback_spinner)
    Spinner feedbackSpinner;
    /**
     * Kept for getData's saved-visit search, which turns a saved feedback id into a spinner
     * position.
     */
    private List<FeedbackModel> feedbacks = new ArrayList<>();
    private Integer lastOnShelf;
    /**
     * True from a saved visit's load until the first last-on-shelf answer after it. While true,
     * afterTextChanged skips its recompute and that first answer leaves the fields alone.
     */
    private boolean manualSelection = false;
    private LocationUtils locationUtils;
    /**
     * Intent extra key; only an explicit false makes a loaded visit read-only, and the default
     * true leaves the form editable.
     */
    public static final String EDIT ="Edit";
    @OnClick(R.id.submit)
    public void submit(View view) {
        // Comment and returned count may stay empty; the other five fields must be filled, or the
        // tap does nothing.
        if (!EditTextUtils.isEmpty(visitDate) && !EditTextUtils.isEmpty(lastOrderDate) && !EditTextUtils.isEmpty(lastOrderQty) && !EditTextUtils.isEmpty(onShelf) && !EditTextUtils.isEmpty(consumedCount)) {
            // No product is listed when the items failed to load.
            if (productName.getSelectedItem() == null) {
                Toast.makeText(this, R.string.required_field, Toast.LENGTH_SHORT).show();
                return;
            }
            // The counts go through Integer.parseInt, so each filled field must hold a plain
            // integer, and an empty returned count becomes 0. Spinner position 0 is the
            // no-feedback entry that getFeedBack inserts with id -1, and -1 means nothing
            // selected, so both send a null feedback id. The visit status id is fixed at 1.
            createVisitStockModel = new CreateVisitStockModel()
                    .visitDate(visitDate.getText().toString())
                    .comment(comment.getText().toString())
                    .consumptionCount(Integer.parseInt(consumedCount.getText().toString()))
                    .onShelfCurrentCount(Integer.parseInt(onShelf.getText().toString()))
                    .onShelfLastCount(Integer.parseInt(lastStockCount.getText().toString()))
                    .accountId(getIntent().getIntExtra(ACCOUNTID, 0))
                    .itemId(((ItemModel) productName.getSelectedItem()).getItemId())
                    .preSalesUserId(Session.getInstance(this).getSession().getId())
                    .receivedOrderDate(lastOrderDate.getText().toString())
                    .feedbackId(
                            feedbackSpinner.getSelectedItemPosition() <= 0 ?
                                    null : ((FeedbackModel) feedbackSpinner.getSelectedItem()).getId())
                    .receivedOrderCount(Integer.parseInt(lastOrderQty.getText().toString()))
                    .accountId(getIntent().getIntExtra(ACCOUNTID, 0))
                    .visitStatusId(1)
                    .returnedCount(ReturnedCount.getText().length() == 0 ? 0 : Integer.parseInt(ReturnedCount.getText().toString()));
            // A location is requested only once fine location permission is granted; the visit
            // itself is posted later, from onAccept, after a fix arrives.
            Permissions.check(view.getContext(), Manifest.permission.ACCESS_FINE_LOCATION, "", new PermissionHandler() {
                @Override
                public void onGranted() {
                    // This activity is passed both as context and as the LocationListener whose
                    // onAccept or onDenied receives the result.
                    locationUtils.getUserLocation(CreateVisitStockActivity.this, CreateVisitStockActivity.this);
                }

                @Override
                public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                    super.onDenied(context, deniedPermissions);
                    // The dialog can't be cancelled, so its only way out is OK. That button opens
                    // the location settings with CODE, and the outcome comes back through
                    // onActivityResult.
                    new AlertDialog.Builder(CreateVisitStockActivity.this)
                            .setMessage(R.string.location_error)
                            .setCancelable(false)
                            .setNegativeButton(R.string.ok, (dialogInterface, which) -> {
                                locationUtils.openGpsEnableSetting(CreateVisitStockActivity.this, CODE);
                            }).create().show();
                }
            });
        }
    }

    private void sendData() {
        // Covers the form until the answer, so a second tap can't send the visit again.
        dialog.show();
        // The answer is delivered on the main thread, so the dialog, toasts and finish all run on
        // the UI thread.
        ApiUtils.getVisitStockApi(this).visitStockCreateVisit(createVisitStockModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(message -> {
            dialog.hide();
            if (message.isIsSuccess()) {
                Toast.makeText(this, R.string.inserted_success, Toast.LENGTH_SHORT).show();
                // The screen closes only on success; when the server reports an error the form
                // stays filled, so the user can send again.
                finish();
            } else {
                Toast.makeText(this, message.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            dialog.hide();
            Timber.log(Log.VERBOSE, error);
            Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_visit_stock);
        setSupportActionBar(findViewById(R.id.toolbar));
        // Created before any tap can reach submit, whose permission handler uses it.
        locationUtils = LocationUtils.getInstance(this, CODE);
        // bind must follow setContentView because it looks up views in the inflated layout; every
        // view field read below depends on it.
        ButterKnife.bind(this);
        // Account name from the extras; a saved visit may later overwrite it with the server's
        // account record.
        acountName.setText(getIntent().getStringExtra(ACCOUNTNAME));
        dialog = LoadingDialogWrapper.get(this);
        // Stays up until the feedback answer hides it, and getData hides it again when its own
        // answer arrives.
        dialog.show();
        // Feedbacks load first. getData runs once they have answered because loading a saved
        // visit searches the feedback list.
        getFeedBack();
        // Relies on the toolbar set above as the support action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        visitDate.setOnClickListener(view -> {
            Calendar now = Calendar.getInstance();
            // monthOfYear counts from 0, hence the +1: day 5 with monthOfYear 2 prints as 05/03
            // followed by the year. The dialog opens on today.
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view1, year, monthOfYear, dayOfMonth) -> {
                visitDate.setError(null);
                visitDate.setText(String.format("%02d/%02d/%d", dayOfMonth, monthOfYear + 1, year));
            }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            // Today is the earliest visit date that can be picked.
            datePickerDialog.setMinDate(now);
            datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
        });
        lastOrderDate.setOnClickListener(view -> {
            Calendar now = Calendar.getInstance();
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view1, year, monthOfYear, dayOfMonth) -> {
                lastOrderDate.setText(String.format("%02d/%02d/%d", dayOfMonth, monthOfYear + 1, year));
                lastOrderDate.setError(null);
            }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            // The last order came in before the visit: dates after today can't be picked.
            datePickerDialog.setMaxDate(now);
            datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
        });
        // Only these three fields carry the watcher; consumedCount and lastStockCount have none,
        // so writing them never runs afterTextChanged.
        onShelf.addTextChangedListener(this);
        ReturnedCount.addTextChangedListener(this);
        lastOrderQty.addTextChangedListener(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like back, and returning true marks the event as handled.
        onBackPressed();
        return true;
    }

    private void getData() {
        // With a plan id, the saved visit and its product and account lists are loaded; without
        // one, only the product list is fetched for a new visit.
        if (getIntent().hasExtra(VisitPLanID)) {
            disposables.add(ApiUtils.getVisitApi(this).GetVisitStockInfo(getIntent().getIntExtra(VisitPLanID, 0), getIntent().getIntExtra(ACCOUNTID, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(visitInfo -> {
                dialog.hide();
                // Set before any setText below, so the watcher leaves the saved consumed count as
                // loaded and the first product answer is ignored.
                manualSelection = true;
                CreateVisitStockModel createVisit = visitInfo.getCreateVisit();
                ArrayAdapter<ItemModel> prAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, visitInfo.getItems());
                productName.setAdapter(prAdapter);
                // Setting the adapter and the selection below leads to onItemSelected, which
                // requests the last on-shelf count; manualSelection makes that first answer a
                // no-op.
                productName.setOnItemSelectedListener(this);
                // Matches by item id; if none matches, the spinner stays on its first product.
                for (int i = 0; i < visitInfo.getItems().size(); i++) {
                    if (visitInfo.getItems().get(i).getItemId().equals(visitInfo.getCreateVisit().getItemId())) {
                        productName.setSelection(i);
                        break;
                    }
                }
                for (AccountModel accountModel : visitInfo.getAccounts()) {
                    if (accountModel.getAccountId().equals(createVisit.getAccountId())) {
                        acountName.setText(accountModel.getAccountName());
                        acountType.setText(accountModel.getAccountTypeName());
                        break;
                    }
                }
                // This replaces the type just taken from the account list with the Type extra, so
                // the extra decides what is shown.
                acountType.setText(getIntent().getStringExtra("Type"));
                lastOrderDate.setText(createVisit.getReceivedOrderDate());
                visitDate.setText(createVisit.getVisitDate());
                lastStockCount.setText(createVisit.getOnShelfLastCount() + "");
                consumedCount.setText(createVisit.getConsumptionCount() + "");
                onShelf.setText(createVisit.getOnShelfCurrentCount() + "");
                ReturnedCount.setText(createVisit.getReturnedCount() + "");
                lastOrderQty.setText(createVisit.getReceivedOrderCount() + "");
                // Walks feedbacks to turn the saved feedback id into a spinner position; with no
                // match the spinner stays where it is.
                for (int i = 0; i < feedbacks.size(); i++) {
                    if (feedbacks.get(i).getId().equals(createVisit.getFeedbackId())) {
                        feedbackSpinner.setSelection(i);
                        break;
                    }
                }
                // The comment field is not in this list and stays editable; every other input and
                // the submit button are locked.
                if (!getIntent().getBooleanExtra(EDIT,true)){
                    productName.setEnabled(false);
                    lastOrderDate.setEnabled(false);
                    visitDate.setEnabled(false);
                    lastStockCount.setEnabled(false);
                    consumedCount.setEnabled(false);
                    onShelf.setEnabled(false);
                    ReturnedCount.setEnabled(false);
                    lastOrderQty.setEnabled(false);
                    submit.setEnabled(false);
                    feedbackSpinner.setEnabled(false);
                }

            }, error -> {
                dialog.hide();
                Timber.log(Log.VERBOSE, error);
                Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }));
        } else {
            // New visit: the product list alone fills the spinner, and its initial selection then
            // triggers a last-on-shelf lookup through onItemSelected.
            disposables.add(ApiUtils.getPrApi(this).getAllItem().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(items -> {
                dialog.hide();
                ArrayAdapter<ItemModel> prAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
                productName.setAdapter(prAdapter);
                productName.setOnItemSelectedListener(this);
            }, error -> {
                dialog.hide();
                Timber.log(Log.VERBOSE, error);
                Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }));
        }
    }

    private void getFeedBack() {
        // This answer or its error is what starts getData, so the two loads run one after the
        // other.
        disposables.add(ApiUtils.getFeedBackApi(this).feedbackGet().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            dialog.hide();
            feedbacks = result.getFeedbacks();
            // Puts a placeholder with id -1 at index 0, so spinner position 0 means no feedback;
            // submit maps it to a null id.
            result.addFeedbacksItem(new FeedbackModel().id(-1).topic(getString(R.string.no_feedback)), 0);
            ArrayAdapter<FeedbackModel> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, result.getFeedbacks());
            // getData's answer comes back later through the main-thread scheduler, so the adapter
            // set below is already in place when a saved feedback is selected.
            getData();
            feedbackSpinner.setAdapter(adapter);
            feedbackSpinner.setOnItemSelectedListener(this);
        }, error -> {
            dialog.hide();
            Timber.log(Log.VERBOSE, error);
            Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
            // Feedback is optional: the products still load, and the visit goes without one.
            getData();
        }));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The cast holds for rows built from android.R.layout.simple_list_item_1, which is a
        // TextView.
        TextView row = (TextView) view;
        row.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_medium));
        row.setTextColor(ContextCompat.getColor(this, R.color.primary));
        if (parent.getId() == R.id.product_name) {
            // Asks for the last on-shelf count for this account and the chosen product.
            disposables.add(ApiUtils.getAccApi(this).getLastOnShelf(getIntent().getIntExtra(ACCOUNTID, 0), ((ItemModel) productName.getSelectedItem()).getItemId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(lastOnShelf -> {
                // The first selection after loading a saved visit keeps the loaded values
                if (!manualSelection) {
                    // The answer becomes both the last stock and the starting consumed count. The
                    // three cleared fields carry the watcher, so each of their setText calls runs
                    // afterTextChanged, while lastStockCount, written last, does not.
                    this.lastOnShelf = lastOnShelf;
                    consumedCount.setText(this.lastOnShelf + "");
                    onShelf.setText("");
                    lastOrderQty.setText("");
                    ReturnedCount.setText("");
                    lastStockCount.setText(lastOnShelf + "");
                    dialog.hide();
                } else {
                    // Only this first answer is skipped; later product picks load fresh counts.
                    manualSelection = false;
                }
            }, error -> {
                dialog.hide();
                Timber.log(Log.VERBOSE, error);
                Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable edt) {
        // Consumed = last stock + received order - returned - currently on shelf
        if (!manualSelection) {
            // All four inputs are reread whichever field changed, and empty ones count as 0.
            // Example: last stock 20, order 30, returned 5 and on shelf 10 give 20 + 30 - 5 - 10 =
            // 35; the result can go below zero.
            int onShelfCount = onShelf.getText().length() == 0 ? 0 : Integer.parseInt(onShelf.getText().toString());
            int lastStock = lastStockCount.getText().length() == 0 ? 0 : Integer.parseInt(lastStockCount.getText().toString());
            int orderQty = lastOrderQty.getText().length() == 0 ? 0 : Integer.parseInt(lastOrderQty.getText().toString());
            int returned  = ReturnedCount.getText().length() == 0 ? 0 : Integer.parseInt(ReturnedCount.getText().toString());
            int consumed = consumedCount.getText().length() == 0 ? 0 : Integer.parseInt(consumedCount.getText().toString());
            // Writing consumedCount doesn't re-enter this method, since that field has no watcher.
            consumedCount.setText(String.valueOf((orderQty + lastStock) - returned - onShelfCount));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no data, the location request is retried after 2000 ms, whatever the request code.
        if (data == null) {
            new Handler().postDelayed(() -> {
                locationUtils.getUserLocation(CreateVisitStockActivity.this, CreateVisitStockActivity.this);
            }, 2000);
        } else {
            // LocationSettingsStates.fromIntent reads the location settings states that the result
            // carries.
            final LocationSettingsStates states = LocationSettingsStates.fromIntent(data);
            switch (requestCode) {
                case CODE:
                    switch (resultCode) {
                        case Activity.RESULT_OK:
                            // On OK with location or GPS present, the request is retried after
                            // 2000 ms. Otherwise the dialog reopens the settings, and this repeats
                            // until one of them is on.
                            if (states.isLocationPresent() || states.isGpsPresent()) {
                                new Handler().postDelayed(() -> {
                                    locationUtils.getUserLocation(CreateVisitStockActivity.this, CreateVisitStockActivity.this);
                                }, 2000);
                            } else {
                                Timber.v("ok and canceled");
                                new AlertDialog.Builder(CreateVisitStockActivity.this)
                                        .setMessage(R.string.location_error)
                                        .setCancelable(false)
                                        .setNegativeButton(R.string.ok, (dialogInterface, which) -> {
                                            locationUtils.openGpsEnableSetting(CreateVisitStockActivity.this, CODE);
                                        }).create().show();
                            }
                            break;
                        case Activity.RESULT_CANCELED:
                            Timber.v("CAnceld");
                            // Cancelling shows the same dialog, whose only button reopens the
                            // settings.
                            new AlertDialog.Builder(CreateVisitStockActivity.this)
                                    .setMessage(R.string.location_error)
                                    .setCancelable(false)
                                    .setNegativeButton(R.string.ok, (dialogInterface, which) -> {
                                        locationUtils.openGpsEnableSetting(CreateVisitStockActivity.this, CODE);
                                    }).create().show();
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void onAccept(Location location) {
        // Stored as "latitude,longitude" on the model built by submit, then sent; the toast shows
        // the same pair joined by "+".
        createVisitStockModel.setLocation(location.getLatitude() + "," + location.getLongitude());
        sendData();
        Toast.makeText(this,
                location.getLatitude() + "+" + location.getLongitude()
                , Toast.LENGTH_SHORT).show();

    }


    @Override
    public void onDenied(Exception exception) {
        // Without a location nothing is sent; the dialog is hidden and the form stays as it is.
        dialog.hide();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isShowing keeps dismiss from running on a dialog that is already hidden.
        if (dialog.isShowing()) dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An answer that comes after the screen is gone is dropped.
        disposables.clear();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The context returned by LocaleManager.setLocale replaces the base before super attaches
        // it, so this activity reads its resources through that context.
        base = LocaleManager.setLocale(base);
        super.attachBaseContext(base);
    }
}
