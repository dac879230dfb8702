/*
 * Connects PRRequestActivity's view fields to views found by id under a root view, and sends
 * clicks on the submit view to the activity's submit method. The one-argument constructor uses the
 * window's decor view as root, so it must run after setContentView, as onCreate does by calling
 * ButterKnife.bind afterwards. unbind clears every field and the click listener, and a second call
 * throws.
 */
package com.jalnofen.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class PRRequestActivity_ViewBinding implements Unbinder {
  private PRRequestActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View submitView;

  public PRRequestActivity_ViewBinding(PRRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PRRequestActivity_ViewBinding(final PRRequestActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes this throw; the quoted text names the
    // field in that error.
    target.prName = Utils.findRequiredViewAsType(source, R.id.pr_name, "field 'prName'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", Spinner.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.quantityCount = Utils.findRequiredViewAsType(source, R.id.quantity_count, "field 'quantityCount'", EditText.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
    // The submit view serves as both a field and the click target, so it is looked up once and
    // then cast to Button.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap starts only one
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
  }

  @Override
  public void unbind() {
    PRRequestActivity target = this.target;
    // Clearing target first makes any later unbind fail here rather than touch fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prName = null;
    target.productName = null;
    target.text = null;
    target.quantityCount = null;
    target.date = null;
    target.comment = null;
    target.submit = null;
    target.status = null;
    target.username = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
