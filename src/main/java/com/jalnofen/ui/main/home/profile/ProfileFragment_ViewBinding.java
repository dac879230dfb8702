/*
 * Wires the profile screen: the name and e-mail text views are assigned by id. The logout button
 * is both stored in its field and given a click listener that calls the fragment's logout method.
 * The button view is also kept on its own so unbind can remove that listener after the fields are
 * nulled.
 */
package com.jalnofen.ui.main.home.profile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  private View logoutView;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.fullName = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'fullName'", TextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'logout'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", Button.class);
    logoutView = view;
    // DebouncingOnClickListener ignores a click that follows right after one it has just handled,
    // so a quick double tap calls logout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullName = null;
    target.userEmail = null;
    target.logout = null;

    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
