/*
 * Shows the accounts returned by the account API in a list that can be pulled to refresh and
 * filtered by name as the user types. onCreateView inflates and binds the views, and onViewCreated
 * sets up the list, starts the first load with the spinner on, and wires the pull and search
 * listeners. getData stores each loaded list in data, which the search listener filters. The
 * Disposable of the running load is kept in disposable so that a newer load or onDestroyView can
 * cancel it.
 */
package com.jalnofen.ui.main.home.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnofen.ApiUtils;
import com.jalnofen.R;
import com.jalnofen.models.AccountModel;
import com.jalnofen.utils.Session;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PolyClinicFragment extends Fragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.searchView)
    SearchView searchView;
    private Disposable disposable;

    public PolyClinicFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_account2, container, false);
        // ButterKnife.bind fills the @BindView fields from this view, so it must run before
        // onViewCreated touches list, noData, pullToRefresh or searchView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);


        list.setLayoutManager(new LinearLayoutManager(view.getContext()));

        // Each pull starts a new load; getData disposes the previous one first and stores the new
        // one.
        pullToRefresh.setOnRefreshListener(() -> disposable = getData(view));
        // The first load starts without a pull gesture, so the spinner is turned on here; both the
        // success and error paths of getData turn it off again.
        pullToRefresh.setRefreshing(true);
        disposable = getData(view);
        searchView.setQueryHint(getString(R.string.query_hint_account));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering is
                // done on every text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                list.setLayoutManager(new LinearLayoutManager(searchView.getContext()));
                List<AccountModel> accountModels = new ArrayList<>();
                // Matching is a case-insensitive substring test on the account name; for example
                // the query "CLI" matches "PolyClinic North". Until a load succeeds, data is empty
                // and every search shows the no-data text.
                for (AccountModel model : data) {
                    if (model.getAccountName().toLowerCase().contains(query.toLowerCase())) {
                        accountModels.add(model);
                    }
                }

                // An empty query shows data itself; the filtered copy would hold the same items
                // anyway, since every name contains the empty string.
                if (query.length() == 0) {
                    list.setAdapter(new HospitalAdapter(getContext(), data, false));
                    noData.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    list.setAdapter(new HospitalAdapter(getContext(), accountModels, false));
                    noData.setVisibility(accountModels.isEmpty() ? View.VISIBLE : View.GONE);
                }


                // True marks the change as handled by this listener.
                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An answer that comes after the view is gone is dropped.
        if (disposable != null) disposable.dispose();
    }

    /**
     * Starts empty, is replaced by each successful load, and is read by the search listener.
     */
    private List<AccountModel> data = new ArrayList<>();

    /**
     * Returns the new Disposable and also assigns it to the field, so the assignment at the call
     * sites stores the same object.
     */
    private Disposable getData(View view) {

        // A new load replaces one still running.
        if (disposable != null) disposable.dispose();
        return disposable = ApiUtils.getAccApi(view.getContext())
                .accGetAllAccounts(Session.getInstance(getContext()).getSession().getId(), 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accountListModel -> {
                    // data is replaced before the adapter is set, so text typed after this point
                    // filters the new accounts.
                    data = accountListModel.getAccountslst();
                    pullToRefresh.setRefreshing(false);
                    list.setAdapter(new HospitalAdapter(view.getContext(), accountListModel.getAccountslst(), false));
                    noData.setVisibility(accountListModel.getAccountslst().isEmpty() ? View.VISIBLE : View.GONE);
                }, e -> {
                    // On failure data keeps its previous contents and the error message is shown
                    // in a toast.
                    pullToRefresh.setRefreshing(false);
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                })
                ;
    }

}
