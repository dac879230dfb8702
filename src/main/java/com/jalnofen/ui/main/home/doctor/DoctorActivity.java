/*
 * Lists the doctors loaded for the current session user, filters them by doctor name as the user
 * types, and opens the doctor dashboard from the menu. onCreate binds the views, sets up the
 * toolbar with an up arrow and starts the only load. getData shows the loading dialog and, on
 * success, stores the doctors in list, which the search listener filters. The load's Disposable is
 * disposed in onDestroy, and the dialog is dismissed in onStop if it is still showing.
 * attachBaseContext swaps in the context from LocaleManager.setLocale before anything else reads
 * resources.
 */
package com.jalnofen.ui.main.home.doctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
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
import com.jalnofen.models.DoctorsModel;
import com.jalnofen.utils.LoadingDialogWrapper;
import com.jalnofen.utils.LocaleManager;
import com.jalnofen.utils.Session;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DoctorActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.searchView)
    SearchView searchView;

    private LoadingDialogWrapper.LoadingDialog dialog;
    private Disposable disposable;
    /**
     * Starts empty, so a search before the doctors load, or after the load failed, finds nothing.
     */
    private List<DoctorsModel> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor);
        Toolbar toolbar = findViewById(R.id.toolbar);

        // Runs after setContentView, because the views it looks up exist only once the layout is
        // set.
        ButterKnife.bind(this);
        dialog = LoadingDialogWrapper.get(this);

        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar has been called.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Loads only once per activity; there is no refresh action on this screen.
        getData();


        searchView.setQueryHint(getString(R.string.doctor_search_hint));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                recyclerView.setLayoutManager(new LinearLayoutManager(searchView.getContext()));
                List<DoctorsModel> doctorsModelList = new ArrayList<>();
                // Case-insensitive substring test on the doctor name; for example "ali" matches
                // "Dr. Alia".
                for (DoctorsModel model : list) {
                    if (model.getDocName().toLowerCase().contains(query.toLowerCase())) {
                        doctorsModelList.add(model);
                    }
                }

                // An empty query shows the full list; the filtered copy would hold the same items,
                // since every name contains the empty string.
                if (query.length() == 0) {
                    recyclerView.setAdapter(new DoctorAdapter(DoctorActivity.this, list));
                    noData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    recyclerView.setAdapter(new DoctorAdapter(DoctorActivity.this, doctorsModelList));
                    noData.setVisibility(doctorsModelList.isEmpty() ? View.VISIBLE : View.GONE);
                }

                return true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_doctor, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The dashboard is started without a "data" extra, so DoctorDashboardActivity shows the
        // session user's own visits.
        if (item.getItemId() == R.id.doctor_dashboard) {
            startActivity(new Intent(this, DoctorDashboardActivity.class));
        }

        // The superclass result is returned even after the dashboard item has been handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like the back button and closes this screen.
        onBackPressed();
        return true;
    }

    private void getData() {

        dialog.show();
        disposable = ApiUtils.getAccApi(this)
                .getDoctors(Session.getInstance(this).getSession().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(doctors -> {
                    // Replacing list here is what lets later searches see the loaded doctors.
                    this.list = doctors;
                    dialog.hide();
                    recyclerView.setAdapter(new DoctorAdapter(this, doctors));
                    noData.setVisibility(doctors.isEmpty() ? View.VISIBLE : View.GONE);
                }, e -> {
                    dialog.hide();
                    // The error is logged at verbose level and its message shown as a toast; list
                    // keeps its previous contents.
                    Timber.v(e);
                    Toast.makeText(DoctorActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissed only if still showing; a load that is still running keeps going, and its
        // handlers still call hide.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An answer that comes after the screen is closed is dropped.
        if (disposable != null) disposable.dispose();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources and strings such as the search hint are read through the context returned by
        // LocaleManager.setLocale.
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }
}
