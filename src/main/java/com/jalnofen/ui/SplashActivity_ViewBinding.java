/*
 * Connects SplashActivity's fields to the views in its layout, routes sign-in button clicks to its
 * signIn method, and clears those links on unbind. The one-argument constructor binds against the
 * window's decor view. Each lookup throws when a required view is missing, and the message names
 * the field.
 */
package com.jalnofen.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View signInView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.rememberMe = Utils.findRequiredViewAsType(source, R.id.remember_me, "field 'rememberMe'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.sign_in, "field 'signIn' and method 'signIn'");
    target.signIn = Utils.castView(view, R.id.sign_in, "field 'signIn'", Button.class);
    signInView = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still
    // pending, so two quick taps call signIn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn(p0);
      }
    });
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.password = null;
    target.rememberMe = null;
    target.signIn = null;
    target.errorMessage = null;

    // Removing the listener stops a later click from reaching the released activity.
    signInView.setOnClickListener(null);
    signInView = null;
  }
}
