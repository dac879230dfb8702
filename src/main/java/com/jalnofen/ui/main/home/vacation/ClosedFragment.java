/*
 * Shows a list of one employee's vacations, fetched from the vacation API with 3 as the second
 * argument of vacationGet. A load starts on every onResume and on every pull-to-refresh, and only
 * the latest one is kept in disposable. On success the list goes into a new
 * CompletedVacationAdapter with edit set to false, and the no-data text shows when the list is
 * empty. onDestroyView disposes the last load.
 */
package com.jalnofen.ui.main.home.vacation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnofen.ApiUtils;
import com.jalnofen.R;
import com.jalnofen.utils.Session;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ClosedFragment extends Fragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefresh;
    private Disposable disposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // A pull starts a new load; the same callbacks that end every load stop this spinner.
        pullToRefresh.setOnRefreshListener(() -> disposable = getData(getActivity()));

        // The spinner shows from the start because the first load, begun in onResume, runs after
        // this, and its callbacks turn it off.
        pullToRefresh.setRefreshing(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the list is fetched again when the user returns from the
        // vacation request screen.
        disposable = getData(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An answer that comes after the view is gone is dropped.
        if (disposable != null) disposable.dispose();
    }

    private Disposable getData(Context context) {

        // Uses the "ID" argument when given, otherwise the signed-in user's id
        int employeeId = getArguments() != null && getArguments().containsKey("ID")
                ? getArguments().getInt("ID") : Session.getInstance(getContext()).getSession().getId();

        // A new load replaces one still running.
        if (disposable != null) disposable.dispose();
        // The activity context passed here is kept by the adapter for inflating rows and starting
        // the request screen.
        return disposable = ApiUtils.getVacationApi(context)
                .vacationGet(employeeId, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    pullToRefresh.setRefreshing(false);

                    // A new adapter each time, with edit false, so rows open the request screen
                    // with "Edit" set to false.
                    this.list.setAdapter(new CompletedVacationAdapter(context, list, false));
                    noData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                }, error -> {
                    pullToRefresh.setRefreshing(false);
                    // On error the previous adapter and no-data state stay as they were; only a
                    // toast reports the message.
                    Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }
}
