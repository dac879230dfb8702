/*
 * Wires CreateExpenseRequestActivity's currency spinner, title field and submit button to their
 * views. It also routes submit clicks to the activity's submit method, and unbind undoes all of
 * it.
 */
package com.jalnofen.ui.main.home.expenses;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class CreateExpenseRequestActivity_ViewBinding implements Unbinder {
  private CreateExpenseRequestActivity target;

  private View submitView;

  public CreateExpenseRequestActivity_ViewBinding(CreateExpenseRequestActivity target) {
    // Searches from the window's decor view, so setContentView must run before ButterKnife.bind,
    // which is the order onCreate follows.
    this(target, target.getWindow().getDecorView());
  }

  public CreateExpenseRequestActivity_ViewBinding(final CreateExpenseRequestActivity target,
      View source) {
    this.target = target;

    target.expCurrency = Utils.findRequiredViewAsType(source, R.id.exp_currency, "field 'expCurrency'", Spinner.class);
    target.expTitle = Utils.findRequiredViewAsType(source, R.id.exp_title, "field 'expTitle'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has already passed
    // on, until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CreateExpenseRequestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expCurrency = null;
    target.expTitle = null;
    target.submit = null;

    // The anonymous listener holds target, so it is removed before the view reference is dropped.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
