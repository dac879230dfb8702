/*
 * Binds PlanVisitActivity's spinners, text fields and button by id, and routes clicks on the start
 * date and submit views to showDate and submit. The two clickable views are kept in fields, so
 * unbind can remove their listeners as well as null the activity's fields.
 */
package com.jalnofen.ui.main.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class PlanVisitActivity_ViewBinding implements Unbinder {
  private PlanVisitActivity target;

  private View startDateView;

  private View submitView;

  public PlanVisitActivity_ViewBinding(PlanVisitActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole window;
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public PlanVisitActivity_ViewBinding(final PlanVisitActivity target, View source) {
    this.target = target;

    View view;
    target.accountType = Utils.findRequiredViewAsType(source, R.id.account_type, "field 'accountType'", Spinner.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", Spinner.class);
    target.doctors = Utils.findRequiredViewAsType(source, R.id.doctors, "field 'doctors'", Spinner.class);
    // findRequiredView throws if start_date is missing; castView then checks that it is an
    // EditText.
    view = Utils.findRequiredView(source, R.id.start_date, "field 'startDate' and method 'showDate'");
    target.startDate = Utils.castView(view, R.id.start_date, "field 'startDate'", EditText.class);
    startDateView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its posted re-enable runs,
    // so a fast double tap calls the target only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDate(p0);
      }
    });
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlanVisitActivity target = this.target;
    // A second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountType = null;
    target.accountName = null;
    target.doctors = null;
    target.startDate = null;
    target.comment = null;
    target.submit = null;

    // Clearing the listeners ends the hold the click handlers keep on the activity through the
    // views.
    startDateView.setOnClickListener(null);
    startDateView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
