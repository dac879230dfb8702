/*
 * Loads a user's expenses from the expenses API and lists them, showing the no-data label when the
 * list comes back empty. A load starts on every onResume and on each pull-to-refresh swipe. Both
 * go through getData, which keeps at most one request alive in the disposable field. getData also
 * turns off the refresh spinner when the request succeeds or fails.
 */
package com.jalnofen.ui.main.home.expenses;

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

public class ApprovedFragment extends Fragment {
    /**
     * Argument key that, when present, picks whose expenses are loaded instead of the signed-in
     * user's.
     */
    private static final String USERID = "ID";

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefresh;


    private Disposable disposable;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        list.setLayoutManager(layoutManager);
        // SwipeRefreshLayout turns its own spinner on for a user swipe, so only the load is
        // started here.
        pullToRefresh.setOnRefreshListener(() -> {
            disposable = getData(view.getContext());
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The spinner is turned on by hand here because a load started in code, unlike a swipe,
        // does not show it.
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
        // The id comes from the fragment arguments when they hold the ID key, and otherwise from
        // the session's user. The same screen can therefore list another user's expenses.
        int id = getArguments()!=null && getArguments().containsKey(USERID) ? getArguments().getInt(USERID) : Session.getInstance(getContext()).getSession().getId();
        // A new load replaces one still running.
        if (disposable != null) disposable.dispose();
        return disposable = ApiUtils.getExpensesApi(context).expenseGet(id,3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model-> {
                            pullToRefresh.setRefreshing(false);
                            // Each success sets a new adapter, which replaces the old list instead
                            // of updating it.
                            list.setAdapter(new Open2Adapter(context, model.getExpenses(),2, false));
                            noData.setVisibility(model.getExpenses().isEmpty() ? View.VISIBLE:View.GONE);
                        },
                        e->{
                            pullToRefresh.setRefreshing(false);
                            Toast.makeText(getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                );

    }
}
