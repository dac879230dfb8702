/*
 * Shows the signed-in user's notifications in a list. On create it binds the views, sets up the
 * toolbar with an up arrow and a vertical list, then fetches once. The request, keyed only by the
 * session user's id, runs on an IO thread, and its answer comes back on the main thread. There the
 * loading dialog is hidden, and either the list gets a new adapter or the error is logged and
 * toasted.
 */
package com.jalnofen.ui.main.home.notification;

import android.content.Context;
import android.os.Bundle;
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
import com.jalnofen.utils.LoadingDialogWrapper;
import com.jalnofen.utils.LocaleManager;
import com.jalnofen.utils.Session;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The session user's notifications, newest as the server orders them.
 */
public class NotificationsActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    TextView noData;

    private LoadingDialogWrapper.LoadingDialog dialog;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Binding must follow setContentView, because the fields are looked up in the content just
        // set.
        ButterKnife.bind(this);
        dialog = LoadingDialogWrapper.get(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void getData() {
        dialog.show();
        disposable = ApiUtils.getNotificationApi(this)
                .notificationGet(Session.getInstance(this).getSession().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    dialog.hide();
                    recyclerView.setAdapter(new NotificationAdapter(this, list));
                    // An empty list shows the no-data text; a non-empty one hides it with GONE, so
                    // it takes no space.
                    noData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                }, e -> {
                    dialog.hide();
                    Timber.v(e);
                    // Nothing retries after a failure: the user sees the exception message and no
                    // rows until the screen is opened again.
                    Toast.makeText(NotificationsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closing the dialog when the screen stops keeps it from outliving its window while the
        // request is still pending.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }
}
