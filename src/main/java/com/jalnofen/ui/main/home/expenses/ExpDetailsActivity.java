/*
 * Shows one expense request, fetched by its id, and lets the user submit, delete, approve or
 * reject it through the expenses API. onCreate reads the id and two intent flags, EDIT (default
 * true) and Approval (default false). onResume reloads the details every time the screen comes to
 * the front, fills the header views, the sub-expense list and a pie chart, and keeps the result in
 * model for the add-type button. Each request shows the shared loading dialog and hides it in both
 * its success and error handlers, and every subscription goes into one CompositeDisposable that
 * onDestroy clears. The two flags decide which buttons, list actions and menu items appear.
 */
package com.jalnofen.ui.main.home.expenses;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnofen.ApiUtils;
import com.jalnofen.R;
import com.jalnofen.models.ExpenseDetailsModel;
import com.jalnofen.models.ExpenseModel;
import com.jalnofen.models.SubExpenseModel;
import com.jalnofen.ui.main.CreateExpsTypeActivity;
import com.jalnofen.utils.LoadingDialogWrapper;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ExpDetailsActivity extends AppCompatActivity {

    /**
     * Intent extra keys read by this screen. Open2Adapter puts EXP_ID and EDIT, and the Approval
     * extra switches the screen into approval mode.
     */
    public static final String EXP_ID = "ID";
    public static final String Approval = "app22";
    public static final String EDIT = "edit";
    @BindView(R.id.exp_id)
    TextView expId;
    @BindView(R.id.exp_status)
    TextView expStatus;
    @BindView(R.id.exp_cost)
    TextView expCost;
    @BindView(R.id.exp_currency)
    TextView expCurrency;
    @BindView(R.id.textView53)
    TextView expTitle;
    @BindView(R.id.chart)
    PieChart chart;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.add_Exp_type_2)
    ImageView addExpType2;
    @BindView(R.id.submit)
    ImageView submit;
    @BindView(R.id.doctor_name)
    TextView doctorName;
    @BindView(R.id.username)
    TextView username;
    /**
     * Created in onCreate, so the requests started from onResume, submit and the menu, and the
     * check in onStop, all depend on onCreate having run first, which the activity lifecycle
     * ensures.
     */
    private LoadingDialogWrapper.LoadingDialog dialog;
    private int expID;
    /**
     * Holds the file path read from the MediaStore DATA column for the last image picked in
     * onActivityResult.
     */
    private String imageLink;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stays null until the first details load succeeds, which is why the add-type click handler
     * checks it before building its intent.
     */
    private ExpenseDetailsModel model;

    /**
     * Sends status 2 for the request of this screen, also when its details did not load. The
     * screen closes only when the server reports success; otherwise the server's error message is
     * shown and the user stays here.
     */
    @OnClick(R.id.submit)
    public void submit(View view) {
        dialog.show();
        // The request runs on the io scheduler and its result arrives on the main thread, so the
        // handlers may touch views and finish the activity.
        disposables.add(ApiUtils.getExpensesApi(this).expenseUpdateStatus(expID, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(genericResultModel -> {
                                   dialog.hide();
                                   if (genericResultModel.isIsSuccess()) {
                                       finish();
                                       return;
                                   }
                                   Toast.makeText(ExpDetailsActivity.this, genericResultModel.getErrorMessage(),
                                                  Toast.LENGTH_SHORT).show();
                               },
                           throwable -> {
                               dialog.hide();
                               Timber.log(Log.VERBOSE, throwable);
                               Toast.makeText(ExpDetailsActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                           }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binding looks the
        // annotated views up in the inflated layout and fails on any id it cannot find.
        setContentView(R.layout.activity_exp_details);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null at this point because setSupportActionBar has just
        // installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The id is 0 when the extra is missing, and it is passed as-is to the details, delete and
        // status requests.
        expID = getIntent().getIntExtra(EXP_ID, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The dialog must exist before onResume, which the lifecycle calls after onCreate and
        // which shows the dialog at once.
        dialog = LoadingDialogWrapper.get(this);
        // Passes whatever details onResume last loaded into model; without them there are no
        // expense types to pick from, and nothing opens.
        addExpType2.setOnClickListener(view -> {
            if (model == null) return;
            Intent intent = new Intent(view.getContext(), CreateExpsTypeActivity.class);
            intent.putExtra("Data", model);
            intent.putExtra("model2", true);
            startActivity(intent);
        });

        // Add and submit are hidden when EDIT is false or Approval is true. For example, opened
        // from a row with edit=false, both are hidden; opened with Approval=true and no EDIT
        // extra, both are hidden too. INVISIBLE keeps their space in the layout.
        if (!getIntent().getBooleanExtra(EDIT, true) || (getIntent().getBooleanExtra(Approval, false))) {
            addExpType2.setVisibility(View.INVISIBLE);
            submit.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds one pie slice per sub-expense, using the amount as a float for the value and the
     * expense type as the label. MPAndroidChart picks slice colors from the five below in turn, so
     * with more than five slices the colors repeat.
     */
    private void setData(List<SubExpenseModel> subExpenses) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (SubExpenseModel subExpense : subExpenses) {
            entries.add(new PieEntry(subExpense.getAmount().floatValue(), subExpense.getExpenseType()));
        }
        PieDataSet dataSet = new PieDataSet(entries, "types");
        dataSet.setValueTextSize(getResources().getDimension(R.dimen._2sp));
        // A Description with empty text replaces the chart's default description label, so none is
        // drawn.
        Description description = new Description();
        description.setText("");
        chart.setDescription(description);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(this, R.color.colorPrimary));
        colors.add(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        colors.add(ContextCompat.getColor(this, R.color.light));
        colors.add(ContextCompat.getColor(this, R.color.light2));
        colors.add(ContextCompat.getColor(this, R.color.light3));
        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        // Text size and color set on PieData apply to every dataset it holds, on top of the size
        // already set on the single dataset.
        pieData.setValueTextSize(getResources().getDimension(R.dimen._2sp));
        pieData.setValueTextColor(Color.WHITE);
        chart.setData(pieData);
        // Clears any slice highlight left over from earlier data, and invalidate then redraws the
        // chart with the new PieData.
        chart.highlightValues(null);
        chart.invalidate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the load runs in onResume and not in onCreate, the details are fetched again
        // whenever the user returns here, for example after the add-type screen closes.
        dialog.show();
        disposables.add(ApiUtils.getExpensesApi(this).expenseGetDetails(expID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(expenseDetailsModel -> {
                    dialog.hide();
                    // Keeps the full details for the add-type button.
                    // The local expense declared next holds only the expense header.
                    model = expenseDetailsModel;
                    ExpenseModel expense = expenseDetailsModel.getExpense();
                    expId.setText(expense.getExpenseRef());
                    expStatus.setText(expense.getExpenseStatusName());
                    // Concatenation turns the cost into a String, so the CharSequence overload of
                    // setText is used whatever numeric type the cost has.
                    expCost.setText(expense.getCost() + " ");
                    expCurrency.setText(expense.getCurrencyName());
                    expTitle.setText(expense.getExpTitle());
                    doctorName.setText(expense.getPreSalesName());
                    // The adapter gets the same read-only rule as the add and submit buttons.
                    recyclerView.setAdapter(new SubExpDetailsAdapter(this, expenseDetailsModel,
                                                                     getIntent().getBooleanExtra(EDIT, true) && !getIntent().getBooleanExtra(Approval, false)));
                    // The chart is hidden for an empty list and made visible again otherwise,
                    // because a later onResume can bring sub-expenses back after an earlier load
                    // hid the chart.
                    if (expenseDetailsModel.getSubExpenses().isEmpty()) {
                        chart.setVisibility(View.GONE);
                    } else {
                        chart.setVisibility(View.VISIBLE);
                        setData(expenseDetailsModel.getSubExpenses());
                    }
                    // The user-name line is set visible only in approval mode, and it fills the
                    // string resource's placeholder with the pre-sales name.
                    if (getIntent().getBooleanExtra(Approval, false)) {
                        username.setVisibility(View.VISIBLE);
                        username.setText(String.format(getString(R.string.user_name_holder), expense.getPreSalesName()));
                    }
                }, error -> {
                           dialog.hide();
                           Timber.log(Log.VERBOSE, error);
                           Toast.makeText(ExpDetailsActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                       }));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow behaves like Back, so the screen returns to whichever screen started it.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_exp_details, menu);
        // Items are addressed by their position in menu_exp_details, so reordering that menu
        // changes which actions hide. Approval mode hides item 0, and any other mode hides items 1
        // and 2.
        if (getIntent().getBooleanExtra(Approval, false)) {
            menu.getItem(0).setVisible(false);
        } else {
            menu.getItem(1).setVisible(false);
            menu.getItem(2).setVisible(false);
        }
        // When EDIT is false, every item is hidden, overriding the choice made just above.
        if (!getIntent().getBooleanExtra(EDIT, true)) {
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(false);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Delete, approval (status 3) and reject (status 5) finish only when isIsSuccess is true;
     * otherwise the server's error message is shown and the screen stays open.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete) {
            dialog.show();
            // Delete sends the same expID that the details request used. Only a success result
            // closes the screen.
            disposables.add(ApiUtils.getExpensesApi(this).expenseDelete(expID).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(genericResultModel -> {
                                   dialog.hide();
                                   if (genericResultModel.isIsSuccess()) {
                                       Toast.makeText(ExpDetailsActivity.this, R.string.delete_success, Toast.LENGTH_SHORT)
                                               .show();
                                       finish();
                                       return;
                                   }
                                   Toast.makeText(ExpDetailsActivity.this, genericResultModel.getErrorMessage(),
                                                  Toast.LENGTH_SHORT).show();
                               },
                               throwable -> {
                                   dialog.hide();
                                   Timber.log(Log.VERBOSE, throwable);
                                   Toast.makeText(ExpDetailsActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT)
                                           .show();
                               }));
        } else if (item.getItemId() == R.id.approval) {
            dialog.show();
            disposables.add(ApiUtils.getExpensesApi(this).expenseUpdateStatus(expID, 3)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(genericResultModel -> {
                                   dialog.hide();
                                   if (genericResultModel.isIsSuccess()) {
                                       Toast.makeText(ExpDetailsActivity.this, R.string.approved_success, Toast.LENGTH_SHORT)
                                               .show();
                                       finish();
                                       return;
                                   }
                                   Toast.makeText(ExpDetailsActivity.this, genericResultModel.getErrorMessage(),
                                                  Toast.LENGTH_SHORT).show();
                               },
                               throwable -> {
                                   dialog.hide();
                                   Timber.log(Log.VERBOSE, throwable);
                                   Toast.makeText(ExpDetailsActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT)
                                           .show();
                               }));
        } else if (item.getItemId() == R.id.reject) {
            dialog.show();
            disposables.add(ApiUtils.getExpensesApi(this).expenseUpdateStatus(expID, 5)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(genericResultModel -> {
                                   dialog.hide();
                                   if (genericResultModel.isIsSuccess()) {
                                       Toast.makeText(ExpDetailsActivity.this, R.string.reject, Toast.LENGTH_SHORT).show();
                                       finish();
                                       return;
                                   }
                                   Toast.makeText(ExpDetailsActivity.this, genericResultModel.getErrorMessage(),
                                                  Toast.LENGTH_SHORT).show();
                               },
                               throwable -> {
                                   dialog.hide();
                                   Timber.log(Log.VERBOSE, throwable);
                                   Toast.makeText(ExpDetailsActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT)
                                           .show();
                               }));
        }
        // The three handled items also fall through to super, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancelled pick, shows the "not picked"
        // toast. Of the calls below, only a FileNotFoundException from openInputStream is caught.
        if (resultCode == RESULT_OK) {
            try {
                final Uri imageUri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(imageUri, filePathColumn, null, null, null);
                // The path is read from the first row of the query result, taken from the DATA
                // column the projection asked for.
                cursor.moveToFirst();
                imageLink = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                final InputStream imageStream = getContentResolver().openInputStream(imageUri);
                Toast.makeText(this, imageUri.toString(), Toast.LENGTH_SHORT).show();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, "You haven't picked Image", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The dialog is dismissed only if it is showing, so it is not left on screen while the
        // activity is stopped. A request still running will call hide on it later.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An answer that comes after the screen is closed is dropped.
        disposables.clear();
    }
}
