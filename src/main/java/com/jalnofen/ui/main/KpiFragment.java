/*
 * Shows a user's monthly KPI figures on five speedometer gauges and two text fields, with help
 * dialogs and a list of doctors not yet visited. onCreateView binds the layout's views into the
 * annotated fields. onViewCreated turns off needle tremble and calls getData, which picks the user
 * id and starts three independent reads on the io scheduler; their results are applied on the main
 * thread. Every subscription, including the doctors button's, goes into one CompositeDisposable.
 * onDestroyView clears it before unbinding, so a late result is dropped instead of reaching views
 * that have been set to null.
 */
package com.jalnofen.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalnofen.ApiUtils;
import com.jalnofen.R;
import com.jalnofen.utils.DialogUtils;
import com.jalnofen.utils.Session;
import com.github.anastr.speedviewlib.PointerSpeedometer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class KpiFragment extends Fragment {
    /**
     * Argument key for the user whose KPIs are shown; when it is absent, the logged-in session
     * user is used.
     */
    public final static String USERID = "ID";

    /**
     * Set in getData before any request and reused by the doctors button, so that button queries
     * the same user as the gauges.
     */
    private int userID;
    /**
     * Holds every in-flight request. onDestroyView uses clear, not dispose, so the same final
     * container stays usable when the view is recreated and getData adds to it again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Returned by ButterKnife.bind in onCreateView. unbind nulls every bound field below, so those
     * fields hold views only between onCreateView and onDestroyView.
     */
    private Unbinder unbinder;

    @BindView(R.id.indicaror_call_rate)
    ImageView indicatorCallRate;
    @BindView(R.id.actual_visits)
    TextView actualVisits;
    @BindView(R.id.total_visits)
    TextView totalVisits;
    @BindView(R.id.call_rate_meter)
    PointerSpeedometer callRateMeter;

    @BindView(R.id.indicator_cover_rate)
    ImageView indicatorCoverRate;
    @BindView(R.id.doctors_btn)
    Button doctorsBtn;
    @BindView(R.id.coverage_rate_meter)
    PointerSpeedometer coverageRateMeter;

    @BindView(R.id.indicator_strike)
    ImageView indicatorStrike;
    @BindView(R.id.stike1)
    PointerSpeedometer strike1;
    @BindView(R.id.strike_2)
    PointerSpeedometer strike2;
    @BindView(R.id.strike_3)
    PointerSpeedometer strike3;

    @OnClick(R.id.doctors_btn)
    public void onClick(View view) {
        // Lists the assigned doctors with no visit this month for userID; an empty list shows a
        // message instead of an empty dialog. A failure is only logged, with no toast, unlike the
        // reads in getData.
        disposables.add(ApiUtils.getKpi(view.getContext()).ReadDoctorNotVisit(userID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (list.size() > 0)
                        DialogUtils.showDialogSimple(view.getContext(), list, "Doctors not visited");
                    else
                        DialogUtils.showDialogSimple(view.getContext(), "Visited All Doctors Assigned.", "IPerform");
                }, Timber::e));
    }

    @OnClick(R.id.indicaror_call_rate)
    public void showCallRateHelp(View view) {
        // Each indicator icon opens a fixed explanation of its gauge; the text is hard-coded
        // English rather than a string resource, so the app locale does not change it.
        DialogUtils.showDialogSimple(view.getContext(), "Show the users average visits per day in the current month compared with the user target visits per day for the same month", "Call Rate chart");
    }

    @OnClick(R.id.indicator_cover_rate)
    public void showCoverageRateHelp(View view) {
        DialogUtils.showDialogSimple(view.getContext(), "Show the number of the actual visits of to the doctors in the current month compared with the number of all the doctors assigned to the user in the same month\n" +
                "(track the doctors od the hospitals, and polyclinics).\n" +
                "(The coverage value will be 100 % when the user visit all the doctors at least one time in the month)", "Coverage Rate Chart");
    }

    @OnClick(R.id.indicator_strike)
    public void showStrikeRateHelp(View view) {
        DialogUtils.showDialogSimple(view.getContext(), "Chart 1 – Show the percentage of the assgined doctors per current month that has visits acceptance ratio < 75%\n" +
                "Chart 2 – Show the percentage of the assigned doctors per current month that has visits acceptance ratio between 75% & 125%  \n" +
                "Chart 3 – Show the percentage of the assgined doctors per current month that has visits acceptance ratio between > 125%\"", "Strike Rate Chart");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View v = inflater.inflate(R.layout.fragment_kpi, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Answers that come after the view is gone are dropped, and the old views are let go.
        disposables.clear();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Tremble is off on all five gauges, so each needle rests exactly at the value speedTo
        // sets instead of wobbling around it.
        callRateMeter.setWithTremble(false);
        coverageRateMeter.setWithTremble(false);
        strike1.setWithTremble(false);
        strike3.setWithTremble(false);
        strike2.setWithTremble(false);
        // Runs on every view creation, so each time MainActivity swaps this fragment back into its
        // frame, the three reads are repeated.
        getData(view);
    }

    private void getData(@NonNull View view) {

        // userID comes from the USERID argument when it is present. With no arguments, or no such
        // key, it falls back to the session user, which is what happens when MainActivity creates
        // this fragment with no arguments.
        if (getArguments() != null)
            if (getArguments().containsKey(USERID))
                userID = getArguments().getInt(USERID);
            else
                userID = Session.getInstance(view.getContext()).getSession().getId();
        else
            userID = Session.getInstance(view.getContext()).getSession().getId();

        // The two text fields show the actual and daily counts by string concatenation, so 12
        // becomes "12". The needle animates to the average over 1000 ms.
        disposables.add(ApiUtils.getKpi(view.getContext()).ReadCallRate(userID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    actualVisits.setText(model.getActualKPI() + "");
                    totalVisits.setText(model.getDailyKPI() + "");
                    callRateMeter.speedTo(model.getAvgKpi().floatValue(), 1000);
                }, e -> {
                    // Each read reports its own failure in a toast; the other two still run,
                    // because the three streams are independent.
                    Timber.e(e);
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }));

        // Only the average from the coverage answer is used.
        disposables.add(ApiUtils.getKpi(view.getContext()).ReadCoverageRate(userID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model ->
                        coverageRateMeter.speedTo(model.getAvgKpi().floatValue(), 1000), e -> {
                    Timber.e(e);
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }));

        // The strike list is read by position: element 0 drives strike1, 1 drives strike2 and 2
        // drives strike3. With two elements, strike3 keeps its starting value; elements past the
        // third are ignored.
        disposables.add(ApiUtils.getKpi(view.getContext()).readKpi(userID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (list.size() > 0)
                        strike1.speedTo(list.get(0).getStrikeRate(), 1000);
                    if (list.size() > 1)
                        strike2.speedTo(list.get(1).getStrikeRate(), 1000);
                    if (list.size() > 2)
                        strike3.speedTo(list.get(2).getStrikeRate(), 1000);
                }, e -> {
                    Timber.e(e);
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }));
    }


}
