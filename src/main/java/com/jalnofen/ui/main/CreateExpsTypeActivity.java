/*
 * Shows a form for one sub-expense of the expense request received in the DATA extra. The form has
 * an expense-type spinner fed from that request's types, an amount, a date, a comment and an
 * optional file. With a SUB_EXP extra, the form is filled from that sub-expense and submit calls
 * the update endpoint. Without one, submit builds a new sub-expense tied to the request's id and
 * currency and calls create. The date picker and the file chooser write their results back into
 * the form, and submit packs everything into multipart parts.
 */
package com.jalnofen.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnofen.ApiUtils;
import com.jalnofen.R;
import com.jalnofen.models.ExpenseDetailsModel;
import com.jalnofen.models.KeyValueModel;
import com.jalnofen.models.SubExpenseModel;
import com.jalnofen.utils.EditTextUtils;
import com.jalnofen.utils.FileUtil;
import com.jalnofen.utils.LoadingDialogWrapper;
import com.jalnofen.utils.LocaleManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * Adds a sub-expense to the expense request passed as "Data", or changes the one passed as
 * SUB_EXP (from a sub-expense row). Closes on success, and ExpDetailsActivity reloads on resume.
 */
public class CreateExpsTypeActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener,
        DatePickerDialog.OnDateSetListener {

    /**
     * Key of the parcelled ExpenseDetailsModel. onCreate reads it without a null check, so every
     * caller must supply it.
     */
    public static final String DATA = "Data";
    /**
     * Key of the sub-expense to change; leaving it out puts the screen in create mode.
     */
    public static final String SUB_EXP = "SubExp";
    /**
     * The multipart part that carries the sub-expense as JSON (FileUtil.putImagePart adds the
     * receipt file).
     */
    public static final String PART_MODEL = "model";
    /**
     * Request code that onActivityResult matches to pick out the file chooser's answer.
     */
    private static final int PICK_FILE = 12;

    @BindView(R.id.exp_type)
    Spinner expType;
    @BindView(R.id.amount)
    EditText amount;
    @BindView(R.id.date)
    EditText date;
    @BindView(R.id.comment)
    EditText comment;
    @BindView(R.id.attach_file)
    LinearLayout attachFile;
    @BindView(R.id.attach_file_txt)
    TextView attachFileTxt;
    @BindView(R.id.submit)
    Button submit;

    private LoadingDialogWrapper.LoadingDialog dialog;
    private Disposable disposable;
    private ExpenseDetailsModel model;
    /**
     * The sub-expense being changed; null when a new one is added.
     */
    private SubExpenseModel subExpense;
    /**
     * Both stay null until a file is chosen, and submit adds the image part only when fileUri is
     * set.
     */
    private Uri fileUri;
    private String fileName;

    @OnClick(R.id.date)
    public void showDate(View view) {
        // The picker opens on today's date each time, not on the date already in the field.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog picker = DatePickerDialog.newInstance(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.show(getSupportFragmentManager(), "DAte");
    }

    @OnClick(R.id.attach_file)
    public void pickFile(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, PICK_FILE);
    }

    /**
     * Nothing is sent while the amount is empty. The sub-expense goes as the "model" JSON part,
     * with the receipt as the "image" part when one was picked.
     */
    @OnClick(R.id.submit)
    public void submit(View view) {
        if (EditTextUtils.isEmpty(amount))
            return;
        // The adapter holds KeyValueModel rows, so the selected item casts to one. Both its id and
        // its name go into the sub-expense.
        KeyValueModel type = (KeyValueModel) expType.getSelectedItem();
        // In edit mode the passed sub-expense is changed in place and keeps its own request and
        // currency ids; only a new one takes them from the parent request.
        SubExpenseModel sub = subExpense != null ? subExpense : new SubExpenseModel()
                .mainExpenseRequestId(model.getExpense().getExpenseRequestId())
                .currencyId(model.getExpense().getCurrencyId());
        // The amount text is parsed as a double, so "12.5" is sent as 12.5. The date goes as the
        // field's dd/MM/yyyy text.
        sub.expenseTypeId(type.getId())
                .expenseType(type.getName())
                .amount(Double.parseDouble(amount.getText().toString().trim()))
                .expenseDate(date.getText().toString())
                .expTitle(comment.getText().toString());

        Map<String, RequestBody> map = new HashMap<>();
        // The model part goes in first, and putImagePart adds the file part to the same map.
        map.put(PART_MODEL, FileUtil.toRequestBody(sub));
        if (fileUri != null) {
            try {
                FileUtil.putImagePart(this, map, fileUri, fileName);
            } catch (IOException e) {
                Timber.v(e);
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        dialog.show();
        // The same map goes to update or to create, chosen by whether a sub-expense was passed in.
        disposable = (subExpense != null ? ApiUtils.getExpensesApi(this).expenseUpdateSubExp(map)
                : ApiUtils.getExpensesApi(this).expenseCreateSubExp(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    dialog.hide();
                    if (message.isIsSuccess()) {
                        // The toast text follows the same edit-or-create test. finish then returns
                        // to the caller, which reloads on resume.
                        Toast.makeText(this, subExpense != null ? R.string.updated_success : R.string.inserted_success,
                                       Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                    // A refusal keeps the form filled, so the user can correct it and submit
                    // again.
                    Toast.makeText(this, message.getErrorMessage(), Toast.LENGTH_SHORT).show();
                }, e -> {
                    dialog.hide();
                    Timber.v(e);
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_exps_type);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Not null here, because the toolbar was set as the action bar on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dialog = LoadingDialogWrapper.get(this);
        // getParcelableExtra returns null for a missing key, and for SUB_EXP that null means
        // create mode.
        model = getIntent().getParcelableExtra(DATA);
        subExpense = getIntent().getParcelableExtra(SUB_EXP);

        List<KeyValueModel> types = model.getExpTypes();
        ArrayAdapter<KeyValueModel> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, types);
        expType.setAdapter(adapter);

        if (subExpense != null) {
            // Selects the row whose id equals the sub-expense's type id. With no match, the
            // spinner stays on the row the adapter starts with.
            for (int i = 0; i < types.size(); i++) {
                if (types.get(i).getId().equals(subExpense.getExpenseTypeId())) {
                    expType.setSelection(i);
                    break;
                }
            }
            // An absent amount leaves the field empty instead of showing the text "null".
            if (subExpense.getAmount() != null)
                amount.setText(String.valueOf(subExpense.getAmount()));
            date.setText(subExpense.getExpenseDate());
            comment.setText(subExpense.getExpTitle());
            // In edit mode the label shows the stored attachment address until a new file is
            // chosen.
            if (subExpense.getAttachmentURL() != null)
                attachFileTxt.setText(subExpense.getAttachmentURL());
        } else {
            // A new sub-expense is dated today until another day is picked.
            date.setText(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        }
        // Set after the selection above, so its callback comes with the laid-out row.
        expType.setOnItemSelectedListener(this);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, hence the +1. For example, monthOfYear 0 and
        // dayOfMonth 7 give "07/01/" and the four-digit year, the same dd/MM/yyyy shape as the
        // default date.
        date.setText(String.format("%02d/%02d/%d", dayOfMonth, (monthOfYear + 1), year));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser, or an answer without a URI, keeps the file chosen before, if there
        // was one.
        if (requestCode == PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            fileUri = data.getData();
            fileName = FileUtil.getFileName(this, fileUri);
            attachFileTxt.setText(fileName);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Restyles the chosen row's view, so the selected type shows in the medium size and the
        // primary colour.
        TextView textView = (TextView) view;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_medium));
        textView.setTextColor(ContextCompat.getColor(this, R.color.primary));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up in the toolbar behaves like Back and returns to the screen that started this one.
        onBackPressed();
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes a loading dialog that is still showing when the screen stops, for example when
        // the user leaves during a request.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The screen's resources come from the context LocaleManager.setLocale returns, so it
        // wraps the base context before anything is inflated.
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }
}
