/*
 * Lists purchase orders awaiting approval and lets the user filter them by product name. onCreate
 * binds the views, shows a loading dialog and sets an empty OrderAdapter. onResume then calls
 * getData, whose result is stored in list and replaces the adapter with an ApprovalOrderAdapter
 * over the received orders. The search listener filters that stored list, so it always works on
 * whatever the latest load returned. The dialog is hidden when the request ends, whether it
 * succeeds or fails, and dismissed on stop.
 */
package com.jalnofen.ui.main.approval;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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
import com.jalnofen.models.PRModel;
import com.jalnofen.ui.main.home.orders.OrderAdapter;
import com.jalnofen.utils.LoadingDialogWrapper;
import com.jalnofen.utils.LocaleManager;
import com.jalnofen.utils.Session;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ApprovalOrderActivity extends AppCompatActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    TextView noData;

    @BindView(R.id.searchView)
    SearchView searchView;
    private Disposable disposable;
    private LoadingDialogWrapper.LoadingDialog dialog;
    /**
     * Holds the latest orders from the server. It starts empty, so a search typed before the first
     * answer finds nothing rather than failing.
     */
    private List<PRModel> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come first, because findViewById and ButterKnife.bind look up
        // views in this layout.
        setContentView(R.layout.activity_doctor);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ButterKnife.bind(this);
        dialog = LoadingDialogWrapper.get(this);
        dialog.show();
        // getSupportActionBar is non-null here only because setSupportActionBar ran above. The up
        // arrow is handled in onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new OrderAdapter(this, new ArrayList<>()));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // happens only as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                recyclerView.setLayoutManager(new LinearLayoutManager(searchView.getContext()));
                List<PRModel> filteredValues = new ArrayList<>();
                for (PRModel value : list) {


                    // The match is a case-insensitive substring test: with newText "pen", a
                    // product named "Pencil" matches and "Paper" does not.
                    if (value.getProductName().toLowerCase().contains(newText.toLowerCase()))
                        filteredValues.add(value);
                }


                // An empty query shows the full list again. Every name contains the empty string,
                // so filteredValues then holds the whole list and noData matches that.
                if (newText.isEmpty()) {
                    recyclerView.setAdapter(new ApprovalOrderAdapter(ApprovalOrderActivity.this, list));
                    noData.setVisibility(filteredValues.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    // Each change builds a new adapter over a new list instead of updating the old
                    // adapter.
                    recyclerView.setAdapter(new ApprovalOrderAdapter(ApprovalOrderActivity.this, filteredValues));
                    noData.setVisibility(filteredValues.isEmpty() ? View.VISIBLE : View.GONE);
                }
                return true;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void getData() {

        // Passes the session user id, then 2 and 0. Network work runs on the io scheduler, and
        // results arrive on the main thread where views may be touched. A new load replaces one
        // still running.
        if (disposable != null) disposable.dispose();
        disposable = ApiUtils.getPrApi(this).pRGet(Session.getInstance(this).getSession().getId(), 2, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orders -> {
                    // Keeping the answer in list lets later searches filter it without another
                    // request.
                    list = orders;
                    recyclerView.setAdapter(new ApprovalOrderAdapter(this, orders));
                    noData.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                    dialog.hide();
                }, throwable -> {
                    // On failure the dialog still closes and the error message appears in a short
                    // toast, while the rows on screen stay as they were.
                    dialog.hide();
                    Timber.log(Log.VERBOSE, throwable);
                    Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An answer that comes after the screen is gone is dropped.
        if (disposable != null) disposable.dispose();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The dialog is shown only in onCreate, and dismissing it here keeps it from outliving the
        // visible window.
        if (dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the locale chosen by LocaleManager, so resources load in
        // that language.
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }
}
