/*
 * Lets the signed-in user open a new expense request by entering a title and picking a currency.
 * onCreate shows a loading dialog and fetches the currency list into the spinner. submit checks
 * both inputs and sends the request. On success it opens ExpDetailsActivity for the new record and
 * closes this screen. Every network call runs on an io thread, delivers its answer on the main
 * thread, and is held in one CompositeDisposable that onDestroy clears.
 */
package com.jalnofen.ui.main.home.expenses;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.jalnofen.models.ExpenseModel;
import com.jalnofen.models.KeyValueModel;
import com.jalnofen.utils.EditTextUtils;
import com.jalnofen.utils.LoadingDialogWrapper;
import com.jalnofen.utils.LocaleManager;
import com.jalnofen.utils.Session;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class CreateExpenseRequestActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.exp_currency)
    Spinner expCurrency;
    @BindView(R.id.exp_title)
    EditText expTitle;
    @BindView(R.id.submit)
    Button submit;
    /**
     * One loading dialog serves both the currency load and the submit, and each success and error
     * path hides it.
     */
    private LoadingDialogWrapper.LoadingDialog dialog;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @OnClick(R.id.submit)
    public void submit(View view) {
        // An empty title ends the method without sending anything and without showing a message
        // here.
        if (!EditTextUtils.isEmpty(expTitle)) {
            ExpenseModel expenseModel;
            // Without loaded currencies there is none selected, and nothing is sent.
            if (expCurrency.getSelectedItem() == null) {
                Toast.makeText(this, R.string.required_field, Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.show();
            // These casts assume the spinner adapter holds KeyValueModel items, which
            // getCurrencies sets.
            expenseModel = new ExpenseModel()
                    .currencyName(((KeyValueModel) expCurrency.getSelectedItem()).getName())
                    .currencyId(((KeyValueModel) expCurrency.getSelectedItem()).getId())
                    .preSalesName(Session.getInstance(this).getSession().getFullName())
                    .preSalesUserId(Session.getInstance(this).getSession().getId())
                    .expTitle(expTitle.getText().toString());

            // On success, getData is cast to Double and truncated, so a returned 42.0 becomes ID
            // 42. The intent also carries edit set to 1, and finish takes this screen off the back
            // stack.
            disposables.add(ApiUtils.getExpensesApi(this).expenseCreate(expenseModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(message -> {
                        dialog.hide();
                        // When isIsSuccess is false, the server's error message is shown and the
                        // form stays open so the user can try again.
                        if (message.isIsSuccess()) {
                            Intent intent = new Intent(view.getContext(), ExpDetailsActivity.class);
                            intent.putExtra("ID", ((Double)message.getData()).intValue());
                            intent.putExtra("edit", 1);
                            startActivity(intent);
                            finish();
                        } else

                            Toast.makeText(this, message.getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }, e -> {
                        dialog.hide();
                        Timber.v(e);
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_expense_request);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The dialog appears before the currency request starts and is hidden when the request
        // answers, so the form visibly waits until the spinner has items.
        dialog = LoadingDialogWrapper.get(this);
        dialog.show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getCurrencies();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void getCurrencies() {
        // Fetches currencies with the same expenseGet call that the expense lists use, passing 1
        // for both arguments; only getCurrencies is read from the answer.
        disposables.add(ApiUtils.getExpensesApi(this).expenseGet(1, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    ArrayAdapter<KeyValueModel> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, model.getCurrencies());
                    expCurrency.setAdapter(arrayAdapter);
                    // The selection listener restyles the spinner's shown item whenever the choice
                    // changes.
                    expCurrency.setOnItemSelectedListener(this);
                    dialog.hide();
                }, e -> {
                    dialog.hide();
                    Timber.v(e);
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }));

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The cast holds because simple_list_item_1 rows are TextViews, and the spinner passes its
        // displayed row as view.
        TextView tv = (TextView)view;
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_medium));
        tv.setTextColor(ContextCompat.getColor(this, R.color.primary));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing on stop keeps the dialog from staying attached to a window that is no longer
        // visible.
        if(dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An answer that comes after the screen is closed is dropped.
        disposables.clear();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleManager.setLocale, so this screen's resources follow
        // the locale it applies.
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }
}
