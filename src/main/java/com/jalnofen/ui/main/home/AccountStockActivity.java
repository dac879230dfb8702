package com.jalnofen.ui.main.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnofen.ApiUtils;
import com.jalnofen.R;
import com.jalnofen.models.ViewStockModel;
import com.jalnofen.utils.LoadingDialogWrapper;
import com.jalnofen.utils.LocaleManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Lists stock counts for one account, whose id comes in the int extra "ID". The search box filters
 * the rows by item name.
 */
public class AccountStockActivity extends AppCompatActivity {

    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    TextView noData;
    private int accountID;
    private LoadingDialogWrapper.LoadingDialog dialog;
    private Disposable disposable;
    private List<ViewStockModel> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_stock);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // A missing extra gives 0, which is still sent to getViewStock.
        accountID = getIntent().getIntExtra("ID", 0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both branches of getData's subscriber hide this dialog. onStop dismisses it if it is
        // still showing.
        dialog = LoadingDialogWrapper.get(this);
        dialog.show();
        // Binding must happen before recyclerView and searchView are used below.
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                recyclerView.setLayoutManager(new LinearLayoutManager(searchView.getContext()));
                List<ViewStockModel> filterList = new ArrayList<>();
                // Empty until getData's success callback sets it, so nothing matches before.
                for (ViewStockModel stock : list) {
                    // Case-insensitive substring match, so "leaf" matches "Green Leaf Powder".
                    if (stock.getItemName().toLowerCase().contains(newText.toLowerCase()))
                        filterList.add(stock);
                }
                // An empty query shows the full list and sets noData from it, so clearing the
                // search restores every row.
                if (newText.length() == 0) {
                    recyclerView.setAdapter(new AccountStockAdapter(AccountStockActivity.this, list));
                    noData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    recyclerView.setAdapter(new AccountStockAdapter(AccountStockActivity.this, filterList));
                    noData.setVisibility(filterList.isEmpty() ? View.VISIBLE : View.GONE);
                }
                return true;

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so stock recorded on the screen opened from the menu shows up
        // after returning.
        getData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_stock, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The add_stock item opens CreateVisitStockActivity; up goes on to onSupportNavigateUp.
        if (item.getItemId() != R.id.add_stock) return super.onOptionsItemSelected(item);
        // It receives lowercase "id"/"name" keys, not this screen's "ID"/"Name".
        Intent intent=new Intent(this,CreateVisitStockActivity.class);
        intent.putExtra("id",getIntent().getIntExtra("ID",0));
        intent.putExtra("name",getIntent().getStringExtra("Name"));
        startActivity(intent);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void getData() {
        // A new load replaces one still running.
        if (disposable != null) disposable.dispose();
        disposable = ApiUtils.getAccApi(this).getViewStock(accountID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Kept in the field because the search listener filters this list.
                    this.list=list;
                    dialog.hide();
                    recyclerView.setAdapter(new AccountStockAdapter(this, list));
                    noData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                }, e -> {
                    dialog.hide();
                    Timber.v(e);
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (dialog.isShowing()) dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An answer that comes after the screen is gone is dropped.
        if (disposable != null) disposable.dispose();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so resources resolve in the locale set through LocaleManager.
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }

}
