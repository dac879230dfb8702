/*
 * Loads one user's plan visits, requested with status code 1, into a pull-to-refresh list, and
 * shows an empty-state text when none come back. The list is fetched on every onResume and on
 * every swipe. A single Disposable links getData and onDestroyView, so each new request cancels
 * the previous one and a reply after the view is gone is dropped. Results populate an
 * OverdueAdapter with type 2, so a row tap opens the plan visit screen. The "Edit" argument
 * decides whether the make-visit button appears.
 */
package com.jalnofen.ui.main.home.visitPlan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class PlannedFragment extends Fragment {

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefresh;

    @BindView(R.id.no_data)
    TextView noData;
    /**
     * The in-flight request, or null before the first load.
     */
    private Disposable disposable;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);

        // Fills the three view fields through the generated binding; this must happen before
        // onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The RecyclerView shows no rows until it has a layout manager.
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));

        // A swipe reloads using the root view's context; a resume load passes the activity
        // instead.
        pullToRefresh.setOnRefreshListener(() -> getData(view.getContext()));

    }

    @Override
    public void onResume() {
        super.onResume();
        // The spinner is switched on by hand because a resume load starts without a swipe.
        pullToRefresh.setRefreshing(true);
        getData(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An answer that comes after the view is gone is dropped.
        if (disposable != null) disposable.dispose();
    }

    private void getData(Context context) {
        // The "ID" argument is used when present; otherwise the session user's id is used. For
        // example, arguments {ID: 7} load user 7.
        int userId = getArguments() != null && getArguments().containsKey("ID") ? getArguments().getInt("ID") : Session.getInstance(getContext()).getSession().getId();
        // A new load replaces one still running.
        if (disposable != null) disposable.dispose();
        // The request runs on the io scheduler and the reply is delivered on the main thread,
        // because both callbacks touch views.
        disposable = ApiUtils.getVisitApi(context)
                .getPlanVisit(userId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    pullToRefresh.setRefreshing(false);
                    // Missing arguments or a missing "Edit" key read as false, which hides the
                    // make-visit button.
                    list.setAdapter(new OverdueAdapter(context, model.getVisits(), getArguments() != null && getArguments().getBoolean("Edit"), 2));
                    // An empty visit list shows the noData text; a non-empty one hides it.
                    noData.setVisibility(model.getVisits().isEmpty() ? View.VISIBLE : View.GONE);
                }, e -> {
                    pullToRefresh.setRefreshing(false);
                    // On failure, the spinner stops and the exception message is shown briefly.
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }
}
