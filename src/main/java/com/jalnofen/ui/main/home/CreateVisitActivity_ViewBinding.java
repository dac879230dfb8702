/*
 * Binds the create-visit screen's views to the activity's fields and wires three click handlers,
 * then undoes both on unbind. The constructor looks up each view by id under a root view and casts
 * it to the field's type. For the visit start, visit time and submit views it also keeps the view
 * and attaches a click listener that forwards to the activity. unbind may run only once after
 * binding; it nulls the activity's view fields and detaches the three listeners.
 */
package com.jalnofen.ui.main.home;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class CreateVisitActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private CreateVisitActivity target;

  /**
   * Held apart from target's field so unbind can still reach the view to detach its listener after
   * the field is nulled.
   */
  private View visitStartView;

  private View visitTimeView;

  private View submitView;

  public CreateVisitActivity_ViewBinding(CreateVisitActivity target) {
    // The window's decor view is the root, so every id below is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CreateVisitActivity_ViewBinding(final CreateVisitActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException if the id is absent or the view has another
    // type; the quoted text names the field in that message.
    target.acountName = Utils.findRequiredViewAsType(source, R.id.acount_name, "field 'acountName'", TextView.class);
    target.acountType = Utils.findRequiredViewAsType(source, R.id.acount_type, "field 'acountType'", TextView.class);
    target.doctors = Utils.findRequiredViewAsType(source, R.id.doctors, "field 'doctors'", Spinner.class);
    target.specility = Utils.findRequiredViewAsType(source, R.id.specility, "field 'specility'", TextView.class);
    target.className = Utils.findRequiredViewAsType(source, R.id.className, "field 'className'", TextView.class);
    view = Utils.findRequiredView(source, R.id.visit_start, "field 'visitStart' and method 'showDate'");
    target.visitStart = Utils.castView(view, R.id.visit_start, "field 'visitStart'", EditText.class);
    visitStartView = view;
    // DebouncingOnClickListener drops a click that comes before its pending reset runs, so a
    // double tap calls showDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visit_time, "field 'visitTime' and method 'showTime'");
    target.visitTime = Utils.castView(view, R.id.visit_time, "field 'visitTime'", EditText.class);
    visitTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTime(p0);
      }
    });
    target.callObjective = Utils.findRequiredViewAsType(source, R.id.call_objective, "field 'callObjective'", EditText.class);
    target.doctorComment = Utils.findRequiredViewAsType(source, R.id.doctor_comment, "field 'doctorComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.companionName = Utils.findRequiredViewAsType(source, R.id.companion_name, "field 'companionName'", Spinner.class);
  }

  @Override
  public void unbind() {
    CreateVisitActivity target = this.target;
    // A second call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acountName = null;
    target.acountType = null;
    target.doctors = null;
    target.specility = null;
    target.className = null;
    target.visitStart = null;
    target.visitTime = null;
    target.callObjective = null;
    target.doctorComment = null;
    target.submit = null;
    target.checkBox = null;
    target.companionName = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer reference it.
    visitStartView.setOnClickListener(null);
    visitStartView = null;
    visitTimeView.setOnClickListener(null);
    visitTimeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
