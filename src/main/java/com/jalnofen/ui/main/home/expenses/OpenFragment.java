/*
 * Lists the expenses that expenseGet returns for one user with 1 as its second argument, loading
 * them on every resume and on pull-to-refresh. The user is the USERID argument when present,
 * otherwise the session's user id. A USERID argument also passes edit=false to Open2Adapter, so
 * the detail screen opens read-only. Only one load is tracked at a time, in disposable: getData
 * disposes the previous load before starting, and onDestroyView disposes the last one.
 */
package com.jalnofen.ui.main.home.expenses;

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

public class OpenFragment extends Fragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.no_data)
    TextView noData;
    private Disposable disposable;
    /**
     * Argument key set by ExpensesActivity's pager adapter only when it has a team member to show.
     */
    public static final String USERID = "ID";

    public OpenFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        // The bound fields point into this view and can be used until onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // A swipe starts a new load using the view's context, and the swipe layout shows its own
        // spinner while it runs.
        pullToRefresh.setOnRefreshListener(() -> disposable = getData(view.getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The spinner is turned on by hand here, because setRefreshing(true) does not call the
        // refresh listener.
        pullToRefresh.setRefreshing(true);
        disposable = getData(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An answer that comes after the view is gone is dropped.
        if (disposable != null) disposable.dispose();
    }

    private Disposable getData(Context context) {
        int userId;
        // containsKey is checked because getInt returns 0 for a missing key. Without an argument,
        // the logged-in session's id is used instead.
        if (getArguments() != null && getArguments().containsKey(USERID)) {
            userId = getArguments().getInt(USERID);
        } else {
            userId = Session.getInstance(getContext()).getSession().getId();
        }
        // A new load replaces one still running.
        if (disposable != null) disposable.dispose();
        disposable = ApiUtils.getExpensesApi(context).expenseGet(userId, 1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                               pullToRefresh.setRefreshing(false);
                               list.setAdapter(
                                       new Open2Adapter(context, model.getExpenses(), 1, !(getArguments() != null && getArguments()
                                               .containsKey(USERID))));
                               // The empty-state text is shown only when the returned list is
                               // empty.
                               noData.setVisibility(model.getExpenses().isEmpty() ? View.VISIBLE : View.GONE);
                           },
                           error -> {
                               // On error the spinner stops and the message is shown, and the
                               // previous adapter, if any, stays in place.
                               pullToRefresh.setRefreshing(false);
                               Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                           });
        return disposable;
    }
}
