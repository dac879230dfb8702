/*
 * Binds the expense-type form's views into CreateExpsTypeActivity and sends clicks on the date
 * field, the attach row and the submit button to its showDate, pickFile and submit methods. The
 * constructor must run after the activity's layout is set, because each lookup is required and
 * throws if the id is missing or has another type. unbind later clears every bound field and
 * detaches the three listeners.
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

public class CreateExpsTypeActivity_ViewBinding implements Unbinder {
  private CreateExpsTypeActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target fields
   * are nulled.
   */
  private View dateView;

  private View attachFileView;

  private View submitView;

  public CreateExpsTypeActivity_ViewBinding(CreateExpsTypeActivity target) {
    // With no root given, the search runs over the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CreateExpsTypeActivity_ViewBinding(final CreateExpsTypeActivity target, View source) {
    this.target = target;

    View view;
    target.expType = Utils.findRequiredViewAsType(source, R.id.exp_type, "field 'expType'", Spinner.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
    // This view is looked up as a plain View first, because the same view is both cast into the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'showDate'");
    target.date = Utils.castView(view, R.id.date, "field 'date'", EditText.class);
    dateView = view;
    // ButterKnife's debouncing listener ignores a click that arrives in the same frame as an
    // earlier one, so a double tap calls showDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDate(p0);
      }
    });
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.attach_file, "field 'attachFile' and method 'pickFile'");
    target.attachFile = Utils.castView(view, R.id.attach_file, "field 'attachFile'", LinearLayout.class);
    attachFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickFile(p0);
      }
    });
    target.attachFileTxt = Utils.findRequiredViewAsType(source, R.id.attach_file_txt, "field 'attachFileTxt'", TextView.class);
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
    CreateExpsTypeActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expType = null;
    target.amount = null;
    target.date = null;
    target.comment = null;
    target.attachFile = null;
    target.attachFileTxt = null;
    target.submit = null;

    // Removing the listeners stops the views from holding on to the activity through the anonymous
    // classes.
    dateView.setOnClickListener(null);
    dateView = null;
    attachFileView.setOnClickListener(null);
    attachFileView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
