/*
 * Shows doctor-visit dashboard rows for one user and one month, with plus and minus buttons that
 * step the month. calendar holds the selected month, starting at the current one; each step
 * updates datetxt through DateUtil.getMonth and calls getData again. getData picks the user from
 * the "data" extra or the session, converts the month to 1–12, disposes any running load and, on
 * success, replaces the adapter. onStop dismisses a showing dialog and onDestroy disposes the last
 * load.
 */
package com.jalnofen.ui.main.home.doctor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnofen.ApiUtils;
import com.jalnofen.R;
import com.jalnofen.models.DoctorVisitDashboard;
import com.jalnofen.models.TeamManagerModel;
import com.jalnofen.utils.DateUtil;
import com.jalnofen.utils.LoadingDialogWrapper;
import com.jalnofen.utils.LocaleManager;
import com.jalnofen.utils.Session;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

public class DoctorDashboardActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    TextView noData;

    private LoadingDialogWrapper.LoadingDialog dialog;
    private Disposable disposable;
    private List<DoctorVisitDashboard> list;

    @BindView(R.id.datetxt)
    TextView datetxt;
    @BindView(R.id.plus)
    ImageView plus;
    @BindView(R.id.minus)
    ImageView minus;
    private Calendar calendar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_dashboard);
        // Binding must come before the listeners below, which use plus, minus and datetxt.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Starts at the current date in the default time zone, so the first request is for the
        // current month.
        calendar = Calendar.getInstance();
        datetxt.setText(DateUtil.getMonth(calendar.getTime()));
        plus.setOnClickListener(v -> {
            // Calendar.add rolls over the year: one month after December is January of the next
            // year, so the year sent changes too.
            calendar.add(Calendar.MONTH, 1);
            datetxt.setText(DateUtil.getMonth(calendar.getTime()));
            getData();
        });
        // Going back from January likewise moves to December of the previous year.
        minus.setOnClickListener(v -> {
            calendar.add(Calendar.MONTH, -1);
            datetxt.setText(DateUtil.getMonth(calendar.getTime()));
            getData();
        });
        dialog = LoadingDialogWrapper.get(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void getData() {

        dialog.show();

        int sessionId = Session.getInstance(this).getSession().getId();
        // A manager passed in via "data" views that user's dashboard instead of their own
        TeamManagerModel model = getIntent().getParcelableExtra("data");
        int userId = model != null ? model.getUserId() : sessionId;
        // Calendar.MONTH counts from zero, so adding one sends 1–12; for example March is 2 + 1 =
        // 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        // A new load replaces one still running, so an earlier month's answer cannot arrive last.
        if (disposable != null) disposable.dispose();
        disposable = ApiUtils.getVisitApi(this)
                .visitDoctorVisitDashboard(userId, month, year)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dashboards -> {
                    this.list = dashboards;
                    dialog.hide();
                    // The layout manager is set on each success rather than in onCreate, so the
                    // list has none until the first load succeeds.
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setAdapter(new DoctorDashboardAdapter(this, dashboards));
                    // An empty month shows the no-data text; the previous month's rows are
                    // replaced by the empty adapter.
                    noData.setVisibility(dashboards.isEmpty() ? View.VISIBLE : View.GONE);
                }, e -> {
                    dialog.hide();
                    // On failure the old rows stay on screen while datetxt already shows the new
                    // month.
                    Timber.v(e);
                    Toast.makeText(DoctorDashboardActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissed only if still showing; a load still running keeps going and calls hide when it
        // ends.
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
        // Resources and month text are read through the context returned by
        // LocaleManager.setLocale.
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }
}
