package com.jalnofen.ui.main.home.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnofen.ApiUtils;
import com.jalnofen.R;
import com.jalnofen.models.LoginResult;
import com.jalnofen.ui.SplashActivity;
import com.jalnofen.utils.LoadingDialogWrapper;
import com.jalnofen.utils.Session;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The Profile tab: the signed-in user's name and e-mail, and sign-out.
 */
public class ProfileFragment extends Fragment {

    @BindView(R.id.full_name)
    TextView fullName;
    @BindView(R.id.user_email)
    TextView userEmail;
    @BindView(R.id.logout)
    Button logout;

    private Disposable disposable;
    private LoadingDialogWrapper.LoadingDialog dialog;

    @OnClick(R.id.logout)
    public void logout(View view) {
        // The activity is kept here, as the answer may come after the fragment is detached.
        Context context = view.getContext();
        dialog = LoadingDialogWrapper.get(context);
        dialog.show();
        disposable = ApiUtils.getAccountApi(context).accountLogout(Session.getInstance(context).getSession().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dialog.hide();
                    signOut(context);
                }, e -> {
                    // The device signs out even when the server could not be told.
                    dialog.hide();
                    Timber.v(e);
                    signOut(context);
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoginResult user = Session.getInstance(view.getContext()).getSession();
        fullName.setText(user.getFullName());
        userEmail.setText(user.getEmail());
    }

    /**
     * Clears the stored and in-memory login and starts the sign-in screen on a new task, so back
     * does not return to the signed-in screens.
     */
    private void signOut(Context context) {
        Session.getInstance(context).logout();
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
