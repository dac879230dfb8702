/*
 * Lets the user plan a visit by choosing an account type, an account and a doctor, a start date
 * and a comment, then posts the result to the visit API. The choices load in a chain: getData
 * fills the type spinner, each type selection reaches onItemSelected and loads that type's
 * accounts, and each account selection loads its doctors. Preselection comes from the "Type" and
 * "Name" intent extras, or else from a PlanVisitModel passed for editing, which also restores the
 * doctor, date and comment. One loading dialog is shown and hidden around these requests, and the
 * calls held in disposables are cleared on destroy.
 */
package com.jalnofen.ui.main.home;

import android.content.Context;
import android.os.Bundle;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnofen.ApiUtils;
import com.jalnofen.R;
import com.jalnofen.models.AccountModel;
import com.jalnofen.models.DoctorsModel;
import com.jalnofen.models.KeyValueModel;
import com.jalnofen.models.PlanVisitModel;
import com.jalnofen.utils.DialogUtils;
import com.jalnofen.utils.EditTextUtils;
import com.jalnofen.utils.LoadingDialogWrapper;
import com.jalnofen.utils.LocaleManager;
import com.jalnofen.utils.Session;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

public class PlanVisitActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, DatePickerDialog.OnDateSetListener {
    @BindView(R.id.account_type)
    Spinner accountType;
    @BindView(R.id.account_name)
    Spinner accountName;
    @BindView(R.id.doctors)
    Spinner doctors;
    @BindView(R.id.start_date)
    EditText startDate;
    @BindView(R.id.comment)
    EditText comment;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Intent extra keys: Model carries the PlanVisitModel to edit, and EDIT says whether the form
     * may be changed.
     */
    public static final String Model = "Model";
    public static final String EDIT = "Edit";
    /**
     * Null when no model was passed; submit then builds a new one, and no doctor, date or comment
     * is restored.
     */
    private PlanVisitModel model;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Shared by all requests; each success or error handler hides it.
     */
    private LoadingDialogWrapper.LoadingDialog dialog;
    private  List<AccountModel> accountModels;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_visit);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        model = getIntent().getParcelableExtra(Model);
        // EDIT defaults to true, so only an explicit false makes every input and the submit button
        // read-only.
        if (!getIntent().getBooleanExtra(EDIT, true)) {
            accountName.setEnabled(false);
            accountType.setEnabled(false);
            doctors.setEnabled(false);
            startDate.setEnabled(false);
            comment.setEnabled(false);
            submit.setEnabled(false);
        }
        dialog = LoadingDialogWrapper.get(this);
        // Shown before both requests in getData start; the first of them to finish hides it.
        dialog.show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getData();

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void getData() {

        // Only tests whether the user has any doctors at all and warns when there are none; the
        // per-account list shown in the spinner is loaded later in onItemSelected.
        disposables.add(ApiUtils.getAccApi(this).getDoctors(Session.getInstance(this).getSession().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    dialog.hide();
                    if (list.isEmpty()) {
                        DialogUtils.showErrorDialog(this, getString(R.string.accounts_error), true);
                    }
                }, e -> {
                    dialog.hide();
                    Timber.log(Log.VERBOSE, e);
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }));

        // Loads the account types that fill the first spinner.
        disposables.add(ApiUtils.getAccApi(this).accGetAllAccounts(Session.getInstance(this).getSession().getId(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accountListModel -> {
                    accountModels =  new ArrayList<>();
                    dialog.hide();
                    ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, accountListModel.getAccountTypes());
                    accountType.setAdapter(adapter);
                    // The "Type" extra wins over the edit model. Names are compared ignoring case,
                    // and when none matches, the spinner keeps its default first item.
                    if (getIntent().hasExtra("Type")) {
                        for (int i = 0; i < accountListModel.getAccountTypes().size(); i++) {
                            if (accountListModel.getAccountTypes().get(i).getName().equalsIgnoreCase(getIntent().getStringExtra("Type"))) {
                                accountType.setSelection(i);
                                break;
                            }
                        }
                    } else if (this.model != null) {
                        for (int i = 0; i < accountListModel.getAccountTypes().size(); i++) {
                            if (accountListModel.getAccountTypes().get(i).getName().toLowerCase().equalsIgnoreCase(this.model.getAccountTypeName())) {
                                accountType.setSelection(i);
                                break;
                            }
                        }
                    } else
                        accountType.setSelection(0);
                    // The spinner reports its selection after layout, so this listener still
                    // receives the first choice and starts the account load for it.
                    accountType.setOnItemSelectedListener(this);
                    // Here one non-empty list is enough; after an account load, onItemSelected
                    // requires both the types and the accounts to be non-empty.
                    submit.setEnabled(getIntent().getBooleanExtra(EDIT, true) && (!(accountListModel.getAccountTypes().isEmpty()) || !(accountListModel.getAccountslst().isEmpty())));
                }, e -> {
                    dialog.hide();
                    Timber.log(Log.VERBOSE, e);
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Does nothing while the start date is empty. It expects the type and account spinners to hold a
     * selected item; the doctor is sent only when one is selected (pharmacy accounts have none).
     */
    @OnClick(R.id.submit)
    public void submit(View view) {
        if (!EditTextUtils.isEmpty(startDate)) {
            dialog.show();
            // With an edit model, the request starts from the model received in the intent rather
            // than a blank one; both branches set the same fields.
            if (model != null) {
                PlanVisitModel model = this.model
                        .accountId(((AccountModel) accountName.getSelectedItem()).getAccountId())
                        .accountTypeId(((KeyValueModel) accountType.getSelectedItem()).getId())
                        .accountTypeName(((KeyValueModel) accountType.getSelectedItem()).getName())
                        .accountName((((AccountModel) accountName.getSelectedItem()).getAccountName()))
                        .docId(doctors.getSelectedItem() == null ? null : ((DoctorsModel) doctors.getSelectedItem()).getDocId())
                        .doctorName(doctors.getSelectedItem() == null ? null : ((DoctorsModel) doctors.getSelectedItem()).getDocName())
                        .comment(comment.getText().toString())
                        .preSalesUserId(Session.getInstance(this).getSession().getId())
                        .selectDate(startDate.getText().toString());
                ApiUtils.getVisitApi(this).visitPlan(model).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(message -> {
                            // On success, a toast confirms and the screen closes; otherwise the
                            // server's error text is shown and the form stays open for another
                            // try.
                            if (message.isIsSuccess()) {
                                Toast.makeText(this, R.string.inserted_success, Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(this, message.getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                            dialog.hide();
                        }, e -> {
                            dialog.hide();
                            Timber.log(Log.VERBOSE, e);
                            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        });
            } else {
                PlanVisitModel model = new PlanVisitModel()
                        .accountId(((AccountModel) accountName.getSelectedItem()).getAccountId())
                        .accountTypeId(((KeyValueModel) accountType.getSelectedItem()).getId())
                        .accountTypeName(((KeyValueModel) accountType.getSelectedItem()).getName())
                        .accountName((((AccountModel) accountName.getSelectedItem()).getAccountName()))
                        .docId(doctors.getSelectedItem() == null ? null : ((DoctorsModel) doctors.getSelectedItem()).getDocId())
                        .doctorName(doctors.getSelectedItem() == null ? null : ((DoctorsModel) doctors.getSelectedItem()).getDocName())
                        .comment(comment.getText().toString())
                        .preSalesUserId(Session.getInstance(this).getSession().getId())
                        .selectDate(startDate.getText().toString());

                ApiUtils.getVisitApi(this).visitPlan(model).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(message -> {
                            // As above: closes only on success, else shows the server's message.
                            if (message.isIsSuccess()) {
                                finish();
                            } else {
                                Toast.makeText(this, message.getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                            dialog.hide();
                        }, e -> {
                            dialog.hide();
                            Timber.log(Log.VERBOSE, e);
                            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        });
            }

        }

    }

    @OnClick(R.id.start_date)
    public void showDate(View view) {
        final Calendar c = Calendar.getInstance();
        // Opens at today's date; Calendar.MONTH is zero-based, which is what the picker takes.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Using today as the minimum stops a past day from being picked.
        datePickerDialog.setMinDate(c);
        datePickerDialog.show(getSupportFragmentManager(), "DAte");
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // simple_list_item_1 rows are TextViews, so the cast holds for the adapters built here.
        // The row is restyled for all three spinners, including doctors, which then matches
        // neither branch below.
        TextView row = (TextView) view;
        row.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_medium));
        row.setTextColor(ContextCompat.getColor(this, R.color.primary));
        // A type choice reloads the accounts for that type id; setting the new adapter then
        // selects an account, which comes back here through the second branch.
        if (adapterView.getId() == accountType.getId()) {
            dialog.show();
            disposables.add(ApiUtils.getAccApi(this).accGetAllAccounts(Session.getInstance(this).getSession().getId(),
                    ((KeyValueModel) accountType.getSelectedItem()).getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(accountListModel -> {
                        dialog.hide();
                        // An empty account list warns and disables submit; the enable check after
                        // the adapter is set gives the same false result in this case.
                        if(accountListModel.getAccountslst().isEmpty()){
                            DialogUtils.showErrorDialog(this, getString(R.string.accounts_erroR), false);
                            submit.setEnabled(false);
                        }
                        ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, accountListModel.getAccountslst());
                        accountName.setAdapter(adapter);
                        accountName.setOnItemSelectedListener(this);
                        // Submit is enabled only when editing is allowed and both types and
                        // accounts are present.
                        submit.setEnabled(getIntent().getBooleanExtra(EDIT, true) && !(accountListModel.getAccountTypes().isEmpty()) && !(accountListModel.getAccountslst().isEmpty()));
                        // Same precedence as for types: the "Name" extra first, then the edit
                        // model, else the first account.
                        if (getIntent().hasExtra("Name")) {
                            for (int k = 0; k < accountListModel.getAccountslst().size(); k++) {
                                if (accountListModel.getAccountslst().get(k).getAccountName().equalsIgnoreCase(getIntent().getStringExtra("Name"))) {
                                    accountName.setSelection(k);
                                    break;
                                }
                            }
                        } else if (this.model != null) {
                            for (int k = 0; k < accountListModel.getAccountslst().size(); k++) {
                                if (accountListModel.getAccountslst().get(k).getAccountName().equalsIgnoreCase(this.model.getAccountName())) {
                                    accountName.setSelection(k);
                                    break;
                                }
                            }
                        } else
                            accountName.setSelection(0);
                    }, e -> {
                        dialog.hide();
                        Timber.log(Log.VERBOSE, e);
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }));
        } else if (adapterView.getId() == accountName.getId()) {
            dialog.show();
            // Asks for the doctors of the chosen account id; the list is then narrowed again by
            // account name.
            disposables.add(ApiUtils.getAccApi(this).getDoctors(Session.getInstance(this).getSession().getId(),
                    ((AccountModel) accountName.getSelectedItem()).getAccountId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        dialog.hide();
                        if(list.isEmpty()){
                            DialogUtils.showErrorDialog(this, getString(R.string.doctor_error), false);
                        }
                        // keep only the doctors of the selected account
                        List<DoctorsModel> finalList =  new ArrayList<>();
                        // Names are compared with equals, so the case must match exactly. The loop
                        // variable model hides the field only inside this loop; after it, model
                        // means the field again.
                        for(DoctorsModel model:list){
                            if( model.getAccountName().equals(((AccountModel) accountName.getSelectedItem()).getAccountName()) )
                                finalList.add(model);
                        }
                        // When the filter leaves nothing, the spinner has no item, so submit sends
                        // no doctor.
                        ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, finalList);
                        doctors.setAdapter(adapter);
                        doctors.setOnItemSelectedListener(this);
                        // With an edit model, every account change also rewrites the date and
                        // comment fields with the model's values, replacing whatever the user
                        // typed.
                        if (model != null) {
                            for (int k = 0; k < finalList.size(); k++) {
                                if (finalList.get(k).getDocName().equalsIgnoreCase(model.getDoctorName())) {
                                    doctors.setSelection(k);
                                    break;
                                }
                            }
                            startDate.setText(model.getSelectDate());
                            comment.setText(model.getComment());
                        } else
                            doctors.setSelection(0);
                    }, e -> {
                        dialog.hide();
                        Timber.log(Log.VERBOSE, e);
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }));
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Writes day/month/year with a two-digit day and month, the form submit sends as
        // selectDate. The month index is zero-based, so day 5 of index 2 gives 05/03 followed by
        // the four-digit year.
        startDate.setText(String.format("%02d/%02d/%d", dayOfMonth, (monthOfYear + 1), year));
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing on stop keeps the dialog from outliving the visible window; the requests in
        // disposables run on until onDestroy clears them.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An answer that comes after the screen is gone is dropped.
        disposables.clear();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every resource lookup of this activity goes through the context returned by
        // LocaleManager.setLocale.
        super.attachBaseContext(LocaleManager.setLocale(newBase));

    }
}
