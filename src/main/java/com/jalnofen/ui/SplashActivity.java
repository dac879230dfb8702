package com.jalnofen.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnofen.ApiUtils;
import com.jalnofen.R;
import com.jalnofen.ui.main.MainActivity;
import com.jalnofen.utils.EditTextUtils;
import com.jalnofen.utils.LoadingDialogWrapper;
import com.jalnofen.utils.LocaleManager;
import com.jalnofen.utils.Session;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The launcher. With a stored session it goes straight on to MainActivity, passing on the int
 * extra "type" of a tapped notification; otherwise it shows the sign-in form.
 */
public class SplashActivity extends AppCompatActivity {

    private static final String TYPE = "type";

    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.remember_me)
    CheckBox rememberMe;
    @BindView(R.id.sign_in)
    Button signIn;
    @BindView(R.id.error_message)
    TextView errorMessage;

    private Disposable disposable;
    private LoadingDialogWrapper.LoadingDialog dialog;

    @OnClick(R.id.sign_in)
    public void signIn(View view) {
        // The e-mail is checked first; a failed check leaves its error on the field and sends
        // nothing.
        if (!EditTextUtils.isValidEmail(email) || EditTextUtils.isEmpty(password))
            return;
        errorMessage.setVisibility(View.GONE);
        dialog.show();
        disposable = ApiUtils.getAccountApi(this)
                .accountLogin(email.getText().toString().trim(), password.getText().toString(), getDeviceToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dialog.hide();
                    if (result.isIsSuccess()) {
                        // Remember stores the login across restarts; otherwise it lives only in
                        // memory for this process.
                        Session.getInstance(this).setLogin(result, rememberMe.isChecked());
                        openMain();
                    } else {
                        // A refusal keeps the form and shows the server's reason.
                        showError(result.getMessage());
                    }
                }, e -> {
                    dialog.hide();
                    Timber.v(e);
                    showError(getString(R.string.sign_in_network_error));
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored session skips the form entirely.
        if (Session.getInstance(this).getSession() != null) {
            openMain();
            return;
        }
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        dialog = LoadingDialogWrapper.get(this);
    }

    /**
     * The device's Firebase token, or "" while it has none yet.
     */
    private String getDeviceToken() {
        String token = FirebaseInstanceId.getInstance().getToken();
        return token == null ? "" : token;
    }

    private void showError(String message) {
        errorMessage.setText(message);
        errorMessage.setVisibility(View.VISIBLE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // MainActivity reads "type" to open the ranking (1) or the notifications.
        if (getIntent().hasExtra(TYPE))
            intent.putExtra(TYPE, getIntent().getIntExtra(TYPE, 0));
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // No dialog exists when a stored session skipped the form.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }
}
