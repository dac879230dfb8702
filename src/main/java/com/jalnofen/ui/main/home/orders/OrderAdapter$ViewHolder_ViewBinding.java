/*
 * Fills an order row holder's product, quantity, status and creation-date fields from the row view
 * by id. Each is a required text view, so a layout lacking one throws when the holder is created.
 * Unbind clears the four fields and drops the target.
 */
package com.jalnofen.ui.main.home.orders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.ViewHolder target;

  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.product = Utils.findRequiredViewAsType(source, R.id.order_product, "field 'product'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.order_quantity, "field 'quantity'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'status'", TextView.class);
    target.creationDate = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'creationDate'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    // Because target is nulled just below, a repeated unbind reaches this check and throws rather
    // than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.product = null;
    target.quantity = null;
    target.status = null;
    target.creationDate = null;
  }
}
