/*
 * Loads a list of visits from the visit API and shows them in a pull-to-refresh list, with a text
 * shown when the list is empty. A load starts on each resume and on each pull. The "type" argument
 * is passed both to the API call and to the row adapter, so it decides both which visits load and
 * what a row tap opens. Only one request subscription is kept in the shared disposable field.
 */
package com.jalnofen.ui.main.home.visits;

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

public class Hospital2Fragment extends Fragment {
    /**
     * The same key VisitPlanActivity uses when it passes a member's user id to its tabs.
     */
    public static final String USERID = "ID";
    /**
     * getData reads this key with no null check on the arguments, so the fragment needs an
     * arguments bundle; a missing TYPE key reads as 0.
     */
    public static final String TYPE = "type";
    private Disposable disposable;
    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.no_data)
    TextView noData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // A pull shows the spinner by itself, so this listener only starts the load.
        pullToRefresh.setOnRefreshListener(() -> disposable = getData(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the spinner by hand, because a load started from code does not show it.
        pullToRefresh.setRefreshing(true);
        disposable = getData(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An answer that comes after the view is gone is dropped.
        if (disposable != null) disposable.dispose();
    }

    private Disposable getData(Context context) {
        // The id comes from the "ID" argument, or from the session user when that argument is
        // missing. For example, arguments with ID 7 and type 2 load user 7's type-2 visits.
        int userId = getArguments() != null && getArguments().containsKey(USERID) ? getArguments().getInt(USERID) : Session.getInstance(getContext()).getSession().getId();
        // A new load replaces one still running.
        if (disposable != null) disposable.dispose();
        // The request runs on the io scheduler and its answer arrives on the main thread, where
        // the views may be changed.
        return disposable = ApiUtils.getVisitApi(context).visitGet(userId, getArguments().getInt(TYPE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    pullToRefresh.setRefreshing(false);
                    // Each answer replaces the adapter with a new one instead of updating the old
                    // one.
                    list.setAdapter(new Hospital_visit_Adapter(context, model.getVisits(), getArguments().getInt(TYPE)));
                    // The no-data text is visible only for an empty list, and hidden otherwise.
                    noData.setVisibility(model.getVisits().isEmpty() ? View.VISIBLE : View.GONE);
                }, e -> {
                    pullToRefresh.setRefreshing(false);
                    // On failure the list keeps whatever adapter it had, and only the error
                    // message is shown.
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }
}
