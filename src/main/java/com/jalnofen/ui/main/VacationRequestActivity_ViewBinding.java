/*
 * Connects VacationRequestActivity's view fields to views found by id under a root view. It wires
 * two click targets: the vacation_days view calls getVacationDays, and the submit view calls
 * submit, each through a debouncing listener. The one-argument constructor uses the window's decor
 * view as root, so the layout must already be set. The progress bar field is typed as the
 * library's RoundedHorizontalProgressBar, so the layout must use that class under that id. unbind
 * clears every field, removes both listeners and throws on a second call.
 */
package com.jalnofen.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnofen.R;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

public class VacationRequestActivity_ViewBinding implements Unbinder {
  private VacationRequestActivity target;

  /**
   * Kept so unbind can detach the getVacationDays listener.
   */
  private View vacationDaysView;

  /**
   * Kept so unbind can detach the submit listener.
   */
  private View submitView;

  public VacationRequestActivity_ViewBinding(VacationRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VacationRequestActivity_ViewBinding(final VacationRequestActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in the error.
    target.vactionId = Utils.findRequiredViewAsType(source, R.id.vaction_id, "field 'vactionId'", TextView.class);
    target.creationDate = Utils.findRequiredViewAsType(source, R.id.creation_date, "field 'creationDate'", TextView.class);
    // The view found under progress_bar_1 must be a RoundedHorizontalProgressBar, or this cast
    // check throws.
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar_1, "field 'progressBar1'", RoundedHorizontalProgressBar.class);
    target.progressBarText = Utils.findRequiredViewAsType(source, R.id.progress_bar_text, "field 'progressBarText'", TextView.class);
    target.consumedNumber = Utils.findRequiredViewAsType(source, R.id.consumed_number, "field 'consumedNumber'", TextView.class);
    target.remainingCount = Utils.findRequiredViewAsType(source, R.id.remaining_count, "field 'remainingCount'", TextView.class);
    target.leaveType = Utils.findRequiredViewAsType(source, R.id.leave_type, "field 'leaveType'", Spinner.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", EditText.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", EditText.class);
    // This view is both a field and a click target, so it is looked up once, cast to Button for
    // the field and given the listener.
    view = Utils.findRequiredView(source, R.id.vacation_days, "field 'vacationDays' and method 'getVacationDays'");
    target.vacationDays = Utils.castView(view, R.id.vacation_days, "field 'vacationDays'", Button.class);
    vacationDaysView = view;
    // Rapid repeat taps are dropped, so getVacationDays runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVacationDays(p0);
      }
    });
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
    target.attachFile = Utils.findRequiredViewAsType(source, R.id.attach_file, "field 'attachFile'", LinearLayout.class);
    target.attachFileTxt = Utils.findRequiredViewAsType(source, R.id.attach_file_txt, "field 'attachFileTxt'", TextView.class);
    // Submit follows the same pattern as vacation_days: one lookup, a Button cast and a debounced
    // click that calls target.submit.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
  }

  @Override
  public void unbind() {
    VacationRequestActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vactionId = null;
    target.creationDate = null;
    target.progressBar1 = null;
    target.progressBarText = null;
    target.consumedNumber = null;
    target.remainingCount = null;
    target.leaveType = null;
    target.startDate = null;
    target.endDate = null;
    target.vacationDays = null;
    target.comment = null;
    target.attachFile = null;
    target.attachFileTxt = null;
    target.submit = null;
    target.username = null;

    // Both listeners are removed, so the views no longer hold the activity through their click
    // handlers.
    vacationDaysView.setOnClickListener(null);
    vacationDaysView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
