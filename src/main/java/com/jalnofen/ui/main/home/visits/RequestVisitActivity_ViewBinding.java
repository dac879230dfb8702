/*
 * Binds RequestVisitActivity's two spinners and its submit button from the view tree, and sends
 * clicks on the button to submit(View). The one-argument constructor looks the views up under the
 * window's decor view. Clicks pass through DebouncingOnClickListener, so a quick double tap calls
 * submit once. unbind clears the fields and removes the click listener, and throws if it is called
 * twice.
 */
package com.jalnofen.ui.main.home.visits;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class RequestVisitActivity_ViewBinding implements Unbinder {
  private RequestVisitActivity target;

  private View submitView;

  public RequestVisitActivity_ViewBinding(RequestVisitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RequestVisitActivity_ViewBinding(final RequestVisitActivity target, View source) {
    this.target = target;

    target.accountType = Utils.findRequiredViewAsType(source, R.id.account_type, "field 'accountType'", Spinner.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", Spinner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    // The button is also kept here, so unbind can remove its listener after the target's submit
    // field is cleared.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RequestVisitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountType = null;
    target.accountName = null;
    target.submit = null;

    // Removing the listener stops a later click from calling submit on an activity whose bindings
    // are gone.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
