/*
 * Shows a ranking of users' visits for the current month and lets the user reorder it. onCreate
 * binds the views, shows a loading dialog and asks the visit API for the ranking of the current
 * month and year on an I/O thread. The answer comes back on the main thread, where it is kept in
 * data and handed to a new adapter. Tapping the percentage or visits header sorts that same list
 * in place, highest first, and tells the adapter to redraw. The loading dialog is hidden on stop
 * and the request is disposed on destroy.
 */
package com.jalnofen.ui.main.home.ranking;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnofen.ApiUtils;
import com.jalnofen.R;
import com.jalnofen.models.VisitsRankingModel;
import com.jalnofen.utils.LoadingDialogWrapper;
import com.jalnofen.utils.LocaleManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class RankingDashBoardActivity extends AppCompatActivity {
    RankingDashBoardAdapter raingDashBoardAdapter;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.percentage)
    TextView percentage;
    @BindView(R.id.visits)
    TextView visits;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Null until the ranking arrives. The adapter is given this same list, so the sort methods
     * reorder the rows it shows.
     */
    private List<VisitsRankingModel> data;
    private LoadingDialogWrapper.LoadingDialog loadingDialog;
    /**
     * Set only in the success callback, together with data, so it is null whenever data is.
     */
    private RankingDashBoardAdapter rankingDashBoardAdapter;
    private Disposable disposable;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources and strings of this activity are read through the context returned by
        // LocaleManager.setLocale.
        super.attachBaseContext(LocaleManager.setLocale(newBase));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_dash_board);
        ButterKnife.bind(this);
        loadingDialog = LoadingDialogWrapper.get(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(linearLayoutManager);
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        // The close icon behaves exactly like the system back button.
        close.setOnClickListener(v -> onBackPressed());
        visits.setOnClickListener(v -> sortWithVisits());
        percentage.setOnClickListener(v -> sortWithPercentage());
        // Calendar.MONTH is zero-based
        month++;
        // Each callback below dismisses this dialog, so it closes on success and on error alike.
        loadingDialog.show();
        // For a request made in March, Calendar gives month 2, which becomes 3 before this call,
        // sent with the current year.
        disposable = ApiUtils.getVisitApi(this)
                .visitVisitsRanking(month, year)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    loadingDialog.dismiss();
                    this.data = data;
                    rankingDashBoardAdapter = new RankingDashBoardAdapter(this, data);
                    list.setAdapter(rankingDashBoardAdapter);

                }, error -> {
                    loadingDialog.dismiss();
                    Timber.e(error);
                    // On error data stays null and no adapter is set, so later header taps do
                    // nothing.
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();

                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The request keeps running past onStop; only onDestroy disposes it.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An answer that comes after the screen is closed is dropped.
        if (disposable != null) disposable.dispose();
    }

    private void sortWithPercentage() {

        // A tap before the response arrives finds data null and no adapter set, so returning early
        // avoids calling setDataList on a null adapter.
        if (this.data == null || this.data.isEmpty()) {
            return;
        }
        // Negating compareTo gives descending order: percentages 40, 75 and 60 come out as 75, 60,
        // 40.
        Collections.sort(this.data, (o1, o2) ->
                o1.getPercentage().compareTo(o2.getPercentage()) * -1);
        // The adapter already holds this list, so passing it again mainly forces a full redraw
        // with the new order and rank numbers.
        rankingDashBoardAdapter.setDataList(this.data);


    }

    private void sortWithVisits() {
        // Same guard as sortWithPercentage: there is nothing to sort and no adapter before a
        // successful answer.
        if (this.data == null || this.data.isEmpty()) {
            return;
        }
        // Descending by total actual visits, so counts 3, 10 and 7 are shown as 10, 7, 3.
        Collections.sort(this.data, (o1, o2) ->
                o1.getTotalActualVisits().compareTo(o2.getTotalActualVisits()) * -1);
        rankingDashBoardAdapter.setDataList(this.data);

    }
}
