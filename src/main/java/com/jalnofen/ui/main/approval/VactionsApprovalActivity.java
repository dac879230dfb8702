/*
 * Lists the vacation requests loaded for the session user and filters them by reference or
 * pre-sales name as the user types; rows use ApprovalVacationAdapter with a false flag, and this
 * screen sends no status updates. onResume calls getData, which fetches on an io thread and then,
 * on the main thread, sets the layout manager, stores the list in vacations, replaces the adapter,
 * toggles the empty text and hides the loading dialog. The search listener filters the stored
 * vacations field and builds a new adapter on each change. disposable holds the single running
 * load, and onDestroy releases it.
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
import com.jalnofen.models.VacationModel;
import com.jalnofen.utils.LoadingDialogWrapper;
import com.jalnofen.utils.LocaleManager;
import com.jalnofen.utils.Session;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VactionsApprovalActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.searchView)
    SearchView searchView;
    private LoadingDialogWrapper.LoadingDialog loadingDialog;
    /**
     * Stays empty until the first response arrives, and the search filter reads it.
     */
    private List<VacationModel> vacations = new ArrayList<>();
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ButterKnife.bind(this);
        // Relies on setSupportActionBar above having installed the toolbar as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        searchView.setQueryHint(getString(R.string.search_vaction_hint));
        loadingDialog = new LoadingDialogWrapper.LoadingDialog(this);
        // Shown before the first load; only getData's callbacks and onStop take it down.
        loadingDialog.show();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // onCreate sets no layout manager, so it is set here and again in getData's
                // success callback.
                recyclerView.setLayoutManager(new LinearLayoutManager(searchView.getContext()));
                List<VacationModel> new_list = new ArrayList<>();
                for (VacationModel vacationModel : vacations) {
                    // Case-insensitive substring match on either field, so the query "ab" keeps a
                    // vacation with reference "VAB-2".
                    if (vacationModel.getVacationRef().toLowerCase().contains(newText.toLowerCase()) || vacationModel.getPreSalesName().toLowerCase().contains(newText.toLowerCase())) {
                        new_list.add(vacationModel);
                    }
                }
                // An empty query matched every item above, so new_list is empty only when
                // vacations is, and the empty text reflects the full list.
                if (newText.isEmpty()) {
                    recyclerView.setAdapter(new ApprovalVacationAdapter(VactionsApprovalActivity.this, vacations, false));
                    noData.setVisibility(new_list.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    recyclerView.setAdapter(new ApprovalVacationAdapter(VactionsApprovalActivity.this, new_list, false));
                    noData.setVisibility(new_list.isEmpty() ? View.VISIBLE : View.GONE);
                }
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list when the user returns to this screen.
        getData(this);
    }

    private void getData(Context context) {
        int id = Session.getInstance(context).getSession().getId();
        // A new load replaces one still running.
        if (disposable != null) disposable.dispose();
        disposable = ApiUtils.
                getVacationApi(context).
                vacationGet(id, 4).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(r -> {
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    // Saved so later search changes filter this response.
                    vacations = r;
                    recyclerView.setAdapter(new ApprovalVacationAdapter(context, r, false));
                    noData.setVisibility(r.isEmpty() ?
                            View.VISIBLE : View.GONE);
                    loadingDialog.hide();
                }, e -> {
                    // The error path also hides the dialog, so a failed load does not leave the
                    // screen blocked.
                    loadingDialog.hide();
                    Toast.makeText(recyclerView.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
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
        // Dismissed only while showing, since getData may already have hidden it.
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context goes through LocaleManager first, so string lookups here resolve
        // through the context it returns.
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }
}
