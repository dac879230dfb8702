/*
 * Binds the thirteen view fields of CreateVisitStockActivity and forwards submit clicks to its
 * submit method, undoing both in unbind. Each lookup searches the given root by id and fails if
 * the view is missing or has another type. unbind may run once; it nulls every field and then
 * detaches the submit listener.
 */
package com.jalnofen.ui.main.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class CreateVisitStockActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null here means the bindings are gone.
   */
  private CreateVisitStockActivity target;

  /**
   * Held here because unbind nulls target's field and still needs the view to remove its listener.
   */
  private View submitView;

  public CreateVisitStockActivity_ViewBinding(CreateVisitStockActivity target) {
    // The decor view as root makes the search cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CreateVisitStockActivity_ViewBinding(final CreateVisitStockActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view has
    // another type; the quoted text names the field.
    target.acountName = Utils.findRequiredViewAsType(source, R.id.acount_name, "field 'acountName'", TextView.class);
    target.acountType = Utils.findRequiredViewAsType(source, R.id.acount_type, "field 'acountType'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", Spinner.class);
    target.lastStockCount = Utils.findRequiredViewAsType(source, R.id.last_stock_count, "field 'lastStockCount'", TextView.class);
    target.visitDate = Utils.findRequiredViewAsType(source, R.id.visit_date, "field 'visitDate'", EditText.class);
    target.lastOrderDate = Utils.findRequiredViewAsType(source, R.id.last_order_date, "field 'lastOrderDate'", EditText.class);
    target.lastOrderQty = Utils.findRequiredViewAsType(source, R.id.last_order_qty, "field 'lastOrderQty'", EditText.class);
    target.ReturnedCount = Utils.findRequiredViewAsType(source, R.id.Returned_count, "field 'ReturnedCount'", EditText.class);
    target.onShelf = Utils.findRequiredViewAsType(source, R.id.onShelf, "field 'onShelf'", EditText.class);
    target.consumedCount = Utils.findRequiredViewAsType(source, R.id.consumed_count, "field 'consumedCount'", EditText.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // The debouncing listener ignores a second tap that arrives before its reset, so one double
    // tap starts submit's permission check only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.feedbackSpinner = Utils.findRequiredViewAsType(source, R.id.feedback_spinner, "field 'feedbackSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    CreateVisitStockActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acountName = null;
    target.acountType = null;
    target.productName = null;
    target.lastStockCount = null;
    target.visitDate = null;
    target.lastOrderDate = null;
    target.lastOrderQty = null;
    target.ReturnedCount = null;
    target.onShelf = null;
    target.consumedCount = null;
    target.comment = null;
    target.submit = null;
    target.feedbackSpinner = null;

    // Detaching drops the listener that holds the activity, so the button no longer references it.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
