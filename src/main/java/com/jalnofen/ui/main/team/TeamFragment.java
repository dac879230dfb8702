/*
 * The manager's Team tab, which loads the session user's team members and shows them in a
 * RecyclerView through TeamAdapter. The list is fetched on every resume and on each
 * pull-to-refresh. The request runs on the io scheduler and delivers on the main thread. Either
 * outcome stops the spinner. A success installs a new adapter and toggles the empty-state text,
 * and a failure shows the error message as a toast.
 */
package com.jalnofen.ui.main.team;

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
 * The manager's Team tab: the members of the session user's team, each with the screens that
 * show that member's work.
 */
public class TeamFragment extends Fragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefresh;

    /**
     * Holds the subscription of the most recent request; each fetch overwrites it.
     */
    private Disposable disposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team, container, false);
        // Binding here makes list, noData and pullToRefresh usable from onViewCreated onward.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // A pull starts a new fetch; the layout shows its own spinner, which the answer then
        // stops.
        pullToRefresh.setOnRefreshListener(() -> disposable = getData(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the spinner from code does not call the refresh listener, so the fetch is
        // started directly on the next line.
        pullToRefresh.setRefreshing(true);
        disposable = getData(getActivity());
    }

    /**
     * The context is the activity captured at call time; it is used both for the adapter and for
     * the error toast.
     */
    private Disposable getData(Context context) {
        // Asks for the members of the signed-in user's team, using the id from the stored session.
        return disposable = ApiUtils.getAccApi(context).getTeamMembers(Session.getInstance(context).getSession().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(members -> {
                    pullToRefresh.setRefreshing(false);
                    // A new adapter per answer replaces the old rows wholesale instead of updating
                    // them.
                    list.setAdapter(new TeamAdapter(context, members));
                    // For example, an empty answer gives an adapter with zero rows and shows the
                    // no-data text; any member hides it.
                    noData.setVisibility(members.isEmpty() ? View.VISIBLE : View.GONE);
                }, e -> {
                    pullToRefresh.setRefreshing(false);
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }
}
