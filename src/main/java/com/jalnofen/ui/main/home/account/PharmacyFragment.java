/*
 * Runs the same load, refresh and name filter as the hospital tab, but it requests with 2 instead
 * of 1 and builds every HospitalAdapter with isPharmacy true, so each row's first link opens
 * orders and the stock link shows. getData stores the new Disposable in the field and also returns
 * it. onViewCreated starts the first load before turning the spinner on. The data field joins the
 * network result to the search listener, which filters whichever list arrived last.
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

public class PharmacyFragment extends Fragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefresh;
    private Disposable disposable;

    @BindView(R.id.searchView)
    SearchView searchView;

    /**
     * Starts empty rather than null so a search typed before the first load filters nothing
     * instead of failing.
     */
    private List<AccountModel> data = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account2, container, false);
        // Binding here fills the annotated fields that onViewCreated uses next.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // getData has already stored its Disposable in the field, so assigning its return value
        // again leaves the field pointing at that same subscription.
        pullToRefresh.setOnRefreshListener(() -> disposable = getData(view));
        getData(view);
        // Set after getData starts: the answer is posted back to the main thread, so it cannot run
        // before this method ends and turn the spinner off first.
        pullToRefresh.setRefreshing(true);
        searchView.setQueryHint(getString(R.string.query_hint_account));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView; the list already follows each
                // keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                list.setLayoutManager(new LinearLayoutManager(searchView.getContext()));
                List<AccountModel> filterList = new ArrayList<>();
                for (AccountModel model : data) {
                    // A case-insensitive substring test: typing "ph" keeps "Pharma Plus" and
                    // "Alpha Store" but drops "Main Shop".
                    if (model.getAccountName().toLowerCase().contains(newText.toLowerCase())) {
                        filterList.add(model);
                    }
                }

                // An empty query shows the full data list; noData follows whichever list is on
                // screen.
                if (newText.length() == 0) {
                    list.setAdapter(new HospitalAdapter(getContext(), data, true));
                    noData.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);

                } else {
                    list.setAdapter(new HospitalAdapter(getContext(), filterList, true));
                    noData.setVisibility(filterList.isEmpty() ? View.VISIBLE : View.GONE);
                }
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

    private Disposable getData(View view) {
        // A new load replaces one still running.
        if (disposable != null) disposable.dispose();
        // The user id comes from the stored session; the second argument is 2 here and 1 in
        // HospitalFragment.
        return disposable = ApiUtils.getAccApi(view.getContext())
                .accGetAllAccounts(Session.getInstance(getContext()).getSession().getId(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accountListModel -> {
                    // Stored before the views change so the search listener filters the new list
                    // from now on; data and the adapter share one list.
                    data = accountListModel.getAccountslst();
                    pullToRefresh.setRefreshing(false);
                    list.setAdapter(new HospitalAdapter(view.getContext(), accountListModel.getAccountslst(), true));
                    noData.setVisibility(accountListModel.getAccountslst().isEmpty() ? View.VISIBLE : View.GONE);
                }, throwable -> {
                    pullToRefresh.setRefreshing(false);
                    // On failure, data and the adapter keep their previous values; only the
                    // spinner stops and the error message is shown.
                    Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                });

    }
}
