/*
 * Drives the vacation request form. onCreate reads the optional request from the intent, fills and
 * possibly locks the fields, then loads the leave types; the spinner's first selection then loads
 * the balance for the shown type. The day count button and submit both call checkDates first, and
 * submit sends the form as multipart parts, adding the file picked through onActivityResult. The
 * passed request, the picked file's Uri and name, the loading dialog and the last started network
 * call are fields shared by these steps. Each server call shows the dialog and runs on the io
 * scheduler, then hides the dialog on the main thread after success or error alike, and shows any
 * error as a toast.
 */
package com.jalnofen.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnofen.ApiUtils;
import com.jalnofen.R;
import com.jalnofen.models.LeaveType;
import com.jalnofen.models.VacationModel;
import com.jalnofen.utils.DateUtil;
import com.jalnofen.utils.DialogUtils;
import com.jalnofen.utils.EditTextUtils;
import com.jalnofen.utils.FileUtil;
import com.jalnofen.utils.LoadingDialogWrapper;
import com.jalnofen.utils.LocaleManager;
import com.jalnofen.utils.Session;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * A vacation request. Without the "data" extra it is a new request of the session user; with it,
 * the given request is shown, saved again when "Edit" is true, read-only when false, and with
 * "APPROval" true the manager approves (status 3) or rejects (status 5) it from the menu.
 */
public class VacationRequestActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * These are the intent extra keys read in onCreate and onCreateOptionsMenu, and senders must
     * use this exact spelling, including case.
     */
    public static final String DATA = "data";
    public static final String EDIT = "Edit";
    public static final String APPROVAL = "APPROval";
    /**
     * The multipart part that carries the request as JSON (FileUtil.putImagePart adds the
     * attached file).
     */
    public static final String PART_MODEL = "model";
    /**
     * These are the status ids that updateStatus sends for the approve and reject menu items.
     */
    public static final int STATUS_APPROVED = 3;
    public static final int STATUS_REJECTED = 5;
    /**
     * This request code ties the file chooser's result back to onActivityResult.
     */
    private static final int PICK_FILE = 11;

    @BindView(R.id.vaction_id)
    TextView vactionId;
    @BindView(R.id.creation_date)
    TextView creationDate;
    @BindView(R.id.progress_bar_1)
    RoundedHorizontalProgressBar progressBar1;
    @BindView(R.id.progress_bar_text)
    TextView progressBarText;
    @BindView(R.id.consumed_number)
    TextView consumedNumber;
    @BindView(R.id.remaining_count)
    TextView remainingCount;
    @BindView(R.id.leave_type)
    Spinner leaveType;
    @BindView(R.id.start_date)
    EditText startDate;
    @BindView(R.id.end_date)
    EditText endDate;
    @BindView(R.id.vacation_days)
    Button vacationDays;
    @BindView(R.id.comment)
    EditText comment;
    @BindView(R.id.attach_file)
    LinearLayout attachFile;
    @BindView(R.id.attach_file_txt)
    TextView attachFileTxt;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.username)
    TextView username;

    /**
     * One loading dialog is shared by every request on this screen, and onStop dismisses it if it
     * is still showing.
     */
    private LoadingDialogWrapper.LoadingDialog dialog;
    /**
     * This holds only the most recently started call, because each request overwrites it.
     */
    private Disposable disposable;
    /**
     * The request passed as "data"; null for a new request.
     */
    private VacationModel model;
    /**
     * onActivityResult sets this after a file is picked; while it is null, submit sends no file
     * part.
     */
    private Uri fileUri;
    private String fileName;

    /**
     * Shows the days the server counts as vacation between the two dates.
     */
    @OnClick(R.id.vacation_days)
    public void getVacationDays(View view) {
        if (!checkDates())
            return;
        dialog.show();
        // The requester comes from getRequesterId, and the request id is passed as 0 when no
        // request was passed in.
        disposable = ApiUtils.getVacationApi(this).vacationGetDaysVac(getRequesterId(),
                startDate.getText().toString(),
                endDate.getText().toString(),
                model != null ? model.getVacationRequestId() : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dates -> {
                    dialog.hide();
                    // The returned dates go straight into a dialog, and nothing on the form
                    // changes.
                    DialogUtils.showVacationDialog(this, dates);
                }, e -> {
                    dialog.hide();
                    Timber.v(e);
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Sends the form as the "model" JSON part, with the picked file as the "image" part, to
     * CreateVac for a new request or to Update for the passed one, and closes on success.
     */
    @OnClick(R.id.submit)
    public void submit(View view) {
        if (!checkDates())
            return;
        // The spinner holds LeaveType items from getLeaveTypes, so the cast matches its adapter.
        LeaveType type = (LeaveType) leaveType.getSelectedItem();
        // An edited request is changed in place and keeps its id and requester; only a new one is
        // given the session user's id and full name.
        VacationModel vacation = model != null ? model : new VacationModel()
                .preSalesUserId(Session.getInstance(this).getSession().getId())
                .preSalesName(Session.getInstance(this).getSession().getFullName());
        vacation.leaveTypeId(type.getId())
                .vacationType(type.getName())
                .startDate(startDate.getText().toString())
                .endDate(endDate.getText().toString())
                .comment(comment.getText().toString());

        Map<String, RequestBody> map = new HashMap<>();
        map.put(PART_MODEL, FileUtil.toRequestBody(vacation));
        // Without a picked file, only the model part is sent.
        if (fileUri != null) {
            try {
                FileUtil.putImagePart(this, map, fileUri, fileName);
            } catch (IOException e) {
                Timber.v(e);
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        dialog.show();
        // Whether a request was passed in decides the endpoint, and the same test later picks the
        // success text.
        disposable = (model != null ? ApiUtils.getVacationApi(this).vacationUpdate(map)
                : ApiUtils.getVacationApi(this).vacationCreateVac(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(id -> {
                    dialog.hide();
                    Toast.makeText(this, model != null ? R.string.updated_success : R.string.inserted_success,
                                   Toast.LENGTH_SHORT).show();
                    // On success the screen closes and returns to the caller; on error the form
                    // stays open with the entered values.
                    finish();
                }, e -> {
                    dialog.hide();
                    Timber.v(e);
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because every bound view is looked up in it.
        setContentView(R.layout.activity_vacation_request);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dialog = LoadingDialogWrapper.get(this);
        // This is read before the listeners and fields below, which all branch on it.
        model = getIntent().getParcelableExtra(DATA);

        // Both date fields open the same picker, which writes the chosen date into whichever field
        // was tapped.
        startDate.setOnClickListener(v -> showDate(startDate));
        endDate.setOnClickListener(v -> showDate(endDate));
        attachFile.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // Any MIME type is accepted, and the openable category limits the chooser to content
            // that can be opened as a stream.
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, PICK_FILE);
        });

        if (model != null) {
            vactionId.setText(model.getVacationRef());
            creationDate.setText(model.getCreationDate());
            username.setText(String.format(getString(R.string.user_name_holder), model.getPreSalesName()));
            startDate.setText(model.getStartDate());
            endDate.setText(model.getEndDate());
            comment.setText(model.getComment());
            // The stored attachment URL is shown as text only and is not loaded into fileUri, so a
            // resubmit sends no file unless a new one is picked.
            if (model.getAttachmentURL() != null)
                attachFileTxt.setText(model.getAttachmentURL());
            // Read-only when "Edit" is false (it defaults to true) or when opened for approval.
            if (!getIntent().getBooleanExtra(EDIT, true) || getIntent().getBooleanExtra(APPROVAL, false)) {
                leaveType.setEnabled(false);
                startDate.setEnabled(false);
                endDate.setEnabled(false);
                comment.setEnabled(false);
                attachFile.setEnabled(false);
                // Submit is hidden, but the day count button stays enabled.
                submit.setVisibility(View.GONE);
            }
        } else {
            // These header fields have no values for a new request.
            vactionId.setVisibility(View.GONE);
            creationDate.setVisibility(View.GONE);
            username.setVisibility(View.GONE);
        }
        // This runs in both cases, because both the balance and the spinner's preselection depend
        // on its result.
        getLeaveTypes();
    }

    private void getLeaveTypes() {
        dialog.show();
        disposable = ApiUtils.getVacationApi(this).vacationReadLeaveTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(types -> {
                    dialog.hide();
                    // simple_list_item_1 shows each type through its toString.
                    ArrayAdapter<LeaveType> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, types);
                    leaveType.setAdapter(adapter);
                    // For example, if the request's leave type id equals the id of the third type,
                    // position 2 is selected; with no match, the first type stays selected.
                    if (model != null && model.getLeaveTypeId() != null) {
                        for (int i = 0; i < types.size(); i++) {
                            if (types.get(i).getId() == model.getLeaveTypeId()) {
                                leaveType.setSelection(i);
                                break;
                            }
                        }
                    }
                    // The first selection callback loads the balance of the shown type.
                    leaveType.setOnItemSelectedListener(this);
                }, e -> {
                    dialog.hide();
                    Timber.v(e);
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Fetches the consumed, total and remaining days for one leave type and writes them into the
     * progress bar and counters; it runs on every spinner selection.
     */
    private void getBalance(LeaveType type) {
        dialog.show();
        disposable = ApiUtils.getVacationApi(this).vacationReadVacationBalance(
                model != null ? model.getVacationRequestId() : 0, getRequesterId(), type.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(balance -> {
                    dialog.hide();
                    // The max is set before the progress, so the bar scales consumed days against
                    // the total: 6 consumed of 21 fills about 29%, and the text holder gets 6 and
                    // 21 in that order.
                    progressBar1.setMax(balance.getTotal());
                    progressBar1.setProgress(balance.getConsumed());
                    progressBarText.setText(String.format(getString(R.string.vac_balance_holder),
                                                          balance.getConsumed(), balance.getTotal()));
                    consumedNumber.setText(String.valueOf(balance.getConsumed()));
                    // The remaining count is taken from the server, not computed as total minus
                    // consumed.
                    remainingCount.setText(String.valueOf(balance.getRemaining()));
                }, e -> {
                    dialog.hide();
                    Timber.v(e);
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * The requester: the passed request's user, else the session user.
     */
    private int getRequesterId() {
        // For a passed request, the balance and the day count use its owner rather than whoever is
        // signed in.
        if (model != null && model.getPreSalesUserId() != null)
            return model.getPreSalesUserId();
        return Session.getInstance(this).getSession().getId();
    }

    /**
     * Both dates are required, and the end date may not be before the start date.
     */
    private boolean checkDates() {
        // The non-short-circuit | runs both isEmpty calls even when the first one is true.
        if (EditTextUtils.isEmpty(startDate) | EditTextUtils.isEmpty(endDate))
            return false;
        // Only a negative day difference is rejected, so a difference of 0 passes.
        if (DateUtil.getDaysDiff(startDate.getText().toString(), endDate.getText().toString()) < 0) {
            // The error is placed on the end date field, and the picker clears it when a new date
            // is chosen.
            endDate.setError(getString(R.string.vac_end_before_start));
            Toast.makeText(this, R.string.vac_end_before_start, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Opens the picker on today; the chosen day is written into the field as dd/MM/yyyy.
     */
    private void showDate(EditText field) {
        // The picker opens on the current day, not on the date already in the field.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog picker = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            // The picker's month is zero-based, hence the +1: day 5 of month index 2 becomes
            // "05/03/" followed by the unpadded year.
            field.setText(String.format("%02d/%02d/%d", dayOfMonth, (monthOfYear + 1), year));
            field.setError(null);
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.show(getSupportFragmentManager(), "DAte");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser, or a result without a Uri, leaves any earlier pick unchanged.
        if (requestCode == PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            fileUri = data.getData();
            // The display name comes from FileUtil and is also passed with the file part in
            // submit.
            fileName = FileUtil.getFileName(this, fileUri);
            attachFileTxt.setText(fileName);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The spinner's selected row comes from the simple_list_item_1 adapter and is a TextView,
        // so it is restyled as the shown value.
        TextView textView = (TextView) view;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_medium));
        textView.setTextColor(ContextCompat.getColor(this, R.color.primary));
        // Each selection, including the first one after the listener is set, starts a new balance
        // request.
        getBalance((LeaveType) leaveType.getSelectedItem());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Only a manager opening the request for approval gets the approve and reject items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu items appear only when a request was passed and APPROVAL is true; edit mode
        // alone shows none.
        if (model != null && getIntent().getBooleanExtra(APPROVAL, false))
            getMenuInflater().inflate(R.menu.menu_vacation_request, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.approval) {
            updateStatus(STATUS_APPROVED, R.string.approved_success);
            return true;
        } else if (item.getItemId() == R.id.reject) {
            // Rejecting uses the reject label string as its success toast.
            updateStatus(STATUS_REJECTED, R.string.reject);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void updateStatus(int statusId, int message) {
        dialog.show();
        // model is non-null here, because the menu items exist only when a request was passed.
        disposable = ApiUtils.getVacationApi(this).vacationUpdateStatus(model.getVacationRequestId(), statusId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dialog.hide();
                    // A reply can still report failure, in which case the server's error message
                    // is shown and the screen stays open.
                    if (result.isIsSuccess()) {
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                    Toast.makeText(this, result.getErrorMessage(), Toast.LENGTH_SHORT).show();
                }, e -> {
                    dialog.hide();
                    Timber.v(e);
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like back and returns to the caller.
        onBackPressed();
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The loading dialog is dismissed if the screen stops while a call is still running.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the base context before any resources are read, so strings and
        // layouts follow LocaleManager.
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }
}
