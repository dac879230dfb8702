/*
 * Shows the session user's expenses in a list, filters them by reference or pre-sales name as the
 * user types, and sends a new status for one expense. onResume calls getData, which fetches the
 * list on an io thread and then, on the main thread, stores it in expenses, replaces the adapter
 * and toggles the empty-state text. The adapter reports a row action through onClick, and a
 * successful update calls getData again so the list refreshes. The search listener filters the
 * stored expenses field, so it only ever sees the last loaded list. disposable holds the single
 * running load and disposables holds the pending status updates, and onDestroy releases both.
 */
package com.jalnofen.ui.main.approval;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnofen.ApiUtils;
import com.jalnofen.R;
import com.jalnofen.models.ExpenseModel;
import com.jalnofen.utils.LoadingDialogWrapper;
import com.jalnofen.utils.LocaleManager;
import com.jalnofen.utils.Session;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Implementing the adapter's ClickListener means every adapter built here, with this passed as the
 * listener, sends row actions to onClick as a status and an expense id.
 */
public class ExpensesApprovalActivity extends AppCompatActivity implements ApprovalExpensesAdapter.ClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.searchView)
    SearchView searchView;
    /**
     * Starts empty, so a search typed before the first response matches nothing and shows the
     * empty text.
     */
    private List<ExpenseModel> expenses = new ArrayList<>();

    /**
     * Only the latest list load is kept here so the next one can cancel it, while status updates
     * go into the composite because several can be pending at once.
     */
    private Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private LoadingDialogWrapper.LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Binding must follow setContentView so the annotated fields can be found in the inflated
        // layout; the lines below use them straight away.
        ButterKnife.bind(this);
        // Relies on setSupportActionBar above having installed the toolbar as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // An empty adapter fills the list until getData's answer replaces it.
        recyclerView.setAdapter(new ApprovalExpensesAdapter(this, new ArrayList<>(), this));
        searchView.setQueryHint(getString(R.string.search_vaction_hint));
        // The dialog is shown here and hidden only by getData's callbacks.
        loadingDialog = new LoadingDialogWrapper.LoadingDialog(this);
        loadingDialog.show();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView do its default submit handling; all
                // filtering happens on text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                recyclerView.setLayoutManager(new LinearLayoutManager(searchView.getContext()));
                List<ExpenseModel> new_list = new ArrayList<>();
                for (ExpenseModel expense : expenses) {
                    // Case-insensitive substring match on either field, so the query "ab" keeps an
                    // expense with reference "XAB-1".
                    if (expense.getExpenseRef().toLowerCase().contains(newText.toLowerCase()) || expense.getPreSalesName().toLowerCase().contains(newText.toLowerCase())) {
                        new_list.add(expense);
                    }
                }
                // With an empty query every item matched above, so new_list is empty only when
                // expenses is, and the empty text still reflects the full list.
                if (newText.isEmpty()) {
                    recyclerView.setAdapter(new ApprovalExpensesAdapter(ExpensesApprovalActivity.this, expenses, ExpensesApprovalActivity.this));
                    noData.setVisibility(new_list.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    recyclerView.setAdapter(new ApprovalExpensesAdapter(ExpensesApprovalActivity.this, new_list, ExpensesApprovalActivity.this));
                    noData.setVisibility(new_list.isEmpty() ? View.VISIBLE : View.GONE);
                }
                // True tells the SearchView the change was handled here.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume refreshes the list whenever the user returns to this screen, not
        // only on first creation.
        getData(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    private void getData(Context context) {
        int id = Session.getInstance(context).getSession().getId();
        // A new load replaces one still running.
        if (disposable != null) disposable.dispose();
        disposable =
                ApiUtils.
                        getExpensesApi(context).
                        expenseGet(id, 4)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(r -> {
                                    // Saved so later search changes filter this response.
                                    expenses = r.getExpenses();
                                    loadingDialog.hide();
                                    // this::onClick hands the adapter the same handler that
                                    // passing this gives it in onCreate.
                                    recyclerView.setAdapter(new ApprovalExpensesAdapter(context, r.getExpenses(), this::onClick));
                                    noData.setVisibility(r.getExpenses().isEmpty() ?
                                            View.VISIBLE : View.GONE);
                                },
                                throwable -> {
                                    loadingDialog.hide();
                                    Timber.v(throwable);
                                    Toast.makeText(ExpensesApprovalActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                                });
    }

    /**
     * Sends the new status for one expense. On success, getData reloads the list and hides the
     * dialog, so only the error path hides it here. Status 3 shows the approval message, any other
     * the rejection message.
     */
    @Override
    public void onClick(int status, int id) {

        loadingDialog.show();
        disposables.add(ApiUtils.
                getExpensesApi(ExpensesApprovalActivity.this).
                expenseUpdateStatus(id, status).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(result -> {
                            // getData hides the dialog shown above once the refreshed list or its
                            // error arrives.
                            getData(ExpensesApprovalActivity.this);
                            Toast.makeText(ExpensesApprovalActivity.this, status == 3 ? R.string.approved_success : R.string.reject, Toast.LENGTH_SHORT).show();
                        },
                        throwable -> {
                            loadingDialog.hide();
                            Timber.v(throwable);
                            Toast.makeText(ExpensesApprovalActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Answers that come after the screen is gone are dropped.
        if (disposable != null) disposable.dispose();
        disposables.clear();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The dialog may already be hidden, so it is dismissed only while showing.
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context goes through LocaleManager first, so getString and the toast texts
        // resolve through the context it returns.
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }
}
