/*
 * Runs the screen for creating, viewing, editing and changing the status of a PR request. onCreate
 * reads an optional PRModel from the MODEL extra and then calls getData, which creates the loading
 * dialog and fills the product spinner from the PR API; for an existing request it also fills and
 * may lock the form. submit sends an update when a model was passed and a create otherwise. The
 * options menu offers status actions only for an existing request. submit, the menu handlers and
 * onStop all use the dialog that getData creates, so getData must run in onCreate before any of
 * them.
 */
package com.jalnofen.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnofen.ApiUtils;
import com.jalnofen.R;
import com.jalnofen.models.ItemModel;
import com.jalnofen.models.PRModel;
import com.jalnofen.utils.EditTextUtils;
import com.jalnofen.utils.LoadingDialogWrapper;
import com.jalnofen.utils.LocaleManager;
import com.jalnofen.utils.Session;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

public class PRRequestActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Extra key for the parcelable PRModel; when it is absent, prModel is null and the screen
     * creates a new request.
     */
    public static final String MODEL = "Model";
    /**
     * Boolean extra, false by default; when true, getData shows the request's user name and locks
     * the form, and the menu hides items 2 and 3.
     */
    public static final String APPROVAL = "app";
    /**
     * Boolean extra, true by default; only an explicit false locks the form in getData.
     */
    private static final String EDIT = "Edit";
    @BindView(R.id.pr_name)
    TextView prName;

    @BindView(R.id.product_name)
    Spinner productName;

    @BindView(R.id.text)
    TextView text;

    @BindView(R.id.quantity_count)
    EditText quantityCount;

    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.comment)
    EditText comment;

    @BindView(R.id.submit)
    Button submit;

    @BindView(R.id.status)
    TextView status;

    @BindView(R.id.username)
    TextView username;

    /**
     * Holds the item-list subscription from getData so onDestroy can dispose it.
     */
    private Disposable disposable;
    /**
     * Created in getData; every submit and menu result hides it, and onStop dismisses it.
     */
    private LoadingDialogWrapper.LoadingDialog dialog;
    /**
     * Request being shown, or null for a new one; this choice selects the update or create call,
     * whether a menu appears and whether getData fills the form.
     */
    private PRModel prModel;

    @OnClick(R.id.submit)
    public void submit(View view) {
        // An empty quantity stops the submit here, before the loading dialog is shown or any call
        // is made.
        if (EditTextUtils.isEmpty(quantityCount))
            return;
        // Without a loaded item list there is no product to send.
        if (productName.getSelectedItem() == null) {
            Toast.makeText(this, R.string.required_field, Toast.LENGTH_SHORT).show();
            return;
        }
        // Shown before either call; the success and error handlers both hide it again.
        dialog.show();
        if (prModel != null) {
            // Account name and id come from the "Name" and "ID" extras; without them the request
            // keeps its own account. Creator and user name come from the session. The product comes
            // from the spinner selection, which getData fills and submit has checked.
            PRModel model = prModel.prComment(comment.getText().toString()).accountName(getIntent().hasExtra("Name") ? getIntent().getStringExtra("Name") : prModel.getAccountName()).accountID(getIntent().hasExtra("ID") ? (Integer) getIntent().getIntExtra("ID", 0) : prModel.getAccountID()).creatorID(String.valueOf(Session.getInstance(PRRequestActivity.this).getSession().getId())).prItemID(((ItemModel) productName.getSelectedItem()).getItemId()).productName(((ItemModel) productName.getSelectedItem()).getItemName()).quantity(quantityCount.getText().toString()).prComment(comment.getText().toString()).userName(Session.getInstance(PRRequestActivity.this).getSession().getUsername());
            // The call runs on the IO scheduler and its result comes back on the main thread, so
            // the Toasts and finish run on the UI thread. On error the cause is logged, its
            // message is shown and the screen stays open.
            ApiUtils.getPrApi(this).pRUpdatePR(model).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                dialog.hide();
                // As for creation, an empty response means success. Any other text is shown as the
                // message and the screen stays open.
                if (s.isEmpty()) {
                    Toast.makeText(this, R.string.updated_success, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
                }
            }, e -> {
                dialog.hide();
                Timber.v(e);
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            });
        } else {
            // A new request takes its account name and id only from the extras; a missing "ID"
            // extra sends 0.
            PRModel model = new PRModel().prComment(comment.getText().toString()).accountName(getIntent().getStringExtra("Name")).accountID(getIntent().getIntExtra("ID", 0)).creatorID(String.valueOf(Session.getInstance(PRRequestActivity.this).getSession().getId())).prItemID(((ItemModel) productName.getSelectedItem()).getItemId()).productName(((ItemModel) productName.getSelectedItem()).getItemName()).quantity(quantityCount.getText().toString()).prComment(comment.getText().toString()).userName(Session.getInstance(PRRequestActivity.this).getSession().getUsername());
            // An empty response means the insert succeeded and closes the screen; any other text
            // is shown as the message.
            ApiUtils.getPrApi(this).pRCreatePR(model).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                dialog.hide();
                if (s.isEmpty()) {
                    Toast.makeText(this, R.string.inserted_success, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
                }

            }, e -> {
                dialog.hide();
                Timber.v(e);
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prrequest);
        setSupportActionBar(findViewById(R.id.toolbar));
        ButterKnife.bind(this);
        // Shows the current time as day/month/year and 24-hour time until an existing request's
        // creation date replaces it in getData.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        date.setText(simpleDateFormat.format(new Date()));
        // Null when the MODEL extra is absent, which puts the screen in creation mode.
        prModel = getIntent().getParcelableExtra(MODEL);
        // The title prefers the "Name" extra; without it, a model must have been passed to supply
        // the account name.
        if (getIntent().hasExtra("Name"))
            prName.setText(String.format("%s", getIntent().getStringExtra("Name")));
        else
            prName.setText(String.format("%s", prModel.getAccountName()));
        // The up arrow goes to onSupportNavigateUp, which acts like the back button.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // New requests and requests with status id 5 get no menu; getData also locks status 5 and
        // shows its manager and approval date.
        if (prModel == null || prModel.getStatusID() == 5) {
            return super.onCreateOptionsMenu(menu);
        }
        // The items below are addressed by position 0 to 4 in the pr_request menu, so reordering
        // that resource changes which actions these lines show or hide.
        getMenuInflater().inflate(R.menu.pr_request, menu);
        menu.getItem(4).setVisible(prModel != null);
        // In approval mode, items 2 and 3 are hidden, leaving items 0, 1 and 4.
        if (getIntent().getBooleanExtra(APPROVAL, false)) {
            menu.getItem(2).setVisible(false);
            menu.getItem(3).setVisible(false);
        } else {
            if (prModel != null) {
                // The status name is matched by lowercase substring. A name containing "sub"
                // leaves items 3 and 4 visible, one containing "pend" leaves 2 and 4, and any
                // other leaves 2, 3 and 4. "sub" is tested first, so a name containing both
                // follows the "sub" branch.
                if (prModel.getStatusName().toLowerCase().contains("sub")) {
                    menu.getItem(0).setVisible(false);
                    menu.getItem(1).setVisible(false);
                    menu.getItem(2).setVisible(false);
                } else if (prModel.getStatusName().toLowerCase().contains("pend")) {
                    menu.getItem(0).setVisible(false);
                    menu.getItem(1).setVisible(false);
                    menu.getItem(3).setVisible(false);
                } else {
                    menu.getItem(0).setVisible(false);
                    menu.getItem(1).setVisible(false);
                }
            } else {
                menu.getItem(0).setVisible(false);
                menu.getItem(1).setVisible(false);
                menu.getItem(2).setVisible(false);
                menu.getItem(3).setVisible(false);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each action sends the current prModel to its API call and closes the screen on any
        // success value, which is never inspected. An error logs the cause, shows its message and
        // keeps the screen open.
        if (item.getItemId() == R.id.approval) {
            // Approval first records the session user's id as the approving manager on the model
            // it sends.
            prModel.setApprovalManager(Session.getInstance(this).getSession().getId());
            ApiUtils.getPrApi(this).pRApprovePR(prModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        dialog.hide();
                        finish();
                    }, e -> {
                        dialog.hide();
                        Timber.v(e);
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    });
        } else if (item.getItemId() == R.id.reject) {
            ApiUtils.getPrApi(this).pRRejectPR(prModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        dialog.hide();
                        finish();
                    }, e -> {
                        dialog.hide();
                        Timber.v(e);
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    });
        } else if (item.getItemId() == R.id.submit) {
            ApiUtils.getPrApi(this).pRSubmit(prModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        dialog.hide();
                        finish();
                    }, e -> {
                        dialog.hide();
                        Timber.v(e);
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    });
        } else if (item.getItemId() == R.id.pending) {
            ApiUtils.getPrApi(this).pRPending(prModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        dialog.hide();
                        finish();
                    }, e -> {
                        dialog.hide();
                        Timber.v(e);
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    });
        } else if (item.getItemId() == R.id.delete) {
            ApiUtils.getPrApi(this).pRDeletePR(prModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        dialog.hide();
                        finish();
                    }, e -> {
                        dialog.hide();
                        Timber.v(e);
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    });
        }

        // The superclass handles every item as well, including those handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The spinner shows each ItemModel through the ArrayAdapter, which displays its toString text.
     * For an existing request, the spinner is set to the saved product, and the quantity, status,
     * date and comment are filled. The form is then locked when editing is not allowed.
     */
    private void getData() {
        dialog = LoadingDialogWrapper.get(this);
        dialog.show();
        disposable = ApiUtils.getPrApi(this).getAllItem().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(items -> {
            dialog.hide();
            ArrayAdapter<ItemModel> itemModelArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
            productName.setAdapter(itemModelArrayAdapter);
            productName.setOnItemSelectedListener(this);
            if (prModel != null) {
                // The first item whose name matches the saved product name, ignoring case, is
                // selected. With no match the spinner keeps its default first item, and submit
                // will send that product.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getItemName().toLowerCase().equalsIgnoreCase(prModel.getProductName())) {
                        productName.setSelection(i);
                        break;
                    }
                }
                // Appending an empty string turns the quantity into text for the EditText.
                quantityCount.setText(prModel.getQuantity() + "");
                if (getIntent().getBooleanExtra(APPROVAL, false)) {
                    username.setVisibility(View.VISIBLE);
                    username.setText(String.format(getString(R.string.user_name_holder), prModel.getUserName()));
                }

                status.setText(prModel.getStatusName());
                // For status id 5, a status text "X" becomes "X(manager name)", then a new line
                // and " on " followed by the approval date.
                if (prModel.getStatusID() == 5)
                    status.append("(" + prModel.getManagerName() + ")\n on " + prModel.getApprovalDate());
                date.setText(prModel.getCreationDate());
                comment.setText(prModel.getPrComment());

                // The form is locked if the EDIT extra is explicitly false, the status id is 5, or
                // the screen is in approval mode; the submit button is disabled with it.
                if (!getIntent().getBooleanExtra(EDIT, true) || prModel.getStatusID() == 5 || getIntent().getBooleanExtra(APPROVAL, false)) {
                    quantityCount.setEnabled(false);
                    date.setEnabled(false);
                    comment.setEnabled(false);
                    productName.setEnabled(false);
                    submit.setEnabled(false);
                }

            }
        }, e -> {
            dialog.hide();
            Timber.v(e);
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();

        });

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The spinner may report a selection before its item view exists; there is nothing to style.
        if (view == null)
            return;
        // The cast relies on getData's adapter using simple_list_item_1, whose item view is a
        // TextView. The shown selection gets the medium text size, in pixels, and the primary
        // colour.
        TextView textView = (TextView) view;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_medium));
        textView.setTextColor(ContextCompat.getColor(this, R.color.primary));
    }

    /**
     * A spinner with no selection needs no styling.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An item list that comes after the screen is gone is dropped.
        if (disposable != null) disposable.dispose();
    }

    /**
     * Dismisses the loading dialog when the screen stops so it does not stay on screen over later
     * activities. This relies on getData having created the dialog.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The base context goes through LocaleManager.setLocale before the activity uses it, so the
     * resources this screen loads come from the returned context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }
}
