/*
 * Lets the user pick an account type and then an account from two spinners, and hands the chosen
 * account to CreateVisitActivity. On create, a loading dialog is shown and two requests start
 * together. The answer to one of them fills the type spinner. Each type selection loads that
 * type's accounts into the name spinner and enables submit only when the list has entries. Every
 * request goes into one CompositeDisposable.
 */
package com.jalnofen.ui.main.home.visits;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import com.jalnofen.models.KeyValueModel;
import com.jalnofen.ui.main.home.CreateVisitActivity;
import com.jalnofen.utils.DialogUtils;
import com.jalnofen.utils.LoadingDialogWrapper;
import com.jalnofen.utils.LocaleManager;
import com.jalnofen.utils.Session;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class RequestVisitActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Holds KeyValueModel items, while accountName holds AccountModel items; the casts in submit
     * and onItemSelected depend on these types.
     */
    @BindView(R.id.account_type)
    Spinner accountType;
    @BindView(R.id.account_name)
    Spinner accountName;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * One dialog shared by all requests; whichever startup request answers first hides it.
     */
    private LoadingDialogWrapper.LoadingDialog dialog;
    @BindView(R.id.submit)
    Button submit;

    @OnClick(R.id.submit)
    public void submit(View view) {
        Intent intent = new Intent(RequestVisitActivity.this, CreateVisitActivity.class);
        intent.putExtra("ID", ((AccountModel) accountName.getSelectedItem()).getAccountId());
        intent.putExtra("Name", ((AccountModel) accountName.getSelectedItem()).getAccountName());
        intent.putExtra("Type", ((AccountModel) accountName.getSelectedItem()).getAccountTypeName());
        startActivity(intent);
        // Finishing removes this screen, so going back from CreateVisitActivity does not return
        // here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_visit);
        ButterKnife.bind(this);

        dialog = new LoadingDialogWrapper.LoadingDialog(this);
        // Shown before the requests start, so their answers always find it showing.
        dialog.show();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // With edit true, the answer to the accounts request fills the type spinner.
        getData(this, 1, true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void getData(Context context, int typeId, boolean edit) {
        // Two requests run at the same time, both kept in disposables. The doctor list is used only
        // to show an error dialog when it is empty.
        disposables.add(ApiUtils.getAccApi(this).getDoctors(Session.getInstance(this).getSession().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(doctors -> {
                    dialog.hide();

                    if (doctors.isEmpty())
                        DialogUtils.showErrorDialog(this, getString(R.string.accounts_error), true);
                }, e -> {
                    dialog.hide();
                    Timber.log(Log.VERBOSE, e);
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }));
        // For example, an answer with three account types fills the spinner with three entries.
        // Selecting position 0 then leads the spinner to call onItemSelected for the first type,
        // which loads its accounts.
        disposables.add(ApiUtils.getAccApi(context).accGetAllAccounts(Session.getInstance(context).getSession().getId(), typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accountFilterModel -> {
                    dialog.hide();
                    if (edit) {
                        ArrayAdapter<KeyValueModel> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, accountFilterModel.getAccountTypes());
                        accountType.setAdapter(dataAdapter);
                        // The listener is set after the adapter, so selecting position 0 reaches
                        // onItemSelected.
                        accountType.setOnItemSelectedListener(this);
                        accountType.setSelection(0);
                    }
                }, e -> {
                    dialog.hide();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }));
    }


    /**
     * Called for both spinners. In each case it restyles the selected row's text, and only a type
     * selection loads accounts. The cast holds because simple_list_item_1 rows are TextViews.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_medium));
        ((TextView) view).setTextColor(ContextCompat.getColor(this, R.color.primary));
        if (adapterView.getId() == R.id.account_type) {
            dialog.show();
            // The selected type's id becomes the type filter for the accounts request.
            disposables.add(ApiUtils.getAccApi(view.getContext()).accGetAllAccounts(Session.getInstance(view.getContext()).getSession().getId(), ((KeyValueModel) accountType.getSelectedItem()).getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(accountFilterModel -> {
                        dialog.hide();
                        // The listener is detached while the adapter is replaced, and is set again
                        // only when accounts exist.
                        accountName.setOnItemSelectedListener(null);
                        // Submit is enabled only when the list has entries; with zero accounts it
                        // stays disabled and a toast is shown.
                        submit.setEnabled(!accountFilterModel.getAccountslst().isEmpty());

                        ArrayAdapter<AccountModel> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, accountFilterModel.getAccountslst());
                        accountName.setAdapter(dataAdapter);


                        if (accountFilterModel.getAccountslst().size() > 0) {
                            accountName.setSelection(0);
                            accountName.setOnItemSelectedListener(this);
                        } else {
                            Toast.makeText(this, R.string.accounts_erroR, Toast.LENGTH_SHORT).show();
                            submit.setEnabled(false);
                        }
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
    protected void onStop() {
        super.onStop();
        // Closes a dialog still showing when the screen leaves view; the requests keep running
        // until onDestroy clears them.
        if (dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An answer that comes after the screen is gone is dropped.
        disposables.clear();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context with the stored locale so that getString and resources here use that
        // language.
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }
}
