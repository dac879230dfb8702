/*
 * Lists a user's processed expense requests in a pull-to-refresh list and reloads them each time
 * the fragment resumes. onCreateView inflates and binds the views, and onViewCreated sets up the
 * list and the refresh gesture. Both the gesture and onResume call getData, which picks the user,
 * fetches the requests and swaps in a new adapter. The refresh spinner is turned off after success
 * and after error.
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

/**
 * The processed tab: the expense requests that are submitted (status 2) and being processed, for
 * the user id passed as "ID" or else the session user. The rows open read-only.
 */
public class ProcessedFragment extends Fragment {
    /**
     * This is the argument key for the user whose requests are listed.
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
        // A pull starts a new load with the context the view was created with.
        pullToRefresh.setOnRefreshListener(() -> {
            disposable = getData(view.getContext());
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The spinner is switched on here, since only the pull gesture turns it on by itself.
        pullToRefresh.setRefreshing(true);
        disposable = getData(getContext());
    }

    private Disposable getData(Context context) {
        // For example, arguments holding "ID" 42 list that user's requests, while no arguments, or
        // none with that key, fall back to the signed-in user.
        int id = getArguments()!=null && getArguments().containsKey(USERID) ? getArguments().getInt(USERID) : Session.getInstance(getContext()).getSession().getId();
        return disposable = ApiUtils.getExpensesApi(context).expenseGet(id,2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model-> {
                            pullToRefresh.setRefreshing(false);
                            // Each load replaces the old rows with a new adapter rather than
                            // updating them.
                            list.setAdapter(new Open2Adapter(context, model.getExpenses(),3, false));
                            noData.setVisibility(model.getExpenses().isEmpty() ? View.VISIBLE:View.GONE);
                        },
                        e->{
                            pullToRefresh.setRefreshing(false);
                            Toast.makeText(getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                );

    }
}
