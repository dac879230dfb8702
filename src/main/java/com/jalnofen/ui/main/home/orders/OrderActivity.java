package com.jalnofen.ui.main.home.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnofen.ApiUtils;
import com.jalnofen.R;
import com.jalnofen.ui.main.PRRequestActivity;
import com.jalnofen.ui.main.home.account.HospitalAdapter;
import com.jalnofen.utils.LoadingDialogWrapper;
import com.jalnofen.utils.LocaleManager;
import com.jalnofen.utils.Session;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The session user's orders. Opened from a pharmacy row it shows that account's orders (the
 * "ID", "Name" and "Type" extras) and offers a new order for it; from Home it shows all accounts.
 */
public class OrderActivity extends AppCompatActivity {

    /**
     * Status id of PR/Get for all of the user's own orders, whatever their status (2 is the
     * orders awaiting the asking manager).
     */
    private static final int ALL_STATUSES = 0;
    /**
     * Account id of PR/Get for all accounts.
     */
    private static final int ALL_ACCOUNTS = 0;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    TextView noData;

    private LoadingDialogWrapper.LoadingDialog dialog;
    private Disposable disposable;
    private int accountId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ButterKnife.bind(this);
        dialog = LoadingDialogWrapper.get(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        accountId = getIntent().getIntExtra(HospitalAdapter.ACCOUNT_ID, ALL_ACCOUNTS);
        if (getIntent().hasExtra(HospitalAdapter.ACCOUNT_NAME))
            getSupportActionBar().setTitle(getIntent().getStringExtra(HospitalAdapter.ACCOUNT_NAME));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so an order created or changed on the request screen shows
        // on return.
        getData();
    }

    /**
     * A new order needs an account, so the menu is offered only when one was passed in.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getIntent().hasExtra(HospitalAdapter.ACCOUNT_ID))
            getMenuInflater().inflate(R.menu.menu_orders, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.new_order) {
            // PRRequestActivity creates an order for the account given as "ID" and "Name".
            Intent intent = new Intent(this, PRRequestActivity.class);
            intent.putExtra(HospitalAdapter.ACCOUNT_ID, accountId);
            intent.putExtra(HospitalAdapter.ACCOUNT_NAME, getIntent().getStringExtra(HospitalAdapter.ACCOUNT_NAME));
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void getData() {
        dialog.show();
        disposable = ApiUtils.getPrApi(this).pRGet(Session.getInstance(this).getSession().getId(), ALL_STATUSES, accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    dialog.hide();
                    recyclerView.setAdapter(new OrderAdapter(this, list));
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
        if (dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }
}
